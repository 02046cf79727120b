/*
 * Adapts the YTFaceTracker library to IYTDetectorManager for 3D face-mesh detection. init loads
 * the native libraries, and updateDetectConfigure then checks for model files, builds and tunes a
 * tracker, and sets the FACE_3D_MESH_DETECT bit in mDetectConfigIdentity. Each processDetect call
 * tracks one frame into mFacesInfo. getDetectInfo copies up to mFaceCountLimit faces from that
 * last result into caller-owned HYFaceInfo objects as vertex lists and flattened 4x4 matrices.
 * releaseDetect destroys the tracker, while removeSubModelAndConfigFunc only clears the bit.
 */
package com.dallevex.youtuai;

import android.content.Context;
import android.util.Log;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceMesh;
import com.dallevex.HYHumanAction.DetectInfo.HYPoint3f;
import com.dallevex.HYHumanAction.utils.FileUtils;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.HYHumanAction.utils.HYPresetParamType;
import com.dallevex.HYHumanAction.utils.LogUtils;
import com.dallevex.youtu_api.IYTDetectorManager;
import com.tencent.youtu.YTFaceTracker;

import java.io.File;

import org.json.JSONObject;

public class YTAITracker extends IYTDetectorManager {


    private String TAG = "YTAITracker";

    private YTFaceTracker mFaceTracker; // 人脸检测
    /**
     * Result of the latest track call, read later by getDetectInfo; null before the first tracked
     * frame and after releaseDetect.
     */
    private YTFaceTracker.TrackedFace[] mFacesInfo;
    /**
     * Upper bound on faces that getDetectInfo reports; setDetectParam caps it at 5.
     */
    private int mFaceCountLimit; // 人脸数最大限制

    @Override
    public void init(Context ctx) {
        // The native libraries are loaded here, so init must run before any other method reaches
        // YTFaceTracker, including the getVersion call below.
        System.loadLibrary("YTUtils");
        System.loadLibrary("YTFaceTracker");
        mContext = ctx;

        // Clears the tracker, the last results and the enabled-function mask, so after init
        // nothing is enabled until updateDetectConfigure succeeds.
        mFaceTracker = null;
        mFacesInfo = null;
        mDetectConfigIdentity = 0;
        mFaceCountLimit = 5;

        String versionStr = YTFaceTracker.getVersion();
        Log.d(TAG, "version: "+versionStr);

    }

    @Override
    public void setPresetParam(HYPresetParamType presetKey, float presetValue) {

    }

    @Override
    public void setDetectParam(HYDetectParamType detectKey, float detectValue) {
        switch (detectKey) {
            case HY_DETECT_YT_FACE3D_PARAM_FACELIMIT:
                // The value is truncated to an int and capped at 5: 8 becomes 5, 3.7 becomes 3.
                mFaceCountLimit = Math.min((int)detectValue, 5);
                break;
            default:
                break;
        }
    }

    @Override
    public void processDetect(byte[] yuvData, int width, int height, int rotate, HYDetectCommonNative.DataFormatType formatType) {
        // Frames are dropped until updateDetectConfigure has built a tracker and set the mesh
        // function bit.
        if(mFaceTracker == null || !IsEnabled(HYDetectCommonNative.DetectFunction.FACE_3D_MESH_DETECT)) {
            return;
        }

        byte[] rgbData = null;

        // 数据长度与尺寸不符时，截取所需长度
        switch (formatType){
            case FORMAT_BGRA8888:
            case FORMAT_RGBA8888:
                // A 640x480 RGBA frame needs 4*640*480 = 1,228,800 bytes; a buffer of any other
                // length is copied down to its first 1,228,800 bytes.
                if(yuvData.length!=width*4*height){
                    int length = 4*width * height;
                    rgbData = new byte[length];
                    int count =0;
                    for(int i = 0; i < length;i++){
                        rgbData[count++] = yuvData[i];
                    }
                    LogUtils.d(TAG,"RGBA data convert");
                }
                break;
            case FORMAT_BGR888:
            case FORMAT_RGB888:
                // Same for 3-byte pixels: a 640x480 frame needs 921,600 bytes.
                if (yuvData.length != width * 3 * height) {
                    int length = 3 * width * height;
                    rgbData = new byte[length];
                    int count = 0;
                    for (int i = 0; i < length; i++) {
                        rgbData[count++] = yuvData[i];
                    }
                    LogUtils.d(TAG, "RGB data convert");
                }
                break;
            // Formats not listed pass the original buffer through unchanged.
            default:
                break;
        }

        if(mFaceTracker != null){
            if(rgbData!= null) {
                // Each call replaces the previous result, so getDetectInfo always reports the most
                // recent frame.
                mFacesInfo = mFaceTracker.track(rgbData, width, height, rotate);
            } else {
                mFacesInfo = mFaceTracker.track(yuvData, width, height, rotate);
            }
        }

    }

    @Override
    public void releaseDetect() {
        // The function mask is left set, so processDetect stays idle until updateDetectConfigure
        // builds a new tracker.
        if(mFaceTracker != null){
            mFaceTracker.destroy();
            mFaceTracker = null;
            mFacesInfo = null;
        }
    }

    @Override
    public void resetDetect() {
        if(mFaceTracker != null){
            mFaceTracker.reset();
        }
    }

    @Override
    public void setDetectMode(HYDetectCommonNative.HYDetectMode detectMode) {
        mDetectMode = detectMode;
    }

    @Override
    public void getDetectInfo(HYDetectInfo detectInfo) {
        // Both the function bit and an earlier tracking result are required; otherwise detectInfo
        // is left untouched, including its old hFaceCount.
        if (IsEnabled(HYDetectCommonNative.DetectFunction.FACE_3D_MESH_DETECT) && mFacesInfo != null ){
            // Example: 7 tracked faces with a limit of 5 reports 5.
            int actualFaceCount = Math.min(mFacesInfo.length, mFaceCountLimit);
            detectInfo.hFaceCount = actualFaceCount;
            if(detectInfo.hFaceCount > 0){

                // An existing array is reused when it holds at least actualFaceCount entries.
                if(detectInfo.hFaces == null || detectInfo.hFaces.length < actualFaceCount){
                    detectInfo.hFaces = new HYFaceInfo[actualFaceCount];
                }

                for (int faceId = 0; faceId < actualFaceCount; faceId++){

                    // Slots are reused across frames and only empty ones get new objects, so the
                    // caller's HYFaceInfo instances persist.
                    if(detectInfo.hFaces[faceId] == null){
                        detectInfo.hFaces[faceId] = new HYFaceInfo();
                    }

                    // A face without densePoints gets a null mesh, which replaces any mesh left
                    // from the previous frame.
                    HYFaceMesh faceMesh = null;

                    if(mFacesInfo[faceId].densePoints != null) {
                        faceMesh = new HYFaceMesh();

                        if(mFacesInfo[faceId].densePoints.length > 0 ) {

                            // densePoints is a flat array of x,y,z triples: 1,000 floats give 333
                            // vertices, and the leftover float is ignored.
                            faceMesh.hVertexCount = mFacesInfo[faceId].densePoints.length / 3;
                            faceMesh.hVertexs = new HYPoint3f[faceMesh.hVertexCount];

                            for(int i=0; i < faceMesh.hVertexCount; i++){
                                HYPoint3f vertex = new HYPoint3f();
                                vertex.x = mFacesInfo[faceId].densePoints[i * 3];
                                vertex.y = mFacesInfo[faceId].densePoints[i * 3 + 1];
                                vertex.z = mFacesInfo[faceId].densePoints[i * 3 + 2];
                                faceMesh.hVertexs[i] = vertex;
                            }
                        }

                        // projection matrix
                        if(mFacesInfo[faceId].projection!= null){
                            // Matrices are flattened row by row: element [m][n] goes to index
                            // m*4+n, so [2][3] lands at 11.
                            faceMesh.hProjectM = new float[16];
                            for(int m = 0; m < 4; m++){
                                for(int n = 0; n < 4; n++){
                                    int index = m * 4 + n;
                                    // Specification difference
                                    if(index == 5){
                                        faceMesh.hProjectM[index] = -mFacesInfo[faceId].projection[m][n];
                                    } else {
                                        faceMesh.hProjectM[index] = mFacesInfo[faceId].projection[m][n];
                                    }
                                }
                            }
                        }

                        // transm
                        if(mFacesInfo[faceId].transform!= null){
                            // Same row-by-row flattening, copied without any sign change.
                            faceMesh.hFaceTransM = new float[16];
                            for(int m = 0; m < 4; m++){
                                for(int n = 0; n < 4; n++){
                                    int index = m * 4 + n;
                                    faceMesh.hFaceTransM[index] = mFacesInfo[faceId].transform[m][n];
                                }
                            }
                        }

                        // viewM
                        if(mFacesInfo[faceId].view!= null){
                            faceMesh.hViewM = new float[16];
                            for(int m = 0; m < 4; m++){
                                for(int n = 0; n < 4; n++){
                                    int index = m * 4 + n;
                                    faceMesh.hViewM[index] = mFacesInfo[faceId].view[m][n];
                                }
                            }
                        }

                    }

                    // Assigned even when null, so a face whose densePoints is missing reports no
                    // mesh.
                    detectInfo.hFaces[faceId].hFace3DMesh = faceMesh;
                }
            }

        }

    }

    /**
     * Loads the default face model from the assets path, then sets the bit only for
     * FACE_3D_MESH_DETECT; other functions return HY_E_FUNC_NOT_EXIST even though the tracker has
     * already been rebuilt.
     */
    @Override
    public HYDetectCommonNative.HYResultCode updateDetectConfigure(HYDetectCommonNative.DetectFunction targetFunc) {

        HYDetectCommonNative.HYResultCode errorCode = HYDetectCommonNative.HYResultCode.HY_OK;
        errorCode = addSubModelFromAssets(FileUtils.YTAI_FACE_MODEL_PATH);

        if(errorCode == HYDetectCommonNative.HYResultCode.HY_OK){
            switch (targetFunc){
                case FACE_3D_MESH_DETECT:
                    // Example: ordinal 3 ORs in 8 (binary 1000).
                    mDetectConfigIdentity |= 1 << targetFunc.ordinal();
                    break;

                default:
                    errorCode = HYDetectCommonNative.HYResultCode.HY_E_FUNC_NOT_EXIST;
                    break;
            }
        }

        return errorCode;

    }

    @Override
    public HYDetectCommonNative.HYResultCode updateDetectConfigure(HYDetectCommonNative.DetectFunction targetFunc, String configFile, JSONObject config, boolean fromassets) {

        HYDetectCommonNative.HYResultCode errorCode = HYDetectCommonNative.HYResultCode.HY_OK;

        if(config != null){
            // optString returns "" for a missing name, so "models" and name "face3d" give
            // "models/face3d", and a missing name gives "models/".
            String subModelDir = configFile + File.separator + config.optString("name");
            if(fromassets){
                errorCode =  addSubModelFromAssets(subModelDir);
            }else{
                errorCode =  addSubModel(subModelDir);
            }
        }else{
            // Without a config, nothing is loaded and neither the tracker nor the mask changes.
            errorCode = HYDetectCommonNative.HYResultCode.HY_E_ADD_SUB_MODEL_FAILED;
        }

        if(errorCode == HYDetectCommonNative.HYResultCode.HY_OK){
            switch (targetFunc){
                case FACE_3D_MESH_DETECT:
                    mDetectConfigIdentity |= 1 << targetFunc.ordinal();
                    break;

                default:
                    errorCode = HYDetectCommonNative.HYResultCode.HY_E_FUNC_NOT_EXIST;
                    break;
            }
        }

        return errorCode;


    }

    /**
     * Requires four model files under subModelDir in the assets. If any is missing it returns
     * HY_E_FILE_NOT_FOUND and keeps the current tracker; otherwise it destroys the old tracker
     * before building the new one, so only one native tracker is held.
     */
    private HYDetectCommonNative.HYResultCode addSubModelFromAssets(String subModelDir){

        HYDetectCommonNative.HYResultCode errorCode = HYDetectCommonNative.HYResultCode.HY_OK;

        if(FileUtils.isExistsInAssets(mContext, subModelDir+ File.separator+ "config.ini") == false ||
                FileUtils.isExistsInAssets(mContext, subModelDir+ File.separator+ "face-alignment-v350"+File.separator+"align.rpdm") == false ||
                FileUtils.isExistsInAssets(mContext, subModelDir+ File.separator+ "face-detector-v535"+File.separator+"acn_535_net1.opt.tnnmodel")== false ||
                FileUtils.isExistsInAssets(mContext, subModelDir+ File.separator+ "face-pose-v232"+File.separator+"meshBasis.bin")== false){
            errorCode = HYDetectCommonNative.HYResultCode.HY_E_FILE_NOT_FOUND;
        }

        if(errorCode == HYDetectCommonNative.HYResultCode.HY_OK){
            if(mFaceTracker != null){
                mFaceTracker.destroy();
            }
            mFaceTracker = new YTFaceTracker(mContext.getAssets(), subModelDir, "config.ini");
            if(mFaceTracker != null){
                // The tracker's Param is read, changed and written back, since setParam is what
                // applies the new values.
                YTFaceTracker.Param param = mFaceTracker.getParam();
                param.biggerFaceMode = 1;
                param.detInterval = 15;
                param.minFaceSize = 50;
                mFaceTracker.setParam(param);

            }else{
                errorCode = HYDetectCommonNative.HYResultCode.HY_E_ADD_SUB_MODEL_FAILED;
            }
        }

        return errorCode;
    }

    /**
     * Same flow as addSubModelFromAssets, but it checks filesystem paths with FileUtils.isExists
     * and builds the tracker from a directory path instead of the AssetManager.
     */
    private HYDetectCommonNative.HYResultCode addSubModel(String subModelDir){

        HYDetectCommonNative.HYResultCode errorCode = HYDetectCommonNative.HYResultCode.HY_OK;

        if(FileUtils.isExists(subModelDir+ File.separator+ "config.ini") == false ||
               FileUtils.isExists(subModelDir+ File.separator+ "face-alignment-v350"+File.separator+"align.rpdm") == false ||
               FileUtils.isExists(subModelDir+ File.separator+ "face-detector-v535"+File.separator+"acn_535_net1.opt.tnnmodel")== false ||
               FileUtils.isExists(subModelDir+ File.separator+ "face-pose-v232"+File.separator+"meshBasis.bin")==false){
            errorCode = HYDetectCommonNative.HYResultCode.HY_E_FILE_NOT_FOUND;
        }

        if(errorCode== HYDetectCommonNative.HYResultCode.HY_OK){
            if(mFaceTracker != null){
                mFaceTracker.destroy();
            }
            mFaceTracker = new YTFaceTracker(subModelDir, "config.ini");
            if(mFaceTracker != null){
                YTFaceTracker.Param param = mFaceTracker.getParam();
                param.biggerFaceMode = 1;
                param.detInterval = 15;
                param.minFaceSize = 50;
                mFaceTracker.setParam(param);

            }else{
                errorCode = HYDetectCommonNative.HYResultCode.HY_E_ADD_SUB_MODEL_FAILED;
            }
        }

        return errorCode;
    }

    @Override
    public HYDetectCommonNative.HYResultCode removeSubModelAndConfigFunc(HYDetectCommonNative.DetectFunction targetFunc) {

        // Example: ordinal 3 ANDs the mask with ~8; the tracker stays alive, but processDetect and
        // getDetectInfo stop using it.
        mDetectConfigIdentity &= ~(1 << targetFunc.ordinal());
        return HYDetectCommonNative.HYResultCode.HY_OK;

    }

    private boolean IsEnabled(HYDetectCommonNative.DetectFunction targetFunc) {
        // Shifts the mask right by the ordinal and tests the low bit: mask 8 with ordinal 3 gives
        // 1, so the function is enabled.
        return ((mDetectConfigIdentity >> targetFunc.ordinal()) & 1) == 1;
    }

}
