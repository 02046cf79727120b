package com.duowan.live.virtual.dress.ui;

/**
 * The dress panel asks its dialog to close.
 */
public interface Virtual2DDressContainerCallBack {

    void hide();
}
