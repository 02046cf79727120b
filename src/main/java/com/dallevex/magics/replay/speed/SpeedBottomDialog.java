/*
 * Bottom sheet that shows the speed choices in a four-column grid, using SpeedAdapter's bottom
 * styling. When a row is tapped, whether or not the speed changes, it dismisses itself and posts
 * BottomSettingDismissEvent. SettingBottomDialog closes on that event while it is still
 * registered.
 */
package com.dallevex.magics.replay.speed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.live.R;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magics.commonui.BottomDialog;
import com.dallevex.magics.replay.event.BottomSettingDismissEvent;

public class SpeedBottomDialog extends BottomDialog {

    SpeedAdapter mSpeedAdapter;
    RecyclerView mRvSpeeds;


    public SpeedBottomDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_multi_speed;
    }

    @Override
    protected void initDataAndEvent() {
        mSpeedAdapter = new SpeedAdapter(new SpeedAdapter.OnSpeedSelectedCallBack() {
            @Override
            public void onSpeedSelected() {
                dismiss();
                // SettingBottomDialog.onReceiveDismiss listens for this event and dismisses
                // itself.
                EventBusManager.post(new BottomSettingDismissEvent());
            }
        }, true);
        mRvSpeeds = findViewById(R.id.rv_speeds);
        mRvSpeeds.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRvSpeeds.setAdapter(mSpeedAdapter);
    }


    @Override
    protected void initView() {
        super.initView();
    }
}
