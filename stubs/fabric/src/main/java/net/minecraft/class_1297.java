// Stand-in for Minecraft's class_1297 (Entity): a uuid, a name, a world and a position; the sounds it plays are kept as heard by it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_1297 {
    private final class_1937 world;
    private final UUID uuid;
    private final String name;
    private double x, y, z;
    private boolean sneaking, removed;
    public final List<class_3414> heard = new ArrayList<>();

    public class_1297(class_1937 world, UUID uuid, String name) {
        this.world = world;
        this.uuid = uuid;
        this.name = name;
    }

    public UUID method_5667() { return uuid; }

    public class_2561 method_5477() { return class_2561.method_43470(name); }

    public float method_5739(class_1297 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public boolean method_5715() { return sneaking; }

    public void method_5783(class_3414 sound, float volume, float pitch) { heard.add(sound); }

    public boolean method_5805() { return !removed; }

    public boolean method_31481() { return removed; }

    public class_1937 method_37908() { return world; }

    public MinecraftServer method_5682() { return world.method_8503(); }

    // Host side: what the game sets from movement, input and despawning.
    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double[] position() { return new double[] {x, y, z}; }

    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }

    public void discard() { removed = true; }
}
