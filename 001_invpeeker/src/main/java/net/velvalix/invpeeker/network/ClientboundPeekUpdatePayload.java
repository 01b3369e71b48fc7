/*
 * Server-to-client message telling clients that a viewer started (isStarting true) or stopped
 * peeking; it carries only the viewer UUID, and the client looks that player up itself.
 */
package net.velvalix.invpeeker.network;

import java.util.UUID;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * Payload for notifying players when someone starts/stops peeking
 */
public record ClientboundPeekUpdatePayload(UUID viewerUuid, boolean isStarting) implements class_8710 {
    public static final class_8710.class_9154<ClientboundPeekUpdatePayload> ID =
        new class_8710.class_9154<>(class_2960.method_60655("invpeeker", "peek_update"));

    public static final class_9139<class_2540, ClientboundPeekUpdatePayload> CODEC =
        class_9139.method_56438(
            (ClientboundPeekUpdatePayload value, class_2540 buf) -> {
                // The reader below must mirror this order: UUID first, then the boolean.
                buf.method_10797(value.viewerUuid);
                buf.method_52964(value.isStarting);
            },
            (class_2540 buf) -> {
                return new ClientboundPeekUpdatePayload(
                    buf.method_10790(),
                    buf.readBoolean()
                );
            }
        );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        // Returns the shared ID so the registered CODEC is used for this payload.
        return ID;
    }
}
