// Stand-in for Minecraft's Entity
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_1297 {
    private static int nextId;
    private int id = ++nextId;
    private UUID uuid = UUID.randomUUID();
    public final String type;
    protected final class_1937 world;
    private final float width;
    private final float height;
    private double x, y, z;
    private float yaw, pitch;
    private class_243 velocity = new class_243(0, 0, 0);
    public double field_6038, field_5971, field_5989;
    public float field_5982, field_6004;
    public int field_6012, field_6008;
    public boolean removed;

    public class_1297(String type, class_1937 world, float width, float height) {
        this.type = type;
        this.world = world;
        this.width = width;
        this.height = height;
    }

    public void copyIdentity(class_1297 other) {
        id = other.id;
        uuid = other.uuid;
    }

    public void copyPosition(class_1297 other) {
        setPos(other.x, other.y, other.z);
        yaw = other.yaw;
        pitch = other.pitch;
    }

    public int method_5628() {
        return id;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_238 method_5829() {
        return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public MinecraftServer method_5682() {
        return world.getServer();
    }

    public float method_5739(class_1297 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public void method_5768() {
        world.removeEntity(this);
    }

    /**
     * Only previous values and counters are updated here; Minecraft's entity tick also handles
     * fire, water and portals.
     */
    public void method_5773() {
        field_5982 = yaw;
        field_6004 = pitch;
        field_6038 = x;
        field_5971 = y;
        field_5989 = z;
        field_6012++;
        if (field_6008 > 0) field_6008--;
    }

    public boolean method_5805() {
        return !removed;
    }

    public float method_17681() {
        return width;
    }

    public float method_17682() {
        return height;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_8109 method_48923() {
        return world.damageSources;
    }
}
