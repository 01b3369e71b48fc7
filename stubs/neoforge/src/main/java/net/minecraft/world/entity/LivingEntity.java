// Stand-in for Minecraft's LivingEntity: an item goes to the equipment slot it names, else the main hand.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public class LivingEntity extends Entity {
    public LivingEntity(String name) {
        super(name);
    }

    public EquipmentSlot getEquipmentSlotForItem(ItemStack stack) {
        EquipmentSlot slot = stack.getItem().equipmentSlot();
        return slot == null ? EquipmentSlot.MAINHAND : slot;
    }
}
