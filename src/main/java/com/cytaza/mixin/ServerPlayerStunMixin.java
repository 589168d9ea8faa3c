/*
 * Blocks three class_3222 methods at their start while the player has INFERNAL_BLADE_STUN_EFFECT
 * per method_6059: method_7324 is cancelled, method_7329 returns null and method_7336 returns
 * false. Each hook returns early unless method_5805 holds, letting the original body run.
 */
package com.cytaza.mixin;

import com.cytaza.DoomMod;

import net.minecraft.class_1934;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3222.class)
public abstract class ServerPlayerStunMixin {

    @Inject(method = "method_7324", at = @At("HEAD"), cancellable = true)
    private void blockAttack(CallbackInfo ci) {
        // Casting through Object reaches the class_3222 instance this mixin is merged into.
        class_3222 self = (class_3222)(Object)this;
        // Nur wenn Player lebt
        if (!self.method_5805()) return;

        if (self.method_6059(DoomMod.INFERNAL_BLADE_STUN_EFFECT)) {
            ci.cancel(); // blockiert Angriff des Server-Spielers
        }
    }

    @Inject(method = "method_7329", at = @At("HEAD"), cancellable = true)
    private void blockDrop(CallbackInfoReturnable<Boolean> cir) {
        class_3222 self = (class_3222) (Object) this;

        // Nur wenn Player lebt
        if (!self.method_5805()) return;

        if (self.method_6059(DoomMod.INFERNAL_BLADE_STUN_EFFECT)) {
            // Setting any return value, even null, cancels the rest of method_7329 so its original
            // body never runs.
            cir.setReturnValue(null); // Item nicht droppen
        }
    }

    @Inject(method = "method_7336", at = @At("HEAD"), cancellable = true)
    private void blockGamemode(class_1934 gameMode, CallbackInfoReturnable<Boolean> cir) {
        class_3222 self = (class_3222) (Object) this;

        // Nur wenn Player lebt
        if (!self.method_5805()) return;

        if (self.method_6059(DoomMod.INFERNAL_BLADE_STUN_EFFECT)) {
            // Returning false skips the original method_7336 body for whatever gameMode was
            // requested.
            cir.setReturnValue(false); // setGameMode blockiert
        }
    }
}
