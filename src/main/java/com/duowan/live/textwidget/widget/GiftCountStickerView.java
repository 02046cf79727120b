/*
 * A draggable sticker that shows up to three gift-count progress rows on a background image,
 * placed over a video canvas whose size is WINDOW_X by WINDOW_Y. setPluginStickerInfo copies a
 * PluginStickerInfo into the rows, measures the content to size both the background and this view,
 * and picks a default position. It stores the measured size in mBgWidth and mBgHeight, which
 * setBgLayout and getPluginStickerInfo read later. Touches are sorted on ACTION_DOWN into close,
 * zoom or click, and mTouchType carries that choice through the rest of the gesture. A click that
 * moves far enough becomes a drag that moves the view and reports to the host, and on release the
 * view springs back inside the canvas unless the host reports its delete area. All host callbacks
 * go through PluginView.PluginEvent.
 */
package com.duowan.live.textwidget.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import com.duowan.auk.util.L;
import com.duowan.live.one.util.SystemUI;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.helper.ColorUtils;
import com.duowan.live.textwidget.helper.GiftCountInfoHelper;
import com.duowan.live.textwidget.helper.StickerUtils;
import com.duowan.live.textwidget.model.GiftCountInfo;
import com.duowan.live.textwidget.model.PluginStickerInfo;
import com.duowan.live.textwidget.plugin.PluginView;
import com.duowan.live.textwidget.utils.StickerSpringAnimUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class GiftCountStickerView extends RelativeLayout implements StickerView {

    private static final String TAG = GiftCountStickerView.class.getSimpleName();

    /**
     * Limits, in pixels converted from dp, that setPluginStickerInfo clamps the incoming text size
     * to.
     */
    private final float MIN_TEXT_SIZE = SystemUI.dpToPx(12);    // 字体缩放的最小尺寸
    private final float MAX_TEXT_SIZE = SystemUI.dpToPx(30);    // 字体缩放的最大尺寸
    /**
     * Used as a vertical offset both for the landscape default position and for the selection
     * frame's top margin in setBgLayout.
     */
    private final int POS = SystemUI.dpToPx(20);
    /**
     * Drag threshold: a click becomes a move only once the finger has gone at least this far on
     * either axis.
     */
    private final int MOVE_STEP = SystemUI.dpToPx(3);

    /**
     * 视频流画布的长宽
     */
    private int WINDOW_X;     // 视频流宽度
    /**
     * Only the five-argument constructor sets these two; they bound the default position and the
     * spring-back area in actionUpWhileMoving.
     */
    private int WINDOW_Y;     // 视频流高度
    /**
     * mTouchType is chosen on ACTION_DOWN and read by the later MOVE and UP events of the same
     * gesture.
     */
    private static final int TOUCH_TYPE_NONE = 0;   // 默认
    private static final int TOUCH_TYPE_CLICK = 1;  // 点击
    private static final int TOUCH_TYPE_CLOSE = 2;  // 点击关闭按钮
    private static final int TOUCH_TYPE_MOVE = 3;   // 点击拖动
    private static final int TOUCH_TYPE_ZOOM = 4;   // 点击缩放

    /**
     * Touch point at ACTION_DOWN, in this view's own coordinates; it is not updated during a drag
     * (see onActionMove).
     */
    private int lastX;
    private int lastY;
    private int mTouchType = TOUCH_TYPE_NONE;

    private WeakReference<Context> mContext = null;
    private View mView = null;

    private RelativeLayout mRlPluginBg;     // 整体的背景layout
    private LinearLayout mLlCountContainer;     // 内容的layout，用于根据内容调整其大小
    private GiftCountItemView mGiftCountItem1;
    private GiftCountItemView mGiftCountItem2;
    private GiftCountItemView mGiftCountItem3;

    private ImageView mDelete;              // 刷子状态下的删除操作图标
    private ImageView mZoom;                //刷子状态下的缩放操作图标
    /**
     * Hit areas tested against touch coordinates in onTouchEvent; mCloseRect is refreshed from the
     * delete icon's bounds in init and in setBgLayout.
     */
    private RectF mCloseRect;               // 刷子状态下的删除操作矩形
    private RectF mZoomRect;                 // 刷子状态下的缩放操作矩形
    private ImageView mPluginSelect;        // 刷子状态下获取焦点时的背景
    private int mTextColor = Color.BLACK;
    private int mStrokeColor = Color.WHITE;
    private String mText = "";
    private String mTitle;
    private float mTitleTextSize;
    private float mTextSize = MIN_TEXT_SIZE;
    /**
     * Natural content size measured in setPluginStickerInfo; it sizes this view and the selection
     * frame, and getPluginStickerInfo reports it.
     */
    private int mBgWidth;
    private int mBgHeight;

    private boolean mSelect;                // 当前是否为选中状态
    /**
     * mIsInit makes only the first focus delay setBgLayout by 50 ms; later focuses apply it at
     * once.
     */
    private boolean mIsInit;
    /**
     * True while the spring-back animation runs; onTouchEvent refuses touches meanwhile.
     */
    private boolean mIsAnimating;

    private PluginView.PluginEvent mPluginEvent;
    private SpringAnimation mSpringAnimation;

    private boolean mIsPreviewMode = false;
    /**
     * When false, no selection frame or handles are shown, background margins are zeroed and the
     * view is sized to the content exactly.
     */
    private boolean mIsFocusable = true;

    public GiftCountStickerView(Context context) {
        super(context);
        init(context);
    }

    public GiftCountStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GiftCountStickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Stores the info, host callback and canvas size but does not apply the info;
     * setPluginStickerInfo must still be called to fill the rows and size the view.
     */
    public GiftCountStickerView(Context context, PluginStickerInfo plSticker,
                                PluginView.PluginEvent pluginEvent, int windowX, int windowY) {
        super(context);
        this.plugStickerInfo = plSticker;
        mPluginEvent = pluginEvent;
        WINDOW_X = windowX;
        WINDOW_Y = windowY;
        init(context);
    }

    @Override
    public void setPreviewMode(boolean previewMode) {
        mIsPreviewMode = previewMode;
    }

    /**
     * Inflates the layout, finds its children and wraps each of the three rows in a
     * GiftCountItemView.
     */
    private void init(Context context) {
        mContext = new WeakReference<Context>(context);
        mView = LayoutInflater.from(mContext.get()).inflate(R.layout.count_sticker_view, this, false);
        mView.setDrawingCacheEnabled(true);
        addView(mView);

        mRlPluginBg = (RelativeLayout) mView.findViewById(R.id.rl_plugin_bg);
        mLlCountContainer = (LinearLayout) mView.findViewById(R.id.ll_count_container);
        mDelete = (ImageView) mView.findViewById(R.id.plugin_sticker_delete);
        mZoom = (ImageView) mView.findViewById(R.id.plugin_sticker_zoom);
        mPluginSelect = (ImageView) mView.findViewById(R.id.plugin_sticker_select);
        mGiftCountItem1 = new GiftCountItemView((RelativeLayout) mView.findViewById(R.id.rl_gift_count1));
        mGiftCountItem2 = new GiftCountItemView((RelativeLayout) mView.findViewById(R.id.rl_gift_count2));
        mGiftCountItem3 = new GiftCountItemView((RelativeLayout) mView.findViewById(R.id.rl_gift_count3));

        mPluginSelect.setVisibility(GONE);
        mCloseRect = new RectF();
        mZoomRect = new RectF();

        // The handles start INVISIBLE rather than GONE so they take part in the first layout and
        // get real bounds.
        mDelete.setVisibility(View.INVISIBLE);
        mZoom.setVisibility(View.INVISIBLE);
        // Runs after the first layout pass, when the delete icon has bounds to copy into
        // mCloseRect; only then are both handles hidden as GONE.
        post(new Runnable() {
            @Override
            public void run() {
                //获取删除图标的位置
                mCloseRect.set(mDelete.getLeft(), mDelete.getTop(), mDelete.getRight(), mDelete.getBottom());
                mDelete.setVisibility(View.GONE);
                mZoom.setVisibility(View.GONE);
            }
        });
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Any exception inside is caught and logged, so bad input can leave the view only partly
     * updated.
     */
    @Override
    public void setPluginStickerInfo(PluginStickerInfo plSticker) {
        try {
            this.plugStickerInfo = plSticker;

            // Clamps to the range: with a density of 2, MAX is 60 px, so a textSize of 80 becomes
            // 60 and one of 10 becomes 24.
            if (plSticker.textSize < MIN_TEXT_SIZE) {
                mTextSize = MIN_TEXT_SIZE;
            } else if (plSticker.textSize > MAX_TEXT_SIZE) {
                mTextSize = MAX_TEXT_SIZE;
            } else {
                mTextSize = plSticker.textSize;
            }

            id_2 = plSticker.id;
            // Drops every '#' and then trims, so "#Goal# " becomes "Goal".
            mText = plSticker.text.replace("#", "").trim();
            mTitle = plSticker.title;
            mTitleTextSize = plSticker.titleTextSize;
            mTextColor = ColorUtils.parseColor(plSticker.getTextColor());
            mStrokeColor = ColorUtils.parseColor(plSticker.getTextStrokeColor());

            // The first row always gets data, an empty GiftCountInfo when the list is empty, while
            // rows two and three get null when there is no entry for them.
            List<GiftCountInfo> giftCountInfos = GiftCountInfoHelper.getValidGiftCountInfoList(plSticker.giftCountInfos);
            int infoSize = giftCountInfos.size();
            mGiftCountItem1.setData(infoSize > 0 ? giftCountInfos.get(0) : new GiftCountInfo(), mTextColor, plSticker.finishImageFilePath, ColorUtils.parseColor(plSticker.progressBgColor));
            mGiftCountItem2.setData(infoSize > 1 ? giftCountInfos.get(1) : null, mTextColor, plSticker.finishImageFilePath, ColorUtils.parseColor(plSticker.progressBgColor));
            mGiftCountItem3.setData(infoSize > 2 ? giftCountInfos.get(2) : null, mTextColor, plSticker.finishImageFilePath, ColorUtils.parseColor(plSticker.progressBgColor));

            Drawable drawable;
            // OutOfMemoryError is an Error, not an Exception, so it needs its own catch; either
            // failure leaves the background empty.
            try {
                drawable = StickerUtils.getImageFromFile(getContext(), plSticker.imageFilePath);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                drawable = null;
            } catch (Exception e) {
                e.printStackTrace();
                drawable = null;
            }

            if (drawable != null) {
                mRlPluginBg.setBackground(drawable);
            } else {
                mRlPluginBg.setBackground(null);
            }

            // Padding comes in dp from the info; measuring with UNSPECIFIED gives the content's
            // natural size plus padding, and that size becomes the background size.
            mLlCountContainer.setPadding(SystemUI.dpToPx(plSticker.leftMargin), SystemUI.dpToPx(plSticker.topMargin), SystemUI.dpToPx(plSticker.rightMargin), SystemUI.dpToPx(plSticker.bottomMargin));
            int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            mLlCountContainer.measure(spec, spec);
            int bgWidth = mLlCountContainer.getMeasuredWidth();
            int bgHeight = mLlCountContainer.getMeasuredHeight();

            RelativeLayout.LayoutParams bgLayoutParams = (RelativeLayout.LayoutParams) mRlPluginBg.getLayoutParams();
            bgLayoutParams.width = bgWidth;
            bgLayoutParams.height = bgHeight;

            // Without focus support the background sits at the corner, with no room kept for the
            // handles.
            if (!mIsFocusable) {
                bgLayoutParams.leftMargin = 0;
                bgLayoutParams.topMargin = 0;
                bgLayoutParams.rightMargin = 0;
                bgLayoutParams.bottomMargin = 0;
            }

            mRlPluginBg.setLayoutParams(bgLayoutParams);
            mRlPluginBg.measure(spec, spec);
            mBgWidth = bgWidth;
            mBgHeight = bgHeight;

            // 更新位置和尺寸
            if (plSticker.x == 0 && plSticker.y == 0) {
                // 默认要根据是否横屏来显示位置
                if (plSticker.first == 1) {
                    if (isLandscape()) {
                        // 横屏
                        plSticker.x = SystemUI.dpToPx(80);
                        plSticker.y = (WINDOW_Y - mBgHeight) / 2 - POS;
                    } else {
                        // 竖屏
                        plSticker.x = (WINDOW_X - mBgWidth) / 2;
                        plSticker.y = SystemUI.dpToPx(210);
                    }
                }
            }
            int left = plSticker.x;
            int top = plSticker.y;

            ViewGroup.LayoutParams params = getLayoutParams();
            // Position and size are applied only under FrameLayout params, as margins; other
            // parent params are left untouched.
            if (params instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) params).leftMargin = left;
                ((FrameLayout.LayoutParams) params).topMargin = top;

                // Extra room for the handles, e.g. at density 2 with a 300x200 background: width
                // 300 + 40 + 20 = 360 and height 200 + 40 = 240.
                if (mIsFocusable) {
                    // 刷子类型需要考虑删除和缩放图标，必须要大于它们，而刷子类与非刷子类是统一的
                    int btnMarginLeft = SystemUI.dpToPx(20);
                    params.width = mBgWidth + btnMarginLeft + SystemUI.dpToPx(10);
                    params.height = mBgHeight + btnMarginLeft;
                } else {
                    params.width = mBgWidth;
                    params.height = mBgHeight;
                }
                setLayoutParams(params);
            }
            setBgLayout();
        } catch (Exception e) {
            e.printStackTrace();
            L.info(TAG, e.toString());
        }

    }

    /**
     * The last applied info, or one built lazily by getPluginStickerInfo; onMoveEnd writes the
     * dragged position into it.
     */
    private PluginStickerInfo plugStickerInfo;
    private int id_2;

    /**
     * Returns the stored info; only when none was ever set does it build one from the current
     * fields, with x and y taken from the current left and top, and keep it for later calls.
     */
    @Override
    public PluginStickerInfo getPluginStickerInfo() {
        if (plugStickerInfo == null) {
            plugStickerInfo = new PluginStickerInfo();
            plugStickerInfo.text = mText;
            plugStickerInfo.setTextColor(ColorUtils.colorToString(mTextColor));
            plugStickerInfo.textSize = mTextSize;
            plugStickerInfo.setTextStrokeColor(ColorUtils.colorToString(mStrokeColor));
            plugStickerInfo.x = getLeft();
            plugStickerInfo.y = getTop();
            plugStickerInfo.width = mBgWidth;
            plugStickerInfo.height = mBgHeight;
            plugStickerInfo.titleTextSize = mTitleTextSize;
            plugStickerInfo.title = mTitle;
            plugStickerInfo.id = id_2;
        }
        return plugStickerInfo;
    }

    /**
     * 当前view是否获得焦点
     */
    @Override
    public void setOnFocus(boolean select) {
        mSelect = select;
        if (mSelect) {
            bringToFront();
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
     * Shows the frame and delete icon only while selected and makes the frame 12 dp wider than the
     * background. It then centres the delete icon on the frame's top-right corner, e.g. frame
     * width 324, icon width 40 and 1 dp = 2 px give a leftMargin of 324 - 20 - 2 = 302.
     */
    private void setBgLayout() {
        if (!mIsFocusable) {
            return;
        }
        if (mSelect) {
            mDelete.setVisibility(VISIBLE);
            mPluginSelect.setVisibility(VISIBLE);
        }
        RelativeLayout.LayoutParams pluginSelectLP = (RelativeLayout.LayoutParams) mPluginSelect.getLayoutParams();
        RelativeLayout.LayoutParams deleteLP = (RelativeLayout.LayoutParams) mDelete.getLayoutParams();
        pluginSelectLP.topMargin = POS - 10;
        pluginSelectLP.width = mBgWidth + SystemUI.dpToPx(12);
        pluginSelectLP.height = mBgHeight;

        mPluginSelect.setLayoutParams(pluginSelectLP);

        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mDelete.measure(spec, spec);
        int deleteWidth = mDelete.getMeasuredWidth();
        int deleteHeight = mDelete.getMeasuredHeight();
        deleteLP.leftMargin = pluginSelectLP.width - deleteWidth / 2 - SystemUI.dpToPx(1);
        deleteLP.topMargin = pluginSelectLP.topMargin - deleteHeight / 2 - SystemUI.dpToPx(1);
        mDelete.setLayoutParams(deleteLP);

        mCloseRect.set(mDelete.getLeft(), mDelete.getTop(), mDelete.getRight(), mDelete.getBottom());

        requestLayout();
    }

    //移动事件处理
    private void onActionMove(int curX, int curY) {
        //算出移动了多少
        int deltaX = curX - lastX;
        int deltaY = curY - lastY;
        layout(getLeft() + deltaX, getTop() + deltaY);
    }

    /**
     * In preview mode every touch is consumed with no action; while animating, false is returned
     * so the gesture is not taken.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIsPreviewMode) {
            return true;
        }
        if (mIsAnimating) {
            return false;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (mPluginEvent != null) {
                // Every ACTION_DOWN first asks the host for focus, before the touch type is
                // chosen.
                mPluginEvent.onGetFocusable(this);
            }
            // Order gives the close icon priority over zoom, and anything else starts as a click.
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
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (mTouchType == TOUCH_TYPE_CLICK) {
                int deltaX = x - lastX;
                int deltaY = y - lastY;
                // Below the threshold on both axes the gesture stays a click, e.g. with 3 dp = 6
                // px a move of (5, 4) changes nothing.
                if (Math.abs(deltaX) < MOVE_STEP && Math.abs(deltaY) < MOVE_STEP) {
                    return true;
                }
                mTouchType = TOUCH_TYPE_MOVE;
                // Crossing the threshold only switches the mode; the view starts moving from the
                // next MOVE event.
                setBgLayout();

                // 通知外部开始拖动
                if (mPluginEvent != null) {
                    // The same constant 4 is passed to every move callback: onMoveStart, onMoving
                    // and onMoveStop.
                    mPluginEvent.onMoveStart(4, this);
                }
            } else if (mTouchType == TOUCH_TYPE_MOVE) {
                onActionMove(x, y);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Close fires only if the finger is lifted still inside the close icon; otherwise the
            // gesture falls through and no branch below matches CLOSE.
            if (mTouchType == TOUCH_TYPE_CLOSE) {
                if (mCloseRect != null && mCloseRect.contains(x, y)) {
                    //通知外部插件关闭删除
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
                if (mPluginEvent != null) {
                    mPluginEvent.onZoomPlugin(this);
                }
            }
        }

        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    /**
     * The allowed left range is 0 to WINDOW_X - width, e.g. 720 - 360 = 360, so a left of -30
     * overflows. With no overflow, or when the host reports the delete area for the current top,
     * the position is committed at once. Otherwise a spring animation runs first.
     */
    private void actionUpWhileMoving() {
        int maxRight = WINDOW_X - getWidth();
        int maxBottom = WINDOW_Y - getHeight();
        boolean overflowX = (getLeft() < 0 || getLeft() > maxRight);
        boolean overflowY = (getTop() < 0 || getTop() > maxBottom);

        boolean needDelete = mPluginEvent != null && mPluginEvent.isInDeleteArea(getTop());
        if (!needDelete && (overflowX || overflowY)) {
            // 弹簧动画
            mSpringAnimation = StickerSpringAnimUtils.animateView(this, 0, maxRight, 0, maxBottom, new DynamicAnimation.OnAnimationEndListener() {
                @Override
                public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
                    // Detaches this listener, clears the animating flag so touches work again,
                    // then commits the final position.
                    mSpringAnimation.removeEndListener(this);
                    mIsAnimating = false;
                    onMoveEnd();
                }
            }, new StickerSpringAnimUtils.AnimUpdateListener() {
                @Override
                public void updateValues(int left, int top) {
                    layout(left, top);
                }
            });
            mIsAnimating = true;
        } else {
            onMoveEnd();
        }
    }

    /**
     * Moves without resizing and notifies the host on every call, which happens for each drag
     * event and each spring frame.
     */
    private void layout(int l, int t) {
        int b = t + getHeight();
        int r = l + getWidth();
        layout(l, t, r, b);

        if(mPluginEvent!=null){
            mPluginEvent.onMoving(4,l, t, this);
        }
    }

    /**
     * 拖动动画结束
     */
    private void onMoveEnd() {
        // 记住移动结束的位置
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).leftMargin = getLeft();
            ((FrameLayout.LayoutParams) layoutParams).topMargin = getTop();
        }

        // Only an existing info is updated; none is created here.
        if (plugStickerInfo != null) {
            plugStickerInfo.x = getLeft();
            plugStickerInfo.y = getTop();
        }

        // 通知外部拖动结束
        if (mPluginEvent != null) {
            mPluginEvent.onMoveStop(4, this);
        }
    }

    @Override
    public void setViewLayoutParams(ViewGroup.LayoutParams params) {
        setLayoutParams(params);
    }

    @Override
    public void setIsFocusable(boolean isFocusable) {
        mIsFocusable = isFocusable;
    }

    /**
     * Renders the whole view, children included, onto the given canvas.
     */
    @Override
    public void drawSticker(Canvas canvas) {
        draw(canvas);
    }

    @Override
    public void clearHint() {
    }

    @Override
    public View getView() {
        return this;
    }
}
