// Stand-in for the comet resource SDK (downloads and caches files by md5), which is not served.
package com.velvator.android.comet.manager;

import com.velvator.android.comet.GlobalKey;

import java.util.HashMap;
import java.util.Map;

/** One ResourceManager per cache key. */
public final class ResourceManagerFactory {
    private static final Map<GlobalKey<?>, ResourceManager> MANAGERS = new HashMap<>();

    public static synchronized ResourceManager get(GlobalKey<?> key) {
        ResourceManager manager = MANAGERS.get(key);
        if (manager == null) {
            manager = new ResourceManager(key.getSandboxDirectory());
            MANAGERS.put(key, manager);
        }
        return manager;
    }
}
