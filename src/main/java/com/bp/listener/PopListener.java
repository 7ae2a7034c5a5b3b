/*
 * Shown and dismissed events of a popup; RecommListener logs only the shown one.
 */
package com.bp.listener;

public interface PopListener {
    void onPopDismiss();

    void onPopShown();
}
