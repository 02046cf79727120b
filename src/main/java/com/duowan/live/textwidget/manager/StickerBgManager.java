/*
 * Keeps the picture background of the decoration-painting editor for one edit session. startEdit
 * takes a snapshot of the saved path and bean for the current orientation. The ArkUtils bus slots
 * (set, add, remove) all go through setStickerBg, which updates the working path, broadcasts the
 * new background and writes the cache. saveBg compares the snapshot with the working path, saves
 * and reports only when they differ, then clears the snapshot. Every Config key is chosen by the
 * landscape flag from BeautyPanelManager.
 */
package com.duowan.live.textwidget.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.ui.widget.ArkToast;
import com.duowan.auk.util.L;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.textwidget.PluginEvent;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.event.AddStickerBgEvent;
import com.duowan.live.textwidget.event.PluginStickerBgEvent;
import com.duowan.live.textwidget.event.SwitchPicLiveBackgroundEvent;
import com.duowan.live.textwidget.helper.Config;
import com.duowan.live.textwidget.model.StickerBean;
import com.duowan.live.textwidget.report.StickerBgReport;
import com.duowan.live.textwidget.utils.StickerBgUtils;

public class StickerBgManager {
    private static final String TAG = StickerBgManager.class.getSimpleName();

    //现在的贴纸背景 绑定的数据，包括id
    private StickerBean mStickerBg;

    //装饰画当前设置的背景图
    private String mPluginStickerBgPath;
    //打开作画编辑时，装饰画的背景图
    private String mInitPluginStcikerBgPath;

    /**
     * Created on the main looper in onCreate; onDestroy drops its pending messages and nulls it,
     * so onCreate must run first.
     */
    private Handler mHandler;

    public StickerBgManager() {
    }

    public void onCreate() {
        mHandler = new Handler(Looper.getMainLooper());
        ArkUtils.register(this);
    }

    public void onResume() {
        // Unregisters before registering, so registration starts from a known state whether or not
        // onPause ran before.
        ArkUtils.unregister(this);
        ArkUtils.register(this);
    }

    public void onPause() {
        ArkUtils.unregister(this);
    }

    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        ArkUtils.unregister(this);
    }

    /**
     * Must run when editing starts: the snapshot and the working path start equal, so
     * checkIsUpdate returns false until an event changes the path.
     */
    public void startEdit() {
        mInitPluginStcikerBgPath = Config.getPluginStcikerBg(isLandscape());
        mPluginStickerBgPath = mInitPluginStcikerBgPath;
        mStickerBg = Config.getPluginStcikerBgBean(isLandscape());
    }

    /**
     * Resets only the saved state for the current orientation to the no-background bean (type 1)
     * with an empty path and cache; the in-memory fields are left as they are.
     */
    public void closeBg() {
        // 装饰画背景默认是无背景
        StickerBean stickerBean = new StickerBean();
        stickerBean.id = 1;
        stickerBean.type = 1;
        Config.setPluginStcikerBg(isLandscape(), "");
        Config.setPluginStcikerBgBean(isLandscape(), stickerBean);
        Config.setPluginStcikerBgCache(isLandscape(), "");
    }

    @IASlot(executorID = 1)
    public void setPluginStickerEvent(PluginStickerBgEvent.SetPluginStickerEvent event) {

        // A toast shows only when the kind changes: from none or type 1 to another type gives
        // "use", and from another type to type 1 gives "not use"; a switch between two non-1 types
        // is silent.
        if ((mStickerBg == null || mStickerBg.type == 1) && event.stickerBean.type != 1) {
            ArkToast.show(R.string.sticker_bg_use);
        } else if (mStickerBg != null && mStickerBg.type != 1 && event.stickerBean.type == 1) {
            ArkToast.show(R.string.sticker_bg_not_use);
        }

        mStickerBg = event.stickerBean;
        setStickerBg(mStickerBg.filePath);
    }

    @IASlot(executorID = 1)
    public void removeStickerBg(PluginEvent.RemoveStickerBgEvent event) {
        // Clears the background only when the removed path is the active one; removing any other
        // path does nothing.
        if (event.path.equals(mPluginStickerBgPath)) {
            setStickerBg(null);
        }
    }

    @IASlot(executorID = 1)
    public void addStickerBg(AddStickerBgEvent event) {
        setStickerBg(event.path);
        StickerBgReport.reportStickerBg(true);
    }

    /**
     * Examples: snapshot null and working "" gives false; snapshot "" and working "b" gives true;
     * snapshot null and working "b" gives true; snapshot "a" and working "a" gives false.
     */
    public boolean checkIsUpdate() {
        if (TextUtils.isEmpty(mInitPluginStcikerBgPath) && TextUtils.isEmpty(mPluginStickerBgPath)) {
            L.info("checkIsUpdate:path is empty");
            return false;
        } else {
            if (mInitPluginStcikerBgPath != null) {
                return !mInitPluginStcikerBgPath.equals(mPluginStickerBgPath);
            } else {
                return true;
            }
        }

    }

    /**
     * 是否上报，保存用到一处.这里面包含了若没有进行操作的判断
     */
    public void saveBg() {
        // With the feature off nothing is saved, but the snapshot and bean are still cleared
        // below.
        if (StickerBgUtils.isShowStcikerBg()) {
            if (checkIsUpdate()) {
                // Tag example: an empty working path gives "camera"; a path with an empty snapshot
                // gives "bglive"; a path with a non-empty snapshot gives "change".
                String tag = TextUtils.isEmpty(mPluginStickerBgPath) ? "camera" : "bglive";
                if (tag.equals("bglive") && !TextUtils.isEmpty(mInitPluginStcikerBgPath)) {
                    //有编辑图片
                    tag = "change";
                }

                Config.setPluginStcikerBg(isLandscape(), mPluginStickerBgPath);
                L.info(TAG, "save bg:" + mPluginStickerBgPath);
                Config.setPluginStcikerBgBean(isLandscape(), mStickerBg);
                StickerBgReport.reportImageLive(tag);
            }
        }
        // The working path is kept, but the next session needs startEdit to rebuild the snapshot.
        mInitPluginStcikerBgPath = null;
        mStickerBg = null;
    }

    private void setStickerBg(String path) {

        //暂时用做插件的贴纸背景
        if (StickerBgUtils.isShowStcikerBg()) {
            L.info(TAG, "setStickerBg path:" + path);
            // Null becomes "" so checkIsUpdate treats a removed background as empty. The cache
            // write below still receives the raw argument.
            mPluginStickerBgPath = path == null ? "" : path;
            if (!TextUtils.isEmpty(mPluginStickerBgPath)) {
                ArkUtils.send(new SwitchPicLiveBackgroundEvent(mPluginStickerBgPath));
            } else {
                ArkUtils.send(new SwitchPicLiveBackgroundEvent(null));
            }

            ArkUtils.send(new PluginEvent.StickerUpdateGiftCountInfo());
            Config.setPluginStcikerBgCache(isLandscape(), path);
        }

    }

    private boolean isLandscape() {
        return BeautyPanelManager.getInstance().isLandscape();
    }
}
