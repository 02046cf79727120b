/*
 * Lets the user pick a row of pictures, one per RoundImageView slot in the inflated layout, kept
 * packed from index 0 with one placeholder slot after the last filled one. Tapping an empty slot
 * makes it the current slot and notifies the listener. addImage then writes into that slot, so the
 * tap must come first. addImage also shows the slot's delete button and reveals the next slot.
 * Deleting shifts later entries down one place and restores the placeholder at the new end. The
 * URI, path and bitmap arrays are parallel to the slot views, and mPictureCount of them are
 * filled.
 */
package com.dallevex.magics.live.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevex.live.R;
import com.dallevex.magice.util.ImageUtils;
import com.dallevex.magics.commonui.RoundImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageSelectLayout extends RelativeLayout {

    /**
     * Pixel size of the 63dp dimension, used as both target width and height when addImage loads a
     * thumbnail.
     */
    private int dimen63dp;

    public interface OnImageSelectListener {
        void onImageSelect();
    }

    private ImageView[] mPicImageViews;
    private Uri[] mPictureUris;
    private String[] mPaths;
    private Bitmap[] mBitmaps;
    private ImageView[] mDeleteViews;
    /**
     * Number of filled slots; filled entries always occupy indexes 0 to mPictureCount - 1 of the
     * parallel arrays.
     */
    private int mPictureCount;
    private Bitmap mPlaceHolderBitmap;
    /**
     * Slot chosen by the last tap on an empty picture; addImage writes to this index and to
     * mCurrentImageView.
     */
    private int mCurrentPictureIndex;
    private ImageView mCurrentImageView;
    private OnImageSelectListener onImageSelectListener;

    public ImageSelectLayout(Context context) {
        this(context, null);
    }

    public ImageSelectLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageSelectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dimen63dp = getResources().getDimensionPixelSize(R.dimen.sw_63dp);
        initView(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to the 95dp dimension in EXACTLY mode whatever the parent asks, while
        // the width keeps the parent's spec.
        int height = getResources().getDimensionPixelSize(R.dimen.sw_95dp);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    private void initView(Context context) {
        setBackgroundResource(R.color.white);
        inflate(context, R.layout.layout_image_select, this);
        ButterKnife.bind(this);
        mPlaceHolderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_add_image);
        initImageViewList();
    }

    /**
     * Sorts the grandchildren of this layout: each RoundImageView becomes a picture slot and every
     * other grandchild is cast to ImageView and taken as a delete button. The two lists pair up by
     * position. Each direct child must be a ViewGroup and each other grandchild an ImageView, or
     * the casts throw ClassCastException. The data arrays are sized to the slot count.
     */
    private void initImageViewList() {
        List<ImageView> deleteList = new ArrayList<>();
        List<ImageView> imageList = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup viewGroup = (ViewGroup) getChildAt(i);
            for (int j = 0; j < viewGroup.getChildCount(); j++) {
                View child = viewGroup.getChildAt(j);
                if (child instanceof RoundImageView) {
                    imageList.add((ImageView) child);
                } else {
                    deleteList.add((ImageView) child);
                }
            }
        }

        mPicImageViews = imageList.toArray(new ImageView[0]);
        mDeleteViews = deleteList.toArray(new ImageView[0]);

        mPictureUris = new Uri[mPicImageViews.length];
        mPaths = new String[mPicImageViews.length];
        mBitmaps = new Bitmap[mPicImageViews.length];
    }

    /**
     * Finds the tapped slot by id. A slot that already holds a picture is ignored; otherwise it
     * becomes the current slot, and the listener is asked to supply a picture.
     */
    @OnClick({R.id.iv_screenshot_1, R.id.iv_screenshot_2, R.id.iv_screenshot_3, R.id.iv_screenshot_4, R.id.iv_screenshot_5})
    public void onImageView1Clicked(View view) {
        for (int i = 0; i < mPicImageViews.length; i++) {
            if (view.getId() == mPicImageViews[i].getId()) {
                if (mPictureUris[i] != null) {
                    return;
                }

                mCurrentPictureIndex = i;
                mCurrentImageView = (ImageView) view;
                break;
            }
        }

        if (onImageSelectListener != null) {
            onImageSelectListener.onImageSelect();
        }
    }

    /**
     * Removes the picture whose delete button was tapped. For example, with 3 pictures and the
     * first button tapped (i = 0), lastIndex is 2. Entries 1 and 2 move to 0 and 1 and their
     * bitmaps are redrawn. The count drops to 2, and index 2 is cleared with its delete button
     * hidden and the placeholder shown. Slot 3, the old placeholder, is hidden.
     */
    @OnClick({R.id.iv_delete_1, R.id.iv_delete_2, R.id.iv_delete_3, R.id.iv_delete_4, R.id.iv_delete_5})
    public void onDeleteViewClicked(View view) {
        for (int i = 0; i < mDeleteViews.length; i++) {
            if (view.getId() == mDeleteViews[i].getId()) {
                int lastIndex = mPictureCount - 1;
                if (i != lastIndex) {
                    for (int j = i; j < lastIndex; j++) {
                        mPictureUris[j] = mPictureUris[j + 1];
                        mPaths[j] = mPaths[j + 1];
                        mBitmaps[j] = mBitmaps[j + 1];
                        mPicImageViews[j].setImageBitmap(mBitmaps[j]);
                    }
                }
                mPictureCount--;

                mPictureUris[lastIndex] = null;
                mPaths[lastIndex] = null;
                mBitmaps[lastIndex] = null;
                mDeleteViews[lastIndex].setVisibility(INVISIBLE);

                // The emptied last position becomes the add placeholder, and the slot after it is
                // hidden so only one empty slot shows.
                mPicImageViews[lastIndex].setImageBitmap(mPlaceHolderBitmap);
                if (lastIndex + 1 < mPicImageViews.length) {
                    mPicImageViews[lastIndex + 1].setVisibility(INVISIBLE);
                }
                break;
            }
        }
    }


    /**
     * Stores the picture in the current slot and decodes a thumbnail bounded by dimen63dp in both
     * directions. It then reveals the next slot as the new placeholder, unless this was the last
     * slot.
     */
    public void addImage(Uri uri, String filePath) {
        mPictureCount++;
        mPictureUris[mCurrentPictureIndex] = uri;
        mPaths[mCurrentPictureIndex] = filePath;
        mDeleteViews[mCurrentPictureIndex].setVisibility(VISIBLE);

        mBitmaps[mCurrentPictureIndex] = ImageUtils.getSmallBitmap(filePath, dimen63dp, dimen63dp);
        mCurrentImageView.setImageBitmap(mBitmaps[mCurrentPictureIndex]);
        if (mCurrentPictureIndex + 1 < mPicImageViews.length) {
            mPicImageViews[mCurrentPictureIndex + 1].setVisibility(VISIBLE);
        }
    }

    /**
     * Returns null rather than an empty list when nothing is selected. Otherwise it returns a
     * fixed-size view over the first mPictureCount entries, backed by the internal array, so later
     * adds or deletes show through it.
     */
    public List<Uri> getImageUriList() {
        return mPictureCount == 0 ? null : Arrays.asList(mPictureUris).subList(0, mPictureCount);
    }

    public List<String> getImagePathList() {
        return mPictureCount == 0 ? null : Arrays.asList(mPaths).subList(0, mPictureCount);
    }

    public void setOnImageSelectListener(OnImageSelectListener onImageSelectListener) {
        this.onImageSelectListener = onImageSelectListener;
    }

}
