/*
 * While a living mob has the infernal blade stun effect, the hooked per-tick method is cancelled
 * at its start, so none of its body runs that tick. Dead mobs are left to run normally.
 */
package com.cytaza.mixin;

import com.cytaza.DoomMod;

import net.minecraft.class_1308;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1308.class)
public abstract class MobMixin {

    @Inject(method = "method_6023", at = @At("HEAD"), cancellable = true)
    private void freezeMobAI(CallbackInfo ci) {
        class_1308 self = (class_1308) (Object) this;

        // Nur wenn Entity lebt
        if (!self.method_5805()) return;

        if (self.method_6059(DoomMod.INFERNAL_BLADE_STUN_EFFECT)) {
            ci.cancel();  // blockiert Pathfinding & AI Tick
        }
    }
}
