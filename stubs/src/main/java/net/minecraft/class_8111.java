// Stand-in for Minecraft's DamageTypes
package net.minecraft;

public class class_8111 {
    public static final class_5321<class_8110> field_42349 = of("magic");
    public static final class_5321<class_8110> PLAYER_ATTACK = of("player_attack");
    public static final class_5321<class_8110> GENERIC_KILL = of("generic_kill");

    private static class_5321<class_8110> of(String path) {
        return class_5321.method_29179(class_7924.field_42534, new class_2960("minecraft", path));
    }
}
