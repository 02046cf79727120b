/*
 * Applies the last selected 2D virtual model's scale and offsets to the live 2D model.
 * changeModelMatrix loads the saved ModelItem from VirtualConfig and stops if there is none or it
 * is not downloaded. It then passes the item to selectModel, which has CL2DDelegate adjust the
 * scale for the model type and screen orientation. useMatrix packs the result into a
 * VirtualModel2DConfig and hands it to the live-mode provider.
 */
package com.duowan.live.virtual;

import com.duowan.auk.util.L;
import com.duowan.live.livevirtual.VirtualInteractProviderContext;
import com.duowan.live.livevirtual.VirtualLiveConfigContext;
import com.duowan.live.virtual.data.VirtualModel2DConfig;
import com.duowan.live.virtual.model.ModelItem;
import com.dallevex.live.virtualbase.delegate.VirtualLog;
import com.dallevex.virtual2dsession.CL2DDelegate;

public class Virtual2DModelHandler {

    private static final String TAG = "Virtual2DModelHandler";

    public static void changeModelMatrix() {
        // is2D is only logged and does not affect the flow.
        final boolean is2D = VirtualModelManager.getInstance().is2DVirtualModelLiving();
        ModelItem item = VirtualConfig.getLastSelectedVirtualModel();
        boolean downloaded = VirtualModelManager.isDownloaded(item);
        boolean land = isLand();
        L.info(TAG, "changeModelMatrix-land=" + land + "-is2dLiving=" + is2D
                + "-downloaded=" + downloaded);
        if (item == null || !downloaded) {
            return;
        }
        // A scale of 0.2 or less is replaced by 4, with both offsets set to 1.0; this changes only
        // the loaded copy and is not saved through VirtualConfig.
        if (item.iScale <= 0.2) {
            item.iScale = 4;
            item.iXOffset = 1.0f;
            item.iYOffset = 1.0f;
        }
        L.info(TAG, "changeModelMatrix -name=" + item.name);
        selectModel(item, land);
    }

    public static void selectModel(ModelItem modelItem, boolean land) {
        String modeTypeName = modelItem.getModelTypeName();
        float scale = modelItem.iScale;
        float offsetLeft = modelItem.iXOffset;
        float offsetTop = modelItem.iYOffset;
        // Rejects any value below -999; NaN also fails every >= comparison, so NaN values stop
        // here too.
        if (!(scale >= -999 && offsetLeft >= -999 && offsetTop >= -999)) {
            return;
        }
        // The same scale is passed for x and y, and the returned array is read as [x, y]; a null
        // result aborts without updating the model.
        float[] scaleArr = CL2DDelegate.modifyModelScale(scale, scale, modeTypeName, land);
        if (scaleArr == null) {
            return;
        }
        float sx = scaleArr[0];
        float sy = scaleArr[1];
        VirtualLog.info(TAG, "onSelectModel " + "scaleX="
                + sx + "-scaleY=" + sy + "-name=" + modeTypeName);
        useMatrix(offsetLeft, offsetTop, sx, sy);
    }

    public static void useMatrix(float offsetLeft, float offsetTop, float sx, float sy) {
        VirtualModel2DConfig config = new VirtualModel2DConfig();
        // The config holds a single scale taken from sx, while sy is only logged by the caller.
        config.setScale(sx);
        config.setxOffset(offsetLeft);
        config.setyOffset(offsetTop);
        VirtualInteractProviderContext.getLiveLiveModeProvider().onUpdate2DModelConfig(config);
    }

    public static boolean isLand() {
        return VirtualLiveConfigContext.getInstance().isLand();
    }
}
