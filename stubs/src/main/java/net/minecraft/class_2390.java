// Stand-in for Minecraft's DustParticleEffect
package net.minecraft;

import org.joml.Vector3f;

public class class_2390 extends class_2394 {
    public class_2390(Vector3f color, float scale) {
        // Color and scale are dropped here, while Minecraft keeps both.
        super("dust");
    }
}
