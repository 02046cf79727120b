/*
 * Turns one WatchHistory into the visible state of the item_history_video row. That state is the
 * anchor nickname, channel name, task title, start-time text and cover image, plus which of the
 * LIVE and PLACKBACK labels is shown. setVideo sets dirty bit 0x1 and invalidateAll sets 0x2.
 * executeBindings, scheduled by requestRebind, snapshots and clears the mask under the object's
 * lock, reads every property once from a local copy, and writes all views in one block. Each
 * nested read is null-guarded, so a null video, anchor info or channel yields null text and hidden
 * labels.
 */
package com.dallevex.magics.homepage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.magics.homepage.BR;
import com.dallevex.magics.homepage.R;

public class ItemHistoryVideoBindingImpl extends ItemHistoryVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the card and the checkbox need id lookups, into slots 8 and 9; slots 0 to 7 hold
        // the root and the views written by expressions.
        sViewsWithIds.put(R.id.videoImageView, 8);
        sViewsWithIds.put(R.id.select, 9);
    }

    public ItemHistoryVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemHistoryVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot numbers: anchorName is slot 7,
        // title slot 4 and the root historyRoot slot 0.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.CheckBox) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[8]
        );
        // Tags are cleared on the eight views from slots 0 to 7, while the two id-mapped views
        // keep theirs.
        this.anchorName.setTag(null);
        this.firstVideoTypeLive.setTag(null);
        this.firstVideoTypePlayBack.setTag(null);
        this.historyRoot.setTag(null);
        this.imageCover.setTag(null);
        this.startTime.setTag(null);
        this.subTitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Queues a first pass so the row is rendered even before setVideo is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.video == variableId) {
            setVideo((com.dallevex.magics.homepage.core.model.WatchHistory) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVideo(@Nullable com.dallevex.magics.homepage.core.model.WatchHistory Video) {
        this.mVideo = Video;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String anchroInfoSNick = null;
        java.lang.String channelSChannelName = null;
        boolean videoTypePLACKBACK = false;
        boolean videoTypeLIVE = false;
        com.duowan.Thor.AnchorInfo anchorInfo = null;
        java.lang.String mVideoImageUrl = null;
        // Read once so that every view in this pass reflects the same WatchHistory.
        com.dallevex.magics.homepage.core.model.WatchHistory video = mVideo;
        com.dallevex.magics.homepage.core.model.VideoType mVideoVideoType = null;
        int videoTypePLACKBACKViewVISIBLEViewGONE = 0;
        java.lang.String mVideoTaskTitle = null;
        java.lang.String mVideoStartTimeText = null;
        int videoTypeLIVEViewVISIBLEViewGONE = 0;
        com.duowan.Thor.LiveChannel channel = null;

        // Bit 0x1 or 0x2 triggers a full recompute. With video null, mVideoVideoType stays null,
        // so both type comparisons are false and both labels end up GONE.
        if ((dirtyFlags & 0x3L) != 0) {


            if (video != null) {
                // read video.videoType
                mVideoVideoType = video.getVideoType();
                // read video.anchroInfo
                anchorInfo = video.getAnchroInfo();
                // read video.channel
                channel = video.getChannel();
                // read video.imageUrl
                mVideoImageUrl = video.getImageUrl();
                // read video.startTimeText
                mVideoStartTimeText = video.getStartTimeText();
                // read video.getTaskTitle()
                mVideoTaskTitle = video.getTaskTitle();
            }


            // read video.videoType == com.dallevex.magics.homepage.core.model.VideoType.PLACKBACK
            videoTypePLACKBACK = (mVideoVideoType == com.dallevex.magics.homepage.core.model.VideoType.PLACKBACK);
            // read video.videoType == com.dallevex.magics.homepage.core.model.VideoType.LIVE
            videoTypeLIVE = (mVideoVideoType == com.dallevex.magics.homepage.core.model.VideoType.LIVE);
            // Records in the local mask copy which branch the PLACKBACK visibility choice took:
            // 0x8 when the label shows, 0x4 when it hides.
            if ((dirtyFlags & 0x3L) != 0) {
                if (videoTypePLACKBACK) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Same for LIVE: 0x20 when the label shows, 0x10 when it hides.
            if ((dirtyFlags & 0x3L) != 0) {
                if (videoTypeLIVE) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // anchorInfo is null when video is null or carries no anchor info, and the nickname
            // then stays null.
            if (anchorInfo != null) {
                // read video.anchroInfo.sNick
                anchroInfoSNick = anchorInfo.getSNick();
            }


            // The same guard applies to the channel, leaving the channel name null when it is
            // absent.
            if (channel != null) {
                // read video.channel.sChannelName
                channelSChannelName = channel.getSChannelName();
            }


            // read video.videoType == com.dallevex.magics.homepage.core.model.VideoType.PLACKBACK ? View.VISIBLE : View.GONE
            videoTypePLACKBACKViewVISIBLEViewGONE = videoTypePLACKBACK ? 0 : 8;
            // read video.videoType == com.dallevex.magics.homepage.core.model.VideoType.LIVE ? View.VISIBLE : View.GONE
            videoTypeLIVEViewVISIBLEViewGONE = videoTypeLIVE ? 0 : 8;
        }
        // All seven bound views are written together whenever the recompute ran.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.anchorName, anchroInfoSNick);
            // A LIVE video gives this label 0 (View.VISIBLE) and the playback label below 8
            // (View.GONE); a PLACKBACK video gives the reverse.
            this.firstVideoTypeLive.setVisibility(videoTypeLIVEViewVISIBLEViewGONE);
            this.firstVideoTypePlayBack.setVisibility(videoTypePLACKBACKViewVISIBLEViewGONE);
            // The URL goes to the project's bindUrlImage adapter even when it is null.
            com.dallevex.magics.homepage.core.extensions.BindingAdapterKt.bindUrlImage(this.imageCover, mVideoImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, mVideoStartTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, channelSChannelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, mVideoTaskTitle);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): null
        flag 2 (0x4L): video.videoType == com.dallevex.magics.homepage.core.model.VideoType.PLACKBACK ? View.VISIBLE : View.GONE
        flag 3 (0x8L): video.videoType == com.dallevex.magics.homepage.core.model.VideoType.PLACKBACK ? View.VISIBLE : View.GONE
        flag 4 (0x10L): video.videoType == com.dallevex.magics.homepage.core.model.VideoType.LIVE ? View.VISIBLE : View.GONE
        flag 5 (0x20L): video.videoType == com.dallevex.magics.homepage.core.model.VideoType.LIVE ? View.VISIBLE : View.GONE
    flag mapping end*/
}
