// Stand-in for Minecraft's BufferBuilder: records each vertex after its matrix, with its colour
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_287 implements class_4588 {
    final List<float[]> vertices = new ArrayList<>();
    private final float[] vertex = new float[7];

    public void method_1328(class_293.class_5596 mode, class_293 format) {
        // Ignores mode and format and only clears the recorded vertices, whereas Minecraft uses
        // them to lay out vertex data.
        vertices.clear();
    }

    @Override
    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vector3f position = matrix.transformPosition(new Vector3f(x, y, z));
        vertex[0] = position.x;
        vertex[1] = position.y;
        vertex[2] = position.z;
        return this;
    }

    @Override
    public class_4588 method_22915(float red, float green, float blue, float alpha) {
        vertex[3] = red;
        vertex[4] = green;
        vertex[5] = blue;
        vertex[6] = alpha;
        return this;
    }

    @Override
    public void method_1344() {
        vertices.add(vertex.clone());
    }
}
