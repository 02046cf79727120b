/*
 * Sends usage telemetry for the virtual avatar feature in two forms: a duration metric through
 * MonitorCenter, and click or display events through Report. recordVirtualImageData times avatar
 * sessions with the shared static lastStartTime. Opening and changing statuses start the clock;
 * closing, stop-live and changing statuses turn the elapsed time into seconds and reset the clock
 * to 0. Event methods build a JSONObject from the current 2D/3D living state and the selected
 * model and background names, using fixed fallbacks when nothing usable is selected. They then add
 * live_state and cloudgameid through addLivingStatus and addCloudGameId.
 */
package com.duowan.live.virtual.statistics;

import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.livevirtual.VirtualLiveConfigContext;
import com.duowan.live.livevirtual.VirtualLiveUserContext;
import com.duowan.live.one.module.report.Report;
import com.duowan.live.virtual.VirtualConfig;
import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.networkmars.wup.WupHelper;
import com.dallevex.ciku.apm.MonitorCenter;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageServerBean;
import com.dallevex.live.virtual3d.virtualimage.constant.VirtualImageConstant;
import com.dallevex.live.virtual3d.virtualimage.modifyimage.VirtualCloudDataCacheManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class VirtualStatisticsManager {

    private static final String TAG = "VirtualReport";

    /**
     * Status codes passed to recordVirtualImageData and sent as its "Status" dimension. DELETE,
     * STOP_LIVE and CHANGE end a timed segment; ADD and CHANGE start one.
     */
    public static final int VOT_DELETE = 0;
    public static final int VOT_ADD = 1;
    public static final int VOT_STOP_LIVE = 2;
    public static final int VOT_CHANGE = 3;

    /**
     * Key strings matching the "gid" and "type" properties that the click JSON builders write as
     * literals.
     */
    public static final String LIVE_TYPE = "gid";
    public static final String VIRTUAL_TYPE = "type";
    /**
     * Written into "3Dname" whenever getActor3DCustomImageId returns a non-empty id, replacing the
     * model name.
     */
    public static final String CUSTOM_IMAGE_NAME = "myavatar";//自定义形象统一 名字上报
    /**
     * Epoch millis when the current timed avatar segment began, or 0 when none is running. It is
     * shared by every caller of this class.
     */
    public static long lastStartTime;
    /**
     * Does nothing while a segment is already running, so repeated calls keep the earliest start.
     * A later ADD or CHANGE report overwrites the value after it sends.
     */
    public static void recordStartTime() {
        if(lastStartTime > 0) {
            return;
        }
        lastStartTime = System.currentTimeMillis();
    }


    /**
     * 上报虚拟主播使用数据
     */
    public static void recordVirtualImageData(boolean is2D, int status) {
        // An empty name makes the ai_name dimension fall back to getActorName.
        recordVirtualImageData(is2D, status, "");
    }

    /**
     * Value sent as the app_version dimension.
     */
    private static String getVersion(){
        return WupHelper.getVersion();
    }

    /**
     * Builds one "virtualactor.live.service" metric with fixed dimensions plus the background,
     * game, actor and status, and a single duration field. The duration is computed and the clock
     * cleared before the early-return check, and the clock is restarted only after the metric is
     * sent.
     */
    public static void recordVirtualImageData(boolean is2D, int status, String inputName) {
        MetricDetail metricDetail = new MetricDetail();
        metricDetail.setITS(System.currentTimeMillis());
        metricDetail.setSMetricName("virtualactor.live.service");
        ArrayList<Dimension> dimensions = new ArrayList<>();
        // The success dimension is always sent as "0" here.
        dimensions.add(new Dimension("success", "0"));
        dimensions.add(new Dimension("anchoruid", "" + VirtualLiveUserContext.getUid()));
        dimensions.add(new Dimension("device", Build.MODEL.toLowerCase() + ""));
        dimensions.add(new Dimension("platform", "adr"));
        dimensions.add(new Dimension("clientType", VirtualImageConstant.CLIENT_TYPE_ZS));
        String version = getVersion();
        dimensions.add(new Dimension("app_version", version));
        dimensions.add(new Dimension("actor_type", is2D ? "2D" : "3D"));
        dimensions.add(new Dimension("isTest", ArkValue.debuggable() ? "1" : "0"));
        ModelItem item = VirtualConfig.getLastSelectedVirtualModelBkg();
        // Fallback background name, used when no 2D background item has been selected.
        String bkgName = "郊外";
        if (item != null) {
            bkgName = item.des;
        }

        dimensions.add(new Dimension("ai_bg_name", bkgName));
        String gameName = VirtualLiveConfigContext.getInstance().getGameName();
        int gameId = VirtualLiveConfigContext.getInstance().getGameId();
        dimensions.add(new Dimension("live_type", gameName));
        dimensions.add(new Dimension("gameid", gameId + ""));
        String actorName = getActorName(is2D);
        // A non-empty inputName takes priority. Otherwise the derived actor name is sent and
        // copied into inputName, so the log below shows the value actually reported.
        if (!TextUtils.isEmpty(inputName)) {
            dimensions.add(new Dimension("ai_name", inputName));
        } else {
            dimensions.add(new Dimension("ai_name", actorName));
            inputName = actorName;
        }

        dimensions.add(new Dimension("Status", status + ""));
        /*
        0: 正常关闭
        1: 正常打开
        2: 下播
        3：直播中切换形象
         */
        ArrayList<Field> fileds = new ArrayList<>();
        // Example: lastStartTime = 1,000,000 and a close at 1,125,400 gives duration = 125 s, and
        // the clock is reset to 0. Integer division turns any gap under one second into 0.
        long duration = 0;
        if(lastStartTime > 0 ) {
            if(status == 0 || status == 2 || status == 3) {
                duration = (System.currentTimeMillis() - lastStartTime) / 1000;
                lastStartTime = 0;
            }
        }
        // Ending statuses are dropped when duration is 0 or less, meaning no clock was running or
        // under a second passed. A CHANGE dropped this way also skips the restart below. Status 1,
        // or any other value, is always sent with duration 0.
        if((status == 0 || status == 2 || status ==3 ) && duration <= 0 ) {
            L.info(TAG, "live status =" + status + "-duration=" + duration + "-lastStartTime=" + lastStartTime);
            return;
        }


        L.info(TAG, " Status = " + status);
        L.info(TAG, " is2D = " + is2D);
        L.info(TAG, " duration = " + duration);
        L.info(TAG, " ai_name = " + inputName);
        L.info(TAG, " ai_bg_name = " + bkgName);
        L.info(TAG, " version = " + version);
        // Duration is in whole seconds and is the metric's only field.
        fileds.add(new Field("duration", duration));
        metricDetail.setVFiled(fileds);
        metricDetail.setVDimension(dimensions);
        MonitorCenter.getInstance().request(metricDetail);
        // Restarting after the send lets a CHANGE close one avatar's segment and open the next.
        // Consecutive changes therefore each report the time spent on the previous avatar.
        if(status == 1 || status == 3 ) {
            lastStartTime = System.currentTimeMillis();
        }

    }

    /**
     * Returns the display name (des) of the last selected model when its dimension matches is2D
     * and it isn't the none placeholder. The 2D fallback is a fixed name. The 3D fallback first
     * tries the actorName of the idol info being edited in cloud data, then a fixed default.
     */
    private static String getActorName(boolean is2D) {
        String actorName;
        if (is2D) {
            if (VirtualConfig.getLastSelectedVirtualModel() != null && !VirtualConfig.getLastSelectedVirtualModel().is3D() &&
                    !TextUtils.isEmpty(VirtualConfig.getLastSelectedVirtualModel().des) &&
                    !VirtualConfig.getLastSelectedVirtualModel().des.equals(ModelItem.sNoneModelItem.des)) {
                actorName = VirtualConfig.getLastSelectedVirtualModel().des;
            } else {
                //默认形象爱丽丝
                actorName = "爱丽丝";
            }
        } else {
            if (!is2D && VirtualConfig.getLastSelectedVirtualModel() != null && VirtualConfig.getLastSelectedVirtualModel().is3D() &&
                    !TextUtils.isEmpty(VirtualConfig.getLastSelectedVirtualModel().des) &&
                    !VirtualConfig.getLastSelectedVirtualModel().des.equals(ModelItem.sNoneModelItem.des)) {
                actorName = VirtualConfig.getLastSelectedVirtualModel().des;
            } else {
                // Cloud editing data is consulted only on this 3D fallback path; an empty
                // actorName is logged and falls through to the default.
                VirtualImageServerBean serverBean = VirtualCloudDataCacheManager.getInstance().getEditingServerBean();
                if (serverBean != null && serverBean.getIdolInfo() != null) {
                    actorName = serverBean.getIdolInfo().actorName;
                    if(!TextUtils.isEmpty(actorName)) {
                        return actorName;
                    } else {
                        L.info(TAG, "getActorName = " + actorName);
                    }
                }

                actorName = "莉莉安";
            }
        }
        return actorName;
    }


    /**
     * Reports only while a 2D or 3D avatar is live. If the 2D check is true it wins; otherwise the
     * 3D path is reported. VOT_DELETE ends the timed segment.
     */
    public static void reportVSClose(){
        boolean is2D = VirtualModelManager.getInstance().is2DVirtualModelLiving();
        boolean is3D = VirtualModelManager.getInstance().is3DVirtualModelLiving();
        if(!is2D && !is3D) {
            return ;
        }
        //关闭虚拟形象
        recordVirtualImageData(is2D, VOT_DELETE);

    }

    public static void report2DT3D(){
        report2DT3D("");
    }

    /**
     * The is2D flag follows the target avatar, so a 2D-to-3D switch is reported as 3D. CHANGE both
     * ends the old segment and starts a new one.
     */
    public static void report2DT3D(String name){
        recordVirtualImageData(false, VirtualStatisticsManager.VOT_CHANGE, name);//2D升3D
    }

    /**
     * Reports a CHANGE with the 2D flag set, so the ended segment and the new one are labelled 2D.
     */
    public static void report2DT2D(String name){
        recordVirtualImageData(true, VOT_CHANGE, name);//2D升2D
    }

    public static void report3DT3D(){
        report3DT3D("");
    }

    public static void report3DT3D(String name){
        recordVirtualImageData(false, VOT_CHANGE, name);//3D升3D
    }

    public static void report3DT2D(String name){
        recordVirtualImageData(true, VOT_CHANGE, name);//3D升2D
    }
    /**
     * ADD sends with duration 0 and starts the clock for the 2D avatar.
     */
    public static void reportCameraT2D(String name){
        recordVirtualImageData(true, VOT_ADD, name);//打开普通摄像头切换到2D虚拟形象
    }

    public static void reportCameraT3D(){
        reportCameraT3D("");
    }

    /**
     * ADD sends with duration 0 and starts the clock for the 3D avatar.
     */
    public static void reportCameraT3D(String name){
        recordVirtualImageData(false, VOT_ADD, name);//打开普通摄像头切换到3D虚拟形象
    }

    /**
     * Same living guard as reportVSClose, but uses VOT_STOP_LIVE, which ends the timed segment.
     */
    public static void onClickCloseLive() {
        boolean is2D = VirtualModelManager.getInstance().is2DVirtualModelLiving();
        boolean is3D = VirtualModelManager.getInstance().is3DVirtualModelLiving();
        if(!is2D && !is3D) {
            return ;
        }
        recordVirtualImageData(is2D, VirtualStatisticsManager.VOT_STOP_LIVE);//下播
    }

    public static void report3DGame(){

        // Without the global context the resources needed for orientation are unreachable, so no
        // event is sent.
        if(ArkValue.gContext == null){
            return;
        }

        // Any orientation other than landscape, including undefined, counts as portrait.
        boolean isPortrait = ArkValue.gContext.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        // Sent only once a live session has started successfully.
        if(!VirtualLiveConfigContext.getInstance().isLivingSuccess()){
            return ;
        }
        JSONObject properties = new JSONObject();
        String screenOrientation = isPortrait ? "PortraitScreen" : "LandScape";
        try {
            properties.put("ScreenOrientation",screenOrientation);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Report.event("usr/choice/avatar/live", "用户/选择/虚拟形象/直播中", "", properties.toString());
    }

    /**
     * Returns the id of the custom 3D image being edited, or "" when there is no bean, no info or
     * an empty id.
     */
    private static String getActor3DCustomImageId(){

        // 获取自定义形象id
        VirtualImageServerBean serverBean = VirtualCloudDataCacheManager.getInstance().getEditingServerBean();
        if (serverBean == null || serverBean.getInfo() == null ||
                TextUtils.isEmpty(serverBean.getInfo().sId)) {
            return "";
        }
        return serverBean.getInfo().sId;

    }

    private static String getActor3DEngName(){
        return getActor3DEngName(null);
    }

    /**
     * A null item means the last selected model is used. Its internal name is returned only for a
     * 3D model that isn't the none placeholder. A 2D item therefore yields the default 3D name.
     */
    public static String getActor3DEngName(ModelItem item){

        if(item == null) {
            item = VirtualConfig.getLastSelectedVirtualModel();
        }

        if(item != null && item.is3D() && !TextUtils.isEmpty(item.name) &&
                !item.name.equals(ModelItem.sNoneModelItem.name)) {
            return item.name;
        }

        return getActor3DDefEngName();
    }

    private static String getActor2DEngName() {
        return getActor2DEngName(null);
    }

    /**
     * Mirrors getActor3DEngName for 2D models, with "ailisi" as the fallback.
     */
    public static String getActor2DEngName(ModelItem item){

        if(item == null) {
            item = VirtualConfig.getLastSelectedVirtualModel();
        }
        if(item != null && !item.is3D() && !TextUtils.isEmpty(item.name) &&
                !item.name.equals(ModelItem.sNoneModelItem.name)) {
            return item.name;
        }

        return "ailisi";
    }

    private static String getBkg3DEngName(){
        return getBkg3DEngName(null);
    }

    /**
     * Reads the separate 3D background selection. Any 3D background with a non-empty name is
     * returned as is, with no placeholder check.
     */
    public static String getBkg3DEngName(ModelItem item){

        if(item == null) {
            item = VirtualConfig.getLastSelectedVirtual3DModelBkg();
        }
        if(item != null && item.is3DBkg() && !TextUtils.isEmpty(item.name)) {
            return item.name;
        }
        return "jw_000";
    }

    private static String getBkg2DEngName(){
        return getBkg2DEngName(null);
    }

    /**
     * A 2D background flagged isDefBkg never returns its own name. It reports "self_define" if it
     * carries a custom background model, else "girlhome". Example: isDefBkg true and no custom
     * model gives "girlhome".
     */
    public static String getBkg2DEngName(ModelItem item){

        if(item == null) {
            item = VirtualConfig.getLastSelectedVirtualModelBkg();
        }
        if(item != null && item.is2DBkg() && !TextUtils.isEmpty(item.name) && !item.isDefBkg) {
            return item.name;
        }

        //判断是不是自定义背景
        if(item != null && item.getVirtualCustomBkgModel() != null) {
            return "self_define";
        }

        //默认背景
        return "girlhome";
    }



    /**
     * 上报开播按钮点击
     */
    public static void reportBeginLive(){
        // Properties come from the current living state, not from arguments.
        Report.event("usr/click/avatar_livestart", "用户/点击/开播",null, getCommonClickJson().toString());
    }

    /**
     * Variant built from caller-supplied names. Any false is2D takes the 3D branch, where a custom
     * image id replaces the name and an empty name falls back to the default 3D name. In 2D the
     * name is stored as given.
     */
    private static JSONObject getCommonClickJson(boolean is2D, String name, String bkg) {

        long gameId = getGameId();
        L.info(TAG, "reportBeginLive is2DLiving=" + is2D);

        JSONObject properties = new JSONObject();
        int type = getType();
        try {
            properties.put("gid", gameId);
            properties.put("type", type);
            //2D和3D下是什么
            if (is2D) {
                properties.put("2Dname", name);
                properties.put("background", bkg);
            } else {
                properties.put("3Dname", name);
                properties.put("background", bkg);
                String customImageId = getActor3DCustomImageId();
                //设置加入自定义形象id
                if (!TextUtils.isEmpty(customImageId)) {
                    properties.put("my_avatar", customImageId);
                    properties.put("3Dname", CUSTOM_IMAGE_NAME);
                } else {
                    if(TextUtils.isEmpty(name)) {
                        properties.put("3Dname", getActor3DDefEngName());
                    }
                }
            }
            addLivingStatus(properties);
            addCloudGameId(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return properties;

    }

    /**
     * Derives names from the current selection. When neither avatar type is live, only gid, type
     * 0, live_state and cloudgameid are written.
     */
    private static JSONObject getCommonClickJson() {

        boolean is2D = VirtualModelManager.getInstance().is2DVirtualModelLiving();
        boolean is3D = VirtualModelManager.getInstance().is3DVirtualModelLiving();

        long gameId = getGameId();
        L.info(TAG, "reportBeginLive is2DLiving=" + is2D);

        JSONObject properties = new JSONObject();
        int type = getType();
        try {
            properties.put("gid", gameId);
            properties.put("type", type);
            //2D和3D下是什么
            if (is2D) {
                properties.put("2Dname", getActor2DEngName());
                properties.put("background", getBkg2DEngName());
            } else if (is3D) {
                String name = getActor3DEngName();
                properties.put("3Dname", name);
                properties.put("background", getBkg3DEngName());
                String customImageId = getActor3DCustomImageId();
                //设置加入自定义形象id
                if (!TextUtils.isEmpty(customImageId)) {
                    properties.put("my_avatar", customImageId);
                    properties.put("3Dname", CUSTOM_IMAGE_NAME);
                } else {
                    if(TextUtils.isEmpty(name)) {
                        properties.put("3Dname", getActor3DDefEngName());
                    }
                }
            }
            addLivingStatus(properties);
            addCloudGameId(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return properties;

    }

    /**
     * Shares the state-derived properties used by the begin and end live events.
     */
    public static void reportClickEditImage3D(){
        Report.event("usr/click/avatar_edit/avatar_icon", "用户/点击/编辑虚拟形象/虚拟形象icon",null, getCommonClickJson().toString());
    }


    /**
     * 点击切换虚拟主播形象
     */
    public static void reportClickVirtualModel(String name,String bkg,boolean is2D){
        // Properties describe the clicked model and background, not the live ones.
        Report.event("usr/click/avatar", "用户/点击/虚拟形象",null, getCommonClickJson(is2D, name, bkg).toString());
    }


    /**
     * 点击切换虚拟背景
     */
    public static void reportClickVirtualBkg(){
        // The "name" key is written only while a 2D or 3D avatar is live, with 2D taking
        // precedence.
        boolean is2D = VirtualModelManager.getInstance().is2DVirtualModelLiving();
        boolean is3D = VirtualModelManager.getInstance().is3DVirtualModelLiving();
        JSONObject properties = new JSONObject();
        int type = getType();
        try {
            properties.put("type", type);
            //2D和3D下是什么
            if (is2D) {
                properties.put("name", getBkg2DEngName());
            } else if (is3D) {
                properties.put("name", getBkg3DEngName());
            }
            addLivingStatus(properties);
            addCloudGameId(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Report.event("usr/click/avatar_background", "用户/点击/预览页/虚拟形象背景", null, properties.toString());
    }

    /**
     * Mutates and returns the same object; every caller here ignores the return value.
     */
    private static JSONObject addCloudGameId(JSONObject properties){
        VirtualLiveConfigContext.getInstance().isLiving();
        try {
            properties.put("cloudgameid", VirtualImageConstant.getVirtualImageGameId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return properties;
    }

    /**
     * Writes live_state as the string "1" or "0", not a number.
     */
    private static JSONObject addLivingStatus( JSONObject properties) {
        boolean isLiving = VirtualLiveConfigContext.getInstance().isLiving();
        String liveStr = isLiving ? "1" : "0";
        try {
            properties.put("live_state", liveStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return properties;
    }

    /**
     * 点击新增虚拟形象按钮
     */
    public static void reportClickAddnew(){
        // Carries only the shared live_state and cloudgameid properties.
        JSONObject jsonObject = new JSONObject();
        addLivingStatus(jsonObject);
        addCloudGameId(jsonObject);

        Report.event(
                "usr/click/preview/avatar_new", "用户/点击/预览页/新建的虚拟形象", null, jsonObject.toString());
    }

    /**
     * 虚拟形象切换动作
     */

    public static void reportClickVirtualEmotion(String actiontype){
        // With org.json, putting a null actiontype removes the key instead of storing a null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("actiontype", actiontype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addLivingStatus(jsonObject);
        addCloudGameId(jsonObject);
        Report.event("usr/click/action_butt/avatar_action", "用户/点击/动作按钮/虚拟形象动作面板",null, jsonObject.toString());
    }


    /**
     * 虚拟形象2d下载失败
     */
    public static void report2DDownLoadFail(){
        JSONObject jsonObject = new JSONObject();
        addLivingStatus(jsonObject);
        addCloudGameId(jsonObject);
        Report.event("usr/pageshow/loadingfail_network","系统/展示/2D形象下载失败",null, jsonObject.toString());
    }

    /**
     * 虚拟形象3d加载失败
     */
    public static void report3DLoadFail(int errorCode){
        // The numeric errorCode is stored unchanged under error_code.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("error_code", errorCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addLivingStatus(jsonObject);
        addCloudGameId(jsonObject);
        Report.event(
                "usr/pageshow/3D_loadingfail", "系统/展示/3D形象加载失败", null, jsonObject.toString());
    }

    /**
     * Any exception, including one from the config context getters, is logged by message and the
     * event is not sent. "src" records whether the entry was clicked before or during a live
     * session.
     */
    public static void reportUsrClickVirtualEntrance(boolean isBeforeLive) {
        try {
            JSONObject params = new JSONObject();
            params.put("gid", VirtualLiveConfigContext.getInstance().getLastGameId());
            params.put("category", VirtualLiveConfigContext.getInstance().isGameType() ? "game" : "ent");
            params.put("src", isBeforeLive ? "pre" : "live");
            Report.event("usr/click/virtual-entrance", "用户/点击/虚拟形象入口", "", params.toString());
        } catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    /**
     * Click event only. Unlike reportVSClose, it does not touch the timed segment.
     */
    public static void reportCloseVirtual() {
        JSONObject params = new JSONObject();
        addLivingStatus(params);
        addCloudGameId(params);
        Report.event("usr/click/avatar_close", "用户/点击/关闭虚拟形象", null,
                params.toString());
    }

    /**
     * Click event only. Timing for ending a live session is handled by onClickCloseLive.
     */
    public static void reportEndLive() {
        //点击了关闭直播
        Report.event("usr/click/avatar_liveoff", "用户/点击/关闭直播",null, getCommonClickJson().toString());
    }

    private static long getGameId(){
        return VirtualLiveConfigContext.getInstance().getGameId();
    }

    /**
     * Returns 1 for 2D, 2 for 3D and 0 for neither; 2D wins if both report living.
     */
    private static int getType() {
        boolean is2D = VirtualModelManager.getInstance().is2DVirtualModelLiving();
        boolean is3D = VirtualModelManager.getInstance().is3DVirtualModelLiving();
        return is2D ? 1 : (is3D ? 2 : 0);
    }

    /**
     * Default 3D internal name, used by getActor3DEngName and as the click JSON's 3Dname fallback.
     */
    private static String getActor3DDefEngName(){
        return "girl_lilian1";//默认形象
    }

}
