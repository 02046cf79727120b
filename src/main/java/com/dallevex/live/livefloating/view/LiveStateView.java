/*
 * Frame layout that inflates a status panel and shows bit rate, frame rate and resolution as text
 * through three setters.
 */
package com.dallevex.live.livefloating.view;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.live.livefloating.R;

public class LiveStateView extends FrameLayout {

    private final static String STRING_KBIT = "%d kbps";

    private final static int INT_KB = 1024;

    private TextView mBitRate;

    private TextView mFrameRate;

    private TextView mResolutionTv;

    public LiveStateView(Context context) {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.live_state_view, this, true);
        mBitRate = (TextView) rootView.findViewById(R.id.bit_rate);
        mFrameRate = (TextView) rootView.findViewById(R.id.frame_rate);
        mResolutionTv = (TextView) rootView.findViewById(R.id.resolution_tv);
    }

    public void setFrameRate(int fps) {
        // Shown as a plain integer with no unit.
        mFrameRate.setText(String.valueOf(fps));
    }

    public void setBitRate(int bitrate) {
        // The value is shown unscaled with a kbps suffix, so 2500 becomes "2500 kbps".
        mBitRate.setText(String.format(STRING_KBIT, bitrate));
    }

    public void setResolution(Point resolution) {
        // Written as width*height, for example 1280*720; a null point throws.
        mResolutionTv.setText(resolution.x + "*" + resolution.y);
    }
}
