/*
 * Handles taps on 3D model items and, for local 3D items, switches the live session into a
 * background-avatar 3D mode. A tap on a local item that is already downloaded is applied at once;
 * otherwise a download starts, and the shared listener applies the item on finish if it is still
 * the relevant choice. Applying has a static logic half (clear editing state, start the mode, set
 * manager flags and config, post a switch event) and a UI half. The UI half reaches the 3D
 * container, the 2D container and the dialog fragment through weak references, and skips any that
 * is unset or collected. Non-local items defer to their own onClickListener.
 */
package com.duowan.live.virtual.fragment.present;

import android.util.Log;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.livevirtual.VirtualInteractProviderContext;
import com.duowan.live.virtual.VirtualConfig;
import com.duowan.live.virtual.VirtualLiveCacheHelper;
import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtual.dress.download.VirtualLoaderListenerSample;
import com.duowan.live.virtual.dress.download.VirtualLoaderListenerSampleWeak;
import com.duowan.live.virtual.event.Virtual3DSwitchEvent;
import com.duowan.live.virtual.fragment.VirtualModelBaseDialogFragment;
import com.duowan.live.virtual.listener.ModelListenerUtils;
import com.duowan.live.virtual.local3d.VirtualLocal3DUtil;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtual.statistics.VirtualReportDauLiveManager;
import com.duowan.live.virtual.util.VirtualMyImageSelectMnagaer;
import com.duowan.live.virtual.util.session.VirtualSessionBkUtils;
import com.duowan.live.virtual.util.session.VirtualSessionBusUtils;
import com.duowan.live.virtual.view.VirtualAdapterListener;
import com.duowan.live.virtual.view.VirtualModel3DContainerNew;
import com.duowan.live.virtual.view.VirtualModelContainerNew;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.virtual3d.virtualimage.modifyimage.VirtualCloudDataCacheManager;
import com.dallevex.live.virtual3d.virtualimage.pksub.PkSubDelegateHelper;

import java.lang.ref.WeakReference;

public class Virtual3DlListener extends VirtualAdapterListener {
    private static final String TAG = "Virtual3DlListener";
    /**
     * These are held weakly, and each UI helper checks both the reference and its referent for
     * null before use, so a view that is unset or gone is simply skipped.
     */
    private WeakReference<VirtualModel3DContainerNew> model3DView = null;
    private WeakReference<VirtualModelContainerNew> modelView = null;
    private WeakReference<VirtualModelBaseDialogFragment> fragmentWeakReference = null;
    public void setModelView(VirtualModelContainerNew vmcn) {
        this.modelView = new WeakReference<>(vmcn);
    }

    public void setModel3DView(VirtualModel3DContainerNew vmdcn) {
        this.model3DView = new WeakReference<>(vmdcn);
    }

    public void setFragmentWeakReference(VirtualModelBaseDialogFragment fragment){
        this.fragmentWeakReference = new WeakReference<>(fragment);
    }

    /**
     * 3D
     *
     * @param item
     * @param position
     */
    @Override
    public void onClick(ModelItem item, int position) {
        if(item == null){
            return;
        }

        boolean isSelected = item.isSelected();
        L.info(TAG, "onClick resourceFileUrl=" + item.resourceFileUrl);

        L.info(TAG, "onClick selected=%s item=%s", isSelected, item);

        // The local 3D path returns early if the provider refuses 3D or the item is already
        // selected. Otherwise it applies the item, or starts its download.
        if (item.isType3DLocal()) {
            //3d本地模式
            boolean canOpen3D = VirtualInteractProviderContext.getProvider().canOpenVirtual3D();
            L.info(TAG, "onClick canOpenVirtual3D=" + canOpen3D);
            if (!canOpen3D) {
                return;
            }
            // 已选中则不再处理
            if (item.isSelected()) {
                return;
            }

            // This runs before the download check, so it happens for downloaded and
            // not-yet-downloaded items alike.
            ModelListenerUtils.cacheLastClickModel(item);
            if (VirtualLocal3DUtil.hasDownLoadLocal3D(item)) {
                onClick3DBKImpl(item);
            } else {
                startDownLoad3DLocal(item);
                // Asks the 3D container to refresh this item's row once the download has been
                // started.
                notifyStartDowning(item);
            }

        } else {
            // Non-local items run their own click callback with a null View. The click is cached
            // only when such a callback exists; items without one are ignored.
            if (item.onClickListener != null) {
                item.onClickListener.onClick(null);
                ModelListenerUtils.cacheLastClickModel(item);
            }
        }
    }

    /**
     * Acts only while the background-avatar mode is live: it hides the emotion button and clears
     * the 3D selection. It changes no manager flags and does not stop the mode.
     */
    public void closeVirtual(){
        boolean isBkAvatar = VirtualModelManager.getInstance().isBkVirtualModelLiving();
        if(isBkAvatar){
            showEmotionBtnImpl(false);
            notifyItemSelect(null);
        }

    }

    /**
     * Starts the mode first and then updates the UI. The logic half is static and uses no instance
     * state.
     */
    private void onClick3DBKImpl(ModelItem item){
        onClick3DBKLogicImpl(item);
        onclick3DBKUIImpl(item);
    }

    public static void onClick3DBKLogicImpl(ModelItem item) {
        clear3DStatus();
        open3DLocal(item);
    }

    private void onclick3DBKUIImpl(ModelItem item){
        notifyItemSelect(item);
        showEmotionBtnImpl(true);
        changeModelViewSelect(item);
        onHandleSelect3DBKUi();
    }

    private void onHandleSelect3DBKUi(){
        if(fragmentWeakReference == null){
            return;
        }

        VirtualModelBaseDialogFragment fragment = fragmentWeakReference.get();
        if(fragment == null){
            return;
        }

        fragment.onHandleSelect3DBKUi();
    }

    /**
     * Passes null to clear the 2D container's selection, so no 2D item stays selected while a
     * local 3D item is active.
     */
    private void changeModelViewSelect(ModelItem item){
        if(modelView == null){
            return;
        }
        VirtualModelContainerNew mModelView = modelView.get();
        if(mModelView == null){
            return;
        }

        mModelView.setItemSelected(null);
    }

    private void showEmotionBtnImpl(boolean isShow){
        if(fragmentWeakReference == null){
            return;
        }

        VirtualModelBaseDialogFragment fragment = fragmentWeakReference.get();
        if(fragment == null){
            return;
        }

        fragment.showEmotionBtnImpl(isShow);
    }


    private void notifyItemSelect(ModelItem item){
        if(model3DView == null){
            return;
        }
        VirtualModel3DContainerNew mModel3DView = this.model3DView.get();
        if(mModel3DView == null){
            return;
        }

        mModel3DView.setItemSelected(item);
    }

    private void notifyStartDowning(ModelItem item){
        if(model3DView == null){
            return;
        }
        VirtualModel3DContainerNew mModel3DView = this.model3DView.get();
        if(mModel3DView == null){
            return;
        }
        mModel3DView.notifyItemChangeModel(item);
    }

    @Override
    public void onLongClick(ModelItem item, int postion) {

    }

    @Override
    public void onClickDelete(ModelItem item, int postion) {

    }

    private void startDownLoad3DLocal(ModelItem item) {
        // Every download reuses the single loaderListenerSample; setItem overwrites its item, so
        // onFinish always checks the most recently started item. The listener is wrapped in
        // VirtualLoaderListenerSampleWeak before being handed to the loader.
        VirtualLocal3DUtil.startDownLoadLocal3D(item, new VirtualLoaderListenerSampleWeak(loaderListenerSample.setItem(item)));
    }

    /**
     * Only onFinish acts; onStart and onProgressUpdate only log.
     */
    private DownLoadListener loaderListenerSample = new DownLoadListener() {

        @Override
        public void onStart(AbstractLoader loader) {
            L.info(TAG, "onStart: ");
        }

        @Override
        public void onProgressUpdate(float progress) {
            Log.i(TAG, "onProgressUpdate: progress=" + progress);
        }

        @Override
        public void onFinish(AbstractLoader loader) {
            boolean is2DLiving = VirtualModelManager.getInstance().is2DVirtualModelLiving();
            boolean is3DLiving = VirtualModelManager.getInstance().is3DVirtualModelLiving();
            boolean isBKAvatarLiving = VirtualModelManager.getInstance().isBkVirtualModelLiving();

            L.info(TAG, "startDownLoad3DLocal onFinish name=%s is2DLiving=%s is3DLiving=%s isBKLiving=%s",
                    item.name,
                    is2DLiving,
                    is3DLiving,
                    isBKAvatarLiving);
            // The item may belong to a later click whose own download has not completed yet.
            if (!VirtualLocal3DUtil.hasDownLoadLocal3D(item)) {
                return;
            }
            // If the last selected model is local 3D and isSameModel reports false for it, the
            // finish does nothing. A null or non-local last selection lets the item apply.
            ModelItem lastSelectedModel = VirtualConfig.getLastSelectedVirtualModel();
            if (lastSelectedModel != null
                    && lastSelectedModel.isType3DLocal()
                    && !VirtualLiveCacheHelper.getInstance().isSameModel(lastSelectedModel)) {
                return;
            }
            onClick3DBKImpl(item);
        }
    };

    /**
     * Takes the background path from the last chosen background and the model directory from the
     * item's download location, then switches the provider into the 3D background mode. Afterwards
     * only the background-avatar flag is left true, the item becomes the last selected model, a
     * switch event is posted and the report timer starts.
     */
    private static void open3DLocal(ModelItem item) {
        //3D本地启动
        String bkgPath = VirtualSessionBkUtils.getBkgPath(VirtualConfig.getLastSelectedVirtualModelBkg());
        String file3DDir = VirtualLocal3DUtil.getDownloadDirParent(item);
        boolean is2DLiving = VirtualModelManager.getInstance().is2DVirtualModelLiving();
        boolean is3DLiving = VirtualModelManager.getInstance().is3DVirtualModelLiving();
        boolean isBKAvatarLiving = VirtualModelManager.getInstance().isBkVirtualModelLiving();

        L.info(TAG, "open3DLocal name=%s is2DLiving=%s is3DLiving=%s isBKLiving=%s",
                item.name,
                is2DLiving,
                is3DLiving,
                isBKAvatarLiving);
        // A running plain 3D session is stopped without an event only when neither
        // background-avatar nor 2D is live. For example, 3D true with the other two false stops it
        // first; with 2D live nothing is stopped here.
        if (!isBKAvatarLiving && !is2DLiving) {
            if (is3DLiving) {
                VirtualSessionBusUtils.stopVirtual3DNoEvent();
            }
        }

        VirtualInteractProviderContext.getLiveLiveModeProvider().onSwitchToVirtual3DBKMode(file3DDir, bkgPath);
        VirtualConfig.setLastSelectedVirtualModel(item);
        VirtualModelManager.getInstance().setBkVirtualModelLiving(true);
        VirtualModelManager.getInstance().set2DVirtualModelLiving(false);
        VirtualModelManager.getInstance().set3DVirtualModelLiving(false);
        ArkUtils.send(new Virtual3DSwitchEvent(true));
        VirtualReportDauLiveManager.startReportTimer(false);
    }


    /**
     * Clears the PkSubDelegateHelper delegate and the editing server bean, and sets the selected
     * image id to an empty string, before a new mode starts.
     */
    private static void clear3DStatus() {
        PkSubDelegateHelper.getInstance().setDelegate(null);
        VirtualCloudDataCacheManager.getInstance().setEditingServerBean(null);
        VirtualMyImageSelectMnagaer.getInstance().setImageId("");

    }

    /**
     * Adds a mutable item to the sample loader listener. setItem returns the listener itself, so
     * it can be passed straight into the weak wrapper.
     */
    private class DownLoadListener extends VirtualLoaderListenerSample {
        ModelItem item;

        public VirtualLoaderListenerSample setItem(ModelItem item) {
            this.item = item;
            return this;
        }
    }
}
