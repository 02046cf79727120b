/*
 * Shows a draggable notice sticker: a title and a content text over a background image, placed
 * inside a FrameLayout parent through its left and top margins. setPluginStickerInfo reads text,
 * colours, the background bitmap and the position from a PluginStickerInfo. It clamps the text
 * size and works out the furthest left and top the sticker may reach. getPluginStickerInfo writes
 * the current state back into that same object. onTouchEvent picks a gesture on ACTION_DOWN, turns
 * a click into a move once the finger travels far enough, and on ACTION_UP reports a close or a
 * click, or springs a dragged sticker back inside bounds before saving its margins; focus, move,
 * click, zoom and close are passed to the PluginEvent listener when one is set.
 */
package com.duowan.live.textwidget.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import com.duowan.auk.util.L;
import com.duowan.live.one.util.SystemUI;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.helper.StickerUtils;
import com.duowan.live.textwidget.model.PluginStickerInfo;
import com.duowan.live.textwidget.plugin.PluginView;
import com.duowan.live.textwidget.utils.StickerSpringAnimUtils;

import java.lang.ref.WeakReference;

/**
 * 一个自定义的有动画效果的图文结合的贴纸.
 */
public class NoticeStickerView extends RelativeLayout implements StickerView{

    private static final String TAG = NoticeStickerView.class.getSimpleName();

    /**
     * Range that setPluginStickerInfo clamps the stored text size into: a stored size above
     * MAX_TEXT_SIZE becomes MAX_TEXT_SIZE, and one below MIN_TEXT_SIZE becomes MIN_TEXT_SIZE.
     */
    private final float MIN_TEXT_SIZE = SystemUI.dpToPx(12f);// 12dp
    private final float MAX_TEXT_SIZE = SystemUI.dpToPx(30f);// 30dp
    /**
     * setPluginStickerInfo resets this to 0 when the sticker cannot take focus, which also widens
     * the MAX_LEFT bound by the same amount.
     */
    private int POS = SystemUI.dpToPx(20);//距离两边20dp，为了和选中的边框间隔；
    /**
     * Each axis is checked on its own, so a drag shorter than this on both axes stays a click.
     */
    private final int MOVE_STEP = SystemUI.dpToPx(3f);// 如果点击过程中有大于默认距离的移动就认为是move事件；

    private PluginStickerInfo plugStickerInfo; // 贴纸的信息
    private PluginTextView mTitleText; // 显示标题
    private PluginTextView mContentText; // 显示的文本内容
    private ImageView mPluginBg; // 显示文本背景图
    private ImageView mDelete; // 删除文本
    private ImageView mZoom; // 拉伸
    private View mView;
    private RelativeLayout mRlContent;
    private ImageView mPluginSelect;
    /**
     * Gets focus, move, click, zoom and close callbacks; it may be null, and every use below
     * checks for that first.
     */
    private PluginView.PluginEvent mPluginEvent;

    /**
     * Only read in init, to inflate the layout.
     */
    private WeakReference<Context> mContext = null;

    /**
     * Defaults that setPluginStickerInfo replaces and getPluginStickerInfo writes back.
     */
    private String mTextColor = "0xFF000000";
    private String mStrokeColor = "0xFFFFFFFF";
    private String mText = "";  // 文本内容
    private String mTitle; // 标题内容

    private float mTextSize = MIN_TEXT_SIZE; // 文本显示大小；
    private float mTitleTextSize;

    private boolean mIsPreviewMode = false; // 预览模式，不可编辑，只能查看；
    private boolean mIsFocusable = true; // 文本框是否可获取焦点
    private boolean mSelect; // 是否获取了焦点
    /**
     * Set on the first focus; after that, setBgLayout runs at once instead of after a delay.
     */
    private boolean mIsInit; // 是否是第一次加载，这边需要等到控件显示出后才能进行获取他距离左上角的位置；
    private int mBgWidth; // 背景宽度
    private int mBgHeight; // 背景高度
    /**
     * Upper bounds for left and top that actionUpWhileMoving springs the sticker back into (the
     * lower bound is 0); they stay 0 until setPluginStickerInfo runs.
     */
    private int MAX_LEFT; // 最大left
    private int MAX_TOP; // 最大top

    /**
     * Touch point at ACTION_DOWN in this view's own coordinates; it is not updated during a drag
     * (see onActionMove).
     */
    private int lastX;
    private int lastY;
    /**
     * Parent window size, set only by the five-argument constructor; with the other constructors
     * it stays 0, and the default position and bounds are worked out from 0.
     */
    private int WINDOW_X, WINDOW_Y;

    /**
     * Hit areas tested on ACTION_DOWN, in the same local coordinates as MotionEvent.getX and getY.
     */
    private RectF mCloseRect;
    private RectF mZoomRect;

    /**
     * Chosen on ACTION_DOWN, may change from CLICK to MOVE during ACTION_MOVE, and decides what
     * ACTION_UP does.
     */
    private int mTouchType = TOUCH_TYPE_NONE;

    private static final int TOUCH_TYPE_NONE = 0;
    private static final int TOUCH_TYPE_CLICK = 1;
    private static final int TOUCH_TYPE_CLOSE = 2;
    private static final int TOUCH_TYPE_MOVE = 3;
    private static final int TOUCH_TYPE_ZOOM = 4;

    private SpringAnimation mSpringAnimation;
    /**
     * True while the spring-back runs; onTouchEvent returns false meanwhile, so touches are not
     * handled until the animation ends.
     */
    private boolean mIsAnimating;

    public NoticeStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public NoticeStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NoticeStickerView(Context context) {
        super(context);
        init(context);
    }

    /**
     * The info and listener are stored before init, but the info is only applied when
     * setPluginStickerInfo is called.
     */
    public NoticeStickerView(Context context, PluginStickerInfo plugStickerInfo, PluginView.PluginEvent pluginEvent, int windowWidth, int windowHeight) {
        super(context);
        this.plugStickerInfo = plugStickerInfo;
        mPluginEvent = pluginEvent;
        WINDOW_X = windowWidth;
        WINDOW_Y = windowHeight;
        init(context);
    }

    @Override
    public void setPreviewMode(boolean mIsPreviewMode) {
        this.mIsPreviewMode = mIsPreviewMode;
    }

    /**
     * The layout is inflated with attachToRoot false and then added by hand. Delete and zoom start
     * INVISIBLE rather than GONE so they still get laid out. The posted runnable can then read the
     * delete button's real bounds into mCloseRect before hiding both buttons.
     */
    private void init(Context context) {
        mContext = new WeakReference<>(context);
        mView = LayoutInflater.from(mContext.get()).inflate(R.layout.view_notice_sticker, this, false);
        mView.setDrawingCacheEnabled(true);
        addView(mView);
        mPluginBg = (ImageView) mView.findViewById(R.id.plugin_sticker_bg);
        mDelete = (ImageView) mView.findViewById(R.id.plugin_sticker_delete);
        mZoom = (ImageView) mView.findViewById(R.id.plugin_sticker_zoom);
        mPluginSelect = (ImageView) mView.findViewById(R.id.plugin_sticker_select);
        mPluginSelect.setVisibility(GONE);
        mTitleText = (PluginTextView) mView.findViewById(R.id.tv_title);
        mContentText = (PluginTextView) mView.findViewById(R.id.tv_content);
        mRlContent = (RelativeLayout) mView.findViewById(R.id.rl_content);
        mCloseRect = new RectF();
        mZoomRect = new RectF();
        mDelete.setVisibility(View.INVISIBLE);
        mZoom.setVisibility(View.INVISIBLE);
        post(new Runnable() {
            @Override
            public void run() {
                mCloseRect.set(mDelete.getLeft(), mDelete.getTop(), mDelete.getRight(), mDelete.getBottom());
                mDelete.setVisibility(GONE);
                mZoom.setVisibility(GONE);
            }
        });
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void setPluginStickerInfo(PluginStickerInfo sticker) {
        // POS is worked out from mIsFocusable here, so setIsFocusable must be called before this
        // method to change it.
        POS = mIsFocusable ? SystemUI.dpToPx(20) : 0;
        // Any exception below is logged and the rest of the setup is skipped. This includes a
        // colour string that Color.parseColor rejects, or a null text.
        try {
            plugStickerInfo = sticker;
            if (plugStickerInfo.textSize < MIN_TEXT_SIZE) {
                mTextSize = MIN_TEXT_SIZE;
            } else if (plugStickerInfo.textSize > MAX_TEXT_SIZE) {
                mTextSize = MAX_TEXT_SIZE;
            } else {
                mTextSize = plugStickerInfo.textSize;
            }
            mText = plugStickerInfo.text;
            // Every '#' is removed, then the text is trimmed: " #sale# " becomes "sale".
            if (mText.contains("#")) {
                mText = mText.replace("#", "");
            }

            mText = mText.trim();
            mTitle = plugStickerInfo.title;
            mTitleTextSize = plugStickerInfo.titleTextSize;
            mTextColor = plugStickerInfo.getTextColor();
            mStrokeColor = plugStickerInfo.getTextStrokeColor();

            mTitleText.setVisibility(VISIBLE);
            // Empty title or content falls back to the hint strings, which clearHint later
            // removes.
            if (!TextUtils.isEmpty(plugStickerInfo.title)) {
                mTitleText.setText(plugStickerInfo.title);
            } else {
                mTitleText.setText(R.string.input_sticker_title_text);
            }
            if (!TextUtils.isEmpty(mText)) {
                mContentText.setText(mText);
            } else {
                mContentText.setText(R.string.notice_sticker_content_hint);
            }
            // Each colour is applied only when given; otherwise the text view keeps the colour it
            // already had.
            if (!TextUtils.isEmpty(plugStickerInfo.titleTextColor)) {
                mTitleText.setTextColor(Color.parseColor(plugStickerInfo.titleTextColor));
            }
            if (!TextUtils.isEmpty(plugStickerInfo.titleTextStrokeColor)) {
                mTitleText.setStrokeColor(Color.parseColor(plugStickerInfo.titleTextStrokeColor));
            }
            if (!TextUtils.isEmpty(plugStickerInfo.titleTextFlashColor)) {
                mTitleText.setFlashColor(Color.parseColor(plugStickerInfo.titleTextFlashColor));
            }
            if (!TextUtils.isEmpty(plugStickerInfo.getTextStrokeColor())) {
                mContentText.setStrokeColor(Color.parseColor(plugStickerInfo.getTextStrokeColor()));
            }
            if (!TextUtils.isEmpty(plugStickerInfo.getTextColor())) {
                mContentText.setTextColor(Color.parseColor(plugStickerInfo.getTextColor()));
            }
            if (!TextUtils.isEmpty(plugStickerInfo.getTextFlashColor())) {
                mContentText.setFlashColor(Color.parseColor(plugStickerInfo.getTextFlashColor()));
            }

            Bitmap bmp = null;
            // If the bitmap fails to load, including when memory runs out, the error is caught and
            // the background image is left as it was.
            try {
                bmp = StickerUtils.getBitmapByPath(plugStickerInfo.imageFilePath);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (bmp != null) {
                mPluginBg.setImageBitmap(bmp);
            } else {
                L.info(TAG, "background is null");
            }

            // The sticker size comes from dimension resources, not from the bitmap's size.
            int bgWidth = getResources().getDimensionPixelSize(R.dimen.notice_sticker_bg_width);
            int bgHeight = getResources().getDimensionPixelSize(R.dimen.notice_sticker_bg_height);

            mBgWidth = bgWidth;
            mBgHeight = bgHeight;
            // The default spot is used only when x and y are both 0 and first is 1. Portrait
            // centres the sticker horizontally: a 1080px window and a 600px background give x =
            // 240.
            if (plugStickerInfo.x == 0 && plugStickerInfo.y == 0 && plugStickerInfo.first == 1) {
                // 首次进入时放在默认位置
                if (isLandscape()) {
                    plugStickerInfo.x = SystemUI.dpToPx(80f);
                    plugStickerInfo.y = (WINDOW_Y - bgHeight) / 2  - POS;
                } else {
                    plugStickerInfo.x = (WINDOW_X - bgWidth) / 2;
                    plugStickerInfo.y = SystemUI.dpToPx(210f);
                }
            }

            int mLeft = plugStickerInfo.x;
            int mTop = plugStickerInfo.y;

            // Extra height that leaves room for the selection frame when the sticker can take
            // focus.
            int mHeight = mIsFocusable ? SystemUI.dpToPx(20) : 0;

            // For example, a 1080px window, a 600px background and a POS of 60 give MAX_LEFT =
            // 420.
            MAX_LEFT = WINDOW_X - bgWidth - POS;
            MAX_TOP = WINDOW_Y - bgHeight - mHeight;

            ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
            // Position and height are applied only when the parent gives FrameLayout params; with
            // no params yet, this step is skipped.
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) layoutParams).leftMargin = mLeft;
                ((FrameLayout.LayoutParams) layoutParams).topMargin = mTop;
                ((FrameLayout.LayoutParams) layoutParams).height = (mBgHeight + mHeight);
                setLayoutParams(layoutParams);
            }

            // A sticker that cannot take focus drops the content margins that make room for the
            // frame.
            if (!mIsFocusable) {
                LayoutParams params = (LayoutParams) mRlContent.getLayoutParams();
                params.topMargin = 0;
                params.leftMargin = 0;
                mRlContent.setLayoutParams(params);
            }

            setBgLayout();

        } catch (Exception e) {
            e.printStackTrace();
            L.info(TAG, e.toString());
        }

    }

    /**
     * Changes and returns the same info object, creating one only if none is set. x and y come
     * from the current frame, so a drag shows here even before the margins are saved.
     */
    @Override
    public PluginStickerInfo getPluginStickerInfo() {
        if (plugStickerInfo == null) {
            plugStickerInfo = new PluginStickerInfo();
        }

        plugStickerInfo.text = mText;
        plugStickerInfo.setTextColor(mTextColor);
        plugStickerInfo.textSize = mTextSize;
        plugStickerInfo.setTextStrokeColor(mStrokeColor);
        plugStickerInfo.x = getLeft();
        plugStickerInfo.y = getTop();
        plugStickerInfo.width = mBgWidth;
        plugStickerInfo.height = mBgHeight;
        plugStickerInfo.titleTextSize = mTitleTextSize;
        plugStickerInfo.title = mTitle;
        return plugStickerInfo;
    }

    @Override
    public void setOnFocus(boolean isFocus) {
        // bringToFront raises the sticker above its siblings. The first focus waits a short delay
        // before setBgLayout, after which setBgLayout runs at once.
        mSelect = isFocus;
        if (mSelect) {
            this.bringToFront();
            if (!mIsInit) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setBgLayout();
                    }
                }, 50);
                mIsInit = true;
            } else {
                setBgLayout();
            }

        } else {
            mDelete.setVisibility(GONE);
            mZoom.setVisibility(GONE);
            mPluginSelect.setVisibility(GONE);
        }
    }

    /**
     * Makes the selection frame 12dp wider than the background. It places the delete button so
     * that its centre sits 6dp right of the background's right edge. mCloseRect is read from the
     * current bounds, which still show the previous layout pass until requestLayout takes effect.
     */
    private void setBgLayout() {
        if (!mIsFocusable) {
            // 不可获取焦点时不需要显示操作按钮；
            return;
        }

        if (mSelect) {
            mDelete.setVisibility(VISIBLE);
            mPluginSelect.setVisibility(VISIBLE);
        }
        RelativeLayout.LayoutParams selectParams = (LayoutParams) mPluginSelect.getLayoutParams();
        RelativeLayout.LayoutParams deleteParams = (LayoutParams) mDelete.getLayoutParams();
        selectParams.width = mBgWidth + SystemUI.dpToPx(12F);
        selectParams.height = mBgHeight;
        deleteParams.leftMargin = mBgWidth - mDelete.getWidth() / 2 + SystemUI.dpToPx(6F);
        selectParams.topMargin = POS - 10;
        mPluginSelect.setLayoutParams(selectParams);
        deleteParams.topMargin = SystemUI.dpToPx(3f);
        mDelete.setLayoutParams(deleteParams);

        mCloseRect.set(mDelete.getLeft(), mDelete.getTop(), mDelete.getRight(), mDelete.getBottom());

        this.requestLayout();
    }

    /**
     * getX is relative to this view, which moves with the finger. So x - lastX is always the
     * finger's distance from the first grab point, and moving by it keeps that point under the
     * finger.
     */
    private void onActionMove(int x, int y) {
        int offsetX = x - lastX;
        int offsetY = y - lastY;

        layout(getLeft() + offsetX, getTop() + offsetY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Preview mode takes every touch and does nothing with it.
        if (mIsPreviewMode) {
            return true;
        }
        if(mIsAnimating){
            //动画执行中不处理事件
            return false;
        }
        int rawX = (int) event.getX();
        int rawY = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Focus is reported on every press, before the gesture is chosen.
            if(mPluginEvent != null) {
                mPluginEvent.onGetFocusable(this);
            }
            // Close is checked first, so the delete button wins where it overlaps the zoom area.
            if (mCloseRect != null && mCloseRect.contains(rawX, rawY)) {
                //点中删除按钮，开始删除
                mTouchType = TOUCH_TYPE_CLOSE;
            } else if (mZoomRect != null && mZoomRect.contains(rawX, rawY)) {
                //点中拖动热区，开始缩放
                mTouchType = TOUCH_TYPE_ZOOM;
                lastX = rawX;
                lastY = rawY;
            } else {
                mTouchType = TOUCH_TYPE_CLICK;
                lastX = rawX;
                lastY = rawY;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (mTouchType == TOUCH_TYPE_CLICK) {
                int offsetX = rawX - lastX;
                int offsetY = rawY - lastY;

                // Small jitter returns early and keeps the gesture a CLICK.
                if(Math.abs(offsetX) < MOVE_STEP && Math.abs(offsetY) < MOVE_STEP){
                    return true;
                }
                // Changing to MOVE here means onMoveStart fires once per drag.
                mTouchType = TOUCH_TYPE_MOVE;
                setBgLayout();
                if (mPluginEvent != null) {
                    mPluginEvent.onMoveStart(plugStickerInfo.type, this);
                }
            } else if (mTouchType == TOUCH_TYPE_MOVE) {

                onActionMove(rawX, rawY);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {

            // Close fires only if the finger lifts inside the delete button again. Lifting
            // elsewhere matches none of the branches below, so nothing happens.
            if (mTouchType == TOUCH_TYPE_CLOSE) {
                if (mCloseRect != null && mCloseRect.contains(rawX, rawY)) {
                    if (mPluginEvent != null) {
                        mPluginEvent.onClose(this);
                    }
                    return true;
                }
            }

            if (mTouchType == TOUCH_TYPE_CLICK) {
                if (mPluginEvent != null) {
                    mPluginEvent.onClickPlugin(this);
                }
            } else if (mTouchType == TOUCH_TYPE_MOVE) {
                actionUpWhileMoving();
            } else if (mTouchType == TOUCH_TYPE_ZOOM) {
                //缩放完成
                if (mPluginEvent != null) {
                    mPluginEvent.onZoomPlugin(this);
                }
            }
        }
        return true;
    }

    /**
     * The sticker is in bounds when 0 <= left <= MAX_LEFT and 0 <= top <= MAX_TOP; a left of -30
     * counts as out of bounds.
     */
    private void actionUpWhileMoving() {
        boolean outterLeft = !(getLeft() >= 0 && getLeft() <= MAX_LEFT);
        boolean outterTop = !(getTop() >= 0 && getTop() <= MAX_TOP );

        boolean inDeleteArea = false;
        if(mPluginEvent != null){
            // Inside the listener's delete area there is no spring-back, so the sticker stays
            // where it was dropped.
            inDeleteArea = mPluginEvent.isInDeleteArea(getTop());
        }
        //不在删除区域且越界时，回弹到边界内
        if(!inDeleteArea && (outterLeft || outterTop)) {

            // Each animation frame moves the view through layout. The end listener removes itself,
            // clears mIsAnimating and saves the margins.
            mSpringAnimation = StickerSpringAnimUtils.animateView(
                    this, 0, MAX_LEFT, 0, MAX_TOP,
                    new DynamicAnimation.OnAnimationEndListener() {
                        @Override
                        public void onAnimationEnd(DynamicAnimation dynamicAnimation, boolean b, float v, float v1) {
                            mSpringAnimation.removeEndListener(this);
                            mIsAnimating = false;
                            onMoveEnd();
                        }
                    },
                    new StickerSpringAnimUtils.AnimUpdateListener() {
                        @Override
                        public void updateValues(int left, int top) {
                            layout(left, top);
                        }
                    });
            mIsAnimating = true;
        }else {
            onMoveEnd();
        }

    }

    /**
     * Moves the frame without resizing it. This only lasts until the parent's next layout pass,
     * which is why onMoveEnd copies the position into the margins. Each step is reported through
     * onMoving.
     */
    private void layout(int x, int y) {
        int height = getHeight();
        int width = getWidth();
        super.layout(x, y, x + width, y + height);
        if(mPluginEvent != null){
            mPluginEvent.onMoving(plugStickerInfo.type, x, y, this);
        }
    }

    /**
     * Copies the final frame into the FrameLayout margins so that a later layout pass keeps the
     * sticker where it was dropped.
     */
    private void onMoveEnd(){
        ViewGroup.LayoutParams layoutParams;
        layoutParams = getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).leftMargin = getLeft();
            ((FrameLayout.LayoutParams) layoutParams).topMargin = getTop();
        }

        if(mPluginEvent != null){
            mPluginEvent.onMoveStop(plugStickerInfo.type, this);
        }
    }

    @Override
    public void setViewLayoutParams(ViewGroup.LayoutParams params) {
        setLayoutParams(params);
    }

    /**
     * Only stored here; it takes effect at the next setPluginStickerInfo or setBgLayout.
     */
    @Override
    public void setIsFocusable(boolean isFocusable) {
        mIsFocusable = isFocusable;
    }

    @Override
    public void clearHint() {
        // Compares the trimmed text, so content that the user typed and that equals a hint string
        // is cleared too.
        String title = mTitleText.getText().toString().trim();
        String content = mContentText.getText().toString().trim();
        String titleHint = getContext().getResources().getString(R.string.input_sticker_title_text);
        String contentHint = getContext().getResources().getString(R.string.notice_sticker_content_hint);
        if(titleHint.equals(title)){
            mTitleText.clearText();
        }
        if(contentHint.equals(content)){
            mContentText.clearText();
        }
    }

    @Override
    public void drawSticker(Canvas canvas) {
        // Draws the whole view, including any buttons that are visible, onto the given canvas.
        this.draw(canvas);
    }

    @Override
    public View getView() {
        return this;
    }
}
