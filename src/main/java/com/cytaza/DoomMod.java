/*
 * Registers the mod's status effects, sounds, network handling, player lifecycle listeners and
 * commands, and provides helpers that broadcast animation and visual-state packets to connected
 * players. A visual-state packet is an entity id int followed by two booleans, active then large.
 * Small and large visuals are tracked separately, so each change is sent as one packet per size. A
 * joining client asks for the current state on the request channel, and the server answers with
 * one active packet per player and size that is in effect. Death and respawn send inactive packets
 * for both sizes.
 */
package com.cytaza;

import com.cytaza.command.DevourCommand;
import com.cytaza.command.DoomAganCommand;
import com.cytaza.command.DoomCommand;
import com.cytaza.command.RemoveDoomCommand;
import com.cytaza.effect.DoomEffect;
import com.cytaza.effect.DoomVisualEffect;
import com.cytaza.effect.DoomVisualLargeEffect;
import com.cytaza.effect.InfernalBladeEffect;
import com.cytaza.effect.InfernalBladeStunEffect;
import com.cytaza.effect.LvlPainEffect;
import com.cytaza.effect.ScorchedEarthEffect;
import com.cytaza.network.DoomNetwork;

import io.netty.buffer.Unpooled;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class DoomMod implements ModInitializer {

    /**
     * MOD_ID is the namespace for every identifier built here: the three channel names and the
     * effect and sound registry keys. The client also uses it to resolve animation names.
     */
    public static final String MOD_ID = "doom";
    public static final Set<UUID> forceRemove = new HashSet<>();

    /**
     * The client registers receivers for the animation and visual-sync channels and sends on the
     * request channel, so any rename must be made on both sides.
     */
    public static final class_2960 ANIMATION_SYNC = new class_2960(MOD_ID, "animation_sync");
    public static final class_2960 VISUAL_SYNC = new class_2960(MOD_ID, "visual_sync");
    public static final class_2960 VISUAL_SYNC_REQUEST = new class_2960(MOD_ID, "visual_sync_request");

    /**
     * Each effect instance is created once at class load and registered in onInitialize. Other
     * code checks against these same instances; for example, the sync-request handler tests
     * players for the two visual effects.
     */
    public static final class_1291 DOOM_EFFECT = new DoomEffect();
    public static final class_1291 DOOM_VISUAL_EFFECT = new DoomVisualEffect();
    public static final class_1291 DOOM_VISUAL_LARGE_EFFECT = new DoomVisualLargeEffect();
    public static final class_1291 INFERNAL_BLADE_STUN_EFFECT = new InfernalBladeStunEffect();

    public static final class_1291 SCORCHED_EARTH_EFFECT = new ScorchedEarthEffect();
    public static final class_1291 INFERNAL_BLADE_EFFECT = new InfernalBladeEffect();
    public static final class_1291 LVL_PAIN_EFFECT = new LvlPainEffect();

    /**
     * Each sound event is built from the same id it is registered under below, so every id appears
     * twice and both copies must change together.
     */
    public static final class_3414 DOOM_APPLY_SOUND = class_3414.method_47908(new class_2960(MOD_ID, "doom_apply"));
    public static final class_3414 DOOM_SILENCE_SOUND = class_3414.method_47908(new class_2960(MOD_ID, "doom_silence"));
    public static final class_3414 DEVOUR_SOUND = class_3414.method_47908(new class_2960(MOD_ID, "devour"));

    @Override
    public void onInitialize() {
        // Регистрация эффектов
        class_2378.method_10230(class_7923.field_41174, new class_2960(MOD_ID, "doom"), DOOM_EFFECT);
        class_2378.method_10230(class_7923.field_41174, new class_2960(MOD_ID, "doom_visual"), DOOM_VISUAL_EFFECT);
        class_2378.method_10230(class_7923.field_41174, new class_2960(MOD_ID, "doom_visual_large"), DOOM_VISUAL_LARGE_EFFECT);
        class_2378.method_10230(class_7923.field_41174, new class_2960(MOD_ID, "infernal_blade_stun"), INFERNAL_BLADE_STUN_EFFECT);
        class_2378.method_10230(class_7923.field_41174, new class_2960(MOD_ID, "scorched_earth"), SCORCHED_EARTH_EFFECT);
        class_2378.method_10230(class_7923.field_41174, new class_2960(MOD_ID, "infernal_blade"), INFERNAL_BLADE_EFFECT);
        class_2378.method_10230(class_7923.field_41174, new class_2960(MOD_ID, "lvl_pain"), LVL_PAIN_EFFECT);

        // Регистрация звуков
        class_2378.method_10230(class_7923.field_41172, new class_2960(MOD_ID, "doom_apply"), DOOM_APPLY_SOUND);
        class_2378.method_10230(class_7923.field_41172, new class_2960(MOD_ID, "doom_silence"), DOOM_SILENCE_SOUND);
        class_2378.method_10230(class_7923.field_41172, new class_2960(MOD_ID, "devour"), DEVOUR_SOUND);

        // Регистрация сетевых пакетов
        DoomNetwork.register();

        // Обработчик запроса синхронизации визуала (от нового игрока)
        ServerPlayNetworking.registerGlobalReceiver(VISUAL_SYNC_REQUEST, (server, player, handler, buf, responseSender) -> {
            // The receiver runs off the main server thread, so the scan of the player list and the
            // effect checks are handed to server.execute.
            server.execute(() -> {
                // Отправляем игроку информацию о текущих визуалах на сервере
                for (class_3222 sp : server.method_3760().method_14571()) {
                    // Only online players are scanned, and only active states are sent. A player
                    // with both visual effects yields two packets, one per size. Inactive states
                    // need no packet because the client empties its sets on disconnect.
                    if (sp.method_6059(DOOM_VISUAL_EFFECT)) syncVisualToPlayer(player, sp, true, false);
                    if (sp.method_6059(DOOM_VISUAL_LARGE_EFFECT)) syncVisualToPlayer(player, sp, true, true);
                }
            });
        });

        // Обработчик после смерти игрока
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            // Only player deaths are handled. Both sizes are cleared on every client, because a
            // single packet only touches one of the client's two sets.
            if (entity instanceof class_3222 sp) {
                syncVisualToAll(sp, false, false);
                syncVisualToAll(sp, false, true);
            }
        });

        // Обработчик после респавна игрока – сброс визуальных эффектов
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            // The clear packets carry oldPlayer's entity id, so clients drop the entries held
            // under the pre-respawn entity. For each online player, one packet with large=false
            // and one with large=true are built, matching what two syncVisualToAll calls on
            // oldPlayer would send.
            for (class_3222 player : newPlayer.method_5682().method_3760().method_14571()) {
                class_2540 buf = new class_2540(Unpooled.buffer());
                buf.writeInt(oldPlayer.method_5628());
                buf.writeBoolean(false);
                buf.writeBoolean(false);
                ServerPlayNetworking.send(player, VISUAL_SYNC, buf);

                class_2540 largeBuf = new class_2540(Unpooled.buffer());
                largeBuf.writeInt(oldPlayer.method_5628());
                largeBuf.writeBoolean(false);
                largeBuf.writeBoolean(true);
                ServerPlayNetworking.send(player, VISUAL_SYNC, largeBuf);
            }
        });

        // Регистрация команд
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // All four commands are added to the dispatcher this callback receives, each time the
            // callback fires.
            DoomCommand.register(dispatcher);
            DoomAganCommand.register(dispatcher);
            DevourCommand.register(dispatcher);
            RemoveDoomCommand.register(dispatcher);
        });

        System.out.println("Doom Mod loaded!");
    }

    /**
     * The packet layout is the UUID, then the entity id, then the animation name as a string. The
     * client reads them in that order, looks the entity up by id with the UUID as a fallback, and
     * resolves the name under the doom namespace. Pass the bare name: "foo" is looked up as
     * doom:foo.
     */
    public static void sendAnimationToAll(class_3222 target, String animationName) {
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.method_10797(target.method_5667());
        buf.writeInt(target.method_5628());
        buf.method_10814(animationName);

        for (class_3222 player : target.method_5682().method_3760().method_14571()) {
            ServerPlayNetworking.send(player, ANIMATION_SYNC, buf);
        }
    }

    /**
     * Sends one visual-state change about target to every player on target's server, target
     * included. For example, active=true with large=false adds target's id to each client's small
     * set.
     */
    public static void syncVisualToAll(class_3222 target, boolean active, boolean large) {
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.writeInt(target.method_5628());
        buf.writeBoolean(active);
        buf.writeBoolean(large);

        for (class_3222 player : target.method_5682().method_3760().method_14571()) {
            ServerPlayNetworking.send(player, VISUAL_SYNC, buf);
        }
    }

    /**
     * Builds the same packet as syncVisualToAll but sends it to one receiver only. The
     * sync-request handler uses it to report target's current state to a newly joined player.
     */
    public static void syncVisualToPlayer(class_3222 receiver, class_3222 target, boolean active, boolean large) {
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.writeInt(target.method_5628());
        buf.writeBoolean(active);
        buf.writeBoolean(large);
        ServerPlayNetworking.send(receiver, VISUAL_SYNC, buf);
    }
}
