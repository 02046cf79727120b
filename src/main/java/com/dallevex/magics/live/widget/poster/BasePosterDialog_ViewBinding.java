/*
 * Assigns and clears BasePosterDialog's annotated view fields. The constructor looks up each id
 * under the source view and fails through findRequiredViewAsType if a view is missing or has
 * another type. unbind nulls the fields and may succeed only once.
 */
package com.dallevex.magics.live.widget.poster;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.live.R;

public class BasePosterDialog_ViewBinding implements Unbinder {
    private BasePosterDialog target;

    public BasePosterDialog_ViewBinding(BasePosterDialog target) {
        // Uses the window's decor view as the root, so content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public BasePosterDialog_ViewBinding(BasePosterDialog target, View source) {
        this.target = target;

        target.mIvPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'mIvPoster'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mShareLayout = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'mShareLayout'", LinearLayout.class);
        target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
    }

    @Override
    public void unbind() {
        BasePosterDialog target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvPoster = null;
        target.recyclerView = null;
        target.mTvTitle = null;
        target.mShareLayout = null;
        target.mTvShare = null;
    }
}
