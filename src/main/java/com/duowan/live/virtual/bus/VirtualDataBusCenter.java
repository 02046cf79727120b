/*
 * Keeps one process-wide list of random 2D images behind a single static helper. Callers read the
 * list as a copy and replace it whole, and the helper's SaveLogic removes entries by random id.
 * Every access to the list locks the helper instance, including the removal in SaveLogic, so
 * readers, writers and removers never see the list half changed.
 */
package com.duowan.live.virtual.bus;

import com.duowan.live.virtual.model.ModelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The avatar bus's shared data: the random 2D images offered to the broadcaster.
 */
public class VirtualDataBusCenter {

    private static final BusDataHelper sHelper = new BusDataHelper();

    public static BusDataHelper getBusDataHelper() {
        return sHelper;
    }

    public static class BusDataHelper {
        private final List<ModelItem> mRandomModels = new ArrayList<>();
        private final SaveLogic mSaveLogic = new SaveLogic(this);

        public synchronized List<ModelItem> getRandomModels() {
            // A copy is returned so callers can iterate or change it without holding the lock or
            // touching the shared list.
            return new ArrayList<>(mRandomModels);
        }

        public synchronized void setRandomModels(List<ModelItem> models) {
            // A null argument leaves the list empty instead of failing.
            mRandomModels.clear();
            if (models != null) {
                mRandomModels.addAll(models);
            }
        }

        public SaveLogic getSaveLogic() {
            return mSaveLogic;
        }
    }

    public static class SaveLogic {
        private final BusDataHelper mHelper;

        SaveLogic(BusDataHelper helper) {
            mHelper = helper;
        }

        /**
         * Drops the random image with the item's random id.
         */
        public void deleteModel(ModelItem item) {
            if (item == null) {
                return;
            }
            // Locks the helper itself, the same monitor its synchronized methods use, so a removal
            // cannot interleave with getRandomModels or setRandomModels.
            synchronized (mHelper) {
                // Walks from the end so removing index i does not shift entries still to be
                // visited. Every entry with a matching id is dropped, not just the first, and an
                // item whose random id is null matches nothing.
                for (int i = mHelper.mRandomModels.size() - 1; i >= 0; i--) {
                    ModelItem model = mHelper.mRandomModels.get(i);
                    if (model.mImageRandomId != null && model.mImageRandomId.equals(item.mImageRandomId)) {
                        mHelper.mRandomModels.remove(i);
                    }
                }
            }
        }
    }
}
