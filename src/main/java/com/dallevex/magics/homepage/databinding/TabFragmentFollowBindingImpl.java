/*
 * Binds the follow-tab layout to a FollowViewModel and a FollowAdapter. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then takes those
 * bits under a lock and pushes only the affected values into the views. Bit 0x1 is the count
 * LiveData, 0x2 the anchor list, 0x4 the adapter, 0x8 the view model and 0x10 a full refresh. The
 * count is formatted into a string resource for the count TextView, while the adapter, grid items
 * and item spacing go to the liveList RecyclerView. mDirtyFlags is the one piece of shared state
 * and is touched only inside synchronized(this).
 */
package com.dallevex.magics.homepage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.magics.homepage.BR;
import com.dallevex.magics.homepage.R;

public class TabFragmentFollowBindingImpl extends TabFragmentFollowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map views to slots 3–10 of the bindings array. Slots 0–2 hold the root, count and
        // liveList, whose tags the constructor clears after mapping.
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.iv_scan, 4);
        sViewsWithIds.put(R.id.textViewSubscribe, 5);
        sViewsWithIds.put(R.id.textViewManager, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.sortText, 8);
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.footer, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TabFragmentFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the bindings array size, one slot for each index 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TabFragmentFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching ids 0 and 1 in onFieldChange and
        // updateLiveDataRegistration. Arguments follow the superclass parameter order, not slot
        // order, so slot 1 (count) comes first and slot 10 (footer) second.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.count.setTag(null);
        this.liveList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so views show values even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings contains 0x10, so
                // this one bit runs every branch once, and it replaces the all-ones start value of
                // the field.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is still set, including the initial 0x10 before the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so a caller can tell this layout has no such variable; nothing
        // is changed in that case.
        if (BR.adapter == variableId) {
            setAdapter((com.dallevex.magics.homepage.feature.follow.FollowAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dallevex.magics.homepage.feature.follow.FollowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.dallevex.magics.homepage.feature.follow.FollowAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x4 only lies in mask 0x14, so a new adapter re-runs bindRecyclerViewAdapter and
            // nothing else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dallevex.magics.homepage.feature.follow.FollowViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in masks 0x19 and 0x1a, so both LiveData fields are re-read and
            // re-registered from the new view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the index given to updateLiveDataRegistration, so 0 is count and
                // 1 is anchorInfoList.
                return onChangeViewModelCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelAnchorInfoList((androidx.lifecycle.MutableLiveData<java.util.List<com.dallevex.magics.homepage.core.model.BaseData>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCount, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty. Returning true tells the base
        // class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAnchorInfoList(androidx.lifecycle.MutableLiveData<java.util.List<com.dallevex.magics.homepage.core.model.BaseData>> ViewModelAnchorInfoList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change arriving during the bind sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.dallevex.magics.homepage.core.model.BaseData> viewModelAnchorInfoListGetValue = null;
        com.dallevex.magics.homepage.feature.follow.FollowAdapter adapter = mAdapter;
        com.dallevex.magics.homepage.feature.follow.FollowViewModel viewModel = mViewModel;
        java.lang.String viewModelCountInviewModelGetCountAndroidStringFollowCountViewModelCountValue = null;
        java.lang.Integer viewModelCountValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCount = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.dallevex.magics.homepage.core.model.BaseData>> viewModelAnchorInfoList = null;

        // 0x1b covers count, the anchor list, the view model and the full refresh, all of which
        // need values read from the view model.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.getCount();
                    }
                    // Runs even when viewModelCount is null, so replacing or clearing the view
                    // model stops observing the old LiveData.
                    updateLiveDataRegistration(0, viewModelCount);

                    // With no view model or an unset value, viewModelCountValue stays null and
                    // null is passed as the format argument.
                    if (viewModelCount != null) {
                        // read viewModel.count.getValue()
                        viewModelCountValue = viewModelCount.getValue();
                    }

                    // read @string/follow_count formatted with viewModel.count.getValue()
                    viewModelCountInviewModelGetCountAndroidStringFollowCountViewModelCountValue = this.count.getResources().getString(R.string.follow_count, viewModelCountValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.anchorInfoList
                        viewModelAnchorInfoList = viewModel.getAnchorInfoList();
                    }
                    // Same re-registration as for count, under local id 1.
                    updateLiveDataRegistration(1, viewModelAnchorInfoList);

                    if (viewModelAnchorInfoList != null) {
                        // read viewModel.anchorInfoList.getValue()
                        viewModelAnchorInfoListGetValue = viewModelAnchorInfoList.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // Mask 0x19 means a new count, a new view model or a full refresh updates the label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.count, viewModelCountInviewModelGetCountAndroidStringFollowCountViewModelCountValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Mask 0x14 means the adapter is attached again only when setAdapter ran or on a full
            // refresh.
            com.dallevex.magics.homepage.core.extensions.BindingAdapterKt.bindRecyclerViewAdapter(this.liveList, adapter);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The spacing depends on no variable, so it is applied only when 0x10 is set, that is,
            // on invalidateAll.
            com.dallevex.magics.homepage.core.extensions.BindingAdapterKt.setDecoration(this.liveList, liveList.getResources().getDimension(R.dimen.sw_2dp));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Gets null when the view model, its LiveData or its current value is null.
            com.dallevex.magics.homepage.core.extensions.BindingAdapterKt.setItemsGrid(this.liveList, viewModelAnchorInfoListGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.count
        flag 1 (0x2L): viewModel.anchorInfoList
        flag 2 (0x4L): adapter
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
