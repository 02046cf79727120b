/*
 * ButterKnife binding for LiveEndView. It looks up the tip, avatar, nickname, task id, copy button
 * and company name views by id in source and stores them in the target. unbind nulls those six
 * fields and may be called only once.
 */
package com.dallevex.magics.live.state;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.live.R;

public class LiveEndView_ViewBinding implements Unbinder {
    private LiveEndView target;

    public LiveEndView_ViewBinding(LiveEndView target) {
        this(target, target);
    }

    /**
     * The lookups run in field order; the first missing or mistyped id fails the whole binding
     * before later fields are set.
     */
    public LiveEndView_ViewBinding(LiveEndView target, View source) {
        this.target = target;

        target.tvLiveTips1 = Utils.findRequiredViewAsType(source, R.id.tv_live_tip1, "field 'tvLiveTips1'", TextView.class);
        target.ivAnchorAvatar = Utils.findRequiredViewAsType(source, R.id.anchor_image, "field 'ivAnchorAvatar'", ImageView.class);
        target.tvAnchorNick = Utils.findRequiredViewAsType(source, R.id.anchor_name, "field 'tvAnchorNick'", TextView.class);
        target.tvTaskId = Utils.findRequiredViewAsType(source, R.id.task_id, "field 'tvTaskId'", TextView.class);
        target.ivCopyBtn = Utils.findRequiredViewAsType(source, R.id.btn_copy, "field 'ivCopyBtn'", ImageView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.anchor_company_name, "field 'tvCompanyName'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveEndView target = this.target;
        // Guards against a second unbind, which would otherwise silently do nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLiveTips1 = null;
        target.ivAnchorAvatar = null;
        target.tvAnchorNick = null;
        target.tvTaskId = null;
        target.ivCopyBtn = null;
        target.tvCompanyName = null;
    }
}
