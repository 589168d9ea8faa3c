// Stand-in for Minecraft's World: the entities, their lookups, sounds and particles
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    private static final class_5455 registryManager = new class_5455();
    public final class_8109 damageSources = new class_8109(registryManager);
    public final boolean isClient;
    protected final List<class_1297> entities = new ArrayList<>();

    public class_1937(boolean isClient) {
        this.isClient = isClient;
    }

    public MinecraftServer getServer() {
        return null;
    }

    public void addEntity(class_1297 entity) {
        entities.add(entity);
    }

    public void removeEntity(class_1297 entity) {
        entity.removed = true;
        entities.remove(entity);
    }

    public List<class_1297> getEntities() {
        return entities;
    }

    public class_1297 method_8469(int id) {
        return entities.stream().filter(e -> e.method_5628() == id).findFirst().orElse(null);
    }

    public class_1657 method_18470(UUID uuid) {
        return method_18456().stream().filter(p -> p.method_5667().equals(uuid)).findFirst().orElse(null);
    }

    public List<class_1657> method_18456() {
        return method_8390(class_1657.class, null, p -> true);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) {
            if (type.isInstance(e) && (box == null || box.intersects(e.method_5829())) && predicate.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        // The sound plays on the local client whatever the excluded player, position and category,
        // whereas Minecraft uses them to choose who hears it and where.
        class_310.method_1551().method_1483().method_4873(class_1109.method_4757(sound, pitch, volume));
    }

    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
        // Only the particle's name is recorded here; position and velocity are ignored.
        class_310.method_1551().particles.add(particle.name);
    }

    public class_5455 method_30349() {
        return registryManager;
    }
}
