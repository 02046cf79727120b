/*
 * Handles taps on 2D background items, but only while a virtual model is live. A tap takes one of
 * three paths: selecting a custom background, the add-new entry that opens a photo selector, or a
 * preset background. A preset is downloaded first if needed and otherwise applied through
 * BackgroundListener. Long-press and delete do nothing.
 */
package com.duowan.live.virtual.fragment.present;

import android.app.Activity;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ui.widget.ArkToast;
import com.duowan.auk.util.L;
import com.duowan.live.livevirtual.VirtualInteractProviderContext;
import com.duowan.live.one.util.ToastUtil;
import com.duowan.live.virtual.VirtualConfig;
import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtual.event.VirtualModelDownloadNotice;
import com.duowan.live.virtual.event.VirtualModelSelectedNotice;
import com.duowan.live.virtual.fragment.VirtualBaseSupportDialogFragment;
import com.duowan.live.virtual.listener.BackgroundListener;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtual.statistics.VirtualStatisticsManager;
import com.duowan.live.virtual.util.session.VirtualSessionCombineUtils;
import com.duowan.live.virtual.view.VirtualAdapterListener;

import java.util.List;

public class Virtual2DBkglListener extends VirtualAdapterListener {
    private static final String TAG = "Virtual2DBkglListener";
    /**
     * The host dialog, used only to reach an Activity context for the photo selector; it may be
     * null.
     */
    private VirtualBaseSupportDialogFragment fragment;

    public Virtual2DBkglListener(VirtualBaseSupportDialogFragment fragment){
        this.fragment = fragment;
    }

    /**
     * 2D
     *
     * @param item
     * @param position
     */
    @Override
    public void onClick(ModelItem item, int position) {
        // Shows a toast and stops when no virtual model is live, so none of the background paths
        // run without one.
        if (!VirtualModelManager.getInstance().isVirtualModelLiving()) {
            ArkToast.show("请先选择形象");
            return;
        }
        if (item.isCustomBkg()) {
            onClickCustomBkg(item);
        } else if (item.isAddNew2dBkg()) {
            onCreateNewBkg(item);
        } else {
            // A preset that is not on disk and is not a default background only posts a download
            // notice. This tap then ends without applying or reporting anything.
            if (!VirtualModelManager.isDownLoaded2DBkg(item) && !item.isDefBkg) {
                ArkUtils.send(new VirtualModelDownloadNotice(item));
                return;
            }

            BackgroundListener.onClickAfterDown(item);
            VirtualStatisticsManager.reportClickVirtualBkg();
        }
    }

    private void onCreateNewBkg(ModelItem item) {
        // Only the shared add-new placeholder item opens the selector. A null list counts as
        // empty, and with 10 or more custom backgrounds a toast is shown instead. For example, 9
        // existing backgrounds still open the selector.
        if (item.isSame(ModelItem.sAddNewgBkModelItem.getModelItemId())) {
            List<ModelItem> itemsCustomBkg = VirtualModelManager.getInstance().getItemsCustomBkg();
            if (itemsCustomBkg != null && itemsCustomBkg.size() >= 10) {
                ToastUtil.showToast("最多支持10个自定义背景");
                return;
            }
            // The selector needs an Activity's fragment manager, so a missing fragment or a
            // non-Activity context skips it silently; 1234 is passed through unchanged.
            if(fragment != null && fragment.getContext() != null && fragment.getContext() instanceof Activity){
                VirtualInteractProviderContext.getCropImageProvider().showPhotoSelector(((Activity) fragment.getContext()).getFragmentManager(), 1234);
            }
        }
    }

    private void onClickCustomBkg(ModelItem item) {
        try {
            // Selection, saving as the last background and the notice run whether or not 2D is
            // live. The 2D check only gates logging the key and the click report. Any exception is
            // printed and swallowed.
            VirtualSessionCombineUtils.selectCustomBkg(item);
            VirtualConfig.setLastSelectedVirtualModelBkg(item);
            ArkUtils.send(new VirtualModelSelectedNotice());
            boolean is2DLiving = VirtualModelManager.getInstance().is2DVirtualModelLiving();
            L.info(TAG, " is2DLiving =" + is2DLiving);
            if (!is2DLiving) {
                return;
            }
            L.info(TAG, "bkgKey =" + item.bkgKey);
            VirtualStatisticsManager.reportClickVirtualBkg();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onLongClick(ModelItem item, int postion) {

    }

    @Override
    public void onClickDelete(ModelItem item, int postion) {

    }
}
