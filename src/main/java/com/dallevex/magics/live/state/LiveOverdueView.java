/*
 * Inflates the shared subscribe layout as a dimmed overlay that only shows the overdue tip and
 * offers no button.
 */
package com.dallevex.magics.live.state;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.live.R;

/**
 * Overlay of a live task whose time has passed without a live.
 */
public class LiveOverdueView extends RelativeLayout {

    public LiveOverdueView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_live_subsribe, this, true);
        setBackgroundColor(Color.parseColor("#cc000000"));
        ((TextView) findViewById(R.id.tv_tip)).setText(R.string.live_overdue_tip);
        // Hiding the layout's action button leaves the tip as the overlay's only content.
        findViewById(R.id.tv_action).setVisibility(View.GONE);
    }
}
