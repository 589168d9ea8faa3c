// Stand-in for Minecraft's SoundManager: records each sound played, and warns where no sounds.json names it
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class class_1144 {
    private final Map<String, JsonObject> soundsByNamespace = new HashMap<>();

    public void method_4873(class_1113 sound) {
        class_2960 id = sound.sound().id;
        class_310.method_1551().sounds.add(id.toString());
        JsonObject sounds = soundsByNamespace.computeIfAbsent(id.namespace(), namespace -> {
            InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + namespace + "/sounds.json");
            return in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
        });
        // Only the sounds.json found on the classpath is consulted, loaded once per namespace,
        // while Minecraft checks the sounds loaded from its resource packs.
        if (!sounds.has(id.path())) System.out.println("Unable to play unknown soundEvent: " + id);
    }
}
