// The stand-in host's example: loads the mods, builds a server and a client, and plays one short session as a user would.
package net.fabricmc.loader;

import net.minecraft.class_1657;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.server.MinecraftServer;

public final class Example {
    public static void main(String[] args) {
        FabricHost.load();
        MinecraftServer server = new MinecraftServer();
        class_3218 overworld = server.world("overworld");
        class_3222 alex = player(overworld, "Alex", 0, new class_1799(new class_1792("bread", 64), 12), new class_1799(new class_1792("iron_helmet", 1), 1));
        class_3222 steve = player(overworld, "Steve", 3, new class_1799(new class_1792("diamond_sword", 1), 1), new class_1799(new class_1792("torch", 64), 30));
        player(overworld, "Jeb", 12, new class_1799(new class_1792("cobblestone", 64), 64));
        player(server.world("the_nether"), "Nether Nelly", 1, new class_1799(new class_1792("gold_ingot", 64), 9));

        class_310 client = class_310.method_1551();
        client.join(alex);
        client.field_1724.setSneaking(true);
        class_1657 steveSeen = client.field_1687.method_18470(steve.method_5667());
        System.out.println("Alex shift+right-clicks Steve, 3 blocks away: " + client.useEntity(steveSeen));
        show(client);

        System.out.println("Alex shift-clicks the iron helmet in his main inventory");
        ((class_465<?>) client.field_1755).click(9, 0, class_1713.QUICK_MOVE);
        show(client);

        System.out.println("Alex closes the screen");
        client.field_1755.method_25419();
        System.out.println("Alex presses U");
        class_304.press(85);
        client.tick();
        show(client);
        client.field_1755.method_25419();

        System.out.println("Alex (client) heard " + client.field_1724.heard);
        System.out.println("Alex (server) heard " + alex.heard);
        System.out.println("Steve heard " + steve.heard);
        System.out.println("Alex was sent " + alex.received);
    }

    private static class_3222 player(class_3218 world, String name, double x, class_1799... stacks) {
        class_3222 player = new class_3222(world, name);
        player.setPosition(x, 64, 0);
        for (int i = 0; i < stacks.length; i++) {
            player.method_31548().method_5447(i * 9, stacks[i]);
        }
        return player;
    }

    private static void show(class_310 client) {
        if (client.field_1755 == null) {
            System.out.println("  (no screen)");
            return;
        }
        class_332 context = new class_332();
        client.field_1755.frame(context, 0, 0, 0);
        System.out.println("  Screen \"" + client.field_1755.title().getString() + "\":");
        for (class_332.Draw draw : context.draws) {
            Object what = draw.what() instanceof class_1657 player ? "model of " + player.method_5477().getString() : draw.what();
            System.out.println("    " + draw.kind() + " " + (what == null ? "" : what) + " at " + draw.x() + "," + draw.y());
        }
    }
}
