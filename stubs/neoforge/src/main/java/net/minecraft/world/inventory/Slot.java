// Stand-in for Minecraft's Slot: one index of a container, drawn at x, y.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    private final int slot;
    public final int x, y;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public boolean mayPlace(ItemStack stack) { return true; }

    public boolean mayPickup(Player player) { return true; }

    public boolean hasItem() { return !getItem().isEmpty(); }

    public ItemStack getItem() { return container.getItem(slot); }

    public void set(ItemStack stack) { container.setItem(slot, stack); }

    public void setChanged() {
        // Nothing listens for container changes in this stand-in.
    }

    public int getMaxStackSize() { return 99; }
}
