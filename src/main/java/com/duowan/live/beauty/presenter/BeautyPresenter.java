/*
 * Gathers the camera beauty settings into one map keyed by server key, then reports and forwards
 * that map when the presenter is torn down. onCreate starts an asynchronous fetch of the server's
 * stored settings into oldData and fills the map from the local channel config. The upload methods
 * overwrite map entries only in HD mode and set the change flags. onDestroy sends an APM report
 * and then calls syncBeauty, which posts an UploadBeautyDataEvent carrying the map and oldData.
 */
package com.duowan.live.beauty.presenter;

import android.text.TextUtils;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.HUYA.GetBeautyCamParamReq;
import com.duowan.HUYA.GetBeautyCamParamRsp;
import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.beauty.data.BeautyMakeupConfigBean;
import com.duowan.live.beauty.event.BeautyFaceEvent;
import com.duowan.live.beauty.wup.BeautyWupApi;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.util.BeautyKeyHelper;
import com.dallevex.live.beauty.base.bean.LiveBeautyFilterConfigBean;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;
import com.dallevex.live.beauty.base.event.BeautyStreamEvent;
import com.dallevex.live.beauty.base.report.BeautifyAPMCode;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.mtp.hyns.NS;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BeautyPresenter extends BasePresenter implements IBeautyInterface.IPresenter {
    private static final String TAG = "BeautyPresenter";

    private IBeautyInterface.IView mView;
    /**
     * Maps server key to value. onCreate fills it, the upload methods overwrite it, and onDestroy
     * and syncBeauty read it; "tfType" holds whatever was stored last.
     */
    private Map<String, Object> mUploadMap = new HashMap<>();
    /**
     * Server copy of the settings, parsed from the GetBeautyCamParam response. It stays null until
     * that response arrives, and also when the response is empty or fails to parse.
     */
    private JSONObject oldData = null;
    /**
     * Set by any upload that passes its checks and by switchBeauty, and never cleared here. It
     * controls both the APM report and syncBeauty.
     */
    private boolean mHasBeautyChange = false;
    /**
     * Beauty on/off state passed to the APM report. The uploads force it to true; switchBeauty can
     * set it either way.
     */
    private boolean hasBeauty = false;
    /**
     * Set when a filter or makeup is applied, so the APM report is sent even if no parameter
     * changed.
     */
    private boolean needReportApm = false;

    public BeautyPresenter(IBeautyInterface.IView view) {
        this.mView = view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The request is asynchronous, so oldData may still be null when the map is synced.
        requestBeautyData();
        mUploadMap.put("tfType", ChannelBeautyConfig.beautyTypeThinFace().value());
        // Keys without a server key are skipped, so the map holds only keys that have a server
        // mapping.
        for (LiveBeautyKey beautyKey : LiveBeautyKey.values()) {
            String serverKey = BeautyKeyHelper.getBeautyServerKey(beautyKey);
            if (serverKey != null) {
                mUploadMap.put(serverKey, ChannelBeautyConfig.beautyPercent(beautyKey));
            }

        }
        L.debug(TAG, "local beauty params:" + mUploadMap);
    }

    @Override
    public void uploadBeautyParams(Map<LiveBeautyKey, Integer> beautyParams) {
        if (beautyParams == null) {
            return;
        }
        // Outside HD mode the whole call is ignored, including the flag updates.
        if (!BeautyConfigManager.getInstance().getIsHDMode()) {
            return;
        }
        hasBeauty = true;
        mHasBeautyChange = true;
        L.debug(TAG, "uploadBeautyParams: " + beautyParams);
        for (LiveBeautyKey key : beautyParams.keySet()) {
            String serverKey = BeautyKeyHelper.getBeautyServerKey(key);
            if (serverKey != null) {
                mUploadMap.put(serverKey, beautyParams.get(key));
            }
        }
    }

    @Override
    public void onFilterSet(LiveBeautyFilterConfigBean filterConfig) {
        needReportApm = true;
    }

    @Override
    public void onMakeupSet(BeautyMakeupConfigBean makeupConfig) {
        needReportApm = true;
    }

    @Override
    public void uploadBeautyParam(LiveBeautyKey key, Integer value) {
        if (key == null || value == null) {
            return;
        }
        if (!BeautyConfigManager.getInstance().getIsHDMode()) {
            return;
        }
        // The flags are set before the server-key check, so a key with no server key still marks a
        // change and triggers a sync of the unchanged map.
        hasBeauty = true;
        mHasBeautyChange = true;
        L.debug(TAG, "uploadBeautyParam:" + key.value() + " " + value);
        String serverKey = BeautyKeyHelper.getBeautyServerKey(key);
        if (serverKey == null) {
            return;
        }
        mUploadMap.put(serverKey, value);
    }

    @Override
    public void switchBeauty(boolean hasBeauty) {
        this.hasBeauty = hasBeauty;
        mHasBeautyChange = true;
    }

    @Override
    public void requestServerBeautyParams() {
        // No request is made here; the view is notified at once.
        if (mView != null) {
            mView.onServerBeautyParamsRsp();
        }
    }

    @Override
    public void uploadThinFaceType(LiveBeautyKey thinFaceType) {
        if (thinFaceType == null) {
            return;
        }
        if (!BeautyConfigManager.getInstance().getIsHDMode()) {
            return;
        }
        hasBeauty = true;
        mHasBeautyChange = true;
        L.debug(TAG, "uploadThinFaceType:" + thinFaceType.value());
        // Stores the String server key of the thin-face type under "tfType", replacing the value
        // set in onCreate.
        mUploadMap.put("tfType", BeautyKeyHelper.getBeautyServerKey(thinFaceType));
    }

    @Override
    public void onDestroy() {
        // Only Integer entries are copied into the report, so a String "tfType" stored by
        // uploadThinFaceType is left out of the params.
        if (mHasBeautyChange || needReportApm) {
            Map<String, Integer> params = new HashMap<>();
            for (String key : mUploadMap.keySet()) {
                if (mUploadMap.get(key) instanceof Integer) {
                    params.put(key, (Integer) mUploadMap.get(key));
                }
            }
            BeautyConfigManager.reportAPM(BeautifyAPMCode.Code.CHANGE_BEAUTY, params, hasBeauty);
        }

        super.onDestroy();

        // Runs after super.onDestroy, so the upload event is sent after the base teardown.
        syncBeauty();
    }

    @Override
    public void syncBeauty() {
        if (mHasBeautyChange) {
            // HD mode is checked again when sending, so leaving HD mode after making changes stops
            // the sync.
            if (!BeautyConfigManager.getInstance().getIsHDMode()) {
                return;
            }
            ArkUtils.send(new BeautyFaceEvent.UploadBeautyDataEvent(mUploadMap, oldData));
        }
    }

    @IASlot(executorID = 1)
    public void onSetThinFaceAlgorithm(BeautyStreamEvent.SetThinFaceAlgorithEvent event) {
        uploadThinFaceType(event.mLiveBeautyKey);
    }

    private void requestBeautyData() {
        GetBeautyCamParamReq req = new GetBeautyCamParamReq();
        // The request runs on the io scheduler, and the result is handled on the Android main
        // thread, where oldData is set.
        req.tId = BaseApi.getUserId();
        NS.get(BeautyWupApi.class).getBeautyCamParam(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WupObserver<GetBeautyCamParamRsp>() {
                    @Override
                    public void onNext(GetBeautyCamParamRsp getBeautyCamParamRsp) {
                        try {
                            // An empty value leaves oldData as it was; malformed JSON throws and
                            // is only logged.
                            if (TextUtils.isEmpty(getBeautyCamParamRsp.sValue)) {
                                L.error(TAG, "server has no beauty data");
                                return;
                            }
                            oldData = new JSONObject(getBeautyCamParamRsp.sValue);
                        } catch (Exception e) {
                            L.error(TAG, e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request errors are only logged, and oldData keeps its previous value.
                        L.info(TAG, e.getMessage());
                    }
                });
    }
}
