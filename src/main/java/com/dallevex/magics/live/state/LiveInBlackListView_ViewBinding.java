/*
 * ButterKnife binding for LiveInBlackListView. It assigns the back-to-list button and clears it on
 * a single allowed unbind.
 */
package com.dallevex.magics.live.state;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.live.R;

public class LiveInBlackListView_ViewBinding implements Unbinder {
    private LiveInBlackListView target;

    public LiveInBlackListView_ViewBinding(LiveInBlackListView target) {
        this(target, target);
    }

    public LiveInBlackListView_ViewBinding(LiveInBlackListView target, View source) {
        this.target = target;

        // Fails immediately if the layout has no btn_back_to_list Button.
        target.mBtnBackToList = Utils.findRequiredViewAsType(source, R.id.btn_back_to_list, "field 'mBtnBackToList'", Button.class);
    }

    @Override
    public void unbind() {
        LiveInBlackListView target = this.target;
        // A repeated unbind throws because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnBackToList = null;
    }
}
