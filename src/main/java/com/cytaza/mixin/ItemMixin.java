/*
 * Makes class_1792.method_7836 end early for a player whose method_6059 reports
 * INFERNAL_BLADE_STUN_EFFECT, returning the held stack wrapped by class_1271.method_22431 instead
 * of running the original body.
 */
package com.cytaza.mixin;

import com.cytaza.DoomMod;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1792.class)
public class ItemMixin {
    @Inject(method = "method_7836", at = @At("HEAD"), cancellable = true)
    private void blockItemUse(class_1937 world, class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1271<class_1799>> cir) {
        // Nur wenn Player lebt
        if (!player.method_5805()) return;

        if (player.method_6059(DoomMod.INFERNAL_BLADE_STUN_EFFECT)) {
            // Setting the return value cancels the call at its start, so the stack from
            // method_5998(hand) is handed back without the original method_7836 logic running.
            cir.setReturnValue(class_1271.method_22431(player.method_5998(hand)));
        }
    }
}
