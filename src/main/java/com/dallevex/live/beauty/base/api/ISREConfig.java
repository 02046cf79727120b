package com.dallevex.live.beauty.base.api;

/**
 * Server-side settings that the app hands to the beauty SDK (LiveBeautySdkParams.setiSREConfig).
 */
public interface ISREConfig {
    String getSREString(String key, String defaultString);

    boolean getSREBoolean(String key, boolean defaultBl);

    boolean containKey(String key);
}
