/*
 * Recognizes background units by their actor-type and unit-type strings, and 2D or 3D actors by
 * iSpaceType, then converts each into a VirtualIdolResource. The iType values set are 4 for a 2D
 * background, 5 for a 3D background, 0 for a 2D model and 1 for a 3D model. The is-checks return
 * false for null input. The translate methods read fields without a null check, so callers should
 * run the matching check first.
 */
package com.dallevex.live.virtualnet;

import com.dallevex.live.HUYA.dress.jce.VirtualIdolActorResourceInfo;
import com.dallevex.live.HUYA.dress.jce.VirtualIdolActorUnitResourceInfo;
import com.dallevex.live.HUYA.virtualbean.VirtualIdolResource;

public class VirtualResourceTypeUtil {

    public static boolean isVirtual2DBg(VirtualIdolActorUnitResourceInfo mVirtualBackPictureInfo) {
        if (mVirtualBackPictureInfo == null) {
            return false;
        }
        // The constants come first in equals, so a null sActorType or sUnitType gives false
        // instead of throwing. The match is case-sensitive, so "2d" is not accepted.
        return "2D".equals(mVirtualBackPictureInfo.sActorType) && "bg".equals(mVirtualBackPictureInfo.sUnitType);
    }

    public static boolean isVirtual3DBg(VirtualIdolActorUnitResourceInfo mVirtualBackPictureInfo) {
        if (mVirtualBackPictureInfo == null) {
            return false;
        }
        return "3D".equals(mVirtualBackPictureInfo.sActorType) && "bg".equals(mVirtualBackPictureInfo.sUnitType);
    }

    public static VirtualIdolResource translateInfoTo2DBg(VirtualIdolActorUnitResourceInfo mVirtualBackPictureInfo) {
        VirtualIdolResource background = new VirtualIdolResource();
        // iType 4 marks a 2D background. The version is a fixed string and is not taken from the
        // unit info.
        background.iType = 4;
        // The unit name goes into the English-name field, and the view name goes into sIdolName.
        background.sIdolEngName = mVirtualBackPictureInfo.sUnitName;
        background.sVersion = "122";

        background.sIdolName = mVirtualBackPictureInfo.sViewName;
        return background;
    }

    public static VirtualIdolResource translateInfoTo3DBg(VirtualIdolActorUnitResourceInfo mVirtualBackPictureInfo) {
        VirtualIdolResource background = new VirtualIdolResource();
        background.iType = 5;
        background.sIdolEngName = mVirtualBackPictureInfo.sUnitName;
        background.sVersion = "123";
        background.sIdolName = mVirtualBackPictureInfo.sViewName;
        return background;
    }

    public static boolean isVirtual2DModel(VirtualIdolActorResourceInfo mVirtualIdolResourceInfo) {
        if (mVirtualIdolResourceInfo == null) {
            return false;
        }
        // Only iSpaceType 2 counts as a 2D model, and isVirtual3DModel checks for 3, so any other
        // value matches neither.
        return mVirtualIdolResourceInfo.iSpaceType == 2;
    }

    public static VirtualIdolResource translateInfoTo2DModel(VirtualIdolActorResourceInfo mVirtualIdolResourceInfo) {
        VirtualIdolResource idolResource = new VirtualIdolResource();
        // Copies the name, version, icon, model file and detail type, but leaves sIdolName unset,
        // unlike the background translations.
        idolResource.iType = 0;
        idolResource.sIdolEngName = mVirtualIdolResourceInfo.sActorName;
        idolResource.sVersion = mVirtualIdolResourceInfo.sVersion;
        idolResource.sIdolIcon = mVirtualIdolResourceInfo.sIcon;
        idolResource.sModelFile = mVirtualIdolResourceInfo.sModelFile;
        idolResource.iDetailType = mVirtualIdolResourceInfo.iActorDetailType;
        return idolResource;
    }

    public static boolean isVirtual3DModel(VirtualIdolActorResourceInfo mVirtualIdolResourceInfo) {
        if (mVirtualIdolResourceInfo == null) {
            return false;
        }
        return mVirtualIdolResourceInfo.iSpaceType == 3;
    }

    public static VirtualIdolResource translateInfoTo3DModel(VirtualIdolActorResourceInfo mVirtualIdolResourceInfo) {
        VirtualIdolResource idolResource = new VirtualIdolResource();
        // Identical to translateInfoTo2DModel except for iType, which is 1 here instead of 0.
        idolResource.iType = 1;
        idolResource.sIdolEngName = mVirtualIdolResourceInfo.sActorName;
        idolResource.sVersion = mVirtualIdolResourceInfo.sVersion;
        idolResource.sIdolIcon = mVirtualIdolResourceInfo.sIcon;
        idolResource.sModelFile = mVirtualIdolResourceInfo.sModelFile;
        idolResource.iDetailType = mVirtualIdolResourceInfo.iActorDetailType;
        return idolResource;
    }

}
