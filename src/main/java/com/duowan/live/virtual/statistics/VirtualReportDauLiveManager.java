/*
 * Sends a "hyvas.live.apm" metric describing the current virtual live session (2D, 3D, background
 * or helper-driven) to MonitorCenter, once at start and then every 15 seconds. The start methods
 * set the shared static state (source type, 2D flag, actor overrides, live guid), drop any pending
 * timer message, queue a new one and report at once. The main-looper handler then re-queues itself
 * on each tick until isStop is set. reportVirtualDau(boolean) resolves actor and scene names with
 * fallbacks, and the five-argument overload builds and sends the dimensions. All state is static,
 * so only one session is tracked at a time.
 */
package com.duowan.live.virtual.statistics;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.livevirtual.VirtualLiveConfigContext;
import com.duowan.live.livevirtual.VirtualLiveUserContext;
import com.duowan.live.virtual.VirtualConfig;
import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtual.data.VirtualLiveProperties;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtual.util.session.VirtualSessionBusUtils;
import com.duowan.live.virtual.view.VirtualViewModelDataUtils;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.networkmars.wup.WupHelper;
import com.google.gson.Gson;
import com.dallevex.ciku.apm.MonitorCenter;
import com.dallevex.live.virtual3d.virtualimage.constant.VirtualImageConstant;

import java.util.ArrayList;

/**
 * 直播期间, 每隔一段时间上报虚拟直播打点
 */
public class VirtualReportDauLiveManager {

    private static final String TAG = "VirtualReportDauManager";

    /**
     * 定时上报间隔
     */
    private static final int DURATION = 15 * 1000;

    /**
     * Timer message code; start methods remove pending ones before posting, so at most one
     * 15-second chain is queued.
     */
    private static final int KEY_WHAT = 101;

    /**
     * Bound to the main looper, so every periodic tick and its report run on the UI thread.
     */
    private static ReportLiveHandler reportHandler = new ReportLiveHandler(Looper.getMainLooper());
    /**
     * Starts true so no tick re-queues before a start call; volatile so a stop from another thread
     * is seen by the handler.
     */
    private static volatile boolean isStop = true;
    /**
     * Sent as actor type on the 2D, 3D and helper report paths; clearData resets it to true.
     */
    private static volatile boolean is2D;


    /**
     * Substrings searched in the helper's colour name to choose 2D or 3D.
     */
    private static String prefix2D = "virtual_2d";
    private static String prefix3D = "virtual_3d";

    /**
     * 直播id
     */
    private static String liveGuid = "uid_" + System.currentTimeMillis() / 1000;

    /**
     * Actor overrides set only by the helper start; when non-empty they replace the resolved actor
     * and force the default scene. clearData sets them to "".
     */
    private static String sActorEng;
    private static String sActorDes;

    /**
     * Sent as the "channel" dimension and read by isInIntellHelper; it stays 0 until a start
     * method runs, and stopReportTimer does not reset it.
     */
    private static int sSourceType;
    private static final int SOURCE_COMMON = 3;
    public static final int SOURCE_INTELL_HELPER_COMMON = 6;

    /**
     * Used only to render dimensions for the log.
     */
    private static Gson gson = new Gson();

    /**
     * 开始虚拟直播定时上报
     */
    public static void startReportTimerOnIntellHelper(String wsColorName, String cnName) {
        L.info(TAG, "startReportTimerOnIntellHelper actorEng=" + wsColorName);
        // A non-empty name without either prefix returns here without starting the timer; a null
        // or empty name continues and is treated as 2D.
        if (!TextUtils.isEmpty(wsColorName)) {
            if (wsColorName.contains(prefix2D)) {
                is2D = true;
            } else if (wsColorName.contains(prefix3D)) {
                is2D = false;
            } else {
                return;
            }
        }
        createLiveGuid();
        sSourceType = SOURCE_INTELL_HELPER_COMMON;
        // Recomputed after the guard: empty name gives true, "virtual_3d_x" gives false, matching
        // the branch above for non-empty names.
        is2D = TextUtils.isEmpty(wsColorName) || wsColorName.contains(prefix2D);
        isStop = false;
        sActorEng = wsColorName;
        sActorDes = cnName;
        // Removing before posting keeps a repeated start from running two chains.
        reportHandler.removeMessages(KEY_WHAT);
        reportHandler.sendEmptyMessageDelayed(KEY_WHAT, DURATION);
        // true lets a 3D session report even without a connected virtual live.
        reportVirtualDau(true);
    }

    /**
     * 直接上报一次
     */
    public static void reportDauDirect() {
        // Reuses whatever static state is current and leaves the timer untouched.
        reportVirtualDau(true);
    }

    /**
     * 开始虚拟直播定时上报
     */
    public static void startReportTimer(boolean is2D) {
        // is3DLiving is only logged here; the 2D/3D choice comes from the argument.
        sSourceType = SOURCE_COMMON;
        boolean is3DLiving = VirtualModelManager.getInstance().is3DVirtualModelLiving();
        VirtualReportDauLiveManager.is2D = is2D;
        createLiveGuid();
        isStop = false;
        reportHandler.removeMessages(KEY_WHAT);
        reportHandler.sendEmptyMessageDelayed(KEY_WHAT, DURATION);
        L.info(TAG, "startReportTimer is3DLiving=" + is3DLiving);
        reportVirtualDau(true);
    }

    /**
     * 停止虚拟直播定时上报
     */
    public static void stopReportTimer() {
        // Setting isStop also stops a tick already being dispatched from re-queueing.
        isStop = true;
        reportHandler.removeMessages(KEY_WHAT);
        L.info(TAG, "stopReportTimer");
        clearData();
    }

    private static boolean isInIntellHelper() {
        return sSourceType == SOURCE_INTELL_HELPER_COMMON;
    }

    /**
     * Reports once if any 2D, 3D, background or helper mode is active; 3D outside the helper
     * reports only when cloud gaming has started. hasConnectVirtualLiving is only logged.
     */
    public static void beginLiveReport() {
        boolean is2DLiving = VirtualModelManager.getInstance().is2DVirtualModelLiving();
        boolean is3DLiving = VirtualModelManager.getInstance().is3DVirtualModelLiving();
        boolean isBkLiving = VirtualModelManager.getInstance().isBkVirtualModelLiving();
        boolean hasConnectVirtualLiving = VirtualSessionBusUtils.hasConnectVirtualLiving();
        boolean isStartCloudGaming = VirtualSessionBusUtils.isStartCloudGaming();
        boolean inIntellHelper = isInIntellHelper();
        L.info(TAG, "beginLiveReport is2DLiving=" + is2DLiving + "--is3DLiving=" + is3DLiving
                + "-hasConnectVirtualLiving=" + hasConnectVirtualLiving + "-startCloudGaming=" + isStartCloudGaming);
        L.info(TAG, "beginLiveReport inIntellHelper=" + inIntellHelper);
        if (!is2DLiving && !is3DLiving && !inIntellHelper && !isBkLiving) {
            return;
        }

        if (is3DLiving && !isStartCloudGaming && !inIntellHelper) {
            return;
        }
        reportVirtualDau(true);
    }

    public static void endLiveReport() {
        boolean is2DLiving = VirtualModelManager.getInstance().is2DVirtualModelLiving();
        boolean is3DLiving = VirtualModelManager.getInstance().is3DVirtualModelLiving();
        boolean hasConnectVirtualLiving = VirtualSessionBusUtils.hasConnectVirtualLiving();
        boolean isStartCloudGaming = VirtualSessionBusUtils.isStartCloudGaming();

        boolean inIntellHelper = isInIntellHelper();
        L.info(TAG, "endLiveReport inIntellHelper=" + inIntellHelper);

        L.info(TAG, "endLiveReport is2DLiving=" + is2DLiving + "--is3DLiving=" + is3DLiving
                + "-hasConnectVirtualLiving=" + hasConnectVirtualLiving + "-startCloudGaming=" + isStartCloudGaming);
        // Unlike beginLiveReport, a background-only session returns here without reporting.
        if (!is2DLiving && !is3DLiving && !inIntellHelper) {
            return;
        }

        if (is3DLiving && !isStartCloudGaming && !inIntellHelper) {
            return;
        }
        reportVirtualDau(true);
    }

    private static void clearData() {
        sActorEng = "";
        sActorDes = "";
        isStop = true;
        is2D = true;
    }

    /**
     * Drives the periodic chain: each KEY_WHAT message queues the next one and then reports.
     */
    private static class ReportLiveHandler extends Handler {

        public ReportLiveHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // Normal handling runs first; the periodic logic below runs for every dispatched
            // message.
            super.dispatchMessage(msg);

            if (msg.what == KEY_WHAT) {
                if (isStop) {
                    return;
                }
                // Queued before reporting, so the next tick is already waiting even if the report
                // throws; ticks pass false, so 3D reports only while hasConnectVirtualLiving
                // holds.
                sendEmptyMessageDelayed(KEY_WHAT, DURATION);
                reportVirtualDau(false);
            }
        }
    }

    /**
     * True only while a 3D timer is running.
     */
    public static boolean hasStart3DReportTimer() {
        L.info(TAG, "is2D=" + is2D + "-isStop=" + isStop);
        return !is2D && !isStop;
    }

    private static void createLiveGuid() {
        // Falls back to uid 0 when no user is set, giving a guid of the form "0_<epoch seconds>".
        long uid = VirtualLiveUserContext.getUserId() != null ? VirtualLiveUserContext.getUserId().lUid : 0;
        liveGuid = uid + "_" + System.currentTimeMillis() / 1000;
        L.info(TAG, "createLiveGuid liveGuid=" + liveGuid);
    }

    /**
     * doSendData: 判断能否发送数据
     */
    private static void reportVirtualDau(boolean doSendData) {
        // Picks actor and scene from the 2D or else 3D selection, lets a background session
        // override both, fills empty values with defaults, then applies the helper overrides.
        boolean is2DLiving = VirtualModelManager.getInstance().is2DVirtualModelLiving();
        boolean is3DLiving = VirtualModelManager.getInstance().is3DVirtualModelLiving();
        boolean isBkLiving = VirtualModelManager.getInstance().isBkVirtualModelLiving();
        boolean hasConnectVirtualLiving = VirtualSessionBusUtils.hasConnectVirtualLiving();

        boolean inIntellHelper = isInIntellHelper();
        L.info(TAG, "reportVirtualDau is2DLiving=" + is2DLiving + "-is3DLiving=" + is3DLiving
                + "-hasConnectVirtualLiving=" + hasConnectVirtualLiving + "-doSendData=" + doSendData
                + "-inIntellHelper=" + inIntellHelper + "-isBkLiving=" + isBkLiving);

        String sceneEng = "";
        String sceneCnName = "";
        String actorEng = "";
        String actorCnName = "";

        if (is2DLiving) {
            ModelItem modelItem2D = VirtualViewModelDataUtils.getLastSelectedItem2D();
            // The none-model sentinel counts as no selection, leaving the actor empty for the
            // defaults below.
            if (modelItem2D != null && !ModelItem.sNoneModelItem.isSame(modelItem2D.getModelItemId())) {
                actorEng = modelItem2D.name;
                actorCnName = modelItem2D.des;
            }

            ModelItem bkModelBean = VirtualConfig.getLastSelectedVirtualModelBkg();
            if (bkModelBean == null) {
                bkModelBean = VirtualModelManager.getInstance().getDefModelBkgItem();
            }
            // A default background is reported as "GirlHouse" rather than its own name.
            sceneEng = bkModelBean.isDefBkg ? "GirlHouse" : bkModelBean.name;
            sceneCnName = bkModelBean.des;

            if (TextUtils.isEmpty(actorEng)) {
                actorEng = getDefActorEng2D();
            }
            if (TextUtils.isEmpty(actorCnName)) {
                actorCnName = getDefActorDes2D();
            }

        } else if (is3DLiving) {
            ModelItem modelItem = VirtualViewModelDataUtils.getLastSelectedItem3D();
            if (modelItem != null && !ModelItem.sNoneModelItem.isSame(modelItem.getModelItemId())) {
                actorEng = modelItem.name;
                actorCnName = modelItem.des;
            }

            ModelItem bkModelBean = VirtualConfig.getLastSelectedVirtual3DModelBkg();
            if (bkModelBean == null) {
                bkModelBean = VirtualModelManager.getInstance().getDefModelBkg3DItem();
            }
            sceneEng = bkModelBean.isDefBkg ? "GirlHouse" : bkModelBean.name;
            sceneCnName = bkModelBean.des;

            if (TextUtils.isEmpty(actorEng)) {
                actorEng = getDefActorEng();
            }
            if (TextUtils.isEmpty(actorCnName)) {
                actorCnName = getDefActorDes();
            }
        }

        // Background mode takes the selected item without the none-model check and reuses the 2D
        // background setting.
        if (isBkLiving) {
            ModelItem modelItem = VirtualViewModelDataUtils.getLastSelectedItem3DBK();
            if (modelItem != null) {
                actorEng = modelItem.name;
                actorCnName = modelItem.des;
            }

            ModelItem bkModelBean = VirtualConfig.getLastSelectedVirtualModelBkg();
            if (bkModelBean == null) {
                bkModelBean = VirtualModelManager.getInstance().getDefModelBkgItem();
            }
            sceneEng = bkModelBean.isDefBkg ? "GirlHouse" : bkModelBean.name;
            sceneCnName = bkModelBean.des;
        }

        // Reached with empty values when no living mode matched, for example in helper mode.
        if (TextUtils.isEmpty(sceneEng)) {
            sceneEng = getDefBkgEng();
        }
        if (TextUtils.isEmpty(sceneCnName)) {
            sceneCnName = getDefBkgDes();
        }

        // With a helper actor set, the scene always reverts to the defaults whatever was resolved;
        // the second check repeats this when the description is also set.
        if (!TextUtils.isEmpty(sActorEng)) {
            actorEng = sActorEng;
            actorCnName = sActorDes;
            sceneEng = getDefBkgEng();
            sceneCnName = getDefBkgDes();
        }
        if (!TextUtils.isEmpty(sActorEng) && !TextUtils.isEmpty(sActorDes)) {
            actorEng = sActorEng;
            actorCnName = sActorDes;
            sceneEng = getDefBkgEng();
            sceneCnName = getDefBkgDes();
        }

        // 2D always sends using the is2D flag; 3D sends on immediate calls or when connected;
        // helper uses is2D; background and the remaining case send as 3D.
        if (is2DLiving) {
            reportVirtualDau(is2D, actorEng, actorCnName, sceneEng, sceneCnName);
            return;
        }
        if (is3DLiving) {
            if (doSendData) {
                reportVirtualDau(is2D, actorEng, actorCnName, sceneEng, sceneCnName);
            } else if (hasConnectVirtualLiving) {
                reportVirtualDau(is2D, actorEng, actorCnName, sceneEng, sceneCnName);
            }
        } else if (inIntellHelper) {
            reportVirtualDau(is2D, actorEng, actorCnName, sceneEng, sceneCnName);
        } else if (isBkLiving) {
            reportVirtualDau(false, actorEng, actorCnName, sceneEng, sceneCnName);
        } else {
            reportVirtualDau(false, actorEng, actorCnName, sceneEng, sceneCnName);
        }
    }

    /**
     * 组装维度并上报到监控中心
     */
    private static void reportVirtualDau(boolean actorIs2D, String actorEng, String actorCnName, String sceneEng, String sceneCnName) {
        // Builds one metric with fixed-order dimensions and a single field, then sends it unless
        // the uid filter applies.
        MetricDetail detail = new MetricDetail();
        detail.setITS(System.currentTimeMillis());
        detail.setSMetricName("hyvas.live.apm");

        ArrayList<Dimension> dimensions = new ArrayList<>();

        dimensions.add(new Dimension("live_guid", liveGuid));
        long uid = VirtualLiveUserContext.getUid();
        // Snapshot or debuggable builds get a "_test" suffix so their data can be told apart.
        String clientUa = WupHelper.getClientType() + ((ArkValue.gIsSnapshot || ArkValue.debuggable()) ? "_test" : "");
        dimensions.add(new Dimension("anchoruid", uid + ""));
        dimensions.add(new Dimension("platform", "adr"));
        dimensions.add(new Dimension("client_ua", clientUa));

        dimensions.add(new Dimension("channel", sSourceType + ""));
        String liveStatus = VirtualLiveConfigContext.getInstance().isLiving() ? "1" : "0";
        dimensions.add(new Dimension("live_status", liveStatus));
        int gameId = VirtualLiveConfigContext.getInstance().getLastGameId();
        dimensions.add(new Dimension("gameid", gameId + ""));
        dimensions.add(new Dimension("version2", ""));

        dimensions.add(new Dimension("actor_style", "0"));
        dimensions.add(new Dimension("actor_type", actorIs2D ? "2D" : "3D"));
        dimensions.add(new Dimension("actor_cn_name", actorCnName));
        dimensions.add(new Dimension("actor_en_name", actorEng));

        dimensions.add(new Dimension("scene_type", actorIs2D ? "2D" : "3D"));
        dimensions.add(new Dimension("scene_cn_name", sceneCnName));
        dimensions.add(new Dimension("scene_en_name", sceneEng));
        String versionCode = WupHelper.getVersion();
        dimensions.add(new Dimension("app_version", versionCode));
        String cloudgameIdFrom3D = VirtualImageConstant.getVirtualImageGameId();
        // 2D reports always carry "0"; 3D reports use the virtual image game id.
        String cloudgameid = actorIs2D ? "0" : cloudgameIdFrom3D;
        dimensions.add(new Dimension("cloudgameid", cloudgameid + ""));

        ArrayList<Field> field = new ArrayList<>();
        // The only field is "success" with value 0.
        field.add(new Field("success", 0));
        detail.setVFiled(field);

        // The JSON is built only for the log line and is not sent.
        String toJson = toJson(dimensions);
        L.info(TAG, "reportVirtualDauLive sSourceType=" + sSourceType);
        L.info(TAG, "reportVirtualDauLive toJson=" + toJson);

        detail.setVDimension(dimensions);
        // With the filter property on, a uid of 0 or less skips the send, but both log lines above
        // are still written.
        if (uid <= 0 && VirtualLiveProperties.virtualFilterInvalidUid.get()) {
            return;
        }
        MonitorCenter.getInstance().request(detail);
    }

    private static String toJson(Object obj) {
        if (obj == null) {
            // Returns placeholder text instead of serializing null.
            return "obj == null";
        }
        return gson.toJson(obj);
    }

    /**
     * Fallback scene values, used when resolution leaves them empty and whenever a helper actor
     * override is active.
     */
    private static String getDefBkgEng() {
        return "jw_000";
    }

    private static String getDefBkgDes() {
        return "效外";
    }

    /**
     * 2D actor fallbacks, used when no real 2D model is selected.
     */
    private static String getDefActorEng2D() {
        return "ailisi";
    }

    private static String getDefActorDes2D() {
        return "爱丽丝";
    }

    /**
     * 3D actor fallbacks, used when no real 3D model is selected.
     */
    private static String getDefActorEng() {
        return "girl_lilian1";
    }

    private static String getDefActorDes() {
        return "莉莉安";
    }

}
