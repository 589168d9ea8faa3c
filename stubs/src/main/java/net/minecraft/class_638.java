// Stand-in for Minecraft's ClientWorld: the client copies of the players
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638() {
        super(true);
    }

    /**
     * Minecraft fills this world from server packets; here it copies the server's players
     * directly.
     */
    public void copyPlayers(class_3218 server, class_746 local) {
        entities.removeIf(e -> server.method_8469(e.method_5628()) == null);
        for (class_1657 player : server.method_18456()) {
            class_1657 copy = (class_1657) method_8469(player.method_5628());
            if (copy == null) {
                copy = new class_742(this, player.name);
                copy.copyIdentity(player);
                addEntity(copy);
            }
            copy.copyState(player);
            if (copy != local) copy.copyPosition(player);
        }
    }
}
