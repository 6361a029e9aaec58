package net.minecraft;

/**
 * Stand-in for Minecraft's CustomPayload, with its Id and Type.
 */
public interface class_8710 {
    class_9154<? extends class_8710> method_56479();

    /**
     * Id.
     */
    record class_9154<T extends class_8710>(class_2960 id) {
    }

    /**
     * Type: an id with the codec a payload crosses by.
     */
    record class_9155<B, T extends class_8710>(class_9154<T> id, class_9139<B, T> codec) {
    }
}
