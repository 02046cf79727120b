/*
 * Keeps the AI widget effect catalog and the user's downloaded and current widgets, as a
 * process-wide singleton that listens on the ArkUtils event bus. requestFromNet starts a fetch
 * through RepositoryCenterV2, and handleReqSuccess indexes the result by id, then runs
 * migrateOldResource, checkOffShelf and checkCustomTextEffectUpdate in that order before calling
 * back. The downloaded list and the current widget are read from and written to AIWidgetFileUtil
 * storage, with in-memory copies cached here. A per-user "upgrade done" flag in Config holds
 * fetches back until requestUpgradeMapSuccess arrives, and logging out drops the cached lists.
 */
package com.duowan.live.aiwidget;

import android.text.TextUtils;
import android.util.Log;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.Config;
import com.duowan.auk.util.L;
import com.duowan.live.aiwidget.config.AiwidgetConfig;
import com.duowan.live.aiwidget.download.EffectsExtensionDownloader;
import com.duowan.live.aiwidget.model.TagWidget;
import com.duowan.live.aiwidget.repository.RepositoryCenterV2;
import com.duowan.live.aiwidget.util.AIWidgetFileUtil;
import com.duowan.live.aiwidget.util.AiWidgetEffectUtil;
import com.duowan.live.aiwidget.util.AiwidgetFileUtilV2;
import com.duowan.live.aiwidget.util.LbFileUtil;
import com.duowan.live.common.CallbackFun;
import com.duowan.live.helper.BeautyPanelManager;
import com.dallevex.component.login.api.LoginEvent;
import com.dallevex.live.beauty.aiwidget.bean.AIWidgetEvent;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtensionBean;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtraBean;
import com.dallevex.live.beauty.base.bean.UpdateGiftListFirstInfo;
import com.dallevex.live.beauty.base.properties.LiveBeautyProperties;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.downloader.DownloaderManager;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.mtp.utils.FileUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Changes to the effect are announced by sending AIWidgetEvent.SetAIWidget through ArkUtils rather
 * than by calling the renderer directly.
 */
public class AIWidgetContext {

    public static final String FACE_CARTOON_TAG_NAME = "AI漫画";
    private static final String TAG = "AIWidgetContext";
    /**
     * Catalog from the last successful fetch; null before one and after logout, and getTagWidget
     * scans it.
     */
    private List<TagWidget> tagWidgetList;
    private static AIWidgetContext context;
    /**
     * Holds whatever the last getDownedAIWidget call read from file; it is not kept in sync on its
     * own.
     */
    private List<AiWidget> myAIWidgetList;
    /**
     * Cache for getUseAIWidget; when null, the next read falls back to file storage.
     */
    private AiWidget usingAIWidget;
    /**
     * Prefix only: every use appends "_" plus the user id, so each account is migrated once on its
     * own.
     */
    private static final String AI_WIDGET_IS_UPGRADE = "ai_widget_is_upgrade";

    /**
     * Used as a set: every key maps to itself and holds both widget ids and extension package ids
     * from the latest catalog.
     */
    private Map<String, String> tagWidgetExtensionMap;

    /**
     * Subscription of the fetch in flight, so a newer requestFromNet can cancel it; cleared once
     * the fetch delivers or fails.
     */
    private Disposable mDisposable;

    /**
     * Widget id as a decimal string mapped to the catalog widget; null until the first fetch that
     * returns a list.
     */
    private Map<String, AiWidget> tagWidgetMap;

    /**
     * Starts true so arrangeDisk runs after the first successful fetch only, once per instance.
     */
    private boolean mISarrangeDisking = true;
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private boolean isEffectExclude;


    private AIWidgetContext() {
        ArkUtils.register(this);
    }

    /**
     * Creates the instance lazily, and the check repeated inside the lock stops two threads that
     * both saw null from each building one.
     */
    public static AIWidgetContext getInstance() {
        if (context == null) {
            synchronized (AIWidgetContext.class) {
                if (context == null) {
                    context = new AIWidgetContext();
                }
            }
        }
        return context;
    }

    /**
     * Only the per-user caches are cleared; tagWidgetMap and tagWidgetExtensionMap stay until the
     * next fetch replaces them.
     */
    @IASlot
    public void onLoginOut(LoginEvent.LogOutFinished logOutFinished) {
        myAIWidgetList = null;
        this.tagWidgetList = null;
        usingAIWidget = null;
    }

    public List<TagWidget> getTagWidgetList() {
        return tagWidgetList;
    }

    /**
     * getDownedAIWidget assigns myAIWidgetList and returns that same list, so the insert at the
     * front lands in the list that gets saved. Example: stored ids [5, 7, 9] and widget 7 give [7,
     * 5, 9]; only the first entry with a matching id is removed.
     */
    public void setDownedAIWidget(final AiWidget aiWidget) {
        if (aiWidget == null) return;
        List<AiWidget> downedList = getDownedAIWidget();
        for (int i = 0; i < downedList.size(); i++) {
            if (aiWidget.id == downedList.get(i).id) {
                downedList.remove(i);
                break;
            }
        }
        myAIWidgetList.add(0, aiWidget);
        AIWidgetFileUtil.saveMyAIWidget(downedList);
    }

    /**
     * Reads file storage on every call instead of reusing the cache.
     */
    public List<AiWidget> getDownedAIWidget() {
        myAIWidgetList = AIWidgetFileUtil.getMyAIWidget();
        return myAIWidgetList;
    }

    /**
     * Updates memory and storage together; checkOffShelf passes null here to drop the current
     * widget.
     */
    public void setUseAIWidget(AiWidget aiWidget) {
        this.usingAIWidget = aiWidget;
        AIWidgetFileUtil.saveUsingAIWidget(aiWidget);
    }

    /**
     * Loads from file once and then serves the cached value until setUseAIWidget or logout changes
     * it.
     */
    public AiWidget getUseAIWidget() {
        if (usingAIWidget != null)
            return usingAIWidget;
        usingAIWidget = AIWidgetFileUtil.getUsingAIWidget();
        return usingAIWidget;
    }


    /**
     * A plain refresh without a callback; the off-shelf check itself runs inside handleReqSuccess.
     */
    public void requestCheckOffShelf() {
        this.requestFromNet(null);
    }

    /**
     * Disposing first means only the newest fetch calls handleReqSuccess and its callback.
     */
    public void requestFromNet(final CallbackFun callbackFun) {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            L.info(TAG, "requestFromNet mDisposable.dispose()");
        }
        long gameId = BeautyPanelManager.getInstance().getGameId();
        // Migration needs the upgrade map, so fetching is held back until the flag is set or the
        // map is known to have arrived.
        boolean isUpgrade = Config.getInstance(ArkValue.gContext).getBoolean(AI_WIDGET_IS_UPGRADE + "_" + BaseApi.getUserId().lUid, false);
        if (isUpgrade) { // 已经处理过升级
            fetchEffect(gameId, callbackFun);
        } else {
            // Before this user's migration is done, the fetch waits for the upgrade map.
            // requestUpgradeMapSuccess replays it, with its callback, once the map has arrived.
            if (!mIsRequestUpgradeMapSuccess) {
                mIsWaitForUpgradeMap = true;
                mWaitCallbackFun = callbackFun;
                L.info(TAG, "requestFromNet: WaitForUpgradeMap");
            } else {
                L.info(TAG, "requestFromNet: handleUpgrade");
                fetchEffect(gameId, callbackFun);
            }
        }

    }

    /**
     * The flag and the waiting request are handled on the main handler; a held request is replayed
     * once through requestFromNet, which now takes the fetch branch, and its callback is then
     * released.
     */
    public void requestUpgradeMapSuccess() {
        L.info(TAG, "requestUpgradeMapSuccess: ");
        ArkValue.gMainHandler.post(() -> {
            mIsRequestUpgradeMapSuccess = true;
            L.info(TAG, "requestUpgradeMapSuccess: mIsWaitForUpgradeMap = " + mIsWaitForUpgradeMap);
            if (mIsWaitForUpgradeMap) {
                mIsWaitForUpgradeMap = false;
                requestFromNet(mWaitCallbackFun);
                mWaitCallbackFun = null;
            }
        });

    }

    /**
     * Set when a fetch was held back for the upgrade map and still has to be replayed.
     */
    private boolean mIsWaitForUpgradeMap;
    /**
     * Callback of the held request, handed back to requestFromNet on replay.
     */
    private CallbackFun mWaitCallbackFun;
    /**
     * Set only inside requestUpgradeMapSuccess and never reset, so after that later fetches go
     * straight through even before migration.
     */
    private boolean mIsRequestUpgradeMapSuccess;

    /**
     * Runs inside handleReqSuccess because it looks up new ids in tagWidgetMap. Example: map
     * {"12":"340"} with current widget 12 gives "340", and catalog widget 340 becomes the current
     * and only downloaded widget. Every exit marks the user as upgraded, so it is never retried,
     * even after an exception.
     */
    private void migrateOldResource() {
        try {
            boolean isUpgrade = Config.getInstance(ArkValue.gContext).getBoolean(AI_WIDGET_IS_UPGRADE + "_" + BaseApi.getUserId().lUid, false);
            if (isUpgrade) return;
            String aiWidgetUpgradeMapStr = LiveBeautyProperties.aiWidgetUpgradeMap.get();
            // With no upgrade map there is nothing to move, so the user is simply marked done.
            if (TextUtils.isEmpty(aiWidgetUpgradeMapStr)) {
                Config.getInstance(ArkValue.gContext).setBoolean(AI_WIDGET_IS_UPGRADE + "_" + BaseApi.getUserId().lUid, true);
                L.error(TAG, "migrateOldResource: aiWidgetUpgradeMap is empty");
                return;
            }
            final AiWidget usingAIWidget = AIWidgetFileUtil.getUsingAIWidget();
            if (usingAIWidget != null) {
                L.error(TAG, "usingAIWidget != null");
                int oldId = usingAIWidget.id;
                JSONObject aiWidgetUpgradeMap = new JSONObject(aiWidgetUpgradeMapStr);
                // getString throws when the old id has no entry; the catch below then marks the
                // upgrade done.
                String newWidgetId = aiWidgetUpgradeMap.getString(String.valueOf(oldId));
                AiWidget newAiWidget = tagWidgetMap.get(newWidgetId);
                if (newAiWidget != null) {
                    // An empty SetAIWidget detaches the running effect before its files are copied
                    // and renamed.
                    ArkUtils.send(new AIWidgetEvent.SetAIWidget("", "", new AiWidgetExtraBean()));
                    // The id changes before the V2 paths are built, so both path pairs below are
                    // derived with the new id.
                    usingAIWidget.id = Integer.parseInt(newWidgetId);
                    String oldPath = AIWidgetFileUtil.getAIWidgetDirectoryPathById(oldId);
                    String newPath = AIWidgetFileUtil.getAIWidgetDirectoryPathByIdV2(Integer.parseInt(newWidgetId));
                    LbFileUtil.copy(oldPath, newPath);
                    String iconPathTemp1 = AIWidgetFileUtil.getAIWidgetIconPathV2(usingAIWidget);
                    String iconPathTemp2 = AIWidgetFileUtil.getAIWidgetIconPathV2(newAiWidget);
                    new File(iconPathTemp1).renameTo(new File(iconPathTemp2));
                    String filePathTemp1 = AIWidgetFileUtil.getAIWidgetFilePathV2(usingAIWidget);
                    String filePathTemp2 = AIWidgetFileUtil.getAIWidgetFilePathV2(newAiWidget);
                    new File(filePathTemp1).renameTo(new File(filePathTemp2));


                    // The old user directory is deleted, then the V2 directory is renamed into its
                    // place, only if V2 exists and the delete left no V1 directory.
                    String oldAIWidgetDirPath = AIWidgetFileUtil.getUserAIWidgetDirectoryPath();
                    FileUtils.removeDir(oldAIWidgetDirPath);
                    String oldAIWidgetDirPathV2 = AIWidgetFileUtil.getUserAIWidgetDirectoryPathV2();
                    File fileV2 = new File(oldAIWidgetDirPathV2);
                    File fileV1 = new File(oldAIWidgetDirPath);
                    if (fileV2.exists() && !fileV1.exists()) {
                        boolean result = fileV2.renameTo(fileV1);
                        List<AiWidget> myAIWidget = new ArrayList<>();
                        myAIWidget.add(newAiWidget);
                        AIWidgetFileUtil.saveUsingAIWidget(newAiWidget);
                        AIWidgetFileUtil.saveMyAIWidget(myAIWidget);
                        AIWidgetContext.getInstance().setUseAIWidget(newAiWidget);
                        L.info(TAG, "fileV2.renameTo(file) result:" + result);
                    }
                    String filePath = newAiWidget.filePath;
                    int id = newAiWidget.id;
                    String pasterName = newAiWidget.pasterName;
                    // Applies the migrated widget even when the directory swap above did not
                    // happen.
                    ArkUtils.send(new AIWidgetEvent.SetAIWidget(filePath, String.valueOf(id), true,
                            new AiWidgetExtraBean(pasterName, newAiWidget.desc)));
                }
            } else {
                L.info(TAG, "newAiWidget is null");
            }
            // Reached whether or not a widget was migrated.
            Config.getInstance(ArkValue.gContext).setBoolean(AI_WIDGET_IS_UPGRADE + "_" + BaseApi.getUserId().lUid, true);
            L.info(TAG, "migrateOldResource success");
        } catch (Exception e) {
            e.printStackTrace();
            Config.getInstance(ArkValue.gContext).setBoolean(AI_WIDGET_IS_UPGRADE + "_" + BaseApi.getUserId().lUid, true);
        }
    }

    /**
     * Compares the stored current and downloaded widgets with the catalog; with tagWidgetMap null
     * nothing is removed and the list is saved back unchanged.
     */
    private void checkOffShelf() {
        AiWidget curAIWidget = AIWidgetFileUtil.getUsingAIWidget();
        List<AiWidget> myAIWidgets = AIWidgetFileUtil.getMyAIWidget();
        List<AiWidget> needSaveAIWidgets = new ArrayList<>();

        if (curAIWidget != null) {
            // The running effect is cleared when the current widget's id is missing from the
            // catalog.
            if (tagWidgetMap != null && tagWidgetMap.get(String.valueOf(curAIWidget.id)) == null) { // 当前特效已下架
                AiWidgetEffectUtil.clearAiWidgetEffect();
                L.info(TAG, "checkOffShelf - AIWidgetEvent.SetAIWidget null");
            }
        }

        if (myAIWidgets != null) {
            for (AiWidget aiWidget : myAIWidgets) {
                if (tagWidgetMap != null && tagWidgetMap.get(String.valueOf(aiWidget.id)) == null) { // 清除已下架prop
                    AIWidgetFileUtil.deleteMyAiWidget(aiWidget);
                    // Any downloaded widget that is off shelf also clears the current widget, even
                    // when it is not the one in use.
                    getInstance().setUseAIWidget(null);
                    L.info(TAG, "checkOffShelf - AIWidgetUtil.deleteMyAiWidget");
                } else {
                    needSaveAIWidgets.add(aiWidget);
                }
            }
            // Saving only the kept entries is what removes off-shelf widgets from the stored list.
            AIWidgetFileUtil.saveMyAIWidget(needSaveAIWidgets);
        }

        // The extension check runs only when the current widget is still in the catalog.
        if (curAIWidget != null && tagWidgetMap != null && tagWidgetMap.get(String.valueOf(curAIWidget.id)) != null) {
            List<AiWidgetExtensionBean> extensionBeans = curAIWidget.aiWidgetExtensionBeans;
            if (extensionBeans != null && extensionBeans.size() > 0) {
                AiWidgetExtensionBean extesionBean = AiwidgetConfig.getAiWidgetExtensionBean(String.valueOf(curAIWidget.id));
                if (!TextUtils.isEmpty(extesionBean.id)) {

                    // Presence in tagWidgetExtensionMap means the text extension package is still
                    // listed; when it is absent, the effect is cleared and its folder deleted.
                    if (TextUtils.isEmpty(tagWidgetExtensionMap.get(extesionBean.id))) {
                        // 文字扩展包已经下架
                        AiWidgetEffectUtil.clearAiWidgetEffect();
                        FileUtils.removeDir(extesionBean.getFilePath());
                    }
                }
            }
        }
    }


    /**
     * Applies only to a current custom-text widget. The key loop finds its id in the catalog, and
     * when the first extension's download URL differs from the stored one, the new package is
     * fetched. It returns early when either side has no extension.
     */
    private void checkCustomTextEffectUpdate() {
        AiWidget curAiWidget = AIWidgetFileUtil.getUsingAIWidget();
        boolean isCustomTextEffect = AIWidgetFileUtil.isCustomTextEffect(curAiWidget);
        if (!isCustomTextEffect) {
            return;
        }
        Set<String> stringList = tagWidgetMap.keySet();
        Iterator<String> iterator = stringList.iterator();
        while (iterator.hasNext()) {
            String id = iterator.next();
            if (id.equals(String.valueOf(curAiWidget.id))) {
                AiWidget newAiWidget = tagWidgetMap.get(id);
                if (newAiWidget != null && newAiWidget.aiWidgetExtensionBeans.size() > 0) {
                    if (curAiWidget.aiWidgetExtensionBeans.size() <= 0) {
                        return;
                    } else {
                        AiWidgetExtensionBean newExtensionBean = newAiWidget.aiWidgetExtensionBeans.get(0);
                        AiWidgetExtensionBean oldExtensionBean = curAiWidget.aiWidgetExtensionBeans.get(0);
                        // 扩展包地址变化时重新下载
                        if (!oldExtensionBean.getExtFileUrl().equals(newExtensionBean.getExtFileUrl())) {
                            downloadCustomText(newAiWidget);
                        }
                        break;
                    }
                } else {
                    return;
                }

            }
        }

    }


    /**
     * Nothing is queued when the extension is already on disk or DownloaderManager already has a
     * loader keyed by its file path, so repeat calls don't download twice. When the download
     * finishes, updateUsingCustomText applies the result.
     */
    private void downloadCustomText(AiWidget newAiWidget) {
        AiWidgetExtensionBean newExtensionBean = newAiWidget.aiWidgetExtensionBeans.get(0);
        final AiWidget aiWidget = newAiWidget;

        if (!AIWidgetFileUtil.hasExtensionDowned(newAiWidget, newExtensionBean)) {
            AbstractLoader loader = DownloaderManager.getInstance().getLoaderByKey(newExtensionBean.getFilePath());
            if (loader == null) {
                final AbstractLoader.LoaderListener loaderListener = new AbstractLoader.LoaderListener() {
                    @Override
                    public void onQueue(AbstractLoader loader) {
                    }

                    @Override
                    public void onStart(AbstractLoader loader) {
                    }

                    @Override
                    public void onProgressUpdate(float progress) {
                    }

                    @Override
                    public void onFinish(AbstractLoader loader) {
                        // Only completion does anything; a cancelled or queued download leaves the
                        // effect untouched.
                        updateUsingCustomText(aiWidget);
                    }

                    @Override
                    public void onCancel(AbstractLoader loader) {
                    }


                };
                loader = new EffectsExtensionDownloader(aiWidget, newExtensionBean);
                loader.setLoaderListener(loaderListener);
                DownloaderManager.getInstance().addTask(loader);
            }
        }

    }

    /**
     * Reads textList from the extension's config.json and matches it against the saved text effect
     * id. Example: saved id 3 with list ids [1, 2] finds no match, so 1 is saved as the new id and
     * applied with its text. On a match, the effect is re-sent with the updated text unless the id
     * is 101. Any parse or IO error is only logged.
     */
    private void updateUsingCustomText(AiWidget aiWidget) {
        if (aiWidget.aiWidgetExtensionBeans.size() <= 0) {
            return;
        }
        AiWidgetExtensionBean extensionBean = aiWidget.aiWidgetExtensionBeans.get(0);
        String extensionPath = AIWidgetFileUtil.getAIWidgetExtensionFilePath(aiWidget, extensionBean);
        // Path is stored on the bean before config.json is read, so it stays set even when reading
        // later fails.
        extensionBean.setFilePath(extensionPath);
        try {
            File file = new File(extensionPath + File.separator + "config.json");
            if (!file.exists()) {
                return;
            }
            FileInputStream instream = new FileInputStream(file);
            BufferedReader reader = new BufferedReader(new InputStreamReader(instream));
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            JSONObject json = new JSONObject(sb.toString());

            int id = AiwidgetConfig.getUsingTextEffectId();
            // A negative saved id means nothing is selected, and no default is picked.
            if (id < 0) {
                return;
            }

            if (!json.has("textList")) {
                return;
            }
            JSONArray array = json.getJSONArray("textList");
            if (array.length() <= 0) {
                return;
            }
            boolean isNeedSelect = true;
            for (int i = 0; i < array.length(); i++) {
                JSONObject effectObj = array.getJSONObject(i);
                int effectId = effectObj.getInt("id");
                if (effectId == id) {
                    isNeedSelect = false;
                    if (id != 101) {
                        // 当前正在使用是该自定义文字特效
                        AiWidgetExtraBean extraBean = new AiWidgetExtraBean(aiWidget.pasterName, aiWidget.desc);
                        AIWidgetEvent.SetAIWidget setAIWidget = new AIWidgetEvent.SetAIWidget(aiWidget.filePath, String.valueOf(aiWidget.id), extraBean);
                        extraBean.setCustomText(effectObj.getString("text"));
                        ArkUtils.send(setAIWidget);
                    }
                }
            }
            if (isNeedSelect) {
                JSONObject effectObj = array.getJSONObject(0);
                int effectId = effectObj.getInt("id");
                AiwidgetConfig.setUsingTextEffectId(effectId);
                AiWidgetExtraBean extraBean = new AiWidgetExtraBean(aiWidget.pasterName, aiWidget.desc);
                AIWidgetEvent.SetAIWidget setAIWidget = new AIWidgetEvent.SetAIWidget(aiWidget.filePath, String.valueOf(aiWidget.id), extraBean);
                extraBean.setCustomText(effectObj.getString("text"));
                ArkUtils.send(setAIWidget);
                // Choosing 101 as the default also sends UpdateGiftListFirstInfo.
                if (effectObj.getInt("id") == 101) {
                    ArkUtils.send(new UpdateGiftListFirstInfo());
                }
            }
        } catch (Exception e) {
            L.error(TAG, Log.getStackTraceString(e));
        }

    }


    /**
     * Only drops the cache; getDownedAIWidget reloads from file anyway.
     */
    public void resetAiWidgetList() {
        myAIWidgetList = null;

    }

    /**
     * Returns the live map, which can be null before the first fetch.
     */
    public Map<String, AiWidget> getTagWidgetArray() {
        return tagWidgetMap;
    }


    /**
     * Linear scan by id that returns the first tag whose widgets contain it, and null when none
     * does; null entries in a tag's list are skipped.
     */
    public TagWidget getTagWidget(AiWidget aiWidget) {
        for (TagWidget tagWidget : tagWidgetList) {
            List<AiWidget> aiWidgets = tagWidget.aiWidgets;

            for (AiWidget aiWidget1 : aiWidgets) {
                if (aiWidget1 == null)
                    continue;
                if (aiWidget1.id == aiWidget.id) {
                    return tagWidget;
                }
            }
        }
        return null;
    }


    public boolean isEffectExclude() {
        return isEffectExclude;
    }

    public void setEffectExclude(boolean effectExclude) {
        isEffectExclude = effectExclude;
    }

    /**
     * Results arrive on the main thread. The disposable is saved in onSubscribe so a newer
     * requestFromNet can cancel this fetch, and a failure reaches the callback as code 0 with the
     * exception message.
     */
    public void fetchEffect(long gameId, final CallbackFun callbackFun) {

        RepositoryCenterV2.fetchEffect((int) gameId).observeOn(AndroidSchedulers.mainThread()).subscribe(new WupObserver<List<TagWidget>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                mDisposable = d;
            }

            @Override
            public void onNext(List<TagWidget> tagWidgets) {
                L.info(TAG, "fetchEffect onNext");
                handleReqSuccess(gameId, tagWidgets, callbackFun);
                mDisposable = null;
            }

            @Override
            public void onError(Throwable e) {
                L.error(TAG, "fetchResource onError: " + Log.getStackTraceString(e));
                if (callbackFun != null) {
                    callbackFun.onFail(0, e.getMessage());
                }
                mDisposable = null;
            }
        });
    }

    /**
     * Widget file and icon paths are filled in from AIWidgetFileUtil before indexing. A null list
     * leaves the previous maps in place but still sets tagWidgetList to null.
     */
    private void handleReqSuccess(long gameId, List<TagWidget> tagWidgets, CallbackFun callbackFun) {
        if (tagWidgets != null) {
            tagWidgetMap = new HashMap<>();
            tagWidgetExtensionMap = new HashMap<>();
            for (TagWidget tagWidget : tagWidgets) {
                List<AiWidget> aiWidgets = tagWidget.aiWidgets;

                if (aiWidgets != null) {
                    for (AiWidget aiWidget : aiWidgets) {
                        aiWidget.filePath = AIWidgetFileUtil.getAIWidgetFilePath(aiWidget);
                        aiWidget.iconPath = AIWidgetFileUtil.getAIWidgetIconPath(aiWidget);
                        tagWidgetMap.put(String.valueOf(aiWidget.id), aiWidget);
                        // The widget's own id goes into the extension set as well as its extension
                        // ids.
                        tagWidgetExtensionMap.put(String.valueOf(aiWidget.id), String.valueOf(aiWidget.id));

                        if (aiWidget.aiWidgetExtensionBeans != null && aiWidget.aiWidgetExtensionBeans.size() > 0) {
                            for (AiWidgetExtensionBean extensionBean : aiWidget.aiWidgetExtensionBeans) {
                                tagWidgetExtensionMap.put(extensionBean.id, extensionBean.id);
                            }
                        }
                    }
                }
            }
        }
        this.tagWidgetList = tagWidgets;
        // Migration must come first: checkOffShelf reads the current widget back from file and
        // would otherwise judge the pre-migration id against the new catalog.
        migrateOldResource();
        checkOffShelf();
        checkCustomTextEffectUpdate();
        L.info(TAG, "mISarrangeDisking:" + mISarrangeDisking);
        if (mISarrangeDisking) {
            AiwidgetFileUtilV2.Companion.arrangeDisk();
            mISarrangeDisking = false;
        }
        // The callback runs last, after every check and the disk arrangement.
        if (callbackFun != null) {
            callbackFun.onSuccess(tagWidgets);
        }

    }


}
