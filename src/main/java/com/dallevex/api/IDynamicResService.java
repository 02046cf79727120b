/*
 * Contract for loading dynamic native libraries and assets; it is initialized once with a business
 * id, key and extra load info, and it exposes the directories the resources live in.
 */
package com.dallevex.api;

import android.app.Application;

import com.dallevex.dynamicres.api.BusinessIdLoadResInfo;

import java.io.File;
import java.util.List;

public interface IDynamicResService {

    boolean forceLoadSoUnSafely(List<String> soNames);

    boolean forceLoadAssetsUnSafely(List<String> resIds);

    void processLoadResAsync(List<String> pendingResIds);

    File getDynamicAssetsDir();

    File getDynamicSoDir();

    void initOnlyOnce(Application context, int bizId, String secretKey, List<BusinessIdLoadResInfo> extraLoadResInfo);
}
