/*
 * Drives the home screen's tab and management bars from the subscribe view model. setViewModel and
 * the two observed LiveData values set bits in mDirtyFlags and request a rebind, and
 * executeBindings then re-reads only the values whose bits are set. isEditMode decides which of
 * the tab bar and the management bar is visible, and leastOneSelected enables the cancel button.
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
 * Binds activity_magic_home to the subscribe view model: in edit mode the management bar takes
 * the place of the tab bar, and cancelling is enabled once a channel is selected.
 * Dirty bits: 0x1 isEditMode, 0x2 leastOneSelected, 0x4 viewModel, 0x8 full rebind.
 */
public class ActivityMagicHomeBindingImpl extends ActivityMagicHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The pager and checkbox are only looked up by id for the base class's fields; no values
        // are bound to them.
        sViewsWithIds.put(R.id.mainViewPager, 4);
        sViewsWithIds.put(R.id.checkBox, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMagicHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMagicHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: isEditMode as 0 and leastOneSelected as 1.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[5]
            , (com.flyco.tablayout.CommonTabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.cancelSubscribe.setTag(null);
        this.mainTabLayout.setTag(null);
        this.manageLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so both bars and the button get their first state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone matches both masks in executeBindings, so it replaces the other
                // bits.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.dallevex.magics.homepage.feature.subscribe.SubscribeViewModel) variable);
        }
        else {
            // Any other id reports false, the variable being unused here.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dallevex.magics.homepage.feature.subscribe.SubscribeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is viewModel.isEditMode, 1 is viewModel.leastOneSelected.
        if (fieldId == BR._all && (localFieldId == 0 || localFieldId == 1)) {
            synchronized(this) {
                    // Example: a new leastOneSelected value arrives as local field 1 and sets 0x2.
                    mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets changes made during binding schedule a further
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallevex.magics.homepage.feature.subscribe.SubscribeViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEditMode = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLeastOneSelected = null;
        boolean editMode = false;
        boolean leastOneSelected = false;

        // 0xd is isEditMode, the view model or a full rebind; a change of leastOneSelected alone
        // (0x2) skips this read and leaves the bars as they are.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isEditMode
                    viewModelIsEditMode = viewModel.isEditMode();
                }
                updateLiveDataRegistration(0, viewModelIsEditMode);
                if (viewModelIsEditMode != null) {
                    // safeUnbox turns a missing value into false, so a null view model or an unset
                    // LiveData shows the tab bar and hides the management bar.
                    editMode = ViewDataBinding.safeUnbox(viewModelIsEditMode.getValue());
                }
        }
        // 0xe is leastOneSelected, the view model or a full rebind.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.leastOneSelected
                    viewModelLeastOneSelected = viewModel.getLeastOneSelected();
                }
                // Re-registers the observer on the current LiveData, or drops it when it is null.
                updateLiveDataRegistration(1, viewModelLeastOneSelected);
                if (viewModelLeastOneSelected != null) {
                    leastOneSelected = ViewDataBinding.safeUnbox(viewModelLeastOneSelected.getValue());
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            this.mainTabLayout.setVisibility(editMode ? View.GONE : View.VISIBLE);
            this.manageLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Disabled whenever leastOneSelected is false or missing.
            this.cancelSubscribe.setEnabled(leastOneSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isEditMode
        flag 1 (0x2L): viewModel.leastOneSelected
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
