// Stand-in for playerAnimator's PlayerAnimationRegistry: reads assets/<namespace>/player_animation/<path>.json
package dev.kosmx.playerAnim.minecraftApi;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

import java.io.InputStream;
import java.io.InputStreamReader;

import net.minecraft.class_2960;

public class PlayerAnimationRegistry {
    public static KeyframeAnimation getAnimation(class_2960 id) {
        // Reads the JSON again on each call, whereas playerAnimator returns animations it loaded
        // beforehand from resources.
        InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + id.namespace() + "/player_animation/" + id.path() + ".json");
        if (in == null) return null;
        JsonObject emote = JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonObject("emote");
        int stopTick = emote.has("stopTick") ? emote.get("stopTick").getAsInt() : 0;
        return new KeyframeAnimation(id.toString(), emote.get("endTick").getAsInt(), stopTick);
    }
}
