/*
 * Checks the devour command with mobs placed along the x axis. It acts on the nearer mob. A weak
 * one is killed and the player's foodLevel and saturationLevel are filled to 20. A strong one only
 * takes damage and food is left as it was. The command returns 0 when no mob is in reach.
 */
package com.cytaza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1308;

import org.junit.jupiter.api.Test;

class DevourTest extends GameTest {
    @Test
    void devourKillsTheNearerWeakMobAndFeedsThePlayer() throws Exception {
        // The zombie at x=3 is nearer than the cow at x=-5, so the zombie is the one devoured.
        class_1308 far = summon("cow", -5, 0);
        class_1308 near = summon("zombie", 3, 0);
        player().method_7344().method_7580(5);
        assertEquals(1, run("devour"));
        assertFalse(near.method_5805());
        assertTrue(far.method_5805());
        assertEquals(20, player().method_7344().foodLevel);
        assertEquals(20, player().method_7344().saturationLevel);
        // A yaw and field_6241 of -90 show the player was turned to face the target on the
        // positive x side.
        assertEquals(-90, player().getYaw(), 1e-4);
        assertEquals(-90, player().field_6241, 1e-4);
        assertEquals(List.of("doom:devour"), client.sounds);
        assertEquals(35, client.particles.stream().filter("soul_fire_flame"::equals).count());
        assertEquals(10, client.particles.stream().filter("soul"::equals).count());
        tick(1);
        assertEquals(List.of("doom:devour_anim"), client.animations);
    }

    @Test
    void devourHurtsAStrongMobThroughArmorAndLeavesHunger() throws Exception {
        // The golem at x=-3 is nearer than the zombie at x=5. It loses 66 of its 100 and survives,
        // and the farther zombie is untouched.
        class_1308 golem = summon("iron_golem", -3, 0);
        class_1308 zombie = summon("zombie", 5, 0);
        player().method_7344().method_7580(5);
        assertEquals(1, run("devour"));
        assertEquals(100 - 66, golem.method_6032(), 1e-4);
        assertEquals(20, zombie.method_6032());
        // With the target still alive, foodLevel stays at the 5 set by method_7580.
        assertEquals(5, player().method_7344().foodLevel);
    }

    @Test
    void devourDoesNothingWithNoMobInRange() throws Exception {
        assertEquals(0, run("devour"));
        // A zombie at x=8 is not reached. The command returns 0, and no sound or particle is
        // recorded.
        class_1308 zombie = summon("zombie", 8, 0);
        assertEquals(0, run("devour"));
        assertEquals(20, zombie.method_6032());
        assertTrue(client.sounds.isEmpty() && client.particles.isEmpty());
    }
}
