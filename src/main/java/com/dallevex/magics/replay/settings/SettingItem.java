/*
 * Plain holder for one settings cell: its label, drawable resource id and optional click listener.
 * SettingAdapter reads the fields directly through package access at bind and click time.
 */
package com.dallevex.magics.replay.settings;

import android.view.View;

public class SettingItem {
    String name;
    int resId;
    View.OnClickListener onClickListener;

    public void setName(String name) {
        this.name = name;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public SettingItem(String name, int resId, View.OnClickListener onClickListener) {
        this.name = name;
        this.resId = resId;
        this.onClickListener = onClickListener;
    }
}
