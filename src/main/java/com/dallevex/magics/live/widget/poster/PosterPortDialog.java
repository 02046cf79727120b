/*
 * Portrait variant: isLandscapeLayout returns false, so the base dialog uses the portrait layout,
 * a four-column grid that narrows to three in picture mode, and the bottom entry animation.
 */
package com.dallevex.magics.live.widget.poster;

import android.content.Context;
import android.graphics.Bitmap;

import com.duowan.Thor.GetTaskPosterRsp;
import com.dallevex.magics.commonui.ShareAdapter;

public class PosterPortDialog extends BasePosterDialog {
    public PosterPortDialog(Context context, Bitmap posterBitmap, GetTaskPosterRsp getTaskPosterRsp, ShareAdapter.OnItemClickListener onItemClickListener) {
        super(context, posterBitmap, getTaskPosterRsp, onItemClickListener);
    }

    @Override
    protected boolean isLandscapeLayout() {
        return false;
    }
}
