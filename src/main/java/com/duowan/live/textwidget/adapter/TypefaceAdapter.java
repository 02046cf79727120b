/*
 * Lists fonts in a RecyclerView and applies the one the user taps, downloading it first when
 * needed. A font with neither path nor downloadLink is built in and applies at once. Otherwise the
 * row shows a thumbnail and, until the file at path is present, either a download icon or a
 * progress ring, driven by a loader that DownloaderManager keys by path. setData and onItemClick
 * both attach the loader to a row through downloadListener, whose callbacks refresh the row only
 * while it still shows the same font. Applying a font moves mSelectedIndex, redraws the list and
 * tells the TypefaceApplyListener.
 */
package com.duowan.live.textwidget.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.common.widget.CircleProgressView;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.download.TypefaceDownloader;
import com.duowan.live.textwidget.helper.TypefaceUtils;
import com.duowan.live.textwidget.model.TypefaceBean;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.downloader.DownloaderManager;
import com.dallevex.live.utils.image.ImageBind;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TypefaceAdapter extends BaseRecyclerAdapter<TypefaceBean> {
    /**
     * Row drawn as selected; it starts at 0, so the first font is highlighted until
     * setSelectedIndex or useSticker changes it.
     */
    private int mSelectedIndex;

    /**
     * Fonts whose download has started, in start order; only the last one is applied automatically
     * when its download finishes.
     */
    private List<TypefaceBean> mTypefaceDownloadList = new ArrayList<>();

    private TypefaceApplyListener mApplyListener;

    public void setApplyListener(TypefaceApplyListener listener) {
        mApplyListener = listener;
    }

    public interface TypefaceApplyListener {
        void applyTypeface(TypefaceBean info);
    }

    @Override
    protected ViewHolder getViewHolder(View view, int viewType) {
        return new ViewHolder(view, viewType, this);
    }

    @Override
    protected int getLayoutResource(int viewType) {
        return R.layout.item_text_style_typeface;
    }

    private static class ViewHolder extends ItemViewHolder<TypefaceBean, TypefaceAdapter> {
        TextView tvTypeface;
        ImageView ivThumbnail;
        ImageView ivDownload;
        CircleProgressView cpvProgress;

        public ViewHolder(View itemView, int viewType, TypefaceAdapter adapter) {
            super(itemView, viewType, adapter);
        }

        @Override
        protected void initView(View view) {
            tvTypeface = view.findViewById(R.id.tv_item_typeface);
            ivThumbnail = view.findViewById(R.id.iv_item_thumbnail);
            ivDownload = view.findViewById(R.id.iv_download_icon);
            cpvProgress = view.findViewById(R.id.cpv_downloading_progress);
            // onItemClick reads this tag back to reach the holder of the clicked row.
            view.setTag(R.id.view_holder, this);
        }

        @Override
        protected void setData(TypefaceBean bean, int position) {
            itemView.setSelected(getCallback().mSelectedIndex == position);
            if (TextUtils.isEmpty(bean.path) && TextUtils.isEmpty(bean.downloadLink)) {
                //系统字体
                ivThumbnail.setVisibility(View.GONE);
                tvTypeface.setVisibility(View.VISIBLE);
                tvTypeface.setText(bean.fontName);

                ivDownload.setVisibility(View.GONE);
                cpvProgress.setVisibility(View.GONE);
            } else {
                //字体图标，并且有图标链接的
                ivThumbnail.setVisibility(View.VISIBLE);
                tvTypeface.setVisibility(View.GONE);
                //设置icon
                ImageBind.displayImage(ivThumbnail, bean.thumbnail);

                // Whether the font counts as downloaded is decided from path alone.
                if (TypefaceUtils.isDownload(bean.path)) {
                    //字体已下载
                    ivDownload.setVisibility(View.GONE);
                    cpvProgress.setVisibility(View.GONE);
                } else {
                    //字体没下载过
                    AbstractLoader loader = DownloaderManager.getInstance().getLoaderByKey(bean.path);
                    if (loader == null) {
                        cpvProgress.setVisibility(View.GONE);
                        ivDownload.setVisibility(View.VISIBLE);
                    } else {
                        // Status 3 shows the progress ring, status 8 hides both icons, and any
                        // other status shows the download icon again.
                        int status = loader.getTaskEntity().getTaskStatus();
                        if (status == 3) {
                            cpvProgress.setVisibility(View.VISIBLE);
                            ivDownload.setVisibility(View.GONE);
                        } else if (status == 8) {
                            cpvProgress.setVisibility(View.GONE);
                            ivDownload.setVisibility(View.GONE);
                        } else {
                            cpvProgress.setVisibility(View.GONE);
                            ivDownload.setVisibility(View.VISIBLE);
                        }
                        // Reattaches the running loader to this holder, so a row rebound during a
                        // download keeps receiving its progress.
                        getCallback().downloadListener(bean, loader, this);
                    }
                }
            }
            // onItemClick reads this position to find the tapped bean in mDataSource.
            itemView.setTag(R.id.tag_position, position);
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        mSelectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    @Override
    public void onItemClick(View view) {
        int position = (int) view.getTag(R.id.tag_position);
        TypefaceBean typefaceBean = mDataSource.get(position);
        if ((TextUtils.isEmpty(typefaceBean.path) && TextUtils.isEmpty(typefaceBean.downloadLink))
                || TypefaceUtils.isDownload(typefaceBean.path)) {
            //系统字体或者已下载字体
            useSticker(typefaceBean);
        } else {
            //下载字体
            AbstractLoader loader = DownloaderManager.getInstance().getLoaderByKey(typefaceBean.path);
            ViewHolder viewHolder = (ViewHolder) view.getTag(R.id.view_holder);
            if (loader == null) {
                // The listener is attached before the task is queued, so the start callback
                // already reaches this row.
                TypefaceDownloader downloader = new TypefaceDownloader(typefaceBean);
                downloadListener(typefaceBean, downloader, viewHolder);
                DownloaderManager.getInstance().addTask(downloader);
            } else {
                //已有下载任务，重新设置监听
                downloadListener(typefaceBean, loader, viewHolder);
            }

        }
    }

    /**
     * Every callback first checks that the captured loader's key equals the bean's path, then uses
     * isBound to check that the row still shows that font, because a recycled holder may now
     * display another font.
     */
    public void downloadListener(TypefaceBean typefaceBean, AbstractLoader loader, ViewHolder holder) {
        loader.setLoaderListener(new AbstractLoader.LoaderListener() {
            @Override
            public void onQueue(AbstractLoader loader) {

            }

            @Override
            public void onStart(AbstractLoader currentLoader) {
                if (isEqual(typefaceBean, loader)) {
                    if (isBound(holder, loader)) {
                        holder.ivDownload.setVisibility(View.GONE);
                        holder.cpvProgress.setVisibility(View.VISIBLE);
                        holder.cpvProgress.setPercent(0);
                    }
                    // Recorded even when the row is off screen, so onFinish can tell whether this
                    // was the latest download.
                    mTypefaceDownloadList.add(typefaceBean);
                }
            }

            @Override
            public void onCancel(AbstractLoader currentLoader) {
                if (isEqual(typefaceBean, loader)) {
                    if (isBound(holder, loader)) {
                        holder.ivDownload.setVisibility(View.VISIBLE);
                        holder.cpvProgress.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFinish(AbstractLoader currentLoader) {
                if (isEqual(typefaceBean, loader)) {
                    if (isBound(holder, loader)) {
                        holder.ivDownload.setVisibility(View.GONE);
                        holder.cpvProgress.setVisibility(View.GONE);
                    }
                    // Applies only if this font is the most recently started download. If A starts
                    // and then B, A finishing leaves the selection alone, while B finishing
                    // applies B.
                    if (mTypefaceDownloadList.size() > 0 && Objects.equals(mTypefaceDownloadList.get(mTypefaceDownloadList.size() - 1), typefaceBean)) {
                        useSticker(typefaceBean);
                    }
                }
            }

            @Override
            public void onProgressUpdate(float cur) {
                if (isEqual(typefaceBean, loader)) {
                    if (isBound(holder, loader)) {
                        // The float progress is truncated for the ring; for example, 42.7 shows as
                        // 42.
                        holder.cpvProgress.setPercent((int) cur);
                    }
                }
            }
        });
    }

    /**
     * Loaders are keyed by font path, so a matching path ties the loader to the bean; two null
     * values also count as equal.
     */
    private static boolean isEqual(TypefaceBean bean, AbstractLoader loader) {
        return Objects.equals(bean.path, loader.getKey());
    }

    /** Whether the row still shows that loader's font: BaseRecyclerAdapter tags each row with its bound data. */
    private static boolean isBound(ViewHolder holder, AbstractLoader loader) {
        Object bound = holder == null ? null : holder.itemView.getTag(R.id.tag_id);
        return bound != null && isEqual((TypefaceBean) bound, loader);
    }

    //应用字体
    private void useSticker(TypefaceBean bean) {
        // indexOf relies on the bean's equals; a bean no longer in the list gives -1, and then no
        // row is drawn selected.
        mSelectedIndex = mDataSource.indexOf(bean);
        // A full redraw updates both the previously selected row and the newly selected one.
        notifyDataSetChanged();
        if (mApplyListener != null) {
            mApplyListener.applyTypeface(bean);
        }
    }
}
