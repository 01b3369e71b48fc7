// Stand-in for Minecraft's Player: a living entity in the client level, with a 41-slot inventory.
package net.minecraft.world.entity.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);

    public Player(ClientLevel level, String name) {
        super(name);
        level.players().add(this);
    }

    public Inventory getInventory() { return inventory; }

    // Every player of this stand-in plays in survival.
    public boolean isCreative() { return false; }
}
