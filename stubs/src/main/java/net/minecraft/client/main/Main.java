// Stand-in for Minecraft's client main: boots the game stand-in with the mod, then runs each line typed as the player's command
package net.minecraft.client.main;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.impl.Agent;
import net.minecraft.class_1294;
import net.minecraft.class_2168;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public class Main {
    private static boolean initialized;
    private static MinecraftServer server;

    public static MinecraftServer boot() throws ReflectiveOperationException {
        if (!initialized) {
            initialized = true;
            // Only resistance is registered here, before any mod initializer runs, while Minecraft
            // registers every vanilla effect at bootstrap.
            class_2378.method_10230(class_7923.field_41174, new class_2960("minecraft", "resistance"), class_1294.RESISTANCE);
            for (String entrypoint : Agent.entrypoints("main")) {
                ((ModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitialize();
            }
            for (String entrypoint : Agent.entrypoints("client")) {
                ((ClientModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitializeClient();
            }
        }
        class_310 client = class_310.method_1551();
        // A second boot drops the old connection and starts a fresh server and player, but mods
        // initialize only once.
        if (client.field_1724 != null) client.disconnect();
        server = new MinecraftServer();
        server.method_3760().add(new class_3222(server.world, "Player"));
        client.join(server);
        return server;
    }

    public static int command(String line) throws CommandSyntaxException {
        class_3222 player = server.method_3760().method_14571().get(0);
        return server.commandManager.dispatcher.execute(line.replaceFirst("^/", ""), new class_2168(server, player, 4));
    }

    public static void main(String[] args) throws Exception {
        boot();
        System.out.println("Type a command, e.g. /summon zombie 2 0 0, /doom @e[type=zombie], /tick 40, /stop");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; server.running && (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            try {
                System.out.println("-> " + command(line));
            } catch (CommandSyntaxException e) {
                System.out.println("Error: " + e.getMessage());
            }
        }
        System.exit(0);
    }
}
