/*
 * Shows the end-of-replay panel: the constructor inflates layout_replay_end into this view, binds
 * the restart button through ButterKnife, then wires it to post a ReplayRestartEvent on the event
 * bus for subscribers of that event.
 */
package com.dallevex.magics.replay.state;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.live.R;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magics.replay.event.ReplayRestartEvent;

public class ReplayEndView extends RelativeLayout {

    @BindView(R.id.btn_restart)
    Button mBtnRestart;

    public ReplayEndView(Context context) {
        this(context, null);
    }

    public ReplayEndView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReplayEndView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.layout_replay_end, this, true);
        // Binding must come before initData, because mBtnRestart stays null until ButterKnife
        // fills it.
        initView(rootView);
        initData();
        // A clickable view consumes the touches it receives, so taps on the panel do not fall
        // through to views underneath.
        setClickable(true);
    }

    private void initView(View view) {
        ButterKnife.bind(this);
    }

    private void initData() {
        mBtnRestart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusManager.post(new ReplayRestartEvent());
            }
        });
    }
}
