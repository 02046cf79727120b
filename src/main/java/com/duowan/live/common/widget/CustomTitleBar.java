/*
 * Inflates a title bar layout into this RelativeLayout, wires its back, right-menu, second-right
 * and second-left views to one optional click callback, and then styles the child views from the
 * HyzsCustomTitleBar XML attributes. Some children are kept in fields at init time for the
 * getters, while the update methods look them up again by id. The listeners read the callback
 * field only when clicked, so it can be set or replaced at any time after construction. The
 * title-right drawable read from the attributes is kept so that setTitleRightIcon can show or hide
 * it later.
 */
package com.duowan.live.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.component.base.ui.R;
import com.dallevex.mtp.utils.StringUtils;

/**
 * 自定义标题栏
 */
public class CustomTitleBar extends RelativeLayout {
    private TextView rightMenu;
    private TextView right2;
    private TextView left2;
    /**
     * All four click listeners read this at click time; while it is null, clicks on the bar do
     * nothing.
     */
    private CustomTitleBarClickAction mCustomTitleBarClickAction;
    /**
     * Set from bgColor, or from the default title bar color resource, every time the attributes
     * are parsed.
     */
    private int mBackgroundColor;
    /**
     * Stays null unless the titleRightIcon attribute is given; while it is null, setTitleRightIcon
     * returns without changing anything.
     */
    private Drawable mTitleRightDrawable;
    private TextView title;
    private View back;

    public CustomTitleBar(Context context) {
        super(context);
        initTitleBar(context, null);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTitleBar(context, attrs);
    }

    public CustomTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTitleBar(context, attrs);
    }

    /**
     * A null or empty string is ignored and the old text stays, so this cannot clear the title.
     */
    public void updateTitle(String title) {
        if (!StringUtils.isNullOrEmpty(title)) {
            TextView tvTitle = findViewById(R.id.tv_title);
            tvTitle.setText(title);
        }
    }

    /**
     * Also forces the right menu visible, overriding rightShow=false or an earlier
     * updateRightMenuStatus(false).
     */
    public void updateRightMenuText(String text) {
        TextView tvRightMenu = findViewById(R.id.tv_save);
        tvRightMenu.setText(text);
        tvRightMenu.setVisibility(View.VISIBLE);
    }

    /**
     * Uses GONE, so a hidden menu frees its layout space. The rightShow attribute instead uses
     * INVISIBLE, which keeps the space.
     */
    public void updateRightMenuStatus(boolean hasMenu) {
        findViewById(R.id.tv_save).setVisibility(hasMenu ? View.VISIBLE : View.GONE);
    }

    private void initTitleBar(Context context, AttributeSet attrs) {
        // attachToRoot is true, so the layout's views become children of this bar; this must run
        // before any findViewById below.
        LayoutInflater.from(context).inflate(R.layout.hyzs_custom_title_bar_layout, this, true);

        back = findViewById(R.id.tv_back);
        // Each lookup is null-checked, so a layout without one of these ids still inflates; the
        // matching getter then returns null.
        if (back != null) {
            back.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCustomTitleBarClickAction != null) {
                        mCustomTitleBarClickAction.onClickBack();
                    }
                }
            });
        }

        rightMenu = findViewById(R.id.tv_save);
        if (rightMenu != null) {
            rightMenu.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCustomTitleBarClickAction != null) {
                        mCustomTitleBarClickAction.onclickRightMenu();
                    }
                }
            });
        }

        right2 = findViewById(R.id.tv_right_2);
        if (right2 != null) {
            right2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCustomTitleBarClickAction != null) {
                        mCustomTitleBarClickAction.onclickRight2();
                    }
                }
            });
        }

        left2 = findViewById(R.id.tv_left_2);
        if (left2 != null) {
            left2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCustomTitleBarClickAction != null) {
                        mCustomTitleBarClickAction.onclickLeft2();
                    }
                }
            });
        }

        // Assigned before attribute parsing because the titleTextSize branch reads this view's
        // current size as its fallback.
        title = findViewById(R.id.tv_title);
        // Runs for every constructor; attrs is null when the one-argument constructor is used.
        obtainStyleAttributes(context, attrs);
    }

    /**
     * Each optional attribute touches its view only when present. The background color is set
     * unconditionally, so calling this again resets it.
     */
    public void obtainStyleAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HyzsCustomTitleBar);
        if (ta == null) {
            return;
        }
        if (ta.hasValue(R.styleable.HyzsCustomTitleBar_title)) {
            TextView title = findViewById(R.id.tv_title);
            title.setText(ta.getString(R.styleable.HyzsCustomTitleBar_title));
        }

        if (ta.hasValue(R.styleable.HyzsCustomTitleBar_titleTextColor)) {
            int titleTextColor = ta.getColor(R.styleable.HyzsCustomTitleBar_titleTextColor, getResources().getColor(R.color.hyzs_comn_title_text_color));
            TextView title = findViewById(R.id.tv_title);
            title.setTextColor(titleTextColor);
        }

        if (ta.hasValue(R.styleable.HyzsCustomTitleBar_titleTextSize)) {
            // getDimension already returns pixels, so the size is applied as PX; for example, 18sp
            // at density 2 and font scale 1 gives 36px, and passing it as sp would scale it a
            // second time.
            float titleTextSize = ta.getDimension(R.styleable.HyzsCustomTitleBar_titleTextSize, title.getTextSize());
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }

        if (ta.hasValue(R.styleable.HyzsCustomTitleBar_backIcon)) {
            Drawable backIconDrawable = ta.getDrawable(R.styleable.HyzsCustomTitleBar_backIcon);
            TextView left = findViewById(R.id.tv_back);
            left.setCompoundDrawablesWithIntrinsicBounds(backIconDrawable, null, null, null);
        }

        // Not guarded by hasValue, so a background color is always applied, falling back to the
        // color resource.
        mBackgroundColor = ta.getColor(R.styleable.HyzsCustomTitleBar_bgColor, getResources().getColor(R.color.hyzs_ui_title_bar_bg_color));
        setBackgroundColor(mBackgroundColor);

        if (ta.hasValue(R.styleable.HyzsCustomTitleBar_titleRightIcon)) {
            mTitleRightDrawable = ta.getDrawable(R.styleable.HyzsCustomTitleBar_titleRightIcon);
        }


        // The icon is shown only when titleRightIcon was read above and titleRightIconShow is
        // true; a false value leaves the title without a drawable.
        if (ta.hasValue(R.styleable.HyzsCustomTitleBar_titleRightIconShow)) {
            if (mTitleRightDrawable != null) {
                boolean isShow = ta.getBoolean(R.styleable.HyzsCustomTitleBar_titleRightIconShow, false);
                if (isShow) {
                    TextView title = findViewById(R.id.tv_title);
                    title.setCompoundDrawablesWithIntrinsicBounds(null, null, mTitleRightDrawable, null);
                }
            }
        }

        if (ta.hasValue(R.styleable.HyzsCustomTitleBar_exitShow)) {
            boolean isShow = ta.getBoolean(R.styleable.HyzsCustomTitleBar_exitShow, true);
            View exitShow = findViewById(R.id.tv_back);
            // INVISIBLE keeps the back view's space in the layout, unlike GONE.
            exitShow.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }


        if (ta.hasValue(R.styleable.HyzsCustomTitleBar_rightShow)) {
            boolean isShow = ta.getBoolean(R.styleable.HyzsCustomTitleBar_rightShow, true);
            View rightShow = findViewById(R.id.tv_save);
            rightShow.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }

        if (ta.hasValue(R.styleable.HyzsCustomTitleBar_rightIcon)) {
            Drawable rightIconDrawable = ta.getDrawable(R.styleable.HyzsCustomTitleBar_rightIcon);
            TextView right = findViewById(R.id.tv_save);
            right.setCompoundDrawablesWithIntrinsicBounds(null, null, rightIconDrawable, null);
        }

        if (ta.hasValue(R.styleable.HyzsCustomTitleBar_rightText)) {
            TextView right = findViewById(R.id.tv_save);
            right.setText(ta.getString(R.styleable.HyzsCustomTitleBar_rightText));
        }


        if (ta.hasValue(R.styleable.HyzsCustomTitleBar_right2Show)) {
            boolean isShow = ta.getBoolean(R.styleable.HyzsCustomTitleBar_right2Show, false);
            // Here a hidden second-right view is GONE, while left2Show below uses INVISIBLE.
            findViewById(R.id.tv_right_2).setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        if (ta.hasValue(R.styleable.HyzsCustomTitleBar_right2Icon)) {
            Drawable right2IconDrawable = ta.getDrawable(R.styleable.HyzsCustomTitleBar_right2Icon);
            TextView right2 = findViewById(R.id.tv_right_2);
            right2.setCompoundDrawablesWithIntrinsicBounds(null, null, right2IconDrawable, null);
        }
        if (ta.hasValue(R.styleable.HyzsCustomTitleBar_right2Text)) {
            TextView tv_right_2 = findViewById(R.id.tv_right_2);
            tv_right_2.setText(ta.getString(R.styleable.HyzsCustomTitleBar_right2Text));
        }


        if (ta.hasValue(R.styleable.HyzsCustomTitleBar_left2Text)) {
            TextView tv_left_2 = findViewById(R.id.tv_left_2);
            tv_left_2.setText(ta.getString(R.styleable.HyzsCustomTitleBar_left2Text));
        }

        if (ta.hasValue(R.styleable.HyzsCustomTitleBar_left2Show)) {
            boolean isShow = ta.getBoolean(R.styleable.HyzsCustomTitleBar_left2Show, false);
            findViewById(R.id.tv_left_2).setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }
        if (ta.hasValue(R.styleable.HyzsCustomTitleBar_left2Icon)) {
            Drawable left2IconDrawable = ta.getDrawable(R.styleable.HyzsCustomTitleBar_left2Icon);
            TextView left2 = findViewById(R.id.tv_left_2);
            left2.setCompoundDrawablesWithIntrinsicBounds(null, null, left2IconDrawable, null);
        }
        if (ta.hasValue(R.styleable.HyzsCustomTitleBar_left2Text)) {
            TextView tv_left_2 = findViewById(R.id.tv_left_2);
            tv_left_2.setText(ta.getString(R.styleable.HyzsCustomTitleBar_left2Text));
        }

        if (ta.hasValue(R.styleable.HyzsCustomTitleBar_separateLine)) {
            boolean isShowLine = ta.getBoolean(R.styleable.HyzsCustomTitleBar_separateLine, false);
            findViewById(R.id.separate_line).setVisibility(isShowLine ? View.VISIBLE : View.GONE);
        }

        if (ta.hasValue(R.styleable.HyzsCustomTitleBar_separateLineColor)) {
            int separateLineColor = ta.getColor(R.styleable.HyzsCustomTitleBar_separateLineColor, getResources().getColor(R.color.hyzs_comn_separate_line_color));
            findViewById(R.id.separate_line).setBackgroundColor(separateLineColor);
        }

        // Returns the TypedArray for reuse; it must not be read after this call.
        ta.recycle();
    }

    /**
     * Passing null turns all four click targets into no-ops.
     */
    public void setCustomTitleBarClickAction(CustomTitleBarClickAction customTitleBarClickAction) {
        mCustomTitleBarClickAction = customTitleBarClickAction;
    }

    public TextView getRightMenu() {
        return rightMenu;
    }

    public TextView getRight2() {
        return right2;
    }

    public TextView getLeft2() {
        return left2;
    }

    public View getBack() {
        return back;
    }

    public TextView getTitle() {
        return title;
    }

    /**
     * Empty implementations let a caller override only the callbacks it needs.
     */
    public static class CustomTitleBarClickActionImp implements CustomTitleBarClickAction {

        @Override
        public void onClickBack() {
        }

        @Override
        public void onclickRightMenu() {
        }

        @Override
        public void onclickRight2() {
        }

        @Override
        public void onclickLeft2() {
        }
    }

    public interface CustomTitleBarClickAction {
        void onClickBack();

        void onclickRightMenu();

        void onclickRight2();

        void onclickLeft2();
    }

    /**
     * true puts the stored drawable on the title's right; false clears all four of the title's
     * compound drawables.
     */
    public void setTitleRightIcon(boolean checked) {
        if (mTitleRightDrawable == null) {
            return;
        }
        if (checked) {
            TextView title = findViewById(R.id.tv_title);
            title.setCompoundDrawablesWithIntrinsicBounds(null, null, mTitleRightDrawable, null);
        } else {
            TextView title = findViewById(R.id.tv_title);
            title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }
}
