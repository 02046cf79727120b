/*
 * Fetches the presenter's gesture-magic resources, groups them for the UI, and clears stored
 * gesture selections that the response no longer offers. requestData sends the resource request on
 * an IO thread. parseGestureData turns each resource config into a MagicItem and files it under
 * the group of every tag it carries. The main-thread observer runs checkOffShelf and then
 * publishes the list through mLdGestureGroups. checkOffShelf compares what GestureMagicConfig
 * stores per SDK key and user with the fresh list, clears stale entries, and sends a
 * ClearAiGestureEffect event for each so rendering drops them. hasItemSelected reads whatever list
 * was last published.
 */
package com.dallevex.live.gesturemagic.model;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.duowan.HUYA.GetConfigRsp;
import com.duowan.HUYA.GetPresenterResourceRsp;
import com.duowan.HUYA.PresenterResourceConf;
import com.duowan.HUYA.ResourceTagInfo;
import com.duowan.auk.ArkUtils;
import com.duowan.auk.asignal.StringProperty;
import com.duowan.auk.util.L;
import com.duowan.live.helper.BeautyPanelManager;
import com.google.gson.Gson;
import com.dallevex.ciku.resmanager.ResManagerRepository;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.gesturemagic.event.AiGestureEvent;
import com.dallevex.live.gesturemagic.bean.GestureConfig;
import com.dallevex.live.gesturemagic.bean.GestureGroup;
import com.dallevex.live.gesturemagic.bean.MagicItem;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.utils.cache.MD5;
import com.dallevex.mtp.utils.Base64;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class GestureMagicRepository {

    private Disposable mDisposable;

    private static final String TAG = GestureMagicRepository.class.getSimpleName();

    public static final String SEGMENTATION = "&";
    public static final String OFFICAL = "official";
    public static final String CLIENT_TYPE = "adr_zs";
    public static final String VERSION_4 = "4.16.0";
    public static StringProperty sAppVersion = new StringProperty(VERSION_4, "");
    public static final String HuYaUA = CLIENT_TYPE + GestureMagicRepository.SEGMENTATION + GestureMagicRepository.sAppVersion + GestureMagicRepository.SEGMENTATION + OFFICAL;
    private final static String GESTURE_MIGRATION = "gesture_migration";

    /**
     * 请求checkoffshelf, 用于主播端手势魔法
     **/
    public static void requestCheckOffShelf() {
        // A throwaway instance is enough: its LiveData is never read, and the call is made for the
        // checkOffShelf step that runs when the response arrives.
        new GestureMagicRepository().requestData(BeautyPanelManager.getInstance().getGameId());
    }


    public interface Callback {
        void onSuccess(List<GestureGroup> groups);
        void onFailed();
    }

    /**
     * Holds the last parsed group list. It stays null until the first response is handled, and
     * every requestData call on this instance posts into this same object.
     */
    public MutableLiveData<List<GestureGroup>> mLdGestureGroups = new MutableLiveData<>();

    public MutableLiveData<List<GestureGroup>> getLdGestureGroups() {
        return mLdGestureGroups;
    }

    /**
     * 获取GestureGroup数据并校验已下架的素材和分组
     */
    public MutableLiveData<List<GestureGroup>> requestData(long game_id) {
        final Map<String, String> extras = new HashMap<>();
        // Device details sent along with the request; the model name is lower-cased before it is
        // sent.
        extras.put("os_version", String.valueOf(android.os.Build.VERSION.SDK_INT));
        extras.put("device_model", Build.MODEL.toLowerCase());
        // The request and parsing run on the IO scheduler, and only the observer below runs on the
        // main thread. The game id is narrowed to int for this call.
        ResManagerRepository.getResource((int) game_id, 2, "3", extras, BeautyPanelManager.getInstance().UA)
                .subscribeOn(Schedulers.io())
                .map(new Function<GetPresenterResourceRsp, List<GestureGroup>>() {
                    @Override
                    public List<GestureGroup> apply(GetPresenterResourceRsp getPresenterResourceRsp) throws Exception {
                        // Only responses that carry a config vector are parsed.
                        if (getPresenterResourceRsp != null && getPresenterResourceRsp.vConf != null)
                                return parseGestureData(getPresenterResourceRsp);
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WupObserver<List<GestureGroup>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(List<GestureGroup> value) {
                        // Stored selections are reconciled before the list is published, so
                        // observers receive the list after stale entries have already been
                        // cleared.
                        checkOffShelf(value);
                        mLdGestureGroups.postValue(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.error(TAG, "requestData onError: " + Log.getStackTraceString(e));
                    }
                });

        // Returned at once, before the response arrives, so callers must observe it rather than
        // read its value.
        return mLdGestureGroups;
    }

    /**
     * Builds groups keyed by tab id, in the order they are first seen. For example, config 1
     * tagged [5, 7] and config 2 tagged [7] give group 5 with item 1 and group 7 with items 1 and
     * 2. The GestureGroup first built for a tab id is kept, and later groups with the same id are
     * discarded.
     */
    private List<GestureGroup> parseGestureData(final GetPresenterResourceRsp getPresenterResourceRsp) {
        final Map<Object, GestureGroup> groupMap = new LinkedHashMap<>();
        for (PresenterResourceConf resourceConf : getPresenterResourceRsp.vConf) {
            GestureConfig gestureConfig = buildGestureConfigTab(resourceConf);
            final MagicItem magicItem = buildMagicItem(resourceConf);
            // A config with no tags adds its item to no group.
            if (gestureConfig == null || gestureConfig.getTabContent() == null || gestureConfig.getTabContent().isEmpty())
                continue;
            for (GestureGroup group : gestureConfig.getTabContent()) {
                final GestureGroup gestureGroup = groupMap.get(group.getTabId());
                if (gestureGroup == null) {
                    // add group
                    groupMap.put(group.getTabId(), group);
                    // add magicItem
                    group.getMagicBeans().add(magicItem);
                    // One MagicItem instance is shared by the groups of all its tags. Each
                    // assignment here or in the branch below overwrites its back-reference, so it
                    // ends up pointing at the group of its last tag.
                    magicItem.setGestureGroup(group);
                    // update up
                    final boolean result = GestureMagicDownloader.Companion.setItemProgress(magicItem);
                    GestureMagicDownloader.Companion.setItemSelected(magicItem, group, result);
                } else {
                    // add magicItem
                    gestureGroup.getMagicBeans().add(magicItem);
                    magicItem.setGestureGroup(gestureGroup);
                    // update up
                    final boolean result = GestureMagicDownloader.Companion.setItemProgress(magicItem);
                    GestureMagicDownloader.Companion.setItemSelected(magicItem, group, result);
                }
            }
        }
        // Copying the values keeps the LinkedHashMap insertion order.
        return new ArrayList<>(groupMap.values());
    }

    private GestureConfig buildGestureConfigTab(PresenterResourceConf resourceConf) {
        GestureConfig gestureConfig = new GestureConfig();
        // One group per tag, in tag order; each group starts without items.
        ArrayList<ResourceTagInfo> tagInfos = resourceConf.vTagInfo;
        List<GestureGroup> gestureGroups = new ArrayList<>();
        for (ResourceTagInfo info : tagInfos) {
            gestureGroups.add(resourceTagInfo2GestureGroup(info));
        }
        gestureConfig.setTabContent(gestureGroups);
        return gestureConfig;
    }

    private GestureGroup resourceTagInfo2GestureGroup(ResourceTagInfo info) {
        GestureGroup group = new GestureGroup();
        group.setTabId(info.iTagId);
        group.setTabName(info.sTabName);
        group.setGesturemagicUrl(info.sTabIcon);
        // The tab description becomes the group's SDK key, which checkOffShelf uses to look up and
        // clear stored selections in GestureMagicConfig.
        group.setGesturemagicSdkInfo(info.sTabDesc);
        return group;
    }

    private MagicItem buildMagicItem(PresenterResourceConf resourceConf) {
        final MagicItem magicItem = new MagicItem();
        magicItem.setId(resourceConf.iId);
        magicItem.setPasterName(resourceConf.sName);
        magicItem.setPasterDescription(resourceConf.sDesc);
        magicItem.setIconUrl(resourceConf.sIconUrl);
        // The file URL is what checkOffShelf hashes to match stored selections against the items
        // still offered.
        magicItem.setFileUrl(resourceConf.sFileUrl);
        magicItem.setFileMd5(resourceConf.sFileMD);
        return magicItem;
    }

    /**
     * Answers from the last published list. It is false when nothing has been published yet.
     */
    public boolean hasItemSelected() {
        List<GestureGroup> itemSelected = mLdGestureGroups.getValue();
        if (null == itemSelected)
            return false;
        boolean hasSelected = false;
        for (GestureGroup group : itemSelected) {
            for (MagicItem item : group.getMagicBeans()) {
                if (item.isSelected()) {
                    hasSelected = true;
                    break;
                }
            }
        }
        return hasSelected;
    }

    private void writeFile(GetConfigRsp gestureConfig, String fileName) {
        OutputStream os = null;
        try {
            os = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), fileName));
            String result = new Gson().toJson(gestureConfig);
            os.write(result.getBytes());
            os.flush();
        } catch (Exception e) {
            L.error(TAG, e);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    L.error(TAG, e);
                }
            }
        }
    }

    /**
     * 校验已下架的素材和分组
     */
    private void checkOffShelf(List<GestureGroup> allGestureGroups) {
        // With no list to compare against, stored selections are left untouched.
        if (allGestureGroups == null) {
            return;
        }
        L.debug(TAG, "checkOffShelf: ");
        // 首先检索单个分组
        for (final GestureGroup gestureGroup : allGestureGroups) {
            final String sdkKey = gestureGroup.getGesturemagicSdkInfo();
            final String groupValue = GestureMagicConfig.getGestureGroupPath(sdkKey, BaseApi.getUserId().lUid);
            if (!TextUtils.isEmpty(groupValue)) {
                boolean isExist = false;
                for (MagicItem item : gestureGroup.getMagicBeans()) {
                    String md5 = "";
                    try {
                        md5 = MD5.getMD5(item.getFileUrl().getBytes());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This is a substring test, so the stored path is expected to embed the hash
                    // of the selected item's file URL.
                    if (groupValue.contains(md5)) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    L.debug(TAG, "checkOffShelf clean: %s, item %s ", sdkKey, groupValue);
                    GestureMagicConfig.cleanGestureGroupValue(sdkKey, BaseApi.getUserId().lUid);
                    // 这里抛出事件, 为了让渲染模块清除设置
                    if (!TextUtils.isEmpty(groupValue)) {
                        // The old path is sent so rendering can remove exactly that effect.
                        ArkUtils.send(new AiGestureEvent.ClearAiGestureEffect(groupValue));
                    }
                }
            }
        }
        // 删除分组
        for (final String sdkKey : GestureMagicConfig.SDK_KEY_ARRAY) {
            final String gestureGroupPath = GestureMagicConfig.getGestureGroupPath(sdkKey, BaseApi.getUserId().lUid);
            if (!TextUtils.isEmpty(gestureGroupPath)) {
                boolean isExist = false;
                for (GestureGroup gestureGroup : allGestureGroups) {
                    if (gestureGroup.getGesturemagicSdkInfo().equals(sdkKey)) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    L.debug(TAG, "checkOffShelf clean: %s, group %s ", sdkKey, gestureGroupPath);
                    GestureMagicConfig.cleanGestureGroupValue(sdkKey, BaseApi.getUserId().lUid);
                    // 这里抛出事件, 为了让渲染模块清除设置
                    if (!TextUtils.isEmpty(gestureGroupPath)) {
                        ArkUtils.send(new AiGestureEvent.ClearAiGestureEffect(gestureGroupPath));
                    }
                }
            }
        }
    }

    /**
     * 规范加密方式
     */
    private String buildSignature(String appId, String appKey, long timestamp, String nonce) {
        return Base64.encodeToString(encryptByHmacSHA256(appId + appKey + timestamp, nonce));
    }

    private byte[] encryptByHmacSHA256(String date, String nonce) {
        return encryptByHmac(date, nonce, "HmacSHA256");
    }

    private byte[] encryptByHmac(String data, String nonce, String algorithm) {
        try {
            SecretKeySpec signingKey = new SecretKeySpec(nonce.getBytes(), algorithm);
            Mac mac = Mac.getInstance(algorithm);
            mac.init(signingKey);
            return mac.doFinal(data.getBytes());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        } catch (InvalidKeyException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private void gestureMigration(List<GestureGroup> allGestureGroups) {

    }

}
