// Stand-in for Minecraft's class_1937 (World): a dimension key and the players in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    public final boolean field_9236;
    private final class_5321<class_1937> key;
    final List<class_1657> players = new ArrayList<>();

    protected class_1937(boolean isClient, class_5321<class_1937> key) {
        this.field_9236 = isClient;
        this.key = key;
    }

    public class_5321<class_1937> method_27983() { return key; }

    public List<? extends class_1657> method_18456() { return players; }

    public class_1657 method_18470(UUID uuid) {
        for (class_1657 player : players) {
            if (player.method_5667().equals(uuid)) {
                return player;
            }
        }
        return null;
    }

    public MinecraftServer method_8503() { return null; }
}
