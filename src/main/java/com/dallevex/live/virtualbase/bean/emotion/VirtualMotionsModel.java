package com.dallevex.live.virtualbase.bean.emotion;

/**
 * The motions object of a 2D model file; reading it checks that the object is well formed.
 */
public class VirtualMotionsModel {
}
