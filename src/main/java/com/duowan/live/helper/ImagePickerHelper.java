/*
 * Forwards an image-pick request unchanged to ImagePickerActivity.start, passing through the
 * caller's activity, request code, picture type, crop flag and requested size, and keeps no state
 * of its own.
 */
package com.duowan.live.helper;

import android.app.Activity;

import com.dallevex.magics.image.ImagePickerActivity;

public class ImagePickerHelper {
    public static final int IMAGE_PICKER_REQUEST_CODE = 9047;
    public static final String KEY_CROP_IMAGE_PATH = "key_crop_image_path";

    public static void imagePicker(Activity activity, int requestCode, int picType, boolean needCrop, int requestWidth, int requestHeight) {
        ImagePickerActivity.start(activity, requestCode, picType, needCrop, requestWidth, requestHeight);
    }
}
