/*
 * Checks what loading the mod registers, as the example host loads it. It expects ten sound
 * events, all in the tachyodance namespace, and exactly one payload type in each direction. It
 * expects the G key binding with its translation keys, an .ogg file on the class path for every
 * registered sound, and both key names in the English lang file.
 */
package com.solvalor.dance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.google.gson.JsonObject;

import example.ExampleHost;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_7923;

class LoadingTest extends HostTest {
    @Test
    void loadingRegistersSoundsPayloadsAndTheKey() {
        List<String> sounds = class_7923.field_41172.method_10235().stream().map(class_2960::toString).toList();
        assertEquals(10, sounds.size());
        assertTrue(sounds.stream().allMatch(id -> id.startsWith("tachyodance:")), sounds::toString);

        // List.copyOf turns whatever collection ids() gives into a List, so the one-element
        // List.of can be compared with it.
        assertEquals(List.of(SolvalorDanceMod.DanceStartPayload.ID), List.copyOf(PayloadTypeRegistry.playC2S().ids()));
        assertEquals(List.of(SolvalorDanceMod.DanceSyncPayload.ID), List.copyOf(PayloadTypeRegistry.playS2C().ids()));

        // Takes the first binding registered, so the test relies on the mod's key being first in
        // KeyBindingHelper's list.
        class_304 key = KeyBindingHelper.keyBindings().get(0);
        assertEquals(List.of("key.tachyodance.open_menu", 'G', "category.tachyodance.dances"),
            List.of(key.translationKey, (char) key.code, key.category));
    }

    @Test
    void everySoundHasItsFileAndTheKeyItsNames() {
        JsonObject sounds = ExampleHost.json("assets/tachyodance/sounds.json");
        for (class_2960 id : class_7923.field_41172.method_10235()) {
            // The namespace is stripped twice: from the id, to find its entry in sounds.json, and
            // from that entry's first file, to build the path; "tachyodance:thriller" gives
            // /assets/tachyodance/sounds/thriller.ogg.
            String name = id.toString().substring("tachyodance:".length());
            String file = sounds.getAsJsonObject(name).getAsJsonArray("sounds").get(0).getAsString();
            assertNotNull(getClass().getResource("/assets/tachyodance/sounds/" + file.substring("tachyodance:".length()) + ".ogg"), file);
        }
        JsonObject lang = ExampleHost.json("assets/tachyodance/lang/en_us.json");
        assertTrue(lang.has("key.tachyodance.open_menu") && lang.has("category.tachyodance.dances"));
    }
}
