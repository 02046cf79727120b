package com.duowan.live.virtual.fragment;

/**
 * Events of the 2D model's hair colour list.
 */
public interface VirtualImageHairInterface {

    /**
     * A 2D model was tapped in the list.
     */
    class OnClick2DModel {
    }
}
