/*
 * Drives applying and sharing from the main screen against the local server. Live applies go
 * through the system chooser with request code 10 and end, once the result returns, in a toast on
 * success and the rating popup either way; static applies set the device wallpaper through
 * DeviceWallpaper; sharing sends either a store link or the image file through a FileProvider.
 */
package com.bp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import bp.hd.horrible.cool.blue.fire.skull.grim.reaper.live.wallpapers.R;

import com.bp.util.CommonUtils;
import com.bp.wallpaper.LiveWallpaperService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ApplyShareTest {
    @Before
    public void setUp() {
        Hosts.startServer();
    }

    /**
     * The latest popup is null before any popup was created, hence the check before isShowing.
     */
    private static boolean popupShown() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing();
    }

    /** Apply on the live page 1: the system chooser for the app's wallpaper service is asked for. */
    private static ShadowActivity.IntentForResult applyLive(ActMainActivity main) {
        Hosts.swipe(main);
        main.findViewById(R.id.aplay).performClick();
        // The click goes through startActivityForResult, which the shadow records with its request
        // code.
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.intent.getAction());
        assertEquals(10, chooser.requestCode);
        assertEquals(new ComponentName(main, LiveWallpaperService.class),
                chooser.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        return chooser;
    }

    @Test
    public void liveApplySetsTheServiceSceneAndEndsInToastAndPopup() {
        ActMainActivity main = Hosts.startMain().get();
        ShadowActivity.IntentForResult chooser = applyLive(main);
        // Hands the screen the chooser's OK result as the system would.
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertEquals(main.getString(R.string.hint_set_wallpaper_success), ShadowToast.getTextOfLatestToast());
        assertTrue(popupShown());

        // A fresh service and engine read the folder that the apply stored.
        LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
        service.onCreateEngine().onCreate(null);
        // The stored scene is the lwp folder inside page 1's local download folder.
        assertTrue(Hosts.logged("live wallpaper scene " + main.wallpapers.get(1).task.localDir + "/lwp/"));
    }

    @Test
    public void cancelledLiveApplyShowsThePopupWithoutToast() {
        ActMainActivity main = Hosts.startMain().get();
        shadowOf(main).receiveResult(applyLive(main).intent, Activity.RESULT_CANCELED, null);
        // getTextOfLatestToast is null only if no toast was shown since the test began.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(popupShown());
    }

    @Test
    public void resultToARecreatedScreenWithNoListYetEndsInToastAndPopup() {
        // as Android does after process death: the result comes between onStart and onResume
        ActMainActivity main = Robolectric.buildActivity(ActMainActivity.class).create().start().get();
        // Passed directly with null data, before onResume and before any list has loaded.
        main.onActivityResult(10, Activity.RESULT_OK, null);
        assertEquals(main.getString(R.string.hint_set_wallpaper_success), ShadowToast.getTextOfLatestToast());
        assertTrue(popupShown());
    }

    @Test
    public void staticApplyMakesTheImageTheDeviceWallpaper() {
        ActMainActivity main = Hosts.startMain().get();
        main.findViewById(R.id.aplay).performClick();
        // The loading layer shows at once, before the apply finishes.
        assertEquals(View.VISIBLE, main.loadingLayout.getVisibility());
        // Cleared so that only this apply can fill it.
        DeviceWallpaper.system = null;
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // Waits on real threads and the looper until the loading layer hides.
        Hosts.idleUntil(() -> main.loadingLayout.getVisibility() == View.GONE);
        assertNotNull(DeviceWallpaper.system);
        assertTrue(popupShown());
    }

    @Test
    public void shareButtonSendsTheStoreLink() {
        ActMainActivity main = Hosts.startMain().get();
        main.findViewById(R.id.share).performClick();
        // createChooser wraps the actual share intent in EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void wallpaperNotYetLocalIsFetchedSavedAndShared() {
        ActMainActivity main = Hosts.startMain().get();
        // Page 0's image is not yet on disk when the screen starts.
        String resPath = main.wallpapers.get(0).resPath;
        boolean[] shared = new boolean[1];
        // The callback runs with true once the share has started; the array lets the lambda set
        // it.
        main.shareWallpaper(resPath, success -> shared[0] = success);
        Hosts.idleUntil(() -> shared[0]);
        assertTrue(new File(CommonUtils.getLocalPath(resPath)).exists());
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The fileprovider authority shows the file path, not MediaStore, was used.
        assertEquals(main.getPackageName() + ".fileprovider", image.getAuthority());
    }
}
