/*
 * Base for screens built around the engine view: onCreate sets the subclass's layout, finds the
 * view by the subclass's id and then calls the two creation hooks in order.
 */
package com.bp.coc.extra;

import android.os.Bundle;

import com.bp.common.act.BaseActivity;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * An activity whose layout holds the engine's view: subclasses give the layout and the view's id.
 */
public abstract class CustomCocos2dxLayerActivity extends BaseActivity {
    private Cocos2dxGLSurfaceView glSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the lookup, or findViewById has nothing to search.
        setContentView(getLayoutId());
        glSurfaceView = findViewById(getCocos2dxGLSurfaceViewId());
        // glSurfaceView is already assigned, so both hooks can use getCocos2dxGlSurfaceView.
        onStartCreateView(savedInstanceState);
        onFinishedCreateView(savedInstanceState);
    }

    protected void onStartCreateView(Bundle instance) {
    }

    protected void onFinishedCreateView(Bundle instance) {
    }

    public Cocos2dxGLSurfaceView getCocos2dxGlSurfaceView() {
        return glSurfaceView;
    }

    protected abstract int getLayoutId();

    protected abstract int getCocos2dxGLSurfaceViewId();

    protected abstract int getCocos2dxEditTextId();
}
