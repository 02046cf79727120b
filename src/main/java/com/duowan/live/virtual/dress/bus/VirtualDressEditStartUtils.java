/*
 * Remembers the host activity through a weak reference that setHostActivity sets, then opens the
 * dress fragment for the item's actor over that activity in the current screen orientation.
 * setHostActivity must have run first, or nothing opens.
 */
package com.duowan.live.virtual.dress.bus;

import androidx.fragment.app.FragmentActivity;

import com.duowan.auk.util.L;
import com.duowan.live.virtual.dress.ui.VirtualDressInputBean;
import com.duowan.live.virtual.fragment.VirtualDressFragmentUtils;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtualsession.out.util.VirtualScreenUtil;

import java.lang.ref.WeakReference;

/**
 * Opens the dress panel over the activity that shows the avatar panels.
 */
public class VirtualDressEditStartUtils {
    private static final String TAG = "VirtualDressEditStartUtils";

    /**
     * Held weakly so a static field does not keep a destroyed activity alive; the reference starts
     * empty.
     */
    private static WeakReference<FragmentActivity> sHost = new WeakReference<>(null);

    public static void setHostActivity(FragmentActivity activity) {
        sHost = new WeakReference<>(activity);
    }

    public static void startDressViewDialogFragment(ModelItem item, VirtualDressInputBean inputBean) {
        FragmentActivity activity = sHost.get();
        // A collected, unset or finishing host skips the panel and only logs.
        if (item == null || activity == null || activity.isFinishing()) {
            L.info(TAG, "startDressViewDialogFragment no item or activity");
            return;
        }
        VirtualDressFragmentUtils.showDressFragment(activity, VirtualScreenUtil.isLand(), item.iActorId, inputBean);
    }
}
