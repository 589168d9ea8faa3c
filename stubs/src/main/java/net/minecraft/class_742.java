// Stand-in for Minecraft's AbstractClientPlayerEntity: a client copy of a player
package net.minecraft;

import dev.kosmx.playerAnim.api.layered.AnimationStack;

public class class_742 extends class_1657 {
    public final AnimationStack animationStack = new AnimationStack();

    public class_742(class_638 world, String name) {
        super(world, name);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        animationStack.tick();
    }
}
