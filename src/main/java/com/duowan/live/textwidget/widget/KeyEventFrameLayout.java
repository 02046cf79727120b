/*
 * A FrameLayout that offers each key event to an optional listener first; when the listener
 * returns true the event stops here, otherwise normal dispatch runs.
 */
package com.duowan.live.textwidget.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

/**
 * 先将按键事件交给监听器处理的FrameLayout
 */
public class KeyEventFrameLayout extends FrameLayout {
    private KeyEventListener mKeyEventListener;

    public KeyEventFrameLayout(Context context) {
        super(context);
    }

    public KeyEventFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyEventFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Passing null removes the listener and restores plain FrameLayout key handling.
     */
    public void setKeyEventListener(KeyEventListener keyEventListener) {
        mKeyEventListener = keyEventListener;
    }

    public interface KeyEventListener {
        boolean onKeyEvent(KeyEvent event);
    }

    /**
     * A null listener and a false result both fall back to the normal dispatch to children.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (mKeyEventListener == null || !mKeyEventListener.onKeyEvent(event)) {
            return super.dispatchKeyEvent(event);
        }
        return true;
    }
}
