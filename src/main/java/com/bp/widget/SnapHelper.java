/*
 * Adds to LinearSnapHelper's centring a scroll listener that reports each settled page once.
 */
package com.bp.widget;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Centres the nearest page and reports the page a scroll settles on, once per change.
 */
public class SnapHelper extends LinearSnapHelper {
    Listener listener;
    /**
     * Starts at -1 so the first settled page, even 0, is reported.
     */
    int last = -1;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void attachToRecyclerView(RecyclerView rv) {
        super.attachToRecyclerView(rv);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView r, int state) {
                // Only an idle state counts, so a page passed during a drag or settle is never
                // reported.
                View v = state == RecyclerView.SCROLL_STATE_IDLE ? findSnapView(r.getLayoutManager()) : null;
                int pos = v == null ? RecyclerView.NO_POSITION : r.getChildAdapterPosition(v);
                // A settle onto the already reported page stays silent; listener must be set
                // before the first settle.
                if (pos != RecyclerView.NO_POSITION && pos != last) {
                    last = pos;
                    listener.onPageSelected(pos);
                }
            }
        });
    }

    public interface Listener {
        void onPageSelected(int position);
    }
}
