/*
 * Builds a top bar that sits over a content view. The constructor inflates the bar's layout into
 * this FrameLayout and caches its child views. setup then applies a CrossPlatformToolbarStyle to
 * the button visibility, the title, the colours and the content view's top margin, and the
 * CrossPlatformToolbarHost methods let callers restyle the bar later. Button clicks go to whatever
 * ToolbarCallback is set at click time, so the callback can be set before or after setup. The
 * content view given to setup is kept so setToolbarTranslucent can later stretch it under the bar.
 */
package com.dallevex.hybrid.framework.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.hybrid.framework.ui.utils.ColorHelper;

public class CrossPlatformToolbar extends FrameLayout implements CrossPlatformToolbarHost {

    /**
     * Drawable levels that setToolbarTranslucent gives to the back, share, refresh and close
     * icons: 0 when the bar is opaque and 1 when it is translucent. How each level looks is up to
     * the icon drawables.
     */
    private static final int STATE_BLACK = 0;
    private static final int STATE_WHITE = 1;

    /**
     * Receiver for the toolbar's button clicks; each click method gets the view that was clicked.
     */
    public interface ToolbarCallback {
        /**
         * 获取ToolbarStyle
         */
        CrossPlatformToolbarStyle onGetToolbarStyle();

        /**
         * 当返回按钮点击
         */
        void onBackButtonClick(View view);

        /**
         * 当分享按钮点击
         */
        void onShareButtonClick(View view);

        /**
         * 当更多(三个小点)按钮点击
         */
        void onMoreButtonClick(View view);

        /**
         * 当关闭按钮点击
         */
        void onCloseButtonClick(View view);

        /**
         * 当刷新按钮点击
         */
        void onRefreshButtonClick(View view);
    }

    /**
     * Cached once by init from the inflated layout; the setters below use these views directly.
     */
    private View mBackground;
    private TextView mTitleView;
    private View mDivider;
    private ImageView mBtnBack;
    private ImageView mBtnShare;
    private ImageView mBtnClose;
    private ImageView mBtnRefresh;
    private ImageView mBtnMore;

    /**
     * Content view from the last setup call, which setToolbarTranslucent relayouts. It is null if
     * setup was never called or was given null.
     */
    private ViewGroup mContentView;
    /**
     * Read by the listeners from preSetup each time a button is clicked; while it is null, clicks
     * do nothing.
     */
    private ToolbarCallback mToolbarCallback;

    public CrossPlatformToolbar(Context context) {
        this(context, null);
    }

    public CrossPlatformToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain to this one, so init runs exactly once per instance
     * whichever constructor is used.
     */
    public CrossPlatformToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // returned view is the toolbar itself; that is why findViewById on it finds the children.
        View contentView = inflater.inflate(R.layout.cross_platform_toolbar, this, true);

        mBackground = contentView.findViewById(R.id.toolbar_background);
        mTitleView = contentView.findViewById(R.id.toolbar_title);
        mDivider = contentView.findViewById(R.id.toolbar_divider);
        mBtnBack = contentView.findViewById(R.id.toolbar_btn_back);
        mBtnShare = contentView.findViewById(R.id.toolbar_btn_share);
        mBtnMore = contentView.findViewById(R.id.toolbar_btn_more);
        mBtnClose = contentView.findViewById(R.id.toolbar_btn_close);
        mBtnRefresh = contentView.findViewById(R.id.toolbar_btn_refresh);
    }

    /**
     * Sets the visibility of each of the five buttons from the style flags and installs a listener
     * that forwards the click to mToolbarCallback. The listeners look the callback up when clicked
     * rather than capturing it, so a later setToolbarCallback takes effect without another setup.
     * setup may then hide some of these buttons again.
     */
    private void preSetup(CrossPlatformToolbarStyle style) {
        mBtnBack.setVisibility(style.showBackButton ? VISIBLE : GONE);
        mBtnBack.setOnClickListener(view -> {
            if (mToolbarCallback != null) {
                mToolbarCallback.onBackButtonClick(view);
            }
        });
        mBtnShare.setVisibility(style.showShareButton ? VISIBLE : GONE);
        mBtnShare.setOnClickListener(view -> {
            if (mToolbarCallback != null) {
                mToolbarCallback.onShareButtonClick(view);
            }
        });
        mBtnMore.setVisibility(style.showMoreButton ? VISIBLE : GONE);
        mBtnMore.setOnClickListener(view -> {
            if (mToolbarCallback != null) {
                mToolbarCallback.onMoreButtonClick(view);
            }
        });
        mBtnClose.setVisibility(style.showCloseButton ? VISIBLE : GONE);
        mBtnClose.setOnClickListener(view -> {
            if (mToolbarCallback != null) {
                mToolbarCallback.onCloseButtonClick(view);
            }
        });
        mBtnRefresh.setVisibility(style.showRefreshButton ? VISIBLE : GONE);
        mBtnRefresh.setOnClickListener(v -> {
            if (mToolbarCallback != null) {
                mToolbarCallback.onRefreshButtonClick(v);
            }
        });
    }

    /**
     * Applies a style and positions contentView; a null style falls back to
     * CrossPlatformToolbarStyle.DEFAULT. Button visibility and listeners are applied even when
     * contentView is null, but the title, margin and colour steps are then skipped. Each call
     * replaces the stored content view.
     */
    public void setup(ViewGroup contentView, CrossPlatformToolbarStyle style) {
        mContentView = contentView;
        style = style != null ? style : CrossPlatformToolbarStyle.DEFAULT;
        preSetup(style);

        // A null content view is still stored first, which makes a later setToolbarTranslucent
        // skip its layout change.
        if (contentView == null) return;

        setTitle(style.initTitle);

        boolean hideBar = style.hideBar;
        boolean barTranslucent = style.barTranslucent;
        boolean hideShare = style.hideShare;

        // Only an opaque, visible bar pushes the content down. The content view gets new
        // match-parent FrameLayout params with a top margin equal to the toolbar height, so it
        // starts below the bar. For example, a toolbar_height of 48dp at 3x density gives a 144px
        // margin. With hideBar or barTranslucent set, the content view's params are left as they
        // were.
        if (!hideBar && !barTranslucent) {
            int toolbarHeight = getResources().getDimensionPixelOffset(R.dimen.toolbar_height);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.topMargin = toolbarHeight;
            contentView.setLayoutParams(layoutParams);
        }

        // 0x00FFFFFF has a zero alpha byte, so the background becomes fully transparent, and the
        // title is drawn transparent. Back, share, more and the divider are removed, while close
        // and refresh keep the visibility that preSetup gave them.
        if (hideBar) {
            mBackground.setBackgroundColor(0x00FFFFFF);
            mTitleView.setTextColor(Color.TRANSPARENT);
            mBtnBack.setVisibility(View.GONE);
            mBtnShare.setVisibility(View.GONE);
            mBtnMore.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
        } else  {
            // A translucent bar keeps its back, close and refresh buttons over a transparent
            // background but drops the title colour, the divider and the more button. The
            // hideShare check below still applies in this case.
            if (barTranslucent) {
                mBackground.setBackgroundColor(0x00FFFFFF);
                mTitleView.setTextColor(Color.TRANSPARENT);
                mDivider.setVisibility(View.GONE);
                mBtnMore.setVisibility(View.GONE);
            }
            // 没有分享按钮
            if (hideShare) {
                mBtnShare.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null title leaves the current text in place; an empty string does replace it.
     */
    private void setTitle(CharSequence title) {
        if (mTitleView != null && title != null) {
            mTitleView.setText(title);
        }
    }

    /**
     * A null colour leaves the text colour unchanged; otherwise DayNightColor.parseColor resolves
     * the colour against this view's context.
     */
    @Override
    public void setTitleStyle(CharSequence title, DayNightColor titleColor) {
        setTitle(title);

        if (titleColor == null) {
            return;
        }

        mTitleView.setTextColor(DayNightColor.parseColor(getContext(), titleColor));
    }

    /**
     * Sets the background colour, and also sets the background view's alpha from ColorHelper.alpha
     * of the same parsed colour, then hides the divider. A null colour returns before any change,
     * so the divider keeps its current visibility.
     */
    @Override
    public void setActionBarStyle(DayNightColor barColor) {
        if (mBackground == null || barColor == null) {
            return;
        }

        mBackground.setBackgroundColor(DayNightColor.parseColor(getContext(), barColor));
        mBackground.setAlpha(ColorHelper.alpha(DayNightColor.parseColor(getContext(), barColor)));
        if (mDivider == null) {
            return;
        }

        mDivider.setVisibility(View.GONE);
    }

    /**
     * Visibility changes even when shareColor is null. Only a non-null colour retints the icon
     * with a colour filter and sets the button's alpha from that colour.
     */
    @Override
    public void setShareButtonStyle(boolean showShare, DayNightColor shareColor) {
        if (mBtnShare == null) {
            return;
        }

        mBtnShare.setVisibility(showShare ? View.VISIBLE : View.GONE);

        if (shareColor == null) {
            return;
        }

        mBtnShare.setColorFilter(DayNightColor.parseColor(getContext(), shareColor));
        mBtnShare.setAlpha(ColorHelper.alpha(DayNightColor.parseColor(getContext(), shareColor)));
    }

    /**
     * Same rules as the share button: visibility always changes, and the tint and alpha change
     * only for a non-null backColor.
     */
    @Override
    public void setBackButtonStyle(boolean showBack, DayNightColor backColor) {
        if (mBtnBack == null) {
            return;
        }

        mBtnBack.setVisibility(showBack ? View.VISIBLE : View.GONE);

        if (backColor == null) {
            return;
        }

        mBtnBack.setColorFilter(DayNightColor.parseColor(getContext(), backColor));
        mBtnBack.setAlpha(ColorHelper.alpha(DayNightColor.parseColor(getContext(), backColor)));
    }

    /**
     * Switches the whole bar between its translucent and opaque looks. The title and divider use
     * INVISIBLE, so they keep their layout space. When translucent, the toolbar is made
     * non-clickable, so it does not consume touches on its empty area and they can reach the views
     * beneath. Going translucent also gives the content view match-parent params with no top
     * margin, so it extends under the bar; going opaque leaves the content view's params as they
     * are.
     */
    @Override
    public void setToolbarTranslucent(boolean translucent) {
        mBackground.setBackgroundColor(
            translucent ? ColorHelper.getColor(getContext(), R.color.toolbar_background_transparent)
                : ColorHelper.getColor(getContext(), R.color.toolbar_background_color));
        setClickable(!translucent);

        mBtnBack.getDrawable().setLevel(translucent ? STATE_WHITE : STATE_BLACK);
        mDivider.setVisibility(translucent ? INVISIBLE : VISIBLE);
        mTitleView.setVisibility(translucent ? INVISIBLE : VISIBLE);
        mBtnShare.getDrawable().setLevel(translucent ? STATE_WHITE : STATE_BLACK);
        mBtnRefresh.getDrawable().setLevel(translucent ? STATE_WHITE : STATE_BLACK);
        mBtnClose.getDrawable().setLevel(translucent ? STATE_WHITE : STATE_BLACK);
        // The more icon is tinted with a colour filter, whereas the other icons switch by drawable
        // level.
        mBtnMore.setColorFilter(translucent ? ColorHelper.getColor(getContext(), R.color.toolbar_icon_more_tint_color_white)
            : ColorHelper.getColor(getContext(), R.color.toolbar_icon_more_tint_color_black));

        if (translucent && mContentView != null) {
            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mContentView.setLayoutParams(layoutParams);
        }
    }

    /**
     * This setter and the two below only toggle visibility; listeners and colours stay as setup
     * and the style setters left them.
     */
    @Override
    public void setRefreshButtonVisible(boolean visible) {
        mBtnRefresh.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setShareButtonVisible(boolean visible) {
        mBtnShare.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setCloseButtonVisible(boolean visible) {
        mBtnClose.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Can be called at any time, because the listeners read this field on each click; null turns
     * clicks into no-ops.
     */
    public void setToolbarCallback(ToolbarCallback toolbarCallback) {
        mToolbarCallback = toolbarCallback;
    }

}
