/*
 * Declares typed handles for every view in the item_history_video layout and one bindable
 * WatchHistory variable. The concrete subclass turns that variable into texts, an image and two
 * visibility states. Static inflate and bind overloads either inflate the layout or attach to an
 * existing view; the forms without a component forward to their component-taking twins using
 * DataBindingUtil's default component. The views are final and set once by the constructor; only
 * the video variable changes over the binding's life, through the abstract setter.
 */
package com.dallevex.magics.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallevex.magics.homepage.R;
import com.dallevex.magics.homepage.core.model.WatchHistory;

/**
 * Generated Binding for {@link R.layout#item_history_video}
 */
public abstract class ItemHistoryVideoBinding extends ViewDataBinding {
    @NonNull
    public final TextView anchorName;

    /**
     * The concrete binding shows this label only for a LIVE video and sets it to GONE otherwise.
     */
    @NonNull
    public final TextView firstVideoTypeLive;

    /**
     * Shown only when the video type is PLACKBACK, and GONE otherwise.
     */
    @NonNull
    public final TextView firstVideoTypePlayBack;

    /**
     * Mapped from slot 0, the root of the inflated layout.
     */
    @NonNull
    public final ConstraintLayout historyRoot;

    /**
     * Filled from the video's image URL through the project's bindUrlImage adapter.
     */
    @NonNull
    public final ImageView imageCover;

    @NonNull
    public final CheckBox select;

    @NonNull
    public final TextView startTime;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    /**
     * Found by id only; no expression writes to this card.
     */
    @NonNull
    public final CardView videoImageView;

    @Bindable
    protected WatchHistory mVideo;

    protected ItemHistoryVideoBinding(Object bindingComponent, View root, int localFieldCount,
                                      TextView anchorName, TextView firstVideoTypeLive, TextView firstVideoTypePlayBack,
                                      ConstraintLayout historyRoot, ImageView imageCover, CheckBox select, TextView startTime,
                                      TextView subTitle, TextView title, CardView videoImageView) {
        super(bindingComponent, root, localFieldCount);
        this.anchorName = anchorName;
        this.firstVideoTypeLive = firstVideoTypeLive;
        this.firstVideoTypePlayBack = firstVideoTypePlayBack;
        this.historyRoot = historyRoot;
        this.imageCover = imageCover;
        this.select = select;
        this.startTime = startTime;
        this.subTitle = subTitle;
        this.title = title;
        this.videoImageView = videoImageView;
    }

    /**
     * The subclass stores the value, marks it dirty and schedules a rebind. Null leaves every text
     * null and hides both type labels.
     */
    public abstract void setVideo(@Nullable WatchHistory video);

    @Nullable
    public WatchHistory getVideo() {
        return mVideo;
    }

    @NonNull
    public static ItemHistoryVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHistoryVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object bindingComponent) {
        return (ItemHistoryVideoBinding) ViewDataBinding.<ItemHistoryVideoBinding>inflateInternal(inflater, R.layout.item_history_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHistoryVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent and no attaching, so the view tree comes back detached.
     */
    @Deprecated
    @NonNull
    public static ItemHistoryVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object bindingComponent) {
        return (ItemHistoryVideoBinding) ViewDataBinding.<ItemHistoryVideoBinding>inflateInternal(inflater, R.layout.item_history_video, null, false, bindingComponent);
    }

    public static ItemHistoryVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing item_history_video view rather than inflating a new one.
     */
    @Deprecated
    public static ItemHistoryVideoBinding bind(@NonNull View view,
                                               @Nullable Object bindingComponent) {
        return (ItemHistoryVideoBinding) bind(bindingComponent, view, R.layout.item_history_video);
    }
}
