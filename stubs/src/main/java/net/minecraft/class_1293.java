// Stand-in for Minecraft's StatusEffectInstance
package net.minecraft;

public class class_1293 {
    private final class_1291 type;
    public int duration;
    public final int amplifier;

    /**
     * The ambient, particle and icon flags are ignored in this stub, whereas Minecraft stores
     * them.
     */
    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public class_1291 method_5579() {
        return type;
    }

    boolean update(class_1309 entity) {
        if (duration > 0) {
            if (type.method_5552(duration, amplifier)) type.method_5572(entity, amplifier);
            duration--;
        }
        return duration > 0;
    }
}
