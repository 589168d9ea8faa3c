/*
 * Changes hurt, heal and effect handling for any living entity under the doom effects. beforeHurt
 * and afterHurt bracket a hurt call with a per-entity flag and the incoming amount, so the armor
 * and resistance hooks that run in between return that amount unreduced when the source is doom
 * damage. Health increases through the setter are blocked under any of the three doom effects, and
 * heal calls are blocked under DOOM_EFFECT, except for players FPMod reports frozen. The doom
 * effects cannot be removed unless the entity's UUID is in DoomMod.forceRemove.
 */
package com.cytaza.mixin;

import com.cytaza.DoomMod;
import com.cytaza.damage.DoomDamage;
import com.fp.FPMod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    /**
     * True only between the start and the end of a hurt call whose source is doom damage. It is a
     * per-entity field, so one entity's doom hit does not change another's armor math.
     */
    private boolean doom$processing = false;
    private float doom$originalAmount = 0;

    @Inject(method = "method_5643", at = @At("HEAD"))
    private void beforeHurt(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        if (!source.method_49708(DoomDamage.DOOM_DAMAGE_KEY)) {
            return;
        }

        // Non-doom sources leave the flag false, so armor and resistance apply as usual.
        doom$processing = true;
        doom$originalAmount = amount;
    }

    @Inject(
            method = "method_6033",
            at = @At("HEAD"),
            cancellable = true
    )
    private void preventSetHealthHealing(float health, CallbackInfo ci) {
        class_1309 entity = (class_1309) (Object) this;

        // Eingefrorene Spieler ausnehmen
        if (entity instanceof class_1657 player) {
            if (FPMod.isPlayerFrozen(player.method_5667())) {
                return;
            }
        }

        if (!(entity.method_6059(DoomMod.DOOM_EFFECT)
                || entity.method_6059(DoomMod.DOOM_VISUAL_EFFECT)
                || entity.method_6059(DoomMod.DOOM_VISUAL_LARGE_EFFECT))) {
            return;
        }

        // Tod erlauben
        if (health <= 1.0F) {
            return;
        }

        // Heilung (Health steigt) blockieren
        if (health > entity.method_6032()) {
            ci.cancel();
        }
    }

    // Armor
    @Inject(method = "method_6132", at = @At("HEAD"), cancellable = true)
    private void skipArmorForDoomDamage(class_1282 source, float amount,
                                        CallbackInfoReturnable<Float> cir) {
        // The reduced result of the armor step is replaced by the amount seen at hurt entry. For
        // example, 12 damage stays 12 whatever armor is worn.
        if (doom$processing) {
            // Armor blockieren -> voller Schaden
            cir.setReturnValue(doom$originalAmount);
        }
    }

    // Resistance
    @Inject(method = "method_6036", at = @At("HEAD"), cancellable = true)
    private void skipResistanceForDoomDamage(class_1282 source, float amount,
                                             CallbackInfoReturnable<Float> cir) {
        // Same as the armor hook, so neither reduction can shrink doom damage.
        if (doom$processing) {
            // Resistance blockieren -> voller Schaden
            cir.setReturnValue(doom$originalAmount);
        }
    }

    @Inject(method = "method_5643", at = @At("RETURN"))
    private void afterHurt(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // Injected at each return of the hurt method, so the flag and amount are cleared even when
        // hurt exits early.
        doom$processing = false;
        doom$originalAmount = 0.0F;
    }

    @Inject(method = "method_6025", at = @At("HEAD"), cancellable = true)
    public void preventHealing(float amount, CallbackInfo ci) {
        class_1309 entity = (class_1309) (Object) this;

        if (entity instanceof class_1657 player) {
            if (FPMod.isPlayerFrozen(player.method_5667())) {
                return;
            }
        }

        // Only DOOM_EFFECT blocks heal calls here. The two visual effects do not, unlike in the
        // health setter hook.
        if (entity.method_6059(DoomMod.DOOM_EFFECT)) {
            ci.cancel();
        }
    }

    @Inject(method = "method_6016", at = @At("HEAD"), cancellable = true)
    public void preventEffectRemoval(class_1291 effect, CallbackInfoReturnable<Boolean> cir) {
        class_1309 entity = (class_1309) (Object) this;

        // Returning false reports that nothing was removed. Other effects, effects the entity
        // lacks, and entities listed in forceRemove fall through to normal removal.
        if ((effect == DoomMod.DOOM_EFFECT || effect == DoomMod.DOOM_VISUAL_EFFECT || effect == DoomMod.DOOM_VISUAL_LARGE_EFFECT)
                && entity.method_6059(effect)
                && !DoomMod.forceRemove.contains(entity.method_5667())) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "method_6012", at = @At("HEAD"), cancellable = true)
    public void preventAllEffectsRemoval(CallbackInfoReturnable<Boolean> cir) {
        class_1309 entity = (class_1309) (Object) this;

        class_1293 doomInstance = entity.method_6112(DoomMod.DOOM_EFFECT);
        class_1293 doomVisualInstance = entity.method_6112(DoomMod.DOOM_VISUAL_EFFECT);
        class_1293 doomVisualLargeInstance = entity.method_6112(DoomMod.DOOM_VISUAL_LARGE_EFFECT);

        if (doomInstance != null || doomVisualInstance != null || doomVisualLargeInstance != null) {
            // Listed entities skip this hook, and the normal clear removes every effect including
            // doom.
            if (DoomMod.forceRemove.contains(entity.method_5667())) {
                return;
            }
            List<class_1291> effectsToRemove = new ArrayList<>();

            for (class_1293 effect : entity.method_6026()) {
                class_1291 mobEffect = effect.method_5579();
                if (mobEffect != DoomMod.DOOM_EFFECT && mobEffect != DoomMod.DOOM_VISUAL_EFFECT && mobEffect != DoomMod.DOOM_VISUAL_LARGE_EFFECT) {
                    effectsToRemove.add(mobEffect);
                }
            }

            // The effects are collected first so the active-effect collection is not changed while
            // it is being iterated. Each removal goes through preventEffectRemoval, which lets
            // these non-doom effects go.
            for (class_1291 effect : effectsToRemove) {
                entity.method_6016(effect);
            }

            // The value written is never above current health, so the setter hook lets it through.
            entity.method_6033(Math.min(entity.method_6032(), entity.method_6063()));

            // True is returned as if the clear had succeeded, and the normal clear, which would
            // also drop the doom effects, never runs.
            cir.setReturnValue(true);
        }
    }
}
