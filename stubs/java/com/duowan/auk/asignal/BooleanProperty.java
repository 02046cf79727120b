/*
 * Stand-in for the Ark framework (com.duowan.auk): a Boolean property that the dynamic config key
 * given here can set.
 */
package com.duowan.auk.asignal;

import java.util.Map;

public class BooleanProperty extends Property<Boolean> implements DynamicConfigProperty.Keyed {

    private final String mKey;

    public BooleanProperty(Boolean defaultValue, String key) {
        super(defaultValue);
        mKey = key;
        DynamicConfigProperty.i().add(this);
    }

    @Override
    public String key() {
        return mKey;
    }

    /**
     * The value that the dynamic config map gives for this key, else the current value.
     */
    protected Boolean onConfigGetImpl(Map<String, String> configMap, long cacheExpireTime, boolean logIt) {
        String value = configMap == null ? null : configMap.get(mKey);
        return value == null ? get() : Boolean.valueOf(Boolean.parseBoolean(value) || "1".equals(value));
    }

    @Override
    public void setFromConfig(String value) {
        try {
            set(Boolean.parseBoolean(value) || "1".equals(value));
        } catch (RuntimeException e) {
            // a value that is no Boolean leaves the property as it is
        }
    }
}
