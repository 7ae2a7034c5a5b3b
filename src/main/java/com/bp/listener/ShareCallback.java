/*
 * One result per share attempt; ShareImageTarget reports false when the image load fails.
 */
package com.bp.listener;

public interface ShareCallback {
    void onShareResult(boolean success);
}
