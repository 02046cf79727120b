/*
 * Gives every RecyclerView item the same fixed spacing. The dp values passed to the constructor
 * are converted to pixels once, using the app-wide context.
 */
package com.duowan.live.textwidget.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.auk.ArkValue;
import com.dallevex.mtp.utils.DensityUtil;

public class VideoItemDecoration extends RecyclerView.ItemDecoration{


    //设置Item四边的间距
    private int leftMargin;
    private int rightMargin;
    private int topMargin;
    private int bottomMargin;
    private int itemMiddleMargin;

    private static final int maxGridCount = 2;

    /**
     * 构造函数
     * @param left      item左侧间距
     * @param right     item右侧间距
     * @param top       item上方间距
     * @param bottom    item下方间距
     */
    public VideoItemDecoration(int left,int right ,int top ,int bottom){
        // Arguments are in dp; ArkValue.gContext must already be set, because the conversion runs
        // here.
        initValue(left,right,top,bottom);
    }

    /**
     * Converts each margin once, so a density change after construction is not picked up. At a
     * density of 3, a left of 10dp gives about 30px.
     */
    private void initValue(int left, int right, int top, int bottom) {
        leftMargin = DensityUtil.dip2px(ArkValue.gContext,left);
        rightMargin = DensityUtil.dip2px(ArkValue.gContext,right);
        topMargin = DensityUtil.dip2px(ArkValue.gContext,top);
        bottomMargin = DensityUtil.dip2px(ArkValue.gContext,bottom);
        itemMiddleMargin = DensityUtil.dip2px(ArkValue.gContext,5);
    }

    /**
     * 设置Item的间距
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        //设置item的四边距离
        outRect.set(leftMargin,topMargin,rightMargin,bottomMargin);
    }
}
