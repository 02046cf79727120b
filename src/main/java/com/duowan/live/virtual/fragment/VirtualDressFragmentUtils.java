/*
 * Opens the dress dialog for one actor. It marks the dress layout as shown in
 * VirtualDressUiController, then reuses or creates the VirtualDressDialogFragment for the
 * activity. The fragment is filled with orientation, actor id and the optional input bean, then
 * shown under a fixed tag.
 */
package com.duowan.live.virtual.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.live.virtual.dress.state.VirtualDressUiController;
import com.duowan.live.virtual.dress.ui.VirtualDressDialogFragment;
import com.duowan.live.virtual.dress.ui.VirtualDressInputBean;

public class VirtualDressFragmentUtils {

    private static final String TAG = "VirtualDressFragment";

    public static void showDressFragment(FragmentActivity activity, boolean isLandContext,
            int actorId, VirtualDressInputBean inputBean){
        if (activity == null) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        // The controller flag is set before the fragment is configured or shown. A null activity
        // returns earlier and leaves the flag unchanged.
        VirtualDressUiController.getInstance().setShowDressLayout(true);
        VirtualDressDialogFragment fragment = VirtualDressDialogFragment.getInstance(fragmentManager);
        fragment.setLand(isLandContext);
        fragment.setActorId(actorId);

        // A null input bean skips setBean but is still passed to setInputBean.
        if(inputBean != null) {
            fragment.setBean(inputBean.getBean());
            inputBean.setCallBackListener(inputBean.getCallBackListener());
        }
        fragment.setInputBean(inputBean);

        fragment.show(fragmentManager, TAG);
    }
}
