/*
 * Frame layout that lets an optional listener consume touch events before normal dispatch to its
 * children, logging and swallowing exceptions thrown by the listener or by child dispatch.
 */
package com.dallevex.live.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.duowan.auk.util.L;

public class LivingContainerLayout extends FrameLayout {

    private static final String TAG = "LivingContainerLayout";

    public LivingContainerLayout(Context context) {
        super(context);
    }

    public LivingContainerLayout(Context context,AttributeSet attrs){
        super(context,attrs,0);
    }

    public LivingContainerLayout(Context context,AttributeSet attrs,int defStyleAttr){
        super(context,attrs,defStyleAttr);
    }

    protected OnTouchEvent mOnTouchEvent;

    public interface OnTouchEvent {
        boolean onTouchEvent(MotionEvent ev);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled;
        try {
            handled = handleTouchEvent(event);
        }catch (Exception e){
            L.error(TAG, e);
            handled = false;
        }
        if (handled){
            return true;
        }
        try {
            return super.dispatchTouchEvent(event);
        }catch (Exception e){
            L.error(TAG, e);
        }

        return false;
    }

    /**
     * Subclasses can override this to intercept touches without a listener; with no listener set,
     * nothing is consumed.
     */
    protected boolean handleTouchEvent(MotionEvent event){
        if (mOnTouchEvent != null){
            return mOnTouchEvent.onTouchEvent(event);
        }

        return false;
    }


    public void setOnTouchEvent(OnTouchEvent listener){
        mOnTouchEvent = listener;
    }

}
