/*
 * Holds a bitmap and a hook method. The base hook ignores its argument and returns true, so
 * subclasses override it to receive the shot.
 */
package com.dallevex.magics.live.virtual.virtual2d.event;

import android.graphics.Bitmap;

/**
 * on take video shot callback.
 */
public class TakeVideoShotCallback {

    public Bitmap bitmap;

    public TakeVideoShotCallback(Bitmap bmp) {
        bitmap = bmp;
    }

    public boolean onTakeVideoShotCallback(Bitmap bmp) {
        return true;
    }
}
