// Stand-in for the FP mod: answers from its set of frozen players
package com.fp;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class FPMod {
    public static final Set<UUID> frozen = new HashSet<>();

    public static boolean isPlayerFrozen(UUID player) {
        return frozen.contains(player);
    }
}
