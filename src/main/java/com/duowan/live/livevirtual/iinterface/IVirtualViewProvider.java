package com.duowan.live.livevirtual.iinterface;

import android.app.FragmentManager;

/**
 * 关于{@link IVirtualViewProvider DEPRECATED IVirtualViewProvider } 已由新的{@link IVirtualCropImageProvider IVirtualCropImageProvider}所取代
 */
@Deprecated
public interface IVirtualViewProvider {

    /**
     * Same signature as IVirtualCropImageProvider.showPhotoSelector, so implementations carry over
     * unchanged.
     */
    void showPhotoSelector(FragmentManager fragmentManager, int requestCode);
}
