// Stand-in for Brigadier's CommandDispatcher: walks the nodes word by word
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) {
        // A command registered again replaces the earlier node of that name in this stub, whereas
        // Brigadier merges the new children into the existing node.
        root.children.removeIf(c -> c.name.equals(command.name));
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        ArgumentBuilder<S, ?> node = root;
        Map<String, Object> arguments = new HashMap<>();
        // Input is split on whitespace here, so each argument takes exactly one word; Brigadier
        // argument types read from a StringReader instead.
        for (String word : input.trim().split("\\s+")) {
            ArgumentBuilder<S, ?> next = null;
            String error = node == root ? "Unknown command: " + word : "Incorrect argument: " + word;
            for (ArgumentBuilder<S, ?> child : node.children) {
                if (!child.requirement.test(source) || next != null) continue;
                if (child.type == null) {
                    if (child.name.equals(word)) next = child;
                } else {
                    try {
                        arguments.put(child.name, child.type.parse(word));
                        next = child;
                    } catch (CommandSyntaxException | RuntimeException e) {
                        error = "Invalid " + child.name + ": " + word;
                    }
                }
            }
            if (next == null) throw new CommandSyntaxException(error);
            node = next;
        }
        if (node.command == null) throw new CommandSyntaxException("Incomplete command: " + input.trim());
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
