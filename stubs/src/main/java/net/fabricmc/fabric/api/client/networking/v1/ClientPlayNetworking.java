// Stand-in for Fabric API's ClientPlayNetworking: packets go to the integrated server for the local player, as bytes copied
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public class ClientPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> receivers = new HashMap<>();

    public interface PlayChannelHandler {
        void receive(class_310 client, Object handler, class_2540 buf, Object responseSender);
    }

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return receivers.putIfAbsent(channel, handler) == null;
    }

    public static void send(class_2960 channel, class_2540 buf) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 != null) {
            ServerPlayNetworking.receive(client.server, client.server.player(client.field_1724.method_5667()), channel, buf.copy());
        }
    }

    public static void receive(class_310 client, class_2960 channel, class_2540 buf) {
        PlayChannelHandler handler = receivers.get(channel);
        // The handler gets null for the network handler and response sender in this stub, where
        // Fabric API passes real objects.
        if (handler != null) handler.receive(client, null, buf, null);
    }
}
