package com.duowan.live.beautify.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallevex.live.R;

/**
 * The tip shown once over the beauty style list, telling that a style can be customised.
 */
public class BeautyCustomStyleGuidePop extends PopupWindow {

    public BeautyCustomStyleGuidePop(Context context) {
        super(context);
        TextView tip = new TextView(context);
        tip.setText(R.string.hyzs_beauty_custom_style_guide);
        tip.setTextColor(0xFFFFFFFF);
        tip.setBackgroundColor(0xCC000000);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        tip.setPadding(padding, padding, padding, padding);
        setContentView(tip);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
    }

    /**
     * Shows the tip above the anchor's start, moved right by xOffset.
     */
    public void show(View anchor, int xOffset) {
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int yOffset = -(anchor.getHeight() + getContentView().getMeasuredHeight());
        showAsDropDown(anchor, xOffset, yOffset, Gravity.START);
    }
}
