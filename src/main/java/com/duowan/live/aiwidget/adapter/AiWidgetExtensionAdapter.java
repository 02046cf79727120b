/*
 * Lists the extension variants of one selected AI widget in a RecyclerView and lets the user
 * download and apply them. setSelectAiWidget must run before rows bind, because binding builds
 * each file path from the selected widget. Download state for a row comes from the file on disk or
 * from a DownloaderManager loader keyed by that path. downloadListener updates a row only while it
 * still shows the same item, and applies the variant whose download started last. onUseAIWidget
 * stores the choice in AiwidgetConfig under the widget id, sends SetAIWidget, refreshes every row,
 * restores filter and makeup, and reports the use.
 */
package com.duowan.live.aiwidget.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ui.widget.ArkToast;
import com.duowan.live.aiwidget.AIWidgetReport;
import com.duowan.live.aiwidget.R;
import com.duowan.live.aiwidget.config.AiwidgetConfig;
import com.duowan.live.aiwidget.download.EffectsExtensionDownloader;
import com.duowan.live.aiwidget.util.AIWidgetFileUtil;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.common.widget.CircleProgressView;
import com.duowan.live.helper.BeautyPanelManager;
import com.dallevex.live.beauty.aiwidget.bean.AIWidgetEvent;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtensionBean;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtraBean;
import com.dallevex.live.beauty.api.IFaceService;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.downloader.DownloaderManager;
import com.dallevex.live.service.ServiceCenter;
import com.dallevex.live.utils.image.ImageBind;

import java.util.ArrayList;
import java.util.List;

public class AiWidgetExtensionAdapter extends BaseRecyclerAdapter<AiWidgetExtensionBean> {
    /**
     * Extensions whose downloads have started, appended in start order by onStart; onFinish reads
     * only the last entry.
     */
    private List<AiWidgetExtensionBean> mAiWidgetDownloadList = new ArrayList<>();
    /**
     * Null until setSelectAiWidget is given a widget; setData and onUseAIWidget dereference it.
     */
    private AiWidget mSelectAiWidget;
    /**
     * The applied extension, loaded from config and replaced by onUseAIWidget; while it is null,
     * isShowVSelected marks every row.
     */
    private AiWidgetExtensionBean mSelectAiWidgetExtensionBean;

    @Override
    protected ItemViewHolder getViewHolder(View itemView, int viewType) {
        return new ExtensionViewHolder(itemView, viewType);
    }

    @Override
    protected int getLayoutResource(int viewType) {
        return R.layout.hyzs_aiwidget_special_effects_item;
    }

    /**
     * A null widget is ignored and the previous selection stays.
     */
    public void setSelectAiWidget(AiWidget aiWidget) {
        if(aiWidget == null) return;
        mSelectAiWidget = aiWidget;
        mSelectAiWidgetExtensionBean = AiwidgetConfig.getAiWidgetExtensionBean(String.valueOf(mSelectAiWidget.id));
    }
    
    private class ExtensionViewHolder extends ItemViewHolder<AiWidgetExtensionBean, AiWidgetExtensionAdapter> {
        private View mVSelected;
        private ImageView mIvIcon;
        private CircleProgressView mCpvDownloadingProgress;
        private ImageView mIvDownloadIcon;

        public ExtensionViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }

        @Override
        protected void initView(View itemView) {
            mVSelected = itemView.findViewById(R.id.v_selected);
            mIvIcon = itemView.findViewById(R.id.iv_icon);
            mCpvDownloadingProgress = itemView.findViewById(R.id.cpv_downloading_progress);
            mIvDownloadIcon = itemView.findViewById(R.id.iv_download_icon);

            //美颜面板特殊处理
            if(BeautyPanelManager.getInstance().magics()) {
                // The casts require both views to sit directly in a RelativeLayout in the item
                // layout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvDownloadIcon.getLayoutParams();
                layoutParams.bottomMargin = 0;
                layoutParams.setMarginEnd(0);
                mIvDownloadIcon.setLayoutParams(layoutParams);

                layoutParams = (RelativeLayout.LayoutParams) mCpvDownloadingProgress.getLayoutParams();
                layoutParams.bottomMargin = 0;
                layoutParams.setMarginEnd(0);
                mCpvDownloadingProgress.setLayoutParams(layoutParams);

                mIvDownloadIcon.setImageResource(R.drawable.magics_aiwidget_download_icon);
            }else {
                mIvDownloadIcon.setImageResource(R.drawable.hyzs_aiwidget_download_icon);
            }
        }

        @Override
        protected void setData(AiWidgetExtensionBean data, int pos) {

            mVSelected.setVisibility(isShowVSelected(data, pos) ? View.VISIBLE : View.GONE);
            // The placeholder drawable follows the same magics switch used in initView.
            ImageBind.displayRound(mIvIcon, data.getExtIconUrl(), BeautyPanelManager.getInstance().magics() ? R.drawable.magics_default_avatar : R.drawable.hyzs_base_presenter_avatar_default, 10);

            String filePath = AIWidgetFileUtil.getAIWidgetExtensionFilePath(mSelectAiWidget, data);
            // The path is stored on the bean because the click handler, isEqual and onUseAIWidget
            // all read it later.
            data.setFilePath(filePath);

            if(AIWidgetFileUtil.hasExtensionDowned(mSelectAiWidget, data)) {
                mCpvDownloadingProgress.setVisibility(View.GONE);
                mIvDownloadIcon.setVisibility(View.GONE);
            }else {
                // Loaders are keyed by file path, so a download started during an earlier bind is
                // found again and shown on this row.
                AbstractLoader loader = DownloaderManager.getInstance().getLoaderByKey(filePath);
                if (loader == null) {
                    mCpvDownloadingProgress.setVisibility(View.GONE);
                    mIvDownloadIcon.setVisibility(View.VISIBLE);
                } else {
                    int taskStatus = loader.getTaskEntity().getTaskStatus();
                    // Status 3 shows the progress ring, status 8 hides both indicators, and any
                    // other status shows the download icon.
                    if (taskStatus == 3) {
                        mCpvDownloadingProgress.setVisibility(View.VISIBLE);
                        mIvDownloadIcon.setVisibility(View.GONE);
                    } else if (taskStatus == 8) {
                        mCpvDownloadingProgress.setVisibility(View.GONE);
                        mIvDownloadIcon.setVisibility(View.GONE);
                    } else {
                        mCpvDownloadingProgress.setVisibility(View.GONE);
                        mIvDownloadIcon.setVisibility(View.VISIBLE);
                    }
                    // Reattaches callbacks so the running loader updates this holder after a
                    // rebind.
                    downloadListener(data, loader, this);
                }
            }

            mIvIcon.setOnClickListener(v -> {
                // Downloaded state is checked again at tap time, since it may have changed after
                // the row was bound.
                if(AIWidgetFileUtil.hasExtensionDowned(mSelectAiWidget, data)) {
                    //应用特效
                    onUseAIWidget(data);
                }else {
                    //点击下载
                    AbstractLoader loader = DownloaderManager.getInstance().getLoaderByKey(data.getFilePath());
                    if(loader == null) {
                        // A new loader is created only when none exists for the path, so repeated
                        // taps do not add duplicate tasks; an existing loader just gets the
                        // listener again.
                        loader = new EffectsExtensionDownloader(mSelectAiWidget, data);
                        downloadListener(data, loader, this);
                        DownloaderManager.getInstance().addTask(loader);
                    }else {
                        downloadListener(data, loader, this);
                    }
                }
            });
        }
    }

    /**
     * With no saved selection, every row is marked. A saved bean with an empty id marks only
     * position 0; otherwise a row must match its icon URL, file URL and id. For example, a row
     * with both URLs equal but id b does not match saved id a. data.id must be non-null when the
     * URLs match.
     */
    private boolean isShowVSelected(AiWidgetExtensionBean data, int pos) {
        if(mSelectAiWidgetExtensionBean == null) return true;

        if(TextUtils.isEmpty(mSelectAiWidgetExtensionBean.id) && pos == 0) {
            return true;
        }else {
            if(data.getExtIconUrl() != null && data.getExtIconUrl().equals(mSelectAiWidgetExtensionBean.getExtIconUrl())
                    && data.getExtFileUrl() != null && data.getExtFileUrl().equals(mSelectAiWidgetExtensionBean.getExtFileUrl())){

                if(!data.id.equals(mSelectAiWidgetExtensionBean.id)) return false;
                return true;
            }
            return false;
        }
    }

    /**
     * Callbacks act only when the captured loader's key equals the captured item's path, and they
     * touch views only while isBound shows the holder still displays that item.
     */
    private void downloadListener(AiWidgetExtensionBean data, AbstractLoader loader, ExtensionViewHolder viewHolder) {
        loader.setLoaderListener(new AbstractLoader.LoaderListener() {
            @Override
            public void onStart(AbstractLoader callbackLoader) {
                if (isEqual(data, loader)) {
                    if (isBound(viewHolder, loader)) {
                        viewHolder.mIvDownloadIcon.setVisibility(View.GONE);
                        viewHolder.mCpvDownloadingProgress.setVisibility(View.VISIBLE);
                        viewHolder.mCpvDownloadingProgress.setPercent(0);
                    }
                    // Appended even when the row is no longer bound, so onFinish can still tell
                    // which download started last.
                    mAiWidgetDownloadList.add(data);
                }
            }

            @Override
            public void onProgressUpdate(float progress) {
                if (isEqual(data, loader) && isBound(viewHolder, loader)) {
                    // The cast truncates, so a progress of 42.9 shows as 42.
                    viewHolder.mCpvDownloadingProgress.setPercent((int) progress);
                }
            }

            @Override
            public void onFinish(AbstractLoader callbackLoader) {
                if (isEqual(data, loader)) {
                    if (isBound(viewHolder, loader)) {
                        viewHolder.mIvDownloadIcon.setVisibility(View.GONE);
                        viewHolder.mCpvDownloadingProgress.setVisibility(View.GONE);
                    }

                    // Applies only the most recent start. If A starts and then B, A finishing does
                    // nothing and B applies when it finishes. AIWidgetDownloaded is then posted
                    // through ArkUtils.call.
                    if(mAiWidgetDownloadList.size() > 0 && mAiWidgetDownloadList.get(mAiWidgetDownloadList.size() - 1).id.equals(data.id)) {
                        //如果最后点击的是，则应用该特效
                        onUseAIWidget(data);
                        ArkUtils.call(new AIWidgetEvent.AIWidgetDownloaded());
                    }
                }
            }

            @Override
            public void onQueue(AbstractLoader callbackLoader) {

            }

            @Override
            public void onCancel(AbstractLoader callbackLoader) {
                // A cancelled download puts the download icon back so the user can tap again.
                if (isEqual(data, loader)) {
                    if (isBound(viewHolder, loader)) {
                        viewHolder.mIvDownloadIcon.setVisibility(View.VISIBLE);
                        viewHolder.mCpvDownloadingProgress.setVisibility(View.GONE);
                    }
                }
            }

        });
    }

    public void onUseAIWidget(AiWidgetExtensionBean data) {
        // The selection is set before notifyDataSetChanged so the rebind marks the new row. It is
        // saved under the same widget-id key that setSelectAiWidget reads.
        mSelectAiWidgetExtensionBean = data;
        AiwidgetConfig.setAiWidgetExtensionBean(String.valueOf(mSelectAiWidget.id), data);

        // The event carries the stored file path, the extension id and an empty extra bean.
        ArkUtils.send(new AIWidgetEvent.SetAIWidget(mSelectAiWidgetExtensionBean.getFilePath(), mSelectAiWidgetExtensionBean.id, new AiWidgetExtraBean()));
        notifyDataSetChanged();
        if(BeautyPanelManager.getInstance().isMirror() && BeautyPanelManager.getInstance().isFrontCamera()) {
            ArkToast.show(R.string.hyzs_aiwidget_mirror_tips);
        }

        //恢复滤镜和美妆
        IFaceService iFaceService = ServiceCenter.instance().getService(IFaceService.class);
        if (iFaceService != null) {
            if (iFaceService.canUseFliter()) iFaceService.setLastFilter();
            if (iFaceService.canUseBeautyMakeup()) iFaceService.restoreBeautyMakeup();
        }

        // Reports with an empty tag and the extension's file name as the effect name.
        AIWidgetReport.report("", data.getExtFileName());
    }

    private static boolean isEqual(AiWidgetExtensionBean data, AbstractLoader loader) {
        // Relies on setData having set the file path; a null path would throw here.
        return data.getFilePath().equals(loader.getKey());
    }

    /** Whether the row still shows that loader's item: BaseRecyclerAdapter tags each row with its bound data. */
    private static boolean isBound(ExtensionViewHolder holder, AbstractLoader loader) {
        Object bound = holder == null ? null : holder.itemView.getTag(R.id.tag_id);
        return bound != null && isEqual((AiWidgetExtensionBean) bound, loader);
    }
}
