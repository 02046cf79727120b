/*
 * ButterKnife binding for LiveCoverView. It fills the cover and shader fields and wires the share
 * view's click to onShare. unbind clears the fields and removes the click listener.
 */
package com.dallevex.magics.live.state;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.live.R;

public class LiveCoverView_ViewBinding implements Unbinder {
    private LiveCoverView target;

    /**
     * Kept so unbind can detach the click listener from the share view.
     */
    private View ivShareView;

    public LiveCoverView_ViewBinding(LiveCoverView target) {
        this(target, target);
    }

    public LiveCoverView_ViewBinding(LiveCoverView target, View source) {
        this.target = target;

        target.mImageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'mImageCover'", ImageView.class);
        target.mImageShader = Utils.findRequiredViewAsType(source, R.id.iv_shader, "field 'mImageShader'", ImageView.class);
        ivShareView = Utils.findRequiredView(source, R.id.iv_share, "method 'onShare'");
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one
        // tap posts one share event.
        ivShareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShare();
            }
        });
    }

    @Override
    public void unbind() {
        LiveCoverView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageCover = null;
        target.mImageShader = null;
        // Detaching the listener stops the share view from calling a target that has been unbound.
        ivShareView.setOnClickListener(null);
        ivShareView = null;
    }
}
