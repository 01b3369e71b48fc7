// Stand-in for Minecraft's class_746 (ClientPlayerEntity): closing its menu also closes the server player's.
package net.minecraft;

import java.util.UUID;

public class class_746 extends class_1657 {
    public class_746(class_638 world, UUID uuid, String name) {
        super(world, uuid, name);
    }

    @Override
    public void method_7346() {
        class_310.method_1551().joined().method_7346();
        super.method_7346();
    }
}
