package com.duowan.live.common.framework;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A view with a presenter: it builds its content in init, creates its presenter when attached to a
 * window and destroys it when detached.
 */
public abstract class BaseViewContainer<T extends BasePresenter> extends FrameLayout {

    protected T mBasePresenter;

    public BaseViewContainer(Context context) {
        super(context);
        init();
    }

    public BaseViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
    }

    public abstract T createPresenter();

    protected void onCreate() {
        mBasePresenter = createPresenter();
        if (mBasePresenter != null) {
            mBasePresenter.onCreate();
        }
    }

    public void onResume() {
        if (mBasePresenter != null) {
            mBasePresenter.onResume();
        }
    }

    protected void onDestroy() {
        if (mBasePresenter != null) {
            mBasePresenter.onDestroy();
            mBasePresenter = null;
        }
    }

    /**
     * Fetches the container's data again; containers that show fetched data override it.
     */
    public void requestData() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onCreate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onDestroy();
    }
}
