/*
 * Robolectric tests for the main screen's "get more" panel, the category screen, and the exit and
 * rating popups. Each test clicks views, presses back and advances the main looper. It then checks
 * view visibility, which popup instance is shown, and the Play Store link of the next started
 * activity. The helpers read app-wide records of the latest popup and of started intents, so their
 * results depend on what the same test has already shown or launched.
 */
package com.bp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import bp.hd.horrible.cool.blue.fire.skull.grim.reaper.live.wallpapers.R;

import com.bp.util.PrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PanelTest {
    /**
     * Expected links are this prefix plus a package id, e.g. STORE + "com.example.nightclock" for
     * row 0 of the panel.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    @Before
    public void setUp() {
        Hosts.startServer();
    }

    private static PopupWindow popup() {
        // Gives the most recently shown popup of the whole app, or null when none has shown in
        // this test. It can be one already dismissed, which is why callers check isShowing or
        // compare instances.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String nextStorePage(Activity activity) {
        // Robolectric removes the intent it returns, so two calls see two different launches. With
        // nothing started it returns null and getDataString throws, failing the test.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    private static void clickRow(RecyclerView list, int position) {
        // Idling first lets posted adapter updates and layout run.
        // findViewHolderForAdapterPosition returns null for a row not yet laid out, and the click
        // would then throw.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The "get more" panel opened, once its recommendations have come. */
    private static ActMainActivity openPanel() {
        ActMainActivity main = Hosts.startMain().get();
        main.findViewById(R.id.getmore).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_more).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_red_dot).getVisibility());
        Hosts.idleUntil(() -> main.recommList != null);
        return main;
    }

    @Test
    public void getMoreLoadsTheAppsAtMostOnceInFiveMinutes() {
        ActMainActivity main = openPanel();
        assertEquals(2, main.classifyList.size());
        clickRow(main.classifyRecycler, 0);
        assertEquals(STORE + "com.example.nightclock", nextStorePage(main));
        main.findViewById(R.id.classify_back).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.rl_more).getVisibility());

        // Clearing recommList and reopening the panel at once must not refill it: a second of
        // idling leaves it null, so the earlier load is not repeated this soon.
        main.recommList = null;
        main.findViewById(R.id.getmore).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(main.recommList);
    }

    @Test
    public void classifyScreenListsTheCategoriesAndCloses() {
        ActClassifyActivity classify = Robolectric.buildActivity(ActClassifyActivity.class).setup().get();
        Hosts.idleUntil(() -> classify.adapter.getItemCount() == 3);
        clickRow(classify.recyclerView, 1);
        assertEquals(STORE + "com.example.darkcastle", nextStorePage(classify));
        classify.findViewById(R.id.classify_back).performClick();
        assertTrue(classify.isFinishing());
        ActClassifyActivity other = Robolectric.buildActivity(ActClassifyActivity.class).setup().get();
        other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(other.isFinishing());
    }

    @Test
    public void backClosesThePanelThenShowsOneExitDialogAtATime() {
        ActMainActivity main = openPanel();
        main.onBackPressed();
        assertEquals(View.GONE, main.findViewById(R.id.rl_more).getVisibility());
        assertNull(popup());

        main.onBackPressed();
        PopupWindow exit = popup();
        assertTrue(exit.isShowing());
        // A third press while the exit popup shows must not build another one; the latest popup is
        // still the same instance.
        main.onBackPressed();
        assertSame(exit, popup());
        exit.getContentView().findViewById(R.id.exit_install).performClick();
        assertEquals(STORE + "com.example.nightclock", nextStorePage(main));
        assertFalse(main.isFinishing());

        // After install was chosen, back builds a fresh popup instead of reusing the first, and
        // its quit button finishes the activity.
        main.onBackPressed();
        assertNotSame(exit, popup());
        popup().getContentView().findViewById(R.id.exit_quit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void ratingPopupOnEveryLaunchButTheFirst() {
        Hosts.startMain();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(popup());

        // The second start in this test shares the first's preferences, so it counts as a later
        // launch and the rating popup shows within three seconds.
        ActMainActivity main = Hosts.startMain().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(popup().isShowing());
        popup().getContentView().findViewById(R.id.pop_rate).performClick();
        assertEquals(STORE + main.getPackageName(), nextStorePage(main));
        assertTrue(PrefUtil.getLong(main, "POP_MARK_DISMISSTIME", 0) > 0);
    }
}
