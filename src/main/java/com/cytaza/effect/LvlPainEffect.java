/*
 * Defines an effect that banks damage per entity and releases part of it when method_5562 runs.
 * Callers feed amounts through the static addDamage, keyed by the entity's method_5667 UUID.
 * method_5562 reads the total, deals a tenth of it (more for some players), spawns a fire pillar
 * and then clears the entry. The map is static, so totals are shared across every instance of the
 * effect.
 */
package com.cytaza.effect;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_4081;
import net.minecraft.class_5131;

public class LvlPainEffect extends class_1291 {
    /**
     * Totals are keyed by UUID, and an entry exists from the first addDamage until method_5562
     * removes it.
     */
    private static final Map<UUID, Float> accumulatedDamage = new HashMap<>();
    
    public LvlPainEffect() {
        super(class_4081.field_18272, 0xFF0000);
    }

    public static void addDamage(class_1309 entity, float damage) {
        UUID id = entity.method_5667();
        float current = accumulatedDamage.getOrDefault(id, 0f);
        // Sums rather than replaces, so repeated calls accumulate, and amounts are not checked for
        // sign.
        accumulatedDamage.put(id, current + damage);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {

    }

    @Override
    public void method_5562(class_1309 entity, class_5131 attributeMap, int amplifier) {
        UUID id = entity.method_5667();
        float totalDamage = accumulatedDamage.getOrDefault(id, 0f);
        
        if (totalDamage > 0) {
            // Example: a banked 50 gives 5, or 8.3 for a player whose field_7520 is 12. Level 0
            // also matches, since 0 % 6 is 0.
            float explosionDamage = totalDamage * 0.10f;
            
            // Players whose experience level is a multiple of 6 take extra damage
            if (entity instanceof class_1657 player) {
                int level = player.field_7520;
                if (level % 6 == 0) {
                    explosionDamage *= 1.66f;
                }
            }
            
            spawnFirePillar(entity);
            
            entity.field_6008 = 0;
            
            entity.method_5643(entity.method_48923().method_48831(), explosionDamage);
            
            entity.field_6008 = 0;
        }
        
        // Cleared whether or not damage was dealt, so a total of zero or below just drops the
        // entry.
        accumulatedDamage.remove(id);
        super.method_5562(entity, attributeMap, amplifier);
    }
    
    private void spawnFirePillar(class_1309 entity) {
        if (!(entity.method_37908() instanceof class_3218 serverLevel)) return;
        
        class_243 pos = entity.method_19538();
        
        // Six layers run from the base up to 2.5 above it, with eight particles on a radius of 0.5
        // to 1.0 in each layer, for 48 in all.
        for (int y = 0; y <= 5; y++) {
            double py = pos.field_1351 + y * 0.5;
            for (int i = 0; i < 8; i++) {
                double angle = Math.random() * Math.PI * 2;
                double radius = 0.5 + Math.random() * 0.5;
                double x = pos.field_1352 + Math.cos(angle) * radius;
                double z = pos.field_1350 + Math.sin(angle) * radius;
                serverLevel.method_14199(class_2398.field_11240, x, py, z, 1, 0.05, 0.1, 0.05, 0.02);
            }
        }

        serverLevel.method_14199(class_2398.field_11236, pos.field_1352, pos.field_1351 + 0.5, pos.field_1350, 10, 0.3, 0.3, 0.3, 0.3);

        for (int i = 0; i < 5; i++) {
            double x = pos.field_1352 + (Math.random() - 0.5) * 2;
            double y = pos.field_1351 + Math.random() * 5;
            double z = pos.field_1350 + (Math.random() - 0.5) * 2;
            serverLevel.method_14199(class_2398.field_11251, x, y, z, 1, 0.05, 0.05, 0.05, 0.01);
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
