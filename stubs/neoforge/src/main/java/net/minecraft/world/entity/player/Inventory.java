// Stand-in for Minecraft's Inventory: 36 main, 4 armour and 1 off-hand stacks of a player.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;

public class Inventory extends SimpleContainer {
    public final Player player;

    public Inventory(Player player) {
        super(41);
        this.player = player;
    }
}
