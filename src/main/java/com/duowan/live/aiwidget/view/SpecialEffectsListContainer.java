/*
 * Shows AI widget effects in a grid and lets the user download, apply or cancel them, with each
 * cell showing its download progress. setEffects fills the adapter and stores the report tag and
 * click callback. Each bound cell reads the current widget from AIWidgetFileUtil to draw its
 * selection frame and download state, and a tap either toggles the effect or starts or joins a
 * download. Loader callbacks repaint a cell only while it still shows the same widget, and a
 * finished download is applied automatically only if it was the last one started. Applying or
 * cancelling sends a SetAIWidget event, handles filter and makeup through IFaceService, notifies
 * the callback and report APIs, and redraws every row.
 */
package com.duowan.live.aiwidget.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.asignal.SignalCenter;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.ui.widget.ArkToast;
import com.duowan.live.aiwidget.AIWidgetContext;
import com.duowan.live.aiwidget.BaseSpecialEffectsContainer;
import com.duowan.live.aiwidget.AIWidgetReport;
import com.duowan.live.aiwidget.EffectsItemDecoration;
import com.duowan.live.aiwidget.R;
import com.duowan.live.aiwidget.config.AiwidgetConfig;
import com.duowan.live.aiwidget.download.EffectsDownloader;
import com.duowan.live.aiwidget.util.AIWidgetFileUtil;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.widget.CircleProgressView;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.util.SystemUI;
import com.duowan.live.one.util.ToastUtil;
import com.dallevex.aiwidget.BkApmHelper;
import com.dallevex.live.beauty.aiwidget.bean.AIWidgetEvent;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtensionBean;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtraBean;
import com.dallevex.live.beauty.api.IFaceService;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.features.FeaturesReportApi;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.downloader.DownloaderManager;
import com.dallevex.live.service.ServiceCenter;
import com.dallevex.live.utils.image.ImageBind;
import com.dallevex.mtp.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecialEffectsListContainer extends BaseSpecialEffectsContainer {
    private RecyclerView mRecyclerView;
    /**
     * Number of grid columns, chosen once in init: 4 in landscape and 5 otherwise; the item
     * decoration receives the same value.
     */
    private int mSpanCount;

    private EffectsAdapter mAdapter;
    /**
     * Widgets in the order their downloads started, appended in onStart; onFinish reads only the
     * last entry to decide whether to auto-apply.
     */
    private List<AiWidget> mAiWidgetDownloadList = new ArrayList<>();
    private IAiwidgetClick iAiWidgetClick;
    private String tagName;

    /**
     * Set only by the two-argument constructor; the AttributeSet constructors leave it null, so
     * every extension-list update below is skipped.
     */
    private AiWidgetExtensionLayout mAiWidgetExtensionLayout;

    public SpecialEffectsListContainer(Context context, AiWidgetExtensionLayout aiWidgetExtensionLayout) {
        super(context);
        this.mAiWidgetExtensionLayout = aiWidgetExtensionLayout;
    }

    public SpecialEffectsListContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpecialEffectsListContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The list reaches the adapter only if init has already created it; the tag and callback are
     * stored either way, and the tag later labels usage reports.
     */
    public void setEffects(String tagType, List<AiWidget> aiWidgetList, IAiwidgetClick iAiWidgetClick) {
        if (mAdapter != null) {
            mAdapter.setDatas(aiWidgetList);
        }
        this.tagName = tagType;
        this.iAiWidgetClick = iAiWidgetClick;
    }

    @Override
    public void requestData() {
        super.requestData();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 使用ai widget
     *
     * @param aiWidget
     */
    public void onUseAIWidget(final AiWidget aiWidget) {
        // Landscape mode with an AI game that lacks horizontal support shows a toast and returns
        // before any shared state or event is touched.
        if (BeautyPanelManager.getInstance().isLandscape() && AIWidgetFileUtil.isAIGame(aiWidget) && !AIWidgetFileUtil.isAIGameSupportHorizontal(aiWidget)) {
            ToastUtil.showToast(R.string.hyzs_aiwidget_game_not_support_orientation);
            return;
        }

        AiWidget mayBeCurrentUseAiWidget = AIWidgetContext.getInstance().getUseAIWidget();
        //还原上一个选中的配置
        if (mayBeCurrentUseAiWidget != null) {
            // Switching to a different widget clears the saved variant of the previous one;
            // tapping the same id again keeps its saved variant.
            if (mayBeCurrentUseAiWidget.id != aiWidget.id) {
                AiwidgetConfig.setAiWidgetExtensionBean(String.valueOf(mayBeCurrentUseAiWidget.id), null);
            }
        }

        BkApmHelper.reportEffectClick(aiWidget);
        AIWidgetContext.getInstance().setUseAIWidget(aiWidget);
        // Looks up the variant saved for this widget id, which decides which file and id the event
        // carries below.
        AiWidgetExtensionBean extensionBean = AiwidgetConfig.getAiWidgetExtensionBean(String.valueOf(aiWidget.id));
        AiWidgetExtraBean extraBean = new AiWidgetExtraBean(aiWidget.pasterName, aiWidget.desc);

        // The short-circuit means extensionBean.id is read only when the widget has a variant
        // list; with a saved variant id, the event uses that variant's path and id instead of the
        // widget's own.
        if (aiWidget.aiWidgetExtensionBeans != null && !TextUtils.isEmpty(extensionBean.id)) {
            final AIWidgetEvent.SetAIWidget setAIWidget = new AIWidgetEvent.SetAIWidget(extensionBean.getFilePath(), extensionBean.id, extraBean);
            // The cast requires the container to be created with an Activity context; any other
            // context throws ClassCastException here.
            setAIWidget.activity = (Activity) getContext();
            ArkUtils.send(setAIWidget);
        } else {
            final AIWidgetEvent.SetAIWidget setAIWidget = new AIWidgetEvent.SetAIWidget(aiWidget.filePath, String.valueOf(aiWidget.id), extraBean);
            // 特殊处理自定义文字贴纸
            if (AIWidgetFileUtil.isCustomTextEffect(aiWidget)) {
                // For a custom text effect, the user's text goes into the extra bean before the
                // event is sent.
                String content = AIWidgetFileUtil.getCustomTextEffectContent(aiWidget);
                extraBean.setCustomText(content);
            }

            setAIWidget.activity = (Activity) getContext();
            ArkUtils.send(setAIWidget);
        }
        // Redraws every row so the old selection frame disappears and the new one shows.
        mAdapter.notifyDataSetChanged();

        if (BeautyPanelManager.getInstance().isMirror() && BeautyPanelManager.getInstance().isFrontCamera()) {
            ArkToast.show(R.string.hyzs_aiwidget_mirror_tips);
        }

        // When applying, filter and makeup are restored only where the face service allows them,
        // while onCancelAIWidget restores both unconditionally.
        IFaceService faceService = ServiceCenter.instance().getService(IFaceService.class);
        if (null != faceService) {
            //恢复滤镜
            if (faceService.canUseFliter()) {
                faceService.setLastFilter();
            }
            //恢复美妆
            if (faceService.canUseBeautyMakeup()) {
                faceService.restoreBeautyMakeup();
            }
        }

        if (iAiWidgetClick != null) {
            iAiWidgetClick.useAiwidget();
        }

        // Reports the use under the current tag, then flags the "TX" feature as on;
        // onCancelAIWidget sends false.
        AIWidgetReport.report(tagName, aiWidget.pasterName);
        if (BaseApi.getApi(FeaturesReportApi.class) != null) {
            BaseApi.getApi(FeaturesReportApi.class).report("TX", true);
        }

        // The extension panel is filled only for widgets already on disk, so a widget applied from
        // onFinish qualifies because it is marked downloaded first.
        if (mAiWidgetExtensionLayout != null && AIWidgetFileUtil.hasDowned(aiWidget)) {
            mAiWidgetExtensionLayout.setExtensionLists(aiWidget, aiWidget.aiWidgetExtensionBeans);
            mAiWidgetExtensionLayout.setSelectAiWidget(aiWidget);
        }
    }

    /**
     * 取消使用ai widget
     *
     * @param aiWidget
     */
    public void onCancelAIWidget(AiWidget aiWidget) {
        // Clears the saved variant of the widget currently in use, which may differ from the
        // argument.
        AiWidget mayBeCurrentUseAiWidget = AIWidgetContext.getInstance().getUseAIWidget();
        if (mayBeCurrentUseAiWidget != null) {
            AiwidgetConfig.setAiWidgetExtensionBean(String.valueOf(mayBeCurrentUseAiWidget.id), null);
        }

        // Name and description come from the widget in use and are empty strings when none is set;
        // the empty path and id in the event ask for the effect to be removed.
        String name = mayBeCurrentUseAiWidget == null ? "" : mayBeCurrentUseAiWidget.pasterName;
        String desc = mayBeCurrentUseAiWidget == null ? "" : mayBeCurrentUseAiWidget.desc;
        AiWidgetExtraBean extraBean = new AiWidgetExtraBean(name, desc);
        ArkUtils.send(new AIWidgetEvent.SetAIWidget("", "", extraBean));
        AIWidgetContext.getInstance().setUseAIWidget(null);

        IFaceService faceService = ServiceCenter.instance().getService(IFaceService.class);
        if (null != faceService) {
            //恢复滤镜
            faceService.setLastFilter();
            //恢复美妆
            faceService.restoreBeautyMakeup();
        }
        mAdapter.notifyDataSetChanged();

        if (iAiWidgetClick != null)
            iAiWidgetClick.cancelAiwidget();

        if (mAiWidgetExtensionLayout != null) {
            // The extension panel is emptied for the argument widget and hidden, not removed.
            mAiWidgetExtensionLayout.setExtensionLists(aiWidget, null);
            mAiWidgetExtensionLayout.setVisibility(INVISIBLE);
        }

        if (BaseApi.getApi(FeaturesReportApi.class) != null) {
            BaseApi.getApi(FeaturesReportApi.class).report("TX", false);
        }
    }

    /**
     * Loaders are keyed by file path, so a widget matches a loader when its filePath equals the
     * loader key.
     */
    private static boolean isEqual(AiWidget w, AbstractLoader loader) {
        return w.filePath.equals(loader.getKey());
    }

    /** Whether the row still shows that loader's widget: BaseRecyclerAdapter tags each row with its bound data. */
    private static boolean isBound(EffectsViewHolder holder, AbstractLoader loader) {
        Object bound = holder == null ? null : holder.itemView.getTag(R.id.tag_id);
        return bound != null && isEqual((AiWidget) bound, loader);
    }

    /**
     * Called on each bind and each tap for the same loader, passing the current holder. Inside the
     * callbacks, loader is the captured parameter, except in onQueue, whose own parameter hides
     * it.
     */
    private void downloadListener(final AiWidget aiWidget, AbstractLoader loader, final EffectsViewHolder holder) {
        loader.setLoaderListener(new AbstractLoader.LoaderListener() {
            @Override
            public void onStart(AbstractLoader currentLoader) {
                if (isEqual(aiWidget, loader)) {
                    if (isBound(holder, loader)) {
                        holder.mIvDownloadIcon.setVisibility(View.GONE);
                        holder.mCpvDownloadingProgress.setVisibility(View.VISIBLE);
                        holder.mCpvDownloadingProgress.setPercent(0);
                    }
                    // Records the start even when the row has scrolled away, so the order stays
                    // correct for the auto-apply check.
                    mAiWidgetDownloadList.add(aiWidget);
                }
            }

            @Override
            public void onCancel(AbstractLoader currentLoader) {
                if (isEqual(aiWidget, loader)) {
                    if (isBound(holder, loader)) {
                        // A cancelled download returns the cell to its download icon.
                        holder.mIvDownloadIcon.setVisibility(View.VISIBLE);
                        holder.mCpvDownloadingProgress.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onQueue(AbstractLoader loader) {
            }

            @Override
            public void onFinish(AbstractLoader currentLoader) {
                if (isEqual(aiWidget, loader)) {
                    if (isBound(holder, loader)) {
                        holder.mIvDownloadIcon.setVisibility(View.GONE);
                        holder.mCpvDownloadingProgress.setVisibility(View.GONE);
                    }
                    // Marked downloaded before applying, so onUseAIWidget sees it as downloaded
                    // and fills the extension panel.
                    AIWidgetContext.getInstance().setDownedAIWidget(aiWidget);
                    // 只自动使用最后一个开始下载的特效
                    if (mAiWidgetDownloadList.size() > 0 && mAiWidgetDownloadList.get(mAiWidgetDownloadList.size() - 1).id == aiWidget.id) {
                        // Passing false tells the callback the request comes from a finished
                        // download rather than a tap; a true return vetoes the auto-apply and the
                        // AIWidgetDownloaded call.
                        if (iAiWidgetClick != null && iAiWidgetClick.useAIWidgetFilter(false)) {
                            return;
                        }
                        onUseAIWidget(aiWidget);
                        ArkUtils.call(new AIWidgetEvent.AIWidgetDownloaded());
                    }
                }
            }

            @Override
            public void onProgressUpdate(float progress) {
                if (isEqual(aiWidget, loader) && isBound(holder, loader)) {
                    // Progress is truncated to an int, e.g. 42.9 becomes 42.
                    holder.mCpvDownloadingProgress.setPercent((int) progress);
                }
            }
        });
    }

    @Override
    protected void init() {
        // Inflates into this view itself, so findViewById below searches the inflated layout.
        LayoutInflater.from(getContext()).inflate(R.layout.hyzs_container_ai_widget_list, this, true);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyler_view);
        mSpanCount = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 4 : 5;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), mSpanCount, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new EffectsItemDecoration(mSpanCount));
        mAdapter = new EffectsAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onDestroy() {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering while attached lets the IASlot method clearAIWidget receive events;
        // unregistering on detach stops delivery to a view no longer on screen.
        SignalCenter.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SignalCenter.unregister(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Every row uses the same item layout.
     */
    private class EffectsAdapter extends BaseRecyclerAdapter<AiWidget> {
        @Override
        protected int getLayoutResource(int viewType) {
            return R.layout.hyzs_aiwidget_special_effects_item;
        }

        @Override
        protected ItemViewHolder getViewHolder(View itemView, int viewType) {
            return new EffectsViewHolder(itemView, viewType);
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }
    }

    private class EffectsViewHolder extends ItemViewHolder<AiWidget, EffectsAdapter> {

        private ImageView mIvDownloadIcon; //下载标签
        private CircleProgressView mCpvDownloadingProgress; //下载进度

        private ImageView mIvIcon; //特效图标
        private View mVSelected; //选中态

        public EffectsViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }

        @Override
        protected void initView(View parent) {
            mVSelected = parent.findViewById(R.id.v_selected);
            mIvIcon = (ImageView) parent.findViewById(R.id.iv_icon);
            mCpvDownloadingProgress = (CircleProgressView) parent.findViewById(R.id.cpv_downloading_progress);
            mIvDownloadIcon = (ImageView) parent.findViewById(R.id.iv_download_icon);

            // The frame drawable gets a 2dp stroke in the project's common color and becomes the
            // background of the selection overlay.
            GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(parent.getContext(), R.drawable.hyzs_aiwidget_item_frame);
            drawable.setStroke(SystemUI.dpToPx(2), BeautyPanelManager.getInstance().getProjectCommonColor());
            mVSelected.setBackground(drawable);

            // The magics skin zeroes the bottom and end margins of the download icon and progress
            // ring and uses its own download icon.
            if (BeautyPanelManager.getInstance().magics()) {
                RelativeLayout.LayoutParams downLayoutParams = (RelativeLayout.LayoutParams) mIvDownloadIcon.getLayoutParams();
                downLayoutParams.bottomMargin = 0;
                downLayoutParams.setMarginEnd(0);
                mIvDownloadIcon.setLayoutParams(downLayoutParams);

                RelativeLayout.LayoutParams progressLayoutParams = (RelativeLayout.LayoutParams) mCpvDownloadingProgress.getLayoutParams();
                progressLayoutParams.bottomMargin = 0;
                progressLayoutParams.setMarginEnd(0);
                mCpvDownloadingProgress.setLayoutParams(progressLayoutParams);
                mIvDownloadIcon.setImageResource(R.drawable.magics_aiwidget_download_icon);
            } else {
                mIvDownloadIcon.setImageResource(R.drawable.hyzs_aiwidget_download_icon);
            }
        }

        @Override
        protected void setData(AiWidget data, int position) {
            // Read once per bind and captured by the click listener; every apply or cancel redraws
            // all rows, so the captured value is refreshed after each change.
            final AiWidget usingAIWidget = AIWidgetFileUtil.getUsingAIWidget();
            mVSelected.setVisibility(usingAIWidget != null && isShowVSelected(data, usingAIWidget) ? View.VISIBLE : View.GONE);
            // Loads the icon with rounded corners of radius 10, using a placeholder that depends
            // on the skin.
            ImageBind.displayRound(mIvIcon, data.iconUrl, BeautyPanelManager.getInstance().magics() ? R.drawable.magics_default_avatar : R.drawable.hyzs_base_presenter_avatar_default, 10);
            mIvIcon.setContentDescription(data.pasterName);

            // 显示下载状态
            if (AIWidgetFileUtil.hasDowned(data)) {
                mCpvDownloadingProgress.setVisibility(View.GONE);
                mIvDownloadIcon.setVisibility(View.GONE);
            } else {
                String key = AIWidgetFileUtil.getAIWidgetFilePath(data);
                AbstractLoader loader = DownloaderManager.getInstance().getLoaderByKey(key);
                // With no loader, the widget has not been queued, so only the download icon shows.
                if (loader == null) {
                    mCpvDownloadingProgress.setVisibility(View.GONE);
                    mIvDownloadIcon.setVisibility(View.VISIBLE);
                } else {
                    // Two specific task statuses hide the download icon, and only the first of
                    // them shows the progress ring; any other status shows the download icon.
                    switch (loader.getTaskEntity().getTaskStatus()) {
                        case 3:
                            mCpvDownloadingProgress.setVisibility(View.VISIBLE);
                            mIvDownloadIcon.setVisibility(View.GONE);
                            break;
                        case 8:
                            mCpvDownloadingProgress.setVisibility(View.GONE);
                            mIvDownloadIcon.setVisibility(View.GONE);
                            break;
                        default:
                            mCpvDownloadingProgress.setVisibility(View.GONE);
                            mIvDownloadIcon.setVisibility(View.VISIBLE);
                            break;
                    }

                    // Re-attaches the live loader to this holder so progress keeps reaching the
                    // cell after it is rebound.
                    downloadListener(data, loader, EffectsViewHolder.this);
                }
            }

            mIvIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iAiWidgetClick != null) {
                        // Passing true marks a tap; a true return stops the tap from doing
                        // anything.
                        if (iAiWidgetClick.useAIWidgetFilter(true)) {
                            return;
                        }
                    }

                    if (AIWidgetFileUtil.hasDowned(data)) {
                        // Tapping the widget in use, matched by file path, cancels it; tapping any
                        // other downloaded widget applies it.
                        if (null != usingAIWidget && StringUtils.equal(usingAIWidget.filePath, data.filePath)) {
                            onCancelAIWidget(data);
                        } else {
                            onUseAIWidget(data);
                        }
                    } else {
                        AbstractLoader loader = DownloaderManager.getInstance().getLoaderByKey(data.filePath);
                        // Reuses a running loader for this path instead of queueing a second
                        // download; either way the listener is attached to this holder.
                        if (loader == null) {
                            EffectsDownloader downloader = new EffectsDownloader(data);
                            downloadListener(data, downloader, EffectsViewHolder.this);
                            DownloaderManager.getInstance().addTask(downloader);
                        } else {
                            downloadListener(data, loader, EffectsViewHolder.this);
                        }
                    }
                }
            });
        }
    }

    /**
     * Both iconUrl and fileUrl must be non-null and equal and the ids must match; e.g. equal URLs
     * with ids 5 and 6 give false, and a null iconUrl gives false without comparing anything else.
     */
    private boolean isShowVSelected(AiWidget checkedWidget, AiWidget usingWidget) {
        if (checkedWidget.iconUrl != null && checkedWidget.iconUrl.equals(usingWidget.iconUrl)
                && checkedWidget.fileUrl != null && checkedWidget.fileUrl.equals(usingWidget.fileUrl)) {
            return checkedWidget.id == usingWidget.id;
        }
        return false;
    }

    @IASlot(executorID = 1)
    public void clearAIWidget(AIWidgetEvent.ClearAIWidget message) {
        AiWidget mayBeCurrentAIWidget = message.mayBeCurrentAIWidget;

        if (mayBeCurrentAIWidget != null) {
            AiWidget usingWidget = AIWidgetContext.getInstance().getUseAIWidget();
            if (usingWidget != null) {
                if (usingWidget.pasterName.equals(mayBeCurrentAIWidget.pasterName)) {
                    AIWidgetContext.getInstance().setUseAIWidget(null);
                }
            }
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAIWidgetSuccess() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * useAIWidgetFilter returns true to block applying; its argument is true for a tap and false
     * for auto-apply after a download.
     */
    public interface IAiwidgetClick {
        boolean useAIWidgetFilter(boolean click);

        void useAiwidget();

        void cancelAiwidget();
    }
}
