/*
 * Loads the virtual avatar's configuration from three sources and caches it in static collections
 * and shared holders: a bundled asset JSON, a server resource list, and a downloaded config file
 * whose event is kept in persistent preferences. The usual entry is initEditMDaterialData, which
 * reads the asset and parses default emotions and materials on an IO thread, then requests the
 * resource list. The response fills the icon map and, when the server offers a config version
 * newer than the stored one, queues a download from the main thread. When a download finishes,
 * onHandleConfigEvent deletes the old files, stores the new event and parses the new files. When
 * the request fails or nothing newer exists, the file named by the stored event is parsed instead.
 * Only downLoadResourceFinish and parsConfigResource are synchronized; the static collections are
 * plain, unsynchronized ones.
 */
package com.dallevex.live.virtual3d.virtualimage.edit.util;

import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.duowan.HUYA.UserId;
import com.duowan.auk.util.Config;
import com.duowan.auk.util.L;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolResourceReq;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolResourceRsp;
import com.dallevex.live.HUYA.virtualbean.VirtualIdolResource;
import com.dallevex.live.downloader.DownloaderManager;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaMyVirtualActorIdolInfo;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorMaterials;
import com.dallevex.live.virtual3d.virtualimage.delegate.VirtualLiveConfigDelegate;
import com.dallevex.live.virtual3d.virtualimage.download.VirtualConfigDownLoader;
import com.dallevex.live.virtual3d.virtualimage.download.VirtualConfigEvent;
import com.dallevex.live.virtual3d.virtualimage.helper.Virtual3DCacheDataManager;
import com.dallevex.live.virtual3d.virtualimage.wup.GetVirtualIdolResource;
import com.dallevex.live.virtualbase.bean.VirtualActorEmotion;
import com.dallevex.live.virtualbase.delegate.VirtualContextDelegate;
import com.dallevex.live.virtualbase.delegate.VirtualLog;
import com.dallevex.live.virtualbase.delegate.VirtualThreadDelegate;
import com.dallevex.live.virtualbase.proccess.VirtualCommonCallBack;
import com.dallevex.live.virtualbase.util.VirtualBaseCommonUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置管理
 */
public class VirtualConfigDataManager {

    private static final String VERSION = "virtual_config_version";
    //图标（name -> url）
    private static Map<String, String> iconMap = new HashMap<>();
    // 数字人
    private static Map<String, HuyaMyVirtualActorIdolInfo> mapNameActorImage = new HashMap<>();

    //表情（name and  index）
    private static List<VirtualActorEmotion> sVirtualActorEmotions = new ArrayList<>();
    /**
     * Base preference key. getConfigKey appends a build suffix, so debuggable and release builds
     * keep separate stored events.
     */
    private static String CONFIG = "virtual_config_content";

    private static final String TAG = "VirtualConfig";
    private VirtualCommonCallBack callBack;

    /**
     * 在IO线程中异步初始化素材配置并拉取配置列表
     *
     * @param callBack 回调
     */
    public static void initEditMDaterialData(final VirtualCommonCallBack callBack) {

        // Order matters. The asset read must come first because useDefaultEmotionAndUEConfig falls
        // back to the materials string it sets. getConfigList then schedules another IO task, so
        // the callback fires when the request completes, not when this runnable ends.
        VirtualThreadDelegate.executeIoRunnable(new Runnable() {
            @Override
            public void run() {
                initVirtualMaterialConfig();
                useDefaultEmotionAndUEConfig();
                getConfigList(callBack);
            }
        });

    }

    /**
     * deleteLastConfigFile reads the old event from preferences, so it must run before
     * saveConfigEvent overwrites it; in the other order the newly downloaded files would be the
     * ones deleted.
     */
    public static void onHandleConfigEvent(VirtualConfigEvent event) {
        L.info(TAG, "onFinishDownLoad version=" + event.version);
        deleteLastConfigFile();
        saveConfigEvent(event);
        downLoadResourceFinish(event.absolutePath, event.version, event.virtualActorImagesFilePath);
    }

    //读取本地assets 里的配置文件
    public static void initVirtualMaterialConfig() {
        // Closing the InputStreamReader in finally also closes the asset stream it wraps. That is
        // why only this one reference is kept outside the try.
        InputStreamReader inputStreamReader = null;
        try {
            AssetManager am = VirtualContextDelegate.getContext().getAssets();
            InputStream page = am.open("virtual_config_material.json");
            inputStreamReader = new InputStreamReader(page);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            StringBuffer buffer = new StringBuffer("");
            String str;
            // A newline is re-added after each line, so the text keeps its line breaks; lines "a"
            // and "b" become "a\nb\n".
            while ((str = reader.readLine()) != null) {
                buffer.append(str);
                buffer.append("\n");
            }
            String configRsp = buffer.toString();
            // Only a non-empty read replaces actorMaterials. A missing asset or read error is
            // logged, and the previous value stays.
            if (!TextUtils.isEmpty(configRsp)) {
                VirtualImageConfigUtil.actorMaterials = configRsp;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            VirtualLog.error(TAG, "error msg=" + e.getMessage());
        } finally {
            if(inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void getConfigList(final VirtualCommonCallBack callBack) {
        VirtualThreadDelegate.executeIoRunnable(new Runnable() {
            @Override
            public void run() {
                getConfigListImpl(callBack);
            }
        });
    }

    public static void getConfigListImpl(final VirtualCommonCallBack callBack) {
        // The request is built from the current game id and user id read from the live config
        // delegate at call time.
        int GameId = VirtualLiveConfigDelegate.getCurGameId();
        UserId userid = VirtualLiveConfigDelegate.getUserId();
        GetVirtualIdolResourceReq request = new GetVirtualIdolResourceReq(userid, GameId);

        new GetVirtualIdolResource(request) {

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                VirtualLog.error(TAG, "getConfigList->onError:%s ", error.getMessage());
                // Errors are routed into the same handler as a null response, so failures take the
                // stored-config fallback.
                getConfigListImplResp(null, callBack);
            }

            @Override
            public void onResponse(GetVirtualIdolResourceRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                VirtualLog.info(TAG, "getConfigList->onResponse... ", response);
                getConfigListImplResp(response, callBack);
            }

        }.execute();
    }

    public static void getConfigListImplResp(GetVirtualIdolResourceRsp response, VirtualCommonCallBack callBack) {
        // A null response restores the last downloaded config and reports failure. A non-null
        // response reports success right away, even when a download has only been queued and has
        // not finished.
        if (response == null) {
            VirtualLog.error(TAG, "getConfigListImplResp response == null ");
            useLastestConfig();
            if (callBack != null) {
                callBack.failed();
            }
        } else {
            handlerMaterial(response);
            if (callBack != null) {
                callBack.success();
            }
        }
    }

    public static int getIconMapSize() {
        return iconMap.size();
    }

    static String getIconUrlByKey(String key) {
        // Returns "" for an empty key but null for a key that has no icon.
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        return iconMap.get(key);
    }

    private static void handlerMaterial(GetVirtualIdolResourceRsp response) {
        if (response == null) {
            return;
        }
        ArrayList<VirtualIdolResource> vMaterial = response.vMaterial;
        //下载完返回 异步
        ArrayList<VirtualIdolResource> vMaterialConfig = response.vMaterialConfig;

        // Icons and config are handled independently; an empty vMaterial does not stop the config
        // check.
        handleIconMap(vMaterial);
        handleMaterial(vMaterialConfig);
    }

    private static void handleMaterial(ArrayList<VirtualIdolResource> vMaterialConfig) {

        if (vMaterialConfig != null && !vMaterialConfig.isEmpty()) {

            // Picks the highest numeric sVersion among entries with iType 3, and an unparsable
            // version counts as 0. Because the test is >=, ties go to the later entry: versions
            // "4", "7", "7" at indexes 0, 2 and 5 give version 7 and index 5. With no such entry,
            // version stays -1 and index 0, and the check below takes the fallback whenever the
            // stored version is -1 or higher.
            int index = 0;
            int version = -1;
            for (int i = 0; i < vMaterialConfig.size(); i++) {
                VirtualIdolResource config = vMaterialConfig.get(i);
                if (config != null && config.iType == 3) {
                    VirtualLog.info(TAG, "getSModelFile = " + config.getSModelFile() + " -- version = " + config.getSVersion() + "name = " + config.getSIdolEngName());
                    int temp = 0;
                    try {
                        temp = Integer.parseInt(config.getSVersion());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    if (temp >= version) {
                        version = temp;
                        index = i;
                    }
                }
            }

            final VirtualIdolResource targetVirtualIdolResource = vMaterialConfig.get(index);
            if (targetVirtualIdolResource == null) {
                return;
            }
            int curVersion = getCurVersion();
            VirtualLog.info(TAG, "handleMaterial curVersion=" + curVersion + " - version=" + version);
            // An equal or older server version keeps the stored file. For example, stored 7 and
            // server 7 leads to useLastestConfig with no download.
            if (version <= curVersion) {
                useLastestConfig();
                return;
            }
            if (TextUtils.isEmpty(targetVirtualIdolResource.getSModelFile())) {
                useLastestConfig();
                return;
            }
            // With a stored version of 0 or more, its file is parsed now so data is present while
            // the newer file downloads. With -1 there is no stored file to parse.
            if (curVersion >= 0) {
                useLastestConfig();
            }
            downLoadRecource(targetVirtualIdolResource, version);
        } else {
            VirtualLog.info(TAG, "iconMap is empty");
            useLastestConfig();
        }
    }

    private static void handleIconMap(ArrayList<VirtualIdolResource> vMaterial) {
        if (vMaterial == null || vMaterial.isEmpty()) {
            return;
        }

        VirtualLog.info(TAG, "handleIconMap emotionKey size = " + vMaterial.size());

        for (int i = 0; i < vMaterial.size(); i++) {
            VirtualIdolResource idolResource = vMaterial.get(i);
            // Only iType 2 entries with both a name and an icon URL are kept; a later duplicate
            // name overwrites an earlier one.
            if (idolResource != null && idolResource.iType == 2) {
                String key = idolResource.getSIdolEngName();
                String url = idolResource.getSIdolIcon();
                if(VirtualContextDelegate.debuggable()) {
                    VirtualLog.debug(TAG, "sIdolEngName = " + key + " -- sIdolIcon = " + url);
                }
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(url)) {
                    iconMap.put(key, url);
                }
            }
        }

    }

    public synchronized static void downLoadResourceFinish(String absolutePath, int version, String virtualActorImagesFilePath) {
        // The config is parsed first. The actor map is then cleared so the fill-once guard in
        // parseActorImages accepts the new file instead of keeping the old actors.
        parsConfigResource(absolutePath, version);
        mapNameActorImage.clear();
        parseActorImages(virtualActorImagesFilePath);
    }

    public static HuyaMyVirtualActorIdolInfo getImageInfoByName(String name) {

        // Returns null for an empty name, an unknown name, or before any actor file has been
        // parsed.
        VirtualLog.debug(TAG, "getImageInfoByName name=" + name + " -- ImageMapSize=" + mapNameActorImage.size());
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        return mapNameActorImage.get(name);
    }

    //本地保存的
    private static void parseCurActorImage() {
        // With no stored event, the empty string makes Gson return null, so nothing is parsed.
        String config = Config.getInstance(VirtualContextDelegate.getContext()).getString(getConfigKey(), "");
        VirtualConfigEvent event = new Gson().fromJson(config, VirtualConfigEvent.class);

        if (event != null) {
            parseActorImages(event.virtualActorImagesFilePath);
        }
    }

    private static void parseActorImages(final String virtualActorImagesFilePath) {
        VirtualLog.info(TAG, "parseActorImages virtualActorImagesFilePath=" + virtualActorImagesFilePath + " -- mapNameActorImage.size()=" + mapNameActorImage.size());
        // An empty or unreadable file leaves the map untouched and returns before the fill-once
        // check.
        String data = VirtualBaseCommonUtil.readFileAsString(virtualActorImagesFilePath);
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // The actor map is filled only once. Later files are ignored until releaseAllResource
        // or a finished download clears the map.
        if (mapNameActorImage.size() > 0) {
            return;
        }
        try {
            JSONObject dataJsonObject = new JSONObject(data);
            JSONArray jsonArray = dataJsonObject.optJSONArray("virtualActor");
            if (jsonArray != null && jsonArray.length() > 0) {
                Gson gson = new Gson();
                Type typeHuyaObject = new TypeToken<HuyaMyVirtualActorIdolInfo>() {}.getType();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.optJSONObject(i);
                    // Each item is deserialized on its own. Items without actorNameEng, or that
                    // map to null, are skipped, and a repeated name keeps the last item.
                    String actorNameEng = item.optString("actorNameEng");
                    HuyaMyVirtualActorIdolInfo huyaVirtualActorMaterials = gson.fromJson(item.toString(), typeHuyaObject);
                    if (!TextUtils.isEmpty(actorNameEng) && huyaVirtualActorMaterials != null) {
                        VirtualLog.debug(TAG, "actorNameEng =" + actorNameEng);
                        mapNameActorImage.put(actorNameEng, huyaVirtualActorMaterials);
                    }

                }
            }
            VirtualLog.info(TAG, "parseActorImages mapNameActorImage size=" + mapNameActorImage.size());
        } catch (JSONException e) {
            e.printStackTrace();
            VirtualLog.error(TAG, "parseActorImages msg=" + e.getMessage());
        }
    }

    private synchronized static void parsConfigResource(String filePath, int version) {

        // A missing or empty file changes nothing.
        String data = VirtualBaseCommonUtil.readFileAsString(filePath);
        if (TextUtils.isEmpty(data)) {
            return;
        }

        try {
            JSONObject dataJsonObject = new JSONObject(data);
            // Each key overrides its holder only when present and non-empty, so absent keys leave
            // the values from the asset or an earlier file.
            String hairColor = dataJsonObject.optString("AllColors", "");
            if (!TextUtils.isEmpty(hairColor)) {
                VirtualImageConfigUtil.hairColor = hairColor;
            }

            String config = dataJsonObject.optString("customComponent", "");
            if (!TextUtils.isEmpty(config)) {
                VirtualImageConfigUtil.CONFIG_STRING = config;
            }
            String emotionConfig = dataJsonObject.optString("actorEmotion", "");
            if (!TextUtils.isEmpty(emotionConfig)) {
                VirtualImageConfigUtil.actorEmotionConfig = emotionConfig;
                parseEmotionList(emotionConfig);
            } else {
                // Even when the file has no emotions, the list is rebuilt from the emotion string
                // already held, so the list stays populated when that string holds a valid array.
                parseEmotionList(VirtualImageConfigUtil.actorEmotionConfig);
            }

            String actorMaterials = dataJsonObject.optString("actorMaterials", "");
            if (!TextUtils.isEmpty(actorMaterials)) {
                VirtualImageConfigUtil.actorMaterials = actorMaterials;
                parseUE4Model(actorMaterials);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void useDefaultEmotionAndUEConfig() {
        // Fills gaps only: emotions when the list is empty, and materials when the cache manager
        // reports no material data. Values already parsed from a downloaded file are not
        // overwritten.
        if (!hasParseVirtualEmotion()) {
            parseEmotionList(VirtualImageConfigUtil.actorEmotionConfig);
        }

        if (Virtual3DCacheDataManager.getInstance().isEmptyMaterialData()) {
            parseUE4Model(VirtualImageConfigUtil.actorMaterials);
        }
    }

    private static void parseEmotionList(String data) {
        try {
            // Malformed or null data throws, is logged, and leaves the current list unchanged.
            JSONArray array = new JSONArray(data);
            Type type = new TypeToken<ArrayList<VirtualActorEmotion>>() {}
                    .getType();

            ArrayList<VirtualActorEmotion> actorArrayList = new Gson().fromJson(array.toString(), type);
            if (actorArrayList != null && actorArrayList.size() != 0) {
                for (int i = 0; i < actorArrayList.size(); i++) {
                    VirtualActorEmotion bean = actorArrayList.get(i);
                    // Each bean's server type moves into its index and the type is set to 5; a
                    // bean read with type 2 ends with index 2 and type 5.
                    bean.setIndex(bean.getType());
                    bean.setType(5);
                }
                sVirtualActorEmotions.clear();
                sVirtualActorEmotions.addAll(actorArrayList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            VirtualLog.error(TAG, "parseEmotionList Exception =" + e.getMessage());
        }
    }

    public static List<VirtualActorEmotion> getVirtualActirEmotions() {
        // Returns the live shared list, not a copy.
        return sVirtualActorEmotions;
    }


    private static boolean hasParseVirtualEmotion() {
        // Emotion presence doubles as the marker that configuration has loaded; tryGetConfigList
        // relies on it.
        return !sVirtualActorEmotions.isEmpty();
    }


    private static void parseUE4Model(String data) {

        try {
            JSONArray array = new JSONArray(data);
            // Only the first array element is used. An empty array gives a null object, which ends
            // in the caught exception, and nothing is handed to the cache manager.
            JSONObject object = array.optJSONObject(0);
            Type typeObject = new TypeToken<HuyaVirtualActorMaterials>() {}.getType();
            HuyaVirtualActorMaterials virtualActorMaterialsBean = new Gson().fromJson(object.toString(), typeObject);
            if(virtualActorMaterialsBean != null) {
                VirtualLog.info(TAG, "showItem parseUE4Model");
                Virtual3DCacheDataManager.getInstance().handleVirtualImageShowItem(virtualActorMaterialsBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            VirtualLog.error(TAG, "parseUE4Model Exception =" + e.getMessage());
        }
    }


    //下载
    private static void downLoadRecource(final VirtualIdolResource targetVirtualIdolResource, final int version) {
        // When called from handleMaterial, the stored file has already been parsed by then, so
        // deleting it in the posted runnable does not drop the data already loaded.
        if (targetVirtualIdolResource == null) {
            return;
        }
        VirtualLog.info(TAG, "downLoadRecource start download");
        final String sModelFile = targetVirtualIdolResource.getSModelFile();
        final String sIdolEngName = targetVirtualIdolResource.getSIdolEngName();
        // The deletion and the task queueing are posted to the main thread, so they run after this
        // IO-thread call returns.
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // An empty stored path gives a File that does not exist, so nothing is deleted.
                String path = getFilePath();
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }
                VirtualConfigDownLoader downloadAsyncTask = new VirtualConfigDownLoader(sModelFile, version, sIdolEngName);
                DownloaderManager.getInstance().addTask(downloadAsyncTask);
            }
        });


    }

    public static String getFilePath() {
        // Returns "" when no event is stored. Callers build a File from it, which then does not
        // exist, so they skip the file.
        String config = Config.getInstance(VirtualContextDelegate.getContext()).getString(getConfigKey(), "");
        VirtualConfigEvent event = new Gson().fromJson(config, VirtualConfigEvent.class);
        if (event != null) {
            return event.absolutePath;
        }
        return "";
    }

    private static void useLastestConfig() {

        // Re-applies the stored config file and then the stored actor images. It does nothing when
        // the file is gone, and the actor images are read only while the actor map is empty.
        String filePath = getFilePath();
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        parsConfigResource(filePath, getCurVersion());
        parseCurActorImage();
    }

    private static int getCurVersion() {
        // Returns -1 when nothing is stored, so any server version of 0 or more counts as newer;
        // stored none and server "0" gives 0 > -1, which starts a download.
        String config = Config.getInstance(VirtualContextDelegate.getContext()).getString(getConfigKey(), "");
        VirtualConfigEvent event = new Gson().fromJson(config, VirtualConfigEvent.class);
        if (event != null) {
            return event.version;
        }
        return -1;
    }

    public static void deleteLastConfigFile() {

        // Deletes both files named by the stored event but keeps the preference entry;
        // saveConfigEvent overwrites it next in onHandleConfigEvent.
        String config = Config.getInstance(VirtualContextDelegate.getContext()).getString(getConfigKey(), "");
        VirtualConfigEvent event = new Gson().fromJson(config, VirtualConfigEvent.class);
        if (event != null) {
            VirtualLog.info(TAG, "deleteLastConfigFile version=" + event.version);
            if (!TextUtils.isEmpty(event.absolutePath)) {
                File file = new File(event.absolutePath);
                if (file.exists()) {
                    file.delete();
                }
            }
            if (!TextUtils.isEmpty(event.virtualActorImagesFilePath)) {
                File file = new File(event.virtualActorImagesFilePath);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    public static void saveConfigEvent(VirtualConfigEvent event) {
        // The event is stored as JSON under the build-specific key. getFilePath, getCurVersion,
        // parseCurActorImage and deleteLastConfigFile read it back.
        String eventString = new Gson().toJson(event);
        Config config = Config.getInstance(VirtualContextDelegate.getContext());
        if (!TextUtils.isEmpty(eventString)) {
            config.setString(getConfigKey(), eventString);
        }
    }

    private static String getConfigKey() {
        // A debuggable build uses "virtual_config_content_debug", and any other build uses
        // "virtual_config_content_release".
        if (VirtualContextDelegate.debuggable()) {
            return CONFIG + "_debug";
        } else {
            return CONFIG + "_release";
        }
    }

    public static void tryGetConfigList() {
        // Requests the list only while no emotions are parsed, and passes no callback, so the
        // result is not reported.
        if (hasParseVirtualEmotion()) {
            return;
        }
        getConfigList(null);
    }

    public static void releaseAllResource() {

        // Clears only the in-memory collections. Stored preferences, downloaded files and the
        // VirtualImageConfigUtil strings stay, so a later tryGetConfigList fetches again and can
        // restore from the stored file.
        if (mapNameActorImage != null) {
            mapNameActorImage.clear();
        }

        if (iconMap != null) {
            iconMap.clear();
        }

        if (sVirtualActorEmotions != null) {
            sVirtualActorEmotions.clear();
        }
    }

}
