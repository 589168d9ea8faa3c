// Stand-in for Minecraft's integrated server: one world, its players and commands, tasks run on its tick
package net.minecraft.server;

import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

public class MinecraftServer {
    public final class_3218 world = new class_3218(this);
    private final class_3324 playerManager = new class_3324();
    public final class_2170 commandManager = new class_2170();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public boolean running = true;

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_3222 player(UUID uuid) {
        return playerManager.method_14571().stream().filter(p -> p.method_5667().equals(uuid)).findFirst().orElse(null);
    }

    /**
     * Always queued until the next tick() here, while Minecraft's server runs a task at once when
     * called on its own thread.
     */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        world.tick();
    }
}
