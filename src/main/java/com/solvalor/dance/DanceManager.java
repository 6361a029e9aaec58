/*
 * Keeps one dance state per player UUID, stamped with a tick counter that only advances when
 * tick() is called. startDance records the current tick and the type's duration. getDanceProgress
 * turns the elapsed ticks plus a partial-tick fraction into a value that loops from 0 to 1.
 * applyPhysicalMovement looks up the player's dance and, for dances that travel, replaces the
 * horizontal velocity each call while keeping the vertical one.
 */
package com.solvalor.dance;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1657;
import net.minecraft.class_243;

/**
 * Manages active dances for players and provides physical movement control.
 */
public class DanceManager {

    /**
     * Holds the dance, the counter value when it began and the loop length copied from the type at
     * that moment.
     */
    public static class DanceState {
        public final DanceType type;
        public final int startTick;
        public final int durationTicks;

        public DanceState(DanceType type, int startTick, int durationTicks) {
            this.type = type;
            this.startTick = startTick;
            this.durationTicks = durationTicks;
        }
    }

    // Client-side active dance state for rendering animation
    private static final Map<UUID, DanceState> activeDances = new ConcurrentHashMap<>();

    public static void startDance(UUID playerUUID, DanceType type) {
        // NONE clears the entry instead of storing a state, so getActiveDance returns NONE for
        // both a stopped player and an unknown one.
        if (type == DanceType.NONE) {
            stopDance(playerUUID);
            return;
        }
        activeDances.put(playerUUID, new DanceState(type, clientTick, type.getDurationTicks()));
    }

    public static void stopDance(UUID playerUUID) {
        activeDances.remove(playerUUID);
    }

    public static DanceType getActiveDance(UUID playerUUID) {
        DanceState state = activeDances.get(playerUUID);
        return state != null ? state.type : DanceType.NONE;
    }

    /**
     * Get animation progress (0.0 to 1.0, loops).
     */
    public static float getDanceProgress(UUID playerUUID, float tickDelta) {
        DanceState state = activeDances.get(playerUUID);
        // A zero duration, as NONE has, would make the float modulo below give NaN, so progress
        // falls back to 0.
        if (state == null || state.durationTicks <= 0)
            return 0f;

        float ticksActive = (clientTick - state.startTick) + tickDelta;
        // Example: a 40-tick dance started at tick 100, read at tick 150 with tickDelta 0.5, gives
        // 50.5 % 40 = 10.5, and 10.5 / 40 ≈ 0.26.
        return (ticksActive % state.durationTicks) / state.durationTicks;
    }

    /**
     * Client tick counter.
     */
    private static int clientTick = 0;

    public static int getTickCount() {
        return clientTick;
    }

    public static void tick() {
        // Every progress value is measured against this counter, so it must be called once per
        // tick for dances to play at their listed durations.
        clientTick++;
    }

    /**
     * Alias for startDance.
     */
    public static void setPlayerDance(UUID playerUUID, DanceType type) {
        startDance(playerUUID, type);
    }

    // ========== PHYSICAL MOVEMENT ==========

    /**
     * Apply physical movement for dances that move the player.
     */
    public static void applyPhysicalMovement(class_1657 player) {
        DanceType type = getActiveDance(player.method_5667());
        if (type == DanceType.NONE)
            return;

        // Get facing direction (yaw)
        float yaw = player.method_36454() * ((float) Math.PI / 180F);

        double moveX = 0;
        double moveZ = 0;
        boolean shouldMove = false;

        switch (type) {
            case MOONWALK -> {
                // Moonwalk: Smooth backward glide
                double speed = 0.075; // Constant glide
                // With yaw 0 this gives moveX 0 and moveZ -0.075; the BAD case uses the opposite
                // signs, so it travels the other way.
                moveX = Math.sin(yaw) * speed;
                moveZ = -Math.cos(yaw) * speed;
                shouldMove = true;
            }
            case BILLIE_JEAN -> {
                // Billie Jean: slow backward drift
                double speed = 0.035;
                moveX = Math.sin(yaw) * speed;
                moveZ = -Math.cos(yaw) * speed;
                shouldMove = true;
            }
            case BAD, THE_WAY_YOU_MAKE_ME_FEEL -> {
                // Forward moves
                double speed = 0.06;
                moveX = -Math.sin(yaw) * speed;
                moveZ = Math.cos(yaw) * speed;
                shouldMove = true;
            }

            default -> {
            }
        }

        if (shouldMove) {
            class_243 currentVelocity = player.method_18798();
            // Override X/Z velocity, keep Y (fall/jump)
            player.method_18800(moveX, currentVelocity.field_1351, moveZ);
        }
    }

}
