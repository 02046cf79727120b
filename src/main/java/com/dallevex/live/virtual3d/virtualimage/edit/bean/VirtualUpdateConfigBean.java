package com.dallevex.live.virtual3d.virtualimage.edit.bean;

/**
 * One part of the 3D face editor (chin, brows, eyes, nose, mouth) as VirtualImageConfigUtil's
 * config lists it; parsing the config checks that it is well formed.
 */
public class VirtualUpdateConfigBean {
}
