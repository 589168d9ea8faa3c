// Stand-in for Minecraft's LivingEntity
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    public final class_5131 attributes;
    private final float maxHealth;
    private float health;
    public float field_6212, field_6250, field_6241, field_6259, field_6283, field_6220;
    public class_1799 mainHand = new class_1799(null);

    public class_1309(String type, class_1937 world, float width, float height, float maxHealth, double armor, double speed) {
        super(type, world, width, height);
        this.maxHealth = health = maxHealth;
        attributes = new class_5131(armor, speed);
    }

    public void copyState(class_1309 other) {
        health = other.health;
        effects.clear();
        effects.putAll(other.effects);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        field_6259 = field_6241;
        field_6220 = field_6283;
        if (!world.isClient) {
            for (class_1293 effect : new ArrayList<>(effects.values())) {
                if (method_5805() && effects.get(effect.method_5579()) == effect && !effect.update(this)) {
                    effects.remove(effect.method_5579());
                    effect.method_5579().method_5562(this, attributes, effect.amplifier);
                }
            }
        }
        if (method_5805()) method_6007();
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0;
    }

    public boolean method_5643(class_1282 source, float amount) {
        // During invulnerability, every hit is rejected here, whereas Minecraft still applies the
        // part of a stronger hit that exceeds the last damage taken.
        if (world.isClient || !method_5805() || field_6008 > 10) return false;
        field_6008 = 20;
        method_6033(health - method_6036(source, method_6132(source, amount)));
        if (source.attacker != null) {
            method_6005(0.4, source.attacker.method_23317() - method_23317(), source.attacker.method_23321() - method_23321());
        }
        if (health <= 0) die(source);
        return true;
    }

    protected void die(class_1282 source) {
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        // The entity is removed at once in this stub, whereas Minecraft plays a death animation
        // for 20 ticks first.
        world.removeEntity(this);
    }

    @Override
    public void method_5768() {
        method_5643(method_48923().genericKill(), Float.MAX_VALUE);
    }

    public float method_6132(class_1282 source, float amount) {
        if (source.method_49708(class_8111.field_42349) || source.method_49708(class_8111.GENERIC_KILL)) return amount;
        float armor = (float) attributes.method_26842(class_5134.GENERIC_ARMOR).getValue();
        // Armor toughness is left out here, so the divisor is fixed at 2. With armor 2 and 6
        // damage, this is max(0.4, min(-1, 20)) = 0.4, so 6 × (1 − 0.4/25) = 5.904.
        float left = Math.max(armor * 0.2F, Math.min(armor - amount / 2.0F, 20.0F));
        return amount * (1.0F - left / 25.0F);
    }

    public float method_6036(class_1282 source, float amount) {
        class_1293 resistance = effects.get(class_1294.RESISTANCE);
        if (resistance == null) return amount;
        return Math.max(amount * (25 - (resistance.amplifier + 1) * 5) / 25.0F, 0.0F);
    }

    public float method_6032() {
        return health;
    }

    public float method_6063() {
        return maxHealth;
    }

    public void method_6033(float health) {
        this.health = Math.max(0.0F, Math.min(health, maxHealth));
    }

    public void method_6025(float amount) {
        if (health > 0) method_6033(health + amount);
    }

    public boolean method_6092(class_1293 effect) {
        class_1291 type = effect.method_5579();
        class_1293 old = effects.get(type);
        if (old != null && effect.amplifier <= old.amplifier && (effect.amplifier < old.amplifier || effect.duration <= old.duration)) return false;
        effects.put(type, effect);
        if (old != null) type.method_5562(this, attributes, effect.amplifier);
        type.method_5555(this, attributes, effect.amplifier);
        return true;
    }

    public boolean method_6016(class_1291 type) {
        class_1293 effect = effects.remove(type);
        if (effect == null) return false;
        type.method_5562(this, attributes, effect.amplifier);
        return true;
    }

    public boolean method_6012() {
        if (world.isClient || effects.isEmpty()) return false;
        for (class_1291 type : new ArrayList<>(effects.keySet())) method_6016(type);
        return true;
    }

    public Collection<class_1293> method_6026() {
        return effects.values();
    }

    public boolean method_6059(class_1291 type) {
        return effects.containsKey(type);
    }

    public class_1293 method_6112(class_1291 type) {
        return effects.get(type);
    }

    /**
     * The hand is ignored, so the off hand also gives the main hand's stack, unlike Minecraft.
     */
    public class_1799 method_5998(class_1268 hand) {
        return mainHand;
    }

    public void method_6043() {
        method_18800(method_18798().field_1352, 0.42, method_18798().field_1350);
    }

    public void method_6005(double strength, double x, double z) {
        double length = Math.sqrt(x * x + z * z);
        // Knockback resistance is not applied here, unlike Minecraft.
        if (strength <= 0 || length < 1.0E-5) return;
        class_243 v = method_18798();
        double y = method_23318() <= 0 ? Math.min(0.4, v.field_1351 / 2 + strength) : v.field_1351;
        method_18800(v.field_1352 / 2 - x / length * strength, y, v.field_1350 / 2 - z / length * strength);
    }

    public void method_6023() {
    }

    public void method_6007() {
        if (!world.isClient) method_6023();
        double speed = attributes.method_26842(class_5134.field_23719).getValue();
        double sin = Math.sin(Math.toRadians(getYaw())), cos = Math.cos(Math.toRadians(getYaw()));
        class_243 v = method_18798();
        // The ground is the plane y = 0 in this stub, with no blocks or collisions.
        double y = Math.max(0, method_23318() + v.field_1351);
        setPos(method_23317() + v.field_1352 + (field_6212 * cos - field_6250 * sin) * speed, y,
                method_23321() + v.field_1350 + (field_6250 * cos + field_6212 * sin) * speed);
        method_18800(v.field_1352 * 0.546, y > 0 ? v.field_1351 - 0.08 : 0, v.field_1350 * 0.546);
    }
}
