package net.minecraft;

import java.util.UUID;

/**
 * Stand-in for Minecraft's Uuids: a UUID as its most, then its least significant long.
 */
public class class_4844 {
    public static final class_9139<class_9129, UUID> field_48453 = new class_9139<>() {
        @Override
        public UUID decode(class_9129 buf) {
            long most = buf.readLong();
            return new UUID(most, buf.readLong());
        }

        @Override
        public void encode(class_9129 buf, UUID value) {
            buf.writeLong(value.getMostSignificantBits());
            buf.writeLong(value.getLeastSignificantBits());
        }
    };
}
