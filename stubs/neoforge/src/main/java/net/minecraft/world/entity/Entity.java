// Stand-in for Minecraft's Entity: a uuid, a name and a position; the sounds it plays are kept as heard by it.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;

public class Entity {
    private final UUID uuid = UUID.randomUUID();
    private final String name;
    private double x, y, z;
    public final List<SoundEvent> heard = new ArrayList<>();

    public Entity(String name) {
        this.name = name;
    }

    public UUID getUUID() { return uuid; }

    public Component getName() { return Component.literal(name); }

    public float distanceTo(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public void playSound(SoundEvent sound, float volume, float pitch) { heard.add(sound); }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
