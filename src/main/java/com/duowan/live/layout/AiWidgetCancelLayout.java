/*
 * Overlay view shown while the AI widget is in use: it tells the user that filters or makeup can't
 * be changed and offers a cancel button. update picks the message and stores the type. Clicking
 * cancel clears the AI widget through ServiceCenter, hides the overlay, restores the last filter
 * and makeup, then reports the stored type to the optional listener.
 */
package com.duowan.live.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.duowan.live.beauty.face.R;
import com.duowan.live.beauty.filter.BeautyFilterManager;
import com.duowan.live.beauty.makeup.BeautyMakeupUtil;
import com.dallevex.live.beauty.aiwidget.api.IAiWidgetControl;
import com.dallevex.live.service.ServiceCenter;

/**
 * 美颜美妆，使用了AIWidget功能的，点击取消功能
 */

public class AiWidgetCancelLayout extends ConstraintLayout implements View.OnClickListener {
    public static final int TYPE_FILTER = 1;
    public static final int TYPE_MAKEUP = 2;

    private View mCancelLayout;
    private TextView mTvDesc;
    private ICancelEffectClick iCancelEffectClick;
    private int mBeautyType;

    public interface ICancelEffectClick {
        void cancelEffectClick(int beautyType);
    }

    public AiWidgetCancelLayout(Context context) {
        this(context, null);
    }

    public AiWidgetCancelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AiWidgetCancelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // this layout's children.
        mCancelLayout = LayoutInflater.from(getContext()).inflate(R.layout.hyzs_layout_not_support_change_filter, this, true);
        mCancelLayout.findViewById(R.id.sub_beauty_tv_cancel_ai).setOnClickListener(this);
        mTvDesc = (TextView) mCancelLayout.findViewById(R.id.sub_beauty_tv_not_support_filter);
    }

    public void setOnCancelEffectClick(ICancelEffectClick iCancelEffectClick) {
        this.iCancelEffectClick = iCancelEffectClick;
    }

    @Override
    public void onClick(View v) {
        // If no IAiWidgetControl is registered, only that step is skipped; hiding, restoring and
        // notifying still run, in this order.
        if (v.getId() == R.id.sub_beauty_tv_cancel_ai) {
            // 取消使用AI功能，恢复滤镜和美妆
            IAiWidgetControl iAiWidgetControl = ServiceCenter.instance().getService(IAiWidgetControl.class);
            if (null != iAiWidgetControl){
                iAiWidgetControl.setUseAIWidgeNull();
            }
            setVisibility(INVISIBLE);
            BeautyFilterManager.getInstance().setLastFilter();
            BeautyMakeupUtil.restoreBeautyMakeup();
            if (iCancelEffectClick != null) {
                iCancelEffectClick.cancelEffectClick(mBeautyType);
            }
        }
    }

    /**
     * @param type Facemakeup的类型
     */
    public void update(int type){
        // The type is stored before the checks, so any other value is kept and later reported but
        // leaves the text as it was; before any update the reported type is 0.
        mBeautyType = type;
        if (type == TYPE_FILTER) {
            mTvDesc.setText(R.string.hyzs_ai_widget_not_support_fliter);

        } else if (type == TYPE_MAKEUP) {
            mTvDesc.setText(R.string.hyzs_ai_widget_not_support_makeup);
        }
    }


    /**
     * touch事件拦截处理
     * 当有AIWiget模块在处理时，禁止所有的事件,最简单的时间处理使永远返回处理了true
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming every touch keeps it from reaching views behind the overlay.
        return true;
    }
}
