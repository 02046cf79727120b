/*
 * Declares the subscribe-tab binding: the layout's views as final fields, plus the adapter and
 * view model as bindable fields. It offers static inflate and bind entry points for
 * R.layout.tab_fragment_subscribe. Overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which do the work. TabFragmentSubscribeBindingImpl
 * supplies the setters, which store the value, mark it dirty and request a rebind.
 */
package com.dallevex.magics.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.magics.homepage.R;

public abstract class TabFragmentSubscribeBinding extends ViewDataBinding {
    @NonNull
    public final com.scwang.smart.refresh.footer.ClassicsFooter footer;
    @NonNull
    public final android.widget.ImageView ivScan;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView liveList;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.ImageView search;
    @NonNull
    public final android.widget.TextView textViewManager;
    @NonNull
    public final android.widget.TextView textViewSubscribe;
    /**
     * Protected so the subclass setters write it directly. The getter returns the stored value
     * even if no bind has run yet.
     */
    @Bindable
    protected com.dallevex.magics.homepage.feature.subscribe.SubscribeAdapter mAdapter;
    @Bindable
    protected com.dallevex.magics.homepage.feature.subscribe.SubscribeViewModel mViewModel;

    /**
     * _localFieldCount is how many observable fields the subclass tracks. Views arrive already
     * cast and are kept for the binding's lifetime.
     */
    protected TabFragmentSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.footer.ClassicsFooter footer
        , android.widget.ImageView ivScan
        , androidx.recyclerview.widget.RecyclerView liveList
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.ImageView search
        , android.widget.TextView textViewManager
        , android.widget.TextView textViewSubscribe
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footer = footer;
        this.ivScan = ivScan;
        this.liveList = liveList;
        this.refreshLayout = refreshLayout;
        this.search = search;
        this.textViewManager = textViewManager;
        this.textViewSubscribe = textViewSubscribe;
    }
    /**
     * Implementations store the adapter and also schedule a rebind, so it reaches liveList.
     */
    public abstract void setAdapter(@Nullable com.dallevex.magics.homepage.feature.subscribe.SubscribeAdapter Adapter);
    @Nullable
    public com.dallevex.magics.homepage.feature.subscribe.SubscribeAdapter getAdapter() {
        return mAdapter;
    }
    /**
     * Same contract as setAdapter. The implementation re-reads the view model's LiveData on the
     * next bind.
     */
    public abstract void setViewModel(@Nullable com.dallevex.magics.homepage.feature.subscribe.SubscribeViewModel ViewModel);
    @Nullable
    public com.dallevex.magics.homepage.feature.subscribe.SubscribeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TabFragmentSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root. A null root leaves it
        // detached.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TabFragmentSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates tab_fragment_subscribe and returns the binding attached to its
        // root view.
        return androidx.databinding.ViewDataBinding.<TabFragmentSubscribeBinding>inflateInternal(inflater, R.layout.tab_fragment_subscribe, root, attachToRoot, component);
    }
    @NonNull
    public static TabFragmentSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TabFragmentSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so no parent layout params are applied and the view
        // stays detached.
        return androidx.databinding.ViewDataBinding.<TabFragmentSubscribeBinding>inflateInternal(inflater, R.layout.tab_fragment_subscribe, null, false, component);
    }
    @NonNull
    public static TabFragmentSubscribeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TabFragmentSubscribeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a tab_fragment_subscribe layout for the cast to hold.
        return (TabFragmentSubscribeBinding)bind(component, view, R.layout.tab_fragment_subscribe);
    }
}
