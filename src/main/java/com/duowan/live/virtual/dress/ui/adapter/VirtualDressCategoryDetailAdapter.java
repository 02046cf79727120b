/*
 * Shows the materials of one dress category, each with its icon, a selection frame and a download
 * state. When a row is bound, rows already flagged or found on disk show as downloaded. For the
 * others, the adapter looks up the material's loader in DownloaderManager, shows its current task
 * status and attaches a listener that keeps the row in step with the download. A row without a
 * material bean is drawn as the "none" choice when its view model says so. The holder reaches the
 * adapter's private state helpers through getCallback, which returns the adapter passed to its
 * constructor.
 */
package com.duowan.live.virtual.dress.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.common.widget.CircleProgressView;
import com.duowan.live.virtual.dress.download.VirtualDressDownloadUtils;
import com.duowan.live.virtual.dress.ui.viewmodel.VirtualDressCategoryDetailViewModel;
import com.duowan.live.virtuallivebus.impl.R;
import com.dallevex.live.HUYA.dress.data.VirtualIdolSwitchableMaterialInfoLocalBean;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.downloader.DownloaderManager;
import com.dallevex.live.virtualbase.delegate.VirtualImageDelegate;
import com.dallevex.live.virtualbase.log.VirtualDebugLogBase;

import java.util.List;

public class VirtualDressCategoryDetailAdapter extends BaseRecyclerAdapter<VirtualDressCategoryDetailViewModel> {

    @Override
    protected ItemViewHolder getViewHolder(View view, int viewType) {
        return new Holder(view, viewType, this);
    }


    /**
     * Behaves like the base setter; the size is only logged, and a null list is still passed to
     * super.
     */
    @Override
    public void setDatas(List<VirtualDressCategoryDetailViewModel> datas) {
        super.setDatas(datas);
        if (datas != null) {
            VirtualDebugLogBase.logDebugMsg("setDatas size=" + datas.size());
        }
    }

    @Override
    protected int getLayoutResource(int viewType) {
        return R.layout.virtual_dress_item_detail;
    }


    private static class Holder extends ItemViewHolder<VirtualDressCategoryDetailViewModel, VirtualDressCategoryDetailAdapter> {

        private ImageView imgVirtualDetailItem;
        private ImageView imgIconBgModel;

        //下载进度条
        private CircleProgressView mCpvDownloadingProgress;
        //下载按钮
        private ImageView mIvDownloadIcon;

        public Holder(View view, final int position, VirtualDressCategoryDetailAdapter adapter) {
            super(view, position, adapter);
        }

        @Override
        protected void initView(View rootView) {
            //  获取view的代码
            imgVirtualDetailItem = findItemView(R.id.iv_icon);
            imgIconBgModel = findItemView(R.id.imgIconbgModel);
            mCpvDownloadingProgress = rootView.findViewById(R.id.cpv_downloading_progress);
            mIvDownloadIcon = rootView.findViewById(R.id.iv_download_icon);
        }

        @Override
        protected void setData(VirtualDressCategoryDetailViewModel viewModel, int position) {
            VirtualIdolSwitchableMaterialInfoLocalBean bean = viewModel.getBean();
            if (bean == null) {

                // A row with no bean is drawn only when it is the unselect item. Any other
                // bean-less row leaves its views as they were last bound.
                showUnSelectItem(viewModel);

                return;
            }
            String iconUrls = bean.getSIcon();
            int iMaterialId = bean.getIMaterialId();


            imgVirtualDetailItem.setVisibility(View.VISIBLE);
            // Width and height are used only in the debug log below, and they read 0 before
            // layout.
            int width = imgVirtualDetailItem.getWidth();
            int height = imgVirtualDetailItem.getHeight();

            //设置图片

            VirtualImageDelegate.displayImageFromPath(imgVirtualDetailItem.getContext(), imgVirtualDetailItem, iconUrls, R.drawable.virtual_icon_presenter_avatar_default);

            // The view model's flag is checked first. The download is looked up through
            // VirtualDressDownloadUtils.isDownload only when that flag is false.
            boolean downloadFinish = viewModel.isDownloadFinish();

            if (!downloadFinish) {
                downloadFinish = VirtualDressDownloadUtils.isDownload(bean);
            }

            VirtualDebugLogBase.logDebugMsg("iMaterialId=" + iMaterialId + "-downloadFinish=" + downloadFinish + "-sIcon=" + iconUrls + "-width=" + width + "-height=" + height);

            if (downloadFinish) {
                // Downloaded rows hide both the progress ring and the download icon. Other rows
                // defer to setProgressStatus, which reads the live loader.
                getCallback().change2Downloaded(this);
            } else {

                getCallback().setProgressStatus(this, viewModel);
            }


            //当前Item是否被选中
            imgIconBgModel.setVisibility(View.GONE);
            if (viewModel.isSelected()) {
                imgIconBgModel.setVisibility(View.VISIBLE);
                imgIconBgModel.setBackgroundResource(R.drawable.virtual_bg_virtual_model_selected);
            }
        }

        private void showUnSelectItem(VirtualDressCategoryDetailViewModel viewModel) {
            boolean unSelectItem = viewModel.isUnSelectItem();
            if (unSelectItem) {
                // The none item always counts as downloaded, so neither the download icon nor the
                // progress ring appears on it.
                VirtualImageDelegate.displayImageFromRes(imgVirtualDetailItem.getContext(), imgVirtualDetailItem, R.drawable.virtual_secondary_avatar_item_none, R.drawable.virtual_icon_presenter_avatar_default);
                getCallback().change2Downloaded(this);
                imgIconBgModel.setVisibility(View.GONE);
                if (viewModel.isSelected()) {
                    imgIconBgModel.setVisibility(View.VISIBLE);
                    imgIconBgModel.setBackgroundResource(R.drawable.virtual_bg_virtual_model_selected);
                }
            }

        }
    }


    /**
     * Finds the loader by the material's download key; with no loader, the download icon is shown.
     * The listener is attached before the switch, so later events keep updating the row. Statuses
     * other than 3, 4 and 8 leave the views as they are.
     */
    private void setProgressStatus(Holder holder, VirtualDressCategoryDetailViewModel item) {
        if (item.getBean() == null) {
            return;
        }
        AbstractLoader loader = DownloaderManager.getInstance().getLoaderByKey(VirtualDressDownloadUtils.getMaterialDownloadKey(item.getBean()));
        if (loader == null) {
            change2DownloadNot(holder);
            return;
        }
        int status = loader.getTaskEntity().getTaskStatus();

        responseUIListener(item, loader, holder);
        // task status codes: 3 downloading, 4 failed, 8 finished
        switch (status) {
            case 3:
                change2Downloading(holder);
                break;
            case 4:
                change2DownloadNot(holder);
                break;
            case 8:
                change2Downloaded(holder);
                break;
            default:
                break;
        }
    }


    /**
     * These three helpers set the two views to the three download states: icon only, ring only, or
     * neither.
     */
    private void change2DownloadNot(Holder holder) {
        holder.mCpvDownloadingProgress.setVisibility(View.GONE);
        holder.mIvDownloadIcon.setVisibility(View.VISIBLE);
    }

    private void change2Downloading(Holder holder) {
        holder.mCpvDownloadingProgress.setVisibility(View.VISIBLE);
        holder.mIvDownloadIcon.setVisibility(View.GONE);
    }

    private void change2Downloaded(Holder holder) {
        holder.mCpvDownloadingProgress.setVisibility(View.GONE);
        holder.mIvDownloadIcon.setVisibility(View.GONE);
    }


    /**
     * Each listener update runs only when the loader's key matches the item's material and the
     * row's view is still tagged with this item. A holder recycled for another material is
     * therefore not changed by an older download.
     */
    private void responseUIListener(final VirtualDressCategoryDetailViewModel item, final AbstractLoader loader, final Holder holder) {
        loader.setLoaderListener(new AbstractLoader.LoaderListener() {
            @Override
            public void onStart(AbstractLoader abstractLoader) {
                if (isEqual(item, loader) && holder.itemView.getTag(R.id.tag_id) == item) {
                    if (null != holder) {
                        change2Downloading(holder);
                    }
                }
            }

            @Override
            public void onProgressUpdate(float percent) {
                // Progress events only keep the ring visible; the percent value is not passed to
                // the progress view.
                if (isEqual(item, loader) && holder.itemView.getTag(R.id.tag_id) == item) {
                    change2Downloading(holder);
                }
            }

            @Override
            public void onQueue(AbstractLoader abstractLoader) {
                isEqual(item, loader);
            }

            @Override
            public void onFinish(AbstractLoader abstractLoader) {
                if (isEqual(item, loader) && holder.itemView.getTag(R.id.tag_id) == item) {
                    if (null != holder) {
                        change2Downloaded(holder);
                    }
                }
            }

            @Override
            public void onCancel(AbstractLoader abstractLoader) {
                if (isEqual(item, loader) && holder.itemView.getTag(R.id.tag_id) == item) {
                    if (null != holder) {
                        change2DownloadNot(holder);
                    }
                }
            }
        });
    }

    /**
     * Returns false for a null item or bean. Otherwise the item's download key must equal the
     * loader's key.
     */
    private boolean isEqual(VirtualDressCategoryDetailViewModel item, AbstractLoader loader) {
        if (item == null || item.getBean() == null) {
            return false;
        }
        return VirtualDressDownloadUtils.getMaterialDownloadKey(item.getBean()).equals(loader.getKey());
    }

    /**
     * Selects by equals across the whole list and skips null entries. The chosen row shows its
     * frame when notifyDataSetChanged rebinds it.
     */
    public void onSelectItem(VirtualDressCategoryDetailViewModel viewModel) {
        List<VirtualDressCategoryDetailViewModel> datas = this.getDataList();
        if (datas == null) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            VirtualDressCategoryDetailViewModel data = datas.get(i);
            if (data != null) {
                if (data.equals(viewModel)) {
                    data.setSelected(true);
                } else {
                    data.setSelected(false);
                }
            }
        }
        notifyDataSetChanged();
    }




}
