/*
 * Defines an effect whose per-tick hook returns early unless method_5805 holds and method_6032 is
 * above zero. Past that check, it spawns fire-style particles around the entity on every call and,
 * whenever field_6012 is a multiple of 20, deals damage scaled from method_6063. Particle
 * placement lives in spawnFireParticles and draws on the instance's own Random.
 */
package com.cytaza.effect;

import java.util.Random;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_4081;

public class InfernalBladeEffect extends class_1291 {
    private final Random random = new Random();
    
    public InfernalBladeEffect() {
        super(class_4081.field_18272, 0xFF4500);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        if (!entity.method_5805() || entity.method_6032() <= 0) return;
        
        spawnFireParticles(entity);
        
        // Runs on one call in 20 by field_6012. Damage is 0.0666 of method_6063, so a value of 20
        // there gives 1.332 per hit.
        if (entity.field_6012 % 20 == 0) {
            float maxHealth = entity.method_6063();
            float damage = maxHealth * 0.0666f;
            
            entity.field_6008 = 0;
            entity.method_5643(entity.method_48923().method_48831(), damage);
        }
    }
    
    private void spawnFireParticles(class_1309 entity) {
        // Does nothing unless the entity's level is a class_3218, which supplies method_14199.
        if (!(entity.method_37908() instanceof class_3218 serverLevel)) return;
        
        class_243 pos = entity.method_19538();
        double entityHeight = entity.method_17682();
        double entityWidth = entity.method_17681();
        
        // Places four particles on a ring of radius 0.9 times method_17681 around the position, at
        // random heights from the base up to method_17682. A width of 0.6 gives a radius of 0.54.
        for (int i = 0; i < 4; i++) {
            double angle = random.nextDouble() * Math.PI * 2;
            double radius = entityWidth * 0.9;
            double x = pos.field_1352 + Math.cos(angle) * radius;
            double y = pos.field_1351 + random.nextDouble() * entityHeight;
            double z = pos.field_1350 + Math.sin(angle) * radius;
            
            serverLevel.method_14199(class_2398.field_11240, x, y, z, 1, 0.03, 0.05, 0.03, 0.01);
        }
        
        for (int i = 0; i < 2; i++) {
            double x = pos.field_1352 + (random.nextDouble() - 0.5) * entityWidth;
            double y = pos.field_1351 + random.nextDouble() * entityHeight;
            double z = pos.field_1350 + (random.nextDouble() - 0.5) * entityWidth;
            
            serverLevel.method_14199(class_2398.field_11251, x, y, z, 1, 0.02, 0.03, 0.02, 0.005);
        }

        // A coin flip through nextInt(2) adds one field_11239 particle just above the base, so it
        // appears on about every other call.
        if (random.nextInt(2) == 0) {
            double x = pos.field_1352 + (random.nextDouble() - 0.5) * entityWidth;
            double y = pos.field_1351 + 0.1;
            double z = pos.field_1350 + (random.nextDouble() - 0.5) * entityWidth;
            
            serverLevel.method_14199(class_2398.field_11239, x, y, z, 1, 0.0, 0.02, 0.0, 0.0);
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
