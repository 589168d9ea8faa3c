/*
 * Registers /doom <target>, which needs method_9259(2) and takes one entity argument. A target
 * that is not a class_1309 makes the command return 0. Otherwise the command broadcasts
 * doom_cast_anim when the sender is a player, gives the target DOOM_EFFECT and DOOM_VISUAL_EFFECT
 * for 320 each, and plays DOOM_APPLY_SOUND at the target.
 */
package com.cytaza.command;

import com.cytaza.DoomMod;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

public class DoomCommand {

    public static void register(
            CommandDispatcher<class_2168> dispatcher) {

        dispatcher.register(
                class_2170.method_9247("doom")
                        .requires(source ->
                                source.method_9259(2))
                        .then(class_2170.method_9244(
                                "target",
                                class_2186.method_9309())
                        .executes(ctx ->
                                execute(ctx.getSource(),
                                        class_2186
                                                .method_9313(
                                                        ctx,
                                                        "target")))));
    }

    private static int execute(
            class_2168 source,
            class_1297 target) {

        if (!(target instanceof class_1309 living)) {
            return 0;
        }

        // The animation needs a player sender, but the effects below are applied whatever the
        // sender is.
        if (source.method_9228()
                instanceof class_3222 player) {
            DoomMod.sendAnimationToAll(player,
                    "doom_cast_anim");
        }

        // The two effects differ only in their middle flag: true here, false for the visual
        // effect.
        living.method_6092(new class_1293(
                DoomMod.DOOM_EFFECT,
                320, 0, false, true, true));

        living.method_6092(new class_1293(
                DoomMod.DOOM_VISUAL_EFFECT,
                320, 0, false, false, true));

        // The sound plays at the target's position, not the sender's, and only on a class_3218
        // world.
        if (living.method_37908()
                instanceof class_3218 serverLevel) {
            serverLevel.method_8396(
                    null,
                    living.method_24515(),
                    DoomMod.DOOM_APPLY_SOUND,
                    class_3419.field_15248,
                    0.4F, 1.0F);
        }

        return 1;
    }
}
