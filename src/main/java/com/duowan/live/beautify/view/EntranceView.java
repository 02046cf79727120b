/*
 * Builds one menu tile: a 50 dp image above a 12 sp label, centred as a vertical column in a
 * frame, with a red-dot view pinned to the top-end corner. The image, text and point fields are
 * public so BeautifyMenuLayout can set icons, colours and dot visibility directly. setRedDotId and
 * consumeRedDot pass through to the RedDotView and skip the call if it is null.
 */
package com.duowan.live.beautify.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.live.one.util.SystemUI;
import com.dallevex.ciku.reddot.RedDotView;

public class EntranceView extends FrameLayout {

    public ImageView image;
    public TextView text;
    public RedDotView point;

    private final Context mContext;

    public EntranceView(Context context) {
        this(context, null);
    }

    public EntranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews();
    }

    private void initViews() {
        // Clickable so the tile receives taps for the listener set by BeautifyMenuLayout.
        setClickable(true);
        LinearLayout container = new LinearLayout(mContext);
        container.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(container, layoutParams);

        int imgSize = SystemUI.dpToPx(50);
        image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(imgSize, imgSize);
        imgParams.gravity = Gravity.CENTER_HORIZONTAL;
        imgParams.topMargin = 0;
        container.addView(image, imgParams);

        text = new TextView(mContext);
        // TextView.setTextSize(float) takes scaled pixels, so the label follows the user's font
        // scale.
        text.setTextSize(12);
        text.setTextColor(0xFF666666);
        text.setIncludeFontPadding(false);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER_HORIZONTAL;
        textParams.topMargin = SystemUI.dpToPx(13);
        container.addView(text, textParams);

        // Added after the column, so the dot draws on top of it; the negative margins push it 3 dp
        // above and 5 dp past the tile's end edge.
        point = new RedDotView(mContext);
        LayoutParams pointParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pointParams.topMargin = SystemUI.dpToPx(-3);
        pointParams.rightMargin = SystemUI.dpToPx(-5);
        pointParams.gravity = Gravity.END;
        addView(point, pointParams);
    }

    public void setRedDotId(int redDotId) {
        if (point != null) {
            point.setRedDotId(redDotId);
        }
    }

    public void consumeRedDot() {
        if (point != null) {
            point.consumeByClick();
        }
    }
}
