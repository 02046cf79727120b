package com.dallevex.live.virtualbase.bean.haircolor;

import com.dallevex.live.virtualbase.bean.VirtualBeanBase;

/**
 * A hair colour of a 2D model (type 6), by its position in the model's colour list.
 */
public class VirtualImageHairColorItem extends VirtualBeanBase {
    private int position;

    public VirtualImageHairColorItem() {
        setType(6);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
