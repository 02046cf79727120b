/*
 * Keeps one shared catalogue of 2D and 3D virtual models and backgrounds, plus the user's custom
 * backgrounds, and the flags that say which kind of virtual model is live. Path arrays list custom
 * background images first and server entries after them, and every change to the custom list
 * renumbers the server background ids to match that order. The 2D and 3D live setters also set the
 * live mode in VirtualLiveConfigContext (1 for 2D, 2 for 3D, 0 for none), and the 3D setter posts
 * a switch event. Static helpers decide whether a model or background is downloaded: they read its
 * JSON descriptor from the cache, check that each referenced file exists and is non-empty, and
 * store the verdict on the ModelItem.
 */
package com.duowan.live.virtual;

import android.app.Activity;
import android.text.TextUtils;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.auk.ui.widget.ArkToast;
import com.duowan.auk.util.L;
import com.duowan.live.livevirtual.VirtualInteractProviderContext;
import com.duowan.live.livevirtual.VirtualLiveConfigContext;
import com.duowan.live.one.util.ToastUtil;
import com.duowan.live.virtual.event.Virtual3DSwitchEvent;
import com.duowan.live.virtual.listener.BackgroundListener;
import com.duowan.live.virtual.listener.CustomBackgroundListener;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtual.model.VirtualCustomBkgModel;
import com.duowan.live.virtuallivebus.impl.R;
import com.duowan.live.virtualsession.out.process.VirtualSession;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.live.virtual3d.virtualimage.helper.Virtual3DBgHelper;
import com.dallevex.live.virtualbase.bean.emotion.VirtualMotionPathModel;
import com.dallevex.live.virtualbase.bean.emotion.VirtualMotionsModel;
import com.dallevex.live.virtualbase.constant.VirtualBusTypeUtil;
import com.dallevex.virtual2dsession.session.proccess.Virtual2DSessionImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//对内容进行一些维护
public class VirtualModelManager {

    public static final String VIRTUAL_AUDIO_LIVE_VERSION = "2.8.1";
    private static final String TAG = "VirtualModelManager";

    //2D 普通模型
    private List<ModelItem> mModelItems;

    //声音类的2D模型
    private List<ModelItem> mModel4VoiceItems;


    //2D背景
    private List<ModelItem> mBkgItems;

    //2D背景下载
    private List<ModelItem> mBkgDownItems;

    //2D 3D 模型集合
    private List<ModelItem> m3DModelItems;
    //2D 3D 背景集合
    private List<ModelItem> mBkgItems3D;
    //3d背景下载
    private List<ModelItem> mBkgDown3DItems;


    /**
     * Custom backgrounds as given by setCustomBkgItems, kept as the caller's list rather than a
     * copy; clearCustomBkg and releaseAllResource therefore empty that same list.
     */
    private List<VirtualCustomBkgModel> mCustomBkgItems;
    /**
     * ModelItem wrappers rebuilt from mCustomBkgItems, with ids "0" to n-1 in the same order;
     * never null, so callers can clear it without a check.
     */
    private List<ModelItem> mItemsCustomBkg = new ArrayList<>();


    /**
     * The 3D model item set by the caller as the one being shown; this class only stores it.
     */
    private ModelItem mLiving3DModelItem;


    private static VirtualModelManager mInstance;

    /**
     * 2D live flag; together with the 3D flag it decides the live mode pushed to
     * VirtualLiveConfigContext.
     */
    private boolean isVirtualModelLiving;

    /**
     * Its own live flag, set only through setBkVirtualModelLiving; it counts toward
     * isVirtualModelLiving but never changes the live mode.
     */
    private boolean isBkVirtualModelLiving;
    private boolean is3DVirtualModelLiving;
    /**
     * Raw editing flag; read it through isIs3DVirtualModelEditing, which ignores it unless 3D is
     * live.
     */
    private boolean is3DVirtualModelEditing;

    private boolean isLoading;


    /**
     * Creates the instance on the first call. Creating it also runs initBkgDown, which reads the
     * 2D session to build the default background entry.
     */
    public static VirtualModelManager getInstance() {
        if (mInstance == null) {
            mInstance = new VirtualModelManager();
        }
        return mInstance;
    }

    /**
     * Seeds the 2D download list with the default background, so that list starts with one entry.
     */
    private VirtualModelManager() {
        initBkgDown();
    }


    public List<ModelItem> get3DModelItems() {
        return m3DModelItems;
    }


    public void set3DModelItems(List<ModelItem> itemsList) {
        m3DModelItems = itemsList;
    }


    public List<ModelItem> getModelItems() {
        return mModelItems;
    }

    public void setModelItems(List<ModelItem> modelItems) {
        this.mModelItems = modelItems;
    }



    public String[] getModelPathArray() {
        return getModel2DPathArray(mModelItems);
    }

    /**
     * Each slot takes the item's name, or its sActorType when the item supports 2D dress. Returns
     * null for a null or empty list, not an empty array.
     */
    public String[] getModel2DPathArray(List<ModelItem> list) {
        if (list == null || list.size() == 0) {
            return null;
        }
        int len = list.size();
        String[] paths = new String[len];
        for (int i = 0; i < len; i++) {
            paths[i] = list.get(i).name;
            if (list.get(i).is2DSupportDress) {
                paths[i] = list.get(i).sActorType;
            }
        }
        return paths;
    }

    public List<ModelItem> getBkgItems() {
        return mBkgItems;
    }


    /**
     * Inserts the default background at index 0 of the list that was passed in, so the caller's
     * own list is changed. A null argument leaves the field null until getmBkgDownItems replaces
     * it with an empty list.
     */
    public void setBkgDownItems(List<ModelItem> modelItems) {
        this.mBkgDownItems = modelItems;
        if (mBkgDownItems != null) {
            mBkgDownItems.add(0, getDefModelBkgItem());
        }
    }


    /**
     * Appends a new default entry each time it runs, so calling it after construction gives the
     * list a second default item.
     */
    public void initBkgDown() {
        if (mBkgDownItems == null) {
            mBkgDownItems = new ArrayList<>();
        }
        ModelItem defItem = getDefModelBkgItem();

        mBkgDownItems.add(defItem);
    }

    /**
     * Builds the built-in background entry. The cast assumes the 2D session is a
     * Virtual2DSessionImpl, and any other type throws ClassCastException. The thumbnail name and
     * labels follow isToBLive: seaside when true, girl house otherwise.
     */
    public ModelItem getDefModelBkgItem() {

        String bkgKey = ((Virtual2DSessionImpl) VirtualSession.getVirtualSession2D()).getDefBkgKey();
        String thumbUrlName;
        String bkgDes;
        String actorTyName;
        if (VirtualBusTypeUtil.isToBLive()) {
            thumbUrlName = "secondary_bg_item_seaside";
            bkgDes = "海边";
            actorTyName = "seaside";
        } else {
            thumbUrlName = "secondary_bg_item_girlhouse";
            bkgDes = "少女屋";
            actorTyName = "GirlHouse";
        }

        ModelItem item = new ModelItem(bkgKey, thumbUrlName, "0", bkgDes, actorTyName, "0");
        item.isDefBkg = true;
        item.setIsBkg();
        item.bkgKey = bkgKey;
        item.iconResId = R.drawable.secondary_bg_item_girlhouse;
        item.onClickListener = new BackgroundListener(item);
        return item;
    }

    /**
     * 3D counterpart of the default background: the item's first field comes from
     * Virtual3DBgHelper's default type instead of the 2D key, but bkgKey is still the 2D session's
     * default key.
     */
    public ModelItem getDefModelBkg3DItem() {

        String bkgKey = ((Virtual2DSessionImpl) VirtualSession.getVirtualSession2D()).getDefBkgKey();
        String bkg3dType = Virtual3DBgHelper.getDefaultType();


        ModelItem item = new ModelItem(bkg3dType, "secondary_bg_item_girlhouse", "0", "少女屋", "GirlHouse", "5");
        item.isDefBkg = true;
        item.setIsBkg();
        item.bkgKey = bkgKey;
        item.iconResId = R.drawable.secondary_bg_item_girlhouse;
        item.onClickListener = new BackgroundListener(item);
        return item;
    }

    /**
     * Creates the list on demand so callers never receive null, even after setBkgDownItems(null).
     */
    public List<ModelItem> getmBkgDownItems() {
        if (mBkgDownItems == null) {
            mBkgDownItems = new ArrayList<>();
        }
        return mBkgDownItems;
    }

    public void setBkg3DDownItems(List<ModelItem> modelItems) {
        this.mBkgDown3DItems = modelItems;
    }

    public List<ModelItem> getmBkg3dDownItems() {
        if (mBkgDown3DItems == null) {
            mBkgDown3DItems = new ArrayList<>();
        }
        return mBkgDown3DItems;
    }


    public List<ModelItem> getBkgItems3D() {
        return mBkgItems3D;
    }


    /**
     * Needs at least five entries, because it reads index 4. For example, with is3d true that
     * entry becomes "Bkg/VLive_BKG_13_3d.png" with the 3D label. Lists of four or fewer entries
     * are left as they are.
     */
    public void changeBkModel3D(boolean is3d) {
        if (mBkgItems3D == null || mBkgItems3D.size() < 5) {
            return;
        }
        //背景列表里索引号为4的项在神社（2D）和房间（3D）之间切换
        ModelItem shrineItem = mBkgItems3D.get(4);
        shrineItem.thumbName = is3d ? "secondary_bg_item_shrine_3d" : "secondary_bg_item_shrine";
        shrineItem.name = is3d ? "Bkg/VLive_BKG_13_3d.png" : "Bkg/VLive_BKG_13.png";
        shrineItem.des = is3d ? "房间" : "神社";
    }

    /**
     * Applies the same index-4 swap to the saved selection. It matches either label so it can
     * switch both ways, and it saves the result only when one of the labels matched.
     */
    public void updateLastSelectedVirtualModelBkg(boolean is3d) {
        ModelItem bkgItem = VirtualConfig.getLastSelectedVirtualModelBkg();
        if (bkgItem == null) {
            return;
        }
        if ("神社".equals(bkgItem.des)
                || "房间".equals(bkgItem.des)) {
            bkgItem.thumbName = is3d ? "secondary_bg_item_shrine_3d" : "secondary_bg_item_shrine";
            bkgItem.name = is3d ? "Bkg/VLive_BKG_13_3d.png" : "Bkg/VLive_BKG_13.png";
            bkgItem.des = is3d ? "房间" : "神社";
            VirtualConfig.setLastSelectedVirtualModelBkg(bkgItem);
        }

    }

    /**
     * Custom background images come first; see getPathArray.
     */
    public String[] getBkgPathArray() {
        return getPathArray(mBkgItems, true, "");
    }


    public String[] getBkgDown2DPathArray() {
        return getPathArray(mBkgDownItems, true, "");
    }


    public String[] getPathArray(List<ModelItem> list) {
        return getPathArray(list, false, "");
    }

    /**
     * Lays custom images before the list's entries when hasCustomBkg is set. Example: 2 custom and
     * 3 list items give 5 paths, where paths[0..1] are the custom bigImagePaths and paths[2..4]
     * are preFile plus list[0..2].name. An empty list returns null even when custom backgrounds
     * exist.
     */
    public String[] getPathArray(List<ModelItem> list, boolean hasCustomBkg, String preFile) {
        if (list == null || list.size() == 0) {
            return null;
        }
        int count = 0;
        if (hasCustomBkg) {
            count = getCustomBkgSize();
        }
        int len = list.size() + count;
        String[] paths = new String[len];
        for (int i = 0; i < len; i++) {
            if (i < count) {
                paths[i] = mCustomBkgItems.get(i).bigImagePath;
            } else {
                paths[i] = preFile + list.get(i - count).name;
            }
        }
        return paths;
    }

    /**
     * Returns 0 when the custom list is null or empty, so getPathArray skips the custom prefix.
     */
    private int getCustomBkgSize() {
        if (mCustomBkgItems != null && mCustomBkgItems.size() > 0) {
            return mCustomBkgItems.size();
        }
        return 0;
    }

    public boolean is2DVirtualModelLiving() {
        return isVirtualModelLiving;
    }

    /**
     * Turning 2D off falls back to mode 2 if 3D is still live, else 0. Turning it on sets mode 1
     * even while 3D is live, so the setter called last decides the mode.
     */
    public void set2DVirtualModelLiving(boolean isLiving) {
        L.info(TAG, "set2DVirtualModelLiving isLiving = [" + isLiving + "]");
        isVirtualModelLiving = isLiving;
        if (isLiving) {
            VirtualLiveConfigContext.getInstance().setLiveMode(1);
        } else {
            boolean is3DLiving = VirtualModelManager.getInstance().is3DVirtualModelLiving();
            VirtualLiveConfigContext.getInstance().setLiveMode(is3DLiving ? 2 : 0);

        }
    }

    public boolean is3DVirtualModelLiving() {
        return is3DVirtualModelLiving;
    }

    public boolean isBkVirtualModelLiving() {
        return isBkVirtualModelLiving;
    }

    public void setBkVirtualModelLiving(boolean isLiving) {
        isBkVirtualModelLiving = isLiving;
    }

    /**
     * Same mode rules as the 2D setter, with 2 and 1 swapped. It also posts Virtual3DSwitchEvent
     * carrying the new state on every call, including calls that do not change the value.
     */
    public void set3DVirtualModelLiving(boolean isLiving) {
        L.info(TAG, "set3DVirtualModelLiving isLiving = [" + isLiving + "]");

        is3DVirtualModelLiving = isLiving;

        if (isLiving) {
            VirtualLiveConfigContext.getInstance().setLiveMode(2);
            ArkUtils.send(new Virtual3DSwitchEvent(true));
        } else {
            boolean is2DLiving = VirtualModelManager.getInstance().is2DVirtualModelLiving();
            VirtualLiveConfigContext.getInstance().setLiveMode(is2DLiving ? 1 : 0);
            ArkUtils.send(new Virtual3DSwitchEvent(false));
        }
    }

    /**
     * 这里是获取整个直播中状态  如果三个模型任何一个使配置使用了就返回true
     */
    public boolean isVirtualModelLiving() {
        return is3DVirtualModelLiving() || is2DVirtualModelLiving() || isBkVirtualModelLiving();
    }

    /**
     * Reports editing only while 3D is live. The stored flag is not cleared when 3D stops, so
     * turning 3D on again brings back an earlier true value.
     */
    public boolean isIs3DVirtualModelEditing() {
        return is3DVirtualModelLiving() && is3DVirtualModelEditing;
    }

    public void setIs3DVirtualModelEditing(boolean is3DModelEditing) {
        L.info(TAG, "setIs3DVirtualModelEditing is3DVirtualModelEditing = [" + is3DModelEditing + "]");
        is3DVirtualModelEditing = is3DModelEditing;
    }

    /**
     * With no Activity it falls back to a toast of the open-tip string built from the application
     * context.
     */
    public static void showVirtualModelLivingTips(Activity activity) {
        if (activity != null) {
            VirtualInteractProviderContext.getVirtualTopSnack().showVirtualModelLivingTips(activity);
        } else {
            int tipResId = R.string.virtual_live_open_tip;
            ToastUtil.get().setType(1).showToast(ArkValue.gContext.getString(tipResId));
        }
    }

    public static void showPKNotAllowedTips() {
        ArkToast.show("功能修复中，敬请期待");
    }

    /**
     * Type 1 selects the background check; other callers use type 0, the 2D model check.
     */
    public static boolean isDownLoaded2DBkg(ModelItem modelItem) {
        return isDownloaded(modelItem, true, 1);
    }


    public static boolean isDownloaded(ModelItem modelItem, boolean hasNewCheck) {

        return isDownloaded(modelItem, hasNewCheck, 0);
    }

    public static boolean isDownloaded(ModelItem modelItem) {

        return isDownloaded(modelItem, true, 0);
    }

    /**
     * Checks in order: a null item or empty resourceFileUrl returns false; a cached positive
     * result returns true without touching the disk; a newer remote version (when hasNewCheck is
     * set) is cached and returned as false; otherwise the descriptor is checked on disk. A cached
     * false is never short-circuited, so failed items are checked again on each call.
     */
    public static boolean isDownloaded(ModelItem modelItem, boolean hasNewCheck, int type) {
        if (modelItem == null) {
            return false;
        }
        if (TextUtils.isEmpty(modelItem.resourceFileUrl)) {
            return false;
        }
        boolean hasCheckAllFileExits = modelItem.isHasCheckAllFileExits();
        boolean allFileExits = modelItem.isAllFileExits();
        L.debug(TAG, "isDownloaded name=" + modelItem.name + "-hasCheckAllFileExits=" + hasCheckAllFileExits +"--allFileExits="+allFileExits);

        if (hasCheckAllFileExits && allFileExits) {
            return true;
        }
        boolean hasNewVirsion = hasNewVersion(modelItem, type);
        L.info(TAG, "isDownloaded item.name=" + modelItem.name + "-hasNewVersion=" + hasNewVirsion + "-checkNewVirsion=" + hasNewCheck+"-checkType="+type);

        // Stores the result as checked but missing, so the item counts as not downloaded until a
        // later call finds the files complete.
        if (hasNewVirsion && hasNewCheck) {
            modelItem.setHasCheckAllFileExits(true);
            modelItem.setAllFileExits(false);
            return false;
        }

        boolean isDownloaded = false;
        // Lists the files in the model's cache folder for logging only; the result comes from the
        // descriptor check below.
        File legacyDir = new File(VirtualSession.getVirtual2DCacheRootPath() + File.separator + modelItem.getModelTypeName());
        if (legacyDir.exists() && legacyDir.isDirectory()) {
            File[] files = legacyDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file != null && file.exists()) {
                        L.info(TAG, "VirtualModelManager  item name = " + modelItem.name + "  file path = " + file.getAbsolutePath());
                    }
                }
            }
        }
        // Type 0 reads "<typeName>.model3.json" under the model root, and type 1 reads
        // "<name>.json" under the background root. Any other type leaves isDownloaded false, and
        // that false is cached below.
        if (type == 0) {
            boolean hasCheck = modelItem.hasCheckAll2DEmotion;
            isDownloaded = checkAllFileValid(getModelRootPath(modelItem) + modelItem.getModelTypeName() + ".model3.json", modelItem);
        } else if (type == 1) {
            isDownloaded = checkAllFileValidBkg(getModelBkgRootPath(modelItem) + modelItem.name + ".json", modelItem);
        }

        modelItem.setHasCheckAllFileExits(true);
        modelItem.setAllFileExits(isDownloaded);
        return isDownloaded;
    }


    /**
     * Reads the "Emotion" string array from the JSON at modelFilePath into emotions2D. A missing
     * or empty array sets hasAll2DEmotion and leaves emotions2D unchanged. A missing file or bad
     * JSON leaves the item unchanged.
     */
    public static void check2DEmotionFileFromModel(String modelFilePath, ModelItem modeItem) {
        if (TextUtils.isEmpty(modelFilePath)) {
            return;
        }
        if (modeItem == null) {
            return;
        }
        String jsonString = readFileAsString(modelFilePath);
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        String[] actionArray = null;
        try {
            JSONObject obj = new JSONObject(jsonString);
            JSONArray json = obj.optJSONArray("Emotion");
            if (json == null || json.length() == 0) {
                modeItem.hasAll2DEmotion = true;
                return;
            }

            actionArray = new String[json.length()];
            for (int i = 0; i < json.length(); i++) {
                actionArray[i] = json.getString(i);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        modeItem.emotions2D = actionArray;
    }

    @Deprecated
    public static void check2DEmotionFile(String emotionFilePath, ModelItem modeItem) {

        if (TextUtils.isEmpty(emotionFilePath)) {
            return;
        }
        if (modeItem == null) {
            return;
        }
        String jsonString = readFileAsString(emotionFilePath);
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        String[] actionArray = null;
        try {

            JSONObject obj = new JSONObject(jsonString);
            JSONArray json = obj.optJSONArray("Emotion");
            if (json == null || json.length() == 0) {
                modeItem.hasAll2DEmotion = true;
                return;
            }

            actionArray = new String[json.length()];
            for (int i = 0; i < json.length(); i++) {
                actionArray[i] = json.getString(i);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        modeItem.emotions2D = actionArray;

    }

    /**
     * Reads the local version file at <cache root>/<typeName>/<version file name>. Type 1 uses the
     * background cache root instead of the 2D one. Example: local "3" and item.version "4" returns
     * true. A missing local file or an empty item.version returns false, so there is no update
     * prompt without both values. readFileAsString drops line breaks, so a trailing newline in the
     * file does not affect the exact string comparison.
     */
    public static boolean hasNewVersion(ModelItem item, int type) {
        if (item == null) {
            return false;
        }
        String bkg2dDir = VirtualSession.getVirtual2DCacheRootPath();
        String bkDir = bkg2dDir;
        if (type == 1) {
            bkDir = VirtualSession.getVirtualBkgCachePath();
        }
        String versionLocal = readFileAsString(bkDir + File.separator + item.getModelTypeName() + File.separator + VirtualSession.getVersionFileName());
        L.info(TAG, "hasNewVersion name=" + item.getModelTypeName() + "--versionLocal=" + versionLocal + "--version=" + item.version);
        if (TextUtils.isEmpty(versionLocal)) {
            return false;
        }

        if (TextUtils.isEmpty(item.version)) {
            return false;
        }

        return !item.version.equals(versionLocal);
    }

    public static void saveNoneModel() {
        ModelItem.sNoneModelItem.cloneSelf();
    }



    public ModelItem getLiving3DModelItem() {
        return mLiving3DModelItem;
    }

    public void setLiving3DModelItem(ModelItem liveModelItem) {
        mLiving3DModelItem = liveModelItem;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    /**
     * Ends with a separator so callers can append a relative file name from the descriptor
     * directly.
     */
    public static String getModelRootPath(ModelItem modelItem) {
        return VirtualSession.getVirtual2DCacheRootPath() + File.separator + modelItem.getModelTypeName() + File.separator;
    }

    /**
     * Background folders are keyed by the item's name, while model folders use getModelTypeName.
     */
    private static String getModelBkgRootPath(ModelItem modelItem) {
        return VirtualSession.getVirtualBkgCachePath() + File.separator + modelItem.name  + File.separator;
    }


    /**
     * Sets isDynamicBkg when the descriptor's "dynamicBkg" is non-zero; it never resets it to
     * false. The background counts as valid only when both "<name>.png" and "<name>_land.png"
     * exist in its folder.
     */
    public static boolean checkAllFileValidBkg(String path, ModelItem modelItem) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        String jsonString = readFileAsString(path);
        if (TextUtils.isEmpty(jsonString)) {
            return false;
        }
        try {
            JSONObject obj = new JSONObject(jsonString);
            int dynamicBkg = obj.optInt("dynamicBkg", 0);
            if (dynamicBkg != 0) {
                modelItem.isDynamicBkg = true;
            }
            String bkDir = getModelBkgRootPath(modelItem);
            File bkgImageFile = new File(bkDir, modelItem.name + ".png");
            File landBkgImageFile = new File(bkDir, modelItem.name + "_land.png");
            if (bkgImageFile.exists() && landBkgImageFile.exists()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Requires FileReferences with a non-empty Moc file, every Textures entry, a non-empty Physics
     * file and valid Motions, each relative to the model root. A missing FileReferences object
     * causes a NullPointerException, which the Throwable catch turns into false.
     */
    public static boolean checkAllFileValid(String path, ModelItem modelItem) {

        if (TextUtils.isEmpty(path)) {
            return false;
        }
        String jsonString = readFileAsString(path);
        if (TextUtils.isEmpty(jsonString)) {
            return false;
        }
        try {
            JSONObject obj = new JSONObject(jsonString);
            JSONObject refJson = obj.optJSONObject("FileReferences");

            String moc = refJson.optString("Moc");
            if (TextUtils.isEmpty(moc) || !checkFileExits(getModelRootPath(modelItem) + moc)) {
                return false;
            }

            if (!checkFileList(refJson.optJSONArray("Textures"), modelItem)) {
                return false;
            }


            String physics = refJson.optString("Physics");
            if (TextUtils.isEmpty(physics) || !checkFileExits(getModelRootPath(modelItem) + physics)) {
                return false;
            }

            JSONObject motionsObj = refJson.optJSONObject("Motions");
            if (!checkMotionsExits(motionsObj, modelItem)) {

                return false;
            }

        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Parses Motions as a map from group name to path models. A missing or empty map returns
     * false. The VirtualMotionsModel parse only has to be non-null to continue.
     */
    private static boolean checkMotionsExits(JSONObject motionsObj, ModelItem modelItem) {
        if (motionsObj == null || motionsObj.length() <= 0) {

            return false;
        }
        String jsonString = motionsObj.toString();
        if (TextUtils.isEmpty(jsonString)) {
            return false;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, List<VirtualMotionPathModel>>>() {
        }.getType();
        HashMap<String, List<VirtualMotionPathModel>> mapData = new HashMap<>();
        mapData = gson.fromJson(jsonString, type);
        if (mapData.size() == 0) {

            return false;
        }
        VirtualMotionsModel motionsModel = gson.fromJson(jsonString, VirtualMotionsModel.class);
        if (motionsModel == null) {
            return false;
        }
        List<VirtualMotionPathModel> list = getAllMotionModel(mapData);
        if (list == null || list.size() <= 0) {

            return false;
        }
        // The group names are stored on the item before the motion files are checked, so
        // emotions2D is updated even when a motion file later turns out to be missing.
        String[] keyArray = getAllMotionModelKeyArray(mapData);
        if (keyArray != null && keyArray.length > 0) {
            modelItem.emotions2D = keyArray;     //存最新的表情
            modelItem.hasCheckAll2DEmotion = true;   //表情有效
        }

        // Each motion's File must exist and be non-empty under the model root; the first missing
        // one returns false.
        for (int i = 0; i < list.size(); i++) {
            VirtualMotionPathModel emotionPathModel = list.get(i);
            if (!checkFileExits(getModelRootPath(modelItem) + emotionPathModel.File)) {
                return false;
            }
        }

        return true;
    }

    /**
     * The array is sized to the whole map, and keys are placed in HashMap iteration order, not
     * JSON order. Empty keys are skipped and leave trailing nulls; for example, the keys "idle"
     * and "" give ["idle", null].
     */
    private static String[] getAllMotionModelKeyArray(HashMap<String, List<VirtualMotionPathModel>> mapData) {

        String[] keysArray = new String[mapData.size()];
        if (mapData == null || mapData.size() == 0) {
            return keysArray;
        }
        //遍历hashMap
        int i = 0;
        for (Map.Entry<String, List<VirtualMotionPathModel>> entry : mapData.entrySet()) {
            String key = entry.getKey();
            //将HashMap遍历出来的key放到数组中
            if (!TextUtils.isEmpty(key) && i < keysArray.length) {
                keysArray[i] = key;
                i++;
            }
        }
        return keysArray;
    }

    /**
     * Joins every group's motion list into one flat list, skipping null or empty groups.
     */
    private static List<VirtualMotionPathModel> getAllMotionModel(HashMap<String, List<VirtualMotionPathModel>> mapData) {
        List<VirtualMotionPathModel> allMotionModelList = new ArrayList<>();

        if (mapData == null || mapData.size() == 0) {
            return allMotionModelList;
        }
        //遍历hashMap
        for (Map.Entry<String, List<VirtualMotionPathModel>> entry : mapData.entrySet()) {
            List<VirtualMotionPathModel> list = entry.getValue();
            if (list != null && list.size() > 0) {
                allMotionModelList.addAll(list);
            }
        }

        return allMotionModelList;
    }

    /**
     * A null array fails, but an empty one passes because there are no files to check.
     */
    private static boolean checkFileList(JSONArray array, ModelItem modelItem) {
        if (array == null) {
            return false;
        }
        int len = array.length();
        String file;
        for (int i = 0; i < len; i++) {
            file = array.optString(i);
            if (!checkFileExits(getModelRootPath(modelItem) + file)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A zero-length file counts as missing. Each failing path is logged to help trace incomplete
     * downloads.
     */
    private static boolean checkFileExits(String path) {
        boolean result = true;
        if (TextUtils.isEmpty(path)) {
            result = false;
        } else {
            File file = new File(path);

            if (!file.exists() || file.length() <= 0) {
                result = false;
            }
        }
        if (!result) {
            L.info(TAG, "VirtualModelManager file path =  " + path);
        }
        return result;
    }

    /**
     * Returns "" when the file is missing or cannot be read, which callers treat as absent. Lines
     * are joined with no separators, and the stream is decoded with the platform default charset.
     */
    public static String readFileAsString(String filePath) {
        File file = new File(filePath);
        String content;
        if (!file.exists()) {
            content = "";
            return content;
        }

        BufferedReader reader = null;
        try {
            FileInputStream is = new FileInputStream(file);
            reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder buffer = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
            content = buffer.toString();
        } catch (Exception ex) {
            content = "";
            return content;
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException ignored) {
            }
        }
        return content;
    }

    public List<VirtualCustomBkgModel> getCustomBkgItems() {
        return mCustomBkgItems;
    }

    /**
     * Null or empty input does nothing, so the previous custom list stays. Otherwise each custom
     * entry becomes a ModelItem with id "i" and bkgKey set to its big image path, and the server
     * backgrounds are renumbered to follow them. For example, with 2 custom items the server ids
     * become "2", "3", and so on. Returns this so calls can be chained.
     */
    public VirtualModelManager setCustomBkgItems(List<VirtualCustomBkgModel> customBkgItems, boolean isChangeCustomBkg) {
        if (customBkgItems != null && customBkgItems.size() > 0) {
            ModelItem lastSelectedBkgItem = VirtualConfig.getLastSelectedVirtualModelBkg();
            mCustomBkgItems = customBkgItems;
            mItemsCustomBkg.clear();
            int bItemsCustomBkgCount = mCustomBkgItems.size();
            ModelItem itemCanBeHotSpot = null;
            if (bItemsCustomBkgCount > 0) {

                for (int i = 0; i < bItemsCustomBkgCount; i++) {
                    VirtualCustomBkgModel virtualCustomBkgModel = customBkgItems.get(i);
                    ModelItem modelItem = new ModelItem(virtualCustomBkgModel.name, virtualCustomBkgModel.smallImagePath, i + "", virtualCustomBkgModel.name, "", "0");
                    modelItem.setVirtualCustomBkgModel(virtualCustomBkgModel);
                    CustomBackgroundListener customBackgroundListener = new CustomBackgroundListener(modelItem);
                    modelItem.setOnClickListener(customBackgroundListener);
                    modelItem.bkgKey = virtualCustomBkgModel.bigImagePath;
                    mItemsCustomBkg.add(modelItem);
                    //  点击回调一次
                    if (isChangeCustomBkg && i == 0) {
                        itemCanBeHotSpot = modelItem;
                        VirtualConfig.setLastSelectedVirtualModelBkg(modelItem);

                    }

                }

                //服务端背景排在自定义背景之后，按自定义背景数量重新编号
                if (mBkgItems != null) {
                    for (int i = 0; i < mBkgItems.size(); i++) {
                        ModelItem modelItem = mBkgItems.get(i);
                        modelItem.id = (i + bItemsCustomBkgCount) + "";
                    }
                }
            }

            // itemCanBeHotSpot is always set when this flag is true, because the list is non-empty
            // and index 0 is visited first.
            if (isChangeCustomBkg) {
                CustomBackgroundListener.onCliclImpl(itemCanBeHotSpot);
            }

        }
        return this;
    }


    public List<ModelItem> getItemsCustomBkg() {
        return mItemsCustomBkg;
    }

    /**
     * TCL2D处理直播间在获取配置时候的逻辑
     */
    public void loadAllBkgDataTCL2D(boolean isBkgDown2D) {
        String[] arr = getBkgPathArray();
        if (arr == null) {
            return;
        }

        int position = 0;
        ModelItem bItem = VirtualConfig.getLastSelectedVirtualModelBkg();

        if (bItem != null) {
            position = Integer.parseInt(bItem.id);
        }

        int index;
        if (isBkgDown2D) {
            index = position - 1;
        }
    }

    /**
     * Reads the old size before clearing, so the server ids move back by exactly that amount. For
     * example, 3 custom items turn ids "3","4" into "0","1".
     */
    public void clearCustomBkg() {
        if (mCustomBkgItems != null) {
            reBkgPositionByCustomBkgSize(-mCustomBkgItems.size());
            mCustomBkgItems.clear();

        }
        if (mItemsCustomBkg != null) {
            mItemsCustomBkg.clear();
        }
    }


    /**
     * Shifts server ids by one after a single custom background is deleted; removing the entry
     * from the custom lists is left to the caller.
     */
    public void reBkgPositionForDeleteOne() {
        reBkgPositionByCustomBkgSize(-1);
    }

    //根据自定义背景列表长度的变化调整服务端背景的位置编号
    public void reBkgPositionByCustomBkgSize(int bkgSize) {
        List<ModelItem> bkgList = getBkgItems();
        if (bkgList == null || bkgList.size() == 0) {
            return;
        }
        for (int i = 0; i < bkgList.size(); i++) {
            ModelItem m = bkgList.get(i);
            m.id = (Integer.valueOf(m.id) + bkgSize) + "";
        }
    }

    /**
     * Empties the lists in place instead of dropping them. Lists handed in through setters are
     * therefore emptied for their owners too, and the default download entry is removed. The live
     * flags and mLiving3DModelItem are not reset.
     */
    public void releaseAllResource() {
        if (mBkgItems != null) {
            mBkgItems.clear();
        }
        if (mBkgDownItems != null) {
            mBkgDownItems.clear();
        }
        if (mBkgDown3DItems != null) {
            mBkgDown3DItems.clear();
        }
        if (mBkgItems3D != null) {
            mBkgItems3D.clear();
        }
        if (mItemsCustomBkg != null) {
            mItemsCustomBkg.clear();
        }
        if (mCustomBkgItems != null) {
            mCustomBkgItems.clear();
        }
        if (mModel4VoiceItems != null) {
            mModel4VoiceItems.clear();
        }
        if (mModelItems != null) {
            mModelItems.clear();
        }
        if (m3DModelItems != null) {
            m3DModelItems.clear();
        }
    }
}
