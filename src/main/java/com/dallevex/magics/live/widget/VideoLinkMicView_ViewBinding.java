/*
 * Binds a VideoLinkMicView's name text and mic image fields to the views with those ids under a
 * source view, and unbind() sets them back to null. The one-argument constructor searches the
 * target's own view tree.
 */
package com.dallevex.magics.live.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.live.R;

public class VideoLinkMicView_ViewBinding implements Unbinder {
    private VideoLinkMicView target;

    public VideoLinkMicView_ViewBinding(VideoLinkMicView target) {
        this(target, target);
    }

    public VideoLinkMicView_ViewBinding(VideoLinkMicView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // names the field in the message.
        target.mTvLinkName = Utils.findRequiredViewAsType(source, R.id.tv_link_name, "field 'mTvLinkName'", TextView.class);
        target.mIvLinkMic = Utils.findRequiredViewAsType(source, R.id.iv_link_mic, "field 'mIvLinkMic'", ImageView.class);
    }

    @Override
    public void unbind() {
        VideoLinkMicView target = this.target;
        // A second unbind call fails here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvLinkName = null;
        target.mIvLinkMic = null;
    }
}
