/*
 * Shows a fixed-size, non-focusable tip popup next to an anchor view. The constructor inflates the
 * tip, chooses its background by orientation and measures it at its natural size. show() uses that
 * size to center the popup on the anchor, placing it below the anchor in portrait or above it in
 * landscape.
 */
package com.dallevex.live.beauty.provider.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallevex.live.beauty.provider.R;

public class BeautifyGuidePopMenu extends PopupWindow implements View.OnClickListener {
    private static final String TAG = "BeautifyPopMenu";

    private int mWidth, mHeight;

    public BeautifyGuidePopMenu(final Context context, boolean isLandscape) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.hyzs_beautify_guide_pop_view, null, false);
        setContentView(contentView);

        TextView tvTips = contentView.findViewById(R.id.tv_tips);
        tvTips.setBackgroundResource(isLandscape ? R.drawable.hyzs_beautify_land_guide_tips_bg : R.drawable.hyzs_beautify_port_guide_tips_bg);

        // UNSPECIFIED specs let the content report its natural size, which is then fixed as the
        // popup's size and reused by show() for positioning.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        contentView.measure(w, h);
        mWidth = contentView.getMeasuredWidth();
        mHeight = contentView.getMeasuredHeight();
        setWidth(mWidth);
        setHeight(mHeight);
        // 设置PopupWindow的属性
        setFocusable(false);
        setOutsideTouchable(false);
        // Sets a transparent background drawable on the popup.
        setBackgroundDrawable(new ColorDrawable(0));
        // 刷新状态
        update();
    }

    /**
     * 显示在指定的View上
     * @param anchor 指定的View
     */
    public void show(View anchor, boolean isLandscape) {
        // A null anchor returns without showing anything.
        if (anchor == null) return;

        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        float ratio = anchor.getResources().getDisplayMetrics().density / 2;
        // Centers the popup on the anchor, then shifts it left by 10 * density / 2 px. For
        // example, with density 3, an anchor at x=100 with width 60 and a popup 200 wide: 100 + 30
        // - 100 - 15 = 15.
        int x = location[0] + anchor.getWidth() / 2 - mWidth / 2 - (int)(10 * ratio);
        int y = 0;
        if (!isLandscape) {
            y = location[1] + anchor.getHeight() + (int)applyDimension(anchor.getContext(), 4);
        } else {
            // In landscape, the popup's bottom edge sits 4 dp above the anchor's top. In portrait,
            // its top sits 4 dp below the anchor's bottom.
            y = location[1] - mHeight - (int)applyDimension(anchor.getContext(), 4);
        }
        showAtLocation(anchor, Gravity.LEFT | Gravity.TOP, x, y);

    }

    private float applyDimension(Context context, int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View v) {
    }
}
