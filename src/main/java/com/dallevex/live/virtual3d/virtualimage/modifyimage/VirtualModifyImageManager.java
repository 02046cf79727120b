/*
 * Turns avatar edit, position, save and select requests into Runnables built by
 * VirtualImageModifyHelper, then either posts them at once through VirtualImageNetHelper or parks
 * them in VirtualRunnableManager until that queue is drained. updateImage and saveImage build the
 * same operate-info object and differ only in the operation code, 0 versus 1. Both choose the
 * immediate or the deferred path by whether VirtualImageManager reports a virtual live connection.
 * The select paths reuse the helper's save runnable with operation 0 and a clock-based context id,
 * while the old-image paths build a select request that carries only an actor id.
 */
package com.dallevex.live.virtual3d.virtualimage.modifyimage;

import android.text.TextUtils;

import com.dallevex.live.virtual3d.bean.HUYA.HuyaMyVirtualActorIdolInfo;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorChangePosition;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorEditItem;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorOperateInfos;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorSelect;
import com.dallevex.live.virtual3d.virtualimage.VirtualImageManager;
import com.dallevex.live.virtual3d.virtualimage.helper.VirtualImageNetHelper;
import com.dallevex.live.virtual3d.virtualimage.helper.VirtualNetControl;
import com.dallevex.live.virtualbase.delegate.VirtualLog;

import java.util.ArrayList;

public class VirtualModifyImageManager {

    private static final String TAG = "VirtualModifyImageManag";

    /**
     * 编辑item
     * @param param
     */
    public static void editActorItem(HuyaVirtualActorEditItem param) {
        // A null item is logged and dropped, so the caller gets no signal that nothing was sent.
        if (param == null) {
            VirtualLog.info(TAG, "VirtualModifyImageManag editActorItem null");
            return;
        }
        VirtualLog.info(TAG, "VirtualModifyImageManag  editActorItem  param.type = " + param.type + "  param.itemIndex = " + param.itemIndex + "  param.colorIndex = " + param.colorIndex + param.colorKey);

        // The runnable is handed to the network helper's post queue instead of running on the
        // caller's thread.
        Runnable runnable = VirtualImageModifyHelper.getInstance().getEditActorItemRunnable(param);
        VirtualImageNetHelper.getInstance().post(runnable);
    }

    /**
     * 调整模型位置
     * @param param
     */
    public static void updatePosition(HuyaVirtualActorChangePosition param) {
        // When uploads are switched off the change is dropped, not queued; VirtualScaleManager has
        // already updated its stored total before calling here.
        if (!VirtualNetControl.shouldUploadData()) return;
        Runnable runnable = VirtualImageModifyHelper.getInstance().getChangePositionRunnable(param);
        VirtualImageNetHelper.getInstance().post(runnable);
    }

    /**
     * 修改形象
     * @param mCurVecMaterialInfo
     */
    public static void updateImage(ArrayList<HuyaVirtualActorEditItem> mCurVecMaterialInfo, String actorId, String contextId) {
        VirtualLog.info(TAG, "VirtualModifyImageManag  saveImage actorId = " + actorId + " -- contextId = " + contextId);
        HuyaVirtualActorOperateInfos instance = new HuyaVirtualActorOperateInfos();
        instance.vecEditItem = mCurVecMaterialInfo;
        // Operation 0 marks this request as an update; saveImage sends the identical structure
        // with 1.
        instance.setOperation(0);
        instance.setActorId(actorId);
        instance.setContextId(contextId);

        Runnable runnable = VirtualImageModifyHelper.getInstance().getSaveImageRunnable(instance);
        // If the helper yields no runnable, the call ends with nothing posted or queued.
        if (runnable == null) return;

        // Without a virtual live connection the runnable waits in VirtualRunnableManager until
        // excuteRunnable posts it; with one, it goes straight to the network helper.
        if (!VirtualImageManager.hasConnectVirtualLiving()) {
            VirtualRunnableManager.getInstance().addRunnable(runnable);
        } else {
            VirtualImageNetHelper.getInstance().post(runnable);
        }
    }

    /**
     * 保存形象
     * @param mCurVecMaterialInfo
     */
    public static void saveImage(ArrayList<HuyaVirtualActorEditItem> mCurVecMaterialInfo, String actorId, String contextId) {
        VirtualLog.info(TAG, "VirtualModifyImageManag  saveImage actorId = " + actorId + " -- contextId = " + contextId);
        HuyaVirtualActorOperateInfos instance = new HuyaVirtualActorOperateInfos();
        instance.vecEditItem = mCurVecMaterialInfo;
        // Operation 1 marks a save; everything else matches updateImage.
        instance.setOperation(1);
        instance.setActorId(actorId);
        instance.setContextId(contextId);

        Runnable runnable = VirtualImageModifyHelper.getInstance().getSaveImageRunnable(instance);
        if (runnable == null) return;

        if (!VirtualImageManager.hasConnectVirtualLiving()) {
            VirtualRunnableManager.getInstance().addRunnable(runnable);
        } else {
            VirtualImageNetHelper.getInstance().post(runnable);
        }
    }

    /**
     * 选择形象
     * @param huyaMyVirtualActorIdolInfo
     */
    public static void selectImage(HuyaMyVirtualActorIdolInfo huyaMyVirtualActorIdolInfo) {
        if (huyaMyVirtualActorIdolInfo == null) {
            VirtualLog.info(TAG, "VirtualModifyImageManag selectImage = null");
            return;
        }
        // This select is posted immediately, whereas addSelectImage and selectImageAfterConnectUE4
        // only queue it for a later drain.
        Runnable runnable = getSelectImageRunnable(huyaMyVirtualActorIdolInfo);
        if (runnable == null) return;
        VirtualImageNetHelper.getInstance().post(runnable);
    }

    /**
     * 选择形象
     * @param info
     */
    public static void addSelectImage(HuyaMyVirtualActorIdolInfo info) {
        if (info == null) {
            VirtualLog.info(TAG, "VirtualModifyImageManag selectImage = null");
            return;
        }
        VirtualLog.info(TAG, "VirtualModifyImageManag -- addSelectImage");
        Runnable runnable = getSelectImageRunnable(info);
        if (runnable == null) return;
        // Queued only, so it takes effect when VirtualRunnableManager.excuteRunnable runs.
        VirtualRunnableManager.getInstance().addRunnable(runnable);
    }

    /**
     * The info must be non-null because its actorId and vecMaterial are read directly. The context
     * id is the current epoch time in milliseconds as a decimal string, and the request goes out
     * through the same save runnable with operation 0.
     */
    private static Runnable getSelectImageRunnable(HuyaMyVirtualActorIdolInfo huyaMyVirtualActorIdolInfo) {
        HuyaVirtualActorOperateInfos instance = new HuyaVirtualActorOperateInfos();
        instance.setActorId(huyaMyVirtualActorIdolInfo.actorId);
        instance.operation = 0;
        instance.setContextId(System.currentTimeMillis() + "");
        instance.setVecEditItem(huyaMyVirtualActorIdolInfo.vecMaterial);
        Runnable runnable = VirtualImageModifyHelper.getInstance().getSaveImageRunnable(instance);
        if (runnable == null) return null;
        return runnable;
    }

    /**
     * 选择形象
     * @param huyaMyVirtualActorIdolInfo
     */
    public static void selectImageAfterConnectUE4(HuyaMyVirtualActorIdolInfo huyaMyVirtualActorIdolInfo) {
        // No null check here, so callers must pass non-null info or getSelectImageRunnable fails
        // reading actorId.
        Runnable runnable = getSelectImageRunnable(huyaMyVirtualActorIdolInfo);
        if (runnable == null) return;
        VirtualRunnableManager.getInstance().addRunnable(runnable);
    }

    /**
     * 选择旧形象（actorId 为空）
     */
    public static void selectOldImageActor() {
        // Delegates with an empty actor id.
        selectOldImageActor("");
    }

    /**
     * 选择旧形象
     */
    public static void selectOldImageActor(String actorId) {
        Runnable runnable = getSelectOldImageRunnable(actorId);
        if (runnable == null) return;
        VirtualImageNetHelper.getInstance().post(runnable);
    }

    /**
     * 获取旧形象
     * @return
     */
    public static Runnable getSelectOldImageRunnable() {
        return getSelectOldImageRunnable("");
    }

    /**
     * 获取旧形象
     * @param actorId
     * @return
     */
    public static Runnable getSelectOldImageRunnable(String actorId) {
        VirtualLog.info(TAG, "getSelectOldImageRunnable actorId = " + actorId);
        TextUtils.isEmpty(actorId);
        VirtualLog.info(TAG, "getSelectOldImageRunnable actorId real = " + actorId);
        // The select request carries only the actor id, which is empty when reached through the
        // no-argument overloads.
        HuyaVirtualActorSelect select = new HuyaVirtualActorSelect();
        select.setActorId(actorId);
        return VirtualImageModifyHelper.getInstance().getSelectOldImageRunnable(select);
    }
}
