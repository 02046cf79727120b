/*
 * Turns the newest stream-delay sample into a cloud-render latency breakdown, sends it to
 * MonitorCenter as a metric and returns a readable text summary. onHYStreamDelayReport takes the
 * last list element and requires a fixed set of keys in its timestamp map. It then asks
 * calculateCloudTotalTime for the end-to-end time. That helper looks up the matching HuyaTsInfo in
 * VirtualCloudGameHelper and removes it once used, so each key's entry is consumed at most once.
 * The hard-decode flag in VirtualProperties chooses the lookup key and the fallback total. Missing
 * data, a non-positive total or sig2 time, or no connected virtual live session yields "" and
 * sends no metric.
 */
package com.duowan.live.virtual.util;

import android.os.Build;
import android.util.Log;

import com.duowan.auk.util.L;
import com.duowan.live.livevirtual.VirtualLiveUserContext;
import com.duowan.live.virtual.data.HYStreamDelayStatics;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.ciku.apm.MonitorCenter;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaTsInfo;
import com.dallevex.live.virtual3d.virtualimage.VirtualImageManager;
import com.dallevex.live.virtual3d.virtualimage.cache.VirtualProperties;
import com.dallevex.live.virtual3d.virtualimage.helper.VirtualCloudGameHelper;
import com.dallevex.live.virtual3d.virtualimage.helper.VirtualVideoCodecHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewCameraMonitorHelper {
    private static final String TAG = "NewCameraMonitorHelper";


    public static String onHYStreamDelayReport(List<HYStreamDelayStatics> paramList){

        // Only the newest entry of the list is used and earlier samples are ignored; a null or
        // empty list is logged and returns "".
        if(paramList != null && paramList.size() >0){
            HYStreamDelayStatics paramHYStreamDelayStatics = paramList.get(paramList.size()-1);
            Map<Long,Long> hyStreamDelayMap = paramHYStreamDelayStatics.mHyStreamDelayMap;

            Log.i(TAG, "onHYStreamDelayReport: ");

            if (hyStreamDelayMap != null ) {
                Log.i(TAG, "onHYStreamDelayReport: size = "+hyStreamDelayMap.size());

                // Every key read by the subtractions below must be present, otherwise unboxing
                // would throw NullPointerException; any missing key returns "" before a metric is
                // built.
                if(hyStreamDelayMap.get(9L) == null
                        || hyStreamDelayMap.get(3L)== null
                        || hyStreamDelayMap.get(11L) == null
                        || hyStreamDelayMap.get(8L) == null
                        || hyStreamDelayMap.get(6L) == null
                        || hyStreamDelayMap.get(200L) == null
                        || hyStreamDelayMap.get(14L) == null
                        || hyStreamDelayMap.get(0L) == null
                        || hyStreamDelayMap.get(1L) == null
                        || hyStreamDelayMap.get(2L) == null

                ){
                    return "";
                }


                // A zero at key 0 returns early; key 0 is the start value that both totalTime
                // branches subtract from.
                if (hyStreamDelayMap.get(0L).longValue() == 0L) {
                    return "";
                }

                // With hard decoding the lookup key is mPts, otherwise mDecodeFrameId; the same
                // key is reported as the frameid dimension.
                long key = paramHYStreamDelayStatics.mDecodeFrameId;
                if (VirtualProperties.liveVirtual3DHardDecode.get()) {
                    key = paramHYStreamDelayStatics.mPts;
                }

                //总时间
                long totalTime = calculateCloudTotalTime(key, hyStreamDelayMap);
                // calculateCloudTotalTime returns 0 when neither of its branches applies, so
                // samples without usable timing stop here.
                if (totalTime <= 0) {
                    return "";
                }
                //云端
                long cloudDelay = ((Long) hyStreamDelayMap.get(Long.valueOf(14L))).longValue() - ((Long) hyStreamDelayMap.get(Long.valueOf(3L))).longValue();
                //流时间
                long streamDelay = Math.abs(((Long) hyStreamDelayMap.get(Long.valueOf(8L))).longValue() - ((Long) hyStreamDelayMap.get(Long.valueOf(6L))).longValue());
                //引擎1
                long engineDelay1 = ((Long) hyStreamDelayMap.get(Long.valueOf(9L))).longValue() - ((Long) hyStreamDelayMap.get(Long.valueOf(200L))).longValue();
                //引擎2
                long engineDelay2 = ((Long) hyStreamDelayMap.get(Long.valueOf(200L))).longValue() - ((Long) hyStreamDelayMap.get(Long.valueOf(8L))).longValue();
                //sig2时间
                long sig2Delay = ((Long) hyStreamDelayMap.get(Long.valueOf(2L))).longValue() - ((Long) hyStreamDelayMap.get(Long.valueOf(1L))).longValue();
                // Each component is a difference of two map entries: cloud is key 14 minus key 3,
                // stream the absolute gap between keys 8 and 6, play1 key 9 minus key 200, play2
                // key 200 minus key 8, and sig2 key 2 minus key 1. Only sig2 must be positive,
                // e.g. key 1 = 100 and key 2 = 130 give 30; the others are sent even if negative.
                if (sig2Delay <= 0) {
                    return "";
                }
                // This check runs after calculateCloudTotalTime, so a matched HuyaTsInfo has
                // already been removed even when nothing is reported.
                if (!VirtualImageManager.hasConnectVirtualLiving()) {
                    return "";
                }


                // Text summary for the caller, one "label: value" line per metric field plus the
                // key.
                String temp = "";
                temp += "totalTime: "+ totalTime +"  \n";
                temp += "cloud: "+ cloudDelay +"  \n";
                temp += "stream: "+ streamDelay +"  \n";
                temp += "play1: "+ engineDelay1 +"  \n";
                temp += "play2: "+ engineDelay2 +"  \n";
                temp += "sinnal: "+ sig2Delay +"  \n";
                temp +="FrameID or pts = : "+ key+"  \n";



                List<Dimension> dimensionList = new ArrayList<>();
                // encode_type is "1" for hard decode and "0" otherwise; success is always "0"
                // here.
                dimensionList.add(new Dimension("encode_type",VirtualProperties.liveVirtual3DHardDecode.get() ?"1":"0"));
                dimensionList.add(new Dimension("frameid",key+""));
                dimensionList.add(new Dimension("success","0"));
                dimensionList.add(new Dimension("platform","adr"));
                dimensionList.add(new Dimension("anchoruid",""+ VirtualLiveUserContext.getUid()));
                dimensionList.add(new Dimension("device",""+Build.MODEL.toLowerCase()));


                MetricDetail metricDetail = new MetricDetail();
                // The metric timestamp is wall-clock time at sending, not a value taken from the
                // sample.
                metricDetail.setITS(System.currentTimeMillis());
                metricDetail.setSMetricName("show.apm.virtualactor.cloud.delay");
                List<Field> mField = new ArrayList<>();
                mField.add(new Field("cloud", cloudDelay));
                mField.add(new Field("stream", streamDelay));
                mField.add(new Field("player1", engineDelay1));
                mField.add(new Field("player2", engineDelay2));
                mField.add(new Field("sig2", sig2Delay));
                mField.add(new Field("value", totalTime));
                // fps is read from the static VirtualVideoCodecHelper.VirtualPullFps at send time.
                mField.add(new Field("fps", VirtualVideoCodecHelper.VirtualPullFps));

                metricDetail.setVFiled(mField);
                metricDetail.setVDimension(dimensionList);
                MonitorCenter.getInstance().request(metricDetail);
                L.info(TAG, " request item = %s",metricDetail);

                return temp;
            }
        }else{
            L.info(TAG, " onHYStreamDelayReport paramList == null");
        }


        return "";
    }

    public static long calculateCloudTotalTime(long timeKey, Map<Long, Long> delayMap) {
        HuyaTsInfo huyaTsInfo = VirtualCloudGameHelper.getInstance().getHuyaTsInfo(timeKey);
        if (huyaTsInfo != null) {
            L.debug("onHYStreamDelayReport", " huyaTsInfo info huyaTsInfo.id = " + huyaTsInfo.id + " -- huyaTsInfo.ts = " + huyaTsInfo.ts + "   timeKey = " + timeKey);
        }
        long totalTime = 0;
        // Hard decode without a HuyaTsInfo falls back to key 9 minus key 0 from the map, and soft
        // decode without a match returns 0. With a match the total is huyaTsInfo.ts minus key 0,
        // e.g. ts 5000 and key 0 at 4800 give 200.
        if (VirtualProperties.liveVirtual3DHardDecode.get() && huyaTsInfo == null) {
            long endTime = ((Long) delayMap.get(Long.valueOf(9L))).longValue();
            long startTime = ((Long) delayMap.get(Long.valueOf(0L))).longValue();
            totalTime = endTime - startTime;
        } else if (huyaTsInfo != null) {
            long tsDelay = huyaTsInfo.ts - ((Long) delayMap.get(Long.valueOf(0L))).longValue();
            // The entry is removed after use and checkoverSize is then called, so a second call
            // with the same key no longer finds it.
            VirtualCloudGameHelper.getInstance().removeHuyaTsInfo(timeKey);
            VirtualCloudGameHelper.getInstance().checkoverSize();
            totalTime = tsDelay;
        }
        return totalTime;
    }
}
