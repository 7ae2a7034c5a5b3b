/*
 * Leaves a bottom gap under every list row, converted from dp once.
 */
package com.bp.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical gap below each row of a list.
 */
public class VerticListItemDecoration extends RecyclerView.ItemDecoration {
    final int gap;

    public VerticListItemDecoration(Context context, int dp) {
        // Uses the context's density and truncates, unlike DensityUtil.dp2px: 3 dp at density
        // 2.625 gives 7, not 8.
        gap = (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, gap);
    }
}
