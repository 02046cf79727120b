/*
 * Abstract base that subscribes to the shared HydtStreamManager instance and forwards its five
 * stream callbacks to abstract hooks that a subclass implements. It also reads string switches
 * from HydtDynamicConfig into typed fields. init must come before uninit, because uninit removes
 * the listener that init registered. readDynamicConfig can run on its own, and each call
 * overwrites every switch. Getters expose the parsed values, and small helpers classify live types
 * and protocol codes.
 */
package com.dallevex.hydt.modules.StreamManagement;

import com.dallevex.hydt.modules.Config.HydtDynamicConfig;
import com.dallevex.mtp.logwrapper.KLog;

import java.util.Vector;

public abstract class StreamController {

    private static final String TAG = "StreamController";
    /**
     * Stays null until init runs, so getStreamManager returns null before then.
     */
    private HydtStreamManager mStreamManager = null;
    /**
     * Kept so that uninit removes exactly the instance that init registered.
     */
    private HydtStreamManager.StreamListener mStreamListener = null;
    /**
     * These defaults hold only until readDynamicConfig runs. After that, mForceInteractiveSDK, for
     * example, is true only when the key reads "1", even though it starts as true.
     */
    private INTERACTIVE_SDK_TYPE mDefaultInteractiveSDK = INTERACTIVE_SDK_TYPE.SDK_SW;
    private boolean mForceInteractiveSDK = true;
    private boolean mForceOpusCodec = false;
    private int mForceAudioCodeRate = 0;
    private boolean mForceAppRtmpUrl = false;
    private boolean mCheckSwitchPublish = true;
    private boolean mCheckUseStreamManager = false;
    private boolean mCheckUseLiveHls = false;
    /**
     * Written only through setStreamType and read through the public getStreamType.
     */
    private int mStreamType = 0;



    /**
     * Each call builds a new listener and overwrites mStreamListener. Calling init twice without
     * uninit therefore leaves the first listener registered, and uninit can no longer remove it.
     */
    protected void init() {
        mStreamManager = HydtStreamManager.getInstance();
        // Each callback passes its arguments unchanged to a hook: arrive goes to onUserJoined,
        // leave goes to onUserOffline, and the up-stream change goes to onChangeUpStreamNotify.
        mStreamListener = new HydtStreamManager.StreamListener() {
            @Override
            public void onStreamArrive(String roomId, long uid, String streamName) {
                onUserJoined(roomId, uid, streamName);
            }

            @Override
            public void onStreamInfoList(String infoList) {
                onStreamInfoListNotify(infoList);
            }

            @Override
            public void onStreamError(String streamName, int errorCode) {
                onStreamErrorNotify(streamName, errorCode);

            }

            @Override
            public void onStreamLeave(String roomId, long uid, String streamName) {
                onUserOffline(roomId, uid, streamName);
            }

            @Override
            public void onMediaChangeUpStreamNotic(int upStreamType, String streamName, Vector<String> IPList) {
                onChangeUpStreamNotify(upStreamType, streamName, IPList);
            }
        };
        mStreamManager.addStreamListener(mStreamListener);
    }


    /**
     * The null check lets this run before init. The fields are not cleared, so a later init
     * replaces them.
     */
    protected void uninit() {
        if (mStreamManager != null) {
            mStreamManager.removeStreamListener(mStreamListener);
        }

    }

    protected void readDynamicConfig() {
        String defaultSdkTypeKey = HydtDynamicConfig.getInstance().getSdkConfig("defaultInteractiveSDK");
        String forceSdkTypeKey = HydtDynamicConfig.getInstance().getSdkConfig("forceInteractiveSDK");
        String forceOpusCodec = HydtDynamicConfig.getInstance().getSdkConfig("forceOpusCodec");
        String forceAudioCodeRate = HydtDynamicConfig.getInstance().getSdkConfig("forceAudioCodeRate");
        String forceAppRtmpUrl = HydtDynamicConfig.getInstance().getSdkConfig("forceAppRtmpUrl");
        String checkSwitchPublish = HydtDynamicConfig.getInstance().getSdkConfig("checkSwitchPublish");
        String checkUseStreamManager = HydtDynamicConfig.getInstance().getSdkConfig("checkUseStreamManager");
        String checkUseLiveHls = HydtDynamicConfig.getInstance().getSdkConfig("checkUseLiveHls");

        // "1" and any value other than "0", including a missing key, select SDK_SW, and only "0"
        // selects SDK_HY. The null test comes first so that equals is never called on an absent
        // value.
        if (defaultSdkTypeKey != null && HydtDynamicConfig.getInstance().getSdkConfig("defaultInteractiveSDK").equals("1")) {
            mDefaultInteractiveSDK = INTERACTIVE_SDK_TYPE.SDK_SW;
        } else if (defaultSdkTypeKey != null && HydtDynamicConfig.getInstance().getSdkConfig("defaultInteractiveSDK").equals("0")) {
            mDefaultInteractiveSDK = INTERACTIVE_SDK_TYPE.SDK_HY;
        } else {
            mDefaultInteractiveSDK = INTERACTIVE_SDK_TYPE.SDK_SW;
        }

        // Only the exact string "1" turns a flag on; a missing key, "true" or "01" all give false.
        if (forceSdkTypeKey != null && forceSdkTypeKey.equals("1")) {
            mForceInteractiveSDK = true;
        } else {
            mForceInteractiveSDK = false;
        }

        if (forceOpusCodec != null && forceOpusCodec.equals("1")) {
            mForceOpusCodec = true;
        } else {
            mForceOpusCodec = false;
        }

        // "64" gives 64, "-1" is accepted as -1, and "abc" throws, is caught and gives 0 with a
        // log line. A missing key also gives 0.
        if (forceAudioCodeRate != null) {
            try {
                mForceAudioCodeRate = Integer.parseInt(forceAudioCodeRate);
            } catch (Exception e) {
                mForceAudioCodeRate = 0;
                KLog.info(TAG, "forceAudioCodeRate trans to int failed!");
            }
        } else {
            mForceAudioCodeRate = 0;
        }

        if (forceAppRtmpUrl != null && forceAppRtmpUrl.equals("1")) {
            mForceAppRtmpUrl = true;
        } else {
            mForceAppRtmpUrl = false;
        }

        // This switch is inverted: only "0" disables it, and a missing key or any other value
        // leaves it true.
        if (checkSwitchPublish != null && checkSwitchPublish.equals("0")) {
            mCheckSwitchPublish = false;
        } else {
            mCheckSwitchPublish = true;
        }

        if (checkUseStreamManager != null && checkUseStreamManager.equals("1")) {
            mCheckUseStreamManager = true;
        } else {
            mCheckUseStreamManager = false;
        }

        if (checkUseLiveHls != null && checkUseLiveHls.equals("1")) {
            mCheckUseLiveHls = true;
        } else {
            mCheckUseLiveHls = false;
        }

        KLog.info(TAG, "readDynamicConfig mDefaultSdkType:" + mDefaultInteractiveSDK + " mForceSdkType:" + mForceInteractiveSDK + " mForceOpusCodec:" + mForceOpusCodec + " mForceAudioCodeRate:" + mForceAudioCodeRate + " mForceAppRtmpUrl:" + mForceAppRtmpUrl + " mCheckSwitchPublish:" + mCheckSwitchPublish + " mCheckUseStreamManager:" + mCheckUseStreamManager + " mCheckUseLiveHls:" + mCheckUseLiveHls);
    }


    /**
     * Hooks called from the listener built in init. A subclass must implement all five.
     */
    protected abstract void onStreamInfoListNotify(String InfoList);

    protected abstract void onStreamErrorNotify(String streamName, int errorCode);

    protected abstract void onChangeUpStreamNotify(int upStreamType, String streamName, Vector<String> IPList);

    protected abstract void onUserJoined(String roomId, long uid, String streamName);

    protected abstract void onUserOffline(String roomId, long uid, String streamName);


    /**
     * Only the multi-person and one-to-one audio types count, so LIVE_TYPE_AUDIO_LIVE and a null
     * type both return false.
     */
    protected boolean isVoiceRoom(LiveType type) {
        if (type == LiveType.LIVE_TYPE_MULTIAUDIO_LIVE ||
                type == LiveType.LIVE_TYPE_ONETOONEAUDIO_LIVE) {
            return true;
        } else {
            return false;
        }
    }

    // protocol type 5 is huya udp
    protected boolean isHuyaUdp(int type) {
        if (type == 5) {
            return true;
        } else {
            return false;
        }
    }

    // every protocol type except -1, 5, 20 and 21 counts as rtmp
    protected boolean isRtmp(int type) {
        // Unknown codes such as 99 are treated as rtmp. Code 5 is excluded here, so isRtmp(5) is
        // false while isHuyaUdp(5) is true.
        if (type == -1 ||
                type == 5 ||
                type == 20 ||
                type == 21) {
            return false;
        } else {
            return true;
        }
    }

    protected HydtStreamManager getStreamManager() {
        return mStreamManager;
    }

    protected INTERACTIVE_SDK_TYPE getDefaultInteractiveSDK() {
        return mDefaultInteractiveSDK;
    }

    protected boolean getForceInteractiveSDK() {
        return mForceInteractiveSDK;
    }

    /**
     * Stores any int, with no check against the HYDT_STREAM_MODE_TYPE codes.
     */
    protected void setStreamType(int streamType) {
        mStreamType = streamType;
    }

    public int getStreamType() {
        return mStreamType;
    }

    protected boolean getForceOpusCodec() {
        return mForceOpusCodec;
    }

    protected int getForceAudioCodeRate() {
        return mForceAudioCodeRate;
    }

    protected boolean getForceAppRtmpUrl() {
        return mForceAppRtmpUrl;
    }

    protected boolean getCheckSwitchPublish() {
        return mCheckSwitchPublish;
    }

    protected boolean getCheckUseStreamManager() {
        return mCheckUseStreamManager;
    }

    protected boolean getCheckUseLiveHls() {
        return mCheckUseLiveHls;
    }

    /**
     * Package-private. readDynamicConfig assigns only SDK_HY or SDK_SW, never SDK_UNDEFINE.
     */
    enum INTERACTIVE_SDK_TYPE {
        SDK_HY(0),
        SDK_SW(1),
        SDK_UNDEFINE(2);

        int value;

        INTERACTIVE_SDK_TYPE(int val) {
            value = val;
        }
    }

    /**
     * Live modes with codes 0 and 1 in the value field. The trailing semicolon after the last
     * constant ends the constant list.
     */
    public enum LIVE_MODE_TYPE {
        DEFAULT_LIVE(0),
        LIVEPLAY_LIVE(1),
        ;
        int value;

        LIVE_MODE_TYPE(int val) {
            value = val;
        }
    }

    /**
     * The value field holds the codes 0 through 9, which match the declaration order of the
     * constants.
     */
    public enum LiveType {
        LIVE_TYPE_VIDEO_LIVE(0x0),
        LIVE_TYPE_AUDIO_LIVE(0x01),
        LIVE_TYPE_PLAYBACK_LIVE(0x02),  //回放
        LIVE_TYPE_MULTIAUDIO_LIVE(0x03),//多人连麦
        LIVE_TYPE_ONETOONEAUDIO_LIVE(0x04),//单人连麦
        LIVE_TYPE_NOTLOWLATENCY_LIVE(0x05),//非低延时直播
        LIVE_TYPE_GODLIE_LIVE(0x06),  //上神台直播模式
        LIVE_TYPE_REALTIME_LIVE(0x07),  //实时流直播模式
        LIVE_TYPE_RESETUPLINE_LIVE(0x08),  //重修上行
        LIVE_TYPE_INNERBROCAST_LIVE(0x09); //内广

        public int value;

        LiveType(int val) {
            value = val;
        }
    }
}
