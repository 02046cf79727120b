/*
 * Calls a presenter makes to drive a beauty panel: seek bar visibility, end labels, range and
 * value, and the reset and loading indicators.
 */
package com.duowan.live.aibeauty;

import androidx.annotation.StringRes;

public interface IAiBeautyView {

    void showSeekBar();

    void hideSeekBar();

    void setLeftText(@StringRes int resId);

    void setRightText(@StringRes int resId);

    void setProgress(int progress);

    void setMinMaxProgress(int min, int max);

    void showResetView(boolean isShow);

    void showLoadingView(boolean isShow);

}
