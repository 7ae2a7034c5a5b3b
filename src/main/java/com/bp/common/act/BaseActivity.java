/*
 * Base activity with a main-thread handler and small helpers to open another activity and to
 * finish on back.
 */
package com.bp.common.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class BaseActivity extends Activity {
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void handleBack() {
        finish();
    }
}
