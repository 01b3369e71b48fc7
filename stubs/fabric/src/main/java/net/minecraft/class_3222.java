// Stand-in for Minecraft's class_3222 (ServerPlayerEntity): keeps every payload sent to it and opens menus, closing the open one first, mirrored on the client joined to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3222 extends class_1657 {
    public final List<class_8710> received = new ArrayList<>();
    private boolean disconnected;
    private int syncId;

    public class_3222(class_3218 world, String name) {
        super(world, UUID.randomUUID(), name);
    }

    public boolean method_14239() { return disconnected; }

    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) { heard.add(sound); }

    public void method_17355(class_747 factory) {
        // Closing leaves field_7512 null in this stub, unlike Minecraft, where it falls back to
        // the player's own inventory menu.
        if (field_7512 != null) {
            method_7346();
        }
        syncId = syncId % 100 + 1;
        field_7512 = factory.createMenu(syncId, method_31548(), this);
        class_310 client = class_310.method_1551();
        if (client.joined() == this) {
            class_3929.open(field_7512.type(), client, syncId, factory.name());
            List<class_1735> copies = client.field_1724.field_7512.field_7761;
            for (int i = 0; i < copies.size(); i++) {
                copies.get(i).method_53512(field_7512.field_7761.get(i).method_7677().method_7972());
            }
        }
    }

    @Override
    public void method_7346() {
        field_7512.method_7595(this);
        super.method_7346();
    }

    public void disconnect() { disconnected = true; }
}
