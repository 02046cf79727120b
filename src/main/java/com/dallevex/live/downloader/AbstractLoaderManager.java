/*
 * Keeps loaders in a map keyed by task id, together with an insertion-ordered queue of those ids.
 * addTask registers a loader once and starts it. removeTask drops it from both collections and
 * then starts the loader at the head of the queue.
 */
package com.dallevex.live.downloader;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public abstract class AbstractLoaderManager {
    private HashMap<String, AbstractLoader> map;
    private List<String> mDownloadQueue;

    public AbstractLoaderManager() {
        map = new HashMap<>();
        mDownloadQueue = new LinkedList<>();
    }

    public void addTask(AbstractLoader o) {
        TaskEntity entity = o.getTaskEntity();
        // Entities already at status 3, the status that start sets, are ignored.
        if (entity == null || entity.getTaskStatus() == 3){
            return;
        }
        // A duplicate key is not registered again, but start is still called on the passed loader.
        if (!map.containsKey(o.getKey())) {
            map.put(o.getKey(), o);
            mDownloadQueue.add(o.getKey());
        }

        o.start();
    }

    public abstract void handleTask(Context ctx, AbstractLoader o);

    public void removeTask(AbstractLoader task) {
        map.remove(task.getKey());
        mDownloadQueue.remove(task.getKey());
        next();
    }

    protected void next() {
        if (!mDownloadQueue.isEmpty()) {
            String taskId = mDownloadQueue.get(0);
            AbstractLoader task = map.get(taskId);
            if (task != null && task.getTaskEntity().getTaskStatus() != 3) {
                task.start();
            }
        }
    }

    public AbstractLoader getLoaderByKey(String key) {
        return map.get(key);
    }

    public List<AbstractLoader> getLoaders() {
        // Returns a copy, so callers cannot change the map through the returned list.
        List<AbstractLoader> values = new ArrayList<>();
        values.addAll(map.values());
        return values;
    }
}
