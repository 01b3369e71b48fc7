// Stand-in for Minecraft's class_1657 (PlayerEntity): a living entity in its world's player list, with a 41-slot inventory and an open menu.
package net.minecraft;

import java.util.UUID;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    public class_1703 field_7512;

    public class_1657(class_1937 world, UUID uuid, String name) {
        super(world, uuid, name);
        world.players.add(this);
    }

    public class_1661 method_31548() { return inventory; }

    public void method_7346() { field_7512 = null; }
}
