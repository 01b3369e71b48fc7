package net.velvalix.invpeeker;

import java.util.List;

import net.fabricmc.loader.FabricHost;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.server.MinecraftServer;

/** The mod loaded once through the stand-in Fabric loader, and a fresh server for each test. */
final class Game {
    static {
        FabricHost.load();
    }

    static final class_1792 HELMET = new class_1792("iron_helmet", 1);
    static final class_1792 BREAD = new class_1792("bread", 64);
    final MinecraftServer server = new MinecraftServer();
    final class_3218 overworld = server.world("overworld");
    final class_310 client = class_310.method_1551();

    static class_1799 stack(class_1792 item, int count) { return new class_1799(item, count); }

    class_3222 player(String name, double x) {
        class_3222 player = new class_3222(overworld, name);
        player.setPosition(x, 64, 0);
        return player;
    }

    /** Joins the client to the viewer, sneaking, and returns what it sees of the target. */
    class_1657 join(class_3222 viewer, class_1657 target) {
        client.join(viewer);
        client.field_1724.setSneaking(true);
        return target == null ? null : client.field_1687.method_18470(target.method_5667());
    }

    List<String> texts() {
        class_332 context = new class_332();
        client.field_1755.frame(context, 0, 0, 0);
        return context.draws.stream().filter(draw -> draw.kind().equals("text")).map(draw -> (String) draw.what()).toList();
    }
}
