/*
 * Binds the subscribe-tab layout to a SubscribeViewModel and a SubscribeAdapter. It uses the same
 * dirty-bit scheme: setters and LiveData callbacks set bits in mDirtyFlags, and executeBindings
 * applies only what changed. videoList feeds linear items to the liveList RecyclerView. isEditMode
 * chooses the finish or manage string for textViewManager. Bit 0x1 is videoList, 0x2 isEditMode,
 * 0x4 the adapter, 0x8 the view model and 0x10 a full refresh. mDirtyFlags is shared state guarded
 * by synchronized(this), and bits 0x20 and 0x40 appear only in the local copy inside
 * executeBindings.
 */
package com.dallevex.magics.homepage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.magics.homepage.BR;
import com.dallevex.magics.homepage.R;

public class TabFragmentSubscribeBindingImpl extends TabFragmentSubscribeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 3–7. Slot 0 is the root, 1 textViewManager and 2 liveList, whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.iv_scan, 4);
        sViewsWithIds.put(R.id.textViewSubscribe, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.footer, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TabFragmentSubscribeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the bindings array size, one slot for each index 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TabFragmentSubscribeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: videoList under id 0 and isEditMode under id 1.
        super(bindingComponent, root, 2
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.liveList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewManager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x10, so this single bit forces every
                // view update.
                mDirtyFlags = 0x10L;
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
        // Returns false without changing anything when variableId belongs to no variable of this
        // layout.
        if (BR.adapter == variableId) {
            setAdapter((com.dallevex.magics.homepage.feature.subscribe.SubscribeAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dallevex.magics.homepage.feature.subscribe.SubscribeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.dallevex.magics.homepage.feature.subscribe.SubscribeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Only mask 0x14 contains 0x4, so just the adapter binding re-runs.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dallevex.magics.homepage.feature.subscribe.SubscribeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Hits masks 0x19 and 0x1a, so both LiveData fields are re-read and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Ids match those passed to updateLiveDataRegistration below.
                return onChangeViewModelVideoList((androidx.lifecycle.MutableLiveData<java.util.List<com.dallevex.magics.homepage.core.model.BaseData>>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEditMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVideoList(androidx.lifecycle.MutableLiveData<java.util.List<com.dallevex.magics.homepage.core.model.BaseData>> ViewModelVideoList, int fieldId) {
        // Only a whole-value change marks the field dirty. Returning true asks the base class for
        // a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEditMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEditMode, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits together keeps changes made during the bind for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.util.List<com.dallevex.magics.homepage.core.model.BaseData> viewModelVideoListGetValue = null;
        java.lang.Boolean viewModelIsEditModeGetValue = null;
        com.dallevex.magics.homepage.feature.subscribe.SubscribeAdapter adapter = mAdapter;
        java.lang.String textViewManagerAndroidStringFinishViewModelIsEditModeGetValueTextViewManagerAndroidStringManage = null;
        com.dallevex.magics.homepage.feature.subscribe.SubscribeViewModel viewModel = mViewModel;
        boolean viewModelIsEditModeGetValueJavaLangObjectNull = false;
        androidx.lifecycle.MutableLiveData<java.util.List<com.dallevex.magics.homepage.core.model.BaseData>> viewModelVideoList = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEditMode = null;

        // 0x1b covers videoList, isEditMode, the view model and the full refresh.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 means videoList changed, the view model changed or a full refresh is pending.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.videoList
                        viewModelVideoList = viewModel.getVideoList();
                    }
                    // Called with null too, so a replaced or cleared view model's list stops being
                    // observed.
                    updateLiveDataRegistration(0, viewModelVideoList);

                    if (viewModelVideoList != null) {
                        // read viewModel.videoList.getValue()
                        viewModelVideoListGetValue = viewModelVideoList.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isEditMode
                        viewModelIsEditMode = viewModel.isEditMode();
                    }
                    // Registers isEditMode under id 1, dropping any previous LiveData held there.
                    updateLiveDataRegistration(1, viewModelIsEditMode);

                    // A null LiveData or value leaves this null, and safeUnbox turns null into
                    // false, so the label falls back to manage.
                    if (viewModelIsEditMode != null) {
                        // read viewModel.isEditMode.getValue()
                        viewModelIsEditModeGetValue = viewModelIsEditMode.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditMode.getValue())
                    viewModelIsEditModeGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEditModeGetValue);
                // In the local copy, 0x40 marks the finish branch and 0x20 the manage branch.
                // mDirtyFlags itself is not changed.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEditModeGetValueJavaLangObjectNull)) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditMode.getValue()) ? @string/finish : @string/manage
                    textViewManagerAndroidStringFinishViewModelIsEditModeGetValueTextViewManagerAndroidStringManage = ((viewModelIsEditModeGetValueJavaLangObjectNull) ? (textViewManager.getResources().getString(R.string.finish)) : (textViewManager.getResources().getString(R.string.manage)));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

            // Re-attaches the adapter on setAdapter or a full refresh (mask 0x14).
            com.dallevex.magics.homepage.core.extensions.BindingAdapterKt.bindRecyclerViewAdapter(this.liveList, adapter);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Receives null when the view model, its LiveData or its value is null.
            com.dallevex.magics.homepage.core.extensions.BindingAdapterKt.setItemsLinear(this.liveList, viewModelVideoListGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Example: when isEditMode holds true, the label shows R.string.finish. When it holds
            // false or null, it shows R.string.manage.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewManager, textViewManagerAndroidStringFinishViewModelIsEditModeGetValueTextViewManagerAndroidStringManage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.videoList
        flag 1 (0x2L): viewModel.isEditMode
        flag 2 (0x4L): adapter
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditMode.getValue()) ? @string/finish : @string/manage
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditMode.getValue()) ? @string/finish : @string/manage
    flag mapping end*/
}
