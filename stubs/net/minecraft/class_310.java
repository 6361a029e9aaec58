package net.minecraft;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

/**
 * Stand-in for Minecraft's MinecraftClient: the local player, the open screen, the sound manager
 * and the client's tick. The window is 480 by 360 scaled pixels.
 */
public class class_310 {
    private static final class_310 instance = new class_310();

    public class_746 field_1724;
    public class_437 field_1755;

    /**
     * For the host: where payloads the client sends go, its connection to the server.
     */
    public Consumer<class_8710> connection;

    private final class_1144 soundManager = new class_1144();

    public static class_310 method_1551() {
        return instance;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, 480, 360);
        }
    }

    /**
     * The client here has one thread, so a task runs at once.
     */
    public void execute(Runnable task) {
        task.run();
    }

    /**
     * For the host: one client tick; Fabric API runs END_CLIENT_TICK at its end.
     */
    public void method_1574() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
