// Stand-in for Fabric API's ServerPlayNetworking: receivers of client payloads, and sending to a player and the client joined to it.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }

    public static void send(class_3222 player, class_8710 payload) {
        class_8710 received = PayloadTypeRegistry.playS2C().transmit(payload);
        player.received.add(received);
        class_310 client = class_310.method_1551();
        // Only the client joined to this player gets the payload, and its receiver runs before
        // send returns; real Fabric queues the packet on that player's connection.
        if (client.joined() == player) {
            ClientPlayNetworking.receive(received, client);
        }
    }

    // Host side: a payload from the client joined to that player.
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(T sent, class_3222 player) {
        T payload = PayloadTypeRegistry.playC2S().transmit(sent);
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479().id());
        if (handler != null) {
            handler.receive(payload, new Context(player));
        }
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_3222 player) {
    }
}
