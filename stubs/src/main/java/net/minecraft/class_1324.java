// Stand-in for Minecraft's EntityAttributeInstance
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_1324 {
    private final double base;
    private final Map<UUID, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(double base) {
        this.base = base;
    }

    public void method_26835(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.id, modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }

    public void method_6200(UUID id) {
        modifiers.remove(id);
    }

    public double getValue() {
        double value = base;
        for (class_1322 m : modifiers.values()) if (m.operation == class_1322.class_1323.ADDITION) value += m.value;
        double total = value;
        for (class_1322 m : modifiers.values()) if (m.operation == class_1322.class_1323.MULTIPLY_BASE) total += value * m.value;
        for (class_1322 m : modifiers.values()) if (m.operation == class_1322.class_1323.field_6331) total *= 1 + m.value;
        // The result is not clamped to the attribute's range, whereas Minecraft clamps it.
        return total;
    }
}
