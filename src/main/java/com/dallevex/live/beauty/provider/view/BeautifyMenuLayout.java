/*
 * Provides a custom menu panel of up to six icon-and-text entrances, placed inside an inner
 * content FrameLayout. The orientation attribute, read once in the constructor, sets the panel's
 * background, its size and gravity, and the grid layoutContent uses: two columns in landscape, up
 * to four per row in portrait. Callers show or hide entrances one by one. In portrait, each change
 * recomputes the panel height from the number of visible entrances. Clicks reach the Listener,
 * except for the beauty, effect and material entrances while only-face mode is on.
 */
package com.dallevex.live.beauty.provider.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.duowan.live.one.util.SystemUI;
import com.dallevex.live.beauty.provider.R;

public class BeautifyMenuLayout extends FrameLayout implements View.OnClickListener {
    private static String TAG = "BeautifyMenuLayout";

    /**
     * Values of the orientation styleable attribute. Any value other than LAND is treated as
     * portrait.
     */
    private static final int PORT = 0;
    private static final int LAND = 1;

    /**
     * Sizes in dp, converted with SystemUI.dpToPx. Portrait uses the taller height once more than
     * four entrances are visible.
     */
    private static final float LAND_WIDTH = 204.5f;
    private static final float PORT_HEIGHT = 173f;
    private static final float PORT_TWO_HEIGHT = 242f;

    /**
     * Per-entrance ids passed to EntranceView.setRedDotId while an entrance is shown. Hiding an
     * entrance passes 0 instead.
     */
    private static final int BEAUTY_ID = 11;
    private static final int GESTURE_ID = 12;
    private static final int EFFECT_ID = 13;
    private static final int VIRTUAL_ID = 14;
    private static final int GAME_TMP_ID = 15;
    private static final int STICKER_ID = 16;
    private static final int SMART_ASSIST_ID = 17;

    /**
     * While true, clicks on the beauty, effect and material entrances are ignored and those three
     * are drawn in gray.
     */
    public boolean isOnlyFaceEnable;//设置仅有美颜美型可选

    private final Context mContext;
    private boolean isLandscape;

    private FrameLayout mContentLayout;
    private EntranceView mBeautyEntrance, mEffectEntrance, mMaterialEntrance, mVirtualEntrance,
                         mGestureMagicEntrance, mSmartAssistEntrance;
    private Listener mListener;

    public BeautifyMenuLayout(Context context) {
        this(context, null);
    }

    public BeautifyMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.HyzsBeautifyMenuLayout);
        isLandscape = ta.getInt(R.styleable.HyzsBeautifyMenuLayout_orientation, PORT) == LAND;
        ta.recycle();

        initViews();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    private void initViews() {
        setOnClickListener(this);

        // The inner layout replaces FrameLayout's child placement with layoutContent, using the
        // current width. Children are still measured by FrameLayout.
        mContentLayout = new FrameLayout(mContext) {
            @Override
            protected void onLayout(boolean changed, int l, int t, int r, int b) {
                layoutContent(r - l);
            }
        };
        int bgRes = isLandscape ? R.drawable.hyzs_common_land_dialog_white_bg :
                R.drawable.hyzs_common_port_dialog_white_bg;
        Drawable background = getResources().getDrawable(bgRes);
        mContentLayout.setBackground(background);
        mContentLayout.setClickable(true);
        mContentLayout.setClipChildren(false);
        mContentLayout.setClipToPadding(false);

        FrameLayout.LayoutParams contentParams;
        if (isLandscape) {
            // Landscape uses a fixed-width panel anchored to the right edge (END). Portrait uses a
            // full-width panel of fixed height anchored to the bottom.
            contentParams = new FrameLayout.LayoutParams(SystemUI.dpToPx(LAND_WIDTH), ViewGroup.LayoutParams.MATCH_PARENT);
            contentParams.gravity = Gravity.END;
        } else {
            contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SystemUI.dpToPx(PORT_HEIGHT));
            contentParams.gravity = Gravity.BOTTOM;
        }
        addView(mContentLayout, contentParams);

        mBeautyEntrance = buildEntranceView(R.drawable.hyzs_beautify_menu_beauty, R.string.hyzs_beautify_pop_menu_beauty);
        mEffectEntrance = buildEntranceView(R.drawable.hyzs_beautify_menu_effect, R.string.hyzs_beautify_pop_menu_effect);
        mGestureMagicEntrance = buildEntranceView(R.drawable.hyzs_icon_gesture_magic, R.string.hyzs_beautify_pop_menu_gesture);
        mVirtualEntrance = buildEntranceView(R.drawable.hyzs_beautify_menu_virtual,R.string.hyzs_beautify_pop_menu_virtual);
        // The virtual entrance starts half transparent; setVirtualEntranceDisable(false) restores
        // full opacity.
        mVirtualEntrance.setAlpha(0.5f);
        mMaterialEntrance = buildEntranceView(R.drawable.hyzs_beautify_menu_material, R.string.hyzs_beautify_pop_menu_material);
        mSmartAssistEntrance = buildEntranceView(R.drawable.hyzs_beautify_smart_assist, R.string.hyzs_beautify_pop_smart_assist);
        if (isOnlyFaceEnable) {
            updateEntranceState(isOnlyFaceEnable);
        }
        if (!isLandscape) {
            updateLayoutHeight();
        }
    }

    /**
     * Each entrance is added to the content layout in creation order. layoutContent places visible
     * entrances in that same child order.
     */
    private EntranceView buildEntranceView(int iconId, int textId) {
        EntranceView result = new EntranceView(mContext);
        result.setOnClickListener(this);
        result.image.setImageResource(iconId);
        result.text.setText(textId);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContentLayout.addView(result, layoutParams);
        return result;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Shared by all the public setShow* methods; in portrait it ends by resizing the panel for the
     * new visible count.
     */
    private void showEntrance(EntranceView view, int viewId, boolean visible) {
        if (visible) {
            if (view.getVisibility() == View.GONE) {
                view.setVisibility(VISIBLE);
                // Coming back from GONE needs a new layout pass so the grid gets rebuilt with this
                // entrance included.
                view.requestLayout();
            } else {
                view.setVisibility(VISIBLE);
            }
            view.setRedDotId(viewId);
        } else {
            // Hiding does nothing if the entrance is already GONE. Otherwise it clears the red-dot
            // id and relayouts the content so the other entrances close the gap.
            if (view.getVisibility() != View.GONE) {
                view.setVisibility(GONE);
                view.setRedDotId(0);
                mContentLayout.requestLayout();
            }
        }
        if (!isLandscape) {
            updateLayoutHeight();
        }
    }

    /**
     * set beauty entrance display or gone
     *
     * @param visible
     */
    public void setShowBeautyEntrance(boolean visible) {
        showEntrance(mBeautyEntrance, BEAUTY_ID, visible);
    }

    /**
     * set effect entrance display or gone
     *
     * @param visible
     */
    public void setShowEffectEntrance(boolean visible) {
        showEntrance(mEffectEntrance, EFFECT_ID, visible);
    }
    
    /**
     * set gesture entrance display or gone
     *
     * @param visible
     */
    public void setShowGestureMagic(boolean visible) {
        showEntrance(mGestureMagicEntrance, GESTURE_ID, visible);
    }

    /**
     * set material entrance display or gone
     *
     * @param visible
     */
    public void setShowMaterialEntrance(boolean visible) {
        showEntrance(mMaterialEntrance, STICKER_ID, visible);
    }

    /**
     * set virtual entrance display or gone
     *
     * @param visible
     */
    public void setShowVirtualEntrance(boolean visible) {
        showEntrance(mVirtualEntrance, VIRTUAL_ID, visible);
    }
    
    /**
     * set smart assist entrance display or gone
     *
     * @param visible
     */
    public void setShowSmartAssistEntrance(boolean visible) {
        showEntrance(mSmartAssistEntrance, SMART_ASSIST_ID, visible);
    }

    /**
     * Only a real change repaints the three face-gated entrances, so repeated calls with the same
     * value do nothing.
     */
    public void setOnlyFaceEnable(boolean onlyFaceEnable) {
        if (isOnlyFaceEnable != onlyFaceEnable) {
            isOnlyFaceEnable = onlyFaceEnable;
            updateEntranceState(isOnlyFaceEnable);
        }
    }

    /**
     * Swaps the icons and text colors of the beauty, effect and material entrances: gray assets
     * with 0xFF999999 text when restricted, normal assets with 0xFF666666 otherwise.
     */
    private void updateEntranceState(boolean isOnlyFaceEnable) {
        if (isOnlyFaceEnable) {
            mBeautyEntrance.image.setImageResource(R.drawable.hyzs_beautify_menu_beauty_gray);
            mBeautyEntrance.text.setTextColor(0xFF999999);
            mEffectEntrance.image.setImageResource(R.drawable.hyzs_beautify_menu_effect_gray);
            mEffectEntrance.text.setTextColor(0xFF999999);
            mMaterialEntrance.image.setImageResource(R.drawable.hyzs_beautify_menu_material_gray);
            mMaterialEntrance.text.setTextColor(0xFF999999);
        } else {
            mBeautyEntrance.image.setImageResource(R.drawable.hyzs_beautify_menu_beauty);
            mBeautyEntrance.text.setTextColor(0xFF666666);
            mEffectEntrance.image.setImageResource(R.drawable.hyzs_beautify_menu_effect);
            mEffectEntrance.text.setTextColor(0xFF666666);
            mMaterialEntrance.image.setImageResource(R.drawable.hyzs_beautify_menu_material);
            mMaterialEntrance.text.setTextColor(0xFF666666);
        }
    }

    /**
     * The first pass counts visible entrances and keeps the measured size of the last visible one.
     * That size is then used for every cell. The second pass places the visible entrances row by
     * row in child order.
     */
    private void layoutContent(int contentWidth) {
        int column = 0, width = 0, height = 0;
        int entrancesCount = 0;
        int chidCount = mContentLayout.getChildCount();
        for (int i = 0; i < mContentLayout.getChildCount(); i++) {
            View child = mContentLayout.getChildAt(i);
            if (child instanceof EntranceView && child.getVisibility() == View.VISIBLE) {
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
                entrancesCount++;
            }
        }

        if (isLandscape) {
            // Two columns, each entrance centered in its half. For example, width 400 with
            // entrances 120 wide gives spaceX = 40, so left edges fall at 40 and 240, with centers
            // at 100 and 300.
            int spaceX = contentWidth / 4 - width / 2;
            int spaceY = SystemUI.dpToPx(33f);
            int top = spaceY, left = spaceX;
            for (int i = 0; i < chidCount; i++) {
                View child = mContentLayout.getChildAt(i);
                if (child instanceof EntranceView && child.getVisibility() == View.VISIBLE) {
                    // A new row starts after every two entrances, 33 dp plus one entrance height
                    // further down.
                    if (column != 0 && column % 2 == 0) {
                        top += spaceY + height;
                        left = spaceX;
                    }
                    child.layout(left, top, left + width, top + height);
                    left = left + spaceX + spaceX + width;
                    column++;
                }
            }
        } else {
            // Uses four columns when more than three entrances are visible and three otherwise.
            // With two entrances, the columns stay 3 and the pair sits left-aligned.
            int columnCount = Math.min(entrancesCount, 4); //每行的个数
            columnCount = Math.max(3, columnCount); //每行最少3个
            // Each entrance is centered in a cell of contentWidth / columnCount. For example,
            // width 1080, four columns and entrances 180 wide give spaceX = 45, so left edges fall
            // at 45, 315, 585 and 855.
            int spaceX = (contentWidth - width * columnCount) / columnCount / 2;
            // The top margin is 32 dp for a single row and 48 dp when a second row is needed. Rows
            // after the first are spaced 24 dp plus one entrance height apart.
            int spaceY = entrancesCount <= 4 ? 32 : 48;
            int top = SystemUI.dpToPx(spaceY), left = spaceX;
            for (int i = 0; i < chidCount; i++) {
                View child = mContentLayout.getChildAt(i);
                if (child instanceof EntranceView && child.getVisibility() == View.VISIBLE) {
                    if (column != 0 && column % 4 == 0) {
                        top += SystemUI.dpToPx(24f) + height;
                        left = spaceX;
                    }
                    child.layout(left, top, left + width, top + height);
                    left = left + spaceX + spaceX + width;
                    column++;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener, clicks do nothing at all, including red-dot consumption.
        if (mListener == null) return;

        // The beauty, effect and material entrances forward the click and consume their red dot
        // only when only-face mode is off.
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
        } else if (v == mGestureMagicEntrance) { //手势舞入口的点逻辑
            // The gesture, virtual and smart-assist entrances always forward the click. Each first
            // hides its point view and then consumes its red dot.
            mGestureMagicEntrance.point.setVisibility(INVISIBLE);
            mListener.onClickGestureMagic();
            mGestureMagicEntrance.consumeRedDot();
        } else if (v == mVirtualEntrance) {
            mVirtualEntrance.point.setVisibility(INVISIBLE);
            mListener.onClickVirtual();
            mVirtualEntrance.consumeRedDot();
        } else if (v == mSmartAssistEntrance) {
            mSmartAssistEntrance.point.setVisibility(INVISIBLE);
            mListener.onClickSmartAssist();
            mSmartAssistEntrance.consumeRedDot();
        }
    }

    /**
     * Portrait only: five or more visible entrances give the 242 dp height, and four or fewer give
     * 173 dp.
     */
    private void updateLayoutHeight() {
        int visibleChildCount = 0;
        for (int i = 0; i < mContentLayout.getChildCount(); i++) {
            View child = mContentLayout.getChildAt(i);
            if (child instanceof EntranceView && child.getVisibility() == View.VISIBLE) {
                visibleChildCount ++;
            }
        }

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mContentLayout.getLayoutParams();
        layoutParams.height = SystemUI.dpToPx(visibleChildCount > 4 ? PORT_TWO_HEIGHT : PORT_HEIGHT);
        mContentLayout.setLayoutParams(layoutParams);
    }

    /**
     * 设置虚拟入口是否禁用
     * @param disable
     */
    public void setVirtualEntranceDisable (boolean disable) {
        mVirtualEntrance.setAlpha(disable ? 0.5f : 1f);
    }

    /**
     * Callbacks for each entrance click, plus onDismiss, which reports whether the user closed the
     * host.
     */
    public interface Listener {
        void onClickBeauty();
        void onClickEffect();
        void onClickMaterial();
        void onClickGestureMagic();
        void onClickVirtual();
        void onClickSmartAssist();
        void onDismiss(boolean byUser);
    }
}
