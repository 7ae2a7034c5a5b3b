/*
 * Unlock-by-ad events for the screen: loading shown and dismissed, the ad lifecycle, and the
 * unlock itself.
 */
package com.bp.listener;

public interface UnlockListener {
    void onUnlockSuccess();

    void onAdLoaded();

    void onAdStart();

    void onAdOpened();

    void onAdClicked();

    void onLoadingShow();

    void onLoadingDismiss();

    void onUnlockClick(int lockType);

    void onStateChanged(boolean entered);
}
