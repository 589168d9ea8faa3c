// Stand-in for Minecraft's MobEntity: turns to the nearest player within 16 blocks and walks
package net.minecraft;

public class class_1308 extends class_1309 {
    public class_1308(String type, class_1937 world, float width, float height, float maxHealth, double armor, double speed) {
        super(type, world, width, height, maxHealth, armor, speed);
    }

    /**
     * No goals or pathfinding run here, unlike Minecraft; the mob walks straight and stops within
     * 1 block.
     */
    @Override
    public void method_6023() {
        class_1657 target = null;
        for (class_1657 player : world.method_18456()) {
            if (method_5739(player) <= 16 && (target == null || method_5739(player) < method_5739(target))) target = player;
        }
        field_6250 = 0;
        if (target == null) return;
        float yaw = (float) Math.toDegrees(Math.atan2(target.method_23321() - method_23321(), target.method_23317() - method_23317())) - 90;
        method_36456(yaw);
        field_6241 = field_6283 = yaw;
        if (method_5739(target) > 1) field_6250 = 1;
    }
}
