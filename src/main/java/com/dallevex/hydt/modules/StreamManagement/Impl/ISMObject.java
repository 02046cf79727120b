/*
 * Plain holders for decoded stream-management data, with public fields and no logic beyond two
 * getters and one summary method. StreamInfoList holds SingleStreamInfo values, each
 * SingleStreamInfo holds LineInfo values, and each LineInfo holds BitRateInfo and
 * MediaStreamFormatInfo values. The remaining classes stand alone as single answers or notices.
 * Strings start empty and collections start empty, so a freshly built object holds no null until a
 * decoder assigns one.
 */
package com.dallevex.hydt.modules.StreamManagement.Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * The objects that stream-management events decode into (see SMStreamManagementEvent).
 */
public class ISMObject {

    /**
     * Top of the stream tree: a room, its group, and its streams keyed by string.
     */
    public static class StreamInfoList {
        public String roomID = "";
        public String roomGroupID = "";
        public Map<String, SingleStreamInfo> streamInfoList = new HashMap<>();

        /**
         * Lists only the stream map's keys, not the streams, for example roomID:r1 roomGroupID:g1
         * streams:[a, b]. Key order follows the HashMap and is not fixed.
         */
        public String display() {
            return "roomID:" + roomID + " roomGroupID:" + roomGroupID + " streams:" + streamInfoList.keySet();
        }
    }

    public static class SingleStreamInfo {
        public long streamID;
        public long uid;
        public int uProperty;
        public int defaultBitrate;
        public int streamType;
        public String streamBusiProperty = "";
        public String streamGroupID = "";
        /**
         * Per-stream line entries keyed by an int; each LineInfo carries its own bit rates and
         * formats.
         */
        public Map<Integer, LineInfo> singleInfo = new HashMap<>();

        public long getStreamID() {
            return streamID;
        }
    }

    public static class LineInfo {
        public int priorityRate;
        public List<BitRateInfo> bitRateInfoList = new ArrayList<>();
        public List<Integer> streamTypeList = new ArrayList<>();
        public String additionalParam = "";
        public Map<String, MediaStreamFormatInfo> MediaStreamFormatInfoList = new HashMap<>();

        /**
         * Returns the live list rather than a copy, so a caller that modifies it modifies this
         * LineInfo.
         */
        public List<BitRateInfo> getBitRateList() {
            return bitRateInfoList;
        }
    }

    public static class BitRateInfo {
        public int H264BitRate;
        public int H265BitRate;
        public String disPlayName = "";
        public int width;
        public int height;
        public String additionalParam = "";
        /**
         * Format support per string key, with a 64-bit value for each.
         */
        public Map<String, Long> supportFormat = new HashMap<>();
        public String busiGearIndex = "";
    }

    public static class MediaStreamFormatInfo {
        public String formatName = "";
        public String url = "";
        public String suffix = "";
        public List<String> IPList = new ArrayList<>();
        public int isSupport;
        public int rate;
        public String additionalParam = "";
        public long formatPropertyFlag;
    }

    public static class GroupStatusChange {
        public int action;
        public int resCode;
        public String msg = "";
        public List<String> groupIDs = new ArrayList<>();
    }

    public static class GetAntiCodeRsp {
        public String streamName = "";
        public String antiCode = "";
    }

    public static class GetUpConfirmRsp {
        public int resCode;
        public int pushMethod;
    }

    public static class GetLocalInfoRsp {
        public String continent = "";
        public String country = "";
        public String region = "";
        public String city = "";
        public String isp = "";
    }

    public static class BlockThresholdInfo {
        public int tcpCalcTime;
        public int tcpRatio;
        public int blockThreshold;
        public int udpCalcTime;
        public int udpRatio;
        public int lossThreshold;
    }

    public static class ChangeUpStreamRsp {
        public int resCode;
        public int streamType;
        public String upUrl = "";
        /**
         * A Vector, unlike the List fields elsewhere, so its methods are synchronized.
         */
        public Vector<String> IPList = new Vector<>();
        public int TLL;
        public int requestId;
        public Map<String, String> miscInfo = new HashMap<>();
    }

    public static class PushConfInfoRsp {
        public int streamType;
        public String upUrl = "";
        public String streamName = "";
        public String additionalParam = "";
        public long sequence;
        public String micGroupId = "";
        public Map<String, String> miscInfo = new HashMap<>();
    }

    public static class ReqException {
        public int errorType;
        public String errMsg = "";
    }

    public static class MediaStopStream {
        public long lSequnce;
        public String sStreamName = "";
        public String sReason = "";
        public int iReason;
        public int iFlag;
    }

    public static class MediaUpStreamType {
        public int iStreamtype;
        public String sUpUrl = "";
        /**
         * Also a Vector, as in ChangeUpStreamRsp.
         */
        public Vector<String> vIps = new Vector<>();
    }

    public static class RoomStreamChange {
        public String sRoomId = "";
        public String sSeq = "";
        public int iDelay;
    }
}
