package com.dallevex.wrapper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.dallevex.hydt.modules.StreamManagement.HydtStreamManager;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePublisher;
import com.dallevex.sdk.api.HYLivePublisherConfig;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.wrapper.bean.RtmpPublishInfo;
import com.dallevex.wrapper.constant.EMediaType;
import com.dallevex.wrapper.oldcloudmix.MixLayoutInput;
import com.dallevex.wrapper.oldcloudmix.MixMediaInput;
import com.dallevex.wrapper.oldcloudmix.MixResInput;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

public class innerHYInteractiveLiveProxy extends HYInteractiveLiveProxy {
 private long mCrossRoomId;
 private long mCrossUid;
 private long mRoomId;
 private String mRtmpParam;
 private long mSeqId;
 private String mSrcStreamName;
 private String mStreamName;

 //状态区
 private AtomicInteger bEnableSwitchRTMPCnt = new AtomicInteger(0);

 private Map<String, String> mMiscInfo = new HashMap<>();
 private HYLivePublisher mPublisher = null;
 private boolean mVideoEncodingStartedHysdk = false;
 private final Object mPlayerListLock = new Object();
 private long mUid = 0;
 private String mMixStreamName = null;
 private AtomicBoolean mIsPublishing = new AtomicBoolean(false); //当前是否在推流
 private AtomicBoolean mJoinRoom = new AtomicBoolean(false);
 private int mRole = 0;
 private Handler mMainHandler = new Handler(Looper.getMainLooper());
 private volatile Vector<MixMediaInput> mMixMediaInputVec = new Vector<>();
 private volatile Vector<MixResInput> mMixResourceInputVec = new Vector<>();
 private volatile MixLayoutInput mMixLayoutInput = null;
 private HYLivePublisherConfig mPublisherConfig = new HYLivePublisherConfig();
 private HYLivePublisherConfig mAppPublisherConfig = new HYLivePublisherConfig();

 private Object mHeartBeatLock = new Object();
 private Object mActEventLock = new Object();
 private WrapperHeartbeatReport.Heartbeat mHeartBeat = null;
 private WrapperActEventReport.ActEvent mActEvent = null;
 private ReportAct mReportAct = null;
 //实际音画参数
 private EMediaType eMediaType = EMediaType.EMedia_LowLatency;

 //RTMP推流信息
 private RtmpPublishInfo mRtmpPublishInfo = new RtmpPublishInfo();
 //HY音频推流是否就绪
 private AtomicBoolean mHYAudioPublishReady = new AtomicBoolean(false);

 // 横竖屏切换时间
 private int mHyEncodeTypeChangeTime = 0;
 private long mLastUpdateCloudTime = 0;
 private AtomicInteger mCurBitRate = new AtomicInteger(0);

 //云端流任务表：流名 -> (任务key -> 任务内容)
 private Map<String, Map<String, String>> mCloudTaskMap = new HashMap<>();
 private boolean mEnableNewCloud = false;

@Override
 public void addForwardCdnTask(final String src, final String label, final String input, final String output) {
  YCLog.info("HYInteractiveLiveProxy", "Api##addForwardCdnTask streamName:" + src + " key:" + label + " input:" + input + " output:" + output);

  try {
   JSONObject jObject = new JSONObject();
   jObject.put("node_type", 107);
   JSONArray jsonArray = new JSONArray();
   JSONObject jsonObject = new JSONObject();
   jsonObject.put("stream_name", input);
   jsonArray.put(jsonObject);
   jObject.put("input_stream_list", jsonArray);
   JSONObject output_stream = new JSONObject();
   output_stream.put("stream_name", output);
   // The transfer params are set only when RTMP params exist, and always get "&huyatrans=1"
   // appended.
   if (mRtmpPublishInfo != null && !TextUtils.isEmpty(mRtmpPublishInfo.param)) {
    output_stream.put("rtmp_transfer_params", mRtmpPublishInfo.param + "&huyatrans=1");
   }
   jObject.put("output_stream", output_stream);
   jObject.put("need_task_status", true);
   // create_time is in seconds, not milliseconds.
   jObject.put("create_time", System.currentTimeMillis() / 1000);

   // Tasks are keyed by source stream and then by label. Re-adding the same label replaces the
   // earlier task JSON.
   Map<String, String> task = mCloudTaskMap.get(src);
   if (task != null) {
    task.put(label, jObject.toString());
   } else {
    Map<String, String> temp = new HashMap<>();
    temp.put(label, jObject.toString());
    mCloudTaskMap.put(src, temp);
   }
  } catch (Exception e) {
   e.printStackTrace();
  }
 }

 @Override
 public void removeCloudStreamTask(String src, String label) {
  YCLog.info("HYInteractiveLiveProxy", "Api##removeCloudStreamTask streamName:" + src + " key:" + label);
  Map<String, String> task = mCloudTaskMap.get(src);
  if (null != task) {
   task.remove(label);
  }
 }

 @Override
 public void removeAllCloudStreamTask(String src) {
  YCLog.info("HYInteractiveLiveProxy", "Api##addForwardCdnTask streamName:" + src);
  Map<String, String> task = mCloudTaskMap.get(src);
  if (null != task) {
   // This keeps the stream's entry with an empty task map, so the next commit still sends that
   // stream.
   task.clear();
  }
 }

 @Override
 public void commitCloudStreamTask() {
  // Tasks pile up in mCloudTaskMap whether or not this flag is on. The map is never cleared here,
  // so every commit resends every stream, including ones emptied by removeAllCloudStreamTask,
  // which go out as empty maps.
  if (!mEnableNewCloud) {
   return;
  }

  StringBuffer stringBuffer = new StringBuffer();
  for (Map.Entry<String, Map<String, String>> entry : mCloudTaskMap.entrySet()) {
   mPublisher.cloudStreamTaskModify(new HYConstant.CloudStreamTaskModifyReq(entry.getKey(), entry.getValue()));
   stringBuffer.append(" {");
   stringBuffer.append(entry.getKey());
   stringBuffer.append(" : ");
   for (Map.Entry<String, String> stringStringEntry : entry.getValue().entrySet()) {
    stringBuffer.append("[");
    stringBuffer.append(stringStringEntry.getKey());
    stringBuffer.append(" : ");
    stringBuffer.append(stringStringEntry.getValue());
    stringBuffer.append("]");
   }

   stringBuffer.append(" }\r\n");
  }

  YCLog.info("HYInteractiveLiveProxy", "Api##commitCloudStreamTask " + stringBuffer.toString());
 }

 @Override
 public void enableNewCloudStreamTask(boolean enable) {
  mEnableNewCloud = enable;
 }

 @Override
 public void addCloudStreamTask(String src, Map<String, String> task) {
  Map<String, String> tempTask = mCloudTaskMap.get(src);
  if (null != tempTask) {
   // Keys already present are overwritten. The given map is copied into a new HashMap, so the
   // caller's map object is not stored.
   tempTask.putAll(task);
  } else {
   Map<String, String> temp = new HashMap<>();
   temp.putAll(task);
   mCloudTaskMap.put(src, temp);
  }
 }

 @Override
 public String getPublishStreamName() {
  return mSrcStreamName;
 }

 @Override
 public String getStreamNameByUid(long uid) {
  return getStreamManager().getStreamName(uid);
 }

 @Override
 public void stopPublish() {
  mIsPublishing.set(false);

  stopCloudMix();

  switchChangePublishStreamTimer(false, null);

  // Publishing settings revert to the app-supplied config, which drops any config changed during
  // this session.
  mPublisherConfig = mAppPublisherConfig;
  mHyEncodeTypeChangeTime = 0;
  YCLog.info("HYInteractiveLiveProxy", "Api##stopPublish hysdk");
  mVideoEncodingStartedHysdk = false;
  mHYAudioPublishReady.set(false);
  mCurBitRate.set(0);

  mPublisher.stopPublishAudio();
  mPublisher.stopPublishVideo();
  mPublisher.logOut();
  if(getStreamManager()!=null)
   getStreamManager().removePublishStream(getStreamType());
 }

 /**
  * 开始播放指定主播的音视频流
  *
  * @param anchorRoomId  主播的房间号
  * @param anchorUid     主播的UID
  * @param context       用于显示视频渲染视频数据
  * @param layout        视频渲染布局
  */
 @Override
 public void startPlay(final long anchorRoomId, final long anchorUid, final Context context, final HYMVideoLayout layout) {
  YCLog.info("HYInteractiveLiveProxy", "Api##startPlay,anchorRoomId:%d,anchorUid:%d", anchorRoomId, anchorUid);
  // Zero ids or a null context or layout make this a no-op.
  if (anchorRoomId == 0 || anchorUid == 0 || context == null || layout == null) {
   YCLog.info("HYInteractiveLiveProxy", "startPlay invalid roomId:" + anchorRoomId + " uid:" + anchorUid + " ctx:" + context + " layout:" + layout);
   return;
  }
  // Playing requires a joined room, meaning both mRoomId and mUid are non-zero.
  if (mRoomId == 0 || mUid == 0) {
   YCLog.info("HYInteractiveLiveProxy", "startPlay error: must call join first roomId" + anchorRoomId + " uid:" + anchorUid + " ctx:" + context + " layout:" + layout);
   return;
  }

  // One increment per accepted startPlay. stopPlay decrements only while the count is positive, so
  // it never goes negative.
  YCLog.info("HYInteractiveLiveProxy", "startPlay enableSwitch RTMP cnt:" + bEnableSwitchRTMPCnt.incrementAndGet());
  //开启获取音量的定时器
  switchGetAudioVolumeTimer(true);

  // Playback starts on the main thread under mPlayerListLock, so this method returns before
  // huyaStartPlay runs.
  mMainHandler.post(new Runnable() {
   @Override
   public void run() {
    synchronized (mPlayerListLock) {
     huyaStartPlay(anchorRoomId, anchorUid, context, layout);
    }
   }
  });

  // While publishing over RTMP, starting a play switches publishing to stream type 5.
  if (mPublisherConfig.getType() == HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH) {
   synchronized (mActEventLock) {
    if (mActEvent != null) {
     mActEvent.setSwitchFromUrl(mRtmpPublishInfo.getRtmUrl());
     mActEvent.setSwitchToUrl("HUYA");
     mActEvent.setSwitchInfo("LinkMic");
    }
   }
   //连麦时从RTMP推流切换到虎牙推流
   int cdnType = mRtmpPublishInfo.getCdnType();
   switchPublishStream(5);
   callBackOnChangePublishStream(cdnType, 5, HYInteractiveLiveProxy.ChangePublishReason.kLinkMic, false);
   // The reporter is created on the first switch and reused afterwards.
   if (mReportAct == null) {
    mReportAct = new ReportAct();
   }
   mReportAct.reportSwitchPublish();

  }
 }

 @Override
 public void stopPlay(long anchorRoomId, long anchorUid, HYMVideoLayout layout) {
  YCLog.info("HYInteractiveLiveProxy", "Api##stopPlay,anchorRoomId:%d,anchorUid:%d", anchorRoomId, anchorUid);
  huyaStopPlay(anchorRoomId, anchorUid, layout);

  if (bEnableSwitchRTMPCnt.get() > 0) {
   YCLog.info("HYInteractiveLiveProxy", "stopPlay enableSwitch RTMP cnt:" + bEnableSwitchRTMPCnt.decrementAndGet());
  }

  // Only the given anchor's uid is removed, but the peer room id is cleared on every stopPlay.
  synchronized (mHeartBeatLock) {
   if (mHeartBeat != null) {
    mHeartBeat.delPeerUid(anchorUid);
    mHeartBeat.setPeerRoomId("");
   }
  }
 }

 @Override
 public void updateCloudMixParam(Vector<MixMediaInput> mixMediaInputVec, Vector<MixResInput> mixResourceInputVec, MixLayoutInput mixLayoutInput) {
  // The old cloud mix path and the task commit path are exclusive. This one is skipped when the
  // new cloud flag is on, and commitCloudStreamTask is skipped when it is off.
  if (mEnableNewCloud) {
   return;
  }
  YCLog.info("HYInteractiveLiveProxy", "Api##updateCloudMixParam roomId:" + mRoomId + " Name:" + mMixStreamName + " param:" + mRtmpParam + " mediaInput:" + mixMediaInputVec + " resInput:" + mixResourceInputVec + " mixLayoutInput:" + mixLayoutInput);
  if (mixMediaInputVec == null || mixMediaInputVec.isEmpty() || mixLayoutInput == null) {
   YCLog.info("HYInteractiveLiveProxy", "updateCloudMixParam return,mixMediaInputVec or mixLayoutInput is null or empty!");
   return;
  }

  //与上次传入的一致且间隔不足100ms时直接return
  boolean sameWithOld = isSameWithOld(mixMediaInputVec);

  // 先缓存一下数据
  mMixMediaInputVec = mixMediaInputVec;
  mMixLayoutInput = mixLayoutInput;
  if (mixResourceInputVec != null) {
   mMixResourceInputVec = mixResourceInputVec;
  }
  long currentTime = System.currentTimeMillis();
  // Identical media input within 100 ms is dropped, but the layout and resources were already
  // cached above, so the next call that goes through sends the latest values. A caller that edits
  // and resends the same Vector instance counts as unchanged and is throttled too.
  if (sameWithOld && currentTime - mLastUpdateCloudTime < 100) {
   YCLog.info("HYInteractiveLiveProxy", "updateCloudMixParam update too frequently");
   return;
  }

  mLastUpdateCloudTime = currentTime;
  internalUpdateCloudMixParam();
 }

 /**
  * A same reference counts as equal. Otherwise it compares element by element with equals, so
  * order matters and a reordered list counts as changed.
  */
 private boolean isSameWithOld(Vector<MixMediaInput> mixMediaInputVec) {
  if (mMixMediaInputVec == mixMediaInputVec) {
   return true;
  } else {
   if (mMixMediaInputVec == null || mixMediaInputVec == null) {
    return false;
   }
   if (mMixMediaInputVec.size() != mixMediaInputVec.size()) {
    return false;
   }
   for (int i = 0; i < mMixMediaInputVec.size(); i++) {
    if (!mMixMediaInputVec.get(i).equals(mixMediaInputVec.get(i))) {
     return false;
    }
   }
  }
  return true;
 }

 @Override
 public void stopCloudMix() {
  YCLog.info("HYInteractiveLiveProxy", "Api##stopCloudMix");
  mPublisher.stopPublishCloudMix();
 }

 @Override
 public void startCrossVirtualRoom(final long crossRoomId, final OnCompletion completion) {
  // mCrossRoomId is set before the stream manager check and before the async reply. A later call
  // with the same id therefore returns here, even when this one stopped at the null check.
  if (mCrossRoomId == crossRoomId || crossRoomId == 0) {
   YCLog.info("HYInteractiveLiveProxy", "startCrossVirtualRoom error crossRoomId:" + crossRoomId);
   return;
  }
  // A virtual cross room uses our own uid as the cross uid, and role 1 for both getPublishInfo and
  // doCrossRoom.
  mCrossUid = mUid;
  mCrossRoomId = crossRoomId;
  String toRoomId = String.valueOf(crossRoomId);
  String selfRoomId = String.valueOf(mRoomId);
  YCLog.info("HYInteractiveLiveProxy", "Api##startCrossVirtualRoom, selfRoomId=" + selfRoomId + ", targetRoomId = " + crossRoomId);

  if (null == getStreamManager()) {
   YCLog.info("HYInteractiveLiveProxy", "startCrossVirtualRoom, getStreamManager() == null");
   return;
  }
  String pubParam = "";
  // The query after '?' becomes extra params with a leading '&'. For example, "x/y?a=1&b=2" gives
  // "&a=1&b=2". If the URL has no '?', indexOf returns -1 and the whole URL is appended.
  if (!mPublisherConfig.getUrl().equals("")) {
   pubParam = "&" + mPublisherConfig.getUrl().substring(mPublisherConfig.getUrl().indexOf("?") + 1);
  }
  getStreamManager().getPublishInfo(selfRoomId, mStreamName, pubParam, mPublisherConfig.getCurCodeRate(), mPublisherConfig.getVideoWidth(),
      mPublisherConfig.getVideoHight(), 1, toRoomId, mUid, eMediaType.getValue(), mMiscInfo, new HydtStreamManager.IGetPublishInfoCallBack() {
     @Override
     public void onSuccess(String streamName, long anonymousId, String param, int type, String nodeId, Map<String, String> miscInfo) {
      // The reply can arrive after leaving the room. In that case it is ignored and completion is
      // not called.
      if (!mJoinRoom.get()) {
       YCLog.info("HYInteractiveLiveProxy", "startCrossVirtualRoom roomId:" + mRoomId + " JoinRoom is false");
       return;
      }
      if (!isHySdk(type)) {
       YCLog.info("HYInteractiveLiveProxy", "startCrossVirtualRoom getPublishInfo success but streamType = " + type);
       type = 5;
      }
      YCLog.info("HYInteractiveLiveProxy", "startCrossVirtualRoom getPublishInfo success streamType:" + type + " streamName=" + streamName + " isPublishing:" + mIsPublishing);
      // The returned stream name replaces mStreamName, so the next getPublishInfo sends it.
      mStreamName = streamName;

      // A non-empty "mc_src_streamname" wins. Otherwise the name is the stream name plus "-src",
      // so "abc" becomes "abc-src".
      if (!TextUtils.isEmpty(miscInfo.get("mc_src_streamname"))) {
       mSrcStreamName = miscInfo.get("mc_src_streamname");
      } else {
       mSrcStreamName = streamName + "-src";
      }

      mSeqId = anonymousId;
      mRtmpParam = param;
      doCrossRoom(1, crossRoomId, mUid);
      if (completion != null) {
       completion.onCompletion();
      }
     }

     @Override
     public void onError(int errCode) {
      if (!mJoinRoom.get()) {
       YCLog.info("HYInteractiveLiveProxy", "startCrossVirtualRoom roomId:" + mRoomId + " JoinRoom is false");
       return;
      }
      // On error the cross room still proceeds, with the stream name, seq id and param from
      // before, and completion still runs.
      YCLog.warn("HYInteractiveLiveProxy", "startCrossVirtualRoom getPublishInfo onError use huya rescode:" + errCode);
      doCrossRoom(1, crossRoomId, mUid);
      if (completion != null) {
       completion.onCompletion();
      }
     }
    });
 }

 @Override
 public void startCrossRoom(final long crossRoomId, final long crossMediaId, final int role, final OnCompletion completion) {
  // This check also requires a non-zero crossMediaId, which becomes mCrossUid.
  if (mCrossRoomId == crossRoomId || crossRoomId == 0 || crossMediaId == 0) {
   YCLog.info("HYInteractiveLiveProxy", "startCrossRoom error crossRoomId:" + crossRoomId);
   return;
  }
  mCrossUid = crossMediaId;
  mCrossRoomId = crossRoomId;
  mRole = role;
  String toRoomId = String.valueOf(crossRoomId);
  String selfRoomId = String.valueOf(mRoomId);
  YCLog.info("HYInteractiveLiveProxy", "Api##startCrossRoom, selfRoomId=" + selfRoomId + ", targetRoomId = " + crossRoomId);

  if (null == getStreamManager()) {
   YCLog.info("HYInteractiveLiveProxy", "startCrossRoom, selfRoomId=" + selfRoomId + ", targetRoomId = " + crossRoomId + " getStreamManager() == null");
   return;
  }
  String pubParam = "";
  if (!mPublisherConfig.getUrl().equals("")) {
   pubParam = "&" + mPublisherConfig.getUrl().substring(mPublisherConfig.getUrl().indexOf("?") + 1);
  }
  getStreamManager().getPublishInfo(selfRoomId, mStreamName, pubParam, mPublisherConfig.getCurCodeRate(), mPublisherConfig.getVideoWidth(),
      mPublisherConfig.getVideoHight(), mRole, toRoomId, mCrossUid, eMediaType.getValue(), mMiscInfo, new HydtStreamManager.IGetPublishInfoCallBack() {
     @Override
     public void onSuccess(String streamName, long anonymousId, String param, int type, String nodeId, Map<String, String> miscInfo) {
      if (!mJoinRoom.get()) {
       YCLog.info("HYInteractiveLiveProxy", "startCrossRoom roomId:" + mRoomId + " JoinRoom is false");
       return;
      }
      if (!isHySdk(type)) {
       YCLog.info("HYInteractiveLiveProxy", "startPublish getPublishInfo success but streamType = " + type);
       type = 5;
      }

      YCLog.info("HYInteractiveLiveProxy", "startCrossRoom getPublishInfo success streamType:" + type + " streamName=" + streamName + " isPublishing:" + mIsPublishing);
      mStreamName = streamName;

      if (!TextUtils.isEmpty(miscInfo.get("mc_src_streamname"))) {
       mSrcStreamName = miscInfo.get("mc_src_streamname");
      } else {
       mSrcStreamName = streamName + "-src";
      }

      mSeqId = anonymousId;
      mRtmpParam = param;

      doCrossRoom(role, crossRoomId, mCrossUid);

      if (completion != null) {
       completion.onCompletion();
      }
     }

     @Override
     public void onError(int errCode) {
      if (!mJoinRoom.get()) {
       YCLog.info("HYInteractiveLiveProxy", "startCrossRoom roomId:" + mRoomId + " JoinRoom is false");
       return;
      }
      YCLog.warn("HYInteractiveLiveProxy", "startCrossRoom getPublishInfo onError use huya rescode:" + errCode);
      doCrossRoom(role, crossRoomId, mCrossUid);
      if (completion != null) {
       completion.onCompletion();
      }
     }
    });
 }

}
