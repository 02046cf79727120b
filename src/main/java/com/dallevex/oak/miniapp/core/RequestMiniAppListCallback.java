/*
 * Callback delivering a list of mini-app infos, or a failure without details.
 */
package com.dallevex.oak.miniapp.core;

import com.dallevex.oak.miniapp.MiniAppInfo;

import java.util.List;

public interface RequestMiniAppListCallback {
    void onSuccess(List<MiniAppInfo> miniAppInfos);

    void onFailed();
}
