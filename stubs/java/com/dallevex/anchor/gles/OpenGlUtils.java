/*
 * Stand-in for the renderer's texture loading. There is no GPU here: no texture is made.
 */
package com.dallevex.anchor.gles;

import android.graphics.Bitmap;

public class OpenGlUtils {
    public static int createOESTextureId() {
        return 0;
    }

    public static int loadTexture(Bitmap bitmap, int usedTexId, boolean recycle) {
        return usedTexId;
    }
}
