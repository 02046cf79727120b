package com.dallevex.magics.live.state;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.live.R;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magics.base.BaseVideoViewModel;
import com.dallevex.magics.live.event.SignUpEvent;

/**
 * Overlay of a room that only signed-up users may watch: a tip (the live not started yet, or
 * its replay) and a button that opens the sign-up page.
 */
public class LiveNeedSignUpView extends RelativeLayout {

    public LiveNeedSignUpView(Context context, boolean notStarted, BaseVideoViewModel viewModel) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_live_subsribe, this, true);
        setBackgroundColor(Color.parseColor("#cc000000"));
        ((TextView) findViewById(R.id.tv_tip)).setText(notStarted ? R.string.living_sign_up_tip : R.string.replay_sign_up_tip);
        TextView action = findViewById(R.id.tv_action);
        action.setText(R.string.living_sign_up);
        action.setOnClickListener(v -> EventBusManager.post(new SignUpEvent()));
    }
}
