/*
 * Fills a followed-anchor item from two objects. FollowAnchorInfo supplies the name, company and
 * avatar, and VideoTaskInfo supplies the attention text, title, date and type. Each setter sets
 * its own dirty bit. executeBindings reads only the objects whose bit is set, and uses the video
 * type to decide which of the live or playback views are visible. Neither object is observed, so
 * later changes inside one appear only after its setter or invalidateAll runs again.
 */
package com.dallevex.magics.homepage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.magics.homepage.BR;
import com.dallevex.magics.homepage.R;

public class ItemFollowBindingImpl extends ItemFollowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the three views without expressions get fixed slots, 9 to 11. Slots 1 to 8 hold the
        // bound views found by their tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoImageView, 9);
        sViewsWithIds.put(R.id.videoImage, 10);
        sViewsWithIds.put(R.id.space, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the bindings array size, covering slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: changes are pushed only through the two setters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Space) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[9]
            );
        this.anchorName.setTag(null);
        this.attension.setTag(null);
        this.avatar.setTag(null);
        this.company.setTag(null);
        this.firstVideoTypeLive.setTag(null);
        this.firstVideoTypePlayBack.setTag(null);
        this.liveTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.taskName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) is in both masks 0x5 and 0x6, so it refreshes the anchor group and
                // the video group together.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Returns true only for followAnchorInfo and video. Any other id returns false without
        // changing state.
        if (BR.followAnchorInfo == variableId) {
            setFollowAnchorInfo((com.dallevex.magics.homepage.core.model.FollowAnchorInfo) variable);
        }
        else if (BR.video == variableId) {
            setVideo((com.dallevex.magics.homepage.core.model.VideoTaskInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFollowAnchorInfo(@Nullable com.dallevex.magics.homepage.core.model.FollowAnchorInfo FollowAnchorInfo) {
        this.mFollowAnchorInfo = FollowAnchorInfo;
        synchronized(this) {
            // Bit 0x1 matches only mask 0x5, so only the name, company and avatar are redone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.followAnchorInfo);
        super.requestRebind();
    }
    public void setVideo(@Nullable com.dallevex.magics.homepage.core.model.VideoTaskInfo Video) {
        this.mVideo = Video;
        synchronized(this) {
            // Bit 0x2 matches only mask 0x6, so only the video texts and visibilities are redone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing ever reaches this switch.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock so setter calls during the pass stay pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String followAnchorInfoGetAnchorName = null;
        java.lang.String videoAttention = null;
        boolean videoGetTypeEnumPLACKBACK = false;
        boolean videoGetTypeEnumLIVE = false;
        java.lang.String followAnchorInfoGetCompanyName = null;
        java.lang.String followAnchorInfoGetAvatar = null;
        java.lang.String videoGetTaskName = null;
        java.lang.String videoGetDate = null;
        com.dallevex.magics.homepage.core.model.VideoTaskInfo video = mVideo;
        int videoTypeViewVISIBLEViewGONE = 0;
        com.dallevex.magics.homepage.core.model.FollowAnchorInfo followAnchorInfo = mFollowAnchorInfo;
        com.dallevex.magics.homepage.core.model.VideoType videoGetType = null;
        int videoTypeLiveViewVISIBLEViewGONE = 0;

        // 0x5 is a new followAnchorInfo (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {


            // If followAnchorInfo is null, all three values stay null and are passed as null to
            // the text and image bindings.
            if (followAnchorInfo != null) {
                // read followAnchorInfo.anchorName
                followAnchorInfoGetAnchorName = followAnchorInfo.getAnchorName();
                // read followAnchorInfo.companyName
                followAnchorInfoGetCompanyName = followAnchorInfo.getCompanyName();
                // read followAnchorInfo.avatar
                followAnchorInfoGetAvatar = followAnchorInfo.getAvatar();
            }
        }
        // 0x6 is a new video (0x2) or a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // If video is null, videoGetType stays null, both comparisons below are false, and
                // every type-dependent view ends up GONE.
                if (video != null) {
                    // read video.attention
                    videoAttention = video.getAttention();
                    // read video.taskName
                    videoGetTaskName = video.getTaskName();
                    // read video.date
                    videoGetDate = video.getDate();
                    // read video.type
                    videoGetType = video.getType();
                }


                // read video.type == VideoType.PLACKBACK
                videoGetTypeEnumPLACKBACK = (videoGetType) == (com.dallevex.magics.homepage.core.model.VideoType.PLACKBACK);
                // read video.type == VideoType.LIVE
                videoGetTypeEnumLIVE = (videoGetType) == (com.dallevex.magics.homepage.core.model.VideoType.LIVE);
            // Records in the local flags which outcome of the PLACKBACK choice applies: 0x40 for
            // visible, 0x20 for gone.
            if((dirtyFlags & 0x6L) != 0) {
                if(videoGetTypeEnumPLACKBACK) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Records the LIVE choice in the same way: 0x10 for visible, 0x8 for gone.
            if((dirtyFlags & 0x6L) != 0) {
                if(videoGetTypeEnumLIVE) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read video.type == VideoType.PLACKBACK ? View.VISIBLE : View.GONE
                videoTypeViewVISIBLEViewGONE = ((videoGetTypeEnumPLACKBACK) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read video.type == VideoType.LIVE ? View.VISIBLE : View.GONE
                videoTypeLiveViewVISIBLEViewGONE = ((videoGetTypeEnumLIVE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All three anchor fields are written together, so a new followAnchorInfo replaces the
        // name, avatar and company in one pass.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.anchorName, followAnchorInfoGetAnchorName);
            com.dallevex.magics.homepage.core.extensions.BindingAdapterKt.bindUrlImageNoCache(this.avatar, followAnchorInfoGetAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.company, followAnchorInfoGetCompanyName);
        }
        // Example: type LIVE makes attension and firstVideoTypeLive VISIBLE and hides
        // firstVideoTypePlayBack and liveTime. Type PLACKBACK does the reverse. Any other type, or
        // a null video, hides all four.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attension, videoAttention);
            // attension shares the LIVE visibility, so its text is set but only shown for live
            // videos.
            this.attension.setVisibility(videoTypeLiveViewVISIBLEViewGONE);
            this.firstVideoTypeLive.setVisibility(videoTypeLiveViewVISIBLEViewGONE);
            this.firstVideoTypePlayBack.setVisibility(videoTypeViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveTime, videoGetDate);
            // The date is shown only for playback videos, although its text is set for every
            // video.
            this.liveTime.setVisibility(videoTypeViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskName, videoGetTaskName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): followAnchorInfo
        flag 1 (0x2L): video
        flag 2 (0x4L): null
        flag 3 (0x8L): video.type == VideoType.LIVE ? View.VISIBLE : View.GONE (GONE)
        flag 4 (0x10L): video.type == VideoType.LIVE ? View.VISIBLE : View.GONE (VISIBLE)
        flag 5 (0x20L): video.type == VideoType.PLACKBACK ? View.VISIBLE : View.GONE (GONE)
        flag 6 (0x40L): video.type == VideoType.PLACKBACK ? View.VISIBLE : View.GONE (VISIBLE)
    flag mapping end*/
}
