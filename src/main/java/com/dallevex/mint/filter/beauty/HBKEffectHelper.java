/*
 * Static helpers for looking up beauty kit effects by entry name, plus the input texture transform
 * shared with the UI wrapper. findEffect tries a list of names in order against one of five effect
 * kinds, and resetEffect builds on it to reset the first match.
 */
package com.dallevex.mint.filter.beauty;

import com.dallevex.beautykit.BKRenderWrapper;
import com.dallevex.beautykit.HBKCommonFilterEffect;
import com.dallevex.beautykit.HBKCustomCollectionEffect;
import com.dallevex.beautykit.HBKFaceBlendingEffect;
import com.dallevex.beautykit.HBKMakeupEffect;
import com.dallevex.beautykit.HBKNodeInterface;
import com.dallevex.beautykit.HBKSceneAREffect;

import java.util.List;

@SuppressWarnings({"unused", "UnusedReturnValue"})
public class HBKEffectHelper {
    // Throwing here also blocks reflective construction, keeping the class static-only.
    private HBKEffectHelper() {
        throw new RuntimeException("can not instance of HBKEffectHelper");
    }
    
    // Six floats passed to setInputTextureTransform in BeautyUIWrapper.init. The array is public
    // and writable, so changing an element changes it for every later caller.
    public static final float[] FacesTextureTransform =
            new float[]{
                    1.0f, 0.0f,
                    0.0f, - 1.0f,
                    0.0f, 0.0f};

    // Returns the first non-null effect found, trying names in list order; for names a and b where
    // only b exists, b's effect is returned. The kind is chosen by exact Class match, so a
    // subclass or any unlisted class yields null, as do a null wrapper and no match.
    static <T> T findEffect(BKRenderWrapper bkRenderWrapper, List<String> entryNameArray, Class<T> clazz) {
        if(bkRenderWrapper == null)
            return null;

        T result = null;
        for (String entryName : entryNameArray) {
            if (clazz == HBKFaceBlendingEffect.class) {
                HBKFaceBlendingEffect effect = bkRenderWrapper.faceBlendingEffectWithEntryName(entryName);
                if (effect != null) {
                    //noinspection unchecked
                    return (T) effect;
                }
            } else if (clazz == HBKSceneAREffect.class) {
                HBKSceneAREffect effect = bkRenderWrapper.sceneAREffectWithEntryName(entryName);
                if (effect != null) {
                    //noinspection unchecked
                    return (T) effect;
                }
            } else if (clazz == HBKCustomCollectionEffect.class) {
                HBKCustomCollectionEffect effect = bkRenderWrapper.customCollectionEffectWithEntryName(entryName);
                if (effect != null) {
                    //noinspection unchecked
                    return (T) effect;
                }
            } else if (clazz == HBKCommonFilterEffect.class) {
                HBKCommonFilterEffect effect = bkRenderWrapper.commonFilterEffectWithEntryName(entryName);
                if (effect != null) {
                    //noinspection unchecked
                    return (T) effect;
                }
            } else if (clazz == HBKMakeupEffect.class) {
                HBKMakeupEffect effect = bkRenderWrapper.makeupEffectWithEntryName(entryName);
                if (effect != null) {
                    //noinspection unchecked
                    return (T) effect;
                }
            }
        }
        return result;
    }

    // Resets only the first effect found across the names, and does nothing when none is found; T
    // must be a node type so that reset can be called.
    static <T extends HBKNodeInterface> void resetEffect(BKRenderWrapper bkRenderWrapper, List<String> entryNameArray, Class<T> clazz) {
        T t = findEffect(bkRenderWrapper, entryNameArray, clazz);
        if (t != null) {
            t.reset();
        }
    }

}
