/*
 * Shows one tab's stickers in a RecyclerView, sizing each cell by the tab's paster type and
 * showing each sticker's download state with a download icon or a progress ring. setData must
 * store a TabStickerInfo before the list is bound, because getItemCount and onBindViewHolder read
 * it directly. If a sticker is not on disk but already has a loader, onBindViewHolder attaches a
 * listener to that loader. The listener updates the cell while the download runs. When the most
 * recently started download finishes, the listener applies that sticker through the item-click
 * listener or the weakly held container listener. For the gift-count tab (type "3"), a selected id
 * shared in StickerProperties decides the highlighted cell, and setData fills it from saved
 * stickers when it is unset.
 */
package com.duowan.live.textwidget.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.live.common.widget.CircleProgressView;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.util.SystemUI;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.container.PluginStickerContainer;
import com.duowan.live.textwidget.event.StickerReport;
import com.duowan.live.textwidget.helper.PluginSaveHelper;
import com.duowan.live.textwidget.helper.PluginStickerConst;
import com.duowan.live.textwidget.helper.StickerUtils;
import com.duowan.live.textwidget.model.PluginStickerInfo;
import com.duowan.live.textwidget.model.StickerBean;
import com.duowan.live.textwidget.model.StickerProperties;
import com.duowan.live.textwidget.model.TabStickerInfo;
import com.duowan.live.textwidget.report.StickerAPMCode;
import com.dallevex.ciku.apm.function.Func;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.downloader.DownloaderManager;
import com.dallevex.live.utils.image.ImageBind;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PluginStickerTabAdapter extends RecyclerView.Adapter<PluginStickerTabAdapter.ViewHolder>{
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    private TabStickerInfo mTabStickerInfo;
    /**
     * Held weakly so the adapter does not keep the container listener alive; useSticker checks for
     * a cleared reference before calling it.
     */
    private WeakReference<PluginStickerContainer.IPluginStickerListener> mListener ;
    /**
     * Stickers in the order their downloads started, duplicates included; onFinish applies a
     * sticker only when it is the last entry, so a download overtaken by a newer one ends up shown
     * as downloaded but is not applied.
     */
    private  List<StickerBean> mStickerDownloadList = new ArrayList<>();
    private  boolean isGame = false;
    public PluginStickerTabAdapter(Context context, PluginStickerContainer.IPluginStickerListener listener) {
        mInflater = LayoutInflater.from(context);
        mListener = new WeakReference<>(listener);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.plugin_sticker_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final @NonNull ViewHolder holder, final int position) {
        // Reads from mTabStickerInfo, so setData must have supplied a tab before the first bind.
        final StickerBean stickerBean = mTabStickerInfo.getStickerBeans().get(position);
        String type = mTabStickerInfo.getPasterType();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)holder.mItemBg.getLayoutParams();
        // Default cell is 168x60 dp, and the branches below override it per paster type: "2" gives
        // a 68x68 square, "4" keeps the width with a 44 dp height, and any type other than "1" to
        // "5" falls to 94x41.
        int width = 168;
        int height = 60;
        if ("2".equals(type)) {
            width = 68;
            height = 68;
        } else if ("1".equals(type)) {
            width = 94;
            height = 110;
        }else if("3".equals(type)){
            width = 104;
            int padding =SystemUI.dpToPx(1);
            holder.mItemBg.setPadding(padding,padding,padding,padding);
            // Highlights only the cell whose id equals the shared selected gift-count id; the else
            // branch clears the background so a recycled holder does not keep an earlier
            // highlight.
            if(stickerBean.id == StickerProperties.currentGiftCountId.get().intValue()){
                holder.mItemBg.setBackgroundResource(R.drawable.bg_sticker);
            }else {
                holder.mItemBg.setBackground(null);
            }
        }else if("4".equals(type)){
            height = 44;
        }else if(!"5".equals(type)){
            // type "5" keeps the default size
            width = 94;
            height = 41;
        }

        params.width = SystemUI.dpToPx(width);
        params.height = SystemUI.dpToPx(height);
        holder.mItemBg.setLayoutParams(params);
        ImageBind.displayImage(holder.mItemBg.getContext(), holder.mItemBg, stickerBean.iconUrl, R.drawable.bg_sticker_item_default);

        // A sticker already on disk shows neither the download icon nor the progress ring.
        if (StickerUtils.hasDowned(stickerBean)) {
            holder.mDownload.setVisibility(View.GONE);
            holder.mCpvDownloadingProgress.setVisibility(View.GONE);
        } else {
            // The downloader registry is looked up by the sticker's file path, so a non-null
            // loader means a download task already exists for this sticker.
            String key = StickerUtils.getStickerFilePath(stickerBean);
            AbstractLoader loader = DownloaderManager.getInstance().getLoaderByKey(key);

            // No task yet, so only the download icon is shown.
            if (loader == null) {
                holder.mDownload.setVisibility(View.VISIBLE);
                holder.mCpvDownloadingProgress.setVisibility(View.GONE);
            } else {
                // 3: downloading, 8: finished
                if (loader.getTaskEntity().getTaskStatus() == 3) {
                    holder.mCpvDownloadingProgress.setVisibility(View.VISIBLE);
                    holder.mDownload.setVisibility(View.GONE);
                } else if (loader.getTaskEntity().getTaskStatus() == 8) {
                    holder.mCpvDownloadingProgress.setVisibility(View.GONE);
                    holder.mDownload.setVisibility(View.GONE);
                } else {
                    holder.mCpvDownloadingProgress.setVisibility(View.GONE);
                    holder.mDownload.setVisibility(View.VISIBLE);
                }

                // A listener is registered on every bind with the current holder, so later
                // progress and completion reach the cell that is showing the sticker now.
                downloadListener(stickerBean, loader, holder);
            }
        }

        // The click passes the position captured at bind time, together with the holder, to the
        // item listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(stickerBean,position,holder);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mTabStickerInfo.getStickerBeans().size();
    }

    /**
     * A null argument keeps the previous tab but still redraws; for the gift-count tab the
     * selected id is filled before the redraw so the first bind can highlight it.
     */
    public void setData(TabStickerInfo tabInfos) {
       if(tabInfos != null){
           mTabStickerInfo = tabInfos;
       }
        if(mTabStickerInfo!=null&&"3".equals(mTabStickerInfo.getPasterType())){
            initGiftCountSelectIndex();
        }
        notifyDataSetChanged();
    }

    /**
     * Acts only while no gift-count sticker is selected (id -1). It takes the id of the first
     * saved sticker of type TYPE_GIFT_COUNT from the current user's list for the current
     * orientation (1 landscape, 0 portrait); with no match the id stays -1.
     */
    private void initGiftCountSelectIndex(){
        if(StickerProperties.currentGiftCountId.get().intValue()==-1){
            List<PluginStickerInfo> stickerInfos =  PluginSaveHelper.getNewSavePluginStickerList(LoginApi.getUid(),BeautyPanelManager.getInstance().isLandscape()?1:0);
            for(int i = 0;i<stickerInfos.size();i++){
                PluginStickerInfo beanItem = stickerInfos.get(i);
                if(beanItem.type==PluginStickerConst.TYPE_GIFT_COUNT){
                    StickerProperties.currentGiftCountId.set(beanItem.id);
                    break;
                }
            }
        }
    }
    /**
     * Each callback first checks that the captured loader's key equals the sticker's file path. It
     * then touches the holder only while the holder is still bound to a sticker with the same id,
     * because a recycled holder may show another sticker by the time the callback arrives.
     */
    public void downloadListener(StickerBean stickerBean, AbstractLoader loader,ViewHolder holder){
        loader.setLoaderListener(new AbstractLoader.LoaderListener() {
            @Override
            public void onQueue(AbstractLoader loader) {

            }

            @Override
            public void onStart(AbstractLoader startedLoader) {
                if (isEqual(stickerBean, loader)) {
                    if (isBoundTo(holder, stickerBean)) {
                        holder.mDownload.setVisibility(View.GONE);
                        holder.mCpvDownloadingProgress.setVisibility(View.VISIBLE);
                    }
                    // Appending marks this as the newest started download for the check in
                    // onFinish.
                    mStickerDownloadList.add(stickerBean);
                }
            }

            @Override
            public void onCancel(AbstractLoader cancelledLoader) {
                if (isEqual(stickerBean, loader)) {
                    if (isBoundTo(holder, stickerBean)) {
                        holder.mDownload.setVisibility(View.VISIBLE);
                        holder.mCpvDownloadingProgress.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFinish(AbstractLoader finishedLoader) {
                if (isEqual(stickerBean, loader)) {
                    if (isBoundTo(holder, stickerBean)) {
                        holder.mDownload.setVisibility(View.GONE);
                        holder.mCpvDownloadingProgress.setVisibility(View.GONE);
                    }
                    // Example: A starts, then B, giving [A, B]. When A finishes, the last entry is
                    // B, so nothing is applied; when B finishes, B is applied.
                    if(mStickerDownloadList.size()>0&&mStickerDownloadList.get(mStickerDownloadList.size()-1).id==stickerBean.id){
                        useSticker(stickerBean);
                    }

                }
            }

            @Override
            public void onProgressUpdate(float v) {
                if (isEqual(stickerBean, loader)) {
                    if (isBoundTo(holder, stickerBean)) {
                        // The float progress is truncated to an int percent for the ring.
                        holder.mCpvDownloadingProgress.setPercent((int) v);
                    }
                }
            }
        });
    }
    /**
     * Stops on a missing path or a file not yet on disk. Next it lets the item listener claim the
     * sticker, where true means handled. Otherwise it loads the sticker config: with no config it
     * reports USE_FAILED with the sticker name and applies nothing; with a config it attaches it,
     * notifies the container listener and reports the use.
     */
    private void useSticker(final StickerBean stickerBean) {
        if (stickerBean == null ||TextUtils.isEmpty(stickerBean.filePath)) {
            return;
        }
        if(!StickerUtils.hasDowned(stickerBean)){
            return;
        }
        if (mOnItemClickListener.onUserDynamicSticker(stickerBean)) {
            return;
        }
        PluginStickerInfo info = StickerUtils.getStickerConfig(stickerBean);
        if (info == null) {
            Map<String, Object> params = new HashMap<>();
            params.put("stickerName", stickerBean.pasterName);
            Func.report(StickerAPMCode.Code.USE_FAILED, params);
            return;
        }
        stickerBean.pluginStickerInfo = info;
        if(mListener != null){
            PluginStickerContainer.IPluginStickerListener listener = mListener.get();
            if(listener != null){
                listener.onStickerClick(stickerBean,false);
            }
        }

        StickerReport.reportUseSticker(stickerBean.pluginStickerInfo);
    }

    /**
     * Pairs a loader with a sticker only when the loader key is exactly the sticker's filePath.
     */
    private static boolean isEqual(StickerBean stickerBean, AbstractLoader loader) {
        return stickerBean.filePath.equals(loader.getKey());
    }

    /**
     * Uses the adapter position and compares ids, so it is false for an unbound holder
     * (NO_POSITION), for a position past the end after a data change, or for a holder now showing
     * another sticker.
     */
    private boolean isBoundTo(ViewHolder holder, StickerBean stickerBean) {
        if (holder == null || mTabStickerInfo == null) {
            return false;
        }
        int pos = holder.getAdapterPosition();
        List<StickerBean> beans = mTabStickerInfo.getStickerBeans();
        return pos != RecyclerView.NO_POSITION && pos < beans.size() && beans.get(pos).id == stickerBean.id;
    }
    public void setGame(boolean game) {
        isGame = game;
    }

    /**
     * Caches the views looked up once when each item is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public  ImageView mItemBg;
        public RelativeLayout mItemBgLayout;
        public ImageView mDownload;
        public CircleProgressView mCpvDownloadingProgress;
        public ViewHolder(View itemView) {
            super(itemView);
            mItemBg = itemView.findViewById(R.id.item_bg);
            mItemBgLayout = itemView.findViewById(R.id.item_bg_layout);
            mDownload = itemView.findViewById(R.id.iv_download_icon);
            mCpvDownloadingProgress = itemView.findViewById(R.id.cpv_downloading_progress);
        }
    }
    /**
     * onItemClick handles taps; onUserDynamicSticker is asked first when a finished download is
     * applied and returns true to skip the adapter's own config lookup and listener call.
     */
    public interface OnItemClickListener {
        public void onItemClick(StickerBean stickerBean, int position, ViewHolder holder);
        boolean onUserDynamicSticker(StickerBean stickerBean);
    }
}
