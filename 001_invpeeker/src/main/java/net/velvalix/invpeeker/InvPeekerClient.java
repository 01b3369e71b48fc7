/*
 * Sets up the client side: registers the screen factory for the peek screen handler, the
 * quick-peek keybind, a receiver mapping server peek updates onto PeekManager, and a
 * sneak-interact callback. The callback and the keybind only send the target UUID; the server
 * validates it and opens the screen, which the factory registered here then displays.
 */
package net.velvalix.invpeeker;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.velvalix.invpeeker.client.PeekManager;
import net.velvalix.invpeeker.client.QuickPeekKeybind;
import net.velvalix.invpeeker.network.ClientboundPeekUpdatePayload;
import net.velvalix.invpeeker.network.OpenPeekScreenPayload;
import net.velvalix.invpeeker.screen.ModScreenHandlers;
import net.velvalix.invpeeker.screen.PeekScreen;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_3417;
import net.minecraft.class_3929;

@Environment(EnvType.CLIENT)
public class InvPeekerClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Register the peek screen handler
        class_3929.method_17542(ModScreenHandlers.PEEK_SCREEN_HANDLER, PeekScreen::new);

        // Register quick peek keybind (U key)
        QuickPeekKeybind.register();

        // Register networking - peek update receiver
        ClientPlayNetworking.registerGlobalReceiver(ClientboundPeekUpdatePayload.ID,
            (payload, context) -> {
                // field_1687 is checked when the queued task runs, not when the packet arrives, so
                // an update that lands while field_1687 is null is dropped.
                context.client().execute(() -> {
                    if (context.client().field_1687 != null) {
                        class_1657 viewer = context.client().field_1687.method_18470(payload.viewerUuid());
                        // An update whose viewer UUID this client's field_1687 cannot resolve is
                        // ignored, so the client only records peeks by players it can look up.
                        if (viewer != null) {
                            if (payload.isStarting()) {
                                PeekManager.startPeeking(viewer, null);
                            } else {
                                PeekManager.stopPeeking(viewer);
                            }
                        }
                    }
                });
            });

        // Register shift+right-click to open inventory if close
        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if (world.field_9236 && player.method_5715() && entity instanceof class_1657 target) {
                float distance = player.method_5739(target);

                // Only allow if within close range
                if (distance <= 5.0f) {
                    // Send packet to server to open inventory screen (server creates the screen)
                    ClientPlayNetworking.send(new OpenPeekScreenPayload(target.method_5667()));

                    // Play success sound
                    player.method_5783(class_3417.field_17481, 0.3f, 1.6f);

                    return class_1269.field_5812;
                } else {
                    // Wrong thudding sound when too far away
                    player.method_5783(class_3417.field_14624.comp_349(), 0.4f, 0.6f);
                }
            }
            // Non-sneaking clicks, non-player entities, a false field_9236 and the too-far case
            // all end here with field_5811 instead of field_5812.
            return class_1269.field_5811;
        });
    }
}
