/*
 * Resolves a 2D background path from a ModelItem and screen orientation, then pushes that path, a
 * model name, a texture list or a model choice to the live-mode provider or to
 * Virtual2DModelHandler. getBkgPath decides which path is sent, and selectBkg is the only caller
 * that feeds it to the provider.
 */
package com.duowan.live.virtual.util.session;

import com.duowan.live.livevirtual.VirtualInteractProviderContext;
import com.duowan.live.livevirtual.VirtualLiveConfigContext;
import com.duowan.live.virtual.Virtual2DModelHandler;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtualsession.out.process.VirtualSession;
import com.dallevex.live.virtualbase.constant.VirtualResourceConstant;
import com.dallevex.live.virtualbase.constant.VirtualSessionConstant;

import java.io.File;

public class VirtualSessionBkUtils {

    /**
     * Picks one of three sources: the default background for a null or default item, the custom
     * key under the 2D cache root, or a per-type file under the background cache.
     */
    public static String getBkgPath(ModelItem modelItem) {
        String bkgPath = null;
        boolean isLand = VirtualLiveConfigContext.getInstance().isLand();

        // 空/默认背景，使用默认背景
        if (modelItem == null || modelItem.isDefBkg) {
            // The default branch returns the bare file name rather than a full path; in landscape
            // every ".png" in it becomes "_land.png", so "bg.png" turns into "bg_land.png".
            String defaultBkName = VirtualSessionConstant.getCL2DDefBkgName();
            if (isLand) {
                defaultBkName = defaultBkName.replace(".png", "_land.png");
            }
            return defaultBkName;
        } else if (modelItem.isCustomBkg()) {
            bkgPath = VirtualSession.getVirtual2DCacheRootPath() + File.separator + modelItem.bkgKey;
        } else {
            // No separator is inserted after the cache path, so for type "cat" in portrait the
            // result is cachePath + "cat/cat.png".
            bkgPath = VirtualResourceConstant.getVirtualBkgCachePath() +
                    modelItem.getModelTypeName() +
                    File.separator + modelItem.getModelTypeName() +
                    (!isLand ? ".png" : "_land.png");
        }
        return bkgPath;
    }

    public static void selectBkg(ModelItem bkgModelItem) {
        String bkPath = getBkgPath(bkgModelItem);
        VirtualInteractProviderContext.getLiveLiveModeProvider().onUpdate2DModelBkg(bkPath);
    }

    public static void selectCustomBkg(String bkPath) {
        bkPath = VirtualSession.getVirtual2DCacheRootPath() + File.separator + bkPath;
        VirtualInteractProviderContext.getLiveLiveModeProvider().onUpdate2DModelBkg(bkPath);
    }

    public static void selectModel(String name) {
        VirtualInteractProviderContext.getLiveLiveModeProvider().onUpdate2DModelName(name);
    }

    public static void loadTexArray(String[] texArray) {
        VirtualInteractProviderContext.getLiveLiveModeProvider().onUpdate2DModelTex(texArray);
    }

    public static void useModelMatrix(ModelItem modelItem, boolean isChangeModel) {
        Virtual2DModelHandler.selectModel(modelItem, isChangeModel);
    }
}
