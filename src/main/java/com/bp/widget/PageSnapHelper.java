/*
 * Turns a horizontal fling into a snap onto one neighbouring page; vertical speed is ignored.
 */
package com.bp.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One page per fling: the page next to the one being left, in the fling's direction.
 */
public class PageSnapHelper extends SnapHelper {

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager lm, int vx, int vy) {
        View v = findSnapView(lm);
        // NO_POSITION declines the fling, so the plain centring snap applies.
        if (v == null || vx == 0) {
            return RecyclerView.NO_POSITION;
        }
        int p = lm.getPosition(v);
        // d > 0: the nearest page is still coming in from the right, so it is already the next one
        int d = calculateDistanceToFinalSnap(lm, v)[0];
        // Example: page 3 nearest, vx > 0 and d = -20 give 4; d = 30 gives 3.
        int t = vx > 0 ? (d > 0 ? p : p + 1) : (d < 0 ? p : p - 1);
        // Clamped to the list, so a backward fling on page 0 stays on 0.
        return Math.max(0, Math.min(t, lm.getItemCount() - 1));
    }
}
