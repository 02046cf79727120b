/*
 * Rotates a list of text items through a ViewFlipper inside this RelativeLayout, one child per
 * item, each by default a LinearLayout wrapping a MarqueeTextView. A weakly held AnimRunnable is
 * posted repeatedly, and each run calls showNextContent. That call picks the next index within
 * mLimitSize, rebinds the text of that child, switches the flipper and notifies the listener. The
 * delay between runs adds the interval, the animation duration and a marquee time taken from the
 * text width, so long text has time to scroll. Attach and detach start and stop the cycle, and
 * mDataLock keeps a data swap from interleaving with an advance.
 */
package com.dallevex.live.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import java.lang.ref.WeakReference;
import java.util.List;

public class CustomTextBannerView extends RelativeLayout {
    /**
     * Converted to pixels in init, for example density 3 gives 90 px per second, and used to time
     * how long overflowing text needs to scroll.
     */
    private static final int MARQUEE_DP_PER_SECOND = 30;
    //===============================
    private static final int DIRECTION_BOTTOM_TO_TOP = 0;
    private static final int DIRECTION_TOP_TO_BOTTOM = 1;
    private static final int DIRECTION_RIGHT_TO_LEFT = 2;
    private static final int DIRECTION_LEFT_TO_RIGHT = 3;
    //===============================
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_BOLD = 1;
    private static final int TYPE_ITALIC = 2;
    private static final int TYPE_ITALIC_BOLD = 3;
    //===============================
    private static final int GRAVITY_LEFT = 0;
    private static final int GRAVITY_CENTER = 1;
    private static final int GRAVITY_RIGHT = 2;
    //===============================
    private static final int STRIKE = 0;
    private static final int UNDER_LINE = 1;
    /**
     * Extra milliseconds added to each cycle delay; the latest setTextView or setTextOnly call
     * sets it, so it follows the last text bound.
     */
    private int mMarqueeDuration = 0;
    //动画
    Animation mInAnimation;
    Animation mOutAnimation;
    /**
     * With the default limit of 1, the next index is always 0 and showNext stops the cycle instead
     * of animating; mLength becomes the max ems of each text view.
     */
    private int mLimitSize = 1, mLength = 15;
    private List<TextItem> mDatas;
    /**
     * Milliseconds an item stays shown, not counting the animation and marquee time that are added
     * to it.
     */
    private int mInterval = 2000;
    private ViewFlipper mViewFlipper;
    private boolean isSingleLine = false;
    private int mTextColor = Color.BLACK;
    private int mTextSize = 16;
    private int mGravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
    /**
     * Guards against posting the runnable twice: startViewAnimator returns early while it is true,
     * and stopViewAnimator only removes callbacks when it is set.
     */
    private volatile boolean isStarted;
    private ITextBannerItemListener mListener;
    private AnimRunnable mRunnable;
    private boolean marqueeEnable = true;
    private int mMarqueePxPerSecond;
    private boolean hasSetDirection = false;
    private int direction = 0;
    private ICustomChildViewCallback mCustomCallback;

    /**
     * Default slide is right-in and left-out; init keeps it unless a direction attribute is
     * present.
     */
    private int mInAnimResId = R.anim.hyzs_text_banner_anim_right_in;
    private int mOutAnimResId = R.anim.hyzs_text_banner_anim_left_out;
    private boolean hasSetAnimDuration = false;
    private int animDuration = 500;
    /**
     * -1 is not one of the flag attribute values, so by default init maps it to anti-aliasing
     * only.
     */
    private int mFlags = -1;
    private int mTypeface = TYPE_NORMAL;
    /**
     * Once set, neither startViewAnimator nor the posted runnable does anything until the view is
     * attached again.
     */
    private boolean isDetachedFromWindow;
    private final Object mDataLock = new Object();

    public CustomTextBannerView(Context context) {
        this(context, null);
    }

    public CustomTextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * Divides a pixel size by the scaled density and rounds, for example 48 px at scaled density 3
     * gives 16.5, stored as 16.
     */
    public int  px2sp(Context context,float fontScale) {
        return (int) (fontScale / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mRunnable = new AnimRunnable(this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HyzsTextBannerViewStyle, defStyleAttr, 0);
        mInterval = a.getInteger(R.styleable.HyzsTextBannerViewStyle_setInterval, mInterval);
        isSingleLine = a.getBoolean(R.styleable.HyzsTextBannerViewStyle_setSingleLine, false);
        mTextColor = a.getColor(R.styleable.HyzsTextBannerViewStyle_setTextColor, mTextColor);
        mLength = a.getColor(R.styleable.HyzsTextBannerViewStyle_length, mLength);
        // getDimension returns pixels, but setTextView passes mTextSize to setTextSize, which
        // takes sp, so the value is converted back to sp here.
        if (a.hasValue(R.styleable.HyzsTextBannerViewStyle_setTextSize)) {
            mTextSize = (int) a.getDimension(R.styleable.HyzsTextBannerViewStyle_setTextSize, mTextSize);
            mTextSize = px2sp(context,mTextSize);
        }
        // An attribute value outside 0 to 2 keeps the default left and vertically centred gravity.
        int gravity = a.getInt(R.styleable.HyzsTextBannerViewStyle_set_gravity, GRAVITY_LEFT);
        switch (gravity) {
            case GRAVITY_LEFT:
                mGravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case GRAVITY_CENTER:
                mGravity = Gravity.CENTER;
                break;
            case GRAVITY_RIGHT:
                mGravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
            default:
                break;
        }
        hasSetAnimDuration = a.hasValue(R.styleable.HyzsTextBannerViewStyle_setAnimDuration);
        animDuration = a.getInt(R.styleable.HyzsTextBannerViewStyle_setAnimDuration, animDuration);
        hasSetDirection = a.hasValue(R.styleable.HyzsTextBannerViewStyle_set_direction);
        direction = a.getInt(R.styleable.HyzsTextBannerViewStyle_set_direction, direction);
        if (hasSetDirection) {
            switch (direction) {
                case DIRECTION_BOTTOM_TO_TOP:
                    mInAnimResId = R.anim.hyzs_text_banner_anim_bottom_in;
                    mOutAnimResId = R.anim.hyzs_text_banner_anim_top_out;
                    break;
                case DIRECTION_TOP_TO_BOTTOM:
                    mInAnimResId = R.anim.hyzs_text_banner_anim_top_in;
                    mOutAnimResId = R.anim.hyzs_text_banner_anim_bottom_out;
                    break;
                case DIRECTION_RIGHT_TO_LEFT:
                    mInAnimResId = R.anim.hyzs_text_banner_anim_right_in;
                    mOutAnimResId = R.anim.hyzs_text_banner_anim_left_out;
                    break;
                case DIRECTION_LEFT_TO_RIGHT:
                    mInAnimResId = R.anim.hyzs_text_banner_anim_left_in;
                    mOutAnimResId = R.anim.hyzs_text_banner_anim_right_out;
                    break;
                default:
                    break;
            }
        } else {
            mInAnimResId = R.anim.hyzs_text_banner_anim_right_in;
            mOutAnimResId = R.anim.hyzs_text_banner_anim_left_out;
        }
        // mFlags first holds the attribute code, then is replaced by paint flags: 0 adds
        // strike-through, 1 adds underline, and anything else, including the -1 default, keeps
        // only anti-aliasing.
        mFlags = a.getInt(R.styleable.HyzsTextBannerViewStyle_set_flags, mFlags);
        switch (mFlags) {
            case STRIKE:
                mFlags = Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG;
                break;
            case UNDER_LINE:
                mFlags = Paint.ANTI_ALIAS_FLAG | Paint.UNDERLINE_TEXT_FLAG;
                break;
            default:
                mFlags = Paint.ANTI_ALIAS_FLAG;
                break;
        }
        // An unknown typeface code is passed through to setTypeface unchanged.
        mTypeface = a.getInt(R.styleable.HyzsTextBannerViewStyle_set_typeface, mTypeface);
        switch (mTypeface) {
            case TYPE_NORMAL:
                mTypeface = Typeface.NORMAL;
                break;
            case TYPE_ITALIC:
                mTypeface = Typeface.ITALIC;
                break;
            case TYPE_BOLD:
                mTypeface = Typeface.BOLD;
                break;
            case TYPE_ITALIC_BOLD:
                mTypeface = Typeface.BOLD_ITALIC;
                break;
            default:
                break;
        }
        a.recycle();

        mMarqueePxPerSecond = (int) (MARQUEE_DP_PER_SECOND * (getContext().getResources().getDisplayMetrics().density));
        mViewFlipper = new ViewFlipper(getContext());
        mViewFlipper.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mViewFlipper);
        // Posts the first tick during construction; when the view is attached later, isStarted is
        // already true, so onAttachedToWindow posts nothing more.
        startViewAnimator();//开始动画效果

        mViewFlipper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Children can outnumber items after the data shrinks, because updateDataSource
                // keeps old children, so the index is checked against the data size before use.
                int clickChildIndex = mViewFlipper.getDisplayedChild();
                if (null != mListener && null != mDatas && clickChildIndex < mDatas.size()) {
                    mListener.onItemClick(mDatas.get(clickChildIndex), clickChildIndex);
                }
            }
        });
    }

    public void stopViewAnimator() {
        if (isStarted) {
            isStarted = false;
            removeCallbacks(mRunnable);
        }
    }

    /**
     * The delay is the sum of three parts: for example 2000 + 500 + 0 gives 2500 ms, and a 3000 ms
     * marquee makes it 5500 ms.
     */
    public void startViewAnimator() {
        if (isStarted || isDetachedFromWindow) {
            return;
        }
        isStarted = true;
        // Removing any pending run first keeps at most one runnable queued.
        removeCallbacks(mRunnable);
        postDelayed(mRunnable, mInterval + animDuration + mMarqueeDuration);
    }

    /**
     * showNextContent runs before rescheduling, so the next delay already uses the marquee time
     * computed for the text just shown.
     */
    private void onAnimRuning() {
        if (isDetachedFromWindow) {
            return;
        }
        if (isStarted) {
            showNextContent();
            postDelayed(mRunnable, mInterval + animDuration + mMarqueeDuration);
        } else {
            stopViewAnimator();
        }
    }

    /**
     * Loads each animation only when none is cached or the resource id changes, so the duration is
     * fixed when the animation is loaded, and later changes to animDuration do not reach cached
     * animations.
     */
    private void setInAndOutAnimation(int inAnimationResId, int outAnimationResId) {
        if (mInAnimation == null || mInAnimResId != inAnimationResId) {
            Animation inAnimation = AnimationUtils.loadAnimation(getContext(), inAnimationResId);
            inAnimation.setDuration(animDuration);
            mInAnimation = inAnimation;
            mInAnimResId = inAnimationResId;
        }
        mViewFlipper.setInAnimation(mInAnimation);//设置进入动画
        if (mOutAnimation == null || mOutAnimResId != outAnimationResId) {
            Animation outAnimation = AnimationUtils.loadAnimation(getContext(), outAnimationResId);
            outAnimation.setDuration(animDuration);
            mOutAnimation = outAnimation;
            mOutAnimResId = outAnimationResId;
        }
        mViewFlipper.setOutAnimation(mOutAnimation);//设置退出动画
    }

    /**
     * When a custom callback is set, its returned view replaces the container in the flipper;
     * rebinding in showNext and updateDataSource only reaches it if it is a LinearLayout holding a
     * MarqueeTextView directly.
     */
    private View createDataView(int position) {
        TextItem textItem = mDatas.get(position);

        MarqueeTextView textView = new MarqueeTextView(getContext());
        setTextView(textView, textItem.getText());

        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(mGravity);
        container.addView(textView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mCustomCallback != null) {
            View customView = mCustomCallback.onCreateChildView(textItem, container);
            return customView;
        }
        return container;
    }

    /**
     * Swaps in the data and starts the cycle if it is idle, so the first switch waits a full
     * delay.
     */
    public void updateData(List<TextItem> data) {
        updateDataSource(data);
        startViewAnimator();
    }

    /**
     * Advances at once from the displayed child: with a limit above 1 and child 0 showing, child 1
     * is shown immediately.
     */
    public void updateDataImmediately(List<TextItem> data) {
        updateDataSource(data);
        showNextContent();
        startViewAnimator();
    }

    /**
     * Null or empty data is ignored, so the old items and views stay. Views are rebuilt only when
     * items outnumber children: 3 children and 5 items rebuild all 5. With 5 children and 3 items,
     * only the text of the displayed child is rewritten, using item 0 if the displayed index is 3
     * or more.
     */
    private void updateDataSource(List<TextItem> data) {
        if (null == data || data.size() == 0) {
            return;
        }
        synchronized (mDataLock) {
            mDatas = data;
        }
        int dataSize = mDatas.size();
        int allChildCount = mViewFlipper.getChildCount();
        if (dataSize > allChildCount) {
            mViewFlipper.removeAllViews();
            for (int i = 0; i < dataSize; i++) {
                View child = createDataView(i);
                mViewFlipper.addView(child, i);
            }
        } else {
            int childIndex = mViewFlipper.getDisplayedChild();
            View displayed = mViewFlipper.getChildAt(childIndex);
            LinearLayout container = displayed instanceof LinearLayout ? (LinearLayout) displayed : null;
            for (int childIndex2 = 0; container != null && childIndex2 < container.getChildCount(); childIndex2++) {
                View childView = container.getChildAt(childIndex2);
                if (childView instanceof MarqueeTextView) {
                    ((MarqueeTextView) childView).setText(mDatas.get(childIndex < dataSize ? childIndex : 0).getText());
                }
            }
        }
    }

    /**
     * Holding mDataLock keeps updateDataSource from replacing mDatas between choosing the index
     * and reading the item.
     */
    private void showNextContent() {
        synchronized (mDataLock) {
            if (null == mDatas) {
                return;
            }
            //滚动到第几个(从0开始)
            int showNextIndex = getNextDisplayViewIndex(mViewFlipper.getDisplayedChild());
            showNext(showNextIndex);
        }

    }

    /**
     * The listener gets onItemShow before the switch and onShowNext after it. The tag and text of
     * the target child are rebound first, which also recomputes the marquee time used for the next
     * delay.
     */
    private void showNext(int showNextIndex) {
        if (null != mListener) {
            mListener.onItemShow(mDatas.get(showNextIndex), showNextIndex);
        }

        View nextChild = mViewFlipper.getChildAt(showNextIndex);
        LinearLayout container = nextChild instanceof LinearLayout ? (LinearLayout) nextChild : null;

        for (int childIndex = 0; container != null && childIndex < container.getChildCount(); childIndex++) {
            View childView = container.getChildAt(childIndex);
            if (childView instanceof MarqueeTextView) {
                MarqueeTextView item = (MarqueeTextView) childView;
                item.setTag(mDatas.get(showNextIndex));
                setTextOnly(item, mDatas.get(showNextIndex).getText());
            }
        }
        // At a limit of 1 or less the child is switched without new animations and the cycle is
        // stopped.
        if (mLimitSize > 1) {//显示条数大于1时，开始动画
            setInAndOutAnimation(mInAnimResId, mOutAnimResId);//添加进入和退出动画效果
            //设置当前页面
            mViewFlipper.setDisplayedChild(showNextIndex);
            startViewAnimator();
        } else {
            if (showNextIndex != mViewFlipper.getDisplayedChild()) {
                mViewFlipper.setDisplayedChild(showNextIndex);
            }
            stopViewAnimator();
        }
        if (null != mListener) {
            mListener.onShowNext(showNextIndex);
        }
    }

    private int getNextDisplayViewIndex(int currentDisplayIndex) {
        int nextShowNumTmp = currentDisplayIndex;
        // Wraps at mLimitSize, or at the data or child count if smaller. With a size of 3 the
        // order is 0, 1, 2, 0. With a size of 1 it is always 0.
        int limit = Math.min(mLimitSize, Math.min(mDatas.size(), mViewFlipper.getChildCount()));
        if ((++nextShowNumTmp) >= limit) {
            nextShowNumTmp = 0;
        }
        return nextShowNumTmp;
    }

    /**
     * Uses the laid-out width: for example 500 px of text in a 320 px view at 90 px per second
     * gives 1000 * 180 / 90 + 1000 = 3000 ms; text that fits resets the time to 0.
     */
    private void setTextOnly(MarqueeTextView textView, SpannableStringBuilder builder) {
        textView.setText(builder);
        //内容过长的时候设置文字滚动
        if (textView.isMarqueeEnable()) {
            int containerWidth = textView.getMeasuredWidth();
            int textLength = (int) textView.getPaint().measureText(builder.toString());
            if (textLength > containerWidth) {
                mMarqueeDuration = (int) (1000.0f * (textLength - containerWidth) / (mMarqueePxPerSecond)) + 1000;
            } else {
                mMarqueeDuration = 0;
            }
        } else {
            mMarqueeDuration = 0;
        }
    }

    /**
     * Runs before the view is laid out, so the measured width is 0 and any non-empty text counts
     * as overflowing: 300 px at 90 px per second gives 4333 ms. Text that fits leaves the previous
     * marquee time in place.
     */
    private void setTextView(MarqueeTextView textView, SpannableStringBuilder builder) {
        textView.setSingleLine(isSingleLine);
        textView.setTextColor(mTextColor);
        textView.setTextSize(mTextSize);
        textView.setGravity(mGravity);
        textView.getPaint().setFlags(mFlags);
        textView.setTypeface(null, mTypeface);
        textView.setSingleLine(true);
        textView.setMaxEms(mLength);
        textView.setText(builder);
        textView.setFocusable(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 makes the marquee repeat without limit.
        textView.setMarqueeRepeatLimit(-1);
        textView.setMarqueeEnable(marqueeEnable);
        //内容过长的时候设置文字滚动
        if (marqueeEnable) {
            int containerWidth = textView.getMeasuredWidth();
            int textLength = (int) textView.getPaint().measureText(builder.toString());
            if (textLength > containerWidth) {
                mMarqueeDuration = (int) (1000.0f * (textLength - containerWidth) / (mMarqueePxPerSecond)) + 1000;
            }
        } else {
            mMarqueeDuration = 0;
        }

    }


    public void setItemOnClickListener(ITextBannerItemListener listener) {
        mListener = listener;
    }

    /**
     * Dropping the listener means no show or click callbacks after detach; it has to be set again
     * after the view is reattached.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mListener = null;
        isDetachedFromWindow = true;
        stopViewAnimator();
    }

    /**
     * Clears the detached flag before restarting, since startViewAnimator returns early while it
     * is set.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        isDetachedFromWindow = false;
        startViewAnimator();
    }

    /**
     * Read at the next advance; a value of 1 or less stops rotation after that advance.
     */
    public void setLimitSize(int limitSize) {
        this.mLimitSize = limitSize;
    }

    public void setCustomCallback(ICustomChildViewCallback callback) {
        this.mCustomCallback = callback;
    }

    public void setMarqueeEnable(boolean marqueeEnable) {
        this.marqueeEnable = marqueeEnable;
    }

    public void setInterval(int interval) {
        mInterval = interval;
    }

    /**
     * onItemShow fires before the flipper switches and onShowNext after it; onItemClick gets the
     * displayed child index.
     */
    public interface ITextBannerItemListener {
        void onItemShow(TextItem text, int index);

        void onShowNext(int index);

        void onItemClick(TextItem text, int index);
    }

    public interface ICustomChildViewCallback {
        View onCreateChildView(TextItem text, View container);
    }

    /**
     * The weak reference keeps a queued runnable from holding the view alive; if the view is
     * collected, the run does nothing and the cycle ends.
     */
    private static class AnimRunnable implements Runnable {

        private WeakReference<CustomTextBannerView> mWeak;

        public AnimRunnable(CustomTextBannerView view) {
            mWeak = new WeakReference<>(view);
        }

        @Override
        public void run() {
            CustomTextBannerView view = mWeak.get();
            if (view == null) {
                return;
            }
            view.onAnimRuning();
        }
    }
}
