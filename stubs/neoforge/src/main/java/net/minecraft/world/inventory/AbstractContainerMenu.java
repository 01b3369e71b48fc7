// Stand-in for Minecraft's AbstractContainerMenu: a menu's slots and its click handling.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
    }

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    public void removed(Player player) {
        carried = ItemStack.EMPTY;
    }

    /** A quick-move click calls quickMoveStack where the slot may be picked up from; a pickup click swaps the carried stack with the slot where the slot allows it. */
    public void clicked(int slotIndex, int button, ClickType clickType, Player player) {
        if (clickType == ClickType.QUICK_MOVE) {
            if (slots.get(slotIndex).mayPickup(player)) {
                quickMoveStack(player, slotIndex);
            }
            return;
        }
        Slot slot = slots.get(slotIndex);
        ItemStack inSlot = slot.getItem();
        if ((inSlot.isEmpty() || slot.mayPickup(player)) && (carried.isEmpty() || slot.mayPlace(carried))) {
            slot.set(carried);
            carried = inSlot;
        }
    }

    public ItemStack getCarried() { return carried; }
}
