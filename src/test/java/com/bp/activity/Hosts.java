package com.bp.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/** What the tests share: the wallpaper server stand-in, and waiting for work of other threads. */
final class Hosts {
    private static boolean serverStarted;

    /** Starts the wallpaper server stand-in once for every test. */
    static void startServer() {
        if (!serverStarted) {
            try {
                server.WallpaperServer.start(8765);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            serverStarted = true;
        }
    }

    static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** The main screen as the splash opens it, once its list has come from the server. */
    static ActivityController<ActMainActivity> startMain() {
        ActivityController<ActMainActivity> main = Robolectric.buildActivity(ActMainActivity.class).setup();
        idleUntil(() -> !main.get().wallpapers.isEmpty());
        return main;
    }
}
