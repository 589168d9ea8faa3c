// Stand-in for Minecraft's ServerPlayerEntity: respawns at once when it dies
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_1934 gameMode = class_1934.SURVIVAL;

    public class_3222(class_3218 world, String name) {
        super(world, name);
    }

    @Override
    protected void die(class_1282 source) {
        super.die(source);
        // Respawns at once, whereas Minecraft waits for the client's respawn request.
        method_5682().method_3760().respawn(this);
    }

    public void method_7324(class_1297 target) {
        if (target instanceof class_1309 living) living.method_5643(method_48923().playerAttack(this), 1.0F);
    }

    public class_1542 method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) {
        // Ignores throwRandomly and retainOwnership.
        class_1542 item = new class_1542(world, stack);
        item.setPos(method_23317(), method_23318() + 1.32, method_23321());
        world.addEntity(item);
        return item;
    }

    public boolean method_7336(class_1934 gameMode) {
        if (gameMode == this.gameMode) return false;
        this.gameMode = gameMode;
        return true;
    }
}
