/*
 * Holds Runnables in one process-wide list, locked on the list itself, until excuteRunnable posts
 * them all to VirtualImageNetHelper in insertion order and empties the list. clearRunnable
 * discards pending work without running it.
 */
package com.dallevex.live.virtual3d.virtualimage.modifyimage;

import com.dallevex.live.virtual3d.virtualimage.helper.VirtualImageNetHelper;

import java.util.ArrayList;
import java.util.List;

public class VirtualRunnableManager {

    private final List<Runnable> mRunnableList = new ArrayList<>();

    private static class Inner {
        private static VirtualRunnableManager one = new VirtualRunnableManager();
    }
    public static VirtualRunnableManager getInstance() {
        return Inner.one;
    }

    public void addRunnable(Runnable runnable) {
        // Nulls are ignored, so a drain never posts null.
        if (runnable == null) return;
        synchronized (mRunnableList) {
            mRunnableList.add(runnable);
        }
    }

    public void excuteRunnable() {
        synchronized (mRunnableList) {
            int size = mRunnableList.size();
            if (size <= 0) return;

            for (int i = 0; i < size; i++) {
                Runnable runnable = mRunnableList.get(i);
                // Posting happens while holding the lock, so adds from other threads wait until
                // the whole batch has been handed off and cleared.
                VirtualImageNetHelper.getInstance().post(runnable);
            }
            mRunnableList.clear();
        }
    }

    public void clearRunnable() {
        synchronized (mRunnableList) {
            mRunnableList.clear();
        }
    }
}
