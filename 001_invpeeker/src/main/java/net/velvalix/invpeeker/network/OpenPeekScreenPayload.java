/*
 * Client-to-server request naming the player whose inventory should be shown; the sender is the
 * viewer, so only the target UUID is encoded, and the server checks it before opening anything.
 */
package net.velvalix.invpeeker.network;

import java.util.UUID;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * Payload for opening peek screen (client to server)
 */
public record OpenPeekScreenPayload(UUID targetUuid) implements class_8710 {
    public static final class_8710.class_9154<OpenPeekScreenPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("invpeeker", "open_peek_screen"));

    public static final class_9139<class_2540, OpenPeekScreenPayload> CODEC =
        class_9139.method_56438(
            (OpenPeekScreenPayload value, class_2540 buf) -> buf.method_10797(value.targetUuid),
            (class_2540 buf) -> new OpenPeekScreenPayload(buf.method_10790())
        );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
