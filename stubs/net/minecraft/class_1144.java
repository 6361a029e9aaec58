package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonParser;

/**
 * Stand-in for Minecraft's SoundManager: it keeps what plays and says what starts and stops. Like
 * the game, it plays only an event that its namespace's sounds.json lists, read once per namespace.
 */
public class class_1144 {
    private final List<class_1113> playing = new ArrayList<>();
    private final Map<String, Set<String>> listedByNamespace = new HashMap<>();

    public void method_4873(class_1113 sound) {
        if (!listed(sound.method_4775())) {
            System.out.println("Unable to play unknown soundEvent: " + sound.method_4775());
            return;
        }
        playing.add(sound);
        System.out.println("[sound] playing " + sound.method_4775());
    }

    public void method_4870(class_1113 sound) {
        if (playing.remove(sound)) {
            System.out.println("[sound] stopped " + sound.method_4775());
        }
    }

    /**
     * For the host: what plays now.
     */
    public List<class_1113> playing() {
        return List.copyOf(playing);
    }

    private boolean listed(class_2960 id) {
        String[] parts = id.toString().split(":", 2);
        return listedByNamespace.computeIfAbsent(parts[0], class_1144::listedEvents).contains(parts[1]);
    }

    private static Set<String> listedEvents(String namespace) {
        try (InputStream in = class_1144.class.getResourceAsStream("/assets/" + namespace + "/sounds.json")) {
            return in == null ? Set.of() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                .getAsJsonObject().keySet();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
