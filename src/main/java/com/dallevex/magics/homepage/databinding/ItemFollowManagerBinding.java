/*
 * Holds typed handles for the item_follow_manager layout's views and one bindable FollowAnchorInfo
 * variable, and offers static factories that either inflate that layout or attach to an existing
 * view. Overloads without a component argument pass DataBindingUtil's default component to their
 * twins. Those twins hand the layout id to ViewDataBinding, which builds the concrete binding. The
 * views are fixed at construction; only the anchor info changes afterwards, through the abstract
 * setter.
 */
package com.dallevex.magics.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallevex.magics.homepage.R;
import com.dallevex.magics.homepage.core.model.FollowAnchorInfo;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generated Binding for {@link R.layout#item_follow_manager}
 */
public abstract class ItemFollowManagerBinding extends ViewDataBinding {
    /**
     * Final like every view handle here: the constructor assigns each exactly once from views the
     * subclass pulls out of the mapped layout.
     */
    @NonNull
    public final TextView anchorAttention;

    @NonNull
    public final CircleImageView anchorAvatar;

    @NonNull
    public final TextView anchorName;

    @NonNull
    public final TextView company;

    @NonNull
    public final LinearLayout containLayout;

    @NonNull
    public final ImageView contationIcon;

    @NonNull
    public final TextView contationText;

    @NonNull
    public final TextView unRegister;

    @Bindable
    protected FollowAnchorInfo mMAnchorInfo;

    /**
     * localFieldCount tells the base class how many observable fields the subclass watches. The
     * view arguments arrive in this parameter order, whatever their slot order in the mapped
     * layout.
     */
    protected ItemFollowManagerBinding(Object bindingComponent, View root, int localFieldCount,
                                       TextView anchorAttention, CircleImageView anchorAvatar, TextView anchorName, TextView company,
                                       LinearLayout containLayout, ImageView contationIcon, TextView contationText, TextView unRegister) {
        super(bindingComponent, root, localFieldCount);
        this.anchorAttention = anchorAttention;
        this.anchorAvatar = anchorAvatar;
        this.anchorName = anchorName;
        this.company = company;
        this.containLayout = containLayout;
        this.contationIcon = contationIcon;
        this.contationText = contationText;
        this.unRegister = unRegister;
    }

    /**
     * The subclass stores the value, marks it dirty and requests a rebind, so the views change on
     * the next pass rather than during this call.
     */
    public abstract void setMAnchorInfo(@Nullable FollowAnchorInfo mAnchorInfo);

    @Nullable
    public FollowAnchorInfo getMAnchorInfo() {
        return mMAnchorInfo;
    }

    @NonNull
    public static ItemFollowManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.item_follow_manager into root, attaching only when attachToRoot is true,
     * and casts the binding the library builds for that layout id.
     */
    @Deprecated
    @NonNull
    public static ItemFollowManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object bindingComponent) {
        return (ItemFollowManagerBinding) ViewDataBinding.<ItemFollowManagerBinding>inflateInternal(inflater, R.layout.item_follow_manager, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemFollowManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent with attachToRoot false returns a detached view tree.
     */
    @Deprecated
    @NonNull
    public static ItemFollowManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object bindingComponent) {
        return (ItemFollowManagerBinding) ViewDataBinding.<ItemFollowManagerBinding>inflateInternal(inflater, R.layout.item_follow_manager, null, false, bindingComponent);
    }

    public static ItemFollowManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from item_follow_manager instead of inflating a new one.
     */
    @Deprecated
    public static ItemFollowManagerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemFollowManagerBinding) bind(bindingComponent, view, R.layout.item_follow_manager);
    }
}
