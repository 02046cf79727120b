/*
 * Maps AI widgets to files under an app storage root and reads and writes their JSON records with
 * Gson. There are two trees. The aiwidget/<uid> tree serves AiWidget and holds a my/config.json
 * list, a use/config.json for the widget in use, and one folder per widget id whose files are
 * named by the MD5 of their download URL. The reactaiwidget/<uid> tree serves ReactAiWidget and is
 * keyed by its string id. Path getters create each missing folder as they go, and many AiWidget
 * methods hand off to AiwidgetFileUtilV2 when AiwidgetConfig.getKeyAiWidgetDisk() is true.
 */
package com.duowan.live.aiwidget.util;

import android.text.TextUtils;
import android.util.Log;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.aiwidget.R;
import com.duowan.live.aiwidget.config.AiwidgetConfig;
import com.duowan.live.aiwidget.model.ReactAiWidget;
import com.duowan.live.bean.FileCons;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtensionBean;
import com.dallevex.live.beauty.base.LiveBeautySdk;
import com.dallevex.live.beauty.base.bean.UpdateGiftListFirstInfo;
import com.dallevex.live.utils.cache.MD5;
import com.dallevex.mtp.utils.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AIWidgetFileUtil {
    /**
     * Folder names joined under the storage root; config.json serves as the file name in both the
     * my and the use folders.
     */
    public static final String AIWIDGET_ROOT_DIRECTORY_NAME = "aiwidget";
    public static final String REACT_AIWIDGET_ROOT_DIRECTORY_NAME= "reactaiwidget";
    public static final String MY_AIWIDGET_FILE_DIRECTORY_NAME = "my";
    public static final String USE_AIWIDGET_FILE_DIRECTORY_NAME = "use";
    public final static String MY_AIWIDGET_FILE_NAME = "config.json";
    private static final String TAG = "AIWidget/AIWidgetUtil";

    private static final String MAKEUP_GROUP = "makeup_detect";

    /**
     * Serializes the whole list and writes it to my/config.json. FileOutputStream without append
     * truncates first, so the file holds only this list. Write errors are printed and swallowed,
     * so the caller cannot tell whether the save worked.
     */
    public static void saveMyAIWidget(List<AiWidget> list){
        // With the disk flag on, the V2 helper does the save and nothing is written under this
        // class's paths.
        if (AiwidgetConfig.getKeyAiWidgetDisk()) {
            AiwidgetFileUtilV2.Companion.saveMyAIWidget(list);
            return;
        }
        Gson gson = new Gson();
        String data = gson.toJson(list);
        FileOutputStream out = null;
        try {
            // The path getter has already created the my folder, so opening the stream only has to
            // create the file itself.
            out = new FileOutputStream(new File(getMyAIWidgetFilePath()));
            out.write(data.getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out!=null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    /**
     * Removes the widget's main entry, its icon entry and every extension entry that resolves to a
     * path, all inside the widget's id folder. The id folder itself stays in place. Any exception
     * stops the remaining deletions and is caught here.
     */
    public static void deleteMyAiWidget(AiWidget aiWidget) {
        if (AiwidgetConfig.getKeyAiWidgetDisk()) {
            AiwidgetFileUtilV2.Companion.deleteMyAiWidget(aiWidget);
            return;
        }
        try {
            String aiWidgetFilePath = AIWidgetFileUtil.getAIWidgetFilePath(aiWidget);
            FileUtils.removeDir(aiWidgetFilePath);
            String aiWidgetIconPath = AIWidgetFileUtil.getAIWidgetIconPath(aiWidget);
            FileUtils.removeDir(aiWidgetIconPath);
            // A widget without extensions has a null list; it is skipped rather than iterated.
            if (aiWidget.aiWidgetExtensionBeans != null) {
                for (int i = 0; i < aiWidget.aiWidgetExtensionBeans.size(); i++) {
                    AiWidgetExtensionBean extensionBean = aiWidget.aiWidgetExtensionBeans.get(i);
                    String aIWidgetExtensionFilePath = AIWidgetFileUtil.getAIWidgetExtensionFilePath(aiWidget, extensionBean);
                    if (aIWidgetExtensionFilePath != null) {
                        FileUtils.removeDir(aIWidgetExtensionFilePath);
                        // The stored extension bean for this widget id is set to null once for
                        // each extension that has a path, so a widget with three extensions clears
                        // the same key three times.
                        AiwidgetConfig.setAiWidgetExtensionBean(String.valueOf(aiWidget.id), null);
                    }
                }
            }
        } catch (Exception e) {
            L.error(TAG, e);
        }
    }

    /**
     * Removes <react root>/<uid>/<id>/<id>. The id folder stays, and getReactAIWidgetFilePath
     * creates it first if it is absent.
     */
    public static void deleteReactAiWidget(ReactAiWidget aiWidget) {
        try {
            String aiWidgetFilePath = AIWidgetFileUtil.getReactAIWidgetFilePath(aiWidget);
            FileUtils.removeDir(aiWidgetFilePath);
        } catch (Exception e) {
            L.error(TAG, e);
        }
    }

    /**
     * Returns the saved list, or a new empty list when the file is missing, reading gives no bytes
     * or parsing throws. The Gson result is returned as it is.
     */
    public static List<AiWidget> getMyAIWidget(){
        if (AiwidgetConfig.getKeyAiWidgetDisk()) {
            return AiwidgetFileUtilV2.Companion.getMyAIWidget();
        }
        File file = new File(getMyAIWidgetFilePath());
        try {
            if (file.exists()) {
                byte[] data = FileUtils.fileToByteArray(file);
                if (data != null) {
                    return new Gson().fromJson(new String(data),
                            new TypeToken<List<AiWidget>>(){}.getType());
                }
                return new ArrayList<>();
            }
        } catch (Exception e) {
            L.error(TAG, e);
        }
        return new ArrayList<>();
    }

    /**
     * Builds <user dir>/my/config.json. mkdir creates a single level; it is enough here because
     * getUserAIWidgetDirectoryPath has already created every parent.
     */
    private static final String getMyAIWidgetFilePath() {
        File directoryFile = new File(getUserAIWidgetDirectoryPath(),
                MY_AIWIDGET_FILE_DIRECTORY_NAME);
        if (!directoryFile.exists()) {
            directoryFile.mkdir();
        }
        File file = new File(directoryFile,MY_AIWIDGET_FILE_NAME);
        return file.getAbsolutePath();
    }

    /**
     * Builds <user dir>/use/config.json, the record of the widget in use, creating the use folder
     * when missing.
     */
    private static final String getUseWidgetFilePath() {
        File directoryFile = new File(getUserAIWidgetDirectoryPath(),
                USE_AIWIDGET_FILE_DIRECTORY_NAME);
        if (!directoryFile.exists()) {
            directoryFile.mkdir();
        }
        File file = new File(directoryFile,MY_AIWIDGET_FILE_NAME);
        return file.getAbsolutePath();
    }

    /**
     * Same layout as the use path, but rooted in the react tree, so the AiWidget and ReactAiWidget
     * in-use records are kept apart.
     */
    private static final String getUseReactWidgetFilePath() {
        File directoryFile = new File(getUserReactAIWidgetDirectoryPath(),
                USE_AIWIDGET_FILE_DIRECTORY_NAME);
        if (!directoryFile.exists()) {
            directoryFile.mkdir();
        }
        File file = new File(directoryFile,MY_AIWIDGET_FILE_NAME);
        return file.getAbsolutePath();
    }

    /**
     * The root is the external files dir in debuggable builds and the internal files dir
     * otherwise, both taken from FileCons, so debug and release builds keep widgets in different
     * places.
     */
    public static final String getAIWidgetDirectoryPath() {
        String path = ArkValue.debuggable() ?
                FileCons.INSTANCE.getSExternalFilesDir() : FileCons.INSTANCE.getSFilesDir();
        File file = new File(path, AIWIDGET_ROOT_DIRECTORY_NAME);
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getAbsolutePath();
    }

    /**
     * Per-user folder named by LoginApi.getUid(); a uid of 12 gives <root>/aiwidget/12. Switching
     * accounts therefore switches every list, record and download below it.
     */
    public static final String getUserAIWidgetDirectoryPath() {
        File file = new File(getAIWidgetDirectoryPath(), LoginApi.getUid() + "");
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getAbsolutePath();
    }

    /**
     * Returns <user dir>/<widgetId> as a joined string, for example id 42 gives
     * .../aiwidget/12/42, and creates that folder when it is missing.
     */
    public static final String getAIWidgetDirectoryPathById(int widgetId) {
        String download = getUserAIWidgetDirectoryPath() + File.separator + widgetId;
        File file = new File(download);
        if (!file.exists()) {
            file.mkdir();
        }
        return download;
    }

    /**
     * Only the ids are compared with the record in use, so a widget whose other fields changed
     * still counts as in use.
     */
    public static boolean hasUsing(AiWidget aiWidget) {
        AiWidget usingAIWidget = getUsingAIWidget();
        if (usingAIWidget != null && usingAIWidget.id == aiWidget.id) {
            return true;
        }
        return false;
    }

    /**
     * A widget counts as downloaded only when both its main file and its icon file exist in its id
     * folder. Each file is named by the MD5 of its URL, so a changed fileUrl or iconUrl makes the
     * widget read as not downloaded.
     */
    public static boolean hasDowned(AiWidget aiWidget) {
        if (AiwidgetConfig.getKeyAiWidgetDisk()) {
            return AiwidgetFileUtilV2.Companion.hasDowned(aiWidget);
        }
        String widgetWidgetFile = getAIWidgetDirectoryPathById(aiWidget.id);
        if (FileUtils.isFileExisted(widgetWidgetFile)) {
            try {
                // The MD5 hex of the URL is the file name, so two URLs never share an entry unless
                // their hashes match.
                String widgetFile = MD5.getMD5(aiWidget.fileUrl.getBytes());
                String widgetFilePath = widgetWidgetFile + File.separator + widgetFile;
                String iconFile = MD5.getMD5(aiWidget.iconUrl.getBytes());
                String iconFilePath = widgetWidgetFile + File.separator + iconFile;
                if (FileUtils.isFileExisted(widgetFilePath)
                        && FileUtils.isFileExisted(iconFilePath)) {
                    return true;
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Returns the expected path whether or not the file exists. It is null only when the MD5
     * algorithm is unavailable.
     */
    public static String getAIWidgetFilePath(AiWidget aiWidget) {
        if (AiwidgetConfig.getKeyAiWidgetDisk()) {
            return AiwidgetFileUtilV2.Companion.getAIWidgetFilePath(aiWidget);
        }
        String widgetDir = getAIWidgetDirectoryPathById(aiWidget.id);

        String widgetFilePath = null;
        try {
            String widgetFile = MD5.getMD5(aiWidget.fileUrl.getBytes());
            widgetFilePath = widgetDir + File.separator + widgetFile;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return widgetFilePath;
    }


    /**
     * Treats a react widget's id as the hex MD5 of its file. The file matches only when md5(file)
     * equals react.id exactly, case included, and md5 produces lowercase hex.
     */
    public static boolean md5FilePathMatch(ReactAiWidget react, File file) {
        if (AIWidgetFileUtil.md5(file).equals(react.id)) {
            return true;
        }
        return false;
    }
    /**
     * React widgets have one more level: <react root>/<uid>/<id>/<id>, where the inner entry is
     * named by the id itself rather than by a hash.
     */
    public static String getReactAIWidgetFilePath(ReactAiWidget aiWidget) {
        String widgetDir = getReactAIWidgetDirectoryPathById(aiWidget.id);
        return  widgetDir + File.separator + aiWidget.id;
    }

    /**
     * The react counterpart of getAIWidgetDirectoryPathById; it takes a String id and creates the
     * folder when missing.
     */
    public static final String getReactAIWidgetDirectoryPathById(String widgetId) {
        String download = getUserReactAIWidgetDirectoryPath() + File.separator + widgetId;
        File file = new File(download);
        if (!file.exists()) {
            file.mkdir();
        }
        return download;
    }

    /**
     * Per-user react folder, named by the same uid as the AiWidget tree.
     */
    private static final String getUserReactAIWidgetDirectoryPath() {
        File file = new File(getReactAIWidgetDirectoryPath(), LoginApi.getUid() + "");
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getAbsolutePath();
    }

    /**
     * Uses the same debuggable choice of base dir as getAIWidgetDirectoryPath, with the
     * reactaiwidget folder name.
     */
    private static final String getReactAIWidgetDirectoryPath() {
        String path = ArkValue.debuggable() ?
                FileCons.INSTANCE.getSExternalFilesDir() : FileCons.INSTANCE.getSFilesDir();
        File file = new File(path, REACT_AIWIDGET_ROOT_DIRECTORY_NAME);
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getAbsolutePath();
    }

    /**
     * True when <id>/<id> exists. The getter creates the outer folder when it can, so the inner
     * check is what decides.
     */
    public static boolean hasReactDowned(String widgetId) {
        String widgetWidgetFile = getReactAIWidgetDirectoryPathById(widgetId);
        if (FileUtils.isFileExisted(widgetWidgetFile)) {
            String widgetFilePath = widgetWidgetFile + File.separator + widgetId;
            if (FileUtils.isFileExisted(widgetFilePath)) {
                    return true;
                }
            }
        return false;
    }

    /**
     * Also requires fileName under the inner <id> entry, which is thus treated as a folder. For
     * example, id "abc" and "a.json" check .../abc/abc/a.json.
     */
    public static boolean hasReactDowned(String widgetId, String fileName) {
        String widgetWidgetFile = getReactAIWidgetDirectoryPathById(widgetId);
        if (FileUtils.isFileExisted(widgetWidgetFile)) {
            String widgetFilePath = widgetWidgetFile + File.separator + widgetId;
            if (FileUtils.isFileExisted(widgetFilePath)) {
                if (FileUtils.isFileExisted(widgetFilePath + File.separator + fileName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Icon counterpart of getAIWidgetFilePath; the name is the MD5 of iconUrl and the result is
     * null only when MD5 is unavailable.
     */
    public static String getAIWidgetIconPath(AiWidget aiWidget) {
        if (AiwidgetConfig.getKeyAiWidgetDisk()) {
            return AiwidgetFileUtilV2.Companion.getAIWidgetIconPath(aiWidget);
        }
        String widgetDir = getAIWidgetDirectoryPathById(aiWidget.id);

        String iconFilePath = null;
        try {
            String iconFile = MD5.getMD5(aiWidget.iconUrl.getBytes());
            iconFilePath = widgetDir + File.separator + iconFile;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return iconFilePath;
    }


    /**
     * Reads use/config.json. The result is null when no widget is in use, since
     * saveUsingAIWidget(null) deletes the file, and also when reading or parsing fails.
     */
    public static AiWidget getUsingAIWidget() {
        if (AiwidgetConfig.getKeyAiWidgetDisk()) {
            return AiwidgetFileUtilV2.Companion.getUsingAIWidget();
        }
        File file = new File(getUseWidgetFilePath());
        try {
            if (file.exists()) {
                byte[] data = FileUtils.fileToByteArray(file);
                if (data != null) {
                    return new Gson().fromJson(new String(data),AiWidget.class);
                }
            }
        } catch (Exception e) {
            L.error(TAG, e);
        }
        return null;
    }

    // Reads the widget in use from the directory of the given id
    public static AiWidget getUsingAIWidget(long privilegeId) {
        // This path puts privilegeId where the uid sits in the usual layout and creates no
        // folders, so it only reads a record that already exists.
        String widgetFilePath = AIWidgetFileUtil.getAIWidgetDirectoryPath()
                + File.separator
                + privilegeId
                + File.separator
                + USE_AIWIDGET_FILE_DIRECTORY_NAME
                + File.separator
                + MY_AIWIDGET_FILE_NAME;
        File file = new File(widgetFilePath);
        try {
            if (file.exists()) {
                byte[] data = FileUtils.fileToByteArray(file);
                if (data != null) {
                    return new Gson().fromJson(new String(data),AiWidget.class);
                }
            }
        } catch (Exception e) {
            L.error(TAG, e);
        }
        return null;
    }

    /**
     * Builds <root>/aiwidget/<privilageId>/<widgetId>. Only the last level goes through mkdir, so
     * the privilageId folder has to exist already for the widget folder to be created.
     */
    public static final String getAIWidgetDirectoryPathById(long privilageId, int widgetId) {
        String download = getAIWidgetDirectoryPath()
                + File.separator
                + privilageId
                + File.separator
                + widgetId;
        File file = new File(download);
        if (!file.exists()) {
            file.mkdir();
        }
        return download;
    }

    /**
     * Null clears the choice by deleting use/config.json; otherwise the widget's JSON overwrites
     * that file. The V2 branch receives the uid explicitly.
     */
    public static void saveUsingAIWidget(AiWidget aiWidget){
        if (AiwidgetConfig.getKeyAiWidgetDisk()) {
            AiwidgetFileUtilV2.Companion.saveUsingAIWidget(LoginApi.getUid(), aiWidget);
            return;
        }
        // This check must come before serialization, because otherwise null would be written as a
        // JSON literal instead of removing the record.
        if (aiWidget == null) {
            File file = new File(getUseWidgetFilePath());
            file.delete();
            return;
        }
        Gson gson = new Gson();
        String data = gson.toJson(aiWidget);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(getUseWidgetFilePath()));
            out.write(data.getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out!=null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads the react in-use record and returns null when the file is absent or parsing fails.
     */
    public static ReactAiWidget getUsingReactAIWidget() {
        File file = new File(getUseReactWidgetFilePath());
        try {
            if (file.exists()) {
                byte[] data = FileUtils.fileToByteArray(file);
                if (data != null) {
                    return new Gson().fromJson(new String(data), ReactAiWidget.class);
                }
            }
        } catch (Exception e) {
            L.error(TAG, e);
        }
        return null;
    }

    /**
     * Same contract as saveUsingAIWidget for react widgets, with no V2 branch: null deletes the
     * record, anything else overwrites it.
     */
    public static void saveUsingReactAIWidget(ReactAiWidget aiWidget){

        if (aiWidget == null) {
            File file = new File(getUseReactWidgetFilePath());
            file.delete();
            return;
        }
        Gson gson = new Gson();
        String data = gson.toJson(aiWidget);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(getUseReactWidgetFilePath()));
            out.write(data.getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out!=null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The record is read from disk and parsed on every call, and its filePath is handed to the
     * SDK's widget-type object for the game check.
     */
    public static boolean isUseAIGame() {
        AiWidget aiWidget = getUsingAIWidget();
        if (aiWidget == null ) {
            return false;
        }
        return LiveBeautySdk.getInstance().getAiBeautyWidgetType().isUseAIGame(aiWidget.filePath);
    }

    public static boolean isUseReactAIGame() {
        ReactAiWidget aiWidget = getUsingReactAIWidget();
        if (aiWidget == null ) {
            return false;
        }
        return LiveBeautySdk.getInstance().getAiBeautyWidgetType().isUseReactAIGame(aiWidget.filePath);
    }

    /**
     * This check and isAIGame inspect the widget passed in, not the one in use, and return false
     * for null.
     */
    public static boolean isAIGameSupportHorizontal(AiWidget aiWidget) {
        if (aiWidget == null) {
            return false;
        }
        return   LiveBeautySdk.getInstance().getAiBeautyWidgetType().isAIGameSupportHorizontal(aiWidget.filePath);

    }

    public static boolean isAIGame(AiWidget aiWidget) {
        if (aiWidget == null) {
            return false;
        }

        return   LiveBeautySdk.getInstance().getAiBeautyWidgetType().isAIGame(aiWidget.filePath);

    }

    /**
     * Returns false when the widget or its filePath is null before the SDK is asked whether text
     * editing is supported.
     */
    public static boolean isCustomTextEffect(AiWidget aiWidget) {
        if (aiWidget == null || aiWidget.filePath == null) {
            return false;
        }
        return  LiveBeautySdk.getInstance().getAiBeautyWidgetType().isSupportTextEdit(aiWidget.filePath);
    }

    /**
     * The makeup and filter checks share one shape: load the widget in use, return false when
     * there is none, and otherwise ask the SDK about its filePath.
     */
    public static boolean isUseEffectBeautyMakeup() {
        AiWidget aiWidget = getUsingAIWidget();
        if (aiWidget == null ) {
            return false;
        }
        return LiveBeautySdk.getInstance().getAiBeautyWidgetType().isUseEffectBeautyMakeup(aiWidget.filePath);
    }

    public static boolean isUseEffectBeautyFilter() {
        AiWidget aiWidget = getUsingAIWidget();
        if (aiWidget == null ) {
            return false;
        }
        return LiveBeautySdk.getInstance().getAiBeautyWidgetType().isUseEffectBeautyFilter(aiWidget.filePath);
    }

    /**
     * The react variants call the same SDK methods as the AiWidget ones; only the source of the
     * in-use record differs.
     */
    public static boolean isUseReactEffectBeautyMakeup() {
        ReactAiWidget aiWidget = getUsingReactAIWidget();
        if (aiWidget == null ) {
            return false;
        }
        return LiveBeautySdk.getInstance().getAiBeautyWidgetType().isUseEffectBeautyMakeup(aiWidget.filePath);
    }

    public static boolean isUseReactEffectBeautyFilter() {
        ReactAiWidget aiWidget = getUsingReactAIWidget();
        if (aiWidget == null ) {
            return false;
        }
        return LiveBeautySdk.getInstance().getAiBeautyWidgetType().isUseEffectBeautyFilter(aiWidget.filePath);
    }

    /**
     * Extension files sit beside the main file in the widget's id folder, each named by the MD5 of
     * getExtFileUrl().
     */
    public static boolean hasExtensionDowned(AiWidget aiWidget, AiWidgetExtensionBean extensionBean) {
        if (AiwidgetConfig.getKeyAiWidgetDisk()) {
            return AiwidgetFileUtilV2.Companion.hasExtensionDowned(aiWidget, extensionBean);
        }
        String widgetWidgetFile = getAIWidgetDirectoryPathById(aiWidget.id);
        String fileUrl = extensionBean.getExtFileUrl();
        if (FileUtils.isFileExisted(widgetWidgetFile)) {
            try {
                String widgetFile = MD5.getMD5(fileUrl.getBytes());
                String widgetFilePath = widgetWidgetFile + File.separator + widgetFile;
                if (FileUtils.isFileExisted(widgetFilePath)) {
                    return true;
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Returns the expected extension path whether or not it exists, and null only when MD5 is
     * unavailable.
     */
    public static String getAIWidgetExtensionFilePath(AiWidget aiWidget, AiWidgetExtensionBean extensionBean) {
        if (AiwidgetConfig.getKeyAiWidgetDisk()) {
            return AiwidgetFileUtilV2.Companion.getAIWidgetExtensionFilePath(aiWidget, extensionBean);
        }
        String widgetDir = getAIWidgetDirectoryPathById(aiWidget.id);
        String fileUrl = extensionBean.getExtFileUrl();
        String extensionFilePath = null;
        try {
            String widgetFile = MD5.getMD5(fileUrl.getBytes());
            extensionFilePath = widgetDir + File.separator + widgetFile;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return extensionFilePath;
    }

    /**
     * Works out the text a custom-text widget shows. The default string resource is returned when
     * there is no widget, no textConfig.json, no matching id, or any read or parse error.
     * textConfig.json is read from inside the path that getAIWidgetFilePath returns, so the main
     * widget entry is used as a folder here.
     */
    public static String getCustomTextEffectContent(AiWidget usingAiWidget) {
        if(usingAiWidget == null){
            return ArkValue.gContext.getString(R.string.hyzs_custom_text_default);
        }
        int  textId =  AiwidgetConfig.getUsingTextEffectId();
        String widgetWidgetFile = AIWidgetFileUtil.getAIWidgetFilePath(usingAiWidget);
        // For 100, a non-empty stored custom text is returned at once; when it is empty, the file
        // lookup below runs with id 100.
        if (textId == 100) {
            if (!TextUtils.isEmpty(AiwidgetConfig.getCustomText())) {//自定义文案模式下，取用户修改值
                return AiwidgetConfig.getCustomText();
            }
        } else if (textId == 101) {//直播间欢迎词模式，更新从服务器最新一条礼物数据
            ArkUtils.send(new UpdateGiftListFirstInfo());
        }
        try {

            File txtConfigFile = new File(widgetWidgetFile + File.separator + "textConfig.json");
            if (!txtConfigFile.exists()) {
                return ArkValue.gContext.getString(R.string.hyzs_custom_text_default);
            }
            FileInputStream inputStream = new FileInputStream(txtConfigFile);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder content = new StringBuilder();
            String line = null;
            // Lines are joined without separators. JSON treats newlines as whitespace, so the
            // parsed result is the same.
            while ((line = reader.readLine()) != null) {
                content.append(line);
            }
            reader.close();

            JSONObject josnObj = new JSONObject(content.toString());
            if (josnObj.has("textList")) {
                JSONArray arrays = josnObj.getJSONArray("textList");
                // The first entry whose id equals textId wins. For example, with textId 3 and
                // textList [{id:1},{id:3,text:"Hi"}] the result is "Hi".
                for (int i = 0; i < arrays.length(); i++) {
                    JSONObject obj = arrays.getJSONObject(i);
                    // getInt and getString throw when a field is missing, which ends the scan and
                    // falls through to the default text.
                    int id = obj.getInt("id");
                    if (id == textId) {
                        return obj.getString("text");
                    }
                }
            }
        } catch (Exception e) {
            L.error(TAG, Log.getStackTraceString(e));
        }
        return ArkValue.gContext.getString(R.string.hyzs_custom_text_default);
    }

    /**
     *
     * @param file
     * @return 文件存在则返回文件的md5 字符串；
     *         否则 返回“”
     */
    public static String md5(File file) {
        String value = "";
        if (file==null || !file.isFile()  || !file.exists() ){
            return value;
        }
        FileInputStream in = null;
        try {
            // The file is hashed in 8 KB chunks, so large files are never loaded whole into
            // memory.
            byte[] buffer = new byte[8192];
            int len;
            MessageDigest digest = null;
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            // Each byte becomes two lowercase hex digits: -1 masked with 0xff is 255 and gives
            // "ff", while 10 gives "a", padded to "0a". A 16-byte digest therefore yields 32
            // characters.
            for (byte b: digest.digest()){
                String subStr = Integer.toHexString(b & 0xff);
                if (subStr.length() == 1){
                    subStr = "0"+subStr;
                }
                value = value + subStr;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in!=null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

    /**
     * A parallel per-user tree named <uid>-v2 under the same aiwidget root, for example uid 12
     * gives .../aiwidget/12-v2, so V1 and V2 files never share folders.
     */
    public static final String getUserAIWidgetDirectoryPathV2() {
        File file = new File(getAIWidgetDirectoryPath(), LoginApi.getUid() + "-v2");
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getAbsolutePath();
    }

    /**
     * V2 counterpart of getAIWidgetDirectoryPathById, built on the <uid>-v2 folder.
     */
    public static final String getAIWidgetDirectoryPathByIdV2(int widgetId) {
        String download = getUserAIWidgetDirectoryPathV2() + File.separator + widgetId;
        File file = new File(download);
        if (!file.exists()) {
            file.mkdir();
        }
        return download;
    }

    /**
     * Same MD5-of-fileUrl naming as getAIWidgetFilePath, but inside the V2 id folder; it ignores
     * the disk flag.
     */
    public static String getAIWidgetFilePathV2(AiWidget aiWidget) {
        String widgetDir = getAIWidgetDirectoryPathByIdV2(aiWidget.id);
        String widgetFilePath = null;
        try {
            String widgetFile = MD5.getMD5(aiWidget.fileUrl.getBytes());
            widgetFilePath = widgetDir + File.separator + widgetFile;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return widgetFilePath;
    }

    /**
     * Same MD5-of-iconUrl naming as getAIWidgetIconPath, inside the V2 id folder; null only when
     * MD5 is unavailable.
     */
    public static String getAIWidgetIconPathV2(AiWidget aiWidget) {
        String widgetDir = getAIWidgetDirectoryPathByIdV2(aiWidget.id);
        String iconFilePath = null;
        try {
            String iconFile = MD5.getMD5(aiWidget.iconUrl.getBytes());
            iconFilePath = widgetDir + File.separator + iconFile;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return iconFilePath;
    }

}
