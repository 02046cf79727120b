/*
 * Takes incoming cloud-game protocol packets, decodes the nested payload and hands each command to
 * the net, modify and cloud-mix helpers. It also sends the cloud-game and idol-info requests and
 * manages websocket reconnection. Inbound packets go from cloudGame to cloudGameImpl, which keeps
 * protocol 1004, then to handleVirtualMsg, which parses on the caller's thread and moves to the
 * net thread for handleVirtualMsgInner. A successful StartCloudGame response sets the websocket
 * address, and StartCloudGameRsp then starts the heartbeat and connects. The reconnect fields and
 * mainHandler are shared by the disconnect handlers, sendExcuteRunnable and reConnect, so clearing
 * or re-posting in one affects the others.
 */
package com.dallevex.live.virtual3d.virtualimage.helper;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.duowan.HUYA.ProtocolPacket;
import com.duowan.HUYA.UserId;
import com.duowan.auk.http.v2.wup.WupError;
import com.dallevex.live.virtual3d.bean.HUYA.CloudGameHeartBeatReq;
import com.dallevex.live.virtual3d.bean.HUYA.CloudGameHeartBeatRsp;
import com.dallevex.live.virtual3d.bean.HUYA.CloudHeartBeat;
import com.dallevex.live.virtual3d.bean.HUYA.DeleteVirtualIdolInfoReq;
import com.dallevex.live.virtual3d.bean.HUYA.DeleteVirtualIdolInfoRsp;
import com.dallevex.live.virtual3d.bean.HUYA.GameStartNotice;
import com.dallevex.live.virtual3d.bean.HUYA.GetVirtualIdolInfoReq;
import com.dallevex.live.virtual3d.bean.HUYA.GetVirtualIdolInfoRsp;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorPacket;
import com.dallevex.live.virtual3d.bean.HUYA.SaveVirtualIdolInfoReq;
import com.dallevex.live.virtual3d.bean.HUYA.SaveVirtualIdolInfoRsp;
import com.dallevex.live.virtual3d.bean.HUYA.StartCloudGameReq;
import com.dallevex.live.virtual3d.bean.HUYA.StartCloudGameRsp;
import com.dallevex.live.virtual3d.bean.HUYA.StartGameLiveRes;
import com.dallevex.live.virtual3d.bean.HUYA.StopCloudGameReq;
import com.dallevex.live.virtual3d.bean.HUYA.StopCloudGameRsp;
import com.dallevex.live.virtual3d.bean.HUYA.UpStreamStatusNotice;
import com.dallevex.live.virtual3d.bean.HUYA.VirtualActorPacket;
import com.dallevex.live.virtual3d.virtualimage.VirtualImageManager;
import com.dallevex.live.virtual3d.virtualimage.VirtualLiveStatusManager;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageInterface;
import com.dallevex.live.virtual3d.virtualimage.constant.VirtualImageConstant;
import com.dallevex.live.virtual3d.virtualimage.constant.VirtualImageErrorCode;
import com.dallevex.live.virtual3d.virtualimage.delegate.VirtualEditDelegate;
import com.dallevex.live.virtual3d.virtualimage.delegate.VirtualLiveConfigDelegate;
import com.dallevex.live.virtual3d.virtualimage.event.VirtualReConnectClearEvent;
import com.dallevex.live.virtual3d.virtualimage.helper.cloudmix.VirtualCloudMixHelper;
import com.dallevex.live.virtual3d.virtualimage.listener.Virtual3DDeleListener;
import com.dallevex.live.virtual3d.virtualimage.modifyimage.VirtualCloudDataCacheManager;
import com.dallevex.live.virtual3d.virtualimage.modifyimage.VirtualImageModifyHelper;
import com.dallevex.live.virtual3d.virtualimage.module3d.VirtualWebsocketModule;
import com.dallevex.live.virtual3d.virtualimage.pksub.PkSubDelegateHelper;
import com.dallevex.live.virtual3d.virtualimage.util.VirtualStatistics3DManager;
import com.dallevex.live.virtual3d.virtualimage.virtualwwebsocket.event.CloudGameOnWebSocketDisConnected;
import com.dallevex.live.virtual3d.virtualimage.virtualwwebsocket.event.CloudGameSuccess;
import com.dallevex.live.virtual3d.virtualimage.virtualwwebsocket.event.CloudGameWebSocketFirstDisConnected;
import com.dallevex.live.virtual3d.virtualimage.virtualwwebsocket.event.ConnectSuccessWebSocket;
import com.dallevex.live.virtual3d.virtualimage.virtualwwebsocket.event.ConnectWebSocket;
import com.dallevex.live.virtual3d.virtualimage.wup.CloudGameHeartBeatFunction;
import com.dallevex.live.virtual3d.virtualimage.wup.DeleteVirtualImageIdolFunction;
import com.dallevex.live.virtual3d.virtualimage.wup.GetVirtualImageIdolFunction;
import com.dallevex.live.virtual3d.virtualimage.wup.SaveVirtualImageIdolFunction;
import com.dallevex.live.virtual3d.virtualimage.wup.StartCloudGameFunction;
import com.dallevex.live.virtual3d.virtualimage.wup.StopCloudGameFunction;
import com.dallevex.live.virtual3d.virtualimage.wup.UpdateVirtualImageIdolFunction;
import com.dallevex.live.virtualbase.delegate.VirtualConfigTest;
import com.dallevex.live.virtualbase.delegate.VirtualContextDelegate;
import com.dallevex.live.virtualbase.delegate.VirtualLog;
import com.dallevex.live.virtualbase.delegate.VirtualThreadDelegate;
import com.dallevex.live.virtualbase.util.VirtualFrameLog;
import com.dallevex.live.virtualbase.util.VirtualNoProguard;

import tv.master.websocket.NetworkUtil;

/**
 * Process-wide singleton reached through getInstance; callers use that shared instance, so the
 * reconnect counters and handler persist across calls.
 */
public class VirtualImageModule implements VirtualNoProguard {

    private static final String TAG = "VirtualImageModule";

    /**
     * Only used when VirtualConfigTest.isLogTest() is on; release sets it to null and cloudGame
     * recreates it on demand, so a packet arriving after release still works.
     */
    private volatile VirtualFrameLog virtualFrameLog = new VirtualFrameLog();


    public void onStart() {
        VirtualLog.info(TAG, "init");
    }

    public void onStop() {
        VirtualLog.info(TAG, "onStop");
    }

    /**
     * Clears only the frame logger; reconnect state, mainHandler and any pending delayed runnables
     * are left as they are.
     */
    public void release() {
        virtualFrameLog = null;
    }

    /**
     * The holder class Inner is initialized by the JVM on the first call, which creates the single
     * instance once and lazily without explicit locking.
     */
    public static VirtualImageModule getInstance() {

        return VirtualImageModule.Inner.one;
    }

    private static class Inner {
        private static VirtualImageModule one = new VirtualImageModule();
    }

    /**
     * Counts frames only when the log test flag is set, then always delegates, so logging never
     * blocks packet handling.
     */
    public void cloudGame(ProtocolPacket packet) {
        if (VirtualConfigTest.isLogTest()) {
            if (virtualFrameLog == null) {
                virtualFrameLog = new VirtualFrameLog();
            }
            virtualFrameLog.onFrame("cloudGame");
        }
        cloudGameImpl(packet);
    }

    public void cloudGameImpl(ProtocolPacket packet) {
        if (packet == null) {
            VirtualLog.info(TAG, "cloudGame packet == null");
            return;
        }
        if (VirtualImageConstant.isLogCommon()) {
            VirtualLog.info(TAG, "VirtualImageModule cloudGame packet.protocolId = " + packet.protocolId);
        }
        // Only protocolId 1004 is handled; any other id is dropped after the optional log line.
        switch (packet.protocolId) {
            case 1004:
                handleVirtualMsg(packet);
                break;
        }
    }


    private void handleVirtualMsg(ProtocolPacket packet) {
        // parseJceResponse returns Object, and instanceof is false for null, so a failed or
        // mismatched parse exits quietly here.
        final Object parseObj = VirtualParseHelper.parseJceResponse(packet.packetBytes,
                VirtualActorPacket.class);
        if (!(parseObj instanceof VirtualActorPacket)) {
            return;
        }
        final VirtualActorPacket virtualActorPacket = (VirtualActorPacket) parseObj;
        if (VirtualImageConstant.isLogCommon()) {
            VirtualLog.info(TAG, "VirtualImageModule cloudGame virtualActorPacket.iCmd = " + virtualActorPacket.iCmd);
        }
        // Parsing happens on the caller's thread, and dispatch runs on the net thread, so every
        // helper call in handleVirtualMsgInner happens off the caller's thread.
        VirtualThreadDelegate.executeNetRunnable(new Runnable() {
            @Override
            public void run() {
                handleVirtualMsgInner(virtualActorPacket);
            }
        });
    }

    private void handleVirtualMsgInner(VirtualActorPacket virtualActorPacket) {
        // Each case parses the same packetBytes into its own payload type and skips work if the
        // type does not match; unknown iCmd values are ignored.
        switch (virtualActorPacket.iCmd) {
            case 5://通知开播链接成功
                final Object startGameLiveRes = VirtualParseHelper.parseJceResponse(virtualActorPacket.packetBytes,
                        StartGameLiveRes.class);
                if (startGameLiveRes instanceof StartGameLiveRes) {
                    StartGameLiveRes res = (StartGameLiveRes) startGameLiveRes;
                    VirtualImageNetHelper.getInstance().startGameLiveRes(res);
                }
                break;
            case 7://游戏包服务器发包
                final Object cloudHeartParse = VirtualParseHelper.parseJceResponse(virtualActorPacket.packetBytes,
                        CloudHeartBeat.class);
                if (cloudHeartParse instanceof CloudHeartBeat) {
                    // Only the arrival of a well-formed heartbeat matters, and its fields are not
                    // read.
                    VirtualImageNetHelper.getInstance().recieveCloudGameHeart();
                }
                // This debug log sits outside the instanceof check, so it fires even when the
                // heartbeat failed to parse.
                if (isDebug()) {
                    VirtualLog.info(TAG, "VirtualImageModule cloudGame 收到云游戏心跳包");
                }
                break;
            case 8://推流状态改变
                Object statusNoticeParse = VirtualParseHelper.parseJceResponse(virtualActorPacket.packetBytes, UpStreamStatusNotice.class);
                if (statusNoticeParse instanceof UpStreamStatusNotice) {
                    VirtualImageNetHelper.getInstance().recieveUpStreamStatusNotice((UpStreamStatusNotice) statusNoticeParse);
                }
                break;
            case 10://总结的server转发服务
                Object parseObj = VirtualParseHelper.parseJceResponse(virtualActorPacket.packetBytes, HuyaVirtualActorPacket.class);
                if (parseObj instanceof HuyaVirtualActorPacket) {
                    final HuyaVirtualActorPacket huyaPacket = (HuyaVirtualActorPacket) parseObj;
                    VirtualImageModifyHelper.getInstance().handleServerData(huyaPacket);
                    // Type 9 starts the delayed init sequence, and only after the modify helper
                    // has already processed the packet.
                    if (huyaPacket.type == 9L) {
                        sendExcuteRunnable();
                    }
                }
                break;

            case 14:
                // Uses the same payload type as case 10, but the packet goes to the static
                // cloud-mix handler instead of the modify helper.
                Object cacheParseInfo = VirtualParseHelper.parseJceResponse(virtualActorPacket.packetBytes, HuyaVirtualActorPacket.class);
                if (cacheParseInfo instanceof HuyaVirtualActorPacket) {
                    HuyaVirtualActorPacket cachePacket = (HuyaVirtualActorPacket) cacheParseInfo;
                    VirtualCloudMixHelper.handleServerData(cachePacket);
                }
                break;
            case 2://游戏包状态改变
                Object gameServerStatusParse = VirtualParseHelper.parseJceResponse(virtualActorPacket.packetBytes, GameStartNotice.class);
                if (gameServerStatusParse instanceof GameStartNotice) {
                    GameStartNotice startpRes = (GameStartNotice) gameServerStatusParse;
                    VirtualImageNetHelper.getInstance().cloudGameStartNotice(startpRes);
                }
                break;
        }
    }

    /**
     * Created lazily on the main looper, so every runnable posted through it runs on the main
     * thread; sendExcuteRunnable and reConnect share it.
     */
    Handler mainHandler;

    private void sendExcuteRunnable() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        // registerNeedProto runs right away on the calling thread, while the rest waits one
        // second. A reConnect within that second cancels the pending runnable through
        // removeCallbacksAndMessages(null).
        if (PkSubDelegateHelper.getInstance().getDelegate() != null) {
            PkSubDelegateHelper.getInstance().getDelegate().registerNeedProto();
        }
        // After 1000 ms on the main thread, in this order: set the driver-type runnable, execute
        // it, send the PK-sub init data if a delegate exists, then send the game transparent data.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                VirtualImageNetHelper.getInstance().setDriverTypeRunnable();
                VirtualImageNetHelper.getInstance().excuteRunnable();
                if (PkSubDelegateHelper.getInstance().getDelegate() != null) {
                    PkSubDelegateHelper.getInstance().getDelegate().sendInitDataToUE4();
                }
                VirtualImageNetHelper.getInstance().sendVirtualGameTransparent();
            }
        }, 1000);
    }

    private boolean isDebug() {
        return VirtualContextDelegate.debuggable();
    }

    /**
     * 开启游戏包服务器
     */
    public void StartCloudGameRsp(StartCloudGameRsp response) {
        // The response is stored before the server heartbeat starts and the websocket connects.
        // Setting the flag after the connect call makes a first disconnect eligible for retry in
        // shouldReConnect; reConnectCount is not reset here.
        VirtualImageNetHelper.getInstance().setStartCloudGameRsp(response);
        VirtualImageNetHelper.getInstance().startCloudGameServerHeartCloud();
        VirtualWebsocketModule.getInstance().connectWebSocket(new ConnectWebSocket());
        hasReWebSocketConnectSuccess = true;
    }

    /**
     * 收到 http心跳保活成功的返回
     */
    public void recieveCloudGameHeart(CloudGameHeartBeatRsp rsp) {
        // The response body is unused; a successful reply only signals that the server heartbeat
        // is alive.
        VirtualImageNetHelper.getInstance().recieveCloudGameServerHeart();
    }

    /**
     * Gate for retries: while false, shouldReConnect refuses and resets the count.
     * StartCloudGameRsp and onWebSocketConnectedSuccess set it, and onWebSocketClear or a refused
     * retry clear it.
     */
    boolean hasReWebSocketConnectSuccess = false;
    /**
     * Number of retries granted so far. reConnect also uses it as the delay multiplier, in
     * seconds.
     */
    int reConnectCount = 0;
    /**
     * Because shouldReConnect compares with <=, counts 0 through 5 all pass, so six retries are
     * granted before a refusal.
     */
    int reConnectCountMax = 5;//最多重连的次数
    private boolean openReConnect = true;

    //是否需要重连
    private boolean shouldReConnect() {
        VirtualLog.info(TAG, "VirtualImageModule -- shouldReConnect hasReWebSocketConnectSuccess=" + hasReWebSocketConnectSuccess +
                " --reConnectCount=" + reConnectCount);
        // When openReConnect is false, the method refuses without touching the counters.
        if (!openReConnect) {
            return false;
        }
        if (hasReWebSocketConnectSuccess) {
            // Trace with the flag set: calls one to six see counts 0 to 5, increment to 1 to 6 and
            // return true. The seventh call sees 6, resets both fields and returns false, so the
            // caller tears down.
            if (reConnectCount <= reConnectCountMax) {
                reConnectCount++;
                return true;
            } else {
                hasReWebSocketConnectSuccess = false;
                reConnectCount = 0;
                return false;
            }
        } else {
            // Without a prior start or success, no retry is attempted and the counters are reset
            // for the next session.
            hasReWebSocketConnectSuccess = false;
            reConnectCount = 0;
            return false;
        }
    }

    private void reConnect() {
        VirtualLog.info(TAG, "VirtualImageModule -- reConnect");
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        // Clears every pending callback on the shared handler, including an earlier retry or a
        // pending init runnable from sendExcuteRunnable, so only one retry stays queued.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                VirtualWebsocketModule.getInstance().connectWebSocket(new ConnectWebSocket());//重连
            }
        }, reConnectCount * 1000);
    }


    //重连的事件
    public void onWebSocketClear(VirtualReConnectClearEvent event) {
        VirtualLog.info(TAG, "VirtualImageModule -- onWebSocketClear");
        // Pending retries and init runnables are cancelled before the reset, so none of them can
        // reconnect after the disconnect below.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        // With the flag false, any disconnect event after this is refused until a new start or
        // connect success sets it again.
        hasReWebSocketConnectSuccess = false;
        reConnectCount = 0;
        VirtualWebsocketModule.disconnect();
    }

    //云游戏server-Websocket连接成功
    public void onWebSocketConnectedSuccess(ConnectSuccessWebSocket success) {
        VirtualLog.info(TAG, "VirtualImageModule -- onWebSocketConnectedSuccess");
        // The count is not reset on success, so retries add up across reconnects within one
        // session until a refusal or onWebSocketClear.
        hasReWebSocketConnectSuccess = true;
    }

    //ws重新连接的事件
    public void onWebSocketDisConnected(CloudGameOnWebSocketDisConnected event) {
        VirtualLog.info(TAG, "VirtualImageModule -- onWebSocketDisConnected reConnectCount=" + reConnectCount);
        // Once retries are used up, or were never allowed, the image is destroyed and the failure
        // is reported to the error and load-time statistics with CODE_WEBSOCKET.
        if (shouldReConnect()) {
            reConnect();
        } else {
            VirtualImageNetHelper.getInstance().destoryVirtualImage();
            //发送ark播啊报错
            VirtualImageManager.sendStartCloudGameErrorArk(VirtualImageErrorCode.CODE_WEBSOCKET,
                    VirtualLiveStatusManager.getInstance().isIsGame());
            VirtualStatistics3DManager.reportVirtualLoadTimeFail(VirtualImageErrorCode.CODE_WEBSOCKET);

        }
    }


    //ws 第一次连接失败
    public void onWebSocketFirstDisConnected(CloudGameWebSocketFirstDisConnected event) {
        // The count is captured before shouldReConnect changes it; zero means no retry has been
        // made in this session yet.
        int currentConnectCount = reConnectCount;
        VirtualLog.info(TAG, "VirtualImageModule -- onWebSocketDisConnected First reConnectCount=" + reConnectCount);
        // Defaults to true when no context is available, so the server-connect report below is
        // still possible.
        boolean networkAvailable = true;
        //判断网络质量
        if (VirtualContextDelegate.getContext() != null) {
            networkAvailable = NetworkUtil.isNetworkAvailable(VirtualContextDelegate.getContext());
            if (!networkAvailable) {
                VirtualLog.info(TAG, "VirtualImageModule -- onWebSocketDisConnected networkAvailable=" + networkAvailable);
            }
        }
        // Shares the retry budget with onWebSocketDisConnected, but on refusal it reports
        // CODE_WEBSOCKET_FIRST instead.
        if (shouldReConnect()) {
            reConnect();
        } else {
            VirtualImageNetHelper.getInstance().destoryVirtualImage();
            //发送ark播啊报错
            VirtualImageManager.sendStartCloudGameErrorArk(VirtualImageErrorCode.CODE_WEBSOCKET_FIRST,
                    VirtualLiveStatusManager.getInstance().isIsGame());
            VirtualStatistics3DManager.reportVirtualLoadTimeFail(VirtualImageErrorCode.CODE_WEBSOCKET_FIRST);
            // The extra server-connect error is reported only when the network looked available
            // and no retry had happened before this event.
            if (networkAvailable && currentConnectCount <= 0) {
                VirtualStatistics3DManager.reportServerConnectError();
            }

        }
    }

    public boolean isConnectDebugUE() {
        return VirtualImageConstant.isConnectDebugUE();
    }


    public void StartCloudGame(VirtualImageInterface.StartCloudGame request) {
        // -1 is used only in the log; the request still carries tId as returned, even when it is
        // null.
        long lUid = -1;
        UserId tId = VirtualLiveConfigDelegate.getUserId();
        if (tId != null) {
            lUid = tId.lUid;
        }

        VirtualLog.info(TAG, "VirtualImageModule  StartCloudGame lUid = " + lUid + "-- gameId = " +
                VirtualImageConstant.getVirtualImageGameId() + "-- appid = " + VirtualImageConstant.getVirtualImageAppId() +
                "--request.gameId=" + request.gameId + "--request.extraParam=" + request.extraParam);

        StartCloudGameReq startCloudGameReq = new StartCloudGameReq();
        // The game id comes from the request, while the app id comes from VirtualImageConstant;
        // the log above prints both the constant and request values to help compare them.
        startCloudGameReq.sGameId = request.gameId;
        startCloudGameReq.tId = tId;
        startCloudGameReq.iSignalProtocol = 1;
        startCloudGameReq.iAppId = VirtualImageConstant.getVirtualImageAppId();
        startCloudGameReq.sStartupArgs = request.extraParam;


        // Request time is recorded before execute, and the matching response time is set in
        // onResponse, so the statistics can measure the round trip.
        VirtualStatistics3DManager.setStartCloudGameReqReqTime();

        new StartCloudGameFunction(startCloudGameReq) {
            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                VirtualLog.error(TAG, "VirtualImageModule StartCloudGame->onError:%s ", error.getMessage());
                VirtualImageManager.sendStartCloudGameErrorArk(VirtualImageErrorCode.CODE_DISPATCH_ERROR,
                        VirtualLiveStatusManager.getInstance().isIsGame());

                // Stays -1 unless the failure is a WupError, whose mCode is then reported to the
                // start-game failure statistic.
                int errorCode = -1;
                if (error instanceof WupError) {
                    WupError wupError = (WupError) error;
                    errorCode = wupError.mCode;
                }
                VirtualStatistics3DManager.reportVirtual3DStartGameFail(errorCode);
                VirtualStatistics3DManager.reportVirtualLoadTimeFail(VirtualImageErrorCode.CODE_DISPATCH_ERROR);

            }

            @Override
            public void onResponse(StartCloudGameRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                VirtualLog.info(TAG, "VirtualImageModule StartCloudGame->onResponse... ", response);

                if (response != null && !TextUtils.isEmpty(response.sServerIP)) {
                    VirtualLog.info(TAG, "response.sServerIP origin =  " + response.sServerIP + " -- port = " +
                            response.iServerPort + " -- roomId=" + response.sRoomId);
                    // In debug-UE mode the server, port and room id are all replaced before the
                    // URL is built, and the second log shows the values actually used.
                    if (isConnectDebugUE()) {
                        response.sServerIP = "203.0.113.10";
                        response.iServerPort = 17999;
                        response.sRoomId = "9666";
                    }
                    VirtualLog.info(TAG, "response.sServerIP = " + response.sServerIP + " -- port = " +
                            response.iServerPort + " -- roomId=" + response.sRoomId);
                    VirtualWebsocketModule.WEBSOCKET_SERVER = "ws://" + response.sServerIP + ":" + response.iServerPort;
                }
                // Everything from here on runs even when the IP was empty. The room id goes to the
                // net helper and statistics before cloudGameSuccess and StartCloudGameRsp trigger
                // the connection.
                VirtualStatistics3DManager.setStartCloudGameReqRespTime();
                VirtualImageNetHelper.getInstance().setRoomId(response.sRoomId);
                VirtualStatistics3DManager.setRoomId(response.sRoomId);
                VirtualStatistics3DManager.setServerIp(response.sServerIP);
                VirtualWebsocketModule.getInstance().cloudGameSuccess(new CloudGameSuccess(response.sRoomId));
                VirtualImageModule.this.StartCloudGameRsp(response);
            }
        }.execute();
    }


    public void StopCloudGame(VirtualImageInterface.StopCloudGame request) {

        VirtualLog.info(TAG, "VirtualImageModule  livemodule StopCloudGame");

        final StopCloudGameReq stopCloudGameReq = new StopCloudGameReq();
        // Debug-UE mode uses the same fixed room id that StartCloudGame forces into the response,
        // so stop and heartbeat target that room.
        if (isConnectDebugUE()) {
            stopCloudGameReq.sRoomId = "9666";
        } else {
            stopCloudGameReq.sRoomId = request.sRoomId;
        }

        UserId tId = VirtualLiveConfigDelegate.getUserId();
        stopCloudGameReq.tId = tId;
        // The outcome is only logged; no reconnect state or cache is changed here.
        new StopCloudGameFunction(stopCloudGameReq) {
            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                VirtualLog.error(TAG, "VirtualImageModule StopCloudGame->onError:%s ", error.getMessage());
            }

            @Override
            public void onResponse(final StopCloudGameRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                VirtualLog.info(TAG, "VirtualImageModule StopCloudGame->onResponse... ", response);
            }
        }.execute();
    }


    public void CloudGameHeartBeat(VirtualImageInterface.CloudGameHeartBeat request) {

        final CloudGameHeartBeatReq cloudGameHeartBeat = new CloudGameHeartBeatReq();
        if (isConnectDebugUE()) {
            cloudGameHeartBeat.sRoomId = "9666";
        } else {
            cloudGameHeartBeat.sRoomId = request.sRoomId;
        }

        // The timestamp is captured once and made final so the anonymous callbacks can log it,
        // which lets request, success and error lines be matched.
        final long currentTimeMillis = System.currentTimeMillis();
        VirtualLog.error(TAG, "CloudGameHeartBeat-> requesting time=" + currentTimeMillis);

        UserId tId = VirtualLiveConfigDelegate.getUserId();
        cloudGameHeartBeat.tId = tId;
        new CloudGameHeartBeatFunction(cloudGameHeartBeat) {
            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                VirtualLog.error(TAG, "CloudGameHeartBeat->onError time=%s, :%s ", currentTimeMillis, error.getMessage());

            }

            @Override
            public void onResponse(CloudGameHeartBeatRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                VirtualLog.info(TAG, "CloudGameHeartBeat->success time=%s, onResponse... ", currentTimeMillis, response);

                // Only a success is passed on to recieveCloudGameHeart; an error is logged and
                // nothing else happens.
                VirtualImageModule.this.recieveCloudGameHeart(response);
            }
        }.execute();

    }

    public void SaveVirtualImageIdol(VirtualImageInterface.SaveVirtualIdolInfo request) {

        SaveVirtualIdolInfoReq saveVirtualIdolInfoReq = new SaveVirtualIdolInfoReq();
        UserId tId = VirtualLiveConfigDelegate.getUserId();
        saveVirtualIdolInfoReq.tId = tId;

        // The idol info is passed through from the request unchanged, and the user id comes from
        // the live config.
        saveVirtualIdolInfoReq.tInfo = request.mInfo;


        VirtualLog.info(TAG, "VirtualImageModule  SaveVirtualImageIdol");
        new SaveVirtualImageIdolFunction(saveVirtualIdolInfoReq) {
            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                VirtualLog.error(TAG, "SaveVirtualImageIdol->onError:%s ", error.getMessage());
                // Failure is reported through the same delegate callback as success, with false
                // and a null id, so listeners must check the flag.
                VirtualEditDelegate.onSaveVirtualIdolInfoSuccess(new VirtualImageInterface.SaveVirtualIdolInfoSuccess(false, null));
            }

            @Override
            public void onResponse(final SaveVirtualIdolInfoRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                VirtualLog.info(TAG, "SaveVirtualImageIdol->onResponse... ", response);
                // On success the server-assigned sId is returned to the editor delegate.
                VirtualEditDelegate.onSaveVirtualIdolInfoSuccess(new VirtualImageInterface.SaveVirtualIdolInfoSuccess(true, response.sId));

            }
        }.execute();

    }

    public void UpdateVirtualImageIdol(VirtualImageInterface.UpdateVirtualIdolInfo request) {

        // Update reuses the save request type but sends it through UpdateVirtualImageIdolFunction;
        // the reply body is not read, only success or failure is reported.
        SaveVirtualIdolInfoReq saveVirtualIdolInfoReq = new SaveVirtualIdolInfoReq();
        UserId tId = VirtualLiveConfigDelegate.getUserId();
        saveVirtualIdolInfoReq.tId = tId;

        saveVirtualIdolInfoReq.tInfo = request.mInfo;


        VirtualLog.info(TAG, "VirtualImageModule  UpdateVirtualImageIdol");
        new UpdateVirtualImageIdolFunction(saveVirtualIdolInfoReq) {
            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                VirtualLog.error(TAG, "UpdateVirtualImageIdol->onError:%s ", error.getMessage());
                VirtualEditDelegate.onUpdateVirtualIdolInfoResponse(new VirtualImageInterface.UpdateVirtualIdolInfoResponse(false));
            }

            @Override
            public void onResponse(final SaveVirtualIdolInfoRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                VirtualLog.info(TAG, "UpdateVirtualImageIdol->onResponse... ", response);
                VirtualEditDelegate.onUpdateVirtualIdolInfoResponse(new VirtualImageInterface.UpdateVirtualIdolInfoResponse(true));

            }
        }.execute();

    }

    public void GetVirtualImageIdol(VirtualImageInterface.GetVirtualIdolInfo request, final String selectMyImageId) {

        final GetVirtualIdolInfoReq getVirtualIdolInfoReq = new GetVirtualIdolInfoReq();
        UserId tId = VirtualLiveConfigDelegate.getUserId();
        getVirtualIdolInfoReq.tId = tId;

        // The vId list in the request selects which idol records to fetch.
        getVirtualIdolInfoReq.vId = request.vId;

        VirtualLog.info(TAG, "VirtualImageModule  UpdateVirtualImageIdol");
        new GetVirtualImageIdolFunction(getVirtualIdolInfoReq) {
            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                VirtualLog.error(TAG, "GetVirtualImageIdol->onError:%s ", error.getMessage());
                VirtualEditDelegate.onGetVirtualIdolInfoSuccess(new VirtualImageInterface.GetVirtualIdolInfoSuccess(false, null));
            }

            @Override
            public void onResponse(final GetVirtualIdolInfoRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                VirtualLog.info(TAG, "GetVirtualImageIdol->onResponse... ", response);
                if (response.vVirtualIdolInfo != null) {
                    VirtualLog.info(TAG, "GetVirtualImageIdol->onResponse size ", response.vVirtualIdolInfo.size());
                }
                // The cache is filled even when the list is null, and the selected edit image is
                // saved before the delegate is notified, so listeners see the updated cache.
                VirtualCloudDataCacheManager.getInstance().setVirtualImageData(response.vVirtualIdolInfo);
                VirtualCloudDataCacheManager.getInstance().saveEditImage(selectMyImageId);
                VirtualEditDelegate.onGetVirtualIdolInfoSuccess(new VirtualImageInterface.GetVirtualIdolInfoSuccess(true, response.vVirtualIdolInfo));

            }
        }.execute();

    }

    public void DeleteVirtualImageIdol(final VirtualImageInterface.DeleteVirtualIdolInfo request,
                                       final Virtual3DDeleListener deleListener) {

        DeleteVirtualIdolInfoReq deleteVirtualIdolInfoReq = new DeleteVirtualIdolInfoReq();
        UserId tId = VirtualLiveConfigDelegate.getUserId();
        deleteVirtualIdolInfoReq.tId = tId;

        // The server request identifies items by vId, while the local cache and listener use
        // request.modelId.
        deleteVirtualIdolInfoReq.vId = request.vId;

        VirtualLog.info(TAG, "VirtualImageModule  DeleteVirtualImageIdol");
        new DeleteVirtualImageIdolFunction(deleteVirtualIdolInfoReq) {
            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                VirtualLog.error(TAG, "DeleteVirtualImageIdol->onError:%s ", error.getMessage());
                if (deleListener != null) {
                    deleListener.onFail();
                }
            }

            @Override
            public void onResponse(final DeleteVirtualIdolInfoRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                VirtualLog.info(TAG, "DeleteVirtualImageIdol->onResponse... ", response);
                //从集合中移除
                VirtualCloudDataCacheManager.getInstance().deleteImageItem(request.modelId);
                if (deleListener != null) {
                    deleListener.onSuccess(request.modelId);
                }

            }
        }.execute();

    }


}
