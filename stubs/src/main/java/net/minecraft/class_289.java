// Stand-in for Minecraft's Tessellator: keeps what is drawn in the frame
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_289 {
    private static final class_289 instance = new class_289();
    private final class_287 buffer = new class_287();
    public final List<float[]> frame = new ArrayList<>();

    public static class_289 method_1348() {
        return instance;
    }

    public class_287 method_1349() {
        return buffer;
    }

    public void method_1350() {
        frame.addAll(buffer.vertices);
        buffer.vertices.clear();
    }
}
