/*
 * Persists the detected mobile ROM type and version code, plus two tip flags for Vivo and Oppo, in
 * the config store named by CONFIG_NAME. Each accessor fetches the Config instance for the app
 * context on every call and reads or writes a single key. Getters and setters share state only
 * through that store.
 */
package com.dallevex.magice.util.rom;

import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.mtp.utils.Config;

public class RomPreference
{
    private static final String CONFIG_NAME = "MobileRomPreference";
    private static final String KEY_ROM_TYPE = "mobileRomTypeVersion2";
    private static final String KEY_ROM_VERSION_CODE = "mobileRomVersionCodeVersion2";
    private static final String KEY_ROM_VIVO_AUDIO_NO_VIDEO_TIP = "vivoAudioWithNoVideo";
    private static final String KEY_ROM_OPPO_AUDIO_NO_VIDEO_TIP = "oppoAudioWithNoVideo";


    /**
     * Returns null until setMobileRomType has stored a value; getMobileRomVersionCode behaves the
     * same way for its key.
     */
    public static String getMobileRomType()
    {
        return Config.getInstance(RuntimeInfo.getAppContext(), CONFIG_NAME).getString(KEY_ROM_TYPE, null);
    }

    public static void setMobileRomType(String type)
    {
        Config.getInstance(RuntimeInfo.getAppContext(), CONFIG_NAME).setString(KEY_ROM_TYPE, type);
    }

    public static String getMobileRomVersionCode()
    {
        return Config.getInstance(RuntimeInfo.getAppContext(), CONFIG_NAME).getString(KEY_ROM_VERSION_CODE, null);
    }

    public static void setMobileRomVersionCode(String versionCode)
    {
        Config.getInstance(RuntimeInfo.getAppContext(), CONFIG_NAME).setString(KEY_ROM_VERSION_CODE, versionCode);
    }


    /**
     * Returns true when the flag was never written.
     */
    public static boolean isVivoAudioWithNoVideoTipShown()
    {
        return Config.getInstance(RuntimeInfo.getAppContext(), CONFIG_NAME).getBoolean(KEY_ROM_VIVO_AUDIO_NO_VIDEO_TIP, true);
    }

    /**
     * Writes the same key that isVivoAudioWithNoVideoTipShown reads, even though the method name
     * differs.
     */
    public static void setVivoAudioWithVideoTipShow(boolean show)
    {
        Config.getInstance(RuntimeInfo.getAppContext(), CONFIG_NAME).setBoolean(KEY_ROM_VIVO_AUDIO_NO_VIDEO_TIP, show);
    }

    public static boolean isOppoAudioWithNoVideoTipShown()
    {
        return Config.getInstance(RuntimeInfo.getAppContext(), CONFIG_NAME).getBoolean(KEY_ROM_OPPO_AUDIO_NO_VIDEO_TIP, true);
    }

    /**
     * Writes the key read by isOppoAudioWithNoVideoTipShown. Like the Vivo flag, it reads as true
     * until it is set to false.
     */
    public static void setOppoAudioWithVideoTipShow(boolean show)
    {
        Config.getInstance(RuntimeInfo.getAppContext(), CONFIG_NAME).setBoolean(KEY_ROM_OPPO_AUDIO_NO_VIDEO_TIP, show);
    }
}
