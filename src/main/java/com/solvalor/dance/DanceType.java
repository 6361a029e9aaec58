package com.solvalor.dance;

/**
 * NONE has 0 ticks; getDanceProgress returns 0 for non-positive durations.
 */
public enum DanceType {
    // Signature moves
    NONE("None", 0),
    /**
     * Durations are in ticks; the second counts in these comments assume 20 ticks per second.
     */
    MOONWALK("Moonwalk", 40), // 2 seconds - smooth backward glide
    THRILLER("Thriller", 80), // 4 seconds - choreographed zombie dance
    BILLIE_JEAN("Billie Jean", 70), // 3.5 seconds - iconic moves
    SMOOTH_CRIMINAL("Smooth Criminal", 80), // 4 seconds - lean and slide
    BEAT_IT("Beat It", 60), // 3 seconds - classic gang style
    BAD("Bad", 70), // 3.5 seconds - crotch thrust
    BLACK_OR_WHITE("Black or White", 60), // 3 seconds - dramatic turns
    REMEMBER_THE_TIME("Remember the Time", 70), // 3.5 seconds - exotic poses
    DONT_STOP("Don't Stop 'Til You Get Enough", 50), // 2.5 seconds - energetic pop
    THE_WAY_YOU_MAKE_ME_FEEL("The Way You Make Me Feel", 60); // 3 seconds - flirty pointing

    private final String displayName;
    private final int durationTicks;

    DanceType(String displayName, int durationTicks) {
        this.displayName = displayName;
        this.durationTicks = durationTicks;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getDurationTicks() {
        return durationTicks;
    }

    public static DanceType fromOrdinal(int ordinal) {
        DanceType[] values = values();
        // Ordinals follow declaration order, so adding or reordering constants changes which dance
        // a number maps to; anything out of range becomes NONE.
        if (ordinal >= 0 && ordinal < values.length) {
            return values[ordinal];
        }
        return NONE;
    }
}
