package com.duowan.live.cropimg;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.duowan.auk.util.L;
import com.duowan.live.helper.ImagePickerHelper;
import com.duowan.live.common.image.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The crop screen: shows the middle of the picked image in the requested aspect, and on "确定"
 * writes that part, scaled to the requested size, to the output path (PNG for a ".png" path, else
 * JPEG). The caller gets the file as the result's data and under "key_crop_image_path"; back or
 * "取消" returns nothing.
 */
public class CropImageActivity extends Activity implements View.OnClickListener {
    private static final String TAG = "CropImageActivity";
    static final String KEY_OUTPUT_PATH = "key_output_path";
    static final String KEY_OUTPUT_X = "key_output_x";
    static final String KEY_OUTPUT_Y = "key_output_y";

    private Bitmap mCropped;
    private String mOutPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_image_activity);
        Intent intent = getIntent();
        mOutPath = intent.getStringExtra(KEY_OUTPUT_PATH);
        mCropped = crop(intent.getData(), intent.getIntExtra(KEY_OUTPUT_X, 0), intent.getIntExtra(KEY_OUTPUT_Y, 0));
        if (mCropped == null || mOutPath == null) {
            L.error(TAG, "cannot crop " + intent.getData());
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.crop_image)).setImageBitmap(mCropped);
        findViewById(R.id.crop_done).setOnClickListener(this);
        findViewById(R.id.crop_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.crop_done && save()) {
            Intent result = new Intent();
            result.setData(Uri.fromFile(new File(mOutPath)));
            result.putExtra(ImagePickerHelper.KEY_CROP_IMAGE_PATH, mOutPath);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    /**
     * The largest middle part of the image with the aspect width:height, scaled to that size; the
     * whole image when a size is 0; null when the image can't be read.
     */
    private Bitmap crop(Uri source, int width, int height) {
        if (source == null) {
            return null;
        }
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            L.error(TAG, "read " + source + ": " + e);
            return null;
        }
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if ((long) w * height > (long) h * width) {
            w = (int) ((long) h * width / height);
        } else {
            h = (int) ((long) w * height / width);
        }
        Bitmap middle = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2,
                Math.max(w, 1), Math.max(h, 1));
        return Bitmap.createScaledBitmap(middle, width, height, true);
    }

    private boolean save() {
        File out = new File(mOutPath);
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        Bitmap.CompressFormat format = mOutPath.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream os = new FileOutputStream(out)) {
            return mCropped.compress(format, 90, os);
        } catch (IOException e) {
            L.error(TAG, "write " + mOutPath + ": " + e);
            return false;
        }
    }
}
