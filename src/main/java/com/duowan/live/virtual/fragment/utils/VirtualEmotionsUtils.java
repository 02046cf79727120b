/*
 * Decides whether a model item has any usable 2D emotions. It returns true only for a non-null 2D
 * item whose emotions2D array is non-empty and for which the SDK's common emotion list is also
 * non-empty.
 */
package com.duowan.live.virtual.fragment.utils;

import com.duowan.live.virtual.model.ModelItem;
import com.dallevex.live.virtualbase.bean.VirtualActorEmotion;
import com.dallevex.virtual2dsession.business.util.VirtualEmotionHelperSdk;

import java.util.List;

public class VirtualEmotionsUtils {

    public static boolean hasEmotion(ModelItem modelItem) {
        if (modelItem == null) {
            return false;
        }
        if (modelItem.emotions2D != null && modelItem.emotions2D.length > 0) {
            if (!modelItem.is2D()) {
                return false;
            }
            // The SDK's emotion lists must be initialised before the lookup on the next line can
            // match anything.
            VirtualEmotionHelperSdk.initAllEmotionList();
            List<VirtualActorEmotion> virtualActorEmotions = VirtualEmotionHelperSdk.getsCommonEmotionListByModel(modelItem.emotions2D);
            if (virtualActorEmotions == null || virtualActorEmotions.size() <= 0) {
                return false;
            }
            return true;
        }
        return false;
    }

}
