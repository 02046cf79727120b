/*
 * Holds the replay URL that the activity posts and the player fragment observes.
 */
package com.dallevex.magics.replay.mediaplayer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MediaPlayerViewModel extends ViewModel {

    private MutableLiveData<String> mReplayUrl = new MutableLiveData<>();


    /**
     * postValue delivers on the main thread later; if it is called twice before then, observers
     * see only the last URL.
     */
    public void setReplayUrl(String url){
        mReplayUrl.postValue(url);
    }

    public MutableLiveData<String> getReplayUrl() {
        return mReplayUrl;
    }
}
