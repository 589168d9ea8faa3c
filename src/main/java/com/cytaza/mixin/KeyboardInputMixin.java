/*
 * On the client, while the local player is alive and has the infernal blade stun effect, the
 * keyboard input tick is skipped entirely and its movement, jump and sneak values are zeroed, so
 * the player stands still.
 */
package com.cytaza.mixin;

import com.cytaza.DoomMod;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_743;
import net.minecraft.class_744;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_743.class)
public class KeyboardInputMixin {
    @Inject(method = "method_3129", at = @At("HEAD"), cancellable = true)
    private void blockKeyboard(boolean slowDown, float slowDownFactor, CallbackInfo ci) {

        class_310 mc = class_310.method_1551();
        class_746 player = mc.field_1724;

        // Nur wenn Player existiert und lebt
        if (player == null || !player.method_5805()) return;

        if (player.method_6059(DoomMod.INFERNAL_BLADE_STUN_EFFECT)) {
            // The mixin class has no compile-time relation to the input type, so this is cast
            // through Object to reach the inherited input fields.
            class_744 self = (class_744) (Object) this;

            // Bewegung komplett stoppen für Spieler
            self.field_3905 = 0F; // forwardImpulse
            self.field_3907 = 0F; // leftImpulse

            self.field_3904 = false; // jump
            self.field_3903 = false; // sneak

            // Cancelling alone would leave the previous tick's values in place, which is why they
            // are zeroed first.
            ci.cancel();
        }
    }
}
