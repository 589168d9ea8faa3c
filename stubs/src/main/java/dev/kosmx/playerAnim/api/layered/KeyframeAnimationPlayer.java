// Stand-in for playerAnimator's KeyframeAnimationPlayer: plays for the animation's length in ticks
package dev.kosmx.playerAnim.api.layered;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

import net.minecraft.class_310;

public class KeyframeAnimationPlayer implements IAnimation {
    private final KeyframeAnimation animation;
    private int tick;

    public KeyframeAnimationPlayer(KeyframeAnimation animation) {
        this.animation = animation;
        // Unlike playerAnimator, constructing a player here also records the animation's name on
        // the local client.
        class_310.method_1551().animations.add(animation.name);
    }

    @Override
    public boolean isActive() {
        return tick < animation.getLength();
    }

    @Override
    public void tick() {
        if (isActive()) tick++;
    }
}
