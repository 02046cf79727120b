/*
 * Stores and reads one typed setting in the app's Config store, under a key made of a mark plus a
 * suffix from an IConfigs strategy. The runtime type of the default value decides which typed
 * getter or setter is used, so only String, Boolean, Integer, Long and Float values round-trip.
 * get falls back to the default when nothing is stored, and reset writes the default back through
 * set. get and set are synchronized on the instance.
 */
package com.dallevex.live.config;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.Config;
import com.dallevex.live.common.api.BaseApi;

public class Configs<T> {

    private static final String TAG = Configs.class.getSimpleName();
    protected T mDefaultValue;//非空
    protected String mMark;

    /**
     * Supplies the key suffix; the three-argument constructor can replace it, and a null
     * replacement makes the suffix empty.
     */
    protected IConfigs mIConfigs = new DefaultConfigs();

    public Configs(T defaultValue, String mark) {
        this.mMark = mark;
        this.mDefaultValue = defaultValue;

        if (this.mDefaultValue == null) {
            BaseApi.crashIfDebug(TAG + " Configs_default_null:" + this);
        }
    }

    public Configs(T defaultValue, String mark, IConfigs timeConfig) {
        this.mMark = mark;
        this.mDefaultValue = defaultValue;
        this.mIConfigs = timeConfig;

        if (this.mDefaultValue == null) {
            BaseApi.crashIfDebug(TAG + " Configs_default_null:" + this);
        }
    }

    /**
     * Resolves the Config instance for the application context on every call rather than caching
     * it.
     */
    private static Config config() {
        return Config.getInstance(ArkValue.gContext);
    }

    public String getKeySuffix() {
        return mIConfigs != null ? mIConfigs.getKeySuffix() : "";
    }

    @SuppressWarnings(value = {"unchecked"})
    public synchronized <T> T get() {
        if (mDefaultValue == null) {
            return null;
        }
        // The class comes from the default value. For a default of Integer 5 under mark "level"
        // with an empty suffix, getInt("level", 5) runs and the result is cast to Integer.
        Class<T> classOfT = (Class<T>) mDefaultValue.getClass();
        Object result;
        if (mDefaultValue instanceof String) {
            result = config().getString(mMark + getKeySuffix(), (String) mDefaultValue);
        } else if (mDefaultValue instanceof Boolean) {
            result = config().getBoolean(mMark + getKeySuffix(), (Boolean) mDefaultValue);
        } else if (mDefaultValue instanceof Integer) {
            result = config().getInt(mMark + getKeySuffix(), (Integer) mDefaultValue);
        } else if (mDefaultValue instanceof Long) {
            result = config().getLong(mMark + getKeySuffix(), (Long) mDefaultValue);
        } else if (mDefaultValue instanceof Float) {
            result = config().getFloat(mMark + getKeySuffix(), (Float) mDefaultValue);
        } else {
            // Unsupported default types are reported here, and the default itself is returned
            // without touching the store.
            BaseApi.crashIfDebug(TAG + " get_not_type:" + this + " mDefaultValue: " + mDefaultValue );
            result = mDefaultValue;
        }
        return classOfT.cast(result);
    }

    public boolean reset() {
        return this.set(mDefaultValue);
    }

    @SuppressWarnings(value = {"unchecked"})
    public synchronized boolean set(T value) {
        {
            if (value instanceof String) {
                config().setString(mMark + getKeySuffix(), (String) value);
            } else if (value instanceof Boolean) {
                config().setBoolean(mMark + getKeySuffix(), (Boolean) value);
            } else if (value instanceof Integer) {
                config().setInt(mMark + getKeySuffix(), (Integer) value);
            } else if (value instanceof Long) {
                config().setLong(mMark + getKeySuffix(), (Long) value);
            } else if (value instanceof Float) {
                config().setFloat(mMark + getKeySuffix(), (Float) value);
            } else {
                // Null and unsupported types fall through to here, so nothing is written and false
                // is returned.
                BaseApi.crashIfDebug(TAG + " set_not_type:" + this + " value: " + value);
                return false;
            }
        }
        return true;
    }
}
