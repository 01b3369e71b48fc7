// Stand-in for Minecraft's ItemStack: an item and a count.
package net.minecraft.world.item;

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

    public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count); }

    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.item == b.item; }

    public int getMaxStackSize() { return item == null ? 64 : item.maxStackSize(); }

    public int getCount() { return isEmpty() ? 0 : count; }

    public void grow(int amount) { count += amount; }

    public void shrink(int amount) { count -= amount; }

    public void setCount(int count) { this.count = count; }

    @Override
    public String toString() { return count + " " + item; }
}
