/*
 * Declares the handles for the item_history_time layout, a CheckBox and a title TextView, along
 * with one bindable TimeDivCategory variable that the concrete subclass renders into the title.
 * Static inflate and bind overloads either inflate that layout or attach to an existing view.
 * Those without a component argument forward to their twins with DataBindingUtil's default
 * component.
 */
package com.dallevex.magics.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallevex.magics.homepage.R;
import com.dallevex.magics.homepage.core.model.TimeDivCategory;

/**
 * Generated Binding for {@link R.layout#item_history_time}
 */
public abstract class ItemHistoryTimeBinding extends ViewDataBinding {
    /**
     * No binding expression writes to this checkbox; the binding only exposes it.
     */
    @NonNull
    public final CheckBox select;

    @NonNull
    public final TextView title;

    @Bindable
    protected TimeDivCategory mTime;

    protected ItemHistoryTimeBinding(Object bindingComponent, View root, int localFieldCount,
                                     CheckBox select, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.select = select;
        this.title = title;
    }

    /**
     * The subclass marks the value dirty and requests a rebind, so the title changes on the next
     * pass; null gives the title null text.
     */
    public abstract void setTime(@Nullable TimeDivCategory time);

    @Nullable
    public TimeDivCategory getTime() {
        return mTime;
    }

    @NonNull
    public static ItemHistoryTimeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the layout id and parent choice to the library, which builds the matching binding
     * that is cast back here.
     */
    @Deprecated
    @NonNull
    public static ItemHistoryTimeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable Object bindingComponent) {
        return (ItemHistoryTimeBinding) ViewDataBinding.<ItemHistoryTimeBinding>inflateInternal(inflater, R.layout.item_history_time, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHistoryTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent and attachToRoot false, so the returned view tree is detached.
     */
    @Deprecated
    @NonNull
    public static ItemHistoryTimeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object bindingComponent) {
        return (ItemHistoryTimeBinding) ViewDataBinding.<ItemHistoryTimeBinding>inflateInternal(inflater, R.layout.item_history_time, null, false, bindingComponent);
    }

    public static ItemHistoryTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated item_history_time view instead of inflating a new one.
     */
    @Deprecated
    public static ItemHistoryTimeBinding bind(@NonNull View view,
                                              @Nullable Object bindingComponent) {
        return (ItemHistoryTimeBinding) bind(bindingComponent, view, R.layout.item_history_time);
    }
}
