/*
 * A text sticker view that the user can drag and resize. It draws one line of outlined text, and
 * when selected it also draws a dashed frame with a close icon on the top-right corner and a zoom
 * icon on the bottom-right corner. onTouchEvent picks a touch mode on ACTION_DOWN and follows it
 * through MOVE and UP: close, zoom (text size follows the new width) or click (a drag once the
 * finger moves 3 px). Positions are bounded by the window size plus half an icon, and drags
 * released out of bounds spring back. The host hears about each step through PluginEvent, and
 * PluginInfo is loaded by setPluginInfo and written back by getPluginInfo.
 */
package com.duowan.live.textwidget.plugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import com.dallevex.live.bean.PluginInfo;
import com.duowan.live.common.LocalIconLoader;
import com.duowan.live.one.util.SystemUI;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.utils.StickerSpringAnimUtils;

public class PluginView extends View {

    private static final String TAG = "PluginView";

    private SpringAnimation mSpringAnimation;
    /**
     * True while the spring-back animation runs; onTouchEvent ignores every event until the end
     * listener clears it.
     */
    private boolean mIsAnimating;

    /**
     * The touch mode is chosen on ACTION_DOWN and kept for the rest of the gesture; only CLICK
     * changes mid-gesture, becoming MOVE once the finger passes the 3 px threshold.
     */
    private static final int TOUCH_TYPE_NONE = 0;
    private static final int TOUCH_TYPE_CLICK = 1;
    private static final int TOUCH_TYPE_CLOSE = 2;
    private static final int TOUCH_TYPE_ZOOM = 3;
    private static final int TOUCH_TYPE_MOVE = 4;

    /**
     * onDraw paints the frame and icons only in DRAW_STATE_SELECT with mIsFocusable set; every
     * other state draws the text alone.
     */
    public static final int DRAW_STATE_NONE = 0;//没有被选中
    public static final int DRAW_STATE_SELECT = 1;//被选中状态
    public static final int DRAW_STATE_MOVE = 2;//拖动状态
    public static final int DRAW_STATE_PIC = 3;//绘制图片模式，显示图片，不显示虚线框

    private Bitmap mClose;
    private Bitmap mZoom;

    private RectF mViewRect;
    private RectF mCloseRect;
    private RectF mZoomRect;

    private PluginEvent mPluginEvent;

    /**
     * Half the close bitmap's height and width, set in init; the icons are centred on frame
     * corners, so half of each overhangs the frame.
     */
    private int mIconH;
    private int mIconW;
    /**
     * POS_LEFT is the frame's 1 dp left inset. MAX_LEFT and MAX_TOP are recomputed in each
     * initPoint as the largest left and top that keep the view within the window limits;
     * actionUpWhileMoving reads them.
     */
    private int POS_LEFT;
    private int MAX_LEFT;
    private int MAX_TOP;

    /**
     * Window edges extended by half an icon; setPluginInfo, getViewWidth and onActionZoom clamp
     * the right edge to MAX_RIGHT_POINT.
     */
    private int MAX_RIGHT_POINT;
    private int MAX_BOTTOM_POINT;

    /**
     * Every call from this class passes 0 as model. onMoving receives the frame's top (view top
     * plus mIconH), while isInDeleteArea receives the view's own top.
     */
    public interface PluginEvent {
        void onMoveStart(int model, View view);

        void onMoving(int model, int l, int t, View view);

        void onMoveStop(int model, View view);

        void onClose(View view);

        void onClickPlugin(View view);

        void onZoomPlugin(View view);

        void onGetFocusable(View view);

        boolean isInDeleteArea(int top);
    }

    private Paint mStrokePaint;
    private Paint mTextPaint;
    /**
     * mStrokePaint draws the frame and icons. mTextStrkePaint draws a wider outline under the text
     * in mStrokeColor, and mTextPaint fills the text over it.
     */
    private Paint mTextStrkePaint;

    /**
     * setPluginInfo clamps sizes to both bounds, setTextSize only to the upper one, and
     * getTextSize steps its search between them.
     */
    private final float MIN_TEXT_SIZE = SystemUI.dpToPx(14f);
    private final float MAX_TEXT_SIZE = SystemUI.dpToPx(30f);
    private final int STROKE_WIDTH = SystemUI.dpToPx(1.5f);

    private int mTouchType = TOUCH_TYPE_NONE;

    private int mTextColor = 0xFF000000;//文本颜色
    private int mStrokeColor = 0xFFFFFFFF;//边框颜色
    private String mText = "";//文本内容
    private float mTextSize = MIN_TEXT_SIZE;//文本尺寸

    private int TEXT_TOP_PADDING = SystemUI.dpToPx(10f); //文本框上下固定边距
    private int TEXT_LEFT_PADDING = SystemUI.dpToPx(10f); //文本框左右固定边距

    /**
     * Container size from the five-argument constructor; the other constructors leave both at 0.
     */
    private int WINDOW_X;
    private int WINDOW_Y;

    /**
     * Worked out in init: view padding plus text padding on both sides plus one half icon. Only
     * the right side needs the half icon, because the frame starts at POS_LEFT.
     */
    private int WHIDTH_PADDING = 0;//WIDTH padding多余的边距部分(文字左右边距 +图标)
    private int HEIGHT_PADDING = 0;//HEIGHT padding多余的边距部分(文字上下边距 +图标高度)

    private int mDrawState = DRAW_STATE_PIC;
    private boolean mIsPreviewMode = false;// 是否预览模式
    private boolean mIsFocusable = true;// 自己是否可以变成焦点

    /**
     * The window size must be stored before init(), because init derives MAX_RIGHT_POINT and
     * MAX_BOTTOM_POINT from it.
     */
    public PluginView(Context context, PluginInfo info, PluginEvent pluginEvent,
                      int windowWidth, int windowHeight) {
        super(context);
        this.info = info;
        mPluginEvent = pluginEvent;
        WINDOW_X = windowWidth;
        WINDOW_Y = windowHeight;
        init();
    }

    public void setText(String text) {
        mText = text;
    }

    public void setTextSize(float text) {
        mTextSize = text > MAX_TEXT_SIZE ? MAX_TEXT_SIZE : text;
        mTextPaint.setTextSize(mTextSize);
        mStrokePaint.setTextSize(mTextSize);
    }

    public void setTextColor(int text) {
        mTextColor = text;
    }

    /**
     * Selecting always raises the view, but the draw state and dashed frame change only when
     * mIsFocusable is set.
     */
    public void setOnFocus(boolean select) {
        if (select) {
            this.bringToFront();
        }

        if (mIsFocusable) {
            mDrawState = select ? DRAW_STATE_SELECT : DRAW_STATE_NONE;

            //如果选中设置成虚线
            mStrokePaint.setPathEffect(select ? new DashPathEffect(new float[]{6, 6}, 0) : null);
            invalidate();
        }
    }

    /**
     * Unlike setOnFocus, this sets the state without checking mIsFocusable.
     */
    public void setDrawState(int state) {
        mDrawState = state;
        invalidate();
    }

    public PluginView(Context context) {
        super(context);
        init();
    }

    public PluginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PluginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Comes from the constructor or setPluginInfo; getPluginInfo creates one if it is still null.
     */
    PluginInfo info;

    /**
     * Applies a stored sticker: clamps the size, falls back to the hint text when empty, cuts the
     * text to 20 chars, sets colours, centres a new sticker, keeps the right edge inside
     * MAX_RIGHT_POINT, then lays out and saves the margins.
     */
    public void setPluginInfo(PluginInfo info) {
        this.info = info;
        if (info.textSize < MIN_TEXT_SIZE) {
            mTextSize = MIN_TEXT_SIZE;
        } else if (info.textSize > MAX_TEXT_SIZE) {
            mTextSize = MAX_TEXT_SIZE;
        } else {
            mTextSize = info.textSize;
        }
        mText = info.text;
        if (TextUtils.isEmpty(mText)) {
            mText = getResources().getString(R.string.land_sticker_input_hint);
        }
        if (mText != null && mText.length() > 20) {
            mText = mText.substring(0, 20);
        }
        mTextColor = info.color;
        mStrokeColor = info.strokeColor;
        mTextPaint.setColor(mTextColor);
        mTextStrkePaint.setColor(mStrokeColor);
        mTextPaint.setTextSize(mTextSize);
        mTextStrkePaint.setTextSize(mTextSize);

        // (0,0) marks an unplaced sticker, which is centred. Example: window 1080x1920 and view
        // 400x150 give x=340, y=885.
        if (info.x == 0 && info.y == 0) {
            int viewWidth = getViewWidth();
            int viewHeight = getViewHeight();
            int posX = (WINDOW_X - viewWidth) / 2;
            int posY = (WINDOW_Y - viewHeight) / 2;
            info.x = posX;
            info.y = posY;
        }
        int posW = getTextWidth();
        int posH = getViewHeight();
        int posX = info.x;
        int posY = info.y;

        int posRight = posX + posW;
        int posBottom = posY + posH;

        // Pulls the box left so its right edge stays at the limit. Example: limit 1100, posX 900,
        // width 400 gives posRight 1100 and posX 700, but never below 0.
        if (posRight > MAX_RIGHT_POINT) {
            posRight = posRight > MAX_RIGHT_POINT ? MAX_RIGHT_POINT : posRight;
            posX = posRight - posW;
            posX = posX < 0 ? 0 : posX;
        }
        // 边角省略号 显示
        int defaultTextDrawWidth = posRight - posX - WHIDTH_PADDING;
        // 超过屏幕右侧是修改显示布局
        CharSequence displayText = TextUtils.ellipsize(mText, new TextPaint(mTextPaint), defaultTextDrawWidth, TextUtils.TruncateAt.END);
        // If the width cannot fit even an ellipsis, ellipsize returns empty, so the first char
        // plus "..." is shown and the box is narrowed leftwards to keep the right edge.
        if (TextUtils.isEmpty(displayText.toString()) && !TextUtils.isEmpty(mText)) {
            displayText = mText.substring(0, 1) + "...";
            posW = (int) mTextPaint.measureText(displayText.toString()) + WHIDTH_PADDING;
            posX = posRight - posW;
        }

        layout(posX, posY, posRight, posBottom);

        // Copying the position into the margins makes the parent's next layout pass keep the
        // sticker where it was placed.
        ViewGroup.LayoutParams thisParams = getLayoutParams();
        if (thisParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lpLayoutParams = (FrameLayout.LayoutParams) thisParams;
            lpLayoutParams.leftMargin = posX;
            lpLayoutParams.topMargin = info.y;
            setLayoutParams(thisParams);
        }

        invalidate();
    }

    /**
     * Writes the current text, style and on-screen position back into the same PluginInfo object
     * and returns it.
     */
    public PluginInfo getPluginInfo() {
        if (info == null) {
            info = new PluginInfo();
        }
        info.text = mText;
        info.color = mTextColor;
        info.textSize = mTextSize;
        info.strokeColor = mStrokeColor;
        info.x = getLeft();
        info.y = getTop();
        return info;
    }

    /**
     * Builds the paints, loads the icon bitmaps and derives the icon half sizes, limits and
     * padding. It reads WINDOW_X/Y and mTextSize, so those must already be set.
     */
    private void init() {
        mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mStrokePaint.setColor(mStrokeColor);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(STROKE_WIDTH);
        mStrokePaint.setAntiAlias(true);

        mTextPaint = new Paint();
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);

        mTextStrkePaint = new Paint();
        mTextStrkePaint.setColor(mStrokeColor);
        mTextStrkePaint.setTextSize(mTextSize);
        mTextStrkePaint.setAntiAlias(true);
        mTextStrkePaint.setStrokeJoin(Paint.Join.ROUND);
        mTextStrkePaint.setStrokeCap(Paint.Cap.ROUND);
        mTextStrkePaint.setStrokeWidth(STROKE_WIDTH * 2.2f);
        mTextStrkePaint.setStyle(Paint.Style.STROKE);

        mZoom = LocalIconLoader.instance().getIconBitmap(R.drawable.icon_move_view_zoom);
        mClose = LocalIconLoader.instance().getIconBitmap(R.drawable.icon_move_view_close);

        mViewRect = new RectF();
        mZoomRect = new RectF();
        mCloseRect = new RectF();

        POS_LEFT = SystemUI.dpToPx(1f);
        mIconH = mClose.getHeight() / 2;
        mIconW = mClose.getWidth() / 2;

        // 图标可超出窗口边缘半个图标
        MAX_RIGHT_POINT = WINDOW_X + mIconW;
        MAX_BOTTOM_POINT = WINDOW_Y + mIconH;

        WHIDTH_PADDING = getPaddingLeft() + getPaddingRight() + TEXT_LEFT_PADDING + TEXT_LEFT_PADDING + mIconW;
        HEIGHT_PADDING = getPaddingTop() + getPaddingBottom() + TEXT_TOP_PADDING + TEXT_TOP_PADDING + mIconH + mIconH;
    }

    /**
     * Full unclamped width: measured text plus WHIDTH_PADDING.
     */
    private int getTextWidth() {
        return (int) (mTextPaint.measureText(mText)) + WHIDTH_PADDING;
    }

    /**
     * Clamps the width so that, from the current left, the right edge stays at or before
     * MAX_RIGHT_POINT. Example: left 800, text width 400, limit 1100 gives 300.
     */
    private int getViewWidth() {
        int posW = getTextWidth();
        int posRight = posW + getLeft();
        int viewWidth = posW;
        if (posRight > MAX_RIGHT_POINT) {
            viewWidth = MAX_RIGHT_POINT - getLeft();
        }
        return viewWidth;
    }

    /**
     * One line of text (descent minus a negative ascent) plus HEIGHT_PADDING, which includes both
     * half icons.
     */
    private int getViewHeight() {
        return HEIGHT_PADDING + (int) (mTextPaint.descent() - mTextPaint.ascent());
    }

    /**
     * Recorded on zoom ACTION_UP. While lastWidth > 0, drawing and AT_MOST measuring use these
     * values instead of the current bounds; onDraw clears lastWidth and ACTION_DOWN clears all
     * three.
     */
    private int lastWidth, lastRight, lastBottom;

    /**
     * Space left for the text after padding and the icon overhang.
     */
    private int getDrawTextWidth() {
        int w = lastWidth > 0 ? lastWidth : getWidth();
        return w - WHIDTH_PADDING;
    }

    private float baseX, baseY;

    /**
     * Builds the geometry in local coordinates: the frame runs from (POS_LEFT, mIconH) to the view
     * size minus a half icon, with the close icon centred on its top-right corner and the zoom
     * icon on its bottom-right corner.
     */
    private void initPoint() {
        int posX = POS_LEFT, posY = mIconH;

        int width = getRight() - getLeft() - mIconW;
        int height = getBottom() - getTop() - mIconH;

        width = lastWidth > 0 ? lastRight : width;
        height = lastWidth > 0 ? lastBottom : height;

        mTextPaint.setTextSize(mTextSize);
        mTextStrkePaint.setTextSize(mTextSize);

        // With the view's own size this is MAX_RIGHT_POINT minus the view width, the largest left
        // that keeps the right edge inside the limit.
        MAX_LEFT = MAX_RIGHT_POINT - (mIconW + width);
        MAX_TOP = MAX_BOTTOM_POINT - (mIconH + height);

        float tw = getDrawTextWidth();

        // Centres the text in the frame. Example for baseY: height 100, mIconH 20, ascent -30,
        // descent 8 gives (100-20+22)/2+20 = 71.
        baseX = (width - posX - tw) / 2f + posX;
        baseY = (height - mIconH - (mTextPaint.descent() + mTextPaint.ascent())) / 2f + posY;

        mViewRect.set(posX, posY, width, height);
        mCloseRect.set(width - mIconW, posY - mIconH, width - mIconW + mClose.getWidth(),
                posY - mIconH + mClose.getHeight());
        mZoomRect.set(width - mIconW, height - mIconH, width - mIconW + mZoom.getWidth(),
                height - mIconH + mZoom.getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int sw = getSuggestedMinimumWidth();
        int sh = getSuggestedMinimumHeight();

        int wms = measure(sw, widthMeasureSpec, true);
        int hms = measure(sh, heightMeasureSpec, false);

        setMeasuredDimension(wms, hms);
    }

    /**
     * AT_MOST returns the content size (the zoomed width when recorded), UNSPECIFIED returns the
     * larger of the suggested minimum and the spec, and EXACTLY returns the spec.
     */
    private int measure(int def, int measureSpec, boolean width) {

        int result = def;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.AT_MOST:
                if (width) {
                    result = lastWidth > 0 ? lastWidth : getViewWidth();
                } else {
                    result = getViewHeight();
                }
                break;
            case MeasureSpec.UNSPECIFIED:
                result = Math.max(result, specSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }

        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        // Geometry is rebuilt on every draw, so size changes from zoom or layout show without any
        // other refresh step.
        initPoint();
        if (mIsFocusable && mDrawState == DRAW_STATE_SELECT) {
            canvas.drawRect(mViewRect, mStrokePaint);
            if (mDrawState == DRAW_STATE_SELECT) {
                canvas.drawBitmap(mClose, null, mCloseRect, mStrokePaint);
                canvas.drawBitmap(mZoom, null, mZoomRect, mStrokePaint);
            }
        }

        CharSequence displayText = TextUtils.ellipsize(mText, new TextPaint(mTextPaint), getDrawTextWidth(), TextUtils.TruncateAt.END);
        if (TextUtils.isEmpty(displayText.toString()) && !TextUtils.isEmpty(mText)) {
            displayText = mText.substring(0, 1) + "...";
        }
        // The outline is drawn first so the fill sits on top of it.
        canvas.drawText(String.valueOf(displayText), baseX, baseY, mTextStrkePaint);
        canvas.drawText(String.valueOf(displayText), baseX, baseY, mTextPaint);

        // After a zoom, requests one more layout pass and drops the recorded width, so later draws
        // go back to the current bounds.
        if (lastWidth > 0) {
            requestLayout();
            lastWidth = 0;
        }
    }

    /**
     * Touch point at ACTION_DOWN in view coordinates. A drag never updates it because the view
     * moves with the finger, so the same offset is kept; zoom updates it on each step.
     */
    private int lastX, lastY;

    private void onActionMove(int eventX, int eventY) {
        int dx = eventX - lastX;
        int dy = eventY - lastY;

        int left = getLeft() + dx;
        int top = getTop() + dy;

        layout(left, top);
    }

    /**
     * Moves the view without resizing it and reports the frame's top, not the view's top, to the
     * host.
     */
    private void layout(int left, int top) {
        layout(left, top, left + getWidth(), top + getHeight());
        if (mPluginEvent != null) {
            mPluginEvent.onMoving(0, left, top + mIconH, this);
        }
    }

    /**
     * Zoom follows whichever axis moved further in the same direction: dx=4, dy=10 uses 10; dx=-3,
     * dy=-8 uses -8; dx=5, dy=-9 keeps 5. The new right edge is clamped, and the text width it
     * leaves is turned into a text size.
     */
    private void onActionZoom(int eventX, int eventY) {
        int dx = eventX - lastX;
        int dy = eventY - lastY;

        lastX = eventX;
        lastY = eventY;

        if (dx >= 0) {
            if (dy > 0 && dy > dx) {
                dx = dy;
            }
        } else {
            if (dy < 0 && dy < dx) {
                dx = dy;
            }
        }

        int left = getLeft();
        int top = getTop();
        int right = getRight() + dx;

        right = right > MAX_RIGHT_POINT ? MAX_RIGHT_POINT : right;
        int width = right - left - WHIDTH_PADDING;
        float textSize = getTextSize(width);
        mTextSize = textSize;
        mTextPaint.setTextSize(textSize);
        mStrokePaint.setTextSize(textSize);
        // 超过屏幕右侧是修改显示布局
        layout(left, top, left + getViewWidth(), top + getViewHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIsAnimating) {
            return false;
        }

        int x = (int) event.getX();
        int y = (int) event.getY();

        // Every press asks the host for focus and drops any recorded zoom size. Hits on the close
        // or zoom icon count only while the sticker is selected and focusable.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (mPluginEvent != null) {
                mPluginEvent.onGetFocusable(this);
            }
            lastWidth = 0;
            lastRight = 0;
            lastBottom = 0;
            if (mIsFocusable && mDrawState == DRAW_STATE_SELECT) {
                if (mCloseRect != null && mCloseRect.contains(x, y)) {
                    mTouchType = TOUCH_TYPE_CLOSE;
                } else if (mZoomRect != null && mZoomRect.contains(x, y)) {
                    mTouchType = TOUCH_TYPE_ZOOM;
                    lastX = x;
                    lastY = y;
                } else {
                    mTouchType = TOUCH_TYPE_CLICK;
                    lastX = x;
                    lastY = y;
                }
            } else {
                mTouchType = TOUCH_TYPE_CLICK;
                lastX = x;
                lastY = y;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (mTouchType == TOUCH_TYPE_CLICK) {
                int dx = x - lastX;
                int dy = y - lastY;

                // Moves under 3 px on either axis stay a click, so a slightly shaky tap does not
                // start a drag.
                if (Math.abs(dx) < 3 && Math.abs(dy) < 3) {
                    return true;
                }

                mTouchType = TOUCH_TYPE_MOVE;
                mDrawState = DRAW_STATE_MOVE;
                if (mPluginEvent != null) {
                    mPluginEvent.onMoveStart(0, this);
                    bringToFront();
                }
                invalidate();
            } else if (mTouchType == TOUCH_TYPE_MOVE) {
                onActionMove(x, y);
            } else if (mTouchType == TOUCH_TYPE_ZOOM) {
                onActionZoom(x, y);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Close fires only if the finger is still over the close icon when it lifts.
            if (mTouchType == TOUCH_TYPE_CLOSE && mCloseRect != null &&
                    mCloseRect.contains(x, y)) {
                if (mPluginEvent != null) {
                    mPluginEvent.onClose(this);
                }
            } else if (mTouchType == TOUCH_TYPE_CLICK && mViewRect != null &&
                    mViewRect.contains(x, y)) {
                // A click is forwarded only if the sticker was already selected; the first tap
                // just selects it through the code below.
                if (mDrawState == DRAW_STATE_SELECT && mPluginEvent != null) {
                    mPluginEvent.onClickPlugin(this);
                }
            } else if (mTouchType == TOUCH_TYPE_ZOOM) {
                //设置最后的大小
                lastWidth = getWidth();
                // Frame right and bottom in local coordinates, used by initPoint in place of the
                // live size until the next draw.
                lastRight = getRight() - getLeft() - mIconW;
                lastBottom = getBottom() - getTop() - mIconH;

                if (mPluginEvent != null) {
                    mPluginEvent.onZoomPlugin(this);
                }
            } else if (mTouchType == TOUCH_TYPE_MOVE) {
                actionUpWhileMoving();
            }

            // Every release leaves the sticker selected with a dashed frame; onDraw still shows
            // the frame only when mIsFocusable is set.
            mDrawState = DRAW_STATE_SELECT;

            //如果选中设置成虚线
            mStrokePaint.setPathEffect(new DashPathEffect(new float[]{6, 6}, 0));

            invalidate();
        }
        return true;
    }

    /**
     * If the drop is not in the host's delete area and the view lies outside [0, MAX_LEFT] by [0,
     * MAX_TOP], it springs back inside, being laid out on each update. Touches are blocked until
     * the end listener calls onMoveEnd; otherwise onMoveEnd runs at once.
     */
    private void actionUpWhileMoving() {
        boolean outOfHorizontal = getLeft() < 0 || getLeft() > MAX_LEFT;
        boolean outOfVertical = getTop() < 0 || getTop() > MAX_TOP;

        boolean isToDel = mPluginEvent != null && mPluginEvent.isInDeleteArea(getTop());
        if (!isToDel && (outOfHorizontal || outOfVertical)) {
            mSpringAnimation = StickerSpringAnimUtils.animateView(this, 0, MAX_LEFT, 0,
                    MAX_TOP, new DynamicAnimation.OnAnimationEndListener() {
                        @Override
                        public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
                            mSpringAnimation.removeEndListener(this);
                            mIsAnimating = false;
                            onMoveEnd();
                        }
                    }, new StickerSpringAnimUtils.AnimUpdateListener() {
                        @Override
                        public void updateValues(int x, int y) {
                            layout(x, y);
                        }
                    });
            mIsAnimating = true;
        } else {
            onMoveEnd();
        }
    }

    /**
     * Saves the final position into the margins so a later parent layout keeps it, then tells the
     * host the move has ended.
     */
    private void onMoveEnd() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) params;
            lp.leftMargin = getLeft();
            lp.topMargin = getTop();
        }

        if (mPluginEvent != null) {
            mPluginEvent.onMoveStop(0, this);
        }
    }

    /**
     * Searches in 0.5 px steps from mStrokePaint's current size, up or down, until the text
     * crosses maxWidth or the search passes the bound plus 0.5. It returns the last size before
     * the crossing. Example: text 250 wide, maxWidth 300, first reaching 300 at 24 gives 23.5.
     */
    private float getTextSize(float maxWidth) {
        float textSize = mStrokePaint.getTextSize();

        if (maxWidth <= 0) {
            textSize = MIN_TEXT_SIZE;
        } else {
            int w = (int) (maxWidth - mStrokePaint.measureText(mText));
            if (w > 0) {
                float init = textSize + 0.5f;
                float max = MAX_TEXT_SIZE + 0.5f;
                mStrokePaint.setTextSize(init);

                while (mStrokePaint.measureText(mText) < maxWidth && init <= max) {
                    init += 0.5f;
                    mStrokePaint.setTextSize(init);
                }

                textSize = init - 0.5f;

            } else if (w < 0) {
                float init = textSize - 0.5f;
                float min = MIN_TEXT_SIZE - 0.5f;
                mStrokePaint.setTextSize(init);

                while (mStrokePaint.measureText(mText) > maxWidth && init >= min) {
                    init -= 0.5f;
                    mStrokePaint.setTextSize(init);
                }

                textSize = init + 0.5f;
            }
        }

        return textSize;
    }

    /**
     * Renders the sticker through draw() into a canvas the caller supplies, so it uses the same
     * frame and text logic as on screen.
     */
    public void drawSticker(Canvas canvas) {
        draw(canvas);
    }

    public void setPreviewMode(boolean isPreviewMode) {
        mIsPreviewMode = isPreviewMode;
    }

    /**
     * When false, setOnFocus leaves the state unchanged, onDraw draws no frame, and every press is
     * treated as a click.
     */
    public void setIsFocusable(boolean isFocusable) {
        mIsFocusable = isFocusable;
    }
}
