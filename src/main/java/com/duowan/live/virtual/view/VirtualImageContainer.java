/*
 * Shows the user's own avatar images in a grid and handles clicks, deletes and closing the active
 * avatar. getData builds the list in a fixed order: an "add new" tile, then locally saved 2D
 * models, then 3D images from the cloud cache. The adapter is rebuilt from getData on tab
 * selection, on a switch to camera mode, on 2D save events and when an idol-info query succeeds.
 * Clicks are routed by item kind. For 2D items, a first click starts the model and a second click
 * opens the dress editor. For 3D items, the flags in VirtualModelManager are updated, and the
 * model is either switched inside a running cloud session or a new session is started. The
 * ArkUtils event slots and the live-mode callback are active only between onCreate and onDestroy.
 */
package com.duowan.live.virtual.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.duowan.add.VirtualClickReportUtil;
import com.duowan.auk.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.ui.widget.ArkToast;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.livevirtual.VirtualInteractProviderContext;
import com.duowan.live.livevirtual.VirtualLiveConfigContext;
import com.duowan.live.livevirtual.iinterface.VirtualLiveLiveModeProviderManager;
import com.duowan.live.livevirtual.iinterface.VirtualLiveLiveModeProviderSample;
import com.duowan.live.one.util.ToastUtil;
import com.duowan.live.virtual.VirtualAppInterface;
import com.duowan.live.virtual.VirtualConfig;
import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtual.bus.VirtualDataBusCenter;
import com.duowan.live.virtual.dress.bus.VirtualDressEditStartUtils;
import com.duowan.live.virtual.dress.bus.VirtualDressModelBusUtils;
import com.duowan.live.virtual.dress.bus.VirtualDressStartUtils;
import com.duowan.live.virtual.dress.cache.VirtualDressEditCacheUtils;
import com.duowan.live.virtual.dress.cache.VirtualDressModelData;
import com.duowan.live.virtual.dress.event.VirtualDressSaveEvent;
import com.duowan.live.virtual.dress.ui.VirtualDressInputBean;
import com.duowan.live.virtual.dress.ui.listener.VirtualDressInputUtils;
import com.duowan.live.virtual.event.ClickVirtualModel;
import com.duowan.live.virtual.event.Virtual3DLastSelectChangeEvent;
import com.duowan.live.virtual.event.VirtualClickSelectModelEvent;
import com.duowan.live.virtual.event.VirtualEditEvent;
import com.duowan.live.virtual.event.VirtualModelSelectedNotice;
import com.duowan.live.virtual.helper.VirtualCameraHelper;
import com.duowan.live.virtual.listener.ModelListener;
import com.duowan.live.virtual.manager.StopCloudGameManager;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtual.model.VirtualImageModelMine;
import com.duowan.live.virtual.statistics.VirtualReportDauLiveManager;
import com.duowan.live.virtual.statistics.VirtualStatisticsManager;
import com.duowan.live.virtual.statistics.dress.VirtualDressStaticsUtils;
import com.duowan.live.virtual.util.VirtualMyImageSelectMnagaer;
import com.duowan.live.virtual.util.VirtualUtil;
import com.duowan.live.virtual.util.session.VirtualSessionBusUtils;
import com.duowan.live.virtual.widget.CommonDialog;
import com.duowan.live.virtuallivebus.impl.R;
import com.dallevex.live.virtual3d.bean.HUYA.VirtualIdolInfo;
import com.dallevex.live.virtual3d.session.bean.VirtualStart3DParam;
import com.dallevex.live.virtual3d.virtualimage.VirtualImageManager;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageInterface;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageServerBean;
import com.dallevex.live.virtual3d.virtualimage.helper.Virtual3DCacheDataManager;
import com.dallevex.live.virtual3d.virtualimage.helper.VirtualImageModule;
import com.dallevex.live.virtual3d.virtualimage.listener.Virtual3DDeleListener;
import com.dallevex.live.virtual3d.virtualimage.modifyimage.VirtualCloudDataCacheManager;
import com.dallevex.live.virtual3d.virtualimage.pksub.PkSubDelegateHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid's data lives in the adapter's list, and several methods here mutate that list in place
 * and then notify the adapter themselves.
 */
public class VirtualImageContainer extends BaseViewContainer {

    private static final String TAG = "VirtualImageContainer";
    /**
     * Resolved in onAttachedToWindow; it stays null until the view is attached to a window.
     */
    protected RecyclerView mRecyclerView;
    /**
     * Created at most once, in initRecyclerView. Most public entry points check it for null,
     * because events can arrive before the first attach.
     */
    private VirtualImageMineAdapter mAdapter;
    /**
     * Optional host callbacks; every call site checks it for null first.
     */
    private Listener mListener;
    /**
     * Read by init to pick the layout and passed to the adapter when the adapter is created.
     */
    private boolean isLand;
    /**
     * Has effect only if it is called before init inflates the layout and before initRecyclerView
     * creates the adapter.
     */
    public void setLand(boolean land){
        isLand = land;
    }

    public VirtualImageContainer(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        // In the layout editor preview, nothing is inflated, so the preview stays empty.
        if (isInEditMode()) {
            return;
        }
        // Landscape and portrait use different item layouts; attachToRoot is true, so the inflated
        // views become children of this container.
        if(isLand){
            LayoutInflater.from(getContext()).inflate(R.layout.virtual_item_common_model_land,this, true);

        }else{
            LayoutInflater.from(getContext()).inflate(R.layout.virtual_item_common_model,this, true);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Registers the @IASlot methods below with the event bus; onDestroy must undo this.
        ArkUtils.register(this);
        // The callback rebuilds the list when the live mode switches to camera, so selection marks
        // are recomputed from the current state.
        VirtualLiveLiveModeProviderManager.addListener(callBack);
    }

    @Override
    protected void onDestroy() {
        // Unregistration errors are swallowed, so a destroy without a matching create does not
        // throw.
        try {
            VirtualLiveLiveModeProviderManager.rmListener(callBack);
            ArkUtils.unregister(this);
        }   catch (Exception e){
        }
    }
    /**
     * Kept as a field so that the same instance is passed to both addListener and rmListener.
     */
    VirtualLiveLiveModeProviderSample callBack = new VirtualLiveLiveModeProviderSample(){
        @Override
        public void onSwitchToCameraMode() {
            super.onSwitchToCameraMode();
            // The adapter is null if the view was never attached; in that case there is nothing to
            // refresh.
            if(mAdapter!=null){
                mAdapter.setDatas(getData());
            }
        }
    };
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The recycler is looked up here rather than in init. initRecyclerView dereferences
        // mRecyclerView, so it must run after this lookup.
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        initRecyclerView();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * On the first call, this creates and fills the adapter. On later attaches, it only installs a
     * fresh layout manager and re-sets the same adapter, so the current selection and delete state
     * survive detach and reattach.
     */
    protected void initRecyclerView() {
        if (mAdapter == null) {
            mAdapter = new VirtualImageMineAdapter();
            mAdapter.setLand(isLand);
            mAdapter.setDatas(getData());
            // Runs after setDatas, so a 3D item that getData marked as selected is reported to the
            // host as selected.
            checkHasSelectImageItem();
            mAdapter.setListener(new VirtualImageMineAdapter.Listener() {
                @Override
                public void onClick(VirtualImageModelMine item) {
                    onClickItem(item);
                }

                @Override
                public void onLongClick() {
                    onLongClickImageItem();
                }
            });
            mAdapter.setModelDeleteListener(new VirtualImageMineAdapter.ModelDeleteListener() {
                @Override
                public void onDelete(VirtualImageModelMine item) {
                    // Deletion is refused for the image currently on air, whether it is a 2D or a
                    // 3D image; anything else goes to the confirmation dialog.
                    boolean curUse2DModel = isCurUse2DModel(item);
                    boolean curUse3DModel = isCurUse3DModel(item);
                    L.info(TAG, "curUse2DModel=" + curUse2DModel + "-curUse3DModel=" + curUse3DModel);
                    if (curUse3DModel || curUse2DModel) {
                        ToastUtil.showToast("不能删除当前选中的形象");
                    } else {
                        showDeleteModelDialog(item);
                    }
                }
            });
        }
        mRecyclerView.setLayoutManager(getRecyclerViewLayoutManager());
        // Change animations are disabled and then the animator is removed entirely, so the remove
        // and change notifications below apply without animation.
        if (mRecyclerView.getItemAnimator() != null && mRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Returns true only when a 2D model is live and the last-selected model's customDressModelId
     * equals this item's bean modelId. Random 2D items have no bean, so they always give false.
     */
    private boolean isCurUse2DModel(VirtualImageModelMine item) {
        if (item == null || item.getViewModel() == null || item.getViewModel().getBean() == null) {
            return false;
        }
        boolean curLiving2DModel = VirtualModelManager.getInstance().is2DVirtualModelLiving();
        if (!curLiving2DModel) {
            return false;
        }
        ModelItem lastSelectedVirtualModel = VirtualConfig.getLastSelectedVirtualModel();
        if (lastSelectedVirtualModel == null || TextUtils.isEmpty(lastSelectedVirtualModel.customDressModelId)) {
            return false;
        }
        if (lastSelectedVirtualModel.customDressModelId.equals(item.getViewModel().getBean().getModelId())) {
            return true;
        }
        return false;
    }

    /**
     * Rebuilds only the layout manager, for example after setLinearLayoutManager changes the
     * column count; the adapter is left untouched.
     */
    public void initRecycleViewStatus() {
        if (mRecyclerView != null) {
            mRecyclerView.setLayoutManager(getRecyclerViewLayoutManager());
        }
    }

    /**
     * Compares the item's sId with the id stored in the selection manager, without checking
     * whether 3D is actually live.
     */
    private boolean isCurUse3DModel(VirtualImageModelMine item) {
        return item != null && item.getServerBean() != null
                && item.getServerBean().getInfo() != null
                && VirtualMyImageSelectMnagaer.getInstance().equalImageId(item.getServerBean().getInfo().sId);
    }

    /**
     * Enters delete mode: every item except the "add new" tile shows a delete icon. An empty or
     * missing list is ignored.
     */
    private void onLongClickImageItem() {
        if (adapterisInValid()) {
            return;
        }
        List<VirtualImageModelMine> datas = mAdapter.getDataList();
        for (int i = 0; i < datas.size(); i++) {
            VirtualImageModelMine virtualImageModelMine = datas.get(i);
            if (!virtualImageModelMine.isAddNewItem()) {
                virtualImageModelMine.setShowDeleteIcon(true);
            } else {
                virtualImageModelMine.setShowDeleteIcon(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Delete mode is detected as "any item currently shows its delete icon".
     */
    private boolean isShowDelete() {
        if (mAdapter == null) {
            return false;
        }
        List<VirtualImageModelMine> datas = mAdapter.getDataList();
        if (datas == null) {
            return false;
        }
        for (int i = 0; i < datas.size(); i++) {
            VirtualImageModelMine virtualImageModelMine = datas.get(i);
            if (virtualImageModelMine != null && virtualImageModelMine.isShowDeleteIcon()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routing order matters: a view model marks a 2D item and is checked first; the add tile comes
     * next; everything else is treated as a 3D image.
     */
    private void onClickItem(VirtualImageModelMine item) {
        if (item.getViewModel() != null) {
            onClickItem2DViewModel(item);
        } else if (item.isAddNewItem()) {
            ArkUtils.send(new VirtualModelSelectedNotice());
            onClickNewItem(item);
        } else {
            onClickItem3D(item);
        }
    }

    /**
     * Debounce timestamp shared by all 2D clicks. It starts at 0, so the first click always
     * passes.
     */
    private long lastClickTime = 0;

    private void onClickItem2DViewModel(VirtualImageModelMine item) {
        long currentTimeMillis = System.currentTimeMillis();
        L.info(TAG, "currentTimeMillis=%s, lastClickTime=%s", currentTimeMillis, lastClickTime);
        // ignore repeated clicks within the debounce interval
        if (currentTimeMillis - lastClickTime <= 1300L) {
            return;
        }
        // A custom bean takes precedence over a random ModelItem. If neither is present, the click
        // does nothing, but it still restarts the debounce window.
        if (item.getViewModel().getBean() != null) {
            onClickItem2DViewModelCustom(item);
        } else if (item.getViewModel().getModelItem() != null) {
            onClickItem2DViewModelRandom(item);
        }
        lastClickTime = System.currentTimeMillis();
    }


    /**
     * A running 3D session is stopped before a 2D model starts, using the variant that sends no
     * stop event.
     */
    private void checkNeedCloseVirtual3D() {
        boolean is3DLiving = VirtualModelManager.getInstance().is3DVirtualModelLiving();
        L.info(TAG, "checkNeedCloseVirtual3D is3DLiving=%s", is3DLiving);
        if (is3DLiving) {
            VirtualSessionBusUtils.stopVirtual3DNoEvent();
        }
    }

    /**
     * If the item is not selected yet, this starts the random 2D model and clears the stored 3D
     * selection when 3D had been live. If it is already selected, it opens the dress editor
     * instead. Either way the item becomes the UI selection.
     */
    private void onClickItem2DViewModelRandom(VirtualImageModelMine item) {
        checkNeedCloseVirtual3D();

        boolean select = item.isSelect();
        boolean is3DVirtualModelLiving = VirtualModelManager.getInstance().is3DVirtualModelLiving();
        L.info(TAG, "onClickItem2DViewModelRandom select=" + select + "-is3DLiving=" + is3DVirtualModelLiving);
        ModelItem modelItem = item.getViewModel().getModelItem();
        if (!select) {
            ModelListener.onClickVirtual2DOld(modelItem, false);
            if (is3DVirtualModelLiving) {
                VirtualMyImageSelectMnagaer.getInstance().clear();
            }
        } else {
            VirtualDressInputBean inputBean = VirtualDressInputUtils.createFromRandomImage(modelItem).setComeSource("ME");
            VirtualDressEditStartUtils.startDressViewDialogFragment(modelItem, inputBean);
        }
        setSelectViewModel(item);
    }

    /**
     * The selection state is read once, before setSelectViewModel changes it, so a single click
     * either starts the model or opens the editor, never both.
     */
    private void onClickItem2DViewModelCustom(VirtualImageModelMine item) {
        boolean select = item.isSelect();
        VirtualDressModelData bean = item.getViewModel().getBean();
        L.info(TAG, "onClickItem2DViewModelCustom select=" + select);
        if (!select) {
            VirtualDressStartUtils.startCustomVirtual2DModel(item);
            setSelectViewModel(item);
        }
        if (select) {
            if (item.getViewModel() != null && item.getViewModel().getBean() != null) {
                VirtualDressModelData bean1 = item.getViewModel().getBean();
                ModelItem modelItem = bean1.getItemForStartCustom();
                // The editor receives the original bean, and the ModelItem built from that bean
                // for starting the custom model.
                VirtualDressInputBean inputBean = new VirtualDressInputBean().setBean(bean).setComeSource("ME");
                VirtualDressEditStartUtils.startDressViewDialogFragment(modelItem, inputBean);
            }
            VirtualDressStaticsUtils.reportClickMineTab2D();
        }
    }

    /**
     * Only changes the adapter's visual selection; nothing here starts or stops a model.
     */
    private void setSelectViewModel(VirtualImageModelMine item) {
        if (item != null && mAdapter != null && mAdapter.getDataList() != null) {
            mAdapter.setSelectItemForUi(item);
        }
    }

    /**
     * The provider can veto 3D entirely; when it does, the click is dropped with no feedback.
     */
    private void onClickItem3D(VirtualImageModelMine item) {
        if (!VirtualInteractProviderContext.getProvider().canOpenVirtual3D()){
            return;
        }
        // The 3D delegate is switched on before either branch, so the add tile and existing images
        // both run with it active.
        PkSubDelegateHelper.getInstance().useDelegate3D();
        if (item.isAddNewItem()) {
            ArkUtils.send(new VirtualModelSelectedNotice());
            onClickNewItem(item);
        } else {
            ArkUtils.send(new VirtualModelSelectedNotice());
            onCLickMyImageItem(item);
        }
    }

    private void onCLickMyImageItem(VirtualImageModelMine item) {
        long currentTimeMillis = System.currentTimeMillis();
        L.info(TAG, "onCLickMyImageItem: offset = " + (System.currentTimeMillis() - currentTimeMillis));
        onClickMyImageItemImpl(item);
    }

    /**
     * The order of steps matters. The living flags are set first, then the UI selection, then the
     * cached ids, and only then is the session started or switched. Listeners of ClickVirtualModel
     * therefore see the new state.
     */
    private void onClickMyImageItemImpl(VirtualImageModelMine item) {
        boolean is3DVirtualModelLiving = VirtualModelManager.getInstance().is3DVirtualModelLiving();
        boolean isPreview = VirtualLiveConfigContext.getInstance().isLivePreviewMode();

        L.info(TAG, "onClickMyImageItemImpl is3DLiving=" + is3DVirtualModelLiving + "-isPreview=" + isPreview);
        // The live-start report is sent only when this click turns 3D on from neither a live 3D
        // nor a preview state.
        if(!is3DVirtualModelLiving && !isPreview){
            VirtualClickReportUtil.reportVirtualLive(null,"customImage");
        }
        VirtualStatisticsManager.report3DGame();

        boolean select = item.isSelect();
        // An already-selected item also sends VirtualClickSelectModelEvent, but the session logic
        // below still runs.
        if (select) {
            ArkUtils.send(new VirtualClickSelectModelEvent());
            VirtualDressStaticsUtils.reportClickMineTab3D();
        }
        // These three flags are set together so that at most 3D is considered live after this
        // point.
        VirtualModelManager.getInstance().set3DVirtualModelLiving(true);
        VirtualModelManager.getInstance().set2DVirtualModelLiving(false);
        VirtualModelManager.getInstance().setBkVirtualModelLiving(false);
        changeSelectItem(item);
        // The previously selected official 3D model is cleared so that only this custom image
        // counts as the current selection.
        changeLastSelect3DNone();
        cacheSelectItem(item);
        ArkUtils.send(new ClickVirtualModel(true, getVirtual3DCustomUuid(item)));
        logClickImageItem(item);
        // The clicked server bean becomes the one the cloud-data cache treats as being edited.
        VirtualCloudDataCacheManager.getInstance().setEditingServerBean(item.getServerBean());
        L.info(TAG, "VirtualImageContainer VirtualImageManager.isStartCloudGaming() = " + VirtualSessionBusUtils.isStartCloudGaming());
        L.info(TAG, "VirtualImageContainer VirtualImageManager.hasConnectVirtualLiving() = " + VirtualSessionBusUtils.hasConnectVirtualLiving());
        L.info(TAG, "VirtualImageContainer item.getServerBean() != null() = " + (item.getServerBean() == null));
        // The server bean is dereferenced without a null check here, so 3D items are expected to
        // carry one. An empty actorId is filled from the cache before the model bean is built.
        if (item.getServerBean().getIdolInfo() != null
                && TextUtils.isEmpty(item.getServerBean().getIdolInfo().actorId)) {
            item.getServerBean().getIdolInfo().actorId = Virtual3DCacheDataManager.getInstance().getActorId();
        }
        // When a cloud session is already running, only the model inside it is swapped. Otherwise
        // a new session is started with the start parameters, the DAU timer is stopped and the
        // loading view is shown.
        if (VirtualSessionBusUtils.isStartCloudGaming()) {
            if (item.getServerBean() != null && item.getServerBean().getIdolInfo() != null) {
                VirtualSessionBusUtils.selectModel3D(VirtualUtil.createVirtualModel3DBeanMyImage(item.getServerBean()));
            }
        } else {
            VirtualStart3DParam virtualStart3DParam = VirtualUtil.createStartParamm(true, false, false);
            VirtualSessionBusUtils.startVirtual(VirtualUtil.createInputParam(VirtualUtil.createVirtualModel3DBeanMyImage(item.getServerBean()), virtualStart3DParam));
            VirtualReportDauLiveManager.stopReportTimer();
            VirtualUtil.sendSwitchToVirtual3DModel();
            VirtualUtil.startLoadingView();
            ArkUtils.send(new ClickVirtualModel(true));
        }
        if (mListener != null) {
            mListener.onClickImageItem(true);
        }
        reportClickImage(item);
        // The model-click statistic is reported only for a fresh selection, not for a repeat click
        // on the selected item.
        if (!select) {
            VirtualStatisticsManager.reportClickVirtualModel(VirtualStatisticsManager.getActor3DEngName(null), VirtualStatisticsManager.getBkg3DEngName(null), false);
        }
    }

    private void logClickImageItem(VirtualImageModelMine item) {
        if (item == null || !VirtualImageManager.isLogEnable()) {
            return;
        }
        if (item.getServerBean() == null) {
            return;
        }
        if (item.getServerBean().getIdolInfo() == null) {
        }
    }

    /**
     * Picks the transition statistic from the current living flags, checking 2D before 3D and
     * falling back to camera.
     */
    private void reportClickImage(VirtualImageModelMine item) {
        boolean is3DVirtualModelLiving = VirtualModelManager.getInstance().is3DVirtualModelLiving();
        if (VirtualModelManager.getInstance().is2DVirtualModelLiving()) {
            VirtualStatisticsManager.report2DT3D();
        } else if (is3DVirtualModelLiving) {
            VirtualStatisticsManager.report3DT3D();
        } else {
            VirtualStatisticsManager.reportCameraT3D();
        }

    }

    /**
     * The item argument is unused; the host decides how to create a new image.
     */
    private void onClickNewItem(VirtualImageModelMine item) {
        if (mListener != null) {
            mListener.onClickAddNewImage();
        }
    }

    /**
     * Public close entry point; it passes a null item because the close path does not depend on
     * which tile was shown.
     */
    public void onCLickCLoseOut(){
        onClickCloseCommon(null);
    }

    /**
     * Closes whichever avatar is live. In preview mode this happens at once; during a live
     * broadcast it happens only after NoneModelDialog is confirmed. If neither 2D nor 3D is live,
     * the only effect is clearing the living 3D item.
     */
    private void onClickCloseCommon(VirtualImageModelMine item) {
        VirtualModelManager.getInstance().setLiving3DModelItem(null);
        if (VirtualModelManager.getInstance().is2DVirtualModelLiving()) {
            if (VirtualLiveConfigContext.getInstance().isLivePreviewMode()) {
                VirtualStatisticsManager.reportVSClose();
                if (mListener != null) {
                    mListener.onClickImageItem(false);
                }
                // For 2D, switchLiveMode resets the last selection and also stops any 3D session.
                switchLiveMode();
                ArkUtils.send(new VirtualAppInterface.ClickVirtualEvent());
                clearOfficailImageCache();
                ArkUtils.send(new VirtualEditEvent());
                VirtualCameraHelper.changeHalfCameraStatus();
            } else {
                NoneModelDialog.getInstance(mRecyclerView.getContext()).confirmListener(v -> {
                    VirtualStatisticsManager.reportVSClose();
                    ArkUtils.send(new VirtualImageInterface.ClickOtherImage());
                    switchLiveMode();
                    if (mListener != null) {
                        mListener.onClickImageItem(false);
                    }
                    ArkUtils.send(new VirtualAppInterface.ClickVirtualEvent());
                    clearOfficailImageCache();
                    ArkUtils.send(new VirtualEditEvent());
                    VirtualCameraHelper.changeHalfCameraStatus();
                }).show();
            }
        } else if (VirtualModelManager.getInstance().is3DVirtualModelLiving()) {
            if (VirtualLiveConfigContext.getInstance().isLivePreviewMode()) {
                VirtualStatisticsManager.reportVSClose();
                switch3DToCamera();
                if (mListener != null) {
                    mListener.onClickImageItem(false);
                }
                ArkUtils.send(new VirtualAppInterface.ClickVirtualEvent());
                clearOfficailImageCache();
                ArkUtils.send(new VirtualEditEvent());
                VirtualCameraHelper.changeHalfCameraStatus();
            } else {
                // This 3D live-broadcast branch is the only close path that also stops PK mode.
                NoneModelDialog.getInstance(mRecyclerView.getContext()).confirmListener(v -> {
                    VirtualStatisticsManager.reportVSClose();
                    ArkUtils.send(new VirtualImageInterface.ClickOtherImage());
                    switch3DToCamera();
                    if (mListener != null) {
                        mListener.onClickImageItem(false);
                    }
                    ArkUtils.send(new VirtualAppInterface.ClickVirtualEvent());
                    clearOfficailImageCache();
                    ArkUtils.send(new VirtualEditEvent());
                    VirtualInteractProviderContext.getProvider().stopPKMode();
                    VirtualCameraHelper.changeHalfCameraStatus();
                }).show();
            }
        }
    }

    /**
     * Resets the three pieces of 3D selection state together: the official image id, the
     * last-selected 3D model and the bean being edited.
     */
    private void clearOfficailImageCache() {
        VirtualMyImageSelectMnagaer.getInstance().setOfficialImageId("");
        VirtualConfig.setLastSelected3DVirtualModelNone();
        VirtualCloudDataCacheManager.getInstance().setEditingServerBean(null);
    }

    /**
     * The change event lets other views drop their 3D selection marks.
     */
    private void changeLastSelect3DNone() {
        L.info(TAG, "VirtualConfig changeLastSelect3DNone");
        VirtualConfig.setLastSelected3DVirtualModelNone();
        ArkUtils.send(new Virtual3DLastSelectChangeEvent());
    }

    /**
     * A missing info object or an empty sId clears the stored selection instead of keeping a stale
     * id.
     */
    private void cacheSelectItem(VirtualImageModelMine item) {
        if (item == null || item.getServerBean() == null || item.getServerBean().getInfo() == null) {
            VirtualMyImageSelectMnagaer.getInstance().clear();
            return;
        }
        if (TextUtils.isEmpty(item.getServerBean().getInfo().sId)) {
            VirtualMyImageSelectMnagaer.getInstance().clear();
            return;
        }
        VirtualMyImageSelectMnagaer.getInstance().setImageId(item.getServerBean().getInfo().sId);
    }

    /**
     * Returns "" when the item has no info object, so ClickVirtualModel never receives null from
     * this method.
     */
    private String getVirtual3DCustomUuid(VirtualImageModelMine item) {
        if (item == null || item.getServerBean() == null || item.getServerBean().getInfo() == null) {
            return "";
        }
        return item.getServerBean().getInfo().sId;
    }

    /**
     * 2D items are deleted locally. 3D items send a delete request holding one sId plus the item
     * id. A success is posted to the main thread before the list is filtered, while a failure
     * calls the handler directly on the callback's thread.
     */
    private void showDeleteModelDialog(VirtualImageModelMine item) {
        CommonDialog.getInstance(getContext()).title(String.format("确认删除%s?", item.getName())).
                confirmListener((view) -> {
                    if (item.getViewModel() != null) {
                        deleteModelVirtual2D(item);
                    } else {
                        VirtualImageServerBean serverBean = item.getServerBean();
                        if (serverBean == null) {
                            return false;
                        }
                        VirtualIdolInfo info = serverBean.getInfo();
                        if (info == null) {
                            return false;
                        }
                        ArrayList<String> sIdArrayList =
                                new ArrayList<>(1);
                        sIdArrayList.add(info.sId);
                        VirtualImageModule.getInstance().DeleteVirtualImageIdol(new VirtualImageInterface.DeleteVirtualIdolInfo(sIdArrayList, item.getId()), new Virtual3DDeleListener() {
                            @Override
                            public void onFail() {
                                onDeleteVirtualIdolResponse(new VirtualImageInterface.DeleteVirtualIdolResponse(false, ""));
                            }

                            @Override
                            public void onSuccess(final String modelId) {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        onDeleteVirtualIdolResponse(new VirtualImageInterface.DeleteVirtualIdolResponse(true, modelId));
                                    }
                                });
                            }
                        });
                    }
                    return false;
                }).show();
    }

    /**
     * The host is notified even when the item has neither a bean nor a ModelItem, and so nothing
     * was removed.
     */
    private void deleteModelVirtual2D(VirtualImageModelMine item) {
        if (item == null || item.getViewModel() == null) {
            return;
        }
        if (item.getViewModel().getBean() != null) {
            deleteModelVirtual2DCustom(item);
        } else if (item.getViewModel().getModelItem() != null) {
            deleteModelVirtual2DRandom(item);
        }

        if (mListener != null) {
            mListener.deleteModelVirtual2DFinish(item);
        }
    }

    /**
     * Finds the first item whose random id equals the target's, with both ids non-empty. Example:
     * for [add, A, B] with A at index 1, index 1 is reported removed, A is dropped, and index 1
     * (now B) is reported changed with payload 1.
     */
    private void deleteModelVirtual2DRandom(VirtualImageModelMine item) {
        if (mAdapter == null) {
            return;
        }

        ModelItem targetItem = item.getViewModel().getModelItem();
        List<VirtualImageModelMine> dataList = mAdapter.getDataList();
        if (dataList != null) {
            int deletePos = -1;
            for (int i = 0; i < dataList.size(); i++) {
                VirtualImageModelMine virtualImageModelMine = dataList.get(i);
                if (virtualImageModelMine == null || virtualImageModelMine.getViewModel() == null || virtualImageModelMine.getViewModel().getModelItem() == null) {
                    continue;
                }
                ModelItem modelItem = virtualImageModelMine.getViewModel().getModelItem();
                if (!TextUtils.isEmpty(modelItem.mImageRandomId) && !TextUtils.isEmpty(targetItem.mImageRandomId)) {
                    if (targetItem.mImageRandomId.equals(modelItem.mImageRandomId)) {
                        deletePos = i;
                        break;
                    }
                }

            }
            if (deletePos >= 0) {
                mAdapter.notifyItemRemoved(deletePos);
                dataList.remove(deletePos);
                mAdapter.notifyItemChanged(deletePos, 1);
            }
        }

        // The saved model is removed from storage even if no matching row was found in the list.
        VirtualDataBusCenter.getBusDataHelper().getSaveLogic().deleteModel(targetItem);
    }

    /**
     * Same removal pattern as the random case, but matched on the bean modelId; an empty target
     * modelId never matches.
     */
    private void deleteModelVirtual2DCustom(VirtualImageModelMine item) {
        if (mAdapter == null) {
            return;
        }
        List<VirtualImageModelMine> dataList = mAdapter.getDataList();
        if (dataList != null) {
            int deletePos = -1;
            for (int i = 0; i < dataList.size(); i++) {
                VirtualImageModelMine virtualImageModelMine = dataList.get(i);
                if (virtualImageModelMine == null || virtualImageModelMine.getViewModel() == null || virtualImageModelMine.getViewModel().getBean() == null) {
                    continue;
                }
                VirtualDressModelData bean = virtualImageModelMine.getViewModel().getBean();
                VirtualDressModelData targetBean = item.getViewModel().getBean();
                if (!TextUtils.isEmpty(targetBean.modelId)) {
                    if (targetBean.modelId.equals(bean.modelId)) {
                        deletePos = i;
                        break;
                    }
                }
            }
            if (deletePos >= 0) {
                mAdapter.notifyItemRemoved(deletePos);
                dataList.remove(deletePos);
                mAdapter.notifyItemChanged(deletePos, 1);
            }
        }
        // Cached custom data is deleted regardless of whether the item was found in the adapter
        // list.
        VirtualDressEditCacheUtils.deleteCustomModelData(item.getViewModel().getBean());
    }

    /**
     * Clears every selection and marks only the clicked item. The clicked item is marked even if
     * it is not in the list, and the whole grid is redrawn.
     */
    private void changeSelectItem(VirtualImageModelMine clickItem) {
        if (mAdapter != null) {
            List<VirtualImageModelMine> dataList = mAdapter.getDataList();
            if (dataList != null) {
                int size = dataList.size();
                for (int i = 0; i < size; i++) {
                    VirtualImageModelMine item = dataList.get(i);
                    item.setSelect(false);
                }
            }
            clickItem.setSelect(true);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Recomputes 2D selection marks only while a 2D model is live; otherwise the marks are left as
     * the bus returned them. A custom item matches on modelId; a random item needs a saved model
     * (saveTime > 0) with an equal random id.
     */
    private void changeCustomDressModelSelect(List<VirtualImageModelMine> data) {
        if (data == null || data.size() <= 0) {
            return;
        }
        boolean is2DVirtualModelLiving = VirtualModelManager.getInstance().is2DVirtualModelLiving();
        L.info(TAG, "changeCustomDressModelSelect is2DLiving=" + is2DVirtualModelLiving);
        if (!is2DVirtualModelLiving) {
            return;
        }
        ModelItem lastSelectedVirtualModel = VirtualConfig.getLastSelectedVirtualModel();
        for (int i = 0; i < data.size(); i++) {
            VirtualImageModelMine mine = data.get(i);
            if (mine == null || mine.getViewModel() == null) {
                continue;
            }
            VirtualDressModelData bean = mine.getViewModel().getBean();
            ModelItem modelItem = mine.getViewModel().getModelItem();
            if (bean != null && lastSelectedVirtualModel != null && !TextUtils.isEmpty(bean.modelId)
                    && bean.modelId.equals(lastSelectedVirtualModel.customDressModelId) && is2DVirtualModelLiving) {
                mine.setSelect(true);
            } else {
                if (lastSelectedVirtualModel != null && lastSelectedVirtualModel.getSaveTime() > 0 && modelItem != null && !TextUtils.isEmpty(modelItem.mImageRandomId) && !TextUtils.isEmpty(lastSelectedVirtualModel.mImageRandomId) && lastSelectedVirtualModel.mImageRandomId.equals(modelItem.mImageRandomId)) {
                    mine.setSelect(true);
                } else {
                    mine.setSelect(false);
                }
            }
        }
    }

    /**
     * Always returns at least the add tile. When the cloud cache is empty, it fires a server query
     * and returns no 3D items; getAllImageData rebuilds the list once that query succeeds.
     */
    private List<VirtualImageModelMine> getData() {
        List<VirtualImageModelMine> list = new ArrayList<VirtualImageModelMine>();
        VirtualImageModelMine add = new VirtualImageModelMine();
        add.setAddNewItem(true);
        add.setName("新建新形象");
        add.setResDrawableId(R.drawable.virtual_image_add);
        list.add(add);


        List<VirtualImageModelMine> custom2DModelList = VirtualDressModelBusUtils.getVirtual2DDressModelForMine();
        changeCustomDressModelSelect(custom2DModelList);
        // The 2D list is used without a null check. Its size offsets the 3D names: with two 2D
        // models, the first cloud image is named 形象3 (0 + 1 + 2).
        int base = custom2DModelList.size();
        list.addAll(custom2DModelList);


        ArrayList<VirtualImageServerBean> allImageData = VirtualCloudDataCacheManager.getInstance().getAllImageData();
        if (allImageData == null || allImageData.size() == 0) {
            VirtualImageInterface.GetVirtualIdolInfo getVirtualIdolInfo = new VirtualImageInterface.GetVirtualIdolInfo(null);
            VirtualImageModule.getInstance().GetVirtualImageIdol(getVirtualIdolInfo, VirtualUtil.getSelectMyImageId());
        } else {
            int size = allImageData.size();
            for (int i = 0; i < size; i++) {
                VirtualImageServerBean virtualImageServerBean = allImageData.get(i);
                VirtualImageModelMine item = new VirtualImageModelMine();
                item.setServerBean(virtualImageServerBean);
                if (virtualImageServerBean.getIdolInfo() != null) {
                    item.setName("形象" + (i + 1 + base));
                }
                // The 3D item matching the stored selection id is marked as selected and also
                // becomes the bean being edited, as a side effect of building the list.
                if (virtualImageServerBean.getInfo() != null && VirtualMyImageSelectMnagaer.getInstance().equalImageId(virtualImageServerBean.getInfo().sId)) {
                    item.setSelect(true);
                    VirtualCloudDataCacheManager.getInstance().setEditingServerBean(virtualImageServerBean);
                }
                list.add(item);
            }

        }
        return list;
    }

    /**
     * Calls the host once for each selected 3D item; with the current selection logic, that is
     * normally at most one call.
     */
    private void checkHasSelectImageItem() {
        if (adapterisInValid()) {
            return;
        }
        List<VirtualImageModelMine> datas = mAdapter.getDataList();
        for (int i = 0; i < datas.size(); i++) {
            VirtualImageModelMine virtualImageModelMine = datas.get(i);
            if (virtualImageModelMine.getServerBean() != null && virtualImageModelMine.isSelect()) {
                if (mListener != null) {
                    mListener.onClickImageItem(true);
                }
            }
        }
    }

    public void selectMyImage() {
        if (mAdapter != null) {
            mAdapter.setDatas(getData());
        }
    }

    /**
     * Empty, missing or not-yet-created data all count as invalid.
     */
    private boolean adapterisInValid() {
        return mAdapter == null || mAdapter.getDataList() == null || mAdapter.getDataList().size() == 0;
    }

    /**
     * Switches from 2D back to camera. The last selection becomes a copy of the none item, both
     * living flags are cleared and any 3D session is stopped.
     */
    private void switchLiveMode() {
        VirtualConfig.setLastSelectedVirtualModel(ModelItem.sNoneModelItem.cloneSelf());
        ArkUtils.send(new VirtualModelSelectedNotice());
        VirtualInteractProviderContext.getLiveLiveModeProvider().onSwitchToCameraMode();
        VirtualModelManager.getInstance().set2DVirtualModelLiving(false);
        VirtualModelManager.getInstance().set3DVirtualModelLiving(false);
        VirtualSessionBusUtils.stopVirtual3D();
    }

    @IASlot(executorID = 1)
    public void getAllImageData(VirtualImageInterface.GetVirtualIdolInfoSuccess virtualIdolInfoSuccess) {
        // Only a successful query with a non-empty result triggers a rebuild; a failure or an
        // empty result leaves the grid as it was.
        if (virtualIdolInfoSuccess.success&&virtualIdolInfoSuccess.mVirtualIdolInfos != null && virtualIdolInfoSuccess.mVirtualIdolInfos.size() > 0) {
            if(mAdapter!=null){
                mAdapter.setDatas(getData());
            }
        }
    }

    @IASlot(executorID = 1)
    public void onDeleteVirtualIdolResponse(VirtualImageInterface.DeleteVirtualIdolResponse deleteVirtualIdolResponse) {

        if (deleteVirtualIdolResponse.isSuccess) {
            // mAdapter is used without a null check. The list kept is every item whose id differs
            // from the deleted modelId, compared without regard to case.
            List<VirtualImageModelMine> list = mAdapter.getDataList();
            List<VirtualImageModelMine> delList = new ArrayList<>();
            String deleteModelId = deleteVirtualIdolResponse.modelId;
            for (int i = 0; i < list.size(); ++i) {
                VirtualImageModelMine item = list.get(i);
                if (!deleteModelId.equalsIgnoreCase(item.getId())) {
                    delList.add(item);
                }
            }
            mAdapter.setDatas(delList);
        } else {
            ArkToast.show(R.string.tips_for_fail_in_deleting_model);
        }
    }

    public void onSelectTab(){
        if(mAdapter!=null){
            // The rebuild is posted to the next frame. If the recycler is null or currently
            // computing layout, the refresh is skipped entirely rather than deferred.
            if (mRecyclerView != null && !mRecyclerView.isComputingLayout()) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.setDatas(getData());
                    }
                });
            }
        }
    }

    /**
     * Only 3D items, those with a server bean, count; a selected 2D item returns false.
     */
    public boolean checkIsSelectImageItem() {
        if (mAdapter != null) {
            List<VirtualImageModelMine> datas = mAdapter.getDataList();
            if (datas != null && datas.size() > 0) {
                for (int i = 0; i < datas.size(); i++) {
                    VirtualImageModelMine virtualImageModelMine = datas.get(i);
                    if (virtualImageModelMine.getServerBean() != null && virtualImageModelMine.isSelect()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Leaves delete mode by hiding every delete icon and redrawing the grid.
     */
    public void hideDeleteIcon() {
        if (mAdapter != null) {
            List<VirtualImageModelMine> datas = mAdapter.getDataList();
            if (datas != null) {
                int size = datas.size();
                for (int i = 0; i < size; i++) {
                    VirtualImageModelMine virtualImageModelMine = datas.get(i);
                    virtualImageModelMine.setShowDeleteIcon(false);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Another image was picked elsewhere, so every mark in this grid is cleared.
     */
    @IASlot(executorID = 1)
    public void onCLickVirtualImage(VirtualImageInterface.ClickVirtualImagesEvent clickVirtualImages) {
        if (mAdapter != null) {
            List<VirtualImageModelMine> datas = mAdapter.getDataList();
            if (datas != null) {
                int size = datas.size();
                for (int i = 0; i < size; i++) {
                    datas.get(i).setSelect(false);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @IASlot(executorID = 1)
    public void onClickOtherImage(VirtualImageInterface.ClickOtherImage clickOtherImage) {
        // The selection id is stored first, so a rebuild below marks the matching 3D item.
        VirtualMyImageSelectMnagaer.getInstance().setImageId(clickOtherImage.sId);
        boolean is2DLiving = VirtualModelManager.getInstance().is2DVirtualModelLiving();
        boolean isShowDelete = isShowDelete();
        boolean isSelectImageItem = checkIsSelectImageItem();
        L.info(TAG, "isSelectImageItem=%s, showDelete=%s, is2DLiving=%s", isSelectImageItem, isShowDelete, is2DLiving);
        // The rebuild is skipped only while 2D is live and the user is in delete mode or has a 3D
        // item selected. For example, with 2D live and delete icons visible, the grid is not
        // rebuilt.
        if (!is2DLiving || (!isShowDelete && !isSelectImageItem)) {
            selectMyImage();
        }
        L.info(TAG, "VirtualConfig onClickOtherImage event.sId=" + clickOtherImage.sId);
        // Only a non-empty sId clears the last-selected 3D model.
        if (!TextUtils.isEmpty(clickOtherImage.sId)) {
            changeLastSelect3DNone();
        }
    }

    /**
     * Rebuilds the list so that a newly saved 2D model appears and its selection is recomputed.
     */
    @IASlot(executorID = 1)
    public void onSaveVirtual2DModel(VirtualDressSaveEvent event) {
        if (mAdapter != null) {
            mAdapter.setDatas(getData());
        }

    }


    /**
     * Stops the cloud game first, then resets the 3D selection, switches to camera and clears both
     * living flags.
     */
    private void switch3DToCamera() {
        StopCloudGameManager.stopCloudGame();
        VirtualConfig.setLastSelected3DVirtualModel(ModelItem.sNoneModelItem.cloneSelf());
        ArkUtils.send(new VirtualModelSelectedNotice());
        VirtualInteractProviderContext.getLiveLiveModeProvider().onSwitchToCameraMode();
        VirtualModelManager.getInstance().set2DVirtualModelLiving(false);
        VirtualModelManager.getInstance().set3DVirtualModelLiving(false);
    }

    /**
     * Returns this so the setter can be chained.
     */
    public VirtualImageContainer setListener(Listener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Takes effect only when the layout manager is next built, in initRecyclerView or
     * initRecycleViewStatus.
     */
    public  void setLinearLayoutManager(boolean isLinearLayoutManager) {
        this.isLinearLayoutManager = isLinearLayoutManager;
    }

    /**
     * Defaults to true, so the grid starts with 4 columns.
     */
    private boolean isLinearLayoutManager = true;

    public boolean isPortScreen() {
        return isLinearLayoutManager;
    }

    /**
     * Both cases produce a grid: 4 columns when the flag is true and 3 when it is false.
     */
    protected RecyclerView.LayoutManager getRecyclerViewLayoutManager() {
        if (isLinearLayoutManager) {
            return new GridLayoutManager(getContext(), 4);
        }
        return new GridLayoutManager(getContext(), 3);
    }

    /**
     * Same rebuild as selectMyImage; it is a no-op before the adapter exists.
     */
    public void refreshUiData() {
        if(mAdapter!=null){
            mAdapter.setDatas(getData());
        }
    }

    /**
     * Callbacks to the hosting screen; each is invoked only when a listener has been set.
     */
    public interface Listener {

        /**
         * Called with true when a 3D image is selected and with false when the live avatar is
         * closed.
         */
        void onClickImageItem(boolean isOnlyClick);

        /**
         * Called after a local 2D delete attempt, even if no row was removed.
         */
        void deleteModelVirtual2DFinish(VirtualImageModelMine item);

        void onClickAddNewImage();
    }

    public void show3DModelEdit(boolean isLinear) {
    }
}
