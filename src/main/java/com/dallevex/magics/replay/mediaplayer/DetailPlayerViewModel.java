/*
 * Holds the detail player's play state, starting at PLAY, and flips it between PLAY and PAUSE on
 * each button click.
 */
package com.dallevex.magics.replay.mediaplayer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.magics.live.newplayer.PlayState;

public class DetailPlayerViewModel extends ViewModel {

    MutableLiveData<PlayState> mPlayState = new MutableLiveData<>(PlayState.PLAY);

    public DetailPlayerViewModel() {
        mPlayState.setValue(PlayState.PLAY);
    }

    public void updatePlayState(PlayState playState) {
        mPlayState.setValue(playState);
    }

    public LiveData<PlayState> getPlayState() {
        return mPlayState;
    }

    /**
     * Any state other than PAUSE or PLAY is returned unchanged; the result is read back after
     * setValue, which LiveData requires on the main thread.
     */
    public PlayState onClickPlayStateEvent() {
        switch (mPlayState.getValue()) {
            case PAUSE:
                mPlayState.setValue(PlayState.PLAY);
                break;
            case PLAY:
                mPlayState.setValue(PlayState.PAUSE);
                break;
        }

        return mPlayState.getValue();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
