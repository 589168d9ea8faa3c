// Stand-in for Fabric API's ServerPlayNetworking: packets go to the local client of that player, as bytes copied
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class ServerPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> receivers = new HashMap<>();

    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, Object handler, class_2540 buf, Object responseSender);
    }

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return receivers.putIfAbsent(channel, handler) == null;
    }

    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        class_310 client = class_310.method_1551();
        // Nothing is delivered unless the player is the local client's own player, whereas Fabric
        // API sends to any connected player.
        if (client.field_1724 != null && client.field_1724.method_5667().equals(player.method_5667())) {
            ClientPlayNetworking.receive(client, channel, buf.copy());
        }
    }

    public static void receive(MinecraftServer server, class_3222 player, class_2960 channel, class_2540 buf) {
        PlayChannelHandler handler = receivers.get(channel);
        // The network handler and response sender are passed as null here.
        if (handler != null) handler.receive(server, player, null, buf, null);
    }
}
