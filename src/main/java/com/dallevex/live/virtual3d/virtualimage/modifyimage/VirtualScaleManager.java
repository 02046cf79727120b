/*
 * Keeps running totals for the avatar's scale and rotation in a Config store named "virtual", and
 * sends changes as deltas through VirtualModifyImageManager.updatePosition. The add methods only
 * change the stored totals, and the upload methods only send. addAndUploadScale does both after
 * clamping the scale total to the SCALE_MIN..SCALE_MAX range. The upload-current methods resend a
 * whole stored total as one delta, for example to replay the accumulated adjustment.
 */
package com.dallevex.live.virtual3d.virtualimage.modifyimage;

import com.duowan.auk.util.Config;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorChangePosition;
import com.dallevex.live.virtualbase.delegate.VirtualContextDelegate;
import com.dallevex.live.virtualbase.delegate.VirtualLog;

public class VirtualScaleManager {

    private static final String TAG = "VirtualScale";
    /**
     * Bounds apply to the accumulated scale total, which starts from the stored default of 0.
     */
    private static final float SCALE_MIN = -0.5f;
    private static final float SCALE_MAX = 1.5f;
    public static final String NAME = "virtual";
    /**
     * Keys resolve to "virtualscale" and "virtualrotation" inside the same store.
     */
    public static final String NAME_SCALE = NAME + "scale";
    public static final String NAME_ROTATION = NAME + "rotation";

    /**
     * 叠加缩放比例
     * @param scale
     */
    public static void addScale(float scale) {
        float curScale = getCurScale() + scale;
        getConfig().setFloat(VirtualScaleManager.NAME_SCALE, curScale);
    }

    public static float getCurScale() {
        // Returns 0 when nothing has been stored yet.
        return getConfig().getFloat(NAME_SCALE, 0);
    }

    /**
     * 叠加旋转角度
     * @param rotation
     */
    public static void addRotation(float rotation) {
        float curRotation = getCurRotation() + rotation;
        getConfig().setFloat(VirtualScaleManager.NAME_ROTATION, curRotation);
    }

    public static float getCurRotation() {
        return getConfig().getFloat(NAME_ROTATION, 0);
    }

    private static Config getConfig() {
        return Config.getInstance(VirtualContextDelegate.getContext(), VirtualScaleManager.NAME);
    }

    /**
     * 重新上传本地缩放
     */
    public static void uploadCurScale() {
        float curScale = getCurScale();
        // A zero total means there is nothing to replay; uploadScale would drop it anyway.
        if (curScale == 0) {
            return;
        }
        uploadScale(curScale);
    }

    /**
     * 上传本地旋转角度
     */
    public static void uploadCurRotation() {
        float curRotation = getCurRotation();
        if (curRotation == 0) {
            return;
        }
        uploadRotation(curRotation);
    }

    /**
     * 上传缩放
     *
     * @param scale
     */
    public static void uploadScale(float scale) {
        if (scale == 0) return;
        VirtualLog.info(TAG, "uploadScale scale = " + scale);
        HuyaVirtualActorChangePosition huyaVirtualActorChangePosition = new HuyaVirtualActorChangePosition();
        huyaVirtualActorChangePosition.setDeltaValue(scale);//设置数值
        // Type 3 marks a scale change and 4 a rotation change in the same change-position request.
        huyaVirtualActorChangePosition.setType(3);//调整方式
        VirtualModifyImageManager.updatePosition(huyaVirtualActorChangePosition);
    }

    /**
     * 上传旋转角度
     *
     * @param rotation
     */
    public static void uploadRotation(float rotation) {
        if (rotation == 0) return;
        VirtualLog.info(TAG, "uploadRotation rotation = " + rotation);
        HuyaVirtualActorChangePosition huyaVirtualActorChangePosition = new HuyaVirtualActorChangePosition();
        huyaVirtualActorChangePosition.setDeltaValue(rotation);//设置数值
        huyaVirtualActorChangePosition.setType(4);//调整方式
        VirtualModifyImageManager.updatePosition(huyaVirtualActorChangePosition);
    }

    /**
     * 叠加并且缩放
     * @param scale
     */
    public static void addAndUploadScale(float scale) {
        float curScale = getCurScale();
        VirtualLog.info(TAG, "addAndUploadScale curScale = " + curScale + " -- scale = " + scale);
        // Already at a bound and pushing further out, so nothing is stored or sent.
        if (curScale >= SCALE_MAX && scale > 0) {
            return;
        }

        if (curScale <= SCALE_MIN && scale < 0) {
            return;
        }

        float realCurScale = curScale + scale;

        float realScale = scale;

        // Clamp example: a current 1.2 plus 0.5 would give 1.7, so realScale becomes 1.5 - 1.2 ≈
        // 0.3, the total lands on 1.5 and only 0.3 is sent. Symmetrically, -0.3 plus -0.4 sends
        // -0.2.
        if (realCurScale >= SCALE_MAX) {
            realScale = SCALE_MAX - curScale;
            // The total is stored before the upload, so it changes even when updatePosition drops
            // the upload.
            addScale(realScale);
            uploadScale(realScale);
        } else if (realCurScale <= SCALE_MIN) {
            realScale = SCALE_MIN - curScale;
            addScale(realScale);
            uploadScale(realScale);
        } else {
            addScale(realScale);
            uploadScale(realScale);
        }

    }

}
