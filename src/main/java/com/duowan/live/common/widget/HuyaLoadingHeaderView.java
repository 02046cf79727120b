/*
 * A pull-to-refresh header that shows one ImageView whose drawable is cast to AnimationDrawable.
 * While the user drags, it picks a single frame from the pull distance. When refreshing begins, it
 * starts the animation. The inflated layout must give iv_progress an AnimationDrawable, or both
 * casts throw.
 */
package com.duowan.live.common.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallevex.component.base.ui.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class HuyaLoadingHeaderView extends FrameLayout implements PtrUIHandler {
    private ImageView mIvProgress;
    private static final float ANIM_OFFSET_PERCENT_WHILE_DRAGGING = 0.45f;//开始图片动画百分比进度
    private static final int ANIM_OFFSET_WHILE_DRAGGING = 7;//开始动画的图片
    private static final int ANIM_SIZE_WHILE_DRAGGING = 21;//拖动时动画图片数量

    public HuyaLoadingHeaderView(Context context) {
        super(context);
        initView();
    }

    public HuyaLoadingHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HuyaLoadingHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated into this FrameLayout, so the image view is a child of the header itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.hyzs_huya_loading_hander_view, this);
        mIvProgress = (ImageView) view.findViewById(R.id.iv_progress);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {//开始刷新动画
        ((AnimationDrawable) mIvProgress.getDrawable()).start();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {

    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {//拖动时按进度切换动画图片
        // Frames are chosen only while a finger is down and status is not 3; otherwise the
        // drawable is left as it is.
        if (ptrIndicator.isUnderTouch() && status != 3) {
            // Scales the pull progress by the header-to-refresh-height ratio, then maps [0.45, 1]
            // onto [0, 1] and clamps. For example, a scaled value of 0.725 gives (0.725 - 0.45) /
            // 0.55 = 0.5.
            float percent = ptrIndicator.getCurrentPercent() / ptrIndicator.getRatioOfHeaderToHeightRefresh();
            percent = (percent - ANIM_OFFSET_PERCENT_WHILE_DRAGGING) / (1f - ANIM_OFFSET_PERCENT_WHILE_DRAGGING);
            if (percent < 0f) {
                percent = 0f;
            } else if (percent > 1f) {
                percent = 1f;
            }

            //根据偏移量来选择图片动画
            AnimationDrawable mAnimDrawable = (AnimationDrawable) mIvProgress.getDrawable();
            // A running animation would keep advancing frames by itself and override the frame
            // chosen by hand, so it is stopped first.
            if (mAnimDrawable.isRunning()) {
                mAnimDrawable.stop();
            }
            // Frame index runs from 7 at percent 0 to 28 at percent 1; for example, percent 0.5
            // gives (int)(21 * 0.5) + 7 = 17.
            int offsetIndex = (int) (ANIM_SIZE_WHILE_DRAGGING * percent) + ANIM_OFFSET_WHILE_DRAGGING;
            mAnimDrawable.selectDrawable(offsetIndex);
        }
    }
}
