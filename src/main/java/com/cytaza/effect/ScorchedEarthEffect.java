/*
 * Defines an effect whose per-tick hook slowly restores the holder, chips at living entities
 * around it and draws a ring of fire particles, all gated on field_6012. method_5555 adds a
 * modifier to the class_1324 found for field_23719 under a fixed UUID, and method_5562 removes it
 * by that same UUID, so the pair must stay in step. Unlike the other effects here, it reports true
 * from method_5573, which makes it one of the effects DoomEffect strips.
 */
package com.cytaza.effect;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_4081;
import net.minecraft.class_5131;
import net.minecraft.class_5134;

public class ScorchedEarthEffect extends class_1291 {
    private final Random random = new Random();
    /**
     * Using the same UUID in method_5555 and method_5562 is what lets removal find the modifier
     * that was added.
     */
    private static final UUID SPEED_MODIFIER_UUID = UUID.fromString("12345678-1234-5678-1234-567812345678");
    /**
     * Serves as the growth of the query box, the distance cut-off for damage and the size of the
     * particle ring.
     */
    private static final double RADIUS = 6.66;
    
    public ScorchedEarthEffect() {
        super(class_4081.field_18271, 0xFF5500);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        if (!entity.method_5805()) return;
        
        // On one call in 20, method_6025(0.66f) runs, but only while method_6032 is below
        // method_6063. Because 20 is a multiple of both 10 and 2, those same calls also run the
        // damage and particle steps.
        if (entity.field_6012 % 20 == 0) {
            if (entity.method_6032() < entity.method_6063()) {
                entity.method_6025(0.66f);
            }
        }
        
        if (entity.field_6012 % 10 == 0) {
            class_238 area = entity.method_5829().method_1014(RADIUS);
            List<class_1309> entities = entity.method_37908().method_8390(
                class_1309.class,
                area,
                e -> e != entity && e.method_5805()
            );
            
            for (class_1309 target : entities) {
                // The box from method_1014 admits corners farther out than RADIUS, and this check
                // on method_5739 trims targets to that distance. Each hit is a flat 0.66.
                if (target.method_5739(entity) <= RADIUS) {
                    target.field_6008 = 0;
                    target.method_5643(target.method_48923().method_48831(), 0.66f);
                    target.field_6008 = 0;
                }
            }
        }
        
        if (entity.field_6012 % 2 == 0) {
            spawnFireParticles(entity, RADIUS);
        }
    }
    
    private void spawnFireParticles(class_1309 entity, double radius) {
        if (!(entity.method_37908() instanceof class_3218 serverLevel)) return;
        
        class_243 pos = entity.method_19538();
        
        for (int i = 0; i < 8; i++) {
            double angle = random.nextDouble() * Math.PI * 2;
            // The radius scales from 0.5 to 1.0 of RADIUS, so flames land between 3.33 and 6.66
            // from the position, at 0.1 above the base.
            double r = radius * (0.5 + random.nextDouble() * 0.5);
            double x = pos.field_1352 + Math.cos(angle) * r;
            double y = pos.field_1351 + 0.1;
            double z = pos.field_1350 + Math.sin(angle) * r;
            
            serverLevel.method_14199(class_2398.field_11240, x, y, z, 1, 0.05, 0.05, 0.05, 0.02);
        }
        
        for (int i = 0; i < 3; i++) {
            double angle = random.nextDouble() * Math.PI * 2;
            // A fixed 0.8 of RADIUS, about 5.33, at heights of 0.1 to 0.6.
            double r = radius * 0.8;
            double x = pos.field_1352 + Math.cos(angle) * r;
            double y = pos.field_1351 + 0.1 + random.nextDouble() * 0.5;
            double z = pos.field_1350 + Math.sin(angle) * r;
            
            serverLevel.method_14199(class_2398.field_11239, x, y, z, 1, 0.0, 0.02, 0.0, 0.0);
        }
    }

    @Override
    public void method_5555(class_1309 entity, class_5131 attributeMap, int amplifier) {
        class_1324 speedAttribute = attributeMap.method_26842(class_5134.field_23719);
        // A null attribute skips the modifier entirely but still runs super.method_5555.
        if (speedAttribute != null) {
            class_1322 modifier = new class_1322(
                SPEED_MODIFIER_UUID,
                "ScorchedEarthSpeed",
                0.166,
                class_1322.class_1323.field_6331
            );
            // Remove any previous copy so re-applying doesn't stack or throw
            speedAttribute.method_6200(SPEED_MODIFIER_UUID);
            speedAttribute.method_26835(modifier);
        }
        super.method_5555(entity, attributeMap, amplifier);
    }
    
    @Override
    public void method_5562(class_1309 entity, class_5131 attributeMap, int amplifier) {
        class_1324 speedAttribute = attributeMap.method_26842(class_5134.field_23719);
        if (speedAttribute != null) {
            speedAttribute.method_6200(SPEED_MODIFIER_UUID);
        }
        super.method_5562(entity, attributeMap, amplifier);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }
    
    @Override
    public boolean method_5573() {
        return true;
    }
}
