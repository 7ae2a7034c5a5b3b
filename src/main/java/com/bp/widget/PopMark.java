/*
 * Centres a focusable rating popup whose text comes from the constructor; its button opens the
 * store page of the package passed to showPopWindow and closes the popup. setListener must be
 * called before showPopWindow, since the listener is told after showing and on every dismissal.
 */
package com.bp.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import bp.hd.horrible.cool.blue.fire.skull.grim.reaper.live.wallpapers.R;

import com.bp.listener.PopListener;
import com.bp.util.CommonUtils;

/**
 * Rating popup: "Rate" opens the store page of the given package.
 */
public class PopMark {
    final Activity activity;
    final String text;
    PopListener listener;

    public PopMark(Activity activity) {
        this(activity, "Enjoy the wallpapers? Rate us!");
    }

    /**
     * Package-private so subclasses such as PopRecommLauncher can supply their own text.
     */
    PopMark(Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    public void setListener(PopListener listener) {
        this.listener = listener;
    }

    public void showPopWindow(View anchor, String pkgName) {
        View view = LayoutInflater.from(activity).inflate(R.layout.w_pop_mark, null);
        ((TextView) view.findViewById(R.id.pop_text)).setText(text);
        PopupWindow pop = new PopupWindow(view, -2, -2, true);
        view.findViewById(R.id.pop_rate).setOnClickListener(v -> {
            CommonUtils.handleClassifyValue(activity, pkgName);
            pop.dismiss();
        });
        // Together with focusability, lets a touch outside close the popup, which also reaches
        // onPopDismiss.
        pop.setOutsideTouchable(true);
        pop.setOnDismissListener(() -> listener.onPopDismiss());
        pop.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        listener.onPopShown();
    }
}
