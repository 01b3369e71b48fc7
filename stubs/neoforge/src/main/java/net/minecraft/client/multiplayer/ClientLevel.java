// Stand-in for Minecraft's ClientLevel: the players the client knows.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;

/**
 * A player joins this list when constructed, not when spawned as in Minecraft.
 */
public class ClientLevel {
    private final List<Player> players = new ArrayList<>();

    public List<Player> players() { return players; }

    public Player getPlayerByUUID(UUID uuid) {
        for (Player player : players) {
            if (player.getUUID().equals(uuid)) {
                return player;
            }
        }
        return null;
    }
}
