// Stand-in for Minecraft's PlayerEntity
package net.minecraft;

public class class_1657 extends class_1309 {
    public final String name;
    private final class_1702 hungerManager = new class_1702();
    public int field_7520;
    public int selectedSlot;

    public class_1657(class_1937 world, String name) {
        super("player", world, 0.6F, 1.8F, 20, 0, 0.1);
        this.name = name;
        // Starts holding a plain item here; Minecraft's players start empty-handed.
        mainHand = new class_1799(new class_1792());
    }

    public class_1702 method_7344() {
        return hungerManager;
    }
}
