package com.duowan.live.cropimg;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.duowan.auk.util.L;

import java.io.File;

/**
 * Opens the system crop screen on a picked image; the cropped picture is written to the given path
 * and the caller's onActivityResult gets the request code.
 */
public class CropImgNavigation {
    private static final String TAG = "CropImgNavigation";

    public static void coverNewCropImg(Activity activity, Uri source, String outPath, int width, int height, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", height);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(outPath)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            L.error(TAG, "no crop activity");
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
