package com.duowan.live.virtual;

import com.duowan.live.virtual.event.VirtualModelClickNotice;
import com.duowan.live.virtual.model.ModelItem;

/**
 * Remembers the last model click, so a model that finishes downloading later can be told apart
 * from the one the anchor picked last.
 */
public class VirtualLiveCacheHelper {

    private static class Inner {
        private static final VirtualLiveCacheHelper INSTANCE = new VirtualLiveCacheHelper();
    }

    private VirtualModelClickNotice mCacheItem;

    public static VirtualLiveCacheHelper getInstance() {
        return Inner.INSTANCE;
    }

    public void setCacheItem(VirtualModelClickNotice notice) {
        mCacheItem = notice;
    }

    /**
     * True when the item has the id of the last clicked model.
     */
    public boolean isSameModel(ModelItem item) {
        return item != null && mCacheItem != null && mCacheItem.modelItemId != null
                && mCacheItem.modelItemId.equals(item.getModelItemId());
    }
}
