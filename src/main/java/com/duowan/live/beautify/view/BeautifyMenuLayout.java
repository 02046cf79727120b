/*
 * Draws a panel of up to five entrance tiles over a full-size clickable backdrop, docked at the
 * bottom in portrait or at the right edge in landscape. The orientation is read once from an XML
 * attribute and selects the background, the panel size and gravity, and the grid rules. The show
 * setters toggle tile visibility, assign or clear red-dot ids, request a relayout and, in
 * portrait, resize the panel by the number of visible tiles. The content frame's onLayout
 * delegates to layoutContent, which places the visible tiles in child order. onClick routes tile
 * taps to the Listener and ignores beauty, effect and material taps while only-face mode is on.
 */
package com.duowan.live.beautify.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.duowan.live.beauty.R;
import com.duowan.live.one.util.SystemUI;

public class BeautifyMenuLayout extends FrameLayout implements View.OnClickListener {
    private static String TAG = BeautifyMenuLayout.class.getSimpleName();
    /**
     * Landscape panel width in dp; portrait panels instead use PORT_HEIGHT (135 + 38 = 173 dp) for
     * one row and PORT_TWO_HEIGHT (242 dp) when more than four tiles are visible.
     */
    private static final float LAND_WIDTH = 204.5F;

    /**
     * Red-dot ids given to each tile's RedDotView while the tile is shown; hiding a tile sets its
     * id to 0.
     */
    private static final int BEAUTY_ID = 11;
    private static final int GESTURE_ID = 12;
    private static final int EFFECT_ID = 13;
    private static final int VIRTUAL_ID = 14;
    private static final int STICKER_ID = 16;

    private FrameLayout mContentLayout;
    private EntranceView mBeautyEntrance;
    private EntranceView mEffectEntrance;
    private EntranceView mGestureMagicEntrance;
    private EntranceView mMaterialEntrance;
    private EntranceView mVirtualEntrance;
    private final Context mContext;
    /**
     * Public, but writing it directly skips the grey-out done by setOnlyFaceEnable.
     */
    public boolean isOnlyFaceEnable;
    private Listener mListener;
    private boolean isLandscape;
    private static final int LAND = 1;
    private static final float PORT_HEIGHT = 135 + 38F;
    private static final float PORT_TWO_HEIGHT = 242F;
    private static final int PORT = 0;
    public interface Listener {
        void onClickBeauty();

        void onClickEffect();

        void onClickMaterial();

        void onClickGestureMagic();

        void onClickVirtual();

        void onDismiss();
    }

    public BeautifyMenuLayout(Context context) {
        this(context, null);
    }

    public BeautifyMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.BeautifyMenuLayout);
        // The attribute defaults to PORT (0), and only the value 1 gives landscape. It is read
        // once, so orientation cannot change after construction.
        isLandscape = typedArray.getInt(R.styleable.BeautifyMenuLayout_orientation, PORT) == LAND;
        typedArray.recycle();
        initViews();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    private void initViews() {
        setOnClickListener(this);

        // The override does not call super, so layoutContent alone positions the tiles, using the
        // sizes the frame measured earlier. right - left is the frame's own width.
        mContentLayout = new FrameLayout(mContext) {
            @Override
            protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
                layoutContent(right - left);
            }
        };
        Drawable dialogWhiteBg = getResources().getDrawable(isLandscape ? R.drawable.common_land_dialog_white_bg : R.drawable.common_port_dialog_white_bg);
        mContentLayout.setBackground(dialogWhiteBg);
        // A clickable panel consumes taps in its empty areas, so they do not fall through to the
        // backdrop listener set above.
        mContentLayout.setClickable(true);
        // Clipping is turned off so children may draw outside their own bounds and the panel
        // padding.
        mContentLayout.setClipChildren(false);
        mContentLayout.setClipToPadding(false);
        FrameLayout.LayoutParams params;
        // Landscape gives a panel 204.5 dp wide and full height at the end edge. Portrait gives a
        // full-width panel 173 dp high at the bottom, which updateLayoutHeight may later enlarge.
        if (isLandscape) {
            params = new FrameLayout.LayoutParams(SystemUI.dpToPx(LAND_WIDTH), ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.END;
        } else {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SystemUI.dpToPx(PORT_HEIGHT));
            params.gravity = Gravity.BOTTOM;
        }
        addView(mContentLayout, params);

        // Build order fixes the child order, and so the grid order: beauty, effect, gesture,
        // material, virtual.
        mBeautyEntrance = buildEntranceView(R.drawable.beautify_menu_beauty, R.string.beautify_pop_menu_beauty,
                BEAUTY_ID);

        mEffectEntrance = buildEntranceView(R.drawable.beautify_menu_effect, R.string.beautify_pop_menu_effect,
                EFFECT_ID);

        mGestureMagicEntrance = buildEntranceView(R.drawable.icon_gesture_magic, R.string.beautify_pop_menu_gesture,
                GESTURE_ID);

        mMaterialEntrance = buildEntranceView(R.drawable.beautify_menu_material, R.string.beautify_pop_menu_material,
                STICKER_ID);

        mVirtualEntrance = buildEntranceView(R.drawable.beautify_menu_virtual, R.string.beautify_pop_menu_virtual,
                VIRTUAL_ID);
        // The virtual tile starts at half alpha until setVirtualEntranceDisable(false) restores
        // it.
        mVirtualEntrance.setAlpha(0.5f);
        if (isOnlyFaceEnable) {
            updateEntranceState(true);
        }
        // All five tiles start visible, so the first portrait height is 242 dp.
        if (!isLandscape){
            updateLayoutHeight();
        }


    }

    /**
     * Adds a wrap-content tile to the content frame and registers this view as its click listener;
     * its position comes later from layoutContent.
     */
    private EntranceView buildEntranceView(int imgResId, int titleResId, int redDotId) {
        EntranceView entranceView = new EntranceView(mContext);
        entranceView.setOnClickListener(this);
        entranceView.image.setImageResource(imgResId);
        entranceView.text.setText(titleResId);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContentLayout.addView(entranceView, params);

        return entranceView;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Showing makes the tile visible, asks for a relayout only if it was GONE, and reassigns the
     * red-dot id each time. Hiding acts only when the tile is not already GONE and clears the id
     * to 0. Portrait then recomputes the panel height.
     */
    public void setShowBeautyEntrance(boolean showBeautyEntrance) {
        if (showBeautyEntrance) {
            if (mBeautyEntrance.getVisibility() == GONE) {
                mBeautyEntrance.setVisibility(VISIBLE);
                mContentLayout.requestLayout();
            } else {
                mBeautyEntrance.setVisibility(VISIBLE);
            }
            mBeautyEntrance.setRedDotId(BEAUTY_ID);
        } else {
            if (mBeautyEntrance.getVisibility() != GONE) {
                mBeautyEntrance.setVisibility(GONE);
                mBeautyEntrance.setRedDotId(0);
                mContentLayout.requestLayout();
            }
        }
        if (!isLandscape){
            updateLayoutHeight();
        }
    }

    /**
     * Same rules as setShowBeautyEntrance, using EFFECT_ID.
     */
    public void setShowEffectEntrance(boolean showEffectEntrance) {
        if (showEffectEntrance) {
            if (mEffectEntrance.getVisibility() == GONE) {
                mEffectEntrance.setVisibility(VISIBLE);
                mContentLayout.requestLayout();
            } else {
                mEffectEntrance.setVisibility(VISIBLE);
            }
            mEffectEntrance.setRedDotId(EFFECT_ID);
        } else {
            if (mEffectEntrance.getVisibility() != GONE) {
                mEffectEntrance.setVisibility(GONE);
                mContentLayout.requestLayout();
                mEffectEntrance.setRedDotId(0);
            }
        }
        if (!isLandscape){
            updateLayoutHeight();
        }
    }

    /**
     * Same rules as setShowBeautyEntrance, using GESTURE_ID.
     */
    public void setShowGestureMagic(boolean showGestureMagic) {
        if (showGestureMagic) {
            if (mGestureMagicEntrance.getVisibility() == GONE) {
                mGestureMagicEntrance.setVisibility(VISIBLE);
                mContentLayout.requestLayout();
            } else {
                mGestureMagicEntrance.setVisibility(VISIBLE);
            }
            mGestureMagicEntrance.setRedDotId(GESTURE_ID);
        } else {
            if (mGestureMagicEntrance.getVisibility() != GONE) {
                mGestureMagicEntrance.setVisibility(GONE);
                mContentLayout.requestLayout();
                mGestureMagicEntrance.setRedDotId(0);
            }
        }
        if (!isLandscape){
            updateLayoutHeight();
        }
    }

    /**
     * Same rules as setShowBeautyEntrance; the material tile uses STICKER_ID as its red-dot id.
     */
    public void setShowMaterialEntrance(boolean showMaterialEntrance) {
        if (showMaterialEntrance) {
            if (mMaterialEntrance.getVisibility() == GONE) {
                mMaterialEntrance.setVisibility(VISIBLE);
                mContentLayout.requestLayout();
            } else {
                mMaterialEntrance.setVisibility(VISIBLE);
            }
            mMaterialEntrance.setRedDotId(STICKER_ID);

        } else {
            if (mMaterialEntrance.getVisibility() != GONE) {
                mMaterialEntrance.setVisibility(GONE);
                mContentLayout.requestLayout();
                mMaterialEntrance.setRedDotId(0);
            }
        }
        if (!isLandscape){
            updateLayoutHeight();
        }
    }

    /**
     * Same rules as setShowBeautyEntrance, using VIRTUAL_ID.
     */
    public void setShowVirtualEntrance(boolean showVirtualEntrance) {
        if (showVirtualEntrance) {
            if (mVirtualEntrance.getVisibility() == GONE) {
                mVirtualEntrance.setVisibility(VISIBLE);
                mContentLayout.requestLayout();
            } else {
                mVirtualEntrance.setVisibility(VISIBLE);
            }
            mVirtualEntrance.setRedDotId(VIRTUAL_ID);
        } else {
            if (mVirtualEntrance.getVisibility() != GONE) {
                mVirtualEntrance.setVisibility(GONE);
                mContentLayout.requestLayout();
                mVirtualEntrance.setRedDotId(0);
            }
        }
        if (!isLandscape){
            updateLayoutHeight();
        }
    }

    public void setOnlyFaceEnable(boolean onlyFaceEnable) {
        // Acts only on a change of value, so a first call with false does nothing because the
        // field starts false.
        if (isOnlyFaceEnable != onlyFaceEnable) {
            isOnlyFaceEnable = onlyFaceEnable;
            updateEntranceState(onlyFaceEnable);
        }
    }

    /**
     * Only the beauty, effect and material tiles are greyed; gesture and virtual keep their look.
     * The enabled text colour 0xFF666666 matches EntranceView's default.
     */
    private void updateEntranceState(boolean disable) {
        if (disable) {
            mBeautyEntrance.image.setImageResource(R.drawable.beautify_menu_beauty_gray);
            mBeautyEntrance.text.setTextColor(0xFF999999);
            mEffectEntrance.image.setImageResource(R.drawable.beautify_menu_effect_gray);
            mEffectEntrance.text.setTextColor(0xFF999999);
            mMaterialEntrance.image.setImageResource(R.drawable.beautify_menu_material_gray);
            mMaterialEntrance.text.setTextColor(0xFF999999);
        } else {
            mBeautyEntrance.image.setImageResource(R.drawable.beautify_menu_beauty);
            mBeautyEntrance.text.setTextColor(0xFF666666);
            mEffectEntrance.image.setImageResource(R.drawable.beautify_menu_effect);
            mEffectEntrance.text.setTextColor(0xFF666666);
            mMaterialEntrance.image.setImageResource(R.drawable.beautify_menu_material);
            mMaterialEntrance.text.setTextColor(0xFF666666);
        }
    }

    /**
     * Every tile takes the measured size of the last visible tile, and integer division may leave
     * a few pixels unused at the right edge.
     */
    private void layoutContent(int contentWidth) {
        int childWidth = 0;
        int childHeight = 0;
        int visibleChildCount = 0;
        for (int i = 0; i < mContentLayout.getChildCount(); i++) {
            View child = mContentLayout.getChildAt(i);
            if (child instanceof EntranceView && child.getVisibility() == VISIBLE) {
                childWidth = child.getMeasuredWidth();
                childHeight = child.getMeasuredHeight();
                visibleChildCount++;
            }
        }
        // Landscape uses two columns. itemSpace = width/4 - childWidth/2 centres each tile in half
        // the panel: for width 600 and tile 100, the lefts are 100 and 400, with centres at 150
        // and 450. Rows start 33 dp down and step by 33 dp plus the tile height.
        if (isLandscape) {
            int itemSpace = (contentWidth / 4 - childWidth / 2);
            int currentTop = SystemUI.dpToPx(33);
            int currentLeft = itemSpace;
            int itemCount = 0;
            for (int i = 0; i < mContentLayout.getChildCount(); i++) {
                View child = mContentLayout.getChildAt(i);
                if (child instanceof EntranceView && child.getVisibility() == VISIBLE) {
                    if (itemCount != 0 && itemCount % 2 == 0) {
                        currentTop += SystemUI.dpToPx(33) + childHeight;
                        currentLeft = itemSpace;
                    }
                    child.layout(currentLeft, currentTop, currentLeft + childWidth, currentTop + childHeight);
                    currentLeft += itemSpace + childWidth + itemSpace;
                    itemCount++;
                }
            }

        } else {
            // Portrait uses the visible count clamped to 3..4 columns, with half a gap on each
            // side of a tile. For width 1080, tile 150 and 5 visible: 4 columns, space = (1080 -
            // 600) / 4 / 2 = 60, lefts 60, 330, 600, 870, and the fifth tile wraps to a new row 24
            // dp plus the tile height lower. With two visible tiles, three columns are kept, so
            // they fill the left two slots.
            int numberOfColumn = Math.max(3, Math.min(visibleChildCount, 4));
            int space = (contentWidth - childWidth * numberOfColumn) / numberOfColumn / 2;
            // A second row exists only above four tiles; then the first row starts 48 dp down
            // instead of 32 dp.
            int currentTop = SystemUI.dpToPx(visibleChildCount > 4 ? 48 : 32);
            int currentLeft = space;
            int itemCount = 0;
            for (int i = 0; i < mContentLayout.getChildCount(); i++) {
                View child = mContentLayout.getChildAt(i);
                if (child instanceof EntranceView && child.getVisibility() == VISIBLE) {
                    if (itemCount != 0 && itemCount % 4 == 0) {
                        currentTop += SystemUI.dpToPx(24) + childHeight;
                        currentLeft = space;
                    }
                    child.layout(currentLeft, currentTop, currentLeft + childWidth, currentTop + childHeight);
                    currentLeft += space + childWidth + space;
                    itemCount++;
                }
            }
        }
    }

    /**
     * A backdrop tap calls this with v == this and matches no branch, so it does nothing. With no
     * listener, no red dot is consumed either.
     */
    @Override
    public void onClick(View v) {
        /**
         * 1、仅人脸可用时，美颜、特效、素材入口变灰，点击不生效
         * 2、其余情况点击进入相应面板
         */
        if (mListener == null) {
            return;
        }
        if (v == mBeautyEntrance) {
            if (!isOnlyFaceEnable) {
                mListener.onClickBeauty();
                mBeautyEntrance.consumeRedDot();
            }
        } else if (v == mEffectEntrance) {
            if (!isOnlyFaceEnable) {
                mListener.onClickEffect();
                mEffectEntrance.consumeRedDot();
            }
        } else if (v == mMaterialEntrance) {
            if (!isOnlyFaceEnable) {
                mListener.onClickMaterial();
                mMaterialEntrance.consumeRedDot();
            }
        } else if (v == mGestureMagicEntrance) {
            // Gesture and virtual taps hide the dot view directly before notifying and are not
            // blocked by only-face mode. The virtual tap is delivered even at half alpha.
            mGestureMagicEntrance.point.setVisibility(INVISIBLE);
            mListener.onClickGestureMagic();
            mGestureMagicEntrance.consumeRedDot();
        } else if (v == mVirtualEntrance) {
            mVirtualEntrance.point.setVisibility(INVISIBLE);
            mListener.onClickVirtual();
            mVirtualEntrance.consumeRedDot();
        }
    }

    /**
     * 竖屏根据入口个数动态修改面板高度
     */
    private void updateLayoutHeight() {
        // Counts only visible EntranceView children; more than four selects the two-row height
        // (242 dp), otherwise 173 dp. setLayoutParams triggers the relayout.
        int visibleChildCount = 0;
        for (int i = 0; i < mContentLayout.getChildCount(); i++) {
            View child = mContentLayout.getChildAt(i);
            if (child instanceof EntranceView && child.getVisibility() == VISIBLE) {
                visibleChildCount++;
            }
        }
        FrameLayout.LayoutParams layoutParams = (LayoutParams) mContentLayout.getLayoutParams();
        layoutParams.height = SystemUI.dpToPx(visibleChildCount > 4 ? PORT_TWO_HEIGHT : PORT_HEIGHT);
        mContentLayout.setLayoutParams(layoutParams);
    }

    /**
     * Changes appearance only; onClick still forwards virtual taps.
     */
    public void setVirtualEntranceDisable(boolean disable) {
        mVirtualEntrance.setAlpha(disable ? 0.5f : 1f);
    }
}
