/*
 * Receives the sticker dialog's tab clicks and its save and hide actions; it is passed to
 * showStickerDialog.
 */
package com.duowan.live.textwidget.api;

public interface ITabListener {
    void onHide();

    void onTabTextClick();

    void onTabImageClick();

    void onSave();
}
