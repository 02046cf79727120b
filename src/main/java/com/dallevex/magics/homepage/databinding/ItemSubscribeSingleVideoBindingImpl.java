/*
 * Fills the item_subscribe_single_video views from a ChannelSingleVideo and writes checkbox
 * changes back into it. setSingleVideo stores the item, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings later takes and clears those bits under the
 * lock, reads the item and its videoFirst once, and pushes text, images, visibility and checked
 * state to the views. Bit 0x2 additionally installs the inverse listener on select, which copies
 * isChecked() back through setSelected. Changes made inside the item after it is set are not
 * observed, so it must be set again or invalidateAll called to refresh the views.
 */
package com.dallevex.magics.homepage.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.magics.homepage.BR;
import com.dallevex.magics.homepage.R;
import com.dallevex.magics.homepage.core.model.ChannelSingleVideo;
import com.dallevex.magics.homepage.core.model.VideoType;

public class ItemSubscribeSingleVideoBindingImpl extends ItemSubscribeSingleVideoBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views referenced only by id get slots 12 to 15 of the bindings array; slots 0 to 11 hold
        // the root and the views whose attributes carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.more, 12);
        sViewsWithIds.put(R.id.firstPreviewUrl, 13);
        sViewsWithIds.put(R.id.space2, 14);
        sViewsWithIds.put(R.id.buttonFirst, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Preview image inside the layout; it receives videoFirst.previewUrl through bindUrlImage.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener selectandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when select's checked state changes, through the listener installed in
        // executeBindings under bit 0x2, and stores the new state with setSelected. If no item is
        // bound, the change is dropped and no model is touched.
        @Override
        public void onChange() {
            // Inverse of singleVideo.isSelected
            boolean isSelected = select.isChecked();
            // singleVideo
            ChannelSingleVideo singleVideo = mSingleVideo;
            // singleVideo != null
            boolean singleVideoJavaLangObjectNull = false;



            singleVideoJavaLangObjectNull = (singleVideo) != (null);
            if (singleVideoJavaLangObjectNull) {


                singleVideo.setSelected(((boolean) isSelected));
            }
        }
    };
    // End Inverse Binding Event Handlers

    public ItemSubscribeSingleVideoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 16-slot array, one slot per index used by
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the ConstraintLayout root and slot 4 the preview ImageView, both kept as private
     * fields. Every other slot is cast to the type of the matching superclass field, so a slot
     * number changed here must also match the static map and the layout.
     */
    private ItemSubscribeSingleVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.Space) bindings[14]
            );
        // Clears the tags on the expression-bearing views once mapBindings has used them to fill
        // the array.
        this.channelTitle.setTag(null);
        this.firstAnchorName.setTag(null);
        this.firstAttention.setTag(null);
        this.firstAvatar.setTag(null);
        this.firstDate.setTag(null);
        this.firstTitle.setTag(null);
        this.firstVideoTypeLive.setTag(null);
        this.firstVideoTypePlayBack.setTag(null);
        this.ivRemind.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.select.setTag(null);
        // setRootTag stores this binding on the root so a later bind(root) can find it;
        // invalidateAll then schedules the first full binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's initial all-ones value with just 0x2, the full-refresh bit.
                // Together with 0x1 it forms the 0x3 mask that executeBindings uses for view
                // updates.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still queued; this binding has no child bindings to
            // ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the singleVideo id is accepted, and any other id returns false so the caller can
        // tell the variable does not belong here. A value of the wrong type fails at the cast with
        // ClassCastException.
        if (BR.singleVideo == variableId) {
            setSingleVideo((ChannelSingleVideo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSingleVideo(@Nullable ChannelSingleVideo SingleVideo) {
        this.mSingleVideo = SingleVideo;
        synchronized(this) {
            // Only bit 0x1 is set, so the next executeBindings refreshes the views but does not
            // reinstall the checkbox listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.singleVideo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are registered, since the field count passed to the
        // superclass is 0, so nothing inside the item triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setSingleVideo arriving during this
        // pass therefore sets fresh bits and queues its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String singleVideoChannelName = null;
        boolean singleVideoEditMode = false;
        int singleVideoReminder = 0;
        boolean singleVideoReminderInt1 = false;
        int singleVideoEditModeViewVISIBLEViewGONE = 0;
        java.lang.String videoTypeAnchorName = null;
        boolean videoTypeTypePLACKBACK = false;
        Drawable singleVideoReminderDrawableIcRemindDrawableIcWithoutRemind = null;
        com.dallevex.magics.homepage.core.model.VideoType videoType = null;
        java.lang.String videoTypeAnchorAvatarUrl = null;
        int videoTypeTypePLACKBACKViewVISIBLEViewGONE = 0;
        com.dallevex.magics.homepage.core.model.VideoTaskInfo singleVideoVideoFirst = null;
        boolean videoTypeTypeNotLIVE = false;
        java.lang.String videoTypeTaskName = null;
        boolean singleVideoSelected = false;
        com.dallevex.magics.homepage.core.model.ChannelSingleVideo singleVideo = mSingleVideo;
        java.lang.String videoTypeAttention = null;
        boolean videoTypeTypeLIVE = false;
        java.lang.String videoTypeDate = null;
        int videoTypeTypeLIVEViewVISIBLEViewGONE = 0;
        int videoTypeTypeNotLIVEViewVISIBLEViewGONE = 0;
        java.lang.String videoTypePreviewUrl = null;

        // Entered when either bit is set. With a null item every read below keeps its default: all
        // text is null, select is GONE and the reminder shows ic_without_remind. A null type is
        // neither LIVE nor PLACKBACK, so only firstDate stays VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (singleVideo != null) {
                    // read singleVideo.channelName
                    singleVideoChannelName = singleVideo.getChannelName();
                    // read singleVideo.videoFirst
                    singleVideoVideoFirst = singleVideo.getVideoFirst();
                    // read singleVideo.editMode
                    singleVideoEditMode = singleVideo.isEditMode();
                    // read singleVideo.selected
                    singleVideoSelected = singleVideo.getSelected();
                    // read singleVideo.isReminder()
                    singleVideoReminder = singleVideo.isReminder();
                }
            // Bits 0x100 and 0x200, like 0x4 to 0x800 further down, record in the local copy of
            // the flags which side of each condition was taken.
            if ((dirtyFlags & 0x3L) != 0) {
                if (singleVideoEditMode) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // read singleVideo.videoFirst != null
            if (singleVideoVideoFirst != null) {
                // read videoFirst.date
                videoTypeDate = singleVideoVideoFirst.getDate();
                // read videoFirst.taskName
                videoTypeTaskName = singleVideoVideoFirst.getTaskName();
                // read videoFirst.anchorName
                videoTypeAnchorName = singleVideoVideoFirst.getAnchorName();
                // read videoFirst.previewUrl
                videoTypePreviewUrl = singleVideoVideoFirst.getPreviewUrl();
                // read videoFirst.type
                videoType = singleVideoVideoFirst.getType();
                // read videoFirst.anchorAvatarUrl
                videoTypeAnchorAvatarUrl = singleVideoVideoFirst.getAnchorAvatarUrl();
                // read videoFirst.attention
                videoTypeAttention = singleVideoVideoFirst.getAttention();
            }

            // read singleVideo.editMode ? View.VISIBLE : View.GONE
            singleVideoEditModeViewVISIBLEViewGONE = ((singleVideoEditMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // read singleVideo.isReminder() == 1
            singleVideoReminderInt1 = (singleVideoReminder) == (1);


            // isReminder() returns an int, and only exactly 1 counts: 1 selects ic_remind, while
            // 0, 2 or any other value selects ic_without_remind.
            if ((dirtyFlags & 0x3L) != 0) {
                if (singleVideoReminderInt1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // read videoType == PLACKBACK
            videoTypeTypePLACKBACK = (videoType) == (VideoType.PLACKBACK);
            // read videoType != LIVE
            videoTypeTypeNotLIVE = (videoType) != (VideoType.LIVE);
            // read videoType == LIVE
            videoTypeTypeLIVE = (videoType) == (VideoType.LIVE);
            // read singleVideo.isReminder() == 1 ? @drawable/ic_remind : @drawable/ic_without_remind
            singleVideoReminderDrawableIcRemindDrawableIcWithoutRemind = ((singleVideoReminderInt1) ? ((androidx.databinding.ViewDataBinding.getDrawableFromResource(ivRemind, R.drawable.ic_remind))) : ((androidx.databinding.ViewDataBinding.getDrawableFromResource(ivRemind, R.drawable.ic_without_remind))));

            // The type drives four views. LIVE shows firstVideoTypeLive and firstAttention and
            // hides firstDate and firstVideoTypePlayBack. PLACKBACK shows firstVideoTypePlayBack
            // and firstDate. Any other value, null included, shows only firstDate.
            if ((dirtyFlags & 0x3L) != 0) {
                if (videoTypeTypePLACKBACK) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (videoTypeTypeNotLIVE) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (videoTypeTypeLIVE) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // read videoType == PLACKBACK ? View.VISIBLE : View.GONE
            videoTypeTypePLACKBACKViewVISIBLEViewGONE = ((videoTypeTypePLACKBACK) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read videoType != LIVE ? View.VISIBLE : View.GONE
            videoTypeTypeNotLIVEViewVISIBLEViewGONE = ((videoTypeTypeNotLIVE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read videoType == LIVE ? View.VISIBLE : View.GONE
            videoTypeTypeLIVEViewVISIBLEViewGONE = ((videoTypeTypeLIVE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Every view update sits under the 0x3 mask, so a change of item or a full invalidation
        // rewrites all of them in one pass, even values that did not change.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelTitle, singleVideoChannelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstAnchorName, videoTypeAnchorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstAttention, videoTypeAttention);
            this.firstAttention.setVisibility(videoTypeTypeLIVEViewVISIBLEViewGONE);
            com.dallevex.magics.homepage.core.extensions.BindingAdapterKt.bindUrlImageNoCache(this.firstAvatar, videoTypeAnchorAvatarUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstDate, videoTypeDate);
            // firstDate is visible whenever the type is not LIVE. That includes a null videoFirst
            // or type, in which case it shows null text.
            this.firstDate.setVisibility(videoTypeTypeNotLIVEViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTitle, videoTypeTaskName);
            this.firstVideoTypeLive.setVisibility(videoTypeTypeLIVEViewVISIBLEViewGONE);
            this.firstVideoTypePlayBack.setVisibility(videoTypeTypePLACKBACKViewVISIBLEViewGONE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivRemind, singleVideoReminderDrawableIcRemindDrawableIcWithoutRemind);
            com.dallevex.magics.homepage.core.extensions.BindingAdapterKt.bindUrlImage(this.mboundView4, videoTypePreviewUrl);
            // The adapter skips setChecked when the box already shows that state, so a rebind does
            // not echo the value back through the inverse listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.select, singleVideoSelected);
            this.select.setVisibility(singleVideoEditModeViewVISIBLEViewGONE);
        }
        // Only bit 0x2 installs the listener, so it is set at construction and after
        // invalidateAll, not on every setSingleVideo. Any OnCheckedChangeListener set directly on
        // select is replaced here by the wrapper around the inverse listener.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.select, (android.widget.CompoundButton.OnCheckedChangeListener)null, selectandroidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
