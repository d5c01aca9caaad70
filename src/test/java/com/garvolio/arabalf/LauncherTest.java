/*
 * Resolves the launch intent from the manifest and taps the middle of each menu band. It then
 * starts the screen named in the intent the menu sent and checks that the screen draws a frame.
 */
package com.garvolio.arabalf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;

import org.junit.Test;

/** The start: the launcher's activity, found through the manifest, and the screens it opens. */
public class LauncherTest extends ScreenTest {

    @Test
    public void theLauncherShowsTheMenuAndEachBandOpensItsScreen() throws Exception {
        Class<?>[] screens = {p1_SurfaceViewTest1.class, Totals.class, fixit.class};
        for (int band = 0; band < 3; band++) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            assertEquals(SurfaceMenu.class.getName(), launch.getComponent().getClassName());
            SurfaceMenu menu = startMenu(launch);
            frames(1);
            assertEquals(List.of("ArabAlf", "Totals", "Fix it"), display.shownText());
            // The middle of the band: y 80, 240 and 400.
            int y = band * 160 + 80;
            // The menu calls System.exit inside its touch handler, so the blocked exit throws
            // here, after the next screen has been requested.
            assertThrows(SecurityException.class, () -> touch(menu.renderView, 100, y));
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[band].getName(), next.getComponent().getClassName());
            stopScreens();

            if (band == 0) startGame(next, game -> {});
            if (band == 1) startTotals(next);
            if (band == 2) startFixit(next);
            frames(1);
            stopScreens();
        }
    }
}
