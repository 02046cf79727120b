/*
 * Keeps the mini-app list from the shared module in LiveData for views scoped to the same owner.
 * Construction clears the module's list and binds this instance to receive updates,
 * queryMiniAppList asks the module for a fresh list, and onCleared unbinds so the module stops
 * delivering to a discarded model.
 */
package com.dallevex.magics.live.miniapp;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.bind.ViewBinder;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.Singleton;
import com.dallevex.oak.miniapp.core.RequestMiniAppListCallback;

import java.util.List;

public class MiniAppViewModel extends ViewModel {

    public final static String SIGN_MINI_APP_ID = "wofsjre9";
    MutableLiveData<List<MiniAppInfo>> mListMiniAppInfo = new MutableLiveData<>();

    public MiniAppViewModel() {
        Singleton.getMiniApp().getMiniAppModule().clearMiniAppList();
        Singleton.getMiniApp().getMiniAppModule().bindMiniAppList(this, new ViewBinder<MiniAppViewModel, List<MiniAppInfo>>() {
            @Override
            public boolean bindView(MiniAppViewModel viewModel, List<MiniAppInfo> miniAppInfos) {
                // Uses setValue, which LiveData allows only on the main thread.
                mListMiniAppInfo.setValue(miniAppInfos);
                KLog.info( "MiniAppViewModel", "bindMiniAppList:" + (miniAppInfos == null ? 0 : miniAppInfos.size()));
                return false;
            }
        });
    }

    public void queryMiniAppList(RequestMiniAppListCallback callback) {
        Singleton.getMiniApp().getMiniAppModule().requestMiniAppListWithCallback(callback);
    }

    public LiveData<List<MiniAppInfo>> getMiniAppList() {
        return mListMiniAppInfo;
    }

    public boolean showMiniAppEntrance(){
       // False for both a null and an empty list; true once at least one app is present.
       boolean show = mListMiniAppInfo.getValue() != null && mListMiniAppInfo.getValue().size() > 0;
       KLog.info("MiniAppViewModel", "showMiniAppEntrance:" + show);
       return show;
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // Releases the binding made in the constructor.
        Singleton.getMiniApp().getMiniAppModule().unbindMiniAppList(this);
    }

}
