/*
 * Drives the dance menu and the network relay through the example host's actions. G opens the
 * selection screen, and a click sets the dance locally, sends a start payload and closes the
 * screen. The server then syncs the choice to the other client. The tests also check the layout,
 * which music tracks play for each dancer, and what happens with no player or an out-of-range
 * dance number. All tests share one host, so a test restores anything it swaps and reads
 * sentToOther only from the size it had before acting.
 */
package com.solvalor.dance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import com.solvalor.dance.SolvalorDanceMod.DanceStartPayload;
import com.solvalor.dance.SolvalorDanceMod.DanceSyncPayload;
import com.solvalor.dance.gui.DanceSelectionScreen;

import org.junit.jupiter.api.Test;

import net.minecraft.class_304;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_746;
import net.minecraft.class_8710;

class MenuRelayTest extends HostTest {
    @Test
    void gOpensTheMenu() {
        host.act("G");
        assertInstanceOf(DanceSelectionScreen.class, client.field_1755);
    }

    @Test
    void gWithNoPlayerWaitsForOne() {
        class_746 player = client.field_1724;
        client.field_1724 = null;
        // With no player the press is kept, not dropped: the tick still runs and the count rises
        // by one, and the next tick after the player returns opens the menu.
        int tick = DanceManager.getTickCount();
        host.act("G");
        assertNull(client.field_1755);
        assertEquals(tick + 1, DanceManager.getTickCount());

        client.field_1724 = player;
        host.act("1");
        assertInstanceOf(DanceSelectionScreen.class, client.field_1755);
    }

    @Test
    void severalPressesInOneTickAreAllRead() {
        // This queues a second press for the same tick. Both are read in that tick, so once the
        // screen is closed, a further tick finds none left and the menu stays shut.
        class_304.onKeyPressed('G');
        host.act("G");
        assertNotNull(client.field_1755);
        client.method_1507(null);
        host.act("1");
        assertNull(client.field_1755);
    }

    @Test
    void theMenuListsTheDancesThenStop() {
        host.act("G");
        class_437 screen = client.field_1755;
        List<class_4185> buttons = screen.method_25396().stream().map(class_4185.class::cast).toList();
        // Ten dance buttons, taken from DanceType.values() starting at index 1, then Stop. They
        // sit in a column at x 140 and y 60 + 22i, so the tenth is at 258, and Stop sits lower, at
        // 290.
        assertEquals(11, buttons.size());
        for (int i = 0; i < 10; i++) {
            assertEquals(DanceType.values()[i + 1].getDisplayName(), buttons.get(i).method_25369().getString());
            assertEquals(List.of(140, 60 + 22 * i), List.of(buttons.get(i).method_46426(), buttons.get(i).method_46427()));
        }
        assertEquals(List.of("§cStop Dancing", 140, 290),
            List.of(buttons.get(10).method_25369().getString(), buttons.get(10).method_46426(), buttons.get(10).method_46427()));

        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0);
        // The first button sits 25 below the title, at 60 under 35; on the taller screen that
        // becomes 180 under 155.
        assertEquals(List.of("background", "'Michael Jackson Dances' centred on x 240, y 35, colour FFFFFF"), context.drawn);
        assertFalse(screen.method_25421());

        // On a taller screen the title moves to y 155, and the column with it.
        screen.method_25423(client, 480, 600);
        assertEquals(180, ((class_4185) screen.method_25396().get(0)).method_46427());
    }

    @Test
    void clickingADanceSetsItAtOnceSendsItAndCloses() {
        List<class_8710> sent = new ArrayList<>();
        Consumer<class_8710> connection = client.connection;
        // Payloads are captured instead of reaching the server. The finally block puts the host's
        // connection back, because later tests share it.
        client.connection = sent::add;
        try {
            host.act("G");
            host.act("moon");
        } finally {
            client.connection = connection;
        }
        // The dance is already active although the payload never reached the server, so the click
        // sets it locally before any sync.
        assertEquals(DanceType.MOONWALK, DanceManager.getActiveDance(self));
        assertEquals(List.of(new DanceStartPayload(self, DanceType.MOONWALK.ordinal())), sent);
        assertNull(client.field_1755);
    }

    @Test
    void theServerSyncsTrackersAndTheDancerOnce() {
        // sentToOther grows across tests, so only payloads added after this size are compared, and
        // exactly one sync must reach the other client.
        int sent = host.sentToOther.size();
        host.act("other:thr");
        assertEquals(List.of(new DanceSyncPayload(other, DanceType.THRILLER.ordinal())),
            host.sentToOther.subList(sent, host.sentToOther.size()));
        assertEquals(DanceType.THRILLER, DanceManager.getActiveDance(other));
    }

    @Test
    void eachSyncSwitchesTheTrackAndStopEndsIt() {
        host.act("G");
        host.act("bil");
        // A new pick replaces the local player's track, and Stop clears it.
        assertEquals(List.of("tachyodance:billie_jean"), playing());
        host.act("G");
        host.act("thr");
        assertEquals(List.of("tachyodance:thriller"), playing());
        host.act("G");
        host.act("stop");
        assertEquals(List.of(), playing());
        assertEquals(DanceType.NONE, DanceManager.getActiveDance(self));

        host.act("other:bad");
        assertEquals(List.of("tachyodance:bad"), playing());
        assertEquals(DanceType.BAD, DanceManager.getActiveDance(other));
        host.act("G");
        host.act("bil");
        // The other dancer's track plays beside the local one, and "other:none" removes only that
        // dancer's track.
        assertEquals(List.of("tachyodance:bad", "tachyodance:billie_jean"), playing());
        host.act("other:none");
        assertEquals(List.of("tachyodance:billie_jean"), playing());
    }

    @Test
    void anOutOfRangeDanceIsNoneAndEndsTheMusic() {
        host.act("G");
        host.act("bad");
        host.act("packet:42");
        assertEquals(List.of(), playing());
        assertEquals(DanceType.NONE, DanceManager.getActiveDance(self));
        // The server relays the raw 42 to the other client unchanged, while this client resolves
        // it to NONE and stops the music.
        assertEquals(new DanceSyncPayload(self, 42), host.sentToOther.get(host.sentToOther.size() - 1));
    }
}
