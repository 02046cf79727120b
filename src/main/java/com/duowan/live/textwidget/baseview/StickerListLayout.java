/*
 * Shows the first-level sticker panel, with tabs that switch between a text-sticker list and an
 * image-sticker list. The setters for game mode, gift count, start tab and layout are read only
 * during init, so they must be called before it. init binds the views, selects tab mType, loads
 * both lists from the StickerHelper singleton and wires the text and image tabs. A tab click calls
 * selectType, then tells the optional ITabListener. update can be called again later to reload
 * both lists.
 */
package com.duowan.live.textwidget.baseview;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.live.one.util.SystemUI;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.api.ITabListener;
import com.duowan.live.textwidget.container.StickerTabContainer;
import com.duowan.live.textwidget.helper.StickerHelper;

public class StickerListLayout implements View.OnClickListener {

    private static final String TAG = StickerListLayout.class.getSimpleName();

    private StickerTabContainer mStcText;
    private StickerTabContainer mStcImage;

    private View mRootView;
    /**
     * Selected tab: 1 is text, 2 is image and 3 is theme. Any other value, such as the default 0,
     * leaves every tab unselected and every list hidden.
     */
    private int mType;
    private FrameLayout mFlStickerTheme;
    private FrameLayout mFlStickerText;
    private FrameLayout mFlStickerImage;
    private FrameLayout mFlThemeContainer;
    /**
     * Game mode both changes the landscape layout in initView and is passed to each list in
     * update.
     */
    protected boolean mGame = false;

    private boolean mIsShowGiftCount;
    /**
     * Layout inflated by init when no view is passed in; setLayoutId can replace it before init.
     */
    private int mLyaoutId = R.layout.container_sticker_first_level_tab;
    private boolean mIsFirstShowTheme = true;
    private ITabListener iTabListener;

    public StickerListLayout() {
    }

    public void setIsGame(boolean isGame) {
        mGame = isGame;
    }

    public void setIsShowGiftCount(boolean isShowGiftCount) {
        mIsShowGiftCount = isShowGiftCount;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public void setLayoutId(int layoutId) {
        this.mLyaoutId = layoutId;
    }

    public View init(Context context, View view) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(mLyaoutId, null, false);
        }
        mRootView = view;
        initView(view);
        initData();
        initListener();
        return view;
    }

    public void setTabListener(ITabListener iTabListener) {
        this.iTabListener = iTabListener;
    }

    protected void initView(View rootView) {
        mStcText = (StickerTabContainer) rootView.findViewById(R.id.stc_text);
        mStcImage = (StickerTabContainer) rootView.findViewById(R.id.stc_image);
        mFlStickerTheme = rootView.findViewById(R.id.fl_sticker_theme);
        mFlStickerText = rootView.findViewById(R.id.fl_sticker_text);
        mFlStickerImage = rootView.findViewById(R.id.fl_sticker_image);
        mFlThemeContainer = rootView.findViewById(R.id.fl_theme_container);
        // The theme tab is hidden whatever the type.
        mFlStickerTheme.setVisibility(View.GONE);

        // Only in game mode and landscape: both lists get a fixed width of 200 dp, the three tab
        // labels lose their compound drawables, and the theme container becomes clickable and
        // focusable so that taps on it are taken there.
        if (mGame) {
            boolean isLandspace = rootView.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            if (isLandspace) {

                ViewGroup.LayoutParams mStcTextLayoutParams = mStcText.getLayoutParams();
                mStcTextLayoutParams.width = SystemUI.dpToPx(200);
                mStcText.invalidate();
                mStcText.setLayoutParams(mStcTextLayoutParams);

                ViewGroup.LayoutParams mStcImageLayoutParams = mStcImage.getLayoutParams();
                mStcImageLayoutParams.width = SystemUI.dpToPx(200);
                mStcImage.invalidate();
                mStcImage.setLayoutParams(mStcImageLayoutParams);

                TextView imageTv = rootView.findViewById(R.id.tv_tab_sticker_image);
                TextView textTv = rootView.findViewById(R.id.tv_tab_sticker_text);
                TextView themeTv = rootView.findViewById(R.id.tv_tab_sticker_theme);
                imageTv.setCompoundDrawables(null, null, null, null);
                textTv.setCompoundDrawables(null, null, null, null);
                themeTv.setCompoundDrawables(null, null, null, null);

                mFlThemeContainer.setClickable(true);
                mFlThemeContainer.setFocusable(true);
            }
        }
    }


    private void initData() {
        selectType(mType);
        update();
    }

    public void update() {
        // The gift-count flag only affects which text stickers StickerHelper returns; the image
        // list ignores it.
        mStcText.updateData(StickerHelper.getInstance().getTabTextStickerInfo(mIsShowGiftCount), mGame);
        mStcImage.updateData(StickerHelper.getInstance().getTabImageStickerInfo(), mGame);
    }


    private void initListener() {
        // Only the text and image tabs get this listener, so onClick reacts to those two.
        mFlStickerText.setOnClickListener(this);
        mFlStickerImage.setOnClickListener(this);
    }

    private void selectType(int type) {
        mType = type;

        // Everything is cleared first, then the branch below selects at most one tab and shows at
        // most one list.
        mFlStickerImage.setSelected(false);
        mFlStickerText.setSelected(false);
        mFlStickerTheme.setSelected(false);

        // INVISIBLE rather than GONE keeps the lists' space in the layout, so switching tabs does
        // not move other views.
        mStcText.setVisibility(View.INVISIBLE);
        mStcImage.setVisibility(View.INVISIBLE);
        mFlThemeContainer.setVisibility(View.INVISIBLE);

        if (mType == 1) {
            mFlStickerText.setSelected(true);
            mStcText.setVisibility(View.VISIBLE);
        } else if (mType == 2) {
            mFlStickerImage.setSelected(true);
            mStcImage.setVisibility(View.VISIBLE);
        } else if (mType == 3) {
            mFlStickerTheme.setSelected(true);
            mFlThemeContainer.setVisibility(View.VISIBLE);
            if (mIsFirstShowTheme) {
                mIsFirstShowTheme = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fl_sticker_text) {
            // The tab switches before the listener is told, so the listener sees the new tab
            // already on screen.
            selectType(1);
            if (iTabListener != null) {
                iTabListener.onTabTextClick();
            }
        } else if (v.getId() == R.id.fl_sticker_image) {
            selectType(2);
            if (iTabListener != null) {
                iTabListener.onTabImageClick();
            }
        } else if (v.getId() == R.id.fl_sticker_theme) {
            selectType(3);
        }
    }

    public void onDestroy() {
    }
}
