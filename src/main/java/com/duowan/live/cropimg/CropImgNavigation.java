package com.duowan.live.cropimg;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the crop screen on a picked image; the cropped picture is written to the given path and the
 * caller's onActivityResult gets the request code, with the file as data and under
 * "key_crop_image_path".
 */
public class CropImgNavigation {

    public static void coverNewCropImg(Activity activity, Uri source, String outPath, int width, int height, int requestCode) {
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.setData(source);
        intent.putExtra(CropImageActivity.KEY_OUTPUT_PATH, outPath);
        intent.putExtra(CropImageActivity.KEY_OUTPUT_X, width);
        intent.putExtra(CropImageActivity.KEY_OUTPUT_Y, height);
        activity.startActivityForResult(intent, requestCode);
    }
}
