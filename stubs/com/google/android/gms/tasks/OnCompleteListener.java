// Stand-in for the Play services task completion listener.
package com.google.android.gms.tasks;

/**
 * Raw here; the Play services listener is generic, OnCompleteListener<TResult>.
 */
public interface OnCompleteListener {
    void onComplete(Task task);
}
