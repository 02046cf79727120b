/*
 * Shows the AI beauty error and loading dialogs in response to events it receives once onCreate
 * registers it with ArkUtils. onDestroy unregisters it and drops the dialogs and the activity. The
 * singleton keeps a weak reference to the activity from the first getInstance call. Both handlers
 * do nothing while the settings flag is set. When the loading dialog closes without a hide event,
 * it sends AIBeautyEvent(false) and resets the manager's last position; closing the error dialog
 * also resets that position.
 */
package com.duowan.live.aibeauty;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.aibeauty.event.AIBeautyErrorEvent;
import com.duowan.live.aibeauty.event.AIBeautyEvent;
import com.duowan.live.aibeauty.event.AILoadingDialogEvent;
import com.duowan.live.aibeauty.report.AiBeautyReportHelper;
import com.duowan.live.beauty.R;
import com.dallevex.mtp.utils.DensityUtil;

import java.lang.ref.WeakReference;

public class AiBeautyDialog {

    private static final String TAG = "AiBeautyDialog";

    /**
     * Weak so the singleton does not keep the activity alive; onDestroy clears it, and sInstance
     * keeps the same object, so the handlers then log and return.
     */
    private final WeakReference<Activity> mActivity;
    private Dialog mLoadingDialog;
    private Dialog mErrorDialog;
    /**
     * Set true when a show event opens the loading dialog and false just before a hide event
     * dismisses it. This lets the dismiss listener tell an event-driven close from a user cancel.
     */
    private boolean mShouldCloseAIBeauty;
    /**
     * While true, both event handlers return at once.
     */
    private boolean isShowSettingDialog;

    private volatile static AiBeautyDialog sInstance = null;

    private AiBeautyDialog(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    /**
     * The activity argument is used only by the call that creates the instance.
     */
    public static AiBeautyDialog getInstance(Activity activity) {
        if (sInstance == null) {
            synchronized (AiBeautyDialog.class) {
                if (sInstance == null) {
                    sInstance = new AiBeautyDialog(activity);
                }
            }
        }
        return sInstance;
    }

    public void onCreate() {
        ArkUtils.register(this);
    }

    /**
     * The dismiss listener is removed first, so closing the dialog here neither sends
     * AIBeautyEvent(false) nor resets the last position. The error dialog is dropped without being
     * dismissed.
     */
    public void onDestroy() {
        ArkUtils.unregister(this);
        mActivity.clear();
        mErrorDialog = null;
        if (mLoadingDialog != null) {
            mLoadingDialog.setOnDismissListener(null);
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = null;
        }
    }

    public void setShowSettingDialog(boolean showSettingDialog) {
        isShowSettingDialog = showSettingDialog;
    }

    @IASlot(executorID = 1)
    public void onAIBeautyErrorEvent(AIBeautyErrorEvent event) {
        if (isShowSettingDialog) {
            return;
        }
        final Activity activity = mActivity.get();
        if (activity == null) {
            L.error(TAG, "onAIBeautyErrorEvent, activity is null.");
            return;
        }
        L.info(TAG, "onAIBeautyErrorEvent");
        // Built once and then reused; initErrorDialog returns false only when the dialog has no
        // window.
        if (mErrorDialog == null) {
            if (!initErrorDialog(activity)) {
                return;
            }
        }
        if (!mErrorDialog.isShowing()) {
            mErrorDialog.show();
        }
        // Reported on every error event, even when the dialog was already showing.
        AiBeautyReportHelper.showBusyDialog();
    }

    @IASlot(executorID = 1)
    public void onAILoadingDialogEvent(AILoadingDialogEvent event) {
        if (isShowSettingDialog) {
            return;
        }
        final Activity activity = mActivity.get();
        if (activity == null) {
            L.error(TAG, "onAILoadingDialogEvent, activity is null.");
            return;
        }
        L.info(TAG, "onAILoadingDialogEvent");
        if (event.isShow) {
            if (mLoadingDialog == null) {
                if (!initLoadingDialog(activity)) {
                    return;
                }
            }
            if (!mLoadingDialog.isShowing()) {
                // Set before show so that any later close not caused by a hide event counts as a
                // cancel.
                mShouldCloseAIBeauty = true;
                mLoadingDialog.show();
                View image = mLoadingDialog.findViewById(R.id.iv_loading);
                // The iv_loading background must be an AnimationDrawable or null; the null check
                // covers a view with no background.
                AnimationDrawable animationDrawable = (AnimationDrawable) image.getBackground();
                if (animationDrawable != null) {
                    animationDrawable.start();
                }
            }
        } else {
            // A hide event acts only on a dialog that is showing; otherwise it changes no state.
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mShouldCloseAIBeauty = false;
                mLoadingDialog.dismiss();
            }
        }
    }

    private boolean initErrorDialog(Activity activity) {
        mErrorDialog = new Dialog(activity);
        mErrorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mErrorDialog.setContentView(R.layout.dialog_ai_beauty_error);
        // Not cancelable, so only the OK button closes it.
        mErrorDialog.setCancelable(false);
        mErrorDialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mErrorDialog != null) {
                    mErrorDialog.dismiss();
                }
            }
        });
        mErrorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Every close of the error dialog resets the manager's last position to 0.
                AiBeautyDataManager.getInstance().setLastPosition(0);
            }
        });
        Window window = mErrorDialog.getWindow();
        if (window == null) {
            return false;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.transparent);
        // Sets the dialog width to 280dp in pixels for the current screen density.
        layoutParams.width = DensityUtil.dip2px(activity, 280f);
        return true;
    }

    private boolean initLoadingDialog(Activity activity) {
        mLoadingDialog = new Dialog(activity);
        mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLoadingDialog.setContentView(R.layout.dialog_ai_beauty_loading);
        // Cancelable, so a back press closes it while mShouldCloseAIBeauty is still true, which
        // makes the listener send AIBeautyEvent(false).
        mLoadingDialog.setCancelable(true);
        mLoadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                View image = mLoadingDialog.findViewById(R.id.iv_loading);
                AnimationDrawable animationDrawable = (AnimationDrawable) image.getBackground();
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
                if (mShouldCloseAIBeauty) {
                    ArkUtils.send(new AIBeautyEvent(false));
                    AiBeautyDataManager.getInstance().setLastPosition(0);
                }
            }
        });
        Window window = mLoadingDialog.getWindow();
        if (window == null) {
            return false;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the window sizes to its content.
        params.width = -2;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.transparent);
        return true;
    }
}
