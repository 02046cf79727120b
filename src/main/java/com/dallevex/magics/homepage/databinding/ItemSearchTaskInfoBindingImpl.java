/*
 * Binds the item_search_task_info layout to its abstract binding. The nine child views are found
 * by id into slots 1 to 9 and the root container into slot 0, and all ten are passed to the
 * superclass constructor. No variables or expressions exist, so invalidateAll and executeBindings
 * only set and clear a single dirty bit.
 */
package com.dallevex.magics.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.magics.homepage.R;

public class ItemSearchTaskInfoBindingImpl extends ItemSearchTaskInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here decide where mapBindings stores each view, and the constructor's casts
        // below read those same slots.
        sViewsWithIds.put(R.id.firstPreviewUrl, 1);
        sViewsWithIds.put(R.id.previewUrl, 2);
        sViewsWithIds.put(R.id.firstVideoTypeLive, 3);
        sViewsWithIds.put(R.id.firstVideoTypePlayBack, 4);
        sViewsWithIds.put(R.id.firstTitle, 5);
        sViewsWithIds.put(R.id.firstAvatar, 6);
        sViewsWithIds.put(R.id.firstAnchorName, 7);
        sViewsWithIds.put(R.id.firstDate, 8);
        sViewsWithIds.put(R.id.firstAttention, 9);
    }

    public ItemSearchTaskInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at index 0 plus the nine id-mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemSearchTaskInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the slot order; for example slot 7,
        // firstAnchorName, comes first, and slot 0, the root, comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Only the root carries a binding tag, so it is the only view whose tag is cleared.
        this.searchRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit 0x1 just marks that a pass is pending.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }


    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock; nothing in the layout is bound to data, so
        // no view changes.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
