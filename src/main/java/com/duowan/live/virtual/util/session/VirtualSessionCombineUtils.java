/*
 * Routes 2D background and model choices to one of two rendering routes, chosen on every call by
 * VirtualSession2DRenderUtils.isUseBkLive2D. When it is true, the work goes to
 * VirtualSessionBkUtils, which talks to the live-mode provider. When it is false, the work goes to
 * the 2D session through VirtualSessionBusUtils and VirtualSessionBusLifeUtils.
 */
package com.duowan.live.virtual.util.session;

import com.duowan.live.livevirtual.VirtualInteractProviderContext;
import com.duowan.live.virtual.model.ModelItem;

/**
 * 作用:控制2D渲染方式的切换
 */

public class VirtualSessionCombineUtils {

    /**
     * 选择背景
     *
     * @param item
     */
    public static void selectModelBkg(ModelItem item) {
        if (VirtualSession2DRenderUtils.isUseBkLive2D()) {
            VirtualSessionBkUtils.selectBkg(item);
        } else {
            // This route sends item.name as the background bean name, so item must be non-null
            // here, whereas getBkgPath also handles null.
            VirtualSessionBusUtils.select2DBkg(item.name);
        }
    }

    /**
     * 选择自定义背景背景
     *
     * @param item
     */
    public static void selectCustomBkg(ModelItem item) {
        // Custom backgrounds are only applied on the live2D route; on the other route this call
        // does nothing.
        if (VirtualSession2DRenderUtils.isUseBkLive2D()) {
            VirtualSessionBkUtils.selectCustomBkg(item.bkgKey);
        }
    }


    /**
     * 选择模型
     *
     * @param isNeedRestart 是否要重启live2d
     */
    public static void selectModel2D(boolean isNeedRestart,
                                     int oldModelIndex,
                                     int oldBetBkgIndex,
                                     String bkgImagePath,
                                     ModelItem item,
                                     String[] dressStrings) {
        if (VirtualSession2DRenderUtils.isUseBkLive2D()) {
            VirtualSessionBkUtils.selectModel(item.getModelTypeName());
            // A null dress array skips texture loading, and the model matrix is still applied.
            if (dressStrings != null) {
                VirtualSessionBkUtils.loadTexArray(dressStrings);
            }
            // isNeedRestart is passed as isChangeModel to Virtual2DModelHandler.selectModel.
            VirtualSessionBkUtils.useModelMatrix(item, isNeedRestart);
        } else {
            VirtualSessionBusLifeUtils.selectModel2D(isNeedRestart, oldModelIndex, oldBetBkgIndex, bkgImagePath, item, dressStrings);
            // The model name is also pushed to the provider, so both routes report the selected
            // model type name.
            VirtualInteractProviderContext.getLiveLiveModeProvider().onUpdate2DModelName(item.getModelTypeName());
        }
    }

}
