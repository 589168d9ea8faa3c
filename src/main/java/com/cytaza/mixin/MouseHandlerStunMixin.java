/*
 * On the client, the scroll, button and cursor-move callbacks of the mouse handler are cancelled
 * at their start while the local player exists, is alive and has the infernal blade stun effect.
 * Each hook reads the player fresh from the client instance, so input resumes once the effect
 * ends.
 */
package com.cytaza.mixin;

import com.cytaza.DoomMod;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_312;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_312.class)
public abstract class MouseHandlerStunMixin {

    // Scroll blockieren
    @Inject(method = "method_1598", at = @At("HEAD"), cancellable = true)
    private void blockScroll(long window, double horizontal, double vertical, CallbackInfo ci) {
        // The player is null before a world is joined, so the check below lets these hooks pass
        // through at menus.
        class_746 player = class_310.method_1551().field_1724;

        // Nur wenn Player existiert und lebt
        if (player == null || !player.method_5805()) return;

        if (player.method_6059(DoomMod.INFERNAL_BLADE_STUN_EFFECT)) {
            ci.cancel();
        }
    }

    // Maus-Klick blockieren
    @Inject(method = "method_1601", at = @At("HEAD"), cancellable = true)
    private void blockClick(long window, int button, int action, int mods, CallbackInfo ci) {
        class_746 player = class_310.method_1551().field_1724;

        // Nur wenn Player existiert und lebt
        if (player == null || !player.method_5805()) return;

        // Presses and releases are both dropped, since the button and action values are not
        // inspected.
        if (player.method_6059(DoomMod.INFERNAL_BLADE_STUN_EFFECT)) {
            ci.cancel();
        }
    }

    // Mausbewegung blockieren (Blick drehen)
    @Inject(method = "method_1600", at = @At("HEAD"), cancellable = true)
    private void blockMouseMove(long window, double x, double y, CallbackInfo ci) {
        class_746 player = class_310.method_1551().field_1724;

        // Nur wenn Player existiert und lebt
        if (player == null || !player.method_5805()) return;

        if (player.method_6059(DoomMod.INFERNAL_BLADE_STUN_EFFECT)) {
            ci.cancel();
        }
    }
}
