/*
 * Tracks, for each client session, which entity ids show the small and large doom visuals; the
 * sets are updated from server packets and read through the two has-methods. The class also plays
 * sounds and player animations sent by the server, and hooks DoomRenderer into client ticks and
 * world rendering. Each receiver reads its buffer immediately and defers state changes and world
 * access to the client thread through client.execute. On join the client sends an empty sync
 * request so the server can report visuals already active. On disconnect both sets are emptied so
 * ids from the old session cannot linger.
 */
package com.cytaza.client;

import com.cytaza.DoomMod;
import com.cytaza.client.render.DoomRenderer;
import com.cytaza.network.DoomNetwork;

import dev.kosmx.playerAnim.api.layered.AnimationStack;
import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1109;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_742;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public class DoomClient implements ClientModInitializer {

    // Храним ID сущностей с визуальными эффектами
    private static final Set<Integer> activeVisualSmall = new HashSet<>();
    private static final Set<Integer> activeVisualLarge = new HashSet<>();

    /**
     * The sets hold numeric entity ids rather than UUIDs, so they are only meaningful within the
     * current connection.
     */
    public static boolean hasVisualSmall(int entityId) {
        return activeVisualSmall.contains(entityId);
    }

    public static boolean hasVisualLarge(int entityId) {
        return activeVisualLarge.contains(entityId);
    }

    @Override
    public void onInitializeClient() {
        // Обработчик звука
        ClientPlayNetworking.registerGlobalReceiver(
                DoomNetwork.PLAY_SOUND_PACKET,
                (client, handler, packetBuf, responseSender) -> {
                    // The identifier is read here on the network thread, while the buffer is still
                    // readable. The lookup and playback run later on the client thread, and
                    // nothing plays if there is no local player or the id is not in the sound
                    // registry.
                    class_2960 soundLocation = packetBuf.method_10810();
                    client.execute(() -> {
                        if (client.field_1724 != null) {
                            class_3414 sound = class_7923.field_41172.method_10223(soundLocation);
                            if (sound != null) {
                                client.method_1483().method_4873(class_1109.method_4757(sound, 1.0F, 0.3F));
                            }
                        }
                    });
                });

        // Обработчик синхронизации визуала
        ClientPlayNetworking.registerGlobalReceiver(DoomMod.VISUAL_SYNC, (client, handler, buf, responseSender) -> {
            // Fields are read in the order the server writes them: entity id, active, then large.
            int entityId = buf.readInt();
            boolean active = buf.readBoolean();
            boolean large = buf.readBoolean();
            client.execute(() -> {
                // The large flag picks the set, so one packet changes only one size. Adding an id
                // already present, or removing one that is absent, leaves the set unchanged.
                Set<Integer> set = large ? activeVisualLarge : activeVisualSmall;
                if (active) set.add(entityId);
                else set.remove(entityId);
            });
        });

        // При отключении от сервера очищаем визуальные эффекты
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            activeVisualSmall.clear();
            activeVisualLarge.clear();
        });

        // При подключении к серверу запрашиваем информацию о существующих визуальных эффектах
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            // The request has an empty body because its arrival alone is the message. The server
            // replies with one active packet per player and visual size in effect.
            ClientPlayNetworking.send(DoomMod.VISUAL_SYNC_REQUEST, PacketByteBufs.create());
        });

        // Обработчик анимаций
        ClientPlayNetworking.registerGlobalReceiver(
                DoomMod.ANIMATION_SYNC,
                (client, handler, buf, responseSender) -> {
                    // The fields are the UUID, the entity id, then the animation name, matching
                    // sendAnimationToAll.
                    UUID playerUUID = buf.method_10790();
                    int playerId = buf.readInt();
                    String animationId = buf.method_19772();

                    client.execute(() -> {
                        if (client.field_1687 == null) return;
                        // The entity id is tried first, and the UUID lookup runs only when that
                        // finds nothing. Anything that is not a client player, or a name with no
                        // registered animation, is ignored.
                        var entity = client.field_1687.method_8469(playerId);
                        if (entity == null) entity = client.field_1687.method_18470(playerUUID);

                        if (entity instanceof class_742 player) {
                            class_2960 animId = new class_2960(DoomMod.MOD_ID, animationId);
                            KeyframeAnimation animation = PlayerAnimationRegistry.getAnimation(animId);
                            if (animation != null) {
                                AnimationStack animationStack = PlayerAnimationAccess.getPlayerAnimLayer(player);
                                ModifierLayer<IAnimation> tempLayer = new ModifierLayer<>();
                                // Each packet adds a new layer at priority 0, so repeated packets
                                // stack separate layers, each removed by its own timer.
                                animationStack.addAnimLayer(0, tempLayer);
                                tempLayer.setAnimation(new KeyframeAnimationPlayer(animation));

                                float duration = animation.getLength();
                                // The length is scaled by 1000, and 200 is added before the int
                                // cast truncates the result. For example, a length of 2 gives 2200
                                // ms and a length of 2.5 gives 2700 ms.
                                int removeDelay = (int) (duration * 1000) + 200;
                                // A fresh single-thread executor per animation only waits out the
                                // delay. Calling shutdown still lets the already scheduled task
                                // run. The removal itself is posted back to the client thread, so
                                // the animation stack is only changed there.
                                ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
                                executor.schedule(() -> {
                                    client.execute(() -> animationStack.removeLayer(tempLayer));
                                }, removeDelay, TimeUnit.MILLISECONDS);
                                // Поток завершится после выполнения отложенной задачи
                                executor.shutdown();
                            }
                        }
                    });
                });

        // Клиентский тик
        ClientTickEvents.END_CLIENT_TICK.register(client -> DoomRenderer.tick());

        // Рендеринг после полупрозрачных объектов
        WorldRenderEvents.AFTER_TRANSLUCENT.register(context -> {
            // renderAll receives the frame's matrix stack and partial tick after translucent
            // geometry is drawn, while DoomRenderer.tick above advances once per client tick.
            DoomRenderer.renderAll(context.matrixStack(), context.tickDelta());
        });
    }
}
