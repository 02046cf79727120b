// Stand-in for the NotchTools full-screen library (notchtools.geek.com.notchtools), which no registry serves: called members only.
package notchtools.geek.com.notchtools;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import notchtools.geek.com.notchtools.core.NotchProperty;
import notchtools.geek.com.notchtools.core.OnNotchCallBack;

/**
 * Full-screen tools: lays an activity out full screen, into the notch area, and tells its callback
 * whether the screen has a notch and how high it is. The result is kept in {@link NotchToolsProperties}.
 */
public class NotchTools {

    private static final NotchTools sInstance = new NotchTools();

    public static NotchTools getFullScreenTools() {
        return sInstance;
    }

    public void fullScreenUseStatusForActivityOnCreate(final Activity activity, final OnNotchCallBack callBack) {
        final Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        }
        hideSystemUi(window);
        final View decor = window.getDecorView();
        decor.post(new Runnable() {
            @Override
            public void run() {
                NotchProperty property = new NotchProperty();
                // Only the platform's display cutout is read here, so below API 28 this stub
                // always reports no notch and a zero top margin, while the library also asks the
                // device makers' own notch APIs on older systems.
                if (Build.VERSION.SDK_INT >= 28) {
                    WindowInsets insets = decor.getRootWindowInsets();
                    DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
                    if (cutout != null && !cutout.getBoundingRects().isEmpty()) {
                        property.setNotch(true);
                        property.setMarginTop(cutout.getSafeInsetTop());
                    }
                }
                NotchToolsProperties.notchSupport.set(property.isNotch());
                NotchToolsProperties.notchTop.set(property.getMarginTop());
                if (callBack != null) {
                    callBack.onNotchPropertyCallback(property);
                }
            }
        });
    }

    public void fullScreenUseStatusForOnWindowFocusChanged(Activity activity) {
        hideSystemUi(activity.getWindow());
    }

    private static void hideSystemUi(Window window) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
