/*
 * Pushes values from a ProfileAdapter and a ProfileViewModel into the profile screen's views. The
 * adapter and view model setters, and the change callbacks of two LiveData fields, each set a bit
 * in mDirtyFlags and request a rebind. executeBindings then takes those bits and re-reads only the
 * values they cover. It also re-subscribes to the view model's LiveData and calls the
 * BindingAdapterKt helpers for the action view and the list. The constructor places the inflated
 * views into typed fields and invalidates everything, so the first pass applies every binding.
 */
package com.dallevex.magics.homepage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.magics.homepage.BR;
import com.dallevex.magics.homepage.R;

public class ActivityProfileBindingImpl extends ActivityProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression get fixed slots 3 to 16 in the bindings
        // array. Slot 0 is the root, and slots 1 and 2 hold the two expression-bound views, action
        // and liveList, which mapBindings locates through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.backButton, 4);
        sViewsWithIds.put(R.id.avatar, 5);
        sViewsWithIds.put(R.id.anchorName, 6);
        sViewsWithIds.put(R.id.genderIcon, 7);
        sViewsWithIds.put(R.id.zx_num, 8);
        sViewsWithIds.put(R.id.company, 9);
        sViewsWithIds.put(R.id.description, 10);
        sViewsWithIds.put(R.id.location, 11);
        sViewsWithIds.put(R.id.age, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.textViewRelative, 14);
        sViewsWithIds.put(R.id.refreshLayout, 15);
        sViewsWithIds.put(R.id.footer, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, covering slots 0 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching ids 0 and 1 in onFieldChange. The
        // casts must follow the parent constructor's parameter order; for example bindings[1]
        // becomes action and bindings[2] becomes liveList.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[13]
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            );
        // These tags were only needed so mapBindings could place the views, and they are cleared
        // once the views are held in fields.
        this.action.setTag(null);
        this.liveList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the root view to this binding so a later bind call on the same view finds this
        // instance.
        setRootTag(root);
        // Without this first invalidation no binding would run until a setter was called, and the
        // list decoration would never be applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 (0x10) is part of every mask tested in executeBindings (0x1b, 0x19, 0x1a,
                // 0x14, 0x10), so this single bit makes the next pass redo every binding. Plain
                // assignment is enough because 0x10 already covers all the work that the other
                // bits would request.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that the setters and change callbacks use, so a
        // write made on another thread is seen.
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
        // Returns true only for the adapter and viewModel ids, so a caller can tell that this
        // layout lacks any other variable. A value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.adapter == variableId) {
            setAdapter((com.dallevex.magics.homepage.feature.profile.ProfileAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dallevex.magics.homepage.feature.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.dallevex.magics.homepage.feature.profile.ProfileAdapter Adapter) {
        // The field is stored before the flag is set, so the pass that sees bit 0x4 reads the new
        // adapter. That bit only matches mask 0x14, the bindRecyclerViewAdapter call.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dallevex.magics.homepage.feature.profile.ProfileViewModel ViewModel) {
        // Bit 0x8 matches both 0x19 and 0x1a, so a new view model makes both of its LiveData
        // fields be read again and re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 is
        // the task list and 1 is the relationship. Returning true asks the base class to schedule
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTaskInfoList((androidx.lifecycle.MutableLiveData<java.util.List<com.dallevex.magics.homepage.core.model.BaseData>>) object, fieldId);
            case 1 :
                return onChangeViewModelRelationship((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTaskInfoList(androidx.lifecycle.MutableLiveData<java.util.List<com.dallevex.magics.homepage.core.model.BaseData>> ViewModelTaskInfoList, int fieldId) {
        // Only a whole-object change (BR._all) marks flag 0. Any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the task list, but it marks flag 1, which only affects the action background.
     */
    private boolean onChangeViewModelRelationship(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelRelationship, int fieldId) {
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
        // Taking a snapshot and clearing it under the lock means a change that arrives during this
        // pass sets fresh bits for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.dallevex.magics.homepage.core.model.BaseData> viewModelTaskInfoList = null;
        com.dallevex.magics.homepage.feature.profile.ProfileAdapter adapter = mAdapter;
        com.dallevex.magics.homepage.feature.profile.ProfileViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelRelationship = null;
        int viewModelRelationshipGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<com.dallevex.magics.homepage.core.model.BaseData>> viewModelTaskInfoList1 = null;

        // 0x1b covers flags 0, 1, 3 and 4: either LiveData changed, the view model was replaced,
        // or everything was invalidated.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 covers flags 0, 3 and 4. A change to the relationship alone (0x2) skips
            // re-reading the list.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taskInfoList
                        viewModelTaskInfoList1 = viewModel.getTaskInfoList();
                    }
                    // This runs even when viewModelTaskInfoList1 is null, so slot 0 always follows
                    // the LiveData of the current view model.
                    updateLiveDataRegistration(0, viewModelTaskInfoList1);


                    if (viewModelTaskInfoList1 != null) {
                        // read viewModel.taskInfoList.getValue()
                        viewModelTaskInfoList = viewModelTaskInfoList1.getValue();
                    }
            }
            // 0x1a covers flags 1, 3 and 4.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.relationship
                        viewModelRelationship = viewModel.getRelationship();
                    }
                    // Slot 1 is re-registered in the same way, so a new view model's relationship
                    // replaces the old one as the observed source.
                    updateLiveDataRegistration(1, viewModelRelationship);


                    // safeUnbox turns a null Integer into 0, so an unset relationship gives the
                    // same colour input as a missing view model.
                    if (viewModelRelationship != null) {
                        // read viewModel.relationship.getValue()
                        viewModelRelationshipGetValue = ViewDataBinding.safeUnbox(viewModelRelationship.getValue());
                    }
            }
        }
        // Uses the same mask as the read above, so the value passed is always one read in this
        // pass, or 0.
        if ((dirtyFlags & 0x1aL) != 0) {
            com.dallevex.magics.homepage.core.extensions.BindingAdapterKt.setActionBackgroundColor(this.action, viewModelRelationshipGetValue);
        }
        // 0x14 is an adapter change (0x4) or a full invalidation (0x10).
        if ((dirtyFlags & 0x14L) != 0) {
            com.dallevex.magics.homepage.core.extensions.BindingAdapterKt.bindRecyclerViewAdapter(this.liveList, adapter);
        }
        // Runs only on a full invalidation, so the 2dp-dimension decoration is added at
        // construction and after each invalidateAll, not on every data change.
        if ((dirtyFlags & 0x10L) != 0) {
            com.dallevex.magics.homepage.core.extensions.BindingAdapterKt.setDecoration(this.liveList, this.liveList.getResources().getDimension(R.dimen.sw_2dp));
        }
        // Receives null when the view model, its LiveData or the LiveData's value is null.
        if ((dirtyFlags & 0x19L) != 0) {
            com.dallevex.magics.homepage.core.extensions.BindingAdapterKt.setItemsGrid(this.liveList, viewModelTaskInfoList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.taskInfoList
        flag 1 (0x2L): viewModel.relationship
        flag 2 (0x4L): adapter
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
