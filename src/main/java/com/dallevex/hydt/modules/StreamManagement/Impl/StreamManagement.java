/*
 * Bridges Java callers to a native stream-management object and routes its replies back.
 * Asynchronous requests such as getPushConf, joinGroup and getLocalInfo take a request ID from
 * native code, store the caller's ISMCallback under that ID, then start the native call. Native
 * code later hands each reply to handleStreamEvent, which unmarshalls the payload and gives it to
 * the stored callback, removing it afterwards, or else posts it to every registered Android
 * Handler. Server pushes arriving through handleMediaBroadcast skip the callback map and go only
 * to the Handlers. Local lookups such as getLocalPlaybackInfo are synchronous: native code returns
 * a byte buffer that is unmarshalled on the spot, and an empty answer becomes null.
 */
package com.dallevex.hydt.modules.StreamManagement.Impl;

import android.os.Handler;
import android.os.Message;

import com.dallevex.hydt.modules.StreamManagement.IStreamConstant.HYDT_SM_GroupType;
import com.dallevex.hydt.modules.StreamManagement.IStreamConstant.PlayBackInfo;
import com.dallevex.hydt.modules.StreamManagement.Impl.ISMObject.StreamInfoList;
import com.dallevex.hydt.modules.StreamManagement.Impl.SMStreamManagementEvent.SMETChangeUpStreamRsp;
import com.dallevex.hydt.modules.StreamManagement.Impl.SMStreamManagementEvent.SMETGetAntiCodeRsp;
import com.dallevex.hydt.modules.StreamManagement.Impl.SMStreamManagementEvent.SMETGetBlockThresholdInfo;
import com.dallevex.hydt.modules.StreamManagement.Impl.SMStreamManagementEvent.SMETGetLocalInfoRsp;
import com.dallevex.hydt.modules.StreamManagement.Impl.SMStreamManagementEvent.SMETGetUpConfirmRsp;
import com.dallevex.hydt.modules.StreamManagement.Impl.SMStreamManagementEvent.SMETMediaChangeUpStreamNotic;
import com.dallevex.hydt.modules.StreamManagement.Impl.SMStreamManagementEvent.SMETMediaGroupChangeStatus;
import com.dallevex.hydt.modules.StreamManagement.Impl.SMStreamManagementEvent.SMETMediaPushConf;
import com.dallevex.hydt.modules.StreamManagement.Impl.SMStreamManagementEvent.SMETMediaReqException;
import com.dallevex.hydt.modules.StreamManagement.Impl.SMStreamManagementEvent.SMETMediaStopStreamNotify;
import com.dallevex.hydt.modules.StreamManagement.Impl.SMStreamManagementEvent.SMETPlaybackInfo;
import com.dallevex.hydt.modules.StreamManagement.Impl.SMStreamManagementEvent.SMETRoomStreamChangeNotify;
import com.dallevex.hydt.modules.StreamManagement.Impl.SMStreamManagementEvent.SMETStreamInfoList;
import com.dallevex.mtp.logwrapper.KLog;

import java.util.ArrayList;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Two different locks are in play. The Handler list is guarded by synchronizing on this instance
 * in addPushMsgHandler, removePushMsgHandler and sendMessage. The callback map has no lock of its
 * own and relies on ConcurrentHashMap, so request threads and the thread delivering native events
 * can add and remove entries at the same time.
 */
public class StreamManagement {

    private static final String TAG = "StreamManagement";
    /**
     * Set only after nativeCreateObj returns and cleared after nativeReleaseObj. It stops init
     * from creating a second native object and stops deIinit from releasing one twice.
     */
    private boolean mInit = false;
    /**
     * Handle returned by nativeCreateObj. In this class it is only passed back to nativeReleaseObj
     * and written to logs. deIinit leaves the old value in the field, so mInit, not this value,
     * tells whether a live object exists.
     */
    private long mNativeContext;
    /**
     * Maps a request ID to the callback waiting for its reply. An entry is added just before the
     * native request starts and removed once the reply has been dispatched to it. Requests made
     * with a null callback never get an entry, so their replies fall through to the Handlers.
     */
    private Map<Integer, ISMCallback> mStreamManagerCallbackMap = new ConcurrentHashMap<>();
    /**
     * Receives every reply that no callback consumed and every broadcast notify. Each Handler gets
     * its own Message for each event.
     */
    private ArrayList<Handler> mMsgHandlers = new ArrayList<>();

    private native long nativeCreateObj(boolean isloginVerify);

    private native long nativeReleaseObj(long context);

    /**
     * Supplies the ID that ties a request to its later handleStreamEvent reply. Every asynchronous
     * method below calls it once, before registering its callback.
     */
    private native int nativeGetRequestId();

    private native int nativeAddLinkInfo(long uid, String linkKey, String linkValue);

    private native int nativeRemoveLinkInfo(long uid, String linkKey);

    private native int nativeAddClientExInfo(Map<String, String> map);

    private native int nativeRemoveClientExInfo(Vector<String> keyVector);

    private native long nativeLiveInfoChange(String roomId, int lineId, int streamType, int bitRate, int codecType,
                                                    int livingStatus, String reportData);

    private native long nativeGetPushConf(int reqId, int linkType, String linkValue, String streamName, long anchorUid,
                                                 String roomId, int livingStatus, int pushMethod, int carrier,
                                                 int lineId, String reportData, long code, int streamType, int codecType,
                                                 Map<String, String> map, int localIP);

    private native int nativeGetMediaBlockThresholdInfo(int reqId);

    private native int nativeChangeMediaUpStream(int reqId, String streamName, String roomId, int lineId,
                                                        Map<String, String> map, int pushMethod, int reportUrl, String reportData,
                                                        Map<String, String> map2);

    private native long nativeRemoveMediaStream(int reqId, String streamName, long anchorUid, int roomId);

    private native long nativeJoinGroup(int reqId, Vector<String> streamNameVector, String originalStreamName, int seq);

    private native long nativeQuitGroup(int reqId, Vector<String> streamNameVector, String originalStreamName, int seq);

    private native long nativeGetLiveStreamInfoByRoom(int reqId, String roomId, int lineId, int streamType);

    private native long nativeGetLiveStreamInfoByStreamName(int reqId, Vector<String> streamNames);

    private native long nativeGetAntiCodeForStream(int reqId, String streamName);

    private native long nativeGetUpConfirm(int reqId, String streamName, String roomId);

    private native long nativeGetLocalInfo(int reqId);

    private native byte[] nativeGetLocalPlayInfo(String appName, int streamType, int lineId, int streamName, int roomId);

    private native byte[] nativeGetLocalPlayInfoRand( String appName, int streamType, int lineId, int roomId);

    private native byte[] nativeGetLocalStreamsInfoByRoomID( String appName);

    private native byte[] nativeGetLocalStreamInfoByNames( Vector<String> streamNames);

    private native byte[] nativeParseLiveStreamInfo( byte[] streamInfoByte);

    private native byte[] nativeGetPreferPlaybackInfo( String roomId, int scene, long streamType,
                                                              int carrier, int bitRate);

    private native byte[] nativeGetPreferPlaybackInfoRand( String roomId, long streamType, int carrier, int bitRate);

    private native int nativeGetLiveInfoByUid( int reqId, long anchorUid, String roomId);

    private native byte[] nativeGetPlaybackLiveInfo( long anchorUid, int codecType, int isWeb,int streamInfo, int bitRate);

    private native int nativeGetAntiCodeForLiveInfo( int reqId, long anchorUid, int codecType, int streamInfo);


    /**
     * Idempotent while initialized. A second call is ignored even if it passes a different
     * isloginVerify value, so switching mode requires deIinit first.
     */
    public void init(boolean isloginVerify) {
        if (!mInit) {
            mNativeContext = nativeCreateObj(isloginVerify);
            mInit = true;
            KLog.info(TAG, "SMStreamManagement nativeCreateObj OK:" +
                    mNativeContext + " isloginVerify:" + isloginVerify);
        }
    }

    public void deIinit() {
        if (mInit) {
            // Releases the native object before clearing the flag. A later init therefore creates
            // a fresh object rather than reusing this handle.
            nativeReleaseObj(mNativeContext);

            mInit = false;
            KLog.info(TAG, "SMStreamManagement nativeReleaseObj:" + mNativeContext);
        }
    }

    /**
     * Handlers added here see replies to requests made without a callback, plus all broadcast
     * notifies. The list is recreated if it is null. A null handler, or one already present by
     * equals, is ignored, so registering the same Handler twice does not double its deliveries.
     */
    public void addPushMsgHandler(Handler h) {
        synchronized (this) {
            if (mMsgHandlers == null) {
                mMsgHandlers = new ArrayList<>();
            }
            if (h != null && !mMsgHandlers.contains(h)) {
                mMsgHandlers.add(h);
                KLog.info(TAG, "[call] addMsgHandler %d", mMsgHandlers.size());
            }
        }
    }

    /**
     * Remove push msg handler
     *
     * @param h
     */
    public void removePushMsgHandler(Handler h) {
        synchronized (this) {
            if (mMsgHandlers != null &&
                    h != null) {
                // List.remove returns false when the Handler was never registered, so the log line
                // appears only for an actual removal.
                if (mMsgHandlers.remove(h)) {
                    KLog.info(TAG, "[call] removeMsgHandler %d", mMsgHandlers.size());
                }
            }
        }
    }

    //业务请求接口开始

    /**
     *  直播信息变化时通知该接口。
     * @param appName
     * @param streamType
     * @param lineId
     * @param streamName
     * @param codecType
     * @param livingStatus
     * @param reportData
     * @return
     */
    public long liveInfoChange(String appName, int streamType, int lineId,
                                               int streamName, int codecType, int livingStatus, String reportData ) {
        // Fire-and-forget. No request ID is taken and no callback is registered, and the native
        // return value is handed back unchanged.
        return nativeLiveInfoChange( appName,  streamType,  lineId,
                 streamName,  codecType,  livingStatus, reportData );
    }

    /**
     * 获取上行推流地址。
     * @param streamType   流类型
     * @param appName    应用名
     * @param streamName     流名称
     * @param roomId     房间号
     * @param livingStatus     直播状态
     * @param pushMethod    推流方式
     * @param carrier   运营商
     * @param lineId    线路id
     * @param reportData    业务透传信息
     * @param appId   流ID
     * @param codecType    编码类型
     * @param streamInfo    码率档位
     * @param extMap    透传集合
     * @param callback 请求回调
     * @return
     */
    public long getPushConf( int streamType, String appName, String streamName, long roomId,
                                        String roomId1, int livingStatus, int pushMethod, int carrier,
                                        int lineId, String reportData, long appId, int codecType, int streamInfo,
                                        Map<String, String> extMap, ISMCallback callback) {
        // The ID is taken first and the callback registered before the native call. If the reply
        // arrived before registration, dispatch would find no callback and the payload would go to
        // the Handlers instead.
        int requestID = this.nativeGetRequestId();
        addRequestCallback(requestID, callback);
        // Parameters are forwarded by position into the native signature, whose parameter names
        // differ from these. The trailing literal 0 is passed as localIP on every call.
        return nativeGetPushConf(requestID, streamType, appName,  streamName, roomId,
                roomId1,  livingStatus,  pushMethod,  carrier,
                 lineId, reportData,  appId,  codecType,  streamInfo,
                extMap,  0);
    }

    /**
     *获取阻塞阈值
     * @param callback
     * @return
     */
    public long getMediaBlockThresholdInfo(ISMCallback callback){
        // Same register-then-call sequence. The reply is matched back by requestID in
        // handleStreamEvent, and onGetBlockThresholdInfo hands its confInfo to the callback.
        int requestID = this.nativeGetRequestId();
        addRequestCallback(requestID, callback);
        return nativeGetMediaBlockThresholdInfo(requestID);
    }

    /**
     * 正在直播用户修改码率，线路，推流方式
     * @param streamName    流名称
     * @param appName    应用名
     * @param lineId    线路id
     * @param pushUrls     Map<String,String>  key：url value：ips
     * @param pushMethod    推流方式
     * @param reportUrl    上行域名切换
     * @param reportData    业务透传信息
     * @param ext    可选扩展参数
     * @param callback   接口回调
     * @return
     */
    public long changeMediaUpStream( String streamName, String appName, int lineId,
                                                     Map<String, String> pushUrls, int pushMethod, int reportUrl, String reportData,
                                                     Map<String, String> ext,ISMCallback callback) {
        // pushUrls and ext are passed as the two native maps, in that order. The native result is
        // returned as-is, and the actual reply arrives later through handleStreamEvent.
        int requestID = this.nativeGetRequestId();
        addRequestCallback(requestID, callback);
        return nativeChangeMediaUpStream( requestID, streamName, appName, lineId,
                pushUrls, pushMethod, reportUrl, reportData,
                ext);
    }

    /**
     * 移除媒体流
     * @param streamName    流名称
     * @param roomId    房间号
     * @param streamType    流类型
     * @param callback 请求回调
     * @return
     */
    public long removeMediaStream( String streamName, long roomId, int streamType,ISMCallback callback) {
        // Same pattern as the other asynchronous requests. Native code decides which event code
        // answers it, and the arguments go positionally into the native signature.
        int requestID = this.nativeGetRequestId();
        addRequestCallback(requestID, callback);
        return nativeRemoveMediaStream(requestID, streamName, roomId, streamType);
    }

    /**
     * 加入分组
     * @param streamNameVector   流名称集合
     * @param originalStreamName   原始的流名
     * @param type    类型
     * @param callback 请求回调
     * @return
     */
    public long joinGroup( Vector<String> streamNameVector, String originalStreamName, HYDT_SM_GroupType type,ISMCallback callback) {
        // type.getType() supplies the int passed in the native seq slot. A null type throws
        // NullPointerException on that call, after the callback has already been registered under
        // requestID.
        int requestID = this.nativeGetRequestId();
        addRequestCallback(requestID, callback);
        return nativeJoinGroup(requestID, streamNameVector, originalStreamName, type.getType());
    }

    /**
     * 退出分组
     * @param streamNameVector   流名称集合
     * @param originalStreamName   原始的流名
     * @param type   类型
     * @param callback 请求回调
     * @return
     */
    public long quitGroup( Vector<String> streamNameVector, String originalStreamName, HYDT_SM_GroupType type,ISMCallback callback) {
        // Mirrors joinGroup, with the same positional use of type.getType() and the same ordering
        // of callback registration before the native call.
        int requestID = this.nativeGetRequestId();
        addRequestCallback(requestID, callback);
        return nativeQuitGroup(requestID, streamNameVector, originalStreamName, type.getType());
    }

    /**
     *  获取用户上行流信息
     * @param appName   应用名
     * @param appId   流ID
     * @param streamType   流类型
     * @param callback 请求回调
     * @return
     */
    public long getLiveStreamInfoByRoom( String appName, int appId, int streamType,
                                                         ISMCallback callback) {
        // appId is passed as the native lineId argument. The reply comes back through
        // handleStreamEvent like the other requests.
        int requestID = this.nativeGetRequestId();
        addRequestCallback(requestID, callback);
        return nativeGetLiveStreamInfoByRoom(requestID, appName, appId, streamType);
    }

    /**
     * 获取用户上行流信息
     * @param streamNameVector   流名称集合
     * @param callback 请求回调
     * @return
     */
    public long getLiveStreamInfoByStreamName( Vector<String> streamNameVector,ISMCallback callback) {
        // The Vector is passed straight to native code; no copy is made on the Java side.
        int requestID = this.nativeGetRequestId();
        addRequestCallback(requestID, callback);
        return nativeGetLiveStreamInfoByStreamName(requestID, streamNameVector);
    }

    /**
     *  获取streamName对应的StatCode；
     * @param streamName   流名称
     * @param callback 请求回调
     * @return
     */
    public long getAntiCodeForStream( String streamName,ISMCallback callback) {
        // The callback, if any, is stored under requestID before the native call. onGetAntiCodeRsp
        // later delivers the antiCode object to it.
        int requestID = this.nativeGetRequestId();
        addRequestCallback(requestID, callback);
        return nativeGetAntiCodeForStream(requestID, streamName);
    }

    /**
     * 获取上行确认信息
     * @param streamName   流名称
     * @param appName   应用名
     * @param callback 请求回调
     * @return
     */
    public long getUpConfirmByRoomId( String streamName,String appName,ISMCallback callback) {
        // appName is passed as the native roomId argument. onGetUpConfirmRsp delivers the
        // upConfirm object to the callback.
        int requestID = this.nativeGetRequestId();
        addRequestCallback(requestID, callback);
        return nativeGetUpConfirm(requestID, streamName, appName);
    }

    /**
     * 获取本地信息
     * @param callback 请求回调
     * @return
     */
    public long getLocalInfo(ISMCallback callback) {
        // Carries no arguments beyond the request ID. onGetLocalInfoRsp hands localInfo to the
        // callback.
        int requestID = this.nativeGetRequestId();
        addRequestCallback(requestID, callback);
        return nativeGetLocalInfo(requestID);
    }

    /**
     * 添加link到缓存信息中
     * @param context
     * @param k
     * @param v
     */
    public void addLinkInfo(long context, String k, String v){
        // Synchronous call with no request ID. The native int result is discarded, so a caller
        // cannot tell from here whether the entry was added.
        nativeAddLinkInfo(context, k, v);
    }

    /**
     * 从缓存信息中删除link
     * @param context
     * @param k
     */
    public void removeLinkInfo(long context, String k){
        // Like addLinkInfo, the native result is dropped.
        nativeRemoveLinkInfo(context, k);
    }

    /**
     * 添加扩展信息
     * @param map
     */
    public void addClientExInfo(Map<String, String> map){
        // The map is passed directly to native code, and the returned status is discarded.
        nativeAddClientExInfo(map);
    }

    /**
     * 删除扩展信息
     * @param extra
     */
    public  void removeClientExInfo(Vector<String> extra){
        // Keys to drop are passed as a Vector. The native result is ignored.
        nativeRemoveClientExInfo(extra);
    }

    /**
     * 获取本地拉流信息
     * @param cpun
     * @param carrier
     * @param bitRate
     * @param streamType
     * @param codecType
     * @return
     */
    public PlayBackInfo getLocalPlaybackInfo(String cpun, int carrier, int bitRate, int streamType, int codecType){
        // Arguments are forwarded by position into the native signature, whose parameter names
        // differ. A null or zero-length buffer means native code had nothing to return.
        byte[] buf = nativeGetLocalPlayInfo(cpun, carrier,bitRate,streamType,codecType);
        // For example, a native return of new byte[0] fails this test, logs "GetPlaybackInfo null"
        // and returns null. Callers must therefore null-check the result.
        if (buf != null && buf.length != 0) {
            SMETPlaybackInfo playbackInfo = new SMETPlaybackInfo();
            // unmarshall fills the wrapper's info field, and only that field is returned. The
            // wrapper object itself is discarded.
            playbackInfo.unmarshall(buf);
            KLog.info(TAG, "GetStreamInfo url:"+playbackInfo.info.url + " IPList:" + playbackInfo.info.toString());
            return playbackInfo.info;
        }

        KLog.info(TAG, "GetPlaybackInfo null");
        return null;

    }

    /**
     *获取本地拉流信息Rand
     * @param cpun
     * @param carrier
     * @param bitRate
     * @param streamType
     * @return
     */
    public PlayBackInfo getLocalPlaybackInfoRand(String cpun, int carrier, int bitRate, int streamType){
        // Same decode path as getLocalPlaybackInfo without the codec argument, written with the
        // empty check first.
        byte[] buf = nativeGetLocalPlayInfoRand( cpun,  carrier, bitRate, streamType);
        if (buf == null || buf.length == 0) {
            KLog.info(TAG, "GetPlaybackInfoRand null");
            return null;
        }

        SMETPlaybackInfo playbackInfo = new SMETPlaybackInfo();
        playbackInfo.unmarshall(buf);
        KLog.info(TAG, "GetStreamInfoRand url:"+playbackInfo.info.url + " IPList:" + playbackInfo.info.toString());
        return playbackInfo.info;
    }

    /**
     * 根据房间号在本地获取流信息
     * @param appName
     * @return
     */
    public StreamInfoList getLocalStreamsInfoByRoomID(String appName){
        // infoList is declared before the empty check but only allocated after it passes, so the
        // null path allocates nothing.
        byte[] buf = nativeGetLocalStreamsInfoByRoomID( appName );
        SMETStreamInfoList infoList;
        if (buf == null || buf.length == 0) {
            KLog.info(TAG, "GetStreamNamesByRoomID null");
            return null;
        }

        infoList = new SMETStreamInfoList();
        infoList.unmarshall(buf);
        // The log reads streamInfoList.size() directly, so it assumes unmarshall leaves that list
        // non-null.
        KLog.info(this, "GetLocalStreamsInfoByRoomID info size:" + infoList.InfoList.streamInfoList.size());
        return infoList.InfoList;
    }

    /**
     *根据streamNames在本地获取流信息
     * @param streamNames
     * @return
     */
    public StreamInfoList getLocalStreamInfoByNames(Vector<String> streamNames){
        byte[] buf = nativeGetLocalStreamInfoByNames( streamNames );
        SMETStreamInfoList info = null;

        if (buf == null || buf.length == 0) {
            KLog.info(TAG, "GetLocalStreamInfoByNames null");
            return null;
        }
        info = new SMETStreamInfoList();
        info.unmarshall(buf);
        KLog.info(TAG, "SMETMediaStreamNames streamNames info size:" + info.InfoList.streamInfoList.size());
        return info.InfoList;
    }

    /**
     * 解析流信息列表
     * @param data
     * @return
     */
    public StreamInfoList parseLiveStreamInfo(byte[] data) {

        // The caller's raw bytes go to native code, which returns a buffer that SMETStreamInfoList
        // can unmarshall. Either a null or an empty result yields null.
        byte[] buf = nativeParseLiveStreamInfo(data);

        if (buf == null || buf.length == 0) {
            KLog.info(TAG, "ParseLiveStreamInfo null");
            return null;
        }
        SMETStreamInfoList jce = new SMETStreamInfoList();
        jce.unmarshall(buf);
        // display() builds the logged text from the decoded list before that list is returned.
        KLog.info(TAG, "ParseLiveStreamInfo:"+jce.InfoList.display());
        return jce.InfoList;
    }

    /**
     * 根据房间号在本地获取拉流信息
     * @param cpun
     * @param scene
     * @param carrier
     * @param bitRate
     * @param streamType
     * @return
     */
    public PlayBackInfo getPreferPlaybackInfo(String cpun, int scene, long carrier, int bitRate, int streamType){
        // Same null-or-empty rule as the other local lookups. On success the decoded lineId,
        // streamName and url are logged before info is returned.
        byte[] buf = nativeGetPreferPlaybackInfo( cpun, scene,  carrier,
                 bitRate,  streamType);
        if (buf == null || buf.length == 0) {
            KLog.info(TAG, "GetPreferPlaybackInfo ret null roomId:"+
                    cpun + " property:" + scene + " anchorUid:" +
                    carrier + " streamType:" + bitRate + " codec:" + streamType);
            return null;
        }

        SMETPlaybackInfo playbackInfo = new SMETPlaybackInfo();
        playbackInfo.unmarshall(buf);
        KLog.info(TAG, "GetPreferPlaybackInfo lineId:" +
                playbackInfo.info.lineId + " streamName:" + playbackInfo.info.streamName + " url:" +
                playbackInfo.info.url + " IPList:" + playbackInfo.info.toString());
        return playbackInfo.info;
    }

    /**
     *获取房间号最优拉流信息
     * @param roomId
     * @param anchorUid
     * @param carrier
     * @param streamType
     * @return
     */
    public PlayBackInfo getPreferPlaybackInfoRand( String roomId, long anchorUid, int carrier, int streamType){
        // Synchronous, like getPreferPlaybackInfo. Nothing is registered in the callback map.
        byte[] buf = nativeGetPreferPlaybackInfoRand( roomId,  anchorUid,  carrier, streamType);
        if (buf == null || buf.length == 0) {
            KLog.info(TAG, "GetPreferPlaybackInfoRand ret null roomId:" + roomId +
                    " anchorUid:" + anchorUid + " biteRate:"+ carrier + " codec:" + streamType);
            return null;
        }

        SMETPlaybackInfo playbackInfo = new SMETPlaybackInfo();
        playbackInfo.unmarshall(buf);
        KLog.info(TAG, "GetPreferPlaybackInfoRand lineId:" + playbackInfo.info.lineId +
                " streamName:" +
                playbackInfo.info.streamName + " url:" +
                playbackInfo.info.url + " IPList:" + playbackInfo.info.toString());
        return playbackInfo.info;
    }

    /**
     * 根据uid，RoomId 获取live流信息
     * @param livingStatus
     * @param lineId
     * @param callback
     * @return
     */
    public int getLiveInfoByUid( long livingStatus, String lineId, ISMCallback callback){
        // Unlike most requests here, this returns the native int directly rather than a long.
        int requestID = this.nativeGetRequestId();
        addRequestCallback(requestID, callback);
        return nativeGetLiveInfoByUid( requestID, livingStatus,  lineId);
    }

    /**
     * 获取拉流信息
     * @param anchorUid
     * @param carrier
     * @param biteRate
     * @param streamType
     * @param codec
     * @return
     */
    public PlayBackInfo getPlaybackLiveInfo( long anchorUid, int carrier, int biteRate, int streamType, int codec){
        // Synchronous decode of a playback buffer. An empty or null buffer logs every argument and
        // returns null.
        byte[] buf = nativeGetPlaybackLiveInfo( anchorUid,  carrier,  biteRate,
                 streamType,  codec);
        if (buf == null || buf.length == 0) {
            KLog.info(TAG, "getPlaybackLiveInfo ret null uid: %s lineid: %s bitrate:%s streamType: %s codec: %s",
                    anchorUid , carrier ,  biteRate ,  streamType ,  codec);
            return null;
        }

        SMETPlaybackInfo playbackInfo = new SMETPlaybackInfo();
        playbackInfo.unmarshall(buf);
        KLog.info(TAG, "GetPreferPlaybackInfoRand lineId:" + playbackInfo.info.lineId +
                " streamName:" + playbackInfo.info.streamName + " url:" +
                playbackInfo.info.url + " IPList:" + playbackInfo.info.toString());

        return playbackInfo.info;
    }

    /**
     *  通过uid获取对应的StatCode
     * @param anchorUid
     * @param codecType
     * @param streamType
     * @param callback
     * @return
     */
    public int getAntiCodeForLiveInfo( long anchorUid, int codecType, int streamType,ISMCallback callback){
        // Returns the native int result. Any reply for requestID is still routed through
        // handleStreamEvent to the stored callback.
        int requestID = this.nativeGetRequestId();
        addRequestCallback(requestID, callback);
        return nativeGetAntiCodeForLiveInfo(requestID, anchorUid, codecType, streamType);
    }

    // 业务请求接口结束


    //被动接收应答接口开始

    public void handleStreamEvent(int event, int requestID, byte[] payload) {

        // Each case picks the event class able to unmarshall that payload. An unknown code is only
        // logged: the payload is dropped and any callback stored under requestID stays in the map.
        switch (event) {
            case 1:
                onStreamInfoListChange(requestID, payload);
                break;
            case 2:
                onMediaGroupRsp(requestID, payload);
                break;
            case 9:
                onMediaPushConfRsp(requestID, payload);
                break;
            case 7:
                onGetBlockThresholdInfo(requestID, payload);
                break;
            case 8:
                onChangeUpStreamRsp(requestID, payload);
                break;
            case 3:
                onGetAntiCodeRsp(requestID, payload);
                break;
            case 4:
                onGetUpConfirmRsp(requestID, payload);
                break;
            case 5:
                onGetLocalInfoRsp(requestID, payload);
                break;
            case 10:
                onReqException(requestID, payload);
                break;
            default:
                KLog.info(TAG, "unknown event : " + event + " requestID:"+requestID);
                break;
        }
    }

    //被动接收应答接口结束

    public void handleMediaBroadcast(int notifyID, byte[] payload) {
        // Broadcasts carry no request ID, so they never consult the callback map. notifyID becomes
        // Message.what, letting Handlers switch on the same values.
        switch (notifyID) {
            case 10000:
                onStreamChangeNotify(notifyID, payload);
                break;
            case 10004:
                onRoomStreamChangeNotify(notifyID, payload);
                break;
            case 10002:
                onMediaStopStreamNotify(notifyID, payload);
                break;
            case 10003:
                onMediaChangeUpStreamNotic(notifyID, payload);
                break;
            default:
                KLog.info(TAG, "unknown notifyID : " + notifyID);
                break;
        }

    }
    //被动接收notify接口开始

    private void onStreamInfoListChange(int nRequestID, byte[] payload) {
        // Every response handler follows this shape: unmarshall, log, try the callback, and
        // otherwise broadcast under the decoded mEvtType.
        SMETStreamInfoList jce = new SMETStreamInfoList();
        jce.unmarshall(payload);
        KLog.info(TAG, "streamInfoList, roomID:" + jce.InfoList.roomID);
        // dispatchStreamManagerCallback returns true only when a callback was found and invoked.
        // The entry is removed afterwards, so a later reply reusing this ID falls through to the
        // Handlers.
        if (dispatchStreamManagerCallback(nRequestID, 0, jce.InfoList)) {
            removeRequestCallback(nRequestID);
        } else {
            // The Handler fallback uses mEvtType from the decoded payload, not the event code that
            // selected this method.
            sendMessage(jce.mEvtType, jce.InfoList);
        }
    }


    private void onMediaGroupRsp(int nRequestID, byte[] payload) {
        SMETMediaGroupChangeStatus jce = new SMETMediaGroupChangeStatus();
        jce.unmarshall(payload);
        KLog.info(TAG, "onMediaGroupRsp status, action:" + jce.status.action+"resCode:"+jce.status.resCode+"msg:"+jce.status.msg);
        // Passes errCode 0 with the status object. Any result code travels inside status.resCode
        // rather than in errCode.
        if (dispatchStreamManagerCallback(nRequestID, 0, jce.status)) {
            removeRequestCallback(nRequestID);
        } else {
            sendMessage(jce.mEvtType, jce.status);
        }
    }

    private void onMediaPushConfRsp(int nRequestID, byte[] payload) {
        SMETMediaPushConf jce = new SMETMediaPushConf();
        jce.unmarshall(payload);
        KLog.info(TAG, "onMediaPushConfRsp, streamType:" + jce.confInfo.streamType + " upUrl:"+jce.confInfo.upUrl );
        // On a match, only confInfo reaches the callback. The wrapper's other fields are not
        // passed on.
        if (dispatchStreamManagerCallback(nRequestID, 0, jce.confInfo)) {
            removeRequestCallback(nRequestID);
        } else {
            KLog.info(TAG, "onMediaPushConfRsp, requstID unknown " + nRequestID);
            sendMessage(jce.mEvtType, jce.confInfo);
        }
    }

    private void onReqException(int nRequestID, byte[] payload) {
        SMETMediaReqException jce = new SMETMediaReqException();
        jce.unmarshall(payload);
        KLog.info(TAG, "onReqException, errType:" + jce.errInfo.errorType+" errMsg:"+jce.errInfo.errMsg);
        // Here errorType becomes the callback's errCode and errMsg its data. The Handler fallback
        // instead posts the whole errInfo object.
        if (dispatchStreamManagerCallback(nRequestID, jce.errInfo.errorType, jce.errInfo.errMsg)) {
            removeRequestCallback(nRequestID);
        } else {
            KLog.info(TAG, "onMediaPushConfRsp, requstID unknown " + nRequestID);
            sendMessage(jce.mEvtType, jce.errInfo);
        }
    }

    private void onGetAntiCodeRsp(int nRequestID, byte[] payload) {
        SMETGetAntiCodeRsp jce = new SMETGetAntiCodeRsp();
        jce.unmarshall(payload);
        KLog.info(TAG, "onReqException, streamName:" + jce.antiCode.streamName);
        // The antiCode object goes to the callback with errCode 0. Unmatched replies are logged
        // and broadcast.
        if (dispatchStreamManagerCallback(nRequestID, 0, jce.antiCode)) {
            removeRequestCallback(nRequestID);
        } else {
            KLog.info(TAG, "onGetAntiCodeRsp, requstID unknown " + nRequestID);
            sendMessage(jce.mEvtType, jce.antiCode);
        }
    }

    private void onGetUpConfirmRsp(int nRequestID, byte[] payload) {
        SMETGetUpConfirmRsp jce = new SMETGetUpConfirmRsp();
        jce.unmarshall(payload);
        KLog.info(TAG, "onReqException, resCode:" + jce.upConfirm.resCode+" streamType:"+jce.upConfirm.pushMethod);
        // upConfirm is delivered whole. Its resCode stays inside the object rather than becoming
        // errCode.
        if (dispatchStreamManagerCallback(nRequestID, 0, jce.upConfirm)) {
            removeRequestCallback(nRequestID);
        } else {
            KLog.info(TAG, "onGetUpConfirmRsp, requstID unknown " + nRequestID);
            sendMessage(jce.mEvtType, jce.upConfirm);
        }
    }

    private void onGetLocalInfoRsp(int nRequestID, byte[] payload) {
        SMETGetLocalInfoRsp jce = new SMETGetLocalInfoRsp();
        jce.unmarshall(payload);
        KLog.info(TAG, "onReqException, localInfo:" + jce.localInfo);
        // localInfo is passed as-is to the callback, or broadcast under mEvtType when no callback
        // is registered.
        if (dispatchStreamManagerCallback(nRequestID, 0, jce.localInfo)) {
            removeRequestCallback(nRequestID);
        } else {
            KLog.info(TAG, "onGetLocalInfoRsp, requestID unknown " + nRequestID);
            sendMessage(jce.mEvtType, jce.localInfo);
        }
    }

    private void onStreamChangeNotify(int notifyID, byte[] payload) {
        SMETStreamInfoList jce = new SMETStreamInfoList();
        jce.unmarshall(payload);
        KLog.info(TAG, "onStreamChangeNotify, roomID:" + jce.InfoList.roomID);
        // Notifies always go to the Handlers, using notifyID as the message code, even though the
        // payload type matches onStreamInfoListChange.
        sendMessage(notifyID, jce.InfoList);
    }

    private void onMediaStopStreamNotify(int notifyID, byte[] payload) {
        SMETMediaStopStreamNotify jce = new SMETMediaStopStreamNotify();
        jce.unmarshall(payload);
        KLog.info(TAG, "onMediaStopStreamNotify, streamName:" + jce.stopInfo.sStreamName+" isAnchor:"+jce.stopInfo.iFlag);
        // Only stopInfo is forwarded; the wrapper is discarded after decoding.
        sendMessage(notifyID, jce.stopInfo);
    }

    private void onMediaChangeUpStreamNotic(int notifyID, byte[] payload) {
        SMETMediaChangeUpStreamNotic jce = new SMETMediaChangeUpStreamNotic();
        jce.unmarshall(payload);
        // The log reads vIps.size(), so it assumes unmarshall leaves that list non-null.
        KLog.info(TAG, "onMediaChangeUpStreamNotic, iStreamtype:" + jce.streamTypeInfo.iStreamtype+" sUpUrl:"+jce.streamTypeInfo.sUpUrl+" vips size:"+jce.streamTypeInfo.vIps.size());
        sendMessage(notifyID, jce.streamTypeInfo);
    }

    private void onRoomStreamChangeNotify(int notifyID, byte[] payload) {
        SMETRoomStreamChangeNotify jce = new SMETRoomStreamChangeNotify();
        jce.unmarshall(payload);
        KLog.info(TAG, "onRoomStreamChangeNotify, roomID:" + jce.roomStreamInfo.sRoomId+" seq:"+jce.roomStreamInfo.sSeq+" delay:"+jce.roomStreamInfo.iDelay);
        // roomStreamInfo is posted as-is. Handlers receive the same object reference the log read
        // from.
        sendMessage(notifyID, jce.roomStreamInfo);
    }

    /**
     * Public, unlike its sibling handlers, so it can also be invoked directly with a request ID
     * and payload. It then runs the same callback-or-broadcast logic.
     */
    public void onGetBlockThresholdInfo(int nRequestID, byte[] payload) {
        SMETGetBlockThresholdInfo jce = new SMETGetBlockThresholdInfo();
        jce.unmarshall(payload);
        KLog.info(TAG, "onGetBlockThresholdInfo, tcpCalcTime:" + jce.confInfo.tcpCalcTime
                + " tcpRatio:" + jce.confInfo.tcpRatio + " blockThreshold:" + jce.confInfo.blockThreshold + " udpCalcTime:" + jce.confInfo.udpCalcTime
                + " udpRatio:" + jce.confInfo.udpRatio + " lossThreshold:" + jce.confInfo.lossThreshold);
        if (dispatchStreamManagerCallback(nRequestID, 0, jce.confInfo)) {
            removeRequestCallback(nRequestID);
        } else {
            KLog.info(TAG, "onGetBlockThresholdInfo, requstID unknown " + nRequestID);
            sendMessage(jce.mEvtType, jce.confInfo);
        }
    }

    private void onChangeUpStreamRsp(int nRequestID, byte[] payload) {
        SMETChangeUpStreamRsp jce = new SMETChangeUpStreamRsp();
        jce.unmarshall(payload);
        KLog.info(TAG, "onChangeUpStreamRsp, resCode:" + jce.streamInfo.resCode+" streamType:"+jce.streamInfo.streamType+" upUrl:"+jce.streamInfo.upUrl+" IPList:"+jce.streamInfo.IPList+" TLL:"+jce.streamInfo.TLL);
        // streamInfo carries resCode, upUrl and IPList to the callback. errCode is always 0 on
        // this path.
        if (dispatchStreamManagerCallback(nRequestID, 0, jce.streamInfo)) {
            removeRequestCallback(nRequestID);
        } else {
            KLog.info(TAG, "onChangeUpStreamRsp, requstID unknown " + nRequestID);
            sendMessage(jce.mEvtType, jce.streamInfo);
        }
    }


    //被动接收notify接口结束


    /*
     * CallBack
     */
    private void addRequestCallback(int requestID, ISMCallback callback) {
        // Null callbacks are not stored. A put for an ID already in the map replaces the earlier
        // callback.
        if (null != callback) {
            mStreamManagerCallbackMap.put(requestID, callback);
        }
    }

    private void removeRequestCallback(int requestID) {
        // Removing an absent ID is a no-op, so this is harmless if the entry was never added.
        mStreamManagerCallbackMap.remove(requestID);
    }

    private boolean dispatchStreamManagerCallback(int requestID, int errCode, Object data) {
        // The callback runs synchronously on whatever thread called handleStreamEvent, not on a
        // Handler's thread. A slow callback therefore delays the next event.
        ISMCallback curCallback = mStreamManagerCallbackMap.get(requestID);
        if (curCallback != null) {
            curCallback.onResponse(errCode, data);
            return true;
        }
        return false;
    }


    /**
     * Holds the same lock as add and remove, so the list cannot change mid-loop.
     * Handler.sendMessage only queues the Message, and delivery then happens on each Handler's own
     * Looper thread.
     */
    private void sendMessage(int what, Object obj) {
        synchronized (this) {
            if (mMsgHandlers == null || mMsgHandlers.isEmpty()) {
                // With no Handlers registered, the object is dropped after a warning and never
                // delivered.
                KLog.warn(TAG, "[call] sendMessage 4 error");
                return;
            } else {
                for (Handler handler : mMsgHandlers) {
                    // Each Handler obtains its own Message because a Message cannot be queued
                    // twice. All of them share the same obj reference.
                    Message msg = handler.obtainMessage();
                    msg.what = what;
                    msg.obj = obj;
                    handler.sendMessage(msg);
                }
            }
        }
    }

}
