/*
 * Splits a custom toast into two steps: getCustomView creates the view, then fillView copies a
 * ToastInfo subtype's fields into it. BaseStrategy does the first step by inflating the layout a
 * subclass returns from getLayoutId, so subclasses only supply that id and fillView.
 */
package com.dallevex.magice.util.toaststrategy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dallevex.magice.util.toastinfo.ToastInfo;

import java.lang.ref.WeakReference;

public interface IShowToastStrategy<T extends ToastInfo> {
    /**
     * 获取自定义view
     *
     * @param context 上下文
     * @return view
     */
    public View getCustomView(Context context);

    /**
     * 填充view
     *
     * @param view view
     * @param info view的参数信息
     */
    void fillView(View view, T info);

    abstract class BaseStrategy<T extends ToastInfo> implements IShowToastStrategy<T> {
        private WeakReference<View> mViewRef;

        protected abstract int getLayoutId();

        @Override
        public View getCustomView(Context context) {
            return getView(context, getLayoutId());
        }

        protected View getView(Context context, int layoutId) {
            LayoutInflater inflate = LayoutInflater.from(context);
            // A null parent means the view comes back unattached, ready to hand to a toast.
            return inflate.inflate(layoutId, null);
        }

    }

}
