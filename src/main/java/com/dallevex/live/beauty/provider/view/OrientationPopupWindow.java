/*
 * A PopupWindow that reports configuration changes such as rotation. PopupWindow is not a View and
 * gets no such callback. So every content view is wrapped in a private LinearLayout whose
 * onConfigurationChanged forwards to this window's overridable hook.
 */
package com.dallevex.live.beauty.provider.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class OrientationPopupWindow extends PopupWindow {
    private RootView mRootView;

    /**
     * The wrapper that really sits in the view tree, so it is the one that receives configuration
     * changes.
     */
    private class RootView extends LinearLayout{

        public RootView(Context context) {
            super(context);
        }

        public RootView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public RootView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public RootView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        protected void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
            // Forwards after the LinearLayout's own handling, so subclasses see the change through
            // the outer hook.
            OrientationPopupWindow.this.onConfigurationChanged(newConfig);
        }
    }

    public OrientationPopupWindow(Context context) {
        super(context);
        mRootView = new RootView(context);
    }

    /**
     * Clears the previous child first, so the root always holds exactly one content view, sized to
     * wrap its content.
     */
    @Override
    public void setContentView(View contentView) {
        mRootView.removeAllViews();
        LinearLayout.LayoutParams lp =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mRootView.addView(contentView, lp);
        super.setContentView(mRootView);
    }

    /**
     * Empty by default; subclasses override it to react to rotation or other configuration
     * changes.
     */
    protected void onConfigurationChanged(Configuration newConfig){}
}
