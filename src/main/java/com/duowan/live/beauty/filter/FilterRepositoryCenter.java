/*
 * Fetches beauty filter configuration from two backends and turns each response into a list of
 * LiveBeautyFilterConfigBean. requestFilterInfo returns an Observable that queries the resource
 * manager repository on the io scheduler and maps each PresenterResourceConf into a bean, taking
 * its default strength from the entry's terminal JSON. requestOldFilterInfo builds a tagged config
 * request and sends it at once. Its response goes to afterGetConfig on a worker thread, or on the
 * main handler when no thread API exists. afterGetConfig parses each config value with Gson, sorts
 * the beans by FilterWeightComparable and reports them through the callback. The class holds no
 * state, and every method is static.
 */
package com.duowan.live.beauty.filter;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.VolleyError;
import com.duowan.HUYA.GetConfigReq;
import com.duowan.HUYA.GetConfigRsp;
import com.duowan.HUYA.PresenterResourceConf;
import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.CallbackFun;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.google.gson.Gson;
import com.dallevex.ciku.resmanager.ResManagerRepository;
import com.dallevex.live.beauty.base.bean.LiveBeautyFilterConfigBean;
import com.dallevex.live.beauty.base.properties.LiveBeautyConst;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.thread.IThreadAPI;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FilterRepositoryCenter {
    private static final String TAG = "BeautyFilter/FilterRepositoryCenter";

    public static Observable<List<LiveBeautyFilterConfigBean>> requestFilterInfo(int gameId) {
        // The gameId and the panel manager's UA are forwarded, while the remaining arguments are
        // fixed. Nothing is requested until the Observable is subscribed.
        return ResManagerRepository.getResource(gameId, 2, "7", null, BeautyPanelManager.getInstance().UA)
                .subscribeOn(Schedulers.io())
                .map(getAIListRsp -> {
                    // The mapping yields null when the response or its vConf is null; otherwise
                    // the list has one bean per entry, in response order.
                    if (getAIListRsp != null && getAIListRsp.vConf != null) {
                        List<LiveBeautyFilterConfigBean> liveBeautyAiConfigBeans = new ArrayList<>();
                        for (PresenterResourceConf presenterResourceConf : getAIListRsp.vConf) {
                            LiveBeautyFilterConfigBean liveBeautyAiConfigBean = new LiveBeautyFilterConfigBean();
                            liveBeautyAiConfigBean.setId(String.valueOf(presenterResourceConf.iId));
                            liveBeautyAiConfigBean.setFilterName(presenterResourceConf.sName);
                            liveBeautyAiConfigBean.setIconUrl(presenterResourceConf.sIconUrl);
                            liveBeautyAiConfigBean.setFileUrl(presenterResourceConf.sFileUrl);
                            liveBeautyAiConfigBean.setFileMd5(presenterResourceConf.sFileMD);
                            // "50" is the fallback strength. It stays in place when
                            // sTerminalContent is empty, is not valid JSON, or lacks
                            // default_param, because getString throws in the last two cases and
                            // the catch keeps the earlier value. Example: {"default_param":"80"}
                            // gives "80", while "{}" logs an error and keeps "50".
                            liveBeautyAiConfigBean.setDefaultParam("50");
                            if (!TextUtils.isEmpty(presenterResourceConf.sTerminalContent)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(presenterResourceConf.sTerminalContent);
                                    String defaultParam = jsonObject.getString("default_param");
                                    liveBeautyAiConfigBean.setDefaultParam(defaultParam);
                                } catch (Exception e) {
                                    L.error(TAG, "requestFilterInfo: ", Log.getStackTraceString(e));
                                }
                            }
                            // Each entry is added even when parsing its terminal content failed.
                            liveBeautyAiConfigBeans.add(liveBeautyAiConfigBean);
                        }
                        return liveBeautyAiConfigBeans;
                    } else {
                        return null;
                    }
                });


    }

    /**
     * Returns the already executing function object. Results arrive only through callback, which
     * may be null.
     */
    public static KiwiWupFunction requestOldFilterInfo(final CallbackFun callback) {
        // Client and device tags for the config query; the game id and user id are read at call
        // time.
        Map<String, String> innerTags = new HashMap();
        innerTags.put("client_type", "adr_zs");             //客户端的类型
        innerTags.put("client_ver", LiveBeautyConst.sAppVersion.get());                 //客户端版本号
        innerTags.put("client_channel", "official");        //客户端渠道
        innerTags.put("game_id", String.valueOf(BeautyPanelManager.getInstance().getGameId()));
        innerTags.put("use_id", String.valueOf(BaseApi.getUserId().lUid));
        innerTags.put("device", Build.MODEL.toLowerCase());
        innerTags.put("client_ua", "hyassit");
        innerTags.put("android_version", String.valueOf(Build.VERSION.SDK_INT));
        innerTags.put("RatesConfig", "1");
        innerTags.put("app_version_code", String.valueOf(ArkValue.versionCode()));
        ArrayList<String> list = new ArrayList<String>();
        list.add("filtermanage"); //滤镜

        GetConfigReq getConfigReq = new GetConfigReq();
        getConfigReq.tId = BaseApi.getUserId();
        getConfigReq.mpVariable = innerTags;
        getConfigReq.sBizId = "huya";
        // sNamespace carries a single-entry list, so only the "filtermanage" namespace is asked
        // for.
        getConfigReq.sNamespace = list;

        KiwiWupFunction kiwiWupFunction = new KiwiWupFunction<GetConfigReq, GetConfigRsp>(getConfigReq) {
            @Override
            public void onResponse(final GetConfigRsp getConfigRsp, boolean cached) {
                // Parsing runs on the thread API's async executor when one exists. Otherwise it is
                // posted to the main handler, which still runs it, but on the UI thread.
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
                // Errors are only logged and callback is never invoked, so a caller waiting on it
                // gets no reply.
                L.info(TAG, "requestFilterInfo error: " + error);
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
        };

        kiwiWupFunction.execute();
        return kiwiWupFunction;
    }


    /**
     * Reports to callback exactly once when it is non-null. A null response or a null mpConfig
     * yields an empty list. Otherwise every map value is parsed, and map keys are ignored.
     */
    private static void afterGetConfig(GetConfigRsp getConfigRsp, CallbackFun callback) {
        if (getConfigRsp != null) {
            Map<String, String> mpConfig = getConfigRsp.mpConfig;
            boolean isOk = true;
            List<LiveBeautyFilterConfigBean> beans = new ArrayList<>();
            if (mpConfig != null) {
                L.info(TAG, mpConfig.toString());
                // Values are parsed in the map's iteration order, which does not matter on success
                // because the list is sorted afterwards.
                Collection<String> allJsonStr = mpConfig.values();
                for (String jsonStr : allJsonStr) {
                    try {
                        Gson gson = new Gson();
                        LiveBeautyFilterConfigBean bean = gson.fromJson(jsonStr, LiveBeautyFilterConfigBean.class);
                        // Gson returns null for an empty JSON string, and such a value is skipped
                        // without failing the batch.
                        if (bean != null) {
                            beans.add(bean);
                        }
                    } catch (Exception e) {
                        // On the first value that fails to parse, callback receives the beans
                        // parsed so far, unsorted, and the loop stops. isOk then blocks the second
                        // onSuccess. Example: with three values where the second is malformed, the
                        // list holds only the first bean.
                        L.error(TAG, "requestAIInfo2" + e.getMessage());
                        isOk = false;
                        if (callback != null) {
                            callback.onSuccess(beans);
                        }
                        break;
                    }
                }
                if (isOk) {
                    Collections.sort(beans, new FilterWeightComparable());
                    if (callback != null) {
                        callback.onSuccess(beans);
                    }
                }
            } else {
                if (callback != null) {
                    callback.onSuccess(beans);
                }
            }
            // Logged for every non-null response, after callback has run.
            L.info(TAG, "requestFilterInfo, statusCode =  response = " + getConfigRsp.mpConfig);
            return;
        } else {
            if (callback != null) {
                // A null response still yields an empty list rather than null.
                callback.onSuccess(new ArrayList<LiveBeautyFilterConfigBean>());
            }
        }
    }

}
