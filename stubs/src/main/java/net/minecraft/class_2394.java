// Stand-in for Minecraft's ParticleEffect
package net.minecraft;

public class class_2394 {
    public final String name;

    public class_2394(String name) {
        this.name = name;
    }
}
