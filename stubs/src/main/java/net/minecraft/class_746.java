// Stand-in for Minecraft's ClientPlayerEntity: the local player, moved by its input
package net.minecraft;

public class class_746 extends class_742 {
    public class_744 field_3913 = new class_743();

    public class_746(class_638 world, String name) {
        super(world, name);
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }

    @Override
    public void method_6007() {
        field_3913.method_3129(false, 0);
        field_6250 = field_3913.field_3905;
        field_6212 = field_3913.field_3907;
        // Jumps only at height zero or below, not on any ground.
        if (field_3913.field_3904 && method_23318() <= 0) method_6043();
        super.method_6007();
    }

    public boolean method_22120() {
        return field_3913.field_3905 != 0 || field_3913.field_3907 != 0;
    }
}
