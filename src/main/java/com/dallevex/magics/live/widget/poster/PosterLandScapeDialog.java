/*
 * Landscape variant of the poster dialog: isLandscapeLayout returns true, selecting the landscape
 * layout, three-column grid and right-side entry animation.
 */
package com.dallevex.magics.live.widget.poster;

import android.content.Context;
import android.graphics.Bitmap;

import com.duowan.Thor.GetTaskPosterRsp;
import com.dallevex.live.ui.utils.LbThemeUtil;
import com.dallevex.magics.commonui.ShareAdapter;

public class PosterLandScapeDialog extends BasePosterDialog {
    public PosterLandScapeDialog(Context context, Bitmap posterBitmap, GetTaskPosterRsp getTaskPosterRsp, ShareAdapter.OnItemClickListener onItemClickListener) {
        super(context, posterBitmap, getTaskPosterRsp, onItemClickListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the status bar is hidden again each time the dialog shows.
        LbThemeUtil.setStatusBarVisibility(getWindow(), false);
    }

    @Override
    protected boolean isLandscapeLayout() {
        return true;
    }
}
