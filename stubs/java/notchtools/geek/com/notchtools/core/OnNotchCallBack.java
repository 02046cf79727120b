// Stand-in for the NotchTools full-screen library (notchtools.geek.com.notchtools), which no registry serves: called members only.
package notchtools.geek.com.notchtools.core;

/**
 * Receives the notch found when an activity goes full screen.
 */
public interface OnNotchCallBack {

    void onNotchPropertyCallback(NotchProperty notchProperty);
}
