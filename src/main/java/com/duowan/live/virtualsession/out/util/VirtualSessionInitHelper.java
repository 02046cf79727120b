/*
 * Prepares shared settings for a virtual session in a fixed order: it initializes Config with the
 * context and default config, installs an EmptySignalCenterApi as BaseApi's signal center API,
 * then calls VirtualNetInitHelper.wupInit().
 */
package com.duowan.live.virtualsession.out.util;

import android.content.Context;

import com.duowan.auk.util.Config;
import com.duowan.live.virtualsession.out.api.defimpl.EmptySignalCenterApi;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.virtualnet.VirtualNetInitHelper;

public class VirtualSessionInitHelper {

    public static void initConfig(Context context, Config.IConfig defConfig) {
        Config.init(context, defConfig);
        initSignalCenterApi();
        VirtualNetInitHelper.wupInit();
    }

    private static void initSignalCenterApi() {
        BaseApi.setSignalCenterApi(new EmptySignalCenterApi());
    }
}
