/*
 * Binds the activity's refresh layout and list fields to views found by id, and connects the back
 * view to onBackClicked through a debouncing click listener. unbind clears those fields and the
 * listener. A second call to unbind throws IllegalStateException, because the first call sets
 * target to null.
 */
package com.dallevex.magics.homepage.feature.subscribe.manager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.magics.homepage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 订阅管理
 */
public class SubscribeManagerActivity_ViewBinding implements Unbinder {

    private SubscribeManagerActivity target;

    private View backView;

    public SubscribeManagerActivity_ViewBinding(SubscribeManagerActivity target) {
        // Without an explicit root, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SubscribeManagerActivity_ViewBinding(SubscribeManagerActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        backView = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBackClicked();
            }
        });
    }


    @Override
    public void unbind() {
        SubscribeManagerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.refreshLayout = null;
        target.mRecyclerView = null;

        // Removing the listener drops the click lambda's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
