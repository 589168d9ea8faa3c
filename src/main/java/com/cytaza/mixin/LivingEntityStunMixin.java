/*
 * Hooks three class_1309 methods at their start so that, while an entity has
 * INFERNAL_BLADE_STUN_EFFECT per method_6059, method_6043 and method_6005 are cancelled outright
 * and method_6007 still runs but with horizontal motion cleared first. Each hook first returns
 * early unless method_5805 holds.
 */
package com.cytaza.mixin;

import com.cytaza.DoomMod;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LivingEntityStunMixin {

    @Inject(method = "method_6043", at = @At("HEAD"), cancellable = true)
    private void blockJump(CallbackInfo ci) {
        // Casting through Object reaches the class_1309 instance this mixin is merged into, since
        // the mixin class itself is never instantiated.
        class_1309 self = (class_1309) (Object) this;
        // Nur wenn Entity lebt
        if (!self.method_5805()) return;

        if (self.method_6059(DoomMod.INFERNAL_BLADE_STUN_EFFECT)) {
            ci.cancel();
        }
    }

    @Inject(method = "method_6005", at = @At("HEAD"), cancellable = true)
    private void blockKnockback(double strength, double x, double z, CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;
        // Nur wenn Entity lebt
        if (!self.method_5805()) return;

        if (self.method_6059(DoomMod.INFERNAL_BLADE_STUN_EFFECT)) {
            ci.cancel();
        }
    }

    /**
     * Not cancellable, so the original method_6007 always runs after this hook and works with the
     * values cleared here.
     */
    @Inject(method = "method_6007", at = @At("HEAD"))
    private void freezeMovement(CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;
        // Nur wenn Entity lebt
        if (!self.method_5805()) return;

        if (self.method_6059(DoomMod.INFERNAL_BLADE_STUN_EFFECT)) {

            // Y-Bewegung beibehalten (Bounce soll weiter fallen)
            self.method_18800(0.0, self.method_18798().field_1351, 0.0);

            // Gleichzeitig horizontale Eingaben stoppen
            self.field_6212 = 0.0F;
            self.field_6250 = 0.0F;
        }
    }
}
