/*
 * Creates one class_3414 per dance track when the class loads, each registered under an id built
 * from the mod id and the track name, and keeps it in a static field for the client's sync
 * receiver to choose from. initialize() has no body, but calling it loads the class, so these
 * field initializers run at that point.
 */
package com.solvalor.dance;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ModSounds {
    public static final class_3414 MOONWALK = register("moonwalk");
    public static final class_3414 THRILLER = register("thriller");

    public static final class_3414 BILLIE_JEAN = register("billie_jean");
    public static final class_3414 SMOOTH_CRIMINAL = register("smooth_criminal");
    public static final class_3414 BEAT_IT = register("beat_it");
    public static final class_3414 BAD = register("bad");
    public static final class_3414 BLACK_OR_WHITE = register("black_or_white");
    public static final class_3414 REMEMBER_THE_TIME = register("remember_the_time");
    public static final class_3414 DONT_STOP = register("dont_stop");
    public static final class_3414 WAY_YOU_MAKE_ME_FEEL = register("way_you_make_me_feel");

    /**
     * Builds the id with MOD_ID as namespace and the given name as path, for example
     * tachyodance:billie_jean, registers a class_3414 made from that id in class_7923.field_41172
     * and returns the result of that registration call.
     */
    private static class_3414 register(String name) {
        class_2960 id = class_2960.method_60655(SolvalorDanceMod.MOD_ID, name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    public static void initialize() {
    }
}
