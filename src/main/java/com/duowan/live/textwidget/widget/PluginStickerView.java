/*
 * A movable, zoomable sticker overlay. setPluginStickerInfo sizes a background image and a list of
 * text lines from a PluginStickerInfo, then places the view inside a WINDOW_X by WINDOW_Y area
 * through FrameLayout margins. onTouchEvent sorts each gesture on ACTION_DOWN into close, zoom or
 * click, turns a click into a drag once the finger passes MOVE_STEP, and reports every stage to
 * PluginEvent. A drag dropped out of bounds springs back before the margins are committed.
 * mBgWidth/mBgheight, MAX_LEFT/MAX_TOP and the two hit rectangles are shared by sizing, layout and
 * touch code. setIsFocusable must come before setPluginStickerInfo, because POS and the extra
 * height are derived from mIsFocusable there.
 */
package com.duowan.live.textwidget.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.auk.util.L;
import com.duowan.live.one.util.SystemUI;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.adapter.PluginStickerAdapter;
import com.duowan.live.textwidget.helper.StickerUtils;
import com.duowan.live.textwidget.model.PluginStickerInfo;
import com.duowan.live.textwidget.plugin.PluginView;
import com.duowan.live.textwidget.utils.StickerSpringAnimUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements StickerView, so a host drives it through setPluginStickerInfo, setOnFocus,
 * setPreviewMode and drawSticker like any other sticker.
 */
public class PluginStickerView extends RelativeLayout implements StickerView {

    private static final String TAG = "PluginStickerView";

    /**
     * Host callback for focus, move, zoom, click and close events; each use in this class is
     * null-checked, so touch handling still runs without it.
     */
    private PluginView.PluginEvent mPluginEvent;

    /**
     * Info last applied; getPluginStickerInfo creates one if absent and overwrites its fields with
     * the live view state.
     */
    private PluginStickerInfo plugStickerInfo;

    /**
     * Largest left and top at which the background still fits in the window; recomputed in
     * setPluginStickerInfo and onActionZoom, and used by actionUpWhileMoving both to detect an
     * out-of-bounds drop and as the spring target range.
     */
    private int MAX_LEFT;
    private int MAX_TOP;
    /**
     * A press must travel at least 3 dp on one axis before it becomes a drag.
     */
    private final int MOVE_STEP = SystemUI.dpToPx(3);
    /**
     * Same 20-character cap that setPluginStickerInfo applies when widening type 1 backgrounds.
     */
    public static final int MAX_TEXT_COUNT = 20;

    public PluginStickerView(Context context) {
        super(context);
        init(context);
    }

    public PluginStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PluginStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Stores the info, callback and window size in px that bound all clamping; the info is not
     * applied here, so setPluginStickerInfo must still run to size and place the view.
     */
    public PluginStickerView(Context context, PluginStickerInfo plugStickerInfo, PluginView.PluginEvent pluginEvent, int WINDOW_X, int WINDOW_Y) {
        super(context);
        this.plugStickerInfo = plugStickerInfo;
        this.mPluginEvent = pluginEvent;
        this.WINDOW_X = WINDOW_X;
        this.WINDOW_Y = WINDOW_Y;
        init(context);
    }

    /**
     * Gesture state chosen on ACTION_DOWN; CLICK becomes MOVE once the finger passes MOVE_STEP,
     * and NONE matches the initial value of mTouchType.
     */
    private static final int TOUCH_TYPE_NONE  = 0x0;
    private static final int TOUCH_TYPE_CLICK = 0x1;
    private static final int TOUCH_TYPE_CLOSE = 0x2;
    private static final int TOUCH_TYPE_MOVE  = 0x3;
    private static final int TOUCH_TYPE_ZOOM  = 0x4;

    //view 和 bg的偏移量
    private int POS = SystemUI.dpToPx(20);
    /**
     * Text size range in px; both setPluginStickerInfo and setTextSize clamp into it, e.g. at
     * density 2 the range is 24 to 60 px and a request of 70 becomes 60.
     */
    private final float MIN_TEXT_SIZE = SystemUI.dpToPx(12);
    private final float MAX_TEXT_SIZE = SystemUI.dpToPx(30);
    /**
     * Touch point of the previous event in this view's coordinates; onActionZoom advances it each
     * step, while a drag keeps it as the grab point.
     */
    private int lastX;
    private int lastY;
    /**
     * Container size in px; only the five-argument constructor sets these, the other constructors
     * leave them 0.
     */
    private int WINDOW_X;
    private int WINDOW_Y;
    private int mTouchType = 0;

    private RelativeLayout stickerLayout;
    private ImageView mPluginBg;
    private ImageView mDelete;
    private ImageView mZoom;
    /**
     * Hit rectangles for the delete and zoom icons, copied from the icons'
     * getLeft/Top/Right/Bottom right after their params change, so they hold positions from the
     * last completed layout pass. mZoomRect starts empty and contains no point until the
     * static-sticker branch of setBgLayout fills it.
     */
    private RectF mCloseRect;
    private RectF mZoomRect;
    private ImageView mPluginSelect;
    private PluginStickerAdapter mPluginStickerAdapter;
    private PluginTextRecyclerView mPluginStickerTextLists;

    private RelativeLayout rlContent;
    private WeakReference<Context> mContext = null;
    private View mView = null;

    private int mTextColor = Color.BLACK;
    private int mStrokeColor = Color.WHITE;
    /**
     * Background size in px; it drives the select frame, icon offsets and bounds, and is reported
     * as width and height.
     */
    private int mBgWidth;
    private int mBgheight;
    private String mText = "";
    private float mTextSize = MIN_TEXT_SIZE;
    private int mIconH = SystemUI.dpToPx(23);
    private int mIconW = SystemUI.dpToPx(23);
    /**
     * Kept so the end listener can detach itself from this animation.
     */
    private SpringAnimation mSpringAnimation;


    private int MAX_RIGHT_POINT;
    private int MAX_BOTTOM_POINT;

    /**
     * In preview mode onTouchEvent consumes every event and does nothing with it.
     */
    @Override
    public void setPreviewMode(boolean previewMode) {
        this.mIsPreviewMode = previewMode;
    }

    // 预览模式时不能移动
    private boolean mIsPreviewMode = false;
    //是否有编辑模式
    private boolean mIsFocusable = true;

    /**
     * Inflates the layout and attaches it; the text list uses a vertical manager with scrolling
     * disabled, so lines are laid out at full size rather than scrolled.
     */
    private void init(Context context) {
        mContext = new WeakReference<Context>(context);
        mView = LayoutInflater.from(mContext.get()).inflate(R.layout.plugin_sticker_view, this, false);
        mView.setDrawingCacheEnabled(true);
        addView(mView);

        stickerLayout = (RelativeLayout) mView.findViewById(R.id.plugin_sticker_layout);
        mPluginBg = (ImageView) mView.findViewById(R.id.plugin_sticker_bg);
        mDelete = (ImageView) mView.findViewById(R.id.plugin_sticker_delete);
        mZoom = (ImageView) mView.findViewById(R.id.plugin_sticker_zoom);
        mPluginSelect = (ImageView) mView.findViewById(R.id.plugin_sticker_select);
        mPluginStickerAdapter = new PluginStickerAdapter(mContext.get());
        mPluginStickerTextLists = (PluginTextRecyclerView) mView.findViewById(R.id.text_lists);
        rlContent = (RelativeLayout) mView.findViewById(R.id.rl_content);
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(mContext.get(), RecyclerView.VERTICAL, false);
        linearLayoutManager.setScrollEnabled(false);
        mPluginStickerTextLists.setLayoutManager(linearLayoutManager);
        mPluginStickerTextLists.setAdapter(mPluginStickerAdapter);
        mPluginSelect.setVisibility(GONE);
        mTitleText = (TextView) mView.findViewById(R.id.tv_title);
        mTitleText.setVisibility(GONE);
        mCloseRect = new RectF();
        mZoomRect = new RectF();
        // The icons start INVISIBLE rather than GONE so they take part in the first layout pass;
        // the posted task reads the delete icon bounds after that pass and only then hides both
        // icons.
        mDelete.setVisibility(View.INVISIBLE);
        mZoom.setVisibility(View.INVISIBLE);
        this.post(new Runnable() {
            @Override
            public void run() {
                mCloseRect.set(mDelete.getLeft(), mDelete.getTop(), mDelete.getRight(), mDelete.getBottom());
                mDelete.setVisibility(View.GONE);
                mZoom.setVisibility(View.GONE);
            }
        });

    }

    private boolean isLandscape() {
        return (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * Converts px to dp rounding to nearest, e.g. 45 px at density 2 gives 22.5 + 0.5 = 23.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    @Override
    public void setPluginStickerInfo(PluginStickerInfo info) {
        // Offset between the view top and the background, leaving room for the icon strip only
        // when editing is enabled.
        POS = mIsFocusable ? SystemUI.dpToPx(20) : 0;

        // Any exception below, such as a null info or text, or a bad color string, aborts the
        // remaining steps; sizes, position and mType keep their earlier values.
        try {

            mTitleText.setVisibility(GONE);

            plugStickerInfo = info;
            if (info.textSize < MIN_TEXT_SIZE) {
                mTextSize = MIN_TEXT_SIZE;
            } else if (info.textSize > MAX_TEXT_SIZE) {
                mTextSize = MAX_TEXT_SIZE;
            } else {
                mTextSize = info.textSize;
            }

            mText = info.text;

            // Each '#'-separated segment becomes one text line, e.g. "a#b" gives two lines; an
            // empty text gives a single empty line, so list.get(0) below has an entry.
            String[] stringArr = mText.split("#");
            List<String> list = new ArrayList<String>();
            for (String str : stringArr) {
                list.add(str);
            }

            // Load failures, OutOfMemoryError included, are swallowed and leave image null, which
            // selects the fallback sizes below.
            Drawable image = null;
            try {
                image = StickerUtils.getImageFromFile(mContext.get(), info.imageFilePath);
            } catch (OutOfMemoryError err) {
                err.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            int bgWidth;
            int bgHeight;
            // Types 1 and 5 take the dp size from info, type 6 also does but falls back to 168 by
            // 80 dp, and other types use the drawable's minimum size in px; without an image types
            // 1 and 5 and the rest fall back to 50 dp square.
            if (info.type == 1 || info.type == 5) {
                bgWidth  = image == null ? SystemUI.dpToPx(50) : SystemUI.dpToPx(info.imageWidth);
                bgHeight = image == null ? SystemUI.dpToPx(50) : SystemUI.dpToPx(info.imageHeight);
            } else if (info.type == 6) {
                bgWidth = image == null ? SystemUI.dpToPx(168) : SystemUI.dpToPx(info.imageWidth);
                bgHeight = image == null ? SystemUI.dpToPx(80) : SystemUI.dpToPx(info.imageHeight);
            } else {
                bgWidth  = image == null ? SystemUI.dpToPx(50) : image.getMinimumWidth();
                bgHeight = image == null ? SystemUI.dpToPx(50) : image.getMinimumHeight();
            }

            if (image != null) {
                mPluginBg.setBackground(image);
            }else{
                L.info(TAG,"drawable is null");
            }

            int textCount = 0;
            boolean notHasInputText = false;
            // For type 1 a blank first line is replaced by the hint string and flagged; a line
            // longer than 10 chars widens the background by textPadding dp per char past 10,
            // capped at 20 chars, e.g. 15 chars with padding 10 adds 50 dp.
            if (info.type == 1) {

                String tmpStr = list.get(0).trim();
                if (TextUtils.isEmpty(tmpStr)) {
                    list.set(0, getContext().getResources().getString(R.string.land_sticker_input_hint));
                    notHasInputText = true;
                    textCount = 0;
                }else if(tmpStr.length() > 10){
                    textCount = tmpStr.length() > 20 ? 20 : tmpStr.length();

                    // A negative padding is replaced by 10 and written back into the caller's
                    // info.
                    if(info.textPadding < 0){
                        info.textPadding = 10;
                    }

                    bgWidth += SystemUI.dpToPx( (textCount - 10) * info.textPadding);
                }

                ViewGroup.LayoutParams mPluginBgParams = mPluginBg.getLayoutParams();
                mPluginBgParams.width = bgWidth;
                mPluginBg.setLayoutParams(mPluginBgParams);
            } else if(isStaticSticker()){

                bgWidth = SystemUI.dpToPx(100);
                bgHeight = SystemUI.dpToPx(100);
                if(info.height > 0 && info.width > 0){
                    bgWidth = info.width;
                    bgHeight = info.height;
                }
            } else if (info.type == 5) {

                String tmpStr = list.get(0).trim();
                if (TextUtils.isEmpty(tmpStr)) {
                    list.set(0, getContext().getResources().getString(R.string.land_sticker_input_hint));
                    notHasInputText = true;
                    textCount = 0;
                }

                ViewGroup.LayoutParams mPluginBgParams = mPluginBg.getLayoutParams();
                mPluginBgParams.width = bgWidth;
                mPluginBgParams.height = bgHeight;
                mPluginBg.setLayoutParams(mPluginBgParams);
            } else if (info.type == 6) {
                // Height changes by 15 dp per line beyond two, e.g. 4 lines adds 30 dp and a
                // single line removes 15 dp.
                int perLineHeight = 15;
                int heightForAdjust = (list.size() - 2) * perLineHeight;
                bgHeight += SystemUI.dpToPx(heightForAdjust);

                ViewGroup.LayoutParams mPluginBgParams = mPluginBg.getLayoutParams();
                mPluginBgParams.width = bgWidth;
                mPluginBgParams.height = bgHeight;
                mPluginBg.setLayoutParams(mPluginBgParams);
                // Blank lines get numbered placeholders, but these are shown only when every line
                // is blank; if any line has text, blank ones stay blank.
                List<String> hintList = new ArrayList<String>(list);
                boolean editTextNotEmpty = false;
                for (int i = 0; i < list.size(); i++) {
                    String tmpStr = list.get(i).trim();
                    if (TextUtils.isEmpty(tmpStr)) {
                        hintList.set(i, "请输入文字"+(i+1));
                    }else{
                        editTextNotEmpty = true;
                    }
                }
                if(!editTextNotEmpty){
                    notHasInputText = true;
                    list = hintList;
                }
            }

            mBgWidth  = bgWidth;
            mBgheight = bgHeight;

            // Types 5 and 6 have a fixed background width, so long lines are cut with an ellipsis
            // at the end.
            if (info.type == 5 || info.type == 6) {
                mPluginStickerAdapter.setTexttEllipsize(TextUtils.TruncateAt.END);
            }
            // Colors stay at their previous values when a string is empty; Color.parseColor throws
            // on a malformed string, which reaches the outer catch.
            if(!TextUtils.isEmpty(info.getTextStrokeColor())){
                mStrokeColor = Color.parseColor(info.getTextStrokeColor());
                mPluginStickerAdapter.setTextStrokeColor(mStrokeColor);
            }
            if(!TextUtils.isEmpty(info.getTextColor())){
                mTextColor = Color.parseColor(info.getTextColor());
                mPluginStickerAdapter.setTextColor(mTextColor);
            }
            if (!TextUtils.isEmpty(info.getTextFlashColor())) {
                mPluginStickerAdapter.setFlashColor(Color.parseColor(info.getTextFlashColor()));
            }
            mPluginStickerAdapter.setData(list);
            mPluginStickerAdapter.setHasHint(notHasInputText);
            // Default placement applies only when x and y are both 0 and first is 1: landscape
            // puts it 80 dp from the left and vertically centred less POS, portrait centres it
            // horizontally at 210 dp, e.g. WINDOW_X 1080 and width 300 give x 390. The result is
            // written back into info.
            if (info.x == 0 && info.y == 0) {
                if (info.first == 1) {
                    if (isLandscape()) {
                        info.x = SystemUI.dpToPx(80);
                        info.y = (WINDOW_Y - bgHeight) / 2 - POS;
                    } else {
                        info.x = ((WINDOW_X - bgWidth) / 2);
                        info.y = (SystemUI.dpToPx(210));
                    }
                }
            }

            int x = info.x;
            int y = info.y;

            // Extra height reserved for the icon strip above the background; static stickers
            // reserve 40 dp to fit the zoom handle below as well.
            int extra_height = mIsFocusable ? SystemUI.dpToPx(20) : 0;
            RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams) mPluginStickerTextLists.getLayoutParams();
            contentLayoutParams.width = bgWidth;
            if(isStaticSticker()){
                // Static stickers use margins of 24 and 22 dp when the info values are negative,
                // and hide the text list entirely.
                contentLayoutParams.leftMargin = info.leftMargin >= 0 ? SystemUI.dpToPx(info.leftMargin)  : SystemUI.dpToPx(24);
                contentLayoutParams.topMargin = info.topMargin >= 0 ? SystemUI.dpToPx(info.topMargin)  : SystemUI.dpToPx(22);
                extra_height = mIsFocusable ? SystemUI.dpToPx(40) : 0;
                mPluginStickerTextLists.setVisibility(GONE);
            }else if(info.type == 1){
                contentLayoutParams.rightMargin = SystemUI.dpToPx(info.rightMargin);
                contentLayoutParams.leftMargin = SystemUI.dpToPx(info.leftMargin);
                contentLayoutParams.topMargin = SystemUI.dpToPx(info.topMargin);
                // Version 2 subtracts both margins from the width; otherwise the left margin is
                // subtracted leftMarginCoefficient times.
                if(info.isVersionV2()) {
                    contentLayoutParams.width = bgWidth - contentLayoutParams.leftMargin - contentLayoutParams.rightMargin;
                } else {
                    contentLayoutParams.width = bgWidth - (info.leftMarginCoefficient * contentLayoutParams.leftMargin);
                }
            } else if (info.type == 5 || info.type == 6) {
                contentLayoutParams.topMargin = SystemUI.dpToPx(info.topMargin);
                contentLayoutParams.leftMargin = SystemUI.dpToPx(info.leftMargin);
                contentLayoutParams.rightMargin = SystemUI.dpToPx(info.rightMargin);
                contentLayoutParams.width = bgWidth - contentLayoutParams.leftMargin - contentLayoutParams.rightMargin;
            }

            // Bounds for dropping; the top bound counts extra_height so the icon area stays on
            // screen.
            MAX_LEFT = WINDOW_X - bgWidth - POS;
            MAX_TOP = WINDOW_Y - bgHeight - extra_height;

            mPluginStickerTextLists.setLayoutParams(contentLayoutParams);

            // Placement is applied only when the parent uses FrameLayout params; the right edge is
            // clamped but the top is not, e.g. WINDOW_X 1080, width 400, POS 40 and x 700 give 700
            // + 440 > 1080, so left becomes 640.
            ViewGroup.LayoutParams viewGroupLayoutParams = getLayoutParams();
            if (viewGroupLayoutParams instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) (viewGroupLayoutParams)).leftMargin = x;
                if (((FrameLayout.LayoutParams) (viewGroupLayoutParams)).leftMargin + mBgWidth + POS > WINDOW_X) {
                    ((FrameLayout.LayoutParams) (viewGroupLayoutParams)).leftMargin = WINDOW_X - mBgWidth - POS;
                }
                ((FrameLayout.LayoutParams) (viewGroupLayoutParams)).topMargin = y;
                ((FrameLayout.LayoutParams) (viewGroupLayoutParams)).height = mBgheight + extra_height;
                setLayoutParams(viewGroupLayoutParams);
            }

            setBgLayout();
            // Set last, so a failed call leaves the previous type for getPluginStickerInfo.
            mType = info.type;
        } catch (Exception e) {
            e.printStackTrace();
            L.info(TAG, e.toString());
        }
    }

    /**
     * Writes the live state back into the info; x and y come from the current layout position, and
     * text is the raw '#'-separated string, never the hint strings.
     */
    @Override
    public PluginStickerInfo getPluginStickerInfo() {
        if (plugStickerInfo == null) {
            plugStickerInfo = new PluginStickerInfo();
        }
        plugStickerInfo.type = mType;
        plugStickerInfo.text = mText;
        plugStickerInfo.color = mTextColor;
        plugStickerInfo.textSize = mTextSize;
        plugStickerInfo.strokeColor = mStrokeColor;
        plugStickerInfo.x = getLeft();
        plugStickerInfo.y = getTop();
        plugStickerInfo.width = mBgWidth;
        plugStickerInfo.height = mBgheight;
        return plugStickerInfo;
    }

    private boolean isStaticSticker() {
        return plugStickerInfo.type == 3 || plugStickerInfo.type == 7;
    }
    private boolean mIsInit = false;
    private TextView mTitleText;



    /**
     * Deferring the first setBgLayout by 50 ms lets a layout pass run first, so the icon widths it
     * reads are measured; later focus changes lay out at once. Losing focus hides both icons and
     * the frame.
     */
    @Override
    public void setOnFocus(boolean isFocus) {
        mSelect = isFocus;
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
     * Icons and frame are arranged only when editing is enabled, and shown only when selected. The
     * delete icon is centred on the background's right edge, e.g. width 300 and icon 46 give
     * leftMargin 277.
     */
    private void setBgLayout() {
        if (mIsFocusable) {
            if (mSelect) {
                mDelete.setVisibility(VISIBLE);
                mPluginSelect.setVisibility(VISIBLE);
            }

            int more_space = SystemUI.dpToPx(4);
            RelativeLayout.LayoutParams selectLayoutParams = (LayoutParams) mPluginSelect.getLayoutParams();
            RelativeLayout.LayoutParams deleteLayoutParams = (LayoutParams) mDelete.getLayoutParams();

            // Static stickers get a frame 4 dp larger than the background, matching the 2 dp inset
            // applied to their background below.
            if (plugStickerInfo != null && isStaticSticker()) {
                selectLayoutParams.width = mBgWidth + more_space;
                selectLayoutParams.height = mBgheight + more_space;
            } else {
                selectLayoutParams.width = mBgWidth;
                selectLayoutParams.height = mBgheight;
            }

            deleteLayoutParams.leftMargin = mBgWidth - mDelete.getWidth() / 2;

            selectLayoutParams.topMargin = POS;

            mPluginSelect.setLayoutParams(selectLayoutParams);

            deleteLayoutParams.topMargin = SystemUI.dpToPx(3);

            mDelete.setLayoutParams(deleteLayoutParams);

            mCloseRect.set(mDelete.getLeft(), mDelete.getTop(), mDelete.getRight(),
                    mDelete.getBottom());
        }

        RelativeLayout.LayoutParams contentLayoutParams = (LayoutParams) rlContent.getLayoutParams();
        // Pushes the content down by the same 20 dp as POS so it lines up under the icon strip.
        contentLayoutParams.topMargin = SystemUI.dpToPx(mIsFocusable ? 20 : 0);
        rlContent.setLayoutParams(contentLayoutParams);


        // Only static stickers show the zoom handle, placed 7 dp below the background and centred
        // on its right edge; all other types hide it.
        if (plugStickerInfo != null && isStaticSticker()) {
            int tmp = SystemUI.dpToPx(2);
            LayoutParams mPluginBgParams = (LayoutParams)mPluginBg.getLayoutParams();
            mPluginBgParams.topMargin = tmp;
            mPluginBgParams.leftMargin = tmp;
            mPluginBgParams.width = mBgWidth;
            mPluginBgParams.height = mBgheight;
            mPluginBg.setLayoutParams(mPluginBgParams);

            if (mIsFocusable) {
                mZoom.setVisibility(VISIBLE);
                LayoutParams zoomLayoutParams = (LayoutParams) mZoom.getLayoutParams();
                zoomLayoutParams.topMargin = mBgheight + SystemUI.dpToPx(7);
                zoomLayoutParams.leftMargin = mBgWidth - mZoom.getWidth() / 2;

                mZoom.setLayoutParams(zoomLayoutParams);

                mZoomRect.set(mZoom.getLeft(), mZoom.getTop(), mZoom.getRight(),
                        mZoom.getBottom());
            }

        } else {
            mZoom.setVisibility(GONE);
        }

        requestLayout();

    }

    /**
     * Only changes the text reported by getPluginStickerInfo; the displayed lines are not touched.
     */
    public void setText(String text) {
        this.mText = text;
    }

    public void setTextSize(float textSize) {

        mTextSize = textSize < MIN_TEXT_SIZE ? MIN_TEXT_SIZE : (textSize > MAX_TEXT_SIZE ? MAX_TEXT_SIZE : textSize);
    }

    public void setTextColor(int textColor) {
        this.mTextColor = textColor;
    }

    private boolean mSelect;
    private int mType;
    private boolean mIsAnimating;

    /**
     * Resizes by the dominant finger delta: both positive takes the larger, both negative the more
     * negative, mixed signs take x, e.g. (5, 8) gives 8, (-3, -6) gives -6 and (4, -9) gives 4.
     * Width and height change by the same amount, then each is clamped to 100 to 130 dp on its
     * own.
     */
    private void onActionZoom(int eventX, int eventY) {
        int offsetX = eventX - lastX;
        int offsetY = eventY - lastY;
        lastX = eventX;
        lastY = eventY;

        int real_off = 0;
        if (offsetX >= 0) {
            if (offsetY > 0 && offsetY > offsetX) {
                real_off = offsetY;
            } else {
                real_off = offsetX;
            }
        } else {
            if (offsetY < 0 && offsetY < offsetX) {
                real_off = offsetY;
            } else {
                real_off = offsetX;
            }
        }

        mBgWidth += real_off;
        mBgheight += real_off;

        int max = SystemUI.dpToPx(130);
        int min = SystemUI.dpToPx(100);
        if (mBgWidth > max) {
            mBgWidth = max;
        }
        if (mBgWidth < min) {
            mBgWidth = min;
        }
        if (mBgheight > max) {
            mBgheight = max;
        }

        if (mBgheight < min) {
            mBgheight = min;
        }

        // After zooming the top bound uses two POS instead of extra_height.
        MAX_LEFT = WINDOW_X - mBgWidth - POS;
        MAX_TOP = WINDOW_Y - mBgheight - POS * 2;

        int more_space = SystemUI.dpToPx(4);
        int tmp = SystemUI.dpToPx(2);
        LayoutParams mPluginBgParams = (LayoutParams)mPluginBg.getLayoutParams();
        mPluginBgParams.topMargin = tmp;
        mPluginBgParams.leftMargin = tmp;
        mPluginBgParams.width = mBgWidth;
        mPluginBgParams.height = mBgheight;

        mPluginBg.setLayoutParams(mPluginBgParams);

        RelativeLayout.LayoutParams selectLayoutParams = (LayoutParams) mPluginSelect.getLayoutParams();
        selectLayoutParams.width = mBgWidth + more_space;
        selectLayoutParams.height = mBgheight + more_space;
        selectLayoutParams.topMargin = POS;


        mPluginSelect.setLayoutParams(selectLayoutParams);

        RelativeLayout.LayoutParams deleteLayoutParams = (LayoutParams) mDelete.getLayoutParams();

        deleteLayoutParams.topMargin = SystemUI.dpToPx(5);
        // Here the delete icon sits 3 dp further right and 5 dp down than in setBgLayout.
        deleteLayoutParams.leftMargin = mBgWidth - mDelete.getWidth() / 2 + SystemUI.dpToPx(3);

        mDelete.setLayoutParams(deleteLayoutParams);

        mCloseRect.set(mDelete.getLeft(), mDelete.getTop(), mDelete.getRight(),
                mDelete.getBottom());

        RelativeLayout.LayoutParams zoomLayoutParams = (LayoutParams) mZoom.getLayoutParams();

        zoomLayoutParams.topMargin = mBgheight + SystemUI.dpToPx(7);
        zoomLayoutParams.leftMargin = mBgWidth - mZoom.getWidth() / 2 + tmp;

        mZoom.setLayoutParams(zoomLayoutParams);

        mZoomRect.set(mZoom.getLeft(), mZoom.getTop(), mZoom.getRight(),
                mZoom.getBottom());

        // Clamps the right and bottom edges into the window, then sets the height to background
        // plus 40 dp for the icons above and below.
        ViewGroup.LayoutParams viewGroupLayoutParams = getLayoutParams();
        if (viewGroupLayoutParams instanceof FrameLayout.LayoutParams) {
            if (((FrameLayout.LayoutParams) (viewGroupLayoutParams)).leftMargin + mBgWidth + POS > WINDOW_X) {
                ((FrameLayout.LayoutParams) (viewGroupLayoutParams)).leftMargin = WINDOW_X - mBgWidth - POS;
            }
            if (((FrameLayout.LayoutParams) (viewGroupLayoutParams)).topMargin + mBgheight + POS > WINDOW_Y) {
                ((FrameLayout.LayoutParams) (viewGroupLayoutParams)).topMargin = WINDOW_Y - mBgheight - POS * 2;
            }
            ((FrameLayout.LayoutParams) (viewGroupLayoutParams)).height = mBgheight + SystemUI.dpToPx(40);
            setLayoutParams(viewGroupLayoutParams);
        }


        requestLayout();

    }

    /**
     * 处理移动事件
     */
    private void onActionMove(int eventX, int eventY) {
        // lastX is left as is because the view moves with the finger, so the touch point in view
        // coordinates returns to the grab point after each step.
        int offsetX = eventX - lastX;
        int offsetY = eventY - lastY;
        layout(getLeft() + offsetX, getTop() + offsetY);
    }

    /**
     * Returns true for every handled event so the whole gesture stays with this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIsPreviewMode) {
            return true;
        }
        // While the spring-back runs, touches are refused so they don't fight the animation.
        if (mIsAnimating) {
            return false;
        }
        int eventX = (int) event.getX();
        int eventY = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            // Every press asks the host for focus before the gesture type is chosen.
            if (mPluginEvent != null) {
                mPluginEvent.onGetFocusable(this);
            }

            // The close icon is tested before the zoom handle, so it wins where they overlap.
            if (mCloseRect != null && mCloseRect.contains(eventX, eventY)) {
                mTouchType = TOUCH_TYPE_CLOSE;
            } else if (mZoomRect != null && mZoomRect.contains(eventX, eventY)) {
                mTouchType = TOUCH_TYPE_ZOOM;
                lastX = eventX;
                lastY = eventY;
            } else {
                mTouchType = TOUCH_TYPE_CLICK;
                lastX = eventX;
                lastY = eventY;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (mTouchType == TOUCH_TYPE_CLICK) {
                int offsetX = eventX - lastX;
                int offsetY = eventY - lastY;
                //降低MOVE触发的频率
                if (Math.abs(offsetX) < MOVE_STEP && Math.abs(offsetY) < MOVE_STEP) {
                    return true;
                }
                mTouchType = TOUCH_TYPE_MOVE;
                setBgLayout();
                if (mPluginEvent != null) {
                    mPluginEvent.onMoveStart(plugStickerInfo.type, this);
                }
            } else if (mTouchType == TOUCH_TYPE_MOVE) {
                onActionMove(eventX, eventY);
            } else if (mTouchType == TOUCH_TYPE_ZOOM) {
                onActionZoom(eventX, eventY);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            //判断手指离开的时候，是如何
            if (mTouchType == TOUCH_TYPE_CLOSE && mCloseRect != null && mCloseRect.contains(eventX, eventY)) {
                if (mPluginEvent != null) {
                    mPluginEvent.onClose(this);
                }
            } else if (mTouchType == TOUCH_TYPE_CLICK) {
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
        return true;
    }

    /**
     * A drop with left outside 0 to MAX_LEFT or top outside 0 to MAX_TOP springs back, unless the
     * host reports the top inside its delete area, e.g. MAX_LEFT 640 and left -30 is out of range.
     */
    private void actionUpWhileMoving() {
        boolean outOfLeftAndRight = false;
        boolean outOfTopAndBottom = false;
        if (!(getLeft() >= 0 && getLeft() <= MAX_LEFT)) {
            outOfLeftAndRight = true;
        }

        if (!(getTop() >= 0 && getTop() <= MAX_TOP)) {
            outOfTopAndBottom = true;
        }

        boolean inDeleteArea = mPluginEvent != null && mPluginEvent.isInDeleteArea(getTop());

        boolean needMoveBack = ((outOfLeftAndRight || outOfTopAndBottom) && !inDeleteArea);

        if (needMoveBack) {//背景控件移出屏幕四个方向，弹簧效应，弹回屏幕范围内
            // Animates into 0..MAX_LEFT and 0..MAX_TOP; mIsAnimating blocks touches until the end
            // listener detaches itself and commits the position.
            mSpringAnimation = StickerSpringAnimUtils.animateView(this, 0, MAX_LEFT, 0, MAX_TOP, new DynamicAnimation.OnAnimationEndListener() {
                @Override
                public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
                    mSpringAnimation.removeEndListener(this);
                    mIsAnimating = false;
                    onMoveEnd();
                }
            }, new StickerSpringAnimUtils.AnimUpdateListener() {
                @Override
                public void updateValues(int mStartX, int mStartY) {
                    layout(mStartX, mStartY);
                }
            });
            mIsAnimating = true;
        } else {
            onMoveEnd();
        }
    }

    /**
     * Moves the view while keeping its size and reports every step to the host, spring frames
     * included.
     */
    private void layout(int l, int t) {
        int b = t + this.getHeight();
        this.layout(l, t, l + this.getWidth(), b);
        if (mPluginEvent != null) {
            mPluginEvent.onMoving(plugStickerInfo.type, l, t, this);
        }
    }

    /**
     * Copies the final position into the margins, since a later layout pass would otherwise put
     * the view back where its params say.
     */
    private void onMoveEnd() {
        ViewGroup.LayoutParams viewGroupLayoutParams = getLayoutParams();
        if (viewGroupLayoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) (viewGroupLayoutParams)).leftMargin = getLeft();
            ((FrameLayout.LayoutParams) (viewGroupLayoutParams)).topMargin = getTop();
        }
        if (mPluginEvent != null) {
            mPluginEvent.onMoveStop(plugStickerInfo.type, this);
        }
    }

    @Override
    public void setViewLayoutParams(ViewGroup.LayoutParams layoutParams) {
        setLayoutParams(layoutParams);
    }

    @Override
    public void setIsFocusable(boolean isFocusable) {
        this.mIsFocusable = isFocusable;
    }

    /**
     * Removes the placeholder lines only when the adapter is showing hints.
     */
    @Override
    public void clearHint() {
        if(mPluginStickerAdapter.isHasHint()){
            mPluginStickerAdapter.clearHint();
        }
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Renders this view, icons included if visible, into the given canvas.
     */
    @Override
    public void drawSticker(Canvas canvas) {
        draw(canvas);
    }
}
