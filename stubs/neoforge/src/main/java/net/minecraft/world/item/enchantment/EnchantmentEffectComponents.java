// Stand-in for Minecraft's EnchantmentEffectComponents: the effect an enchantment such as curse of binding gives.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.component.DataComponentType;

public final class EnchantmentEffectComponents {
    public static final DataComponentType<?> PREVENT_ARMOR_CHANGE = new DataComponentType<>("minecraft:prevent_armor_change");

    private EnchantmentEffectComponents() {
    }
}
