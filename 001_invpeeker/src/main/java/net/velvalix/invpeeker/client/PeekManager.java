/*
 * Tracks, per viewer UUID, when a peek start was last reported, and treats entries older than 30
 * seconds as expired, removing them lazily when isPeeking reads them; stopPeeking removes an entry
 * at once.
 */
package net.velvalix.invpeeker.client;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1657;

/**
 * Client-side manager for peek sessions
 */
public class PeekManager {
    private static final Map<UUID, Long> activePeekers = new ConcurrentHashMap<>();
    private static final long PEEK_TIMEOUT_MS = 30000; // 30 seconds

    public static void startPeeking(class_1657 viewer, class_1657 target) {
        activePeekers.put(viewer.method_5667(), System.currentTimeMillis());
    }

    public static void stopPeeking(class_1657 viewer) {
        activePeekers.remove(viewer.method_5667());
    }

    public static boolean isPeeking(class_1657 player) {
        Long startTime = activePeekers.get(player.method_5667());
        if (startTime == null) {
            return false;
        }

        // Clean up old sessions
        if (System.currentTimeMillis() - startTime > PEEK_TIMEOUT_MS) {
            activePeekers.remove(player.method_5667());
            return false;
        }

        return true;
    }
}
