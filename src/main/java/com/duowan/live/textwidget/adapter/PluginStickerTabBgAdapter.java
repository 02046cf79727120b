/*
 * Lists background stickers in a RecyclerView. Types 1 and 2 are fixed cancel and add cells, type
 * 3 shows a local image that can be deleted, and every other type shows a remote icon plus its
 * download state. The selected entry is the one whose file path matches the background path cached
 * in Config for the current orientation. A long press on any item sets delete mode, and the delete
 * icon forwards the removal to the item listener. When the most recently started download
 * finishes, the background is applied by posting a SetPluginStickerEvent and caching its path,
 * then the list redraws so the selection mark moves.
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

import com.duowan.auk.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.common.widget.CircleProgressView;
import com.duowan.live.one.util.SystemUI;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.container.PluginStickerContainer;
import com.duowan.live.textwidget.event.PluginStickerBgEvent;
import com.duowan.live.textwidget.helper.Config;
import com.duowan.live.textwidget.helper.StickerUtils;
import com.duowan.live.textwidget.model.StickerBean;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.downloader.DownloaderManager;
import com.dallevex.live.utils.image.ImageBind;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PluginStickerTabBgAdapter extends RecyclerView.Adapter<PluginStickerTabBgAdapter.ViewHolder> {
    private static final String TAG = "PluginStickerTabBgAdapter";
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    /**
     * The adapter's own list; setData replaces its contents instead of keeping the caller's list.
     */
    private List<StickerBean> mTabStickerInfo = new ArrayList<>();
    private WeakReference<PluginStickerContainer.IPluginStickerListener> mListener;
    /**
     * Download start order, used like the tab adapter's list: only the last started download is
     * applied on finish.
     */
    private List<StickerBean> mStickerDownloadList = new ArrayList<>();
    /**
     * Picks the landscape or portrait background cache in Config, both for the selection mark and
     * when a background is applied.
     */
    boolean mIsLand;
    /**
     * Set by a long press; while true, type 3 items show their delete icon on every bind, and
     * nothing in this adapter sets it back to false.
     */
    private boolean isDeleteMode = false;

    public PluginStickerTabBgAdapter(Context context, PluginStickerContainer.IPluginStickerListener listener, boolean isLand) {
        mInflater = LayoutInflater.from(context);
        mListener = new WeakReference<>(listener);
        mIsLand = isLand;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.plugin_sticker_bg_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final StickerBean stickerBean = mTabStickerInfo.get(position);
        // type 面板业务逻辑使用
        holder.mIvSelect.setVisibility(isSelect(stickerBean) ? View.VISIBLE : View.INVISIBLE);
        // Each bind first resets all indicators so a recycled holder keeps none of its previous
        // entry's state; the branches then turn on what applies.
        holder.mDownload.setVisibility(View.INVISIBLE);
        holder.ivDelete.setVisibility(View.GONE);
        holder.mCpvDownloadingProgress.setVisibility(View.INVISIBLE);
        // Types 1 and 2 use local drawables and have no download state; type 3 loads its own
        // filePath with no placeholder.
        if (stickerBean.type == 1) {
            ImageBind.displayRound(holder.mItemBg, null, R.drawable.bg_icon_stciker_item_cancel, SystemUI.dpToPx(10));
        } else if (stickerBean.type == 2) {
            ImageBind.displayRound(holder.mItemBg, null, R.drawable.bg_icon_stciker_item_add, SystemUI.dpToPx(10));
        } else if (stickerBean.type == 3) {
            ImageBind.displayRound(holder.mItemBg, stickerBean.filePath, 0, SystemUI.dpToPx(10));
            if (isDeleteMode) {
                holder.ivDelete.setVisibility(View.VISIBLE);
            }
        } else {
            ImageBind.displayRound(holder.mItemBg, stickerBean.iconUrl, R.drawable.bg_sticker_item_default, SystemUI.dpToPx(10));

            // For remote backgrounds the download state follows the same rules as in the sticker
            // tab adapter.
            if (StickerUtils.hasDowned(stickerBean)) {
                holder.mDownload.setVisibility(View.GONE);
                holder.mCpvDownloadingProgress.setVisibility(View.GONE);
            } else {
                String key = StickerUtils.getStickerFilePath(stickerBean);
                AbstractLoader loader = DownloaderManager.getInstance().getLoaderByKey(key);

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

                    downloadListener(stickerBean, loader, holder);
                }
            }
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(stickerBean, position, holder);
                }
            }
        });
        // Returning true consumes the long press so no click follows; the full redraw makes the
        // delete icons appear on all type 3 cells.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                isDeleteMode = true;
                notifyDataSetChanged();
                return true;
            }
        });
        // The delete icon is visible only for type 3 entries in delete mode, but every holder gets
        // this listener.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemRemove(stickerBean, position, holder);
                }
            }
        });
    }

    /**
     * Cancel (1) and add (2) cells never get the selection mark, even if their filePath equals the
     * cached background path.
     */
    private boolean isSelect(StickerBean stickerBean) {
        return Config.getPluginStcikerBgCache(mIsLand).equals(stickerBean.filePath) && stickerBean.type != 1 && stickerBean.type != 2;
    }

    @Override
    public int getItemCount() {
        return mTabStickerInfo.size();
    }

    /**
     * A null argument leaves the current entries in place but still redraws.
     */
    public void setData(List<StickerBean> tabInfos) {
        if (tabInfos != null) {
            mTabStickerInfo.clear();
            mTabStickerInfo.addAll(tabInfos);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends at the end and redraws the whole list; a null bean is ignored.
     */
    public void addData(StickerBean stickerBean) {
        if (stickerBean != null) {
            mTabStickerInfo.add(stickerBean);
            notifyDataSetChanged();
        }
    }

    /**
     * Same pattern as the sticker tab adapter, but the loader match and the bound check use this
     * class's own isEqual and isBoundTo.
     */
    public void downloadListener(final StickerBean stickerBean, AbstractLoader loader, final ViewHolder holder) {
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
                    // Applies the background only when this is the last started download, so an
                    // older download that finishes later does not replace a newer choice.
                    if (mStickerDownloadList.size() > 0 && mStickerDownloadList.get(mStickerDownloadList.size() - 1).id == stickerBean.id) {
                        useSticker(stickerBean);
                    }

                }
            }

            @Override
            public void onProgressUpdate(float v) {


                if (isEqual(stickerBean, loader)) {
                    if (isBoundTo(holder, stickerBean)) {
                        holder.mCpvDownloadingProgress.setPercent((int) v);
                    }
                }
            }
        });
    }

    /**
     * Posts the event, then stores the path for this orientation so isSelect marks this entry on
     * the redraw that follows.
     */
    private void useSticker(final StickerBean stickerBean) {
        if (stickerBean == null || TextUtils.isEmpty(stickerBean.filePath)) {
            return;
        }
        if (!StickerUtils.hasDowned(stickerBean)) {
            return;
        }
        L.info(TAG, "useSticker bg path:" + stickerBean.filePath);
        ArkUtils.send(new PluginStickerBgEvent.SetPluginStickerEvent(stickerBean));
        Config.setPluginStcikerBgCache(mIsLand, stickerBean.filePath);
        notifyDataSetChanged();
    }

    /**
     * Uses the layout position and an identity comparison, so only the exact same StickerBean
     * object counts as bound; an equal copy placed by setData does not.
     */
    private boolean isBoundTo(ViewHolder holder, StickerBean stickerBean) {
        if (holder == null) {
            return false;
        }
        int pos = holder.getLayoutPosition();
        return pos >= 0 && pos < mTabStickerInfo.size() && mTabStickerInfo.get(pos) == stickerBean;
    }

    /**
     * Treats the loader key as a directory: key K matches a sticker whose filePath is K, then the
     * separator, then "livingBg.png". For example, key "/bg/a" matches "/bg/a/livingBg.png".
     */
    private static boolean isEqual(StickerBean stickerBean, AbstractLoader loader) {
        return stickerBean.filePath.equals(loader.getKey() + File.separator + "livingBg.png");
    }

    /**
     * Caches the views looked up once per inflated item, including the selection mark and the
     * delete icon.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mItemBg;
        public RelativeLayout mItemBgLayout;
        public ImageView ivDelete;
        public ImageView mDownload;
        public CircleProgressView mCpvDownloadingProgress;
        public ImageView mIvSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            mItemBg = itemView.findViewById(R.id.item_bg);
            mItemBgLayout = itemView.findViewById(R.id.item_bg_layout);
            mDownload = itemView.findViewById(R.id.iv_download_icon);
            mCpvDownloadingProgress = itemView.findViewById(R.id.cpv_downloading_progress);
            mIvSelect = itemView.findViewById(R.id.iv_bg_sticker_select);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }

    /**
     * onItemRemove receives the entry and its bind-time position from the delete icon; the adapter
     * itself does not remove anything from its list.
     */
    public interface OnItemClickListener {
        public void onItemClick(StickerBean stickerBean, int position, ViewHolder holder);

        public void onItemRemove(StickerBean stickerBean, int position, ViewHolder holder);
    }
}
