// Stand-in for Minecraft's StatusEffects: the one vanilla effect the stand-in has
package net.minecraft;

public class class_1294 {
    public static final class_1291 RESISTANCE = new class_1291(class_4081.field_18271, 0x99453A);
}
