/*
 * Implements the channel detail binding with a dirty-flag bitmask. Each setter sets its own bit
 * and requests a rebind. executeBindings later copies and clears the mask under a lock, then
 * pushes only the values whose bits are set into the views. There are five bits, listed in the
 * flag mapping at the end: the task-info LiveData, channel name, adapter, view model, and a
 * full-refresh bit set by invalidateAll. The view model's taskInfoList LiveData is observed as
 * local field 0, so a change reported on it sets bit 0 and sends the list to liveList again.
 */
package com.dallevex.magics.homepage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.magics.homepage.BR;
import com.dallevex.magics.homepage.R;
import com.dallevex.magics.homepage.feature.channeldetail.ChannelDetailAdapter;
import com.dallevex.magics.homepage.feature.channeldetail.ChannelDetailViewModel;

public class ActivityChannelDetailBindingImpl extends ActivityChannelDetailBinding {

    /**
     * No included sub-layouts, so there are no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for slots 3 to 12. Slots 0 to 2 (root,
        // channelTitle, liveList) carry binding expressions and are found through their tags
        // instead; the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.finish, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.iv_share, 5);
        sViewsWithIds.put(R.id.title_divider, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.image_cover, 8);
        sViewsWithIds.put(R.id.channelIntroduction, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.search, 11);
        sViewsWithIds.put(R.id.footer, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChannelDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, covering indices 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityChannelDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, for the single observed LiveData at index 0. Each cast
        // takes its slot; for example, channelIntroduction is slot 9 in sViewsWithIds.
        super(bindingComponent, root, 1
            , (com.dallevex.magics.widget.ExpandableTextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        this.channelTitle.setTag(null);
        this.liveList.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag lets this binding be found again from the root view, and invalidateAll
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * mDirtyFlags starts as all ones, and invalidateAll sets only bit 4 (0x10). Every mask tested
     * in executeBindings includes 0x10 (0x19, 0x12, 0x14, 0x10), so this one bit re-applies
     * everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Stays true while any bit is set, that is, until executeBindings clears the mask.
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
     * Dispatches on the BR id and returns false for an id this layout lacks; a value of the wrong
     * type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.channelName == variableId) {
            setChannelName((String) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((ChannelDetailAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ChannelDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 1 (0x2) refreshes only channelTitle; notifyPropertyChanged informs observers of this
     * binding, and requestRebind schedules executeBindings.
     */
    @Override
    public void setChannelName(@Nullable String ChannelName) {
        this.mChannelName = ChannelName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.channelName);
        super.requestRebind();
    }
    /**
     * Bit 2 (0x4) re-applies the adapter to liveList.
     */
    @Override
    public void setAdapter(@Nullable ChannelDetailAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * Bit 3 (0x8) lies in mask 0x19, so a new view model makes executeBindings re-read
     * taskInfoList and move the LiveData registration to the new instance.
     */
    @Override
    public void setViewModel(@Nullable ChannelDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the only local field, the taskInfoList LiveData; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTaskInfoList((androidx.lifecycle.MutableLiveData<java.util.List<com.dallevex.magics.homepage.core.model.BaseData>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTaskInfoList(androidx.lifecycle.MutableLiveData<java.util.List<com.dallevex.magics.homepage.core.model.BaseData>> ViewModelTaskInfoList, int fieldId) {
        // Only a BR._all notification marks the list dirty; any other field id is reported as
        // unhandled.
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
        // Snapshotting and clearing under the same lock the setters use means a setter that runs
        // during binding sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String channelName = mChannelName;
        androidx.lifecycle.MutableLiveData<java.util.List<com.dallevex.magics.homepage.core.model.BaseData>> viewModelTaskInfoList = null;
        com.dallevex.magics.homepage.feature.channeldetail.ChannelDetailAdapter adapter = mAdapter;
        com.dallevex.magics.homepage.feature.channeldetail.ChannelDetailViewModel viewModel = mViewModel;
        java.util.List<com.dallevex.magics.homepage.core.model.BaseData> viewModelTaskInfoListGetValue = null;

        // 0x19 covers bits 0, 3 and 4: a list change, a new view model, or a full refresh.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.taskInfoList
                    viewModelTaskInfoList = viewModel.getTaskInfoList();
                }
                // Passing null when there is no view model drops the previous registration;
                // LiveData updates are observed only when the binding has a lifecycle owner.
                updateLiveDataRegistration(0, viewModelTaskInfoList);


                if (viewModelTaskInfoList != null) {
                    // read viewModel.taskInfoList.getValue()
                    viewModelTaskInfoListGetValue = viewModelTaskInfoList.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {

            // 0x12 covers the channel name bit or a full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelTitle, channelName);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // 0x14 covers the adapter bit or a full refresh.
            com.dallevex.magics.homepage.core.extensions.BindingAdapterKt.bindRecyclerViewAdapter(this.liveList, adapter);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the full-refresh bit reaches this, so the decoration is applied on the first
            // bind and after invalidateAll; getDimension returns the size in pixels.
            com.dallevex.magics.homepage.core.extensions.BindingAdapterKt.setDecoration(this.liveList, this.liveList.getResources().getDimension(R.dimen.sw_2dp));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The list is null when the view model or its LiveData is null or holds no value, and
            // that null is passed on as is.
            com.dallevex.magics.homepage.core.extensions.BindingAdapterKt.setItemsLinear(this.liveList, viewModelTaskInfoListGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.taskInfoList
        flag 1 (0x2L): channelName
        flag 2 (0x4L): adapter
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
