/*
 * Runnable that shows one piece of text as a toast through the activity's showToast.
 */
package com.bp.activity;

class ToastTask implements Runnable {
    final ActMainActivity activity;
    final CharSequence text;

    ToastTask(ActMainActivity activity, CharSequence text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.showToast(text);
    }
}
