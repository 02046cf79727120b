/*
 * Keeps the follow manager screen's list in step with its adapter and view model. Setters and
 * LiveData changes set bits in mDirtyFlags and request a rebind, and executeBindings later applies
 * only the parts whose bits are set. The adapter goes to the list view through
 * bindRecyclerViewAdapter, and the view model's anchorInfoList value goes through setItemsLinear.
 * The binding observes that LiveData as local field 0 and re-registers it each time the list is
 * re-read, so a new value marks bit 0x1 through onFieldChange.
 */
package com.dallevex.magics.homepage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.magics.homepage.BR;
import com.dallevex.magics.homepage.R;

/**
 * Binds activity_follow_manager to its adapter and the view model's anchorInfoList.
 * Dirty bits: 0x1 anchorInfoList, 0x2 adapter, 0x4 viewModel, 0x8 full rebind.
 */
public class ActivityFollowManagerBindingImpl extends ActivityFollowManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go into these binding slots; the root (slot 0) and the list (slot 1)
        // are located through their layout tags instead, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.finish, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.footer, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFollowManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityFollowManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the anchor list LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.liveList.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the first pass binds everything; this replaces the all-ones
        // start value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x8 alone already selects every branch of
                // executeBindings.
                mDirtyFlags = 0x8L;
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
        if (BR.adapter == variableId) {
            setAdapter((com.dallevex.magics.homepage.feature.follow.FollowManagerAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dallevex.magics.homepage.feature.follow.FollowViewModel) variable);
        }
        else {
            // Ids this binding doesn't hold report false, so the caller can tell the variable went
            // unused.
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.dallevex.magics.homepage.feature.follow.FollowManagerAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dallevex.magics.homepage.feature.follow.FollowViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAnchorInfoList((androidx.lifecycle.MutableLiveData<java.util.List<com.dallevex.magics.homepage.core.model.BaseData>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAnchorInfoList(androidx.lifecycle.MutableLiveData<java.util.List<com.dallevex.magics.homepage.core.model.BaseData>> ViewModelAnchorInfoList, int fieldId) {
        // Only a whole-value change of the LiveData marks the list dirty; other field ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that lands while binding runs
        // sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallevex.magics.homepage.feature.follow.FollowManagerAdapter adapter = mAdapter;
        com.dallevex.magics.homepage.feature.follow.FollowViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.util.List<com.dallevex.magics.homepage.core.model.BaseData>> viewModelAnchorInfoList = null;
        java.util.List<com.dallevex.magics.homepage.core.model.BaseData> viewModelAnchorInfoListGetValue = null;

        // 0xd covers the list, the view model and a full rebind; e.g. after setViewModel alone the
        // flags are 0x4, so the list is re-read and rebound but the adapter branch (0xa) is
        // skipped.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.anchorInfoList
                    viewModelAnchorInfoList = viewModel.getAnchorInfoList();
                }
                // Moves observation to the current view model's LiveData, or drops it when there
                // is none.
                updateLiveDataRegistration(0, viewModelAnchorInfoList);
                if (viewModelAnchorInfoList != null) {
                    viewModelAnchorInfoListGetValue = viewModelAnchorInfoList.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // The adapter is set before the items in the same pass.
            com.dallevex.magics.homepage.core.extensions.BindingAdapterKt.bindRecyclerViewAdapter(this.liveList, adapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With no view model or no value, the list receives null.
            com.dallevex.magics.homepage.core.extensions.BindingAdapterKt.setItemsLinear(this.liveList, viewModelAnchorInfoListGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.anchorInfoList
        flag 1 (0x2L): adapter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
