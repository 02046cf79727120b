/*
 * Backs the sticker-background picker grid, whose list is rebuilt from scratch by handlerBgPath.
 * The list always begins with an "add" entry and a "none" entry, then the tab's default
 * backgrounds, then cropped image files, at most STICKER_BG_MAX_COUNT of them. A tap is routed by
 * the entry's type. "None" clears the background. "Add" opens the album picker when the crop limit
 * has not been reached. Crop entries and already-downloaded entries are applied through
 * SetPluginStickerEvent and their path is cached for the current orientation. Any other entry is
 * downloaded through DownloaderManager. The container registers with ArkUtils when constructed, so
 * an AddStickerBgEvent rebuilds the list, and it unregisters when detached from the window.
 */
package com.duowan.live.textwidget.container;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.dallevex.magics.image.ImagePickerActivity;
import com.duowan.live.helper.ImagePickerHelper;
import com.duowan.live.one.util.SystemUI;
import com.duowan.live.one.util.ToastUtil;
import com.duowan.live.textwidget.PluginEvent;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.adapter.GridSpacingItemDecoration;
import com.duowan.live.textwidget.adapter.PluginStickerTabBgAdapter;
import com.duowan.live.textwidget.download.StickerDownloader;
import com.duowan.live.textwidget.event.AddStickerBgEvent;
import com.duowan.live.textwidget.event.PluginStickerBgEvent;
import com.duowan.live.textwidget.helper.Config;
import com.duowan.live.textwidget.helper.StickerUtils;
import com.duowan.live.textwidget.model.StickerBean;
import com.duowan.live.textwidget.model.StickerProperties;
import com.duowan.live.textwidget.model.TabStickerInfo;
import com.duowan.live.textwidget.report.StickerBgReport;
import com.duowan.live.textwidget.utils.StickerBgUtils;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.downloader.DownloaderManager;
import com.dallevex.live.ui.dialog.CommonDialog;
import com.dallevex.mtp.utils.FileUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PluginStickerBgContainer extends FrameLayout implements PluginStickerTabBgAdapter.OnItemClickListener {
    /**
     * These values serve as both the id and the type of the synthetic entries, and onItemClick
     * compares against them.
     */
    public static final int STCIKER_BG_Default = 0;// 不可更改 只针对默认图片 以此为标准
    public static final int STCIKER_BG_NONE = 1;// 不可更改
    public static final int STCIKER_BG_ADD = 2;// 不可更改 添加按钮
    public static final int STCIKER_BG_CROP = 3;// 不可更改 裁剪图片
    /**
     * This limit is read once, when the class is initialized. addStickerBg, by contrast, reads the
     * property's current value on every call.
     */
    private static final int STICKER_BG_MAX_COUNT = StickerProperties.stcikerBgMax.get(); // 贴纸背景上限
    /**
     * Name of the image file inside each cropped-background directory. onItemRemove strips it from
     * filePath to get the directory it deletes.
     */
    public static final String LIVING_BG = "livingBg.png";

    private Context mContext;
    private List<StickerBean> mStickerList;
    private PluginStickerTabBgAdapter mPluginStickerTabAdapter;
    private TabStickerInfo mTabStickerInfo;
    /**
     * Resolved only once, in init, to hand to the adapter. The one-argument constructor leaves
     * this null, so the adapter receives null.
     */
    private WeakReference<PluginStickerContainer.IPluginStickerListener> mListener;
    private Configuration mConfiguration;
    private boolean mIsLand;
    private boolean isGame = false;

    public PluginStickerBgContainer(Context context) {
        super(context);
        init(context);
    }

    public PluginStickerBgContainer(Context context, TabStickerInfo tabStickerInfo, boolean isGame, PluginStickerContainer.IPluginStickerListener listener) {
        super(context);
        mTabStickerInfo = tabStickerInfo;
        this.isGame = isGame;
        mListener = new WeakReference<>(listener);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(getContext()).inflate(R.layout.plugin_sticker_list_container, this, true);
        RecyclerView mPlginStickerList = (RecyclerView) findViewById(R.id.sticker_lists);
        mConfiguration = mContext.getResources().getConfiguration();
        // Recorded at construction time. The column count is worked out separately, through
        // StickerUtils.isLand and the game flag.
        mIsLand = mConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE;
        mPluginStickerTabAdapter = new PluginStickerTabBgAdapter(mContext, mListener == null ? null : mListener.get(), mIsLand);
        mPlginStickerList.setLayoutManager(new GridLayoutManager(mContext, getColumn()));
        mPlginStickerList.addItemDecoration(new GridSpacingItemDecoration(getColumn(), 0, SystemUI.dpToPx(8)));
        handlerBgPath();
        mPluginStickerTabAdapter.setOnItemClickListener(this);
        mPlginStickerList.setAdapter(mPluginStickerTabAdapter);
        // Registration happens once, at construction, and is paired with the unregister in
        // onDetachedFromWindow.
        ArkUtils.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        ArkUtils.unregister(this);
        super.onDetachedFromWindow();
    }

    // 处理背景
    private void handlerBgPath() {
        // A new list is built on every call, so rebuilding after an add or a delete replaces the
        // entries rather than appending to them. Index 0 is always "add" and index 1 is always
        // "none".
        mStickerList = new ArrayList<>();
        // 添加
        StickerBean addStickerBean = new StickerBean();
        addStickerBean.id = STCIKER_BG_ADD;
        addStickerBean.type = STCIKER_BG_ADD;
        mStickerList.add(addStickerBean);
        // 无
        StickerBean stickerBean = new StickerBean();
        stickerBean.id = STCIKER_BG_NONE;
        stickerBean.type = STCIKER_BG_NONE;
        mStickerList.add(stickerBean);
        // 默认
        if (mTabStickerInfo != null) {
            mStickerList.addAll(mTabStickerInfo.getStickerBeans());
        }
        // 截取
        List<File> fileList = StickerBgUtils.listFileSortByModifyTime(StickerBgUtils.getAbCropPath());
        // Caps the crop entries in the order listFileSortByModifyTime returns them. For example,
        // 12 files with a cap of 9 keeps the first 9.
        int size = Math.min(fileList.size(), STICKER_BG_MAX_COUNT);
        for (int i = 0; i < size; i++) {
            StickerBean cropStickerBean = new StickerBean();
            cropStickerBean.id = STCIKER_BG_CROP;
            cropStickerBean.type = STCIKER_BG_CROP;
            cropStickerBean.filePath = fileList.get(i).getAbsolutePath();
            mStickerList.add(cropStickerBean);
        }

        mPluginStickerTabAdapter.setData(mStickerList);
    }

    private int getColumn() {
        // Game mode forces 4 columns even in landscape. Landscape outside game mode uses 3.
        boolean isLand = StickerUtils.isLand(mContext) && !isGame;
        return isLand ? 3 : 4;
    }

    private void useStickerBg(StickerBean stickerBean) {
        // Entries without a file path are ignored, so nothing is sent for them.
        if (stickerBean == null || TextUtils.isEmpty(stickerBean.filePath)) {
            return;
        }
        ArkUtils.send(new PluginStickerBgEvent.SetPluginStickerEvent(stickerBean)); // 发送背景
    }

    @Override
    public void onItemClick(StickerBean stickerBean, int position, PluginStickerTabBgAdapter.ViewHolder holder) {
        // "None" sends the event with this entry and caches an empty path for the current
        // orientation.
        if (stickerBean.type == STCIKER_BG_NONE) {// 无
            ArkUtils.send(new PluginStickerBgEvent.SetPluginStickerEvent(stickerBean));
            Config.setPluginStcikerBgCache(mConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE, "");
        } else if (stickerBean.type == STCIKER_BG_ADD) {
            addStickerBg(stickerBean);
        } else if (stickerBean.type == STCIKER_BG_CROP) {
            useStickerBg(stickerBean);
            Config.setPluginStcikerBgCache(mConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE, stickerBean.filePath);
        } else if (StickerUtils.hasDowned(stickerBean)) {
            useStickerBg(stickerBean);
            Config.setPluginStcikerBgCache(mConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE, stickerBean.filePath);
        } else {
            // Loaders are keyed by filePath. A second tap while a download is running therefore
            // attaches the holder to the existing loader instead of starting a duplicate task.
            AbstractLoader loader = DownloaderManager.getInstance().getLoaderByKey(stickerBean.filePath);
            if (loader == null) {
                StickerDownloader downloader = new StickerDownloader(stickerBean);
                if (mPluginStickerTabAdapter != null) {
                    mPluginStickerTabAdapter.downloadListener(stickerBean, downloader, holder);
                }
                DownloaderManager.getInstance().addTask(downloader);
            } else {
                if (mPluginStickerTabAdapter != null) {
                    mPluginStickerTabAdapter.downloadListener(stickerBean, loader, holder);
                }
            }
        }
        // Runs after every branch, including add and download, so every cell is redrawn.
        mPluginStickerTabAdapter.notifyDataSetChanged();
    }

    /**
     * 删除
     */
    @Override
    public void onItemRemove(StickerBean stickerBean, int position, PluginStickerTabBgAdapter.ViewHolder holder) {
        CommonDialog.getInstance(getContext())
                .title(ArkValue.gContext.getString(R.string.sticker_bg_sure_delete))
                .confirmListener(new CommonDialog.ConfirmClickListener() {
                    @Override
                    public boolean onClick(View view) {
                        // Removes the trailing separator and LIVING_BG to get the entry's
                        // directory. For example, ".../abc/livingBg.png" becomes ".../abc", and
                        // that whole directory is deleted.
                        String filePath = stickerBean.filePath.replace(File.separatorChar + LIVING_BG, "");
                        FileUtils.removeDir(filePath);
                        StickerBgReport.reportStickerBg(false);
                        ArkUtils.send(new PluginEvent.RemoveStickerBgEvent(stickerBean.filePath));
                        // Rescans the crop directory so the deleted entry drops out of the grid.
                        handlerBgPath();
                        L.info(TAG, "delete bg path:" + filePath);
                        return false;
                    }
                }).show();
    }

    private static final String TAG = "PluginStickerBgContainer";

    private void addStickerBg(StickerBean stickerBean) {
        // The picker needs an Activity. If none can be found, the tap only logs.
        Activity activity = getActivity(mContext);
        if (activity == null) {
            L.error(TAG, "addStickerBg: activity == null");
            return;
        }
        // Counts the crop entries currently listed. At or above the live limit, a toast is shown
        // and the picker is not opened.
        int stickerCount = 0;
        for (StickerBean bean : mStickerList) {
            if (bean.type == STCIKER_BG_CROP) stickerCount++;
        }
        if (stickerCount >= StickerProperties.stcikerBgMax.get()) {
            ToastUtil.showToast(R.string.sticker_bg_approach_max);
            return;
        }
        // Only opens the picker. This grid changes only when handlerBgPath runs again, for example
        // on an AddStickerBgEvent.
        ImagePickerHelper.imagePicker(activity, 9047, ImagePickerActivity.PICTYPE_ALBUM, false, 0, 0);
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found. It returns null when the chain
     * ends without one, for example with an application context.
     */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 贴纸背景添加
     */
    @IASlot(executorID = 1)
    public void addStickerBg(AddStickerBgEvent event) {
        // ArkUtils slot overload: it rescans the crop directory and replaces the grid's data.
        handlerBgPath();
    }

}
