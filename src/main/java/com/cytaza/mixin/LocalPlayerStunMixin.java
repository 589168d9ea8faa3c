package com.cytaza.mixin;

import com.cytaza.DoomMod;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_744;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_746.class)
public abstract class LocalPlayerStunMixin {

    /**
     * Shadowed so the head hook can zero the input's fields directly.
     */
    @Shadow public class_744 field_3913;

    // Input im LocalPlayer blockieren
    @Inject(method = "method_6007", at = @At("HEAD"))
    private void blockInput(CallbackInfo ci) {
        // Runs at the head, so method_6007 works with the zeroed input for the rest of this tick.
        class_746 player = (class_746)(Object)this;
        // Nur wenn Player lebt
        if (!player.method_5805()) return;

        if (player.method_6059(DoomMod.INFERNAL_BLADE_STUN_EFFECT)) {
            field_3913.field_3905 = 0F; // forward
            field_3913.field_3907 = 0F; // lateral
            field_3913.field_3904 = false; // jump
            field_3913.field_3903 = false; // sneak
        }
    }

    // MOVING blockieren – mit CallbackInfoReturnable
    @Inject(method = "method_22120", at = @At("HEAD"), cancellable = true)
    private void blockMoving(CallbackInfoReturnable<Boolean> cir) {
        class_746 player = (class_746)(Object)this;
        // Nur wenn Player lebt
        if (!player.method_5805()) return;

        // method_22120 reports false for as long as the stun effect is on.
        if (player.method_6059(DoomMod.INFERNAL_BLADE_STUN_EFFECT)) {
            cir.setReturnValue(false);
        }
    }

    // Blick / Kamera einfrieren
    @Inject(method = "method_5773", at = @At("HEAD"))
    private void freezeLook(CallbackInfo ci) {
        class_746 player = (class_746)(Object)this;
        // Nur wenn Player lebt
        if (!player.method_5805()) return;

        // Copying the previous-tick yaw and pitch into the current values every tick leaves no
        // change between ticks, so the view stays put.
        if (player.method_6059(DoomMod.INFERNAL_BLADE_STUN_EFFECT)) {
            // Blick fix halten
            player.method_36456(player.field_5982); // yaw auf letzten Wert
            player.method_36457(player.field_6004); // pitch auf letzten Wert

            // Body & Head-Turn stoppen
            player.field_6241 = player.field_6259; // head yaw auf letzten Wert
            player.field_6283 = player.field_6220; // body yaw auf letzten Wert
        }
    }
}
