// Stand-in for playerAnimator's KeyframeAnimation
package dev.kosmx.playerAnim.core.data;

public class KeyframeAnimation {
    public final String name;
    private final int endTick;
    private final int stopTick;

    /**
     * Holds only a name and two ticks with no keyframes, whereas playerAnimator's
     * KeyframeAnimation stores keyframes for each body part.
     */
    public KeyframeAnimation(String name, int endTick, int stopTick) {
        this.name = name;
        this.endTick = endTick;
        this.stopTick = stopTick;
    }

    public int getLength() {
        return stopTick > 0 ? stopTick : endTick;
    }
}
