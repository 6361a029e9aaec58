package net.fabricmc.fabric.api.networking.v1;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Stand-in for Fabric API's PayloadTypeRegistry: the codec of each payload type, for one direction.
 */
public interface PayloadTypeRegistry<B> {
    static PayloadTypeRegistry<class_9129> playC2S() {
        return PayloadTypes.CLIENT_TO_SERVER;
    }

    static PayloadTypeRegistry<class_9129> playS2C() {
        return PayloadTypes.SERVER_TO_CLIENT;
    }

    <T extends class_8710> class_8710.class_9155<? super B, T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec);

    /**
     * For the host: the ids registered for this direction.
     */
    Set<class_8710.class_9154<?>> ids();

    /**
     * For the host: the payload written with its codec and read back, as it crosses the connection.
     * A payload with no codec for this direction is refused.
     */
    <T extends class_8710> T cross(T payload);
}

enum PayloadTypes implements PayloadTypeRegistry<class_9129> {
    CLIENT_TO_SERVER,
    SERVER_TO_CLIENT;

    private final Map<class_8710.class_9154<?>, class_9139<? super class_9129, ?>> codecs = new LinkedHashMap<>();

    @Override
    public <T extends class_8710> class_8710.class_9155<? super class_9129, T> register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
        codecs.put(id, codec);
        return new class_8710.class_9155<>(id, codec);
    }

    @Override
    public Set<class_8710.class_9154<?>> ids() {
        return codecs.keySet();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends class_8710> T cross(T payload) {
        class_9139<class_9129, T> codec = (class_9139<class_9129, T>) codecs.get(payload.method_56479());
        if (codec == null) {
            throw new IllegalArgumentException(payload.method_56479().id() + " has no codec for " + this);
        }
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        return codec.decode(buf);
    }
}
