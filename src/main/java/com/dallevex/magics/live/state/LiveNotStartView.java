package com.dallevex.magics.live.state;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.live.R;

/**
 * Overlay of a live that has not started yet. The replay variant tells that the replay isn't
 * ready; the landscape flag keeps the cover visible behind the tip.
 */
public class LiveNotStartView extends RelativeLayout {

    public LiveNotStartView(Context context, boolean isReplay, boolean isLandscape) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_live_subsribe, this, true);
        setBackgroundColor(Color.parseColor(isLandscape ? "#66000000" : "#cc000000"));
        ((TextView) findViewById(R.id.tv_tip)).setText(isReplay ? R.string.replay_not_ready : R.string.not_start_live_yet);
        findViewById(R.id.tv_action).setVisibility(View.GONE);
    }
}
