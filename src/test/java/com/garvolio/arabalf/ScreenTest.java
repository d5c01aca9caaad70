/*
 * Each start builds a screen through Robolectric and swaps its holder for the one shared display.
 * It also registers a stop that clears running and joins the render thread, and stopScreens runs
 * these stops. The remaining helpers cover app-private files, polling, taps and started intents.
 */
package com.garvolio.arabalf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import display.BitmapSurfaceHolder;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the screens as the app does, on the stand-in display, with a System.exit that throws a
 * SecurityException instead of ending the JVM; every render thread started is stopped after.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    final Context context = RuntimeEnvironment.getApplication();
    final BitmapSurfaceHolder display = new BitmapSurfaceHolder();
    private final List<Runnable> stops = new ArrayList<>();

    @Before
    public void blockExit() {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("System.exit(" + status + ")");
            }

            @Override
            public void checkPermission(Permission perm) {}
        });
    }

    @After
    public void stopScreensThenAllowExit() {
        // Threads are stopped before exits are allowed again, since a screen still running could
        // otherwise call System.exit and end the test JVM.
        stopScreens();
        System.setSecurityManager(null);
    }

    void stopScreens() {
        stops.forEach(Runnable::run);
        stops.clear();
    }

    private static void join(Thread thread) {
        try {
            thread.join();
        } catch (InterruptedException e) {
            // Lets join be used inside the Runnable stops, which cannot throw checked exceptions.
            throw new AssertionError(e);
        }
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent, Consumer<T> setUp) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).create();
        // setUp runs after onCreate has built renderView but before onResume. A swapped holder or
        // preset field is therefore in place before the render thread starts, as it does in
        // onResume for SurfaceMenu.
        setUp.accept(controller.get());
        return controller.start().resume().get();
    }

    SurfaceMenu startMenu(Intent intent) {
        return start(SurfaceMenu.class, intent, menu -> {
            // All screens draw into this one display, so frame counts and shown text belong to
            // whichever screen posted last.
            menu.renderView.holder = display;
            stops.add(() -> { menu.renderView.running = false; join(menu.renderView.renderThread); });
        });
    }

    p1_SurfaceViewTest1 startGame(Intent intent, Consumer<p1_SurfaceViewTest1> setUp) {
        return start(p1_SurfaceViewTest1.class, intent, game -> {
            game.renderView.holder = display;
            setUp.accept(game);
            stops.add(() -> { game.renderView.running = false; join(game.renderView.renderThread); });
        });
    }

    Totals startTotals(Intent intent) {
        return start(Totals.class, intent, totals -> {
            totals.renderView.holder = display;
            stops.add(() -> { totals.renderView.running = false; join(totals.renderView.renderThread); });
        });
    }

    fixit startFixit(Intent intent) {
        return start(fixit.class, intent, fix -> {
            fix.renderView.holder = display;
            stops.add(() -> { fix.renderView.running = false; join(fix.renderView.renderThread); });
        });
    }

    void write(String name, String text) throws IOException {
        try (FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write(text.getBytes());
        }
    }

    String read(String name) throws IOException {
        try (FileInputStream in = context.openFileInput(name)) {
            // Reads the whole file in the platform charset; a missing file throws rather than
            // giving empty text.
            return new String(in.readAllBytes());
        }
    }

    static void await(String what, BooleanSupplier done) throws InterruptedException {
        // Polls every millisecond for up to 300 s, failing with the waited-for name once the
        // deadline passes.
        long end = System.currentTimeMillis() + 300_000;
        while (!done.getAsBoolean()) {
            assertTrue("still waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(1);
        }
    }

    /** Waits until the screen has posted n more frames. */
    void frames(int n) throws InterruptedException {
        // The target counts from the frames already posted: with 5 posted and n of 2, it waits for
        // 7.
        int last = display.frames() + n;
        await(n + " frames", () -> display.frames() >= last);
    }

    static void touch(View view, float x, float y) {
        // Down time and event time are 0 and meta state is 0; anything the handler throws, such as
        // the blocked exit, reaches the caller.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    static void assertStarted(Class<?> next, Activity from) {
        // If no screen was started, getNextStartedActivity gives null and this line throws a
        // NullPointerException rather than failing the assert.
        assertEquals(next.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
