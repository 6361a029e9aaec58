package com.solvalor.dance;

import java.util.List;
import java.util.UUID;

import example.ExampleHost;

import org.junit.jupiter.api.BeforeEach;

import net.minecraft.class_310;

/**
 * The mod loaded once by the example host, as the game loads it; each test starts with no dance,
 * no music and no screen, the local player at yaw 0 and falling.
 */
abstract class HostTest {
    final ExampleHost host = ExampleHost.start();
    final class_310 client = host.client;
    final UUID self = host.self.method_5667();
    final UUID other = host.other.method_5667();

    @BeforeEach
    void reset() {
        host.act("packet:0");
        host.act("other:none");
        client.method_1507(null);
        client.field_1724.method_36456(0);
        client.field_1724.method_18800(0.1, -0.08, 0.1);
    }

    List<String> playing() {
        return client.method_1483().playing().stream().map(sound -> sound.method_4775().toString()).toList();
    }
}
