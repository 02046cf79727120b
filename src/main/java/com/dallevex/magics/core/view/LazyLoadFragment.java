/*
 * Fragment that defers requestData() until its view is ready and it has been marked visible, then
 * runs it once per view. Both events call prepareRequestData, so either order works. Destroying
 * the view resets the flags so the next view loads again.
 */
package com.dallevex.magics.core.view;

import android.os.Bundle;

import com.dallevex.mtp.logwrapper.KLog;

/**
 * 封装了懒加载的fragment
 */

public abstract class LazyLoadFragment extends BaseFragment {
    protected boolean isVisibleToUser; //当前tab是否显示
    protected boolean isViewInitiated; //视图是否已创建
    protected boolean isDataLoaded;    //数据是否已加载

    public LazyLoadFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareRequestData();
    }

    @Override
    @Deprecated
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: a true hint arriving before onActivityCreated returns false here, and
        // requestData then runs from onActivityCreated.
        this.isVisibleToUser = isVisibleToUser;
        prepareRequestData();
    }

    @Override
    @Deprecated
    public boolean getUserVisibleHint() {
        // Returns the local flag, which starts false, so a fragment never given a true hint never
        // loads.
        return isVisibleToUser;
    }

    public abstract void requestData();


    public boolean prepareRequestData() {
        return prepareRequestData(false);
    }

    public boolean prepareRequestData(boolean forceUpdate) {
        // forceUpdate skips only the loaded check; visibility and a ready view are still required.
        if (isVisibleToUser && isViewInitiated && (!isDataLoaded || forceUpdate)) {
            requestData();
            // Set after requestData returns, so an exception inside it leaves the data marked as
            // not loaded.
            isDataLoaded = true;
            return true;
        }
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        KLog.debug("LazyLoadFragment onDetach");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        KLog.debug("LazyLoadFragment onDestroyView");
        // Reset so a rebuilt view reloads once it is visible again.
        isViewInitiated = false;
        isDataLoaded = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KLog.debug("LazyLoadFragment onDestroy");
    }
}
