/*
 * Plays p1_SurfaceViewTest1 on the shared display and checks its record files: p1_oldTime.txt
 * holds the kept run time in ms, p1_oldDate.txt when it was set, and p1_times.txt how many runs
 * finished. finishRun jumps straight to state 4000 with a start 5 s back, so the record rules can
 * be tried against prepared files without playing the sequence.
 */
package com.garvolio.arabalf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The game: playing the sequence, keeping the record, and leaving. */
public class GameTest extends ScreenTest {
    /**
     * Matches the unpadded month/day/year h:m:s form, such as 1/2/2003 4:5:6.
     */
    static final String DATE = "\\d{1,2}/\\d{1,2}/\\d{4} \\d{1,2}:\\d{1,2}:\\d{1,2}";

    @Test
    public void playingTheSequenceToItsEndSavesTheRun() throws Exception {
        List<DataSource> asked = Collections.synchronizedList(new ArrayList<>());
        // Records every data source handed to the shadowed MediaPlayer, in order, so the exact
        // sequence of sounds can be compared at the end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            asked.add(source);
            return new ShadowMediaPlayer.MediaInfo();
        });
        long began = System.currentTimeMillis();
        p1_SurfaceViewTest1 game = startGame(null, g -> {});
        await("the result screen", () -> {
            int state = game.seqnum;
            // The game is tapped whenever it sits at state 71 or 90, which keeps it moving until
            // state 4001, the result screen.
            if (state == 71 || state == 90) touch(game.renderView, game.min_x + 10, game.min_y + 10);
            return state == 4001;
        });
        // The 29 letters after the opening sound, at 800 ms each, give timeDiff a floor of 23200
        // ms; took, measured from before the start, is its ceiling.
        long took = System.currentTimeMillis() - began;

        // each letter's sound plays once, after an 800 ms wait, within the run's time
        assertTrue(game.timeDiff >= 29 * 800 && game.timeDiff <= took);
        assertEquals(Long.toString(game.timeDiff), read("p1_oldTime.txt"));
        assertTrue(read("p1_oldDate.txt").matches(DATE));
        assertEquals("1", read("p1_times.txt"));
        List<DataSource> sounds = new ArrayList<>();
        for (int id : new int[] {R.raw.garvolio, R.raw.alif, R.raw.baa, R.raw.taa, R.raw.tha,
                R.raw.jeem, R.raw.hha, R.raw.kha, R.raw.daal, R.raw.dhaal, R.raw.ra, R.raw.zay,
                R.raw.seen, R.raw.sheen, R.raw.saad, R.raw.daad, R.raw.taa, R.raw.dhaa, R.raw.ain,
                R.raw.ghain, R.raw.faah, R.raw.qaaf, R.raw.kaaf, R.raw.laam, R.raw.meem,
                R.raw.noon, R.raw.haa1, R.raw.waaw, R.raw.yaah, R.raw.hamza}) {
            // The expected order is the opening sound, then the 29 letters, each as the
            // android.resource URI of its raw id.
            sounds.add(DataSource.toDataSource("android.resource://com.garvolio.arabalf/" + id));
        }
        assertEquals(sounds, asked);
    }

    /** Runs state 4000 once, 5 s after the run began, and returns the run's time. */
    long finishRun() throws Exception {
        p1_SurfaceViewTest1 game = startGame(null, g -> {
            // Set between onCreate and onResume, so the first frame already runs the result state,
            // with about 5000 ms as the run's time.
            g.seqnum = 4000;
            g.beginTime = System.currentTimeMillis() - 5000;
        });
        await("the result screen", () -> game.seqnum == 4001);
        stopScreens();
        return game.timeDiff;
    }

    @Test
    public void aFasterStoredTimeIsWrittenBackAndTheCountAddsOne() throws Exception {
        write("p1_oldTime.txt", "1000");
        write("p1_oldDate.txt", "1/2/2003 4:5:6");
        write("p1_times.txt", "7");
        finishRun();
        assertEquals("1000", read("p1_oldTime.txt"));
        assertEquals("1/2/2003 4:5:6", read("p1_oldDate.txt"));
        assertEquals("8", read("p1_times.txt"));
    }

    @Test
    public void aSlowerZeroMissingOrUnparsableRecordGivesWayToTheRun() throws Exception {
        Calendar now = Calendar.getInstance();
        String today = (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.DAY_OF_MONTH) + "/"
                + now.get(Calendar.YEAR) + " ";
        // A record of 99999999 ms is slower than the run of about 5000 ms; 0, a missing file and
        // 12x count as no record. In each case the run's time and today's date replace it.
        for (String stored : new String[] {"99999999", "0", null, "12x"}) {
            context.deleteFile("p1_oldTime.txt");
            if (stored != null) write("p1_oldTime.txt", stored);
            write("p1_oldDate.txt", "1/2/2003 4:5:6");
            // The unparsable count in the 0 case, like the missing count in the others, restarts
            // at 1.
            if ("0".equals(stored)) write("p1_times.txt", "x");
            long run = finishRun();
            assertEquals(stored, Long.toString(run), read("p1_oldTime.txt"));
            assertTrue(stored, read("p1_oldDate.txt").startsWith(today));
            assertEquals(stored, "1", read("p1_times.txt"));
            context.deleteFile("p1_times.txt");
        }
    }

    @Test
    public void theTopRightCornerLeavesDuringPlayAndOnTheResultScreen() throws Exception {
        p1_SurfaceViewTest1 playing = startGame(null, g -> {});
        assertThrows(SecurityException.class, () -> touch(playing.renderView, 500, 20));
        assertStarted(SurfaceMenu.class, playing);

        p1_SurfaceViewTest1 done = startGame(null, g -> g.seqnum = 4000);
        await("the result screen", () -> done.seqnum == 4001);
        // On the result screen the touch returns normally; leaving shows as the render thread
        // ending and the menu being started.
        touch(done.renderView, 300, 20);
        done.renderView.renderThread.join(60_000);
        assertFalse(done.renderView.renderThread.isAlive());
        assertStarted(SurfaceMenu.class, done);
    }
}
