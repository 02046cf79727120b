/*
 * Stand-in for the Ark framework (com.duowan.auk): named key-value settings. The store behind each
 * name comes from the IConfig given to init, else Android's SharedPreferences of that name.
 */
package com.duowan.auk.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Config {

    public interface IConfig {
        SharedPreferences getSpImpl(Context context, String spName);
    }

    private static final String DEFAULT_NAME = "ark_config";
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
        synchronized (sInstances) {
            Config config = sInstances.get(name);
            if (config == null) {
                config = new Config(sConfig != null ? sConfig.getSpImpl(context, name)
                    : context.getSharedPreferences(name, Context.MODE_PRIVATE));
                sInstances.put(name, config);
            }
            return config;
        }
    }

    public boolean getBoolean(String key, boolean def) {
        return mSp.getBoolean(key, def);
    }

    public void setBoolean(String key, boolean value) {
        mSp.edit().putBoolean(key, value).commit();
    }

    public void setBooleanAsync(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int def) {
        return mSp.getInt(key, def);
    }

    public void setInt(String key, int value) {
        mSp.edit().putInt(key, value).commit();
    }

    public void setIntAsync(String key, int value) {
        mSp.edit().putInt(key, value).apply();
    }

    public String getString(String key, String def) {
        return mSp.getString(key, def);
    }

    public void setString(String key, String value) {
        mSp.edit().putString(key, value).commit();
    }

    public void setStringAsync(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }

    public float getFloat(String key, float def) {
        return mSp.getFloat(key, def);
    }

    public void setFloat(String key, float value) {
        mSp.edit().putFloat(key, value).commit();
    }

    public boolean contains(String key) {
        return mSp.contains(key);
    }

    public long getLong(String key, long def) {
        return mSp.getLong(key, def);
    }

    public void setLong(String key, long value) {
        mSp.edit().putLong(key, value).commit();
    }

    public Set<String> getStringSet(String key, Set<String> def) {
        return mSp.getStringSet(key, def);
    }

    public void setStringSet(String key, Set<String> value) {
        mSp.edit().putStringSet(key, value).commit();
    }
}
