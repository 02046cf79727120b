/*
 * Keeps the app-wide beauty settings in a lazily created singleton that holds two BeautyConfig
 * tables, a standard one and an HD one, and the mIsHDMode flag picks which table each lookup
 * reads. Setup first loads bundled raw resources, then lays remote config JSON over them, and
 * stores a per-game beauty group type and several feature switches in LiveBeautyProperties and
 * ChannelBeautyConfig. In HD mode, syncBeautyData fetches the user's saved beauty percents from
 * the server and compares them with the local ones. It then applies the cloud values, asks the
 * user through a dialog, or uploads the local values. reportAPM gathers the current beauty,
 * filter, makeup, sticker and style state into a string map for reporting.
 */
package com.duowan.live.beauty.config;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.HUYA.GetBeautyCamParamReq;
import com.duowan.HUYA.GetBeautyCamParamRsp;
import com.duowan.HUYA.SetBeautyCamParamReq;
import com.duowan.HUYA.SetBeautyCamParamRsp;
import com.duowan.live.beauty.data.BeautyStyleBean;
import com.duowan.live.beauty.face.R;
import com.duowan.live.beauty.makeup.MakeupConstants;
import com.duowan.live.beauty.style.BeautyStyleHelper;
import com.duowan.live.beauty.wup.BeautyWupApi;
import com.duowan.live.common.widget.LiveAlert;
import com.duowan.live.helper.BeautyChannelTypeConstant;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.module.report.Report;
import com.duowan.live.util.BeautyKeyHelper;
import com.google.gson.Gson;
import com.dallevex.ciku.apm.function.Func;
import com.dallevex.live.beauty.base.StickerSdkManager;
import com.dallevex.live.beauty.base.api.ISREConfig;
import com.dallevex.live.beauty.base.bean.LiveBeautyFilterConfigBean;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;
import com.dallevex.live.beauty.base.event.BeautyStreamEvent;
import com.dallevex.live.beauty.base.properties.LiveBeautyProperties;
import com.dallevex.live.beauty.base.proxy.BeautySreProxy;
import com.dallevex.live.beauty.base.report.BeautifyAPMCode;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.mtp.hyns.NS;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances come only from getInstance, because the constructor is private, so every caller shares
 * the same tables and flags.
 */
public class BeautyConfigManager {

    private static final String TAG = "Beauty";
    /**
     * volatile is what makes the double-checked locking in getInstance correct: another thread
     * cannot see a reference to a half-built instance.
     */
    private static volatile BeautyConfigManager mInstance = null;
    /**
     * Standard table, read while mIsHDMode is false. initFromRes fills it from a raw resource
     * chosen by group type, and "beautyConfig" JSON may then overwrite it.
     */
    private BeautyConfig mBeautyConfig = new BeautyConfig();
    /**
     * HD table, always loaded from the small beauty config resource and then overlaid by any
     * "hdBeautyConfig" JSON.
     */
    private BeautyConfig mHDBeautyConfig = new BeautyConfig();
    /**
     * Read at call time by every delegating getter below, so switching modes changes which table
     * answers the next lookup.
     */
    private boolean mIsHDMode = false;
    /**
     * Consulted only by isDisableOldBeauty, where a remote "enableOldBeauty" of true overrides it.
     */
    private boolean mDisableOldBeauty = false;

    /**
     * Cleared by the first syncBeautyData call that passes the HD check, whether or not the stream
     * is live. Only that first call can apply cloud values without asking.
     */
    private boolean isFirstSyncBeauty = true;

    private BeautyConfigManager() {
    }


    /**
     * Order matters: initFromRes reloads both tables from resources before the remote JSON is
     * applied, so a key present in the remote JSON wins over the bundled value. When isFromCache
     * is false, the group-type step parses the same two JSON strings a second time.
     */
    public void initBeautyConfig(ISREConfig iSREConfig, long gameId, boolean isFromCache) {
        L.info(TAG, "initBeautyConfig: ");
        initFromRes(gameId);
        String beautyConfig = iSREConfig.getSREString("beautyConfig", "");
        if(!TextUtils.isEmpty(beautyConfig)){
            Log.i(TAG, "setBeautyConfig, beautyConfig=" + beautyConfig);
            beautyConfigloadFromJson(beautyConfig);
        }

        String hdBeautyConfig = iSREConfig.getSREString("hdBeautyConfig", "");
        if(!TextUtils.isEmpty(hdBeautyConfig)){
            Log.i(TAG, "setHdBeautyConfig, hdBeautyConfig=" + hdBeautyConfig);
            hdBeautyConfigloadFromJson(hdBeautyConfig);
        }
        initBeautyGroupTypeConfig(iSREConfig, gameId, isFromCache);
    }

    /**
     * Does nothing for cached config. Otherwise it records this game's group type in a persisted
     * JSON map keyed by game id and copies several remote switches into LiveBeautyProperties. It
     * then reads the map back to set the active group type.
     */
    private void initBeautyGroupTypeConfig(ISREConfig iSREConfig, long gameId, boolean isFromCache) {

        L.info(TAG, "initBeautyGroupTypeConfig: ");
        if (isFromCache) {
            L.error(TAG, "initBeautyGroupTypeConfig: isFromCache");
            return;
        }

        try {

            JSONObject jsonObject;
            // Starts from the persisted map when one exists, and from the bundled group-type
            // resource otherwise, so entries for other games carry over when this game's entry is
            // written.
            String typeLocalMap = ChannelBeautyConfig.getBeautyGroupTypeMap();
            if (TextUtils.isEmpty(typeLocalMap)) {
                String locaTypeMaptString = BeautyConfig.readResourceFile(ArkValue.gContext, R.raw.hyzs_beauty_group_type);
                L.info(TAG, " local beautyGroupType config : " + locaTypeMaptString);
                jsonObject = new JSONObject(locaTypeMaptString);
            } else {
                jsonObject = new JSONObject(typeLocalMap);
            }

            // Integer.valueOf throws on non-numeric text. The catch below then logs it, and the
            // map is not saved, so the previously stored map stays as it was. Example: a remote
            // "1" for game 5 adds "5":1; an empty value adds "5":0.
            if (!TextUtils.isEmpty(iSREConfig.getSREString("beautyGroupType", ""))) {
                int beautyGroupType = Integer.valueOf(iSREConfig.getSREString("beautyGroupType", ""));
                jsonObject.put(String.valueOf(gameId), beautyGroupType);
            } else {
                jsonObject.put(String.valueOf(gameId), 0);
            }
            ChannelBeautyConfig.setBeautyGroupTypeMap(jsonObject.toString());
            L.info(TAG, "update beautyGroupType config : " + jsonObject.toString());
        } catch (Exception e) {
            L.error(TAG, e.getMessage());
        }

        String beautyConfig = iSREConfig.getSREString("beautyConfig", "");
        if (!TextUtils.isEmpty(beautyConfig)) {
            Log.i(TAG, "setBeautyConfig, beautyConfig=" + beautyConfig);
            beautyConfigloadFromJson(beautyConfig);
        }

        String hdBeautyConfig = iSREConfig.getSREString("hdBeautyConfig", "");
        if (!TextUtils.isEmpty(hdBeautyConfig)) {
            Log.i(TAG, "setHdBeautyConfig, hdBeautyConfig=" + hdBeautyConfig);
            hdBeautyConfigloadFromJson(hdBeautyConfig);
        }

        String enableExposureCompensation = iSREConfig.getSREString("enableExposureCompensation", "");
        // An empty value counts as false. parseBoolean is true only for "true", ignoring case.
        boolean isEnableExposureCompensation = !TextUtils.isEmpty(enableExposureCompensation) && Boolean.parseBoolean(enableExposureCompensation);
        LiveBeautyProperties.enableExposureCompensation.set(isEnableExposureCompensation);

        LiveBeautyProperties.enableOutdoorsBeauty.set(iSREConfig.getSREBoolean("enableOutdoorsBeauty", false));

        LiveBeautyProperties.beautyNewTipParams.set(iSREConfig.getSREString("beautyNewTipParams", ""));

        String beautyNewUserIsNewVersion = iSREConfig.getSREString("beautyNewUserIsNewVersion", "");
        // Here the default is the opposite: an empty value counts as true, so only an explicit
        // value other than "true" turns the flag off.
        boolean isNewVersion = TextUtils.isEmpty(beautyNewUserIsNewVersion) || Boolean.parseBoolean(beautyNewUserIsNewVersion);
        LiveBeautyProperties.beautyNewUserIsNewVersion.set(isNewVersion);

        String filterUpgradeMap = iSREConfig.getSREString("filterUpgradeMap", "");
        if(TextUtils.isEmpty(filterUpgradeMap))
        {
            L.error(TAG, "initBeautyGroupTypeConfig: filterUpgradeMap empty");
        }else {
            L.info(TAG, "initBeautyGroupTypeConfig: filterUpgradeMap success");
        }
        // The map is stored even when it is empty; emptiness only changes which log line is
        // written.
        LiveBeautyProperties.filterUpgradeMap.set(filterUpgradeMap);

        String gestureUpgradeMap = iSREConfig.getSREString("gestureUpgradeMap", "");
        LiveBeautyProperties.gestureUpgradeMap.set(gestureUpgradeMap);

        String aiWidgetUpgradeMap = iSREConfig.getSREString("aiWidgetUpgradeMap", "");
        LiveBeautyProperties.aiWidgetUpgradeMap.set(aiWidgetUpgradeMap);


        // Reads back the map written above. Unless that step failed, the map holds an entry for
        // gameId, so getInt normally finds it.
        try {
            String beautyGroupType = ChannelBeautyConfig.getBeautyGroupTypeMap();
            if (!TextUtils.isEmpty(beautyGroupType)) {
                JSONObject jsonObject = new JSONObject(beautyGroupType);
                int bType = jsonObject.getInt(String.valueOf(gameId));
                L.info(" local beautyGroupType config : " + beautyGroupType);
                LiveBeautyProperties.beautyGroupType.set(bType);
                L.info(" gamId:" + gameId + "--beautyGroupType:" + bType);
            } else {
                // Reached only when nothing was ever stored. It persists the raw bundled resource
                // and takes this game's entry from it.
                String locaTypeMaptString;
                locaTypeMaptString = BeautyConfig.readResourceFile(ArkValue.gContext, R.raw.hyzs_beauty_group_type);
                L.info(" local beautyGroupType config : " + locaTypeMaptString);
                JSONObject json = new JSONObject(locaTypeMaptString);
                int bType = json.getInt(String.valueOf(gameId));
                ChannelBeautyConfig.setBeautyGroupTypeMap(locaTypeMaptString);
                LiveBeautyProperties.beautyGroupType.set(bType);
                L.info(" gamId:" + gameId + "--beautyGroupType:" + bType);
            }
        } catch (Exception e) {
            // JSONObject.getInt reports a missing key with a "No value for" message, and that case
            // falls back to group type 0. Any other failure only logs and leaves beautyGroupType
            // as it was.
            if(e.getMessage().contains("No value for"))
            {
                LiveBeautyProperties.beautyGroupType.set(0);
                L.info(" gamId:" + gameId + "--beautyGroupType:" + 0);
            }
            L.error(e.getMessage());
        }
    }

    /**
     * The first null check skips the lock once the instance exists. The second check inside the
     * lock stops two racing threads from each creating one.
     */
    public static BeautyConfigManager getInstance() {
        if (mInstance == null) {
            synchronized (BeautyConfigManager.class) {
                if (mInstance == null) {
                    mInstance = new BeautyConfigManager();
                }
            }
        }
        return mInstance;
    }


    /**
     * Group type 1 selects the outdoor resource for the standard table, and any other value,
     * including the 0 returned on error, selects the regular one. The HD table ignores the group
     * type. NoClassDefFoundError is an Error, not an Exception, so it needs its own catch.
     */
    public void initFromRes(long gameId) {
        try {
            mBeautyConfig.loadFromResFile(ArkValue.gContext, (getLocalBeautyGroupType(gameId) == 1) ? R.raw.hyzs_outdoor_beauty_config : R.raw.hyzs_beauty_config);
            mHDBeautyConfig.loadFromResFile(ArkValue.gContext, R.raw.hyzs_small_beauty_config);
        } catch (NoClassDefFoundError error) {
            L.error(TAG, error);
        } catch (Exception e) {
            L.error(TAG, e);
        }
    }

    /**
     * Reads only the bundled resource, never the persisted map. As a side effect it also sets
     * LiveBeautyProperties.beautyGroupType. A missing game id or a read failure yields 0.
     */
    private int getLocalBeautyGroupType(long gameId) {
        int bType;
        try {
            String locaTypeMaptString = BeautyConfig.readResourceFile(ArkValue.gContext, R.raw.hyzs_beauty_group_type);
            L.info(TAG, " local beautyGroupType config : " + locaTypeMaptString);
            JSONObject json = new JSONObject(locaTypeMaptString);
            bType = json.getInt(String.valueOf(gameId));
            L.info(TAG, " gamId:" + gameId + "--beautyGroupType:" + bType);
            LiveBeautyProperties.beautyGroupType.set(bType);
        } catch (Exception e) {
            L.error(TAG, e.getMessage());
            bType = 0;
        }
        return bType;
    }

    public void beautyConfigloadFromJson(String json) {
        mBeautyConfig.loadFromJson(json);
    }

    public void hdBeautyConfigloadFromJson(String json) {
        mHDBeautyConfig.loadFromJson(json);
    }

    /**
     * Only later lookups see the new mode; values that callers computed earlier are not refreshed.
     */
    public void setIsHDMode(boolean isHDMode) {
        L.info(TAG, "setIsHDMode " + isHDMode);
        mIsHDMode = isHDMode;
    }

    public boolean getIsHDMode() {
        return mIsHDMode;
    }

    /**
     * Each getter from here to getFacialAlgorithm checks mIsHDMode on every call, so the same key
     * can give a different percent or value before and after setIsHDMode.
     */
    public int defaultPercent(LiveBeautyKey key) {
        if (mIsHDMode) {
            return mHDBeautyConfig.defaultPercent(key);
        }
        return mBeautyConfig.defaultPercent(key);
    }

    public float percentToValue(LiveBeautyKey key, int percent) {
        if (mIsHDMode) {
            return mHDBeautyConfig.percentToValue(key, percent);
        }
        return mBeautyConfig.percentToValue(key, percent);
    }

    public boolean isVisible(LiveBeautyKey key) {
        if (mIsHDMode) {
            return mHDBeautyConfig.isVisible(key);
        }
        return mBeautyConfig.isVisible(key);
    }

    public boolean hasDoubleProgress(LiveBeautyKey key) {
        if (mIsHDMode) {
            return mHDBeautyConfig.hasDoubleProgress(key);
        }
        return mBeautyConfig.hasDoubleProgress(key);
    }

    public int zeroPercent(LiveBeautyKey key) {
        if (mIsHDMode) {
            return mHDBeautyConfig.zeroPercent(key);
        }
        return mBeautyConfig.zeroPercent(key);
    }

    public float zeroValue(LiveBeautyKey key) {
        if (mIsHDMode) {
            return mHDBeautyConfig.zeroValue(key);
        }
        return mBeautyConfig.zeroValue(key);
    }

    public LiveBeautyKey defaultBeautyType() {
        if (mIsHDMode) {
            return mHDBeautyConfig.defaultBeautyType();
        }
        return mBeautyConfig.defaultBeautyType();
    }

    public LiveBeautyKey defaultFilterType(long gameId) {
        if (mIsHDMode) {
            return mHDBeautyConfig.defaultFilterType(gameId);
        }
        return mBeautyConfig.defaultFilterType(gameId);
    }

    public int getFacialAlgorithm() {
        if (mIsHDMode) {
            return mHDBeautyConfig.getFacialAlgorithm();
        }
        return mBeautyConfig.getFacialAlgorithm();
    }

    public void disableOldBeauty(boolean flag) {
        mDisableOldBeauty = flag;
    }

    /**
     * The remote "enableOldBeauty" switch takes priority: when it is true, old beauty is reported
     * as enabled whatever disableOldBeauty last set.
     */
    public boolean isDisableOldBeauty() {
        if(BeautySreProxy.getInstance().getBeautySreProxy().getSREBoolean("enableOldBeauty", false))
        {
            return false;
        }
        return mDisableOldBeauty;
    }

    /**
     * Lets the caller block the confirmation dialog when cloud and local values differ. It is not
     * consulted on the first sync while living, which applies cloud values directly.
     */
    public interface SyncBeautyCallback {
        boolean canShowSyncBeautyDialog();
    }

    /**
     * Returns at once unless HD mode is on. The request runs on the io scheduler and the response
     * is handled on the main thread, so the dialog and the writes to stored values happen there.
     */
    public void syncBeautyData(final Activity activity, boolean isLiving, final SyncBeautyCallback callback) {
        if(!getIsHDMode())
        {
            L.info(TAG, "hd mode not support sync beauty");
            return;
        }
        // Captured before the flag is cleared, so the asynchronous callback still sees whether
        // this was the first sync while living.
        boolean isNewInstallAndFirstSync = isLiving && isFirstSyncBeauty;
        isFirstSyncBeauty = false;
        L.info(TAG, "start sync beauty data");
        GetBeautyCamParamReq req = new GetBeautyCamParamReq();
        req.tId = BaseApi.getUserId();
        NS.get(BeautyWupApi.class).getBeautyCamParam(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WupObserver<GetBeautyCamParamRsp>() {
            @Override
            public void onNext(GetBeautyCamParamRsp rsp) {
                try {
                    // An empty server value means nothing has been saved yet, so the local values
                    // are uploaded.
                    if (TextUtils.isEmpty(rsp.sValue)) {
                        L.error(TAG, "server has no beauty data");
                        keepAndSyncBeauty();
                    } else {
                        L.info(TAG, "cloud beauty data:" + rsp.sValue);
                        JSONObject cloudBeautyJson = new JSONObject(rsp.sValue);

                        boolean sameWithLocal = true;

                        // Compares only keys that map to a local key and whose value is an
                        // Integer; unknown keys and non-integer entries are ignored. Example:
                        // cloud 60 against a local 50 for the same key sets sameWithLocal to
                        // false.
                        for (Iterator iterator = cloudBeautyJson.keys(); iterator.hasNext(); ) {
                            String key = (String) iterator.next();
                            LiveBeautyKey localKey = BeautyKeyHelper.getLocalBeautyKey(key);

                            if(localKey != null && cloudBeautyJson.get(key) instanceof Integer &&
                                    ChannelBeautyConfig.beautyPercent(localKey) != (Integer) cloudBeautyJson.get(key)) {
                                L.info(TAG, "beauty diff cloud: " + key + ":" + cloudBeautyJson.get(key) + " local:" + localKey.value() + ":" + ChannelBeautyConfig.beautyPercent(localKey));
                                sameWithLocal = false;
                            }
                        }

                        // When every compared value matches, nothing happens: no dialog and no
                        // upload. Any difference on the first sync while living is applied
                        // silently; otherwise the dialog appears only if the callback allows it.
                        if (!sameWithLocal && isNewInstallAndFirstSync) {
                            recoverBeauty(cloudBeautyJson);
                        }else if (!sameWithLocal && callback.canShowSyncBeautyDialog()) {
                            showUseServerBeautyDialog(cloudBeautyJson, activity);
                        }
                    }
                } catch (Exception e) {
                    L.error(TAG, e.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                L.info(TAG, throwable.getMessage());
            }
        });
    }

    /**
     * Shows nothing while the panel manager reports live. The dialog cannot be cancelled, so the
     * user must choose: positive restores the cloud values and negative uploads the local ones.
     */
    private void showUseServerBeautyDialog(final JSONObject cloudBeautyJson, final Activity activity) {
        if(BeautyPanelManager.getInstance().isLiving()){
            return;
        }
        L.info(TAG, "show sync beauty dialog");
        Report.event("sys/pageshow/cloudbeautyparametersavepopup", "系统/展示/云端美颜参数保存弹窗");
        new LiveAlert.Builder(activity)
                .message(R.string.hyzs_beauty_change_to_remote)
                .positive(R.string.hyzs_beauty_recover)
                .negative(R.string.hyzs_beauty_keep)
                .cancelable(false)
                .onClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int type) {
                        if (type == DialogInterface.BUTTON_POSITIVE) {
                            Report.event("usr/click/cloudbeautyparametersavepopup-resumeimmediately", "用户/点击/云端美颜参数保存弹窗/立即恢复");
                            recoverBeauty(cloudBeautyJson);
                        } else if (type == DialogInterface.BUTTON_NEGATIVE) {
                            Report.event("usr/click/cloudbeautyparametersavepopup-keeptheoriginal", "用户/点击/云端美颜参数保存弹窗/保持原有");
                            keepAndSyncBeauty();
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Applies cloud percents to local storage and the stream in one pass. Reading "tfType" throws
     * if it is absent or not a string; the catch then aborts before any percent is written.
     */
    private void recoverBeauty(JSONObject cloudBeautyJson)
    {
        try {
            Map<LiveBeautyKey, Float> valueMap = new HashMap<>();
            Map<String, Integer> apmMap = new HashMap<>();
            String tfTypeServer = (String) cloudBeautyJson.get("tfType");
            for (Iterator iterator = cloudBeautyJson.keys(); iterator.hasNext(); ) {
                String key = (String) iterator.next();
                LiveBeautyKey localKey = BeautyKeyHelper.getLocalBeautyKey(key);
                if (localKey == null) {
                    continue;
                }
                // All four thin-face shape percents are stored, but only the shape named by tfType
                // goes into valueMap, so only the active shape reaches the stream. None of the
                // four is added to apmMap.
                if ("tfNatural".equals(key) || "tfRoundFace".equals(key)
                        || "tfLongFace".equals(key) || "tfOvalFace".equals(key)) {
                    //恢复瘦脸定型类型
                    ChannelBeautyConfig.setBeautyPercent(localKey, cloudBeautyJson.getInt(key));
                    if (key.equals(tfTypeServer)) {
                        valueMap.put(localKey, percentToValue(localKey, cloudBeautyJson.getInt(key)));
                    }
                } else if (cloudBeautyJson.get(key) instanceof Integer) {
                    ChannelBeautyConfig.setBeautyPercent(localKey, cloudBeautyJson.getInt(key));
                    valueMap.put(localKey, percentToValue(localKey, cloudBeautyJson.getInt(key)));
                    apmMap.put(key, cloudBeautyJson.getInt(key));
                }
            }
            L.info(TAG, "recover beauty: " + valueMap);
            // All values go out in one event after the loop. The result is then saved as the
            // custom style and marked as the last style, so reportAPM's style lookup finds the
            // custom entry.
            ArkUtils.send(new BeautyStreamEvent.SetBeautyValueMapEvent(valueMap));
            BeautyStyleHelper.saveCustomStyle();
            ChannelBeautyConfig.setLastBeautyStyleId("custom_style_id");
            reportAPM(BeautifyAPMCode.Code.RECOVER_BEAUTY, apmMap, ChannelBeautyConfig.beautyType() != LiveBeautyKey.FACE_NONE);
        }catch (Exception e)
        {
            L.error(TAG, e.getMessage());
        }

    }

    /**
     * Builds the same shape that syncBeautyData reads: "tfType" plus one integer percent per key
     * that has a server name. The APM report is sent before the upload, and an upload failure is
     * only logged.
     */
    private void keepAndSyncBeauty() {
        // 保持原有
        try {
            JSONObject json = new JSONObject();
            Map<String, Integer> apmMap = new HashMap<>();
            json.put("tfType", ChannelBeautyConfig.beautyTypeThinFace().value());
            boolean hasBeauty = false;
            for (LiveBeautyKey key : LiveBeautyKey.values()) {
                String serverKey = BeautyKeyHelper.getBeautyServerKey(key);
                if (serverKey != null) {
                    json.put(serverKey, ChannelBeautyConfig.beautyPercent(key));
                    apmMap.put(serverKey, ChannelBeautyConfig.beautyPercent(key));
                }
            }
            if(ChannelBeautyConfig.beautyType() != LiveBeautyKey.FACE_NONE)
            {
                hasBeauty = true;
            }
            reportAPM(BeautifyAPMCode.Code.SYNC_BEAUTY, apmMap, hasBeauty);
            SetBeautyCamParamReq req = new SetBeautyCamParamReq();
            req.sValue = json.toString();
            req.tId = BaseApi.getUserId();
            L.info(TAG, "keepAndSyncBeauty:" + json.toString());
            NS.get(BeautyWupApi.class).setBeautyCamParam(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WupObserver<SetBeautyCamParamRsp>() {
                        @Override
                        public void onNext(SetBeautyCamParamRsp rsp) {
                            L.info(TAG, "keep and sync beauty data success");
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            L.info(TAG, "sync beauty failed:" + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.error(TAG, e.getMessage());
        }
    }

    /**
     * Converts each percent to a string. It adds "beauty":"none" when hasBeauty is false, plus
     * "filter", "makeup", "liveId" when sticker settings exist, and the style name when the last
     * style id matches an entry.
     */
    public static void reportAPM(BeautifyAPMCode type, Map<String, Integer> map, boolean hasBeauty){
        Map<String, String> data = new HashMap<>();
        long gameId = BeautyPanelManager.getInstance().getGameId();
        for (String key : map.keySet()){
            data.put(key, String.valueOf(map.get(key)));
        }
        if(!hasBeauty){
            data.put("beauty", "none");
        }
        LiveBeautyFilterConfigBean beautyFilterConfigBean = ChannelBeautyConfig.getLastFilter(gameId);
        String filter = "none";
        if(beautyFilterConfigBean != null){
            int filterProgress = ChannelBeautyConfig.beautyFilterPercent(
                    beautyFilterConfigBean.getId(), gameId);
            // The filter stays "none" when there is no last filter, its name is empty, or its name
            // equals the fixed literal checked here. Otherwise it becomes name:percent, for
            // example a name with 80 gives "name:80".
            if(!TextUtils.isEmpty(beautyFilterConfigBean.getFilterName()) && !"原画".equals(beautyFilterConfigBean.getFilterName())){
                filter = beautyFilterConfigBean.getFilterName() + ":" + filterProgress;
            }
        }
        data.put("filter", filter);

        String makeupType = ChannelBeautyConfig.beautyMakeupType();
        String makeup = "none";
        // Makeup follows the same pattern: "none" when the resolved name equals the fixed literal,
        // otherwise name:progress.
        if(!"无".equals(MakeupConstants.getMakeupName(makeupType)) ){
            makeup = MakeupConstants.getMakeupName(makeupType) + ":" + ChannelBeautyConfig.beautyMakeupTypeProgess(makeupType);
        }
        data.put("makeup", makeup);

        if(StickerSdkManager.getInstance().getIStickerSetting() != null){
            data.put("liveId", String.valueOf(StickerSdkManager.getInstance().getIStickerSetting().getLiveId()));
        }

        String styleId = ChannelBeautyConfig.getLastBeautyStyleId();
        // The first matching style wins. If no entry matches, "style" is left out of the report.
        for(BeautyStyleBean beautyStyleBean : getStyleData()){
            if(styleId.equals(beautyStyleBean.getStyleId())){
                data.put("style", beautyStyleBean.getStyleName());
                break;
            }
        }
        Func.report(type, data);
    }

    /**
     * Picks the style list source by mode first, then by game id. The HD list starts with a "none"
     * entry, every list contains the custom entry, and the entries parsed from the remote JSON
     * array follow them.
     */
    private static List<BeautyStyleBean> getStyleData(){
        String styleListConfig = "";
        if (BeautyConfigManager.getInstance().getIsHDMode()) {
            styleListConfig = BeautySreProxy.getInstance().getBeautySreProxy().getSREString("beautyStyleConfig", "");
        } else if (BeautyChannelTypeConstant.FOOD_GAME_ID == BeautyPanelManager.getInstance().getGameId()) {
            styleListConfig = BeautySreProxy.getInstance().getBeautySreProxy().getSREString("foodStyleList", "");
        } else {
            styleListConfig = BeautySreProxy.getInstance().getBeautySreProxy().getSREString("genericStyleList", "");
        }

        Gson gson = new Gson();
        List<BeautyStyleBean> listData = new ArrayList<>();

        if (BeautyConfigManager.getInstance().getIsHDMode()) {
            BeautyStyleBean none = new BeautyStyleBean();
            none.setStyleId("none_style_id");
            none.setStyleName(ArkValue.gContext.getResources().getString(R.string.hyzs_beauty_none_style_title));
            listData.add(none);
        }

        BeautyStyleBean model = new BeautyStyleBean();
        model.setCustomStyle(true);
        model.setStyleId("custom_style_id");
        model.setStyleName(ArkValue.gContext.getResources().getString(R.string.hyzs_beauty_custom_style_title));
        listData.add(model);

        if (!TextUtils.isEmpty(styleListConfig)) {
            try {
                // Malformed JSON leaves only the built-in entries. Each element is parsed by Gson
                // from its string form, and null results are dropped.
                JSONArray array = new JSONArray(styleListConfig);
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        BeautyStyleBean beautyStyleBean = gson.fromJson(array.getString(i), BeautyStyleBean.class);
                        if (beautyStyleBean != null) {
                            listData.add(beautyStyleBean);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return listData;
    }

    /**
     * Maps a 0 to 100 percent linearly to 0.0 to 1.0, for example 75 becomes 0.75. There is no
     * clamping, so 150 becomes 1.5.
     */
    public float percentFilterToValue(int percent) {
        return (float) percent / 100.0f;
    }

}
