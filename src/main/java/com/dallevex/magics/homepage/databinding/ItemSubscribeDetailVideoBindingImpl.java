/*
 * Binds one VideoTaskInfo into a card layout. The constructor finds the views, setVideo stores the
 * model and marks it dirty, and executeBindings later copies the model's texts, images and
 * type-based visibility onto those views. A single long, mDirtyFlags, is read and written under
 * the instance lock and records what changed: bit 0x1 means the video was replaced, and bit 0x2
 * means everything must be rebound. executeBindings acts when either bit is set. Rebinding is
 * requested rather than done at once, so several changes made before the scheduled pass are
 * applied together in one pass.
 */
package com.dallevex.magics.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.magics.homepage.BR;
import com.dallevex.magics.homepage.R;
import com.dallevex.magics.homepage.core.model.VideoTaskInfo;

public class ItemSubscribeDetailVideoBindingImpl extends ItemSubscribeDetailVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Two views have an id but no binding expression, the preview card and the spacer. They
        // get the fixed slots 9 and 10, after the tagged views in slots 0 to 8, which is why
        // mapBindings is asked for 11 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.firstPreviewUrl, 9);
        sViewsWithIds.put(R.id.space2, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView previewImage;

    public ItemSubscribeDetailVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an 11-entry array by tag or by the
        // id table above. The private constructor then picks each view out of that array by its
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemSubscribeDetailVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange returning false. Each index must agree with the layout: a wrong index
        // binds data onto the wrong view or fails the cast with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Space) bindings[10]
            );
        // The tags only served mapBindings in finding these views, so each is cleared once the
        // view is held in a field.
        this.firstAnchorName.setTag(null);
        this.firstAttention.setTag(null);
        this.firstAvatar.setTag(null);
        this.firstDate.setTag(null);
        this.firstTitle.setTag(null);
        this.firstVideoTypeLive.setTag(null);
        this.firstVideoTypePlayBack.setTag(null);
        // The root layout and the preview image take data but are not fields of the base class, so
        // this subclass keeps them privately.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.previewImage = (android.widget.ImageView) bindings[1];
        this.previewImage.setTag(null);
        // Records this binding on the root view, so a later bind lookup for that view returns this
        // instance instead of building a new one.
        setRootTag(root);
        // Makes the first pass push the initial state; before setVideo is called the video is
        // null, so every text starts out null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed: 0x2 is the rebind-all bit and falls
                // inside the 0x3 mask in executeBindings, so a pending 0x1 adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work. That includes the all-ones starting value of the
            // field, which the constructor's invalidateAll replaces with 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.video is handled. Any other id returns false, and a value of the wrong type
        // fails the cast with ClassCastException.
        if (BR.video == variableId) {
            setVideo((VideoTaskInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideo(@Nullable VideoTaskInfo Video) {
        // Null is accepted; it is bound like a video whose every property is null.
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs anyone observing this binding that the video property changed, then schedules
        // the rebind.
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setVideo arriving while
            // the views are updated sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoAttention = null;
        java.lang.String videoTaskName = null;
        com.dallevex.magics.homepage.core.model.VideoType videoType = null;
        java.lang.String videoDate = null;
        java.lang.String videoAnchorAvatarUrl = null;
        boolean videoTypePlackbackGetInt0 = false;
        int videoTypePlackbackViewVISIBLEViewGONE = 0;
        boolean videoTypeLIVEInt1 = false;
        boolean videoTypeNotLIVE = false;
        int videoTypeLIVEViewGONEViewVISIBLE = 0;
        // mVideo is read once, so the whole pass works from the same model even if it is replaced
        // meanwhile.
        com.dallevex.magics.homepage.core.model.VideoTaskInfo video = mVideo;
        java.lang.String videoPreviewUrl = null;
        int videoTypeLIVEViewVISIBLE = 0;
        java.lang.String videoAnchorName = null;

        // Bit 0x1 (new video) or bit 0x2 (invalidateAll) causes every value to be recomputed;
        // there are no finer-grained updates.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null video every string and videoType stay null, and the comparisons
                // below then run against null.
                if (video != null) {
                    // read video.attention
                    videoAttention = video.getAttention();
                    // read video.taskName
                    videoTaskName = video.getTaskName();
                    // read video.date
                    videoDate = video.getDate();
                    // read video.type
                    videoType = video.getType();
                    // read video.anchorAvatarUrl
                    videoAnchorAvatarUrl = video.getAnchorAvatarUrl();
                    // read video.previewUrl
                    videoPreviewUrl = video.getPreviewUrl();
                    // read video.anchorName
                    videoAnchorName = video.getAnchorName();
                }


                // read video.type == com.dallevex.magics.homepage.core.model.VideoType.PLACKBACK
                videoTypePlackbackGetInt0 = (videoType) == (com.dallevex.magics.homepage.core.model.VideoType.PLACKBACK);
                // read video.type == com.dallevex.magics.homepage.core.model.VideoType.LIVE
                videoTypeLIVEInt1 = (videoType) == (com.dallevex.magics.homepage.core.model.VideoType.LIVE);
                // read video.type != com.dallevex.magics.homepage.core.model.VideoType.LIVE
                videoTypeNotLIVE = (videoType) != (com.dallevex.magics.homepage.core.model.VideoType.LIVE);
            // Each of these three branches records the result of one type comparison as a bit in
            // the local copy of the flags. For a null type, the playback test is false and the
            // not-live test is true.
            if((dirtyFlags & 0x3L) != 0) {
                if(videoTypePlackbackGetInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(videoTypeLIVEInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(videoTypeNotLIVE) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read video.type == com.dallevex.magics.homepage.core.model.VideoType.PLACKBACK ? View.VISIBLE : View.GONE
                videoTypePlackbackViewVISIBLEViewGONE = ((videoTypePlackbackGetInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read video.type == com.dallevex.magics.homepage.core.model.VideoType.LIVE ? View.VISIBLE : View.GONE
                videoTypeLIVEViewVISIBLE = ((videoTypeLIVEInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read video.type == com.dallevex.magics.homepage.core.model.VideoType.LIVE ? View.GONE : View.VISIBLE
                videoTypeLIVEViewGONEViewVISIBLE = ((videoTypeNotLIVE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: type LIVE shows the attention count and the live badge, and hides the date and
        // the playback badge. Type PLACKBACK shows the playback badge and the date, and hides the
        // other two. A null type shows only the date.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstAnchorName, videoAnchorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstAttention, videoAttention);
            this.firstAttention.setVisibility(videoTypeLIVEViewVISIBLE);
            // The avatar goes through bindUrlImageNoCache, while the preview image at the end uses
            // bindUrlImage; both come from the project's BindingAdapter extensions.
            com.dallevex.magics.homepage.core.extensions.BindingAdapterKt.bindUrlImageNoCache(this.firstAvatar, videoAnchorAvatarUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstDate, videoDate);
            this.firstDate.setVisibility(videoTypeLIVEViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTitle, videoTaskName);
            this.firstVideoTypeLive.setVisibility(videoTypeLIVEViewVISIBLE);
            this.firstVideoTypePlayBack.setVisibility(videoTypePlackbackViewVISIBLEViewGONE);

            com.dallevex.magics.homepage.core.extensions.BindingAdapterKt.bindUrlImage(this.previewImage, videoPreviewUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
