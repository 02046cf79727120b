/*
 * Gives an empty body to every IHYLivePlayerListener callback, so a caller can subclass it and
 * override just the events it needs. Any callback left alone drops its arguments and returns
 * nothing, and the class holds no state.
 */
package com.dallevex.sdk.api;

import com.dallevex.sdk.live.MediaEvent;
import com.dallevex.sdk.live.YCMessage;

import java.util.List;
import java.util.Map;

public class HYLivePlayerListenerAdapter implements IHYLivePlayerListener {

    /**
     * Some callbacks, such as this one, pass an HYLivePlayer as first argument, while many others
     * below carry only numeric ids such as uid or playerId.
     */
    @Override
    public void onPlayStatus(HYLivePlayer player, int status) {

    }

    @Override
    public void onCdnRate(int nowRate, int maxRate, int adviceRate, int reserve) {

    }

    @Override
    public void onNetworkStatus(boolean avChange, int quality, int upQuality) {

    }

    /**
     * Two overloads of onNoVideoInfo exist, with and without a uid; overriding one leaves the
     * other a no-op, so override both if both must be handled.
     */
    @Override
    public void onNoVideoInfo(int veType) {

    }

    @Override
    public void onNoVideoInfo(int uid, int veType) {

    }

    @Override
    public void onError(HYLivePlayer player, HYConstant.LivePlayerError error) {

    }

    @Override
    public void onPlayEvent(HYLivePlayer player, HYConstant.LivePlayerPlayEventType playEnvent) {

    }

    @Override
    public void onTransTimeInfo(int transport, Map<Integer, Integer> extraData) {

    }

    @Override
    public void onForceIFrame() {

    }

    @Override
    public void onVideoLinkInfoNotify(int uid, int renderFrameRate) {

    }

    @Override
    public void onVideoCodeType(int type) {

    }

    @Override
    public void onMixAudioVolume(Map<Long, Integer> uidVolumeMap) {

    }

    @Override
    public void onRecvStructuredMsg(String structMsg) {

    }

    /**
     * An override must match all eleven parameters, including the typed maps, or it becomes an
     * overload that is never called through the interface.
     */
    @Override
    public void onVideoP2PStatInfo(int T6, int T7, int P2P, long streamSpeed, int P2PRate, int delayRate,
                                   int maxDelayRate, Map<String, Integer> ftList, Map<String, Integer> dAddrList,
                                   Map<Integer, Long> extraInfo, Map<String, String> extraStrInfo) {

    }

    @Override
    public void onVideoStageTime(int stageTime, long timeStamp) {

    }

    /**
     * The two string arrays arrive as given; this default neither reads nor copies them.
     */
    @Override
    public void onStatistic(String uid, String[] T0, String[] streamInfo) {
    }

    @Override
    public void onVideoMetaInfoNotify(int uid, int screenType) {

    }

    @Override
    public void onStartAutoStreamSwitch(HYLivePlayer player, int uid, int reserved) {
    }

    @Override
    public void onSwitchStreamResult(HYLivePlayer player, boolean isSwitchSuccess, YCMessage.SwitchStreamResult.ErrorCode errorCode,
                                     boolean isUnSubAnchor, int oldNetType) {

    }

    @Override
    public void onSetVpListResult(int status, String message) {

    }

    @Override
    public void onHYStreamDelayReport(List<MediaEvent.HYStreamDelayStatics> delayStaticsList) {

    }

    /**
     * Receives a byte array together with a size; the default ignores both.
     */
    @Override
    public void onFlvOverHttpStatus(int uid, int lableCode, int playerId, int streamIndex, byte[] bt, int size) {

    }

    @Override
    public void onPrivateVideoStageTime(Map<Integer, Long> videoTimes) {

    }

    @Override
    public void onVideoLinkError() {

    }

    @Override
    public void onVideoSendAbnormality(int transactId, long nowTts, long beforeTts, int isLongGop,
                                       int gopFrames, Map<Byte, Integer> videoQuality, Map<Byte, String> tracks) {

    }

    @Override
    public void onVideoDecodeSlowNotify(int postSPS, int postRDN, int decoded,
                                        int sdlGot, int maxPreviousFrames) {

    }

    @Override
    public void onAudioFirstRender(int firstPlayTs) {

    }

    @Override
    public void onVoiceRenderVolume(long timestamp, int volume) {

    }

    @Override
    public void onAudioRenderVolume(long timestamp, int volume) {

    }

    @Override
    public void onHYStreamTotalDelayReport(int delay) {

    }

    /**
     * Decoded video and audio callbacks here do nothing by default, so decoded frames are
     * discarded unless these are overridden.
     */
    @Override
    public void onDecodedVideoData(HYConstant.HYDecodedVideoData data) {

    }

    @Override
    public void onDecodedAudioData(int sampleRate, int channelCount, int bytesPerSample, byte[] samples) {

    }

    @Override
    public void onVideoViewerStat(long unionSid, Map<Integer, Integer> multiVendor,
                                  Map<Long, YCMessage.StreamStatInfo> statInfoMap,
                                  String upStream, String downStream,
                                  int enablVendor, int videoCodecType, String modelName) {

    }

    @Override
    public void onVideoFrameLossNotify(int playerId, int streamIndex, int isVideoFrameLossHappen,
                                       int isAudioFrameLossHappen, int decodeVideo, int decodeAudio) {

    }

    @Override
    public void onRecvFrameStableInfo(HYLivePlayer player, int width, int height, int decodeOverWifi) {

    }

    /**
     * Recorder callbacks identify the player by an int rather than an HYLivePlayer;
     * onRecorderStatus reports a status and file path, onRecorderRecord a file path and duration.
     */
    @Override
    public void onRecorderStatus(int player, int index, int status, String filePath) {
    }
    @Override
    public void onRecorderRecord(int player, String filePath, int duration) {
    }
}
