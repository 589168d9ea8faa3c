/*
 * Registers /removedoom with an optional entity argument; without one, the sender's own entity is
 * used. Both branches strip the three doom effects from a class_1309 and return 1 even when the
 * entity is not a class_1309, so the command reports success either way.
 */
package com.cytaza.command;

import com.cytaza.DoomMod;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;

public class RemoveDoomCommand {

    public static void register(
            CommandDispatcher<class_2168> dispatcher) {

        dispatcher.register(
                class_2170.method_9247("removedoom")
                        .requires(source ->
                                source.method_9259(2))
                        .then(class_2170.method_9244(
                                "target",
                                class_2186.method_9309())
                        .executes(context -> {
                            class_1297 entity =
                                    class_2186.method_9313(
                                            context, "target");
                            if (entity instanceof
                                    class_1309 living) {
                                removeDoom(living);
                            }
                            // Returns 1 even when the selected entity is not a class_1309 and
                            // nothing was removed.
                            return 1;
                        }))
                        // without a target the command applies to the sender
                        .executes(context -> {
                            // A source with no entity gives a value that fails the instanceof
                            // test, so nothing is removed.
                            class_1297 entity =
                                    context.getSource()
                                            .method_9228();
                            if (entity instanceof
                                    class_1309 living) {
                                removeDoom(living);
                            }
                            return 1;
                        }));
    }

    private static void removeDoom(
            class_1309 entity) {

        DoomMod.forceRemove
                .add(entity.method_5667());

        entity.method_6016(DoomMod.DOOM_EFFECT);
        entity.method_6016(
                DoomMod.DOOM_VISUAL_EFFECT);
        entity.method_6016(
                DoomMod.DOOM_VISUAL_LARGE_EFFECT);

        // If one of the method_6016 calls throws, this line is never reached and the id stays in
        // forceRemove.
        DoomMod.forceRemove
                .remove(entity.method_5667());
    }
}
