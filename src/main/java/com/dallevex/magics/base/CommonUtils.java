package com.dallevex.magics.base;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.bumptech.glide.Glide;
import com.dallevex.magics.commonui.ShareAdapter;
import com.dallevex.magics.commonui.ShareBottomDialog;
import com.dallevex.magics.live.widget.ShareDialog;

import com.dallevex.sdk.api.HYConstant;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers shared by the screens.
 */
public class CommonUtils {

    /**
     * The app's versionName from the package manager, or "" when it can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * A string meta-data value of the application in the manifest, or null.
     */
    public static String getStringMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Cuts text longer than maxCount characters to maxCount characters followed by "...".
     */
    public static String limitWordCount(String text, int maxCount) {
        if (text == null || text.length() <= maxCount) {
            return text;
        }
        return text.substring(0, maxCount) + "...";
    }

    /**
     * A name cut to maxCount letters, as limitWordCount does.
     */
    public static String limitLettersCount(String text, int maxCount) {
        return limitWordCount(text, maxCount);
    }

    /**
     * Weighted length of a text: 1 for each ASCII character, 2 for any other (a Chinese character
     * counts as two half-width ones).
     */
    public static double getTextSum(String text) {
        double sum = 0;
        for (int i = 0; i < text.length(); i++) {
            sum += text.charAt(i) < 128 ? 1 : 2;
        }
        return sum;
    }

    /**
     * Epoch milliseconds as "yyyy-MM-dd HH:mm" in the device's time zone.
     */
    public static String getFormatTime(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(timeMillis));
    }

    /**
     * Milliseconds from now until the given time; negative when it is past.
     */
    public static long calculateTimeDifference(long timeMillis) {
        return calculateTimeDifference(System.currentTimeMillis(), timeMillis);
    }

    /**
     * Milliseconds from one time to another.
     */
    public static long calculateTimeDifference(long fromMillis, long toMillis) {
        return toMillis - fromMillis;
    }

    /**
     * Dismisses the dialog if it is showing; true when it was.
     */
    public static boolean dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return true;
        }
        return false;
    }

    /** The app id this client reports to the order-broadcast config. */
    private static final int APP_ID = 174;

    /** VR types of a channel or replay: 0 plain video, 1 panoramic 360, 2 panoramic 180. */
    private static final int VR_TYPE_180 = 2;

    /**
     * The share panel of a live screen, as the live room shows it: the side panel in landscape, the
     * bottom sheet in portrait; a tapped item goes to the listener.
     */
    public static void showShareDialog(Context context, ShareAdapter.OnItemClickListener listener, boolean isLandscape) {
        Dialog dialog = isLandscape ? new ShareDialog(context, listener) : new ShareBottomDialog(context, listener);
        dialog.show();
    }

    public static int getAppid() {
        return APP_ID;
    }

    /**
     * The player's scale mode for the value kept by ConfigurationUtils; unknown values fit.
     */
    public static HYConstant.ScaleMode convert2VideoScaleMode(int mode) {
        for (HYConstant.ScaleMode scaleMode : HYConstant.ScaleMode.values()) {
            if (scaleMode.value == mode) {
                return scaleMode;
            }
        }
        return HYConstant.ScaleMode.AspectFit;
    }

    public static boolean isVrMode(Integer vrType) {
        return vrType != null && vrType != 0;
    }

    public static HYConstant.VRStyle getRealVrStyle(int vrType) {
        return vrType == VR_TYPE_180 ? HYConstant.VRStyle.panoramic180 : HYConstant.VRStyle.panoramic360;
    }

    /**
     * A panel slides in from the right in landscape and from the bottom in portrait.
     */
    public static Animation getEnterAnim(Context context, View view) {
        return slide(context, true);
    }

    /**
     * The panel slides out as it came in, and is gone when the animation ends.
     */
    public static Animation getExitAnim(Context context, View view) {
        Animation animation = slide(context, false);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return animation;
    }

    private static Animation slide(Context context, boolean enter) {
        boolean land = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        float from = enter ? 1f : 0f;
        float to = enter ? 0f : 1f;
        Animation animation = land
                ? new TranslateAnimation(Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f)
                : new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        animation.setDuration(200);
        return animation;
    }

    public static void setRadioGroupEnabled(RadioGroup group, boolean enabled) {
        group.setEnabled(enabled);
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setEnabled(enabled);
        }
    }

    public static boolean isDialogShowing(Dialog dialog) {
        return dialog != null && dialog.isShowing();
    }

    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }
}
