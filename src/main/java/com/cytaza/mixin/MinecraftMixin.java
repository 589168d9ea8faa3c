/*
 * On the client only, cancels class_310.method_1583 at its start whenever the local player has
 * DOOM_EFFECT, a different effect from the one the stun mixins check.
 */
package com.cytaza.mixin;

import com.cytaza.DoomMod;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public abstract class MinecraftMixin {

    @Inject(method = "method_1583", at = @At("HEAD"), cancellable = true)
    private void stopUseItem(CallbackInfo ci) {
        class_310 mc = class_310.method_1551();
        // The player is read through the static class_310.method_1551() rather than this, and
        // field_1724 may be null, which the following check covers.
        class_746 player = mc.field_1724;

        // Nur wenn Player existiert und lebt
        if (player == null || !player.method_5805()) return;

        if (player.method_6059(DoomMod.DOOM_EFFECT)) {
            ci.cancel();
        }
    }
}
