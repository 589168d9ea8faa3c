// Stand-in for Minecraft's MinecraftClient: the local player's client, its input, tick and frame
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static final class_310 instance = new class_310();
    public class_746 field_1724;
    public class_638 field_1687;
    public final class_757 field_1773 = new class_757();
    private final class_1144 soundManager = new class_1144();
    public final class_312 mouse = new class_312();
    public MinecraftServer server;
    public class_1297 crosshairTarget;
    public class_1271<class_1799> lastUse;
    public final Set<String> keys = new HashSet<>();
    public final List<String> particles = new ArrayList<>(), sounds = new ArrayList<>(), animations = new ArrayList<>();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public static class_310 method_1551() {
        return instance;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void join(MinecraftServer server) {
        this.server = server;
        class_3222 player = server.method_3760().method_14571().get(0);
        field_1687 = new class_638();
        field_1724 = new class_746(field_1687, player.name);
        field_1724.copyIdentity(player);
        field_1724.copyPosition(player);
        field_1687.addEntity(field_1724);
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(null, null, this);
    }

    public void disconnect() {
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(null, this);
        field_1724 = null;
        field_1687 = null;
    }

    private class_3222 serverPlayer() {
        return server.player(field_1724.method_5667());
    }

    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        if (field_1724 == null) return;
        field_1687.copyPlayers(server.world, field_1724);
        method_1508();
        for (class_1657 player : field_1687.method_18456()) player.method_5773();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        render();
        // Copies client position and rotation onto the server player, standing in for Minecraft's
        // movement packets.
        class_3222 player = serverPlayer();
        player.copyPosition(field_1724);
        player.field_6241 = field_1724.field_6241;
        player.field_6283 = field_1724.field_6283;
    }

    public void render() {
        // Fires only AFTER_TRANSLUCENT with a new matrix stack and tick delta 1, drawing no world
        // itself.
        class_289.method_1348().frame.clear();
        WorldRenderEvents.AFTER_TRANSLUCENT.invoker().afterTranslucent(new WorldRenderContext(new class_4587(), 1.0F));
    }

    public String report() {
        double reach = 0;
        for (float[] vertex : class_289.method_1348().frame) reach = Math.max(reach, Math.hypot(vertex[0], vertex[2]));
        String text = String.format("lines %d, reach %.3f, particles %s, sounds %s, animations %s",
                class_289.method_1348().frame.size() / 2, reach, count(particles), count(sounds), animations);
        particles.clear();
        sounds.clear();
        animations.clear();
        return text;
    }

    private static Map<String, Integer> count(List<String> names) {
        Map<String, Integer> counts = new TreeMap<>();
        names.forEach(name -> counts.merge(name, 1, Integer::sum));
        return counts;
    }

    public void method_1508() {
        // Reads named keys, each consumed once, from the keys set, not key bindings.
        if (keys.remove("drop")) serverPlayer().method_7329(serverPlayer().mainHand, false, true);
        if (keys.remove("attack")) method_1536();
        if (keys.remove("use")) method_1583();
        for (int slot = 1; slot <= 9; slot++) {
            if (keys.remove(String.valueOf(slot))) field_1724.selectedSlot = slot - 1;
        }
    }

    public boolean method_1536() {
        // Skips Minecraft's attack cooldown and interaction manager, calling the server player's
        // attack directly.
        if (crosshairTarget == null) return false;
        serverPlayer().method_7324(crosshairTarget);
        return true;
    }

    public void method_1583() {
        class_3222 player = serverPlayer();
        // Uses the held item directly on the server player, bypassing Minecraft's interaction
        // manager.
        lastUse = player.method_5998(class_1268.MAIN_HAND).item.method_7836(player.method_37908(), player, class_1268.MAIN_HAND);
    }

    public void method_1511() {
        if (crosshairTarget instanceof class_1542 item) serverPlayer().mainHand = item.stack;
    }
}
