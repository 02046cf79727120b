/*
 * Entry points for the 3D virtual image UI. onClickNewImage switches the live session into 3D
 * virtual mode, and showVirtualModelEditorFragment opens the model editor through
 * VirtualServiceImpl using the activity's support fragment manager. Both methods are static and
 * hold no state of their own.
 */
package com.duowan.live.virtual.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.livevirtual.VirtualInteractProviderContext;
import com.duowan.live.livevirtual.VirtualServiceImpl;
import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtual.event.ClickVirtualModel;
import com.duowan.live.virtual.util.VirtualUtil;
import com.duowan.live.virtual.util.session.VirtualSessionBusUtils;

public class Virtual3DNewImageUtils{
    private final static String TAG = "Virtual3DNewImageUtils";


    public static void onClickNewImage() {
        // While cloud gaming is running this returns at once, so none of the mode flags or the
        // session below change.
        if(VirtualSessionBusUtils.isStartCloudGaming()) {
            return;
        }
        // The 2D and 3D living flags are set before startVirtual and the mode switch run, so 3D is
        // the only mode marked live during those calls. The loading view is shown and
        // ClickVirtualModel(true) is posted only after them.
        VirtualModelManager.getInstance().set2DVirtualModelLiving(false);
        VirtualModelManager.getInstance().set3DVirtualModelLiving(true);
        VirtualSessionBusUtils.startVirtual(VirtualUtil.createInputParam(null,
                VirtualUtil.createStartParamm(true, false, true)));
        VirtualInteractProviderContext.getLiveLiveModeProvider().onSwitchToVirtual3DMode();
        VirtualUtil.startLoadingView();
        ArkUtils.send(new ClickVirtualModel(true));
    }

    public static void showVirtualModelEditorFragment(boolean isLandContext, boolean isSmallScreen, FragmentActivity activity){
        // A null activity is logged and ignored, because its support fragment manager is needed
        // below.
        if (activity == null) {
            L.info(TAG, "activity == null");
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        VirtualServiceImpl.getInstance().showVirtualModelEditorFragment(fragmentManager,
                activity, isLandContext, isSmallScreen);
    }
}
