/*
 * Mini-app container for the replay screen whose screen mode follows the full-screen flag held in
 * ReplayerViewModel, by overriding initFullScreenObserve.
 */
package com.dallevex.magics.replay.miniapp;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.dallevex.magics.live.miniapp.MiniAppContainerView;
import com.dallevex.magics.replay.player.ReplayerViewModel;

public class ReplayMiniAppContainerView extends MiniAppContainerView {

    public ReplayMiniAppContainerView(@NonNull Context context) {
        super(context);
    }

    public ReplayMiniAppContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReplayMiniAppContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initFullScreenObserve() {
        // mContext is used as both the ViewModelStoreOwner and the LifecycleOwner. The view
        // therefore gets the same ReplayerViewModel instance as other users of that owner, and the
        // observer is removed when that owner is destroyed.
        ReplayerViewModel viewModel = new ViewModelProvider(mContext).get(ReplayerViewModel.class);
        viewModel.isFullScreenLiveData().observe(mContext, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isFullScreen) {
                // LiveData sends the current value when the owner becomes active, so an existing
                // flag is applied at once and then again on each change.
                ReplayMiniAppContainerView.this.setScreenMode(isFullScreen);
            }
        });
    }
}
