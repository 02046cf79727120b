/*
 * Looks up string and boolean config values by key, each with a default supplied by the caller.
 */
package com.duowan.live.api;

public interface ISREConfig {

    String getSREString(String key, String defaultValue);

    boolean getSREBoolean(String key, boolean defaultValue);

    /**
     * 是否包含key
     */
    boolean containKey(String key);
}
