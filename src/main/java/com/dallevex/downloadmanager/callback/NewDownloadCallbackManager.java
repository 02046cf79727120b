/*
 * Process-wide registry that maps int ids to NewDownloadCallback objects, so a ResultReceiver can
 * hold only an id and find its callback when results arrive. Ids come from an atomic counter and
 * the map is concurrent, so several threads can register, look up and remove at once.
 */
package com.dallevex.downloadmanager.callback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 下载回调管理类. 负责给ResultReceiver分配id，并通过id管理对应的callback
 */
class NewDownloadCallbackManager {

    static final int DUMMY_ID = -1;
    private Map<Integer, NewDownloadCallback> idCallbackMap = new ConcurrentHashMap<>();
    private AtomicInteger nextId = new AtomicInteger();

    static NewDownloadCallbackManager getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static NewDownloadCallbackManager instance = new NewDownloadCallbackManager();
    }

    private NewDownloadCallbackManager() {
    }

    /**
     * 添加callback 并分配给id
     *
     * @return 分配的id，callback为null时返回{@link #DUMMY_ID}
     */
    int addCallback(NewDownloadCallback callback) {
        if (callback == null) {
            return DUMMY_ID;
        }

        // getAndIncrement hands out 0, 1, 2 and so on, one id per registration.
        int id = nextId.getAndIncrement();
        idCallbackMap.put(id, callback);
        return id;
    }

    NewDownloadCallback getCallback(int id) {
        return idCallbackMap.get(id);
    }

    void removeCallback(int id) {
        idCallbackMap.remove(id);
    }

}
