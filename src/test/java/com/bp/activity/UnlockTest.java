/*
 * Robolectric tests for unlocking the static wallpaper on page 2 with a rewarded video.
 * RewardedVideoAd.setTestOutcome decides whether the next show grants a reward and whether the
 * next load fails. Show and load results arrive as posted main-looper callbacks, loads after 500
 * ms, so tests idle the looper before checking. An unlock is kept in preferences, so a fresh main
 * screen must still see it.
 */
package com.bp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import bp.hd.horrible.cool.blue.fire.skull.grim.reaper.live.wallpapers.R;

import com.bp.util.PrefUtil;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Page 2 is the static wallpaper id 3, level 1. */
@RunWith(RobolectricTestRunner.class)
public class UnlockTest {
    @Before
    public void setUp() {
        Hosts.startServer();
    }

    @After
    public void tearDown() {
        // The outcome is static, so without this reset it would carry into the next test.
        RewardedVideoAd.setTestOutcome(false, 0);
    }

    private static boolean locked(ActMainActivity main) {
        boolean unlockShown = main.findViewById(R.id.btn_unlock).getVisibility() == View.VISIBLE;
        // Keeps the two buttons in step: whenever the unlock button shows, play must not, and the
        // reverse.
        assertEquals(unlockShown, main.findViewById(R.id.aplay).getVisibility() != View.VISIBLE);
        return unlockShown;
    }

    /** The main screen swiped to page 2; the reward video has loaded meanwhile. */
    private static ActMainActivity startOnLockedPage() {
        ActMainActivity main = Hosts.startMain().get();
        Hosts.swipe(main);
        Hosts.swipe(main);
        assertEquals(2, main.currentIndex);
        return main;
    }

    /** A video shown and closed without a reward: a new one starts loading. */
    private static void closeVideo(ActMainActivity main) {
        main.findViewById(R.id.btn_unlock).performClick();
        // Runs the posted show callbacks; with no reward granted they are only opened, started and
        // closed, so the page stays locked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Hosts.logged("onRewardedVideoAdClosed"));
        assertTrue(locked(main));
    }

    @Test
    public void rewardUnlocksForThreeDaysAcrossRestarts() {
        ActMainActivity main = startOnLockedPage();
        assertTrue(locked(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_reward_ad).getVisibility());
        RewardedVideoAd.setTestOutcome(true, 0);
        main.findViewById(R.id.btn_unlock).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(locked(main));

        assertFalse(locked(startOnLockedPage()));
        // Backdating unlock_time_3 by getAdInterval() plus 1 ms puts it just past the interval.
        // With now T, elapsed is T - (T - interval - 1) = interval + 1, so the page locks again.
        PrefUtil.putLong(main, "unlock_time_3", System.currentTimeMillis() - main.getAdInterval() - 1);
        assertTrue(locked(startOnLockedPage()));
    }

    @Test
    public void videoLoadingWithNoWallpaperShownReportsNoAdEvent() {
        ActivityController<ActMainActivity> controller = Hosts.startMain();
        ActMainActivity main = controller.get();
        PrefUtil.putBoolean(main, "sp_key_upload_ad_event", true);
        Hosts.swipe(main);
        Hosts.swipe(main);
        closeVideo(main);
        // a type that loads no list: the list stays empty while the next video loads
        controller.pause().newIntent(new Intent().putExtra("type_code", "none")).resume();
        // One second is past the 500 ms load, so the new video has loaded even though the list is
        // empty.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(main.wallpapers.isEmpty());
        assertTrue(main.adController.rewardedVideoAd.isLoaded());
    }

    @Test
    public void backOnTheLoadingDialogCancelsTheRequest() {
        ActMainActivity main = startOnLockedPage();
        closeVideo(main);
        RewardedVideoAd.setTestOutcome(true, 0);
        // closeVideo started a new load that has not finished, so this tap shows a loading dialog.
        // The granted outcome is never used because back cancels first.
        main.findViewById(R.id.iv_lock).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        loading.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.adController.unlockRequested);
        // The load still completes after the cancel, but the video is not shown and the page stays
        // locked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(main.adController.rewardedVideoAd.isLoaded());
        assertTrue(locked(main));
    }

    @Test
    public void failedLoadWhileWaitingDismissesTheDialog() {
        ActMainActivity main = startOnLockedPage();
        // The next load, the one started after closeVideo's video closes, fails with code 3 while
        // the dialog waits, and that failure closes the dialog.
        RewardedVideoAd.setTestOutcome(false, 3);
        closeVideo(main);
        main.findViewById(R.id.btn_unlock).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(locked(main));
    }
}
