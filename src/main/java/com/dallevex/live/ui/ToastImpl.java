/*
 * Turns the ToastApi options into a TopSnackBar shown over the current active activity. The
 * setters only store fields and return this for chaining, so they must be called before showToast
 * to take effect. showToast keeps the last bar it built so that hideToast can dismiss it later.
 */
package com.dallevex.live.ui;

import android.app.Activity;
import android.view.View;

import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.lifecycle.IActivityLifecycleApi;
import com.dallevex.live.common.api.ui.ToastApi;

public class ToastImpl implements ToastApi {

    private static final int DEFAULT_DURATION = 3000;

    private int duration = DEFAULT_DURATION;
    /**
     * Only the value 1 selects the warning style; every other value shows the normal style.
     */
    private int type = 0;
    private String actionText = null;
    private View.OnClickListener action = null;
    private boolean alwaysShow = false;

    private TopSnackBar topSnackBar;

    @Override
    public boolean showToast(String content) {

        Activity activity = null;
        // No bar is built when no lifecycle API is registered or no activity is active; the caller
        // gets false.
        if (BaseApi.getApi(IActivityLifecycleApi.class) != null) {
            activity = BaseApi.getApi(IActivityLifecycleApi.class).getCurrentActiveActivity();
        }

        if (activity == null) {
            return false;
        }

        // alwaysShow overrides duration by passing DURATION_PERMANENT, so the bar stays until
        // hideToast is called.
        topSnackBar = TopSnackBar.make(activity, content, alwaysShow ? TopSnackBar.DURATION_PERMANENT : duration);

        topSnackBar.setType(type == 1 ? TopSnackBar.SnackBarType.TYPE_WARNING : TopSnackBar.SnackBarType.TYPE_NORMAL);

        if (action != null) {
            // The plain click listener is wrapped in the bar's two-argument callback. The action
            // is attached whenever a listener was set, even if actionText is null.
            topSnackBar.setAction(actionText, new TopSnackBar.OnActionClickListener() {
                @Override
                public void onClick(TopSnackBar topSnackBar, View view) {
                    action.onClick(view);
                }
            });
        }

        return topSnackBar.showToast();
    }

    @Override
    public ToastApi setDuration(int duration) {
        this.duration = duration;

        return this;
    }

    @Override
    public ToastApi setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public ToastApi setAction(String actionText, View.OnClickListener onClickListener) {
        this.actionText = actionText;
        this.action = onClickListener;
        return this;
    }

    @Override
    public ToastApi setAlwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    @Override
    public boolean hideToast() {
        // Returns false when showToast never built a bar.
        if (topSnackBar == null) {
            return false;
        }

        return topSnackBar.hideToast();
    }
}
