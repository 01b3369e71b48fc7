package net.velvalix.invpeeker.inventory;

import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

/**
 * A read-only inventory that syncs live from a target player
 */
public class SyncedPlayerInventory extends class_1277 {
    /**
     * The target is fixed for the life of this inventory. Its contents are copied in, and nothing
     * is ever written back.
     */
    private final class_3222 targetPlayer;
    private int syncCounter = 0;
    /**
     * Refresh is lazy: reads 1 to 4 return the last copy, and read 5 re-copies all 41 slots first.
     */
    private static final int SYNC_INTERVAL = 5; // Sync every 5 stack reads
    private static final float MAX_PEEK_DISTANCE = 5.0f;

    public SyncedPlayerInventory(class_3222 targetPlayer) {
        // 41 must equal the loop bound in syncFromPlayer.
        super(41); // Match player inventory size (36 main + 4 armor + 1 offhand)
        this.targetPlayer = targetPlayer;
        syncFromPlayer();
    }

    @Override
    public class_1799 method_5438(int slot) {
        // Sync from the target player's inventory periodically
        if (++syncCounter % SYNC_INTERVAL == 0) {
            syncFromPlayer();
        }
        return super.method_5438(slot);
    }

    /**
     * Sync inventory contents from the target player
     */
    private void syncFromPlayer() {
        // If the check fails, the contents keep the last copy taken.
        if (targetPlayer != null && !targetPlayer.method_14239()) {
            for (int i = 0; i < 41; i++) {
                class_1799 playerStack = targetPlayer.method_31548().method_5438(i);
                // Goes through super because this class's method_5447 override drops every write.
                // The result of method_7972 is stored, not the target's own stack.
                super.method_5447(i, playerStack.method_7972());
            }
        }
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // Prevent modifications - this is read-only
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        // Prevent removal - this is read-only
        return class_1799.field_8037;
    }

    @Override
    public class_1799 method_5441(int slot) {
        // Prevent removal - this is read-only
        return class_1799.field_8037;
    }

    /**
     * Uses the same 5.0 limit as the server's canPeek, checked fresh on every call.
     */
    @Override
    public boolean method_5443(class_1657 player) {
        // Check if target player is still online and nearby
        return targetPlayer != null
            && !targetPlayer.method_14239()
            && player.method_5739(targetPlayer) <= MAX_PEEK_DISTANCE;
    }

    /**
     * Get the target player being viewed
     */
    public class_3222 getTargetPlayer() {
        return targetPlayer;
    }
}
