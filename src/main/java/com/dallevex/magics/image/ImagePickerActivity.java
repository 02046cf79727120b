/*
 * Picks one image from the camera or the gallery, can pass it through the system crop screen, and
 * returns the outcome to the caller as an activity result. start() passes the pick type, the crop
 * flag and the crop size as extras. onCreate reads them, prepares the camera and crop file Uris,
 * then either asks for camera permission and launches a capture or opens the gallery.
 * onActivityResult routes the three internal request codes: gallery and camera results go to
 * startCropActivityOrFinish, and a crop result comes back under CROP. Result handling ends in
 * finish(Intent), which always reports RESULT_OK, so a caller detects cancellation or failure by a
 * null data Intent.
 */
package com.dallevex.magics.image;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magics.core.view.BaseActivity;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.permissions.Action;
import com.dallevex.permissions.AndPermissions;

import java.io.File;

public class ImagePickerActivity extends BaseActivity {

    public final static int REQUEST_SEND_PIC = 0x000A;
    public final static String KEY_PICKTYPE = "key_picktype";
    public final static String KEY_NEED_CROP = "key_need_crop";
    public final static String KEY_CROP_WIDTH = "key_crop_width";
    public final static String KEY_CROP_HEIGHT = "key_crop_height";
    //返回图片的绝对路径 KEY_ABS_PATH
    public final static String KEY_ABS_PATH = "key_abs_path";
    //返回图片的cropUri KEY_CROP_URI
    public final static String KEY_CROP_URI = "key_crop_uri";
    /**
     * Accepted values of the KEY_PICKTYPE extra; onCreate acts only on these two.
     */
    public static int PICTYPE_CAMERA = 1;
    public static int PICTYPE_ALBUM = 2;
    private static final String TAG = ImagePickerActivity.class.getSimpleName();
    /**
     * Request codes for this activity's own gallery, camera and crop launches. They are separate
     * from the requestCode the caller passes to start.
     */
    private static final int IMAGE = 1000;
    private static final int CAMERA = 1001;
    private static final int CROP = 1002;
    private static final String CAMERA_JPG = "yy_camera.jpg";
    private static final String CROP_JPG = "yy_camera_crop.jpg";
    private static String md5 = "";
    private Uri mImageUri;
    /**
     * File the camera app writes its capture to. When the camera returns, this Uri, not the
     * camera's result Intent, is what is passed on.
     */
    private Uri mCameraUri;
    private Uri mCropUri;
    private int mPickType = PICTYPE_CAMERA;
    private boolean mNeedCrop = true;
    /**
     * A value of 0 means no size was given; startSystemCrop then asks for 320 px on that side.
     */
    private int mCropWidth = 0;
    private int mCropHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init has to run before any launch, because onCamera hands the capture intent mCameraUri,
        // which is set only there.
        init();
        Intent intent = getIntent();
        // Any missing extra keeps its field default: camera, cropping on, and size 0 by 0.
        if (null != intent) {
            mPickType = intent.getIntExtra(KEY_PICKTYPE, mPickType);
            mNeedCrop = intent.getBooleanExtra(KEY_NEED_CROP, mNeedCrop);
            mCropWidth = intent.getIntExtra(KEY_CROP_WIDTH, mCropWidth);
            mCropHeight = intent.getIntExtra(KEY_CROP_HEIGHT, mCropHeight);
        }
        if (mPickType == PICTYPE_CAMERA) {
            // The capture starts only after the camera permission is granted. On denial the
            // no-argument finish() is used, so this path never calls setResult.
            AndPermissions.get().runtime().request(Manifest.permission.CAMERA)
                    .onGranted(new Action<Void>() {
                        @Override
                        public void onAction(Void data) {
                            onCamera();
                        }

                    }).onDenied(new Action<Void>() {
                @Override
                public void onAction(Void data) {
                    ToastUtil.showToast("相机权限已被禁止");
                    finish();
                }

            }).start();
        } else if (mPickType == PICTYPE_ALBUM) {
            onAlbum();
        }
    }

    /**
     * Uses the app-specific external Downloads directory for both working files, or the root of
     * external storage when that directory is null. The camera file gets its Uri from
     * AndPermissions.getFileUri so another app can write to it. The crop file keeps a plain file
     * Uri, so that onActivityResult can later read back its path.
     */
    private void init() {
        File fileImagePath;
        String file = Environment.DIRECTORY_DOWNLOADS;
        fileImagePath = getExternalFilesDir(file);

        if (fileImagePath == null) {
            String sdcard = Environment.getExternalStorageDirectory().getPath();

            File cameraFile = new File(sdcard, CAMERA_JPG);
            mCameraUri = AndPermissions.getFileUri(this, cameraFile);
            File cropFile = new File(sdcard, CROP_JPG);
            mCropUri = Uri.fromFile(cropFile);
        } else {
            File cameraFile = new File(fileImagePath, CAMERA_JPG);
            mCameraUri = AndPermissions.getFileUri(this, cameraFile);

            File cropFile = new File(fileImagePath, CROP_JPG);
            mCropUri = Uri.fromFile(cropFile);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        KLog.info(TAG, "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "]");
        String path;
        Intent data;
        switch (requestCode) {
            // A cancelled or failed gallery pick ends with finish(null). Otherwise the returned
            // Intent, whose data is the chosen Uri, goes on to cropping or straight back to the
            // caller.
            case IMAGE:
                //打开相册
                if (resultCode != RESULT_OK) {
                    finish(null);
                    return;
                } else {
                    if (result != null) {
                        startCropActivityOrFinish(result);
                    } else {
                        finish(null);
                    }
                }
                break;
            // The camera's own result Intent is ignored. A new Intent carrying mCameraUri, the
            // file the capture was written to, is passed on instead.
            case CAMERA:
                //打开相机
                if (resultCode != RESULT_OK) {
                    finish(null);
                    return;
                } else {
                    data = new Intent();
                    data.setData(mCameraUri);
                    startCropActivityOrFinish(data);
                }
                break;
            // Any non-null crop result counts as success, whatever resultCode is. Its data is
            // replaced by a shareable Uri for the crop file, with a read grant added. A null
            // result goes to cropFailProcess.
            case CROP:
                //裁剪图片返回
                KLog.info(TAG, "onActivityResult_crop");
                if (null != result) {
                    path = (null == mCropUri ? null : mCropUri.getPath());
                    if (null != path) {
                        File file = new File(path);
                        result.setData(AndPermissions.getFileUri(this, file));
                        result.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        result.putExtra("md5", md5);
                    }
                    finish(result);
                } else {
                    cropFailProcess();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 裁剪失败处理
     */
    private void cropFailProcess() {
        finish(null);
    }

    /**
     * Always sets RESULT_OK, even when data is null, and turns off the exit transition.
     */
    public void finish(Intent data) {
        setResult(RESULT_OK, data);
        super.finish();
        overridePendingTransition(0, 0);
    }

    public void onCamera() {
        openCamera(this, mCameraUri);
    }

    public void onAlbum() {
        openImage(this);
    }

    /**
     * With cropping requested, the picked Uri is returned uncropped on Android 11 and later, so
     * callers must accept either a cropped or an original image. Without cropping, the resolved
     * file path is added under KEY_ABS_PATH; it is the empty string when it cannot be resolved.
     */
    private void startCropActivityOrFinish(Intent result) {
        KLog.info(TAG, "startCropActivityOrFinish: " + mNeedCrop);
        if (mNeedCrop) {
            //Android 11 及以上不调用系统裁剪
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                startSystemCrop(result);
            } else {
                finish(result);
            }
        } else {
            result.putExtra(KEY_ABS_PATH, getAbsPathFromUri(this, result.getData()));
            finish(result);
        }
    }

    //系统裁剪，调用裁剪完成之后还是会来到当前activity onActivityResult
    private void startSystemCrop(Intent result) {
        // Builds the crop request: the aspect ratio depends on a manufacturer check, the output
        // size comes from the requested width and height, the output is JPEG written to mCropUri
        // rather than returned inline, and read and write grants let the crop app use both Uris.
        // If no activity handles the crop action, or the launch throws, the uncropped result is
        // returned instead.
        Uri uri = result.getData();
        Intent intent = new Intent();
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");

        if (Build.MANUFACTURER.contains("HUAWEI")) {
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        // For example, crop size 0 by 0 asks for 320 by 320, and 640 by 480 asks for exactly that.
        intent.putExtra("outputX", mCropWidth == 0 ? 320 : mCropWidth);
        intent.putExtra("outputY", mCropHeight == 0 ? 320 : mCropHeight);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCropUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        try {
            intent.setAction("com.android.camera.action.CROP");
            ComponentName cn = intent.resolveActivity(getPackageManager());
            if (cn == null) {
                KLog.warn(TAG, "openCrop no activity");
                finish(result);
            } else {
                KLog.info(TAG, "openCrop has activity");
                startActivityForResult(intent, CROP);
            }

        } catch (Exception e) {
            e.printStackTrace();
            finish(result);
        }
    }

    /**********************************************************************
     * 外部接口
     **********************************************************************/
    public static void start(Activity context, int requestCode, int pickType, boolean needCrop, int cropWidth, int cropHeight) {
        // Starts the picker for a result under the caller's requestCode. A launch failure is only
        // printed, so the caller then gets no result at all.
        try {
            Intent intent = new Intent(context, ImagePickerActivity.class);
            intent.putExtra(KEY_PICKTYPE, pickType);
            intent.putExtra(KEY_NEED_CROP, needCrop);
            intent.putExtra(KEY_CROP_WIDTH, cropWidth);
            intent.putExtra(KEY_CROP_HEIGHT, cropHeight);
            context.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * If the launch throws, and the activity is an ImagePickerActivity, it finishes with null
     * data, so its caller still receives a result.
     */
    public static void openCamera(Activity activity, Uri cameraUri) {
        try {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            //some phone can specify the path of photo file to save
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            // start the image capture Intent
            activity.startActivityForResult(cameraIntent, CAMERA);

        } catch (Exception e) {
            e.printStackTrace();
            if (activity instanceof ImagePickerActivity) {
                ((ImagePickerActivity) activity).finish(null);
            }
        }
    }

    /**
     * 打开相册
     */
    public static void openImage(Activity activity) {
        // From Android 11 the document picker, limited to openable images, is used; below that, a
        // pick from the external media image table. Both return under IMAGE.
        try {
            Intent intent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
            } else {
                intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }
            activity.startActivityForResult(intent, IMAGE);
        } catch (Exception e) {
            e.printStackTrace();
            if (activity instanceof ImagePickerActivity) {
                ((ImagePickerActivity) activity).finish(null);
            }
        }
    }

    /**
     * Tries to turn a picked Uri into a filesystem path. For document Uris, an external-storage id
     * such as "primary:DCIM/a.jpg" becomes the external storage root plus "/DCIM/a.jpg", and other
     * volumes stay unresolved. A downloads id is either "raw:<path>" or a numeric id looked up
     * under public downloads. A media id such as "image:42" queries the matching MediaStore table
     * for _id 42. Plain content Uris are queried directly, and file Uris use their path. A result
     * that is null or names no existing file becomes the empty string, so the method never returns
     * null.
     */
    public static String getAbsPathFromUri(Context context, Uri contentUri) {
        String data = "";
        if (DocumentsContract.isDocumentUri(context, contentUri)) {
            String docId = DocumentsContract.getDocumentId(contentUri);
            if (isExternalStorageDocument(contentUri)) {// ExternalStorageProvider
                String[] split = docId.split(":");
                String type = split[0];

                if (split.length >= 2 && "primary".equalsIgnoreCase(type))
                    data = Environment.getExternalStorageDirectory().getAbsolutePath().concat("/").concat(split[1]);
            } else if (isDownloadsDocument(contentUri)) {// DownloadsProvider
                String[] split = docId.split(":");
                if (split.length >= 2 && "raw".equals(split[0])) {
                    data = split[1];
                } else {
                    try {
                        Uri dUri = Uri.parse("content://downloads/public_downloads");
                        // A non-numeric id makes parseLong throw, which leaves data as the empty
                        // string.
                        dUri = ContentUris.withAppendedId(dUri, Long.parseLong(docId));
                        data = getDataFromUri(context, dUri, null, null);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            } else if (isMediaDocument(contentUri)) {// MediaProvider
                String[] split = docId.split(":");
                if (split.length >= 2) {
                    // A media type other than image, video or audio leaves mUri null, and
                    // getDataFromUri answers that with null.
                    Uri mUri = null;
                    String type = split[0];
                    if ("image".equals(type)) {
                        mUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        mUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        mUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    data = getDataFromUri(context, mUri, "_id=?", new String[]{split[1]});
                }
            }
        } else if ("content".equalsIgnoreCase(contentUri.getScheme())) {
            data = getDataFromUri(context, contentUri, null, null);
        } else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
            data = contentUri.getPath();
        }

        if (data == null || !new File(data).exists()) {
            data = "";
        }
        return data;
    }

    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Reads the DATA column from the first matching row. Returns null for a null Uri, for no rows,
     * or for any query error, and closes the cursor whenever one was opened.
     */
    private static String getDataFromUri(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String data = null;
        if (uri == null) {
            return data;
        }

        String column = MediaStore.Images.Media.DATA;
        String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(column);
                data = cursor.getString(column_index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return data;
    }

    @Override
    protected boolean needRegisterEventBus() {
        return false;
    }
}
