/*
 * Boots the game once through GameTest and checks what the mod registered. Seven ids under the
 * doom namespace must resolve in field_41174, and three in field_41172. The four commands must
 * give the expected results when run with no arguments. Eleven distinct mixin classes must have
 * merged methods into the eight listed game classes.
 */
package com.cytaza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

class BootTest extends GameTest {
    @Test
    void bootRegistersTheModAndAppliesItsMixins() throws Exception {
        for (String effect : new String[] {"doom", "doom_visual", "doom_visual_large", "infernal_blade_stun", "scorched_earth", "infernal_blade", "lvl_pain"}) {
            assertNotNull(class_7923.field_41174.method_10223(new class_2960("doom", effect)), effect);
        }
        for (String sound : new String[] {"doom_apply", "doom_silence", "devour"}) {
            assertNotNull(class_7923.field_41172.method_10223(new class_2960("doom", sound)), sound);
        }
        // A bare doom fails to parse because it needs a target. A bare removedoom returns 1. A
        // bare devour returns 0, because no mob has been summoned.
        assertEquals("Incomplete command: doom", assertThrows(CommandSyntaxException.class, () -> run("doom")).getMessage());
        assertEquals(1, run("removedoom"));
        assertEquals(0, run("devour"));
        assertEquals(1, run("doomagan"));
        // Each MixinMerged annotation names the mixin that added the method, so collecting the
        // names in a set counts distinct mixins rather than merged methods.
        Set<String> applied = new HashSet<>();
        for (String target : new String[] {"class_1792", "class_743", "class_1309", "class_746", "class_310", "class_1308", "class_312", "class_3222"}) {
            for (Method method : Class.forName("net.minecraft." + target).getDeclaredMethods()) {
                if (method.isAnnotationPresent(MixinMerged.class)) applied.add(method.getAnnotation(MixinMerged.class).mixin());
            }
        }
        // The set's contents are the failure message, so a missing or extra mixin shows up by
        // name.
        assertEquals(11, applied.size(), applied.toString());
    }
}
