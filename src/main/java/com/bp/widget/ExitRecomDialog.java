/*
 * Builds and centres a focusable popup showing one recommended app's name and icon, and routes its
 * two buttons to the Listener. Either button first notifies the listener and then dismisses, so
 * onDismiss always follows onInstall or onExit.
 */
package com.bp.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import bp.hd.horrible.cool.blue.fire.skull.grim.reaper.live.wallpapers.R;

import com.bp.model.RecommdModel;
import com.bumptech.glide.Glide;

/**
 * Exit popup recommending one app: install it or exit.
 */
public class ExitRecomDialog {
    final Listener listener;

    public ExitRecomDialog(Listener listener) {
        this.listener = listener;
    }

    public void showPopWindow(Activity activity, View anchor, RecommdModel m) {
        View view = LayoutInflater.from(activity).inflate(R.layout.w_pop_exit, null);
        ((TextView) view.findViewById(R.id.exit_name)).setText(m.name);
        // Glide loads the icon asynchronously into the view.
        Glide.with(activity).load(m.icon).into((ImageView) view.findViewById(R.id.exit_icon));
        // -2 is WRAP_CONTENT for both sides; true makes the popup focusable.
        PopupWindow pop = new PopupWindow(view, -2, -2, true);
        view.findViewById(R.id.exit_install).setOnClickListener(v -> {
            listener.onInstall();
            pop.dismiss();
        });
        view.findViewById(R.id.exit_quit).setOnClickListener(v -> {
            listener.onExit();
            pop.dismiss();
        });
        // Also fires when the popup closes without a button.
        pop.setOnDismissListener(listener::onDismiss);
        pop.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public interface Listener {
        void onInstall();

        void onExit();

        void onDismiss();
    }
}
