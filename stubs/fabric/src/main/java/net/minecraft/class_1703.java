// Stand-in for Minecraft's class_1703 (ScreenHandler): a menu's slots and its click handling.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    private final class_3917<?> type;
    public final List<class_1735> field_7761 = new ArrayList<>();
    private class_1799 cursor = class_1799.field_8037;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
    }

    protected class_1735 method_7621(class_1735 slot) {
        field_7761.add(slot);
        return slot;
    }

    public abstract class_1799 method_7601(class_1657 player, int slot);

    public abstract boolean method_7597(class_1657 player);

    public void method_7595(class_1657 player) {
        cursor = class_1799.field_8037;
    }

    /** A quick-move click calls method_7601; a pickup click swaps the carried stack with the slot where the slot allows it. */
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        if (actionType == class_1713.QUICK_MOVE) {
            method_7601(player, slotIndex);
            return;
        }
        class_1735 slot = field_7761.get(slotIndex);
        class_1799 inSlot = slot.method_7677();
        if ((inSlot.method_7960() || slot.method_7674(player)) && (cursor.method_7960() || slot.method_7680(cursor))) {
            slot.method_53512(cursor);
            cursor = inSlot;
        }
    }

    // Host side: the menu type, and the stack carried on the cursor.
    public class_3917<?> type() { return type; }

    public class_1799 cursor() { return cursor; }
}
