/*
 * Sets up the client side of dancing by registering a key binding, a per-tick hook and a receiver
 * for dance sync packets. Each client tick runs DanceManager, applies dance movement to the local
 * player and opens DanceSelectionScreen for the key presses seen. Each sync packet records the
 * dancer's new dance, stops that dancer's tracked music and starts the matching track.
 * currentMusic, keyed by dancer UUID, carries state from one packet to the next, so each dancer
 * has at most one tracked track.
 */
package com.solvalor.dance;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.solvalor.dance.gui.DanceSelectionScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1109;
import net.minecraft.class_304;
import net.minecraft.class_3414;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public class SolvalorDanceClient implements ClientModInitializer {
    
    /**
     * Assigned in onInitializeClient before the tick hook is registered, so the hook never reads
     * it as null.
     */
    private static class_304 danceKeyBinding;
    
    // Currently playing dance music of each dancer, if any
    private static final Map<UUID, class_1109> currentMusic = new HashMap<>();
    
    @Override
    public void onInitializeClient() {
        // Register key binding for dance menu
        danceKeyBinding = KeyBindingHelper.registerKeyBinding(
            new class_304(
                "key.tachyodance.open_menu",
                class_3675.class_307.field_1668,
                71, // G key
                "category.tachyodance.dances"
            )
        );
        
        // Tick events for dance updates and key handling
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Runs on every client tick, even when there is no local player; only the steps below
            // need one.
            DanceManager.tick();
            
            // Apply physical movement for dances like Moonwalk
            if (client.field_1724 != null) {
                DanceManager.applyPhysicalMovement(client.field_1724);
                
                // Loops until method_1436 returns false, opening a new DanceSelectionScreen each
                // time it returns true.
                while (danceKeyBinding.method_1436()) {
                    client.method_1507(new DanceSelectionScreen());
                }
            }
        });
        
        // Receive dance sync packets from server
        ClientPlayNetworking.registerGlobalReceiver(
            SolvalorDanceMod.DanceSyncPayload.ID,
            (payload, context) -> {
                // Runs the update through the client's executor; currentMusic is a plain HashMap
                // and is read and written only inside this task.
                context.client().execute(() -> {
                    DanceType danceType = DanceType.fromOrdinal(payload.danceOrdinal());
                    DanceManager.setPlayerDance(payload.playerUuid(), danceType);

                    // Stop this dancer's previous music instance before playing new track
                    class_1109 previousMusic = currentMusic.remove(payload.playerUuid());
                    // The remove gives null when this dancer had no tracked music, for example on
                    // their first sync or right after a NONE sync, and then nothing is stopped.
                    if (previousMusic != null) {
                        context.client().method_1483().method_4870(previousMusic);
                    }

                    // Play dance music
                    class_3414 sound = switch (danceType) {
                        case MOONWALK -> ModSounds.MOONWALK;
                        case THRILLER -> ModSounds.THRILLER;
                        case BILLIE_JEAN -> ModSounds.BILLIE_JEAN;
                        case SMOOTH_CRIMINAL -> ModSounds.SMOOTH_CRIMINAL;
                        case BEAT_IT -> ModSounds.BEAT_IT;
                        case BAD -> ModSounds.BAD;
                        case BLACK_OR_WHITE -> ModSounds.BLACK_OR_WHITE;
                        case REMEMBER_THE_TIME -> ModSounds.REMEMBER_THE_TIME;
                        case DONT_STOP -> ModSounds.DONT_STOP;
                        case THE_WAY_YOU_MAKE_ME_FEEL -> ModSounds.WAY_YOU_MAKE_ME_FEEL;
                        // NONE lands here. The dancer's old track is already stopped, so "stop
                        // dancing" ends their music without starting another.
                        default -> null;
                    };

                    if (sound != null) {
                        class_1109 music = class_1109.method_4757(sound, 1.0f, 1.0f);
                        // Stored before the track starts so the next sync for this UUID can find
                        // and stop it.
                        currentMusic.put(payload.playerUuid(), music);
                        context.client().method_1483().method_4873(music);
                    }
                });
            }
        );
    }
}
