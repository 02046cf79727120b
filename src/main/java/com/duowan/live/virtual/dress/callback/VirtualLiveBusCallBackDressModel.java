package com.duowan.live.virtual.dress.callback;

import com.duowan.auk.util.L;
import com.duowan.live.virtual.model.ModelItem;

/**
 * The answer of preparing a dress model: told when its raw model starts downloading, then the
 * prepared item or a failure.
 */
public class VirtualLiveBusCallBackDressModel extends VirtualLiveBusCallBack {
    private static final String TAG = "VirtualLiveBusCallBackDressModel";

    protected final ModelItem mItem;

    public VirtualLiveBusCallBackDressModel(ModelItem item) {
        mItem = item;
    }

    public void beginDownloadRawModel() {
        L.info(TAG, "beginDownloadRawModel " + (mItem == null ? null : mItem.name));
    }

    @Override
    public void onFail() {
        L.info(TAG, "onFail " + (mItem == null ? null : mItem.name));
    }
}
