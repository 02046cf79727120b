/*
 * Builds the 2D emotion list from the model's motion group keys. Each key gets a label from a
 * static map when the key is known, and the key itself otherwise. initAllEmotionList fills the map
 * once and clear drops it; filterData still works without the map by falling back to the keys. The
 * three methods synchronize on the class, so the map cannot be swapped while a list is being
 * built.
 */
package com.dallevex.virtual2dsession.business.util;

import android.text.TextUtils;

import com.dallevex.live.virtualbase.bean.VirtualActorEmotion;
import com.dallevex.live.virtualbase.constant.CL2DConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The 2D model's emotions: one per motion group that the model file lists, labelled with its
 * known name (or the group name), in the model's order.
 */
public class VirtualEmotionHelperSdk {

    private static final int TYPE_2D_EMOTION = 4;
    private static Map<String, String> sLabels;

    public static synchronized void initAllEmotionList() {
        // Repeated calls keep the existing map, and after clear the next call builds it again.
        if (sLabels != null) {
            return;
        }
        sLabels = new HashMap<>();
        sLabels.put(CL2DConstant.CL2D_MOTION_GANXIE, "感谢");
        sLabels.put("angry", "生气");
        sLabels.put("love", "比心");
        sLabels.put("smile", "开心");
        sLabels.put("cry", "哭泣");
    }

    public static synchronized List<VirtualActorEmotion> filterData(String[] motionKeys) {
        List<VirtualActorEmotion> list = new ArrayList<>();
        if (motionKeys == null) {
            return list;
        }
        for (String key : motionKeys) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            VirtualActorEmotion emotion = new VirtualActorEmotion();
            emotion.setType(TYPE_2D_EMOTION);
            emotion.emotionKey = key;
            String label = sLabels == null ? null : sLabels.get(key);
            emotion.emotionDesc = label != null ? label : key;
            // index is the position in the result, so skipped empty keys leave no gap. For
            // example, the keys {a, "", b} get indexes 0 and 1.
            emotion.index = list.size();
            // Only the CL2D_MOTION_GANXIE key supports gestures.
            emotion.supportGesture = CL2DConstant.CL2D_MOTION_GANXIE.equals(key);
            list.add(emotion);
        }
        return list;
    }

    public static List<VirtualActorEmotion> getsCommonEmotionListByModel(String[] motionKeys) {
        return filterData(motionKeys);
    }

    public static synchronized void clear() {
        sLabels = null;
    }
}
