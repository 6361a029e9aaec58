/*
 * Sets up the shared side of dancing. It defines two payload records with the same fields, a
 * dancer UUID and a dance ordinal, and registers one for client-to-server and the other for
 * server-to-client. It then installs the server receiver that links them. A client sends
 * DanceStartPayload, and the server logs the dance and, in a task on the server, relays a
 * DanceSyncPayload to every player tracking the sender and to the sender.
 */
package com.solvalor.dance;

import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_4844;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SolvalorDanceMod implements ModInitializer {
    public static final String MOD_ID = "tachyodance";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    
    // Custom payload types
    public record DanceStartPayload(UUID playerUuid, int danceOrdinal) implements class_8710 {
        /**
         * The id tachyodance:dance_start pairs this record with its codec in the payload registry
         * and with the server receiver.
         */
        public static final class_8710.class_9154<DanceStartPayload> ID = new class_8710.class_9154<>(class_2960.method_60655(MOD_ID, "dance_start"));
        public static final class_9139<class_9129, DanceStartPayload> CODEC = class_9139.method_56435(
            class_4844.field_48453, DanceStartPayload::playerUuid,
            class_9135.field_49675, DanceStartPayload::danceOrdinal,
            DanceStartPayload::new
        );
        
        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }
    
    /**
     * Same fields as DanceStartPayload, kept as a separate type so it can be registered for the
     * opposite direction under its own id.
     */
    public record DanceSyncPayload(UUID playerUuid, int danceOrdinal) implements class_8710 {
        public static final class_8710.class_9154<DanceSyncPayload> ID = new class_8710.class_9154<>(class_2960.method_60655(MOD_ID, "dance_sync"));
        /**
         * The codec writes the UUID and then the int, and reads them back in that order into the
         * constructor, so the pairs must follow the record's component order.
         */
        public static final class_9139<class_9129, DanceSyncPayload> CODEC = class_9139.method_56435(
            class_4844.field_48453, DanceSyncPayload::playerUuid,
            class_9135.field_49675, DanceSyncPayload::danceOrdinal,
            DanceSyncPayload::new
        );
        
        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }
    
    @Override
    public void onInitialize() {
        LOGGER.info("Solvalor Dance Mod initializing...");
        
        // Calling this loads ModSounds, so its sounds are registered here during common
        // initialization.
        ModSounds.initialize(); // Initialize sound registry
        
        // Register packet types
        PayloadTypeRegistry.playC2S().register(DanceStartPayload.ID, DanceStartPayload.CODEC);
        // Registered for server-to-client only; SolvalorDanceClient installs the matching
        // receiver.
        PayloadTypeRegistry.playS2C().register(DanceSyncPayload.ID, DanceSyncPayload.CODEC);
        
        // Register server packet receiver
        ServerPlayNetworking.registerGlobalReceiver(
            DanceStartPayload.ID,
            (payload, context) -> {
                // The player comes from the connection, so the relayed UUID is always the sender's
                // own and payload.playerUuid() is never used.
                class_3222 player = context.player();
                int danceOrdinal = payload.danceOrdinal();
                // The dance is looked up before the task is queued and only feeds the log line;
                // the raw danceOrdinal is what gets relayed.
                DanceType dance = DanceType.fromOrdinal(danceOrdinal);
                
                // Broadcast to all players in tracking range
                context.server().execute(() -> {
                    LOGGER.info("Player {} ({}) triggered dance move: {}", 
                        player.method_5477().getString(), player.method_5667(), dance.getDisplayName());
                    
                    // Send sync to nearby players
                    DanceSyncPayload syncPayload = new DanceSyncPayload(player.method_5667(), danceOrdinal);
                    
                    // The sender is sent the same sync separately after this loop, so its own
                    // client also stops and starts music through the shared receiver.
                    for (class_3222 tracker : PlayerLookup.tracking(player)) {
                        ServerPlayNetworking.send(tracker, syncPayload);
                    }
                    
                    // Send to the player themselves
                    ServerPlayNetworking.send(player, syncPayload);
                });
            }
        );
        
        LOGGER.info("Solvalor Dance Mod common initialization finished.");
    }
}
