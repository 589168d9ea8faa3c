/*
 * Registers /doomagan, which needs method_9259(2) and works only for a class_3222 sender. It
 * broadcasts doom_cast_anim, gives the sender DOOM_VISUAL_LARGE_EFFECT for 320 with flags false,
 * false, true, and plays DOOM_APPLY_SOUND at the sender.
 */
package com.cytaza.command;

import com.cytaza.DoomMod;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_1293;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

public class DoomAganCommand {

    public static void register(
            CommandDispatcher<class_2168> dispatcher) {

        dispatcher.register(
                class_2170.method_9247("doomagan")
                        .requires(source ->
                                source.method_9259(2))
                        .executes(ctx ->
                                execute(ctx.getSource())));
    }

    private static int execute(
            class_2168 source) {

        if (!(source.method_9228()
                instanceof class_3222 player)) {
            return 0;
        }

        DoomMod.sendAnimationToAll(player,
                "doom_cast_anim");

        player.method_6092(new class_1293(
                DoomMod.DOOM_VISUAL_LARGE_EFFECT,
                320, 0, false, false, true));

        // Unlike DoomCommand, this calls method_8396 on the sender's world without first checking
        // for class_3218.
        player.method_37908().method_8396(
                null,
                player.method_24515(),
                DoomMod.DOOM_APPLY_SOUND,
                class_3419.field_15248,
                0.4F, 1.0F);

        return 1;
    }
}
