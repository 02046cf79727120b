/*
 * Runs the portrait overlay of the replay player. It shows its controls only outside full screen,
 * opens a bottom settings dialog that includes the speed item, and its full-screen button asks
 * ReplayActivity to switch to landscape.
 */
package com.dallevex.magics.replay.mediaarea;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dallevex.live.R;
import com.dallevex.live.R2;
import com.dallevex.magics.replay.ReplayActivity;
import com.dallevex.magics.replay.settings.SettingBottomDialog;

public class ReplayAreaPortFragment extends BaseReplayAreaFragment {


    @BindView(R2.id.iv_full_screen)
    ImageView mFullScreen;

    @Override
    protected void initView() {
        super.initView();
        mFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ReplayActivity)getActivity()).fixLandscape(false);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Mirrors the landscape observer: bars are shown when not in full screen and hidden
        // otherwise. A showing VR guide overrides this and keeps them hidden.
        mPlayerViewModel.isFullScreenLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (!aBoolean) {
                    showArea();
                } else {
                    hideArea();
                }

                if (!aBoolean && mLiveRoomViewModel.getShowVrGuide().getValue()) {
                    hideArea();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_replay_media_area;
    }

    @Override
    public boolean isFit() {
        // True outside full screen, the opposite of the landscape fragment.
        return !mPlayerViewModel.isFullScreen();
    }

    @Override
    protected void showSettingsView() {
        if (getActivity() != null) {
            // A new dialog is built on every call and kept in the base class's settingBottomDialog
            // field; nothing happens when the fragment is detached.
            settingBottomDialog = new SettingBottomDialog(getActivity());
            settingBottomDialog.setShowSpeedItem(true);
            settingBottomDialog.show();
        }
    }

    @Override
    protected boolean isLandscapeLayout() {
        return false;
    }
}
