/*
 * Binds a VoiceLinkView's avatar, mic and name fields to the views with matching ids under a
 * source view, and unbind() sets all three back to null. VoiceLinkView.init() triggers this
 * through ButterKnife.bind after it inflates its layout.
 */
package com.dallevex.magics.live.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.live.R;

public class VoiceLinkView_ViewBinding implements Unbinder {
    private VoiceLinkView target;

    /**
     * Uses the target itself as the root to search, so its layout must already be inflated into
     * it.
     */
    public VoiceLinkView_ViewBinding(VoiceLinkView target) {
        this(target, target);
    }

    public VoiceLinkView_ViewBinding(VoiceLinkView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, and the message
        // names the field.
        target.mIvLinkAvatar = Utils.findRequiredViewAsType(source, R.id.iv_link_avatar, "field 'mIvLinkAvatar'", ImageView.class);
        target.mTvLinkName = Utils.findRequiredViewAsType(source, R.id.tv_link_name, "field 'mTvLinkName'", TextView.class);
        target.mIvLinkMic = Utils.findRequiredViewAsType(source, R.id.iv_link_mic, "field 'mIvLinkMic'", ImageView.class);
    }

    @Override
    public void unbind() {
        VoiceLinkView target = this.target;
        // Calling unbind twice fails here because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvLinkAvatar = null;
        target.mTvLinkName = null;
        target.mIvLinkMic = null;
    }
}
