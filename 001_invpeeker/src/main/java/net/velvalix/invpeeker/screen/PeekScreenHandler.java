/*
 * Links the viewer's 41 inventory slots to 41 non-interactive slots over a target inventory, for
 * display in PeekScreen. The constructor adds the viewer's slots first, in inventory index order,
 * so slot list positions 0–40 equal inventory indices 0–40. method_7601 and the two move helpers
 * rely on that when they read field_7761 by those indices. The target's slots follow at positions
 * 41–81, and method_7593 and method_7601 ignore them. Quick-moving sends offhand and armor stacks
 * to the main inventory and then the hotbar, puts an armor item into its empty armor slot one item
 * at a time, and otherwise swaps between hotbar and main inventory. The target player is either
 * passed in or found later by UUID in the client world.
 */
package net.velvalix.invpeeker.screen;

import java.util.UUID;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_3417;

public class PeekScreenHandler extends class_1703 {
    /**
     * Read only through the right-hand slots. Its method_5435 call in the constructor is matched
     * by method_5432 in method_7595.
     */
    private final class_1263 targetInventory;
    private final class_1661 playerInventory;
    /**
     * Null when built by the factory constructor. getTargetPlayer fills it from targetPlayerUuid,
     * and method_7597 skips its distance check while it is null.
     */
    private class_1657 targetPlayer;
    private UUID targetPlayerUuid;

    // Layout constants
    private static final int INVENTORY_WIDTH = 176;
    private static final int GAP = 20;

    private static final int LEFT_START_X = 0;
    /**
     * 176 + 20 = 196, the same right-panel offset that PeekScreen uses when drawing.
     */
    private static final int RIGHT_START_X = INVENTORY_WIDTH + GAP;

    // Player slots offsets (within our inventory, 0-40)
    private static final int PLAYER_HOTBAR_START = 0;
    /**
     * End values are exclusive. Hotbar is 0–8 and main inventory is 9–35. Armor runs from boots at
     * 36 to helmet at 39, the offhand is 40, and there are 41 player slots in total.
     */
    private static final int PLAYER_HOTBAR_END = 9;
    private static final int PLAYER_INVENTORY_START = 9;
    private static final int PLAYER_INVENTORY_END = 36;
    private static final int PLAYER_BOOTS_SLOT = 36;
    private static final int PLAYER_LEGGINGS_SLOT = 37;
    private static final int PLAYER_CHESTPLATE_SLOT = 38;
    private static final int PLAYER_HELMET_SLOT = 39;
    private static final int PLAYER_OFFHAND = 40;
    private static final int TOTAL_PLAYER_SLOTS = 41;

    // Armor slot Y positions
    private static final int HELMET_Y = 8;
    /**
     * Armor rows step by 18 px from 8 to 62, helmet at the top and boots at the bottom. The same
     * values are used for both panels.
     */
    private static final int CHESTPLATE_Y = 26;
    private static final int LEGGINGS_Y = 44;
    private static final int BOOTS_Y = 62;

    /**
     * Set for the body of method_7601 and cleared in its finally block. A nested call made while
     * it is set returns the empty result at once.
     */
    private boolean isQuickMoving = false;

    /**
     * This is the constructor that ModScreenHandlers registers. It builds a blank 41-slot
     * class_1277 and passes no player, so the target is known only once setTargetPlayerUuid is
     * called, as PeekScreen does from the title.
     */
    public PeekScreenHandler(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, new class_1277(TOTAL_PLAYER_SLOTS), null);
    }

    public PeekScreenHandler(int syncId, class_1661 playerInventory, class_1263 targetInventory, class_1657 targetPlayer) {
        super(ModScreenHandlers.PEEK_SCREEN_HANDLER, syncId);

        this.targetInventory = targetInventory;
        this.playerInventory = playerInventory;
        this.targetPlayer = targetPlayer;
        this.targetPlayerUuid = targetPlayer != null ? targetPlayer.method_5667() : null;

        targetInventory.method_5435(playerInventory.field_7546);

        // Player slots must be added before target slots so that list positions 0–40 line up with
        // the PLAYER_* indices.
        addPlayerSlots();
        addTargetSlots();
    }

    // Get the appropriate equipment slot for an armor item
    private class_1304 getEquipmentSlotForArmor(class_1799 stack) {
        // An empty stack yields null, which getArmorSlotForItem turns into -1.
        if (stack.method_7960()) {
            return null;
        }

        class_1792 item = stack.method_7909();
        // Special case: this item always goes in the chestplate slot
        if (item == class_1802.field_8833) {
            return class_1304.field_6174;
        }

        // The lowercase toString is matched against each group in turn, and the first match wins.
        // For example, a name containing both "head" and "boots" maps to field_6169. A name
        // matching no group yields null.
        String itemName = item.toString().toLowerCase();

        if (itemName.contains("helmet") || itemName.contains("head")) {
            return class_1304.field_6169;
        } else if (itemName.contains("chestplate") || itemName.contains("body")) {
            return class_1304.field_6174;
        } else if (itemName.contains("leggings") || itemName.contains("pants")) {
            return class_1304.field_6172;
        } else if (itemName.contains("boots") || itemName.contains("feet")) {
            return class_1304.field_6166;
        }

        return null;
    }

    // Get the correct armor slot index for an item
    private int getArmorSlotForItem(class_1799 stack) {
        class_1304 slot = getEquipmentSlotForArmor(stack);

        if (slot == null) {
            return -1;
        }

        // Maps each equipment slot to a player slot index 36–39; for example, field_6174 maps to
        // 38.
        return switch (slot) {
            case field_6166 -> PLAYER_BOOTS_SLOT;
            case field_6172 -> PLAYER_LEGGINGS_SLOT;
            case field_6174 -> PLAYER_CHESTPLATE_SLOT;
            case field_6169 -> PLAYER_HELMET_SLOT;
            default -> -1;
        };
    }

    // Custom slot that restricts armor placement
    private static class ArmorSlot extends class_1735 {
        private final class_1304 expectedSlot;

        public ArmorSlot(class_1661 inventory, int index, int x, int y, class_1304 expectedSlot) {
            super(inventory, index, x, y);
            this.expectedSlot = expectedSlot;
        }

        /**
         * Rejects empty stacks and applies the same name rules, but only against expectedSlot. A
         * name matching two groups is therefore accepted by both of those armor slots, while
         * getEquipmentSlotForArmor picks only the first.
         */
        @Override
        public boolean method_7680(class_1799 stack) {
            if (stack.method_7960()) {
                return false;
            }

            class_1792 item = stack.method_7909();
            // Special case: this item only fits the chestplate slot
            if (item == class_1802.field_8833) {
                return expectedSlot == class_1304.field_6174;
            }

            String itemName = item.toString().toLowerCase();

            // Check if the item matches the expected slot based on its name
            return switch (expectedSlot) {
                case field_6169 -> itemName.contains("helmet") || itemName.contains("head");
                case field_6174 -> itemName.contains("chestplate") || itemName.contains("body");
                case field_6172 -> itemName.contains("leggings") || itemName.contains("pants");
                case field_6166 -> itemName.contains("boots") || itemName.contains("feet");
                default -> false;
            };
        }
    }

    /**
     * Hotbar slots sit at y 142, and main rows at 84, 102 and 120. Columns run from x 8 to 8 +
     * 8*18 = 152.
     */
    private void addPlayerSlots() {
        // Hotbar slots
        for (int col = 0; col < 9; ++col) {
            this.method_7621(new class_1735(playerInventory, col, 8 + col * 18, 142));
        }

        // Main inventory slots
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Example: row 2, column 8 gives 9 + 18 + 8 = 35, the last main-inventory index.
                int index = PLAYER_INVENTORY_START + row * 9 + col;
                this.method_7621(new class_1735(playerInventory, index, 8 + col * 18, 84 + row * 18));
            }
        }

        // Player armor slots with proper restrictions
        this.method_7621(new ArmorSlot(playerInventory, PLAYER_BOOTS_SLOT, 8, BOOTS_Y, class_1304.field_6166));          // Boots

        // Armor slots are added from boots to helmet so that they take list positions 36–39 in the
        // same order as the PLAYER_* constants.
        this.method_7621(new ArmorSlot(playerInventory, PLAYER_LEGGINGS_SLOT, 8, LEGGINGS_Y, class_1304.field_6172));       // Leggings

        this.method_7621(new ArmorSlot(playerInventory, PLAYER_CHESTPLATE_SLOT, 8, CHESTPLATE_Y, class_1304.field_6174)); // Chestplate

        this.method_7621(new ArmorSlot(playerInventory, PLAYER_HELMET_SLOT, 8, HELMET_Y, class_1304.field_6169));       // Helmet

        // Player offhand slot (same as normal inventory - no restrictions)
        this.method_7621(new class_1735(playerInventory, PLAYER_OFFHAND, 77, 62));
    }

    /**
     * These slots take list positions 41–81: boots 41, leggings 42, chestplate 43, helmet 44,
     * offhand 45, main 46–72 and hotbar 73–81. Unlike the player side, their list positions differ
     * from their inventory indices. Every slot returns false from both method_7674 and
     * method_7680.
     */
    private void addTargetSlots() {
        // Target armor slots - display only, no interaction
        this.method_7621(new class_1735(targetInventory, PLAYER_BOOTS_SLOT, RIGHT_START_X + 8, BOOTS_Y) {
            @Override
            public boolean method_7674(class_1657 player) {
                return false;
            }

            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }
        }); // Target boots

        this.method_7621(new class_1735(targetInventory, PLAYER_LEGGINGS_SLOT, RIGHT_START_X + 8, LEGGINGS_Y) {
            @Override
            public boolean method_7674(class_1657 player) {
                return false;
            }

            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }
        }); // Target leggings

        this.method_7621(new class_1735(targetInventory, PLAYER_CHESTPLATE_SLOT, RIGHT_START_X + 8, CHESTPLATE_Y) {
            @Override
            public boolean method_7674(class_1657 player) {
                return false;
            }

            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }
        }); // Target chestplate

        this.method_7621(new class_1735(targetInventory, PLAYER_HELMET_SLOT, RIGHT_START_X + 8, HELMET_Y) {
            @Override
            public boolean method_7674(class_1657 player) {
                return false;
            }

            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }
        }); // Target helmet

        // 196 + 8 + 69 = 273 = 196 + 77, which puts it at the same offset as the left-hand offhand
        // slot.
        this.method_7621(new class_1735(targetInventory, PLAYER_OFFHAND, RIGHT_START_X + 8 + 69, BOOTS_Y) {
            @Override
            public boolean method_7674(class_1657 player) {
                return false;
            }

            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }
        }); // Target offhand

        // Target main inventory
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // This reads inventory index 9–35 but is stored at list positions 46–72.
                int slotIndex = PLAYER_INVENTORY_START + row * 9 + col;
                this.method_7621(new class_1735(targetInventory, slotIndex, RIGHT_START_X + 8 + col * 18, 84 + row * 18) {
                    @Override
                    public boolean method_7674(class_1657 player) {
                        return false;
                    }

                    @Override
                    public boolean method_7680(class_1799 stack) {
                        return false;
                    }
                });
            }
        }

        // Target hotbar
        for (int col = 0; col < 9; ++col) {
            // The hotbar is added last, taking list positions 73–81 while reading inventory
            // indices 0–8.
            int slotIndex = PLAYER_HOTBAR_START + col;
            this.method_7621(new class_1735(targetInventory, slotIndex, RIGHT_START_X + 8 + col * 18, 142) {
                @Override
                public boolean method_7674(class_1657 player) {
                    return false;
                }

                @Override
                public boolean method_7680(class_1799 stack) {
                    return false;
                }
            });
        }
    }

    // Helper methods for slot ranges
    private boolean isHotbarSlot(int slot) {
        // These range checks are applied to list positions, which match inventory indices only
        // below 41. isArmorSlot covers 36–39 inclusive and excludes the offhand at 40.
        return slot >= PLAYER_HOTBAR_START && slot < PLAYER_HOTBAR_END;
    }

    private boolean isInventorySlot(int slot) {
        return slot >= PLAYER_INVENTORY_START && slot < PLAYER_INVENTORY_END;
    }

    private boolean isArmorSlot(int slot) {
        return slot >= PLAYER_BOOTS_SLOT && slot <= PLAYER_HELMET_SLOT;
    }

    /**
     * Does not reset targetPlayer, so getTargetPlayer uses the new UUID only while no player is
     * cached yet.
     */
    public void setTargetPlayerUuid(UUID uuid) {
        this.targetPlayerUuid = uuid;
    }

    /**
     * Every path returns class_1799.field_8037. Any moves are made directly on the slots rather
     * than through the return value.
     */
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        // Prevent infinite recursion
        if (this.isQuickMoving) {
            return class_1799.field_8037;
        }

        // Only work on player slots (0-40)
        if (index >= TOTAL_PLAYER_SLOTS) {
            // List positions 41 and above belong to the target and are never moved.
            return class_1799.field_8037;
        }

        class_1735 sourceSlot = this.field_7761.get(index);
        if (!sourceSlot.method_7681()) {
            return class_1799.field_8037;
        }

        // Set only after the early exits, and cleared in the finally block even if a move throws.
        this.isQuickMoving = true;

        try {
            class_1799 sourceStack = sourceSlot.method_7677();

            // Special handling for offhand slot - move to any available slot
            if (index == PLAYER_OFFHAND) {
                // Tries the main inventory (9–35) first, then the hotbar. The source is cleared
                // only when a helper reports success; otherwise the stack stays in the offhand.
                if (moveToInventoryIfPossible(sourceStack)) {
                    sourceSlot.method_53512(class_1799.field_8037);
                    sourceSlot.method_7668();
                } else if (moveToHotbarIfPossible(sourceStack)) {
                    sourceSlot.method_53512(class_1799.field_8037);
                    sourceSlot.method_7668();
                }
                return class_1799.field_8037;
            }

            // Armor slot logic
            if (isArmorSlot(index)) {
                // Armor slots use the same order as the offhand: main inventory first, then
                // hotbar.
                if (moveToInventoryIfPossible(sourceStack)) {
                    sourceSlot.method_53512(class_1799.field_8037);
                    sourceSlot.method_7668();
                } else if (moveToHotbarIfPossible(sourceStack)) {
                    sourceSlot.method_53512(class_1799.field_8037);
                    sourceSlot.method_7668();
                }
                return class_1799.field_8037;
            }

            // Main inventory/hotbar logic
            if (isHotbarSlot(index) || isInventorySlot(index)) {
                // Check if it's an armor piece
                int targetArmorSlot = getArmorSlotForItem(sourceStack);

                // Example: one chestplate-type item in hotbar slot 3 with slot 38 empty.
                // method_7971(1) puts one item into slot 38, and slot 3 is written back holding
                // what is left, here 0 items.
                if (targetArmorSlot != -1) {
                    class_1735 armorSlot = this.field_7761.get(targetArmorSlot);
                    if (!armorSlot.method_7681()) {
                        // One item is split off into it, and the source keeps the rest.
                        armorSlot.method_53512(sourceStack.method_7971(1));
                        sourceSlot.method_53512(sourceStack);
                        armorSlot.method_7668();
                        sourceSlot.method_7668();
                    } else {
                        // When the matching armor slot is occupied, the item moves like any other:
                        // from hotbar to main inventory, or from main inventory to hotbar.
                        if (isHotbarSlot(index)) {
                            if (moveToInventoryIfPossible(sourceStack)) {
                                sourceSlot.method_53512(class_1799.field_8037);
                                sourceSlot.method_7668();
                            }
                        } else {
                            if (moveToHotbarIfPossible(sourceStack)) {
                                sourceSlot.method_53512(class_1799.field_8037);
                                sourceSlot.method_7668();
                            }
                        }
                    }
                } else {
                    // Items that are not armor only ever move to the opposite range. There is no
                    // fallback into the range they came from.
                    if (isHotbarSlot(index)) {
                        if (moveToInventoryIfPossible(sourceStack)) {
                            sourceSlot.method_53512(class_1799.field_8037);
                            sourceSlot.method_7668();
                        }
                    } else {
                        if (moveToHotbarIfPossible(sourceStack)) {
                            sourceSlot.method_53512(class_1799.field_8037);
                            sourceSlot.method_7668();
                        }
                    }
                }
            }

            return class_1799.field_8037;
        } finally {
            this.isQuickMoving = false;
        }
    }

    // Move to main inventory (slots 9-35)
    private boolean moveToInventoryIfPossible(class_1799 stack) {
        // An empty stack counts as success so the caller clears the source. After that, the method
        // makes two passes over slots 9–35: merging first, then filling an empty slot.
        if (stack.method_7960()) {
            return true;
        }

        // Check if stack can be added to existing partial stacks
        for (int i = PLAYER_INVENTORY_START; i < PLAYER_INVENTORY_END; i++) {
            class_1735 slot = this.field_7761.get(i);
            class_1799 targetStack = slot.method_7677();

            if (!targetStack.method_7960() && class_1799.method_7984(targetStack, stack)) {
                // Room is the lower of the two limits minus the current count. Example: 60 in a
                // slot with limit 64 and an incoming 10 moves 4, leaving 6 to carry on.
                int maxStackSize = Math.min(targetStack.method_7914(), slot.method_7675());
                int space = maxStackSize - targetStack.method_7947();

                if (space > 0) {
                    int toMove = Math.min(stack.method_7947(), space);
                    targetStack.method_7933(toMove);
                    stack.method_7934(toMove);
                    slot.method_7668();

                    if (stack.method_7960()) {
                        return true;
                    }
                }
            }
        }

        // Look for empty slots
        for (int i = PLAYER_INVENTORY_START; i < PLAYER_INVENTORY_END; i++) {
            // The first empty slot receives a method_7972 copy of whatever is left, and the
            // original's count is set to 0. Returns false when no slot is empty, though merges
            // from the first pass stay in place.
            if (!this.field_7761.get(i).method_7681()) {
                this.field_7761.get(i).method_53512(stack.method_7972());
                stack.method_7939(0);
                return true;
            }
        }

        return false;
    }

    // Move to hotbar (slots 0-8)
    private boolean moveToHotbarIfPossible(class_1799 stack) {
        // Same two passes as moveToInventoryIfPossible, but over hotbar slots 0–8.
        if (stack.method_7960()) {
            return true;
        }

        // Check if stack can be added to existing partial stacks
        for (int i = PLAYER_HOTBAR_START; i < PLAYER_HOTBAR_END; i++) {
            class_1735 slot = this.field_7761.get(i);
            class_1799 targetStack = slot.method_7677();

            if (!targetStack.method_7960() && class_1799.method_7984(targetStack, stack)) {
                int maxStackSize = Math.min(targetStack.method_7914(), slot.method_7675());
                int space = maxStackSize - targetStack.method_7947();

                if (space > 0) {
                    int toMove = Math.min(stack.method_7947(), space);
                    targetStack.method_7933(toMove);
                    stack.method_7934(toMove);
                    slot.method_7668();

                    if (stack.method_7960()) {
                        return true;
                    }
                }
            }
        }

        // Look for empty slots
        for (int i = PLAYER_HOTBAR_START; i < PLAYER_HOTBAR_END; i++) {
            if (!this.field_7761.get(i).method_7681()) {
                this.field_7761.get(i).method_53512(stack.method_7972());
                stack.method_7939(0);
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Both conditions must hold. The target inventory must accept the player through
        // method_5443, and the player must be within 6.0 of the target; that distance check is
        // skipped while targetPlayer is null.
        return this.targetInventory.method_5443(player) &&
                (this.targetPlayer == null || player.method_5739(this.targetPlayer) <= 6.0f);
    }

    @Override
    public void method_7595(class_1657 player) {
        // Calls super first, then method_5432 on the target inventory to pair with the
        // constructor's method_5435. Finally it plays class_3417.field_17482 with 0.3 and 1.2.
        super.method_7595(player);
        this.targetInventory.method_5432(player);
        player.method_5783(class_3417.field_17482, 0.3f, 1.2f);
    }

    /**
     * Actions on list positions 41–81 are dropped before super runs, so the right panel ignores
     * clicks. Every other index, including negative ones, goes to super.
     */
    @Override
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        // Prevent any slot actions on target slots
        if (slotIndex >= TOTAL_PLAYER_SLOTS) {
            return;
        }

        super.method_7593(slotIndex, button, actionType, player);
    }

    public class_1657 getTargetPlayer() {
        // Looks up the player only when none is cached and a UUID is known, using the client world
        // from class_310.method_1551(). A null world or an unmatched UUID leaves the field null,
        // so the next call tries again; once found, the player is kept.
        if (this.targetPlayer == null && this.targetPlayerUuid != null) {
            class_310 client = class_310.method_1551();
            if (client.field_1687 != null) {
                this.targetPlayer = client.field_1687.method_18470(this.targetPlayerUuid);
            }
        }
        return this.targetPlayer;
    }

    public UUID getTargetPlayerUuid() {
        return this.targetPlayerUuid;
    }
}
