// Stand-in for Minecraft's CommandManager with the vanilla commands the console offers, then the mods' (CommandRegistrationCallback)
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public class_2170() {
        ArgumentType<Double> number = Double::parseDouble;
        ArgumentType<Integer> integer = Integer::parseInt;
        ArgumentType<class_1291> effect = id -> {
            class_1291 type = class_7923.field_41174.method_10223(new class_2960(id));
            if (type == null) throw new CommandSyntaxException("Unknown effect: " + id);
            return type;
        };
        dispatcher.register(method_9247("summon").then(method_9244("type", word -> word).then(method_9244("x", number)
                .then(method_9244("y", number).then(method_9244("z", number).executes(c -> summon(c.getSource(),
                        c.getArgument("type", String.class), c.getArgument("x", Double.class), c.getArgument("y", Double.class), c.getArgument("z", Double.class))))))));
        dispatcher.register(method_9247("effect")
                .then(method_9247("give").then(method_9244("target", class_2186.method_9309()).then(method_9244("effect", effect)
                        .executes(c -> give(c, 30, 0))
                        .then(method_9244("seconds", integer).executes(c -> give(c, c.getArgument("seconds", Integer.class), 0))
                                .then(method_9244("amplifier", integer).executes(c -> give(c, c.getArgument("seconds", Integer.class), c.getArgument("amplifier", Integer.class))))))))
                .then(method_9247("clear").then(method_9244("target", class_2186.method_9309())
                        .executes(c -> living(c).method_6012() ? 1 : 0)
                        .then(method_9244("effect", effect).executes(c -> living(c).method_6016(c.getArgument("effect", class_1291.class)) ? 1 : 0)))));
        dispatcher.register(method_9247("tick").then(method_9244("n", integer).executes(c -> {
            class_310 client = class_310.method_1551();
            for (int i = 0; i < c.getArgument("n", Integer.class); i++) {
                c.getSource().server.tick();
                client.tick();
            }
            c.getSource().sendFeedback(client.report());
            return c.getArgument("n", Integer.class);
        })));
        dispatcher.register(method_9247("data").then(method_9247("get").then(method_9247("entity").then(method_9244("target", class_2186.method_9309())
                .executes(c -> data(c.getSource(), class_2186.method_9313(c, "target")))))));
        dispatcher.register(method_9247("reconnect").executes(c -> {
            class_310.method_1551().disconnect();
            class_310.method_1551().join(c.getSource().server);
            return 1;
        }));
        dispatcher.register(method_9247("stop").executes(c -> {
            c.getSource().server.running = false;
            return 1;
        }));
        // The registry access and environment are passed as null here, whereas Fabric API passes
        // real values.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
        return LiteralArgumentBuilder.literal(literal);
    }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    private static class_1309 living(CommandContext<class_2168> c) throws CommandSyntaxException {
        if (class_2186.method_9313(c, "target") instanceof class_1309 living) return living;
        throw new CommandSyntaxException("The target is not a living entity");
    }

    private static int give(CommandContext<class_2168> c, int seconds, int amplifier) throws CommandSyntaxException {
        return living(c).method_6092(new class_1293(c.getArgument("effect", class_1291.class), seconds * 20, amplifier, false, true, true)) ? 1 : 0;
    }

    /**
     * Coordinates are required here; in Minecraft they are optional and default to the source's
     * position.
     */
    private static int summon(class_2168 source, String type, double x, double y, double z) throws CommandSyntaxException {
        class_3218 world = source.server.world;
        class_1297 entity = switch (type) {
            case "zombie" -> new class_1308(type, world, 0.6F, 1.95F, 20, 2, 0.23);
            case "cow" -> new class_1308(type, world, 0.9F, 1.4F, 10, 0, 0.2);
            case "iron_golem" -> new class_1308(type, world, 1.4F, 2.7F, 100, 0, 0.25);
            case "item" -> new class_1542(world, new class_1799(new class_1792()));
            // Only these four types can be summoned in this stub, each with fixed size, health,
            // armor and speed.
            default -> throw new CommandSyntaxException("Unknown entity type: " + type);
        };
        entity.setPos(x, y, z);
        world.addEntity(entity);
        source.sendFeedback("Summoned new " + type + " with id " + entity.method_5628());
        return entity.method_5628();
    }

    private static int data(class_2168 source, class_1297 e) {
        // Prints a one-line summary of a few fields rather than the entity's NBT, as Minecraft
        // does.
        StringBuilder text = new StringBuilder("id " + e.method_5628() + ", " + e.type);
        if (e instanceof class_1309 l) text.append(String.format(", health %.2f/%.1f", l.method_6032(), l.method_6063()));
        text.append(String.format(", pos %.2f %.2f %.2f, yaw %.1f pitch %.1f", e.method_23317(), e.method_23318(), e.method_23321(), e.getYaw(), e.getPitch()));
        if (e instanceof class_1309 l) {
            for (class_1293 effect : l.method_6026()) {
                text.append(", ").append(class_7923.field_41174.getId(effect.method_5579())).append(" ").append(effect.duration).append(" ticks level ").append(effect.amplifier + 1);
            }
            text.append(String.format(", speed %.4f", l.attributes.method_26842(class_5134.field_23719).getValue()));
        }
        if (e instanceof class_3222 p) {
            text.append(String.format(", food %d, saturation %.1f, xp level %d, %s", p.method_7344().foodLevel, p.method_7344().saturationLevel, p.field_7520, p.gameMode));
        }
        source.sendFeedback(text.toString());
        return 1;
    }
}
