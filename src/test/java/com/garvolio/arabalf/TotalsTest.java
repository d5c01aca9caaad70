/*
 * Checks that Totals shows p1's stored record in seconds, with its date and the run count, and
 * reads them again while running. It also checks that the top corners reset all ten modes' records
 * or leave to the menu.
 */
package com.garvolio.arabalf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/** Totals: the stored record, its reset, and the way back to the menu. */
public class TotalsTest extends ScreenTest {

    @Test
    public void showsTheStoredRecordAndCount() throws Exception {
        write("p1_oldTime.txt", "12345");
        write("p1_oldDate.txt", "1/2/2003 4:5:6");
        write("p1_times.txt", "7");
        startTotals(null);
        frames(2);
        // 12345 ms shows as 12.345, the date follows a leading space, and the count carries DONE.
        assertTrue(display.shownText().containsAll(List.of("12.345", " 1/2/2003 4:5:6", "7 DONE")));
        context.deleteFile("p1_times.txt");
        // Two frames are awaited because one may already have been drawn from the old file when it
        // was deleted.
        frames(2);
        assertTrue(display.shownText().contains("0 DONE"));
    }

    @Test
    public void theTopLeftCornerResetsEveryRecordAndTheTopRightLeaves() throws Exception {
        write("p1_oldTime.txt", "12345");
        write("p1_times.txt", "7");
        Totals totals = startTotals(null);
        frames(2);
        touch(totals.renderView, 50, 20);
        frames(3);
        for (String mode : List.of("p1", "ph1", "ph2", "pk1", "pk2", "r1", "rh1", "rh2", "rk1", "rk2")) {
            assertEquals(mode, "0", read(mode + "_oldTime.txt"));
            assertEquals(mode, "0/0/0 0:0:0", read(mode + "_oldDate.txt"));
        }
        // The reset writes 0 and a zero date for each mode but leaves the run count untouched.
        assertEquals("7", read("p1_times.txt"));
        assertTrue(display.shownText().containsAll(List.of("0.0", " 0/0/0 0:0:0", "7 DONE")));

        assertThrows(SecurityException.class, () -> touch(totals.renderView, 500, 20));
        assertStarted(SurfaceMenu.class, totals);
    }
}
