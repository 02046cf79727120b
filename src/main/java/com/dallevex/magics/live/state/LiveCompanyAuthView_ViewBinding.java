/*
 * ButterKnife binding for LiveCompanyAuthView. The constructor looks up the tip, action and cover
 * views by id inside source and stores them in the target's fields. unbind clears those fields and
 * may be called once.
 */
package com.dallevex.magics.live.state;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.live.R;

public class LiveCompanyAuthView_ViewBinding implements Unbinder {
    private LiveCompanyAuthView target;

    public LiveCompanyAuthView_ViewBinding(LiveCompanyAuthView target) {
        this(target, target);
    }

    /**
     * Each lookup fails at once if the id is missing or the view is not of the stated type, naming
     * the field in the error.
     */
    public LiveCompanyAuthView_ViewBinding(LiveCompanyAuthView target, View source) {
        this.target = target;

        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        target.mTvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mTvAction'", TextView.class);
        target.mImageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'mImageCover'", ImageView.class);
    }

    @Override
    public void unbind() {
        LiveCompanyAuthView target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTip = null;
        target.mTvAction = null;
        target.mImageCover = null;
    }
}
