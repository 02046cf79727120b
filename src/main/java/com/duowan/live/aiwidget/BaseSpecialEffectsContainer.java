/*
 * Abstract special-effects view container. It passes the three standard view constructors on to
 * BaseViewContainer and requires subclasses to implement setAIWidgetSuccess.
 */
package com.duowan.live.aiwidget;

import android.content.Context;
import android.util.AttributeSet;

import com.duowan.live.common.framework.BaseViewContainer;

public abstract class BaseSpecialEffectsContainer extends BaseViewContainer {

    public BaseSpecialEffectsContainer(Context context) {
        super(context);
    }

    public BaseSpecialEffectsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseSpecialEffectsContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setAIWidgetSuccess();
}
