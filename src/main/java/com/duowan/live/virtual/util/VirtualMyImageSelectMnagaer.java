package com.duowan.live.virtual.util;

import android.text.TextUtils;

/**
 * Which 3D image is selected: the id of the anchor's own saved image, or the name of the official
 * image. An empty id means none.
 */
public class VirtualMyImageSelectMnagaer {

    private static class Inner {
        private static final VirtualMyImageSelectMnagaer INSTANCE = new VirtualMyImageSelectMnagaer();
    }

    private String mImageId = "";
    private String mOfficialImageId = "";

    public static VirtualMyImageSelectMnagaer getInstance() {
        return Inner.INSTANCE;
    }

    public String getImageId() {
        return mImageId;
    }

    public void setImageId(String imageId) {
        mImageId = imageId == null ? "" : imageId;
    }

    public boolean equalImageId(String imageId) {
        return !TextUtils.isEmpty(mImageId) && mImageId.equals(imageId);
    }

    public String getOfficialImageId() {
        return mOfficialImageId;
    }

    public void setOfficialImageId(String officialImageId) {
        mOfficialImageId = officialImageId == null ? "" : officialImageId;
    }

    public void clear() {
        mImageId = "";
        mOfficialImageId = "";
    }
}
