/*
 * Runs an interactive live session through HYInteractiveLiveProxy. start casts the config, creates
 * the proxy, applies a publisher config built from that config, registers this object as the event
 * handler and joins a room. When the join succeeds, the handler starts publishing. For anchors
 * only, it then either submits a low-latency cloud mix plus a CDN forward task or the older
 * cloud-mix layout. Proxy events are otherwise passed straight to the optional listener, and the
 * public forwarding methods do nothing while no proxy exists, that is before start or after stop.
 */
package com.dallevex.mint.upload.huya;

import android.content.Context;

import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.cloudmix.StreamNameMgr;
import com.dallevex.mint.common.cloudmix.bean.BaseMixParam;
import com.dallevex.mint.common.cloudmix.bean.MixInputItem;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.upload.api.UploadConfig;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePublisherConfig;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.wrapper.HYInteractiveLiveProxy;
import com.dallevex.wrapper.cloudmix.InputStreamListBean;
import com.dallevex.wrapper.cloudmix.OutStreamBean;
import com.dallevex.wrapper.oldcloudmix.MixLayoutInput;
import com.dallevex.wrapper.oldcloudmix.MixMediaInput;
import com.dallevex.wrapper.oldcloudmix.MixResInput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Extends the proxy's EventHandler so the proxy delivers join, publish, network, user and
 * cloud-task events to the overrides below once start has registered it.
 */
public class HuyaWrapperUpload extends HYInteractiveLiveProxy.EventHandler {
    private static final String TAG = "HuyaWrapperUploadProxy";

    /**
     * Set by start and read later by the publish callback and the mix builders, so those paths
     * need start to have run first; stop does not clear it.
     */
    private HuyaWrapperUploadConfig mConfig;

    private HYInteractiveLiveProxy mHYInteractiveLiveProxy;

    /**
     * May be null at any time; every forwarding override checks it, and stop clears it so no
     * events reach the listener afterwards.
     */
    public HuyaWrapperUploadListener mListener;

    public void setUploadListener(HuyaWrapperUploadListener l){
        mListener = l;
    }

    public void start(UploadConfig config){
        // The cast throws ClassCastException if any other UploadConfig subclass is passed.
        HuyaWrapperUploadConfig c = (HuyaWrapperUploadConfig) config;
        mConfig = c;
        MintLog.info(TAG,"start=" + c.cdnStreamName);
        mHYInteractiveLiveProxy = HYInteractiveLiveProxy.create(MintConfig.getInstance().getAppContext(), 2);

        HYLivePublisherConfig publisherConfig = createPublisherConfig(c);
        // The publisher config is applied under cdnStreamName before joining, so the encoder
        // settings are in place when publishing starts after the join.
        mHYInteractiveLiveProxy.setPublisherConfig(c.cdnStreamName,publisherConfig);

        // Registering before join is what lets onJoinChannelSuccess arrive and trigger publishing.
        mHYInteractiveLiveProxy.addHandler(this);
        // The proxy is only ever told true here; when the flag is false the call is skipped rather
        // than made with false.
        if (c.enableNewCloudStreamTask){
            mHYInteractiveLiveProxy.enableNewCloudStreamTask(true);
        }

        // Role is passed as 1 for an anchor and 2 otherwise; the completion only logs, and
        // publishing waits for onJoinChannelSuccess.
        mHYInteractiveLiveProxy.join(c.roomId, c.uid, c.isAnchor?1:2, new HYInteractiveLiveProxy.OnCompletion() {
            @Override
            public void onCompletion() {
                MintLog.info(TAG,"join onCompletion");
            }
        });
    }

    public HYInteractiveLiveProxy getHYInteractiveLiveProxy(){
        return mHYInteractiveLiveProxy;
    }

    /**
     * The handler is removed first so no callbacks fire during leave and release; nulling the
     * proxy turns later calls into no-ops and makes a second stop harmless.
     */
    public void stop(){
        MintLog.info(TAG,"stop");
        if (mHYInteractiveLiveProxy != null) {
            mHYInteractiveLiveProxy.removeHandler(this);
            mHYInteractiveLiveProxy.leave();
            mHYInteractiveLiveProxy.release();
            mHYInteractiveLiveProxy = null;
            mListener = null;
        }
    }

    public void startPlay(long renderUid, long streamType, Context context, HYMVideoLayout view){
        if (mHYInteractiveLiveProxy != null){
            mHYInteractiveLiveProxy.startPlay(renderUid, streamType, context, view);
        }
    }

    public void stopPlay(long renderUid, long streamType, HYMVideoLayout view){
        if (mHYInteractiveLiveProxy != null){
            mHYInteractiveLiveProxy.stopPlay(renderUid, streamType, view);
        }
    }

    public void enableMic(boolean enableMic){
        if (mHYInteractiveLiveProxy != null){
            // The flag is inverted: enableMic(true) calls muteLocalAudio(false).
            mHYInteractiveLiveProxy.muteLocalAudio(!enableMic);
        }
    }

    public void addCloudMixTask(String taskId, String fromStreamName, long uid, List<InputStreamListBean> inputList, OutStreamBean outStream){
        if (mHYInteractiveLiveProxy != null){
            mHYInteractiveLiveProxy.addCloudMixTask(taskId,fromStreamName,uid,inputList,outStream);
        }
    }


    public void commitCloudStreamTask(){
        if (mHYInteractiveLiveProxy != null){
            mHYInteractiveLiveProxy.commitCloudStreamTask();
        }
    }

    public String getPublishStreamName(){
        if (mHYInteractiveLiveProxy != null){
            return mHYInteractiveLiveProxy.getPublishStreamName();
        }
        // Returns an empty string rather than null when there is no proxy.
        return "";
    }

    @Override
    public void onJoinChannelSuccess(String fromStreamName, long uid) {
        super.onJoinChannelSuccess(fromStreamName, uid);
        MintLog.info(TAG,"onJoinChannelSuccess=" + fromStreamName);
        if (mHYInteractiveLiveProxy != null){
            // Publishing is started only from the join-success event, never directly from start.
            mHYInteractiveLiveProxy.startPublish(new HYInteractiveLiveProxy.OnCompletion() {
                @Override
                public void onCompletion() {
                    MintLog.info(TAG,"startPublish onCompletion");

                    // Viewers publish but set up no cloud task; anchors pick between the new task
                    // flow and the older mix parameters using the same flag that start passed to
                    // enableNewCloudStreamTask.
                    if (!mConfig.isAnchor){
                        return;
                    }
                    if (mConfig.enableNewCloudStreamTask){
                        startForwardCdnTask();
                    }else{
                        // 提交云服务连麦
                        mHYInteractiveLiveProxy.updateCloudMixParam(getMixMediaInputVec(),
                                getMixResourceInputVec(),getMixLayoutInput());
                    }
                }
            });
        }

    }

    @Override
    public void onPublishLinkStatus(HYInteractiveLiveProxy.PublishLinkStatus publishLinkStatus, HYInteractiveLiveProxy.PublishSuccessStatus publishSuccessStatus) {
        MintLog.info(TAG,"onPublishLinkStatus=" + publishLinkStatus);
        super.onPublishLinkStatus(publishLinkStatus, publishSuccessStatus);
        if (mListener != null){
            mListener.onPublishLinkStatusChange(publishLinkStatus,publishSuccessStatus);
        }
    }

    @Override
    public void onVideoUploadRate(int index, int uploadRate) {
        // Passes index and uploadRate to the listener in the same order they arrive.
        super.onVideoUploadRate(index, uploadRate);
        if (mListener != null){
            mListener.onVideoUploadRate(index,uploadRate);
        }
    }

    @Override
    public void onReportPublishNetwork(boolean badNetwork, int fpsDrop, int bitrateDrop) {
        super.onReportPublishNetwork(badNetwork, fpsDrop, bitrateDrop);
        if (mListener != null){
            mListener.onReportPublishNetwork(badNetwork,fpsDrop,bitrateDrop);
        }
    }

    @Override
    public void onUserJoined(long uid, String content) {
        super.onUserJoined(uid, content);
        if (mListener != null){
            mListener.onUserChange(true,uid,content);
        }
    }

    @Override
    public void onUserOffline(long uid, String content) {
        super.onUserOffline(uid, content);
        if (mListener != null){
            mListener.onUserChange(false,uid,content);
        }
    }

    @Override
    public void onCloudMixStreamName(String oldStreamName, String mixStreamName) {
        super.onCloudMixStreamName(oldStreamName, mixStreamName);
        if (mListener != null){
            mListener.onCloudMixStreamName(oldStreamName,mixStreamName);
        }
    }

    @Override
    public void onCloudStreamTaskRes(String taskId, int result, int cmdType, Map<String, String> extra) {
        super.onCloudStreamTaskRes(taskId, result, cmdType, extra);
        if (mListener != null){
            mListener.onCloudStreamTaskRes(taskId, result, cmdType,extra);
        }
    }

    /**
     * The values form a 4x4 identity matrix, which sendVideoData passes unchanged with every
     * texture.
     */
    private static final float FlipMatrix[] = {
            1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 1.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f};

    public boolean sendVideoData(int inTexture, int srcWidth, int srcHeight, long timeStampMs){
        if (mHYInteractiveLiveProxy != null){
            // Rotation is passed as 0 and the last argument as null; the proxy's boolean result is
            // returned, and false is returned when there is no proxy.
            return mHYInteractiveLiveProxy.pushVideoTexture(inTexture,srcWidth,srcHeight,0,timeStampMs, FlipMatrix,null);
        }
        return false;
    }

    public HYLivePublisherConfig createPublisherConfig(HuyaWrapperUploadConfig c){
        HYLivePublisherConfig audioVideoConfig = new HYLivePublisherConfig();
        // uploadType 0 selects UDP publishing; any other value selects RTMP.
        audioVideoConfig.setType((c.uploadType == 0) ? HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH : HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH);
        audioVideoConfig.setUrl(c.pushUrl);
        // Two flags pick one of four encoders: for example H.265 with isHardEncode gives HEVC
        // hardware, while not H.265 and not hard gives AVC software.
        audioVideoConfig.setEncodeType(c.isH265()?(c.isHardEncode ? HYConstant.VIDEO_ENCODE_TYPE.ENCODE_HEVC_HARDWARE : HYConstant.VIDEO_ENCODE_TYPE.ENCODE_HEVC_SOFTWARE):
                c.isHardEncode ? HYConstant.VIDEO_ENCODE_TYPE.ENCODE_AVC_HARDWARE : HYConstant.VIDEO_ENCODE_TYPE.ENCODE_AVC_SOFTWARE);
        audioVideoConfig.setAudioSource(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_MIC);
        audioVideoConfig.setAudioRecordQualityLevel(c.audioRecordQualityLevel);
        // The audio code rate is fixed at 48000 whatever the config holds.
        audioVideoConfig.setAudioCodeRate(48000);
        audioVideoConfig.setVideoSource(HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_YUV);
        audioVideoConfig.setVideoFPS(c.fps);
        audioVideoConfig.setVideoWidth(c.encodeWidth);
        audioVideoConfig.setVideoHight(c.encodeHeight);
        audioVideoConfig.setUploadControl(c.enableAutoClarity);
        // The three bitrates are divided by 1000 before use, so 2,500,000 becomes 2500, the same
        // conversion the mix builders apply.
        audioVideoConfig.setCurCodeRate(c.realVideoBitrateInbps/1000);
        audioVideoConfig.setMinCodeRate(c.minVideoBitrateInbps/1000);
        audioVideoConfig.setMaxCodeRate(c.maxVideoBitrateInbps/1000);
        return audioVideoConfig;
    }

    private void startForwardCdnTask(){
        // The publish stream name serves both as the task id and as the single mix input's
        // content.
        String taskID = mHYInteractiveLiveProxy.getPublishStreamName();
        Map<String,String> cloudTaskArg = new HashMap<>();
        // The mix output name comes from StreamNameMgr for cdnStreamName with the false flag and
        // is also the source of the forward task.
        String mixStream = StreamNameMgr.getInstance().getStreamName(false,mConfig.cdnStreamName);
        MintLog.info(TAG,"mixStreamName=" +mixStream);

        String cloudMixJson = getLowLatencyCloudMixJson(taskID,mixStream);

        cloudTaskArg.put("low_latency_cloud_mix_key", cloudMixJson);
        // The mix task is added before the forward task that reads its output, and both are sent
        // only by the commit at the end.
        mHYInteractiveLiveProxy.addCloudStreamTask(taskID,cloudTaskArg);

        // Relays the mixed stream to cdnStreamName under a fixed key; without the commit that
        // follows, neither task would be submitted.
        mHYInteractiveLiveProxy.addForwardCdnTask(taskID, "forward_cdn_key", mixStream, mConfig.cdnStreamName);
        mHYInteractiveLiveProxy.commitCloudStreamTask();
    }

    private String getLowLatencyCloudMixJson(String streamNames,String outStreamName){
        BaseMixParam mixParam = new BaseMixParam();
        // Output video matches the encoder: bitrate, frame rate and size are copied from the
        // config.
        mixParam.nodeType = 108;
        mixParam.outputVideo = true;
        mixParam.videoBitrate = mConfig.realVideoBitrateInbps/1000;
        mixParam.videoFrameRate = mConfig.fps;
        mixParam.videoOutputWidth = mConfig.encodeWidth;
        mixParam.videoOutputHeight = mConfig.encodeHeight;
        mixParam.outputAudio = true;
        mixParam.outputStreamName = outStreamName;
        mixParam.inputItems = new ArrayList<MixInputItem>();
        // The only input is this user's own audio-video stream at volume 100, so the "mix"
        // re-encodes a single stream.
        MixInputItem item = new MixInputItem();
        item.type = "av_stream";
        item.mixType = 0;
        item.uid = mConfig.uid;
        item.content = streamNames;
        item.volume = 100;
        item.coverScaleMode = 1;
        mixParam.inputItems.add(item);
        return mixParam.toJson();
    }

    /**
     * Builds a one-element list placing this uid's stream at the origin with the full encode size
     * and z-order 0.
     */
    private Vector<MixMediaInput> getMixMediaInputVec(){
        Vector<MixMediaInput> vecMediaInput = new Vector<MixMediaInput>();
        MixMediaInput input = new MixMediaInput();
        input.uid = mConfig.uid;
        input.width = mConfig.encodeWidth;
        input.height = mConfig.encodeHeight;
        input.x = 0;
        input.y = 0;
        input.zOrder = 0;
        vecMediaInput.add(input);
        return vecMediaInput;
    }
    /**
     * One resource entry covering the whole encode canvas at the origin.
     */
    protected Vector<MixResInput> getMixResourceInputVec(){
        Vector<MixResInput> vecResInput = new Vector<MixResInput>();
        MixResInput resInput = new MixResInput();
        resInput.width = mConfig.encodeWidth;
        resInput.height = mConfig.encodeHeight;
        resInput.x = 0;
        resInput.y = 0;
        vecResInput.add(resInput);
        return vecResInput;
    }

    /**
     * The layout reuses the encode size, frame rate and the bitrate divided by 1000, so the mixed
     * output matches the published stream.
     */
    protected MixLayoutInput getMixLayoutInput(){
        MixLayoutInput cloudMixLayout = new MixLayoutInput();
        cloudMixLayout.width = mConfig.encodeWidth;
        cloudMixLayout.height = mConfig.encodeHeight;
        cloudMixLayout.videoBitrate = mConfig.realVideoBitrateInbps/1000;
        cloudMixLayout.videoFramerate = mConfig.fps;
        return cloudMixLayout;
    }



}
