package com.dallevex.live.virtualbase.bean.emotion;

/**
 * One motion entry of a 2D model's motion group, as the model file lists it: the motion file
 * relative to the model root.
 */
public class VirtualMotionPathModel {
    public String File;
}
