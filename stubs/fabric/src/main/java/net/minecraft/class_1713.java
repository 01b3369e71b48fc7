// Stand-in for Minecraft's class_1713 (SlotActionType): the two clicks the host makes.
package net.minecraft;

public enum class_1713 {
    PICKUP, QUICK_MOVE
}
