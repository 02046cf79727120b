/*
 * Holds the replay player's UI state for its views: full-screen flag, play/pause state, a shared
 * HyVideoController and whether the full view shows, each exposed as LiveData, plus a plain lock
 * flag. The constructor seeds full-screen false, state PLAY and a fresh controller. Views observe
 * the LiveData and write through the setters. onClickPlayStateEvent toggles the state and returns
 * the new value so the caller can act on it at once.
 */
package com.dallevex.magics.replay.player;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.magics.live.newplayer.PlayState;

public class ReplayerViewModel extends ViewModel {
    /**
     * Plain field, not LiveData, so changes reach no observer; callers must read it through
     * isLock.
     */
    boolean mIsLock;
    MutableLiveData<Boolean> mIsFullScreen = new MutableLiveData<>(false);
    MutableLiveData<PlayState> mPlayState = new MutableLiveData<>(PlayState.PLAY);
    MutableLiveData<HyVideoController> mVideoController = new MutableLiveData<>();
    MutableLiveData<Boolean> mShowFullView = new MutableLiveData<>();

    public ReplayerViewModel() {
        mIsFullScreen.setValue(false);
        mPlayState.setValue(PlayState.PLAY);
        HyVideoController hyVideoController = new HyVideoController();
        mVideoController.setValue(hyVideoController);
    }

    public void updatePlayState(PlayState playState) {
        mPlayState.setValue(playState);
    }

    /**
     * Keeps the controller but drops its media player reference; does nothing when no controller
     * is set.
     */
    public void playerLeave() {
        if (mVideoController.getValue() != null) {
            mVideoController.getValue().setMediaPlayer(null);
        }
    }

    public void refresh() {

    }

    public MutableLiveData<HyVideoController> getVideoController() {
        return mVideoController;
    }

    public boolean isFullScreen() {
        return mIsFullScreen.getValue();
    }

    public void setIsFullScreen(boolean isFullScreen) {
        this.mIsFullScreen.setValue(isFullScreen);
    }

    public LiveData<Boolean> isFullScreenLiveData() {
        return mIsFullScreen;
    }

    public boolean isLock() {
        return mIsLock;
    }

    public void setIsLock(boolean isLock) {
        this.mIsLock = isLock;
    }

    public LiveData<Boolean> getShowFullView() {
        return mShowFullView;
    }

    public void setShowFullView(boolean showFullView) {
        this.mShowFullView.setValue(showFullView);
    }

    public LiveData<PlayState> getPlayState() {
        return mPlayState;
    }

    /**
     * Flips PLAY to PAUSE and PAUSE to PLAY; any other state is left as is and returned unchanged.
     * setValue must run on the main thread.
     */
    public PlayState onClickPlayStateEvent() {
        switch (mPlayState.getValue()) {
            case PLAY:
                mPlayState.setValue(PlayState.PAUSE);
                break;
            case PAUSE:
                mPlayState.setValue(PlayState.PLAY);
                break;
        }
        return mPlayState.getValue();
    }


    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
