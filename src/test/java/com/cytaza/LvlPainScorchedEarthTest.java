/*
 * Checks lvl_pain and scorched_earth. lvl_pain adds up method_48831 and doom damage and, when it
 * ends or is cleared, deals back a part of the total. For a player that part depends on
 * field_7520. scorched_earth raises the field_23719 attribute without stacking. It also raises its
 * holder's value and hurts a nearby zombie, but not a stunned cow farther away.
 */
package com.cytaza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cytaza.damage.DoomDamage;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_5134;

import org.junit.jupiter.api.Test;

class LvlPainScorchedEarthTest extends GameTest {
    /**
     * Deals magic, doom and a player hit in that order, setting field_6008 back to 0 after each so
     * that all three land.
     */
    private void hurt(class_1309 entity, float magic, float doom) {
        entity.method_5643(entity.method_48923().method_48831(), magic);
        entity.field_6008 = 0;
        entity.method_5643(DoomDamage.doomDamage(server.world), doom);
        entity.field_6008 = 0;
        player().method_7324(entity);
        entity.field_6008 = 0;
    }

    @Test
    void lvlPainReturnsATenthOfTheDoomAndMagicDamageWhenRemoved() throws Exception {
        class_1308 zombie = summon("zombie", 3, 0);
        run("effect give " + zombie.method_5628() + " doom:lvl_pain");
        hurt(zombie, 4, 2);
        float before = zombie.method_6032();
        run("effect clear " + zombie.method_5628() + " doom:lvl_pain");
        // Only magic and doom count: (4 + 2) / 10 = 0.6. The player's hit adds nothing, and effect
        // clear is enough to trigger the return.
        assertEquals(before - 0.6F, zombie.method_6032(), 1e-4);
        assertEquals(10, client.particles.stream().filter("explosion"::equals).count());
    }

    @Test
    void lvlPainRunsOutOnAPlayerWithTheLevelBonus() throws Exception {
        run("effect give @s doom:lvl_pain 1");
        player().method_5643(player().method_48923().method_48831(), 10);
        tick(20);
        // With field_7520 left as it was, 10 taken comes back as 1.66 when the effect given for 1
        // runs out.
        assertEquals(10 - 1.66F, player().method_6032(), 1e-4);
        player().method_6033(20);
        player().field_7520 = 7;
        run("effect give @s doom:lvl_pain 1");
        player().method_5643(player().method_48923().method_48831(), 10);
        tick(20);
        // With field_7520 at 7, the same 10 taken comes back as 1.
        assertEquals(10 - 1, player().method_6032(), 1e-4);
    }

    @Test
    void lvlPainWithNothingSummedDoesNothing() throws Exception {
        run("effect give @s doom:lvl_pain 1");
        tick(20);
        // With nothing taken, the end of lvl_pain changes nothing and shows no particles.
        assertEquals(20, player().method_6032());
        assertTrue(client.particles.isEmpty());
    }

    @Test
    void scorchedEarthHealsBurnsNearbyAndSpeedsUp() throws Exception {
        class_1308 near = summon("zombie", 3, 0);
        class_1308 far = summon("cow", 7, 0);
        run("effect give " + far.method_5628() + " doom:infernal_blade_stun");
        player().method_6033(15);
        run("effect give @s doom:scorched_earth 1");
        assertTrue(DoomMod.SCORCHED_EARTH_EFFECT.method_5573());
        // The value goes from 0.1 to 0.1166. Giving the effect again for 2 does not stack it.
        assertEquals(0.1166, speed(), 1e-6);
        run("effect give @s doom:scorched_earth 2");
        assertEquals(0.1166, speed(), 1e-6);
        tick(20);
        // After 20 ticks the player is up 0.66, the zombie at 3 is down 2 * 0.66, and the stunned
        // cow at 7 keeps 10.
        assertEquals(15.66F, player().method_6032(), 1e-4);
        assertEquals(20 - 2 * 0.66F, near.method_6032(), 1e-4);
        assertEquals(10, far.method_6032());
        assertTrue(client.particles.contains("flame") && client.particles.contains("lava"));
        tick(20);
        // Once the renewed effect has run out after 40 ticks, the value is back to 0.1.
        assertEquals(0.1, speed(), 1e-6);
    }

    private double speed() {
        // Reads getValue from the field_23719 instance in the player's attribute container.
        return player().attributes.method_26842(class_5134.field_23719).getValue();
    }
}
