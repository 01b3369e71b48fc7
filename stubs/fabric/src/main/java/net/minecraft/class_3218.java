// Stand-in for Minecraft's class_3218 (ServerWorld): a world of the server, whose players are server players.
package net.minecraft;

import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        super(false, key);
        this.server = server;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<class_3222> method_18456() { return (List<class_3222>) (List<?>) players; }

    @Override
    public MinecraftServer method_8503() { return server; }
}
