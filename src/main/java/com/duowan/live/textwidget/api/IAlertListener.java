/*
 * Receives which button the user pressed in an alert opened by showAlertView.
 */
package com.duowan.live.textwidget.api;

public interface IAlertListener {

    void onPositiveClick();

    void onNegativeClick();
}
