package com.dallevex.magics.core.view.data;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.dallevex.magics.core.view.BaseActivity;
import com.dallevex.magics.core.view.BaseActivityCallback;
import com.dallevex.mtp.utils.MediaUtility;

/**
 * Lets a screen pick a picture from the album: getImage opens the picker, and the proxy, attached
 * to the screen, hands the picked picture's uri and file path to the screen's listener.
 */
public class SelectPictureProxy implements BaseActivityCallback {
    private static final int REQUEST_PICK_IMAGE = 0x5e1;

    public interface OnPicturePickedListener {
        void onPicturePicked(Uri uri, String picturePath);
    }

    private final BaseActivity mActivity;

    /**
     * The activity must be the listener; the proxy stays attached until the activity ends.
     */
    public <T extends BaseActivity & OnPicturePickedListener> SelectPictureProxy(T activity) {
        mActivity = activity;
        activity.addBaseCallback(this);
    }

    public static void getImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        String path = MediaUtility.getPath(mActivity, uri);
        if (path != null) {
            ((OnPicturePickedListener) mActivity).onPicturePicked(uri, path);
        }
    }

    @Override
    public void onDestroy() {
        mActivity.removeBaseCallback(this);
    }
}
