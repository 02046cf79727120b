/*
 * Turns the stickers held by a PluginLayout into a bitmap and announces the result through
 * ArkUtils.send as a PluginEvent.PluginUpdate, with an empty string when no sticker exists.
 * stickerInvalidate saves the plugin lists and then calls updateBitmap. updateBitmap debounces
 * through a main-looper Handler, whose delayed runnable runs updateBitmapImmediately to capture
 * and send the bitmap and then schedule recycleBitmap 30 s later. The game path,
 * stickerInvalidateGame, instead writes the bitmap to a file and sends its path. mTypeManager
 * selects how orientation is read and turns off the non-game path. After onDestroy nulls the
 * Handler, no further delayed work is queued.
 */
package com.duowan.live.textwidget.manager;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.textwidget.PluginEvent;
import com.duowan.live.textwidget.helper.Config;
import com.duowan.live.textwidget.helper.PluginEditHelper;
import com.duowan.live.textwidget.helper.PluginSaveHelper;
import com.duowan.live.textwidget.plugin.PluginLayout;
import com.dallevex.component.login.api.LoginApi;

/**
 * 处理更新贴纸图片的流程
 */
public class StickerUpdateManager {
    private Handler mHandler;
    private PluginLayout mPluginLayout;
    private Bitmap mBitmap;
    /**
     * 0 reads orientation from BeautyPanelManager. 1 marks game mode, reads orientation from
     * StickerSdkManager and makes stickerInvalidate return at once. Any other value gives
     * orientation 0.
     */
    private int mTypeManager = 0;//保存mTypeManager

    private static final String TAG = StickerUpdateManager.class.getSimpleName();
    /**
     * Debounce window in ms for updateBitmap: calls at 0 ms and 1500 ms produce a single capture
     * at 3500 ms.
     */
    private static final int UPDATE_TIME_GAP = 2000;//搞一个强行的2s控制点
    /**
     * Delay in ms after an immediate update before the captured bitmap is recycled, unless a later
     * update or pauseUpdate cancels it first.
     */
    private static final int RECYCLE_TIME_GAP = 30000;//回收资源

    /**
     * Kept as one shared instance so that removeCallbacks in pauseUpdate can find and cancel the
     * pending post.
     */
    private Runnable mUpdateBitmapRunnable = new Runnable() {
        @Override
        public void run() {
            updateBitmapImmediately();
        }
    };
    
    private Runnable mRecycleRunnable = new Runnable() {
        @Override
        public void run() {
            recycleBitmap();
        }
    };

    public StickerUpdateManager(PluginLayout pluginLayout) {
        this.mPluginLayout = pluginLayout;
        // Bound to the main looper, so both runnables run on the main thread whatever thread
        // posted them.
        mHandler = new Handler(Looper.getMainLooper());
    }

    public void onCreate() {

    }

    public void onResume() {

    }

    public void onPause() {
    }
    
    /**
     * In game mode (type 1) this returns without saving or scheduling. Otherwise the lists are
     * saved now and the capture follows only after the 2 s debounce.
     */
    public void stickerInvalidate() {
        if(mTypeManager == 1){
            return;
        }
        //保存贴纸列表
        saveSticker();
        //更新贴纸
        updateBitmap();
    }

    /**
     * 游戏分区：生成插件图片并保存，再通知更新
     */
    public void stickerInvalidateGame() {
        // Runs synchronously, with no debounce, and schedules no recycle.
        int count = mPluginLayout.getAllStickerSize();
        if (count<=0) {
            ArkUtils.send(new PluginEvent.PluginUpdate(""));
        } else {
            mPluginLayout.setVisibility(View.INVISIBLE);
            // The previous bitmap is passed in and the returned one replaces it. A null result
            // ends the call without saving anything or sending an event.
            mBitmap = mPluginLayout.getPluginBitmap(mBitmap, true);
            mPluginLayout.setVisibility(View.VISIBLE);
            if (mBitmap == null) {
                return;
            }
            // The returned path is passed to both list saves and becomes the event payload, and
            // all three use the same orientation flag.
            String path = PluginSaveHelper.savePluginBitmap(ArkValue.gContext, mBitmap, getIsLandscape());
            PluginEditHelper.savePluginList(mPluginLayout.getPluginList(), path, getIsLandscape());
            PluginEditHelper.savePluginStickerList(mPluginLayout.getPluginStickerList(), path, getIsLandscape());
            L.info(TAG,"onSavePlugin:%s", path);
            ArkUtils.send(new PluginEvent.PluginUpdate(path));
        }
    }

    public void setTypeManager(final int type) {
        this.mTypeManager = type;
    }

    /**
     * Returns 1 for landscape and 0 otherwise; for example, type 1 with a landscape game gives 1.
     */
    private int getIsLandscape() {
        if(mTypeManager == 0) {
            return BeautyPanelManager.getInstance().isLandscape()?1:0;
        } else if(mTypeManager == 1) {
            return StickerSdkManager.isGameTypeLandScape()?1:0;//游戏分区
        }

        return 0;
    }

    private void saveSticker() {
        if(mPluginLayout == null) {
            L.error(TAG,"saveSticker: mPluginLayout == null");
            return;
        }
        L.info(TAG,"saveSticker: ");
        // When Config reports the data invalid for this game id and orientation, neither list is
        // written.
        if(Config.isDataInvalidate((int)BeautyPanelManager.getInstance().getGameId(),getIsLandscape()))
            return;
        // Both lists are written with the same uid and orientation flag.
        PluginSaveHelper.savePluginList(LoginApi.getUid(),getIsLandscape(), mPluginLayout.getPluginList());
        PluginSaveHelper.saveStickerPluginList(LoginApi.getUid(),getIsLandscape(), mPluginLayout.getPluginStickerList());
    }

    /**
     * 延迟2s生成插件图片，期间的重复调用会重新计时
     */
    public void updateBitmap() {
        // Cancelling first restarts the 2 s timer. It also drops any pending recycle, so the
        // current bitmap stays alive until the new capture.
        pauseUpdate();
        if(mHandler != null) {
            mHandler.postDelayed(mUpdateBitmapRunnable, UPDATE_TIME_GAP);
        }
    }

    /**
     * 主动刷新插件图片并通知底层更新
     */
    public void updateBitmapImmediately() {
        // Runs either directly or from the debounce runnable. Cancelling first means a direct call
        // also drops a pending delayed capture.
        pauseUpdate();
        int count = mPluginLayout.getAllStickerSize();
        if (count<=0) {
            // An empty path signals that no sticker is present; the recycle timer is still
            // scheduled below.
            ArkUtils.send(new PluginEvent.PluginUpdate(""));
        } else {
            mPluginLayout.setVisibility(View.INVISIBLE);
            mBitmap = mPluginLayout.getPluginBitmap(mBitmap, true);
            mPluginLayout.setVisibility(View.VISIBLE);
            // A null capture returns before the recycle timer is posted.
            if (mBitmap == null) {
                return;
            }
            ArkUtils.send(new PluginEvent.PluginUpdate(mBitmap));
        }
        // Posted after either a bitmap or an empty update is sent. If no update follows within 30
        // s, mBitmap is recycled and nulled, and the next capture starts from null.
        if(mHandler != null) {
            mHandler.postDelayed(mRecycleRunnable, RECYCLE_TIME_GAP);
        }
    }

    /**
     * 去除之前pending的更新和回收
     */
    public void pauseUpdate() {
        if(mHandler != null) {
            mHandler.removeCallbacks(mRecycleRunnable);
            mHandler.removeCallbacks(mUpdateBitmapRunnable);
        }
    }

    /**
     * Clears every pending post, then nulls the Handler so that later updateBitmap and pauseUpdate
     * calls skip posting.
     */
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;

        //看是否需要回收资源
        recycleBitmap();
    }

    /**
     * The isRecycled check stops a second call, from the timer and then onDestroy, from recycling
     * twice. The field is nulled either way.
     */
    private void recycleBitmap() {
        if(mBitmap!=null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
        mBitmap = null;
    }
}
