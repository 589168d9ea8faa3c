// Stand-in for Minecraft's Mouse: moves turn the player, scroll moves the hotbar slot, buttons attack and use
package net.minecraft;

public class class_312 {
    private double x, y;

    public void method_1600(long window, double x, double y) {
        class_746 player = class_310.method_1551().field_1724;
        if (player != null) {
            // Turns by the raw cursor delta times 0.15, ignoring Minecraft's sensitivity setting
            // and cursor lock.
            player.method_36456(player.getYaw() + (float) (x - this.x) * 0.15F);
            player.method_36457(player.getPitch() + (float) (y - this.y) * 0.15F);
        }
        this.x = x;
        this.y = y;
    }

    public void method_1598(long window, double horizontal, double vertical) {
        class_746 player = class_310.method_1551().field_1724;
        if (player != null) player.selectedSlot = Math.floorMod(player.selectedSlot - (int) Math.signum(vertical), 9);
    }

    public void method_1601(long window, int button, int action, int mods) {
        if (action != 1) return;
        if (button == 0) class_310.method_1551().method_1536();
        if (button == 1) class_310.method_1551().method_1583();
    }
}
