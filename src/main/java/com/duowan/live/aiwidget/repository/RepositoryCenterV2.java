/*
 * Fetches the effect resources for a game from the resource manager and turns them into tag tabs
 * of AiWidget items for this device. fetchEffect sends the OS version, the lowercased model and a
 * performance level, then maps the response on the io scheduler in two passes. The first pass only
 * decides whether an allowed local cartoon effect exists. The second pass drops entries hidden by
 * remote switches, entries refused by a whitelist in their sDesc JSON, cloud cartoons shadowed by
 * a local one, and names already bundled locally. It then groups the rest by tag in server order,
 * sorts the tabs by weight and reports the cartoon status.
 */
package com.duowan.live.aiwidget.repository;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.duowan.HUYA.GetPresenterResourceRsp;
import com.duowan.HUYA.PresenterResourceConf;
import com.duowan.HUYA.ResourceExtFile;
import com.duowan.HUYA.ResourceTagInfo;
import com.duowan.auk.util.L;
import com.duowan.live.aiwidget.model.TagWidget;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.module.report.Report;
import com.dallevex.ciku.resmanager.ResManagerRepository;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtensionBean;
import com.dallevex.live.beauty.base.LiveBeautySdk;
import com.dallevex.live.beauty.base.StickerSdkManager;
import com.dallevex.live.beauty.base.api.ISREConfig;
import com.dallevex.live.beauty.base.proxy.BeautySreProxy;
import com.dallevex.live.utils.MachineUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RepositoryCenterV2 {

    private static final String TAG = "aiwidget";
    /**
     * Matched with contains, so any resource name holding this text counts as a cloud cartoon.
     */
    private static final String CLOUD_CARTOON_NAME = "AI漫画";//云端
    private static final String LOCAL_AI_CARTOON = "本地漫画风";//本地

    /**
     * Names hidden by isShowSegmentEffect while the enableAiSegment switch is off.
     */
    private static final String[] SEGMENT_DEFAULT_NAME = {"背景分割1", "背景分割2", "背景分割3", "背景分割4", "背景分割5"};
    /**
     * Names hidden by isShowExpression while the enableAiExpression switch is off.
     */
    private static final String[] EXPRESSION_DEFAULT_NAME = {"3D狗头", "3D女孩头", "表情驱动1"};
    private static final String SOURCE_ID_EFFECTT = "1";

    /**
     * Read once at class load; an empty value never matches any CPU whitelist entry.
     */
    private static final String CPU_MODEL = MachineUtils.getCpuName();

    /**
     * 设备白名单是否允许
     * @param userData
     * @return
     */
    private static boolean deviceWhitelistAllow(JSONObject userData) {
        try {
            JSONArray deviceWhitelist = userData.optJSONArray("device_whitelist");
            if (deviceWhitelist != null && deviceWhitelist.length() > 0) {
                for (int i = 0; i < deviceWhitelist.length(); i++) {
                    if (Build.MODEL.equals(deviceWhitelist.getString(i))) {//设备名称相等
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
     * CPU白名单是否允许
     * @param userData
     * @return
     */
    private static boolean cpuWhitelistAllow(JSONObject userData) {
        try {
            JSONArray cpuWhitelist = userData.optJSONArray("cpu_whitelist");
            if (cpuWhitelist != null && cpuWhitelist.length() > 0) {
                for (int i = 0; i < cpuWhitelist.length(); i++) {
                    if (!TextUtils.isEmpty(CPU_MODEL) && CPU_MODEL.equals(cpuWhitelist.getString(i))) {//CPU名称相等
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
     * Either whitelist is enough, and the device list is checked first. A parsed description with
     * neither array, such as "{}", returns false, so fetchEffect drops that resource.
     */
    private static boolean whitelistAllow(JSONObject obj) {
        if (deviceWhitelistAllow(obj)) {//设备白名单允许
            return true;
        } else if (cpuWhitelistAllow(obj)) {//CPU白名单允许
            return true;
        } else {
            return false;
        }
    }

    /**
     * 转JSONObject
     * @param desc
     * @return
     */
    private static JSONObject pasterDescObj(String desc) {
        JSONObject pasterDescObj = null;
        try {
            pasterDescObj = new JSONObject(desc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pasterDescObj;
    }

    /**
     * 开播上报，是否有漫画风
     * @param hasCartoon
     */
    private static void reportAiCartoon(boolean hasCartoon) {
        long gameId = BeautyPanelManager.getInstance().getGameId();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put( "gid", String.valueOf(gameId));
            jsonObject.put("type", hasCartoon ? "local": "cloud");
            Report.event("sys/status/comic-effects/livestart", "系统/状态/漫画风特效/开播时", "", jsonObject.toString());
        } catch (JSONException je) {
            je.printStackTrace();
        }

    }

    /**
     * With the enableAiSegment switch on, every name is shown. With it off, only the five default
     * segmentation names return false and all other names return true.
     */
    private static boolean isShowSegmentEffect(String name) {
        ISREConfig config = BeautySreProxy.getInstance().getBeautySreProxy();
        boolean enableSegment = config.getSREBoolean("enableAiSegment", false);
        if (enableSegment) {
            return true;
        }
        for (String segmentName : SEGMENT_DEFAULT_NAME) {
            if (segmentName.equals(name)) {//特效名
                return false;
            }
        }
        return true;
    }

    /**
     * Mirrors isShowSegmentEffect, using the enableAiExpression switch and the three default
     * expression names.
     */
    private static boolean isShowExpression(String name) {
        ISREConfig config = BeautySreProxy.getInstance().getBeautySreProxy();
        boolean enableExpression = config.getSREBoolean("enableAiExpression", false);
        if (enableExpression) {
            return true;
        }
        for (String expressionName : EXPRESSION_DEFAULT_NAME) {
            if (expressionName.equals(name)) {//特效名
                return false;
            }
        }
        return true;
    }

    /**
     * 从新接口拉去数据, tab区分
     *
     * @return
     */
    public static Observable<List<TagWidget>> fetchEffect(int gameId) {
        Map<String, String> wupData = new HashMap<>();
        wupData.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
        wupData.put("device_model", Build.MODEL.toLowerCase());
        int modelLevel = StickerSdkManager.getInstance().getIStickerSetting().getModelLevel();
        // Maps the sticker model level to the device_performance value, for example 2 becomes
        // "medium".
        String devicePerformance = toDevicePerformance(modelLevel);
        wupData.put("device_performance", devicePerformance);
        // subscribeOn moves both the request and the mapping below onto the io scheduler.
        return ResManagerRepository.getResource(gameId, 2, SOURCE_ID_EFFECTT, wupData, BeautyPanelManager.getInstance().UA)
                .subscribeOn(Schedulers.io())
                .map(new Function<GetPresenterResourceRsp, List<TagWidget>>() {

                    @Override
                    public List<TagWidget> apply(GetPresenterResourceRsp rsp) throws Exception {
                        if (rsp == null || rsp.vConf == null) {
                            return null;
                        }

                        // Tabs keep the order in which each tag first appears in vConf. Grouping
                        // depends on how ResourceTagInfo compares as a map key.
                        LinkedHashMap<ResourceTagInfo, List<AiWidget>> linkedHashMap = new LinkedHashMap<>();//保持与服务端返回顺序

                        //本地特效
                        List<String> filters = null;
                        // When the SDK config is absent, filters stays null and no bundled-name
                        // filtering happens.
                        if (LiveBeautySdk.getInstance().getLiveBeautySdkConfig() != null) {
                            filters = LiveBeautySdk.getInstance().getLiveBeautySdkConfig().getFilterEffects();
                        }

                        // This pass must finish before the main loop, because a local cartoon
                        // anywhere in vConf decides whether cloud cartoons earlier in the list are
                        // kept. A match needs the local name, both show checks passing, and either
                        // an unparsable description or a whitelist pass.
                        boolean hasCartoon = false; //是否存在动漫特效
                        for (PresenterResourceConf conf : rsp.vConf) {
                            if (!TextUtils.isEmpty(conf.sName) && conf.sName.contains(LOCAL_AI_CARTOON)
                                    && isShowSegmentEffect(conf.sName) && isShowExpression(conf.sName)) {
                                JSONObject confDesc = pasterDescObj(conf.sDesc);
                                if (confDesc == null || whitelistAllow(confDesc)) {
                                    hasCartoon = true;
                                    break;
                                }
                            }
                        }

                        for (PresenterResourceConf item : rsp.vConf) {
                            boolean segmentEffect = isShowSegmentEffect(item.sName);
                            boolean expression = isShowExpression(item.sName);
                            // Hidden effects are skipped before any other check.
                            if (!segmentEffect || !expression) {
                                continue;
                            }

                            // Debug log only; it does not change the result.
                            if (item.sName.equals("斑点狗")) {
                                Log.d(TAG, "斑点狗, device_performance=" + devicePerformance + ", url=" + item.sFileUrl);
                            }

                            JSONObject desc = pasterDescObj(item.sDesc);

                            //检查白名单是否允许
                            if (desc != null && !whitelistAllow(desc)) {
                                continue;
                            }

                            //本地优先
                            if (hasCartoon && !TextUtils.isEmpty(item.sName) && item.sName.contains(CLOUD_CARTOON_NAME)) {
                                //有本地漫画风特效时，云端漫画特效不添加到列表
                                continue;
                            }

                            //本地有的不用下载，直接过滤
                            if (filters != null) {
                                boolean existsLocal = false;
                                // Exact name match against effects shipped with the SDK, which
                                // need no download.
                                for (String name : filters) {
                                    if (item.sName.equals(name)) {
                                        existsLocal = true;
                                        break;
                                    }
                                }
                                if (existsLocal) {
                                    continue;
                                }
                            }

                            // The same AiWidget instance is added under every tag it carries.
                            // Items without tags are built but placed in no tab.
                            AiWidget aiWidget = getAiWidget(item);
                            ArrayList<ResourceTagInfo> vTagInfo = item.vTagInfo;
                            if (vTagInfo != null && vTagInfo.size() > 0) {
                                //归类到列表
                                for (ResourceTagInfo t : vTagInfo) {
                                    List<AiWidget> widgets = linkedHashMap.get(t);
                                    if (widgets != null) { //分类已存在
                                        widgets.add(aiWidget);
                                    } else { //分类第一次出现
                                        List<AiWidget> subList = new ArrayList<>();
                                        subList.add(aiWidget);
                                        linkedHashMap.put(t, subList);
                                    }
                                }
                            }
                        }

                        // Each map entry becomes one tab carrying its tag id, name, weight and
                        // widgets.
                        List<TagWidget> datas = new ArrayList<>();
                        for (Map.Entry<ResourceTagInfo, List<AiWidget>> entry: linkedHashMap.entrySet()) {
                            ResourceTagInfo key = entry.getKey();
                            List<AiWidget> values = entry.getValue();
                            TagWidget tagWidget = new TagWidget();
                            tagWidget.tabId = key.iTagId;
                            tagWidget.tagName = key.sTabName;
                            tagWidget.aiWidgets = values;
                            tagWidget.weight = key.iWeight;
                            datas.add(tagWidget);
                        }

                        //按权重排序
                        Collections.sort(datas, new TagWeightComparable());

                        // Runs on every response that has a vConf, even when no tab survives
                        // filtering.
                        reportAiCartoon(hasCartoon);
                        return datas;

                    }
                });
    }

    /**
     * Copies the display and download fields. The extension list is empty, never null, when
     * vExtFile is null.
     */
    private static AiWidget getAiWidget(PresenterResourceConf baseData) {
        AiWidget aiWidget = new AiWidget();
        aiWidget.id = baseData.iId;
        aiWidget.pasterName = baseData.sName;
        aiWidget.fileUrl = baseData.sFileUrl;
        aiWidget.iconUrl = baseData.sIconUrl;
        aiWidget.desc = baseData.sDesc;

        List<ResourceExtFile> vExtFile = baseData.vExtFile;

        List<AiWidgetExtensionBean> beans = new ArrayList<>();
        if (vExtFile != null) {
            for (ResourceExtFile file : vExtFile) {
                AiWidgetExtensionBean extensionBean = new AiWidgetExtensionBean();
                extensionBean.setExtFileName(file.sFileName);
                extensionBean.setExtIconUrl(file.sFileIcon);
                extensionBean.setExtFileUrl(file.sFileUrl);
                extensionBean.setId(file.sId);
                beans.add(extensionBean);
            }
        }
        aiWidget.aiWidgetExtensionBeans = beans;
        return aiWidget;
    }


    /**
     * 转换为设备性能
     *
     * @param modeLevel
     * @return
     */
    private static String toDevicePerformance(int modeLevel) {
        switch (modeLevel) {
            case 1:
                return "high";
            case 2:
                return "medium";
            default:
                return "low";
        }
    }

}
