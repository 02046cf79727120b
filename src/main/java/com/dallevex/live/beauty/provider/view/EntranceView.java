/*
 * Builds a clickable square entry tile in code: a 50dp image over a 12sp grey caption, stacked in
 * a vertical LinearLayout centred in this FrameLayout, with a red-dot badge pinned to the top end
 * corner. Callers fill the public text and image fields directly and drive the badge through
 * setRedDotId and consumeRedDot.
 */
package com.dallevex.live.beauty.provider.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.live.one.util.SystemUI;
import com.dallevex.ciku.reddot.RedDotView;

public class EntranceView extends FrameLayout {

        /**
         * Delegates to the two-argument constructor so both paths build the same child views.
         */
        public EntranceView(Context context) {
            this(context, null);
        }

        public EntranceView(Context context, AttributeSet attrs) {
            super(context, attrs);
            // mContext must be set before initViews, which creates every child view with it.
            mContext = context;
            initViews();
        }

    public TextView text;
    public ImageView image;
    public RedDotView point;

    private final Context mContext;

    /**
     * Passes the id straight to the badge; does nothing if the public point field has been set to
     * null.
     */
    public void setRedDotId(int commentRedDotId) {
        if (point != null) {
            point.setRedDotId(commentRedDotId);
        }
    }

    /**
     * Forwards to the badge's click-consume handling, with the same null guard as setRedDotId.
     */
    public void consumeRedDot() {
        if (point != null) {
            point.consumeByClick();
        }
    }

        private void initViews() {
            // The tile reports itself clickable, so it can take clicks over the whole area, not
            // only on the image or caption.
            setClickable(true);
            LinearLayout ll = new LinearLayout(mContext);
            ll.setOrientation(LinearLayout.VERTICAL);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            addView(ll, layoutParams);

            // A fixed square of 50dp on each side with CENTER_CROP fills the slot, cropping the
            // long side of non-square images.
            int imageDiameter = SystemUI.dpToPx(50);
            image = new ImageView(mContext);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(imageDiameter, imageDiameter);
            imageParam.gravity = Gravity.CENTER_HORIZONTAL;
            imageParam.topMargin = 0;
            ll.addView(image, imageParam);

            text = new TextView(mContext);
            text.setTextSize(12);
            text.setTextColor(0xFF666666);
            text.setIncludeFontPadding(false);
            LinearLayout.LayoutParams tvParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tvParam.gravity = Gravity.CENTER_HORIZONTAL;
            // Keeps a 13dp gap between the image and the caption.
            tvParam.topMargin = SystemUI.dpToPx(13);
            ll.addView(text, tvParam);

            point = new RedDotView(mContext);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Negative margins shift the badge 3dp up and 5dp toward the end edge, so it sits over
            // the corner rather than inside it.
            lp.topMargin = SystemUI.dpToPx(-3);
            lp.rightMargin = SystemUI.dpToPx(-5);
            lp.gravity = Gravity.END;
            addView(point, lp);
        }
    }
