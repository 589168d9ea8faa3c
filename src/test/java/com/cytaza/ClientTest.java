/*
 * Checks what the client draws, plays and animates after the mod's commands and packets. Circles
 * are measured from the frame of class_289 through GameTest's lines() and reach(). The tests check
 * when circles appear and when they go away: death, the end of the effect, a rejoin. They also
 * cover the cast animation layer and its removal, and the sound packet handler.
 */
package com.cytaza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cytaza.network.DoomNetwork;

import dev.kosmx.playerAnim.api.layered.AnimationStack;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;

import org.junit.jupiter.api.Test;

class ClientTest extends GameTest {
    @Test
    void theCirclesAreDrawnSmallAndLarge() throws Exception {
        run("doom @s");
        tick(20);
        // One doom circle draws 74 lines reaching 1.5 out. Adding doomagan doubles the count to
        // 148 and scales the reach by 2.67, so both circles are drawn together.
        assertEquals(74, lines());
        assertEquals(1.5, reach(), 1e-3);
        assertTrue(client.particles.contains("dust"));
        run("doomagan");
        tick(20);
        assertEquals(148, lines());
        assertEquals(1.5 * 2.67, reach(), 1e-3);
    }

    @Test
    void noCircleForADeadPlayer() throws Exception {
        run("doom @s");
        tick(20);
        // The value is set to 0 through method_6033, then render is called without a tick, so the
        // circle check happens at render time as well as on tick.
        client.field_1724.method_6033(0);
        client.render();
        assertEquals(0, lines());
    }

    @Test
    void theCircleGoesOffWhenTheEffectEnds() throws Exception {
        // The visual effect alone, given for 2, is enough for a circle. After 40 ticks it has run
        // out and nothing is drawn.
        run("effect give @s doom:doom_visual 2");
        tick(20);
        assertEquals(74, lines());
        tick(20);
        assertEquals(0, lines());
    }

    @Test
    void theCirclesGoOffAtDeathAndRespawn() throws Exception {
        run("doom @s");
        run("doomagan");
        tick(20);
        // One tick after method_5768 both circles are gone, and the client player's method_6032
        // reads 20.
        player().method_5768();
        tick(1);
        assertEquals(0, lines());
        assertEquals(20, client.field_1724.method_6032());
    }

    @Test
    void aRejoiningClientIsToldTheCircles() throws Exception {
        run("doom @s");
        tick(20);
        // Right after reconnect no circle is drawn. One tick later the circle is back without a
        // new doom command.
        run("reconnect");
        client.render();
        assertEquals(0, lines());
        tick(1);
        assertEquals(74, lines());
    }

    @Test
    void theCastAnimationPlaysAndIsTakenOffAfterItsDelay() throws Exception {
        run("doom @s");
        tick(1);
        AnimationStack stack = client.field_1724.animationStack;
        assertEquals(List.of("doom:doom_cast_anim"), client.animations);
        assertEquals(1, stack.layers.size());
        assertTrue(stack.layers.get(0).isActive());
        // The layer stays in the stack but is inactive after 11 ticks in all.
        tick(10);
        assertFalse(stack.layers.get(0).isActive());
        // An unknown animation name adds no second layer.
        DoomMod.sendAnimationToAll(player(), "no_such_anim");
        tick(1);
        assertEquals(1, stack.layers.size());
        // The layer is still there after 12 ticks, so its removal is timed by the wall clock, not
        // by ticks. The test therefore sleeps 10.3 seconds before the last tick.
        Thread.sleep(10_300);
        tick(1);
        assertTrue(stack.layers.isEmpty());
    }

    @Test
    void theSoundPacketPlaysARegisteredSound() throws Exception {
        // Both names are sent in one tick, but only the registered sound is played. The unknown id
        // is skipped without stopping the other.
        for (String sound : new String[] {"doom:devour", "doom:no_such_sound"}) {
            class_2540 buf = PacketByteBufs.create();
            buf.method_10814(sound);
            ServerPlayNetworking.send(player(), DoomNetwork.PLAY_SOUND_PACKET, buf);
        }
        tick(1);
        assertEquals(List.of("doom:devour"), client.sounds);
    }
}
