// Stand-in for the Play services Task: an already finished result, listeners run on the main looper.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task {
    private final boolean ok;

    public Task(boolean ok) {
        this.ok = ok;
    }

    public Task addOnCompleteListener(Activity activity, OnCompleteListener l) {
        // Ignores the activity; Play services drops such listeners once the activity stops.
        new Handler(Looper.getMainLooper()).post(() -> l.onComplete(this));
        return this;
    }

    public boolean isSuccessful() {
        return ok;
    }
}
