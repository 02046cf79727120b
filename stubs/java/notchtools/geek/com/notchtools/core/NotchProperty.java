// Stand-in for the NotchTools full-screen library (notchtools.geek.com.notchtools), which no registry serves: called members only.
package notchtools.geek.com.notchtools.core;

/**
 * What the full-screen tools found about the screen's notch: whether there is one and the top
 * margin it takes.
 */
public class NotchProperty {

    private boolean mNotch;
    private int mMarginTop;

    public boolean isNotch() {
        return mNotch;
    }

    public void setNotch(boolean notch) {
        mNotch = notch;
    }

    public int getMarginTop() {
        return mMarginTop;
    }

    public void setMarginTop(int marginTop) {
        mMarginTop = marginTop;
    }
}
