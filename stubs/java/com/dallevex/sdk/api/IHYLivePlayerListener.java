/*
 * Stand-in for the live media SDK's player listener: the callbacks a player reports.
 */
package com.dallevex.sdk.api;

import com.dallevex.sdk.live.MediaEvent;
import com.dallevex.sdk.live.YCMessage;

import java.util.List;
import java.util.Map;

/**
 * An implementer must supply every callback, since none has a default. Some callbacks pass the
 * reporting HYLivePlayer, while others carry only ids, rates or statistics maps. onNoVideoInfo is
 * overloaded with and without a uid.
 */
public interface IHYLivePlayerListener {
    void onPlayStatus(HYLivePlayer player, int status);

    void onCdnRate(int nowRate, int maxRate, int adviceRate, int reserve);

    void onNetworkStatus(boolean avChange, int quality, int upQuality);

    void onNoVideoInfo(int veType);

    void onNoVideoInfo(int uid, int veType);

    void onError(HYLivePlayer player, HYConstant.LivePlayerError error);

    void onPlayEvent(HYLivePlayer player, HYConstant.LivePlayerPlayEventType playEnvent);

    void onTransTimeInfo(int transport, Map<Integer, Integer> extraData);

    void onForceIFrame();

    void onVideoLinkInfoNotify(int uid, int renderFrameRate);

    void onVideoCodeType(int type);

    void onMixAudioVolume(Map<Long, Integer> uidVolumeMap);

    void onRecvStructuredMsg(String structMsg);

    void onVideoP2PStatInfo(int T6, int T7, int P2P, long streamSpeed, int P2PRate, int delayRate, int maxDelayRate, Map<String, Integer> ftList, Map<String, Integer> dAddrList, Map<Integer, Long> extraInfo, Map<String, String> extraStrInfo);

    void onVideoStageTime(int stageTime, long timeStamp);

    void onStatistic(String uid, String[] T0, String[] streamInfo);

    void onVideoMetaInfoNotify(int uid, int screenType);

    void onStartAutoStreamSwitch(HYLivePlayer player, int uid, int reserved);

    void onSwitchStreamResult(HYLivePlayer player, boolean isSwitchSuccess, YCMessage.SwitchStreamResult.ErrorCode errorCode, boolean isUnSubAnchor, int oldNetType);

    void onSetVpListResult(int status, String message);

    void onHYStreamDelayReport(List<MediaEvent.HYStreamDelayStatics> delayStaticsList);

    void onFlvOverHttpStatus(int uid, int lableCode, int playerId, int streamIndex, byte[] bt, int size);

    void onPrivateVideoStageTime(Map<Integer, Long> videoTimes);

    void onVideoLinkError();

    void onVideoSendAbnormality(int transactId, long nowTts, long beforeTts, int isLongGop, int gopFrames, Map<Byte, Integer> videoQuality, Map<Byte, String> tracks);

    void onVideoDecodeSlowNotify(int postSPS, int postRDN, int decoded, int sdlGot, int maxPreviousFrames);

    void onAudioFirstRender(int firstPlayTs);

    void onVoiceRenderVolume(long timestamp, int volume);

    void onAudioRenderVolume(long timestamp, int volume);

    void onHYStreamTotalDelayReport(int delay);

    void onDecodedVideoData(HYConstant.HYDecodedVideoData data);

    void onDecodedAudioData(int sampleRate, int channelCount, int bytesPerSample, byte[] samples);

    void onVideoViewerStat(long unionSid, Map<Integer, Integer> multiVendor, Map<Long, YCMessage.StreamStatInfo> statInfoMap, String upStream, String downStream, int enablVendor, int videoCodecType, String modelName);

    void onVideoFrameLossNotify(int playerId, int streamIndex, int isVideoFrameLossHappen, int isAudioFrameLossHappen, int decodeVideo, int decodeAudio);

    void onRecvFrameStableInfo(HYLivePlayer player, int width, int height, int decodeOverWifi);

    void onRecorderStatus(int player, int index, int status, String filePath);

    void onRecorderRecord(int player, String filePath, int duration);
}
