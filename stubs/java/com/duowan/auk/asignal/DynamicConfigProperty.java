/*
 * Stand-in for the Ark framework (com.duowan.auk): the properties named after a dynamic config key.
 * Each answer of the config service sets every such property whose key it holds.
 */
package com.duowan.auk.asignal;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class DynamicConfigProperty {

    /** A property its key can set from the config's text. */
    interface Keyed {
        String key();

        void setFromConfig(String value);
    }

    private static final DynamicConfigProperty sInstance = new DynamicConfigProperty();
    private final CopyOnWriteArrayList<Keyed> mProperties = new CopyOnWriteArrayList<>();

    public static DynamicConfigProperty i() {
        return sInstance;
    }

    void add(Keyed property) {
        if (property.key() != null && !property.key().isEmpty()) {
            mProperties.add(property);
        }
    }

    public void onGetDynamicConfig(Map<String, String> config, long gameId, boolean fromNet) {
        if (config == null) {
            return;
        }
        for (Keyed p : mProperties) {
            String value = config.get(p.key());
            if (value != null) {
                p.setFromConfig(value);
            }
        }
    }
}
