// Stand-in for Minecraft's PlayerManager
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    public List<class_3222> method_14571() {
        return players;
    }

    public void add(class_3222 player) {
        players.add(player);
        player.method_37908().addEntity(player);
    }

    public void respawn(class_3222 old) {
        class_3222 player = new class_3222((class_3218) old.method_37908(), old.name);
        player.copyIdentity(old);
        players.set(players.indexOf(old), player);
        player.method_37908().addEntity(player);
        // alive is always passed as false, as after a death.
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(old, player, false);
    }
}
