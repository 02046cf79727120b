/*
 * Keeps a process-wide cache of the live stream lists for each room, fetched through
 * StreamManagement, and answers playback, bitrate and publish queries from that cache. join and
 * leave count references to each room in mRoomInfoMap. join requests the room's stream list,
 * caches it, and only then joins the room's group. The last leave quits the group before it drops
 * the entry. Push messages reach mMainHandler on the main thread; they replace or patch the cached
 * lists, tell StreamListeners about arriving and leaving streams, and complete filters that
 * findStreamInfo left pending. Publish calls run only at link status 4 and record the granted
 * stream name and sequence in mPublishConfig for removePublishStream.
 */
package com.dallevex.hydt.modules.StreamManagement;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.dallevex.hydt.modules.SignalChannel.HydtSignalClient;
import com.dallevex.hydt.modules.StreamManagement.Impl.ISMCallback;
import com.dallevex.hydt.modules.StreamManagement.Impl.ISMObject;
import com.dallevex.hydt.modules.StreamManagement.Impl.StreamManagement;
import com.dallevex.mtp.logwrapper.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One instance per process, created lazily by getInstance; the constructor is private.
 */
public class HydtStreamManager {
    /**
     * getPublishInfo, getBlockThresholdInfo and getChangeUpStream pass this value to onError when
     * HydtSignalClient.getLinkStatus() is not 4. It is not final, so any code can change what
     * those callbacks receive.
     */
    public static int SignalClientNotConnected = -999;
    /**
     * A StreamInfoFilter field left at -1 accepts any value. Bitrate reads also treat -1 in
     * H264BitRate as absent and fall back to the H265 bitrate.
     */
    public static final int IGNORE = -1;
    /**
     * The join response and the room-list push report onStreamArrive only for streams with this
     * uProperty and streamType 5. getAllStreamParams and getLocalPlayBackInfoRand skip exactly
     * that combination.
     */
    public static final int ORIGIN_PROPERTY = 1;    //流属性 原始
    public static final int MIX_PROPERTY = 2;       //流属性 混合
    //---------------------------
    // 直播
    public static final int LINE_FOUR = 4;           //线路号： 4 - 直播

    private static final String TAG = "HydtStreamManager";
    /**
     * volatile, so the double-checked creation in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile HydtStreamManager mInstance = null;
    /**
     * join, leave, the join response and the room-list push hold this lock while they create,
     * count or remove rooms or swap cached lists. Filter bookkeeping locks HydtStreamManager.class
     * instead.
     */
    private final Object mRefCountLock = new Object();
    /**
     * Held while listeners are added, removed or notified. Every notification loop runs inside it,
     * so an add or remove from another thread waits until the loop ends.
     */
    private final Object mListenerLock = new Object();
    /**
     * A plain ArrayList that allows duplicates: a listener added twice is notified twice, and each
     * remove drops one occurrence.
     */
    private List<StreamListener> mStreamListenerList = new ArrayList<>();
    private StreamManagement mStreamManage = null;      // 媒体管理
    private PublishConfig mPublishConfig = null;        // 推流配置信息
    /**
     * Keyed by room id. Entries come from join, from findStreamInfo with pendingUpdate, and from
     * parseStreamInfo. Readers such as getAllStreamParams and the stream-stop push iterate it
     * without a lock, which ConcurrentHashMap allows during concurrent puts and removes.
     */
    private Map<String, RoomInfo> mRoomInfoMap = new ConcurrentHashMap<>();
    /**
     * Per-room cache: the list for default live mode, the list for other modes, the parked
     * findStreamInfo filters, and the number of joins not yet left.
     */
    class RoomInfo {
        /**
         * Holds one parked filter per uid, so a second findStreamInfo for the same uid replaces
         * the first. It is a plain HashMap, read and written while holding
         * HydtStreamManager.class.
         */
        Map<Long, StreamInfoFilter> mStreamInfoFilters = new HashMap<>();    // key: uid
        ISMObject.StreamInfoList mStreamInfoList;           // 默认直播模式下的推流信息
        ISMObject.StreamInfoList mSchedulingInfoList;       // 非默认直播模式下的推流信息
        /**
         * join adds one and leave subtracts one. When leave brings it to zero or below, the group
         * is quit and the room removed. Rooms created by findStreamInfo or parseStreamInfo start
         * at 0.
         */
        long mRefCount;

        /**
         * Both lists start as the same object. An in-place edit to one, such as the change push
         * makes to mStreamInfoList, therefore shows in the other until either field is reassigned.
         */
        RoomInfo(ISMObject.StreamInfoList info, long refCount) {
            mStreamInfoList = info;
            mSchedulingInfoList = info;
            mRefCount = refCount;
        }
    }

    /**
     * 推流配置信息
     */
    public class PublishConfig {
        public String roomId;
        public String streamName;   // 流名称
        /**
         * getPublishInfo always sets this to the granted streamName plus "_src";
         * removePublishStream uses it when upType is 5.
         */
        public String streamNameSrc; // 原始流名称
        /**
         * removePublishStream sends this back together with the stream name. It stays 0 until
         * getPublishInfo succeeds.
         */
        public long sequence;       // 上行序列
        public int streamType;      // 上行类型
        public String additionalParam;
    }

    /**
     * 播放流配置信息
     */
    public class PlayConfig {
        public String roomId;
        public String streamName;
        public String codecType;
        public long streamID;
        public int lindId;
        public int bitRate;
        public int hardDecode;      //1:硬解，0:软解
        /**
         * Set only when getLocalPlaybackInfo returns a result; otherwise it stays null.
         */
        public String playUrl;
        public long uid;
        /**
         * The stream's uProperty, for example ORIGIN_PROPERTY (1).
         */
        public int property;

        @Override
        public String toString() {
            return "PlayConfig{" +
                    "roomId='" + roomId + '\'' +
                    ", streamName='" + streamName + '\'' +
                    ", codecType='" + codecType + '\'' +
                    ", streamID=" + streamID +
                    ", lindId=" + lindId +
                    ", bitRate=" + bitRate +
                    ", hardDecode=" + hardDecode +
                    ", playUrl='" + playUrl + '\'' +
                    ", uid=" + uid +
                    ", property=" + property +
                    '}';
        }
    }

    /**
     * One selectable bitrate gear of a line, built by getAllLineAndBitrates. Unlike the other
     * config classes it is static, so it needs no manager instance.
     */
    public static class GearInfo {
        public int width;
        public int height;
        /**
         * The H264 bitrate, or the H265 one when the H264 value is IGNORE.
         */
        public int bitRate;
        public String disPlayName;
        public String busiGearIndex;

        @Override
        public String toString() {
            return "GearInfo{" +
                    "width=" + width +
                    ", height=" + height +
                    ", bitRate=" + bitRate +
                    ", disPlayName=" + disPlayName +
                    ", busiGearIndex=" + busiGearIndex +
                    '}';
        }
    }

    /**
     * Criteria for findStreamInfo. Each field either is IGNORE (an empty room id for mRoomId) and
     * accepts anything, or must equal the candidate's value exactly.
     */
    public class StreamInfoFilter {
        long mUid = IGNORE;
        String mRoomId = "";
        int mProperty = IGNORE;
        int mLineId = IGNORE;
        int mBitrate = IGNORE;
        /**
         * Called with the first matching PlayConfig, either at once inside findStreamInfo or later
         * from onUpdateLine.
         */
        IGetStreamInfoCallBack mCallback;
        @Override
        public String toString() {
            return "StreamInfoFilter{" +
                    "mRoomId=" + mRoomId +
                    ", mUid=" + mUid +
                    ", mProperty=" + mProperty +
                    ", mLineId=" + mLineId +
                    ", mBitrate=" + mBitrate +
                    ", mCallback=" + mCallback +
                    '}';
        }

        StreamInfoFilter(String roomId, long uid, int property, int lineId, int bitrate, IGetStreamInfoCallBack callback) {
            mRoomId = roomId;
            mUid = uid;
            mProperty = property;
            mLineId = lineId;
            mBitrate = bitrate;
            mCallback = callback;
        }

        boolean isMatch(String roomId, long uid, int property, int lindId, int bitRate) {
            return !(!isRoomIdMatch(roomId)
                    || !isUidMatch(uid)
                    || !isPropertyMatch(property)
                    || !isLineIdMatch(lindId)
                    || !isBitrateMatch(bitRate));
        }

        /**
         * TextUtils.isEmpty is true for both null and "", so a filter with a null room id matches
         * every room.
         */
        private boolean isRoomIdMatch(String roomId) {
            return TextUtils.isEmpty(mRoomId) || TextUtils.equals(mRoomId, roomId);
        }

        private boolean isUidMatch(long uid) {
            return mUid == IGNORE || mUid == uid;
        }

        private boolean isPropertyMatch(long property) {
            return mProperty == IGNORE || mProperty == property;
        }

        private boolean isLineIdMatch(long lindId) {
            return mLineId == IGNORE || mLineId == lindId;
        }

        private boolean isBitrateMatch(int bitRate) {
            return mBitrate == IGNORE || mBitrate == bitRate;
        }
    }

    /**
     * Double-checked locking. The unsynchronized first check skips the class lock once the
     * instance exists, and the second check stops two racing threads from both constructing one.
     */
    public static HydtStreamManager getInstance() {
        if (mInstance == null) {
            synchronized (HydtStreamManager.class) {
                if (mInstance == null) {
                    mInstance = new HydtStreamManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Instance field initializers, including mMainHandler, run before this body, so the handler
     * passed to addPushMsgHandler already exists. That handler is bound to the main looper.
     */
    private HydtStreamManager() {
        mStreamManage = new StreamManagement();
        mStreamManage.init(false);
        mPublishConfig = new PublishConfig();
        mStreamManage.addPushMsgHandler(mMainHandler);
    }

    /**
     * Listeners are called synchronously while mListenerLock is held: on the thread that runs the
     * join ISMCallback, or on the main thread for pushes.
     */
    public interface StreamListener {
        void onStreamInfoList(String roomId);
        void onStreamArrive(String roomId, long uid, String streamName);
        void onStreamLeave(String roomId, long uid, String streamName);
        void onStreamError(String roomId, int resCode);
        void onMediaChangeUpStreamNotic(int streamType, String upUrl, Vector<String> ips);
    }

    public void addStreamListener(StreamListener listener) {
        KLog.info(TAG, "addStreamListener");
        synchronized (mListenerLock) {
            mStreamListenerList.add(listener);
        }
    }

    public void removeStreamListener(StreamListener listener) {
        KLog.info(TAG, "removeStreamListener");
        synchronized (mListenerLock) {
            mStreamListenerList.remove(listener);
        }
    }

    /**
     * Leaves a room entered with join(roomId), using the room itself as myRoomId, the default
     * broadcast group and default live mode.
     */
    public void leave(String roomId) {
        leave(roomId, roomId, IStreamConstant.HYDT_SM_GroupType.SM_Default_Broadcast, StreamController.LIVE_MODE_TYPE.DEFAULT_LIVE);
    }

    /**
     * Counterpart of joinLinkRoom. Pass the same two room ids so the same RoomInfo is released and
     * the same group is quit.
     */
    public void leaveLinkRoom(String remoteRoomId, String myRoomId) {
        leave(remoteRoomId, myRoomId, IStreamConstant.HYDT_SM_GroupType.SM_LinkMic_Broadcast, StreamController.LIVE_MODE_TYPE.DEFAULT_LIVE);
    }

    /**
     * Subtracts one join. Example: two joins give a count of 2; the first leave drops it to 1 and
     * keeps the cache; the second drops it to 0, quits the group and removes the entry. A room
     * that findStreamInfo created with count 0 is removed by a single leave. Unknown room ids are
     * ignored.
     */
    public void leave(String roomId, String myRoomId, IStreamConstant.HYDT_SM_GroupType type, StreamController.LIVE_MODE_TYPE mode) {
        synchronized (mRefCountLock) {
            RoomInfo room = mRoomInfoMap.get(roomId);
            if (room != null) {
                // 判断房间是否退出完
                room.mRefCount--;
                if (room.mRefCount <= 0){
                    // Must come before the removal, because leaveGroup looks the room up in
                    // mRoomInfoMap to find its group id and returns without quitting once the
                    // entry is gone.
                    leaveGroup(roomId, myRoomId, type, mode);
                    // 如果退完了，就移除
                    mRoomInfoMap.remove(roomId);
                }

                KLog.info(TAG, "leave roomId:" + roomId + " refCount:" + room.mRefCount);
            }
        }
    }

    /**
     * Joins a room's own default broadcast group in default live mode.
     */
    public void join(String roomId) {
        join(roomId, roomId, IStreamConstant.HYDT_SM_GroupType.SM_Default_Broadcast, StreamController.LIVE_MODE_TYPE.DEFAULT_LIVE);
    }

    /**
     * Fetches the remote room's streams but joins its group on behalf of myRoomId, with the
     * link-mic group type.
     */
    public void joinLinkRoom(String remoteRoomId, String myRoomId) {
        join(remoteRoomId, myRoomId, IStreamConstant.HYDT_SM_GroupType.SM_LinkMic_Broadcast, StreamController.LIVE_MODE_TYPE.DEFAULT_LIVE);
    }

    /**
     * Works in two phases. The call bumps or creates the RoomInfo and requests the room's stream
     * list. The group is joined only inside the response, once the list that carries roomGroupID
     * is cached. Each call adds one reference, which a matching leave must release.
     */
    public void join(String roomId, String myRoomId, IStreamConstant.HYDT_SM_GroupType type, StreamController.LIVE_MODE_TYPE mode) {
        ISMCallback streamCB = new ISMCallback() {
            @Override
            public void onResponse(int resCode, Object o) {
                // Any non-zero code goes to every listener as onStreamError; nothing is cached and
                // no group is joined.
                if (resCode != 0) {
                    KLog.info(TAG, "join onResponse roomId:" + roomId + " resCode:" + resCode);
                    synchronized (mListenerLock) {
                        if (!mStreamListenerList.isEmpty()) {
                            KLog.info(TAG, "onStreamError getStreamInfoByRoom resCode:" + resCode + " roomId:" + roomId);
                            for (StreamListener listener : mStreamListenerList) {
                                listener.onStreamError(roomId, resCode);
                            }
                        }
                    }
                    return;
                }
                ISMObject.StreamInfoList streamInfo = (ISMObject.StreamInfoList) o;
                // A response for a different room is dropped.
                if (streamInfo.roomID.equals(roomId) == false) {
                    KLog.info(TAG, "join onResponse roomId:" + roomId + " resRoomId:" + streamInfo.roomID);
                    return;
                }

                synchronized (mRefCountLock) {
                    RoomInfo room = mRoomInfoMap.get(roomId);
                    // The room was left, and its count reached zero, before the response arrived,
                    // so nothing is stored or joined.
                    if (room == null) {
                        KLog.info(TAG, "join onResponse roomId:" + roomId + " can not find RoomInfo");
                        return;
                    }
                    // Replaces only the list for the requested mode; the other list keeps its
                    // value, which is null right after a rejoin.
                    if (mode == StreamController.LIVE_MODE_TYPE.DEFAULT_LIVE) {
                        room.mStreamInfoList = streamInfo;
                    } else {
                        room.mSchedulingInfoList = streamInfo;
                    }
                }

                // 获取到流信息之后再加入组
                joinGroup(streamInfo.roomID, myRoomId, type, mode);

                // An empty list still joins the group, but it skips arrive notifications,
                // onStreamInfoList and the check of parked filters.
                if (streamInfo.streamInfoList.isEmpty()) {
                    KLog.info(TAG, "join onResponse roomId:" + roomId + " streamInfo.streamInfoList.isEmpty()");
                    return;
                }
                KLog.info(TAG,"join onResponse:" + streamInfo.display());
                // 通知所有uid到达事件
                for (Map.Entry<String, ISMObject.SingleStreamInfo> iter : streamInfo.streamInfoList.entrySet()) {
                    // Passes the map key, which is the stream name, along with the uid.
                    if (iter.getValue().singleInfo.containsKey(LINE_FOUR) &&
                            iter.getValue().uProperty == ORIGIN_PROPERTY &&
                            iter.getValue().streamType == 5) {
                        KLog.info(TAG,"join uid:" + iter.getValue().uid);
                        synchronized (mListenerLock) {
                            if (!mStreamListenerList.isEmpty()) {
                                KLog.info(TAG, "onStreamArrive roomId :" + roomId + " uid" + iter.getValue().uid);
                                for (StreamListener listener : mStreamListenerList) {
                                    listener.onStreamArrive(roomId, iter.getValue().uid, iter.getKey());
                                }
                            }
                        }
                    }
                }

                // Sent once per response, after every arrive callback.
                synchronized (mListenerLock) {
                    if (!mStreamListenerList.isEmpty()) {
                        KLog.info(TAG, "onStreamInfoList roomId :" + roomId);
                        for (StreamListener listener : mStreamListenerList) {
                            listener.onStreamInfoList(roomId);
                        }
                    }
                }
                // findStreamInfo calls made with pendingUpdate can complete now that the list is
                // cached.
                onUpdateLine(streamInfo.roomID);
            }
        };

        // Runs under mRefCountLock, so the count change and the request are ordered against leave
        // and the push handler. Default live mode passes 0 as the third request argument and other
        // modes pass -1; the response stores the list in the slot chosen by the same mode.
        synchronized (mRefCountLock) {
            RoomInfo room = mRoomInfoMap.get(roomId);
            if (room != null) {
                // A rejoin drops the earlier lists, so queries find no list until the fresh
                // response arrives. The count and parked filters are kept.
                room.mStreamInfoList = null;
                room.mSchedulingInfoList = null;
                room.mRefCount++;
            } else {
                // 第一次进入这个房间
                room = new RoomInfo(null, 1);
                mRoomInfoMap.put(roomId, room);
            }

            // 获取该组的流信息
            if(mode == StreamController.LIVE_MODE_TYPE.DEFAULT_LIVE)
                mStreamManage.getLiveStreamInfoByRoom(roomId, type.getType(), 0, streamCB);
            else
                mStreamManage.getLiveStreamInfoByRoom(roomId, type.getType(), -1, streamCB);

            KLog.info(TAG, "join roomId:" + roomId + " refCount:" + room.mRefCount + " liveMode:" + mode.value);
        }
    }

    /**
     * Joins the group named by roomGroupID in the cached list for the given mode. Does nothing
     * when the room or that list is missing. The response is only logged.
     */
    private void joinGroup(String roomId, String myRoomId, IStreamConstant.HYDT_SM_GroupType type, StreamController.LIVE_MODE_TYPE mode) {
        RoomInfo room = mRoomInfoMap.get(roomId);
        if (room == null) {
            return;
        }
        ISMObject.StreamInfoList streamInfoList = null;
        // The mode picks the list slot that join stored the response in.
        if (mode == StreamController.LIVE_MODE_TYPE.DEFAULT_LIVE)
            streamInfoList = room.mStreamInfoList;
        else
            streamInfoList = room.mSchedulingInfoList;

        if (streamInfoList != null) {
            KLog.info(TAG, "joinGroup:" + streamInfoList.roomGroupID + ", myRoomId:" + myRoomId);
            Vector<String> roomIds = new Vector<>();
            roomIds.add(streamInfoList.roomGroupID);
            mStreamManage.joinGroup(roomIds, myRoomId, type, new ISMCallback() {
                @Override
                public void onResponse(int resCode, Object o) {
                    KLog.info(TAG, "joinGroup callback resCode:" + resCode);
                }
            });
        }
    }

    /**
     * Mirror of joinGroup using quitGroup. leave calls it while the room entry still exists.
     */
    private void leaveGroup(String roomId, String myRoomId, IStreamConstant.HYDT_SM_GroupType type, StreamController.LIVE_MODE_TYPE mode) {
        KLog.info(TAG, "leaveGroup:" + roomId + ", myRoomId:" + myRoomId + ", type:" + type);

        RoomInfo room = mRoomInfoMap.get(roomId);
        if (room == null) {
            return;
        }

        ISMObject.StreamInfoList streamInfoList = null;
        // Uses the same mode-to-slot choice as joinGroup, so a leave quits the group that the
        // matching join entered.
        if (mode == StreamController.LIVE_MODE_TYPE.DEFAULT_LIVE)
            streamInfoList = room.mStreamInfoList;
        else
            streamInfoList = room.mSchedulingInfoList;

        if (streamInfoList != null) {
            Vector<String> roomIds = new Vector<>();
            roomIds.add(streamInfoList.roomGroupID);
            mStreamManage.quitGroup(roomIds, myRoomId, type, new ISMCallback() {
                @Override
                public void onResponse(int resCode, Object o) {
                    KLog.info(TAG, "quitGroup callback resCode:" + resCode);
                }
            });
        }
    }

    /**
     * Passes straight through to mStreamManage; no cached room is consulted.
     */
    public IStreamConstant.PlayBackInfo getLocalPlaybackInfo(String streamName, int lineId, int bitRate, int lineStreamType, int hardDecode) {
        return mStreamManage.getLocalPlaybackInfo(streamName, lineId, bitRate, lineStreamType, hardDecode);
    }

    /**
     * Return true to stop the walk early.
     */
    public interface IterateCallBack {
        boolean onItem(PlayConfig info);
    }

    /**
     * 遍历所有流信息
     * @param callBack 每个流的回调
     * @return 找到true, 否则false
     */
    private boolean iterateLocalStreamInfo(IterateCallBack callBack) {
        // Walks only each room's default-mode mStreamInfoList, never mSchedulingInfoList; rooms
        // with no list yet are skipped.
        if (mRoomInfoMap.isEmpty()) {
            KLog.info(TAG, "iterateLocalStreamInfo streamInfoMap isEmpty");
            return false;
        }
        for (RoomInfo room : mRoomInfoMap.values()) {
            ISMObject.StreamInfoList streamInfo = null;
            streamInfo = room.mStreamInfoList;
            if (streamInfo == null) {
                continue;
            }

            KLog.info(TAG, "iterateLocalStreamInfo info:" + streamInfo.display());

            for (Map.Entry<String, ISMObject.SingleStreamInfo> iter : streamInfo.streamInfoList.entrySet()) {
                ISMObject.SingleStreamInfo singleInfo = iter.getValue();
                for (Map.Entry<Integer, ISMObject.LineInfo> lineIter : singleInfo.singleInfo.entrySet()) {
                    // 获取对应线路和码率的地址
                    for (ISMObject.BitRateInfo bitRate : lineIter.getValue().bitRateInfoList) {
                        PlayConfig config = new PlayConfig();
                        config.bitRate = bitRate.H264BitRate;
                        config.codecType = "264";
                        config.hardDecode = 0;
                        config.lindId = lineIter.getKey();
                        config.roomId = streamInfo.roomID;
                        config.streamName = iter.getKey();
                        config.streamID = singleInfo.getStreamID();
                        config.uid = singleInfo.uid;
                        config.property = singleInfo.uProperty;

                        KLog.info(TAG, "iterateLocalStreamInfo getLocalPlayInfo streamName:" + config.streamName + " lindId:" + config.lindId + " bitRate:" + config.bitRate);
                        // Looks up the URL with lineStreamType 1 and hardDecode 0. A null result
                        // leaves playUrl null, but the config is still offered to the callback.
                        IStreamConstant.PlayBackInfo info = mStreamManage.getLocalPlaybackInfo(config.streamName, config.lindId, config.bitRate, 1, 0);
                        if (info != null) {
                            config.playUrl = info.url;
                        }
                        if (callBack != null) {
                            // The first config the callback accepts ends the walk across every
                            // room.
                            if (callBack.onItem(config)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        // Reached when there are no rooms, no cached lists, or no config was accepted.
        return false;
    }

    /**
     * 获取指定主播下指定线路的流信息
     * @param roomId 房间号
     * @param uid 用户id
     * @return 返回该线路下各码率对应的播放参数, 失败返回空map
     */
    public Map<Integer, IStreamConstant.HydtAutoBitrateStreamParam> getAllStreamParams(String roomId, long uid, int lineId) {
        // Reads mSchedulingInfoList, so it stays empty until a non-default join response or a
        // room-list push has filled that slot. The do/while(false) exists only so that break can
        // return the empty map.
        Map<Integer, IStreamConstant.HydtAutoBitrateStreamParam> _outParams = new HashMap<>();
        do {
            RoomInfo room = mRoomInfoMap.get(roomId);
            if (room == null || room.mSchedulingInfoList == null) {
                KLog.info(TAG, "getAllStreamParams roomInfo is null!!");
                break;
            }
            for (Map.Entry<String, ISMObject.SingleStreamInfo> iter : room.mSchedulingInfoList.streamInfoList.entrySet()) {
                // 原始flv流，直接跳过
                if (iter.getValue().uProperty == ORIGIN_PROPERTY && iter.getValue().streamType == 5) {
                    continue;
                }
                if (iter.getValue().uid != uid) {
                    KLog.info(TAG, "getAllStreamParams uid is not match, uid :" + iter.getValue().uid + " anchorId:" + uid);
                    continue;
                }
                String streamName = iter.getKey();

                for (Map.Entry<Integer, ISMObject.LineInfo> iter1 : iter.getValue().singleInfo.entrySet()) {
                    // 获取对应线路和码率的地址
                    int lineid = iter1.getKey();
                    if (lineid != lineId) continue;

                    for (ISMObject.BitRateInfo bitRateInfo : iter1.getValue().getBitRateList()) {
                        IStreamConstant.HydtAutoBitrateStreamParam param = new IStreamConstant.HydtAutoBitrateStreamParam();
                        // Example: H264BitRate -1 with H265BitRate 2000 gives 2000; H264BitRate
                        // 1500 gives 1500 whatever the H265 value is.
                        int bitRate = bitRateInfo.H264BitRate == IGNORE ? bitRateInfo.H265BitRate : bitRateInfo.H264BitRate;
                        // A bitrate with no playback info is skipped, and the rest of the line is
                        // still tried.
                        IStreamConstant.PlayBackInfo liveInfo = mStreamManage.getLocalPlaybackInfoRand(streamName, lineid, bitRate, 0);
                        if (liveInfo == null) continue;
                        param.codecType = IStreamConstant.HYDT_CODEC_MIME_TYPE.CODEC_MIME_H264;
                        param.codeRate = bitRate;
                        param.flvIpList = liveInfo.IPlist;
                        param.lineId = liveInfo.lineId;
                        param.playUrl = liveInfo.url;
                        // Maps the numeric lineStreamType to the enum by ordinal, so the enum's
                        // declaration order must match those numbers. An out-of-range value throws
                        // ArrayIndexOutOfBoundsException.
                        param.streamType = IStreamConstant.HYDT_STREAM_MODE_TYPE.values()[liveInfo.lineStreamType];
                        // Keyed by bitrate, so two entries with the same bitrate keep the later
                        // one.
                        _outParams.put(bitRate, param);
                        KLog.info(TAG, "getAllStreamParams lineId:" + param.lineId + " playUrl:" +param.playUrl + " bitRate:" + param.codeRate + "streamType:" + param.streamType);
                    }
                    // The first stream of this uid that yields any parameter on this line wins;
                    // later streams of that uid are not consulted.
                    if (_outParams.size() > 0) {
                        return _outParams;
                    }
                }

            }
        } while (false);
        return _outParams;
    }

    /**
     * Checks the filter against the cached default-mode configs. On a hit, the callback runs
     * synchronously before this method returns. With pendingUpdate and no hit, the filter is
     * parked under its uid in the room, and onUpdateLine fires it when a later list matches.
     */
    public void findStreamInfo(String roomId, long uid, int property, int lineId, int bitRate, boolean pendingUpdate, IGetStreamInfoCallBack callback) {
        StreamInfoFilter filter = new StreamInfoFilter(roomId, uid, property, lineId, bitRate, callback);
        KLog.info(TAG, "findStreamInfo roomId:" + roomId + " isWait:" + pendingUpdate + " filter:" + filter);
        boolean found = iterateLocalStreamInfo(new IterateCallBack() {
            @Override
            public boolean onItem(PlayConfig info) {
                synchronized (HydtStreamManager.class) {
                    if (filter.isMatch(info.roomId, info.uid, info.property, info.lindId, info.bitRate)) {
                        KLog.info(TAG, "findStreamInfo success config:" + info + " filter:" + filter);
                        if (filter.mCallback != null) {
                            filter.mCallback.onSuccess(info);
                        }
                        return true;
                    }
                    return false;
                }
            }
        });
        if (pendingUpdate == true && !found) {
            synchronized (HydtStreamManager.class) {
                RoomInfo room = mRoomInfoMap.get(roomId);
                if (room == null) {
                    // A placeholder room with count 0 and no lists. A later join of this room
                    // finds it and raises the count to 1.
                    room = new RoomInfo(null, 0);
                    mRoomInfoMap.put(roomId, room);
                }
                // Replaces any filter already parked for the same uid.
                room.mStreamInfoFilters.put(uid, filter);
                KLog.info(TAG, "findStreamInfo wait for update roomId:" + roomId + " filters:" + room.mStreamInfoFilters);
            }
        }
    }

    /**
     * Drops the filter parked for uid. Has no effect when none is parked or the room is unknown.
     */
    public void cancelFindStreamInfo(String roomId, long uid) {
        KLog.info(TAG, "cancelFindStreamInfo roomId:" + roomId + " uid:" + uid);
        synchronized (HydtStreamManager.class) {
            RoomInfo room = mRoomInfoMap.get(roomId);
            if (room != null) {
                room.mStreamInfoFilters.remove(uid);
            }
        }
    }

    /**
     * 解析指定房间下的流信息
     * @return 解析成功返回true，否则返回false
     */
    public boolean parseStreamInfo(String roomId, byte[] pushInfo) {
        if (pushInfo == null) {
            KLog.info(TAG, "parseStreamInfo roomId:" + roomId + " data is null");
            return false;
        }
        ISMObject.StreamInfoList info = mStreamManage.parseLiveStreamInfo(pushInfo);
        // A decoded list for another room is rejected and nothing is stored.
        if (info.roomID.equals(roomId) == false) {
            KLog.info(TAG, "parseStreamInfo roomId:" + roomId +  " info {" + info.display() + "}" );
            return false;
        }
        KLog.info(TAG, "parseStreamInfo roomId:" + roomId + " info:" + info.display());
        // Replaces the whole RoomInfo. Both lists point to the new data, but the join count resets
        // to 0 and the room's parked filters are discarded.
        mRoomInfoMap.put(info.roomID, new RoomInfo(info, 0));
        return true;
    }

    /**
     * Delegates to mStreamManage with fixed trailing arguments 1 and 0, without reading
     * mRoomInfoMap.
     */
    public IStreamConstant.PlayBackInfo getPreferPlayBackInfo(String roomId, long uid, int lineId) {
        IStreamConstant.PlayBackInfo info = mStreamManage.getPreferPlaybackInfo(roomId, lineId, uid, 1, 0);
        KLog.info(TAG, "getPreferPlayBackInfo roomId:" + roomId + " anchorId:" + uid + " property:" + lineId + " info:" + info);
        return info;
    }

    /**
     * 随机获取指定主播的在线流信息
     * @param roomId 房间号
     * @param uid 用户id
     * @return 返回随机到的播放信息, 失败返回null
     */
    public IStreamConstant.PlayBackInfo getLocalPlayBackInfoRand(String roomId, long uid, int lineId, int bitrate) {
        // Reads mSchedulingInfoList and skips streams of other uids and origin streams with
        // streamType 5.
        RoomInfo room = mRoomInfoMap.get(roomId);
        do {
            if (room == null || room.mSchedulingInfoList == null) {
                KLog.info(TAG, "getLocalPlayBackInfoRand roomInfo is null!!");
                break;
            }
            for (Map.Entry<String, ISMObject.SingleStreamInfo> iter : room.mSchedulingInfoList.streamInfoList.entrySet()) {
                // 原始flv流，直接跳过
                if (iter.getValue().uProperty == ORIGIN_PROPERTY && iter.getValue().streamType == 5) {
                    continue;
                }
                if (iter.getValue().uid != uid) {
                    KLog.info(TAG, "getLocalPlayBackInfoRand uid is not match, uid :" + iter.getValue().uid + " anchorId:" + uid);
                    continue;
                }

                // -1 means the stream's defaultBitrate. The parameter itself is overwritten, so
                // later streams of the same uid reuse the first stream's default.
                if (-1 == bitrate) {
                    bitrate = iter.getValue().defaultBitrate;
                }

                IStreamConstant.PlayBackInfo info = mStreamManage.getLocalPlaybackInfoRand(iter.getKey(), lineId, bitrate, 0);
                KLog.info(TAG, "getLocalPlayBackInfoRand roomId:" + roomId + " anchorId:" + uid + " info:" + info);
                if (info != null) {
                    if (!TextUtils.isEmpty(info.url) || 4 == info.lineId) {
                        return info;
                    }
                }
            }
        } while (false);
        return null;
    }

    /**
     * 随机获取指定主播的优选播放信息
     * @param roomId 房间号
     * @param uid 用户id
     * @return 返回播放信息, 失败返回null
     */
    public IStreamConstant.PlayBackInfo getPreferPlayBackInfoRand(String roomId, long uid) {
        return getPreferPlayBackInfoRand(roomId, uid, -1);
    }

    /**
     * Does not read the cached map. A result is returned only if its URL is non-empty or its
     * lineId is 4; otherwise the method returns null.
     */
    public IStreamConstant.PlayBackInfo getPreferPlayBackInfoRand(String roomId, long uid, int bitrate) {
        IStreamConstant.PlayBackInfo info = mStreamManage.getPreferPlaybackInfoRand(roomId, uid, bitrate, 0);
        KLog.info(TAG, "getPreferPlayBackInfoRand roomId:" + roomId + " anchorId:" + uid + " info:" + info);
        if (info != null) {
            if (!TextUtils.isEmpty(info.url) || 4 == info.lineId) {
                return info;
            }
        }
        return null;
    }

    public IStreamConstant.PlayBackInfo getPlaybackLiveInfo(long uid, int lineId, int bitRate, int lineStreamType) {
        IStreamConstant.PlayBackInfo info = mStreamManage.getPlaybackLiveInfo(uid, lineId, bitRate, lineStreamType, 0);
        KLog.info(TAG, "findPlaybackLiveInfo uid: %s lineid: %s bitrate:%s streamType: %s", uid, lineId, bitRate, lineStreamType);
        if (info != null) {
            if (!TextUtils.isEmpty(info.url)) {
                return info;
            }
        }

        return null;
    }

    /**
     * Returns the key of the first cached default-mode stream of uid that has uProperty
     * ORIGIN_PROPERTY and a line-4 entry, or "" when there is none. streamType is not checked.
     */
    public String getStreamName(long uid) {
        if (mRoomInfoMap.isEmpty()) {
            KLog.info(TAG, "getStreamName uid:" + uid + " streamInfoMap isEmpty");
            return "";
        }
        for (RoomInfo room : mRoomInfoMap.values()) {
            ISMObject.StreamInfoList streamInfo = null;
            streamInfo = room.mStreamInfoList;
            if (streamInfo == null) {
                continue;
            }
            for (Map.Entry<String, ISMObject.SingleStreamInfo> iter : streamInfo.streamInfoList.entrySet()) {
                KLog.info(TAG, "getStreamName uid:" + iter.getValue().uid + " uProperty:" + iter.getValue().uProperty + " entry.getKey():" + iter.getKey());
                if (iter.getValue().uid == uid && iter.getValue().uProperty == ORIGIN_PROPERTY) {
                    ISMObject.SingleStreamInfo singleInfo = iter.getValue();
                    for (Map.Entry<Integer, ISMObject.LineInfo> lineIter : singleInfo.singleInfo.entrySet()) {
                        KLog.info(TAG, "getStreamName entry1.getKey():" + lineIter.getKey());
                        // The Integer key is unboxed against the int constant, so this compares
                        // values, not references.
                        if (lineIter.getKey() == LINE_FOUR) {
                            return iter.getKey();
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * 获取指定房间下指定主播所有线路下对应的码率
     * @param roomId 房间号
     * @param excludeOrigin 为true时跳过原始flv流（uProperty为1且streamType为5），为false时不跳过
     * @return 返回所有线路下对应的码率, 失败返回空map
     */
    public Map<Integer, Vector<GearInfo>> getAllLineAndBitrates(String roomId, long uid, boolean excludeOrigin) {
        // Maps each line id to its gears, all taken from a single stream.
        Map<Integer, Vector<GearInfo>> allLineAndBitrates = new HashMap<>();
        do {
            RoomInfo room = mRoomInfoMap.get(roomId);
            if (room == null) {
                KLog.info(TAG, "getAllLineAndBitrates roomInfo is null!!");
                break;
            }
            ISMObject.StreamInfoList allStream = room.mSchedulingInfoList;
            if (allStream == null) {
                KLog.info(TAG, "getAllLineAndBitrates streamInfoList is null!!");
                break;
            }
            for (Map.Entry<String, ISMObject.SingleStreamInfo> iter : allStream.streamInfoList.entrySet()) {
                // With excludeOrigin false, origin streams with streamType 5 are considered like
                // any other stream.
                if (excludeOrigin &&
                        iter.getValue().uProperty == ORIGIN_PROPERTY && iter.getValue().streamType == 5) {
                    continue;
                }
                if (iter.getValue().uid != uid) {
                    KLog.info(TAG, "getAllLineAndBitrates uid is not match, uid :" + iter.getValue().uid + " anchorId:" + uid);
                    continue;
                }
                for (Map.Entry<Integer, ISMObject.LineInfo> lineIter : iter.getValue().singleInfo.entrySet()) {
                    int lineId = lineIter.getKey();
                    ISMObject.LineInfo lineInfo = lineIter.getValue();
                    // A line with an empty bitrate list still gets an entry holding an empty
                    // vector.
                    Vector<GearInfo> gears = new Vector<>();
                    for (ISMObject.BitRateInfo bitRateInfo : lineInfo.getBitRateList()) {
                        GearInfo gear = new GearInfo();
                        gear.bitRate = (bitRateInfo.H264BitRate == IGNORE ? bitRateInfo.H265BitRate : bitRateInfo.H264BitRate);
                        gear.width = bitRateInfo.width;
                        gear.height = bitRateInfo.height;
                        gear.disPlayName = bitRateInfo.disPlayName;
                        gear.busiGearIndex = bitRateInfo.busiGearIndex;
                        gears.add(gear);
                        KLog.info(TAG, "getAllLineAndBitrates lineId:" + lineIter.getKey() + " GearInfo:" + gear.toString());
                    }
                    allLineAndBitrates.put(lineId, gears);
                }
                // Returns after the first stream of this uid that has at least one line; a stream
                // with no lines lets the search continue.
                if (allLineAndBitrates.size() > 0) {
                    return allLineAndBitrates;
                }

            }
        } while (false);
        return allLineAndBitrates;
    }

    /**
     * Keeps origin streams in the search.
     */
    public Map<Integer, Vector<GearInfo>> getAllLineAndBitrates(String roomId, long uid) {
        return getAllLineAndBitrates(roomId, uid, false);
    }

    /**
     * Checks the parked filters of roomId against every room's cached configs. The walk stops at
     * the first accepted config, so at most one parked filter fires per call and the others wait
     * for a later update. Each filter also checks its own room id, so a config from another room
     * fires only a filter whose room id is empty.
     */
    private void onUpdateLine(String roomId) {
        RoomInfo roomInfo = mRoomInfoMap.get(roomId);
        if (roomInfo == null) {
            KLog.info(TAG, "onUpdateLine roomId:" + roomId + " RoomInfo is null");
            return;
        }
        KLog.info(TAG, "onUpdateLine filters:" + roomInfo.mStreamInfoFilters);
        iterateLocalStreamInfo(new IterateCallBack() {
            @Override
            public boolean onItem(PlayConfig info) {
                synchronized (HydtStreamManager.class) {
                    StreamInfoFilter filter = roomInfo.mStreamInfoFilters.get(info.uid);
                    if (filter != null && filter.isMatch(info.roomId, info.uid, info.property, info.lindId, info.bitRate)) {
                        if (filter.mCallback != null) {
                            filter.mCallback.onSuccess(info);
                        }
                        // Removed once it fires, so each parked callback runs at most once.
                        roomInfo.mStreamInfoFilters.remove(info.uid);
                        return true;
                    }
                    return false;
                }
            }
        });
    }

    /*******************************************************************************
     * 推流
     * @param roomId 主播房间号
     * @param streamName 流名称
     * @param param 参数
     * @param bitrate 视频码率
     * @param width 宽
     * @param height 高
     * @param role 角色
     * @param peerRoomId 对端room id
     * @param peerUid 对端uid
     * @param options 扩展字段
     * @param callBack 回调
     */
    public void getPublishInfo(String roomId, String streamName, String param, int bitrate, int width, int height, int role, String peerRoomId,
                               long peerUid, int streamSource, Map<String, String> options, IGetPublishInfoCallBack callBack) {
        KLog.info(TAG, "getPublishInfo roomId:" + roomId + " streamName:" + streamName + " param" + param + " bitrate" + bitrate + " w:" + width + " h:" + height
                + " role:" + role + " peerRoomId:" + peerRoomId + " peerUid:" + peerUid);
        // The request goes out only at link status 4. Any other status sends
        // SignalClientNotConnected to onError, and no request is made.
        if (HydtSignalClient.getLinkStatus() != 4) {
            callBack.onError(SignalClientNotConnected);
            return;
        }
        ISMCallback pushConfCB = new ISMCallback() {
            @Override
            public void onResponse(int resCode, Object o) {
                KLog.info(TAG, "getPublishInfo callback resCode:" + resCode);
                // Success needs both resCode 0 and a response object. Anything else goes to
                // onError with resCode, which is 0 when only the object was null.
                if (resCode == 0 && o != null) {
                    ISMObject.PushConfInfoRsp pushConfRsp = (ISMObject.PushConfInfoRsp) o;
                    KLog.info(TAG, "getPublishInfo onResponse, streamName:" + pushConfRsp.streamName + " sequence: " + pushConfRsp.sequence + " streamType "
                            + pushConfRsp.streamType + " upUrl " + pushConfRsp.upUrl + " additionalParam "
                            + pushConfRsp.additionalParam);
                    // Each successful response overwrites mPublishConfig, so removePublishStream
                    // targets the most recent success. Example: streamName "abc" yields
                    // streamNameSrc "abc_src".
                    mPublishConfig.roomId = roomId;
                    mPublishConfig.streamName = pushConfRsp.streamName;
                    mPublishConfig.streamNameSrc = pushConfRsp.streamName + "_src";
                    mPublishConfig.sequence = pushConfRsp.sequence;
                    mPublishConfig.streamType = pushConfRsp.streamType;
                    mPublishConfig.additionalParam = pushConfRsp.additionalParam;
                    callBack.onSuccess(pushConfRsp.streamName, pushConfRsp.sequence, pushConfRsp.additionalParam,
                            pushConfRsp.streamType, pushConfRsp.upUrl, pushConfRsp.miscInfo);
                } else {
                    KLog.info(TAG, "getPublishInfo callback error");
                    callBack.onError(resCode);
                }
            }
        };
        // String.valueOf turns a null roomId into the text "null" before the request.
        mStreamManage.getPushConf(0, streamName, param, 0L, (String.valueOf(roomId)), bitrate, width, height, role, peerRoomId, peerUid,
                streamSource, -1, options, pushConfCB);
    }

    /**
     * 获取阻断门限配置的回调
     */
    public interface IGetBlockThresholdInfoCallBack {
        void onSetParam(ISMObject.BlockThresholdInfo info);
        void onError(int resCode);
    }

    /**
     * 获取码率门限配置
     */
    public void getBlockThresholdInfo(IGetBlockThresholdInfoCallBack blockInfoCallBack) {
        KLog.info(TAG, "getBlockThresholdInfo");
        // Uses the same link-status check as getPublishInfo.
        if (HydtSignalClient.getLinkStatus() != 4) {
            blockInfoCallBack.onError(SignalClientNotConnected);
            return;
        }
        ISMCallback callback = new ISMCallback() {
            @Override
            public void onResponse(int resCode, Object o) {
                KLog.info(TAG, "getBlockThresholdInfo callback resCode:" + resCode);
                // resCode 0 with a null object is reported as onError(0).
                if (resCode == 0 && o != null) {
                    ISMObject.BlockThresholdInfo param = (ISMObject.BlockThresholdInfo) o;
                    KLog.info(TAG, "getBlockThresholdInfo onResponse, tcpCalcTime" + param.tcpCalcTime + " tcpRatio:" + param.tcpRatio + " blockThreshold:" + param.blockThreshold
                            + " udpCalcTime:" + param.udpCalcTime + " udpRatio:" + param.udpRatio + " lossThreshold:" + param.lossThreshold);
                    blockInfoCallBack.onSetParam(param);
                    return;
                }
                KLog.info(TAG, "getBlockThresholdInfo callback error");
                blockInfoCallBack.onError(resCode);
            }
        };
        mStreamManage.getMediaBlockThresholdInfo(callback);
    }

    /**
     * The outcome of getChangeUpStream. Which method fires depends on the response's own resCode,
     * not the outer one.
     */
    public interface IChangeMediaUpStreamCallBack {
        void onContinue(int streamType, String upUrl, Vector<String> ips, int tll, Map<String, String> miscInfo);
        void onStop(int streamType, String upUrl, Vector<String> ips, int tll, Map<String, String> miscInfo);
        void onKeep(int tll);
        void onFail();
        void onError(int resCode);
    }

    /**
     * @param roomId room号
     * @param streamName 流名称
     * @param upType 流类型
     * @param callback 回调
     */
    public void getChangeUpStream(String roomId, String streamName, int upType, Map<String, String> upP2P_Flag, int upSequence,
                                  int streamSource, String retHostInfo, Map<String, String> ext, IChangeMediaUpStreamCallBack callback) {
        KLog.info(TAG, "getChangeUpStream");
        if (HydtSignalClient.getLinkStatus() != 4) {
            callback.onError(SignalClientNotConnected);
            return;
        }

        ISMCallback pushConfCB = new ISMCallback() {
            @Override
            public void onResponse(int resCode, Object o) {
                KLog.info(TAG, "getChangeUpStream callback rescode:" + resCode);
                if (resCode == 0 && o != null) {
                    ISMObject.ChangeUpStreamRsp pushConfRsp = (ISMObject.ChangeUpStreamRsp) o;
                    KLog.info(TAG, "getChangeUpStream onResponse, resCode" + pushConfRsp.resCode + " upUrl:" + pushConfRsp.upUrl
                            + " IPList:"+ pushConfRsp.IPList + " streamType:" + pushConfRsp.streamType + " TLL:" + pushConfRsp.TLL);
                    // The inner resCode picks the outcome: 0 continue, 1 stop, 2 keep (only TLL is
                    // passed), any other value fail. A non-zero outer resCode or a missing
                    // response object goes to onError instead.
                    switch (pushConfRsp.resCode) {
                        case 0:
                            callback.onContinue(pushConfRsp.streamType, pushConfRsp.upUrl, pushConfRsp.IPList, pushConfRsp.TLL, pushConfRsp.miscInfo);
                            break;
                        case 1:
                            callback.onStop(pushConfRsp.streamType, pushConfRsp.upUrl, pushConfRsp.IPList, pushConfRsp.TLL, pushConfRsp.miscInfo);
                            break;
                        case 2:
                            callback.onKeep(pushConfRsp.TLL);
                            break;
                        default:
                            callback.onFail();
                            break;
                    }
                    return;
                }

                KLog.info(TAG, "getBlockThresholdInfo callback error");
                callback.onError(resCode);
            }
        };

        mStreamManage.changeMediaUpStream(roomId, streamName, upType, upP2P_Flag, upSequence, streamSource, retHostInfo, ext, pushConfCB);
    }

    public void addClientExInfo(Map<String, String> extInfo) {
        mStreamManage.addClientExInfo(extInfo);
    }

    public void removeClientExInfo(Vector<String> keys) {
        mStreamManage.removeClientExInfo(keys);
    }

    /**
     * @param upType 推流类型
     */
    public void removePublishStream(int upType) {
        String streamName = null;
        // upType 5 removes the "_src" name that getPublishInfo recorded, and every other type
        // removes the plain name. Both names are null if getPublishInfo has never succeeded.
        if (upType == 5) {
            streamName = mPublishConfig.streamNameSrc;
        } else {
            streamName = mPublishConfig.streamName;
        }
        // Reuses the sequence from the last successful getPublishInfo; the response is only
        // logged.
        mStreamManage.removeMediaStream(streamName, mPublishConfig.sequence, upType, new ISMCallback() {
            @Override
            public void onResponse(int i, Object o) {
                KLog.info(TAG, "removePublishStream callback resCode:" + i);
            }
        });
    }

    /**
     * 获取推流类型
     * @param roomId roomId
     * @param upStreamLst 上行流列表
     * @param callback 见回调
     */
    public void getUpStreamType(String roomId, String upStreamLst, ISMCallback callback) {
        mStreamManage.getUpConfirmByRoomId(roomId, upStreamLst, callback);
    }

    /**
     * 获取流信息
     * @param uid uid
     * @param miscInfo 附加信息
     * @param callback 见回调
     */
    public void getLiveInfoByUid(long uid, String miscInfo, ISMCallback callback) {
        mStreamManage.getLiveInfoByUid(uid, miscInfo, callback);
    }

    /**
     * 获取防盗链播放地址
     * @param uid uid
     * @param cdnId 播放地址cdnid
     * @param linetype 播放地址线路号
     * @param callback 见回调
     */
    public void getAntiCodeForLiveInfo(long uid, int cdnId, int linetype, ISMCallback callback) {
        mStreamManage.getAntiCodeForLiveInfo(uid, cdnId, linetype, callback);
    }

    public interface IGetPublishInfoCallBack {
        void onSuccess(String streamName, long sequence, String additionalParam, int streamType, String upUrl, Map<String, String> param);
        void onError(int resCode);
    }

    public interface IGetStreamInfoCallBack {
        void onSuccess(PlayConfig info);
    }

    /**
     * Bound to the main looper, so every case runs on the main thread, one message at a time.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 房间流信息列表
                case 1: {
                    final String prefix = "getStreamInfoByRoom onResponse";
                    // A room-list push sets both cached lists to the same object, overriding
                    // whatever a join response stored for each mode.
                    ISMObject.StreamInfoList info = (ISMObject.StreamInfoList) msg.obj;
                    String roomId = info.roomID;
                    synchronized (mRefCountLock) {
                        RoomInfo room = mRoomInfoMap.get(roomId);
                        // Pushes for rooms not in the map are ignored. This break leaves the
                        // switch and releases mRefCountLock on the way out.
                        if (room == null) {
                            KLog.info(TAG, prefix + " roomId:" + roomId + " can not find RoomInfo");
                            break;
                        }
                        room.mStreamInfoList = info;
                        room.mSchedulingInfoList = info;
                    }
                    if (info != null) {
                        KLog.info(TAG, prefix + ":" + info.display());
                        // 通知所有uid到达事件
                        for (Map.Entry<String, ISMObject.SingleStreamInfo> iter : info.streamInfoList.entrySet()) {
                            // Same arrive rule as the join response: ORIGIN_PROPERTY, streamType 5
                            // and a line-4 entry.
                            if (iter.getValue().uProperty != ORIGIN_PROPERTY || iter.getValue().streamType != 5) {
                                continue;
                            }
                            if (iter.getValue().singleInfo.containsKey(LINE_FOUR) == false) {
                                continue;
                            }
                            KLog.info(TAG, "getStreamInfoByRoom uid:" + iter.getValue().uid);
                            synchronized (mListenerLock) {
                                if (!mStreamListenerList.isEmpty()) {
                                    for (StreamListener listener : mStreamListenerList) {
                                        listener.onStreamArrive(roomId, iter.getValue().uid, iter.getKey());
                                    }
                                }
                            }
                        }
                        synchronized (mListenerLock) {
                            if (!mStreamListenerList.isEmpty()) {
                                KLog.info(TAG, "onStreamInfoList roomId :" + roomId);
                                for (StreamListener listener : mStreamListenerList) {
                                    listener.onStreamInfoList(roomId);
                                }
                            }
                        }
                        // Parked findStreamInfo filters are checked against the new list.
                        onUpdateLine(roomId);
                    }
                    break;
                }
                // 流变更通知
                case 10000: {
                    // A change push carries only the changed streams. They are merged into the
                    // cached default-mode list instead of replacing it.
                    ISMObject.StreamInfoList changeInfo = (ISMObject.StreamInfoList) msg.obj;
                    String roomId = changeInfo.roomID;
                    RoomInfo room = mRoomInfoMap.get(roomId);
                    // Ignored until a full list has been cached for the room.
                    if (room == null || room.mStreamInfoList == null) {
                        return;
                    }
                    ISMObject.StreamInfoList streamInfo = room.mStreamInfoList;
                    KLog.info(TAG, "handleMessage STREAM_CHANGE_NOTIFY before onBroadcast info:" + changeInfo.streamInfoList + " infoList:" + streamInfo.streamInfoList);
                    for (Map.Entry<String, ISMObject.SingleStreamInfo> iter : changeInfo.streamInfoList.entrySet()) {
                        // Changes to streams other than origin streams with streamType 5 are not
                        // merged.
                        if (iter.getValue().uProperty != ORIGIN_PROPERTY || iter.getValue().streamType != 5) {
                            continue;
                        }
                        // A changed origin stream without a line-4 entry has left. Listeners get
                        // onStreamLeave before the stream is removed from the cache.
                        if (!iter.getValue().singleInfo.containsKey(LINE_FOUR)) {
                            synchronized (mListenerLock) {
                                if (!mStreamListenerList.isEmpty()) {
                                    KLog.info(TAG, "onStreamLeave roomId :" + changeInfo.roomID + " uid" + iter.getValue().uid);
                                    for (StreamListener listener : mStreamListenerList) {
                                        listener.onStreamLeave(changeInfo.roomID, iter.getValue().uid, iter.getKey());
                                    }
                                }
                            }
                            streamInfo.streamInfoList.remove(iter.getKey());
                            KLog.info(TAG, "handleMessage STREAM_CHANGE_NOTIFY onBroadcast remove stream:" + changeInfo.display() + "all info:" + streamInfo.display());
                        } else {
                            // Otherwise the entry is inserted or replaced before onStreamArrive
                            // fires, so listeners already find it in the cache.
                            streamInfo.streamInfoList.put(iter.getKey(), iter.getValue());
                            synchronized (mListenerLock) {
                                if (!mStreamListenerList.isEmpty()) {
                                    KLog.info(TAG, "onStreamArrive roomId :" + changeInfo.roomID + " uid" + iter.getValue().uid);
                                    for (StreamListener listener : mStreamListenerList) {
                                        listener.onStreamArrive(changeInfo.roomID, iter.getValue().uid, iter.getKey());
                                    }
                                }
                            }
                            KLog.info(TAG, "handleMessage STREAM_CHANGE_NOTIFY onBroadcast add stream:" + changeInfo.display() + "all info:" + streamInfo.display());
                        }
                    }
                    // Parked filters are checked only after every change is merged.
                    onUpdateLine(changeInfo.roomID);
                    KLog.info(TAG, "handleMessage STREAM_CHANGE_NOTIFY after onBroadcast info:" + changeInfo.streamInfoList + " infoList:" + streamInfo.streamInfoList);
                    break;
                }
                // 流停止
                case 10002: {
                    // Removes the stopped stream by name from every room's default-mode list. No
                    // listener is notified and parked filters are not rechecked. The scheduling
                    // list changes too only while it is the same object.
                    ISMObject.MediaStopStream stopInfo = (ISMObject.MediaStopStream) msg.obj;
                    KLog.info(TAG, "onBroadcast streamInfo remove:" + stopInfo.sStreamName);
                    for (RoomInfo room : mRoomInfoMap.values()) {
                        if (room.mStreamInfoList != null) {
                            room.mStreamInfoList.streamInfoList.remove(stopInfo.sStreamName);
                        }
                    }
                    break;
                }
                // 上行流类型变更通知
                case 10003: {
                    // Forwarded unchanged to every listener; nothing is cached.
                    ISMObject.MediaUpStreamType info = (ISMObject.MediaUpStreamType) msg.obj;
                    KLog.info(TAG, "onMediaChangeUpStreamNotic streamType:" + info.iStreamtype + " url:" + info.sUpUrl + " ips size:" + info.vIps.size());
                    synchronized (mListenerLock) {
                        if (!mStreamListenerList.isEmpty()) {
                            for (StreamListener listener : mStreamListenerList) {
                                listener.onMediaChangeUpStreamNotic(info.iStreamtype, info.sUpUrl, info.vIps);
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
