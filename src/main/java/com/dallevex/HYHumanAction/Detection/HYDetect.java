/*
 * Routes human-detection requests from an Android app to up to three detector backends, HY, ST and
 * YT, and records which backend serves each detection function. The constructor builds the
 * backends through the two provider objects, and only the HY backend is initialised there; ST and
 * YT are initialised later, once their license check passes. A caller first sets license paths,
 * preset parameters and the detect mode, then adds functions with addDetectOption or
 * addDetectOptionFromConfig. Those calls fill mDetectConfigMap and make each backend's
 * mDetectConfigIdentity non-zero. The execute methods read that identity to decide which backends
 * run, and their outputs are merged into one HYDetectInfo.
 */
package com.dallevex.HYHumanAction.Detection;

import android.content.Context;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYSegmentInfo;
import com.dallevex.HYHumanAction.utils.DetectToolLicenseSet;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative.DataFormatType;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative.DetectFunction;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative.HYDetectMode;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative.HYMinigameMotion;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative.HYResultCode;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative.HYSpeech2FaceModelType;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative.SDKType;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.HYHumanAction.utils.HYPresetParamType;
import com.dallevex.HYHumanAction.utils.LogUtils;
import com.dallevex.HYHumanAction.utils.STLicenseUtils;
import com.dallevex.HYHumanAction.utils.YTLicenseUtils;
import com.dallevex.bodysegment.HYBodySegDetector;
import com.dallevex.cartoon.HYCartoonDetector;
import com.dallevex.detectormanager.IDetectTool;
import com.dallevex.faceanimation.HYFaceAnimationDetector;
import com.dallevex.facedetect.HYFaceDetector;
import com.dallevex.facegesture.HYFaceGestureDetector;
import com.dallevex.facemap.HYFaceMapDetector;
import com.dallevex.facesegment.HYFaceSegDetector;
import com.dallevex.gesturedetect.HYGestureDetector;
import com.dallevex.hairsegment.HYHairSegDetector;
import com.dallevex.hand3d.HYHand3DDetector;
import com.dallevex.handsegment.HYHandSegDetector;
import com.dallevex.hyai_api.IHYDetectorManager;
import com.dallevex.hyai_api.bodysegment.IHYBodySegment;
import com.dallevex.hyai_api.cartoon.IHYCartoon;
import com.dallevex.hyai_api.face.IFaceDetect;
import com.dallevex.hyai_api.faceanimation.IHYFaceAnimation;
import com.dallevex.hyai_api.facegesture.IHYFaceGesture;
import com.dallevex.hyai_api.facemap.IHYFaceMap;
import com.dallevex.hyai_api.facesegment.IHYFaceSegment;
import com.dallevex.hyai_api.gesture.IHYGesture;
import com.dallevex.hyai_api.hairsegment.IHYHairSegment;
import com.dallevex.hyai_api.hand3D.IHYHand3D;
import com.dallevex.hyai_api.handsegment.IHYHandSegment;
import com.dallevex.hyai_api.speech2face.IHYSpeechFace;
import com.dallevex.hyailib.HYAITracker;
import com.dallevex.sensetime_api.ISTDetectorManager;
import com.dallevex.speechface.HYSpeechFaceDetector;
import com.dallevex.youtu_api.IYTDetectorManager;
import com.dallevex.youtuai.YTAITracker;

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
import java.util.Set;

import org.json.JSONObject;

import static com.dallevex.HYHumanAction.utils.HYDetectCommonNative.DetectFunction.*;
import static com.dallevex.HYHumanAction.utils.HYDetectCommonNative.HYDetectMode.HY_DETECT_MODE_VIDEO;
import static com.dallevex.HYHumanAction.utils.HYDetectCommonNative.HYResultCode.*;

/**
 * Façade over the three trackers. Every public method checks each tracker for null before use, so
 * the class keeps working when a backend is absent.
 */
public class HYDetect extends IHYDetect {

    /**
     * Backend references are set once in the constructor and never reassigned, so later calls all
     * reach the same instances.
     */
    private IHYDetectorManager mHYTracker;
    private IYTDetectorManager mYTTracker;
    private ISTDetectorManager mSTTracker;

    /**
     * Factory for the backends. Field initializers run before the constructor body, so this object
     * already exists when the constructor reads it.
     */
    protected IDetectTool.DetectorProvider mDetectProvider = new IDetectTool.DetectorProvider () {
        @Override
        public IHYDetectorManager createHYDetector() {
            return new HYAITracker ();
        }

        @Override
        public IYTDetectorManager createYTDetector() {
            return new YTAITracker();
        }

        @Override
        public ISTDetectorManager createSTDetector() {
            // With this provider, mSTTracker stays null, so ST branches below either return
            // HY_E_SDK_TYPE_NOT_EXIST or are skipped.
            return null;
        }
    };

    /**
     * Factory for the HY sub-detectors, one per detection kind. It is handed to mHYTracker.init in
     * the constructor, so the HY tracker can build sub-detectors on demand.
     */
    protected IHYDetectorManager.DetectProvider mHYDetectorProvider = new IHYDetectorManager.DetectProvider () {
        @Override
        public IFaceDetect createFaceDetect() {
            return new HYFaceDetector ();
        }

        @Override
        public IHYGesture createGestureDetect() {
            return new HYGestureDetector();
        }

        @Override
        public IHYBodySegment createBodySegment() {
            return new HYBodySegDetector();
        }

        @Override
        public IHYHandSegment createHandSegment() {
            return new HYHandSegDetector ();
        }

        @Override
        public IHYHairSegment createHairSegment() {
            return new HYHairSegDetector ();
        }

        @Override
        public IHYFaceSegment createFaceSegment() {
            return new HYFaceSegDetector ();
        }

        @Override
        public IHYCartoon createCartoon() {
            return new HYCartoonDetector ();
        }

        @Override
        public IHYFaceAnimation createFaceAnimation() {
            return new HYFaceAnimationDetector ();
        }

        @Override
        public IHYFaceGesture createFaceGesture() {
            return new HYFaceGestureDetector ();
        }

        @Override
        public IHYFaceMap createFaceMap() {
            return new HYFaceMapDetector ();
        }

        @Override
        public IHYSpeechFace createSpeechFace() {
            return new HYSpeechFaceDetector ();
        }

        @Override
        public IHYHand3D createHand3D() {
            return new HYHand3DDetector ();
        }
    };

    protected Context mContext;

    protected HYDetectMode mDetectMode;

    /**
     * Each DetectFunction maps to at most one SDKType. Adding a function under a different SDK
     * first removes it from the old one, so a function is never configured under two SDKs at once.
     */
    private HashMap<DetectFunction, SDKType> mDetectConfigMap; //识别功能需要在识别前添加

    /**
     * Holds at most one entry per SDKType when filled through setLicensePath, because that method
     * removes any existing entry before adding. The list is read only by the ST and YT license
     * checks.
     */
    private List<DetectToolLicenseSet> mSDKLicenseSet;  //不同的第三方License列表,在设置识别功能时会用到第三方License激活

    /**
     * Stored here and pushed to mHYTracker only when an HYAI_DETECTOR option is added. A value set
     * after that add does not reach the tracker until the next HYAI add.
     */
    private HashMap<HYPresetParamType, Float> mPersetParamMap;  //识别的预设参数，可以在第三方激活前设置。

    /**
     * Only the HY tracker gets the context at construction. ST and YT receive it through init()
     * after a successful license check in addDetectOption or configDetectOption.
     */
    public HYDetect(Context context){
        // This check always passes here, since the field initializer has already run. A subclass
        // cannot swap the providers before this point, because its own initializers run after this
        // constructor.
        if(mDetectProvider != null) {
            mHYTracker = mDetectProvider.createHYDetector();
            mSTTracker = mDetectProvider.createSTDetector();
            mYTTracker = mDetectProvider.createYTDetector();

            if(mHYTracker != null) {
                if(mHYDetectorProvider != null) {
                    mHYTracker.init(context, mHYDetectorProvider);
                }
            }
        }

        // Video mode is the default until setDetectMode is called. This assignment only records
        // the mode; the trackers are told about a mode only through setDetectMode.
        mDetectMode = HY_DETECT_MODE_VIDEO;
        mDetectConfigMap = new HashMap<>();
        mSDKLicenseSet = new ArrayList<>();
        mPersetParamMap = new HashMap<>();

        mContext = context;
    }

    /**
     * Stores the license location for one SDK, replacing any earlier entry for the same type. The
     * identity is always the empty string here. The license is not checked until an option for
     * that SDK is added.
     */
    @Override
    public void setLicensePath(SDKType sdkType, String path, boolean isFromAssets) {
        // A null or empty path is ignored silently, so any earlier entry for this SDK stays in
        // effect.
        if(path == null || path.length() == 0){
            return;
        }
        // Both branches end in the same add. The removal is what keeps one entry per SDK; for
        // example, two calls for YTAI_DETECTOR leave only the second path.
        if(checkLicSetContainsKey(sdkType)){
            removeLicSetWithSDKType(sdkType);
            addLicenseSet(sdkType, path, "", isFromAssets);
        }else{
            addLicenseSet(sdkType, path, "", isFromAssets);
        }
    }

    /**
     * Linear scan over the license list, returning true on the first entry whose SDK type matches;
     * an empty list gives false.
     */
    private boolean checkLicSetContainsKey(SDKType sdkType){
        if(mSDKLicenseSet != null && mSDKLicenseSet.size() > 0) {
            for (int i = 0; i < mSDKLicenseSet.size(); ++i) {
                DetectToolLicenseSet licSet = mSDKLicenseSet.get(i);
                if (licSet.getmSDKType() == sdkType) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Removes only the first matching entry. The break stops the loop before the index shift that
     * remove(i) causes could skip an element.
     */
    private void removeLicSetWithSDKType(SDKType sdkType){
        if(mSDKLicenseSet != null && mSDKLicenseSet.size() > 0){
            for(int i = 0; i < mSDKLicenseSet.size(); ++ i){
                DetectToolLicenseSet licSet = mSDKLicenseSet.get(i);
                if(licSet.getmSDKType() == sdkType){
                    mSDKLicenseSet.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Appends without a duplicate check, so callers that need one entry per SDK must remove the
     * old entry first.
     */
    private void addLicenseSet(SDKType sdkType, String path, String identity, boolean isFromAssets){
        DetectToolLicenseSet licenseSet = new DetectToolLicenseSet(sdkType, path, identity, isFromAssets);
        mSDKLicenseSet.add(licenseSet);
    }

    /**
     * A repeated paramType overwrites the earlier value, so only the last value per type is pushed
     * to the HY tracker.
     */
    @Override
    public void setPresetParam(HYPresetParamType paramType, float value) {
        mPersetParamMap.put(paramType, value);
    }

    /**
     * Unlike preset params, detect params go straight to every existing tracker, whether or not
     * any function has been added yet.
     */
    @Override
    public void setDetectParam(HYDetectParamType detectParamType, float value) {
        if (mHYTracker != null){
            mHYTracker.setDetectParam(detectParamType, value);
        }
        if (mSTTracker != null){
            mSTTracker.setDetectParam(detectParamType, value);
        }
        if (mYTTracker != null){
            mYTTracker.setDetectParam(detectParamType, value);
        }
    }

    /**
     * Records the mode and forwards it at once to every non-null tracker.
     */
    @Override
    public void setDetectMode(HYDetectMode mode) {
        mDetectMode = mode;
        if(mHYTracker != null){
            mHYTracker.setDetectMode(mode);
        }
        if(mSTTracker != null){
            mSTTracker.setDetectMode(mode);
        }
        if(mYTTracker != null){
            mYTTracker.setDetectMode(mode);
        }
    }

    /**
     * Step one checks that the SDK exists and activates its license, initialising ST or YT on
     * success. Step two asks the tracker to configure the function and then updates
     * mDetectConfigMap. A failure in step one returns its code without touching the tracker
     * configuration or the map.
     */
    @Override
    public HYResultCode addDetectOption(DetectFunction detectFunction, SDKType sdkType) {
        HYResultCode resultCode = HY_OK;
        boolean activeStatus = true;
        //1、 判断识别SDK是否存在
        switch (sdkType){
            // ST uses the stored license path if an entry exists, and the entry's own assets flag
            // says where to read it. Without an entry, it falls back to the no-path checkLicense
            // overload.
            case ST_DETECTOR:
                if(mSTTracker != null) {
                    // If an entry exists but its path is empty, activation fails instead of
                    // falling back to the no-path check.
                    if (checkLicSetContainsKey(sdkType)) {
                        String path = getLicenseSetPath(sdkType).getmSDKLicensePath();
                        boolean isFromAssets = getLicenseSetPath(sdkType).ismIsFromAssets();
                        if((path != null) && (path.length() > 0)) {
                            LogUtils.e("sensetime license path is :" + path);
                            activeStatus = STLicenseUtils.checkLicense(mContext, path, isFromAssets);
                        }else{
                            activeStatus = false;
                            LogUtils.e("sensetime license path is not exist in licenseSet");
                        }
                    }else{
                        activeStatus = STLicenseUtils.checkLicense(mContext);
                    }

                    if (!activeStatus) {
                        LogUtils.e("sensetime license active failed");
                        resultCode = HY_E_THIRD_PARTY_LICENSE_ACTIVE_FAILED;
                    } else {
                        // init runs on every successful add for ST, not only the first one.
                        mSTTracker.init(mContext);
                    }
                }else{
                    resultCode = HY_E_SDK_TYPE_NOT_EXIST;
                }
                break;
            // HY needs no license check. Adding any HY function re-sends every stored preset
            // parameter, so presets must be set before this call to take effect.
            case HYAI_DETECTOR:
                if(mHYTracker != null){
                    //设置模型预设参数
                    if(mPersetParamMap.size() > 0){
                        Set<HYPresetParamType> keys = mPersetParamMap.keySet();
                        for(HYPresetParamType paramType: keys){
                            Float value = mPersetParamMap.get(paramType);
                            mHYTracker.setPresetParam(paramType, value);
                        }
                    }
                }else{
                    resultCode = HY_E_SDK_TYPE_NOT_EXIST;
                }
                break;
            // Unlike ST, YT has no fallback. It needs a stored entry with a non-empty path and
            // isFromAssets true; otherwise activation fails and
            // HY_E_THIRD_PARTY_LICENSE_ACTIVE_FAILED is returned.
            case YTAI_DETECTOR:
                if(mYTTracker != null){
                    if (checkLicSetContainsKey(sdkType)) {
                        String path = getLicenseSetPath(sdkType).getmSDKLicensePath();
                        boolean isFromAssets = getLicenseSetPath(sdkType).ismIsFromAssets();
                        if((path != null) && (path.length() > 0) && isFromAssets){
                            activeStatus = YTLicenseUtils.checkLicenseFromAssets(mContext, path);
                        }else{
                            activeStatus = false;
                            LogUtils.e("YouTu license path is not exist in licenseSet");
                        }
                    } else {
                        activeStatus = false;
                    }

                    if (!activeStatus) {
                        LogUtils.e("YouTu license active failed !!!");
                        resultCode = HY_E_THIRD_PARTY_LICENSE_ACTIVE_FAILED;
                    } else {
                        mYTTracker.init(mContext);
                    }
                }else{
                    resultCode = HY_E_SDK_TYPE_NOT_EXIST;
                }

                break;
            default:
                resultCode = HY_E_SDK_TYPE_NOT_EXIST;
                break;
        }

        // Step two runs only after a successful step one.
        if(resultCode == HY_OK) {
            //2、判断是否支持当前识别功能
            resultCode = configDetectorFunction(detectFunction, sdkType);
            if(resultCode == HY_OK){
                // Same SDK again returns HY_OK and leaves the map as it is. For example, if
                // FACE_106_DETECT is mapped to YTAI_DETECTOR and is now added with HYAI_DETECTOR,
                // HY is configured first, then YT's sub-model is removed, and then the map points
                // to HYAI_DETECTOR.
                if(mDetectConfigMap.containsKey(detectFunction)){
                    SDKType type = mDetectConfigMap.get(detectFunction);
                    if(type == sdkType){
                        return resultCode;
                    }else{
                        // If removal from the old SDK fails, its error code is returned and the
                        // map keeps the old SDK, even though the new tracker was already
                        // configured above.
                        resultCode = removeDetectOption(detectFunction);
                        if(resultCode == HY_OK) {
                            mDetectConfigMap.put(detectFunction, sdkType);
                        }
                    }
                }else{
                    mDetectConfigMap.put(detectFunction, sdkType);
                }
            }
        }

        return resultCode;
    }

    /**
     * Passes the function to the matching tracker's updateDetectConfigure. Callers reach this only
     * after step one found the tracker non-null. An SDK type not in the switch is logged, and the
     * method returns HY_OK.
     */
    private HYResultCode configDetectorFunction(DetectFunction detectFunction, SDKType sdkType){
        HYResultCode resultCode = HY_OK;
        switch (sdkType){
            case ST_DETECTOR:
                if(mSTTracker != null){
                    resultCode = mSTTracker.updateDetectConfigure(detectFunction);
                }
                break;
            case HYAI_DETECTOR:
                if(mHYTracker != null){
                    resultCode = mHYTracker.updateDetectConfigure(detectFunction);
                }
                break;
            case YTAI_DETECTOR:
                if(mYTTracker != null){
                    resultCode = mYTTracker.updateDetectConfigure(detectFunction);
                }
                break;
                default:
                    LogUtils.e("configDetectorFunction 当前SDK列表中没有该选项 "+ sdkType);
                    break;
        }

        return resultCode;
    }

    /**
     * Returns the first entry for the SDK, or null when none exists. Callers guard with
     * checkLicSetContainsKey first, so the getter calls on the result do not see null.
     */
    private DetectToolLicenseSet getLicenseSetPath(SDKType sdkType){
        DetectToolLicenseSet licenseSet = null;
        for(int i = 0; i < mSDKLicenseSet.size(); ++i){
            DetectToolLicenseSet sets = mSDKLicenseSet.get(i);
            if(sets.getmSDKType() == sdkType){
                licenseSet = sets;
                break;
            }
        }

        return licenseSet;
    }

    /**
     * Reads modelPath/config.json and adds the option it describes. The string fields optionFunc
     * and sdkType name the function and backend, and the "model" object is passed on to the
     * tracker with the model path. Any read or parse error yields HY_E_CONFIG_FILE_ERROR.
     */
    @Override
    public HYResultCode addDetectOptionFromConfig(String modelPath, boolean isFromAssets) {
        HYResultCode resultCode = HY_OK;
        if(isFromAssets) {
            try {
                // The assets branch decodes the file as UTF-8. The file-system branch below uses
                // the platform default charset.
                InputStreamReader inputReader = new InputStreamReader(mContext.getAssets().open(modelPath + File.separator + "config.json"), "UTF-8");
                BufferedReader bufReader = new BufferedReader(inputReader);
                String line = "";
                StringBuilder builder = new StringBuilder();
                // readLine drops line terminators, so the lines are joined without newlines. That
                // is harmless for JSON, since newlines are only whitespace there.
                while ((line = bufReader.readLine()) != null) {
                    builder.append(line);
                }
                bufReader.close();
                inputReader.close();
                String configContent = builder.toString();

                // optString returns an empty string for a missing key, so a missing key shows up
                // as an empty string rather than null.
                JSONObject optionObject = new JSONObject(configContent);
                String optionFunc = optionObject.optString("optionFunc");
                String sdkType = optionObject.optString("sdkType");
                DetectFunction function = null;
                // Only empty strings become null here. An unrecognised value falls back to a
                // default in the converters, so it still passes the null check below; for example,
                // "sdkType":"XYZ" becomes HYAI_DETECTOR.
                if (optionFunc != null && optionFunc.length() != 0) {
                    function = getDetectFunctionFromString(optionFunc);
                }
                SDKType detectSDKType = null;
                if (sdkType != null && sdkType.length() != 0) {
                    detectSDKType = getSDKTypeFromString(sdkType);
                }

                JSONObject modelObject = optionObject.optJSONObject("model");

                // Any missing piece (function, SDK or model object) rejects the whole config
                // before any license check or tracker call.
                if (function == null || detectSDKType == null || modelObject == null) {
                    resultCode = HY_E_CONFIG_FILE_ERROR;
                } else {
                    //2、判断是否支持当前识别功能
                    resultCode = configDetectOption(function, detectSDKType, modelPath, modelObject, isFromAssets);
                }
            } catch (Exception e) {
                resultCode = HY_E_CONFIG_FILE_ERROR;
                e.printStackTrace();
            }
        }else{
            // File-system branch: the whole file is memory-mapped read-only from offset 0 to its
            // size and decoded in one step.
            File file = new File(modelPath + File.separator + "config.json");
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                resultCode = HY_E_CONFIG_FILE_ERROR;
                e.printStackTrace();
            }

            // A null stream means the open failed above, and resultCode is already set to the
            // error.
            if(fileInputStream != null) {
                try {
                    FileChannel fileChannel = fileInputStream.getChannel();
                    if (fileChannel != null) {
                        MappedByteBuffer byteBuffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, fileChannel.size());
                        if (byteBuffer != null) {
                            // Unlike the assets branch, a config that is not in the platform
                            // default charset may decode differently here.
                            Charset charset = Charset.defaultCharset();
                            String configContent = charset.decode(byteBuffer).toString();
                            if(configContent == null || configContent.length() == 0){
                                resultCode = HY_E_CONFIG_FILE_ERROR;
                            }else {
                                JSONObject optionObject = new JSONObject(configContent);
                                String optionFunc = optionObject.optString("optionFunc");
                                String sdkType = optionObject.optString("sdkType");
                                DetectFunction function = null;
                                if (optionFunc != null && optionFunc.length() != 0) {
                                    function = getDetectFunctionFromString(optionFunc);
                                }
                                SDKType detectSDKType = null;
                                if (sdkType != null && sdkType.length() != 0) {
                                    detectSDKType = getSDKTypeFromString(sdkType);
                                }

                                JSONObject modelObject = optionObject.optJSONObject("model");
                                if (function == null || detectSDKType == null || modelObject == null) {
                                    resultCode = HY_E_CONFIG_FILE_ERROR;
                                } else {
                                    //2、判断是否支持当前识别功能
                                    resultCode = configDetectOption(function, detectSDKType, modelPath, modelObject, isFromAssets);
                                }
                            }
                        }else{
                            resultCode = HY_E_CONFIG_FILE_ERROR;
                        }
                    }else{
                        resultCode = HY_E_CONFIG_FILE_ERROR;
                    }
                }catch (Exception e){
                    resultCode = HY_E_CONFIG_FILE_ERROR;
                    e.printStackTrace();
                } finally {
                    try {
                        fileInputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }else{
                // This branch sets the same error code that the FileNotFoundException handler set
                // earlier.
                resultCode = HY_E_CONFIG_FILE_ERROR;
            }
        }

        return resultCode;
    }

    /**
     * Same two-step flow and map update as addDetectOption. The difference is that step two hands
     * the model path and JSON to the tracker instead of using its built-in configuration.
     */
    private HYResultCode configDetectOption(DetectFunction function, SDKType sdkType, String modelPath, JSONObject modelObject, boolean isFromAssets){
        HYResultCode resultCode = HY_OK;
        boolean activeStatus = true;
        //1、 判断识别SDK是否存在
        switch (sdkType){
            case ST_DETECTOR:
                if(mSTTracker != null) {
                    if (checkLicSetContainsKey(sdkType)) {
                        String path = getLicenseSetPath(sdkType).getmSDKLicensePath();
                        // Named apart from the isFromAssets parameter: that parameter says where
                        // the model lives, while this flag says where the license lives, and the
                        // two can differ.
                        boolean isAssetsLicense = getLicenseSetPath(sdkType).ismIsFromAssets();
                        if((path != null) && (path.length() > 0)) {
                            LogUtils.e("sensetime license path is :" + path);
                            activeStatus = STLicenseUtils.checkLicense(mContext, path, isAssetsLicense);
                        }else{
                            activeStatus = false;
                            LogUtils.e("sensetime license path is not exist in licenseSet");
                        }
                    }else{
                        activeStatus = STLicenseUtils.checkLicense(mContext);
                    }

                    if (!activeStatus) {
                        LogUtils.e("sensetime license active failed");
                        resultCode = HY_E_THIRD_PARTY_LICENSE_ACTIVE_FAILED;
                    } else {
                        mSTTracker.init(mContext);
                    }
                }else{
                    resultCode = HY_E_SDK_TYPE_NOT_EXIST;
                }
                break;
            case HYAI_DETECTOR:
                if(mHYTracker != null){
                    //设置模型预设参数
                    if(mPersetParamMap.size() > 0){
                        Set<HYPresetParamType> keys = mPersetParamMap.keySet();
                        for(HYPresetParamType paramType: keys){
                            Float value = mPersetParamMap.get(paramType);
                            mHYTracker.setPresetParam(paramType, value);
                        }
                    }
                }else{
                    resultCode = HY_E_SDK_TYPE_NOT_EXIST;
                }
                break;
            case YTAI_DETECTOR:
                if(mYTTracker != null){
                    if (checkLicSetContainsKey(sdkType)) {
                        String path = getLicenseSetPath(sdkType).getmSDKLicensePath();
                        boolean isLicenseAssets = getLicenseSetPath(sdkType).ismIsFromAssets();
                        // As in addDetectOption, YT activation requires an asset-based license
                        // entry, whatever the model's isFromAssets says.
                        if((path != null) && (path.length() > 0) && isLicenseAssets){
                            activeStatus = YTLicenseUtils.checkLicenseFromAssets(mContext, path);
                        }else{
                            activeStatus = false;
                            LogUtils.e("YouTu license path is not exist in licenseSet");
                        }
                    } else {
                        activeStatus = false;
                    }

                    if (!activeStatus) {
                        LogUtils.e("YouTu license active failed !!!");
                        resultCode = HY_E_THIRD_PARTY_LICENSE_ACTIVE_FAILED;
                    } else {
                        mYTTracker.init(mContext);
                    }
                }else{
                    resultCode = HY_E_SDK_TYPE_NOT_EXIST;
                }

                break;
            default:
                resultCode = HY_E_SDK_TYPE_NOT_EXIST;
                break;
        }

        // The map update below follows the same same-SDK and different-SDK rules described in
        // addDetectOption.
        if(resultCode == HY_OK) {
            //2、判断是否支持当前识别功能
            resultCode = configDetectorFunctionFromConfig(function, sdkType, modelPath, modelObject, isFromAssets);
            if(resultCode == HY_OK){
                if(mDetectConfigMap.containsKey(function)){
                    SDKType type = mDetectConfigMap.get(function);
                    if(type == sdkType){
                        return resultCode;
                    }else{
                        resultCode = removeDetectOption(function);
                        if(resultCode == HY_OK) {
                            mDetectConfigMap.put(function, sdkType);
                        }
                    }
                }else{
                    mDetectConfigMap.put(function, sdkType);
                }
            }
        }

        return resultCode;
    }

    /**
     * Config-file counterpart of configDetectorFunction. It returns HY_OK if the tracker is null
     * or the SDK type is unknown.
     */
    private HYResultCode configDetectorFunctionFromConfig(DetectFunction function, SDKType sdkType, String modelPath, JSONObject modelObject, boolean isFromAssets){
        HYResultCode resultCode = HY_OK;
        switch (sdkType){
            case ST_DETECTOR:
                if(mSTTracker != null){
                    resultCode = mSTTracker.updateDetectConfigure(function, modelPath, modelObject, isFromAssets);
                }
                break;
            case HYAI_DETECTOR:
                if(mHYTracker != null){
                    resultCode = mHYTracker.updateDetectConfigure(function, modelPath, modelObject, isFromAssets);
                }
                break;
            case YTAI_DETECTOR:
                if(mYTTracker != null){
                    resultCode = mYTTracker.updateDetectConfigure(function, modelPath, modelObject, isFromAssets);
                }
                break;
            default:
                LogUtils.e("configDetectorFunctionFromConfig 当前SDK列表中没有该选项 "+ sdkType);
                break;
        }

        return resultCode;
    }

    /**
     * Exact, case-sensitive match on the enum name. Any other text, including lower-case names,
     * yields HYAI_DETECTOR.
     */
    private SDKType getSDKTypeFromString(String sdkType){
        SDKType type = SDKType.HYAI_DETECTOR;
        switch (sdkType){
            case "ST_DETECTOR":
                type = SDKType.ST_DETECTOR;
                break;
            case "HYAI_DETECTOR":
                type = SDKType.HYAI_DETECTOR;
                break;
            case "YTAI_DETECTOR":
                type = SDKType.YTAI_DETECTOR;
                break;
                default:
                break;
        }

        return type;
    }

    /**
     * Exact, case-sensitive match on the enum names. An unknown name yields FACE_106_DETECT rather
     * than an error, so a misspelt function in config.json silently configures 106-point face
     * detection. A null argument would throw, which is why callers check for an empty string
     * first.
     */
    private DetectFunction getDetectFunctionFromString(String sdkFunction){
        DetectFunction function = FACE_106_DETECT;

        switch (sdkFunction){
            case "FACE_106_DETECT":
                function = FACE_106_DETECT;
                break;
            case "HAND_DETECT":
                function = HAND_DETECT;
                break;
            case "FACE_EXTRA_DETECT":
                function = FACE_EXTRA_DETECT;
                break;
            case "PUPIL_DETECT":
                function = PUPIL_DETECT;
                break;
            case "BODY_SEGMENT_DETECT":
                function = BODY_SEGMENT_DETECT;
                break;
            case "FACEMAP_DETECT":
                function = FACEMAP_DETECT;
                break;
            case "HAIR_SEGMENT_DETECT":
                function = HAIR_SEGMENT_DETECT;
                break;
            case "FACE_SEGMENT_DETECT":
                function = FACE_SEGMENT_DETECT;
                break;
            case "FACE_STYLE_DETECT":
                function = FACE_STYLE_DETECT;
                break;
            case "FACE_3D_MESH_DETECT":
                function = FACE_3D_MESH_DETECT;
                break;
            case "SPEECH_TO_FACE":
                function = SPEECH_TO_FACE;
                break;
            case "FACE_ANIMATION_DETECT":
                function = FACE_ANIMATION_DETECT;
                break;
            case "FACE_GESTURE_DETECT":
                function = FACE_GESTURE_DETECT;
                break;
            case "TONGUE_STATE_DETECT":
                function = TONGUE_STATE_DETECT;
                break;
            case "HAND_3D_SKELETON_DETECT":
                function = HAND_3D_SKELETON_DETECT;
                break;
            case "BODY_KEYPOINTS_DETECT":
                function = BODY_KEYPOINTS_DETECT;
                break;
            case "HAND_SEGMENT_DETECT":
                function = HAND_SEGMENT_DETECT;
                break;
            case "CARTOON_STYLE_PROCESS":
                function = CARTOON_STYLE_PROCESS;
                break;
                default:
                    break;
        }

        return function;
    }

    /**
     * Removes a function from the SDK it is mapped to. The map entry is dropped only when the
     * tracker reports HY_OK. If the mapped tracker is null, nothing is called, resultCode stays
     * HY_OK, and the entry is still dropped.
     */
    @Override
    public HYResultCode removeDetectOption(DetectFunction detectFunction) {
        HYResultCode resultCode = HY_OK;

        if(mDetectConfigMap.containsKey(detectFunction)){
            SDKType type = mDetectConfigMap.get(detectFunction);
            switch (type) {
                case ST_DETECTOR:
                    if (mSTTracker != null) {
                        resultCode = mSTTracker.removeSubModelAndConfigFunc(detectFunction);
                    }
                    break;
                case HYAI_DETECTOR:
                    if (mHYTracker != null) {
                        resultCode = mHYTracker.removeSubModelAndConfigFunc(detectFunction);
                    }
                    break;
                case YTAI_DETECTOR:
                    if(mYTTracker != null){
                        resultCode = mYTTracker.removeSubModelAndConfigFunc(detectFunction);
                    }
                    break;
                default:
                    resultCode = HY_E_SDK_TYPE_NOT_EXIST;
                    break;
            }
            if(resultCode == HY_OK){
                mDetectConfigMap.remove(detectFunction);
            }
        }else{
            // An unmapped function is reported with its own code rather than HY_OK, so removing
            // the same function twice fails the second time.
            resultCode = HY_E_CURRENT_MAP_OPTION_NOT_EXIST_THIS_FUNC;
        }

        return resultCode;
    }

    /**
     * Runs every tracker whose mDetectConfigIdentity is positive on the same frame, then merges
     * their results. Only the HY tracker receives imageChannels. If no tracker is configured,
     * nothing runs, and the result is still built.
     */
    @Override
    public HYDetectInfo executeDetectOnPixelData(byte[] imageData, int imageWidth, int imageHeight, int imageChannels, int rotateDegrees, DataFormatType type) {
        long time;
        // A positive identity means at least one function is configured on that tracker; zero
        // means none, so the tracker is skipped.
        if (mHYTracker != null && mHYTracker.mDetectConfigIdentity > 0) {
            time = System.currentTimeMillis();
            mHYTracker.processDetect(imageData, imageWidth, imageHeight, imageChannels, rotateDegrees, type);
            LogUtils.d("HYDetect 耗时：%d ms", System.currentTimeMillis() - time);
        }

        if (mSTTracker != null && mSTTracker.mDetectConfigIdentity > 0) {
            time = System.currentTimeMillis();
            mSTTracker.processDetect(imageData, imageWidth, imageHeight, rotateDegrees, type);
            LogUtils.d("STDetect 耗时：%d ms", System.currentTimeMillis() - time);
        }

        if (mYTTracker != null && mYTTracker.mDetectConfigIdentity > 0) {
            time = System.currentTimeMillis();
            mYTTracker.processDetect(imageData, imageWidth, imageHeight, rotateDegrees, type);
            LogUtils.d("YTDetect 耗时：%d ms", System.currentTimeMillis() - time);
        }

        // Results are collected after all trackers have run, so each tracker's output comes from
        // the same frame.
        return buildDetectResult();
    }

    /**
     * Returns null only when all three trackers are null. Otherwise a new HYDetectInfo is
     * returned, empty if no tracker is configured.
     */
    private HYDetectInfo buildDetectResult() {
        if (mHYTracker == null && mSTTracker == null && mYTTracker == null) {
            return null;
        }

        HYDetectInfo detectInfo = new HYDetectInfo();
        // Each configured tracker writes into the same object, in the order ST, HY, YT. That
        // differs from the processing order HY, ST, YT above.
        if (mSTTracker != null && mSTTracker.mDetectConfigIdentity > 0) {
            mSTTracker.getDetectInfo(detectInfo);
        }
        if (mHYTracker != null && mHYTracker.mDetectConfigIdentity > 0) {
            mHYTracker.getDetectInfo(detectInfo);
        }
        if (mYTTracker != null && mYTTracker.mDetectConfigIdentity > 0) {
            mYTTracker.getDetectInfo(detectInfo);
        }

        return detectInfo;
    }

    /**
     * Runs face mapping on faces the caller has already detected. It returns null unless
     * FACEMAP_DETECT is configured on the HY tracker.
     */
    @Override
    public HYDetectInfo executeFaceMapWithFaceData(HYFaceInfo[] faceInfo, int textureWidth, int textureHeight) {
        HYDetectInfo detectInfo = null;
        // mDetectConfigIdentity is read as a bit mask indexed by DetectFunction ordinal. For
        // example, for a function with ordinal 5 and an identity of 32 (binary 100000), (32 >> 5)
        // & 1 is 1, so the call proceeds; with an identity of 16 the result is 0, and null is
        // returned.
        if (mHYTracker != null && ((mHYTracker.mDetectConfigIdentity >> DetectFunction.FACEMAP_DETECT.ordinal()) & 0x1) == 0x1) {
            detectInfo = mHYTracker.executeFaceMapDetectWithFaceData(faceInfo, textureWidth, textureHeight);
        }
        return detectInfo;
    }

    /**
     * Only the HY tracker serves speech-to-face. The result is null unless the SPEECH_TO_FACE bit
     * is set in its identity.
     */
    @Override
    public HYDetectInfo executeSpeechDrivenFaceAnimation(byte[] audioData, boolean resetStatus, int audioDataSize, int sampleRate, HYSpeech2FaceModelType modelType){
        HYDetectInfo detectInfo = null;
        if (mHYTracker != null && ((mHYTracker.mDetectConfigIdentity >> DetectFunction.SPEECH_TO_FACE.ordinal()) & 0x1) == 0x1) {
            detectInfo = mHYTracker.executeSpeechDrivenFaceAnimation(audioData, resetStatus, audioDataSize, sampleRate, modelType);
        }

        return detectInfo;
    }

    /**
     * Gated on the BODY_SEGMENT_DETECT bit of the HY tracker, and null when that bit is clear.
     * getMask is passed through unchanged.
     */
    @Override
    public HYSegmentInfo executeSegmentForSplitScreen(byte[] imageData, int imageWidth, int imageHeight, int rotateDegrees, DataFormatType type, boolean getMask) {
        HYSegmentInfo segmentInfo = null;
        if (mHYTracker != null && ((mHYTracker.mDetectConfigIdentity >> DetectFunction.BODY_SEGMENT_DETECT.ordinal()) & 0x1) == 0x1) {
            segmentInfo = mHYTracker.executeSegmentForSplitScreen(imageData, imageWidth, imageHeight, rotateDegrees, type, getMask);
        }

        return segmentInfo;
    }

    /**
     * The single-purpose HY methods from here down share one pattern: check the function's bit in
     * the HY identity, then delegate, or return null when the bit is clear.
     */
    @Override
    public HYDetectInfo executeFaceAnimation(HYFaceInfo faceInfo, byte[] imageData, int imageWidth, int imageHeight, int rotateDegrees, DataFormatType type){
        HYDetectInfo detectInfo = null;
        if (mHYTracker != null && ((mHYTracker.mDetectConfigIdentity >> DetectFunction.FACE_ANIMATION_DETECT.ordinal()) & 0x1) == 0x1) {
            detectInfo = mHYTracker.executeFaceAnimation(faceInfo, imageData, imageWidth, imageHeight, rotateDegrees, type);
        }

        return detectInfo;
    }

    @Override
    public HYDetectInfo executeFaceGesture(HYFaceInfo faceInfo, byte[] imageData, int imageWidth, int imageHeight, int rotateDegrees, DataFormatType type, HYMinigameMotion minigameMotion){
        HYDetectInfo detectInfo = null;
        if (mHYTracker != null && ((mHYTracker.mDetectConfigIdentity >> DetectFunction.FACE_GESTURE_DETECT.ordinal()) & 0x1) == 0x1) {
            detectInfo = mHYTracker.executeFaceGesture(faceInfo, imageData, imageWidth, imageHeight, rotateDegrees, type, minigameMotion);
        }

        return detectInfo;
    }

    @Override
    public HYDetectInfo executeCartoonProcess(HYFaceInfo faceInfo, byte[] imageData, int imageWidth, int imageHeight, int rotateDegrees, DataFormatType type){
        HYDetectInfo detectInfo = null;
        if (mHYTracker != null && ((mHYTracker.mDetectConfigIdentity >> DetectFunction.CARTOON_STYLE_PROCESS.ordinal()) & 0x1) == 0x1) {
            detectInfo = mHYTracker.executeCartoonProcess(faceInfo, imageData, imageWidth, imageHeight, rotateDegrees, type);
        }

        return detectInfo;
    }

    @Override
    public HYDetectInfo executeFaceSegment(HYFaceInfo faceInfo, byte[] imageData, int imageWidth, int imageHeight, int rotateDegrees, DataFormatType type){
        HYDetectInfo detectInfo = null;
        if (mHYTracker != null && ((mHYTracker.mDetectConfigIdentity >> DetectFunction.FACE_SEGMENT_DETECT.ordinal()) & 0x1) == 0x1) {
            detectInfo = mHYTracker.executeFaceSegment(faceInfo, imageData, imageWidth, imageHeight, rotateDegrees, type);
        }

        return detectInfo;
    }

    /**
     * Calls resetDetect on every existing tracker. Neither mDetectConfigMap nor the stored
     * licenses or presets are cleared.
     */
    @Override
    public void resetDetectTools() {
        if(mHYTracker != null){
            mHYTracker.resetDetect();
        }
        if(mSTTracker != null){
            mSTTracker.resetDetect();
        }
        if(mYTTracker != null){
            mYTTracker.resetDetect();
        }
    }

    /**
     * Calls releaseDetect on each tracker but keeps the references and mDetectConfigMap, so the
     * map still lists functions afterwards.
     */
    @Override
    public void destroyDetectTools() {
        if(mHYTracker != null){
            mHYTracker.releaseDetect();
        }
        if(mSTTracker != null){
            mSTTracker.releaseDetect();
        }
        if(mYTTracker != null){
            mYTTracker.releaseDetect();
        }
    }

    /**
     * Toggles the shared LogUtils switch used by this class.
     */
    @Override
    public void setEnableLogs(boolean isEnableLogs) {
        LogUtils.setIsLoggable(isEnableLogs);
        // Only the HY tracker receives the flag; ST and YT are not told.
        if(mHYTracker != null) {
            mHYTracker.setEnableLogs(isEnableLogs);
        }
    }
}
