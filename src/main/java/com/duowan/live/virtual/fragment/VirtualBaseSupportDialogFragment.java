/*
 * Base dialog fragment that ties signal-center registration to onStart and onStop. It also makes
 * both showing and dismissing tolerate a saved instance state. show mirrors the bookkeeping of
 * DialogFragment.show through reflection but commits with commitAllowingStateLoss, and dismiss
 * always uses dismissAllowingStateLoss, so neither throws when called after onSaveInstanceState.
 */
package com.duowan.live.virtual.fragment;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.auk.util.L;
import com.dallevex.live.common.api.BaseApi;

import java.lang.reflect.Field;

public class VirtualBaseSupportDialogFragment extends DialogFragment {

    private static final String TAG = "VirtualBaseSupportDialo";

    private boolean mRegisterSignalAuto = true;

    @Override
    public void onStart() {
        super.onStart();
        if (mRegisterSignalAuto) {
            BaseApi.getSignalCenterApi().register(this);
        }
        L.info(TAG, "onStart");
    }

    @Override
    public void onStop() {
        // Unregistering happens before super.onStop, so this instance stops receiving signals
        // before the fragment leaves the started state. This mirrors the registration made after
        // super.onStart.
        if (mRegisterSignalAuto) {
            BaseApi.getSignalCenterApi().unregister(this);
        }
        super.onStop();
        L.info(TAG, "onStop");
    }

    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // 通过反射设置 DialogFragment 的显示状态，再以 commitAllowingStateLoss 方式添加
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            // mDismissed and mShownByMe are the private flags DialogFragment.show sets, so this
            // fragment's state matches a normal show. If either field cannot be found or set, the
            // exception is caught and logged and the fragment is not added.
            dismissed.set(this, false);
            shown.set(this, true);

            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            L.error(TAG, "show: " + e.getMessage());
        }
    }
}
