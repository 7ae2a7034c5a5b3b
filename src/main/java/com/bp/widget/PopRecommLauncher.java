/*
 * The rating popup with different wording; behaviour is entirely PopMark's.
 */
package com.bp.widget;

import android.app.Activity;

/**
 * Rating popup shown after applying a wallpaper.
 */
public class PopRecommLauncher extends PopMark {

    public PopRecommLauncher(Activity activity) {
        super(activity, "Wallpaper set! Rate us?");
    }
}
