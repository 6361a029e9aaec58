package example;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvalor.dance.DanceManager;
import com.solvalor.dance.DanceType;
import com.solvalor.dance.SolvalorDanceMod;
import com.solvalor.dance.mixin.PlayerEntityModelMixin;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_591;
import net.minecraft.class_630;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The example host, not shipped with the mod: it plays the part of Fabric Loader and of the game.
 * It loads the mod from fabric.mod.json as the loader does, merges the player model mixin where
 * the mixin config lists it for the client, and sets up a server with two connected players, the
 * local client's player and one other. Each argument is then a user's action, run in order:
 * <ul>
 * <li>{@code G}: the G key is pressed, and a client tick passes in which the game reads it;</li>
 * <li>a number N: N client ticks pass, then each player's model is posed and the state printed;</li>
 * <li>{@code yaw:D}: the local player turns to D degrees;</li>
 * <li>{@code other:WORD}: the other player picks the dance whose label starts with WORD;</li>
 * <li>{@code packet:N}: the local client sends a start payload with the raw dance number N;</li>
 * <li>any other word: the button on the open screen whose label starts with it is clicked.</li>
 * </ul>
 */
public final class ExampleHost {
    /**
     * The target the player model's setAngles has in a built mod jar.
     */
    private static final String SET_ANGLES = "Lnet/minecraft/class_591;method_2819(Lnet/minecraft/class_1309;FFFFF)V";

    private static ExampleHost host;

    public final class_310 client = class_310.method_1551();
    public final MinecraftServer server = new MinecraftServer();
    public final class_3222 self;
    public final class_3222 other;
    /**
     * What the server sent the other player's client, which is not simulated.
     */
    public final List<class_8710> sentToOther = new ArrayList<>();

    private final List<Method> injectors = new ArrayList<>();
    private final Map<class_1309, Model> models = new HashMap<>();
    private int age;

    private record Model(class_591<class_1309> player, PlayerEntityModelMixin<class_1309> merged) {
    }

    public static void main(String[] args) {
        ExampleHost host = start();
        for (String action : args) {
            host.act(action);
        }
    }

    /**
     * The mod is loaded once, as the game loads it once; later calls get the same host.
     */
    public static synchronized ExampleHost start() {
        if (host == null) {
            System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
            try {
                host = new ExampleHost();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return host;
    }

    private ExampleHost() throws ReflectiveOperationException {
        JsonObject mod = json("fabric.mod.json");
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) instance(entrypoint.getAsString())).onInitialize();
        }
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) instance(entrypoint.getAsString())).onInitializeClient();
        }
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            mergeMixins(json(config.getAsString()));
        }
        printRegistrations();

        self = new class_3222(server, "Steve", payload -> {
            System.out.println("[net] server -> Steve: " + payload);
            ClientPlayNetworking.receive(payload);
        });
        other = new class_3222(server, "Alex", payload -> {
            System.out.println("[net] server -> Alex: " + payload);
            sentToOther.add(payload);
        });
        client.connection = payload -> fromClient(self, payload);
        client.field_1724 = new class_746("Steve");
        client.field_1724.method_18800(0.1, -0.08, 0.1);
    }

    private static Object instance(String className) throws ReflectiveOperationException {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    /**
     * Takes the @Inject methods of the player model mixin, where the config lists it for the client.
     * As Mixin does, it fails when the refmap does not resolve an injector to setAngles.
     */
    private void mergeMixins(JsonObject config) {
        JsonObject refmap = json(config.get("refmap").getAsString()).getAsJsonObject("mappings");
        for (JsonElement name : config.getAsJsonArray("client")) {
            String mixin = config.get("package").getAsString() + "." + name.getAsString();
            if (!mixin.equals(PlayerEntityModelMixin.class.getName())) {
                continue;
            }
            JsonObject targets = refmap.getAsJsonObject(mixin.replace('.', '/'));
            for (Method method : PlayerEntityModelMixin.class.getDeclaredMethods()) {
                Inject inject = method.getAnnotation(Inject.class);
                if (inject == null || !inject.at()[0].value().equals("TAIL")) {
                    continue;
                }
                JsonElement target = targets == null ? null : targets.get(inject.method()[0]);
                if (target == null || !target.getAsString().equals(SET_ANGLES)) {
                    throw new IllegalStateException("no setAngles target for " + inject.method()[0] + " in the refmap");
                }
                method.setAccessible(true);
                injectors.add(method);
            }
        }
    }

    private void printRegistrations() {
        System.out.println("sound events: " + class_7923.field_41172.method_10235());
        System.out.println("payload types, client to server: " + ids(PayloadTypeRegistry.playC2S()));
        System.out.println("payload types, server to client: " + ids(PayloadTypeRegistry.playS2C()));
        JsonObject lang = json("assets/tachyodance/lang/en_us.json");
        for (class_304 binding : KeyBindingHelper.keyBindings()) {
            System.out.printf("key binding %s on key %c: '%s' in '%s'%n", binding.translationKey, binding.code,
                lang.has(binding.translationKey) ? lang.get(binding.translationKey).getAsString() : binding.translationKey,
                lang.has(binding.category) ? lang.get(binding.category).getAsString() : binding.category);
        }
    }

    private static List<String> ids(PayloadTypeRegistry<?> registry) {
        return registry.ids().stream().map(id -> id.id().toString()).toList();
    }

    public void act(String action) {
        System.out.println("> " + action);
        class_437 before = client.field_1755;
        if (action.equals("G")) {
            class_304.onKeyPressed('G');
            tick();
        } else if (action.matches("\\d+")) {
            for (int i = Integer.parseInt(action); i > 0; i--) {
                tick();
            }
            printState(action);
        } else if (action.startsWith("yaw:")) {
            client.field_1724.method_36456(Float.parseFloat(action.substring(4)));
        } else if (action.startsWith("other:")) {
            otherPicks(action.substring(6));
        } else if (action.startsWith("packet:")) {
            ClientPlayNetworking.send(new SolvalorDanceMod.DanceStartPayload(
                client.field_1724.method_5667(), Integer.parseInt(action.substring(7))));
        } else {
            click(action);
        }
        if (client.field_1755 != before) {
            printScreen();
        }
    }

    private void tick() {
        client.method_1574();
        age++;
    }

    /**
     * The other player's client is not simulated: its start payload is made here and crosses as
     * its client would send it.
     */
    private void otherPicks(String word) {
        for (DanceType dance : DanceType.values()) {
            if (startsWith(dance.getDisplayName(), word)) {
                fromClient(other, PayloadTypeRegistry.playC2S().cross(
                    new SolvalorDanceMod.DanceStartPayload(other.method_5667(), dance.ordinal())));
                return;
            }
        }
        System.out.println("no such dance");
    }

    private void fromClient(class_3222 sender, class_8710 payload) {
        System.out.println("[net] " + sender.method_5477().getString() + " -> server: " + payload);
        ServerPlayNetworking.receive(sender, payload);
    }

    private void click(String word) {
        if (client.field_1755 == null) {
            System.out.println("no screen");
            return;
        }
        for (class_364 child : client.field_1755.method_25396()) {
            if (child instanceof class_4185 button && startsWith(label(button), word)) {
                System.out.println("click '" + label(button) + "'");
                button.method_25306();
                return;
            }
        }
        System.out.println("no such button");
    }

    /**
     * A button's label without its formatting codes, such as the colour in "§cStop Dancing".
     */
    private static String label(class_4185 button) {
        return button.method_25369().getString().replaceAll("§.", "");
    }

    private static boolean startsWith(String label, String word) {
        return label.toLowerCase(Locale.ROOT).startsWith(word.toLowerCase(Locale.ROOT));
    }

    private void printScreen() {
        class_437 screen = client.field_1755;
        if (screen == null) {
            System.out.println("screen closed");
            return;
        }
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0);
        System.out.println("screen opened, " + screen.field_22789 + " x " + screen.field_22790
            + (screen.method_25421() ? ", pauses the game" : ", does not pause the game"));
        context.drawn.forEach(text -> System.out.println("  draws " + text));
        for (class_364 child : screen.method_25396()) {
            if (child instanceof class_4185 button) {
                System.out.printf("  button '%s' at x %d, y %d%n", button.method_25369().getString(),
                    button.method_46426(), button.method_46427());
            }
        }
    }

    /**
     * One frame for the entity: its player model is posed by the game's setAngles, then by each
     * merged injector at the tail, as the game does before drawing it. The merged class is one
     * object in the game; here the mixin is a second model on the same parts, its shadowed fields
     * set to the player model's own.
     */
    public class_591<class_1309> pose(class_1309 entity) {
        try {
            Model model = models.get(entity);
            if (model == null) {
                class_630 root = new class_630();
                model = new Model(new class_591<>(root, false),
                    injectors.isEmpty() ? null : new PlayerEntityModelMixin<>(root) {
                    });
                for (Field field : injectors.isEmpty() ? new Field[0] : PlayerEntityModelMixin.class.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Shadow.class)) {
                        field.set(model.merged(), class_591.class.getField(field.getName()).get(model.player()));
                    }
                }
                models.put(entity, model);
            }
            // The entity's age in ticks serves as the limb swing and the animation progress.
            float ticks = age;
            model.player().method_2819(entity, ticks, 0.5f, ticks, 15, 10);
            for (Method injector : injectors) {
                injector.invoke(model.merged(), entity, ticks, 0.5f, ticks, 15f, 10f, new CallbackInfo("setAngles", false));
            }
            return model.player();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void printState(String ticks) {
        System.out.println("after " + ticks + " ticks:");
        for (class_1657 player : List.of(client.field_1724, other)) {
            UUID id = player.method_5667();
            class_591<class_1309> model = pose(player);
            System.out.printf("  %s: %s at progress %.2f, layers match: %s%n", player.method_5477().getString(),
                DanceManager.getActiveDance(id).getDisplayName(), DanceManager.getDanceProgress(id, 0), layersMatch(model));
            Map<String, class_630> parts = new LinkedHashMap<>();
            parts.put("head", model.field_3398);
            parts.put("body", model.field_3391);
            parts.put("right arm", model.field_3401);
            parts.put("left arm", model.field_27433);
            parts.put("right leg", model.field_3392);
            parts.put("left leg", model.field_3397);
            parts.forEach((name, part) -> System.out.printf(
                "    %-9s pitch %5.2f yaw %5.2f roll %5.2f pivotY %5.2f pivotZ %5.2f%n", name,
                part.field_3654, part.field_3675, part.field_3674, part.field_3656, part.field_3655));
        }
        class_243 velocity = client.field_1724.method_18798();
        System.out.printf("  velocity of %s: (%.3f, %.3f, %.3f)%n", client.field_1724.method_5477().getString(),
            velocity.field_1352, velocity.field_1351, velocity.field_1350);
    }

    public static boolean layersMatch(class_591<?> model) {
        return samePose(model.field_3483, model.field_3391) && samePose(model.field_3486, model.field_3401)
            && samePose(model.field_3484, model.field_27433) && samePose(model.field_3479, model.field_3392)
            && samePose(model.field_3482, model.field_3397);
    }

    public static boolean samePose(class_630 a, class_630 b) {
        return a.field_3654 == b.field_3654 && a.field_3675 == b.field_3675 && a.field_3674 == b.field_3674
            && a.field_3656 == b.field_3656 && a.field_3655 == b.field_3655;
    }

    public static JsonObject json(String resource) {
        try (InputStream in = ExampleHost.class.getResourceAsStream("/" + resource)) {
            if (in == null) {
                throw new IllegalStateException(resource + " is not on the class path");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
