/*
 * Draws a spinning star inside a ring, plus drifting coloured particles, at the feet of each
 * player that DoomClient flags. renderAll walks the players of mc.field_1687 and calls
 * renderForPlayer for each player whose flag check passes and for whom method_5805 is true.
 * renderForPlayer interpolates the position and derives an animation time from the shared
 * renderTicks counter, which only tick() advances. It then draws the pentagram, the ring and the
 * particles in that order. Each draw method brackets its transforms with method_22903/method_22909
 * on poseStack and puts back the render state it changed before returning.
 */
package com.cytaza.client.render;

import com.cytaza.client.DoomClient;
import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_757;
import net.minecraft.class_7833;

import org.joml.Matrix4f;
import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
public class DoomRenderer {

    /**
     * Read by renderForPlayer for the rotation angle and by renderParticles for its spawn cadence;
     * it changes only in tick(), so every draw made between two ticks sees the same value.
     */
    private static int renderTicks = 0;

    public static void tick() {
        renderTicks++;
    }

    private static final Vector3f DOOM_RED =
            new Vector3f(0.8f, 0.1f, 0.1f);

    private static final Vector3f DOOM_ORANGE =
            new Vector3f(1.0f, 0.5f, 0.1f);

    public static void renderAll(
            class_4587 poseStack,
            float partialTick) {

        class_310 mc = class_310.method_1551();
        // With no world there are no players to walk and no world to spawn particles into, so
        // nothing is drawn.
        if (mc.field_1687 == null) return;

        // The draw methods subtract this point from the player's position, so each figure is
        // placed relative to it.
        class_243 cam = mc.field_1773.method_19418()
                .method_19326();

        for (class_1657 player :
                mc.field_1687.method_18456()) {

            // The small and large checks are independent, so a player with both flags gets two
            // figures, one at scale 1.0 and one at 2.67.
            if (DoomClient.hasVisualSmall(
                    player.method_5628())
                    && player.method_5805()) {

                renderForPlayer(
                        player,
                        poseStack,
                        cam,
                        partialTick,
                        1.0f);
            }

            if (DoomClient.hasVisualLarge(
                    player.method_5628())
                    && player.method_5805()) {

                // Scale 2.67 widens only the ground plane, so the ring radius becomes 1.5 * 2.67 ≈
                // 4.0 and the star's outer radius 1.2 * 2.67 ≈ 3.2.
                renderForPlayer(
                        player,
                        poseStack,
                        cam,
                        partialTick,
                        2.67f);
            }
        }
    }

    private static void renderForPlayer(
            class_1657 player,
            class_4587 poseStack,
            class_243 cam,
            float partialTick,
            float scale) {

        // interpolate between last and current tick position
        double px = player.field_6038 +
                (player.method_23317() - player.field_6038)
                        * partialTick;
        double py = player.field_5971 +
                (player.method_23318() - player.field_5971)
                        * partialTick;
        double pz = player.field_5989 +
                (player.method_23321() - player.field_5989)
                        * partialTick;

        // Adding partialTick keeps the rotation moving smoothly between ticks; for example
        // renderTicks 100 and partialTick 0.5 give time 3.015, so the star turns 3.015 * 15 ≈ 45.2
        // degrees and the ring -60.3 degrees.
        float time =
                (renderTicks + partialTick) * 0.03f;

        // The star is lifted 0.02 and the ring 0.01, so the star lines sit just above the ring
        // lines.
        renderPentagram(
                poseStack, px, py, pz,
                cam, time, scale);

        renderOuterCircle(
                poseStack, px, py, pz,
                cam, time, scale);

        renderParticles(
                player, px, py, pz, scale);
    }

    private static void renderPentagram(
            class_4587 poseStack,
            double px, double py, double pz,
            class_243 cam,
            float time,
            float scale) {

        poseStack.method_22903();
        // The player minus camera offset places the figure at the player's feet in camera-relative
        // space; the extra 0.02 raises it slightly off the floor.
        poseStack.method_22904(
                px - cam.field_1352,
                py - cam.field_1351 + 0.02,
                pz - cam.field_1350);
        // Every vertex has y 0, so scaling only x and z enlarges the flat figure without changing
        // its height.
        poseStack.method_22905(scale, 1f, scale);
        poseStack.method_22907(
                class_7833.field_40716.rotationDegrees(
                        time * 15f));

        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(
                class_757
                        ::method_34540);
        RenderSystem.lineWidth(5.0f);

        class_289 t = class_289.method_1348();
        class_287 buf = t.method_1349();
        // Every vertex added from here until t.method_1350 goes into this one buffer; drawLine
        // adds two vertices per segment.
        buf.method_1328(
                class_293.class_5596.field_29344,
                class_290.field_1576);

        Matrix4f mat =
                poseStack.method_23760().method_23761();

        // r is the radius of the star's points, ri the radius of the inner pentagon, and a the
        // alpha shared by the star lines.
        float r = 1.2f;
        float ri = 0.45f;
        float a = 0.8f;

        float[][] outer = new float[5][2];
        float[][] inner = new float[5][2];

        for (int i = 0; i < 5; i++) {
            // Subtracting π/2 rotates the figure so that point 0 lies at (0, -1.2) in x,z; the
            // remaining points follow every 72 degrees.
            double angle =
                    (Math.PI * 2 * i / 5)
                            - Math.PI / 2;
            outer[i][0] =
                    (float)(r * Math.cos(angle));
            outer[i][1] =
                    (float)(r * Math.sin(angle));
            // inner pentagon sits halfway between outer points
            double ia = angle + Math.PI / 5;
            // For i = 0, ia = -90° + 36° = -54°, which lies midway between outer points 0 and 1.
            inner[i][0] =
                    (float)(ri * Math.cos(ia));
            inner[i][1] =
                    (float)(ri * Math.sin(ia));
        }

        // star: connect every second outer point
        for (int i = 0; i < 5; i++) {
            // Stepping two points each time visits 0→2, 2→4, 4→1, 1→3, 3→0, which traces the
            // five-pointed star in five segments.
            int next = (i + 2) % 5;

            drawLine(buf, mat,
                    outer[i][0], 0,
                    outer[i][1],
                    outer[next][0], 0,
                    outer[next][1],
                    1.0f, 0.2f, 0.1f, a);
        }

        for (int i = 0; i < 5; i++) {
            // Neighbouring inner points join into a closed pentagon, drawn darker and with alpha
            // 0.8 * 0.7 = 0.56.
            int next = (i + 1) % 5;

            drawLine(buf, mat,
                    inner[i][0], 0,
                    inner[i][1],
                    inner[next][0], 0,
                    inner[next][1],
                    0.8f, 0.1f, 0.1f, a * 0.7f);
        }

        // Submits all ten segments, that is twenty vertices, in one batch.
        t.method_1350();

        RenderSystem.lineWidth(1.0f);
        RenderSystem.depthMask(true);
        RenderSystem.disableBlend();
        // Balances the method_22903 at the top, so the translation, scale and rotation do not
        // carry over into the caller's later drawing.
        poseStack.method_22909();
    }

    private static void renderOuterCircle(
            class_4587 poseStack,
            double px, double py, double pz,
            class_243 cam,
            float time,
            float scale) {

        poseStack.method_22903();
        poseStack.method_22904(
                px - cam.field_1352,
                py - cam.field_1351 + 0.01,
                pz - cam.field_1350);
        poseStack.method_22905(scale, 1f, scale);
        // The negative angle and the larger factor of 20 make the ring turn against the star and
        // faster than it.
        poseStack.method_22907(
                class_7833.field_40716.rotationDegrees(
                        -time * 20f));

        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(
                class_757
                        ::method_34540);
        RenderSystem.lineWidth(4.0f);

        class_289 t = class_289.method_1348();
        class_287 buf = t.method_1349();
        buf.method_1328(
                class_293.class_5596.field_29344,
                class_290.field_1576);

        Matrix4f mat =
                poseStack.method_23760().method_23761();

        // The ring of radius 1.5 is approximated by 64 chords of about 0.147 each.
        float ring = 1.5f;
        int segs = 64;
        float a = 0.6f;

        for (int i = 0; i < segs; i++) {
            double a1 =
                    Math.PI * 2 * i / segs;
            // For i = 63 the end angle is exactly 2π, so the last chord closes the loop at the
            // starting point.
            double a2 =
                    Math.PI * 2 * (i + 1) / segs;
            float x1 =
                    (float)(ring * Math.cos(a1));
            float z1 =
                    (float)(ring * Math.sin(a1));
            float x2 =
                    (float)(ring * Math.cos(a2));
            float z2 =
                    (float)(ring * Math.sin(a2));

            drawLine(buf, mat,
                    x1, 0, z1, x2, 0, z2,
                    1.0f, 0.4f, 0.1f, a);
        }

        // Submits all 64 chords, that is 128 vertices, together.
        t.method_1350();

        RenderSystem.lineWidth(1.0f);
        RenderSystem.depthMask(true);
        RenderSystem.disableBlend();
        poseStack.method_22909();
    }

    /**
     * Appends both endpoints to buf, each transformed through mat and given the same colour, so
     * each segment has one flat colour. The caller must have begun buf and must submit it
     * afterwards.
     */
    private static void drawLine(
            class_287 buf,
            Matrix4f mat,
            float x1, float y1, float z1,
            float x2, float y2, float z2,
            float r, float g, float b,
            float a) {

        buf.method_22918(
                mat, x1, y1, z1)
                .method_22915(r, g, b, a)
                .method_1344();

        buf.method_22918(
                mat, x2, y2, z2)
                .method_22915(r, g, b, a)
                .method_1344();
    }

    private static void renderParticles(
            class_1657 player,
            double px, double py, double pz,
            float scale) {

        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null) return;

        // This test depends on the counter and not on time, so every call made while renderTicks
        // is even spawns three more particles; the total per tick therefore grows with how often
        // renderAll runs.
        if (renderTicks % 2 == 0) {
            for (int i = 0; i < 3; i++) {
                float angle =
                        (float)(Math.random()
                                * Math.PI * 2);
                // The distance ranges from 1.2 to 1.7 before scaling, so at scale 2.67 the red
                // particles land 3.2 to 4.5 from the player, around the ring.
                float dist =
                        (1.2f + (float)
                                (Math.random() * 0.5f))
                                * scale;

                double ex =
                        px + Math.cos(angle) * dist;
                // Heights fall between 0.1 and 0.4 above the interpolated feet position.
                double ey =
                        py + 0.1 +
                                Math.random() * 0.3;
                double ez =
                        pz + Math.sin(angle) * dist;

                // Each particle gets only an upward velocity of 0.02, so it rises straight up from
                // where it spawns.
                mc.field_1687.method_8406(
                        new class_2390(
                                DOOM_RED,
                                0.8f),
                        ex, ey, ez,
                        0, 0.02, 0);
            }
        }

        // On counter values that are multiples of 10, this branch and the even branch both fire.
        if (renderTicks % 5 == 0) {
            float angle =
                    (float)(Math.random()
                            * Math.PI * 2);
            // The orange particle can appear anywhere from the centre out to 1.0 * scale, inside
            // the figure rather than on its edge.
            float dist =
                    (float)(Math.random() * 1.0)
                            * scale;

            double ex =
                    px + Math.cos(angle) * dist;
            double ey =
                    py + 0.1 +
                            Math.random() * 0.5;
            double ez =
                    pz + Math.sin(angle) * dist;

            mc.field_1687.method_8406(
                    new class_2390(
                            DOOM_ORANGE,
                            1.0f),
                    ex, ey, ez,
                    0, 0.03, 0);
        }
    }
}
