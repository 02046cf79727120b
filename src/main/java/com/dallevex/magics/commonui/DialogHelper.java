/*
 * Copies an activity decor view's system UI visibility flags onto a dialog's decor view. The
 * public overload accepts any Context and does nothing unless that context is an Activity.
 */
package com.dallevex.magics.commonui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class DialogHelper {

    /**
     * 将Activity的SystemUiVisibility同步给Dialog
     * @param dialog
     * @param activity
     */
    public static void applySystemVisibility(Dialog dialog, Context activity){
        if(activity != null && activity instanceof Activity){
            DialogHelper.applySystemVisibility(dialog, ((Activity) activity));
        }
    }

    /**
     * 将Activity的SystemUiVisibility同步给Dialog，显示前暂时设为不可获取焦点
     * @param dialog
     * @param activity
     */
    private static void applySystemVisibility(Dialog dialog, Activity activity){
        // Returns without change if the dialog, either window or either decor view is null.
        if(dialog == null) {
            return;
        }
        Window dialogWindow = dialog.getWindow();
        Window activityWindow = activity.getWindow();
        if(dialogWindow == null || activityWindow == null) {
            return;
        }
        View dialogDecorView = dialogWindow.getDecorView();
        View decorView = activityWindow.getDecorView();
        if(dialogDecorView == null || decorView == null) {
            return;
        }
        // The dialog window stays unfocusable until it is shown, and the show listener then clears
        // the flag. setOnShowListener replaces any show listener set earlier, so callers must not
        // rely on their own listener being kept.
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialogDecorView.setSystemUiVisibility(decorView.getSystemUiVisibility());
        dialog.setOnShowListener(dialogInterface -> {
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        });
    }

}
