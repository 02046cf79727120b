/*
 * Carries a user's saved sticker layouts forward into newer storage formats and keeps them in step
 * with the sticker catalogue fetched from the server. checkOldSticker first copies legacy per-game
 * config entries into per-channel entries, then fetches the catalogue; if a legacy per-game list
 * exists, its stickers are remapped by name to catalogue stickers, downloaded and re-saved,
 * otherwise the current list is pruned of stickers the catalogue no longer offers.
 * stickerMigration separately replaces stickers by id, through an old-to-new id map, across four
 * fixed channel/orientation groups and then sets a per-user upgrade flag. Both paths keep one
 * CheckStickerData per group, whose counters hold back the final save until every sticker has
 * reported back, and both post a StickerUpdateDelete event when the layout on screen changed.
 */
package com.duowan.live.textwidget.helper;

import android.text.TextUtils;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.auk.asignal.SignalCenter;
import com.duowan.auk.util.L;
import com.dallevex.live.bean.PluginInfo;
import com.duowan.live.impl.channeltype.BeautyChannelTypeHelper;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.textwidget.PluginEvent;
import com.duowan.live.textwidget.download.StickerDownloader;
import com.duowan.live.textwidget.event.SwitchPicLiveBackgroundEvent;
import com.duowan.live.textwidget.manager.StickerSdkManager;
import com.duowan.live.textwidget.model.PluginStickerInfo;
import com.duowan.live.textwidget.model.StickerBean;
import com.duowan.live.textwidget.model.TabStickerInfo;
import com.duowan.live.textwidget.wup.StickerRepositoryCenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.downloader.DownloaderManager;
import com.dallevex.mtp.utils.FileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the private constructor creates instances, and only SingletonHolder calls it, so the name
 * table, the migration guard and the migration list live once for the whole process.
 */
public class StickerCompaty {

    private static final String TAG = "StickerCompaty";

    /**
     * Legacy sticker display names; they are used as keys into the map returned by
     * getOldStickerBeanMap, so a lookup only succeeds when this text matches that map's key
     * exactly.
     */
    private static final String BANNER_HUYAZAI = "横幅-虎牙仔";
    private static final String BANNER_NIHONGDENG = "横幅-霓虹灯";
    private static final String BANNER_WUQU = "横幅-舞曲";
    private static final String BANNER_MIC = "横幅-麦克风";
    private static final String BANNER_CIYUAN = "横幅-二次元";
    private static final String BANNER_QINGHUA = "横幅-情话";

    private static final String NOTICE_DOUYIN = "公告-抖音";
    private static final String NOTICE_NIHONGDENG = "公告-霓虹灯";
    private static final String NOTICE_DUIHUAKUANG = "公告-对话框";
    private static final String NOTICE_POP = "公告-pop";
    private static final String NOTICE_KEAI = "公告-可爱";

    private static final String IMAGE_DASHANG = "小虎牙-求打赏";
    private static final String IMAGE_QIUGUANGZHU = "小虎牙-求关注";
    private static final String IMAGE_GUORENWU = "小虎牙-求过任务";
    private static final String IMAGE_QIUSHOUHU = "小虎牙-求守护";
    private static final String IMAGE_QIUZHUANGFA = "小虎牙-求转发";
    private static final String IMAGE_KAPAIZI = "求礼物-卡牌子";
    private static final String IMAGE_QIUSHOUHU2 = "求礼物-求守护";
    private static final String IMAGE_QIUBUBANG = "求礼物-求补榜";
    private static final String IMAGE_WEIWU = "求礼物-大哥威武";
    private static final String IMAGE_MENGXIN = "求礼物-萌新";
    private static final String IMAGE_MOFASHU = "求礼物-想要魔法书";
    private static final String IMAGE_YINGUANGBANG = "求礼物-求荧光棒";
    private static final String IMAGE_GUORENWU2 = "求礼物-求过任务";
    private static final String IMAGE_SHANGDIANSHI = "求礼物-上波电视";
    private static final String IMAGE_CHAIKUAIDI = "求礼物-拆快递";

    /**
     * Maps a legacy "type-id" key to a display name, for example "3-10" to IMAGE_MOFASHU; it is
     * filled once in the constructor and only read afterwards.
     */
    private Map<String,String> oldPluginStickerData = new HashMap<>();

    /**
     * Set on the first stickerMigration call and never reset, so migration is attempted at most
     * once per process even if that attempt returns early.
     */
    private boolean mIsMigration = false;
    /**
     * Number of channel/orientation groups stickerMigration builds; the upgrade flag is set only
     * when the group list has reached this size.
     */
    private static final int MIGRATION_CHECK_STICKER_DATA_MAX = 4;
    /**
     * Collects each migration group as it is queued; downloadMigrationFinish compares its size
     * with MIGRATION_CHECK_STICKER_DATA_MAX to decide when every group has been handed to the
     * downloader.
     */
    private List<CheckStickerData> mMigrationCheckStickerDatas = new ArrayList<>();


    /**
     * Returns null for any key not in the table, for example an unknown type such as "5-0";
     * callers test the result with TextUtils.isEmpty.
     */
    public String getPluginStickerName(String dataIdx){
       return oldPluginStickerData.get(dataIdx);
    }

    /**
     * Uses the channel type currently reported by the sticker SDK settings.
     */
    public void checkOldSticker(){
        checkOldSticker(StickerSdkManager.getInstance().getIStickerSetting().getChannelType());
    }

    /**
     * Runs the check for one channel type at the current orientation. The local key correction
     * happens synchronously; the catalogue fetch and everything after it happen in the callback.
     */
    public void checkOldSticker(final int channelType){
        // A game id of 0 stops the check before anything is read or written, because every storage
        // key below includes the game id.
        int gameId = (int) BeautyPanelManager.getInstance().getGameId();
        if(gameId == 0){
            L.error(TAG,"gameid is 0...");
            return;
        }

        boolean isLandScape = BeautyPanelManager.getInstance().isLandscape();

        // For game channel types, the orientation comes from the sticker SDK instead of the beauty
        // panel, overriding the value read just above.
        boolean isRoomType = BeautyChannelTypeHelper.isGameType(channelType);
        if(isRoomType){
            isLandScape = StickerSdkManager.isGameTypeLandScape();
        }

        // land is stored as 1 for landscape and 0 for portrait; the same encoding is used in every
        // storage key and comparison in this class.
        final CheckStickerData checkStickerData = new CheckStickerData(gameId,channelType,isLandScape ? 1:0);
        // Copies legacy storage into the new keys before the fetch, so the lists read in the
        // callback already reflect the corrected data.
        correctLocalData(checkStickerData);

        // The callback ignores the three lists it is given and reads the catalogue maps from
        // StickerHelper, which the fetch is relied on to have filled by then.
        StickerHelper.getInstance().fetchStickerData(new StickerRepositoryCenter.StickercallBack() {
            @Override
            public void onSuccess(List<TabStickerInfo> one, List<TabStickerInfo> two , List<TabStickerInfo> allPaster) {
                // Pruning runs only when no legacy per-game list was found; once a legacy list is
                // handled, its replacement is written by downloadFinish instead.
                if(!handlerOldSticker(checkStickerData)) {
                    handlerDeleteSticker(checkStickerData);
                }
            }

            // A failed fetch leaves all stored data untouched and is not retried here.
            @Override
            public void onFail(int errorCode, String msg) {

            }
        },isRoomType);


    }

    /**
     * Removes from the current saved list every sticker the fetched catalogue no longer contains,
     * then does the same check for the dynamic gift count sticker and for the picture background.
     * Any exception is printed and the rest of the method is skipped.
     */
    private void handlerDeleteSticker(CheckStickerData checkStickerData){
        try {
            // Reads the new-format list keyed by channel type and orientation, not by game id.
            List<PluginStickerInfo> pluginStickerInfos = PluginSaveHelper.getNewSavePluginStickerList(LoginApi.getLastLoginUid(), checkStickerData.channelType, checkStickerData.land);
            List<PluginStickerInfo> newPluginStickersInfos = new ArrayList<>();
            Map<Integer,StickerBean> stickerBeanMap = StickerHelper.getInstance().getStickerBeanMap();

            for(PluginStickerInfo pluginInfo : pluginStickerInfos){
                // Only V2 entries are checked against the catalogue: a V2 entry survives if its id
                // is in the catalogue map or its type is 7, while non-V2 entries are always kept.
                if(pluginInfo.isVersionV2()) {
                    if (stickerBeanMap.get(pluginInfo.id) != null || pluginInfo.type == 7) {
                        newPluginStickersInfos.add(pluginInfo);
                    }
                }else{
                    newPluginStickersInfos.add(pluginInfo);
                }
            }

            // The gift count sticker lives outside the saved list, so it is checked on its own
            // against the same catalogue map.
            if(GiftCountHelper.isUsingDynamicGiftCount() && stickerBeanMap.get(GiftCountHelper.getUsingGiftCountBean().id)==null){
                GiftCountHelper.removeDynamicGiftCountSticker();
            }

            // Rewrites storage only when something was dropped. For example, 5 saved entries with
            // 4 kept gives 4 != 5, so the filtered list is saved and the UI is told to redraw;
            // with 5 kept the stored invalidation flag is cleared instead.
            if(pluginStickerInfos.size() > 0 && newPluginStickersInfos.size() != pluginStickerInfos.size()) {
                //修改数据库
                setDataInvalidate(checkStickerData.gameId,checkStickerData.land);
                PluginSaveHelper.saveStickerPluginList(LoginApi.getLastLoginUid(), checkStickerData.gameId, checkStickerData.channelType, checkStickerData.land, newPluginStickersInfos);
                //重新渲染贴纸列表
                ArkUtils.send(new PluginEvent.StickerUpdateDelete(checkStickerData.gameId,checkStickerData.land,checkStickerData.channelType));
            }else{
                // The else branch also runs when the saved list is empty, so an empty list
                // likewise clears the invalidation flag for this game and orientation.
                Config.setDataInvalidate(checkStickerData.gameId,checkStickerData.land,false);
            }

            // Only a type 0 background is checked; it is removed when its id is missing from the
            // catalogue and a background path is stored, and the empty-path event tells the live
            // background to switch off.
            StickerBean stickerBgBean = Config.getPluginStcikerBgBean(false);
            if(stickerBgBean != null) {
                if(stickerBgBean.type == 0) {
                    StickerBean newBgBean = stickerBeanMap.get(stickerBgBean.id);
                    String newStickerBgPath = Config.getPluginStcikerBg(false);
                    if (newBgBean == null && !TextUtils.isEmpty(newStickerBgPath)) {
                        Config.setPluginStcikerBg(false, "");
                        SignalCenter.send(new SwitchPicLiveBackgroundEvent(""));
                        L.info(TAG, "delete stciker bg");
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the stored data invalid only when the given game id and orientation match what the
     * beauty panel currently shows, so background groups never invalidate the data on screen.
     */
    private void setDataInvalidate(int gameId,int land){
        if(BeautyPanelManager.getInstance().getGameId() == gameId) {
            boolean isLandScape = BeautyPanelManager.getInstance().isLandscape() ? true : false;
            if ((isLandScape ? 1 : 0) == land) {
                Config.setDataInvalidate(gameId, land, true);
            }
        }
    }

    /**
     * Copies the catalogue fields into a new bean so the catalogue entry is not modified.
     * pluginStickerInfo is copied by reference, so callers replace it with a fresh
     * PluginStickerInfo before setting the saved position and text on it.
     */
    private StickerBean getNewStickerBean(StickerBean stickerBean){
        StickerBean newStickerBean = new StickerBean();
        newStickerBean.id = stickerBean.id;
        newStickerBean.fileUrl = stickerBean.fileUrl;
        newStickerBean.iconUrl = stickerBean.iconUrl;
        newStickerBean.pasterName = stickerBean.pasterName;
        newStickerBean.weight = stickerBean.weight;
        newStickerBean.filePath = stickerBean.filePath;
        newStickerBean.secondCategory = stickerBean.secondCategory;
        newStickerBean.pluginStickerInfo = stickerBean.pluginStickerInfo;
        return  newStickerBean;
    }

    /**
     * Returns false only when there is no legacy per-game list to handle, or it could not be read;
     * once a non-empty list was found the method returns true even if the remapping below throws,
     * so the pruning path is not run on it.
     */
    private boolean handlerOldSticker(CheckStickerData checkData){
        List<PluginStickerInfo> pluginStickerInfos;
        Map<String, StickerBean> stickerBeans;
        try {
            // Legacy lists are keyed by user, game id and orientation; this is the format being
            // carried forward.
            pluginStickerInfos = PluginSaveHelper.getSavePluginStickerList(LoginApi.getLastLoginUid(),checkData.gameId,checkData.land);
            stickerBeans = StickerHelper.getInstance().getOldStickerBeanMap();

            // An empty legacy list counts as nothing to migrate.
            if(pluginStickerInfos.size() <= 0) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        // 旧贴纸已存在，即使后续处理出错也视为已处理
        try {
            List<StickerBean> replaceStickerBean = new ArrayList<>();
            // Each saved entry is turned into a "type-id" key, then a name, then a catalogue bean;
            // entries failing any step are dropped. For example, 3 saved entries of which 2
            // resolve give needUpdate = true (2 != 3), which later invalidates the data and
            // redraws the UI.
            for (PluginStickerInfo pluginStickerInfo : pluginStickerInfos) {
                String name = getPluginStickerName(pluginStickerInfo.type + "-" + pluginStickerInfo.id);
                if(!TextUtils.isEmpty(name)) {
                    StickerBean oldStickerBean = stickerBeans.get(name);
                    if(oldStickerBean != null) {
                        StickerBean newStickerBean = getNewStickerBean(oldStickerBean);
                        newStickerBean.pluginStickerInfo = new PluginStickerInfo();
                        newStickerBean.pluginStickerInfo.x = pluginStickerInfo.x;
                        newStickerBean.pluginStickerInfo.y = pluginStickerInfo.y;
                        newStickerBean.pluginStickerInfo.text = pluginStickerInfo.text;
                        newStickerBean.pluginStickerInfo.title = pluginStickerInfo.title;
                        // The replacement keeps the user's saved position, text and title, while
                        // every other field comes from the catalogue bean.
                        replaceStickerBean.add(newStickerBean);
                    }
                }
            }

            //说明直播间有不存在的贴纸更新
            checkData.needUpdate = replaceStickerBean.size() != pluginStickerInfos.size() ? true : false;
            // The replacement list is stored on checkData because the download callbacks finish
            // asynchronously and read it from there.
            checkData.replaceStickerBean = replaceStickerBean;
            //下载贴纸资源
            downloadSticker(checkData);

            // Also copies the legacy plugin list into the storage keyed without game id, but only
            // when that list is not empty.
            List<PluginInfo> pluginInfos = PluginSaveHelper.getSavePluginList(LoginApi.getLastLoginUid(), checkData.gameId, checkData.land);
            if(pluginInfos.size() > 0 ){
                PluginSaveHelper.savePluginList(LoginApi.getLastLoginUid(), checkData.land, pluginInfos);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return  true;
    }

    /**
     * Starts a download for every replacement sticker whose file is missing and reports each
     * sticker exactly once to downloadFinish, either right away or from the loader callback. The
     * counters are reset first, so downloadFinish sees the total before any sticker reports in.
     */
    private void downloadSticker(final CheckStickerData checkData){
        // With an empty replacement list the loop does not run, downloadFinish is never called and
        // nothing is saved for this group.
        checkData.downloadCount = checkData.replaceStickerBean.size();
        checkData.currentDownloadCount = 0;
        for(final StickerBean stickerBean:checkData.replaceStickerBean){
            //已经下载到本地，就不需要再次下载
            if (!FileUtils.isFileExisted(stickerBean.filePath)) {
                //防止多次下载
                if (DownloaderManager.getInstance().getLoaderByKey(stickerBean.filePath) == null) {
                    // A new task is created only when the file is missing and no loader is already
                    // registered under the same file path.
                    StickerDownloader downloadTask = new StickerDownloader(stickerBean);
                    downloadTask.setLoaderListener(new AbstractLoader.LoaderListener() {

                        @Override
                        public void onStart(AbstractLoader abstractLoader) {
                        }

                        @Override
                        public void onQueue(AbstractLoader abstractLoader) {

                        }

                        @Override
                        public void onProgressUpdate(float v) {

                        }

                        @Override
                        public void onCancel(AbstractLoader abstractLoader) {
                            // A cancelled download is counted as finished, so the group still
                            // reaches its save; whether the file exists is then left to
                            // StickerUtils.getStickerConfig.
                            StickerDownloader downloadTask = (StickerDownloader) abstractLoader;
                            downloadFinish(checkData, downloadTask.mStickerBean);
                        }

                        @Override
                        public void onFinish(AbstractLoader abstractLoader) {
                            StickerDownloader downloadTask = (StickerDownloader) abstractLoader;
                            downloadFinish(checkData, downloadTask.mStickerBean);
                        }
                    });
                    L.info(TAG, "handlerOldSticker:downloadSticker start-------------> pasterName %s,filePath %s", stickerBean.pasterName, stickerBean.filePath);
                    DownloaderManager.getInstance().addTask(downloadTask);
                }else{
                    // When a loader for this path already exists, the sticker is counted as done
                    // at once without waiting for that loader, so the save may happen before its
                    // file is written.
                    downloadFinish(checkData,stickerBean);
                }
            }else{
                // A file already on disk counts as done at once without a new download.
                downloadFinish(checkData,stickerBean);
            }
        }
    }

    /**
     * Called once per sticker; only the call that brings the counter up to the total builds and
     * saves the new list. For example, with downloadCount 2 the first call leaves
     * currentDownloadCount at 1 and does nothing, and the second reaches 2 and saves.
     */
    private void downloadFinish(final CheckStickerData checkData,final StickerBean stickerBean){
        checkData.currentDownloadCount ++;

        if(checkData.currentDownloadCount >= checkData.downloadCount){
            List<PluginStickerInfo> pluginStickerInfos = new ArrayList<>();
            int currentDownloadCount = 0;
            for(StickerBean newStickerBean:checkData.replaceStickerBean) {
                // The config is read from each sticker's downloaded resources; if any one of them
                // is null the whole group is dropped without saving, because the method returns
                // from inside the loop.
                PluginStickerInfo info = StickerUtils.getStickerConfig(newStickerBean);
                if(info == null){
                    L.error(TAG, "downloadFinish stickerConfig is null,downloadTask %s ", stickerBean);
                    return;
                }

                // Saved position and text from the old entry are placed over the freshly loaded
                // config.
                info.x = newStickerBean.pluginStickerInfo.x;
                info.y = newStickerBean.pluginStickerInfo.y;
                info.text = newStickerBean.pluginStickerInfo.text;
                info.title = newStickerBean.pluginStickerInfo.title;

                pluginStickerInfos.add(info);
                currentDownloadCount++;
            }

            // This holds only when the loop finished without an early return, so a partly built
            // list is never saved.
            if(currentDownloadCount == checkData.downloadCount) {
                if(checkData.needUpdate == true){
                    setDataInvalidate(checkData.gameId,checkData.land);
                }

                //新的贴纸数据保存数据库
                PluginSaveHelper.clearStickerPluginList(LoginApi.getLastLoginUid(), checkData.land);
                // The list is saved only after the stored list for this orientation has been
                // cleared on the line above, so the new list replaces it rather than adding to it.
                PluginSaveHelper.saveStickerPluginList(LoginApi.getUid(), checkData.gameId, checkData.land, pluginStickerInfos);
                L.info(TAG, "sticker date update to %s ", pluginStickerInfos);
                //通知ui加载
                if (checkData.needUpdate == true) {
                    // The redraw event is posted only when some saved stickers could not be
                    // mapped.
                    ArkUtils.send(new PluginEvent.StickerUpdateDelete(checkData.gameId, checkData.land, checkData.channelType));
                }
            }
        }
    }


    /**
     * Per-group state shared between a check or migration and its asynchronous download callbacks:
     * the target game, channel type and orientation (1 landscape, 0 portrait), the download
     * counters, whether the UI must refresh, and the replacement beans.
     */
    private static class CheckStickerData{
        int gameId;
        int channelType;
        int land;
        int downloadCount;
        int currentDownloadCount;
        boolean needUpdate;
        List<StickerBean> replaceStickerBean;

        public CheckStickerData(int gameId, int channelType,int land) {
            this.gameId = gameId;
            this.channelType = channelType;
            this.land = land;
        }
    }

    /**
     * Copies three legacy config values, keyed by uid, game id, orientation and version, into keys
     * split by game or camera channel without the game id, and seeds the camera gift count entry.
     * It runs once per user, channel kind and orientation, because the done flag is set before any
     * copy.
     */
    public static void correctLocalData(CheckStickerData checkStickerData){
        boolean isRoomType = BeautyChannelTypeHelper.isGameType(checkStickerData.channelType);

        // Version suffix used in every key: -1 for debuggable builds and -2 otherwise.
        int oldStickerVersion = ArkValue.debuggable()? -1:-2;

        long currentUid = LoginApi.getLastLoginUid();
        boolean isLocalCompat=false;
        // Game and camera channel types keep separate done flags, so each kind is corrected on its
        // own.
        if(isRoomType){
            isLocalCompat = Config.getGameIsLocalCompat(currentUid,checkStickerData.land);
        }else{
            isLocalCompat = Config.getCameraIsLocalCompat(currentUid,checkStickerData.land);
        }

        if(isLocalCompat){
            return;
        }

        // The flag is set before the copies, so if a copy fails it is not attempted again on a
        // later call.
        if(isRoomType){
            Config.setGameIsLocalCompat(currentUid,checkStickerData.land,true);
        }else{
            Config.setCameraIsLocalCompat(currentUid,checkStickerData.land,true);
        }

        //校正预览图地址
        String previewPath = Config.getPluginImgPathByGameId(checkStickerData.land,currentUid,checkStickerData.gameId);
        // The preview image path for this game becomes the path stored for this orientation.
        Config.setPluginImgPath(checkStickerData.land,previewPath);

        String V1_PLUGIN_STICKER_INFO_PATH = "plugin_sticker_info_path_%d_%d_%d_%d";
        // An absent legacy key reads as an empty string, which is then written to the new key as
        // is. For example, uid 1001, game 5, landscape, release build: it reads
        // plugin_sticker_info_path_1001_5_1_-2 and, for a game channel, writes
        // plugin_sticker_info_path_game_1001_1_-2.
        String stickerInfoPath = LoginApi.config().getString(String.format(Locale.CHINA, V1_PLUGIN_STICKER_INFO_PATH, currentUid, checkStickerData.gameId, checkStickerData.land,oldStickerVersion), "");

        String STICKER_INFO_PATH_GAME = "plugin_sticker_info_path_game_%d_%d_%d";
        String STICKER_INFO_PATH_CAMERA = "plugin_sticker_info_path_camera_%d_%d_%d";
        String PLUGIN_STICKER_INFO_PATH = isRoomType?STICKER_INFO_PATH_GAME:STICKER_INFO_PATH_CAMERA;
        // The game id is dropped from the new key, so whichever game is corrected first for this
        // user and orientation supplies the value.
        LoginApi.config().setStringAsync(String.format(Locale.CHINA, PLUGIN_STICKER_INFO_PATH, currentUid,checkStickerData.land,oldStickerVersion), stickerInfoPath);

        // The same copy is repeated for the plugin list and then for the new-format sticker list,
        // each with its own game and camera key patterns.
        String V1_PLUGIN_INFO_PATH = "plugin_info_path_new_%d_%d_%d_%d";
        String pluginInfoData = LoginApi.config().getString(String.format(Locale.CHINA, V1_PLUGIN_INFO_PATH, currentUid, checkStickerData.gameId, checkStickerData.land,oldStickerVersion), "");

        String PLUGIN_INFO_PATH_GAME = "plugin_info_path_new_game_%d_%d_%d";
        String PLUGIN_INFO_PATH_CAMERA = "plugin_info_path_new_camera_%d_%d_%d";
        String CURRENT_PLUGIN_INFO_PATH = isRoomType?PLUGIN_INFO_PATH_GAME:PLUGIN_INFO_PATH_CAMERA;

        LoginApi.config().setStringAsync(String.format(Locale.CHINA, CURRENT_PLUGIN_INFO_PATH, currentUid, checkStickerData.land,oldStickerVersion), pluginInfoData);

        String V1_PLUGIN_STICKER_INFO_PATH_NEW = "plugin_sticker_info_path_new_%d_%d_%d_%d";
        String stickerNewInfoData = LoginApi.config().getString(String.format(Locale.CHINA, V1_PLUGIN_STICKER_INFO_PATH_NEW, currentUid, checkStickerData.gameId, checkStickerData.land,oldStickerVersion), "");

        String PLUGIN_STICKER_INFO_PATH_NEW_GAME = "plugin_sticker_info_path_new_game_%d_%d_%d";
        String PLUGIN_STICKER_INFO_PATH_NEW_CAMERA = "plugin_sticker_info_path_new_camera_%d_%d_%d";
        String CURRENT_PLUGIN_STICKER_INFO_PATH_NEW = isRoomType?PLUGIN_STICKER_INFO_PATH_NEW_GAME:PLUGIN_STICKER_INFO_PATH_NEW_CAMERA;

        LoginApi.config().setStringAsync(String.format(Locale.CHINA, CURRENT_PLUGIN_STICKER_INFO_PATH_NEW, currentUid, checkStickerData.land,oldStickerVersion), stickerNewInfoData);

        //更新贴纸GiftCount
        if(!isRoomType){

            // This reads back the camera sticker list under the key pattern that was just written
            // above.
            String HASE_DYNAMIC_GIFT_COUNT="plugin_sticker_info_path_new_camera_%d_%d_%d";
            String currentStickerPath = LoginApi.config().getString(String.format(Locale.CHINA, HASE_DYNAMIC_GIFT_COUNT, currentUid,checkStickerData.land,oldStickerVersion), "");

            // Gson returns null for an empty string, so a missing list ends the method here.
            List<PluginStickerInfo> pluginStickerInfos = new Gson().fromJson(currentStickerPath, new TypeToken<List<PluginStickerInfo>>() {}.getType());
            if(pluginStickerInfos == null){
                return;
            }

            // Only the first entry of type 4 is considered; the loop breaks after it whether or
            // not anything was written.
            for(int i = 0; i < pluginStickerInfos.size(); i++){
                PluginStickerInfo stickerInfo = pluginStickerInfos.get(i);
                if(stickerInfo.type == 4){
                    String USING_DYNAMIC_GIFT_COUNT="plugin_gift_count_info_camera_%d_%d";
                    String currentGiftCountPath = String.format(Locale.CHINA,USING_DYNAMIC_GIFT_COUNT, currentUid,oldStickerVersion);
                    String usingGiftCountData = LoginApi.config().getString(currentGiftCountPath, "");
                    // An existing gift count entry is never overwritten; only an empty one is
                    // filled with that sticker serialized to JSON.
                    if(TextUtils.isEmpty(usingGiftCountData)){
                        String giftCountJson = new Gson().toJson(stickerInfo);
                        LoginApi.config().setStringAsync(currentGiftCountPath, giftCountJson);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Pairs one group's saved sticker list with the CheckStickerData that describes where it
     * belongs.
     */
    private static class MigrationBean{
        public List<PluginStickerInfo> mPluginStickerInfo;
        public CheckStickerData mCheckStickerData;

        public MigrationBean(List<PluginStickerInfo> pluginStickerInfo,CheckStickerData checkStickerData){
            this.mPluginStickerInfo = pluginStickerInfo;
            this.mCheckStickerData = checkStickerData;
        }
    }

    /**
     * Replaces saved stickers whose ids appear in the upgrade map with their new catalogue
     * stickers, across the four channel/orientation groups. The upgrade flag is set on every early
     * exit, on fetch failure and after the last group finishes; it is left unset when an exception
     * skips the loop.
     */
    public void stickerMigration(){
        if(mIsMigration){
            return;
        }
        mIsMigration = true;

        // The list is cleared before the upgrade check so the completion count in
        // downloadMigrationFinish always starts from zero.
        mMigrationCheckStickerDatas.clear();
        // A user who already has the upgrade flag is never migrated again.
        if(Config.isStickerUpgrade(LoginApi.getLastLoginUid())){
            return;
        }
        String mapJson = "{\"259\":\"249\"}";
        if(TextUtils.isEmpty(mapJson)){
            Config.setStickerUpgrade(LoginApi.getLastLoginUid(), true);
            L.info(TAG, "migrateOldResource: mapJson is empty");
            return;
        }

        // Turns the JSON object into old-id to new-id strings; with the mapping shown, a saved id
        // 259 becomes 249. A parse error leaves the map empty, which the next check treats as
        // nothing to migrate.
        final Map<String,String> upgradeMap = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(mapJson);
            JSONArray jArray = jsonObject.names();
            if(jArray != null) {
                for (int i = 0 ; i < jArray.length(); i++){
                    upgradeMap.put(jArray.getString(i), jsonObject.getString(jArray.getString(i)));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if(upgradeMap.size() <= 0){
            L.info(TAG, "upgradeMap.size() <= 0");
            Config.setStickerUpgrade(LoginApi.getLastLoginUid(), true);
            return;
        }

        // The four groups are channel type 0 and -2, each read in portrait (0) and landscape (1),
        // all given game id 2168.
        List<PluginStickerInfo> pluginStickerInfos1  = PluginSaveHelper.getNewSavePluginStickerList(LoginApi.getLastLoginUid(), 0, 0);
        final CheckStickerData checkStickerData1 = new CheckStickerData(2168, 0, 0);
        final MigrationBean migrationBean1 = new MigrationBean(pluginStickerInfos1, checkStickerData1);

        List<PluginStickerInfo> pluginStickerInfos2  = PluginSaveHelper.getNewSavePluginStickerList(LoginApi.getLastLoginUid(), 0, 1);
        final CheckStickerData checkStickerData2 = new CheckStickerData(2168, 0, 1);
        final MigrationBean migrationBean2 = new MigrationBean(pluginStickerInfos2, checkStickerData2);

        List<PluginStickerInfo> pluginStickerInfos3  = PluginSaveHelper.getNewSavePluginStickerList(LoginApi.getLastLoginUid(), -2, 0);
        final CheckStickerData checkStickerData3 = new CheckStickerData(2168, -2, 0);
        final MigrationBean migrationBean3 = new MigrationBean(pluginStickerInfos3, checkStickerData3);

        List<PluginStickerInfo> pluginStickerInfos4 = PluginSaveHelper.getNewSavePluginStickerList(LoginApi.getLastLoginUid(), -2, 1);
        final CheckStickerData checkStickerData4 = new CheckStickerData(2168, -2, 1);

        //如果没有上次的数据，就认为没有使用中的贴纸
        if(pluginStickerInfos1.size() == 0 && pluginStickerInfos2.size() == 0 &&
                pluginStickerInfos3.size() == 0 && pluginStickerInfos4.size() == 0){
            // With all four groups empty the user is marked upgraded without fetching the
            // catalogue.
            L.info(TAG, "the using sticker is empty");
            Config.setStickerUpgrade(LoginApi.getLastLoginUid(), true);
            return;
        }

        // The fetch asks for the non-game catalogue (false); all four groups are resolved against
        // that one map.
        StickerHelper.getInstance().fetchStickerData(new StickerRepositoryCenter.StickercallBack() {
            @Override
            public void onSuccess(List<TabStickerInfo> one, List<TabStickerInfo> two , List<TabStickerInfo> allPaster) {
                L.info(TAG, "stickerMigration fetchStickerData success");
                try {
                    // 需要替换的新贴纸Map
                    Map<Integer, StickerBean> stickerBeanMap = StickerHelper.getInstance().getStickerBeanMap();
                    final MigrationBean migrationBean4 = new MigrationBean(pluginStickerInfos4, checkStickerData4);

                    List<MigrationBean> migrations = new ArrayList<>();
                    migrations.add(migrationBean1);
                    migrations.add(migrationBean2);
                    migrations.add(migrationBean3);
                    migrations.add(migrationBean4);

                    // Every group is queued, even one with no stickers, so
                    // mMigrationCheckStickerDatas reaches four entries whenever the loop
                    // completes.
                    for(MigrationBean migrationBean : migrations) {
                        List<PluginStickerInfo> pluginStickerInfos = migrationBean.mPluginStickerInfo;
                        CheckStickerData checkData = migrationBean.mCheckStickerData;

                        List<StickerBean> replaceStickerBean = new ArrayList<>();
                        for (PluginStickerInfo pluginStickerInfo : pluginStickerInfos) {
                            int oldPasterId = pluginStickerInfo.id;
                            // Saved stickers without an upgrade entry, or whose new id is missing
                            // from the catalogue, are left out of the replacement list.
                            String upgradePasterId = upgradeMap.get(String.valueOf(oldPasterId));
                            if (TextUtils.isEmpty(upgradePasterId)) {
                                continue;
                            }
                            // The map values are numeric strings; a non-numeric value throws here
                            // and the catch ends the whole loop.
                            StickerBean newStickerBean = stickerBeanMap.get(Integer.parseInt(upgradePasterId));
                            if (newStickerBean == null) {
                                continue;
                            }
                            StickerBean newRelaceStickerBean = getNewStickerBean(newStickerBean);
                            newRelaceStickerBean.pluginStickerInfo = new PluginStickerInfo();
                            newRelaceStickerBean.pluginStickerInfo.x = pluginStickerInfo.x;
                            newRelaceStickerBean.pluginStickerInfo.y = pluginStickerInfo.y;
                            newRelaceStickerBean.pluginStickerInfo.text = pluginStickerInfo.text;
                            newRelaceStickerBean.pluginStickerInfo.title = pluginStickerInfo.title;
                            replaceStickerBean.add(newRelaceStickerBean);
                        }
                        // An empty replacement list still reaches downloadMigrationSticker, which
                        // then reports nothing for that group.
                        checkData.replaceStickerBean = replaceStickerBean;
                        //把需要存贴纸数据缓存，等到所有贴纸数据都下载完成，就把数据更新到数据库
                        mMigrationCheckStickerDatas.add(checkData);
                        //下载贴纸资源
                        downloadMigrationSticker(checkData);
                    }

                } catch (Exception e) {
                    // An exception stops the remaining groups, and the upgrade flag is not set.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                L.info(TAG, "stickerMigration fetchStickerData onFail, code:" + errorCode + ",msg:" + msg);
                // A failed fetch still marks the user as upgraded, so migration is not tried
                // again.
                Config.setStickerUpgrade(LoginApi.getLastLoginUid(), true);
            }
        },false);
    }

    /**
     * Same download and counting scheme as downloadSticker, but each sticker reports to
     * downloadMigrationFinish.
     */
    private void downloadMigrationSticker(final CheckStickerData checkData){
        checkData.downloadCount = checkData.replaceStickerBean.size();
        checkData.currentDownloadCount = 0;
        for(final StickerBean stickerBean:checkData.replaceStickerBean){
            //已经下载到本地，就不需要再次下载
            if (!FileUtils.isFileExisted(stickerBean.filePath)) {
                //防止多次下载
                if (DownloaderManager.getInstance().getLoaderByKey(stickerBean.filePath) == null) {
                    StickerDownloader downloadTask = new StickerDownloader(stickerBean);
                    downloadTask.setLoaderListener(new AbstractLoader.LoaderListener() {

                        @Override
                        public void onStart(AbstractLoader abstractLoader) {
                        }

                        @Override
                        public void onQueue(AbstractLoader abstractLoader) {

                        }

                        @Override
                        public void onProgressUpdate(float v) {

                        }

                        @Override
                        public void onCancel(AbstractLoader abstractLoader) {
                            StickerDownloader downloadTask = (StickerDownloader) abstractLoader;
                            downloadMigrationFinish(checkData, downloadTask.mStickerBean);
                        }

                        @Override
                        public void onFinish(AbstractLoader abstractLoader) {
                            StickerDownloader downloadTask = (StickerDownloader) abstractLoader;
                            downloadMigrationFinish(checkData, downloadTask.mStickerBean);
                        }
                    });
                    L.info(TAG, "downloadMigrationSticker:downloadSticker start-------------> pasterName %s,filePath %s", stickerBean.pasterName, stickerBean.filePath);
                    DownloaderManager.getInstance().addTask(downloadTask);
                }else{
                    downloadMigrationFinish(checkData,stickerBean);
                }
            }else{
                downloadMigrationFinish(checkData,stickerBean);
            }
        }
    }

    /**
     * Saves a group once all its stickers have reported back, with the same counter and
     * null-config rules as downloadFinish, and then checks whether every group is queued.
     */
    private void downloadMigrationFinish(final CheckStickerData checkData,final StickerBean stickerBean){
        checkData.currentDownloadCount ++;

        if(checkData.currentDownloadCount >= checkData.downloadCount){
            List<PluginStickerInfo> pluginStickerInfos = new ArrayList<>();
            int currentDownloadCount = 0;
            for(StickerBean newStickerBean:checkData.replaceStickerBean) {
                PluginStickerInfo info = StickerUtils.getStickerConfig(newStickerBean);
                if(info == null){
                    L.error(TAG, "downloadFinish stickerConfig is null,downloadTask %s ", stickerBean);
                    return;
                }

                info.x = newStickerBean.pluginStickerInfo.x;
                info.y = newStickerBean.pluginStickerInfo.y;
                info.text = newStickerBean.pluginStickerInfo.text;
                info.title = newStickerBean.pluginStickerInfo.title;

                pluginStickerInfos.add(info);
                currentDownloadCount++;
            }

            if(currentDownloadCount == checkData.downloadCount) {

                // A migration group only refreshes the UI when its channel type and orientation
                // are the ones in use right now; the other groups are saved quietly.
                int currentChannelType = StickerSdkManager.getInstance().getIStickerSetting().getChannelType();
                boolean isLandscape = BeautyPanelManager.getInstance().isLandscape();
                // needUpdate starts false for migration groups, so this comparison alone decides
                // both the invalidation and the event below.
                if(currentChannelType == checkData.channelType && (isLandscape ? 1:0) == checkData.land){
                    checkData.needUpdate = true;
                }

                if(checkData.needUpdate == true){
                    setDataInvalidate(checkData.gameId,checkData.land);
                }

                //新的贴纸数据保存数据库
                PluginSaveHelper.clearStickerPluginList(LoginApi.getLastLoginUid(), checkData.land);
                PluginSaveHelper.saveStickerPluginList(LoginApi.getUid(), checkData.gameId, checkData.land, pluginStickerInfos);
                L.info(TAG, "sticker date update to %s ", pluginStickerInfos);
                //通知ui加载
                if (checkData.needUpdate == true) {
                    ArkUtils.send(new PluginEvent.StickerUpdateDelete(checkData.gameId, checkData.land, checkData.channelType));
                }
            }
        }

        // Runs on every sticker report, whether or not the group was saved, and sets the flag once
        // all four groups are queued; a group that is empty or whose stickers all finish at once
        // reports before later groups are added, so it cannot set the flag.
        if(mMigrationCheckStickerDatas.size() == MIGRATION_CHECK_STICKER_DATA_MAX){
            Config.setStickerUpgrade(LoginApi.getLastLoginUid(), true);
        }
    }

    /**
     * Fills the legacy name table: type 1 ids 1 to 6, type 2 ids 0 to 4 and type 3 ids 0 to 14, 26
     * keys in all.
     */
    private StickerCompaty(){
        oldPluginStickerData.put("1-1", BANNER_NIHONGDENG);
        oldPluginStickerData.put("1-2", BANNER_WUQU);
        oldPluginStickerData.put("1-3", BANNER_MIC);
        oldPluginStickerData.put("1-4", BANNER_CIYUAN);
        oldPluginStickerData.put("1-5", BANNER_QINGHUA);
        oldPluginStickerData.put("1-6", BANNER_HUYAZAI);

        oldPluginStickerData.put("2-0", NOTICE_DOUYIN);
        oldPluginStickerData.put("2-1", NOTICE_NIHONGDENG);
        oldPluginStickerData.put("2-2", NOTICE_DUIHUAKUANG);
        oldPluginStickerData.put("2-3", NOTICE_POP);
        oldPluginStickerData.put("2-4", NOTICE_KEAI);

        oldPluginStickerData.put("3-0", IMAGE_DASHANG);
        oldPluginStickerData.put("3-1", IMAGE_QIUGUANGZHU);
        oldPluginStickerData.put("3-2", IMAGE_GUORENWU);
        oldPluginStickerData.put("3-3", IMAGE_QIUSHOUHU);
        oldPluginStickerData.put("3-4", IMAGE_QIUZHUANGFA);

        oldPluginStickerData.put("3-5", IMAGE_KAPAIZI);
        oldPluginStickerData.put("3-6", IMAGE_QIUSHOUHU2);
        oldPluginStickerData.put("3-7", IMAGE_QIUBUBANG);
        oldPluginStickerData.put("3-8", IMAGE_WEIWU);
        oldPluginStickerData.put("3-9", IMAGE_MENGXIN);
        oldPluginStickerData.put("3-10", IMAGE_MOFASHU);
        oldPluginStickerData.put("3-11", IMAGE_YINGUANGBANG);
        oldPluginStickerData.put("3-12", IMAGE_GUORENWU2);
        oldPluginStickerData.put("3-13", IMAGE_SHANGDIANSHI);
        oldPluginStickerData.put("3-14", IMAGE_CHAIKUAIDI);
    }

    /**
     * The JVM loads this holder only on the first getInstance call, so the instance is created
     * lazily and exactly once.
     */
    private static class SingletonHolder {
        private final static StickerCompaty INSTANCE = new StickerCompaty();
    }

    public static StickerCompaty getInstance() {
        return SingletonHolder.INSTANCE;
    }
}
