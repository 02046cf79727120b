package com.duowan.live.virtual.listener;

import android.view.View;

import com.duowan.auk.ui.widget.ArkToast;
import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtual.model.ModelItem;

/**
 * Click handler of a background the anchor added from the gallery. The image is already on the
 * device, so it applies at once.
 */
public class CustomBackgroundListener extends BackgroundListener {

    public CustomBackgroundListener(ModelItem item) {
        super(item);
    }

    @Override
    public void onClick(View v) {
        if (!VirtualModelManager.getInstance().isVirtualModelLiving()) {
            ArkToast.show("请先选择形象");
            return;
        }
        onCliclImpl(mItem);
    }

    /**
     * Applies the custom background; a null item (no custom background yet) does nothing.
     */
    public static void onCliclImpl(ModelItem item) {
        if (item == null) {
            return;
        }
        onClickAfterDown(item);
    }
}
