/*
 * Answers the virtual live library's configuration queries. Game id and game name are read from
 * the BeautyPanelManager singleton, and sizes and rates come from one VideoConfig held in a static
 * field. The 3D stream name lives in an instance field. Live, preview and landscape flags answer
 * true, while game-type, PK and anchor-link flags answer false. setVideoConfig must supply a
 * config before getLiveMode or getLivingParams can give real values.
 */
package com.dallevex.magics.live.virtual.virtual2d.impl;

import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.livevirtual.bean.VirtualLivingParams;
import com.duowan.live.livevirtual.iinterface.IVirtualLiveConfigProvider;
import com.dallevex.mint.client.base.video.VideoConfig;

/**
 * Config for the virtual live library. Most answers are fixed constants; only game id, game name,
 * video settings and the 3D stream name come from live state.
 */
public class VirtualLiveConfigProviderImpl implements IVirtualLiveConfigProvider {

    /**
     * This field is static so that setVideoConfig works without an instance, and every provider
     * instance reads the same config.
     */
    private static VideoConfig mVideoConfig;

    /**
     * It is initialised to an empty string, so getVirtual3DStreamName returns an empty string
     * rather than null before the setter runs.
     */
    private String mVirtual3DStreamName = "";

    @Override
    public int getGameId() {
        return (int) BeautyPanelManager.getInstance().getGameId();
    }

    @Override
    public int getLastGameId() {
        // Reads the same source as getGameId, so this method reports the current game and not a
        // separately stored earlier one.
        return (int) BeautyPanelManager.getInstance().getGameId();
    }

    @Override
    public boolean isGameType(int gameId) {
        return false;
    }

    @Override
    public String getGameName() {
        return BeautyPanelManager.getInstance().getGameName();
    }

    @Override
    public long getLiveId() {
        return 0;
    }

    @Override
    public long mediaStartTime() {
        return 0;
    }

    @Override
    public boolean is265Codec() {
        return false;
    }

    @Override
    public boolean isLivePreviewMode() {
        return true;
    }

    @Override
    public boolean isLiving() {
        return true;
    }

    @Override
    public boolean isLand() {
        return true;
    }

    @Override
    public boolean isLastLandscapeChannel() {
        return true;
    }

    @Override
    public boolean isVirtualIdol(int defaultValue) {
        return true;
    }

    @Override
    public boolean isGameType() {
        return false;
    }

    @Override
    public boolean isLivingSuccess() {
        return true;
    }

    @Override
    public boolean anchorLink() {
        return false;
    }

    @Override
    public boolean anchorMultiPk() {
        return false;
    }

    @Override
    public boolean openStarShowPk() {
        return false;
    }

    @Override
    public boolean pkCloudMix() {
        return false;
    }

    @Override
    public int getLiveMode() {
        // Requires setVideoConfig to have stored a non-null config first; if the config is still
        // null, this line throws NullPointerException.
        return mVideoConfig.liveMode;
    }

    /**
     * The argument is discarded, so getLiveMode keeps answering from the stored VideoConfig.
     */
    @Override
    public void setLiveMode(int mode) {

    }

    @Override
    public void setVirtual3DStreamName(String string) {
        mVirtual3DStreamName = string;
    }

    @Override
    public String getVirtual3DStreamName() {
        return mVirtual3DStreamName;
    }

    @Override
    public VirtualLivingParams getLivingParams() {

        // Returns null while no VideoConfig is set, so callers must handle a missing config.
        if (mVideoConfig != null) {
            VirtualLivingParams params = new VirtualLivingParams();
            params.setEncodeWidth(mVideoConfig.encodeWidth);
            params.setEncodeHeight(mVideoConfig.encodeHeight);
            params.setVideoBitrate(mVideoConfig.bitRate);
            params.setVideoFrameRate(mVideoConfig.frameRate);

            // The video width and height take the preview size, which is separate from the encode
            // size set above.
            params.setVideoWidth(mVideoConfig.previewWidth);
            params.setVideoHeight(mVideoConfig.previewHeight);
            return params;
        } else {
            return null;
        }

    }

    public String gameStreamName() {
        return null;
    }

    /**
     * Replaces the config shared by all instances. Passing null makes getLivingParams return null
     * again.
     */
    public static void setVideoConfig(VideoConfig config) {
        mVideoConfig = config;
    }

}
