/*
 * Builds protocol packets for the virtual-actor cloud service and wraps each one in a Runnable
 * that sends it through WebSocketHelper.subscribeMessageServer on the "proxy" channel. Most
 * builders nest three serialized layers: a payload inside HuyaVirtualActorPacket, whose type picks
 * the payload kind; that inside VirtualActorPacket, whose iCmd picks the command; and that inside
 * ProtocolPacket with protocolId 1004. Cloud-mix and stop-game requests skip the first layer. Face
 * and expression frames get timestamps from getHuyaTsInfoList, which reads static time-sync state
 * set by onHYStreamServerTimeSync. A singleton instance also keeps a concurrent map of HuyaTsInfo
 * values keyed by Long.
 */
package com.dallevex.live.virtual3d.virtualimage.helper;

import android.content.res.Configuration;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.duowan.HUYA.ProtocolPacket;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYPoint2f;
import com.dallevex.HYHumanAction.DetectInfo.HYRect;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaTsInfo;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorAppleAnchors;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorChangeEmotion;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorPacket;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorPoints106;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorSetBackground;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorSetDriverType;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorSoundDetectAnchors;
import com.dallevex.live.virtual3d.bean.HUYA.StopGameLive;
import com.dallevex.live.virtual3d.bean.HUYA.VirtualActorPacket;
import com.dallevex.live.virtual3d.bean.HUYA.cloudmix.VACloudMixtureHiddenReq;
import com.dallevex.live.virtual3d.bean.HUYA.cloudmix.VACloudMixtureStartReq;
import com.dallevex.live.virtual3d.bean.HUYA.cloudmix.VACloudMixtureStopReq;
import com.dallevex.live.virtual3d.bean.HUYA.cloudmix.VACloudMixtureUpdateParameterReq;
import com.dallevex.live.virtual3d.virtualimage.delegate.VirtualStatistics;
import com.dallevex.live.virtual3d.virtualimage.module3d.VirtualWebsocketModule;
import com.dallevex.live.virtual3d.virtualimage.virtualwwebsocket.WebSocketHelper;
import com.dallevex.live.virtualbase.delegate.VirtualContextDelegate;
import com.dallevex.live.virtualbase.delegate.VirtualLog;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class VirtualCloudGameHelper {

    private static final String TAG = "VirtualCloudGameHelper";
    public static final int DEFAULT_WIDTH = 1280;
    /**
     * Created eagerly when the class loads, and the constructor is private, so every caller of
     * getInstance shares this one map.
     */
    private static VirtualCloudGameHelper mInstance = new VirtualCloudGameHelper();
    /**
     * ConcurrentHashMap lets several threads put, get and remove without external locking. It
     * rejects null keys and values with a NullPointerException.
     */
    private Map<Long, HuyaTsInfo> mMap = new ConcurrentHashMap<>();

    private VirtualCloudGameHelper() {

    }

    public static VirtualCloudGameHelper getInstance(){
        return mInstance;
    }

    /**
     * A second put with the same key replaces the earlier entry. A null key or value throws,
     * because the backing map is a ConcurrentHashMap.
     */
    public void putHuyaTsInfo(Long key,HuyaTsInfo huyaTsInfo){
        mMap.put(key,huyaTsInfo);
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public HuyaTsInfo getHuyaTsInfo(Long key){
        return mMap.get(key);
    }

    public void removeHuyaTsInfo(Long key){
        mMap.remove(key);
    }

    public void clearHuyaTsInfo(){
        mMap.clear();
    }

    /**
     * Stores entry 0 of getRealTime's list, which is the capture-signal entry stamped with
     * SystemClock.uptimeMillis(). The elapsed-realtime value that getRealTime passes in only
     * shifts the third entry, so it never reaches what is stored here.
     */
    public void putRealTime(Long key){
        HuyaTsInfo huyaTsInfo = getRealTime();
        mMap.put(key,huyaTsInfo);
    }


    /**
     * Empties only the map. The static time-sync fields stay as they are, so a later frame still
     * uses the last server sync.
     */
    public void release(){
        mMap.clear();
    }

    /**
     * Puts never call this, so callers must. Past 1000 entries (the 1001st put) it drops every
     * entry, recent ones included, rather than trimming the oldest.
     */
    public void checkoverSize(){
        if(mMap.size() > 1000){
            mMap.clear();
        }
    }

    /**
     * Returns null when there are no face points or when VirtualNetControl blocks upload, so
     * callers must check for null before posting. fTimeStamp reaches getHuyaTsInfoList as the
     * server-delay offset, not as a capture time.
     */
    public static Runnable translateTRunnableFromFace(HYFaceInfo face106Info, int imageWidth, int imageHeight, long iFrameIndex, long fTimeStamp) {
        if (face106Info == null || face106Info.getFace106Info() == null || face106Info.getFace106Info().getFacePoints() == null || face106Info.getFace106Info().getFacePoints().length <= 0) {
            return null;
        }
        // This check runs after the null guard, so an empty face returns null without consulting
        // the upload gate.
        if (!VirtualNetControl.shouldUploadData()) {
            return null;
        }
        ArrayList<Float> allPoints = new ArrayList<>();
        int length = face106Info.getFace106Info().getFacePoints().length;
        // Flattens the points into x,y pairs and skips null points, so the list holds twice as
        // many floats as there are non-null points. For example, 106 points give 212 floats; if
        // one is null, 210.
        for (int i = 0; i < length; i++) {
            HYPoint2f point2f = face106Info.getFace106Info().getFacePoints()[i];
            if (point2f != null) {
                allPoints.add(Float.valueOf(point2f.getX()));
                allPoints.add(Float.valueOf(point2f.getY()));
            }
        }
        float roll = face106Info.getFace106Info().getRoll();
        float pitch = face106Info.getFace106Info().getPitch();
        float yaw = face106Info.getFace106Info().getYaw();
        HYRect rect = face106Info.getFace106Info().getFaceRect();
        // The rect is passed as edges here and turned into width and height in getFaceRunnable.
        return getFaceRunnable(rect.hLeft, rect.hTop, rect.hRight, rect.hBottom, iFrameIndex, fTimeStamp, allPoints, roll, pitch, yaw);
    }

    private static Runnable getFaceRunnable(float faceX, float faceY, float faceRight, float faceBottom, long iFrameIndex, long fTimeStamp, ArrayList<Float> allPoints, float roll, float pitch, float yaw) {
        HuyaVirtualActorPoints106 huyaVirtualActorPoints106 = new HuyaVirtualActorPoints106();
        // fTimeStamp is added to the current uptime for the server entry, but only after a time
        // sync has arrived.
        huyaVirtualActorPoints106.vecTsInfo = getHuyaTsInfoList(fTimeStamp);
        huyaVirtualActorPoints106.iFrameIndex = iFrameIndex;
        huyaVirtualActorPoints106.points = allPoints;
        // Pitch goes to X, yaw to Y and roll to Z, the same axis order the expression path uses,
        // although this path sends the angles without converting them to radians.
        huyaVirtualActorPoints106.faceOrientationX = pitch;
        huyaVirtualActorPoints106.faceOrientationY = yaw;
        huyaVirtualActorPoints106.faceOrientationZ = roll;


        huyaVirtualActorPoints106.faceX = faceX;
        huyaVirtualActorPoints106.faceY = faceY;


        // Width and height come from the edges. For example, left 100 and right 300 give faceCX
        // 200; top 50 and bottom 250 give faceCY 200.
        huyaVirtualActorPoints106.faceCX = faceRight - faceX;
        huyaVirtualActorPoints106.faceCY = faceBottom - faceY;


        HuyaVirtualActorPacket huyaVirtualActorPacket = new HuyaVirtualActorPacket();
        // Payload type 1 marks a face-point frame. Other builders here use 2, 3, 4, 14 and 17.
        huyaVirtualActorPacket.type = 1;
        huyaVirtualActorPacket.data = huyaVirtualActorPoints106.toByteArray();

        VirtualActorPacket virtualActorPacket = new VirtualActorPacket();
        // iCmd 1 is shared by every builder that goes through HuyaVirtualActorPacket.
        virtualActorPacket.iCmd = 1;
        virtualActorPacket.packetBytes = huyaVirtualActorPacket.toByteArray();

        ProtocolPacket protocolPacket = new ProtocolPacket();
        protocolPacket.protocolId = 1004;
        protocolPacket.packetBytes = virtualActorPacket.toByteArray();
        // Everything is serialized before the Runnable is created, so run only sends. Running the
        // same Runnable twice sends identical bytes twice.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                WebSocketHelper.subscribeMessageServer(protocolPacket, "proxy");
            }
        };
        return runnable;
    }

    /**
     * Gated by VirtualNetControl.shouldUploadData like the face path, and returns null when upload
     * is off. Unlike the face frames, it carries no frame index or timestamps.
     */
    public static Runnable getSoundDetectRunnable(float soundDb) {
        if (!VirtualNetControl.shouldUploadData()) {
            return null;
        }
        HuyaVirtualActorPacket huyaVirtualActorPacket = new HuyaVirtualActorPacket();
        huyaVirtualActorPacket.type = 14;
        HuyaVirtualActorSoundDetectAnchors huyaVirtualActorSoundDetectAnchors = new HuyaVirtualActorSoundDetectAnchors(soundDb);
        huyaVirtualActorPacket.data = huyaVirtualActorSoundDetectAnchors.toByteArray();

        VirtualActorPacket virtualActorPacket = new VirtualActorPacket();
        virtualActorPacket.iCmd = 1;
        virtualActorPacket.packetBytes = huyaVirtualActorPacket.toByteArray();

        ProtocolPacket protocolPacket = new ProtocolPacket();
        protocolPacket.protocolId = 1004;
        protocolPacket.packetBytes = virtualActorPacket.toByteArray();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                WebSocketHelper.subscribeMessageServer(protocolPacket, "proxy");
            }
        };
        return runnable;
    }

    /**
     * Sends "na" as the background type, through the same builder as any other background change.
     */
    public static Runnable getVirtual3DBkgTransparent() {
        VirtualLog.info("VirtualCloudGameHelper", "virtualCloudMix getVirtual3DBkgTransparent");
        return getChangeVirtual3DRunnable("na");

    }


    /**
     * Not gated by shouldUploadData, so a background change is built even while face and sound
     * uploads are suppressed. The type string is passed through unchecked.
     */
    public static Runnable getChangeVirtual3DRunnable(String type) {
        HuyaVirtualActorSetBackground huyaVirtualActorSetBackground = new HuyaVirtualActorSetBackground();
        huyaVirtualActorSetBackground.setType(type);
        HuyaVirtualActorPacket huyaVirtualActorPacket = new HuyaVirtualActorPacket();
        huyaVirtualActorPacket.type = 4;
        huyaVirtualActorPacket.data = huyaVirtualActorSetBackground.toByteArray();

        VirtualActorPacket virtualActorPacket = new VirtualActorPacket();
        virtualActorPacket.iCmd = 1;
        virtualActorPacket.packetBytes = huyaVirtualActorPacket.toByteArray();

        ProtocolPacket protocolPacket = new ProtocolPacket();
        protocolPacket.protocolId = 1004;
        protocolPacket.packetBytes = virtualActorPacket.toByteArray();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                WebSocketHelper.subscribeMessageServer(protocolPacket, "proxy");
            }
        };
        return runnable;
    }

    /**
     * Defaults to driver type 3, the virtual case.
     */
    public static Runnable getSetVirtualDriverType() {
        return getSetVirtualDriverType(true);
    }

    /**
     * Driver type is 3 when isVirtualType is true and 2 otherwise.
     */
    public static Runnable getSetVirtualDriverType(boolean isVirtualType) {
        HuyaVirtualActorSetDriverType driverType = new HuyaVirtualActorSetDriverType();
        driverType.type = 3;
        if (!isVirtualType) {
            driverType.type = 2;
        }
        VirtualLog.info("VirtualCloudGameHelper", "getSetVirtualDriverType = " + driverType.type);
        // The background is read when the Runnable is built, not when it runs, so a background
        // change after building needs a new Runnable.
        driverType.background = VirtualImageNetHelper.getInstance().getBgType();
        HuyaVirtualActorPacket huyaVirtualActorPacket = new HuyaVirtualActorPacket();
        huyaVirtualActorPacket.type = 3;
        huyaVirtualActorPacket.data = driverType.toByteArray();

        VirtualActorPacket virtualActorPacket = new VirtualActorPacket();
        virtualActorPacket.iCmd = 1;
        virtualActorPacket.packetBytes = huyaVirtualActorPacket.toByteArray();

        ProtocolPacket protocolPacket = new ProtocolPacket();
        protocolPacket.protocolId = 1004;
        protocolPacket.packetBytes = virtualActorPacket.toByteArray();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                WebSocketHelper.subscribeMessageServer(protocolPacket, "proxy");
            }
        };
        return runnable;
    }

    /**
     * Returns null for a null request. The request bytes go straight into VirtualActorPacket with
     * iCmd 0, and getCloudMixRunnable wraps that again.
     */
    public static Runnable getCloudStartMixRunnable(VACloudMixtureStartReq req) {
        if (req == null) {
            return null;
        }
        VirtualLog.info(TAG, "getCloudStartMixRunnable virtualCloudMix");
        VirtualActorPacket virtualActorPacket = new VirtualActorPacket();
        virtualActorPacket.iCmd = 0;
        virtualActorPacket.packetBytes = req.toByteArray();
        return getCloudMixRunnable(virtualActorPacket.toByteArray());
    }

    /**
     * Builds a stop request that carries only the uid.
     */
    public static Runnable getCloudStopMixRunnable(long uid) {
        VACloudMixtureStopReq req = new VACloudMixtureStopReq();
        req.setLUid(uid);
        return getCloudStopMixRunnable(req);
    }

    public static Runnable getCloudStopMixRunnable(VACloudMixtureStopReq req) {
        VirtualLog.info(TAG, "getCloudStopMixRunnable virtualCloudMix uid =" + req.lUid);
        VirtualActorPacket virtualActorPacket = new VirtualActorPacket();
        // Cloud-mix sub-commands sit in this inner iCmd: 0 start, 2 stop, 3 update, 4 hidden.
        virtualActorPacket.iCmd = 2;
        virtualActorPacket.packetBytes = req.toByteArray();
        return getCloudMixRunnable(virtualActorPacket.toByteArray());
    }

    public static Runnable getCloudUpdatePositionMixRunnable(VACloudMixtureUpdateParameterReq req) {
        VirtualActorPacket virtualActorPacket = new VirtualActorPacket();
        virtualActorPacket.iCmd = 3;
        virtualActorPacket.packetBytes = req.toByteArray();
        return getCloudMixRunnable(virtualActorPacket.toByteArray());
    }

    public static Runnable sendVACloudMixtureHiddenReq(VACloudMixtureHiddenReq req) {
        VirtualActorPacket virtualActorPacket = new VirtualActorPacket();
        virtualActorPacket.iCmd = 4;
        virtualActorPacket.packetBytes = req.toByteArray();
        return getCloudMixRunnable(virtualActorPacket.toByteArray());
    }

    /**
     * Wraps an already serialized VirtualActorPacket inside a second VirtualActorPacket with iCmd
     * 14, so cloud-mix commands are double-wrapped before the ProtocolPacket layer.
     */
    private static Runnable getCloudMixRunnable(byte[] packetBytes) {
        VirtualActorPacket huyaVirtualActorPacket = new VirtualActorPacket();
        huyaVirtualActorPacket.iCmd = 14;
        huyaVirtualActorPacket.packetBytes = packetBytes;
        ProtocolPacket protocolPacket = new ProtocolPacket();
        protocolPacket.protocolId = 1004;
        protocolPacket.packetBytes = huyaVirtualActorPacket.toByteArray();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                WebSocketHelper.subscribeMessageServer(protocolPacket, "proxy");
            }
        };
        return runnable;
    }


    /**
     * Static state shared by every caller. hasCallBackDelay only becomes true and no method here
     * resets it; last17 and last18 are only compared with zero, never used in arithmetic.
     */
    static boolean hasCallBackDelay = false;
    static long last17 = 0;
    static long last18 = 0;

    /**
     * Records the two marks and turns on the server-delay offset in getHuyaTsInfoList. If either
     * mark is 0, the offset stays disabled.
     */
    public static void onHYStreamServerTimeSync(long mark17, long mark18) {
        setLast17(mark17);
        setLast18(mark18);
        hasCallBackDelay = true;
    }

    private static void setLast17(long ms17) {
        last17 = ms17;
    }

    private static void setLast18(long ms18) {
        last18 = ms18;
    }

    // serverDelay is dropped until a server time sync has been received
    public static ArrayList<HuyaTsInfo> getHuyaTsInfoList(long serverDelay) {
        // Returns three entries in a fixed order: capture, send, server. Capture and send share
        // one uptime reading, and the server entry adds serverDelay. For example, uptime 50000
        // with serverDelay 30 after a sync gives 50000, 50000 and 50030; before any sync the
        // server entry is 50000.
        ArrayList<HuyaTsInfo> arrayList = new ArrayList<>();
        getElapsedRealtimeNanos();
        // The delay is dropped unless a sync has arrived and both marks are nonzero.
        if (!hasCallBackDelay || last18 == 0 || last17 == 0) {
            serverDelay = 0;
        }

        // uptimeMillis stops during deep sleep, so these stamps are not on the elapsed-realtime
        // clock.
        long millis = SystemClock.uptimeMillis();
        arrayList.add(new HuyaTsInfo(VirtualStatistics.getSigCap(), millis));
        arrayList.add(new HuyaTsInfo(VirtualStatistics.getSigSend(), millis));
        arrayList.add(new HuyaTsInfo(VirtualStatistics.getSigServer(), millis+serverDelay));
        return arrayList;
    }

    /**
     * Only the capture entry is returned. Its time is uptimeMillis, and the elapsed-realtime value
     * affects only the discarded server entry.
     */
    public HuyaTsInfo getRealTime() {
        long realTime = SystemClock.elapsedRealtime();
        return getHuyaTsInfoList(realTime).get(0);
    }

    /**
     * Returns milliseconds despite the name: nanoseconds divided by 1,000,000. Below
     * JELLY_BEAN_MR2 it returns uptimeMillis instead, so the two branches measure different
     * clocks.
     */
    private static long getElapsedRealtimeNanos() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return SystemClock.uptimeMillis();
        } else {
            return SystemClock.elapsedRealtimeNanos() / 1000000;
        }
    }

    /**
     * The connection is checked only when the Runnable is built; if the socket is down at that
     * moment, it returns null. Unlike the other builders, the packet is built inside run, so each
     * run serializes afresh. It uses iCmd 9 with no HuyaVirtualActorPacket layer.
     */
    public static Runnable stopCloudGame(final long uid, final String roomId) {
        if (!VirtualWebsocketModule.isHasConnected()) {
            return null;
        }
        return new Runnable() {
            @Override
            public void run() {
                VirtualLog.info("VirtualCloudGameHelper", "VirtualCloudGameHelper ue4 stop game uid = " + uid + "   roomId = " + roomId);
                StopGameLive stopGameLive = new StopGameLive();
                stopGameLive.setLUid(uid);
                stopGameLive.setSRoomId(roomId);
                VirtualActorPacket virtualActorPacket = new VirtualActorPacket();
                virtualActorPacket.iCmd = 9;
                virtualActorPacket.packetBytes = stopGameLive.toByteArray();
                ProtocolPacket protocolPacket = new ProtocolPacket();
                protocolPacket.protocolId = 1004;
                protocolPacket.packetBytes = virtualActorPacket.toByteArray();
                WebSocketHelper.subscribeMessageServer(protocolPacket, "proxy");

            }
        };
    }

    /**
     * Payload type 17 carries the emotion id. Returns null when shouldUploadData is false.
     */
    public static Runnable getEmotionRunnable(int emotionId) {
        if (!VirtualNetControl.shouldUploadData()) {
            return null;
        }
        HuyaVirtualActorPacket huyaVirtualActorPacket = new HuyaVirtualActorPacket();
        huyaVirtualActorPacket.type = 17;
        HuyaVirtualActorChangeEmotion huyaVirtualActorChangeEmotion = new HuyaVirtualActorChangeEmotion();
        huyaVirtualActorChangeEmotion.setEmotionId(emotionId);
        huyaVirtualActorPacket.data = huyaVirtualActorChangeEmotion.toByteArray();

        VirtualActorPacket virtualActorPacket = new VirtualActorPacket();
        virtualActorPacket.iCmd = 1;
        virtualActorPacket.packetBytes = huyaVirtualActorPacket.toByteArray();

        ProtocolPacket protocolPacket = new ProtocolPacket();
        protocolPacket.protocolId = 1004;
        protocolPacket.packetBytes = virtualActorPacket.toByteArray();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                WebSocketHelper.subscribeMessageServer(protocolPacket, "proxy");
            }
        };
        return runnable;
    }

    /**
     * Reads the "data" field as a single object (useLastFrameData false).
     */
    public static Runnable onExpression(String expression, float roll, float pitch, float yaw, boolean isFrontCamera, long iFrameIndex, long fTimeStamp) {
        return onExpression(expression, roll, pitch, yaw, isFrontCamera, iFrameIndex, fTimeStamp, false);
    }

    /**
     * Returns null only for a null or empty expression. There is no shouldUploadData gate here,
     * unlike the face-point path.
     */
    public static Runnable onExpression(String expression, float roll, float pitch, float yaw, boolean isFrontCamera, long iFrameIndex, long fTimeStamp, boolean useLastFrameData) {
        if (TextUtils.isEmpty(expression)) {
            return null;
        }
        final HuyaVirtualActorAppleAnchors huyaVirtualActorAppleAnchors = new HuyaVirtualActorAppleAnchors();
        huyaVirtualActorAppleAnchors.iFrameIndex = iFrameIndex;
        huyaVirtualActorAppleAnchors.vecTsInfo = getHuyaTsInfoList(fTimeStamp);
        // Fills the anchors in place; the returned reference is the same object, so it is ignored.
        translateFaceBeanByHyAi(expression, roll, pitch, yaw, isFrontCamera, huyaVirtualActorAppleAnchors, useLastFrameData);

        HuyaVirtualActorPacket huyaVirtualActorPacket = new HuyaVirtualActorPacket();

        // Payload type 2 marks an expression-anchor frame.
        huyaVirtualActorPacket.type = 2;
        huyaVirtualActorPacket.data = huyaVirtualActorAppleAnchors.toByteArray();

        VirtualActorPacket virtualActorPacket = new VirtualActorPacket();
        virtualActorPacket.iCmd = 1;
        virtualActorPacket.packetBytes = huyaVirtualActorPacket.toByteArray();

        ProtocolPacket protocolPacket = new ProtocolPacket();
        protocolPacket.protocolId = 1004;
        protocolPacket.packetBytes = virtualActorPacket.toByteArray();

        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                WebSocketHelper.subscribeMessageServer(protocolPacket, "proxy");
            }
        };
        return runnable;
    }

    /**
     * Fills the anchors from the expression JSON; the head angles (degrees) are converted to radians.
     */
    private static HuyaVirtualActorAppleAnchors translateFaceBeanByHyAi(String expression, float rollOrigginal, float pitchOriggianl, float yawOriggianl, boolean isFrontCamera, HuyaVirtualActorAppleAnchors huyaVirtualActorAppleAnchors, boolean useLastFrameData) {
        // Returning the same object on every early exit leaves frame index and timestamps set, but
        // orientation and blend values at their defaults.
        if (TextUtils.isEmpty(expression)) {
            return huyaVirtualActorAppleAnchors;
        }
        JSONObject expressoinJson = null;
        try {
            JSONObject jsonObject0 = new JSONObject(expression);
            // With useLastFrameData, "data" is expected to be an array and its last element is
            // used. For example, an array of 3 frames uses index 2. An empty or missing array
            // falls back to reading "data" as an object.
            if (useLastFrameData) {
                JSONArray datas = jsonObject0.optJSONArray("data");
                if (datas != null && datas.length() > 0) {
                    int index = datas.length() - 1;
                    expressoinJson = datas.optJSONObject(index);
                } else {
                    expressoinJson = jsonObject0.optJSONObject("data");
                }
            } else {
                expressoinJson = jsonObject0.optJSONObject("data");
            }
        } catch (Exception e1) {
            // Any parse failure leaves the anchors unfilled, and the packet is still built and
            // sent with default values.
            e1.printStackTrace();
            return huyaVirtualActorAppleAnchors;
        }
        if (expressoinJson == null) {
            return huyaVirtualActorAppleAnchors;
        }

        // optDouble returns NaN for a missing or non-numeric key. The JSON angles replace the
        // passed-in ones only when all three are present and useLastFrameData is false; the
        // last-frame path always uses the caller's angles.
        double roll = expressoinJson.optDouble("roll");
        double pitch = expressoinJson.optDouble("pitch");
        double yaw = expressoinJson.optDouble("yaw");
        if (!Double.isNaN(roll) && !Double.isNaN(pitch) && !Double.isNaN(yaw) && !useLastFrameData) {
            rollOrigginal = (float) roll;
            pitchOriggianl = (float) pitch;
            // Yaw from JSON is negated. JSON yaw 10 becomes -10 before conversion.
            yawOriggianl = -(float) yaw;
            // rear camera: roll is offset by 90 degrees
            if (!isFrontCamera) {
                rollOrigginal = rollOrigginal + 90;
            }
        }
        VirtualContextDelegate.debuggable();

        // Degrees become radians, and roll is negated again. For example, pitch 90 gives about
        // 1.5708. On the rear camera, JSON roll 0 becomes 90 and then about -1.5708.
        huyaVirtualActorAppleAnchors.faceOrientationX = (float) (pitchOriggianl / 180.0F * Math.PI);
        huyaVirtualActorAppleAnchors.faceOrientationY = (float) (yawOriggianl / 180.0F * Math.PI);
        huyaVirtualActorAppleAnchors.faceOrientationZ = (float) (-rollOrigginal / 180.0F * Math.PI);
        VirtualContextDelegate.debuggable();
        // The look direction is fixed to (0, 0, 1) whatever the input.
        huyaVirtualActorAppleAnchors.lookAtX = 0;
        huyaVirtualActorAppleAnchors.lookAtY = 0;
        huyaVirtualActorAppleAnchors.lookAtZ = 1;

        // Each field is read from the JSON key of the same name. A missing key becomes NaN, which
        // survives the float cast and is serialized as NaN.
        huyaVirtualActorAppleAnchors.eyeBlinkLeft = (float) expressoinJson.optDouble("eyeBlinkLeft");
        huyaVirtualActorAppleAnchors.eyeBlinkRight = (float) expressoinJson.optDouble("eyeBlinkRight");
        huyaVirtualActorAppleAnchors.eyeSquintLeft = (float) expressoinJson.optDouble("eyeSquintLeft");
        huyaVirtualActorAppleAnchors.eyeSquintRight = (float) expressoinJson.optDouble("eyeSquintRight");
        huyaVirtualActorAppleAnchors.eyeLookDownLeft = (float) expressoinJson.optDouble("eyeLookDownLeft");
        huyaVirtualActorAppleAnchors.eyeLookDownRight = (float) expressoinJson.optDouble("eyeLookDownRight");
        huyaVirtualActorAppleAnchors.eyeLookInLeft = (float) expressoinJson.optDouble("eyeLookInLeft");
        huyaVirtualActorAppleAnchors.eyeLookInRight = (float) expressoinJson.optDouble("eyeLookInRight");
        huyaVirtualActorAppleAnchors.eyeWideLeft = (float) expressoinJson.optDouble("eyeWideLeft");
        huyaVirtualActorAppleAnchors.eyeWideRight = (float) expressoinJson.optDouble("eyeWideRight");
        huyaVirtualActorAppleAnchors.eyeLookOutLeft = (float) expressoinJson.optDouble("eyeLookOutLeft");
        huyaVirtualActorAppleAnchors.eyeLookOutRight = (float) expressoinJson.optDouble("eyeLookOutRight");
        huyaVirtualActorAppleAnchors.eyeLookUpLeft = (float) expressoinJson.optDouble("eyeLookUpLeft");
        huyaVirtualActorAppleAnchors.eyeLookUpRight = (float) expressoinJson.optDouble("eyeLookUpRight");

        huyaVirtualActorAppleAnchors.browDownLeft = (float) expressoinJson.optDouble("browDownLeft");
        huyaVirtualActorAppleAnchors.browDownRight = (float) expressoinJson.optDouble("browDownRight");
        huyaVirtualActorAppleAnchors.browInnerUp = (float) expressoinJson.optDouble("browInnerUp");
        huyaVirtualActorAppleAnchors.browOuterUpLeft = (float) expressoinJson.optDouble("browOuterUpLeft");
        huyaVirtualActorAppleAnchors.browOuterUpRight = (float) expressoinJson.optDouble("browOuterUpRight");

        huyaVirtualActorAppleAnchors.jawForward = (float) expressoinJson.optDouble("jawForward");
        huyaVirtualActorAppleAnchors.jawLeft = (float) expressoinJson.optDouble("jawLeft");
        huyaVirtualActorAppleAnchors.jawOpen = (float) expressoinJson.optDouble("jawOpen");
        huyaVirtualActorAppleAnchors.jawRight = (float) expressoinJson.optDouble("jawRight");

        huyaVirtualActorAppleAnchors.mouthLeft = (float) expressoinJson.optDouble("mouthLeft");
        huyaVirtualActorAppleAnchors.mouthRight = (float) expressoinJson.optDouble("mouthRight");
        huyaVirtualActorAppleAnchors.mouthFrownLeft = (float) expressoinJson.optDouble("mouthFrownLeft");
        huyaVirtualActorAppleAnchors.mouthFrownRight = (float) expressoinJson.optDouble("mouthFrownRight");
        huyaVirtualActorAppleAnchors.mouthSmileLeft = (float) expressoinJson.optDouble("mouthSmileLeft");
        huyaVirtualActorAppleAnchors.mouthSmileRight = (float) expressoinJson.optDouble("mouthSmileRight");
        huyaVirtualActorAppleAnchors.mouthDimpleLeft = (float) expressoinJson.optDouble("mouthDimpleLeft");
        huyaVirtualActorAppleAnchors.mouthDimpleRight = (float) expressoinJson.optDouble("mouthDimpleRight");
        huyaVirtualActorAppleAnchors.mouthStretchLeft = (float) expressoinJson.optDouble("mouthStretchLeft");
        huyaVirtualActorAppleAnchors.mouthStretchRight = (float) expressoinJson.optDouble("mouthStretchRight");
        huyaVirtualActorAppleAnchors.mouthRollUpper = (float) expressoinJson.optDouble("mouthRollUpper");
        huyaVirtualActorAppleAnchors.mouthRollLower = (float) expressoinJson.optDouble("mouthRollLower");
        huyaVirtualActorAppleAnchors.mouthUpperUpLeft = (float) expressoinJson.optDouble("mouthUpperUpLeft");
        huyaVirtualActorAppleAnchors.mouthUpperUpRight = (float) expressoinJson.optDouble("mouthUpperUpRight");
        huyaVirtualActorAppleAnchors.mouthLowerDownLeft = (float) expressoinJson.optDouble("mouthLowerDownLeft");
        huyaVirtualActorAppleAnchors.mouthLowerDownRight = (float) expressoinJson.optDouble("mouthLowerDownRight");
        huyaVirtualActorAppleAnchors.mouthFunnel = (float) expressoinJson.optDouble("mouthFunnel");
        huyaVirtualActorAppleAnchors.mouthPucker = (float) expressoinJson.optDouble("mouthPucker");
        huyaVirtualActorAppleAnchors.mouthShrugLower = (float) expressoinJson.optDouble("mouthShrugLower");
        huyaVirtualActorAppleAnchors.mouthShrugUpper = (float) expressoinJson.optDouble("mouthShrugUpper");

        huyaVirtualActorAppleAnchors.cheekPuff = (float) expressoinJson.optDouble("cheekPuff");
        huyaVirtualActorAppleAnchors.cheekSquintLeft = (float) expressoinJson.optDouble("cheekSquintLeft");
        huyaVirtualActorAppleAnchors.cheekSquintRight = (float) expressoinJson.optDouble("cheekSquintRight");
        huyaVirtualActorAppleAnchors.tongueOut = (float) expressoinJson.optDouble("tongueOut");
        huyaVirtualActorAppleAnchors.mouthClose = (float) expressoinJson.optDouble("mouthClose");
        huyaVirtualActorAppleAnchors.mouthPressLeft = (float) expressoinJson.optDouble("mouthPressLeft");
        huyaVirtualActorAppleAnchors.mouthPressRight = (float) expressoinJson.optDouble("mouthPressRight");
        huyaVirtualActorAppleAnchors.noseSneerLeft = (float) expressoinJson.optDouble("noseSneerLeft");
        huyaVirtualActorAppleAnchors.noseSneerRight = (float) expressoinJson.optDouble("noseSneerRight");
        return huyaVirtualActorAppleAnchors;
    }

    /**
     * True only when a context is available and its orientation is landscape; with no context it
     * returns false.
     */
    private static boolean isLand() {
        if (VirtualContextDelegate.getContext() != null) {
            Configuration configuration = VirtualContextDelegate.getContext().getResources().getConfiguration();
            return configuration != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
        }
        return false;
    }


}
