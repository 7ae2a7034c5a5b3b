/*
 * Robolectric tests for choosing wallpapers on the main screen. They cover swiping onto a live
 * page, downloading and unzipping its zip, and loading its scene. They also cover the queued
 * downloads that follow, a failed unzip, and reloading the list for a new type. Tests reach into
 * ActMainActivity and WallpaperDownloader fields, set status or call processState and
 * unzipDownloaded directly, and wait on Hosts.idleUntil for background work.
 */
package com.bp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.bp.model.WallpaperModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SelectTest {
    @Before
    public void setUp() {
        Hosts.startServer();
    }

    @Test
    public void swipeToLivePageDownloadsLoadsItsSceneThenDrainsTheQueue() {
        ActMainActivity main = Hosts.startMain().get();
        Hosts.swipe(main);
        assertEquals(1, main.currentIndex);
        assertTrue(Hosts.logged("Resource_Hold_Time com.example.lwp.red"));
        WallpaperModel live = main.wallpapers.get(1);
        // Waits until the shown scene path is the task's localDir plus "/lwp/", the folder inside
        // the unzipped files.
        Hosts.idleUntil(() -> (live.task.localDir + "/lwp/").equals(main.currentShowPath));
        assertEquals(View.GONE, main.progressLayout.getVisibility());
        // the next queued live wallpaper (page 5) downloads after the scene is shown
        WallpaperDownloader next = main.wallpapers.get(5).task;
        Hosts.idleUntil(() -> next.status == 2);
        assertTrue(main.surfaceShowing);
        // unzipped wallpapers are not downloaded again
        assertEquals(2, Hosts.startMain().get().wallpapers.get(1).task.status);
    }

    @Test
    public void downloadFinishingOffThePageLoadsNoScene() {
        ActMainActivity main = Hosts.startMain().get();
        WallpaperDownloader task = main.wallpapers.get(1).task;
        // The pager stays on page 0, so this download of page 1 finishes off screen: no scene path
        // is set and the progress view stays hidden.
        task.processState();
        Hosts.idleUntil(() -> task.status == 2);
        assertEquals(View.GONE, main.progressLayout.getVisibility());
        assertNull(main.currentShowPath);
    }

    @Test
    public void zipThatDoesNotUnzipIsDeletedAndDownloadedAgain() {
        WallpaperDownloader task = Hosts.startMain().get().wallpapers.get(1).task;
        // With status set to 1, a stream that is not a zip must send status back to 0 and delete
        // localDir, after which processState downloads it again.
        task.status = 1;
        task.unzipDownloaded(new ByteArrayInputStream("not a zip".getBytes()));
        assertEquals(0, task.status);
        assertFalse(new File(task.localDir).exists());
        task.processState();
        Hosts.idleUntil(() -> task.status == 2);
    }

    @Test
    public void newTypeReloadsTheListFromPositionZero() {
        ActivityController<ActMainActivity> controller = Hosts.startMainAt(3);
        ActMainActivity main = controller.get();
        assertEquals(3, main.currentIndex);
        // pause, newIntent and resume deliver type_code "2" to the running activity; the list
        // reloads with four items, orange first, and currentIndex drops from 3 to 0.
        controller.pause().newIntent(new Intent().putExtra("type_code", "2")).resume();
        Hosts.idleUntil(() -> main.wallpapers.size() == 4);
        assertEquals("com.example.lwp.orange", main.wallpapers.get(0).pkgName);
        assertEquals(0, main.currentIndex);
    }
}
