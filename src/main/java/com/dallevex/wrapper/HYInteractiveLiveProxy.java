package com.dallevex.wrapper;

import android.content.Context;
import android.graphics.Bitmap;

import com.dallevex.hydt.modules.StreamManagement.StreamController;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePublisherConfig;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.wrapper.bean.RtmpPublishInfo;
import com.dallevex.wrapper.cloudmix.InputStreamListBean;
import com.dallevex.wrapper.cloudmix.OutStreamBean;
import com.dallevex.wrapper.constant.RtmpPublishStatus;
import com.dallevex.wrapper.constant.SdkType;
import com.dallevex.wrapper.oldcloudmix.MixLayoutInput;
import com.dallevex.wrapper.oldcloudmix.MixMediaInput;
import com.dallevex.wrapper.oldcloudmix.MixResInput;

import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Abstract facade over the interactive live engine. The nested enums, value types and EventHandler
 * are its callback vocabulary, and create() is the shown way to obtain an instance.
 */
public abstract class HYInteractiveLiveProxy extends StreamController {


    /**
     * Codes are sparse: only 0, 1, 3 and 5 are used, so for the last two constants the ordinal
     * differs from the code. Convert through value or valueOf(int), never through ordinal().
     */
    public enum lastmileQuality{
        QUALITY_UNKNOWN(0),
        QUALITY_EXCELLENT(1),
        QUALITY_POOR(3),
        QUALITY_VBAD(5);

        public final int value;

        lastmileQuality (int value)
        {
            this.value = value ;
        }

        /**
         * Maps a raw code to its constant and returns null for any code not listed, including 2
         * and 4, so callers must null-check the result. This is an int overload and leaves the
         * String valueOf of every enum unchanged.
         */
        public static lastmileQuality valueOf(int state){
            lastmileQuality q = null ;
            switch (state){
                case 0:
                    q = QUALITY_UNKNOWN;
                    break;
                case 1:
                    q = QUALITY_EXCELLENT;
                    break ;
                case 3:
                    q = QUALITY_POOR;
                    break ;
                case 5:
                    q = QUALITY_VBAD;
                    break ;
            }
            return q ;
        }
    }

    /**
     * Selects the echo cancellation path that setAec applies.
     */
    public enum AecType{
        AecTypeSoftware,    ///软件aec
        AecTypeBuildIn,     ///系统硬件aec
        AecTypeBoth         ///软件aec+硬件aec共同作用
    }

    public enum PublishSuccessStatus{

        kConnecting,// not ready, will be connecting
        kLinkError//link error

    }
    //to indicate audio and video publish status
    public enum PublishLinkStatus{
        kGetVPSuccess,
        kGetVPNoResources,
        kGetVPNoMatching,
        kVPConnected,
        kVPConnectFail,
        kVPLinkError,

        kAudioPublishReady,
        kVideoPublishReady,
        kVideoPublishSuccess,
        kAudioPublishSuccess,
        kRtmpSuccess,
        kRtmpFail,
        kRtmpReconnect

    }

    /**
     * The first six constants have the same names as those in PublishLinkStatus but belong to a
     * different type. Compare values only within one enum, never by ordinal across the two.
     */
    public enum PlayerLinkStatus{

        kGetVPSuccess,
        kGetVPNoResources,
        kGetVPNoMatching,
        kVPConnected,
        kVPConnectFail,
        kVPLinkError,

        kVideoStreamArrived,
        kVideoRenderStart,
        kAudioStreamArrived,
        kAudioRenderStart
    }

    /**
     * Passed to onChangePublishStream to give the cause of a media server switch.
     */
    public enum ChangePublishReason{

        kLinkOpenFail,  //start publish fail
        kLinkBroken,    //break during publishing
        kLinkQualityBadBlock,   //link quality level: Bad / VBAD happen block
        kLinkQualityBadLoss,   //link quality level: Bad / VBAD happen pkt loss
        kServerNotifySwitch,    //switch server ip for publish

        kLinkMic            //start mic
    }

    /**
     * Per-speaker entry delivered through onVolumeIndication. The constructors are
     * package-private, so only code in this package creates instances. The no-argument form leaves
     * uid 0 and volume 0.
     */
    public static class AudioVolumeInfo{
        AudioVolumeInfo(){
            this.uid = 0L;
            this.volume = 0;
        }

        AudioVolumeInfo(long uid, int volume){
            this.uid = uid;
            this.volume = volume;
        }

        public long uid;
        public int volume;
    }

    /*
    The statistics of the local video stream.
     */
    public static class LocalVideoStats {

        /*Sending bitrate*/
        public int sentBitrate;
        /*The video frame rate of sending video encoder(fps)*/
        public int sentFrameRate;
    }


    public interface OnCompletion {
        void onCompletion();
    }

    /**
     * Callback carrying the result code of a call.
     */
    public interface OnCallResult {
        void OnCallResult(int result);
    }

    /*
     * define Callback for snapshot
     */
    public interface OnSnapshotListener {
        void onSnapshot(long uid, Bitmap bitmap);
    }


    /**
     * Every callback is a no-op by default, so a subclass overrides only the events it needs.
     * Although the class is abstract, it declares no abstract method. Register instances with
     * addHandler and detach them with removeHandler.
     */
    public abstract static class EventHandler {
        /**
         * Occurs when the local user successfully enters a channel.
         *
         * @param channel The name of the channel.
         * @param uid The user id of the host that joined a channel.
         */
        public void onJoinChannelSuccess(String channel, long uid){}

        /**
         * Occurs when the local user leaves the channel.
         */
        public void onLeaveChannel() {}

        /**
         * Occurs when a remote host joins the channel.
         *
         * @param uid The ID of the host that joined the channel.
         * @param account The account of the host that joined the channel.
         */
        public void onUserJoined(long uid, String account) {}

        /**
         * Occurs when a remote host leaves the channel.
         *
         * @param uid The ID of the host leaving the channel.
         * @param account The account of the host leaving the channel.
         */
        public void onUserOffline(long uid, String account) {}

        /**
         * Occurs when the first frame of the video stream from a remote host is received.
         *
         * @param uid Remote host ID.
         */
        public void onUserFirstVideoFrame(long uid){}

        /**
         * The disabled (or re-enabled) state of the remote video reported by the callback.
         *
         * @param uid Remote user ID.
         * @param muted Video disabled state.
         */
        public void onUserMuteVideo(long uid, boolean muted) {}

        /**
         * Occurs when a warning has occurred during SDK runtime.
         *
         * @param warn Warning code.
         */
        public void onWarning(int warn){

        }

        /**
         * Occurs when a runtime error occurs.
         *
         * @param err Error code.
         */
        public void onError(int err){}

        /**
         * Sent when the audio capturing device fails.
         *
         * @param error The audio capturing device error.
         */
        public void onAudioCaptureError(int error){};

        /**
         * Occurs when network connection is interrupted.
         */
        public void onConnectionInterrupted(){}

        /**
         * Occurs when the network connection is lost.
         */
        public void onConnectionLost(){}


        public void onClientRoleChange(int oldRole, int newRole) {}


        /**
         * Reports the statistics of the data transmission.
         */
        public void onRtcStats(int local, int global){}

        /**
         * Reports the last-mile network quality of the local user.
         *
         * @param quality The last-mile network quality, see {@link lastmileQuality}.
         */
        public void onLastmileQuality(int quality){}

        /**
         * Reports the statistics of the video stream received for the host subscribed to on the device.
         *
         * @param uid User ID of the host.
         * @param delay The time delay(ms).
         * @param receivedBitrate Received bitrate of the video stream (Kbps)
         * @param receivedFrameRate Received frame rate of the video stream (fps, frames per second).
         */
        public void onRemoteVideoTransportStats(long uid, int delay, int receivedBitrate, int receivedFrameRate){}

        /**
         * Reports the statistics of the audio stream received from each remote host.
         *
         * @param uid User ID of the remote user sending the audio streams.
         * @param delay Network time delay (ms)
         * @param receivedBitrate Received bitrate (Kbps) of the audio packet received from the remote host
         * @param receivedSampleRate Received sample rate (Hz)
         */
        public void onRemoteAudioTransportStats(long uid, int delay, int receivedBitrate, int receivedSampleRate){}

        /**
         * Occurs when the state of the remote video stream changes.
         * @param uid User ID of the remote user
         * @param state the State of remote video
         */
        public void onRemoteVideoStateChanged(long uid, int state){}

        /**
         * Reports which users are speaking and the speakers' volumes.
         *
         * @param speakers volume information (array)。
         * @param totalVolume total volume.
         */
        public void onVolumeIndication(AudioVolumeInfo speakers[],  int totalVolume){}

        public void onTranscodingUpdated(){}

        /**
         * Occurs when the state of the publish process changes.
         *
         * @param url CDN Address of the publish process (string)
         * @param error  To indicate publish result
         */
        public void onStreamPublished(String url, int error){}

        /**
        * Occurs when the publish process stops.
        *
        * @param url CDN Address of the publish process (string)
        */
        public void onStreamUnpublished(String url){}

        /**
         * Reports the ip of the new media server.
         *
         * @param ip  IP address of the server (string)
         * @param reserve  reserved (string)
         */
        public void onChangePublishStreamWithIp(String ip, String reserve){}
        /**
         * Occurs when the media server switches due to some reasons.
         * @param preServerIndex  Serial number of the previous media server (int)
         * @param newServerIndex  Serial number of the new media server (int)
         * @param reason  Reasons for server switching.
         * @param isUpstream       Switch server True(for publish) or False(for play)
         */

        public void onChangePublishStream(int preServerIndex, int newServerIndex, ChangePublishReason reason, boolean isUpstream){}



        /// for detail callback of publish/play
        public void onPublishLinkStatus(PublishLinkStatus status, PublishSuccessStatus successStatus){}
        public void onPlayerLinkStatus(PlayerLinkStatus status){}



        /**
         * Occurs when the state of the RTMP streaming changes.
         * @param rtmpPublishStatus  RTMP streaming state
         */
        public void onRtmpPublishStatus(RtmpPublishStatus rtmpPublishStatus){}

        /**
         * the playback of background music is over
         * @param path  String
         */
        public void onBGMPlayEnd(String path){}


        // video/audio capture update
        /**
         * Reports the local user's audio capture volume
         */
        public void onAudioCaptureVolume(int rawdata) {}

        public void onVoiceRenderVolume(int rawdata) {}

        /**
         *  Reports the audio upload rate.
         *
         *  @param Sendbytes sent bytes for now
         *  @param broken lost pack for now
         */
        public void onAudioUploadRate(int Sendbytes,int broken) {}
        /**
         *  Reports the audio capture rate.
         *
         *  @param kbits capture rate for now
         */
        public void onAudioCaptureRate(int kbits){}

        public void onVideoUploadRate(int sendbytes,int broken) {}



        public void onSdkType(SdkType type){}

        /*
        * reports the stream name of a cloud mix task
        */
        public void onCloudMixStreamName(String taskId,String streamName){}

        public void onCloudStreamTaskRes(String taskId,int code,int status,Map<String,String> info){}

        public void onNetworkQuality(long localUid , int lastMileDelay , int audioDelay){}

        public void onReportPublishNetwork(boolean isSuc , int requestId , int errCode){}

        public void onLocalVideoStats(LocalVideoStats localVideoStats){}

        public void onEncoderVideoStastic(Long height,Long width ,Long fPS){}

        public void onEncodeVideoError(int errCode, String errStr){}

        public void onStreamError(long streamId, int errCode) {

        }

        public void onRecvStructuredMsg(String msg) {

        }

        public void onRejoinChannelSuccess(){}

        // SDK连接状态改变
        public void onConnectionStateChanged(int state, int reason){}
    }

    /**
     * Builds a new instance on every call and caches nothing, so two calls yield two independent
     * proxies. Callers keep the returned object themselves.
     */
    public static HYInteractiveLiveProxy create(Context context, int appid) {
        return new innerHYInteractiveLiveProxy(context, appid);
    }

    public abstract String getPublishStreamName();
    public abstract boolean isHySdk(int uid);

    public abstract void join(long topSid, long subSid, int role, OnCompletion completion);
    public abstract void joinEx(long topSid, long subSid, int role, OnCompletion completion, LiveType liveLevel);
    public abstract void release();
    public abstract void leave();

    public abstract void startPlay(long uid, long topSid, Context context, HYMVideoLayout view);
    public abstract void stopPlay(long uid, long topSid, HYMVideoLayout view);

    public abstract void startPublish(OnCompletion completion);
    public abstract void startPublish(HYConstant.PUBLISH_SOURCE source, OnCompletion completion);
    public abstract void stopPublish();

    public abstract void addCloudMixTask(String topSid,String srcs,long subSid , List<InputStreamListBean> list,OutStreamBean out);
    public abstract void stopCloudMix();
    public abstract void updateCloudMixParam(Vector<MixMediaInput> mediaInputs , Vector<MixResInput> resInputs , MixLayoutInput layoutInput);

    public abstract void addCloudStreamTask(String taskId, Map<String, String> taskInfo);
    public abstract void removeCloudStreamTask(String taskId , String url);
    public abstract void removeAllCloudStreamTask(String taskId);
    public abstract void enableNewCloudStreamTask(boolean bUse);
    public abstract void commitCloudStreamTask();

    public abstract void addForwardCdnTask(String topSid, String url,String notifyUrl, String streamName);

    public abstract void addHandler(EventHandler handler);
    public abstract void removeHandler(EventHandler handler);

    public abstract String getStreamNameByUid(long uid);
    abstract public void muteLocalAudio(boolean mute);
    abstract public void updatePublishConfig(HYLivePublisherConfig config);
    abstract public void sendStructuredMessage(HYConstant.HyStructuredMessageType type , String str);
    abstract public void enableAudio(boolean enable);
    abstract public void enableVideo(boolean enable);

    abstract public void enableInteractiveMode(boolean enable);
    abstract public boolean pushVideoTexture(int texture,int width, int height, int angle, long timestamp , float[] matrix, byte[] datas);
    abstract public boolean pushRawAudioData(byte[] data , long timestamp);
    abstract public boolean pushRawAudioData20ms(byte[] data , long timestamp);
    abstract public boolean pushEncodedAudioData(byte[] data , int len , HYConstant.AUDIO_ENCODE_TYPE encType, int isDummy);

    abstract public void startLastmileProbeTest(long sid ,int timeout , OnCallResult call);
    abstract public void stopLastmileProbeTest();

    abstract public void setMiscInfo(Map<String,String> mapInfo);
    abstract public RtmpPublishInfo getRtmpPublishInfo();

    abstract public void setPublisherConfig(String userValue, HYLivePublisherConfig config);
    abstract public boolean isCanPublish();
    abstract public void joinGroup(String strId);
    abstract public void quitGroup();

    abstract  public void setDebugRtmp(boolean debug);

    abstract public long getMusicDuration();
    abstract public boolean playBGM(String strFilePath);
    abstract public void setBGMMute(boolean bFlag);
    abstract public void stopBGM();
    abstract public void resumeBGM();
    abstract public void pauseBGM();
    abstract public void setBGMVolume(final int newVolume);
    abstract public void setMicVolume(final int mVolume);

    abstract public int getRemoteSnapshot(long uid , OnSnapshotListener listener);
    public abstract Object getRtcEngine();

    abstract public void startCrossVirtualRoom(long Endpoint , OnCompletion completion);

    abstract public void startCrossRoom(long dstid, long interval , int times , OnCompletion completion);
    abstract public void stopCrossRoom();
    abstract public void startPlaybackAudioRecord();
    abstract public void stopPlaybackAudioRecord();
    abstract public void SetFeedBackToMicMode(HYConstant.HYAudioSourceType type);

    abstract public void startAudioLoopbackAndMicRemix(boolean mix);
    abstract public void stopAudioLoopbackAndMicRemix();

    abstract public void setDeNoise(boolean deNoise,int value);
    abstract public boolean getDeNoisStatus();

    abstract public boolean isUseHysdk();

    abstract public void setAec(AecType aec);
}
