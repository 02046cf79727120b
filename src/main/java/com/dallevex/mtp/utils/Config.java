package com.dallevex.mtp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Named key-value settings. The store behind each name comes from the IConfig handed to init (the
 * app hands in its MMKV-backed one); without one, Android's SharedPreferences of that name.
 */
public class Config {

    public interface IConfig {
        SharedPreferences getSpImpl(Context context, String spName);
    }

    private static final String DEFAULT_NAME = "config";
    private static final Map<String, Config> sInstances = new HashMap<>();
    private static IConfig sConfig;

    private final SharedPreferences mSp;

    private Config(SharedPreferences sp) {
        mSp = sp;
    }

    public static void init(Context context, IConfig config) {
        synchronized (sInstances) {
            sConfig = config;
            sInstances.clear();
        }
    }

    public static Config getInstance(Context context) {
        return getInstance(context, DEFAULT_NAME);
    }

    public static Config getInstance(Context context, String name) {
        return getInstance(context, name, false);
    }

    /**
     * @param multiProcess read what other processes wrote: the store is opened afresh each time
     */
    public static Config getInstance(Context context, String name, boolean multiProcess) {
        synchronized (sInstances) {
            Config config = multiProcess ? null : sInstances.get(name);
            if (config == null) {
                config = new Config(sConfig != null ? sConfig.getSpImpl(context, name)
                    : context.getSharedPreferences(name, Context.MODE_PRIVATE));
                if (!multiProcess) {
                    sInstances.put(name, config);
                }
            }
            return config;
        }
    }

    public boolean getBoolean(String key, boolean def) {
        return mSp.getBoolean(key, def);
    }

    /** Written in the background (apply), so the answer is always true. */
    public boolean setBoolean(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
        return true;
    }

    public void setBooleanSync(String key, boolean value) {
        mSp.edit().putBoolean(key, value).commit();
    }

    public int getInt(String key, int def) {
        return mSp.getInt(key, def);
    }

    public void setInt(String key, int value) {
        mSp.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long def) {
        return mSp.getLong(key, def);
    }

    public void setLong(String key, long value) {
        mSp.edit().putLong(key, value).apply();
    }

    public String getString(String key, String def) {
        return mSp.getString(key, def);
    }

    public void setString(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }
}
