/*
 * Robolectric tests for the splash screen: the two-second countdown, the skip text, and the path
 * taken when Play services is present. On that path, remote config values land in preferences and
 * an interstitial shows before the main screen opens. Each test checks which activity the splash
 * started next.
 */
package com.bp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import bp.hd.horrible.cool.blue.fire.skull.grim.reaper.live.wallpapers.R;

import com.bp.util.PrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private static ActSplashActivity start() {
        return Robolectric.buildActivity(ActSplashActivity.class).setup().get();
    }

    private static String nextActivity(ActSplashActivity splash) {
        // Robolectric removes the returned intent; with none started this throws, failing the
        // test.
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void countdownOpensTheMainScreenAfterTwoSeconds() {
        ActSplashActivity splash = start();
        assertTrue(Hosts.logged("Splash_First_Open"));
        // One second in, nothing has started; the second idle reaches two seconds, the main screen
        // opens and the splash finishes.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(ActMainActivity.class.getName(), nextActivity(splash));
        assertTrue(splash.isFinishing());
        // Preferences kept within the test make this second start log Splash_Open rather than
        // Splash_First_Open.
        start();
        assertTrue(Hosts.logged("Splash_Open"));
    }

    @Test
    public void skipTextOpensTheMainScreenAtOnce() {
        ActSplashActivity splash = start();
        splash.findViewById(R.id.splash_tv_time).performClick();
        assertEquals(ActMainActivity.class.getName(), nextActivity(splash));
    }

    @Test
    public void withPlayServicesRemoteConfigIsStoredAndTheInterstitialShowsFirst() {
        // Registering a package named com.google.android.gms makes the package manager report Play
        // services as installed.
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
        ActSplashActivity splash = start();
        Hosts.idleUntil(() -> PrefUtil.getInt(splash, "sp_key_preview_ad_num", 0) == 4);
        assertTrue(PrefUtil.getBoolean(splash, "sp_key_banner_ad_show", false));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(Hosts.logged("onAdOpened"));
        assertEquals(ActMainActivity.class.getName(), nextActivity(splash));

        // remote config turned the splash ad off: no interstitial
        PrefUtil.putBoolean(splash, "sp_key_ad_show", false);
        // Clearing the log lets the check below see only the second splash's events.
        ShadowLog.clear();
        ActSplashActivity withoutAd = start();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(ActMainActivity.class.getName(), nextActivity(withoutAd));
        assertFalse(Hosts.logged("onAdLoaded"));
    }
}
