/*
 * A container menu that shows the viewer's own 41 inventory slots next to a read-only view of a
 * target player's 41 slots. addPlayerSlots runs first, so menu indices 0-40 are the viewer's
 * slots, and addTargetSlots then adds indices 41-81. clicked and quickMoveStack rely on that order
 * by refusing any index of 41 or more. On the client the target side is an empty SimpleContainer,
 * and the target Player is looked up lazily from the UUID that PeekScreen passes in.
 */
package net.velvalix.invpeeker.screen;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

import org.jetbrains.annotations.Nullable;

public class PeekScreenHandler extends AbstractContainerMenu {
    /**
     * Target slots read this container by the same indices as the viewer's inventory: 0-8 hotbar,
     * 9-35 main, 36-39 armor and 40 off-hand.
     */
    private final Container targetInventory;
    private final Inventory playerInventory;
    /**
     * Null on the client until getTargetPlayer finds the player. While it is null, stillValid
     * skips the distance check.
     */
    private Player targetPlayer;
    private UUID targetPlayerUuid;
    
    // Layout constants for two inventories side by side
    private static final int INVENTORY_WIDTH = 176;
    private static final int GAP = 20;
    private static final int LEFT_START_X = 0;
    /**
     * 176 + 20 = 196, which matches the screen's right panel, drawn at x + INVENTORY_WIDTH + GAP.
     */
    private static final int RIGHT_START_X = INVENTORY_WIDTH + GAP;
    
    // Slot ranges
    private static final int PLAYER_HOTBAR_START = 0;
    /**
     * These are container indices, and for the viewer they are also menu indices, because
     * addPlayerSlots adds hotbar, main, boots, leggings, chestplate, helmet and off-hand in
     * exactly this order. quickMoveStack relies on this when it calls this.slots.get with these
     * constants.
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
    
    /**
     * Armor rows are 18 pixels apart, with the helmet at the top, so boots at 62 share a row with
     * the off-hand slot.
     */
    private static final int HELMET_Y = 8;
    private static final int CHESTPLATE_Y = 26;
    private static final int LEGGINGS_Y = 44;
    private static final int BOOTS_Y = 62;
    
    // Recursion protection
    private boolean isQuickMoving = false;
    
    // Client constructor
    public PeekScreenHandler(int syncId, Inventory playerInventory) {
        // A 41-slot container gives every target slot index from 0 to 40 something to point at.
        // With a null target player, the UUID stays unset until setTargetPlayerUuid is called.
        this(syncId, playerInventory, new SimpleContainer(TOTAL_PLAYER_SLOTS), null);
    }
    
    // Server constructor
    public PeekScreenHandler(int syncId, Inventory playerInventory, Container targetInventory, Player targetPlayer) {
        // The menu type supplier must already be registered, or get() fails while the menu is
        // being built.
        super(ModScreenHandlers.PEEK_SCREEN_HANDLER.get(), syncId);
        this.targetInventory = targetInventory;
        this.playerInventory = playerInventory;
        this.targetPlayer = targetPlayer;
        this.targetPlayerUuid = targetPlayer != null ? targetPlayer.getUUID() : null;
        
        // Open inventories
        if (targetInventory != null) {
            // Paired with stopOpen in removed, so the target container sees the viewer open and
            // close it.
            targetInventory.startOpen(playerInventory.player);
        }
        
        // Add player's slots (left side)
        addPlayerSlots();
        
        // Add target player's slots (right side)
        addTargetSlots();
    }
    
    // Custom slot class
    private static class ArmorSlot extends Slot {
        private final EquipmentSlot expectedSlot;
        
        public ArmorSlot(Container inventory, int index, int x, int y, EquipmentSlot expectedSlot) {
            super(inventory, index, x, y);
            this.expectedSlot = expectedSlot;
        }
        
        @Override
        public boolean mayPlace(ItemStack stack) {
            // An empty stack is refused outright rather than checked for an equipment slot.
            if (stack.isEmpty()) return false;
            // Only an Inventory container has an owning player whose equipment-slot lookup can be
            // used, so every other container refuses placement.
            if (this.container instanceof Inventory inventory) {
                Player player = inventory.player;
                if (player == null) return false;
                EquipmentSlot itemSlot = player.getEquipmentSlotForItem(stack);
                return itemSlot == expectedSlot;
            }
            return false;
        }
        
        /**
         * Armor with curse of binding stays on, except in creative.
         */
        @Override
        public boolean mayPickup(Player player) {
            ItemStack stack = this.getItem();
            // The owner's own armor is locked as well: a non-creative player cannot take off a
            // piece with this effect.
            if (!stack.isEmpty() && !player.isCreative() && EnchantmentHelper.has(stack, EnchantmentEffectComponents.PREVENT_ARMOR_CHANGE)) return false;
            return super.mayPickup(player);
        }
    }
    
    private void addPlayerSlots() {
        // Hotbar (slots 0-8)
        for (int i = 0; i < 9; i++) {
            // x = 8 + i * 18, so slot 8 lands at 152. The hotbar row sits at y 142, below the
            // three main rows at 84, 102 and 120.
            this.addSlot(new Slot(playerInventory, i,
                8 + i * 18,
                142));
        }
        
        // Main inventory (slots 9-35)
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // For example, row 2 and column 8 give 9 + 18 + 8 = 35, the last main-inventory
                // index.
                int index = PLAYER_INVENTORY_START + row * 9 + col;
                this.addSlot(new Slot(playerInventory, index,
                    8 + col * 18,
                    84 + row * 18));
            }
        }
        
        // Armor slots
        this.addSlot(new ArmorSlot(playerInventory, PLAYER_BOOTS_SLOT, 8, BOOTS_Y, EquipmentSlot.FEET));
        // Boots took menu index 36, so adding leggings, chestplate and helmet in this order keeps
        // menu indices 37-39 equal to their container indices.
        this.addSlot(new ArmorSlot(playerInventory, PLAYER_LEGGINGS_SLOT, 8, LEGGINGS_Y, EquipmentSlot.LEGS));
        this.addSlot(new ArmorSlot(playerInventory, PLAYER_CHESTPLATE_SLOT, 8, CHESTPLATE_Y, EquipmentSlot.CHEST));
        this.addSlot(new ArmorSlot(playerInventory, PLAYER_HELMET_SLOT, 8, HELMET_Y, EquipmentSlot.HEAD));
        
        // Off-hand slot
        this.addSlot(new Slot(playerInventory, PLAYER_OFFHAND, 77, 62));
    }
    
    /**
     * These occupy menu indices 41-81: boots to helmet at 41-44, off-hand at 45, main at 46-72 and
     * hotbar at 73-81. Each one refuses both pickup and placement.
     */
    private void addTargetSlots() {
        // Armor slots for target (but read-only)
        this.addSlot(new Slot(targetInventory, PLAYER_BOOTS_SLOT, RIGHT_START_X + 8, BOOTS_Y) {
            @Override public boolean mayPickup(Player player) { return false; }
            @Override public boolean mayPlace(ItemStack stack) { return false; }
        });
        this.addSlot(new Slot(targetInventory, PLAYER_LEGGINGS_SLOT, RIGHT_START_X + 8, LEGGINGS_Y) {
            @Override public boolean mayPickup(Player player) { return false; }
            @Override public boolean mayPlace(ItemStack stack) { return false; }
        });
        this.addSlot(new Slot(targetInventory, PLAYER_CHESTPLATE_SLOT, RIGHT_START_X + 8, CHESTPLATE_Y) {
            @Override public boolean mayPickup(Player player) { return false; }
            @Override public boolean mayPlace(ItemStack stack) { return false; }
        });
        this.addSlot(new Slot(targetInventory, PLAYER_HELMET_SLOT, RIGHT_START_X + 8, HELMET_Y) {
            @Override public boolean mayPickup(Player player) { return false; }
            @Override public boolean mayPlace(ItemStack stack) { return false; }
        });
        
        // Off-hand for target (read-only)
        this.addSlot(new Slot(targetInventory, PLAYER_OFFHAND, RIGHT_START_X + 77, BOOTS_Y) {
            @Override public boolean mayPickup(Player player) { return false; }
            @Override public boolean mayPlace(ItemStack stack) { return false; }
        });
        
        // Main inventory for target (read-only)
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Same index formula as the viewer's main grid, shifted 196 pixels right on
                // screen.
                int slotIndex = PLAYER_INVENTORY_START + row * 9 + col;
                this.addSlot(new Slot(targetInventory, slotIndex,
                        RIGHT_START_X + 8 + col * 18,
                        84 + row * 18) {
                    @Override
                    public boolean mayPickup(Player player) {
                        return false;
                    }
                    
                    @Override
                    public boolean mayPlace(ItemStack stack) {
                        return false;
                    }
                });
            }
        }
        
        // Hotbar for target (read-only)
        for (int col = 0; col < 9; col++) {
            // Hotbar container index equals the column, 0-8.
            this.addSlot(new Slot(targetInventory, col,
                    RIGHT_START_X + 8 + col * 18,
                    142) {
                @Override
                public boolean mayPickup(Player player) {
                    return false;
                }
                
                @Override
                public boolean mayPlace(ItemStack stack) {
                    return false;
                }
            });
        }
    }
    
    /**
     * Maps an item to the container index of its armor slot, which is also its menu index. Empty
     * stacks and items whose equipment slot is not feet, legs, chest or head give -1.
     */
    private int getArmorSlotForItem(ItemStack stack, Player player) {
        if (stack.isEmpty()) return -1;
        
        EquipmentSlot slot = player.getEquipmentSlotForItem(stack);
        if (slot == null) return -1;
        
        return switch (slot) {
            case FEET -> PLAYER_BOOTS_SLOT;
            case LEGS -> PLAYER_LEGGINGS_SLOT;
            case CHEST -> PLAYER_CHESTPLATE_SLOT;
            case HEAD -> PLAYER_HELMET_SLOT;
            default -> -1;
        };
    }
    
    private boolean isHotbarSlot(int slot) {
        return slot >= PLAYER_HOTBAR_START && slot < PLAYER_HOTBAR_END;
    }
    
    private boolean isInventorySlot(int slot) {
        return slot >= PLAYER_INVENTORY_START && slot < PLAYER_INVENTORY_END;
    }
    
    /**
     * Covers 36-39 inclusive. The off-hand at 40 is excluded and handled separately in
     * quickMoveStack.
     */
    private boolean isArmorSlot(int slot) {
        return slot >= PLAYER_BOOTS_SLOT && slot <= PLAYER_HELMET_SLOT;
    }
    
    /**
     * Only stores the UUID. getTargetPlayer uses it later to find the Player in the client level.
     */
    public void setTargetPlayerUuid(UUID uuid) {
        this.targetPlayerUuid = uuid;
    }
    
    /**
     * Every path returns ItemStack.EMPTY, so the framework treats each quick move as finished and
     * does not repeat it. Items are moved directly by the helpers rather than through
     * moveItemStackTo.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int slot) {
        // Prevent infinite recursion and invalid slot access
        if (isQuickMoving) {
            return ItemStack.EMPTY;
        }
        
        // Indices 41 and above are the target's read-only slots, so a quick move from them never
        // moves anything.
        if (slot >= TOTAL_PLAYER_SLOTS) {
            return ItemStack.EMPTY;
        }
        
        Slot sourceSlot = this.slots.get(slot);
        if (!sourceSlot.hasItem()) {
            return ItemStack.EMPTY;
        }
        
        isQuickMoving = true;
        try {
            // This is the live stack in the slot. The move helpers shrink it in place, so a partly
            // moved stack leaves its remainder in the source slot.
            ItemStack sourceStack = sourceSlot.getItem();
            
            // If clicking on offhand slot (40), move to inventory
            if (slot == PLAYER_OFFHAND) {
                // Main inventory first, then hotbar. For example, with 64 arrows and a
                // main-inventory stack of 60 but no empty main slot, 4 merge there, and the
                // remaining 60 are then tried in the hotbar.
                if (this.moveToInventoryIfPossible(sourceStack)) {
                    // A helper returns true only once the whole stack is placed, so the slot is
                    // cleared only then.
                    sourceSlot.set(ItemStack.EMPTY);
                    sourceSlot.setChanged();
                } else if (this.moveToHotbarIfPossible(sourceStack)) {
                    sourceSlot.set(ItemStack.EMPTY);
                    sourceSlot.setChanged();
                }
                return ItemStack.EMPTY;
            }
            
            // If clicking armor slot, move to regular inventory
            if (this.isArmorSlot(slot)) {
                // Armor goes to the main inventory first and to the hotbar only if that fails.
                // Whatever does not fit stays equipped.
                if (this.moveToInventoryIfPossible(sourceStack)) {
                    sourceSlot.set(ItemStack.EMPTY);
                    sourceSlot.setChanged();
                } else if (this.moveToHotbarIfPossible(sourceStack)) {
                    sourceSlot.set(ItemStack.EMPTY);
                    sourceSlot.setChanged();
                }
                return ItemStack.EMPTY;
            }
            
            // If clicking main inventory or hotbar
            if (this.isHotbarSlot(slot) || this.isInventorySlot(slot)) {
                // First, check if this item can go to an armor slot
                int targetArmorSlot = this.getArmorSlotForItem(sourceStack, player);
                
                // Armor from the hotbar or main inventory goes straight to its matching armor slot
                // when that slot is empty.
                if (targetArmorSlot != -1) {
                    // Item is armor - try to equip it
                    Slot armorSlot = this.slots.get(targetArmorSlot);
                    // Slot.set does not consult mayPlace, so the equipment-slot lookup above is
                    // the only check, and one item moves.
                    if (!armorSlot.hasItem()) {
                        // Armor slot is empty, equip the item
                        armorSlot.set(sourceStack.split(1));
                        // Setting the shrunk stack back makes the slot register the new count. For
                        // example, a stack of 2 leaves 1 behind after split(1).
                        sourceSlot.set(sourceStack);
                        armorSlot.setChanged();
                        sourceSlot.setChanged();
                    } else {
                        // Armor slot occupied, move to inventory instead
                        if (this.isHotbarSlot(slot)) {
                            if (this.moveToInventoryIfPossible(sourceStack)) {
                                sourceSlot.set(ItemStack.EMPTY);
                                sourceSlot.setChanged();
                            }
                        } else {
                            if (this.moveToHotbarIfPossible(sourceStack)) {
                                sourceSlot.set(ItemStack.EMPTY);
                                sourceSlot.setChanged();
                            }
                        }
                    }
                } else {
                    // Not armor - use existing hotbar/inventory swap logic
                    if (this.isHotbarSlot(slot)) {
                        // Hotbar items go to the main inventory, and main inventory items go to
                        // the hotbar. If they do not fit, they stay in place, possibly reduced by
                        // partial merges.
                        if (this.moveToInventoryIfPossible(sourceStack)) {
                            sourceSlot.set(ItemStack.EMPTY);
                            sourceSlot.setChanged();
                        }
                    } else {
                        if (this.moveToHotbarIfPossible(sourceStack)) {
                            sourceSlot.set(ItemStack.EMPTY);
                            sourceSlot.setChanged();
                        }
                    }
                }
            }
            
            return ItemStack.EMPTY;
        } finally {
            isQuickMoving = false;
        }
    }
    
    /**
     * Works in two passes over main slots 9-35: first it tops up stacks that match by
     * ItemStack.isSameItem, then the first empty slot takes the whole remainder. It returns false
     * if space runs out, even though merges may already have shrunk the stack.
     */
    private boolean moveToInventoryIfPossible(ItemStack stack) {
        if (stack.isEmpty()) return true;
        
        // Try to stack with existing items in main inventory
        for (int i = PLAYER_INVENTORY_START; i < PLAYER_INVENTORY_END; i++) {
            Slot slot = this.slots.get(i);
            ItemStack targetStack = slot.getItem();
            
            if (!targetStack.isEmpty() && ItemStack.isSameItem(targetStack, stack)) {
                // For example, a target holding 60 of a 64-item limit has 4 spaces. A 10-item
                // stack moves 4 and keeps 6 for the next slot.
                int maxStackSize = Math.min(targetStack.getMaxStackSize(), slot.getMaxStackSize());
                int space = maxStackSize - targetStack.getCount();
                
                if (space > 0) {
                    int toMove = Math.min(stack.getCount(), space);
                    targetStack.grow(toMove);
                    stack.shrink(toMove);
                    slot.setChanged();
                    
                    if (stack.isEmpty()) return true;
                }
            }
        }
        
        // Then try empty slots in main inventory
        for (int i = PLAYER_INVENTORY_START; i < PLAYER_INVENTORY_END; i++) {
            if (!this.slots.get(i).hasItem()) {
                // The copy goes into the slot, and the caller's stack is zeroed so that isEmpty
                // reports that it was fully moved.
                this.slots.get(i).set(stack.copy());
                stack.setCount(0);
                return true;
            }
        }
        return false;
    }
    
    /**
     * Same two-pass merge-then-empty-slot logic as moveToInventoryIfPossible, applied to hotbar
     * slots 0-8.
     */
    private boolean moveToHotbarIfPossible(ItemStack stack) {
        if (stack.isEmpty()) return true;
        
        // Try to stack with existing items in hotbar
        for (int i = PLAYER_HOTBAR_START; i < PLAYER_HOTBAR_END; i++) {
            Slot slot = this.slots.get(i);
            ItemStack targetStack = slot.getItem();
            
            if (!targetStack.isEmpty() && ItemStack.isSameItem(targetStack, stack)) {
                int maxStackSize = Math.min(targetStack.getMaxStackSize(), slot.getMaxStackSize());
                int space = maxStackSize - targetStack.getCount();
                
                if (space > 0) {
                    int toMove = Math.min(stack.getCount(), space);
                    targetStack.grow(toMove);
                    stack.shrink(toMove);
                    slot.setChanged();
                    
                    if (stack.isEmpty()) return true;
                }
            }
        }
        
        // Then try empty slots in hotbar
        for (int i = PLAYER_HOTBAR_START; i < PLAYER_HOTBAR_END; i++) {
            if (!this.slots.get(i).hasItem()) {
                this.slots.get(i).set(stack.copy());
                stack.setCount(0);
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean stillValid(Player player) {
        // The menu closes once the target container reports invalid, or once the viewer is more
        // than 6 blocks from a known target. After getTargetPlayer resolves a player on the
        // client, the distance check applies there too.
        return this.targetInventory.stillValid(player) &&
               (this.targetPlayer == null || player.distanceTo(this.targetPlayer) <= 6.0f);
    }
    
    @Override
    public void removed(Player player) {
        super.removed(player);
        // Ends the open started in the constructor, then plays BOOK_PUT at volume 0.3 and pitch
        // 1.2 for the closing player.
        this.targetInventory.stopOpen(player);
        player.playSound(SoundEvents.BOOK_PUT, 0.3f, 1.2f);
    }
    
    @Override
    public void clicked(int slotIndex, int button, ClickType actionType, Player player) {
        // Make all target slots read-only (including armor and off-hand)
        if (slotIndex < TOTAL_PLAYER_SLOTS) { // Only the player's own slots accept clicks
            // Every click type, quick move included, reaches the base handling only here. Negative
            // indices also pass this check.
            super.clicked(slotIndex, button, actionType, player);
        }
    }
    
    @Nullable
    public Player getTargetPlayer() {
        // The lookup runs only while no player is cached. It stays null if the target is not in
        // the loaded client level and is retried on the next call.
        if (this.targetPlayer == null && targetPlayerUuid != null) {
            // Try to find player in world if we have their UUID
            if (Minecraft.getInstance().level != null) {
                this.targetPlayer = Minecraft.getInstance().level.getPlayerByUUID(targetPlayerUuid);
            }
        }
        return this.targetPlayer;
    }
    
    public UUID getTargetPlayerUuid() {
        return this.targetPlayerUuid;
    }
}
