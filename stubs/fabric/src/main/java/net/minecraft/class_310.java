// Stand-in for Minecraft's class_310 (MinecraftClient): one client, joined to one server player, with a client world mirroring that player's world.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    private class_3222 joined;

    public static class_310 method_1551() { return INSTANCE; }

    public void execute(Runnable task) { task.run(); }

    public void method_1507(class_437 screen) {
        if (field_1755 != null) {
            field_1755.removed();
        }
        field_1755 = screen;
        if (screen != null) {
            screen.init(this, 480, 270);
        }
    }

    // Host side: joining a server player, a right-click on an entity, and the end of a client tick.
    public class_3222 joined() { return joined; }

    public void join(class_3222 player) {
        joined = player;
        field_1755 = null;
        field_1687 = new class_638(player.method_37908().method_27983());
        for (class_1657 other : player.method_37908().method_18456()) {
            String name = other.method_5477().getString();
            class_1657 copy = other == player
                ? (field_1724 = new class_746(field_1687, other.method_5667(), name))
                : new class_1657(field_1687, other.method_5667(), name);
            double[] position = other.position();
            copy.setPosition(position[0], position[1], position[2]);
        }
    }

    public class_1269 useEntity(class_1297 target) {
        return UseEntityCallback.EVENT.invoker().interact(field_1724, field_1687, class_1268.MAIN_HAND, target, null);
    }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
