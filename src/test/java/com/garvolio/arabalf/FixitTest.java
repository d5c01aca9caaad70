/*
 * Drives the fixit screen and then the game on the one shared display. It checks that a tap in the
 * calibration area is saved as an offset and changes where the game takes taps.
 */
package com.garvolio.arabalf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

/** Calibration: fixit stores the tap's offset, and the game's pen areas move by it. */
public class FixitTest extends ScreenTest {

    @Test
    public void calibratingMovesTheGamesPenArea() throws Exception {
        fixit fix = startFixit(null);
        touch(fix.renderView, 200, 100);
        // join also returns on timeout, so the isAlive check is what fails if the screen never
        // finishes.
        fix.renderView.renderThread.join(60_000);
        assertFalse(fix.renderView.renderThread.isAlive());
        assertEquals("41.0", read("adjust_x.txt"));
        assertStarted(SurfaceMenu.class, fix);

        p1_SurfaceViewTest1 game = startGame(null, g -> {});
        await("the first box", () -> game.seqnum == 71);
        // With 41.0 stored, a tap 10 px into the area leaves the first box waiting, while one 51
        // px in fills it.
        touch(game.renderView, game.min_x + 10, game.min_y + 10);
        frames(10);
        assertEquals(71, game.seqnum);
        touch(game.renderView, game.min_x + 51, game.min_y + 10);
        await("the box to fill", () -> game.seqnum != 71);
    }

    @Test
    public void aTouchOutsideTheAreaWritesNothingAndTheScreenStays() throws Exception {
        fixit fix = startFixit(null);
        touch(fix.renderView, 400, 100);
        frames(10);
        assertTrue(fix.renderView.renderThread.isAlive());
        assertFalse(context.getFileStreamPath("adjust_x.txt").exists());
        assertNull(shadowOf(fix).getNextStartedActivity());
    }
}
