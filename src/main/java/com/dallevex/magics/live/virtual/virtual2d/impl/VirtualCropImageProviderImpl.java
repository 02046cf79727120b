package com.dallevex.magics.live.virtual.virtual2d.impl;

import android.app.Activity;
import android.app.FragmentManager;
import android.net.Uri;

import com.duowan.live.cropimg.CropImgNavigation;
import com.duowan.live.live.living.virtual.view.VirtualBkgPhotoSelector;
import com.duowan.live.livevirtual.iinterface.IVirtualCropImageProvider;

/**
 * The avatar panel's custom background photo: the album-only selector picks the photo, the crop
 * screen cuts it to the requested size into destUri, and its result comes back to the activity
 * under {@link #CHOOSE_COVER_CROP}.
 */
public class VirtualCropImageProviderImpl implements IVirtualCropImageProvider {

    public static final int CHOOSE_COVER_CROP = 1235;

    @Override
    public int getCHOOSE_COVER_CROP() {
        return CHOOSE_COVER_CROP;
    }

    @Override
    public void showPhotoSelector(FragmentManager fragmentManager, int requestCode) {
        VirtualBkgPhotoSelector.getInstance(requestCode).show(fragmentManager);
    }

    @Override
    public void coverCropImg(Activity activity, Uri srcUri, String realFilePath, boolean isFileValid,
                             Uri destUri, int mCropWidth, int mCropHeight, String filePath) {
        CropImgNavigation.coverNewCropImg(activity, srcUri, destUri.getPath(), mCropWidth, mCropHeight, CHOOSE_COVER_CROP);
    }
}
