// Stand-in for Minecraft's SoundManager: records each sound played, and warns where no sounds.json names it
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;

public class class_1144 {
    public void method_4873(class_1113 sound) {
        class_2960 id = sound.sound().id;
        class_310.method_1551().sounds.add(id.toString());
        InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + id.namespace() + "/sounds.json");
        if (in == null || !JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().has(id.path())) {
            System.out.println("Unable to play unknown soundEvent: " + id);
        }
    }
}
