package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for Minecraft's Entity: a name, the id made from it, a facing and a velocity.
 */
public class class_1297 {
    private final UUID uuid;
    private final class_2561 name;
    private float yaw;
    private class_243 velocity = new class_243(0, 0, 0);

    public class_1297(String name) {
        // Made from the name, so the client's and the server's copy of a player share the id.
        this.uuid = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
        this.name = class_2561.method_43470(name);
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5477() {
        return name;
    }

    public float method_36454() {
        return yaw;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }
}
