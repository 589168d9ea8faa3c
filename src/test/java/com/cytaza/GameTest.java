/*
 * Base class for the mod's tests. Each test boots a new server through Main.boot and runs commands
 * through Main.command, which passes back each command's result. Tests advance server and client
 * together one tick at a time. What the client drew is read back from the frame of class_289.
 */
package com.cytaza;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_1297;
import net.minecraft.class_289;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;

abstract class GameTest {
    /**
     * The client comes from method_1551 once per test object, while boot assigns a new server
     * before each test.
     */
    final class_310 client = class_310.method_1551();
    MinecraftServer server;

    @BeforeEach
    void boot() throws Exception {
        server = Main.boot();
        client.report();
    }

    int run(String command) throws CommandSyntaxException {
        return Main.command(command);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // The server ticks before the client in each step, so the client sees that step's
            // server changes.
            server.tick();
            client.tick();
        }
    }

    class_3222 player() {
        // Takes the first player in the list.
        return server.method_3760().method_14571().get(0);
    }

    @SuppressWarnings("unchecked")
    <T extends class_1297> T summon(String type, double x, double y) throws CommandSyntaxException {
        // The summon command's result is used as the entity id. The cast to T is unchecked, so a
        // wrong expected type fails with ClassCastException at the caller's assignment.
        return (T) server.world.method_8469(run("summon " + type + " " + x + " " + y + " 0"));
    }

    int lines() {
        // Each line takes two vertices, so the line count is half the frame size.
        return class_289.method_1348().frame.size() / 2;
    }

    double reach() {
        // Reach is the largest distance of any vertex from the origin using only indices 0 and 2.
        // An empty frame gives 0.
        return class_289.method_1348().frame.stream().mapToDouble(vertex -> Math.hypot(vertex[0], vertex[2])).max().orElse(0);
    }
}
