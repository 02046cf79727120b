/*
 * ViewModel holding a single replay-mode flag, exposed both as a plain boolean and as observable
 * LiveData.
 */
package com.dallevex.magics.live.newplayer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class LiveReplayViewModel extends ViewModel {

    private static final String TAG = "LiveReplayViewModel";

    MutableLiveData<Boolean> mIsReplayMode = new MutableLiveData<>();

    public LiveReplayViewModel() {
        // Seeded with false, so isReplayMode can unbox without a null value.
        mIsReplayMode.setValue(false);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public boolean isReplayMode(){
        return mIsReplayMode.getValue();
    }

    /**
     * LiveData setValue must run on the main thread.
     */
    public void setReplayMode(boolean isReplayMode){
        mIsReplayMode.setValue(isReplayMode);
    }

    public LiveData<Boolean> isReplayModeLiveData(){
        return mIsReplayMode;
    }

}
