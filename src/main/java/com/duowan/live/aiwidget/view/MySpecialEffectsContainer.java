/*
 * Shows the user's downloaded AI widget effects in a grid and lets them apply, cancel or delete
 * them. The grid has two modes, switched by isManageMode. Normal mode puts a head entry at
 * position 0, ahead of the effects, and tapping an effect applies it or toggles it off. Manage
 * mode drops the head, so each tap checks or unchecks an effect in checkList for deletion. When a
 * checked effect is in use, it is cancelled first and isDeleting holds the removal until
 * setAIWidgetSuccess arrives. While attached to a window, the container is registered with
 * SignalCenter so clearAIWidget can receive clear events.
 */
package com.duowan.live.aiwidget.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.duowan.live.aiwidget.callback.ISpecialEffectsManageCallback;
import com.duowan.live.aiwidget.config.AiwidgetConfig;
import com.duowan.live.aiwidget.util.AIWidgetFileUtil;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.widget.LiveAlert;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.util.SystemUI;
import com.duowan.live.one.util.ToastUtil;
import com.dallevex.aiwidget.BkApmHelper;
import com.dallevex.live.beauty.aiwidget.bean.AIWidgetEvent;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtensionBean;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtraBean;
import com.dallevex.live.beauty.api.IFaceService;
import com.dallevex.live.beauty.base.face.MagicsAlertDialog;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.features.FeaturesReportApi;
import com.dallevex.live.service.ServiceCenter;
import com.dallevex.live.utils.image.ImageBind;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class MySpecialEffectsContainer extends BaseSpecialEffectsContainer {

    /**
     * View type for the effect cells, used for every adapter position except the head.
     */
    private static final int TYPE_NORMAL = 0;
    /**
     * View type of the head cell, which only exists at position 0 outside manage mode and whose
     * tap enters manage mode.
     */
    private static final int TYPE_HEAD = 1;

    /**
     * Decides the adapter layout: in normal mode positions are shifted by one for the head, in
     * manage mode they map straight onto the data list.
     */
    private boolean isManageMode = false;
    private RecyclerView mRecyclerView;
    private MyEffectsAdapter mAdapter;
    private LinearLayout mLlEmptyTips;
    private ISpecialEffectsManageCallback mManageCallback;
    /**
     * Effects checked for deletion. A new empty list is made on entering and leaving manage mode,
     * and it stays null until the first of these or the first check tap.
     */
    private LinkedList<AiWidget> checkList;
    /**
     * Set by delete() when an in-use effect had to be cancelled first. While true, back, check
     * taps and delete confirmations do nothing until setAIWidgetSuccess finishes the removal.
     */
    private boolean isDeleting;
    /**
     * Only the two-argument constructor sets this, so every use is null-guarded.
     */
    private AiWidgetExtensionLayout mAiWidgetExtensionLayout;
    /**
     * Fixed when init runs: 4 columns in landscape and 5 otherwise. It is shared by the layout
     * manager and the item decoration.
     */
    private int mSpanCount;

    public MySpecialEffectsContainer(Context context, AiWidgetExtensionLayout aiWidgetExtensionLayout) {
        super(context);
        mAiWidgetExtensionLayout = aiWidgetExtensionLayout;
    }

    /**
     * Layout-inflation constructors leave the extension layout null, so extension updates are
     * skipped for these instances.
     */
    public MySpecialEffectsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySpecialEffectsContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BasePresenter createPresenter() {
        // The container uses no presenter.
        return null;
    }

    public void setManageCallback(ISpecialEffectsManageCallback manageCallback) {
        mManageCallback = manageCallback;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lets the @IASlot method clearAIWidget receive events, and detaching
        // unregisters it so a removed view is no longer called.
        SignalCenter.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SignalCenter.unregister(this);
    }

    @Override
    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.hyzs_container_ai_widget_list, this, true);
        mLlEmptyTips = (LinearLayout)findViewById(R.id.ll_empty_tips);
        mRecyclerView = (RecyclerView)findViewById(R.id.recyler_view);
        ImageView emptyTipsIcon = (ImageView)findViewById(R.id.img_empty_tips);
        // The magics flag picks between two drawable sets here and in every other icon choice
        // below.
        if (BeautyPanelManager.getInstance().magics()){
            emptyTipsIcon.setImageResource(R.drawable.magics_list_empty_icon);
        }else {
            emptyTipsIcon.setImageResource(R.drawable.hyzs_list_empty_icon);

        }
        int orientation = getResources().getConfiguration().orientation;
        // For example, a landscape configuration gives 4 columns and a portrait one gives 5.
        mSpanCount = orientation == Configuration.ORIENTATION_LANDSCAPE ? 4 : 5;
        GridLayoutManager manager = new GridLayoutManager(getContext(), mSpanCount, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new EffectsItemDecoration(mSpanCount));
        mAdapter = new MyEffectsAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Fills the grid right away from the downloaded-widget list.
        requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void requestData() {
        super.requestData();
        // Re-reads the downloaded widgets on every call, so mode switches and deletions also
        // rebind the grid. The empty tips show when FP.empty reports the list as empty.
        List<AiWidget> datas = AIWidgetContext.getInstance().getDownedAIWidget();
        mAdapter.setDatas(datas);
        mLlEmptyTips.setVisibility(FP.empty(datas) ? VISIBLE : GONE);
    }

    /**
     * Shows only one of the two check overlays, the one matching the magics flag. To uncheck,
     * callers hide both.
     */
    private void setDeleteCheck(FrameLayout mFlDeleteCheck,FrameLayout mFlDeleteCheckMagics){
        if (BeautyPanelManager.getInstance().magics()){
            mFlDeleteCheckMagics.setVisibility(VISIBLE);
        }else {
            mFlDeleteCheck.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {

    }

    /**
     * Leaves manage mode unless a deletion is pending. Afterwards it points the extension layout
     * back at the widget in use, and the reload brings the head cell back.
     */
    public void onBackClick(){
        if (mAdapter == null || mAdapter.getDataList() == null || isDeleting){
            return;
        }
        isManageMode = false;
        checkList = new LinkedList<>();
        if (mAiWidgetExtensionLayout != null){
            AiWidget aiWidget = AIWidgetFileUtil.getUsingAIWidget();
            if (aiWidget != null){
                mAiWidgetExtensionLayout.setExtensionLists(aiWidget,aiWidget.aiWidgetExtensionBeans);
                mAiWidgetExtensionLayout.setSelectAiWidget(aiWidget);
            }
        }
        requestData();
    }

    /**
     * Opens the confirmation only when at least one effect is checked, and otherwise shows a
     * prompt toast.
     */
    public void onDeleteClick(){
        if (checkList != null && !FP.empty(checkList)){
            showDeleteDialog();
        }else {
            ArkToast.show(getResources().getString(R.string.hyzs_aiwidget_choose_delete));
        }
    }

    /**
     * Applies an effect: it picks the file to load, sends a SetAIWidget event, refreshes the grid
     * and face settings, tells the callback, and points the extension layout at the effect.
     */
    public void onUseAIWidget(AiWidget data) {
        // AI games without horizontal support are refused in landscape before any state changes.
        if(BeautyPanelManager.getInstance().isLandscape() && AIWidgetFileUtil.isAIGame(data) && !AIWidgetFileUtil.isAIGameSupportHorizontal(data)){
            ToastUtil.showToast(R.string.hyzs_aiwidget_game_not_support_orientation);
            return;
        }
        AiWidget oldInfo = AIWidgetContext.getInstance().getUseAIWidget();
        // Switching to a different id drops the saved extension choice of the previous widget.
        // Reapplying the same id keeps it.
        if (oldInfo != null && oldInfo.id != data.id){
            AiwidgetConfig.setAiWidgetExtensionBean(String.valueOf(oldInfo.id), null);
        }
        BkApmHelper.reportEffectClick(data);
        AIWidgetContext.getInstance().setUseAIWidget(data);
        AiWidgetExtensionBean aiWidgetExtensionBean = AiwidgetConfig.getAiWidgetExtensionBean(String.valueOf(data.id));
        // Without an extension list or a saved extension id, the base file path with name and
        // description is loaded. Otherwise the saved extension's own file path and id are loaded.
        if (data.aiWidgetExtensionBeans == null || TextUtils.isEmpty(aiWidgetExtensionBean.id)){
            AiWidgetExtraBean aiWidgetExtraBean = new AiWidgetExtraBean(data.pasterName, data.desc);
            AIWidgetEvent.SetAIWidget event = new AIWidgetEvent
                    .SetAIWidget(data.filePath, String.valueOf(data.id), aiWidgetExtraBean);
            // Custom text effects get their stored text added to the extra data sent with the
            // event.
            if (AIWidgetFileUtil.isCustomTextEffect(data)) {
                aiWidgetExtraBean.setCustomText(AIWidgetFileUtil.getCustomTextEffectContent(data));
            }
            // The cast needs the container to be built with an Activity context.
            event.activity = (Activity) getContext();
            ArkUtils.send(event);
        }else {
            AIWidgetEvent.SetAIWidget event = new AIWidgetEvent
                    .SetAIWidget(aiWidgetExtensionBean.getFilePath(), aiWidgetExtensionBean.id, new AiWidgetExtraBean());
            event.activity = (Activity) getContext();
            ArkUtils.send(event);
        }
        // Rebinding moves the selection frame, because each cell compares against the in-use
        // widget read at bind time.
        mAdapter.notifyDataSetChanged();
        if (BeautyPanelManager.getInstance().isMirror() && BeautyPanelManager.getInstance().isFrontCamera()){
            ArkToast.show(R.string.hyzs_aiwidget_mirror_tips);
        }
        // The filter and beauty makeup are each restored only when the face service allows them.
        IFaceService faceService = ServiceCenter.instance().getService(IFaceService.class);
        if (faceService != null){
            if (faceService.canUseFliter()){
                faceService.setLastFilter();
            }
            if (faceService.canUseBeautyMakeup()){
                faceService.restoreBeautyMakeup();
            }
        }
        if (mManageCallback != null) {
            mManageCallback.useMyAiwidget();
        }
        if (mAiWidgetExtensionLayout != null){
            mAiWidgetExtensionLayout.setExtensionLists(data,data.aiWidgetExtensionBeans);
            mAiWidgetExtensionLayout.setSelectAiWidget(data);
        }
        // Reports the apply action with a fixed source label and the effect's name.
        AIWidgetReport.report("\u6211\u7684", data.pasterName);
        if (BaseApi.getApi(FeaturesReportApi.class) != null) {
            BaseApi.getApi(FeaturesReportApi.class).report("TX", true);
        }
    }

    /**
     * Cancels whatever widget is in use right now and clears its saved extension choice.
     */
    public void onCancelAIWidget(AiWidget data){
        AiWidget oldInfo = AIWidgetContext.getInstance().getUseAIWidget();
        if (oldInfo != null) {
            AiwidgetConfig.setAiWidgetExtensionBean(String.valueOf(oldInfo.id), null);
        }
        // When the callback's useAIWidgetFilter(false) returns true, the clearing event is not
        // sent.
        if (mManageCallback != null && mManageCallback.useAIWidgetFilter(false)){
            ;
        }else {
            // With no widget in use, the event carries empty name and description.
            String name = oldInfo == null ? "" : oldInfo.pasterName;
            String desc = oldInfo == null ? "" : oldInfo.desc;
            // An empty path and an empty id in SetAIWidget stand for removing the applied effect.
            ArkUtils.send(new AIWidgetEvent.SetAIWidget("", "", new AiWidgetExtraBean(name, desc)));
        }
        AIWidgetContext.getInstance().setUseAIWidget(null);
        IFaceService faceService = ServiceCenter.instance().getService(IFaceService.class);
        if (faceService != null){
            faceService.setLastFilter();
            // Unlike onUseAIWidget, filter and makeup are restored here without the canUse checks.
            faceService.restoreBeautyMakeup();
        }
        mAdapter.notifyDataSetChanged();
        if (mManageCallback != null){
            mManageCallback.cancelMyAiwidget();
        }
        if (mAiWidgetExtensionLayout != null){
            mAiWidgetExtensionLayout.setExtensionLists(null,null);
            // The extension layout is emptied and also hidden.
            mAiWidgetExtensionLayout.setVisibility(INVISIBLE);
        }
        if (BaseApi.getApi(FeaturesReportApi.class) != null){
            BaseApi.getApi(FeaturesReportApi.class).report("TX", false);
        }
    }

    private LiveAlert mDeleteDialog;

    /**
     * The magics style builds a new dialog on each call. The other style builds one LiveAlert and
     * reuses it, dismissing it first when it is already showing.
     */
    public void showDeleteDialog(){
        if (BeautyPanelManager.getInstance().magics()){
            new MagicsAlertDialog(MySpecialEffectsContainer.this.getContext(), getContext().getResources().getString(R.string.hyzs_aiwidget_delete_tips), new MagicsAlertDialog.OnCallback() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onOk() {
                    // Drops a second confirmation while a deferred deletion is waiting.
                    if (isDeleting) {
                        return;
                    }
                    delete();
                }
            }).show();
        } else {
            if (mDeleteDialog != null){
                if (mDeleteDialog.isShowing()) {
                    mDeleteDialog.dismiss();
                }
                mDeleteDialog.show();
            } else {
                mDeleteDialog = new LiveAlert.Builder(getContext())
                        .title(getResources().getString(R.string.hyzs_aiwidget_delete_dialog_title))
                        .message(getResources().getString(R.string.hyzs_aiwidget_delete_tips))
                        .positive(getResources().getString(R.string.hyzs_confirm))
                        .negative(getResources().getString(R.string.hyzs_cancel))
                        .onClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    // A confirm while a deletion is pending only closes the
                                    // dialog.
                                    if (isDeleting) {
                                        dialog.dismiss();
                                        return;
                                    }
                                    delete();
                                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                                    dialog.dismiss();
                                }
                            }
                        }).create();
                mDeleteDialog.show();
            }
        }
    }

    /**
     * Cancels every checked effect that is in use before anything is removed. If none was in use,
     * removal runs at once. Otherwise isDeleting is set and removal waits for setAIWidgetSuccess.
     * Example: checked [A, B] with A in use cancels A, sets isDeleting, and leaves both files in
     * place until the callback.
     */
    private void delete() {
        boolean needWait = false;
        for (AiWidget data : checkList){
            if (AIWidgetFileUtil.hasUsing(data)){
                needWait = true;
                onCancelAIWidget(data);
                IFaceService faceService = ServiceCenter.instance().getService(IFaceService.class);
                if (faceService != null) {
                    faceService.setLastFilter();
                    faceService.restoreBeautyMakeup();
                }
            }
        }
        if (!needWait){
            deleteAIWidget();
        }else {
            isDeleting = true;
        }
    }

    /**
     * Removes each checked effect's files. A custom text effect also resets the stored text and
     * the in-use text effect id to -1.
     */
    private void deleteAIWidget(){
        for (AiWidget data : checkList){
            if (AIWidgetFileUtil.isCustomTextEffect(data)){
                AiwidgetConfig.setCustomText("");
                AiwidgetConfig.setUsingTextEffectId(-1);
            }
            AIWidgetFileUtil.deleteMyAiWidget(data);
        }
        // The adapter list is trimmed and the removal is reported before checkList is cleared, so
        // the report gets the deleted items.
        mAdapter.getDataList().removeAll(checkList);
        AIWidgetReport.reportSpecialEffectDelete(checkList);
        checkList.clear();
        // Saves the remaining list and resets the context's list before reloading, so requestData
        // reads the state after deletion.
        AIWidgetFileUtil.saveMyAIWidget(mAdapter.getDataList());
        AIWidgetContext.getInstance().resetAiWidgetList();
        requestData();
        // When nothing is left, manage mode is exited and the normal tab is opened, but only when
        // a callback is set. The empty tips show either way.
        if (FP.empty(mAdapter.getDataList())){
            if (mManageCallback != null) {
                onBackClick();
                mManageCallback.onJumpToNormalTab();
            }
            mLlEmptyTips.setVisibility(VISIBLE);
        }
        if (mManageCallback != null){
            // Resets the callback's checked count to 0 after each deletion.
            mManageCallback.onDeleteItemCheck(0);
        }
    }

    @Override
    public void setAIWidgetSuccess() {
        if (isManageMode){
            if (isDeleting) {
                isDeleting = false;
                deleteAIWidget();
            }
        }else {
            mAdapter.notifyDataSetChanged();
        }
    }
    @IASlot(executorID = 1)
    public void clearAIWidget(AIWidgetEvent.ClearAIWidget event) {
        AiWidget data = event.mayBeCurrentAIWidget;
        if (data != null) {
            if (AIWidgetContext.getInstance().getUseAIWidget() != null && AIWidgetContext.getInstance().getUseAIWidget().pasterName.equals(data.pasterName)) {
                AIWidgetContext.getInstance().setUseAIWidget(null);
            }
        }
        if (mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Holds the views of one grid cell. Head cells and effect cells share this holder and its
     * layout.
     */
    private class MyEffectsViewHolder extends ItemViewHolder<AiWidget, MyEffectsAdapter> {


        public ImageView mIvIcon;
        public View mVSelected;
        public FrameLayout mFlDeleteCheck;
        public FrameLayout mFlDeleteCheckMagics;

        public MyEffectsViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }

        @Override
        protected void initView(View root) {
            this.mVSelected = root.findViewById(R.id.v_selected);
            this.mIvIcon = (ImageView) root.findViewById(R.id.iv_icon);
            this.mFlDeleteCheck = (FrameLayout) root.findViewById(R.id.fl_delete_check);
            this.mFlDeleteCheckMagics = (FrameLayout) root.findViewById(R.id.fl_delete_check_magics);
            // The selection frame drawable gets a 2 dp stroke in the project's common color.
            GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(root.getContext(),R.drawable.hyzs_aiwidget_item_frame);
            gradientDrawable.setStroke(SystemUI.dpToPx(2.0F), BeautyPanelManager.getInstance().getProjectCommonColor());
            mVSelected.setBackground(gradientDrawable);
    }

        @Override
        protected void setData(AiWidget data, int position) {

        }
    }

    private class MyEffectsAdapter extends BaseRecyclerAdapter<AiWidget>{

        @Override
        protected int getLayoutResource(int viewType) {
            return R.layout.hyzs_aiwidget_special_effects_item;
        }

        @Override
        protected ItemViewHolder getViewHolder(View view, int viewType) {
            return new MyEffectsViewHolder(view, viewType);
        }

        @Override
        public int getItemViewType(int position) {
            // The head exists only at position 0 outside manage mode.
            if (!isManageMode && position == 0){
                return TYPE_HEAD;
            }else {
                return TYPE_NORMAL;
            }
        }

        @Override
        public int getItemCount() {
            // Example: 3 effects give 3 cells in manage mode and 4 in normal mode. An empty list
            // gives 0 in both modes, so the head cell disappears too.
            if (isManageMode){
                return super.getItemCount();
            }else {
                // outside manage mode a leading manage entry precedes the effects
                if (super.getItemCount() != 0){
                    return super.getItemCount() + 1;
                }else {
                    return 0;
                }
            }
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            int viewType = holder.mViewType;
            if (viewType == TYPE_NORMAL){
                if (isManageMode){
                    // In manage mode a position maps directly onto the data index.
                    AiWidget data = mAdapter.getDataList().get(position);
                    ((MyEffectsViewHolder)holder).mVSelected.setVisibility(GONE);
                    // A cell shows a check overlay only if its effect is in checkList, so recycled
                    // cells don't carry over another item's state.
                    if (checkList.contains(data)){
                        setDeleteCheck(((MyEffectsViewHolder)holder).mFlDeleteCheck,((MyEffectsViewHolder)holder).mFlDeleteCheckMagics);
                    }else {
                        ((MyEffectsViewHolder)holder).mFlDeleteCheck.setVisibility(GONE);
                        ((MyEffectsViewHolder)holder).mFlDeleteCheckMagics.setVisibility(GONE);
                    }
                    // Loads iconPath/icon.png with corner radius 10, falling back to a default
                    // avatar that matches the magics flag.
                    ImageBind.displayRound(getContext(), ((MyEffectsViewHolder)holder).mIvIcon, new File(data.iconPath + File.separator + "icon.png"), null, BeautyPanelManager.getInstance().magics() ? R.drawable.magics_default_avatar :R.drawable.hyzs_base_presenter_avatar_default, 10);
                    ((MyEffectsViewHolder)holder).mIvIcon.setContentDescription(data.pasterName);
                    ((MyEffectsViewHolder)holder).mIvIcon.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The list is created on the first tap if manage mode was entered
                            // without one.
                            if (checkList == null){
                                checkList = new LinkedList<>();
                            }
                            if (isDeleting){
                                return;
                            }
                            if (!checkList.contains(data)){
                                checkList.add(data);
                                setDeleteCheck(((MyEffectsViewHolder)holder).mFlDeleteCheck,((MyEffectsViewHolder)holder).mFlDeleteCheckMagics);
                            }else {
                                checkList.remove(data);
                                ((MyEffectsViewHolder)holder).mFlDeleteCheck.setVisibility(GONE);
                                ((MyEffectsViewHolder)holder).mFlDeleteCheckMagics.setVisibility(GONE);
                            }
                            // Sends the new checked count to the callback after each toggle.
                            mManageCallback.onDeleteItemCheck(checkList.size());
                        }
                    });
                }else {
                    // The head takes position 0, so for example position 1 maps to data index 0.
                    AiWidget data = mAdapter.getDataList().get(position - 1);
                    // The in-use widget is read once at bind time. The click handler compares
                    // against this value, so the grid has to be rebound whenever the selection
                    // changes.
                    AiWidget aiWidget = AIWidgetContext.getInstance().getUseAIWidget();
                    ((MyEffectsViewHolder)holder).mVSelected.setVisibility(aiWidget != null && StringUtils.equal(aiWidget.filePath, data.filePath) ? VISIBLE : GONE);
                    ImageBind.displayRound(getContext(), ((MyEffectsViewHolder)holder).mIvIcon, new File(data.iconPath + File.separator + "icon.png"), null,  BeautyPanelManager.getInstance().magics() ?  R.drawable.magics_default_avatar :R.drawable.hyzs_base_presenter_avatar_default, 10);
                    ((MyEffectsViewHolder)holder).mIvIcon.setContentDescription(data.pasterName);
                    ((MyEffectsViewHolder)holder).mFlDeleteCheck.setVisibility(GONE);
                    ((MyEffectsViewHolder)holder).mFlDeleteCheckMagics.setVisibility(GONE);
                    ((MyEffectsViewHolder)holder).mIvIcon.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When the callback's useAIWidgetFilter(true) returns true, the tap is
                            // consumed and nothing is applied.
                            if (mManageCallback != null && mManageCallback.useAIWidgetFilter(true)){
                                ;
                            }else {
                                // Only downloaded effects react. The one matching the in-use file
                                // path is toggled off, and any other is applied.
                                if (AIWidgetFileUtil.hasDowned(data)){
                                    if (aiWidget != null && data.filePath.equals(aiWidget.filePath)){
                                        onCancelAIWidget(data);
                                    }else {
                                        onUseAIWidget(data);
                                    }
                                }
                            }
                        }
                    });
                }
            }else {
                // Head cell: shows the manage entry icon and hides the selection frame.
                if (BeautyPanelManager.getInstance().magics()){
                    ((MyEffectsViewHolder)holder).mIvIcon.setImageResource(R.drawable.magics_aiwidget_delete_icon);
                }else {
                    ((MyEffectsViewHolder)holder).mIvIcon.setImageResource(R.drawable.hyzs_aiwidget_delete_icon);
                }
                ((MyEffectsViewHolder)holder).mVSelected.setVisibility(GONE);
                ((MyEffectsViewHolder)holder).mIvIcon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Manage mode is entered only when a callback is set. A fresh checkList
                        // and an emptied extension layout come before the reload, which rebinds
                        // the grid without the head.
                        if (mManageCallback != null){
                            mManageCallback.onManageClick();
                            checkList = new LinkedList<>();
                            if (mAiWidgetExtensionLayout != null){
                                mAiWidgetExtensionLayout.setExtensionLists(null,null);
                            }
                            isManageMode = true;
                            requestData();
                        }
                        // Reports the click whether or not manage mode was entered.
                        AIWidgetReport.reportEditPageClick();
                    }
                });
            }
        }
    }
}
