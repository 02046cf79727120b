/*
 * Drives avatar picking. It shows a popup offering camera or album, takes the activity results,
 * sends the image through the system crop screen, and reports the cropped file and the source
 * image's MD5 to an OnPictureListener. The constructor hooks into the BaseActivity's result and
 * destroy callbacks and registers on the event bus, so results and permission events reach this
 * object until the activity is destroyed. initExternalFile places the camera file, its Uri and the
 * crop output under one external directory, all named from the picture tag. Request codes 1000,
 * 1001 and 1002 mark album, camera and crop results.
 */
package com.dallevex.magics.homepage.feature.userinfo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magice.util.PermissionUtils;
import com.dallevex.magice.util.PortraitUtil;
import com.dallevex.magice.util.StartSystemActivity;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magics.core.view.BaseActivity;
import com.dallevex.magics.core.view.BaseActivityCallback;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.DebugUtils;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 头像选择和裁剪的代理
 *
 */
public class PicturePickProxy {

    private static final String TAG = "PicturePickProxy";

    /**
     * Left null when the constructor returns early for an activity that is not a BaseActivity.
     */
    private Activity mActivity;
    /**
     * Kept so that calling showPickPopup again while it is still showing does nothing.
     */
    private AvatarPopupWindow mAvatarPopupWindow;
    /**
     * Named after mPictureTag. mCameraUri points at it as a FileProvider Uri on API 24 and above,
     * or as a file Uri below that.
     */
    private File mCameraFile;
    private Uri mCameraUri;
    /**
     * Named "croped_" plus the tag. It is recreated empty before each crop and reported to the
     * listener on request code 1002.
     */
    private File mCropOutputFile;
    private String mExternalDirPath;
    private OnPictureListener mListener;
    /**
     * Both file names derive from this tag, so proxies with different tags keep separate files.
     */
    private String mPictureTag = "default";
    /**
     * MD5 of the image handed to the cropper, or empty when it could not be computed; it is passed
     * along with the crop result.
     */
    private String sourceimageMd5 = "";
    /**
     * When false, album picks go straight to onPictureSelect without cropping, while camera shots
     * are still cropped.
     */
    private boolean needCrop = true;

    public interface OnPictureListener {

        /**
         * Receives the raw album result intent when cropping is turned off.
         */
        void onPictureSelect(Intent data);

        /**
         * Receives a file Uri to the cropped JPEG together with the MD5 of the image that was
         * cropped.
         */
        void onPictureCropDown(Uri resultUri, String sourceimageMd5);

    }

    public PicturePickProxy(final Activity activity, String pictureTag) {
        //noinspection ConstantConditions
        if (!(activity instanceof BaseActivity)) {
            DebugUtils.crashIfDebug("not support this kind of activity:" + activity);
            return;
        }
        mActivity = activity;
        mPictureTag = pictureTag;

        // Must run after mPictureTag is assigned, because the file names are built from it.
        initExternalFile();

        KLog.debug(TAG, "PicturePickProxy init mPictureTag:%s", mPictureTag);
        ((BaseActivity) activity).addBaseCallback(new AvatarRelateActivityCycleCallback(this));
        // Lets onPermissionResult receive permission events; the callback's onDestroy unregisters
        // this object again.
        EventBusManager.register(this);
    }

    /**
     * Prefers the first external media dir on API 21 and above, falling back to the DCIM app dir.
     * The camera file, its Uri and the crop output are placed in that dir.
     */
    private void initExternalFile() {
        // Used as the fallback when no external media directory is returned.
        File externalPath = mActivity.getExternalFilesDir(Environment.DIRECTORY_DCIM);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            File[] medias = mActivity.getExternalMediaDirs();
            if (medias != null && medias.length > 0) {
                externalPath = medias[0];
                KLog.info(TAG, "new file path:" + externalPath.getPath());
            }
        }

        // With no directory at all, a toast asks for storage permission if it is missing. A later
        // storage permission event runs this method again.
        if (externalPath == null) {
            // Toast warning
            if (!PermissionUtils.hasPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ToastUtil.showToast("请打开外部存储权限");
            }
            mExternalDirPath = "";
        } else {
            mExternalDirPath = externalPath.getPath();
        }

        mCameraFile = new File(mExternalDirPath, mPictureTag);
        // 7.0 调用系统相机拍照不再允许使用Uri方式，应该替换为FileProvider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // If this throws, mCameraUri keeps its previous value, which is null on the first run.
            try {
                mCameraUri = FileProvider.getUriForFile(mActivity.getApplicationContext(),
                    "com.dallevex.magics.fileprovider", mCameraFile);
            } catch (Exception e) {
                DebugUtils.crashIfDebug("%s.initExternalFile Exception: %s", TAG, e);
            }
        } else {
            mCameraUri = Uri.fromFile(mCameraFile);
        }
        mCropOutputFile = new File(mExternalDirPath, "croped_" + mPictureTag);
    }

    /**
     * Creates the storage directory first so the camera has somewhere to write. It then shows a
     * new popup carrying mCameraUri unless one is already visible.
     */
    public void showPickPopup(Context context, View anchor) {
        try {
            File externalFile = new File(mExternalDirPath);
            if (!externalFile.exists()) {
                externalFile.mkdirs();
            }
        } catch (Exception e) {
            KLog.info(TAG, "Exception=", e);
        }

        if (mAvatarPopupWindow != null && mAvatarPopupWindow.isShowing()) {
            KLog.error(TAG, "showPickPopup not work because is null or showing");
        } else {
            mAvatarPopupWindow = new AvatarPopupWindow(context, mCameraUri, anchor);
            mAvatarPopupWindow.showFromBottom();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        KLog.info(TAG, "onActivityResult requestCode:%s", requestCode);
        switch (requestCode) {
            // 相册选图
            case 1000:
                if (data != null) {
                    if (needCrop) {
                        Uri uri = data.getData();
                        startCropActivity(uri, true);
                    } else {
                        mListener.onPictureSelect(data);
                    }
                }
                break;
            // 相机拍照
            case 1001:
                // data is not read here; the photo is taken from mCameraUri, the Uri that was
                // passed to the camera.
                Uri uri = mCameraUri;
                startCropActivity(uri, false);
                break;
            // 裁剪结果
            case 1002:
                //裁剪完成通知监听者
                if (mListener != null) {
                    mListener.onPictureCropDown(Uri.fromFile(mCropOutputFile), sourceimageMd5);
                }
                break;
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onPermissionResult(final PermissionUtils.PermissionEvent e) {
        // Acts only while the activity is alive, and checks only the first permission in the
        // event. A granted camera permission opens the camera at mCameraUri.
        if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
            if (!FP.empty(e.permissions) && !FP.empty(e.grantResults)) {
                if (Manifest.permission.CAMERA.equalsIgnoreCase(e.permissions[0])
                    && e.grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    StartSystemActivity.camera(mActivity, mCameraUri);
                } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equalsIgnoreCase(e.permissions[0])) {
                    // A storage permission result recomputes the directory and files whether granted or not.
                    initExternalFile();
                }
            }
        }
    }

    /**
     * Hashes the source image and empties the output file, then launches the cropper. It asks for
     * a 1:1 square at most 640 pixels wide, written as JPEG to mCropOutputFile instead of returned
     * in the result.
     */
    public void startCropActivity(Uri uri, boolean isFromAlbum) {
        // Album Uris are resolved to a file path for hashing; camera shots are hashed straight
        // from mCameraFile.
        String sourcePath = isFromAlbum ? PortraitUtil.getRealPathFromURI(mActivity, uri) : mCameraFile.getPath();
        String sourceMd5 = FP.empty(sourcePath) ? null : getFileMD5(new File(sourcePath));
        sourceimageMd5 = sourceMd5 == null ? "" : sourceMd5;
        // Deleting and recreating leaves an empty file at outUri before the cropper writes into
        // it.
        if (mCropOutputFile.exists()) {
            mCropOutputFile.delete();
        }
        try {
            mCropOutputFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Uri outUri = Uri.fromFile(mCropOutputFile);
        // For example, a 480x800 image gives 480, while a 1080x1920 image is capped at 640.
        final int size = getFitPortraitSize(uri);
        Intent intent = new Intent();
        intent.setDataAndType(uri, "image/*");
        // From API 24 on, camera Uris are FileProvider Uris, so the cropper is granted read and
        // write access. Album Uris get these grants only on the retry below.
        if (!isFromAlbum) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        intent.putExtra(Portrait.PORTRAIT_KEY_CROP, "true");
        intent.putExtra(Portrait.PORTRAIT_KEY_ASPECT_X, 1);
        intent.putExtra(Portrait.PORTRAIT_KEY_ASPECT_Y, 1);
        intent.putExtra(Portrait.PORTRAIT_KEY_OUTPUT_X, size);
        intent.putExtra(Portrait.PORTRAIT_KEY_OUTPUT_Y, size);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        intent.putExtra(Portrait.PORTRAIT_KEY_OUTPUT_FORMAT, Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(Portrait.PORTRAIT_KEY_RETURN_DATA, false);
        try {
            StartSystemActivity.crop(mActivity, intent);
        } catch (Exception e) {
            KLog.error(TAG, e);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 失败后补上Uri读写授权再试一次
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            // The retry is not wrapped, so a second failure propagates to the caller.
            StartSystemActivity.crop(mActivity, intent);
        }
    }

    /**
     * Returns the file's MD5 as 32 lowercase hex digits, or null when MD5 is unavailable, the file
     * cannot be opened, or reading fails.
     */
    static public String getFileMD5(File file) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        InputStream is;
        try {
            is = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            return null;
        }
        byte[] buffer = new byte[8192];
        int read;
        try {
            while ((read = is.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            byte[] md5sum = digest.digest();
            // Signum 1 keeps the value positive. toString drops leading zeros, so a digest
            // starting with byte 0x0a gives 31 digits, and the padding restores the leading 0.
            BigInteger bigInt = new BigInteger(1, md5sum);
            String output = bigInt.toString(16);
            // Fill to 32 chars
            output = String.format("%32s", output).replace(' ', '0');
            return output;
        } catch (Exception e) {
            KLog.info("getFileMD5 Excep. E:", e);
            return null;
        } finally {
            // The stream is closed on every path once it has been opened, including after a read
            // error.
            try {
                is.close();
            } catch (Exception e) {
                KLog.info("getFileMd5close", "is.close. E:" + e);
            }
        }
    }

    /**
     * PicturePickProxy会让你误会你选的图片会被裁剪成640*640，实际不一定，
     * 此方法获取你选的图片大小，若比640*640小，就不超过原始大小裁剪
     */
    private int getFitPortraitSize(Uri uri) {
        String realPath = PortraitUtil.getRealPathFromURI(mActivity, uri);
        if (!FP.empty(realPath)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes only the width and height, not the pixels. An unreadable image leaves them
            // at zero or below, so the method falls back to 640.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(realPath, options);
            if (options.outHeight > 0 && options.outWidth > 0) {
                int size = Math.min(options.outHeight, options.outWidth);
                if (size < Portrait.PORTRAIT_OUTPUT_SIZE) {
                    return size;
                }
            }
        }
        return Portrait.PORTRAIT_OUTPUT_SIZE;
    }

    /**
     * Only album results consult this flag.
     */
    public void setNeedCrop(boolean needCrop) {
        this.needCrop = needCrop;
    }

    public void setOnPictureCropListener(OnPictureListener listener) {
        mListener = listener;
    }

    /**
     * Extra keys for the crop intent, plus the 640-pixel cap also used by getFitPortraitSize.
     */
    static class Portrait {

        public static final int PORTRAIT_OUTPUT_SIZE = 640;

        public static final String PORTRAIT_KEY_CROP = "crop";
        public static final String PORTRAIT_KEY_ASPECT_X = "aspectX";
        public static final String PORTRAIT_KEY_ASPECT_Y = "aspectY";
        public static final String PORTRAIT_KEY_OUTPUT_X = "outputX";
        public static final String PORTRAIT_KEY_OUTPUT_Y = "outputY";
        public static final String PORTRAIT_KEY_OUTPUT_FORMAT = "outputFormat";
        public static final String PORTRAIT_KEY_RETURN_DATA = "return-data";
    }

    /**
     * Forwards the host activity's results to the proxy and removes the proxy from the event bus
     * when the activity is destroyed.
     */
    private static class AvatarRelateActivityCycleCallback implements BaseActivityCallback {
        private PicturePickProxy mProxy;

        public AvatarRelateActivityCycleCallback(PicturePickProxy proxy) {
            mProxy = proxy;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            mProxy.onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onDestroy() {
            EventBusManager.unRegister(mProxy);
        }
    }

}
