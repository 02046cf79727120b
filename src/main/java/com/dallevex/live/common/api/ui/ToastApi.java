package com.dallevex.live.common.api.ui;

import android.view.View;

/**
 * A toast that is set up before it is shown: its duration, type (1 is a warning), an action and
 * whether it stays until hidden.
 */
public interface ToastApi {

    boolean showToast(String content);

    ToastApi setDuration(int duration);

    ToastApi setType(int type);

    ToastApi setAction(String actionText, View.OnClickListener onClickListener);

    ToastApi setAlwaysShow(boolean alwaysShow);

    boolean hideToast();
}
