package com.solvalor.dance.gui;

import com.solvalor.dance.DanceManager;
import com.solvalor.dance.DanceType;
import com.solvalor.dance.SolvalorDanceMod;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class DanceSelectionScreen extends class_437 {
    private static final int BUTTON_WIDTH = 200;
    private static final int BUTTON_HEIGHT = 20;
    private static final int BUTTON_GAP = 2;
    // Use our custom texture from our assets folders
    private static final class_2960 LOGO_TEXTURE = class_2960.method_60655(SolvalorDanceMod.MOD_ID, "textures/gui/michael_logo.png");
    
    public DanceSelectionScreen() {
        super(class_2561.method_43470("Michael Jackson Dances"));
    }
    
    @Override
    protected void method_25426() {
        super.method_25426();
        
        // Centres the column, e.g. width 480 gives (480 - 200) / 2 = 140.
        int buttonX = (this.field_22789 - BUTTON_WIDTH) / 2;
        // Centres the 11 buttons as render does for the title, e.g. height 360 gives
        // (360 - 240) / 2 = 60.
        int currentY = (this.field_22790 - (11 * BUTTON_HEIGHT + 10 * BUTTON_GAP)) / 2;
        
        // Add buttons for each dance
        DanceType[] danceTypes = {
            DanceType.MOONWALK,
            DanceType.THRILLER,
            DanceType.BILLIE_JEAN,
            DanceType.SMOOTH_CRIMINAL,
            DanceType.BEAT_IT,
            DanceType.BAD,
            DanceType.BLACK_OR_WHITE,
            DanceType.REMEMBER_THE_TIME,
            DanceType.DONT_STOP,
            DanceType.THE_WAY_YOU_MAKE_ME_FEEL
        };
        
        // Array order is the on-screen order, from top to bottom.
        for (DanceType dance : danceTypes) {
            this.method_37063(
                class_4185.method_46430(
                    class_2561.method_43470(dance.getDisplayName()),
                    button -> sendDanceRequest(dance)
                )
                .method_46434(buttonX, currentY, BUTTON_WIDTH, BUTTON_HEIGHT)
                .method_46431()
            );
            // Rows are 22 px apart; ten dances fill 220 px and the stop button lands 10 px below.
            currentY += BUTTON_HEIGHT + BUTTON_GAP;
        }
        
        // Add "Stop Dancing" button
        currentY += 10; // Extra spacing
        // Sends NONE, which clears the local dance and makes each receiving client stop its music.
        this.method_37063(
            class_4185.method_46430(
                class_2561.method_43470("§cStop Dancing"),
                button -> sendDanceRequest(DanceType.NONE)
            )
            .method_46434(buttonX, currentY, BUTTON_WIDTH, BUTTON_HEIGHT)
            .method_46431()
        );
    }
    
    /**
     * Sets local state first so the pose changes without waiting for the server. The later sync
     * sets it again and starts the music. The menu closes even when there is no player.
     */
    private void sendDanceRequest(DanceType danceType) {
        // Send network packet to server
        class_310 client = class_310.method_1551();
        if (client.field_1724 != null) {
            // Update local state immediately for responsiveness
            DanceManager.setPlayerDance(client.field_1724.method_5667(), danceType);
            
            // Send to server
            ClientPlayNetworking.send(
                new SolvalorDanceMod.DanceStartPayload(
                    client.field_1724.method_5667(), 
                    danceType.ordinal()
                )
            );
        }
        
        // Close the menu
        this.method_25419();
    }
    
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Draw background and buttons
        super.method_25394(context, mouseX, mouseY, delta);
        
        // Draw title text
        int totalButtons = 11; // 10 dances + stop button
        // 11 * 20 + 10 * 2 = 240 px. The count is fixed at 11, so it has to change if the button
        // list changes.
        int totalHeight = totalButtons * BUTTON_HEIGHT + (totalButtons - 1) * BUTTON_GAP;
        // For example, height 300 gives (300 - 240) / 2 = 30.
        int startY = (this.field_22790 - totalHeight) / 2;
        // Keeps the title at least 10 px from the top. With startY 30, it sits at 10.
        int titleY = Math.max(startY - 25, 10);
        
        context.method_27534(
            this.field_22793, 
            this.field_22785, 
            this.field_22789 / 2, 
            titleY, 
            0xFFFFFF
        );
    }
    
    @Override
    public boolean method_25421() {
        return false; // Don't pause the game when menu is open
    }
}
