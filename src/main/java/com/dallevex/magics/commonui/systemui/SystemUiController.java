/*
 * Drives an activity window's full-screen state and system bar visibility through window flags and
 * decor-view system UI flags. setFullScreen records the mode and applies either the portrait
 * layout or the landscape layout with hidden bars. toggleSystemUiVisible acts only while the
 * recorded mode is full screen, and switches between showing and hiding the bars. Every change
 * goes through updateSystemUiMode, which rewrites FLAG_FULLSCREEN, FLAG_LAYOUT_NO_LIMITS and the
 * decor view's visibility flags together, so each mode fully replaces the previous one.
 */
package com.dallevex.magics.commonui.systemui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dallevex.mtp.logwrapper.KLog;

public class SystemUiController implements ISystemUI {
    private static final String TAG = "SystemUiController";
    /**
     * Zero clears every system UI flag, returning to the default layout with visible bars.
     */
    private static final int SYSTEM_UI_FLAG_PORTRAIT = 0;
    /**
     * Lays the content out as if the bars were hidden while they stay visible, so showing the bars
     * does not shift the layout compared with the HIDE mode.
     */
    private static final int SYSTEM_UI_FLAG_LANDSCAPE_SHOW = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    /**
     * Adds hiding of the status and navigation bars; IMMERSIVE_STICKY lets a swipe bring them back
     * briefly before they hide again.
     */
    private static final int SYSTEM_UI_FLAG_LANDSCAPE_HIDE = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    enum SystemUiMode {
        SYSTEM_UI_MODE_PORTRAIT,
        SYSTEM_UI_MODE_LANDSCAPE_SHOW,
        SYSTEM_UI_MODE_LANDSCAPE_HIDE
    }


    private Context mContext;
    private ViewGroup mDecorView;
    private Window mWindow;
    /**
     * Set only by setFullScreen, and checked by toggleSystemUiVisible.
     */
    private boolean mFullScreen = false;

    public SystemUiController(Activity activity) {
        mContext = activity;
        mWindow = activity.getWindow();
        mDecorView = (ViewGroup) mWindow.getDecorView();
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        KLog.info(TAG, "setFullScreen, %s", fullScreen);
        this.mFullScreen = fullScreen;
        if (mFullScreen) {
            turnLandscape();
        } else {
            turnPortrait();
        }
    }

    @Override
    public void toggleSystemUiVisible(boolean visible, boolean commitNow) {
        KLog.info(TAG, "toggleSystemUiVisible, visible:%s, commitNow:%s", visible, commitNow);
        // Outside full screen a visibility request is dropped, so portrait never receives the
        // landscape flags.
        if (!mFullScreen){
            KLog.info("toggleSystemUiVisible return, cause: mFullScreen == false");
            return;
        }
        SystemUiMode systemUiMode;
        if (visible) {
            systemUiMode = SystemUiMode.SYSTEM_UI_MODE_LANDSCAPE_SHOW;
        } else {
            systemUiMode = SystemUiMode.SYSTEM_UI_MODE_LANDSCAPE_HIDE;
        }
        updateSystemUiMode(systemUiMode);
    }

    private void turnLandscape() {
        KLog.info(TAG, "turnLandscape");
        updateSystemUiMode(SystemUiMode.SYSTEM_UI_MODE_LANDSCAPE_HIDE);
        // Translucent status is added after the mode flags on API 19 and later, and turnPortrait
        // clears it again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void turnPortrait() {
        KLog.info(TAG, "turnPortrait");
        updateSystemUiMode(SystemUiMode.SYSTEM_UI_MODE_PORTRAIT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void updateSystemUiMode(SystemUiMode systemUiMode) {
        KLog.info(TAG, "updateSystemUiMode, systemUiMode:%s", systemUiMode);
        switch (systemUiMode) {
            case SYSTEM_UI_MODE_PORTRAIT: {
                WindowManager.LayoutParams wlp = mWindow.getAttributes();
                // The attribute change reaches the window only once setAttributes is called with
                // the edited params.
                wlp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mWindow.setAttributes(wlp);
                mWindow.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                mDecorView.setSystemUiVisibility(SYSTEM_UI_FLAG_PORTRAIT);
                break;
            }
            case SYSTEM_UI_MODE_LANDSCAPE_SHOW: {
                WindowManager.LayoutParams wlp = mWindow.getAttributes();
                wlp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mWindow.setAttributes(wlp);
                mWindow.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                mDecorView.setSystemUiVisibility(SYSTEM_UI_FLAG_LANDSCAPE_SHOW);
                break;
            }
            case SYSTEM_UI_MODE_LANDSCAPE_HIDE: {
                WindowManager.LayoutParams wlp = mWindow.getAttributes();
                wlp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                mWindow.setAttributes(wlp);
                // NO_LIMITS lets the window extend past the screen decorations; the SHOW and
                // PORTRAIT modes clear it again.
                mWindow.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                mDecorView.setSystemUiVisibility(SYSTEM_UI_FLAG_LANDSCAPE_HIDE);
                break;
            }
            default:
                break;
        }
    }
}
