/*
 * Defines an effect whose per-tick hook, on a class_3218 level, spawns two field_29644 particles
 * above the entity's head on every call. It has no other per-tick behavior and reports false from
 * method_5573.
 */
package com.cytaza.effect;

import java.util.Random;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_4081;

public class InfernalBladeStunEffect extends class_1291 {
    private final Random random = new Random();
    
    public InfernalBladeStunEffect() {
        super(class_4081.field_18272, 0xFF6600);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        if (!(entity.method_37908() instanceof class_3218 serverLevel)) return;
        
        class_243 pos = entity.method_19538();
        double entityHeight = entity.method_17682();
        
        for (int i = 0; i < 2; i++) {
            double x = pos.field_1352 + (random.nextDouble() - 0.5) * 0.6;
            // Particles sit 0.2 to 0.5 above method_17682, within a 0.6-wide square centred on the
            // position. A height of 1.8 puts them between 2.0 and 2.3 above the base.
            double y = pos.field_1351 + entityHeight + 0.2 + random.nextDouble() * 0.3;
            double z = pos.field_1350 + (random.nextDouble() - 0.5) * 0.6;
            
            serverLevel.method_14199(class_2398.field_29644, x, y, z, 1, 0.1, 0.1, 0.1, 0.01);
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
