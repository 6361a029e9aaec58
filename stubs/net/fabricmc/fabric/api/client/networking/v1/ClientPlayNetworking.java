package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_8710;

/**
 * Stand-in for Fabric API's ClientPlayNetworking: the client's receivers, and payloads sent to the
 * server through the client-to-server codecs.
 */
public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> receivers = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return receivers.putIfAbsent(id, handler) == null;
    }

    public static void send(class_8710 payload) {
        class_310.method_1551().connection.accept(PayloadTypeRegistry.playC2S().cross(payload));
    }

    /**
     * For the host: a payload that crossed from the server reaches this client.
     */
    @SuppressWarnings("unchecked")
    public static void receive(class_8710 payload) {
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) receivers.get(payload.method_56479());
        if (handler != null) {
            class_310 client = class_310.method_1551();
            handler.receive(payload, new PlayContext(client, client.field_1724));
        }
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /**
     * Fabric API's Context also gives a response sender; this stub offers only the client and its
     * player.
     */
    public interface Context {
        class_310 client();

        class_746 player();
    }

    private record PlayContext(class_310 client, class_746 player) implements Context {
    }
}
