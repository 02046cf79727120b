/*
 * Asset counterpart read by initDriverAsset; each init call gets objAssetManager with the path,
 * and strAssetConfigPath is never read.
 */
package com.dallevex.ai.huyadriver;

import android.content.res.AssetManager;

public class HYDInitParamAsset {
    public AssetManager objAssetManager;
    public String strAssetModelPath;
    public String strAssetTrackerPath;

    public String strAssetConfigPath;
    public int intNumThread = 1;
    public int intModuleConfig = 0x0000000;
}
