// Stand-in for Minecraft's ItemStack: an item, a count and the effects of its enchantments.
package net.minecraft.world.item;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.component.DataComponentType;

/**
 * Keeps enchantment effects as a plain set that copy and split carry over, where Minecraft reads
 * them from the stack's enchantment components.
 */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() { return item == null || count <= 0; }

    public Item getItem() { return item; }

    public ItemStack copy() { return isEmpty() ? EMPTY : withCount(count); }

    public ItemStack split(int amount) {
        ItemStack part = withCount(Math.min(amount, getCount()));
        shrink(part.count);
        return part;
    }

    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.item == b.item; }

    public int getMaxStackSize() { return item == null ? 64 : item.maxStackSize(); }

    public int getCount() { return isEmpty() ? 0 : count; }

    public void grow(int amount) { count += amount; }

    public void shrink(int amount) { count -= amount; }

    public void setCount(int count) { this.count = count; }

    // Host side: the effects its enchantments give, and a copy of it with another count.
    public final Set<DataComponentType<?>> enchantmentEffects = new HashSet<>();

    private ItemStack withCount(int count) {
        ItemStack stack = new ItemStack(item, count);
        stack.enchantmentEffects.addAll(enchantmentEffects);
        return stack;
    }

    @Override
    public String toString() { return count + " " + item; }
}
