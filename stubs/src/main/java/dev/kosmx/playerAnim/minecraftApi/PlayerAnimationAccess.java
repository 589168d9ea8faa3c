// Stand-in for playerAnimator's PlayerAnimationAccess
package dev.kosmx.playerAnim.minecraftApi;

import dev.kosmx.playerAnim.api.layered.AnimationStack;

import net.minecraft.class_742;

public class PlayerAnimationAccess {
    public static AnimationStack getPlayerAnimLayer(class_742 player) {
        // Reads the field directly, while playerAnimator throws IllegalArgumentException for a
        // player without its animation mixin.
        return player.animationStack;
    }
}
