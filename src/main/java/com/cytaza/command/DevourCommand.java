/*
 * Registers /devour, which needs method_9259(2) on the source and works only for a class_3222
 * sender. It finds the nearest living class_1308 inside the sender's box grown by 6.66 and turns
 * the sender to face it. It then broadcasts the devour animation, spawns particles and plays a
 * sound. A target whose method_6063 is at most 66 is removed with method_5768 and the sender's two
 * hunger values are set to 20; any other target takes 66 damage of the DoomDamage type. The
 * command returns 1 on success and 0 when there is no player sender or no target.
 */
package com.cytaza.command;

import com.cytaza.DoomMod;
import com.cytaza.damage.DoomDamage;
import com.mojang.brigadier.CommandDispatcher;

import java.util.Comparator;
import java.util.List;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

public class DevourCommand {

    public static void register(
            CommandDispatcher<class_2168> dispatcher) {

        dispatcher.register(
                class_2170.method_9247("devour")
                        .requires(source ->
                                source.method_9259(2))
                        .executes(ctx ->
                                execute(ctx.getSource())));
    }

    private static int execute(
            class_2168 source) {

        if (!(source.method_9228()
                instanceof class_3222 player)) {
            // Any source whose method_9228 is not a class_3222 makes the command return 0 without
            // side effects.
            return 0;
        }

        double range = 6.66D;
        // The area is a box grown by 6.66 on every side, so targets near its corners can be
        // farther than 6.66 from the player.
        class_238 area = player.method_5829()
                .method_1014(range);

        // Keeps only class_1308 entities for which method_5805 is true, and leaves out the sender.
        List<class_1309> nearby =
                player.method_37908()
                        .method_8390(
                                class_1309.class,
                                area,
                                e -> e != player
                                        && e.method_5805()
                                        && e instanceof class_1308);

        if (nearby.isEmpty()) return 0;

        // Picks the candidate with the smallest method_5739 to the player.
        class_1309 target = nearby.stream()
                .min(Comparator.comparingDouble(
                        e -> e.method_5739(player)))
                .orElse(null);

        if (target == null) return 0;

        // turn the player to face the target
        double dx = target.method_23317() -
                player.method_23317();
        double dy = target.method_23318() -
                player.method_23318();
        double dz = target.method_23321() -
                player.method_23321();

        double horizontal =
                Math.sqrt(dx * dx + dz * dz);

        // atan2(dz, dx) gives the heading from +x; subtracting 90 gives yaw 0 for a target
        // straight along +z and yaw -90 for one along +x.
        float yaw = (float)(
                Math.toDegrees(
                        Math.atan2(dz, dx))
                        - 90.0F);
        // The sign is flipped, so a target 1 above and 1 away horizontally gives pitch -45,
        // meaning a target above gives a negative pitch.
        float pitch = (float)(
                -Math.toDegrees(
                        Math.atan2(
                                dy, horizontal)));

        player.method_36456(yaw);
        player.method_36457(pitch);
        // field_6241 and field_6283 are set to the same yaw as the body, so every rotation value
        // agrees after the turn.
        player.field_6241 = yaw;
        player.field_6283 = yaw;

        DoomMod.sendAnimationToAll(
                player, "devour_anim");

        spawnDevourParticles(player, target);

        // The sound plays only when the world is a class_3218; it uses volume 0.4, pitch 1.0 and
        // null as the first argument.
        if (player.method_37908()
                instanceof class_3218 serverLevel) {
            serverLevel.method_8396(
                    null,
                    player.method_24515(),
                    DoomMod.DEVOUR_SOUND,
                    class_3419.field_15248,
                    0.4F,
                    1.0F);
        }

        // The threshold matches the damage dealt in the other branch, 66.
        if (target.method_6063() <= 66.0F) {
            target.method_5768();
            player.method_7344().method_7580(20);
            player.method_7344().method_7581(20.0F);
        } else {
            // field_6008 is zeroed both before and after method_5643, so it is 0 going into the
            // hit and is left at 0 after it.
            target.field_6008 = 0;
            target.method_5643(
                    DoomDamage.doomDamage(
                            player.method_37908()),
                    66.0F);
            target.field_6008 = 0;
        }

        return 1;
    }

    private static void spawnDevourParticles(
            class_3222 player,
            class_1309 target) {

        if (!(player.method_37908()
                instanceof class_3218 serverLevel)) {
            return;
        }

        class_243 targetPos =
                target.method_19538();

        double height = target.method_17682();
        double width = target.method_17681();

        // Offsets of (random - 0.5) * width * 2 span from -width to +width horizontally and from
        // the feet to the full height.
        for (int i = 0; i < 20; i++) {
            double ox =
                    (Math.random() - 0.5) * width * 2;
            double oy =
                    Math.random() * height;
            double oz =
                    (Math.random() - 0.5) * width * 2;

            serverLevel.method_14199(
                    class_2398.field_23114,
                    targetPos.field_1352 + ox,
                    targetPos.field_1351 + oy,
                    targetPos.field_1350 + oz,
                    1,
                    0, 0, 0,
                    0.1);
        }

        // This group spreads only half as wide, from -width/2 to +width/2, and uses a last
        // argument of 0.02 where the first group uses 0.1.
        for (int i = 0; i < 10; i++) {
            double ox =
                    (Math.random() - 0.5) * width;
            double oy =
                    Math.random() * height;
            double oz =
                    (Math.random() - 0.5) * width;

            serverLevel.method_14199(
                    class_2398.field_22246,
                    targetPos.field_1352 + ox,
                    targetPos.field_1351 + oy,
                    targetPos.field_1350 + oz,
                    1,
                    0, 0, 0,
                    0.02);
        }

        class_243 playerPos =
                player.method_19538();

        // trail of particles from the target towards the player
        for (int i = 0; i < 15; i++) {
            double t = Math.random();
            double px = targetPos.field_1352 +
                    (playerPos.field_1352 - targetPos.field_1352) * t;
            // At t = 0 a particle starts at the target's mid-height; at t = 1 it reaches the
            // player's y + 1 + height/2, because the height/2 lift applies along the whole trail.
            double py = targetPos.field_1351 +
                    height / 2 +
                    (playerPos.field_1351 + 1.0
                            - targetPos.field_1351) * t;
            double pz = targetPos.field_1350 +
                    (playerPos.field_1350 - targetPos.field_1350) * t;

            serverLevel.method_14199(
                    class_2398.field_23114,
                    px, py, pz,
                    1,
                    0, 0, 0,
                    0.05);
        }
    }
}
