package com.dallevex.live.virtual3d.virtualimage.bean;

import com.dallevex.live.virtualbase.util.VirtualNoProguard;

/**
 * One edit of the avatar in the editor: the item and colour chosen for a material type.
 */
public class VirtualEditActorItem implements VirtualNoProguard {
    public int type;
    public int itemIndex;
    public int colorIndex;
    public String colorKey = "";

    public VirtualEditActorItem(int type, int itemIndex, int colorIndex, String colorKey) {
        this.type = type;
        this.itemIndex = itemIndex;
        this.colorIndex = colorIndex;
        this.colorKey = colorKey;
    }
}
