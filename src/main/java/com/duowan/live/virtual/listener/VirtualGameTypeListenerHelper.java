package com.duowan.live.virtual.listener;

import com.duowan.auk.util.L;
import com.duowan.live.virtual.util.VirtualUtil;

/**
 * End of an automatic avatar start in a virtual game type.
 */
public class VirtualGameTypeListenerHelper {
    private static final String TAG = "VirtualGameTypeListenerHelper";

    /**
     * The model is on air: its loading view goes away.
     */
    public static void loadModelSuccess() {
        L.info(TAG, "loadModelSuccess");
        VirtualUtil.stopLoadingView2D();
    }
}
