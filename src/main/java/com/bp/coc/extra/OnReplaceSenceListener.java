/*
 * Scene-change and engine-ready events; NativeCallbackCenter reports scene ends with the loaded
 * folder.
 */
package com.bp.coc.extra;

public interface OnReplaceSenceListener {
    void onReplaceStart();

    void onReplaceEnd();

    void onReplaceEnd(String currentPath);

    void onEngineInitialized();
}
