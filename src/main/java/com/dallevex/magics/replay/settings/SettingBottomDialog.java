/*
 * Bottom sheet listing replay settings in a grid: an optional speed entry, a backstage playback
 * toggle and a problem-feedback entry. initDataAndEvent fills the adapter that initView creates,
 * so initView must have run first. Both hooks read showSpeedItem, which therefore has to be set
 * before they run. The dialog registers on the event bus in onCreate and unregisters in dismiss,
 * so a BottomSettingDismissEvent posted while it is open closes it.
 */
package com.dallevex.magics.replay.settings;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dallevex.live.R;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magics.commonui.BottomDialog;
import com.dallevex.magics.hyvideo.sdk.util.ConfigurationUtils;
import com.dallevex.magics.live.event.ToProblemFeedbackPageEvent;
import com.dallevex.magics.replay.event.BottomSettingDismissEvent;
import com.dallevex.magics.replay.speed.SpeedBottomDialog;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class SettingBottomDialog extends BottomDialog {
    RecyclerView mSettingListView;
    SettingAdapter mSettingAdapter;
    /**
     * Drives both the grid's column count and whether the speed entry is added, so the two stay
     * consistent only if it is set before the dialog is built.
     */
    boolean showSpeedItem;

    public SettingBottomDialog(@NonNull Context context) {
        super(context, R.style.Dialog_Bottom);
    }


    public void setShowSpeedItem(boolean showSpeedItem) {
        this.showSpeedItem = showSpeedItem;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.replay_setting_bottom_dialog;
    }

    @Override
    protected void initDataAndEvent() {
        List<SettingItem> settingItems = new ArrayList<>();
        Resources resources = getContext().getResources();
        // The speed entry closes this dialog and opens a SpeedBottomDialog in its place.
        if (showSpeedItem) {
            settingItems.add(new SettingItem("倍速播放", R.drawable.ic_replay_speed, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    new SpeedBottomDialog(getContext()).show();
                }
            }));
        }

        settingItems.add(new SettingItem(resources.getString(R.string.backstage_playback), R.drawable.selector_backstage_playback_bottom, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inverts the stored flag; rebinding the item makes SettingAdapter read it again
                // for the icon's selected state.
                ConfigurationUtils.setBackstagePlaybackState(!ConfigurationUtils.getBackstagePlaybackState());
                // the backstage item comes after the speed item when that one is shown
                mSettingAdapter.notifyItemChanged(showSpeedItem ? 1 : 0);
            }
        }));
        // Closes the dialog, then posts an event for another subscriber to open the feedback page.
        settingItems.add(new SettingItem(resources.getString(R.string.problem_feedback), R.drawable.ic_problem_feedback_bottom, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ToProblemFeedbackPageEvent toProblemFeedbackPageEvent = new ToProblemFeedbackPageEvent();
                EventBusManager.post(toProblemFeedbackPageEvent);
            }
        }));


        // Relies on mSettingAdapter, which initView creates.
        mSettingAdapter.setDatas(settingItems);
    }

    @Override
    protected void initView() {
        super.initView();

        mSettingListView = findViewById(R.id.rv_setting);
        // One column per item: 3 with the speed entry, 2 without, so every entry fits on a single
        // row.
        mSettingListView.setLayoutManager(new GridLayoutManager(getContext(), showSpeedItem ? 3 : 2));
        mSettingAdapter = new SettingAdapter();
        mSettingListView.setAdapter(mSettingAdapter);
        ((SimpleItemAnimator) mSettingListView.getItemAnimator()).setSupportsChangeAnimations(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unRegister in dismiss.
        EventBusManager.register(this);
    }


    /**
     * SpeedBottomDialog posts this after a speed pick; main-thread delivery because dismiss
     * touches the window.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveDismiss(BottomSettingDismissEvent event) {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBusManager.unRegister(this);
    }
}
