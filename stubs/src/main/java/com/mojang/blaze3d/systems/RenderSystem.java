// Stand-in for Minecraft's RenderSystem: the state calls do nothing
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.class_5944;

public class RenderSystem {
    public static void depthMask(boolean mask) {
    }

    public static void enableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    public static void disableBlend() {
    }

    /**
     * The supplier is never called here, whereas RenderSystem evaluates it to set the active
     * shader.
     */
    public static void setShader(Supplier<class_5944> shader) {
    }

    public static void lineWidth(float width) {
    }
}
