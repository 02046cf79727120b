/*
 * Process-wide facade over an IVirtualLiveConfigProvider, reached through getInstance. Queries
 * forward to the provider once one is set; otherwise they return a fixed fallback: null for the
 * params and game name, false for flags, 0 for ids, times and modes, -1 for the encoding values,
 * and "" for the stream name. Setters do nothing without a provider. The encode and video getters
 * read fields of the VirtualLivingParams the provider returns, so they also fall back to -1 when
 * the provider yields null params.
 */
package com.duowan.live.livevirtual;

import com.duowan.live.livevirtual.bean.VirtualLivingParams;
import com.duowan.live.livevirtual.iinterface.IVirtualLiveConfigProvider;

public class VirtualLiveConfigContext {

    /**
     * Holder class: the JVM creates the one instance the first time getInstance touches Inner, and
     * class initialization is thread-safe, so no locking is needed.
     */
    private static class Inner {
        private static VirtualLiveConfigContext one = new VirtualLiveConfigContext();
    }

    /**
     * Null until setProvider runs; the forwarding methods check it instead of failing.
     */
    private IVirtualLiveConfigProvider provider;

    public static VirtualLiveConfigContext getInstance() {
        return Inner.one;
    }

    public VirtualLivingParams getLivingParams() {
        if (provider != null) {
            return provider.getLivingParams();
        }
        return null;
    }

    public int getGameId() {
        if (provider != null) {
            return provider.getGameId();
        }
        return 0;
    }

    public int getLastGameId() {
        if (provider != null) {
            return provider.getLastGameId();
        }
        return 0;
    }

    public String getGameName() {
        if (provider != null) {
            return provider.getGameName();
        }
        return null;
    }

    public boolean isLiving(){
        if (provider != null) {
            return provider.isLiving();
        }
        return false;
    }

    /**
     * Returns -1 both with no provider and when the provider returns null params, so callers
     * should treat -1 as unknown rather than as a size; the next three getters follow the same
     * rule.
     */
    public int encodeWidth() {
        VirtualLivingParams params = getLivingParams();
        if (params != null) {
            return params.encodeWidth();
        }
        return -1;
    }

    public int encodeHeight() {
        VirtualLivingParams params = getLivingParams();
        if (params != null) {
            return params.encodeHeight();
        }
        return -1;
    }

    public int getVideoFrameRate() {
        VirtualLivingParams params = getLivingParams();
        if (params != null) {
            return params.getVideoFrameRate();
        }
        return -1;
    }

    public int getVideoBitrate() {
        VirtualLivingParams params = getLivingParams();
        if (params != null) {
            return params.getVideoBitrate();
        }
        return -1;
    }

    public boolean is265Codec() {
        if (provider != null){
            return provider.is265Codec();
        }
        return false;
    }

    public long mediaStartTime() {
        if (provider != null) {
            return provider.mediaStartTime();
        }
        return 0;
    }

    /**
     * With no provider the name is discarded, so a later getVirtual3DStreamName returns "" rather
     * than this value.
     */
    public void setVirtual3DStreamName(String streamName){
        if (provider != null) {
            provider.setVirtual3DStreamName(streamName);
        }
    }

    public String getVirtual3DStreamName(){
        if (provider != null) {
            return provider.getVirtual3DStreamName();
        }
        // The fallback here is "", while getGameName falls back to null, so callers must handle
        // both forms of "no value".
        return "";
    }

    /**
     * 是否是游戏大板推流(和云游戏共用),包括虚拟人的大板和云游戏大板
     */
    public boolean isGameType(){
        if (provider != null){
            return provider.isGameType();
        }
        return false;
    }

    public String gameStreamName(){

        return "";
    }

    public boolean isLand(){
        if (provider != null){
            return provider.isLand();
        }
        return false;
    }

    public boolean isLivingSuccess() {
        if (provider != null){
            return provider.isLivingSuccess();
        }
        return false;
    }


    /**
     * 开播连麦
     */
    public boolean anchorLink() {
        if (provider != null){
            return provider.anchorLink();
        }
        return false;
    }

    /**
     * 开播多人PK
     */
    public boolean anchorMultiPk() {
        if (provider != null){
            return provider.anchorMultiPk();
        }
        return false;
    }

    public boolean openStarShowPk(){
        if (provider != null){
            return provider.openStarShowPk();
        }
        return false;
    }

    /**
     * 是否是云端混流
     */
    public boolean pkCloudMix() {
        if (provider != null){
            return provider.pkCloudMix();
        }
        return false;
    }

    /**
     * 是否在开播前预览阶段
     */
    public boolean isLivePreviewMode() {
        if (provider != null){
            return provider.isLivePreviewMode();
        }
        return false;
    }

    /**
     * 获得直播场次Id
     */
    public long getLiveId() {
        if (provider != null){
            return provider.getLiveId();
        }
        return 0;
    }

    /**
     * Ignored without a provider; getLiveMode then returns 0 whatever was passed here.
     */
    public void setLiveMode(int mode) {
        if (provider != null){
             provider.setLiveMode(mode);
        }
    }

    public int getLiveMode() {
        if (provider != null){
            return provider.getLiveMode();
        }
        return 0;
    }

    /**
     * 如果是上移开播，关播后不恢复原始频道
     */
    public boolean isLastLandscapeChannel() {
        if (provider != null){
            return provider.isLastLandscapeChannel();
        }
        return false;
    }

    public IVirtualLiveConfigProvider getProvider() {
        return provider;
    }

    /**
     * Passing null reverts every forwarding method to its fallback value.
     */
    public void setProvider(IVirtualLiveConfigProvider provider) {
        this.provider = provider;
    }
}
