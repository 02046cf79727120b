/*
 * Handles the two activity results of the custom 2D background flow. A picked image (request code
 * 1234) goes to the crop provider with an output file named huya2DBkg.jpg and a 288x512 target.
 * The crop result, matched by the provider's crop request code, yields a bitmap that is cached and
 * reported. The method returns true when a result was handled, and false for any other code,
 * missing data or no bitmap.
 */
package com.duowan.live.virtual.helper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.duowan.auk.ui.widget.ArkToast;
import com.duowan.live.base.utils.BitmapUtil;
import com.duowan.live.livevirtual.VirtualInteractProviderContext;
import com.duowan.live.virtuallivebus.impl.R;

import java.io.File;

public class VirtualChoosePhotoHelper {

    private static final String TAG = "VirtualChoosePhotoHelpe";

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data, Activity context) {
        File outFileDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        Uri outPutUri;
        // getExternalFilesDir returns null when external storage is unavailable, so a path under
        // the shared external storage directory is used instead.
        if (outFileDir == null) {
            String path = Environment.getExternalStorageDirectory().getPath().replace("0", "1");
            outPutUri = Uri.fromFile(new File(path, "huya2DBkg.jpg"));
        } else {
            outPutUri = Uri.fromFile(new File(outFileDir, "huya2DBkg.jpg"));
        }
        int widthResult = 288;
        int heightResult = 512;

        if (requestCode == 1234) {
            Log.i(TAG, "onActivityResult: CHOOSE_COVER");
            if (data == null) {
                return false;
            }


            Uri uri = data.getData();
            // Without a crop provider nothing is cropped, yet the pick is still reported as
            // handled.
            if (VirtualInteractProviderContext.getCropImageProvider() != null) {
                VirtualInteractProviderContext.getCropImageProvider().coverCropImg(context, uri, Bitmap.CompressFormat.JPEG.toString(), true, outPutUri, widthResult, heightResult, "选择背景");
            }
            return true;
        } else if (requestCode == VirtualInteractProviderContext.getCropImageProvider().getCHOOSE_COVER_CROP()) {
            Log.i(TAG, "onActivityResult: CHOOSE_COVER_CROP");
            if (data == null) {
                return false;
            }
            Bitmap mBitmap = null;
            // The cropped bitmap is taken from the "data" extra first. If that is missing, it is
            // decoded from the URI returned in the intent.
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                mBitmap = bundle.getParcelable("data");
            }
            if (mBitmap == null) {
                Uri mOutPutFileUri = data.getData();
                if (mOutPutFileUri != null) {
                    mBitmap = BitmapUtil.decodeUriAsBitmap(mOutPutFileUri);
                }

            }
            if (mBitmap == null) {
                ArkToast.show(R.string.hyzs_not_found_picture);
                return false;
            }

            if (mBitmap != null) {
                VirtualImage2DBkgCache.saveImage(mBitmap);
                VirtualReportManager.reportSaveCustomBkg();
                return true;
            }
        }
        return false;
    }


}
