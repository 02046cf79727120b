/*
 * Supplies KiwiAlert with a layout that stacks its buttons vertically, and returns that layout's
 * positive, negative and neutral containers as the button views. initView caches the three
 * containers, so each getter returns null until initView has run.
 */
package com.dallevex.magics.commonui;

import android.content.Context;
import android.view.View;

public class VerticalButtonDialog extends KiwiAlert {

    private View mPositiveButtonContainer;
    private View mNegativeButtonContainer;
    private View mNeutralButtonContainer;

    protected VerticalButtonDialog(Context ct) {
        super(ct);
    }

    protected VerticalButtonDialog(Context ct, int theme) {
        super(ct, theme);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kiwi_alert_vertical;
    }

    @Override
    protected void initView() {
        // findViewById returns null for an id that kiwi_alert_vertical lacks, and the matching
        // getter then returns null.
        mPositiveButtonContainer = findViewById(R.id.positive_container);
        mNegativeButtonContainer = findViewById(R.id.negative_container);
        mNeutralButtonContainer = findViewById(R.id.neutral_container);
    }

    @Override
    protected View getNegativeView() {
        return mNegativeButtonContainer;
    }

    @Override
    protected View getNeutralView() {
        return mNeutralButtonContainer;
    }

    @Override
    protected View getPositiveView() {
        return mPositiveButtonContainer;
    }
}
