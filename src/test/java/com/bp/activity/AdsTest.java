/*
 * Checks ad behaviour of the main screen against the local server: banner and native slots, ad
 * event logging switched by a preference, hiding the more button, and when MediationTestSuite
 * opens. Each check follows a fresh start made after the preference is set.
 */
package com.bp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.TextView;

import bp.hd.horrible.cool.blue.fire.skull.grim.reaper.live.wallpapers.R;

import com.bp.util.PrefUtil;
import com.google.android.ads.mediationtestsuite.MediationTestSuite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void setUp() {
        Hosts.startServer();
    }

    @Test
    public void bannerAndNativeAdShowAndTheirEventsFollowRemoteConfig() {
        ActMainActivity main = Hosts.startMain().get();
        assertEquals(1, ((android.view.ViewGroup) main.findViewById(R.id.rl_linear)).getChildCount());
        // Nothing is logged while sp_key_upload_ad_event keeps its default false.
        assertFalse(Hosts.logged("AdLoaded"));
        // Position 4 is an ad slot in the server list.
        main.bannerRecycler.scrollToPosition(4);
        // Idling lets the pager lay out and bind that holder.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TextView adPage = (TextView) main.bannerRecycler.findViewHolderForAdapterPosition(4).itemView;
        assertTrue(adPage.getText().toString().startsWith("Sponsored"));

        // After the flag is set, a new start is expected to log AdLoaded under the LWP_ADS tag.
        PrefUtil.putBoolean(main, "sp_key_upload_ad_event", true);
        Hosts.startMain();
        assertTrue(Hosts.logged("LWP_ADS AdLoaded"));
    }

    @Test
    public void moreButtonHiddenByRemoteConfig() {
        PrefUtil.putBoolean(RuntimeEnvironment.getApplication(), "sp_key_hide_more_button", true);
        assertEquals(View.GONE, Hosts.startMain().get().findViewById(R.id.btn_more).getVisibility());
    }

    @Test
    public void mediationSuiteOnlyInDebugBuildsAndListOnlyWhenNotFromTheLauncher() {
        // launches is static and may have grown in earlier tests, so only the change is compared.
        int launches = MediationTestSuite.launches;
        ActMainActivity main = Robolectric.buildActivity(ActMainActivity.class,
                new Intent().putExtra("fromLauncher", true)).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(main.wallpapers.isEmpty());
        Hosts.startMain();
        // The app is not debuggable yet, so no launch.
        assertEquals(launches, MediationTestSuite.launches);
        // Marking the app debuggable makes the next start open the suite exactly once.
        main.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        Hosts.startMain();
        assertEquals(launches + 1, MediationTestSuite.launches);
    }
}
