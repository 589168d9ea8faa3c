/*
 * Defines an effect that, when method_5555 fires for an entity, strips every active effect whose
 * method_5573 returns true and then runs the superclass step. Its per-tick hook is empty, and it
 * reports false from method_5573 itself.
 */
package com.cytaza.effect;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_4081;
import net.minecraft.class_5131;

public class DoomEffect extends class_1291 {

    public DoomEffect() {
        super(class_4081.field_18272, 0x8B0000);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
    }

    @Override
    public void method_5555(class_1309 entity, class_5131 attributeMap, int amplifier) {
        // Runs before super.method_5555, so the dispel happens ahead of whatever the superclass
        // applies.
        dispelPositiveEffects(entity);
        super.method_5555(entity, attributeMap, amplifier);
    }

    private void dispelPositiveEffects(class_1309 entity) {
        // Collected first so the active effect collection isn't modified while iterating
        List<class_1291> effectsToRemove = new ArrayList<>();
        
        for (class_1293 effectInstance : entity.method_6026()) {
            class_1291 effect = effectInstance.method_5579();
            if (effect.method_5573() && effect != this) {
                effectsToRemove.add(effect);
            }
        }
        
        // The second pass calls method_6016 once per collected effect, and an empty list removes
        // nothing.
        for (class_1291 effect : effectsToRemove) {
            entity.method_6016(effect);
        }
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }
    
    @Override
    public boolean method_5573() {
        return false;
    }
}
