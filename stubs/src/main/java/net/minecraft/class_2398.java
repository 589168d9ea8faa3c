// Stand-in for Minecraft's ParticleTypes
package net.minecraft;

public class class_2398 {
    public static final class_2394 field_11236 = new class_2394("explosion");
    public static final class_2394 field_11239 = new class_2394("lava");
    public static final class_2394 field_11240 = new class_2394("flame");
    public static final class_2394 field_11251 = new class_2394("smoke");
    public static final class_2394 field_22246 = new class_2394("soul");
    public static final class_2394 field_23114 = new class_2394("soul_fire_flame");
    public static final class_2394 field_29644 = new class_2394("electric_spark");
}
