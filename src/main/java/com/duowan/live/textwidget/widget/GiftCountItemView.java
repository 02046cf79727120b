/*
 * Binds one gift-count row held in a given RelativeLayout. The constructor looks up the row's
 * child views once. Each setData call stores the info and colors and then rebuilds the whole row
 * in initView. The count shown comes from GiftCountManager only for saved info and is capped at
 * the target. Reaching a nonzero target dims the text and shows the finish image and both masks. A
 * null info hides the row, and an item type of zero or below shows a placeholder.
 */
package com.duowan.live.textwidget.widget;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.giftcount.GiftCountManager;
import com.duowan.live.textwidget.helper.StickerUtils;
import com.duowan.live.textwidget.manager.StickerSdkManager;
import com.duowan.live.textwidget.model.GiftCountInfo;
import com.dallevex.mtp.utils.StringUtils;

import java.util.Locale;

public class GiftCountItemView {
    private RelativeLayout mRlGiftCount;

    private TextView mTvTitle;
    private ProgressBar mPbCount;

    private ImageView mIvGift;
    private TextView mTvCount;
    private ImageView mIvCountFinish;
    private View mVGIftMask;
    private View mVProgressMask;
    private View mVProgressBg;

    private GiftCountInfo mGiftCountInfo;

    private int mTextColor;
    private String mFinishImageFilePath;
    private int mProgressBgColor;

    public GiftCountItemView(RelativeLayout layout) {
        mRlGiftCount = layout;
        mTvTitle = mRlGiftCount.findViewById(R.id.tv_title);
        mPbCount = mRlGiftCount.findViewById(R.id.pb_count);
        mIvGift = mRlGiftCount.findViewById(R.id.iv_gift);
        mTvCount = mRlGiftCount.findViewById(R.id.tv_count);
        mIvCountFinish = mRlGiftCount.findViewById(R.id.iv_count_finish);
        mVGIftMask = mRlGiftCount.findViewById(R.id.v_gift_mask);
        mVProgressMask = mRlGiftCount.findViewById(R.id.v_progress_mask);
        mVProgressBg = mRlGiftCount.findViewById(R.id.v_progress_bg);
    }

    public void setData(GiftCountInfo giftCountInfo, int textColor, String finishImagePath, int progressBgColor) {
        mGiftCountInfo = giftCountInfo;
        mTextColor = textColor;
        mFinishImageFilePath = finishImagePath;
        mProgressBgColor = progressBgColor;
        initView();
    }

    private void initView() {
        if (mGiftCountInfo == null) {
            mRlGiftCount.setVisibility(View.GONE);
            return;
        }
        // Unsaved info always shows a count of 0, whatever the manager holds for that item type.
        int count = 0;
        if (mGiftCountInfo.isStatusSaved()){
            count = GiftCountManager.getInstance().getItemCount(mGiftCountInfo.itemType);
        }
        // Capping keeps the text and bar from passing the target. For example, a stored 12 against
        // a target of 10 becomes 10, which shows "10/10" and a progress of 100.
        if (count > mGiftCountInfo.targetCount) {
            count = mGiftCountInfo.targetCount;
        }
        // A count of 0 is never finished, so a target of 0 with nothing counted still shows as
        // unfinished.
        boolean finish = count != 0 && count >= mGiftCountInfo.targetCount;
        int textColor = mTextColor;
        if (finish) {
            // keep the RGB, dim the text to 40% alpha once the target is reached
            textColor = mTextColor & 0x00FFFFFF | 0x66000000;
        }
        mTvTitle.setTextColor(textColor);
        mTvCount.setTextColor(textColor);

        // Only a GradientDrawable background is recolored. Any other background keeps its own
        // color.
        Drawable drawable = mVProgressBg.getBackground();
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(mProgressBgColor);
            mVProgressBg.setBackground(drawable);
        }

        mRlGiftCount.setVisibility(View.VISIBLE);
        // Placeholder state: default icon, input title, empty progress, "0/0" and no finish
        // markers. The text color chosen above has still been applied.
        if (mGiftCountInfo.itemType <= 0) {
            mIvGift.setImageResource(R.drawable.default_gift_icon);
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(R.string.sticker_input_title);
            mPbCount.setProgress(0);
            mTvCount.setText("0/0");
            mIvCountFinish.setVisibility(View.GONE);
            mVProgressMask.setVisibility(View.GONE);
            mVGIftMask.setVisibility(View.GONE);
            return;
        }

        if (StringUtils.isNullOrEmpty(mGiftCountInfo.title)){
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(mGiftCountInfo.title);
        }

        // Guards the division below against a zero or negative target.
        if (mGiftCountInfo.targetCount <= 0) {
            mPbCount.setProgress(0);
        } else {
            // The percentage is truncated, not rounded. A count of 3 against a target of 8 gives
            // 37.5, which is set as 37.
            int progress = (int) (((float) count / mGiftCountInfo.targetCount) * 100);
            mPbCount.setProgress(progress);
        }

        Drawable gifIcon = null;
        if (StickerSdkManager.getInstance().getISticker() != null) {
            gifIcon = StickerSdkManager.getInstance().getIStickerGift().getLivingSmallPropDraw(mGiftCountInfo.itemType);
        }
        // Falls back to the default icon when no gift drawable is available.
        if (gifIcon == null) {
            mIvGift.setImageResource(R.drawable.default_circle_count);
        } else {
            mIvGift.setImageDrawable(gifIcon);
        }
        // A fixed locale keeps the digits formatted the same on every device.
        String countStr = String.format(Locale.CHINA, "%d/%d", count, mGiftCountInfo.targetCount);
        mTvCount.setText(countStr);


        if (finish){
            // If the file does not load, the image view keeps whatever drawable it already had.
            Drawable counDone = StickerUtils.getImageFromFile(mIvCountFinish.getContext(), mFinishImageFilePath);
            if (counDone != null) {
                mIvCountFinish.setImageDrawable(counDone);
            }
        }
        // The finish image and both masks share one visibility rule, so they appear and disappear
        // together.
        mIvCountFinish.setVisibility(finish ? View.VISIBLE : View.GONE);
        mVGIftMask.setVisibility(finish ? View.VISIBLE : View.GONE);
        mVProgressMask.setVisibility(finish ? View.VISIBLE : View.GONE);
    }

    public View getView() {
        return mRlGiftCount;
    }
}
