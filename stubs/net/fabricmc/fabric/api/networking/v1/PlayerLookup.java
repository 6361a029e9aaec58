package net.fabricmc.fabric.api.networking.v1;

import java.util.Collection;

import net.minecraft.class_1297;
import net.minecraft.class_3222;

/**
 * Stand-in for Fabric API's PlayerLookup. The world here is small, so every player on the server
 * tracks every other; only players are on it.
 */
public final class PlayerLookup {
    public static Collection<class_3222> tracking(class_1297 entity) {
        return ((class_3222) entity).server.players.stream().filter(player -> player != entity).toList();
    }
}
