/*
 * Inflates the shared subscribe layout as a dimmed overlay whose tip asks the viewer to log in and
 * whose action button opens the login through the ILoginModule service.
 */
package com.dallevex.magics.live.state;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.live.R;
import com.dallevex.magics.base.BaseVideoViewModel;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;

/**
 * Overlay of a room that only signed-in users may watch: a tip and a button that opens the login.
 */
public class LiveNeedLoginView extends RelativeLayout {

    public LiveNeedLoginView(Context context, BaseVideoViewModel viewModel) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_live_subsribe, this, true);
        // ARGB colour with alpha cc, which darkens the room behind the tip without fully hiding
        // it.
        setBackgroundColor(Color.parseColor("#cc000000"));
        ((TextView) findViewById(R.id.tv_tip)).setText(R.string.living_login_tip);
        TextView action = findViewById(R.id.tv_action);
        action.setText(R.string.living_login);
        // The service is looked up on each click, and login is opened with the overlay's own
        // context.
        action.setOnClickListener(v -> ServiceCenter.getService(ILoginModule.class).toLogin(getContext()));
    }
}
