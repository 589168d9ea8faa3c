/*
 * Checks doom, doomagan and removedoom on the server. It covers the effects they give and their
 * 320 duration, and damage that ignores resistance where a normal hit does not. It also covers the
 * removal of existing effects and the block on raising a doomed mob's value. The tests check which
 * effects survive effect clear and which run out, and that a doomed player cannot use items.
 * Doomagan is checked for its reach of 3 but not 5, and all four commands for being hidden from a
 * source built at 1.
 */
package com.cytaza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fp.FPMod;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.minecraft.class_1294;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_2168;

import org.junit.jupiter.api.Test;

class DoomTest extends GameTest {
    @Test
    void doomDoomsALivingTargetAndCasts() throws Exception {
        class_1308 zombie = summon("zombie", 3, 0);
        // run passes back the command's result, so 1 means a living target was doomed.
        assertEquals(1, run("doom " + zombie.method_5628()));
        assertEquals(320, zombie.method_6112(DoomMod.DOOM_EFFECT).duration);
        assertEquals(320, zombie.method_6112(DoomMod.DOOM_VISUAL_EFFECT).duration);
        assertEquals(List.of("doom:doom_apply"), client.sounds);
        tick(20);
        assertEquals(List.of("doom:doom_cast_anim"), client.animations);
        // Twenty ticks bring exactly one 0.66 loss. The cast animation is only reported on the
        // client after ticks have run.
        assertEquals(20 - 0.66F, zombie.method_6032(), 1e-4);
    }

    @Test
    void doomIgnoresATargetThatIsNotLiving() throws Exception {
        class_1542 item = summon("item", 2, 0);
        // An item entity is not living, so doom returns 0 and plays no sound.
        assertEquals(0, run("doom " + item.method_5628()));
        assertTrue(client.sounds.isEmpty());
    }

    @Test
    void doomDamagePassesArmorAndResistanceWhereAHitDoesNot() throws Exception {
        class_1308 doomed = summon("zombie", 3, 0);
        class_1308 hit = summon("zombie", 3, 0);
        run("doom " + doomed.method_5628());
        // Both zombies get resistance. The player's hit on the undoomed one comes to 0.94 * 0.8,
        // while doom's 0.66 lands in full.
        run("effect give " + doomed.method_5628() + " minecraft:resistance");
        run("effect give " + hit.method_5628() + " minecraft:resistance");
        tick(20);
        player().method_7324(hit);
        assertEquals(20 - 0.66F, doomed.method_6032(), 1e-4);
        assertEquals(20 - 0.94F * 0.8F, hit.method_6032(), 1e-4);
    }

    @Test
    void doomDispelsBeneficialEffectsAndBlocksHealing() throws Exception {
        class_1308 zombie = summon("zombie", 3, 0);
        run("effect give " + zombie.method_5628() + " doom:scorched_earth");
        run("effect give " + zombie.method_5628() + " minecraft:resistance");
        run("doom " + zombie.method_5628());
        // Doom removes scorched_earth and resistance that were already on the zombie.
        assertFalse(zombie.method_6059(DoomMod.SCORCHED_EARTH_EFFECT));
        assertFalse(zombie.method_6059(class_1294.RESISTANCE));
        // Trace: set to 10, then method_6025(5) and method_6033(15) both leave 10. Lowering to 1
        // still works, so only increases are blocked.
        zombie.method_6033(10);
        zombie.method_6025(5);
        zombie.method_6033(15);
        assertEquals(10, zombie.method_6032());
        zombie.method_6033(1);
        assertEquals(1, zombie.method_6032());
    }

    @Test
    void aFrozenPlayerStillHeals() throws Exception {
        player().method_6033(10);
        run("doom @s");
        // While the player's UUID is in FPMod.frozen, doom does not block method_6025, so 10 + 5
        // gives 15.
        FPMod.frozen.add(player().method_5667());
        player().method_6025(5);
        // The set is static and shared by every test. It is cleared before the assert so it is
        // empty even when the assert fails.
        FPMod.frozen.clear();
        assertEquals(15, player().method_6032());
    }

    @Test
    void doomEffectsStayThroughRemovalAndClearButRunOut() throws Exception {
        class_1308 zombie = summon("zombie", 3, 0);
        run("effect give " + zombie.method_5628() + " doom:doom 1");
        run("effect give " + zombie.method_5628() + " doom:infernal_blade");
        // Naming doom:doom clears nothing and returns 0. A full clear returns 1 after removing
        // only infernal_blade.
        assertEquals(0, run("effect clear " + zombie.method_5628() + " doom:doom"));
        assertEquals(1, run("effect clear " + zombie.method_5628()));
        assertTrue(zombie.method_6059(DoomMod.DOOM_EFFECT));
        assertFalse(zombie.method_6059(DoomMod.INFERNAL_BLADE_EFFECT));
        // Given for 1, doom runs out by itself within 20 ticks, and healing works again: 10 + 5 =
        // 15.
        tick(20);
        assertFalse(zombie.method_6059(DoomMod.DOOM_EFFECT));
        zombie.method_6033(10);
        zombie.method_6025(5);
        assertEquals(15, zombie.method_6032());
    }

    @Test
    void aDoomedPlayerCantUseItems() throws Exception {
        // With no doom, method_1583 records a pass in lastUse. Resetting it to null lets a null
        // after doom show that no use was recorded.
        client.method_1583();
        assertEquals("pass", client.lastUse.result);
        client.lastUse = null;
        run("doom @s");
        tick(1);
        client.method_1583();
        assertNull(client.lastUse);
    }

    @Test
    void doomaganDoomsAndHurtsOthersWithinFourBlocks() throws Exception {
        class_1308 near = summon("zombie", 3, 0);
        class_1308 far = summon("cow", 5, 0);
        // Before the cast, the cow is given infernal_blade_stun.
        run("effect give " + far.method_5628() + " doom:infernal_blade_stun");
        assertEquals(1, run("doomagan"));
        // Doomagan puts the large visual on the caster for 320. After 20 ticks only the zombie at
        // 3 is doomed and down 0.66, while the cow at 5 keeps 10 and the player keeps 20.
        assertEquals(320, player().method_6112(DoomMod.DOOM_VISUAL_LARGE_EFFECT).duration);
        tick(20);
        assertTrue(near.method_6059(DoomMod.DOOM_EFFECT));
        assertEquals(20 - 0.66F, near.method_6032(), 1e-4);
        assertFalse(far.method_6059(DoomMod.DOOM_EFFECT));
        assertEquals(10, far.method_6032());
        assertEquals(20, player().method_6032());
        assertEquals(List.of("doom:doom_cast_anim"), client.animations);
    }

    @Test
    void removeDoomTakesTheDoomEffectsOffAndTheGuardHoldsAgain() throws Exception {
        class_1309 zombie = summon("zombie", 3, 0);
        run("doom " + zombie.method_5628());
        run("doomagan");
        // With a target, removedoom strips doom and doom_visual. With no argument it strips the
        // caster's large visual.
        assertEquals(1, run("removedoom " + zombie.method_5628()));
        assertFalse(zombie.method_6059(DoomMod.DOOM_EFFECT) || zombie.method_6059(DoomMod.DOOM_VISUAL_EFFECT));
        run("removedoom");
        assertFalse(player().method_6059(DoomMod.DOOM_VISUAL_LARGE_EFFECT));
        // Dooming again and finding effect clear still returns 0 shows that removedoom did not
        // leave the clear block switched off.
        run("doom " + zombie.method_5628());
        assertEquals(0, run("effect clear " + zombie.method_5628() + " doom:doom"));
    }

    @Test
    void theModsCommandsNeedLevelTwo() {
        // Built with 1, the source gets Unknown command for each command. The requirement hides
        // the commands rather than reporting a permission error.
        class_2168 source = new class_2168(server, player(), 1);
        for (String command : new String[] {"doom @s", "doomagan", "devour", "removedoom"}) {
            String error = assertThrows(CommandSyntaxException.class, () -> server.commandManager.dispatcher.execute(command, source)).getMessage();
            assertTrue(error.startsWith("Unknown command"), error);
        }
    }
}
