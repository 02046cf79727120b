/*
 * Backing source for VirtualLiveConfigContext, which forwards its queries here once setProvider is
 * called and returns fallbacks while none is set.
 */
package com.duowan.live.livevirtual.iinterface;

import com.duowan.live.livevirtual.bean.VirtualLivingParams;

public interface IVirtualLiveConfigProvider {

    VirtualLivingParams getLivingParams();

    int getGameId();

    int getLastGameId();

    String getGameName();

    boolean isLiving();

    boolean is265Codec();

    long mediaStartTime();

    void setVirtual3DStreamName(String streamName);

    String getVirtual3DStreamName();

    boolean isGameType();

    /**
     * isGameType(int) and isVirtualIdol(int) take an explicit game id and are not forwarded by
     * VirtualLiveConfigContext, so callers reach them through getProvider.
     */
    boolean isGameType(int gameId);

    boolean isVirtualIdol(int gameId);

    boolean isLand();

    boolean isLivingSuccess();

    /**
     * 开播连麦
     */
    boolean anchorLink();

    /**
     * 开播多人PK
     */
    boolean anchorMultiPk();

    boolean openStarShowPk();

    /**
     * 是否是云端混流
     */
    boolean pkCloudMix();

    /**
     * 是否在开播前预览阶段
     */
    boolean isLivePreviewMode();

    /**
     * 获得直播场次Id
     */
    long getLiveId();

    void setLiveMode(int mode);

    int getLiveMode();

    /**
     * 如果是上移开播，关播后不恢复原始频道
     */
    boolean isLastLandscapeChannel();
}
