/*
 * Binds one VideoTaskInfo to a profile video item. The constructor maps the layout's views into a
 * ten-slot array, hands them to the superclass, then marks everything dirty. setVideo (or
 * setVariable with BR.video) stores the item and sets a dirty bit, and requestRebind later runs
 * executeBindings. executeBindings copies the item's text fields and preview URL into the views
 * and picks badge and date visibility from its VideoType. The state these steps share is mVideo
 * plus the mDirtyFlags bit set, which each method reads or writes inside a lock on this instance.
 */
package com.dallevex.magics.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.magics.homepage.BR;
import com.dallevex.magics.homepage.R;
import com.dallevex.magics.homepage.core.model.VideoType;

public class ItemProfileVideoBindingImpl extends ItemProfileVideoBinding {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has nothing extra to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that are found by id rather than by binding tag to their slot in the bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only videoImageView is found by id, landing in slot 9, the CardView handed to the
        // superclass; mapBindings fills the other slots from the layout's binding tags.
        sViewsWithIds.put(R.id.videoImageView, 9);
    }
    /**
     * Slot 0 of the bindings array, the layout's root view.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;
    /**
     * Slot 1, kept private here because only executeBindings touches it, to load the preview
     * image.
     */
    @NonNull
    private final android.widget.ImageView previewImage;

    public ItemProfileVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 must exceed the highest slot index used (9 for videoImageView), or the
        // bindings array would be too short for the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemProfileVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable local fields are tracked. The slot order of the casts must
        // match the superclass constructor's parameter order, or each field would get the wrong
        // view or a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[9]
            );
        // Clears each mapped view's tag once its slot has been resolved, so the binding tag does
        // not stay on the view.
        this.anchorName.setTag(null);
        this.attension.setTag(null);
        this.firstDate.setTag(null);
        this.firstVideoTypeLive.setTag(null);
        this.firstVideoTypePlayBack.setTag(null);
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.previewImage = (android.widget.ImageView) bindings[1];
        this.previewImage.setTag(null);
        this.subTitle.setTag(null);
        this.title.setTag(null);
        // The root tag must be set before the first bind is requested, and invalidateAll then
        // forces a full pass even if setVideo is never called, which leaves texts null and shows
        // only firstDate.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x2 rather than OR-ing it in; a pending 0x1 is lost, but executeBindings tests
        // the 0x3 mask, so either bit causes the same full rebind.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setVideo or invalidateAll until the next executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.video is accepted; any other id returns false. A value that is not a
        // VideoTaskInfo fails the cast with ClassCastException.
        if (BR.video == variableId) {
            setVideo((com.dallevex.magics.homepage.core.model.VideoTaskInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideo(@Nullable com.dallevex.magics.homepage.core.model.VideoTaskInfo Video) {
        // The field is written outside the lock, and only the dirty bit is guarded.
        this.mVideo = Video;
        synchronized(this) {
            // Bit 0x1 marks that the video changed; it sits alongside the 0x2 full-invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the video property first, then schedules executeBindings through
        // requestRebind.
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears them under the lock. A setVideo that arrives during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallevex.magics.homepage.core.model.VideoTaskInfo video = mVideo;
        java.lang.String videoPreviewUrl = null;
        java.lang.String videoAnchorName = null;
        boolean videoTypeEqualsLIVEVideoTypeEqualsPLACKBACKBooleanTruevideoTypeEqualsLIVEVideoTypeEqualsPLACKBACKBooleanFalsevideoTypeEqualsLIVE = false;
        java.lang.String videoSubTitle = null;
        java.lang.String videoAttention = null;
        java.lang.String videoDate = null;
        com.dallevex.magics.homepage.core.model.VideoType videoType = null;
        boolean videoTypeEqualsPLACKBACKBooleanTruevideoTypeEqualsPLACKBACKBooleanFalsevideoTypeEqualsPLACKBACK = false;
        java.lang.String videoTaskName = null;

        // 0x3 covers both the video-changed bit and the invalidate-all bit, so either one rereads
        // every field.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null video every string stays null and videoType stays null, so both type
                // checks below come out false.
                if (video != null) {
                    // read video.attention
                    videoAttention = video.getAttention();
                    // read video.taskName
                    videoTaskName = video.getTaskName();
                    // read video.date
                    videoDate = video.getDate();
                    // read video.subTitle
                    videoSubTitle = video.getSubTitle();
                    // read video.type
                    videoType = video.getType();
                    // read video.previewUrl
                    videoPreviewUrl = video.getPreviewUrl();
                    // read video.anchorName
                    videoAnchorName = video.getAnchorName();
                }


                // read (video.type) == (PLACKBACK)
            videoTypeEqualsPLACKBACKBooleanTruevideoTypeEqualsPLACKBACKBooleanFalsevideoTypeEqualsPLACKBACK = ((videoType) == (VideoType.PLACKBACK));
                // read (video.type) == (LIVE)
            videoTypeEqualsLIVEVideoTypeEqualsPLACKBACKBooleanTruevideoTypeEqualsLIVEVideoTypeEqualsPLACKBACKBooleanFalsevideoTypeEqualsLIVE = ((videoType) == (VideoType.LIVE));


                // These checks record in the local copy of the flags which outcome each type
                // comparison took; mDirtyFlags itself is not touched.
                if((dirtyFlags & 0x3L) != 0) {
                    if(videoTypeEqualsPLACKBACKBooleanTruevideoTypeEqualsPLACKBACKBooleanFalsevideoTypeEqualsPLACKBACK) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(videoTypeEqualsLIVEVideoTypeEqualsPLACKBACKBooleanTruevideoTypeEqualsLIVEVideoTypeEqualsPLACKBACKBooleanFalsevideoTypeEqualsLIVE) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(!videoTypeEqualsLIVEVideoTypeEqualsPLACKBACKBooleanTruevideoTypeEqualsLIVEVideoTypeEqualsPLACKBACKBooleanFalsevideoTypeEqualsLIVE) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // Writes all views in one place, using the values read above.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.anchorName, videoAnchorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attension, videoAttention);
            // For example, with type LIVE the attention text and live badge show while firstDate
            // is gone. With PLACKBACK the playback badge and firstDate show while attention is
            // gone. With a null video or other type, only firstDate shows.
            this.attension.setVisibility(videoTypeEqualsLIVEVideoTypeEqualsPLACKBACKBooleanTruevideoTypeEqualsLIVEVideoTypeEqualsPLACKBACKBooleanFalsevideoTypeEqualsLIVE
            ? View.VISIBLE : View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstDate, videoDate);
            this.firstDate.setVisibility(!videoTypeEqualsLIVEVideoTypeEqualsPLACKBACKBooleanTruevideoTypeEqualsLIVEVideoTypeEqualsPLACKBACKBooleanFalsevideoTypeEqualsLIVE
            ? View.VISIBLE : View.GONE);
            this.firstVideoTypeLive.setVisibility(videoTypeEqualsLIVEVideoTypeEqualsPLACKBACKBooleanTruevideoTypeEqualsLIVEVideoTypeEqualsPLACKBACKBooleanFalsevideoTypeEqualsLIVE
            ? View.VISIBLE : View.GONE);
            this.firstVideoTypePlayBack.setVisibility(videoTypeEqualsPLACKBACKBooleanTruevideoTypeEqualsPLACKBACKBooleanFalsevideoTypeEqualsPLACKBACK
            ? View.VISIBLE : View.GONE);
            // Passes the preview URL, which may be null, to the project's bindUrlImage extension
            // for previewImage.
            com.dallevex.magics.homepage.core.extensions.BindingAdapterKt.bindUrlImage(this.previewImage, videoPreviewUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, videoSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, videoTaskName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
