package net.minecraft;

import java.util.function.Consumer;

import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for Minecraft's ServerPlayerEntity: a player connected to a server.
 */
public class class_3222 extends class_1657 {
    /**
     * For the host: the server the player is on, and where payloads sent to the player's client go.
     */
    public final MinecraftServer server;
    public final Consumer<class_8710> connection;

    public class_3222(MinecraftServer server, String name, Consumer<class_8710> connection) {
        super(name);
        this.server = server;
        this.connection = connection;
        server.players.add(this);
    }
}
