/*
 * Shows the user's downloaded AI widgets as a grid, applies or cancels one when tapped, and
 * deletes the ones the user selects. The adapter reads the shared fields isManageMode, checkList
 * and isDeleting to choose between normal mode and manage mode. In normal mode a manage icon sits
 * at position 0. Tapping it sets checkList and switches to manage mode, where tapping an icon
 * toggles its selection. The delete dialog then calls delete(). If a selected widget is in use,
 * delete() cancels it first and waits for setAIWidgetSuccess before deleteAIWidget removes the
 * files and reloads the list.
 */
package com.duowan.live.aiwidget;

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
import com.duowan.live.aiwidget.callback.ISpecialEffectsManageCallback;
import com.duowan.live.aiwidget.config.AiwidgetConfig;
import com.duowan.live.aiwidget.model.AiWidget;
import com.duowan.live.aiwidget.model.AiWidgetExtensionBean;
import com.duowan.live.aiwidget.util.AIWidgetFileUtil;
import com.duowan.live.aiwidget.view.AiWidgetExtensionLayout;
import com.duowan.live.beauty.R;
import com.duowan.live.beauty.face.MagicsAlertDialog;
import com.duowan.live.beauty.filter.BeautyFilterManager;
import com.duowan.live.beauty.filter.BeautyFilterUtil;
import com.duowan.live.beauty.makeup.BeautyMakeupUtil;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.widget.LiveAlert;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.util.SystemUI;
import com.duowan.live.one.util.ToastUtil;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.features.FeaturesReportApi;
import com.dallevex.live.utils.image.ImageBind;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * Reloads its list from AIWidgetContext on requestData. Settings, events and reports go through
 * AIWidgetContext, AiwidgetConfig, ArkUtils events and the optional manage callback and extension
 * layout.
 */
public class MySpecialEffectsContainer extends BaseSpecialEffectsContainer {
    /**
     * View types used by the adapter: TYPE_HEAD is the manage icon, which exists only outside
     * manage mode at position 0; TYPE_NORMAL is a widget icon.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_HEAD = 1;

    private MyEffectsAdapter mAdapter;
    private LinearLayout mLlEmptyTips;
    private int mSpanCount;
    private LiveAlert mDeleteDialog;
    private boolean isManageMode = false; //是否处于管理模式
    /**
     * Selected widgets in manage mode. It stays null until the manage icon is tapped or an icon's
     * click handler creates it, and it is replaced by a new list whenever manage mode is entered
     * or left.
     */
    private LinkedList<AiWidget> checkList;
    /**
     * True from the moment delete() cancels an in-use selected widget until setAIWidgetSuccess
     * runs the pending deletion. While it is true, selection taps, back clicks and dialog confirms
     * are ignored.
     */
    private boolean isDeleting;
    private ISpecialEffectsManageCallback mManageCallback;
    private AiWidgetExtensionLayout mAiWidgetExtensionLayout;
    private RecyclerView mRecyclerView;

    public MySpecialEffectsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySpecialEffectsContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only this constructor sets the extension layout; the attribute constructors leave it null,
     * so every use below checks for null first.
     */
    public MySpecialEffectsContainer(Context context, AiWidgetExtensionLayout aiWidgetExtensionLayout) {
        super(context);
        mAiWidgetExtensionLayout = aiWidgetExtensionLayout;
    }

    public void setManageCallback(ISpecialEffectsManageCallback manageCallback) {
        mManageCallback = manageCallback;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers on attach so the @IASlot method clearAIWidget receives events, and unregisters
        // on detach so a removed view gets no more events.
        SignalCenter.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SignalCenter.unregister(this);
    }

    @Override
    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.container_ai_widget_list, this, true);
        mLlEmptyTips = findViewById(R.id.ll_empty_tips);
        mRecyclerView = findViewById(R.id.recyler_view);
        ImageView ivEmptyTips = findViewById(R.id.img_empty_tips);
        if (BeautyPanelManager.getInstance().magics()) {
            ivEmptyTips.setImageResource(R.drawable.magics_list_empty_icon);
        } else {
            ivEmptyTips.setImageResource(R.drawable.list_empty_icon);
        }

        // Four columns in landscape and five otherwise; the same count goes to the item decoration
        // so spacing matches the grid.
        mSpanCount = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 4 : 5;
        GridLayoutManager manager = new GridLayoutManager(getContext(), mSpanCount, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new EffectsItemDecoration(mSpanCount));
        mAdapter = new MyEffectsAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // Called only after mAdapter is assigned, because requestData hands the loaded list to the
        // adapter.
        requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {

    }

    @Override
    public void requestData() {
        super.requestData();
        // The empty-tips view depends only on the loaded list, not on the adapter's count, which
        // adds one for the manage icon.
        List<AiWidget> myWidgets = AIWidgetContext.getInstance().getDownedAIWidget();
        mAdapter.setDatas(myWidgets);

        if (FP.empty(myWidgets)) {
            mLlEmptyTips.setVisibility(VISIBLE);
        } else {
            mLlEmptyTips.setVisibility(GONE);
        }
    }

    /**
     * Adapter whose item count and positions shift with isManageMode. Outside manage mode, adapter
     * position p maps to data index p - 1.
     */
    private class MyEffectsAdapter extends BaseRecyclerAdapter<AiWidget> {

        @Override
        protected ItemViewHolder getViewHolder(View itemView, int viewType) {
            return new MyEffectsViewHolder(itemView, viewType);
        }

        @Override
        protected int getLayoutResource(int viewType) {
            return R.layout.aiwidget_special_effects_item;
        }

        @Override
        public int getItemViewType(int position) {
            //非管理模式下首位显示管理图标
            if (!isManageMode && position == 0) {
                return TYPE_HEAD;
            } else {
                return TYPE_NORMAL;
            }
        }

        @Override
        public int getItemCount() {
            if (isManageMode) {//管理模式下不显示管理图标
                return super.getItemCount();
            } else if (super.getItemCount() != 0) {
                return super.getItemCount() + 1;
            } else {
                return 0;
            }
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            if (holder.mViewType == TYPE_NORMAL) {//item条目
                if (isManageMode) {//管理列表
                    // In manage mode there is no head item, so the position is the data index
                    // itself.
                    AiWidget data = mAdapter.getDataList().get(position);

                    MyEffectsViewHolder myEffectsViewHolder = (MyEffectsViewHolder) holder;
                    myEffectsViewHolder.mVSelected.setVisibility(GONE);

                    // checkList is non-null here because the manage icon's click handler assigns
                    // it before isManageMode becomes true.
                    if (checkList.contains(data)) {
                        setDeleteCheck(myEffectsViewHolder.mFlDeleteCheck, myEffectsViewHolder.mFlDeleteCheckMagics);
                    } else {
                        myEffectsViewHolder.mFlDeleteCheck.setVisibility(GONE);
                        myEffectsViewHolder.mFlDeleteCheckMagics.setVisibility(GONE);
                    }
                    // The icon is loaded from icon.png inside the widget's iconPath folder. If it
                    // fails, a placeholder for the current panel style is used. The last argument
                    // is the corner rounding.
                    ImageBind.displayRound(getContext(), myEffectsViewHolder.mIvIcon, new File(data.iconPath + File.separator + "icon.png"), null,
                             BeautyPanelManager.getInstance().magics() ? R.drawable.magics_default_avatar : R.drawable.base_presenter_avatar_default, 10);
                    myEffectsViewHolder.mIvIcon.setContentDescription(data.pasterName);
                    myEffectsViewHolder.mIvIcon.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (checkList == null) {
                                checkList = new LinkedList<>();
                            }

                            // Selection is frozen while a deletion waits for the in-use widget to
                            // be switched off, so checkList cannot change under deleteAIWidget.
                            if (isDeleting) {
                                return;
                            }

                            // Toggles membership: a first tap adds the widget and shows the
                            // style-appropriate check overlay, and a second tap removes it and
                            // hides both overlays.
                            if (!checkList.contains(data)) {
                                checkList.add(data);
                                setDeleteCheck(((MyEffectsViewHolder) holder).mFlDeleteCheck, ((MyEffectsViewHolder) holder).mFlDeleteCheckMagics);
                            } else {
                                checkList.remove(data);
                                ((MyEffectsViewHolder) holder).mFlDeleteCheck.setVisibility(GONE);
                                ((MyEffectsViewHolder) holder).mFlDeleteCheckMagics.setVisibility(GONE);
                            }
                            // Reports the new selection count. mManageCallback is non-null here
                            // because manage mode is only entered when it is set.
                            mManageCallback.onDeleteItemCheck(checkList.size());
                        }
                    });
                } else {
                    // Offset by one because position 0 is the manage icon in normal mode.
                    AiWidget data = mAdapter.getDataList().get(position - 1);
                    //判断当前是否是使用中贴纸
                    AiWidget usingWidget = AIWidgetContext.getInstance().getUseAIWidget();

                    MyEffectsViewHolder myEffectsViewHolder = (MyEffectsViewHolder) holder;
                    // The selected frame appears only when the widget in use has the same filePath
                    // as this item; widgets are matched by path, not by object identity.
                    myEffectsViewHolder.mVSelected.setVisibility(usingWidget != null && StringUtils.equal(usingWidget.filePath, data.filePath) ? VISIBLE : GONE);
                    ImageBind.displayRound(getContext(), myEffectsViewHolder.mIvIcon, new File(data.iconPath + File.separator + "icon.png"), null,
                             BeautyPanelManager.getInstance().magics() ? R.drawable.magics_default_avatar : R.drawable.base_presenter_avatar_default, 10);
                    myEffectsViewHolder.mIvIcon.setContentDescription(data.pasterName);
                    myEffectsViewHolder.mFlDeleteCheck.setVisibility(GONE);
                    myEffectsViewHolder.mFlDeleteCheckMagics.setVisibility(GONE);
                    myEffectsViewHolder.mIvIcon.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passing true lets the callback veto the tap. A true return means it
                            // handled the click, so nothing is applied.
                            if (mManageCallback != null && mManageCallback.useAIWidgetFilter(true)) {//拦截点击
                                return;
                            }

                            if (AIWidgetFileUtil.hasDowned(data)) {
                                // usingWidget was captured at bind time. After a use or cancel,
                                // notifyDataSetChanged rebinds every item, so the next tap sees
                                // the new state. A second tap on the active widget cancels it.
                                if (usingWidget != null && data.filePath.equals(usingWidget.filePath)) {
                                    onCancelAIWidget(data);
                                } else {
                                    onUseAIWidget(data);
                                }
                            }
                        }
                    });
                }
            } else {//管理图标
                if (BeautyPanelManager.getInstance().magics()) {
                    ((MyEffectsViewHolder) holder).mIvIcon.setImageResource(R.drawable.magics_aiwidget_delete_icon);
                } else {
                    ((MyEffectsViewHolder) holder).mIvIcon.setImageResource(R.drawable.aiwidget_delete_icon);
                }

                MyEffectsViewHolder myEffectsViewHolder = (MyEffectsViewHolder) holder;
                myEffectsViewHolder.mVSelected.setVisibility(GONE);
                // The head item has no data, so only the icon and click are bound. Its check
                // overlays keep whatever visibility the layout inflates with.
                myEffectsViewHolder.mIvIcon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mManageCallback != null) {
                            mManageCallback.onManageClick();

                            // A fresh list is assigned before isManageMode is set, so manage-mode
                            // binding can read checkList. Manage mode is entered only when a
                            // callback exists.
                            checkList = new LinkedList<>();
                            if (mAiWidgetExtensionLayout != null) {
                                mAiWidgetExtensionLayout.setExtensionLists(null, null);// 重置点击管理清空选定状态
                            }
                            isManageMode = true;
                            // Reloads the data. The adapter's count and view types are recomputed
                            // from isManageMode, so the head item disappears.
                            requestData();
                        }
                        // The report is sent on every tap, even without a callback.
                        AIWidgetReport.reportEditPageClick();
                    }
                });
            }
        }

    }

    /**
     * Holds the views of one grid cell. setData is empty because onBindViewHolder does all binding
     * directly.
     */
    private class MyEffectsViewHolder extends ItemViewHolder<AiWidget, MyEffectsAdapter> {
        public View mVSelected;
        public ImageView mIvIcon;
        public FrameLayout mFlDeleteCheck;//删除打钩
        public FrameLayout mFlDeleteCheckMagics;//新样式删除打钩

        public MyEffectsViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }

        @Override
        protected void setData(AiWidget data, int position) {
        }

        @Override
        protected void initView(View itemView) {
            mVSelected = itemView.findViewById(R.id.v_selected);
            mIvIcon = itemView.findViewById(R.id.iv_icon);
            mFlDeleteCheck = itemView.findViewById(R.id.fl_delete_check);
            mFlDeleteCheckMagics = itemView.findViewById(R.id.fl_delete_check_magics);

            // Gives the selected frame a 2 dp stroke in the panel's common colour on each holder's
            // frame drawable.
            GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(itemView.getContext(), R.drawable.aiwidget_item_frame);
            drawable.setStroke(SystemUI.dpToPx(2f), BeautyPanelManager.getInstance().getProjectCommonColor());
            mVSelected.setBackground(drawable);
        }
    }

    /**
     * Shows just one of the two check overlays, chosen by the panel style. Callers hide both
     * themselves when deselecting.
     */
    private void setDeleteCheck(FrameLayout deleteCheck, FrameLayout magicsDeleteCheck) {
        if (BeautyPanelManager.getInstance().magics()) {
            magicsDeleteCheck.setVisibility(VISIBLE);
        } else {
            deleteCheck.setVisibility(VISIBLE);
        }
    }

    // 点击回退
    public void onBackClick() {
        // Does nothing before init has created the adapter and loaded data.
        if (mAdapter == null || mAdapter.getDataList() == null) {
            return;
        }

        // Back is ignored during a pending deletion so manage mode and checkList stay intact until
        // deleteAIWidget finishes.
        if (!isDeleting) {
            isManageMode = false;
            checkList = new LinkedList<>();
            if (mAiWidgetExtensionLayout != null) {
                // Restores the extension layout's selection to the widget in use, undoing the
                // reset done on entering manage mode. If none is in use, the layout stays reset.
                AiWidget useAIWidget = AIWidgetFileUtil.getUsingAIWidget();
                if (useAIWidget != null) {
                    mAiWidgetExtensionLayout.setSelectAiWidget(useAIWidget);
                    mAiWidgetExtensionLayout.setExtensionLists(useAIWidget, useAIWidget.aiWidgetExtensionBeans);
                }
            }
            requestData();
        }
    }

    // 点击管理删除
    public void onDeleteClick() {
        // The dialog opens only when at least one widget is selected; otherwise a toast asks for a
        // choice.
        if (checkList != null && !FP.empty(checkList)) {
            showDeleteDialog();
        } else {
            ArkToast.show(getResources().getString(R.string.aiwidget_choose_delete));
        }
    }

    /**
     * Refuses an AI game in landscape unless it supports horizontal use. Otherwise it records the
     * widget as in use and sends a SetAIWidget event. It then refreshes the grid, restores filter
     * and makeup, and updates the callback, extension layout and reports.
     */
    public void onUseAIWidget(AiWidget widget) {
        //横屏时不支持横屏的AI游戏不可使用
        if (BeautyPanelManager.getInstance().isLandscape() &&
                AIWidgetFileUtil.isAIGame(widget) && !AIWidgetFileUtil.isAIGameSupportHorizontal(widget)) {
            ToastUtil.showToast(R.string.aiwidget_game_not_support_orientation);
            return;
        }
        AiWidget useAIWidget = AIWidgetContext.getInstance().getUseAIWidget();
        // Switching to a different widget clears the saved extension choice of the previous one,
        // so only the active widget keeps one.
        if (useAIWidget != null && useAIWidget.id != widget.id) {
            AiwidgetConfig.setAiWidgetExtensionBean(String.valueOf(useAIWidget.id), null);
        }

        AIWidgetReport.reportAPM(widget);
        AIWidgetContext.getInstance().setUseAIWidget(widget);

        AiWidgetExtensionBean aiWidgetExtensionBean = AiwidgetConfig.getAiWidgetExtensionBean(String.valueOf(widget.id));

        // If the widget has extensions and a saved choice with a non-empty id, the event carries
        // that extension's path and id and an empty name. Otherwise it carries the widget's own
        // path, id and name.
        if (widget.aiWidgetExtensionBeans != null && !TextUtils.isEmpty(aiWidgetExtensionBean.id)) {
            AIWidgetEvent.SetAIWidget aiWidget = new AIWidgetEvent.SetAIWidget(aiWidgetExtensionBean.getFilePath(), aiWidgetExtensionBean.id, "");
            // The cast requires this view to be built with an Activity context; any other Context
            // throws ClassCastException.
            aiWidget.activity = (Activity) getContext();
            ArkUtils.send(aiWidget);
        } else {
            AIWidgetEvent.SetAIWidget aiWidget = new AIWidgetEvent.SetAIWidget(widget.filePath, String.valueOf(widget.id), widget.pasterName);
            aiWidget.activity = (Activity) getContext();
            ArkUtils.send(aiWidget);
        }
        mAdapter.notifyDataSetChanged();

        if (BeautyPanelManager.getInstance().isMirror() && BeautyPanelManager.getInstance().isFrontCamera()) {
            ArkToast.show(R.string.aiwidget_mirror_tips);
        }
        // Filter and makeup are restored only when their utils allow it, unlike onCancelAIWidget,
        // which restores both unconditionally.
        if (BeautyFilterUtil.canUseFliter()) {
            BeautyFilterManager.getInstance().setLastFilter();
        }
        //恢复美妆
        if (BeautyMakeupUtil.canUseBeautyMakeup()) {
            BeautyMakeupUtil.restoreBeautyMakeup();
        }

        if (mManageCallback != null) {
            mManageCallback.useMyAiwidget();
        }

        if (mAiWidgetExtensionLayout != null) {
            mAiWidgetExtensionLayout.setSelectAiWidget(widget);
            mAiWidgetExtensionLayout.setExtensionLists(widget, widget.aiWidgetExtensionBeans);
        }

        AIWidgetReport.report("我的", widget.pasterName);
        if (BaseApi.getApi(FeaturesReportApi.class) != null) {
            BaseApi.getApi(FeaturesReportApi.class).report("TX", true);
        }
    }

    /**
     * Clears the saved extension choice of the widget in use, not the argument. The argument is
     * only passed on to the extension layout.
     */
    public void onCancelAIWidget(AiWidget widget) {
        AiWidget aiWidget = AIWidgetContext.getInstance().getUseAIWidget();
        if (aiWidget != null) {
            AiwidgetConfig.setAiWidgetExtensionBean(String.valueOf(aiWidget.id), null);
        }
        // Passing false lets the callback suppress the clearing event. The local state below is
        // reset either way.
        if (mManageCallback == null || !mManageCallback.useAIWidgetFilter(false)) {
            ArkUtils.send(new AIWidgetEvent.SetAIWidget("", "", aiWidget == null ? "" : aiWidget.pasterName));
        }
        AIWidgetContext.getInstance().setUseAIWidget(null);
        BeautyFilterManager.getInstance().setLastFilter();
        //恢复美妆
        BeautyMakeupUtil.restoreBeautyMakeup();
        mAdapter.notifyDataSetChanged();

        if (mManageCallback != null) {
            mManageCallback.cancelMyAiwidget();
        }

        // A null extension list tells the layout that the widget no longer has active extensions.
        if (mAiWidgetExtensionLayout != null) {
            mAiWidgetExtensionLayout.setExtensionLists(widget, null);
        }

        if (BaseApi.getApi(FeaturesReportApi.class) != null) {
            BaseApi.getApi(FeaturesReportApi.class).report("TX", false);
        }
    }

    //删除弹窗
    public void showDeleteDialog() {
        // The magics style builds a new dialog each time, while the other style keeps one
        // LiveAlert and shows it again. Both confirm paths ignore confirms during a pending
        // deletion.
        if (BeautyPanelManager.getInstance().magics()) {
            MagicsAlertDialog magicsAlertDialog = new MagicsAlertDialog(getContext(), getContext().getResources().getString(R.string.aiwidget_delete_tips), new MagicsAlertDialog.OnCallback() {
                @Override
                public void onOk() {
                    if (isDeleting) {
                        return;
                    }
                    delete();
                }

                @Override
                public void onCancel() {

                }
            });
            magicsAlertDialog.show();
        } else {
            // An already showing dialog is dismissed first, then shown again.
            if (mDeleteDialog != null) {
                if (mDeleteDialog.isShowing()) {
                    mDeleteDialog.dismiss();
                }
                mDeleteDialog.show();
            } else {
                mDeleteDialog = new LiveAlert.Builder(getContext()).title(getResources().getString(R.string.aiwidget_delete_dialog_title))
                        .message(getResources().getString(R.string.aiwidget_delete_tips))
                        .positive(getResources().getString(R.string.confirm))
                        .negative(getResources().getString(R.string.cancel))
                        .onClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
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

    //删除弹窗点击删除
    private void delete() {
        // Cancels every selected widget that is in use. If any was in use, the file deletion is
        // deferred until the switch is confirmed through setAIWidgetSuccess.
        AiWidget widget;
        //判断是否有正在使用中的贴纸
        boolean hasUsingWidget = false;
        for (int i = 0; i < checkList.size(); i++) {
            widget = checkList.get(i);
            if (AIWidgetFileUtil.hasUsing(widget)) {
                onCancelAIWidget(widget);
                BeautyFilterManager.getInstance().setLastFilter();
                BeautyMakeupUtil.restoreBeautyMakeup();
                hasUsingWidget = true;
            }
        }
        //如果没有正在使用中的贴纸，直接删除选中的贴纸
        if (!hasUsingWidget) {
            // When nothing selected was in use, the files are deleted at once and isDeleting stays
            // false.
            deleteAIWidget();
        } else {
            //如果有正在使用的贴纸，等待切换贴纸完毕再继续执行删除选中贴纸
            isDeleting = true;
        }
    }

    //删除选中的我的贴纸
    private void deleteAIWidget() {
        // Deletes files, drops the selected widgets from the adapter list, reports them, then
        // clears checkList. The report runs before clear because it reads the selection.
        AiWidget widget;
        for (int i = 0; i < checkList.size(); i++) {
            widget = checkList.get(i);
            AIWidgetFileUtil.deleteMyAiWidget(widget);
        }
        //移除已删除的贴纸
        mAdapter.getDataList().removeAll(checkList);
        // 上报
        AIWidgetReport.reportSpecialEffectDelete(checkList);

        // The remaining list is saved and the context's full list reset before requestData reloads
        // from AIWidgetContext.
        checkList.clear();
        //更新本地存储的我的贴纸数据
        AIWidgetFileUtil.saveMyAIWidget(mAdapter.getDataList());
        //重置本地全量贴纸数据
        AIWidgetContext.getInstance().resetAiWidgetList();
        requestData();

        // If everything was deleted and a callback exists, manage mode is left and the normal tab
        // is opened. onBackClick runs here because isDeleting is already false.
        if (FP.empty(mAdapter.getDataList())) {
            if (mManageCallback != null) { //全部删除后退出管理模式并跳转到普通列表
                onBackClick();
                mManageCallback.onJumpToNormalTab();
            }
            mLlEmptyTips.setVisibility(VISIBLE);
        }

        // Resets the callback's selection count to 0 after the selection is consumed.
        if (mManageCallback != null) {
            mManageCallback.onDeleteItemCheck(0);
        }

    }

    @Override
    public void setAIWidgetSuccess() {
        if (isManageMode) {
            // isDeleting is cleared before deleteAIWidget. Otherwise the onBackClick inside it,
            // called when the list becomes empty, would be ignored and manage mode kept.
            if (isDeleting) {
                isDeleting = false;
                //切换贴纸成功后，才能进行删除
                deleteAIWidget();
            }
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs on the executor with id 1. The widget in use is dropped when its pasterName matches the
     * event's widget, so the grid stops marking it.
     */
    @IASlot(executorID = 1)
    public void clearAIWidget(AIWidgetEvent.ClearAIWidget aiWidget) {
        //删除时当前贴纸处于使用状态，删除后需要同步刷新使用
        if (aiWidget.mayBeCurrentAIWidget != null &&
                AIWidgetContext.getInstance().getUseAIWidget() != null &&
                AIWidgetContext.getInstance().getUseAIWidget().pasterName.equals(aiWidget.mayBeCurrentAIWidget.pasterName)) {
            AIWidgetContext.getInstance().setUseAIWidget(null);
        }
        // The adapter exists only after init, so an event arriving earlier only updates the
        // context.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

}
