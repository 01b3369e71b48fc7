// Stand-in for Minecraft's class_1799 (ItemStack): an item and a count.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() { return item == null || count <= 0; }

    /**
     * Returns the stored item even when the stack is empty, so field_8037 gives null, unlike
     * Minecraft, which gives air for any empty stack.
     */
    public class_1792 method_7909() { return item; }

    public class_1799 method_7972() { return method_7960() ? field_8037 : new class_1799(item, count); }

    public class_1799 method_7971(int amount) {
        class_1799 part = new class_1799(item, Math.min(amount, method_7947()));
        method_7934(part.count);
        return part;
    }

    public static boolean method_7984(class_1799 a, class_1799 b) { return a.item == b.item; }

    public int method_7914() { return item == null ? 64 : item.maxCount; }

    public int method_7947() { return method_7960() ? 0 : count; }

    public void method_7933(int amount) { count += amount; }

    public void method_7934(int amount) { count -= amount; }

    public void method_7939(int count) { this.count = count; }

    @Override
    public String toString() { return count + " " + item; }
}
