/*
 * Binds one FollowAnchorInfo to the item_follow_manager row, writing the anchor name and a
 * formatted follower-count string into two text views. A dirty bitmask tracks pending work:
 * setMAnchorInfo sets 0x1 and invalidateAll sets 0x2. Either bit makes executeBindings, which runs
 * later after requestRebind, recompute both texts. The mask is read and cleared under the object's
 * lock, so a setter call during a pass marks a new pass instead of being lost.
 */
package com.dallevex.magics.homepage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.magics.homepage.BR;
import com.dallevex.magics.homepage.R;

public class ItemFollowManagerBindingImpl extends ItemFollowManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table for views that have an id but no expression. The root, anchorName and
     * anchorAttention in slots 0, 1 and 2 are not listed, and the constructor clears their tags
     * after mapping.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.anchor_avatar, 3);
        sViewsWithIds.put(R.id.company, 4);
        sViewsWithIds.put(R.id.un_register, 5);
        sViewsWithIds.put(R.id.contain_layout, 6);
        sViewsWithIds.put(R.id.contation_icon, 7);
        sViewsWithIds.put(R.id.contation_text, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemFollowManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order follows the superclass parameters, not slot numbers: anchorAttention is slot
     * 2, anchorAvatar slot 3 and anchorName slot 1. localFieldCount is 0 because no observable
     * field is watched.
     */
    private ItemFollowManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.anchorAttention.setTag(null);
        this.anchorName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues a first pass so both texts are written even if no anchor info is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * The field starts at all ones, so this reports pending work until the first pass clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.mAnchorInfo is accepted, and false is returned for any other id; a value of the
     * wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mAnchorInfo == variableId) {
            setMAnchorInfo((com.dallevex.magics.homepage.core.model.FollowAnchorInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before setting bit 0x1 under the lock, then notifies observers and requests
     * the rebind that will write the views.
     */
    @Override
    public void setMAnchorInfo(@Nullable com.dallevex.magics.homepage.core.model.FollowAnchorInfo MAnchorInfo) {
        this.mMAnchorInfo = MAnchorInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mAnchorInfo);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mAnchorInfoInfoSName = null;
        // A single read, so the name and the count come from the same object even if the setter
        // runs mid-pass.
        com.dallevex.magics.homepage.core.model.FollowAnchorInfo mAnchorInfo = mMAnchorInfo;
        java.lang.String anchorAttentionAndroidStringAttentionCountMAnchorInfoFollowFans = null;
        // Stays 0 when the anchor info is null, so the count string is then formatted with 0.
        int mAnchorInfoFollowFans = 0;

        // Either bit qualifies; for example, after invalidateAll, 0x2 & 0x3 = 0x2. The count text
        // is formatted from R.string.attention_count with the follower count as its argument.
        if ((dirtyFlags & 0x3L) != 0) {



                if (mAnchorInfo != null) {
                    // read mAnchorInfo.name
                    mAnchorInfoInfoSName = mAnchorInfo.getName();
                    // read mAnchorInfo.followFans
                    mAnchorInfoFollowFans = mAnchorInfo.getFollowFans();
                }


                // read @string/attention_count(mAnchorInfo.followFans)
                anchorAttentionAndroidStringAttentionCountMAnchorInfoFollowFans = anchorAttention.getResources().getString(R.string.attention_count, mAnchorInfoFollowFans);
        }
        // Same test as above, so the two text views are written only on passes that recomputed
        // their values.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.anchorAttention, anchorAttentionAndroidStringAttentionCountMAnchorInfoFollowFans);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.anchorName, mAnchorInfoInfoSName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mAnchorInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
