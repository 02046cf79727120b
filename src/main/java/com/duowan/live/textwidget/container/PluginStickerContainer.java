/*
 * Shows one sticker tab as a grid and applies the sticker the user taps. The column count depends
 * on the tab's paster type and the orientation. A tap is throttled, then either used directly when
 * already downloaded or routed to a new or existing DownloaderManager loader. useSticker first
 * lets the gift-count logic handle the bean, then resolves its config and passes it to the weakly
 * held listener. Only one dynamic gift-count sticker stays current: choosing a new one removes the
 * old one, and in tab "3" choosing any other sticker removes the dynamic one. The container is
 * registered with ArkUtils while attached, so gift-count selection changes redraw tab "3".
 */
package com.duowan.live.textwidget.container;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.asignal.notify.PropertySet;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.one.util.SystemUI;
import com.duowan.live.textwidget.PluginEvent;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.adapter.GridSpacingItemDecoration;
import com.duowan.live.textwidget.adapter.PluginStickerTabAdapter;
import com.duowan.live.textwidget.download.StickerDownloader;
import com.duowan.live.textwidget.event.StickerReport;
import com.duowan.live.textwidget.event.TextWidgetEvent;
import com.duowan.live.textwidget.event.UpdateGiftCountStickerEvent;
import com.duowan.live.textwidget.helper.GiftCountHelper;
import com.duowan.live.textwidget.helper.StickerUtils;
import com.duowan.live.textwidget.model.GiftCountStickerBean;
import com.duowan.live.textwidget.model.PluginStickerInfo;
import com.duowan.live.textwidget.model.StickerBean;
import com.duowan.live.textwidget.model.StickerProperties;
import com.duowan.live.textwidget.model.TabStickerInfo;
import com.duowan.live.textwidget.report.StickerAPMCode;
import com.dallevex.ciku.apm.function.Func;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.downloader.DownloaderManager;
import com.dallevex.live.ui.utils.ClickUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class PluginStickerContainer extends FrameLayout implements PluginStickerTabAdapter.OnItemClickListener {
    private static final String TAG = "PluginStickerContainer";

    private PluginStickerTabAdapter mPluginStickerTabAdapter;
    private WeakReference<IPluginStickerListener> mListener;
    private Context mContext;
    private TabStickerInfo mTabStickerInfo;
    private String mTabType;
    private boolean isGame = false;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ArkUtils.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        ArkUtils.unregister(this);
        super.onDetachedFromWindow();
    }

    public PluginStickerContainer(Context context) {
        super(context);
        init(context);
    }

    /**
     * tabStickerInfo must be non-null, because its paster type is read immediately and drives the
     * column count.
     */
    public PluginStickerContainer(Context context, TabStickerInfo tabStickerInfo, boolean isGame, IPluginStickerListener listener) {
        super(context);
        mTabStickerInfo = tabStickerInfo;
        mTabType = mTabStickerInfo.getPasterType();
        this.isGame = isGame;
        mListener = new WeakReference<>(listener);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(getContext()).inflate(R.layout.plugin_sticker_list_container, this, true);
        RecyclerView mPlginStickerList = (RecyclerView) findViewById(R.id.sticker_lists);
        mPluginStickerTabAdapter = new PluginStickerTabAdapter(mContext, mListener == null ? null : mListener.get());
        mPlginStickerList.setLayoutManager(new GridLayoutManager(mContext, getColumn(mTabType)));
        mPlginStickerList.addItemDecoration(new GridSpacingItemDecoration(getColumn(mTabType), 0, SystemUI.dpToPx(8)));
        mPluginStickerTabAdapter.setData(mTabStickerInfo);
        mPluginStickerTabAdapter.setOnItemClickListener(this);
        mPluginStickerTabAdapter.setGame(isGame);
        mPlginStickerList.setAdapter(mPluginStickerTabAdapter);
    }

    /**
     * Types "0", "1", "3", "4" and "5" use 2 columns in landscape and 3 otherwise. Type "2" uses 3
     * or 4, so in portrait it gets 4. Any other type gets 2 regardless of orientation.
     */
    private int getColumn(String sticker_type) {
        boolean isLand = StickerUtils.isLand(mContext);
        if (sticker_type.equals("0")) {
            return isLand ? 2 : 3;
        } else if (sticker_type.equals("1")) {
            return isLand ? 2 : 3;
        } else if (sticker_type.equals("2")) {
            return isLand ? 3 : 4;
        } else if (sticker_type.equals("3")) {
            return isLand ? 2 : 3;
        } else if (sticker_type.equals("4")) {
            return isLand ? 2 : 3;
        } else if (sticker_type.equals("5")) {
            return isLand ? 2 : 3;
        } else {
            return 2;
        }
    }

    @Override
    public void onItemClick(StickerBean stickerBean, int position, PluginStickerTabAdapter.ViewHolder holder) {
        //点击过快限制
        if (ClickUtil.isFastClick(100)) {
            return;
        }
        if (StickerUtils.hasDowned(stickerBean)) {
            useSticker(stickerBean);
        } else {
            // Same reuse rule as the background grid: an existing loader for this filePath gets
            // the holder instead of a second task.
            AbstractLoader loader = DownloaderManager.getInstance().getLoaderByKey(stickerBean.filePath);
            if (loader == null) {
                StickerDownloader downloader = new StickerDownloader(stickerBean);
                if (mPluginStickerTabAdapter != null) {
                    mPluginStickerTabAdapter.downloadListener(stickerBean, downloader,holder);
                }
                DownloaderManager.getInstance().addTask(downloader);
            } else {
                if (mPluginStickerTabAdapter != null) {
                    mPluginStickerTabAdapter.downloadListener(stickerBean, loader,holder);
                }
            }
        }
    }

    private void useSticker(StickerBean stickerBean) {
        if (stickerBean == null || TextUtils.isEmpty(stickerBean.filePath)) {
            return;
        }
        // If the gift-count logic returns true it has consumed the sticker, so no config lookup,
        // listener call or report happens here.
        if (handleDynamicGiftCountSticker(stickerBean)) {
            return;
        }
        PluginStickerInfo result = StickerUtils.getStickerConfig(stickerBean);
        // When no config can be resolved, the failure is reported with the sticker name, and the
        // listener is not told.
        if (result == null) {
            Map<String, Object> params = new HashMap<>();
            params.put("stickerName", stickerBean.pasterName);
            Func.report(StickerAPMCode.Code.USE_FAILED, params);
            return;
        }
        // Stored on the bean so both the listener and the report below see the resolved config.
        stickerBean.pluginStickerInfo = result;
        L.info(TAG, "useSticker:" + result);
        if (mListener != null) {
            IPluginStickerListener pluginStickerListener = mListener.get();
            if (pluginStickerListener != null) {
                pluginStickerListener.onStickerClick(stickerBean, true);
            }
        }
        StickerReport.reportUseSticker(stickerBean.pluginStickerInfo);
    }

    /**
     * Only tab "3" redraws when the gift-count selection property changes.
     */
    @IASlot(executorID = 1, mark = "markGiftCountId")
    public void onSelectGiftCountChange(PropertySet<Boolean> set) {
        if ("3".equals(mTabType)) {
            if (mPluginStickerTabAdapter != null) {
                mPluginStickerTabAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onUserDynamicSticker(StickerBean sticker) {
        return handleDynamicGiftCountSticker(sticker);
    }

    /**
     * 处理动态礼物数贴纸逻辑
     *
     * @param sticker StickerBean
     */
    private boolean handleDynamicGiftCountSticker(StickerBean sticker) {
        // 用户选择统计礼物数
        if (sticker instanceof GiftCountStickerBean) {
            GiftCountStickerBean giftCountStickerBean = (GiftCountStickerBean) sticker;
            // Only dynamic gift-count beans take this branch. Static ones fall through to the tab
            // "3" cleanup below and return false.
            if (giftCountStickerBean.giftCountType == GiftCountStickerBean.TYPE_DYNAMIC) {
                // Tapping the sticker that is already current returns true without re-adding it,
                // so no duplicate is created.
                if (sticker.id == StickerProperties.currentGiftCountId.get()) { // id相同
                    return true;
                }
                // The cast requires that any bean whose id matches currentGiftCountId is a
                // GiftCountStickerBean. The old sticker is removed by its own kind: dynamic
                // through GiftCountHelper, static by removing it and clearing its stored count.
                for (StickerBean stickerBean : mTabStickerInfo.getStickerBeans()) {
                    if (stickerBean.id == StickerProperties.currentGiftCountId.get()) {
                        GiftCountStickerBean bean = (GiftCountStickerBean) stickerBean;
                        if (bean.giftCountType == GiftCountStickerBean.TYPE_DYNAMIC) { // 动态礼物数
                            GiftCountHelper.removeDynamicGiftCountSticker();
                        } else if (bean.giftCountType == GiftCountStickerBean.TYPE_STATIC) { // 静态礼物数
                            PluginStickerInfo stickerInfo = StickerUtils.getStickerConfig(stickerBean);
                            ArkUtils.send(new PluginEvent.PluginStickerRemove(stickerInfo));// 静态礼物数直接删除
                            ArkUtils.send(new TextWidgetEvent.OnClearGiftCount());// 同时归0清空数据库数据
                        }
                    }
                }
                // The new dynamic sticker is announced and reported only after the old one has
                // been removed.
                ArkUtils.send(new PluginEvent.onDynamicStickerAdd(giftCountStickerBean));
                StickerReport.reportUseSticker(giftCountStickerBean);
                return true;
            }
        }

        // 用户操作非统计礼物数的贴纸
        if ("3".equals(mTabType)) {
            // In tab "3", any other sticker removes the active dynamic gift-count sticker and
            // clears the bean in use. It then returns false so the normal use path continues.
            if (GiftCountHelper.isUsingDynamicGiftCount()) {
                GiftCountStickerBean oldGiftCountStickerBean = GiftCountHelper.getUsingGiftCountBean();
                if (oldGiftCountStickerBean != null) { // 删除动态统计礼物数
                    ArkUtils.send(new UpdateGiftCountStickerEvent(
                            UpdateGiftCountStickerEvent.REMOVE, oldGiftCountStickerBean.filePath, null));
                }
                GiftCountHelper.setUsingGiftCountBean(null);
            }
        }
        return false;
    }

    /**
     * Receives the sticker that was used. Containers hold it only through a WeakReference, so they
     * skip the call once it has been collected.
     */
    public interface IPluginStickerListener {
        void onStickerClick(StickerBean stickerBean, boolean isClick);
    }
}
