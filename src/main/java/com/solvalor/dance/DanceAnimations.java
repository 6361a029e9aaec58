package com.solvalor.dance;

import net.minecraft.class_630;

/**
 * Procedural dance poses for the player model, driven by a looping progress
 * value.
 * 
 * Uses easing functions and synchronized limb movements for each dance.
 */
public class DanceAnimations {

    // ========== EASING FUNCTIONS ==========
    // Smooth interpolation curves for natural movement

    private static float linear(float t) {
        return t;
    }

    private static float easeInQuad(float t) {
        // All easing curves expect t in [0, 1] and map 0 to 0 and 1 to 1; callers feed them
        // phase() output, which is clamped to that range.
        return t * t;
    }

    private static float easeOutQuad(float t) {
        return t * (2 - t);
    }

    private static float easeInOutQuad(float t) {
        // The two halves meet at t = 0.5, where both give 0.5, so the curve has no step in the
        // middle.
        return t < 0.5f ? 2 * t * t : -1 + (4 - 2 * t) * t;
    }

    private static float easeInCubic(float t) {
        return t * t * t;
    }

    private static float easeOutCubic(float t) {
        // --t changes only the local copy; this is (t - 1)^3 + 1, so t = 0.5 gives 0.875.
        return (--t) * t * t + 1;
    }

    private static float easeInOutCubic(float t) {
        // Both branches give 0.5 at t = 0.5: 4 * 0.125, and (-0.5) * (-1) * (-1) + 1.
        return t < 0.5f ? 4 * t * t * t : (t - 1) * (2 * t - 2) * (2 * t - 2) + 1;
    }

    private static float easeOutQuart(float t) {
        // Same local decrement: 1 - (t - 1)^4, so t = 0.5 gives 0.9375.
        return 1 - (--t) * t * t * t;
    }

    private static float easeOutElastic(float t) {
        if (t == 0)
            return 0;
        // The formula alone leaves a residue of 2^-10 times a sine at t = 1, so the end is pinned
        // to exactly 1.
        if (t == 1)
            return 1;
        float p = 0.3f;
        // Overshoots 1 on the way: t = 0.1 gives 0.5 * sin(PI / 6) + 1 = 1.25, so a lerp driven by
        // this curve passes its target before settling.
        return (float) (Math.pow(2, -10 * t) * Math.sin((t - p / 4) * TAU / p) + 1);
    }

    /**
     * Is 0 at t = 0 and at t = 1 (2.5 sine periods), with the swing shrinking by exp(-5t) in
     * between.
     */
    private static float spring(float t) {
        // Damped spring oscillation
        return (float) (Math.sin(t * TAU * 2.5f) * Math.exp(-t * 5));
    }

    /**
     * Stays in [0, 1] with period 0.25 in t: 1 at every multiple of 0.25, 0 midway between.
     */
    private static float bounce(float t) {
        // Rectified cosine, four bounces per unit
        return (float) Math.abs(Math.cos(t * PI * 4));
    }

    // ========== HELPER FUNCTIONS ==========

    private static float wave(float progress, float frequency) {
        // One sine period per 1 / frequency of progress; with a whole-number frequency the value
        // at progress 1 equals the value at 0, so the loop wraps without a jump.
        return (float) Math.sin(progress * TAU * frequency);
    }

    private static float phase(float progress, float start, float end) {
        // Maps progress into [0, 1] across start..end and clamps outside it. When start == end
        // every value hits one of the two returns, so the division is never reached.
        if (progress <= start)
            return 0f;
        if (progress >= end)
            return 1f;
        return (progress - start) / (end - start);
    }

    private static float lerp(float a, float b, float t) {
        // A t outside [0, 1], as from easeOutElastic, extrapolates past a or b.
        return a + (b - a) * t;
    }

    private static final float PI = (float) Math.PI;
    private static final float TAU = (float) (Math.PI * 2);

    /**
     * Works by += and -= on what the dance left, so it must run after the reset and after the
     * dance; run first, the dance's plain assignments would erase it.
     */
    private static void applyBreathing(float progress, class_630 body, class_630 leftArm, class_630 rightArm) {
        // Two breaths per loop at amplitude 0.02; the arms get half of it with opposite signs, so
        // they move in mirror.
        float breath = wave(progress, 2.0f) * 0.02f; // Subtle breath
        body.field_3654 -= breath;

        // Soft float of arms
        leftArm.field_3674 += breath * 0.5f;
        rightArm.field_3674 -= breath * 0.5f;
    }

    /**
     * Apply dance animation to eligible body parts.
     *
     * @param type     The dance type.
     * @param progress Progress through the dance (0.0 to 1.0, loops).
     */
    public static void applyDance(DanceType type, float progress,
            class_630 head, class_630 body,
            class_630 leftArm, class_630 rightArm,
            class_630 leftLeg, class_630 rightLeg) {

        // Reset all limbs to neutral
        head.field_3654 = 0;
        head.field_3675 = 0;
        head.field_3674 = 0;

        // Every rotation is zeroed on each call because dances set only the fields they use and
        // breathing adds onto what is there; without this, values would stay from the previous
        // frame or dance and the breathing offset would pile up.
        body.field_3654 = 0;
        body.field_3675 = 0;
        body.field_3674 = 0;

        leftArm.field_3654 = 0;
        leftArm.field_3675 = 0;
        leftArm.field_3674 = 0;
        rightArm.field_3654 = 0;
        rightArm.field_3675 = 0;
        rightArm.field_3674 = 0;

        leftLeg.field_3654 = 0;
        leftLeg.field_3675 = 0;
        leftLeg.field_3674 = 0;
        rightLeg.field_3654 = 0;
        rightLeg.field_3675 = 0;
        rightLeg.field_3674 = 0;

        // Default pivot positions
        head.field_3656 = 0;
        head.field_3655 = 0;
        body.field_3656 = 0;
        body.field_3655 = 0;

        // Arms and legs have non-zero default pivots, 2 and 12. Billie Jean and Smooth Criminal
        // move every pivot, so all are restored here; otherwise a moved pivot would carry into the
        // next frame or the next dance.
        leftArm.field_3656 = 2.0f;
        leftArm.field_3655 = 0;
        rightArm.field_3656 = 2.0f;
        rightArm.field_3655 = 0;

        leftLeg.field_3656 = 12.0f;
        leftLeg.field_3655 = 0;
        rightLeg.field_3656 = 12.0f;
        rightLeg.field_3655 = 0;

        // NONE, and any type without a case, falls to default and shows only the neutral pose with
        // breathing.
        switch (type) {
            case MOONWALK -> applyMoonwalk(progress, head, body, leftArm, rightArm, leftLeg, rightLeg);
            case THRILLER -> applyThriller(progress, head, body, leftArm, rightArm, leftLeg, rightLeg);
            case BILLIE_JEAN -> applyBillieJean(progress, head, body, leftArm, rightArm, leftLeg, rightLeg);
            case SMOOTH_CRIMINAL -> applySmoothCriminal(progress, head, body, leftArm, rightArm, leftLeg, rightLeg);
            case BEAT_IT -> applyBeatIt(progress, head, body, leftArm, rightArm, leftLeg, rightLeg);
            case BAD -> applyBad(progress, head, body, leftArm, rightArm, leftLeg, rightLeg);
            case BLACK_OR_WHITE -> applyBlackOrWhite(progress, head, body, leftArm, rightArm, leftLeg, rightLeg);
            case REMEMBER_THE_TIME ->
                applyRememberTheTime(progress, head, body, leftArm, rightArm, leftLeg, rightLeg);
            case DONT_STOP -> applyDontStop(progress, head, body, leftArm, rightArm, leftLeg, rightLeg);
            case THE_WAY_YOU_MAKE_ME_FEEL ->
                applyTheWayYouMakeMeFeel(progress, head, body, leftArm, rightArm, leftLeg, rightLeg);
            default -> {
            }
        }

        // Apply global breath effect on top
        applyBreathing(progress, body, leftArm, rightArm);
    }

    // ========== MOONWALK ==========
    // Backward gliding with feet pointed, smooth arm coordination
    private static void applyMoonwalk(float progress,
            class_630 head, class_630 body,
            class_630 leftArm, class_630 rightArm,
            class_630 leftLeg, class_630 rightLeg) {
        // Body lean for mood
        body.field_3654 = 0.08f; // Subtle slouch

        // One full swing per loop; the legs take opposite signs so one is forward while the other
        // is back.
        float cycle = wave(progress, 1.0f);

        // Legs: push and slide (backward glide)
        leftLeg.field_3654 = cycle * 0.7f; // Forward lift when backward
        rightLeg.field_3654 = -cycle * 0.7f; // Back lift

        // Foot pointing (plie effect)
        if (cycle < 0) {
            // cycle lies in [-1, 1], so the argument is in [0, 1]; the extra 0.15 goes to
            // whichever leg the sign picks, never both.
            leftLeg.field_3654 += 0.15f * easeOutQuad(-cycle);
        }
        if (cycle > 0) {
            rightLeg.field_3654 += 0.15f * easeOutQuad(cycle);
        }

        // Arms: Natural, fluid arm motion
        leftArm.field_3654 = -cycle * 0.12f;
        rightArm.field_3654 = cycle * 0.12f;

        // Head: movement
        head.field_3654 = 0.05f + wave(progress, 2.0f) * 0.02f;
        // The head nods twice per loop, around 0.05 +/- 0.02, but turns only once.
        head.field_3675 = wave(progress, 1.0f) * 0.05f;
    }

    // ========== THRILLER ==========
    // Zombie-inspired jerky movements
    private static void applyThriller(float progress,
            class_630 head, class_630 body,
            class_630 leftArm, class_630 rightArm,
            class_630 leftLeg, class_630 rightLeg) {
        // Phase 1 (0-25%): Hunched reach
        if (progress < 0.25f) {
            // Each phase starts from the values the one before ended on (arms at -1.05 and +/-0.25
            // here), so the switch at 25% shows no jump.
            float t = easeInOutCubic(phase(progress, 0, 0.25f));
            body.field_3654 = lerp(0, 0.15f, t);

            // Arms reach forward
            leftArm.field_3654 = lerp(0, -1.05f, t);
            rightArm.field_3654 = lerp(0, -1.05f, t);

            // Zombie arms (slightly out)
            leftArm.field_3674 = lerp(0, -0.25f, t);
            rightArm.field_3674 = lerp(0, 0.25f, t);
        }
        // Phase 2 (25-50%): Arms in front, body tilt
        else if (progress < 0.5f) {
            float t = easeInOutCubic(phase(progress, 0.25f, 0.5f));

            // Arms stay
            body.field_3654 = 0.15f;
            body.field_3674 = lerp(0, -0.2f, t); // Slight tilt

            // Arms shift to cover body
            leftArm.field_3654 = -1.05f;
            rightArm.field_3654 = -1.05f;
            // Ends at -0.6 and 0.5, the start values of phase 3.
            leftArm.field_3674 = lerp(-0.25f, -0.6f, t);
            rightArm.field_3674 = lerp(0.25f, 0.5f, t);

            head.field_3674 = lerp(-0.15f, -0.2f, t);
        }
        // Phase 3 (50-75%): Twist and hunch
        else if (progress < 0.75f) {
            // The window ends at 0.625, not 0.75: the hunch completes halfway through the phase
            // and is held at t = 1 until 75%.
            float t = easeOutQuad(phase(progress, 0.5f, 0.625f));

            // Big hunch
            body.field_3654 = lerp(0.15f, 0.3f, t);
            body.field_3674 = lerp(-0.2f, 0, t);

            // Hands still out
            leftArm.field_3654 = lerp(-1.05f, -1.45f, t);
            rightArm.field_3654 = lerp(-1.05f, -1.45f, t);

            leftArm.field_3674 = lerp(-0.6f, -0.1f, t);
            rightArm.field_3674 = lerp(0.5f, 0.1f, t);

            head.field_3654 = lerp(0.1f, 0.25f, t);
        }
        // Phase 4 (75-100%): Horror finale
        else {
            float t = easeInOutCubic(phase(progress, 0.75f, 1.0f));

            // Quick rise
            body.field_3654 = 0.15f;
            body.field_3674 = lerp(0, 0.2f, t); // Slight tilt other way

            // Hands flare out
            leftArm.field_3654 = -1.05f;
            rightArm.field_3654 = -1.05f;
            // Starts from +/-0.1, where phase 3 left the arms.
            leftArm.field_3674 = lerp(-0.1f, -0.5f, t);
            rightArm.field_3674 = lerp(0.1f, 0.6f, t);
        }
    }

    // ========== BILLIE JEAN ==========
    private static void applyBillieJean(float progress,
            class_630 head, class_630 body,
            class_630 leftArm, class_630 rightArm,
            class_630 leftLeg, class_630 rightLeg) {

        // Phase 1 (0-25%): Left hand pointing up
        if (progress < 0.25f) {
            float t = easeInOutQuad(phase(progress, 0, 0.25f));
            // Left arm points up
            leftArm.field_3654 = lerp(0, -2.0f, t);
            leftArm.field_3674 = lerp(0, 0.3f, t);
            rightArm.field_3654 = lerp(0, -0.5f, t);

            body.field_3654 = -0.1f;
            head.field_3654 = 0.2f;
        }
        // Phase 2 (25-50%): Hat move
        else if (progress < 0.5f) {
            // Elastic across the whole quarter, so the arms overshoot their -0.1 and -0.8 targets
            // before settling.
            float t = easeOutElastic(phase(progress, 0.25f, 0.5f)); // Snappy

            // Right hand to head (hat)
            rightArm.field_3654 = lerp(-0.5f, -0.1f, t);
            rightArm.field_3674 = -0.2f;
            rightArm.field_3675 = -0.5f;

            leftArm.field_3654 = lerp(-2.0f, -0.8f, t);

            body.field_3654 = lerp(-0.1f, 0.15f, t);
            rightLeg.field_3654 = -0.2f; // Bend knees slightly

            head.field_3654 = -0.2f;
        }
        // Phase 3 (50-75%): Step turn (Spin)
        else if (progress < 0.75f) {
            // At t = 1 the spin reaches TAU, one full turn, which as an angle matches the 0 the
            // reset gives phase 4, so the wrap at 75% shows no jump.
            float t = easeInOutCubic(phase(progress, 0.5f, 0.75f));

            // Spin
            body.field_3675 = t * TAU;

            // Arms stay clean
            leftArm.field_3654 = 0;
            rightArm.field_3654 = 0;
            leftArm.field_3674 = 0.1f;
            rightArm.field_3674 = -0.1f;

            // sin(t * PI) is 0 at both ends and peaks at t = 0.5, so the leg lifts to -0.5
            // mid-turn and is down again when the phase ends.
            rightLeg.field_3654 = -0.5f * (float) Math.sin(t * PI); // Lift leg for turn
        }
        // Phase 4 (75-100%): Final pose
        else {
            // Settles by 85% and then holds to the end of the loop; the elastic overshoot carries
            // every lerp below briefly past its target.
            float t = easeOutElastic(phase(progress, 0.75f, 0.85f));

            body.field_3654 = lerp(0, -0.1f, t);
            head.field_3675 = lerp(TAU, 0, t); // Head unwinds the spin

            // Arms swing out to the sides
            leftArm.field_3654 = lerp(0, 0.5f, t);
            leftArm.field_3674 = lerp(0.1f, 0.6f, t);
            rightArm.field_3654 = lerp(0, 0.5f, t);
            rightArm.field_3674 = lerp(-0.1f, -0.6f, t);

            head.field_3654 = 0.1f;
            leftLeg.field_3654 = 0.1f;
            rightLeg.field_3654 = 0.1f;

            // Shift every part's pivot by the same amount so the figure moves as one
            leftLeg.field_3656 = 12.0f - t * 2.0f;
            rightLeg.field_3656 = 12.0f - t * 2.0f;
            body.field_3656 = -(t * 2.0f);
            head.field_3656 = -(t * 2.0f);
            leftArm.field_3656 = 2.0f - t * 2.0f;
            rightArm.field_3656 = 2.0f - t * 2.0f;
        }
    }

    // ========== SMOOTH CRIMINAL ==========
    // Lean and slide
    private static void applySmoothCriminal(float progress,
            class_630 head, class_630 body,
            class_630 leftArm, class_630 rightArm,
            class_630 leftLeg, class_630 rightLeg) {
        // Progress 0.0 -> 1.0
        // Phases:
        // 0.0 - 0.1: Idle / Pre-lean
        // 0.1 - 0.45: Lean to 45 degrees (0.785 rad)
        // 0.45 - 0.6: Hold
        // 0.6 - 0.75: Stand up
        // 0.75 - 0.85: Punch

        float theta = 0.0f; // Lean angle (0 = standing)

        // Before 10% phase() returns 0, so theta stays 0 and the figure stands during the idle
        // part.
        if (progress < 0.45f) {
            float t = easeInOutCubic(phase(progress, 0.1f, 0.45f));
            theta = 0.785f * t; // 45 degrees

        } else if (progress < 0.6f) {
            // Hold - Vibrate at this angle
            theta = 0.785f;
            // Fifteen shakes per loop at 0.01; the rest of this method sets other fields, so this
            // value survives.
            body.field_3674 = wave(progress, 15.0f) * 0.01f; // Small shake

        } else if (progress < 0.75f) {
            float t = easeOutQuad(phase(progress, 0.6f, 0.75f));
            // Runs theta back from 0.785 to 0 by 75%, where the punch branch takes over standing.
            theta = 0.785f * (1.0f - t);

        } else {
            // Punch transition, standing upright
            float t = easeOutElastic(phase(progress, 0.75f, 0.85f));

            // Right arm punch to front
            rightArm.field_3654 = lerp(0, -1.3f, t);
            body.field_3675 = lerp(0, 0.1f, t);
            // Returning skips the lean code below, so pivots and remaining angles keep the
            // applyDance defaults, the standing pose.
            return;
        }

        // Each pivot is rotated by theta about the point 24 on field_3656, 0 on field_3655, at
        // distance 24 for head and body, 22 for arms, 12 for legs. At theta 0 this gives 0, 2 and
        // 12, the defaults, so the lean starts and ends without a jump; at 0.785 (cos = sin =
        // 0.707) the legs sit at 15.51 and -8.49.
        float cos = (float) Math.cos(theta);
        float sin = (float) Math.sin(theta);

        // Move each pivot along the lean so the parts tilt together as one rigid figure
        head.field_3656 = 24.0f - 24.0f * cos;
        head.field_3655 = -24.0f * sin;

        body.field_3656 = 24.0f - 24.0f * cos;
        body.field_3655 = -24.0f * sin;

        leftArm.field_3656 = 24.0f - 22.0f * cos;
        leftArm.field_3655 = -22.0f * sin;
        rightArm.field_3656 = 24.0f - 22.0f * cos;
        rightArm.field_3655 = -22.0f * sin;

        leftLeg.field_3656 = 24.0f - 12.0f * cos;
        leftLeg.field_3655 = -12.0f * sin;
        rightLeg.field_3656 = 24.0f - 12.0f * cos;
        rightLeg.field_3655 = -12.0f * sin;

        // Rotate every part by the lean angle
        head.field_3654 = theta;
        // The same angle on every part keeps the figure rigid; only the arms get the extra 0.2
        // below.
        body.field_3654 = theta;
        leftArm.field_3654 = theta;
        rightArm.field_3654 = theta;
        leftLeg.field_3654 = theta;
        rightLeg.field_3654 = theta;

        // Arms slightly forward of the lean
        leftArm.field_3654 += 0.2f;
        rightArm.field_3654 += 0.2f;
    }

    // ========== BEAT IT ==========
    // Gang standoff style
    private static void applyBeatIt(float progress,
            class_630 head, class_630 body,
            class_630 leftArm, class_630 rightArm,
            class_630 leftLeg, class_630 rightLeg) {
        // Two hip swings per loop.
        float cycle = wave(progress, 2.0f); // Hip moves

        // Turned, leaning stance
        body.field_3675 = -0.3f;
        body.field_3654 = 0.15f;

        // Legs: switch stance
        leftLeg.field_3654 = -0.2f + Math.max(0, cycle) * 0.2f;
        // Math.max zeroes the other half of the wave, so only one leg leaves its base angle at a
        // time.
        rightLeg.field_3654 = 0.1f + Math.max(0, -cycle) * 0.2f; // Base width

        // Arms: elastic snap every half cycle
        float snap = easeOutElastic(phase(progress % 0.5f, 0.0f, 0.2f));

        // Left arm = fist to hip OR extended
        leftArm.field_3654 = -0.5f + snap * 0.3f;

        // Right arm = point repeatedly
        rightArm.field_3654 = -1.5f - snap * 0.5f;
        rightArm.field_3675 = snap * 0.4f;

        head.field_3675 = 0.3f;
        // bounce(progress * 2) peaks eight times per loop, at each multiple of 0.125.
        head.field_3654 = bounce(progress * 2) * 0.1f;
    }

    // ========== BAD ==========
    // Crotch thrust style
    private static void applyBad(float progress,
            class_630 head, class_630 body,
            class_630 leftArm, class_630 rightArm,
            class_630 leftLeg, class_630 rightLeg) {
        // Classic battle stance
        leftLeg.field_3674 = -0.2f;
        rightLeg.field_3674 = 0.2f;
        body.field_3654 = 0.1f;

        // Arms
        leftArm.field_3654 = -0.5f;
        leftArm.field_3674 = -0.2f;
        leftArm.field_3675 = 0.5f;

        rightArm.field_3654 = -0.5f;
        rightArm.field_3674 = 0.2f;
        rightArm.field_3675 = -0.5f;

        // Push body pelvis forward on beat
        if (progress % 0.5f < 0.2f) {
            // progress % 0.5 restarts the thrust at 0 and 50%; it runs over the first 0.2 of each
            // half, so progress 0.6 gives 0.1 and phase 0.5. Outside that window the body keeps
            // the 0.1 stance and the head stays at 0.
            float thrust = easeOutElastic(phase(progress % 0.5f, 0, 0.2f));
            body.field_3654 = 0.1f + thrust * 0.2f;
            head.field_3654 = thrust * -0.3f;
        }

        // Body twist
        body.field_3675 = wave(progress, 2.0f) * 0.15f;
    }

    // ========== BLACK OR WHITE ==========
    // Dramatic turns and poses
    private static void applyBlackOrWhite(float progress,
            class_630 head, class_630 body,
            class_630 leftArm, class_630 rightArm,
            class_630 leftLeg, class_630 rightLeg) {
        // Pose 1 (0-0.3): Arms out, turning
        if (progress < 0.3f) {
            float sweep = easeInOutCubic(phase(progress, 0, 0.3f));
            // -3.14 is just short of -PI, half a turn.
            rightArm.field_3654 = lerp(0, -3.14f, sweep); // Full 180 arc
            leftArm.field_3654 = lerp(0, 1.5f, sweep); // Other down

            body.field_3675 = lerp(0, -0.8f, sweep);
        }
        // Pose 2 (0.3-0.6): Snap into pose
        else if (progress < 0.6f) {
            // Snaps in by 40% and holds the end pose until 60%; the elastic overshoot passes each
            // target first.
            float snap = easeOutElastic(phase(progress, 0.3f, 0.4f));

            rightArm.field_3654 = lerp(-3.14f, -0.2f, snap); // Reach front
            leftArm.field_3654 = lerp(1.5f, -0.8f, snap); // Back

            body.field_3675 = lerp(-0.8f, 0.2f, snap);

            // Jump/Turn
            body.field_3654 = snap * 0.2f;
            rightLeg.field_3654 = snap * -0.5f;
        }
        // Pose 3 (0.6-1.0): Dramatic turn
        else {
            float spin = easeInCubic(phase(progress, 0.6f, 0.9f));
            // Finishes at 90% on 0.2 + 2 * TAU, two full turns past the pose-2 value of 0.2, and
            // holds there to the end.
            body.field_3675 = 0.2f + spin * TAU * 2.0f; // Spin twice fast

            // Arms flare out
            rightArm.field_3674 = 0.5f;
            leftArm.field_3674 = -0.5f;
        }
    }

    // ========== REMEMBER THE TIME ==========
    // Exotic/Pharaoh styles
    private static void applyRememberTheTime(float progress,
            class_630 head, class_630 body,
            class_630 leftArm, class_630 rightArm,
            class_630 leftLeg, class_630 rightLeg) {
        // Distinct held poses, cycling every four beats

        float beat = (progress * 8) % 1.0f; // Holds for 1/8th
        // Progress below 1 gives indices 0 to 7, so with % 4 each pose is shown twice per loop.
        // Progress 0.3 gives 2.4: pose 2, beat 0.4.
        int poseIndex = (int) (progress * 8);

        // beat * 2 reaches 1 halfway through each eighth, so the pose snaps in during the first
        // half and is held for the second; at beat 0.4 the curve gets 0.8.
        float snap = easeOutElastic(Math.min(beat * 2, 1.0f));

        body.field_3654 = 0;
        body.field_3675 = 0;
        body.field_3674 = 0;

        switch (poseIndex % 4) {
            case 0 -> { // Warrior Arms Up
                rightArm.field_3654 = -1.5f * snap;
                rightArm.field_3675 = 1.5f * snap; // Across body
                rightArm.field_3674 = 1.5f * snap;

                leftArm.field_3654 = 1.5f * snap;
                leftArm.field_3675 = -1.5f * snap;
                leftArm.field_3674 = -1.5f * snap;

                head.field_3675 = 1.0f * snap; // Head turn
            }
            case 1 -> { // Mummy / Egyptian Standing
                rightArm.field_3654 = -1.5f * snap;
                rightArm.field_3674 = 0;
                rightArm.field_3675 = -1.5f * snap;

                leftArm.field_3654 = -1.5f * snap;
                leftArm.field_3674 = 0;
                leftArm.field_3675 = -1.5f * snap;

                body.field_3675 = 0.5f * snap;
                head.field_3675 = -1.0f * snap;
            }
            case 2 -> { // Arms Up / God Mode
                // Fan out
                leftArm.field_3654 = -1.5f * snap;
                leftArm.field_3675 = -1.5f * snap;
                leftArm.field_3674 = -1.5f * snap;

                rightArm.field_3654 = 1.5f * snap;
                rightArm.field_3675 = 1.5f * snap;
                rightArm.field_3674 = 1.5f * snap;

                head.field_3675 = -1.0f * snap;
            }
            case 3 -> { // A-Frame / Transition
                rightArm.field_3654 = -1.0f * snap;
                rightArm.field_3674 = -0.8f * snap;

                leftArm.field_3654 = -1.0f * snap;
                leftArm.field_3674 = 0.8f * snap;

                head.field_3654 = 0.3f * snap;
                head.field_3675 = 0;
            }
        }

        // Constant subtle motion
        head.field_3674 += wave(progress, 8.0f) * 0.1f;
    }

    // ========== DON'T STOP 'TIL YOU GET ENOUGH ==========
    // Energetic pop
    private static void applyDontStop(float progress,
            class_630 head, class_630 body,
            class_630 leftArm, class_630 rightArm,
            class_630 leftLeg, class_630 rightLeg) {
        // Four grooves per loop; as groove runs from -1 to 1 the right arm goes from -3 to 0 and
        // its side value from 1 to 0.
        float groove = wave(progress, 4.0f);

        // Hip hop lean
        body.field_3654 = 0.1f;
        body.field_3675 = groove * 0.3f; // Sway

        // Arms: Rhythm pointing
        rightArm.field_3654 = -1.5f + groove * 1.5f; // Up and Down
        rightArm.field_3674 = 0.5f - groove * 0.5f; // Side

        leftArm.field_3654 = 0.2f; // Tucked
        leftArm.field_3674 = 0.2f;

        // Legs: Walking in place
        leftLeg.field_3654 = Math.max(0, groove) * -0.3f;
        // Each leg lifts only on its own half of the wave, so never both at once.
        rightLeg.field_3654 = Math.max(0, -groove) * -0.3f;

        head.field_3675 = -groove * 0.2f;
        // bounce(progress * 4) gives sixteen peaks per loop, four per groove.
        head.field_3654 = -0.1f + bounce(progress * 4) * 0.15f;
    }

    // ========== THE WAY YOU MAKE ME FEEL ==========
    // Flirty pointing and strut
    private static void applyTheWayYouMakeMeFeel(float progress,
            class_630 head, class_630 body,
            class_630 leftArm, class_630 rightArm,
            class_630 leftLeg, class_630 rightLeg) {
        // Two strides per loop.
        float stride = wave(progress, 2.0f);

        // Body: Confident strut
        body.field_3674 = stride * 0.1f;
        body.field_3675 = -stride * 0.2f;
        body.field_3654 = 0.05f;

        // Legs: Front to back stride
        leftLeg.field_3654 = stride * 0.6f;
        rightLeg.field_3654 = -stride * 0.6f;

        // Knees bend on up move
        if (stride > 0)
            leftLeg.field_3654 -= 0.2f;
        if (stride < 0)
            rightLeg.field_3654 -= 0.2f;

        // Arms: Pointing
        float snapPhase = (progress * 2) % 1.0f;
        // snapPhase repeats twice per loop; snap stays 0 until 0.8 of each half, rises to 1 by its
        // end and drops back to 0 as the next half begins. Progress 0.45 gives snapPhase 0.9,
        // phase 0.5, snap 0.75.
        float snap = easeOutQuad(phase(snapPhase, 0.8f, 1.0f));

        rightArm.field_3654 = stride * 0.4f - snap * 0.5f; // Point on snap
        rightArm.field_3675 = snap * 0.3f; // Aim

        leftArm.field_3654 = -stride * 0.4f;

        head.field_3675 = stride * 0.1f;
        head.field_3674 = -stride * 0.05f;
    }
}
