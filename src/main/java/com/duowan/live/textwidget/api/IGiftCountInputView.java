/*
 * Reports whether a gift-count edit succeeded or failed with an error message.
 */
package com.duowan.live.textwidget.api;

public interface IGiftCountInputView {
    void editSuccess();

    void editFail(String error);
}
