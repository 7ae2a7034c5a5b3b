/*
 * Helpers the Robolectric tests share: starting the local wallpaper server, polling until
 * background work finishes, starting the main screen fresh or at a remembered position, swiping
 * the pager and searching the captured log. startMain and idleUntil work as a pair, since the
 * screen's list arrives from another thread.
 */
package com.bp.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bp.util.PrefUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import java.util.function.BooleanSupplier;

/** What the tests share: the wallpaper server stand-in, and waiting for work of other threads. */
final class Hosts {
    /**
     * Static, so the server is started once per test JVM and left running; a failed start fails
     * the test at setup.
     */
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
        // At most 300 rounds of 10 ms looper time and 20 ms real sleep, so about 6 s of real
        // waiting before the final check.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs whatever the last background result posted before judging.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** The main screen reopened within ten minutes at pager position. */
    static ActivityController<ActMainActivity> startMainAt(int position) {
        Context context = RuntimeEnvironment.getApplication();
        PrefUtil.putInt(context, "wallpaper_list_last_position", position);
        // Now as destroy time keeps the stored position inside the ten-minute window.
        PrefUtil.putLong(context, "wallpaper_list_destroy_time", System.currentTimeMillis());
        return startMain();
    }

    /** A swipe to the next page of the pager. */
    static void swipe(ActMainActivity main) {
        // Half a page width is enough for the pager's snapping to settle on the next page during
        // the two looper seconds.
        main.bannerRecycler.smoothScrollBy(main.bannerRecycler.getWidth() / 2, 0);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Substring match over everything ShadowLog captured.
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The main screen as the splash opens it, once its list has come from the server. */
    static ActivityController<ActMainActivity> startMain() {
        // a new start of the app: the process-wide reward video is loaded anew
        RewardVideoManager.getInstance().destroyVideo();
        ActivityController<ActMainActivity> main = Robolectric.buildActivity(ActMainActivity.class).setup();
        // setup runs create, start and resume, but the list still comes from the server off the
        // main thread.
        idleUntil(() -> !main.get().wallpapers.isEmpty());
        return main;
    }
}
