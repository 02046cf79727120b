/*
 * Dialog fragment base whose show and dismiss always allow state loss. It also provides static
 * helpers for running a FragmentManager's pending transactions while catching their failures.
 */
package com.dallevex.magics.core.view;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.DebugUtils;
import com.dallevex.mtp.utils.Reflect;

public class BaseDialogFragment  extends DialogFragment {

    public static boolean shouldExecuteFragmentActions(Activity activity) {
        return activity != null;
    }

    /**
     * Runs the manager's queued transactions now. A null manager is reported through crashIfDebug
     * and the method returns. Any exception is logged, the manager's mExecutingActions field is
     * set to false through Reflect (a failure there is only logged), and crashIfDebug receives the
     * original exception.
     */
    public static void executePendingTransactionsSafely(String tag, FragmentManager fragmentManager,
                                                        FragmentTransaction fragmentTransaction) {
        if (fragmentManager == null) {
            DebugUtils.crashIfDebug("executePendingTransactionsSafely fragmentManager == null");
            return;
        }

        try {
            // Reordering is turned off only when a transaction is passed and the device runs API
            // 26 or later.
            if (fragmentTransaction != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                fragmentTransaction.setReorderingAllowed(false);
            }
            fragmentManager.executePendingTransactions();
        } catch (Exception e) {
            KLog.error(tag, e);
            try {
                Reflect.on(fragmentManager).set("mExecutingActions", false);
            } catch (Exception e2) {
                KLog.error(tag, "set field value fail", e2);
            }
            DebugUtils.crashIfDebug(e, "executePendingTransactionsSafely");
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // An attached fragment is already shown, so a second show is ignored rather than adding
        // the fragment twice.
        if (isAdded()) {
            return;
        }
        showAllowingStateLoss(manager, tag);
    }

    @Override
    public void dismiss() {
        // getFragmentManager() is null while detached, in which case dismiss does nothing.
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        if (manager == null) return;
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Commits synchronously, so the dialog is attached on return, and does not throw even
        // after the host has saved its state.
        ft.commitNowAllowingStateLoss();
    }

    /**
     * Returns null before onCreateView or after the view is destroyed; the result is cast
     * unchecked to the caller's type.
     */
    protected <T extends View> T findViewById(int id) {
        if (getView() != null) {
            return getView().findViewById(id);
        }
        return null;
    }
}
