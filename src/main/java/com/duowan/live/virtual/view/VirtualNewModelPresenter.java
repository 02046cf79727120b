/*
 * Drives a dialog that lets the user start a new 2D or a new 3D virtual avatar. onCreateView binds
 * the view fields and asset images first, then attaches the click handlers that use those fields.
 * The 2D path takes the first entry that supports dressing, requests its actor data from the
 * server, runs pre-start checks that broadcast click events, closes any live 3D avatar, downloads
 * the dress model, and opens the dress editor on the main thread. The 3D path switches the living
 * flags and opens the model editor. The isLoadingBaseModel flag blocks repeat 2D requests until a
 * later step clears it.
 */
package com.duowan.live.virtual.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.livevirtual.VirtualInteractProviderContext;
import com.duowan.live.livevirtual.VirtualLiveConfigContext;
import com.duowan.live.one.util.ToastUtil;
import com.duowan.live.virtual.VirtualLiveCacheHelper;
import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtual.dress.callback.VirtualLiveBusCallBackDressModel;
import com.duowan.live.virtual.dress.download.VirtualDressModelCombineUtils;
import com.duowan.live.virtual.dress.download.VirtualDressModelDownloadStatusUtils;
import com.duowan.live.virtual.dress.server.VirtualDressServer;
import com.duowan.live.virtual.dress.ui.VirtualDressInputBean;
import com.duowan.live.virtual.event.ClickVirtualModel;
import com.duowan.live.virtual.event.VirtualModelClickNotice;
import com.duowan.live.virtual.fragment.Virtual3DNewImageUtils;
import com.duowan.live.virtual.fragment.VirtualBaseSupportDialogFragment;
import com.duowan.live.virtual.fragment.VirtualDressFragmentUtils;
import com.duowan.live.virtual.listener.ModelListener;
import com.duowan.live.virtual.listener.VirtualListenerUtil;
import com.duowan.live.virtual.listener.VirtualModelDressListener;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtual.pk.Virtual3DPKStatusManager;
import com.duowan.live.virtual.statistics.dress.VirtualDressStaticsUtils;
import com.duowan.live.virtuallivebus.impl.R;
import com.duowan.live.virtualsession.out.util.VirtualScreenUtil;
import com.dallevex.live.HUYA.dress.data.GetVirtualIdolSwitchableResourceRspLocalBean;
import com.dallevex.live.common.api.ui.ToastApi;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageInterface;
import com.dallevex.live.virtual3d.virtualimage.modifyimage.VirtualCloudDataCacheManager;
import com.dallevex.live.virtual3d.virtualimage.pksub.PkSubDelegateHelper;
import com.dallevex.live.virtualnet.wup.callback.VirtualDressDataCallBackLocal;

import java.io.InputStream;
import java.util.List;

public class VirtualNewModelPresenter {
    private static final String TAG = "VirtualNewModelPresente";
    /**
     * Host dialog; both paths dismiss it once their editor is shown, and every use is
     * null-checked.
     */
    public VirtualBaseSupportDialogFragment fragment;
    /**
     * Set true just before the actor-data request; cleared on request failure, on each early
     * return in openVirtualDress, and in both download callbacks, so a blocked or failed attempt
     * can be retried.
     */
    private boolean isLoadingBaseModel = false;

    public VirtualNewModelPresenter(VirtualBaseSupportDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void onCreateView(View view) {
        // initView must run first because initListener sets listeners on the fields it assigns.
        initView(view);
        initListener();
    }

    /**
     * Holds the 15-second download toast so either download callback can hide it; it is assigned
     * only when the raw model is not yet downloaded.
     */
    ToastApi toastApi = null;

    private void initListener() {
        // Reported once each time listeners are attached, that is once per view creation.
        VirtualDressStaticsUtils.reportClickMaterialNew();
        llVirtualNewOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ModelItem> model2DData = VirtualViewModelDataUtils.getModel2DData();
                // A null or empty list means the 2D list has not arrived yet, so the user is asked
                // to wait.
                if (model2DData == null || model2DData.size() == 0) {
                    ToastUtil.showToast("稍等一会，形象列表还没有获取到");
                    return;
                }
                VirtualDressStaticsUtils.reportClickMaterialNewType2D();
                // Scans in list order and uses the first non-null item with is2DSupportDress; for
                // [null, A(no), B(yes), C(yes)] it picks B. If none match, the tap does nothing.
                for (int i = 0; i < model2DData.size(); i++) {
                    ModelItem modelItem = model2DData.get(i);
                    if (modelItem != null) {
                        if (modelItem.is2DSupportDress) {
                            gotoCreateModelDress(modelItem);
                            return;
                        }
                    }
                }
            }
        });
        llVirtualNewTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * 点击3D新形象：标记3D形象直播状态，打开形象中心
                 */
                if (!VirtualInteractProviderContext.getProvider().canOpenVirtual3D()) {
                    // Silently ignores the tap when the provider forbids opening 3D.
                    return;
                }
                if (fragment == null) {
                    return;
                }
                FragmentActivity fragmentActivity = fragment.getActivity();
                if (fragmentActivity == null) {
                    return;
                }
                // Marks 3D as the living mode and clears 2D and background before the editor
                // opens, so the editor sees the new state.
                VirtualModelManager.getInstance().set3DVirtualModelLiving(true);
                VirtualModelManager.getInstance().set2DVirtualModelLiving(false);
                /*背景形象清空*/
                VirtualModelManager.getInstance().setBkVirtualModelLiving(false);

                // Orientation comes from the config context; the 3D path does not use
                // VirtualScreenUtil as the 2D path does.
                Virtual3DNewImageUtils.showVirtualModelEditorFragment(
                        false,
                        VirtualLiveConfigContext.getInstance().isLand(),
                        fragmentActivity
                );
                Virtual3DNewImageUtils.onClickNewImage();
                VirtualDressStaticsUtils.reportClickMaterialNewType3D();
                dismiss();
            }
        });
        // findViewById can return null for this view, so its dismiss listener is attached only
        // when it was found.
        if (rlVirtualDressNew != null) {
            rlVirtualDressNew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
    }

    private void dismiss() {
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    /**
     * 设置2D新形象
     *
     * @param baseDressItem
     */
    private void gotoCreateModelDress(ModelItem baseDressItem) {
        // A second tap while a request or download is in progress only shows a wait toast, which
        // prevents duplicate requests.
        if (isLoadingBaseModel) {
            ToastUtil.showToast("正在加载模型，请稍等", true);
            return;
        }
        this.isLoadingBaseModel = true;
        // The response data is ignored and the same item is passed on; a failure only clears the
        // flag, with no message.
        VirtualDressServer.requestActorData(baseDressItem, new VirtualDressDataCallBackLocal() {
            @Override
            public void onResponse(GetVirtualIdolSwitchableResourceRspLocalBean data) {
                openVirtualDress(baseDressItem);
            }

            @Override
            public void onFail() {
                isLoadingBaseModel = false;
            }
        });
    }

    private void openVirtualDress(ModelItem modelItem) {
        // A true result means the start is blocked; the flag is cleared so the user can try again.
        if (checkBeforeStartVirtual2D(modelItem)) {
            isLoadingBaseModel = false;
            return;
        }
        if (fragment == null) {
            isLoadingBaseModel = false;
            return;
        }
        FragmentActivity fragmentActivity = fragment.getActivity();
        if (fragmentActivity == null) {
            isLoadingBaseModel = false;
            return;
        }
        // Any live 3D avatar is closed before the 2D model loads.
        checkShouldCloseVirtual3d();
        // Orientation is captured now and used later inside the posted runnable.
        boolean land = VirtualScreenUtil.isLand();
        L.info(TAG, "land =" + land);
        if (!VirtualDressModelDownloadStatusUtils.checkHasDownloadRaw(modelItem)) {
            // A long toast covers the raw-model download; both download callbacks hide it.
            toastApi = ToastUtil.get().setDuration(15000);
            toastApi.showToast("正在下载裸体模型，请稍等");
        }
        VirtualDressModelCombineUtils.downloadDressModel(modelItem, new VirtualLiveBusCallBackDressModel(modelItem) {
            @Override
            public void onResponse(Object obj) {
                super.onResponse(obj);
                isLoadingBaseModel = false;
                L.info(TAG, "downloadDressModel obj=" + obj);
                // Reference equality: only the exact item that was requested continues to the
                // editor. Any other result just clears the flag and hides the toast.
                if (obj instanceof ModelItem && obj == modelItem) {
                    // Posted to the main handler so the fragment and view work runs on the main
                    // thread.
                    ArkValue.gMainHandler.post(new Runnable() {
                        @Override
                        public void run() {

                            openNewModelLayout((ModelItem) obj, fragmentActivity, land, modelItem);
                        }
                    });
                }
                if (toastApi != null) {
                    toastApi.hideToast();
                }
            }

            @Override
            public void onFail() {
                super.onFail();
                isLoadingBaseModel = false;
                if (toastApi != null) {
                    toastApi.hideToast();
                }
            }
        });
    }


    private void checkShouldCloseVirtual3d() {
        // Only a living 3D avatar is closed; the background flag is reset along with it.
        boolean is3DLiving = VirtualModelManager.getInstance().is3DVirtualModelLiving();
        L.info(TAG, "checkShouldCloseVirtual3d is3DLiving=" + is3DLiving);
        if (is3DLiving) {
            VirtualListenerUtil.closeLivingVirtual3D(false);
            VirtualModelManager.getInstance().set3DVirtualModelLiving(false);
            /**背景形象清空*/
            VirtualModelManager.getInstance().setBkVirtualModelLiving(false);
        }
    }

    /**
     * baseItem and modelItem are the same object here because the caller checked obj == modelItem.
     */
    private void openNewModelLayout(ModelItem baseItem, FragmentActivity fragmentActivity, boolean land, ModelItem modelItem) {
        // A clone is flagged as the base dress model, so the shared list item keeps its own state.
        // The clone goes through the click-after-download and use-for-new steps, and the dress
        // fragment opens for the original's iActorId with source "create".
        ModelItem modelItemSelf = baseItem.cloneSelf();
        modelItemSelf.isBaseDressModel = true;
        ModelListener.onClickAfterDownload(modelItemSelf, true, null);
        VirtualModelDressListener.useDressModelForNew(modelItemSelf);
        VirtualDressFragmentUtils.showDressFragment(fragmentActivity, land, modelItem.iActorId, new VirtualDressInputBean().setComeSource("create"));
        dismiss();
    }

    /**
     * 检查是否可以开启虚拟形象
     *
     * @return true 表示不能开启
     */
    private boolean checkBeforeStartVirtual2D(ModelItem modelItem) {
        // Blocked only when a 3D PK is running and a 3D avatar is living; 3D PK alone does not
        // block.
        if (Virtual3DPKStatusManager.getInstance().isIs3DPK() && VirtualModelManager.getInstance().is3DVirtualModelLiving()) {
            ToastUtil.showToast("巅峰对决中，不能进行此功能");
            return true;
        }
        // These resets and broadcasts happen only after the PK check passes, and before
        // openVirtualDress makes its own null checks.
        PkSubDelegateHelper.getInstance().setDelegate(null);
        VirtualCloudDataCacheManager.getInstance().setEditingServerBean(null);
        ArkUtils.send(new ClickVirtualModel(false));
        ArkUtils.send(new VirtualImageInterface.ClickOtherImage());

        // The notice carries both the item id and the item; it is sent and also cached, so the
        // click can be read again later.
        VirtualModelClickNotice notice = new VirtualModelClickNotice(modelItem.getModelItemId()).setItem(modelItem);
        ArkUtils.send(notice);
        // 缓存点击通知
        VirtualLiveCacheHelper.getInstance().setCacheItem(notice);
        return false;
    }

    View llVirtualNewOne;
    View llVirtualNewTwo;
    View rlVirtualDressNew;
    ImageView imgVirtual2DNew;
    ImageView imgVirtual3DNew;

    /**
     * Each asset image is applied only when both the bitmap and its ImageView are non-null, so a
     * missing asset leaves the layout's default image.
     */
    private void initView(View root) {
        View llVirtualNewOne = root.findViewById(R.id.llVirtualNewOne);
        this.llVirtualNewOne = llVirtualNewOne;
        View llVirtualNewTwo = root.findViewById(R.id.llVirtualNewTwo);
        this.llVirtualNewTwo = llVirtualNewTwo;
        View rlVirtualDressNew = root.findViewById(R.id.rlVirtualDressNew);
        this.rlVirtualDressNew = rlVirtualDressNew;
        this.imgVirtual2DNew = root.findViewById(R.id.imgVirtual2DNew);
        this.imgVirtual3DNew = root.findViewById(R.id.imgVirtual3DNew);
        // The context for asset loading is taken from the first bound view.
        Context context = llVirtualNewOne.getContext();
        Bitmap bitmap3dNew = loadBitmapFromAsset(context, "Bkg/virtual_new_3d.png");
        Bitmap bitmap2dNew = loadBitmapFromAsset(context, "Bkg/virtual_new_2d.png");
        if (bitmap2dNew != null && this.imgVirtual2DNew != null) {
            this.imgVirtual2DNew.setImageBitmap(bitmap2dNew);
        }
        if (bitmap3dNew != null && this.imgVirtual3DNew != null) {
            this.imgVirtual3DNew.setImageBitmap(bitmap3dNew);
        }
    }

    /**
     * 从 Assets 加载 Bitmap
     *
     * @param context   上下文
     * @param assetPath 图片路径（相对 assets 目录）
     * @return Bitmap 对象，失败返回 null
     */
    public static Bitmap loadBitmapFromAsset(Context context, String assetPath) {
        InputStream is = null;
        // Any exception from opening or decoding is logged and leads to a null return. The stream
        // is closed in finally, and errors from closing are ignored.
        try {
            is = context.getAssets().open(assetPath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes to ARGB_8888, which uses 4 bytes per pixel, so a 100x100 image takes 40,000
            // bytes.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            return BitmapFactory.decodeStream(is, null, options);
        } catch (Exception e) {
            L.error("loadBitmapFromAsset error", e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e2) {

                }
            }
        }
        // Reached only after an exception; a successful decode returns directly and may itself be
        // null when the data cannot be decoded.
        return null;
    }
}
