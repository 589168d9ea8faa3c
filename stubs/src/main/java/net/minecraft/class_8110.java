// Stand-in for Minecraft's DamageType: vanilla's own, or read from data/<ns>/damage_type/<path>.json
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Set;

public class class_8110 {
    public final String messageId;

    public class_8110(String messageId) {
        this.messageId = messageId;
    }

    static class_8110 load(class_2960 id) {
        if (id.namespace().equals("minecraft")) {
            // Knows only three vanilla ids; any other minecraft id gives null.
            return Set.of("magic", "player_attack", "generic_kill").contains(id.path()) ? new class_8110(id.path()) : null;
        }
        InputStream in = ClassLoader.getSystemResourceAsStream("data/" + id.namespace() + "/damage_type/" + id.path() + ".json");
        if (in == null) return null;
        return new class_8110(JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().get("message_id").getAsString());
    }
}
