/*
 * Wraps one TopSnackBar so it can be hidden, and also shows new snack bars directly. Only hide()
 * uses the wrapped bar. The show methods and showVirtualModelLivingTips each create and show a
 * separate bar that this object does not keep, so hide() cannot dismiss those bars.
 */
package com.dallevex.magics.live.virtual.virtual2d.impl;

import android.app.Activity;
import android.view.View;

import com.duowan.live.livevirtual.iinterface.IVirtualTopSnack;
import com.duowan.live.virtual.listener.VirtualListenerUtil;
import com.dallevex.live.R;
import com.dallevex.live.ui.TopSnackBar;

/**
 * 提供tips使用
 */
public class VirtualTopSnackImpl implements IVirtualTopSnack {

    private TopSnackBar topSnackBar;

    public VirtualTopSnackImpl(TopSnackBar topSnackBar)
    {
        this.topSnackBar=topSnackBar;
    }

    @Override
    public void hide()
    {
        // If the wrapped bar is null, hide does nothing.
        if (topSnackBar != null) {
            topSnackBar.hideToast();
        }
    }

    @Override
    public void show(Activity activity,String title, int duration) {
        TopSnackBar.make(activity,title,duration).showToast();
    }

    @Override
    public void show(Activity activity,int title, int duration) {
        TopSnackBar.make(activity,title,duration).showToast();
    }

    @Override
    public void showVirtualModelLivingTips(Activity activity) {
        // The true argument is clickDismiss, in the same parameter order as
        // VirtualTopSnackFactoryImpl.create.
        TopSnackBar top = TopSnackBar.make(activity, 5000, true, R.layout.layout_virtual_opening_can_close);
        View view = top.getView(R.id.tv_close_virtual);
        // The bar is stored as the view's tag so that the listener reads it back from the clicked
        // view.
        view.setTag(top);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tells the virtual library about the close click, passing null, before this bar
                // is hidden.
                VirtualListenerUtil.onCLickVirtualClose(null);
                TopSnackBar snackBar = (TopSnackBar) view.getTag();
                snackBar.hideToast();
            }
        });
        top.setType(TopSnackBar.SnackBarType.TYPE_WARNING);
        top.showToast();
    }
}
