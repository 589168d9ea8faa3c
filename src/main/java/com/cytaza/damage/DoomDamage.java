/*
 * Defines a keyed doom_damage entry and turns it into a class_1282 object that both effect classes
 * pass to method_5643 when they deal damage.
 */
package com.cytaza.damage;

import com.cytaza.DoomMod;

import net.minecraft.class_1282;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

public class DoomDamage {
    public static final class_5321<class_8110> DOOM_DAMAGE_KEY = class_5321.method_29179(
            class_7924.field_42534,
            new class_2960(DoomMod.MOD_ID, "doom_damage")
    );
    
    /**
     * Looks the key up in the level's class_7924.field_42534 registry on every call, so each hit
     * gets a newly built class_1282.
     */
    public static class_1282 doomDamage(class_1937 level) {
        return new class_1282(
                level.method_30349().method_30530(class_7924.field_42534).method_40290(DOOM_DAMAGE_KEY)
        );
    }
}
