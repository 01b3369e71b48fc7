// Stand-in for Minecraft's Item: a name, a stack limit and the equipment slot it is worn in, if any.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public record Item(String name, int maxStackSize, EquipmentSlot equipmentSlot) {
    @Override
    public String toString() { return name; }
}
