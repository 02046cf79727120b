package com.duowan.live.virtual.listener;

import android.view.View;

/**
 * Click handler of the "Off" item: closes the live avatar and goes back to the camera.
 */
public class NoneModelListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        VirtualListenerUtil.closeLivingVirtual();
    }
}
