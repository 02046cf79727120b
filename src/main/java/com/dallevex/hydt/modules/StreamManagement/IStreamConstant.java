/*
 * Shared constants and plain data holders for stream management. The enums pair each stream mode,
 * broadcast group type and codec with the int code or MIME string that their getters return. The
 * nested classes are field-only records that carry gear, publish, play, playback and auto-bitrate
 * stream settings between callers. Every field is public and mutable, and nothing is validated, so
 * whoever fills an object decides what it holds. Each toString override prints every field of its
 * class on one line.
 */
package com.dallevex.hydt.modules.StreamManagement;

import java.util.List;
import java.util.Map;
import java.util.Vector;

public class IStreamConstant {
    /**
     * Transport modes for a stream, codes 0 to 10. The codes currently equal ordinal(), but
     * getType is the value to use wherever a numeric code is needed, because reordering the
     * constants would change ordinal() and not getType.
     */
    public enum HYDT_STREAM_MODE_TYPE {
        UNKNOWN_STREAM(0),
        FLV_STREAM(1),
        P2P_STREAM(2),
        HY_PRIVATE(3),  // huya private protocol
        FLAC_IN_FLV_STREAM(4),  // flac in flv stream.
        VOD_HLS(5),
        FLAC_IN_P2P_STREAM(6),  // flac in p2p
        LIVE_HLS(7),
        VOD_LOCAL(8),
        SIGNAL_STREAM(9),
        VOD_FILE_LIST(10);
        private final int type;

        private HYDT_STREAM_MODE_TYPE(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Broadcast group kinds with fixed codes 0, 1 and 2, returned by getType.
     */
    public enum HYDT_SM_GroupType {
        SM_Default_Broadcast(0),
        SM_Common_Broadcast(1),
        SM_LinkMic_Broadcast(2);
        private final int type;

        private HYDT_SM_GroupType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * getType never returns null: CODEC_MIME_NONE carries a placeholder string, and the other two
     * constants carry the standard AVC and HEVC MIME names.
     */
    public enum HYDT_CODEC_MIME_TYPE {
        CODEC_MIME_NONE("video/unknow"),
        CODEC_MIME_H264("video/avc"),
        CODEC_MIME_H265("video/hevc");
        private final String type;

        private HYDT_CODEC_MIME_TYPE(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * One quality gear, given as width, height and bitRate plus a display name and a gear index
     * kept as a string. The ints default to 0 and the strings to null until a caller sets them.
     */
    public static class GearInfo {

        public int width;
        public int height;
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
     * Publish parameters with no toString override, so logging one prints only the default Object
     * identity.
     */
    public static class PublishConfig {
        public String streamName;
        public String streamNameSrc;
        public long sequence;
        public int streamType;
        public String roomId;
        public String additionalParam;//附加信息
    }

    /**
     * Play request parameters. The numeric fields default to 0 and the strings to null, and
     * toString quotes only the string fields.
     */
    public static class PlayConfig {

        public String roomId;
        public String streamName;
        public String codecType;
        public long streamID;
        public int lindId;
        public int bitRate;
        public int hardDecode;
        public String playUrl;
        public long uid;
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

    public static class PlayBackInfo {
        public String streamName;
        public int lineId;
        public int bitrate;
        public int width;
        public int height;
        public String url;
        public String reUrl;

        /**
         * This list and bitRateList start as empty Vectors rather than null, so callers can add to
         * them or iterate them without a null check.
         */
        public Vector<String> IPlist = new Vector<String>();

        public int lineStreamType;
        public String disPlayName;
        public String busiGearIndex;
        public int isHlsAbr;
        public int isLowLatency;//是否低延时
        public Vector<Integer> bitRateList = new Vector<Integer>();

        @Override
        public String toString() {
            return "PlayBackInfo{" +
                    "streamName='" + streamName + '\'' +
                    ", lineId=" + lineId +
                    ", bitrate=" + bitrate +
                    ", width=" + width +
                    ", height=" + height +
                    ", url='" + url + '\'' +
                    ", reUrl='" + reUrl + '\'' +
                    ", IPlist=" + IPlist +
                    ", lineStreamType=" + lineStreamType +
                    ", disPlayName=" + disPlayName +
                    ", busiGearIndex=" + busiGearIndex +
                    ", isHlsAbr=" + isHlsAbr +
                    ", isLowLatency=" + isLowLatency +
                    ", bitRateList=" + bitRateList +
                    '}';
        }
    }

    /**
     * 流信息结构体
     */
    public static class HydtAutoBitrateStreamParam {
        /**
         * Unlike PlayBackInfo, this class starts flvIpList and p2pMap as null, so readers must
         * check them before use. streamType starts as FLV_STREAM and codecType as CODEC_MIME_NONE.
         */
        public String playUrl;
        public int lineId;
        public int codeRate;
        public List<String> flvIpList = null;
        public Map<String, String> p2pMap = null;
        public HYDT_STREAM_MODE_TYPE streamType = HYDT_STREAM_MODE_TYPE.FLV_STREAM;
        public HYDT_CODEC_MIME_TYPE codecType = HYDT_CODEC_MIME_TYPE.CODEC_MIME_NONE;
    }
}
