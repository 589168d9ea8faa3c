/*
 * Works as an aura: the holder itself is never hurt, but other living entities within RADIUS are.
 * Every 10 ticks they get a short DoomMod.DOOM_EFFECT, and every 20 ticks they take 0.66 doom
 * damage directly. For class_3222 holders, visuals are synced with the third flag true and are
 * cleared on removal.
 */
package com.cytaza.effect;

import com.cytaza.DoomMod;
import com.cytaza.damage.DoomDamage;

import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_3222;
import net.minecraft.class_4081;
import net.minecraft.class_5131;

public class DoomVisualLargeEffect extends class_1291 {
    /**
     * Serves both to grow the search box and as the distance limit each target must meet.
     */
    private static final double RADIUS = 4.0;

    public DoomVisualLargeEffect() {
        super(class_4081.field_18272, 0x8B0000);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        if (!entity.method_5805()) return;

        if (entity instanceof class_3222 sp && entity.field_6012 % 20 == 0) {
            DoomMod.syncVisualToAll(sp, true, true);
        }

        if (entity.field_6012 % 10 == 0) {
            // The grown box is a cube around the holder, and the distance check below trims its
            // corners. For example, a target 4.0 away along two axes is about 5.66 away and is
            // skipped.
            class_238 area = entity.method_5829().method_1014(RADIUS);
            List<class_1309> entities = entity.method_37908().method_8390(
                class_1309.class,
                area,
                e -> e != entity && e.method_5805()
            );
            
            for (class_1309 target : entities) {
                if (target.method_5739(entity) <= RADIUS) {
                    // A duration of 11 outlasts the 10-tick refresh by one tick, so a target
                    // staying in range keeps the effect with no gap, and the effect lapses soon
                    // after the target leaves.
                    target.method_6092(new class_1293(DoomMod.DOOM_EFFECT, 11, 0, false, true, true));
                }
            }
        }

        // At multiples of 20 both this block and the one above run, so targets in range then get a
        // fresh effect and a hit in the same tick.
        if (entity.field_6012 % 20 == 0) {
            class_238 area = entity.method_5829().method_1014(RADIUS);
            List<class_1309> entities = entity.method_37908().method_8390(
                class_1309.class,
                area,
                e -> e != entity && e.method_5805()
            );
            
            for (class_1309 target : entities) {
                if (target.method_5739(entity) <= RADIUS) {
                    // Reset invulnerability ticks so the damage is not ignored
                    target.field_6008 = 0;
                    
                    target.method_5643(DoomDamage.doomDamage(entity.method_37908()), 0.66f);
                    
                    // Cleared again after each target's hit so the window it opened does not block
                    // other damage that tick.
                    target.field_6008 = 0;
                }
            }
        }
    }

    @Override
    public void method_5562(class_1309 entity, class_5131 attributeMap, int amplifier) {
        if (entity instanceof class_3222 sp) {
            DoomMod.syncVisualToAll(sp, false, true);
        }
        super.method_5562(entity, attributeMap, amplifier);
    }

    /**
     * Always true, so the 10- and 20-tick spacing comes only from the field_6012 checks in
     * method_5572.
     */
    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }

    @Override
    public boolean method_5573() {
        return false;
    }
}
