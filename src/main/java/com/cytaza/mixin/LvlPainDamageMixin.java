/*
 * Before class_1309.method_5643 runs, passes the incoming amount to LvlPainEffect.addDamage when
 * the entity has LVL_PAIN_EFFECT and the source matches DoomDamage.DOOM_DAMAGE_KEY or
 * class_8111.field_42349. The injection is not cancellable, so the original call proceeds
 * unchanged.
 */
package com.cytaza.mixin;

import com.cytaza.DoomMod;
import com.cytaza.damage.DoomDamage;
import com.cytaza.effect.LvlPainEffect;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_8111;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LvlPainDamageMixin {

    @Inject(method = "method_5643", at = @At("HEAD"))
    private void trackDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1309 entity = (class_1309) (Object) this;
        if (entity.method_6059(DoomMod.LVL_PAIN_EFFECT) && (source.method_49708(DoomDamage.DOOM_DAMAGE_KEY) || source.method_49708(class_8111.field_42349))) {
            // Example: an amount of 4.0 from a matching source adds 4.0 whatever method_5643 later
            // returns; unlike the stun hooks, no method_5805 check is made.
            LvlPainEffect.addDamage(entity, amount);
        }
    }
}
