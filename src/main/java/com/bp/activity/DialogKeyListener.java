/*
 * Key listener for the activity's loading dialog that cancels the ad controller's pending request
 * when Back is pressed.
 */
package com.bp.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener {
    final ActMainActivity activity;

    DialogKeyListener(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back closes the loading dialog (it is cancelable) and drops the pending video request.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.adController.cancelRequest();
        }
        // Returning false leaves the key unconsumed, so the dialog's own Back handling still runs;
        // because the key action is not checked, cancelRequest runs for both the down and the up
        // event.
        return false;
    }
}
