/*
 * While on a living entity, this effect deals 0.66 doom damage every 20 ticks of field_6012. For
 * class_3222 entities it also pushes visual state through DoomMod.syncVisualToAll, and it sends
 * that state off again when the effect is removed.
 */
package com.cytaza.effect;

import com.cytaza.DoomMod;
import com.cytaza.damage.DoomDamage;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_3222;
import net.minecraft.class_4081;
import net.minecraft.class_5131;

public class DoomVisualEffect extends class_1291 {
    public DoomVisualEffect() {
        super(class_4081.field_18272, 0x8B0000);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        // Dead entities, or those at zero health or below, get neither damage nor a visual sync.
        if (!entity.method_5805() || entity.method_6032() <= 0) return;
        
        if (entity.field_6012 % 20 == 0) {
            // Reset invulnerability ticks so the damage is not ignored
            entity.field_6008 = 0;
            
            entity.method_5643(DoomDamage.doomDamage(entity.method_37908()), 0.66f);
            
            // Cleared again after the hit so the window this hit opened does not block other
            // damage in the same tick.
            entity.field_6008 = 0;
        }
        
        // The second flag is true while the effect runs and false in method_5562; the third flag
        // is false here and true in the large variant.
        if (entity instanceof class_3222 sp && entity.field_6012 % 20 == 0) {
            DoomMod.syncVisualToAll(sp, true, false);
        }
    }

    @Override
    public void method_5562(class_1309 entity, class_5131 attributeMap, int amplifier) {
        if (entity instanceof class_3222 sp) {
            DoomMod.syncVisualToAll(sp, false, false);
        }
        super.method_5562(entity, attributeMap, amplifier);
    }

    /**
     * Always true, which leaves the 20-tick spacing to the field_6012 checks in method_5572.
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
