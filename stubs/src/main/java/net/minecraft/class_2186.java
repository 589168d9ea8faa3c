// Stand-in for Minecraft's EntityArgumentType: @s, a player's name, an entity id, or @e[type=<type>] (the nearest)
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Comparator;

public class class_2186 implements ArgumentType<String> {
    public static class_2186 method_9309() {
        return new class_2186();
    }

    @Override
    public String parse(String word) throws CommandSyntaxException {
        if (!word.matches("@s|@e\\[type=\\w+]|\\w+")) throw new CommandSyntaxException("Invalid entity selector: " + word);
        return word;
    }

    public static class_1297 method_9313(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        class_2168 source = context.getSource();
        class_1297 self = source.method_9228();
        // Where several entities match, the one nearest the source is taken, while Minecraft's
        // single-entity argument rejects a selector that matches more than one.
        class_1297 found = selector.equals("@s") ? self : source.server.world.getEntities().stream()
                .filter(e -> selector.startsWith("@e") ? selector.equals("@e[type=" + e.type + "]")
                        : selector.equals(String.valueOf(e.method_5628())) || e instanceof class_1657 p && p.name.equals(selector))
                .min(Comparator.comparingDouble(e -> e.method_5739(self))).orElse(null);
        if (found == null) throw new CommandSyntaxException("No entity was found");
        return found;
    }
}
