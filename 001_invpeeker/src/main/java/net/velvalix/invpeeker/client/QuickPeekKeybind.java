/*
 * Registers a key binding on key code 85 and checks it at the end of every client tick; on a
 * press, it picks the nearest other living player within 5.0 of the local player and asks the
 * server to open that player's inventory via OpenPeekScreenPayload, playing the same sound as the
 * sneak-click path. The server still performs its own validation.
 */
package net.velvalix.invpeeker.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.velvalix.invpeeker.network.OpenPeekScreenPayload;
import net.minecraft.class_1657;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3675;

/**
 * Handles the quick peek keybind (U key)
 */
public class QuickPeekKeybind {
    private static class_304 quickPeekKey;
    private static final float MAX_QUICK_PEEK_DISTANCE = 5.0f;

    public static void register() {
        // Register the U key binding (GLFW key code 85)
        quickPeekKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.invpeeker.quick_peek",
            class_3675.class_307.field_1668,
            85,
            "category.invpeeker.general"
        ));

        // Register tick event to check for key presses
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
                if (quickPeekKey.method_1436() && client.field_1724 != null && client.field_1687 != null) {
                    performQuickPeek(client);
                }
            }
        );
    }

    private static void performQuickPeek(class_310 client) {
        if (client.field_1724 == null || client.field_1687 == null) {
            return;
        }

        // Find the closest player within range
        class_1657 closestPlayer = null;
        // Starting at the limit means only players at 5.0 or closer are taken, and because of <= a
        // later player at an equal distance replaces an earlier one; e.g. distances 4.0 then 2.5
        // pick the second.
        float closestDistance = MAX_QUICK_PEEK_DISTANCE;

        for (class_1657 player : client.field_1687.method_18456()) {
            if (player == client.field_1724 || !player.method_5805() || player.method_31481()) {
                continue;
            }

            float distance = client.field_1724.method_5739(player);
            if (distance <= closestDistance) {
                closestDistance = distance;
                closestPlayer = player;
            }
        }

        // With nobody in range, nothing is sent and no sound plays.
        if (closestPlayer != null) {
            // Send packet to server to open inventory screen (server creates the screen)
            ClientPlayNetworking.send(new OpenPeekScreenPayload(closestPlayer.method_5667()));
            client.field_1724.method_5783(class_3417.field_17481, 0.3f, 1.6f);
        }
    }
}
