/*
 * Passed to showGiftListDialog; reports the chosen gift or that the dialog was hidden.
 */
package com.duowan.live.textwidget.api;

import com.duowan.live.bean.GiftEntity;

public interface IGiftListDialogListener {
    void onHideDialog();
    void onGiftSelected(final GiftEntity giftInfo);
}
