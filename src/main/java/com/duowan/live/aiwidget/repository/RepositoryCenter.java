/*
 * Fetches the "pastermanage" config namespace with a getConfig WUP call and turns each config
 * value, a paster JSON string, into AiWidget objects grouped into TagWidget tabs by tab_id.
 * requestAIInfo2 sends the request, and the response is handed to afterGetConfig on a worker
 * thread, or on the main handler as a fallback. afterGetConfig drops pasters that fail the device
 * or CPU whitelist or the remote display switches. When a local cartoon paster exists, it also
 * removes cloud cartoon pasters and reports which kind was found. It then sorts tabs and their
 * widgets by weight and passes the list to the callback. The only shared state is static
 * constants, and CPU_MODEL is read once when the class loads.
 */
package com.duowan.live.aiwidget.repository;

import android.os.Build;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.duowan.HUYA.GetConfigReq;
import com.duowan.HUYA.GetConfigRsp;
import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.aiwidget.model.AiWidget;
import com.duowan.live.aiwidget.model.AiWidgetExtensionBean;
import com.duowan.live.aiwidget.model.TagWidget;
import com.duowan.live.api.ISREConfig;
import com.duowan.live.common.CallbackFun;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.module.report.HuyaStatisAgent;
import com.duowan.live.one.module.report.Report;
import com.duowan.live.properties.LiveBeautyConst;
import com.duowan.live.proxy.BeautySreProxy;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.google.gson.Gson;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.thread.IThreadAPI;
import com.dallevex.live.utils.MachineUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RepositoryCenter {

    private static final String TAG = "aiwidget";

    /**
     * Substring checked against paster names; a matching paster is removed only when a local
     * cartoon paster was also found.
     */
    private static final String CLOUD_CARTOON_NAME = "AI漫画";

    /**
     * Any accepted paster whose name contains this substring sets hasLocalCartoon in
     * afterGetConfig.
     */
    private static final String LOCAL_AI_CARTOON = "本地漫画风";

    /**
     * Exact names hidden unless the remote switch enableAiSegment is on; matching uses equals, so
     * a name with any extra text still shows.
     */
    private static final String[] SEGMENT_DEFAULT_NAME;
    /**
     * Exact names hidden unless the remote switch enableAiExpression is on.
     */
    private static final String[] EXPRESSION_DEFAULT_NAME;
    static {
        SEGMENT_DEFAULT_NAME = new String[]{"背景分割1", "背景分割2", "背景分割3", "背景分割4", "背景分割5"};
        EXPRESSION_DEFAULT_NAME = new String[]{"3D狗头", "3D女孩头", "表情驱动1"};
    }

    /**
     * Computed once at class load and reused by every CPU whitelist check; if it is empty, the CPU
     * whitelist never matches.
     */
    private static final String CPU_MODEL = MachineUtils.getCpuName();

    /**
     * The callback, which may be null, receives onSuccess with a possibly empty List<TagWidget>,
     * or onFail(0, message) on a network error.
     */
    public static void requestAIInfo2(CallbackFun callback) {
        long gameId = BeautyPanelManager.getInstance().getGameId();
        Map<String, String> map = new HashMap<>();
        map.put("client_type", "adr_zs");
        map.put("client_ver", LiveBeautyConst.sAppVersion.get());
        map.put("client_channel", "official");
        map.put("game_id", String.valueOf(gameId));
        map.put("use_id", String.valueOf(BaseApi.getUserId().lUid));
        map.put("device", Build.MODEL.toLowerCase());
        map.put("client_ua", "hyassit");
        map.put("android_version", String.valueOf(Build.VERSION.SDK_INT));
        map.put("client_osver", String.valueOf(Build.VERSION.SDK_INT));
        map.put("RatesConfig", "1");
        map.put("app_version_code", String.valueOf(ArkValue.versionCode()));
        map.put("client_mid", HuyaStatisAgent.getInstance().getHuyaStatisApi().getMid());

        final ArrayList<String> list = new ArrayList<>();
        list.add("pastermanage");
        GetConfigReq req = new GetConfigReq();
        req.tId = BaseApi.getUserId();
        req.mpVariable = map;
        req.sBizId = "huya";
        req.sNamespace = list;

        // The anonymous subclass supplies the servant name, function name and response prototype;
        // execute() starts the call.
        new KiwiWupFunction<GetConfigReq, GetConfigRsp>(req) {
            @Override
            public void onResponse(final GetConfigRsp getConfigRsp, boolean fromCache) {
                // Parsing is moved off the response thread; without a thread API it falls back to
                // the main handler, so the callback may then run on the UI thread.
                IThreadAPI threadAPI = BaseApi.getThreadAPI();
                if (threadAPI != null) {
                    threadAPI.executorAsync(new Runnable() {
                        @Override
                        public void run() {
                            afterGetConfig(getConfigRsp, callback);
                        }
                    });
                } else {
                    L.error(TAG, "BaseApi.getThreadAPI() null!!!,  will cause main ui slow!");
                    ArkValue.gMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            afterGetConfig(getConfigRsp, callback);
                        }
                    });
                }
            }

            @Override
            public void onError(VolleyError error) {
                // A network error reports failure with code 0 and the error's message.
                L.info(TAG, "requestAIInfo2 error: " + error);
                if (callback != null) {
                    callback.onFail(0, error.getMessage());
                }
            }


            @Override
            public GetConfigRsp getRspProxy() {
                return new GetConfigRsp();
            }

            @Override
            public String getFuncName() {
                return "getConfig";
            }

            @Override
            public String getServantName() {
                return "mobileui";
            }
        }.execute();
    }

    /**
     * Compares Build.MODEL as is (not lowercased as in the request map) against each entry,
     * case-sensitively. A missing or empty array, or any exception, gives false.
     */
    private static boolean deviceWhitelistAllow(JSONObject pasterDescObj) {
        try {
            JSONArray deviceWhitelist = pasterDescObj.optJSONArray("device_whitelist");
            if (deviceWhitelist != null && deviceWhitelist.length() > 0) {
                for (int i = 0; i < deviceWhitelist.length(); i++) {
                    String curDevice = deviceWhitelist.getString(i);
                    if (Build.MODEL.equals(curDevice)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            L.error(TAG, "requestAIInfo2, deviceAllow" + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same scheme as the device check, but matches the cached CPU_MODEL against cpu_whitelist
     * entries.
     */
    private static boolean cpuWhitelistAllow(JSONObject pasterDescObj) {
        try {
            JSONArray cupWhitelist = pasterDescObj.optJSONArray("cpu_whitelist");
            if (cupWhitelist != null && cupWhitelist.length() > 0) {
                for (int i = 0; i < cupWhitelist.length(); i++) {
                    String curCup = cupWhitelist.getString(i);
                    if (!TextUtils.isEmpty(CPU_MODEL) && CPU_MODEL.equals(curCup)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            L.error(TAG, "requestAIInfo2, deviceAllow" + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Either list matching is enough. A description that has neither list yields false, so the
     * caller skips that paster.
     */
    private static boolean whitelistAllow(JSONObject pasterDescObj) {
        if (deviceWhitelistAllow(pasterDescObj)) {
            return true;
        }

        if (cpuWhitelistAllow(pasterDescObj)) {
            return true;
        }

        return false;
    }

    /**
     * paster_description holds nested JSON as a string. An absent, empty or unparseable value
     * returns null, and the caller then applies no whitelist at all.
     */
    private static JSONObject pasterDescObj(JSONObject paster) {
        if (paster == null) {
            return null;
        }

        String pasterDesc = paster.optString("paster_description");
        try {
            if (!TextUtils.isEmpty(pasterDesc)) {
                return new JSONObject(pasterDesc);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A null response or null config map still reports success, with an empty list. Each config
     * value is parsed independently, and a JSONException only loses that one paster.
     */
    private static void afterGetConfig(final GetConfigRsp GetConfigRsp, final CallbackFun callback) {
        if (GetConfigRsp == null) {
            if (callback != null) {
                callback.onSuccess(new ArrayList<>());
            }
            return;
        }
        Map<String, String> configMap = GetConfigRsp.mpConfig;
        final List<TagWidget> tagWidgets = new ArrayList<>();
        if (configMap == null) {
            if (callback != null) {
                callback.onSuccess(tagWidgets);
            }
            return;
        }

        boolean isSuccess = true;

        final Gson gson = new Gson();
        // Set once any accepted paster's name contains LOCAL_AI_CARTOON; it decides both the
        // cloud-cartoon filter and the reported type.
        boolean hasLocalCartoon = false;
        for (String s : configMap.values()) {
            try {
                AiWidget aiWidget = new AiWidget();
                JSONObject paster = new JSONObject(s);
                String pasterFileUrl = paster.optString("file_url");
                String pasterIconUrl = paster.optString("icon_url");
                String pasterName = paster.optString("paster_name");
                String pasterExtFile = paster.optString("ext_file");
                JSONObject pasterDescObj = pasterDescObj(paster);
                // Only pasters that carry a parsable description are whitelist-checked; all others
                // pass.
                if (pasterDescObj != null && !whitelistAllow(pasterDescObj)) {
                    // 机型和CPU均不在白名单内
                    continue;
                }
                // Missing weight or id becomes 0 through optInt's default.
                int pasterWeight = paster.optInt("weight");
                int pasterId = paster.optInt("id");
                aiWidget.fileUrl = pasterFileUrl;
                aiWidget.iconUrl = pasterIconUrl;
                aiWidget.pasterName = pasterName;
                aiWidget.id = pasterId;
                aiWidget.weight = pasterWeight;

                // 未开启对应配置时隐藏默认的背景分割和表情效果
                if (!isShowSegmentEffect(aiWidget.pasterName) || !isShowExpression(aiWidget.pasterName)) {
                    continue;
                }

                List<AiWidgetExtensionBean> aiWidgetExtensionBeanList = new ArrayList<>();
                // A JSON null in ext_file comes back from optString as the text "null", so that
                // value is treated as absent, like an empty one.
                if (!TextUtils.isEmpty(pasterExtFile) && !pasterExtFile.equals("null")) {
                    JSONArray pasterExtFileArray = new JSONArray(pasterExtFile);
                    int len = pasterExtFileArray.length();
                    for (int i = 0; i < len; i++) {
                        String strItem = pasterExtFileArray.optString(i);
                        // Each array element is re-read with Gson; elements that deserialize to
                        // null are skipped.
                        AiWidgetExtensionBean extensionBean = gson.fromJson(strItem, AiWidgetExtensionBean.class);
                        if (extensionBean != null) {
                            aiWidgetExtensionBeanList.add(extensionBean);
                        }
                    }
                }
                aiWidget.aiWidgetExtensionBeans = aiWidgetExtensionBeanList;

                if (!hasLocalCartoon && !TextUtils.isEmpty(aiWidget.pasterName)
                    && aiWidget.pasterName.contains(LOCAL_AI_CARTOON)) {
                    hasLocalCartoon = true;
                }

                // tab_content
                JSONArray tab_content = new JSONArray(paster.optString("tab_content"));
                int len = tab_content.length();
                for (int i = 0; i < len; i++) {
                    if (tab_content.isNull(i)) {
                        continue;
                    }
                    JSONObject contentObj = tab_content.optJSONObject(i);
                    int tab_id = contentObj.optInt("tab_id");
                    TagWidget tagWidget = null;
                    // Linear search for an existing tab with the same tab_id; a new tab is created
                    // and appended only when none is found.
                    for (TagWidget item : tagWidgets) {
                        if (item.tabId == tab_id) {
                            tagWidget = item;
                            break;
                        }
                    }
                    if (tagWidget == null) {
                        tagWidget = new TagWidget();
                        tagWidgets.add(tagWidget);
                    }
                    int weight = contentObj.optInt("weight");
                    String tab_name = contentObj.optString("tab_name");
                    // Every paster that lists a tab overwrites its name and weight, so the last
                    // one in config-map iteration order wins. Example: tab 1 given weight 5 by
                    // paster A, then weight 3 by paster B, ends with weight 3.
                    tagWidget.tabId = tab_id;
                    tagWidget.tagName = tab_name;
                    tagWidget.weight = weight;
                    List<AiWidget> aiWidgets = tagWidget.aiWidgets;
                    if (aiWidgets == null) {
                        aiWidgets = new ArrayList<>();
                        tagWidget.aiWidgets = aiWidgets;
                    }
                    // The same AiWidget instance is added to every tab it lists, so changes to it
                    // show in all of those tabs.
                    aiWidgets.add(aiWidget);
                }
            } catch (JSONException e) {
                L.error(TAG, "requestAIInfo2" + e.getMessage());
            }
        }

        if (isSuccess) {
            if (hasLocalCartoon) {
                // Filtering runs before sorting, and the report is sent on every successful parse,
                // typed local or cloud.
                filterCloudAiCartoon(tagWidgets);
            }
            reportAiCartoon(hasLocalCartoon);

            // 按weight对列表排序
            Collections.sort(tagWidgets, new TagWeightComparable());
            AIWeightComparable aiWeightComparable = new AIWeightComparable();
            for (TagWidget tagWidget : tagWidgets) {
                Collections.sort(tagWidget.aiWidgets, aiWeightComparable);
            }
            if (callback != null) {
                callback.onSuccess(tagWidgets);
            }
        }

        // The full response is logged as JSON after the callback has been invoked.
        L.info(TAG, "requestAIInfo2, statusCode =  response = " + new Gson().toJson(GetConfigRsp));
    }

    /**
     * Removal goes through the iterator so the list can shrink while it is traversed. A widget
     * shared by several tabs is removed from each list separately.
     */
    private static void filterCloudAiCartoon(List<TagWidget> tagWidgetList) {
        for (TagWidget tagWidget : tagWidgetList) {
            if (tagWidget == null || tagWidget.aiWidgets == null) {
                continue;
            }
            Iterator<AiWidget> iterator = tagWidget.aiWidgets.iterator();
            while (iterator.hasNext()) {
                AiWidget aiWidget = iterator.next();
                if (aiWidget == null || TextUtils.isEmpty(aiWidget.pasterName)) {
                    continue;
                }
                if (aiWidget.pasterName.contains(CLOUD_CARTOON_NAME)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Sends a status event with the game id and "local" or "cloud". A JSON build failure only
     * prints the stack trace and skips the event.
     */
    private static void reportAiCartoon(boolean isLocal) {
        long gameId = BeautyPanelManager.getInstance().getGameId();
        try {
            JSONObject item = new JSONObject();
            item.put("gid", String.valueOf(gameId));
            item.put("type", isLocal ? "local" : "cloud");
            Report.event("sys/status/comic-effects/livestart",
                "系统/状态/漫画风特效/开播时", "", item.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The switch is read on every call. With it off, only an exact default name returns false; for
     * example, "背景分割3" is hidden while a null or any other name is shown.
     */
    private static boolean isShowSegmentEffect(String name) {
        ISREConfig sreConfig = BeautySreProxy.getInstance().getBeautySreProxy();
        boolean isShowAiSegment = sreConfig.getSREBoolean("enableAiSegment", false);
        if (isShowAiSegment) {
            return true;
        }
        for (String segmentDefaultName : SEGMENT_DEFAULT_NAME) {
            if (segmentDefaultName.equals(name)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same rule as the segment check, using the enableAiExpression switch and the expression
     * default names.
     */
    private static boolean isShowExpression(String name) {
        ISREConfig sreConfig = BeautySreProxy.getInstance().getBeautySreProxy();
        boolean isShowAiExpression = sreConfig.getSREBoolean("enableAiExpression", false);
        if (isShowAiExpression) {
            return true;
        }
        for (String segmentDefaultName : EXPRESSION_DEFAULT_NAME) {
            if (segmentDefaultName.equals(name)) {
                return false;
            }
        }
        return true;
    }
}
