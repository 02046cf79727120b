/*
 * Holds the file paths and integer settings that initDriver routes to each driver's init call.
 */
package com.dallevex.ai.huyadriver;

public class HYDInitParam {
    public String strModelPath;
    public String strTrackerPath;

    public String strConfigPath;
    public int intNumThread = 1;
    public int intModuleConfig = 0x0000000;
}
