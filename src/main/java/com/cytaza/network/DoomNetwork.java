package com.cytaza.network;

import com.cytaza.DoomMod;

import net.minecraft.class_2960;

public class DoomNetwork {
    /**
     * Channel id for the server-to-client packet that names a sound for the client to play.
     */
    public static final class_2960 PLAY_SOUND_PACKET = new class_2960(DoomMod.MOD_ID, "play_sound");

    public static void register() {
        // Server-to-client channels need no registration in Fabric API for 1.20.1
    }
}
