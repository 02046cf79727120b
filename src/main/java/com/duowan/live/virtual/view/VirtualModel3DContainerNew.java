package com.duowan.live.virtual.view;

import android.content.Context;

/**
 * The 3D models page of the avatar panel; taps go to the page's 3D listener.
 */
public class VirtualModel3DContainerNew extends VirtualModelContainerNew {

    public VirtualModel3DContainerNew(Context context, boolean land) {
        super(context, TYPE_MODEL_3D, land);
    }
}
