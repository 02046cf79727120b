package com.duowan.live.manager;

/**
 * Lets a holder close a menu dialog without knowing its type.
 */
public interface IMenuDialog {
    void dismiss();
}
