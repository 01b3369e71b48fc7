// Stand-in for Minecraft's EnchantmentHelper: whether a stack's enchantments give an effect.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
    private EnchantmentHelper() {
    }

    public static boolean has(ItemStack stack, DataComponentType<?> componentType) {
        return stack.enchantmentEffects.contains(componentType);
    }
}
