/*
 * Routes human-detection work across up to three tracker back ends (ST, HY and YT), which a
 * DetectorProvider supplies, so callers set up and run detection through one object. Setup goes
 * through setLicensePath and setPresetParam first, then addDetectOption or
 * addDetectOptionFromConfig. Those two check the license, initialise the chosen tracker, configure
 * the function on it and record in mDetectConfigMap which tracker owns each function. Per-frame
 * detection runs every tracker whose configuration identity is nonzero and merges their output
 * into one HYDetectInfo. The single-purpose execute methods go only to the HY tracker, and only
 * when its bit for that function is set. Mode, detection parameters, reset and release are
 * broadcast to every tracker that exists.
 */
package com.dallevex.detectormanager;

import android.content.Context;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYSegmentInfo;
import com.dallevex.HYHumanAction.utils.DetectToolLicenseSet;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative.HYResultCode;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.HYHumanAction.utils.HYPresetParamType;
import com.dallevex.HYHumanAction.utils.LogUtils;
import com.dallevex.HYHumanAction.utils.STLicenseUtils;
import com.dallevex.HYHumanAction.utils.YTLicenseUtils;
import com.dallevex.hyai_api.IHYDetectorManager;
import com.dallevex.sensetime_api.ISTDetectorManager;
import com.dallevex.youtu_api.IYTDetectorManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Extends IDetectTool, whose inherited mDetectMode this class writes. Any tracker field may be
 * null, and every method checks for null before it uses one.
 */
public class DetectorManager extends IDetectTool {

    /**
     * A tracker stays null when no DetectorProvider was passed or when the provider returned null
     * for it. A null tracker makes addDetectOption for its SDK type fail with
     * HY_E_SDK_TYPE_NOT_EXIST.
     */
    private ISTDetectorManager     mSTTracker;     // SenseTime SDK 检测跟踪类。
    private IHYDetectorManager     mHYTracker;     // HYAI SDK 检测跟踪类。
    private IYTDetectorManager     mYTTracker;     // YouTu SDK 检测跟踪类。
    /**
     * License entries, searched linearly by SDK type. setLicensePath removes an old entry before
     * adding a new one, so it keeps one entry per SDK type.
     */
    private List<DetectToolLicenseSet> mSDKLicenseSet; // 检测SDK LICENSE 实例

    protected Context             mContext;

    /*记录当前包含功能与SDK选项的配置列表*/
    private HashMap<HYPresetParamType, Float>       mPersetParamMap;    // 预设参数设置。
    /**
     * Maps each detect function to the SDK type that currently serves it, so one tracker holds a
     * function at a time. removeDetectOption reads this map to know which tracker to tell.
     */
    private HashMap<HYDetectCommonNative.DetectFunction, HYDetectCommonNative.SDKType> mDetectConfigMap;     // 检测配置列表。

    /**
     * Only the HY tracker is initialised here, and only when both it and the DetectProvider exist.
     * The ST and YT trackers are initialised later, in addDetectOption, after their license check
     * passes.
     */
    public DetectorManager(Context context, DetectorProvider detectorProvider, IHYDetectorManager.DetectProvider provider) {
        if (detectorProvider != null) {
            mSTTracker = detectorProvider.createSTDetector();  // SenseTime SDK 接口。
            mHYTracker = detectorProvider.createHYDetector();  // HYAI SDK 接口。
            mYTTracker = detectorProvider.createYTDetector();  // YouTu SDK 接口。

            if (mHYTracker != null && provider != null){
                mHYTracker.init(context, provider);
            }
        }

        // Detection starts in video mode until setDetectMode is called.
        mDetectMode = HYDetectCommonNative.HYDetectMode.HY_DETECT_MODE_VIDEO;

        // Empty until the first successful add; every later add and remove consults it.
        mDetectConfigMap = new HashMap<>();

        // Licenses and preset parameters start empty. setLicensePath and setPresetParam fill them,
        // and they must be called before addDetectOption for that call to use them.
        mSDKLicenseSet = new ArrayList<>();

        mPersetParamMap = new HashMap<>();

        mContext = context;
    }

    /**
     * 设置当前检测运行mode (图片/视频流)。
     *
     * @param mode 检测运行mode。
     */
    @Override
    public void setDetectMode(HYDetectCommonNative.HYDetectMode mode) {
        // The mode is kept on the instance and also forwarded to each non-null tracker, so all
        // back ends run in the same mode.
        mDetectMode = mode;
        if (mHYTracker != null){
            mHYTracker.setDetectMode(mode);
        }

        if (mSTTracker != null){
            mSTTracker.setDetectMode(mode);
        }

        if (mYTTracker != null){
            mYTTracker.setDetectMode(mode);
        }
    }

    /**
     * 设置 so 库的授权 license 路径。路径和是否在 assert 目录下单独设置。<p></p>
     * 需要在添加检测配置项(addDetectOption)调用之前调用。
     *
     * @param license license文件路径。
     */
    @Override
    public void setLicensePath(HYDetectCommonNative.SDKType SDKType, String license, boolean isFromAssets) {
        // A null or empty path is ignored, and any earlier entry for this SDK type stays in place.
        if (license == null || license.length() == 0){
            return;
        }

        // An existing entry for the type is dropped first, so the list keeps one entry per SDK
        // type and later first-match lookups see the new path. The name field is always stored as
        // an empty string.
        if (checkLicSetContainsKey(SDKType)){
            removeLicSetWithSDKType(SDKType);
            addLicenseSet(SDKType, license, "", isFromAssets);
        }else {
            addLicenseSet(SDKType, license, "", isFromAssets);
        }
    }

    /**
     * 设置预设参数。<p></p>
     * 需要在添加检测配置项(addDetectOption)调用之前调用。
     *
     * @param paramType 预设参数类型。
     * @param param     预设参数值。
     */
    @Override
    public void setPresetParam(HYPresetParamType paramType, float param) {
        // Values are only buffered here. They reach the HY tracker when addDetectOption or
        // addDetectOptionFromConfig sets up an HYAI_DETECTOR function, so a value set afterwards
        // has no effect until the next such call. Setting the same type again overwrites the
        // earlier value.
        mPersetParamMap.put(paramType, param);
    }

    /**
     * 设置检测的检测参数。
     *
     * @param paramType 检测参数类型。
     * @param param     检测参数值。
     */
    @Override
    public void setDetectParam(HYDetectParamType paramType, float param) {
        // Forwarded at once to every non-null tracker, unlike preset parameters, which wait for an
        // add call.
        if (mHYTracker != null){
            mHYTracker.setDetectParam(paramType, param);
        }

        if (mSTTracker != null){
            mSTTracker.setDetectParam(paramType, param);
        }

        if (mYTTracker != null){
            mYTTracker.setDetectParam(paramType, param);
        }
    }

    /**
     * 设置是否需要开启Logs日志。
     *
     * @param enable 是否开启logs日志。
     */
    @Override
    public void setEnableLogs(boolean enable) {
        // Only the HY tracker receives the log switch.
        if (mHYTracker != null){
            mHYTracker.setEnableLogs(enable);
        }
    }

    /**
     * 添加要使用的检测SDK（HYAI SDK、SenseTime SDK）和对应的检测功能配置项。<p></p>
     * 通过调用此函数以设置特定SDK中的特定功能配置项。
     *
     * @param detectFunction   检测功能配置项类型。
     * @param type             要配置的SDK类型（HYAI SDK、SenseTime SDK）。
     *
     * @return HY_OK 成功，其他为错误码。
     */
    @Override
    public HYResultCode addDetectOption(HYDetectCommonNative.DetectFunction detectFunction, HYDetectCommonNative.SDKType type){
        // The switch below prepares the chosen tracker and may set an error code. Configuring the
        // function and updating the map happen only while the code is still HY_OK.
        HYResultCode resultCode = HYResultCode.HY_OK;

        switch (type){
            case HYAI_DETECTOR:  //虎牙 HYAI Native Detect
                if (mHYTracker != null){
                    // Every buffered preset parameter is pushed to the HY tracker before the
                    // function is configured. The HY path needs no license check here.
                    if (mPersetParamMap.size() > 0){
                        for (HYPresetParamType paramType : mPersetParamMap.keySet()){
                            Float value = mPersetParamMap.get(paramType);
                            mHYTracker.setPresetParam(paramType, value);
                        }
                    }
                }else {
                    resultCode = HYResultCode.HY_E_SDK_TYPE_NOT_EXIST;
                }
                break;
            case ST_DETECTOR:    //商汤
                if (mSTTracker != null){
                    // With a stored entry, its path and asset flag are used, and an entry with an
                    // empty path leaves licenseResult false, so the call fails. With no entry, the
                    // default license check runs instead.
                    boolean licenseResult = false;
                    if (checkLicSetContainsKey(type)){  // 如果有存在其license路径
                        String licenseName = getLicenseSetPath(type).getmSDKLicensePath();
                        boolean licenseFromAsset = getLicenseSetPath(type).ismIsFromAssets();
                        if (licenseName != null && licenseName.length() > 0){
                            LogUtils.e("sensetime license path is :" + licenseName);
                            licenseResult = STLicenseUtils.checkLicense(mContext, licenseName, licenseFromAsset);
                        }else {
                            LogUtils.e("sensetime license path is not exist in licenseSet");
                        }
                    }else{
                        licenseResult = STLicenseUtils.checkLicense(mContext);  //未设置license路径时的默认校验
                    }
                    if (!licenseResult){
                        LogUtils.e("sensetime license active failed");
                        resultCode = HYResultCode.HY_E_THIRD_PARTY_LICENSE_ACTIVE_FAILED;
                        // Breaking here leaves the switch before init, so a failed license never
                        // initialises the tracker. The error code then skips the configuration
                        // step below.
                        break;
                    }
                    // init runs on every call that passes the license check for this SDK type, not
                    // only the first one.
                    mSTTracker.init(mContext);
                }else {
                    resultCode = HYResultCode.HY_E_SDK_TYPE_NOT_EXIST;
                }
                break;
            case YTAI_DETECTOR:  //优图 YTAI Native Detect
                if (mYTTracker != null){
                    // YT needs a stored entry with a non-empty path that is marked as coming from
                    // assets. A missing entry, an empty path or a file-system path all leave
                    // licenseResult false and fail with HY_E_THIRD_PARTY_LICENSE_ACTIVE_FAILED.
                    boolean licenseResult = false;
                    if (checkLicSetContainsKey(type)){  // 如果有存在其license路径
                        String licenseName = getLicenseSetPath(type).getmSDKLicensePath();
                        boolean licenseFromAsset = getLicenseSetPath(type).ismIsFromAssets();
                        if (licenseName != null && licenseName.length() > 0 && licenseFromAsset){
                            licenseResult = YTLicenseUtils.checkLicenseFromAssets(mContext, licenseName);
                        }else {
                            LogUtils.e("YouTu license path is not exist in licenseSet");
                        }
                    }
                    if (!licenseResult){
                        LogUtils.e("YouTu license active failed !!!");
                        resultCode = HYResultCode.HY_E_THIRD_PARTY_LICENSE_ACTIVE_FAILED;
                        break;
                    }
                    mYTTracker.init(mContext);
                }else {
                    resultCode = HYResultCode.HY_E_SDK_TYPE_NOT_EXIST;
                }
                break;
            default:
                resultCode = HYResultCode.HY_E_SDK_TYPE_NOT_EXIST;
                break;
        }

        // Re-adding a function on the same SDK type returns at once. Moving it to another type
        // first configures the new tracker, then calls removeDetectOption, which still sees the
        // old type in the map, and records the new type only if that succeeds. Example:
        // FACE_106_DETECT held by ST_DETECTOR and re-added as HYAI_DETECTOR runs
        // mHYTracker.updateDetectConfigure, then mSTTracker.removeSubModelAndConfigFunc, then
        // stores HYAI_DETECTOR.
        if (resultCode == HYResultCode.HY_OK){
            resultCode = configDetectorFunction(detectFunction, type);
            if (resultCode == HYResultCode.HY_OK){  //判断当前功能的SDK配置项类型是否与之前的一致，不一致则替换
                if (mDetectConfigMap.containsKey(detectFunction)){
                    if (mDetectConfigMap.get(detectFunction) == type){
                        return resultCode;
                    }else {
                        // If removal from the old tracker fails, its code is returned and the map
                        // keeps the old type, although the new tracker has already been
                        // configured.
                        resultCode = removeDetectOption(detectFunction);
                        if (resultCode == HYResultCode.HY_OK){
                            mDetectConfigMap.put(detectFunction, type);
                        }
                    }
                }else {
                    mDetectConfigMap.put(detectFunction, type);
                }
            }
        }
        return resultCode;
    }

    // 读取目录下的 config.json（assets 或文件系统）并按其配置添加检测功能
    @Override
    public HYResultCode addDetectOptionFromConfig(String configName, boolean isFromAssets){
        // configName names a directory, and the file read is configName/config.json. The JSON
        // needs a non-empty optionFunc string, a non-empty sdkType string and a model object. A
        // missing piece, a read failure or a parse error each give HY_E_CONFIG_FILE_ERROR.
        HYResultCode resultCode = HYResultCode.HY_OK;

        if (isFromAssets){
            try {
                // From assets, the file is read as UTF-8 line by line, and the lines are joined
                // without their line breaks before parsing.
                InputStreamReader isr = new InputStreamReader(mContext.getAssets().open(configName + File.separator + "config.json"), "UTF-8");
                BufferedReader br = new BufferedReader(isr);
                StringBuilder jsString = new StringBuilder();
                String line = "";
                while ((line = br.readLine()) != null) {
                    jsString.append(line);
                }
                br.close();
                isr.close();
                JSONObject allContent = new JSONObject(jsString.toString());

                // optString gives an empty string for a missing key, so a missing optionFunc or
                // sdkType leaves its variable null and the config is rejected. A non-empty value
                // that is not recognised is not rejected: the converters fall back to
                // FACE_106_DETECT and HYAI_DETECTOR.
                String optionFunc = allContent.optString("optionFunc");
                String strSDKType = allContent.optString("sdkType");
                HYDetectCommonNative.DetectFunction detectFunction = null;
                HYDetectCommonNative.SDKType sdkType = null;

                if (optionFunc != null && optionFunc.length() != 0){
                    detectFunction = getDetectFunctionFromString(optionFunc);
                }
                if (strSDKType != null && strSDKType.length() != 0){
                    sdkType = getSDKTypeFromString(strSDKType);
                }
                // optJSONObject gives null when model is absent or is not an object, and the check
                // below rejects that case.
                JSONObject modelContent = allContent.optJSONObject("model");

                if (detectFunction == null || sdkType == null || modelContent == null){
                    resultCode = HYResultCode.HY_E_CONFIG_FILE_ERROR;
                }else {
                    resultCode = configDetectOption(detectFunction, sdkType, configName, modelContent, isFromAssets);
                }
            }catch (Exception e){
                // Every failure here, such as a missing asset, bad encoding or malformed JSON,
                // becomes HY_E_CONFIG_FILE_ERROR with the stack trace printed.
                resultCode = HYResultCode.HY_E_CONFIG_FILE_ERROR;
                e.printStackTrace();
            }
        }else {
            // On the file system, configName is used as a path as given, and a missing file is
            // reported as HY_E_CONFIG_FILE_ERROR.
            String configPath = configName + File.separator + "config.json";
            File configFile = new File(configPath);
            FileInputStream is = null;
            try {
                is = new FileInputStream(configFile);
            } catch (FileNotFoundException e) {
                resultCode = HYResultCode.HY_E_CONFIG_FILE_ERROR;
                e.printStackTrace();
            }

            // A null stream means the open already failed, and this branch reports the same error
            // code.
            if (is != null){
                try {
                    FileChannel fileChannel = is.getChannel();
                    if (fileChannel != null){
                        // The whole file is memory-mapped read-only and decoded with the platform
                        // default charset, not with an explicit UTF-8 as in the assets branch.
                        MappedByteBuffer byteBuffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, fileChannel.size());
                        if (byteBuffer != null){
                            String allContent = Charset.defaultCharset().decode(byteBuffer).toString();
                            // An empty file decodes to an empty string and is rejected before JSON
                            // parsing.
                            if (allContent == null || allContent.length() == 0){
                                resultCode = HYResultCode.HY_E_CONFIG_FILE_ERROR;
                            }else {
                                JSONObject configJson = new JSONObject(allContent);
                                String optionFunc = configJson.optString("optionFunc");
                                String strSDKType = configJson.optString("sdkType");
                                HYDetectCommonNative.DetectFunction detectFunction = null;
                                HYDetectCommonNative.SDKType sdkType = null;

                                if (optionFunc != null && optionFunc.length() != 0){
                                    detectFunction = getDetectFunctionFromString(optionFunc);
                                }
                                if (strSDKType != null && strSDKType.length() != 0){
                                    sdkType = getSDKTypeFromString(strSDKType);
                                }
                                JSONObject modelContent = configJson.optJSONObject("model");

                                if (detectFunction == null || sdkType == null || modelContent == null){
                                    resultCode = HYResultCode.HY_E_CONFIG_FILE_ERROR;
                                }else {
                                    resultCode = configDetectOption(detectFunction, sdkType, configName, modelContent, isFromAssets);
                                }
                            }
                        }else {
                            resultCode = HYResultCode.HY_E_CONFIG_FILE_ERROR;
                        }
                    }else{
                        resultCode = HYResultCode.HY_E_CONFIG_FILE_ERROR;
                    }
                } catch (Exception e) {
                    resultCode = HYResultCode.HY_E_CONFIG_FILE_ERROR;
                    e.printStackTrace();
                } finally {
                    try {
                        is.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }else {
                resultCode = HYResultCode.HY_E_CONFIG_FILE_ERROR;
            }
        }
        return resultCode;
    }

    /**
     * Runs the same license, preset and map steps as addDetectOption. The difference is that the
     * tracker is configured from the directory name and the model JSON through
     * configDetectorFunctionFromConfig. Moving a function to another SDK type again configures the
     * new tracker before removing the function from the old one.
     */
    private HYResultCode configDetectOption(HYDetectCommonNative.DetectFunction detectFunction, HYDetectCommonNative.SDKType type, String configDirName, JSONObject configJson, boolean isFromAssets){
        HYResultCode resultCode = HYResultCode.HY_OK;

        switch (type){
            case HYAI_DETECTOR:  //虎牙 HYAI Native Detect
                if (mHYTracker != null){
                    if (mPersetParamMap.size() > 0){
                        for (HYPresetParamType paramType : mPersetParamMap.keySet()){
                            Float value = mPersetParamMap.get(paramType);
                            mHYTracker.setPresetParam(paramType, value);
                        }
                    }
                }else {
                    resultCode = HYResultCode.HY_E_SDK_TYPE_NOT_EXIST;
                }
                break;
            case ST_DETECTOR:    //商汤
                if (mSTTracker != null){
                    boolean licenseResult = false;
                    if (checkLicSetContainsKey(type)){  // 如果有存在其license路径
                        String licenseName = getLicenseSetPath(type).getmSDKLicensePath();
                        boolean licenseFromAsset = getLicenseSetPath(type).ismIsFromAssets();
                        if (licenseName != null && licenseName.length() > 0){
                            LogUtils.e("sensetime license path is :" + licenseName);
                            licenseResult = STLicenseUtils.checkLicense(mContext, licenseName, licenseFromAsset);
                        }else {
                            LogUtils.e("sensetime license path is not exist in licenseSet");
                        }
                    }else{
                        licenseResult = STLicenseUtils.checkLicense(mContext);  //未设置license路径时的默认校验
                    }
                    if (!licenseResult){
                        LogUtils.e("sensetime license active failed");
                        resultCode = HYResultCode.HY_E_THIRD_PARTY_LICENSE_ACTIVE_FAILED;
                        break;
                    }
                    mSTTracker.init(mContext);
                }else {
                    resultCode = HYResultCode.HY_E_SDK_TYPE_NOT_EXIST;
                }
                break;
            case YTAI_DETECTOR:  //优图 YTAI Native Detect
                if (mYTTracker != null){
                    boolean licenseResult = false;
                    if (checkLicSetContainsKey(type)){  // 如果有存在其license路径
                        String licenseName = getLicenseSetPath(type).getmSDKLicensePath();
                        boolean licenseFromAsset = getLicenseSetPath(type).ismIsFromAssets();
                        if (licenseName != null && licenseName.length() > 0 && licenseFromAsset){
                            licenseResult = YTLicenseUtils.checkLicenseFromAssets(mContext, licenseName);
                        }else {
                            LogUtils.e("YouTu license path is not exist in licenseSet");
                        }
                    }
                    if (!licenseResult){
                        LogUtils.e("YouTu license active failed !!!");
                        resultCode = HYResultCode.HY_E_THIRD_PARTY_LICENSE_ACTIVE_FAILED;
                        break;
                    }
                    mYTTracker.init(mContext);
                }else {
                    resultCode = HYResultCode.HY_E_SDK_TYPE_NOT_EXIST;
                }
                break;
            default:
                resultCode = HYResultCode.HY_E_SDK_TYPE_NOT_EXIST;
                break;
        }

        if (resultCode == HYResultCode.HY_OK){
            resultCode = configDetectorFunctionFromConfig(detectFunction, type, configDirName, configJson, isFromAssets);
            if (resultCode == HYResultCode.HY_OK){  //判断当前功能的SDK配置项类型是否与之前的一致，不一致则替换
                if (mDetectConfigMap.containsKey(detectFunction)){
                    if (mDetectConfigMap.get(detectFunction) == type){
                        return resultCode;
                    }else {
                        resultCode = removeDetectOption(detectFunction);
                        if (resultCode == HYResultCode.HY_OK){
                            mDetectConfigMap.put(detectFunction, type);
                        }
                    }
                }else {
                    mDetectConfigMap.put(detectFunction, type);
                }
            }
        }
        return resultCode;
    }

    /**
     * Hands the directory name, the model JSON and the asset flag to the tracker chosen by type. A
     * null tracker or an unknown type leaves the result HY_OK, but the caller has already turned
     * those cases into errors.
     */
    private HYResultCode configDetectorFunctionFromConfig(HYDetectCommonNative.DetectFunction function, HYDetectCommonNative.SDKType type, String configName, JSONObject configJson, boolean isFromAssets){
        HYResultCode resultCode = HYResultCode.HY_OK;

        switch (type){
            case HYAI_DETECTOR:  //虎牙 HYAI Native Detect
                if (mHYTracker != null){
                    resultCode = mHYTracker.updateDetectConfigure(function, configName, configJson, isFromAssets);
                }
                break;
            case ST_DETECTOR:    //商汤
                if (mSTTracker != null){
                    resultCode = mSTTracker.updateDetectConfigure(function, configName, configJson, isFromAssets);
                }
                break;
            case YTAI_DETECTOR:  //优图
                if (mYTTracker != null){
                    resultCode = mYTTracker.updateDetectConfigure(function, configName, configJson, isFromAssets);
                }
                break;
            default:
                LogUtils.e("configDetectorFunctionFromConfig 当前SDK列表中没有该选项 " + type);
                break;
        }
        return resultCode;
    }


    /**
     * 删除已添加的检测配置类型。
     *
     * @param detectFunction   要移除的检测配置类型。
     *
     * @return HY_OK 成功，其他为错误码。
     */
    @Override
    public HYResultCode removeDetectOption(HYDetectCommonNative.DetectFunction detectFunction) {
        // The tracker to notify is read from mDetectConfigMap, not passed in. A function that was
        // never added gives HY_E_CURRENT_MAP_OPTION_NOT_EXIST_THIS_FUNC.
        HYResultCode resultCode = HYResultCode.HY_OK;

        if (mDetectConfigMap.containsKey(detectFunction)){
            HYDetectCommonNative.SDKType type = mDetectConfigMap.get(detectFunction);
            switch (type){
                case HYAI_DETECTOR:  //虎牙 HYAI Native Detect
                    if (mHYTracker != null){
                        resultCode = mHYTracker.removeSubModelAndConfigFunc(detectFunction);
                    }
                    break;
                case ST_DETECTOR:    //商汤
                    if (mSTTracker != null){
                        resultCode = mSTTracker.removeSubModelAndConfigFunc(detectFunction);
                    }
                    break;
                case YTAI_DETECTOR:  //优图
                    if (mYTTracker != null){
                        resultCode = mYTTracker.removeSubModelAndConfigFunc(detectFunction);
                    }
                    break;
                default:
                    resultCode = HYResultCode.HY_E_SDK_TYPE_NOT_EXIST;
                    break;
            }
            // The entry is dropped only when the result is HY_OK, which includes the case of a
            // null tracker. A failed removal leaves the function mapped, so the call can be
            // retried.
            if (resultCode == HYResultCode.HY_OK){
                mDetectConfigMap.remove(detectFunction);
            }
        }else {
            resultCode = HYResultCode.HY_E_CURRENT_MAP_OPTION_NOT_EXIST_THIS_FUNC;
        }

        return resultCode;
    }

    // 图像检测
    @Override
    public HYDetectInfo executeDetectOnPixelData(byte[] imageData, int dataLength, int width, int height, int imageFormat, HYDetectCommonNative.DataFormatType formatType){
        // A tracker runs only when its mDetectConfigIdentity is above zero, that is, when at least
        // one function bit is set. Several trackers can run on the same frame, in the order HY,
        // ST, YT, and each run is timed in the debug log.
        if (mHYTracker != null && mHYTracker.mDetectConfigIdentity > 0){
            long time1 = System.currentTimeMillis();
            mHYTracker.processDetect(imageData, dataLength, width, height, imageFormat, formatType);
            LogUtils.d("HYDetect 耗时：%d ms", System.currentTimeMillis() - time1);
        }

        if (mSTTracker != null && mSTTracker.mDetectConfigIdentity > 0){
            long time1 = System.currentTimeMillis();
            mSTTracker.processDetect(imageData, dataLength, width, imageFormat, formatType);
            LogUtils.d("STDetect 耗时：%d ms", System.currentTimeMillis() - time1);
        }

        if (mYTTracker != null && mYTTracker.mDetectConfigIdentity > 0){
            long time1 = System.currentTimeMillis();
            mYTTracker.processDetect(imageData, dataLength, width, imageFormat, formatType);
            LogUtils.d("YTDetect 耗时：%d ms", System.currentTimeMillis() - time1);
        }
        // Results are collected only after all trackers have run, into a single object.
        return buildDetectResult();
    }


    // 捏脸检测
    @Override
    public HYDetectInfo executeFaceMapWithFaceData(HYFaceInfo[] faceInfo, int imgWidth, int imgHeight){
        // The function's bit is tested in the HY tracker's identity. The shift binds tighter than
        // &, so this reads (identity >> ordinal) & 1. Example: with ordinal 3 and identity 0b1010,
        // 0b1010 >> 3 is 1 and the call goes ahead; with identity 0b0110 the result is 0 and null
        // is returned. Functions set up on the other trackers never reach this method.
        if (mHYTracker != null && (mHYTracker.mDetectConfigIdentity >> HYDetectCommonNative.DetectFunction.FACEMAP_DETECT.ordinal() & 1) == 1){
            return mHYTracker.executeFaceMapDetectWithFaceData(faceInfo, imgWidth, imgHeight);
        }
        return null;
    }

    // 语音驱动面部模型
    @Override
    public HYDetectInfo executeSpeechDrivenFaceAnimation(byte[] voiceData, boolean voiceEnd, int imgWidth, int imgHeight, HYDetectCommonNative.HYSpeech2FaceModelType modelType){
        // The same bit test, for SPEECH_TO_FACE. Null means the function is not configured on the
        // HY tracker, whatever the other trackers hold.
        if (mHYTracker != null && (mHYTracker.mDetectConfigIdentity >> HYDetectCommonNative.DetectFunction.SPEECH_TO_FACE.ordinal() & 1) == 1){
            return mHYTracker.executeSpeechDrivenFaceAnimation(voiceData, voiceEnd, imgWidth, imgHeight, modelType);
        }
        return null;
    }

    // 分屏人像分割
    @Override
    public HYSegmentInfo executeSegmentForSplitScreen(byte[] imageData, int width, int height, int pixStride, HYDetectCommonNative.DataFormatType formatType, boolean isBgr){
        // Split-screen segmentation is gated on the BODY_SEGMENT_DETECT bit, so that function must
        // first be added on HYAI_DETECTOR. The result type is HYSegmentInfo rather than
        // HYDetectInfo.
        if (mHYTracker != null && (mHYTracker.mDetectConfigIdentity >> HYDetectCommonNative.DetectFunction.BODY_SEGMENT_DETECT.ordinal() & 1) == 1){
            return mHYTracker.executeSegmentForSplitScreen(imageData, width, height, pixStride, formatType, isBgr);
        }
        return null;
    }

    // 表情获取
    @Override
    public HYDetectInfo executeFaceAnimation(HYFaceInfo face, byte[] imageData, int dataLength, int width, int height, HYDetectCommonNative.DataFormatType formatType){
        // Returns null unless FACE_ANIMATION_DETECT is configured on the HY tracker.
        if (mHYTracker != null && (mHYTracker.mDetectConfigIdentity >> HYDetectCommonNative.DetectFunction.FACE_ANIMATION_DETECT.ordinal() & 1) == 1){
            return mHYTracker.executeFaceAnimation(face, imageData, dataLength, width, height, formatType);
        }
        return null;
    }

    // 相似表情获取
    @Override
    public HYDetectInfo executeFaceGesture(HYFaceInfo face, byte[] imageData, int dataLength, int width, int height, HYDetectCommonNative.DataFormatType formatType, HYDetectCommonNative.HYMinigameMotion minigameMotion){
        // Returns null unless FACE_GESTURE_DETECT is set on the HY tracker; minigameMotion is
        // passed through unchanged.
        if (mHYTracker != null && (mHYTracker.mDetectConfigIdentity >> HYDetectCommonNative.DetectFunction.FACE_GESTURE_DETECT.ordinal() & 1) == 1){
            return mHYTracker.executeFaceGesture(face, imageData, dataLength, width, height, formatType, minigameMotion);
        }
        return null;
    }

    // 图片卡通风格化
    @Override
    public HYDetectInfo executeCartoonProcess(HYFaceInfo face, byte[] imageData, int dataLength, int width, int height, HYDetectCommonNative.DataFormatType formatType){
        // Returns null unless CARTOON_STYLE_PROCESS is set on the HY tracker.
        if (mHYTracker != null && (mHYTracker.mDetectConfigIdentity >> HYDetectCommonNative.DetectFunction.CARTOON_STYLE_PROCESS.ordinal() & 1) == 1){
            return mHYTracker.executeCartoonProcess(face, imageData, dataLength, width, height, formatType);
        }
        return null;
    }

    // 人脸分割
    @Override
    public HYDetectInfo executeFaceSegment(HYFaceInfo face, byte[] imageData, int dataLength, int width, int height, HYDetectCommonNative.DataFormatType formatType){
        // Returns null unless FACE_SEGMENT_DETECT is set on the HY tracker.
        if (mHYTracker != null && (mHYTracker.mDetectConfigIdentity >> HYDetectCommonNative.DetectFunction.FACE_SEGMENT_DETECT.ordinal() & 1) == 1){
            return mHYTracker.executeFaceSegment(face, imageData, dataLength, width, height, formatType);
        }
        return null;
    }

    /**
     * 重置检测工具。
     */
    @Override
    public void resetDetectTools() {
        // Reset is forwarded to every non-null tracker. The configuration map and the license
        // entries kept here are left as they are.
        if (mHYTracker != null){
            mHYTracker.resetDetect();
        }

        if (mSTTracker != null){
            mSTTracker.resetDetect();
        }

        if (mYTTracker != null){
            mYTTracker.resetDetect();
        }
    }

    /**
     * 释放检测工具。
     */
    @Override
    public void destroyDetectTools() {
        // Release goes to every non-null tracker, but the trackers stay referenced and
        // mDetectConfigMap keeps its entries. This object therefore still lists the functions that
        // were added.
        if (mHYTracker != null){
            mHYTracker.releaseDetect();
        }

        if (mSTTracker != null){
            mSTTracker.releaseDetect();
        }

        if (mYTTracker != null){
            mYTTracker.releaseDetect();
        }
    }

    /**
     * 配置检测功能。
     */
    private HYResultCode configDetectorFunction(HYDetectCommonNative.DetectFunction detectFunction, HYDetectCommonNative.SDKType type) {
        // Called only after the switch in addDetectOption has confirmed that the tracker exists. A
        // null tracker or an unknown type here only logs or falls through, and still returns
        // HY_OK.
        HYResultCode resultCode = HYResultCode.HY_OK;

        switch (type){
            case HYAI_DETECTOR:  //虎牙 HYAI Native Detect
                if (mHYTracker != null){
                    resultCode = mHYTracker.updateDetectConfigure(detectFunction);
                }
                break;
            case ST_DETECTOR:    //商汤
                if (mSTTracker != null){
                    resultCode = mSTTracker.updateDetectConfigure(detectFunction);
                }
                break;
            case YTAI_DETECTOR:  //优图
                if (mYTTracker != null){
                    resultCode = mYTTracker.updateDetectConfigure(detectFunction);
                }
                break;
            default:
                LogUtils.e("configDetectorFunction 当前SDK列表中没有该选项 " + type);
                break;
        }

        return resultCode;
    }

    /**
     * 获取检测结果。
     *
     * @return 返回图像检测结果。
     */
    private HYDetectInfo buildDetectResult(){
        // Returns null only when no tracker exists at all. If trackers exist but none is
        // configured, an empty HYDetectInfo is returned.
        if (mHYTracker == null && mSTTracker == null && mYTTracker == null){
            return null;
        }

        // One object is filled by each configured tracker in the order ST, HY, YT. This differs
        // from the order in which executeDetectOnPixelData ran them.
        HYDetectInfo detectInfo = new HYDetectInfo();
        if (mSTTracker != null && mSTTracker.mDetectConfigIdentity > 0){
            mSTTracker.getDetectInfo(detectInfo);
        }

        if (mHYTracker != null && mHYTracker.mDetectConfigIdentity > 0){
            mHYTracker.getDetectInfo(detectInfo);
        }

        if (mYTTracker != null && mYTTracker.mDetectConfigIdentity > 0){
            mYTTracker.getDetectInfo(detectInfo);
        }
        return detectInfo;
    }


    /**
     * Linear search over the license list; an empty list gives false.
     */
    private boolean checkLicSetContainsKey(HYDetectCommonNative.SDKType SDKType){
        if (mSDKLicenseSet != null && mSDKLicenseSet.size() > 0){
            for (int i = 0; i < mSDKLicenseSet.size(); i++){
                if (mSDKLicenseSet.get(i).getmSDKType() == SDKType) return true;
            }
        }
        return false;
    }

    /**
     * Removes only the first entry of this type. Because setLicensePath keeps one entry per type,
     * that is the only one.
     */
    private void removeLicSetWithSDKType(HYDetectCommonNative.SDKType SDKType){
        if (mSDKLicenseSet != null && mSDKLicenseSet.size() > 0){
            for (int i = 0; i < mSDKLicenseSet.size(); i++){
                if (mSDKLicenseSet.get(i).getmSDKType() == SDKType){
                    mSDKLicenseSet.remove(i);
                    return;
                }
            }
        }
    }

    /**
     * The new entry is appended without a duplicate check; setLicensePath removes any old entry
     * first.
     */
    private void addLicenseSet(HYDetectCommonNative.SDKType SDKType, String path, String name, boolean isFromAssets){
        DetectToolLicenseSet licenseSet = new DetectToolLicenseSet(SDKType, path, name, isFromAssets);
        mSDKLicenseSet.add(licenseSet);
    }

    /**
     * Returns the first entry for the type, or null if there is none. Every caller checks
     * checkLicSetContainsKey first, so it gets a non-null entry.
     */
    private DetectToolLicenseSet getLicenseSetPath(HYDetectCommonNative.SDKType SDKType){
        DetectToolLicenseSet target = null;
        for (int i = 0; i < mSDKLicenseSet.size(); i++){
            DetectToolLicenseSet licenseSet = mSDKLicenseSet.get(i);
            if (licenseSet.getmSDKType() == SDKType){
                target = licenseSet;
                break;
            }
        }
        return target;
    }

    private HYDetectCommonNative.DetectFunction getDetectFunctionFromString(String optionFunc){
        // Names must match the enum constant exactly, including case. Any other string falls back
        // to FACE_106_DETECT rather than failing, so a mistyped optionFunc quietly sets up
        // FACE_106_DETECT.
        HYDetectCommonNative.DetectFunction detectFunction = HYDetectCommonNative.DetectFunction.FACE_106_DETECT;
        switch (optionFunc){
            case "FACE_106_DETECT":
                detectFunction = HYDetectCommonNative.DetectFunction.FACE_106_DETECT;
                break;
            case "HAND_DETECT":
                detectFunction = HYDetectCommonNative.DetectFunction.HAND_DETECT;
                break;
            case "FACE_EXTRA_DETECT":
                detectFunction = HYDetectCommonNative.DetectFunction.FACE_EXTRA_DETECT;
                break;
            case "PUPIL_DETECT":
                detectFunction = HYDetectCommonNative.DetectFunction.PUPIL_DETECT;
                break;
            case "BODY_SEGMENT_DETECT":
                detectFunction = HYDetectCommonNative.DetectFunction.BODY_SEGMENT_DETECT;
                break;
            case "FACEMAP_DETECT":
                detectFunction = HYDetectCommonNative.DetectFunction.FACEMAP_DETECT;
                break;
            case "HAIR_SEGMENT_DETECT":
                detectFunction = HYDetectCommonNative.DetectFunction.HAIR_SEGMENT_DETECT;
                break;
            case "FACE_SEGMENT_DETECT":
                detectFunction = HYDetectCommonNative.DetectFunction.FACE_SEGMENT_DETECT;
                break;
            case "FACE_STYLE_DETECT":
                detectFunction = HYDetectCommonNative.DetectFunction.FACE_STYLE_DETECT;
                break;
            case "FACE_3D_MESH_DETECT":
                detectFunction = HYDetectCommonNative.DetectFunction.FACE_3D_MESH_DETECT;
                break;
            case "SPEECH_TO_FACE":
                detectFunction = HYDetectCommonNative.DetectFunction.SPEECH_TO_FACE;
                break;
            case "FACE_ANIMATION_DETECT":
                detectFunction = HYDetectCommonNative.DetectFunction.FACE_ANIMATION_DETECT;
                break;
            case "FACE_GESTURE_DETECT":
                detectFunction = HYDetectCommonNative.DetectFunction.FACE_GESTURE_DETECT;
                break;
            case "TONGUE_STATE_DETECT":
                detectFunction = HYDetectCommonNative.DetectFunction.TONGUE_STATE_DETECT;
                break;
            case "HAND_3D_SKELETON_DETECT":
                detectFunction = HYDetectCommonNative.DetectFunction.HAND_3D_SKELETON_DETECT;
                break;
            case "BODY_KEYPOINTS_DETECT":
                detectFunction = HYDetectCommonNative.DetectFunction.BODY_KEYPOINTS_DETECT;
                break;
            case "HAND_SEGMENT_DETECT":
                detectFunction = HYDetectCommonNative.DetectFunction.HAND_SEGMENT_DETECT;
                break;
            case "CARTOON_STYLE_PROCESS":
                detectFunction = HYDetectCommonNative.DetectFunction.CARTOON_STYLE_PROCESS;
                break;
            default:
                break;
        }
        return detectFunction;
    }

    private HYDetectCommonNative.SDKType getSDKTypeFromString(String sdkTypeString){
        // Exact, case-sensitive match. Any other string falls back to HYAI_DETECTOR, so a
        // misspelled sdkType in config.json is routed to the HY tracker.
        HYDetectCommonNative.SDKType sdkType = HYDetectCommonNative.SDKType.HYAI_DETECTOR;
        switch (sdkTypeString){
            case "HYAI_DETECTOR":
                sdkType = HYDetectCommonNative.SDKType.HYAI_DETECTOR;
                break;
            case "ST_DETECTOR":
                sdkType = HYDetectCommonNative.SDKType.ST_DETECTOR;
                break;
            case "YTAI_DETECTOR":
                sdkType = HYDetectCommonNative.SDKType.YTAI_DETECTOR;
                break;
        }
        return sdkType;
    }
}
