/*
 * Runs the splash as the launcher would, lets its delayed hand-off fire, then starts the main
 * screen with the very intent the splash sent and prints one line per page.
 */
package com.bp.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bp.model.WallpaperModel;
import com.bp.util.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Starts the app as Android does (README: start command) and prints what the main screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        Hosts.startServer();
        ActSplashActivity splash = Robolectric.buildActivity(ActSplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        System.out.println("splash shows: " + ((android.widget.TextView) splash.findViewById(
                bp.hd.horrible.cool.blue.fire.skull.grim.reaper.live.wallpapers.R.id.app_title)).getText());
        // Three looper seconds are given for the splash to start the next screen.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Reusing the splash's intent keeps whatever extras it carries.
        ActMainActivity main = Robolectric.buildActivity(ActMainActivity.class, next).setup().get();
        Hosts.idleUntil(() -> !main.wallpapers.isEmpty());
        System.out.println("main screen, " + main.wallpapers.size() + " pages:");
        for (int i = 0; i < main.wallpapers.size(); i++) {
            WallpaperModel m = main.wallpapers.get(i);
            // An asterisk marks currentIndex; ads print as ad, others as live when wallpaperType
            // is 1, else static, then package, level and lock state from getLockLevel.
            System.out.println((i == main.currentIndex ? " * " : "   ") + i + ": " + (m.isAd == 1 ? "ad"
                    : (m.wallpaperType == 1 ? "live " : "static ") + m.pkgName + " level " + m.level
                    + (CommonUtils.getLockLevel(m) == 0 ? " unlocked" : " locked")));
        }
    }
}
