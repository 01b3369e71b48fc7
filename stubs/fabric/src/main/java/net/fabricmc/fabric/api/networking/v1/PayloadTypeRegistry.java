// Stand-in for Fabric API's PayloadTypeRegistry: one codec per payload id in each direction.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry C2S = new PayloadTypeRegistry("client-to-server");
    private static final PayloadTypeRegistry S2C = new PayloadTypeRegistry("server-to-client");
    private final String direction;
    private final Map<class_2960, class_9139<? super class_2540, ?>> codecs = new HashMap<>();

    private PayloadTypeRegistry(String direction) {
        this.direction = direction;
    }

    public static PayloadTypeRegistry playC2S() { return C2S; }

    public static PayloadTypeRegistry playS2C() { return S2C; }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super class_2540, T> codec) {
        if (codecs.putIfAbsent(id.id(), codec) != null) {
            throw new IllegalArgumentException("Packet type " + id.id() + " is already registered");
        }
    }

    // Host side: the payload as the other end reads it, encoded and decoded with its codec.
    @SuppressWarnings("unchecked")
    <T extends class_8710> T transmit(T payload) {
        class_9139<? super class_2540, T> codec = (class_9139<? super class_2540, T>) codecs.get(payload.method_56479().id());
        if (codec == null) {
            throw new IllegalArgumentException("Payload type " + payload.method_56479().id() + " is not registered " + direction);
        }
        // The real registry only stores codecs. This stub also runs each one, encoding into a
        // fresh buffer and decoding at once in place of a trip over the connection.
        class_2540 buf = new class_2540();
        codec.encode(buf, payload);
        return codec.decode(buf);
    }
}
