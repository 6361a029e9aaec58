/*
 * Checks the two effects of a dance on the local player. Through the host's pose() frame, it
 * checks the model posed by DanceAnimations after the game's setAngles, with the outer layers
 * following. It also checks the horizontal glide set on the player's velocity for some dances. A
 * bare model is also danced directly, to show that each call starts from the resting pivots.
 */
package com.solvalor.dance;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import example.ExampleHost;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_591;
import net.minecraft.class_630;

class PoseGlideTest extends HostTest {
    @Test
    void aDancerIsPosedByTheDanceAndItsLayersFollow() {
        host.act("G");
        host.act("moon");
        host.act("10");
        // 0.25 after 10 ticks here and again after 50 ticks in the loop test shows the progress
        // wraps rather than growing past 1.
        assertEquals(0.25f, DanceManager.getDanceProgress(self, 0));
        class_591<class_1309> model = host.pose(client.field_1724);
        class_591<class_1309> expected = new class_591<>(new class_630(), false);
        dance(expected, DanceType.MOONWALK, 0.25f);
        assertPose(expected, model);
        // The wear layers copy the posed body parts, and the hat copies the head.
        assertTrue(ExampleHost.layersMatch(model) && ExampleHost.samePose(model.field_3394, model.field_3398));
    }

    @Test
    void noDanceAnUnknownOneAndNoPlayerKeepTheGamesPose() {
        host.act("other:moon");
        host.act("G");
        host.act("bil");
        host.act("packet:42");
        class_591<class_1309> game = host.pose(client.field_1724);
        // The local dance resolved to NONE through the out-of-range 42, so the game's own pose
        // stays; its head yaw comes from the 15 that pose() passes.
        assertNotEquals(0f, game.field_3398.field_3675);
        // A living entity that is no player keeps the game's pose, even under a dancer's id.
        assertPose(game, host.pose(new class_1309("Alex")));
    }

    @Test
    void theLoopWrapsAtTheDanceLength() {
        host.act("G");
        host.act("moon");
        host.act("50");
        assertEquals(0.25f, DanceManager.getDanceProgress(self, 0));
    }

    @Test
    void eachFrameUndoesWhatTheLastFrameOrDanceMoved() {
        // Smooth Criminal at 0.25 and Billie Jean at 0.9 move the right leg's pivot. Smooth
        // Criminal at 0.8 and Beat It at 0.02 leave the model resting, so each call first undoes
        // the last one's moves.
        class_591<class_1309> model = new class_591<>(new class_630(), false);
        dance(model, DanceType.SMOOTH_CRIMINAL, 0.25f);
        assertNotEquals(12f, model.field_3392.field_3656);
        dance(model, DanceType.SMOOTH_CRIMINAL, 0.8f);
        assertResting(model);
        dance(model, DanceType.BILLIE_JEAN, 0.9f);
        assertNotEquals(12f, model.field_3392.field_3656);
        dance(model, DanceType.BEAT_IT, 0.02f);
        assertResting(model);
    }

    @Test
    void theMoonwalkGlidesBackward() {
        host.act("G");
        host.act("moon");
        host.act("10");
        // At yaw 0 the moonwalk sets z to -0.075 and x to 0, and y keeps the -0.08 fall set by
        // reset().
        assertVelocity(0, -0.08, -0.075);
    }

    @Test
    void eachGlideFollowsTheYawAndKeepsTheFall() {
        host.act("yaw:90");
        // At yaw 90 each glide lands on x instead of z, so the moonwalk's -0.075 along z at yaw 0
        // becomes +0.075 along x. Each pick replaces the last one, so the map's iteration order
        // does not matter.
        for (Map.Entry<String, Double> glide : Map.of("moon", 0.075, "bil", 0.035, "bad", -0.06, "the", -0.06).entrySet()) {
            host.act("G");
            host.act(glide.getKey());
            host.act("1");
            assertVelocity(glide.getValue(), -0.08, 0);
        }
    }

    @Test
    void otherDancesLeaveTheVelocityAlone() {
        host.act("G");
        host.act("thr");
        host.act("5");
        // Thriller keeps the 0.1, -0.08, 0.1 that reset() set.
        assertVelocity(0.1, -0.08, 0.1);
    }

    /**
     * applyDance takes the parts in the order head, body, left arm, right arm, left leg, right
     * leg.
     */
    private static void dance(class_591<?> model, DanceType type, float progress) {
        DanceAnimations.applyDance(type, progress, model.field_3398, model.field_3391, model.field_27433,
            model.field_3401, model.field_3397, model.field_3392);
    }

    private void assertVelocity(double x, double y, double z) {
        class_243 velocity = client.field_1724.method_18798();
        assertArrayEquals(new double[] {x, y, z}, new double[] {velocity.field_1352, velocity.field_1351, velocity.field_1350}, 1e-6);
    }

    private static void assertResting(class_591<?> model) {
        float[] pivots = {model.field_3398.field_3656, model.field_3391.field_3656, model.field_3401.field_3656,
            model.field_27433.field_3656, model.field_3392.field_3656, model.field_3397.field_3656};
        // Pivot Y in rest position for head, body, right arm, left arm, right leg and left leg, in
        // that order.
        assertArrayEquals(new float[] {0, 0, 2, 2, 12, 12}, pivots);
    }

    /**
     * samePose compares pitch, yaw, roll and both pivots with exact float equality, so the
     * expected model must be posed by the same calls.
     */
    private static void assertPose(class_591<?> expected, class_591<?> actual) {
        assertTrue(ExampleHost.samePose(expected.field_3398, actual.field_3398) && ExampleHost.samePose(expected.field_3391, actual.field_3391)
            && ExampleHost.samePose(expected.field_3401, actual.field_3401) && ExampleHost.samePose(expected.field_27433, actual.field_27433)
            && ExampleHost.samePose(expected.field_3392, actual.field_3392) && ExampleHost.samePose(expected.field_3397, actual.field_3397));
    }
}
