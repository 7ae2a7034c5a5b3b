/*
 * Reacts to the pager settling on a page: it records the old and new indexes, reports the resource
 * time, switches non-live pages to the static view and then shows the selection.
 */
package com.bp.activity;

import com.bp.widget.SnapHelper;

class SnapListener implements SnapHelper.Listener {
    final ActMainActivity activity;

    SnapListener(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The page left is reported before the selected one is shown.
        activity.lastIndex = activity.currentIndex;
        activity.currentIndex = position;
        activity.reportResourceTime();
        // Type 1 is live and keeps the engine view; type 0 and any other type switch to the static
        // view first.
        if (activity.wallpapers.get(position).wallpaperType != 1) {
            activity.showStaticView();
        }
        activity.showSelectedWallpaper();
    }
}
