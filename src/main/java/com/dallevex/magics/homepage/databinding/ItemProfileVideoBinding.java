/*
 * Declares typed handles for the item_profile_video layout's views and one bindable VideoTaskInfo
 * variable. Static inflate and bind overloads either inflate the layout or attach to an existing
 * view. Overloads without a component argument forward to their component-taking twins with
 * DataBindingUtil's default component. Those twins pass the layout id to ViewDataBinding, which
 * builds the matching concrete binding that is cast back to this type. Only the video variable
 * changes after construction, through the abstract setter.
 */
package com.dallevex.magics.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallevex.magics.homepage.R;
import com.dallevex.magics.homepage.core.model.VideoTaskInfo;

/**
 * Generated Binding for {@link R.layout#item_profile_video}
 */
public abstract class ItemProfileVideoBinding extends ViewDataBinding {
    /**
     * Final like every view handle here; the constructor assigns each one once, so the handles
     * never change for the binding's life.
     */
    @NonNull
    public final TextView anchorName;

    @NonNull
    public final TextView attension;

    @NonNull
    public final TextView firstDate;

    @NonNull
    public final TextView firstVideoTypeLive;

    @NonNull
    public final TextView firstVideoTypePlayBack;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final CardView videoImageView;

    @Bindable
    protected VideoTaskInfo mVideo;

    /**
     * localFieldCount is the number of observable fields the subclass watches, and the views must
     * arrive in this parameter order.
     */
    protected ItemProfileVideoBinding(Object bindingComponent, View root, int localFieldCount,
                                      TextView anchorName, TextView attension, TextView firstDate, TextView firstVideoTypeLive,
                                      TextView firstVideoTypePlayBack, TextView subTitle, TextView title, CardView videoImageView) {
        super(bindingComponent, root, localFieldCount);
        this.anchorName = anchorName;
        this.attension = attension;
        this.firstDate = firstDate;
        this.firstVideoTypeLive = firstVideoTypeLive;
        this.firstVideoTypePlayBack = firstVideoTypePlayBack;
        this.subTitle = subTitle;
        this.title = title;
        this.videoImageView = videoImageView;
    }

    /**
     * Implemented by the subclass, which decides how the VideoTaskInfo reaches the views; null is
     * accepted.
     */
    public abstract void setVideo(@Nullable VideoTaskInfo video);

    @Nullable
    public VideoTaskInfo getVideo() {
        return mVideo;
    }

    @NonNull
    public static ItemProfileVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.item_profile_video, attaching to root only when attachToRoot is true, and
     * casts the binding the library builds for that id.
     */
    @Deprecated
    @NonNull
    public static ItemProfileVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object bindingComponent) {
        return (ItemProfileVideoBinding) ViewDataBinding.<ItemProfileVideoBinding>inflateInternal(inflater, R.layout.item_profile_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemProfileVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent and no attaching, so the returned view tree is detached.
     */
    @Deprecated
    @NonNull
    public static ItemProfileVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object bindingComponent) {
        return (ItemProfileVideoBinding) ViewDataBinding.<ItemProfileVideoBinding>inflateInternal(inflater, R.layout.item_profile_video, null, false, bindingComponent);
    }

    public static ItemProfileVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing item_profile_video view rather than inflating a new one.
     */
    @Deprecated
    public static ItemProfileVideoBinding bind(@NonNull View view,
                                               @Nullable Object bindingComponent) {
        return (ItemProfileVideoBinding) bind(bindingComponent, view, R.layout.item_profile_video);
    }
}
