/*
 * Stores the folder path of each unpacked model in the app's Config store, keyed by model name.
 */
package com.duowan.live.aimodule.util;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.Config;

/**
 * Remembers where each AI model was unpacked, by model name.
 */
public class AiModuleConfigHelper {
    /**
     * The prefix keeps model keys apart from other settings; a model named "gesture" is stored
     * under "ai_module_path_gesture".
     */
    private static final String KEY_PREFIX = "ai_module_path_";

    public static String getAiModuleFilePath(String aiModuleResName) {
        return Config.getInstance(ArkValue.gContext).getString(KEY_PREFIX + aiModuleResName, "");
    }

    public static void setAiModuleFilePath(String aiModuleResName, String path) {
        Config.getInstance(ArkValue.gContext).setString(KEY_PREFIX + aiModuleResName, path);
    }
}
