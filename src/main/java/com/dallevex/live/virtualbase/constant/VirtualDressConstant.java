package com.dallevex.live.virtualbase.constant;

/**
 * Material types of the 2D dress: the face (pinch face) and the outfit.
 */
public class VirtualDressConstant {

    public static final int MATERIAL_TYPE_FACE = 0;
    public static final int MATERIAL_TYPE_OUTFIT = 1;

    public static boolean isOutfit(int materialType) {
        return materialType == MATERIAL_TYPE_OUTFIT;
    }
}
