package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_3222;

/**
 * Stand-in for Minecraft's server: the players connected to it, and its task queue.
 */
public class MinecraftServer {
    /**
     * For the host: the connected players, in the order they joined.
     */
    public final List<class_3222> players = new ArrayList<>();

    /**
     * The server here has one thread, so a task runs at once.
     */
    public void execute(Runnable task) {
        task.run();
    }
}
