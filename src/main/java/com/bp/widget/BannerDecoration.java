/*
 * Pads every pager page left and right alike, with the gap converted from dp once.
 */
package com.bp.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bp.util.DensityUtil;

/**
 * Horizontal gap on both sides of each pager page.
 */
public class BannerDecoration extends RecyclerView.ItemDecoration {
    final int gap;

    public BannerDecoration(int dp) {
        gap = DensityUtil.dp2px(dp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example: 8 dp at density 2 gives 16 px each side, 32 between neighbours.
        outRect.set(gap, 0, gap, 0);
    }
}
