/*
 * Records wall-clock timestamps and connection identifiers for a cloud-rendered virtual session in
 * static fields, then sends them as monitoring metrics through MonitorCenter. Each setter stamps
 * System.currentTimeMillis at one stage. reportVirtualLoadTime builds a single load-time metric
 * with a duration for each stage. The reportVirtual3D* and related methods send a connect metric
 * tagged with a numeric status. The two flags hold the load-time report and the success report to
 * once each until clear resets every field.
 */
package com.dallevex.live.virtual3d.virtualimage.util;

import android.os.Build;

import com.duowan.auk.util.L;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.ciku.apm.MonitorCenter;
import com.dallevex.live.virtual3d.session.helper.VirtualSessionInputParamCache;
import com.dallevex.live.virtual3d.virtualimage.VirtualImageManager;
import com.dallevex.live.virtual3d.virtualimage.cache.VirtualProperties;
import com.dallevex.live.virtual3d.virtualimage.constant.VirtualImageConstant;
import com.dallevex.live.virtual3d.virtualimage.delegate.VirtualLiveConfigDelegate;
import com.dallevex.live.virtualbase.delegate.VirtualContextDelegate;
import com.dallevex.live.virtualbase.delegate.VirtualLog;

import java.util.ArrayList;

public class VirtualStatistics3DManager {

    private final static String TAG="VirtualReport3D";

    /**
     * invokeStartGame：调用开始云渲染端游服务的时间
     * notifyGameStartTime:端游收到开启服务
     * cloudGamePushStreamTime:云渲染开始推流时间
     * startPullStreamTime：开始拉流时间
     * pullStreamDataTime：拉到第一帧时间
     */
    public static long invokeStartGame , notifyGameStartTime , cloudGamePushStreamTime ,
            startPullStreamTime , pullStreamDataTime , StartCloudGameReqRespTime ,StartCloudGameReqReqTime;

    /**
     * Once true, these flags make reportVirtualLoadTime and reportVirtual3DSuccess return early.
     * Only clear sets them back to false.
     */
    public static volatile boolean hasReport , hasReportVirtualSuccess;

    /**
     * These are sent as dimensions by reportVirtual. They are null until set, and empty strings
     * after clear.
     */
    public static String roomId, serverIp, LocalIp;

    public static void setServerIp(String ip){
        serverIp = ip;
    }

    /**
     * The request and response stamps of the start-cloud-game call. Response minus request becomes
     * startCloudHttpTimeUse.
     */
    public static void setStartCloudGameReqReqTime(){
        StartCloudGameReqReqTime = System.currentTimeMillis();
    }

    public static void setLocalIp(String ip){
        LocalIp = ip;
    }

    public static void setRoomId(String rId){
        roomId = rId;
    }

    public static void setStartCloudGameReqRespTime(){
        StartCloudGameReqRespTime = System.currentTimeMillis();
    }

    /**
     * A positive invokeStartGame marks a session as started. reportVirtualLoadTime does nothing
     * while it is 0, and status 9 adds a loadTime field only when it is set.
     */
    public static void setInvokeStartGame(){
        invokeStartGame = System.currentTimeMillis();
    }

    public static void setNotifyGameStartTime(){
        notifyGameStartTime = System.currentTimeMillis();
    }

    public static void setCloudPushStreamSuccessTime(){
        cloudGamePushStreamTime = System.currentTimeMillis();
    }

    public static void setStartPullStreamTime(){
        startPullStreamTime = System.currentTimeMillis();
    }

    public static void setPullStreamDataTime(){
        pullStreamDataTime = System.currentTimeMillis();
    }

    /**
     * 清除数据
     */
    public static void clear(){
        // Zeroing invokeStartGame turns load-time reporting off until setInvokeStartGame runs
        // again.
        invokeStartGame = 0;
        notifyGameStartTime = 0;
        cloudGamePushStreamTime = 0;
        startPullStreamTime = 0;
        pullStreamDataTime = 0;
        StartCloudGameReqRespTime = 0;
        StartCloudGameReqReqTime =0;
        hasReport = false;
        hasReportVirtualSuccess = false;
        roomId = "";
        serverIp = "";
        LocalIp = "";
    }

    public static void reportVirtualLoadTime(){
        reportVirtualLoadTime( true ,0);
    }

    public static void reportVirtualLoadTimeFail(int startCloudGameStatusCode){
        reportVirtualLoadTime( false , startCloudGameStatusCode);
    }

    public static void reportVirtualLoadTime(boolean success, int startCloudGameStatusCode) {
        // The guards run in order: already reported, never started, then no user id.
        if (hasReport) {
            return;
        }
        if (invokeStartGame <= 0) {//无开启
            return;
        }
        // The user id is read again below for the anchoruid dimension, so the call cannot go on
        // without it.
        if (VirtualLiveConfigDelegate.getUserId() == null) {
            return;
        }
        // hasReport is set before every later check. Any later early return still uses up the
        // single load-time report.
        hasReport = true;
        // The first-frame time is stamped now, replacing any earlier value. So value and
        // downstream_time both end at this call.
        setPullStreamDataTime();
        MetricDetail metricDetail = new MetricDetail();
        metricDetail.setITS(System.currentTimeMillis());
        metricDetail.setSMetricName("virtualactor.cloud.loadtime");
        ArrayList<Dimension> dimensionNames = new ArrayList<>();
        // The encoding is inverted: "0" means success and "1" means failure.
        Dimension successDb = new Dimension("success", success ? "0" : "1");
        dimensionNames.add(successDb);
        dimensionNames.add(new Dimension("anchoruid" , "" + VirtualLiveConfigDelegate.getUserId().lUid));
        dimensionNames.add(new Dimension("device" , "" + Build.MODEL.toLowerCase()));
        dimensionNames.add(new Dimension("platform" , "adr"));
        dimensionNames.add(new Dimension("platform" , "adr"));
        String clientVersion = VirtualLiveConfigDelegate.getVersion();
        dimensionNames.add(new Dimension("clientVersion" , clientVersion));
        dimensionNames.add(new Dimension("app_version" , clientVersion));
        boolean isGameType = VirtualSessionInputParamCache.getInstance().isGameType();
        dimensionNames.add(new Dimension("clientType" , isGameType ? VirtualImageConstant.CLIENT_TYPE_SY : VirtualImageConstant.CLIENT_TYPE_ZS));
        String virtualImageGameId = VirtualImageConstant.getVirtualImageGameId();
        dimensionNames.add(new Dimension("cloudgameid" , "" + virtualImageGameId));
        boolean isTest = VirtualContextDelegate.debuggable();
        dimensionNames.add(new Dimension("isTest" , isTest ? "1" : "0"));
        if (!success) {
            return;
        }
        dimensionNames.add(new Dimension("encode_type",  VirtualProperties.liveVirtual3DHardDecode.get() ? "1" : "0"));
        ArrayList<Field> metricValues = new ArrayList<>();
        // Worked example: start 1000, notify 1800, push 2500, pull start 2600 and report at 4000.
        // These give value 3000, start_game_time 800, upstream_time 700 and downstream_time 1400.
        long loadTime = pullStreamDataTime - invokeStartGame;
        if (loadTime < 0) {//异常时间
            loadTime = 0;
        }
        metricValues.add(new Field("value", loadTime));
        //开始游戏耗时
        long startGameTime = notifyGameStartTime - invokeStartGame;
        // Here and in the steps below, a negative difference is clamped to 0, such as when a stage
        // stamp is still 0 or is earlier than the one before it.
        if (startGameTime < 0) {
            startGameTime = 0;
        }
        metricValues.add(new Field("start_game_time", startGameTime));
        //上行耗时
        long upStreamTime = cloudGamePushStreamTime - notifyGameStartTime;

        if (upStreamTime < 0) {
            upStreamTime = 0;
        }
        metricValues.add(new Field("upstream_time", upStreamTime));
        //下行耗时
        long downStreamTime = pullStreamDataTime - startPullStreamTime;

        if (downStreamTime < 0) {
            downStreamTime = 0;
        }
        metricValues.add(new Field("downstream_time", downStreamTime));
        //调用http接口的耗时
        long startCloudHttpTimeUse = StartCloudGameReqRespTime - StartCloudGameReqReqTime;
        if (startCloudHttpTimeUse < 0) {
            startCloudHttpTimeUse = 0;
        }
        metricValues.add(new Field("startCloudHttpTimeUse", startCloudHttpTimeUse));

        // The log line is written before the send check, so it also appears when no metric goes
        // out.
        VirtualLog.info(TAG,
                "invokeStartGame = " + invokeStartGame
                        + " - notifyGameStartTime = " + notifyGameStartTime
                        + " - cloudGamePushStreamTime = " + cloudGamePushStreamTime
                        + " - startPullStreamTime= " + startPullStreamTime
                        + " -- pullStreamDataTime = " + pullStreamDataTime
                        + " - value = " + loadTime
                        + " - start_game_time = " + startGameTime
                        + " - upstream_time = " + upStreamTime
                        + " - downstream_time= " + downStreamTime
                        + " -- startCloudHttpTimeUse=" + startCloudHttpTimeUse
                        + "--virtualImageGameId=" + virtualImageGameId
        );
        // No metric is sent unless the notify, push and pull start times were recorded and the load time is
        // positive. A clamped or missing value would otherwise be reported as real.
        if (notifyGameStartTime == 0 ||
                cloudGamePushStreamTime == 0 ||
                startPullStreamTime == 0 ||
                loadTime <= 0) {
            return;
        }
        // Fields and dimensions are attached only after every check has passed. An early return
        // drops the built lists.
        metricDetail.setVFiled(metricValues);
        metricDetail.setVDimension(dimensionNames);
        MonitorCenter.getInstance().request(metricDetail);
    }

    //连接成功
    public static void reportVirtual3DSuccess() {
        // Only the first success in a session is sent. The failure statuses below have no such
        // guard and can be sent many times.
        if (hasReportVirtualSuccess) {
            return;
        }
        hasReportVirtualSuccess = true;
        reportVirtual(0);
    }

    //拉流失败
    public static void reportVirtual3DStreamPullFail() {
        reportVirtual(1);
    }

    //交换流名称失败
    public static void  reportVirtual3DStreamNameFail() {
        reportVirtual(2);
    }

    //请求开启游戏错误
    public static void  reportVirtual3DStartGameFail(int startCloudGameStatusCode) {
        // A positive status code adds statusErrorCode "1". A code of zero or below sends status 3
        // with no extra dimension, and the code's own value is never sent.
        Dimension dimension= null;
        if(startCloudGameStatusCode>0) {
            dimension= new Dimension("statusErrorCode", "1");
        }
        reportVirtual(3,dimension);
    }

    //云端游戏进程下线-玩法挂掉
    public static void  reportVirtual3DCloudDownplayFail() {
        reportVirtual(4);
    }

    //云端游戏进程下线-推流挂掉
    public static void  reportVirtual3DCloudDownPushFail() {
        reportVirtual(5);
    }

    //云端游戏进程下线-开播推流挂掉
    public static void  reportVirtual3DCloudDownLiveFail() {
        reportVirtual(6);
    }

    //心跳超时退出检测
    public static void reportVirtual3DCloudHeartTimeFail() {
        reportVirtual(7);
    }

    public static void reportVirtual3DCloundNRFail() {
        reportVirtual(8);
    }

    //关闭时仍未加载成功
    public static void reportVirtualNoLoadSuccessWhenClose(){
        //已连接过虚拟直播则不上报
        if (VirtualImageManager.hasConnectVirtualLiving()){
            return;
        }
        // Status 9 is the only one that gets a loadTime field in reportVirtual.
        reportVirtual(9);
    }

    public static void reportServerConnectError(){
        // Status 10 carries statusErrorCode "1" when either a tun0 interface is up or an HTTP
        // proxy is set.
        boolean vpn = VirtualNetWorkUtil.isOpenVpn();
        boolean wifiProxy = VirtualNetWorkUtil.isWifiProxy(VirtualContextDelegate.getContext());
        Dimension dimension = null;
        if(vpn || wifiProxy) {
            dimension = new Dimension("statusErrorCode", "1");
        }
        L.info(TAG, "reportServerConnectError-openVpn="+ vpn + "-wifiProxy="+wifiProxy);
        reportVirtual(10,dimension);
    }


    private static void reportVirtual(int status){
        reportVirtual(status,null);
    }

    private static void reportVirtual(int status, Dimension t){
        // Nothing is sent without a user id, because the anchoruid dimension reads its lUid.
        if(VirtualLiveConfigDelegate.getUserId() == null){
            return;
        }

        MetricDetail metricDetail = new MetricDetail();
        metricDetail.setITS(System.currentTimeMillis());
        metricDetail.setSMetricName("virtualactor.cloud.connect");
        ArrayList<Dimension> dimensionNames = new ArrayList<>();
        dimensionNames.add(new Dimension("Status", "" + status));
        dimensionNames.add(new Dimension("anchoruid", "" + VirtualLiveConfigDelegate.getUserId().lUid));
        dimensionNames.add(new Dimension("device" , "" + Build.MODEL.toLowerCase()));
        dimensionNames.add(new Dimension("platform" , "adr"));
        dimensionNames.add(new Dimension("encode_type", VirtualProperties.liveVirtual3DHardDecode.get() ? "1" : "0"));
        // These identifiers are sent as they stand.
        dimensionNames.add(new Dimension("roomId", roomId));
        dimensionNames.add(new Dimension("localIp", LocalIp));
        dimensionNames.add(new Dimension("serverIp", serverIp));
        String virtualImageGameId = VirtualImageConstant.getVirtualImageGameId();
        dimensionNames.add(new Dimension("cloudgameid" , "" + virtualImageGameId));
        dimensionNames.add(new Dimension("app_version" , VirtualLiveConfigDelegate.getVersion()));
        boolean isGameType = VirtualSessionInputParamCache.getInstance().isGameType();
        dimensionNames.add(new Dimension("clientType" , isGameType ? VirtualImageConstant.CLIENT_TYPE_SY : VirtualImageConstant.CLIENT_TYPE_ZS));
        dimensionNames.add(new Dimension("isTest" , VirtualContextDelegate.debuggable() ? "1" : "0"));
        // An optional extra dimension from the caller is added last.
        if(t!=null){
            dimensionNames.add(t);
        }
        metricDetail.setVDimension(dimensionNames);
        ArrayList<Field> metricValues = new ArrayList<>();
        // Status 9 adds the elapsed time from invokeStartGame to now, so a start at 1000 and a
        // close at 9000 give loadTime 8000. Other statuses send an empty field list.
        if(status == 9 && invokeStartGame > 0){
            long loadTime = System.currentTimeMillis() - invokeStartGame;
            metricValues.add(new Field("loadTime" , loadTime));
        }
        metricDetail.setVFiled(metricValues);
        MonitorCenter.getInstance().request(metricDetail);
        // The log is written after the request and lists the identifiers and start stamp that were
        // in effect.
        VirtualLog.info(TAG,"reportVirtual status = " + status
                +"---LocalIp=" + LocalIp
                +" --serverIp=" +serverIp
                +"-roomId="+roomId
                +"- invokeStartGame="+invokeStartGame
                +"--virtualImageGameId="+virtualImageGameId);
    }

}
