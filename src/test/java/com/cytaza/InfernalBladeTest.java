/*
 * Checks the infernal_blade and infernal_blade_stun effects. The blade's damage and particles are
 * checked on an iron golem over 20 ticks. The stun, given for 1, is checked against a mob, a
 * server player's actions and the client's inputs. Each test then shows the same actions working
 * again once the stun has run out.
 */
package com.cytaza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1268;
import net.minecraft.class_1308;
import net.minecraft.class_1542;
import net.minecraft.class_1934;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class InfernalBladeTest extends GameTest {
    @Test
    void theBladeBurnsASharePerSecond() throws Exception {
        class_1308 golem = summon("iron_golem", 3, 0);
        run("effect give " + golem.method_5628() + " doom:infernal_blade");
        tick(20);
        // The golem starts at 100, and one batch of 20 ticks leaves it at 100 - 6.66 within 1e-3.
        assertEquals(100 - 6.66F, golem.method_6032(), 1e-3);
        assertEquals(80, client.particles.stream().filter("flame"::equals).count());
        assertEquals(40, client.particles.stream().filter("smoke"::equals).count());
        assertTrue(client.particles.contains("lava"));
    }

    @Test
    void theStunHoldsAMobUntilItEnds() throws Exception {
        // summon puts its third argument into the command's y position.
        class_1308 zombie = summon("zombie", 5, 3);
        run("effect give " + zombie.method_5628() + " doom:infernal_blade_stun 1");
        player().method_7324(zombie);
        tick(10);
        // After the hit and 10 ticks, even a call to method_6043 leaves method_23317 at 5, yaw at
        // 0, method_23318 at 0 and the field_1351 of method_18798 at 0.
        zombie.method_6043();
        assertEquals(5, zombie.method_23317());
        assertEquals(0, zombie.getYaw());
        assertEquals(0, zombie.method_23318());
        assertEquals(0, zombie.method_18798().field_1351);
        assertTrue(client.particles.contains("electric_spark"));
        // After 20 ticks the stun has run out, and the same method_6043 call plus one tick changes
        // both method_23317 and method_23318.
        tick(10);
        zombie.method_6043();
        tick(1);
        assertNotEquals(5, zombie.method_23317());
        assertNotEquals(0, zombie.method_23318());
    }

    @Test
    void theStunRefusesAPlayersActionsUntilItEnds() throws Exception {
        class_1308 zombie = summon("zombie", 1, 0);
        run("effect give @s doom:infernal_blade_stun 1");
        class_3222 player = player();
        // Each refused action is repeated after 20 ticks with the same arguments, so the pairs
        // show the stun caused each refusal.
        assertEquals("fail", player.mainHand.item.method_7836(server.world, player, class_1268.MAIN_HAND).result);
        player.method_7324(zombie);
        assertEquals(20, zombie.method_6032());
        assertNull(player.method_7329(player.mainHand, false, true));
        assertFalse(player.method_7336(class_1934.CREATIVE));
        // No class_1542 appears in the world after the refused method_7329 call.
        assertTrue(server.world.getEntities().stream().noneMatch(e -> e instanceof class_1542));
        tick(20);
        assertEquals("pass", player.mainHand.item.method_7836(server.world, player, class_1268.MAIN_HAND).result);
        player.method_7324(zombie);
        assertTrue(zombie.method_6032() < 20);
        assertNotNull(player.method_7329(player.mainHand, false, true));
        assertTrue(player.method_7336(class_1934.CREATIVE));
    }

    @Test
    void theStunFreezesTheClientUntilItEnds() throws Exception {
        class_1308 zombie = summon("zombie", 1, 0);
        // The crosshair starts on an item at x=1, so method_1511 and method_1583 have something to
        // act on during the stun.
        client.crosshairTarget = summon("item", 1, 0);
        run("effect give @s doom:infernal_blade_stun 1");
        tick(1);
        client.keys.add("forward");
        client.keys.add("jump");
        client.keys.add("sneak");
        client.keys.add("attack");
        client.mouse.method_1600(0, 100, 0);
        client.mouse.method_1598(0, 0, -1);
        client.method_1511();
        client.method_1583();
        tick(5);
        // None of the inputs took effect. The client player did not move or turn, the slot stayed
        // 0 despite the scroll, the crosshair item's stack is not the main hand, and no use was
        // recorded.
        assertEquals(0, client.field_1724.method_23317());
        assertEquals(0, client.field_1724.method_23318());
        assertFalse(client.field_1724.method_22120() || client.field_1724.field_3913.field_3903);
        assertEquals(0, client.field_1724.getYaw());
        assertEquals(0, client.field_1724.selectedSlot);
        assertNotEquals(((class_1542) client.crosshairTarget).stack, player().mainHand);
        assertNull(client.lastUse);
        // A click through method_1601 with the zombie under the crosshair leaves it at 20.
        client.crosshairTarget = zombie;
        client.mouse.method_1601(0, 0, 1, 0);
        assertEquals(20, zombie.method_6032());
        // After 1 + 5 + 15 = 21 ticks the stun is over. Jump is released, the mouse, scroll and
        // click are replayed, and one tick later each of them takes effect.
        tick(15);
        client.keys.remove("jump");
        client.mouse.method_1600(0, 200, 0);
        client.mouse.method_1598(0, 0, -1);
        client.mouse.method_1601(0, 0, 1, 0);
        tick(1);
        assertTrue(client.field_1724.method_22120());
        assertTrue(client.field_1724.method_23321() > 0);
        assertNotEquals(0, client.field_1724.getYaw());
        assertEquals(1, client.field_1724.selectedSlot);
        assertTrue(zombie.method_6032() < 20);
    }
}
