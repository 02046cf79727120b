/*
 * Handles taps on 2D dressable models and applies a dress model's textures to the running 2D live
 * session. For an unselected item, onClickVirtual2DAfterCheckout starts the combined dress-model
 * download and sends notices while the raw model is still missing. When the download answers with
 * the same item, it switches the live session to a clone of that item, but only when 2D is live
 * and either no model is live or the live model matches. For an already selected item, it opens
 * the dress editor instead. Both use methods go through useDressModelTex, which resets the shared
 * VirtualDressModelInfoCenter and VirtualDressTextureManager singletons before loading anything,
 * so it must run before new textures are read or pushed.
 */
package com.duowan.live.virtual.listener;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.livevirtual.VirtualInteractProviderContext;
import com.duowan.live.virtual.VirtualConfig;
import com.duowan.live.virtual.VirtualLiveCacheHelper;
import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtual.dress.bus.VirtualDressEditStartUtils;
import com.duowan.live.virtual.dress.callback.VirtualLiveBusCallBackDressModel;
import com.duowan.live.virtual.dress.download.VirtualDressModelCombineUtils;
import com.duowan.live.virtual.dress.download.VirtualDressModelDownloadStatusUtils;
import com.duowan.live.virtual.dress.ipresenter.suit.VirtualSuitModelTextureUtils;
import com.duowan.live.virtual.dress.log.VirtualDebugLog;
import com.duowan.live.virtual.dress.modeldress.VirtualDressTextureManager;
import com.duowan.live.virtual.dress.modeldress.data.VirtualDressModelInfoCenter;
import com.duowan.live.virtual.dress.ui.VirtualDressInputBean;
import com.duowan.live.virtual.event.VirtualDressModelDownloadEvent;
import com.duowan.live.virtual.event.VirtualModelSelectedNotice;
import com.duowan.live.virtual.fragment.VirtualModelDialogController;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtual.statistics.dress.VirtualDressStaticsUtils;
import com.dallevex.live.HUYA.dress.data.VirtualIdolSwitchableMaterialInfoLocalBean;

import java.util.ArrayList;

/**
 * 换肤相关点击事件处理
 */

public class VirtualModelDressListener {


    private static final String TAG = "VirtualModelDressListen";

    /**
     * 点击二次元模型：未选中时下载并合成换肤模型，已选中时进入换肤编辑界面
     *
     * @param mItem     点击的模型
     * @param checkout  未使用
     */
    public static void onClickVirtual2DAfterCheckout(ModelItem mItem, boolean checkout) {
        VirtualModelManager.isDownloaded(mItem);
        // Not yet selected: first do the normal model click, then make sure the dress model is
        // downloaded and combined.
        if (!mItem.isSelected) {
            ModelListener.onClickAfterDownload(mItem, true, null);
            // Captured once at click time and made final so the anonymous callback below can still
            // read it after the download has moved on.
            final boolean downloadedRawModel = VirtualDressModelDownloadStatusUtils.checkHasDownloadRaw(mItem);
            L.info(TAG, "rawModelHasDownload %s  modelTypeName %s", downloadedRawModel, mItem.getModelTypeName());
            if (!downloadedRawModel) {
                // 下载原始模型是耗时操作，所以原始模型下载完成状态的切换通过通知更新不是通过下载状态。
                ArkUtils.send(new VirtualModelSelectedNotice());
                ArkUtils.send(new VirtualDressModelDownloadEvent(mItem));

            }
            // The callback wraps mItem; onResponse and beginDownloadRawModel call super first so
            // the base callback's handling still runs.
            VirtualDressModelCombineUtils.downloadDressModel(mItem, new VirtualLiveBusCallBackDressModel(mItem) {

                @Override
                public void onResponse(Object o) {
                    super.onResponse(o);
                    L.info(TAG, "downloadDressModel obj=" + o);
                    // Reference equality: only the exact instance that was clicked counts, so a
                    // response for some other item, or a non-ModelItem result, is ignored.
                    if (o instanceof ModelItem && o == mItem) {
                        boolean is2DLiving = VirtualModelManager.getInstance().is2DVirtualModelLiving();
                        boolean showing = VirtualModelDialogController.getInstance().isShowing();
                        boolean isCurUseModel = false;
                        //当前直播没有模型
                        ModelItem lastModelItem = VirtualConfig.getLastSelectedVirtualModel();
                        // A null last model or the "Off" close item means nothing is on air yet,
                        // so the new model may take over.
                        if (lastModelItem == null || lastModelItem.isCloseItem()) {
                            isCurUseModel = true;
                        }

                        // The live session gets a copy, and cloneSelf leaves its click listener
                        // null, so the list's own item is never handed over.
                        final ModelItem clonedItem = ((ModelItem) o).cloneSelf();
                        //或者，当前下载的模型和直播的模型一致，
                        boolean sameModel = VirtualLiveCacheHelper.getInstance().isSameModel(clonedItem);
                        if (sameModel) {
                            isCurUseModel = true;
                        }
                        L.info(TAG, "onResponse isCurUseModel=" + isCurUseModel + "-showing=" + showing + "--is2DLiving=" + is2DLiving + "-sameModel=" + sameModel);
                        //直播中没有模型，或者当前合成的模型和直播模型一致，切换到直播中
                        if (isCurUseModel && is2DLiving) {
                            // Queued on gMainHandler instead of being called inside the download
                            // callback; clonedItem is final so the Runnable can capture it.
                            ArkValue.gMainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    VirtualModelDressListener.useDressModel(clonedItem);

                                }
                            });
                        }
                    }
                }

                @Override
                public void beginDownloadRawModel() {
                    super.beginDownloadRawModel();
                    // Uses the click-time flag: if the raw model already existed when clicked,
                    // starting a raw download sends no extra event.
                    if (!downloadedRawModel) {
                        ArkUtils.send(new VirtualDressModelDownloadEvent(mItem));
                    }
                }

            });
        } else if (mItem.isSelected) {
            VirtualDressStaticsUtils.reportClick2DTab();
            // Items with a non-empty mImageRandomId open the editor tagged "random", all others
            // "2D".
            VirtualDressInputBean inputBean = new VirtualDressInputBean().setComeSource(mItem.isRandomImage() ? "random" : "2D");
            VirtualDressEditStartUtils.startDressViewDialogFragment(mItem, inputBean);
        } else {
            VirtualSuitModelTextureUtils.useModelSuitTexture(mItem);
        }
    }

    /**
     * 用户点击编辑页中选择模型
     *
     * @param mItem 点击的数据
     */
    public static void useDressModelForNew(ModelItem mItem) {
        // isDress is true, so useDressModelTex only resets state and loads default textures, and
        // it returns null; the textures sent below are read from the info center only after
        // onClickAfterDownload.
        useDressModelTex(mItem, false, true);
        ModelListener.onClickAfterDownload(mItem);
        String[] emotionTex = VirtualDressModelInfoCenter.getInstance().useCurMaterialInfo(true);
        // useCurMaterialInfo may return null, and then the live texture update is skipped.
        if (emotionTex != null) {
            VirtualInteractProviderContext.getLiveLiveModeProvider().onUpdate2DModelTex(emotionTex);
        }
    }


    /**
     * 使用换肤模型，不在直播中时不通知更新贴图
     *
     * @param mItem
     */
    public static void useDressModel(ModelItem mItem) {
        // Read before anything is applied, so the later push depends on the live state at entry.
        boolean is2DLiving = VirtualModelManager.getInstance().is2DVirtualModelLiving();
        L.info(TAG, "is2DLiving=" + is2DLiving);
        // isDress false loads the item's own material list, and showToast false keeps the apply
        // step silent.
        String[] emotionTex = useDressModelTex(mItem, false, false);
        ModelListener.onClickAfterDownload(mItem);

        // Off air, the textures are still prepared in the singletons but not sent to the live
        // provider.
        if (is2DLiving) {
            VirtualInteractProviderContext.getLiveLiveModeProvider().onUpdate2DModelTex(emotionTex);
        }
    }

    /**
     * Order matters: it clears the material info and the cached textures, loads defaults for
     * sActorType, and only then optionally selects the item's own materials; it returns the
     * emotion textures, or null when isDress is true.
     */
    private static String[] useDressModelTex(ModelItem mItem, boolean showToast, boolean isDress) {

        VirtualDressModelInfoCenter.getInstance().clear();
        //清除缓存的加载的贴图
        VirtualDressTextureManager.getInstance().clearLastModelTextureInfo();
        //加载默认贴图
        VirtualDressTextureManager.getInstance().loadModelDefTexture(mItem.sActorType);


        String[] emotionTex = null;
        if (!isDress) {
            //使用模型自带的素材数据
            ArrayList<VirtualIdolSwitchableMaterialInfoLocalBean> reqMaterialInfo = mItem.getMaterialInfoLocalBeans();
            VirtualDebugLog.logMaterialInfoList(reqMaterialInfo, "useDressModelTex", true);
            VirtualDressModelInfoCenter.getInstance().setMaterialInfoLocalBeansSelect(reqMaterialInfo);

            // The result reflects the list just selected above, because clear() ran first.
            emotionTex = VirtualDressModelInfoCenter.getInstance().useCurMaterialInfo(showToast);
        }

        return emotionTex;
    }

}
