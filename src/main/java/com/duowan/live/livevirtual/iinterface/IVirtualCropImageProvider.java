/*
 * Host-supplied contract for cover images: a request-code getter, a photo selector shown via a
 * FragmentManager, and a crop from a source to a destination Uri at a target size.
 */
package com.duowan.live.livevirtual.iinterface;

import android.app.Activity;
import android.app.FragmentManager;
import android.net.Uri;

public interface IVirtualCropImageProvider {

     int getCHOOSE_COVER_CROP();

     void showPhotoSelector(FragmentManager fragmentManager, int requestCode);

     void coverCropImg(Activity activity, Uri srcUri, String realFilePath, boolean isFileValid,
                  Uri destUri, int mCropWidth, int mCropHeight, String filePath);
}
