package com.dallevex.magice.util.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallevex.mtp.utils.Config;
import com.tencent.mmkv.MMKV;

/**
 * Config's stores kept in MMKV, one store a name, readable from every process of the app.
 */
public class MmkvConfigImpl implements Config.IConfig {

    public MmkvConfigImpl(Context context) {
        MMKV.initialize(context);
    }

    @Override
    public SharedPreferences getSpImpl(Context context, String spName) {
        return MMKV.mmkvWithID(spName, MMKV.MULTI_PROCESS_MODE);
    }
}
