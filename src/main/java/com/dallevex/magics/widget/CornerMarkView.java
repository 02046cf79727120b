/*
 * Shows a corner badge made of an optional icon and optional text inside an inflated horizontal
 * layout, driven by a CornerMark record. update stores the record, and refresh hides the whole
 * view when the icon, text and background URL are all empty. Otherwise refresh picks gravity and
 * padding from iPos, then hands the pieces to updateBackground, updateIcon and updateText. The
 * icon slot shows either mIv, tagged with a URL, or mUserIconIv with a local drawable:
 * displayCornerIcon hides mUserIconIv, and setDrawableLeft hides mIv. XML attributes read once in
 * init set bold text, an initial left drawable and the text alignment.
 */
package com.dallevex.magics.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.request.ImageRequest;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

/**
 * 带角标展示的view
 */
public class CornerMarkView extends LinearLayout {
    private static final int BG_LEFT_TOP = R.drawable.shape_live_tag;
    private static final int BG_RIGHT_TOP = R.drawable.shape_live_tag;

    /**
     * Converted to pixels once, at class load, from the application context's density.
     */
    private static final int MARGIN_LONG = DensityUtil.dip2px(MTPApi.CONTEXT.getApplicationContext(), 8);
    private static final int MARGIN_SHORT = DensityUtil.dip2px(MTPApi.CONTEXT.getApplicationContext(), 5);
    private static final int MARGIN_TOP = DensityUtil.dip2px(MTPApi.CONTEXT.getApplicationContext(), 4);
    private static final int MARGIN_BOTTOM = DensityUtil.dip2px(MTPApi.CONTEXT.getApplicationContext(), 5);

    private static final int TEXT_VIEW_PADDING_LEFT = DensityUtil.dip2px(MTPApi.CONTEXT.getApplicationContext(), 2);

    /**
     * One attribute only, so index 0 of the TypedArray read in init is layout_height.
     */
    private static final int[] SYS_ATTRS = {android.R.attr.layout_height};

    SimpleTextView mTv;

    ImageView mIv;

    ViewGroup mRootView;

    private CornerMark mMarkData;

    ImageView mUserIconIv;

    SimpleDraweeView mDraweeView;

    /**
     * Pixel value of layout_height from XML; stays 0 when the view is built without attributes.
     */
    int mXMLHeight;

    private static IImageLoaderStrategy.ImageDisplayConfig CORNER_ICON = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
            .setDecodeOption(new ImageDecodeOptions(new ImageDecodeOptionsBuilder().setBitmapConfig(Bitmap.Config.RGB_565)))
            .setCacheChoice(ImageRequest.CacheChoice.SMALL)
            .setPlaceHolderImgRes(R.drawable.x_corner_default)
            .setFailureImgRes(R.drawable.x_corner_default)
            .setDiscCacheEnable(true)
            .build();

    private static IImageLoaderStrategy.ImageDisplayConfig CORNER_BG = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
            .setDecodeOption(new ImageDecodeOptions(new ImageDecodeOptionsBuilder().setBitmapConfig(Bitmap.Config.RGB_565)))
            .setCacheChoice(ImageRequest.CacheChoice.SMALL)
            .setDiscCacheEnable(true)
            .build();

    private String mBackImageUrl;
    /**
     * Text colour used when a record gives no colour or one that parseColor rejects.
     */
    private final int DEFAULT_TEXT_COLOR = MTPApi.CONTEXT.getApplicationContext()
                                                                .getResources().getColor(R.color.kiwi_text_card_message_color);

    // 按位图宽高比设置最小宽度并将位图设为背景
    private UpdateBgRunnable mUpdateBgRunnable = new UpdateBgRunnable() {
        @Override
        public void run() {
            if (mBitmap != null) {
                // Scales the bitmap width to this view's current height: a 120x40 bitmap on a 30
                // px tall view gives a minimum width of 90 px.
                int width = (int) (((float) mBitmap.getWidth()) / mBitmap.getHeight() * getHeight());
                setMinimumWidth(width);
                updateBackground(new BitmapDrawable(mBitmap));
            }
        }
    };

    public CornerMarkView(Context context) {
        super(context);
        init(context, null);
    }

    public CornerMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With attachToRoot true, inflate returns this layout itself, so the children are looked
        // up through it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.corner_mark_layout, this, true);
        setGravity(Gravity.CENTER_VERTICAL);

        this.mRootView = (ViewGroup) rootView.findViewById(R.id.rl_corner);
        mTv = (SimpleTextView) rootView.findViewById(R.id.tv_corner);
        mIv = (ImageView) rootView.findViewById(R.id.iv_corner);
        mUserIconIv = (ImageView) rootView.findViewById(R.id.user_count);

        // Without XML attributes, the inflated layout keeps its own bold, drawable and alignment
        // settings, and mXMLHeight stays 0.
        if (null == attrs) {
            return;
        }

        TypedArray sysA = context.obtainStyledAttributes(attrs, SYS_ATTRS);
        mXMLHeight = sysA.getDimensionPixelOffset(0, 0);
        sysA.recycle();


        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CornerMarkView);
        // The check below treats -1 as meaning no drawableLeft attribute was given.
        int drawableLeft = a.getResourceId(R.styleable.CornerMarkView_drawableLeft, -1);

        boolean isTvTextBold = a.getBoolean(R.styleable.CornerMarkView_textBold, false);
        mTv.setTextBold(isTvTextBold);
        if (drawableLeft != -1) {
            mIv.setImageDrawable(getResources().getDrawable(drawableLeft));
            mIv.setVisibility(VISIBLE);
        } else {
            mIv.setVisibility(GONE);
        }
        TypedArray labelA = context.obtainStyledAttributes(attrs, R.styleable.LabelView);
        // A labelContent of 0, which is also the value when it is unset, selects text alignment 2;
        // any other value selects 3.
        if (labelA.getInt(R.styleable.LabelView_labelContent, 0) == 0) {
            mTv.setTextAlign(2);
        } else {
            mTv.setTextAlign(3);
        }
        labelA.recycle();
        a.recycle();
    }

    // 获取内容父View, 如果业务使用的载体子View, 可以override此函数.
    public SimpleTextView getContentView() {
        return mTv;
    }

    public SimpleTextView getCorner() {
        return mTv;
    }

    public void setText(String s) {
        // Input that FP.empty reports as empty is shown as an empty string, and the text view is
        // made visible in either case.
        mTv.setText(FP.empty(s) ? "" : s);
        mTv.setVisibility(View.VISIBLE);
    }


    /**
     * Keeps the record for refresh to read; passing null hides the badge.
     */
    public void update(CornerMark markData) {
        mMarkData = markData;
        refresh();
    }

    private void refresh() {
        // A null record, or one whose icon, text and background URL are all empty, hides the badge
        // and leaves its children and padding as they were.
        if (null == mMarkData || (TextUtils.isEmpty(mMarkData.sIcon)
                                          && TextUtils.isEmpty(mMarkData.sText)
                                          && TextUtils.isEmpty(mMarkData.iBackImage))) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // padding is MARGIN_TOP only when there is no icon, and padding2 is MARGIN_TOP only when
        // there is text; only positions 1 and 2 use them.
        int textMargin = 0;
        int padding = 0;
        int padding2 = 0;
        if (TextUtils.isEmpty(mMarkData.sIcon)) {
            padding = MARGIN_TOP;
        }

        if (!TextUtils.isEmpty(mMarkData.sText)) {
            padding2 = MARGIN_TOP;
        }

        // Positions 3 and 4 pad the outer side by MARGIN_LONG plus MARGIN_BOTTOM below; positions
        // 1 and 2 use the icon- and text-driven paddings. Any other value keeps the previous
        // gravity and padding.
        if (mMarkData.iPos == 4) {
            setGravity(Gravity.RIGHT);
            setPadding(0, 0, MARGIN_LONG, MARGIN_BOTTOM);
        } else if (mMarkData.iPos == 1) {
            setGravity(Gravity.LEFT);
            setPadding(padding, 0, padding2, 0);
            // With an icon, padding is 0, so the text gets a small left margin instead. For
            // example, iPos 1 with an icon and text gives padding (0, 0, MARGIN_TOP, 0) and a
            // leftMargin of TEXT_VIEW_PADDING_LEFT.
            textMargin = padding == 0 ? TEXT_VIEW_PADDING_LEFT : 0;
        } else if (mMarkData.iPos == 2) {
            setGravity(Gravity.RIGHT);
            setPadding(padding, 0, padding2, 0);
            textMargin = padding == 0 ? TEXT_VIEW_PADDING_LEFT : 0;
        } else if (mMarkData.iPos == 3) {
            setGravity(Gravity.LEFT);
            setPadding(MARGIN_LONG, 0, 0, MARGIN_BOTTOM);
        }
        ((LinearLayout.LayoutParams) mTv.getLayoutParams()).leftMargin = textMargin;
        // Only stores the URL in mBackImageUrl; the position argument is not used there.
        updateBackground(mMarkData.iPos, mMarkData.iBackImage);
        updateIcon(mMarkData.sIcon);
        updateText(mMarkData.sText, mMarkData.sTextColor);
    }

    private void updateText(String sText, String textColor) {
        if (TextUtils.isEmpty(sText)) {
            mTv.setVisibility(View.GONE);
        } else {
            mTv.setVisibility(View.VISIBLE);

            // An empty colour goes straight to the default, and parseColor handles the fallback
            // for invalid colours.
            mTv.setTextColorInner(TextUtils.isEmpty(textColor) ? DEFAULT_TEXT_COLOR : parseColor(textColor), false);
            mTv.setText(sText);
        }
    }

    private int parseColor(String col) {
        int res;
        try {
            // A missing '#' is prepended, so "FF0000" parses as red; a string that
            // Color.parseColor rejects yields DEFAULT_TEXT_COLOR.
            if (!FP.empty(col) && col.charAt(0) != '#') {
                col = "#" + col;
            }
            res = Color.parseColor(col);
        } catch (IllegalArgumentException e) {
            res = DEFAULT_TEXT_COLOR;
        }
        return res;
    }

    private void updateBackground(int position, String imageUrl) {
        this.mBackImageUrl = imageUrl;
    }


    private void updateIcon(String icon) {
        // With no icon, both image views end up hidden.
        if (TextUtils.isEmpty(icon)) {
            mIv.setVisibility(View.GONE);
            setDrawableLeft(-1);
        } else {
            // The string "1" selects the bundled user-count drawable rather than a URL; any other
            // value goes to displayCornerIcon.
            if ("1".equals(icon)) {
                setDrawableLeft(R.drawable.x_icon_user_count);
            } else {
                displayCornerIcon(icon);
            }
        }
    }

    /**
     * Clears any minimum width set from a bitmap background before applying the resource.
     */
    private void setDefaultBg(int drawableId) {
        setMinimumWidth(0);
        setBackgroundResource(drawableId);
    }

    private void updateBackground(BitmapDrawable drawable) {
        // setBackground exists from API 16 onward; older releases use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(drawable);
        } else {
            setBackgroundDrawable(drawable);
        }
    }

    /**
     * The URL is only stored as mIv's tag; this method itself sets no image on mIv.
     */
    public void displayCornerIcon(String url) {
        mIv.setVisibility(VISIBLE);
        mIv.setTag(url);
        mUserIconIv.setVisibility(View.GONE);
    }

    /**
     * -1 hides the user-count image, and any other value is loaded as a drawable id; mIv is hidden
     * in both cases.
     */
    public void setDrawableLeft(int drawable) {
        mIv.setVisibility(View.GONE);
        if (drawable != -1) {
            mUserIconIv.setImageDrawable(getResources().getDrawable(drawable));
            mUserIconIv.setVisibility(VISIBLE);
        } else {
            mUserIconIv.setVisibility(GONE);
        }
    }


    /**
     * Runnable that carries a bitmap, assigned by the caller before it runs.
     */
    abstract static class UpdateBgRunnable implements Runnable {

        Bitmap mBitmap;

    }

}
