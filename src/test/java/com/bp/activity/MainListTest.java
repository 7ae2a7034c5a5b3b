/*
 * Checks how the main screen builds its pager from the server list and when it restores the last
 * position.
 */
package com.bp.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import bp.hd.horrible.cool.blue.fire.skull.grim.reaper.live.wallpapers.R;

import com.bp.util.PrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainListTest {
    @Before
    public void setUp() {
        Hosts.startServer();
    }

    @Test
    public void listComesFromTheServerWithAnAdBeforeEveryFourthItem() {
        ActMainActivity main = Hosts.startMain().get();
        // Ten wallpapers plus ads at 4 and 9: indices 0 to 3, ad, 5 to 8, ad, 10 and 11.
        assertEquals(12, main.wallpapers.size());
        assertEquals(1, main.wallpapers.get(4).isAd);
        assertEquals(1, main.wallpapers.get(9).isAd);
        assertEquals("com.example.lwp.blue", main.wallpapers.get(3).pkgName);
        assertEquals("com.example.lwp.skull", main.wallpapers.get(5).pkgName);
        // The adapter shows ads as pages too.
        assertEquals(12, main.previewAdapter.getItemCount());
        // Page 0 can be applied straight away, so apply shows and unlock is hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.aplay).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_unlock).getVisibility());
    }

    @Test
    public void positionComesBackWithinTenMinutesOnly() {
        assertEquals(3, Hosts.startMainAt(3).get().currentIndex);
        // One millisecond past ten minutes since the last destroy, so the stored position is
        // ignored and the pager starts at 0.
        PrefUtil.putLong(RuntimeEnvironment.getApplication(), "wallpaper_list_destroy_time",
                System.currentTimeMillis() - 10 * 60 * 1000 - 1);
        assertEquals(0, Hosts.startMain().get().currentIndex);
    }
}
