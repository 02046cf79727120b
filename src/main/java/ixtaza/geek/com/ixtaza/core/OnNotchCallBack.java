package ixtaza.geek.com.ixtaza.core;

/**
 * Receives the notch found when an activity goes full screen.
 */
public interface OnNotchCallBack {

    void onNotchPropertyCallback(NotchProperty notchProperty);
}
