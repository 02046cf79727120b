/*
 * Fills the two-video channel row from a ChannelMultipleVideos. It binds the channel name, the
 * reminder icon and the selection checkbox, plus, for each of the first and second VideoTaskInfo,
 * its title, anchor name, avatar, preview, date, attention count and type badges. setMultipleVideo
 * sets bit 0x1 of mDirtyFlags and invalidateAll sets 0x2, both under the instance lock.
 * executeBindings copies and clears the flags, then recomputes and applies every value when either
 * bit is set. The checkbox is two-way: each pass pushes the model's selected state onto it, and
 * selectInverseListener copies a user toggle back into the model. That listener is attached only
 * in passes where bit 0x2 is set.
 */
package com.dallevex.magics.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.magics.homepage.BR;
import com.dallevex.magics.homepage.R;

public class ItemSubscribeMutipleVideoBindingImpl extends ItemSubscribeMutipleVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        // Six views have an id but no binding expression. They take slots 20 to 25 after the
        // tagged views in slots 0 to 19, so the array has 26 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.more, 20);
        sViewsWithIds.put(R.id.firstPreviewUrl, 21);
        sViewsWithIds.put(R.id.buttonFirst, 22);
        sViewsWithIds.put(R.id.secondPreviewUrl, 23);
        sViewsWithIds.put(R.id.space2, 24);
        sViewsWithIds.put(R.id.buttonSecond, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView secondPreviewImage;
    @NonNull
    private final android.widget.ImageView firstPreviewImage;
    // Inverse Binding Event Handlers
            private androidx.databinding.InverseBindingListener selectInverseListener = new androidx.databinding.InverseBindingListener() {
                // Called when the checkbox's checked state changes, once setListeners below has
                // registered this listener. It reads isChecked from the view and stores it through
                // setSelected on the currently bound model.
                @Override
                public void onChange() {
                    // Inverse of multipleVideo.selected
                    boolean multipleVideoSelected = ((android.widget.CheckBox) select).isChecked();
                    // multipleVideo != null
                    boolean multipleVideoJavaLangObjectNull = false;
                    // multipleVideo
                    com.dallevex.magics.homepage.core.model.ChannelMultipleVideos multipleVideo = mMultipleVideo;
                    // multipleVideo != null
                    multipleVideoJavaLangObjectNull = ((multipleVideo) != (null));
                    // With no model bound yet, or after a null was set, the toggle stays on the
                    // view only and nothing is written.
                    if (multipleVideoJavaLangObjectNull) {
                        // multipleVideo.selected = multipleVideoSelected
                        multipleVideo.setSelected(multipleVideoSelected);
                    }
                }
            };

    public ItemSubscribeMutipleVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 26 slots, indices 0 to 25, by tag or by the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ItemSubscribeMutipleVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing inside the model is observed. Each index must
        // match the layout, for example the checkbox at 1, the channel title at 2 and the reminder
        // icon at 3; a mismatch binds data to the wrong view or fails a cast.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.Space) bindings[24]
            );
        // These tags only served to locate the views, so each is cleared once the view is held in
        // a field.
        this.channelTitle.setTag(null);
        this.firstAnchorName.setTag(null);
        this.firstAttention.setTag(null);
        this.firstAvatar.setTag(null);
        this.firstDate.setTag(null);
        this.firstTitle.setTag(null);
        this.firstVideoTypeLive.setTag(null);
        this.firstVideoTypePlayBack.setTag(null);
        this.ivRemind.setTag(null);
        // The root layout and both preview images take data but are not fields of the base class,
        // so they are kept privately here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondPreviewImage = (android.widget.ImageView) bindings[12];
        this.secondPreviewImage.setTag(null);
        this.firstPreviewImage = (android.widget.ImageView) bindings[4];
        this.firstPreviewImage.setTag(null);
        this.secondAnchorName.setTag(null);
        this.secondAttention.setTag(null);
        this.secondAvatar.setTag(null);
        this.secondDate.setTag(null);
        this.secondTitle.setTag(null);
        this.secondVideoTypeLive.setTag(null);
        this.secondVideoTypePlayBack.setTag(null);
        this.select.setTag(null);
        // Records this binding on the root view, so a later bind on that view returns this
        // instance.
        setRootTag(root);
        // Forces a first pass that also attaches the checkbox's inverse listener, since that pass
        // sees bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not OR-ed. Bit 0x2 alone triggers a full recompute and
                // re-registers the checkbox listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones starting value that the
            // constructor's invalidateAll replaces.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.multipleVideo is accepted. Other ids return false, and a value of the wrong type
        // fails the cast.
        if (BR.multipleVideo == variableId) {
            setMultipleVideo((com.dallevex.magics.homepage.core.model.ChannelMultipleVideos) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMultipleVideo(@Nullable com.dallevex.magics.homepage.core.model.ChannelMultipleVideos MultipleVideo) {
        // Null is accepted. The checkbox is then unchecked and hidden, both channel and video
        // texts are null, and the reminder shows ic_without_remind.
        this.mMultipleVideo = MultipleVideo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs observers of this binding that the property changed, then schedules the rebind.
        notifyPropertyChanged(BR.multipleVideo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Because no fields are observed, a change made inside the model, such as editMode or
        // reminder, reaches the views only after setMultipleVideo or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change during the view
            // updates sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mMultipleVideo is read once, so every value in this pass comes from the same model.
        com.dallevex.magics.homepage.core.model.ChannelMultipleVideos multipleVideo = mMultipleVideo;
        java.lang.String multipleVideoChannelName = null;
        boolean multipleVideoSelect = false;
        boolean multipleVideoEditMode = false;
        int multipleVideoReminder = 0;
        boolean multipleVideoReminderInt1 = false;
        int multipleVideoEditModeViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable multipleVideoReminderInt1DrawableRemindDrawableWithoutRemind = null;
        com.dallevex.magics.homepage.core.model.VideoTaskInfo videoSecondVideo = null;
        com.dallevex.magics.homepage.core.model.VideoType videoSecondVideoType = null;
        java.lang.String videoSecondVideoTaskName = null;
        java.lang.String videoSecondVideoAnchorName = null;
        java.lang.String videoSecondVideoPreviewUrl = null;
        java.lang.String videoSecondVideoAttention = null;
        java.lang.String videoSecondVideoDate = null;
        java.lang.String videoSecondVideoAnchorAvatarUrl = null;
        boolean videoSecondVideoTypePlackback = false;
        boolean videoSecondVideoTypeLIVE = false;
        boolean videoSecondVideoTypeNotLIVE = false;
        int videoSecondVideoTypePlackbackViewVISIBLEViewGONE = 0;
        int videoSecondVideoTypeLIVEViewVISIBLEViewGONE = 0;
        int videoSecondVideoTypeLIVEViewGONEViewVISIBLE = 0;
        com.dallevex.magics.homepage.core.model.VideoTaskInfo videoFirstVideo = null;
        com.dallevex.magics.homepage.core.model.VideoType videoFirstVideoType = null;
        java.lang.String videoFirstVideoAnchorAvatarUrl = null;
        java.lang.String videoFirstVideoTaskName = null;
        java.lang.String videoFirstVideoAttention = null;
        java.lang.String videoFirstVideoPreviewUrl = null;
        java.lang.String videoFirstVideoAnchorName = null;
        java.lang.String videoFirstVideoDate = null;
        boolean videoFirstVideoTypePlackback = false;
        boolean videoFirstVideoTypeLIVE = false;
        boolean videoFirstVideoTypeNotLIVE = false;
        int videoFirstVideoTypePlackbackViewVISIBLEViewGONE = 0;
        int videoFirstVideoTypeLIVEViewVISIBLEViewGONE = 0;
        int videoFirstVideoTypeLIVEViewGONEViewVISIBLE = 0;

        // Bit 0x1 or 0x2 causes every value to be recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, both videos stay null, the texts null, editMode and selected
                // false, and reminder 0.
                if (multipleVideo != null) {
                    // read multipleVideo.videoSecond
                    videoSecondVideo = multipleVideo.getVideoSecond();
                    // read multipleVideo.editMode
                    multipleVideoEditMode = multipleVideo.isEditMode();
                    // read multipleVideo.videoFirst
                    videoFirstVideo = multipleVideo.getVideoFirst();
                    // read multipleVideo.channelName
                    multipleVideoChannelName = multipleVideo.getChannelName();
                    // read multipleVideo.reminder
                    multipleVideoReminder = multipleVideo.isReminder();
                    // read multipleVideo.selected
                    multipleVideoSelect = multipleVideo.getSelected();
                }
                // Records in the local flags which way editMode went.
                if((dirtyFlags & 0x3L) != 0) {
                    if(multipleVideoEditMode) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // A null second video leaves all its strings and its type null. The comparisons
                // below then treat it as not live and not playback, so only its date is shown.
                if (videoSecondVideo != null) {
                    // read videoSecondVideo.taskName
                    videoSecondVideoTaskName = videoSecondVideo.getTaskName();
                    // read videoSecondVideo.anchorName
                    videoSecondVideoAnchorName = videoSecondVideo.getAnchorName();
                    // read videoSecondVideo.previewUrl
                    videoSecondVideoPreviewUrl = videoSecondVideo.getPreviewUrl();
                    // read videoSecondVideo.attention
                    videoSecondVideoAttention = videoSecondVideo.getAttention();
                    // read videoSecondVideo.type
                    videoSecondVideoType = videoSecondVideo.getType();
                    // read videoSecondVideo.date
                    videoSecondVideoDate = videoSecondVideo.getDate();
                    // read videoSecondVideo.anchorAvatarUrl
                    videoSecondVideoAnchorAvatarUrl = videoSecondVideo.getAnchorAvatarUrl();
                }


                // read multipleVideo.editMode ? View.VISIBLE : View.GONE
                multipleVideoEditModeViewVISIBLEViewGONE = ((multipleVideoEditMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read multipleVideo.reminder == 1
                multipleVideoReminderInt1 = (multipleVideoReminder) == (1);
            // Records in the local flags whether reminder equals 1.
            if((dirtyFlags & 0x3L) != 0) {
                if(multipleVideoReminderInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // The first video is read the same way as the second, with the same null handling.
                if (videoFirstVideo != null) {
                    // read videoFirstVideo.type
                    videoFirstVideoType = videoFirstVideo.getType();
                    // read videoFirstVideo.anchorAvatarUrl
                    videoFirstVideoAnchorAvatarUrl = videoFirstVideo.getAnchorAvatarUrl();
                    // read videoFirstVideo.taskName
                    videoFirstVideoTaskName = videoFirstVideo.getTaskName();
                    // read videoFirstVideo.attention
                    videoFirstVideoAttention = videoFirstVideo.getAttention();
                    // read videoFirstVideo.previewUrl
                    videoFirstVideoPreviewUrl = videoFirstVideo.getPreviewUrl();
                    // read videoFirstVideo.anchorName
                    videoFirstVideoAnchorName = videoFirstVideo.getAnchorName();
                    // read videoFirstVideo.date
                    videoFirstVideoDate = videoFirstVideo.getDate();
                }


                // read videoSecondVideo.type == com.dallevex.magics.homepage.core.model.VideoType.PLACKBACK
                videoSecondVideoTypePlackback = (videoSecondVideoType) == (com.dallevex.magics.homepage.core.model.VideoType.PLACKBACK);
                // read videoSecondVideo.type == com.dallevex.magics.homepage.core.model.VideoType.LIVE
                videoSecondVideoTypeLIVE = (videoSecondVideoType) == (com.dallevex.magics.homepage.core.model.VideoType.LIVE);
                // read videoSecondVideo.type != com.dallevex.magics.homepage.core.model.VideoType.LIVE
                videoSecondVideoTypeNotLIVE = (videoSecondVideoType) != (com.dallevex.magics.homepage.core.model.VideoType.LIVE);
                // read multipleVideo.reminder == 1 ? @drawable/ic_remind : @drawable/ic_without_remind
                multipleVideoReminderInt1DrawableRemindDrawableWithoutRemind = getDrawableFromResource(this.ivRemind, ((multipleVideoReminderInt1) ? (R.drawable.ic_remind) : (R.drawable.ic_without_remind)));
                // read videoFirstVideo.type != com.dallevex.magics.homepage.core.model.VideoType.LIVE
                videoFirstVideoTypeNotLIVE = (videoFirstVideoType) != (com.dallevex.magics.homepage.core.model.VideoType.LIVE);
                // read videoFirstVideo.type == com.dallevex.magics.homepage.core.model.VideoType.PLACKBACK
                videoFirstVideoTypePlackback = (videoFirstVideoType) == (com.dallevex.magics.homepage.core.model.VideoType.PLACKBACK);
                // read videoFirstVideo.type == com.dallevex.magics.homepage.core.model.VideoType.LIVE
                videoFirstVideoTypeLIVE = (videoFirstVideoType) == (com.dallevex.magics.homepage.core.model.VideoType.LIVE);
            // These six branches each record the result of one type comparison for the first or
            // second video as a bit in the local copy of the flags.
            if((dirtyFlags & 0x3L) != 0) {
                if(videoSecondVideoTypePlackback) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(videoSecondVideoTypeLIVE) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(videoSecondVideoTypeNotLIVE) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(videoFirstVideoTypeNotLIVE) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(videoFirstVideoTypePlackback) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(videoFirstVideoTypeLIVE) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read videoFirstVideo.type == com.dallevex.magics.homepage.core.model.VideoType.LIVE ? View.GONE : View.VISIBLE
                videoFirstVideoTypeLIVEViewGONEViewVISIBLE = ((videoFirstVideoTypeNotLIVE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read videoFirstVideo.type == com.dallevex.magics.homepage.core.model.VideoType.LIVE ? View.VISIBLE : View.GONE
                videoFirstVideoTypeLIVEViewVISIBLEViewGONE = ((videoFirstVideoTypeLIVE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read videoSecondVideo.type == com.dallevex.magics.homepage.core.model.VideoType.LIVE ? View.GONE : View.VISIBLE
                videoSecondVideoTypeLIVEViewGONEViewVISIBLE = ((videoSecondVideoTypeNotLIVE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read videoSecondVideo.type == com.dallevex.magics.homepage.core.model.VideoType.LIVE ? View.VISIBLE : View.GONE
                videoSecondVideoTypeLIVEViewVISIBLEViewGONE = ((videoSecondVideoTypeLIVE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read videoFirstVideo.type == com.dallevex.magics.homepage.core.model.VideoType.PLACKBACK ? View.VISIBLE : View.GONE
                videoFirstVideoTypePlackbackViewVISIBLEViewGONE = ((videoFirstVideoTypePlackback) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read videoSecondVideo.type == com.dallevex.magics.homepage.core.model.VideoType.PLACKBACK ? View.VISIBLE : View.GONE
                videoSecondVideoTypePlackbackViewVISIBLEViewGONE = ((videoSecondVideoTypePlackback) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Applies every computed value. Example: a first video of type LIVE shows firstAttention
        // and firstVideoTypeLive, and hides firstDate and firstVideoTypePlayBack. A second video
        // of type PLACKBACK shows secondVideoTypePlayBack and secondDate, and hides its attention
        // count and live badge.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelTitle, multipleVideoChannelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstAnchorName, videoFirstVideoAnchorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstAttention, videoFirstVideoAttention);
            this.firstAttention.setVisibility(videoFirstVideoTypeLIVEViewVISIBLEViewGONE);
            com.dallevex.magics.homepage.core.extensions.BindingAdapterKt.bindUrlImageNoCache(this.firstAvatar, videoFirstVideoAnchorAvatarUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstDate, videoFirstVideoDate);
            this.firstDate.setVisibility(videoFirstVideoTypeLIVEViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTitle, videoFirstVideoTaskName);
            this.firstVideoTypeLive.setVisibility(videoFirstVideoTypeLIVEViewVISIBLEViewGONE);
            this.firstVideoTypePlayBack.setVisibility(videoFirstVideoTypePlackbackViewVISIBLEViewGONE);
            // The drawable was resolved from ivRemind's resources during the computation. Only a
            // reminder of exactly 1 gives ic_remind; 0, 2 or any other value gives
            // ic_without_remind.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivRemind, multipleVideoReminderInt1DrawableRemindDrawableWithoutRemind);

            // Both preview images use bindUrlImage, while both avatars above and below use
            // bindUrlImageNoCache.
            com.dallevex.magics.homepage.core.extensions.BindingAdapterKt.bindUrlImage(this.secondPreviewImage, videoSecondVideoPreviewUrl);
            com.dallevex.magics.homepage.core.extensions.BindingAdapterKt.bindUrlImage(this.firstPreviewImage, videoFirstVideoPreviewUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondAnchorName, videoSecondVideoAnchorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondAttention, videoSecondVideoAttention);
            this.secondAttention.setVisibility(videoSecondVideoTypeLIVEViewVISIBLEViewGONE);
            com.dallevex.magics.homepage.core.extensions.BindingAdapterKt.bindUrlImageNoCache(this.secondAvatar, videoSecondVideoAnchorAvatarUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondDate, videoSecondVideoDate);
            this.secondDate.setVisibility(videoSecondVideoTypeLIVEViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTitle, videoSecondVideoTaskName);
            this.secondVideoTypeLive.setVisibility(videoSecondVideoTypeLIVEViewVISIBLEViewGONE);
            this.secondVideoTypePlayBack.setVisibility(videoSecondVideoTypePlackbackViewVISIBLEViewGONE);
            // Pushes the model's selected state onto the checkbox; user changes flow back through
            // selectInverseListener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.select, multipleVideoSelect);
            // The checkbox is visible only while editMode is true and GONE otherwise, including
            // when no model is bound.
            this.select.setVisibility(multipleVideoEditModeViewVISIBLEViewGONE);
        }
        // Only passes carrying bit 0x2 get here: the constructor's invalidateAll and later
        // invalidateAll calls. A plain setMultipleVideo sets only 0x1 and leaves the registered
        // listeners alone.
        if ((dirtyFlags & 0x2L) != 0) {

            // No separate OnCheckedChangeListener is passed, so only the inverse listener reacts
            // to checked changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.select, (android.widget.CompoundButton.OnCheckedChangeListener) null, selectInverseListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
