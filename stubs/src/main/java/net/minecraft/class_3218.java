// Stand-in for Minecraft's ServerWorld
package net.minecraft;

import java.util.ArrayList;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    public void tick() {
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.removed) entity.method_5773();
        }
    }

    public int method_14199(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Ignores speed and puts every particle at one point, unlike Minecraft's random spread.
        for (int i = 0; i < count; i++) method_8406(particle, x, y, z, dx, dy, dz);
        return count;
    }
}
