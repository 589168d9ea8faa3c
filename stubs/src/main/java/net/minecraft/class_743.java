// Stand-in for Minecraft's KeyboardInput: reads the held movement keys
package net.minecraft;

import java.util.Set;

public class class_743 extends class_744 {
    @Override
    public void method_3129(boolean slowDown, float slowDownFactor) {
        Set<String> keys = class_310.method_1551().keys;
        field_3905 = (keys.contains("forward") ? 1 : 0) - (keys.contains("back") ? 1 : 0);
        field_3907 = (keys.contains("left") ? 1 : 0) - (keys.contains("right") ? 1 : 0);
        field_3904 = keys.contains("jump");
        field_3903 = keys.contains("sneak");
    }
}
