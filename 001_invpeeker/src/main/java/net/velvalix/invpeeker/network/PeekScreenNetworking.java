package net.velvalix.invpeeker.network;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.velvalix.invpeeker.inventory.SyncedPlayerInventory;
import net.velvalix.invpeeker.screen.PeekScreenHandler;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_747;

/**
 * Server-side networking handler for inventory peeking
 */
public class PeekScreenNetworking {
    // Track active peek sessions: viewer UUID -> target UUID
    private static final Map<UUID, UUID> activePeekSessions = new ConcurrentHashMap<>();

    // Max distance for peeking in blocks
    private static final float MAX_PEEK_DISTANCE = 5.0f;

    // Max distance for notifying nearby players
    private static final double NOTIFY_RADIUS = 30.0;

    /**
     * The session is recorded and notifications are sent before the screen opens. The close
     * handler in openPeekScreen undoes all three steps.
     */
    public static void register() {
        // Handle opening peek screen from client
        ServerPlayNetworking.registerGlobalReceiver(OpenPeekScreenPayload.ID, (payload, context) -> {
            class_3222 viewer = context.player();
            // Only the viewer's own dimension is searched. A target elsewhere yields null, and the
            // request is dropped.
            class_3222 target = getTargetPlayer(viewer, payload.targetUuid());

            if (target == null) {
                // Unlike canPeek failures, no sound is played here.
                return;
            }

            // Validate distance and state
            if (!canPeek(viewer, target)) {
                return;
            }

            // Close a peek that is still open, so its close handler runs before the new session
            if (viewer.field_7512 instanceof PeekScreenHandler) {
                viewer.method_7346();
            }

            // Track the peek session
            activePeekSessions.put(viewer.method_5667(), target.method_5667());

            // Notify nearby players
            notifyNearbyPlayers(viewer, true);

            // Notify target with sound
            notifyTargetWithSound(target, viewer, true);

            // Open the peek screen on the server side
            openPeekScreen(viewer, target);
        });
    }

    /**
     * Returns null both when the UUID is not found and when the entity is not a class_3222.
     */
    private static class_3222 getTargetPlayer(class_3222 viewer, UUID targetUuid) {
        // Look the target up in the viewer's own dimension
        class_1657 target = viewer.method_5682()
            .method_3847(viewer.method_37908().method_27983())
            .method_18470(targetUuid);

        if (target instanceof class_3222 serverTarget) {
            return serverTarget;
        }

        return null;
    }

    private static boolean canPeek(class_3222 viewer, class_3222 target) {
        // Compared by UUID, so a request for one's own UUID is refused.
        if (viewer.method_5667().equals(target.method_5667())) {
            // Play wrong sound for self-peek
            viewer.method_5783(class_3417.field_14624.comp_349(), 0.4f, 0.6f);
            return false;
        }

        // This server check is the one that decides. The client-side 5.0 checks only avoid sending
        // requests.
        if (viewer.method_5739(target) > MAX_PEEK_DISTANCE) {
            // Play wrong sound for too far
            viewer.method_5783(class_3417.field_14624.comp_349(), 0.4f, 0.6f);
            return false;
        }

        return true;
    }

    private static void notifyTargetWithSound(class_3222 target, class_3222 viewer, boolean isStarting) {
        if (isStarting) {
            // Play suspenseful sounds to make it dramatic
            target.method_17356(class_3417.field_14952, class_3419.field_15248, 0.5f, 1.2f);
            target.method_17356(class_3417.field_15019, class_3419.field_15248, 0.3f, 1.5f);
        } else {
            // Close sound
            target.method_17356(class_3417.field_15206, class_3419.field_15248, 0.4f, 1.2f);
            target.method_17356(class_3417.field_14941, class_3419.field_15248, 0.2f, 1.3f);
        }
    }

    /**
     * Every open builds a new SyncedPlayerInventory. The title is "PEEK:" followed by the target's
     * UUID string.
     */
    private static void openPeekScreen(class_3222 viewer, class_3222 target) {
        // Create synced inventory that mirrors the target's inventory
        SyncedPlayerInventory syncedInventory = new SyncedPlayerInventory(target);

        // Encode the target UUID in the title
        String titleWithUuid = "PEEK:" + target.method_5667();

        // Open the peek screen
        viewer.method_17355(new class_747(
            (syncId, inv, playerEntity) -> new PeekScreenHandler(syncId, inv, syncedInventory, target) {
                // The anonymous handler keeps viewer and target from this call. Closing runs super
                // first, then removes the session by viewer UUID and sends the stop notices.
                @Override
                public void method_7595(class_1657 player) {
                    super.method_7595(player);
                    // Remove tracking when screen closes
                    activePeekSessions.remove(viewer.method_5667());
                    // Notify nearby players that viewer stopped
                    notifyNearbyPlayers(viewer, false);
                    // Notify target with closing sound
                    notifyTargetWithSound(target, viewer, false);
                }
            },
            class_2561.method_43470(titleWithUuid)
        ));
    }

    /**
     * The viewer is always at distance 0, so the viewer gets its own update too. The target gets
     * it only if within 30.
     */
    private static void notifyNearbyPlayers(class_3222 viewer, boolean isStarting) {
        // Send packet to all players within notify radius
        ClientboundPeekUpdatePayload payload = new ClientboundPeekUpdatePayload(
            viewer.method_5667(),
            isStarting
        );

        // Only players in the viewer's dimension are considered, whatever their distance.
        viewer.method_5682()
            .method_3847(viewer.method_37908().method_27983())
            .method_18456()
            .stream()
            .filter(player -> player.method_5739(viewer) <= NOTIFY_RADIUS)
            .forEach(player -> ServerPlayNetworking.send(player, payload));
    }
}
