// Stand-in for Minecraft's ServerCommandSource
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
    public final MinecraftServer server;
    private final class_1297 entity;
    private final int level;

    public class_2168(MinecraftServer server, class_1297 entity, int level) {
        this.server = server;
        this.entity = entity;
        this.level = level;
    }

    public class_1297 method_9228() {
        return entity;
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }

    /**
     * Prints plain text to standard output, while Minecraft's takes a text supplier and a
     * broadcast flag.
     */
    public void sendFeedback(String text) {
        System.out.println(text);
    }
}
