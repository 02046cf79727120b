/*
 * Bridges Java callers to the native beauty and effects renderer loaded from the hybeautykit
 * library, through one native object whose handle is created by Init and passed to every
 * instance-level native call. Each frame, the setters flatten detection results (face landmarks,
 * hands, bodies, 3D face meshes and segmentation masks) from wrapper objects into flat primitive
 * arrays, and the face path reuses buffers held in fields across calls. Effect packages are
 * inspected and applied by path, and scene, UI and effect nodes are created or looked up by name
 * and returned as Java wrappers around native pointers. The expected order is construct,
 * optionally init with a texture size, feed inputs and render, then uninit last to release the
 * handle.
 */
package com.dallevex.beautykit;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One instance owns one native renderer handle, while the static methods (logging, package
 * inspection, cache clearing, license check) take no handle at all.
 */
public class BKRenderWrapper {
    private final static String TAG = "BKRenderWrapper";
    /**
     * The constructor and clearCache both build the cache folder path from context.getCacheDir()
     * plus this name, so a folder created by one is the folder removed by the other.
     */
    private final static String CACHE_DIR_NAME = "beautykit_cache";
    /**
     * Zero means no native object exists. Only the private init() sets this field to a non-zero
     * value, and only uninit() resets it to zero. Every other instance method forwards it without
     * checking, so calls made before construction finishes or after uninit reach native code with
     * 0.
     */
    private long mNativeObjectPtr = 0;

    /**
     * Caps how many faces setFaces, set3DFace and set3DFaceMesh forward. The per-face buffers
     * below are sized from it when the object is created, so with the value 5 every buffer holds
     * room for exactly five faces.
     */
    private int MAX_FACE_COUNT = 5;
    /**
     * Holds 106 (x, y) pairs per face, 212 floats each, 1060 in total. Face i occupies indices
     * i*212 through i*212+211, so the third face (i = 2) starts at 424.
     */
    private float[] facePoints = new float[MAX_FACE_COUNT * 106 * 2];
    /**
     * Holds 134 (x, y) pairs per face, 268 floats each. Face i starts at i*268, and whether a slot
     * holds real data is recorded in hasExtraPoints[i].
     */
    private float[] extraPoints = new float[MAX_FACE_COUNT * 134 * 2];
    /**
     * Set per face on every setFaces call, true only when that face supplied extraFacePoints, so
     * the native side can tell filled slots of extraPoints from unused ones.
     */
    private boolean[] hasExtraPoints = new boolean[MAX_FACE_COUNT];
    /**
     * Four floats per face, read as two (x, y) centers copied straight from eyeballCenterPoints2.
     * Face i starts at i*4, and no flag tracks whether a face supplied them.
     */
    private float[] eyeballCenters = new float[MAX_FACE_COUNT * 2 * 2];
    /**
     * 38 (x, y) pairs per face, 76 floats each, with face i starting at i*76. The count 38 is also
     * passed to native code explicitly as eyeballPointCount, so it must change together with this
     * size and the copy loop.
     */
    private float[] eyeballPoints = new float[MAX_FACE_COUNT * 38 * 2];
    private boolean[] hasEyeballPoints = new boolean[MAX_FACE_COUNT];
    /**
     * Four ints per face in the order left, top, width, height, cast from the float rectangle in
     * setFaces.
     */
    private int[] faceRects = new int[MAX_FACE_COUNT * 4];
    /**
     * yaws, pitchs, rolls and faceIDs hold one value per face, all indexed directly by the face
     * position i.
     */
    private float[] yaws = new float[MAX_FACE_COUNT];
    private float[] pitchs = new float[MAX_FACE_COUNT];
    private float[] rolls = new float[MAX_FACE_COUNT];
    private int[] faceIDs = new int[MAX_FACE_COUNT];
    /**
     * setFaces writes 0 into every slot it fills, so native code receives zero eye distances from
     * that path.
     */
    private float[] eyeDistanceses = new float[MAX_FACE_COUNT];
    /**
     * setFaces writes a single value per face at score[i], so only the first MAX_FACE_COUNT
     * entries are ever set by that method.
     */
    private float[] score = new float[MAX_FACE_COUNT * 38 * 2];
    /**
     * Set per face, true only when the face supplied visibilityPoints, telling native code whether
     * that face's 106 entries in visibilityPoints are meaningful.
     */
    private boolean[] hasVisibilityPoints = new boolean[MAX_FACE_COUNT];
    /**
     * One float per landmark, 106 per face, with face i starting at i*106 (for example i = 3
     * starts at 318).
     */
    private float[] visibilityPoints = new float[MAX_FACE_COUNT * 106];

    /**
     * 52 blendshape weights per face, 260 in total, with face i starting at i*52. set3DFace fills
     * it and sends the whole array for all faces.
     */
    private float[] blendshapes = new float[MAX_FACE_COUNT * 52];

    /**
     * meshVertCount and meshTriIndicesCount remember the counts the mesh buffers were last sized
     * for. set3DFaceMesh compares new counts against them to decide whether to reallocate, and
     * both start at 0.
     */
    private int meshVertCount = 0;
    private int meshTriIndicesCount = 0;
    /**
     * Each 4x4 matrix is stored as 16 consecutive floats, so face i's matrix starts at i*16 in
     * projM, viewM and faceTransM.
     */
    private static final int MATRIX_COUNT = 16;
    /**
     * Allocated lazily by set3DFaceMesh and sized for MAX_FACE_COUNT faces at the current vertex
     * or triangle count. They stay null until that method first runs with non-zero counts.
     */
    private float[] meshVertexs = null;
    private float[] meshTexCoords = null;
    private short[] meshTriIndices = null;
    /**
     * projM, viewM and faceTransM are final and fixed at 80 floats (5 faces × 16), so unlike the
     * mesh buffers they never need reallocating.
     */
    private final float[] projM = new float[MAX_FACE_COUNT * MATRIX_COUNT];
    private final float[] viewM = new float[MAX_FACE_COUNT * MATRIX_COUNT];
    private final float[] faceTransM = new float[MAX_FACE_COUNT * MATRIX_COUNT];

    static {
        // Runs once when the class is loaded, before any native method can be called, including
        // the static ones. If the library cannot be found, the class fails to initialize and no
        // method of it can be used.
        System.loadLibrary("hybeautykit");
    }

    /**
     * Decodes the flat int array returned by native code for a package directory. The layout is
     * [count, code_1 … code_count, aiFeatures, horizontal, vertical, touch, version, textEdit], so
     * the array must hold count + 7 ints. For example, with count = 2 the codes sit at 1 and 2,
     * aiFeatures at 3, and the five flags at 4 through 8. A flag becomes true only when its value
     * is exactly 1.
     */
    public static HBKEffectPackageInfo resolveEffectPackageInfo(String res_dir) {
        int[] result = ResolveEffectPackageInfo(res_dir);
        HBKEffectPackageInfo info = new HBKEffectPackageInfo();
        int count = result[0];
        // Hands over the whole array with a start index of 1 and a length of count, leaving
        // HBKEffectPackageInfo to take the codes out of it.
        info.setEffectCodeList(result, 1, count);
        // Everything after the codes is addressed relative to count, so the fixed fields always
        // follow the variable-length code list directly.
        info.setAiFeaturesRequired(result[count + 1]);
        info.setSupportHorizontal(result[count + 2] == 1);
        info.setSupportVertical(result[count + 3] == 1);
        info.setRequestTouchEvents(result[count + 4] == 1);
        info.setVersionSupport(result[count + 5] == 1);
        info.setTextEditSupport(result[count + 6] == 1);
        return info;
    }
    /**
     * Removes the whole cache folder recursively and ignores the boolean result, so a partial
     * failure goes unreported. A renderer constructed afterwards recreates the folder through
     * checkCacheDir.
     */
    public static void clearCache(Context context) {
        File cacheDir = new File(context.getCacheDir(), CACHE_DIR_NAME);
        deleteDirectory(cacheDir.getAbsolutePath());
    }

    /**
     * Init must run first so that mNativeObjectPtr is non-zero before the asset manager and cache
     * path are sent. The asset manager is always taken from the application context, whichever
     * context is passed in. The cache path is sent only when the folder exists or could be
     * created; otherwise native code is never given one.
     */
    public BKRenderWrapper(Context context) {
        init();
        SetAssetManager(mNativeObjectPtr, context.getApplicationContext().getAssets());
        if (checkCacheDir(context)) {
            File cacheDir = new File(context.getCacheDir(), CACHE_DIR_NAME);
            SetCacheDirPath(mNativeObjectPtr, cacheDir.getAbsolutePath());
        }
    }
    /**
     * Returns true when the cache folder already exists, and otherwise returns whether mkdirs
     * managed to create it together with any missing parents.
     */
    private static boolean checkCacheDir(Context context) {
        File cacheDir = new File(context.getCacheDir(), CACHE_DIR_NAME);
        if (cacheDir.exists()) {
            return true;
        }
        return cacheDir.mkdirs();
    }

    /**
     * Removes a directory tree depth first: regular files are deleted, subdirectories are handled
     * by recursion, and the directory itself is deleted last. It returns false when the path does
     * not exist or is not a directory, and stops at the first child that cannot be removed,
     * leaving the remaining entries in place.
     */
    private static boolean deleteDirectory(String directoryPath) {
        if (!directoryPath.endsWith(File.separator)) {
            directoryPath = directoryPath + File.separator;
        }
        File dirFile = new File(directoryPath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        File[] files = dirFile.listFiles();
        for (File file : files) {
            if (file.isFile()) {
                flag = file.delete();
                if (!flag) break;
            } else {
                flag = deleteDirectory(file.getAbsolutePath());
                if (!flag) break;
            }
        }
        // The directory is deleted only once all its children are gone, because File.delete
        // returns false for a non-empty directory.
        if (!flag) return false;
        return dirFile.delete();
    }

    /**
     * Idempotent: a new native object is created only when no handle is held, so the constructor
     * and init(width, height) can both call it without creating a second object. After uninit, a
     * later init(width, height) goes through this method and obtains a fresh handle.
     */
    private void init() {
        if (mNativeObjectPtr == 0) {
            mNativeObjectPtr = Init();
        }
    }

    /**
     * Makes sure a handle exists before sending the size. setTextureSize below sends the size with
     * whatever handle is current and never creates one.
     */
    public void init(int width, int height) {
        init();
        SetTextureSize(mNativeObjectPtr, width, height);
    }

    public void setTextureSize(int width, int height) {
        SetTextureSize(mNativeObjectPtr, width, height);
    }

    /**
     * enableSilentRenderMode and disableSilentRenderMode only forward the handle, and they keep no
     * Java-side state about which mode is active.
     */
    public void enableSilentRenderMode() {
        EnableSilentRenderMode(mNativeObjectPtr);
    }

    public void disableSilentRenderMode() {
        DisableSilentRenderMode(mNativeObjectPtr);
    }

    /**
     * A null engine is sent as pointer 0 instead of being rejected, so passing null is how a
     * caller detaches an engine.
     */
    public void setRenderEngine(IHBKRenderEngine sRenderEngine) {
        SetRenderEngine(mNativeObjectPtr, sRenderEngine == null ? 0 : sRenderEngine.getNativePointer());
    }

    /**
     * Same null-to-0 mapping as setRenderEngine, using the player's native pointer.
     */
    public void setAudioPlayer(HBKAudioPlayer sAudioPlayer) {
        SetAudioPlayer(mNativeObjectPtr, sAudioPlayer == null ? 0 : sAudioPlayer.getNativePlayerPtr());
    }

    /**
     * The callback object itself goes to native code, and null is passed through unchanged.
     */
    public void setAudioCommandCallback(HBKAudioCommandCallback callback) {
        SetAudioCommandCallback(mNativeObjectPtr, callback);
    }

    public void setDisPlayRect(int x, int y, int width, int height) {
        SetDisPlayRect(mNativeObjectPtr, x, y, width, height);
    }

    /**
     * Maps the boolean onto SetLogLevel, with true sending level 0 and false sending -1. It takes
     * no handle, so it can be called before any renderer exists.
     */
    public static void setEnableLogs(boolean enable) {
        SetLogLevel(enable ? 0 : -1);
    }

    /**
     * Sends any integer level unchecked, and setEnableLogs is a shortcut for the values 0 and -1.
     */
    public static void setLogLevel(int level) {
        SetLogLevel(level);
    }

    /**
     * The callback is registered statically without a handle, and removeLogCallback is its
     * counterpart.
     */
    public static void setLogCallback(HBKCallback1 callback) {
        SetLogCallback(callback);
    }

    public static void removeLogCallback() {
        RemoveLogCallback();
    }

    /**
     * Copies up to MAX_FACE_COUNT faces into the preallocated field buffers and then makes one
     * setFaceInfo call. A null array still makes that call, with count 0 and the same buffers, so
     * native code receives an explicit empty frame. Faces past the cap are dropped: with 7 faces,
     * only faces 0 to 4 are copied and count is 5.
     */
    public void setFaces(HBKFace[] faces) {
        if (faces == null) {
            setFaceInfo(0, facePoints, faceRects, yaws, pitchs, rolls, faceIDs, eyeDistanceses,
                    hasExtraPoints, extraPoints, hasEyeballPoints, eyeballCenters, eyeballPoints,
                    38, score, hasVisibilityPoints, visibilityPoints);
            return;
        }
        // An empty array gives count 0, so the loop is skipped and the final call reports no
        // faces.
        int count = Math.min(faces.length, MAX_FACE_COUNT);
        int facePointsIndex = 0;
        int extraPointsIndex = 0;
        int eyeballPointsIndex = 0;
        int faceRectsIndex = 0;
        for (int i = 0; i < count; i++) {
            HBKFace face = faces[i];
            // Offsets are recomputed from i for each face rather than carried over from the
            // previous face, so a face with missing optional data does not shift later faces. For
            // i = 2 the offsets are 424 for landmarks, 536 for extra points, 152 for eyeball
            // contours and 8 for the rectangle.
            facePointsIndex = i * 106 * 2;
            extraPointsIndex = i * 134 * 2;
            eyeballPointsIndex = i * 38 * 2;
            faceRectsIndex = i * 4;
            // When points106 is present it must hold at least 212 floats (106 interleaved x, y
            // pairs). Reading past a shorter array throws ArrayIndexOutOfBoundsException.
            float[] points106 = face.points106;
            if (points106 != null) {
                for (int j = 0; j < 106; j++) {
                    facePoints[facePointsIndex] = points106[j * 2];
                    facePoints[facePointsIndex + 1] = points106[j * 2 + 1];
                    facePointsIndex += 2;
                }
            }
            // extraFacePoints, when present, must hold 268 floats. The flag is written on both
            // branches so it reflects this call rather than an earlier frame.
            float[] points134 = face.extraFacePoints;
            if (points134 != null) {
                hasExtraPoints[i] = true;
                for (int j = 0; j < 134; j++) {
                    extraPoints[extraPointsIndex] = points134[j * 2];
                    extraPoints[extraPointsIndex + 1] = points134[j * 2 + 1];
                    extraPointsIndex += 2;
                }
            } else {
                hasExtraPoints[i] = false;
            }
            // All four center values are copied in one step when the array is present, and no flag
            // records whether it was.
            if (face.eyeballCenterPoints2 != null) {
                eyeballCenters[i * 4] = face.eyeballCenterPoints2[0];
                eyeballCenters[i * 4 + 1] = face.eyeballCenterPoints2[1];
                eyeballCenters[i * 4 + 2] = face.eyeballCenterPoints2[2];
                eyeballCenters[i * 4 + 3] = face.eyeballCenterPoints2[3];
            }
            // eyeballContourPoints38 must hold 76 floats when present. Its flag is updated on both
            // branches, like hasExtraPoints.
            if (face.eyeballContourPoints38 != null) {
                hasEyeballPoints[i] = true;
                for (int j = 0; j < 38; j++) {
                    eyeballPoints[eyeballPointsIndex] = face.eyeballContourPoints38[j * 2];
                    eyeballPoints[eyeballPointsIndex + 1] = face.eyeballContourPoints38[j * 2 + 1];
                    eyeballPointsIndex += 2;
                }
            } else {
                hasEyeballPoints[i] = false;
            }
            score[i] = face.score;
            // Unlike the landmarks, visibility holds one value per landmark rather than a pair, so
            // face i's 106 values land at i*106 through i*106+105.
            if (face.visibilityPoints != null) {
                hasVisibilityPoints[i] = true;
                for (int j = 0; j < 106; j++) {
                    visibilityPoints[i * 106 + j] = face.visibilityPoints[j];
                }
            } else {
                hasVisibilityPoints[i] = false;
            }
            // The cast truncates toward zero: a rectangle with left 10.7, top 20.2 and right 110.6
            // gives left 10, top 20 and width 99 (99.9 truncated).
            if (face.rect != null) {
                faceRects[faceRectsIndex] = (int) face.rect.left;
                faceRects[faceRectsIndex + 1] = (int) face.rect.top;
                faceRects[faceRectsIndex + 2] = (int) face.rect.width();
                faceRects[faceRectsIndex + 3] = (int) face.rect.height();
                faceRectsIndex += 4;
            }
            // Pose angles and the id are copied unchanged whether or not the optional arrays were
            // present.
            yaws[i] = face.yaw;
            pitchs[i] = face.pitch;
            rolls[i] = face.roll;
            faceIDs[i] = face.faceId;
            eyeDistanceses[i] = 0;
        }
        // The contour point count 38 is passed explicitly, matching the 76-float stride used above
        // for eyeballPoints.
        setFaceInfo(count, facePoints, faceRects, yaws, pitchs, rolls, faceIDs, eyeDistanceses, hasExtraPoints,
                extraPoints, hasEyeballPoints, eyeballCenters, eyeballPoints, 38, score, hasVisibilityPoints, visibilityPoints);
    }

    /**
     * A direct pass-through to native code. A caller using it without setFaces must build arrays
     * in the same layout, with per-face strides of 212 for points, 4 for rects, 268 for
     * extraPoints, 4 for eyeballCenters, 2*eyeballPointCount for eyeballPoints and 106 for
     * visibilityPoints.
     */
    public void setFaceInfo(int count, float[] points, int[] rects, float[] yaws, float[] pitchs, float[] rolls, int[] faceIDs,
                            float[] eyeDistances, boolean[] hasExtraPoints, float[] extraPoints, boolean[] hasEyeballPoints, float[] eyeballCenters,
                            float[] eyeballPoints, int eyeballPointCount, float[] scores, boolean[] hasVisibilityPoints, float[] visibilityPoints) {
        SetFaceInfo(mNativeObjectPtr, count, points, rects, yaws, pitchs, rolls, faceIDs, eyeDistances,
                hasExtraPoints, extraPoints, hasEyeballPoints, eyeballCenters, eyeballPoints, eyeballPointCount, scores,
                hasVisibilityPoints, visibilityPoints);
    }

    /**
     * Unlike setFaces, this method allocates fresh arrays on every call and does not cap the hand
     * count. Each hand contributes 20 (x, y) points, 4 rectangle values, a gesture code and a
     * gesture position. With 2 hands, hand_Positions holds 80 floats and the second hand starts at
     * 40. A null array sends count 0 with null arrays.
     */
    public void setHandInfo(HBKHandInfo[] handInfos) {
        if (handInfos == null) {
            SetHandInfo(mNativeObjectPtr, 0, null, null, null, null, 0, null, null, null);
            return;
        }
        int count = handInfos.length;
        float[] hand_Positions = new float[count * 40];
        float[] hand_Rects = new float[count * 4];
        int keyPoints3DCount = 0;
        float[] keyPoints3D = null;
        // palmCenter and palmOrientation are always sent as three-element arrays. They stay all
        // zeros unless the first hand supplies 3D key points.
        float[] palmCenter = new float[3];
        float[] palmOrientation = new float[3];
        int[] hand_Gestures = new int[count];
        float[] gesture_Positions = new float[count * 2];
        for(int i = 0;i < count;i++) {
            HBKHandInfo handInfo = handInfos[i];
            if (handInfo.getHand_position() != null) {
                // 20 points (x, y) per hand
                for (int j = 0; j < 20; j++) {
                    // When present, the position array must hold at least 40 floats, or the read
                    // throws.
                    hand_Positions[i * 40 + j * 2] = handInfo.getHand_position()[j * 2];
                    hand_Positions[i * 40 + j * 2 + 1] = handInfo.getHand_position()[j * 2 + 1];
                }
            }
            if (handInfo.getHand_rect() != null) {
                hand_Rects[i * 4] = handInfo.getHand_rect()[0];
                hand_Rects[i * 4 + 1] = handInfo.getHand_rect()[1];
                hand_Rects[i * 4 + 2] = handInfo.getHand_rect()[2];
                hand_Rects[i * 4 + 3] = handInfo.getHand_rect()[3];
            }
            // A gesture of 0 leaves both the gesture slot and its position at their zero defaults.
            // The gesture position is copied only when the gesture is non-zero and the position
            // array is present.
            if (handInfo.getHand_gesture() != 0) {
                hand_Gestures[i] = handInfo.getHand_gesture();
                if(handInfo.getGesture_position() != null) {
                    gesture_Positions[i * 2] = handInfo.getGesture_position()[0];
                    gesture_Positions[i * 2 + 1] = handInfo.getGesture_position()[1];
                }
            }
            // 3D key points and palm data are taken only from the first hand; the same fields on
            // later hands are ignored. If the first hand has no hKeyPoints3D, the native call
            // receives a key point count of 0 and a null array.
            if (i==0) {
                if (handInfo.hKeyPoints3D != null) {
                    if (keyPoints3D == null) {
                        keyPoints3DCount = handInfo.hKeyPoints3DCount;
                        // Sized from hKeyPoints3DCount at three floats (x, y, z) per point, so 21
                        // points would give 63 floats. hKeyPoints3D must hold at least that many
                        // values.
                        keyPoints3D = new float[handInfo.hKeyPoints3DCount * 3];
                    }
                    for (int j = 0; j < handInfo.hKeyPoints3DCount; j++) {
                        keyPoints3D[j * 3] = handInfo.hKeyPoints3D[j * 3];
                        keyPoints3D[j * 3 + 1] = handInfo.hKeyPoints3D[j * 3 + 1];
                        keyPoints3D[j * 3 + 2] = handInfo.hKeyPoints3D[j * 3 + 2];
                    }
                    // Read only when hKeyPoints3D is non-null, so a first hand that has 3D points
                    // must also provide three-element hPalmCenter and hPalmOritation arrays.
                    palmCenter[0] = handInfo.hPalmCenter[0];
                    palmCenter[1] = handInfo.hPalmCenter[1];
                    palmCenter[2] = handInfo.hPalmCenter[2];
                    palmOrientation[0] = handInfo.hPalmOritation[0];
                    palmOrientation[1] = handInfo.hPalmOritation[1];
                    palmOrientation[2] = handInfo.hPalmOritation[2];
                }
            }
        }
        SetHandInfo(mNativeObjectPtr, count, hand_Positions, hand_Rects, hand_Gestures, gesture_Positions,
                keyPoints3DCount, keyPoints3D, palmCenter, palmOrientation);
    }

    /**
     * Every body is laid out with the key point count of the first body, so all bodies are
     * expected to share that count, and a non-null array must contain at least one element. For 3
     * bodies of 17 points, keyPoints holds 102 floats and body 2 starts at 68. A null array sends
     * count 0 with null arrays.
     */
    public void setBodyInfo(HBKBodyInfo[] bodyInfos) {
        if (bodyInfos == null) {
            SetBodyInfo(mNativeObjectPtr, 0, null, 0, null, null);
            return;
        }
        int count = bodyInfos.length;
        int keyPointsCount = bodyInfos[0].keyPointsCount;
        float[] keyPoints = new float[count * 2 * keyPointsCount];
        float[] roiRects = new float[count * 4];
        // Allocated to one slot per body and sent as is, so every body id reaches native code as
        // 0.
        int[] bodyIds = new int[count];
        for (int i = 0; i < count; i++) {
            HBKBodyInfo bodyInfo = bodyInfos[i];
            // A body without key points leaves its slice at zero. A body with them must supply at
            // least keyPointsCount * 2 floats.
            if (bodyInfo.getKeyPoints() != null) {
                int index = i * bodyInfos[0].keyPointsCount * 2;
                for (int j = 0; j < bodyInfos[0].keyPointsCount; j++) {
                    keyPoints[index + j * 2] = bodyInfo.getKeyPoints()[j * 2];
                    keyPoints[index + j * 2 + 1] = bodyInfo.getKeyPoints()[j * 2 + 1];
                }
            }
            // Each ROI rectangle takes four floats at i*4, in the order the source array provides
            // them.
            if (bodyInfo.getRoiRect() != null) {
                roiRects[i * 4] = bodyInfo.getRoiRect()[0];
                roiRects[i * 4 + 1] = bodyInfo.getRoiRect()[1];
                roiRects[i * 4 + 2] = bodyInfo.getRoiRect()[2];
                roiRects[i * 4 + 3] = bodyInfo.getRoiRect()[3];
            }
        }
        SetBodyInfo(mNativeObjectPtr, count, keyPoints, bodyInfos[0].keyPointsCount, roiRects, bodyIds);
    }

    /**
     * Forwards facial animation in mode 1 whenever the array is non-null, and in mode 0 with no
     * data when it is null. The first face alone decides the form: if its mBlendshapeCount is
     * positive, the 52-per-face float buffer is sent; otherwise its sBlendShapes string is sent
     * with a null array. The array must be non-empty, since faces[0] is read unconditionally.
     */
    public void set3DFace(HBK3DFace[] faces) {
        if (faces == null) {
            setFaceAnimation(0,null,null, 0);
            return;
        }
        int count = Math.min(faces.length,MAX_FACE_COUNT);
        for (int i = 0; i < count; i++) {
            HBK3DFace face = faces[i];
            // When mBlendshapeCount is positive, exactly 52 values are copied whatever the count
            // is, so mBlendShapes must hold at least 52 floats.
            if (face.getmBlendshapeCount() > 0) {
                for (int j = 0; j < 52; j++) {
                    blendshapes[i*52+j] = face.mBlendShapes[j];
                }
            }
        }
        // The count passed along is always the first face's mBlendshapeCount, including on the
        // string branch, where it is 0 or less.
        if (faces[0].getmBlendshapeCount() > 0) {
            setFaceAnimation(1, null, blendshapes, faces[0].mBlendshapeCount);
        } else {
            setFaceAnimation(1, faces[0].sBlendShapes, null, faces[0].mBlendshapeCount);
        }
    }

    /**
     * Packs the mesh and matrices of up to MAX_FACE_COUNT faces into reused buffers and sends them
     * in one native call. The vertex and triangle counts of the first face apply to every face.
     * With 1000 vertices, meshVertexs holds 15000 floats and face 2 starts at 6000. A null array
     * sends count 0 with null buffers.
     */
    public void set3DFaceMesh(HBK3DFace[] faces) {
        if (faces == null) {
            set3DFaceMesh(0, null, 0, null, null, 0, null, null, null);
            return;
        }

        int count = Math.min(faces.length, MAX_FACE_COUNT);
        int vertexCount = faces[0].mVertexCount;
        int triCount = faces[0].mTriangleCount;
        // On the first call meshVertCount is 0, so any positive vertex count triggers allocation.
        // Later calls reallocate only when the count changes. Texture coordinates use the same
        // stride of three floats per vertex.
        if (vertexCount != meshVertCount) {
            meshVertexs = null;
            meshTexCoords = null;
            meshVertexs = new float[vertexCount*3 * MAX_FACE_COUNT];
            meshTexCoords = new float[vertexCount*3 * MAX_FACE_COUNT];
        }
        // A changed triangle count only drops the old index buffer. The new one is allocated
        // inside the loop on the first face that actually has indices, so a frame without any
        // indices sends null.
        if (triCount != meshTriIndicesCount) {
            meshTriIndices = null;
        }
        // The counts are stored after the comparisons so that the next call compares against the
        // sizes of the buffers now held.
        meshVertCount = vertexCount;
        meshTriIndicesCount = triCount;
        for (int i = 0; i < count; i++) {
            int Matrix4XIndex = i*MATRIX_COUNT;
            int vertexIndex = meshVertCount*3*i;
            int triIndices = meshTriIndicesCount*3*i;

            HBK3DFace face = faces[i];

            // Each face must supply at least vertexCount * 3 vertex and texture values. arraycopy
            // throws IndexOutOfBoundsException for shorter sources, before any native call is
            // made.
            System.arraycopy(face.mVertexs, 0, meshVertexs, vertexIndex, meshVertCount*3);
            System.arraycopy(face.mTextureCoords, 0, meshTexCoords, vertexIndex, meshVertCount*3);
            if (face.mTriangleIndices != null) {
                if (meshTriIndices == null){
                    meshTriIndices = new short[triCount*3 * MAX_FACE_COUNT];
                }
                // Triangle indices are shorts, so native code receives each index as a 16-bit
                // value.
                System.arraycopy(face.mTriangleIndices, 0, meshTriIndices, triIndices, meshTriIndicesCount * 3);
            }
            // Each face supplies three 16-float matrices, which land at i*16 in the final matrix
            // buffers. The getters must not return null or arrays shorter than 16.
            System.arraycopy(face.getProjM(), 0, projM, Matrix4XIndex, MATRIX_COUNT);
            System.arraycopy(face.getViewM(), 0, viewM, Matrix4XIndex, MATRIX_COUNT);
            System.arraycopy(face.getFaceTransform(), 0, faceTransM, Matrix4XIndex, MATRIX_COUNT);
        }
        set3DFaceMesh(count, meshVertexs, vertexCount,
                meshTexCoords, meshTriIndices, triCount, projM, viewM, faceTransM);
    }
    /**
     * Mode 1 with either a string or a float array, and mode 0 with neither, are the combinations
     * that set3DFace produces.
     */
    public void setFaceAnimation(int mode, String faceAnim, float[] blendshapes,int blendshapeCount) {
        SetFaceAnimation(mNativeObjectPtr, mode, faceAnim, blendshapes, blendshapeCount);
    }

    /**
     * A raw pass-through. Callers must follow set3DFaceMesh's layout of three floats per vertex,
     * three indices per triangle and 16 floats per matrix.
     */
    public void set3DFaceMesh(int faceCount, float[] vertexs, int vertexCount,
                              float[] textureCoords, short[] triangleIndices, int triangleCount, float[] projMs, float[] viewMs, float[] faceTranformMs) {
        Set3DFaceMesh(mNativeObjectPtr, faceCount, vertexs, vertexCount, textureCoords, triangleIndices,
                triangleCount, projMs, viewMs, faceTranformMs);
    }

    /**
     * A null info sends null image data and zeros, which is how a caller clears the body mask.
     * Otherwise the image bytes, size and pixel format are sent along with the ROI as x, y, width
     * and height, where width() and height() are derived from the rectangle edges. roiRect must be
     * non-null.
     */
    public void setBodySegmentInfo(HBKImageInfo info) {
        if (info == null) {
            SetBodySegmentInfo(mNativeObjectPtr, null, 0, 0, 0, 0, 0, 0, 0, null);
            return;
        }
        SetBodySegmentInfo(mNativeObjectPtr, info.imageData, info.width, info.height, info.pixelFormat,
                info.roiRect.left, info.roiRect.top, info.roiRect.width(), info.roiRect.height(), info.corners);
    }

    /**
     * Same argument shape and null handling as the body mask, but routed to the microphone
     * segmentation entry point.
     */
    public void setMicroPhoneSegmentInfo(HBKImageInfo info) {
        if (info == null) {
            SetMicroPhoneSegmentInfo(mNativeObjectPtr, null, 0, 0, 0, 0, 0, 0, 0, null);
            return;
        }
        SetMicroPhoneSegmentInfo(mNativeObjectPtr, info.imageData, info.width, info.height, info.pixelFormat,
                info.roiRect.left, info.roiRect.top, info.roiRect.width(), info.roiRect.height(), info.corners);
    }

    /**
     * Hair mask variant. A non-null info still requires a non-null roiRect, since its fields are
     * read directly.
     */
    public void setHairSegmentInfo(HBKImageInfo info) {
        if (info == null) {
            SetHairSegmentInfo(mNativeObjectPtr, null, 0, 0, 0, 0, 0, 0, 0, null);
            return;
        }
        SetHairSegmentInfo(mNativeObjectPtr, info.imageData, info.width, info.height, info.pixelFormat,
                info.roiRect.left, info.roiRect.top, info.roiRect.width(), info.roiRect.height(), info.corners);
    }
    /**
     * Face occlusion mask variant, with the same null-clears behaviour.
     */
    public void setFaceOcclusionSegmentInfo(HBKImageInfo info) {
        if (info == null) {
            SetFaceOcclusionSegmentInfo(mNativeObjectPtr, null, 0, 0, 0, 0, 0, 0, 0, null);
            return;
        }
        SetFaceOcclusionSegmentInfo(mNativeObjectPtr, info.imageData, info.width, info.height, info.pixelFormat,
                info.roiRect.left, info.roiRect.top, info.roiRect.width(), info.roiRect.height(), info.corners);
    }

    /**
     * Hand mask variant, the last of the five segmentation setters that share the same argument
     * layout.
     */
    public void setHandSegmentInfo(HBKImageInfo info) {
        if (info == null) {
            SetHandSegmentInfo(mNativeObjectPtr, null, 0, 0, 0, 0, 0, 0, 0, null);
            return;
        }
        SetHandSegmentInfo(mNativeObjectPtr, info.imageData, info.width, info.height, info.pixelFormat,
                info.roiRect.left, info.roiRect.top, info.roiRect.width(), info.roiRect.height(), info.corners);
    }
    /**
     * The volume is forwarded unchanged, with no range check on the Java side.
     */
    public void setAmbientVolume(float volume) {
        SetAmbientVolume(mNativeObjectPtr, volume);
    }

    /**
     * The array reference is passed as is, and no length or null check happens here.
     */
    public void setDrumBeatStrengths(float[] strengths) {
        SetDrumBeatStrengths(mNativeObjectPtr, strengths);
    }
    /**
     * A null transform returns without any native call, unlike most setters here, which forward
     * null or zeros to native code.
     */
    public void setInputTextureTransform(float[] transform) {
        if(transform ==null){
            return;
        }
        SetInputTextureTransform(mNativeObjectPtr, transform);
    }
    /**
     * A null transform is replaced by the 4x4 identity matrix written as 16 comma-separated
     * numbers, so native code always receives a parseable string.
     */
    public void setStickerTransform(String transform) {
        if(transform==null){
            transform="1,0,0,0,0,1,0,0,0,0,1,0,0,0,0,1";
        }
        SetStickerTransform(mNativeObjectPtr, transform);
    }

    /**
     * Returns the native int array unchanged, which may be null. Unlike the static
     * resolveEffectPackageInfo, this version needs a live handle.
     */
    public int[] resolveEffectListInPackage(String packagePath) {
        return ResolveEffectListInPackage(mNativeObjectPtr, packagePath);
    }

    /**
     * Native code returns the created instance names as one comma-separated string. Null or empty
     * becomes an empty list, so callers never receive null. String.split drops trailing empty
     * strings, so "a,b," gives [a, b], while ",a" gives ["", a].
     */
    public List<String> applyEffect(String packagePath, String effectCode) {
        String result = ApplyEffect(mNativeObjectPtr, packagePath, effectCode);
        List<String> effectInstanceNames = new ArrayList<>();
        if (result != null && !result.isEmpty()) {
            Collections.addAll(effectInstanceNames, result.split(","));
        }
        return effectInstanceNames;
    }

    /**
     * Same parsing as the two-argument form, but through the render-group entry point with the
     * extra flags value.
     */
    public List<String> applyEffect(String packagePath, String effectCode, int flags) {
        String result = ApplyEffectWithRenderGroup(mNativeObjectPtr, packagePath, effectCode, flags);
        List<String> effectInstanceNames = new ArrayList<>();
        if (result != null && !result.isEmpty()) {
            Collections.addAll(effectInstanceNames, result.split(","));
        }
        return effectInstanceNames;
    }

    /**
     * Both clearEffectGroup and destroyEffectEntryByName forward a single name or path. Which
     * entries they affect is decided in native code.
     */
    public void clearEffectGroup(String packagePath) {
        ClearEffectGroup(mNativeObjectPtr, packagePath);
    }

    public void destroyEffectEntryByName(String name){
        DestroyEffectEntryByName(mNativeObjectPtr, name);
    }

    /**
     * Every create/lookup pair below follows the same pattern: native code returns a pointer, 0
     * becomes null, and any other value is wrapped in a new Java object. Create methods take a
     * group name; the matching lookup takes an entry name.
     */
    public HWidget createWidgetWithGroupName(String groupName) {
        long ptr = CreateWidget(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HWidget(ptr) : null;
    }

    /**
     * Each call builds a new wrapper, so two lookups of the same name give two distinct Java
     * objects holding the same pointer. Compare wrappers by their pointer, not by ==.
     */
    public HWidget widgetWithEntryName(String entryName) {
        long ptr = GetWidgetEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HWidget(ptr) : null;
    }

    /**
     * Like every factory here, the result must be null-checked, because a missing name or a failed
     * creation returns null instead of throwing.
     */
    public HVBox createVBoxWithGroupName(String groupName) {
        long ptr = CreateVBox(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HVBox(ptr) : null;
    }

    public HVBox vBoxWithEntryName(String entryName) {
        long ptr = GetVBoxEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HVBox(ptr) : null;
    }

    public HText createTextWithGroupName(String groupName) {
        long ptr = CreateText(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HText(ptr) : null;
    }

    public HText textWithEntryName(String entryName) {
        long ptr = GetTextEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HText(ptr) : null;
    }

    public HSlider createSliderWithGroupName(String groupName) {
        long ptr = CreateSlider(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HSlider(ptr) : null;
    }

    public HSlider sliderWithEntryName(String entryName) {
        long ptr = GetSliderEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HSlider(ptr) : null;
    }

    public HScrollViewBar createScrollViewBarWithGroupName(String groupName) {
        long ptr = CreateScrollViewBar(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HScrollViewBar(ptr) : null;
    }

    public HScrollViewBar scrollViewBarWithEntryName(String entryName) {
        long ptr = GetScrollViewBarEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HScrollViewBar(ptr) : null;
    }

    public HRelativeBox createRelativeBoxWithGroupName(String groupName) {
        long ptr = CreateRelativeBox(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HRelativeBox(ptr) : null;
    }

    public HRelativeBox relativeBoxWithEntryName(String entryName) {
        long ptr = GetRelativeBoxEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HRelativeBox(ptr) : null;
    }

    public HRecyclerViewDataSource createRecyclerViewDataSourceWithGroupName(String groupName) {
        long ptr = CreateRecyclerViewDataSource(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HRecyclerViewDataSource(ptr) : null;
    }

    public HRecyclerViewDataSource recyclerViewDataSourceWithEntryName(String entryName) {
        long ptr = GetRecyclerViewDataSourceEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HRecyclerViewDataSource(ptr) : null;
    }

    public HRecyclerViewCell createRecyclerViewCellWithGroupName(String groupName) {
        long ptr = CreateRecyclerViewCell(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HRecyclerViewCell(ptr) : null;
    }

    public HRecyclerViewCell recyclerViewCellWithEntryName(String entryName) {
        long ptr = GetRecyclerViewCellEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HRecyclerViewCell(ptr) : null;
    }

    public HRecyclerView createRecyclerViewWithGroupName(String groupName) {
        long ptr = CreateRecyclerView(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HRecyclerView(ptr) : null;
    }

    public HRecyclerView recyclerViewWithEntryName(String entryName) {
        long ptr = GetRecyclerViewEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HRecyclerView(ptr) : null;
    }

    public HRadioButtonGroup createRadioButtonGroupWithGroupName(String groupName) {
        long ptr = CreateRadioButtonGroup(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HRadioButtonGroup(ptr) : null;
    }

    public HRadioButtonGroup radioButtonGroupWithEntryName(String entryName) {
        long ptr = GetRadioButtonGroupEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HRadioButtonGroup(ptr) : null;
    }

    public HRadioButton createRadioButtonWithGroupName(String groupName) {
        long ptr = CreateRadioButton(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HRadioButton(ptr) : null;
    }

    public HRadioButton radioButtonWithEntryName(String entryName) {
        long ptr = GetRadioButtonEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HRadioButton(ptr) : null;
    }

    public HLoadingBar createLoadingBarWithGroupName(String groupName) {
        long ptr = CreateLoadingBar(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HLoadingBar(ptr) : null;
    }

    public HLoadingBar loadingBarWithEntryName(String entryName) {
        long ptr = GetLoadingBarEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HLoadingBar(ptr) : null;
    }

    public HListView createListViewWithGroupName(String groupName) {
        long ptr = CreateListView(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HListView(ptr) : null;
    }

    public HListView listViewWithEntryName(String entryName) {
        long ptr = GetListViewEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HListView(ptr) : null;
    }

    public HUILayout createUILayoutWithGroupName(String groupName) {
        long ptr = CreateUILayout(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HUILayout(ptr) : null;
    }

    public HUILayout uILayoutWithEntryName(String entryName) {
        long ptr = GetUILayoutEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HUILayout(ptr) : null;
    }

    public HHBox createHBoxWithGroupName(String groupName) {
        long ptr = CreateHBox(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HHBox(ptr) : null;
    }

    public HHBox hBoxWithEntryName(String entryName) {
        long ptr = GetHBoxEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HHBox(ptr) : null;
    }

    public HCheckBox createCheckBoxWithGroupName(String groupName) {
        long ptr = CreateCheckBox(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HCheckBox(ptr) : null;
    }

    public HCheckBox checkBoxWithEntryName(String entryName) {
        long ptr = GetCheckBoxEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HCheckBox(ptr) : null;
    }

    public HAbstractCheckButton createAbstractCheckButtonWithGroupName(String groupName) {
        long ptr = CreateAbstractCheckButton(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HAbstractCheckButton(ptr) : null;
    }

    public HAbstractCheckButton abstractCheckButtonWithEntryName(String entryName) {
        long ptr = GetAbstractCheckButtonEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HAbstractCheckButton(ptr) : null;
    }

    public HSkeletonSprite createSkeletonSpriteWithGroupName(String groupName) {
        long ptr = CreateSkeletonSprite(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HSkeletonSprite(ptr) : null;
    }

    public HSkeletonSprite skeletonSpriteWithEntryName(String entryName) {
        long ptr = GetSkeletonSpriteEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HSkeletonSprite(ptr) : null;
    }

    public HSkeleton createSkeletonWithGroupName(String groupName) {
        long ptr = CreateSkeleton(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HSkeleton(ptr) : null;
    }

    public HSkeleton skeletonWithEntryName(String entryName) {
        long ptr = GetSkeletonEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HSkeleton(ptr) : null;
    }

    public HBone createBoneWithGroupName(String groupName) {
        long ptr = CreateBone(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBone(ptr) : null;
    }

    public HBone boneWithEntryName(String entryName) {
        long ptr = GetBoneEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBone(ptr) : null;
    }

    public HSpriteBatchNode createSpriteBatchNodeWithGroupName(String groupName) {
        long ptr = CreateSpriteBatchNode(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HSpriteBatchNode(ptr) : null;
    }

    public HSpriteBatchNode spriteBatchNodeWithEntryName(String entryName) {
        long ptr = GetSpriteBatchNodeEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HSpriteBatchNode(ptr) : null;
    }

    public HSprite createSpriteWithGroupName(String groupName) {
        long ptr = CreateSprite(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HSprite(ptr) : null;
    }

    public HSprite spriteWithEntryName(String entryName) {
        long ptr = GetSpriteEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HSprite(ptr) : null;
    }

    public HSequenceFrameAnimationPlayer createSequenceFrameAnimationPlayerWithGroupName(String groupName) {
        long ptr = CreateSequenceFrameAnimationPlayer(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HSequenceFrameAnimationPlayer(ptr) : null;
    }

    public HSequenceFrameAnimationPlayer sequenceFrameAnimationPlayerWithEntryName(String entryName) {
        long ptr = GetSequenceFrameAnimationPlayerEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HSequenceFrameAnimationPlayer(ptr) : null;
    }

    public HScene createSceneWithGroupName(String groupName) {
        long ptr = CreateScene(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HScene(ptr) : null;
    }

    public HScene sceneWithEntryName(String entryName) {
        long ptr = GetSceneEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HScene(ptr) : null;
    }

    public HScale9Sprite createScale9SpriteWithGroupName(String groupName) {
        long ptr = CreateScale9Sprite(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HScale9Sprite(ptr) : null;
    }

    public HScale9Sprite scale9SpriteWithEntryName(String entryName) {
        long ptr = GetScale9SpriteEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HScale9Sprite(ptr) : null;
    }

    public HRenderTargetNode createRenderTargetNodeWithGroupName(String groupName) {
        long ptr = CreateRenderTargetNode(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HRenderTargetNode(ptr) : null;
    }

    public HRenderTargetNode renderTargetNodeWithEntryName(String entryName) {
        long ptr = GetRenderTargetNodeEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HRenderTargetNode(ptr) : null;
    }

    public HProgressTimer createProgressTimerWithGroupName(String groupName) {
        long ptr = CreateProgressTimer(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HProgressTimer(ptr) : null;
    }

    public HProgressTimer progressTimerWithEntryName(String entryName) {
        long ptr = GetProgressTimerEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HProgressTimer(ptr) : null;
    }

    public HLayerRadialGradient createLayerRadialGradientWithGroupName(String groupName) {
        long ptr = CreateLayerRadialGradient(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HLayerRadialGradient(ptr) : null;
    }

    public HLayerRadialGradient layerRadialGradientWithEntryName(String entryName) {
        long ptr = GetLayerRadialGradientEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HLayerRadialGradient(ptr) : null;
    }

    public HLayerGradient createLayerGradientWithGroupName(String groupName) {
        long ptr = CreateLayerGradient(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HLayerGradient(ptr) : null;
    }

    public HLayerGradient layerGradientWithEntryName(String entryName) {
        long ptr = GetLayerGradientEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HLayerGradient(ptr) : null;
    }

    public HLayerColor createLayerColorWithGroupName(String groupName) {
        long ptr = CreateLayerColor(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HLayerColor(ptr) : null;
    }

    public HLayerColor layerColorWithEntryName(String entryName) {
        long ptr = GetLayerColorEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HLayerColor(ptr) : null;
    }

    public HLayer createLayerWithGroupName(String groupName) {
        long ptr = CreateLayer(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HLayer(ptr) : null;
    }

    public HLayer layerWithEntryName(String entryName) {
        long ptr = GetLayerEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HLayer(ptr) : null;
    }

    public HLabel createLabelWithGroupName(String groupName) {
        long ptr = CreateLabel(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HLabel(ptr) : null;
    }

    public HLabel labelWithEntryName(String entryName) {
        long ptr = GetLabelEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HLabel(ptr) : null;
    }

    /**
     * The draw node, director and game module factories use the same zero-check as the UI widgets
     * above; only the native entry points differ.
     */
    public HDrawNode createDrawNodeWithGroupName(String groupName) {
        long ptr = CreateDrawNode(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HDrawNode(ptr) : null;
    }

    public HDrawNode drawNodeWithEntryName(String entryName) {
        long ptr = GetDrawNodeEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HDrawNode(ptr) : null;
    }

    public HDirector createDirectorWithGroupName(String groupName) {
        long ptr = CreateDirector(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HDirector(ptr) : null;
    }

    public HDirector directorWithEntryName(String entryName) {
        long ptr = GetDirectorEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HDirector(ptr) : null;
    }

    public HBK2DGameModule createBK2DGameModuleWithGroupName(String groupName) {
        long ptr = CreateBK2DGameModule(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBK2DGameModule(ptr) : null;
    }

    public HBK2DGameModule bK2DGameModuleWithEntryName(String entryName) {
        long ptr = GetBK2DGameModuleEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBK2DGameModule(ptr) : null;
    }

    /**
     * From here on, several wrapper types carry an HBK prefix, while the matching native functions
     * keep unprefixed names such as CreateTextBox.
     */
    public HBKTextBox createTextBoxWithGroupName(String groupName) {
        long ptr = CreateTextBox(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKTextBox(ptr) : null;
    }

    public HBKTextBox textBoxWithEntryName(String entryName) {
        long ptr = GetTextBoxEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKTextBox(ptr) : null;
    }

    public HBKScrollView createScrollViewWithGroupName(String groupName) {
        long ptr = CreateScrollView(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKScrollView(ptr) : null;
    }

    public HBKScrollView scrollViewWithEntryName(String entryName) {
        long ptr = GetScrollViewEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKScrollView(ptr) : null;
    }

    public HBKPanel createPanelWithGroupName(String groupName) {
        long ptr = CreatePanel(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKPanel(ptr) : null;
    }

    public HBKPanel panelWithEntryName(String entryName) {
        long ptr = GetPanelEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKPanel(ptr) : null;
    }

    public HBKImageView createImageViewWithGroupName(String groupName) {
        long ptr = CreateImageView(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKImageView(ptr) : null;
    }

    public HBKImageView imageViewWithEntryName(String entryName) {
        long ptr = GetImageViewEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKImageView(ptr) : null;
    }

    public HBKEditText createEditTextWithGroupName(String groupName) {
        long ptr = CreateEditText(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKEditText(ptr) : null;
    }

    public HBKEditText editTextWithEntryName(String entryName) {
        long ptr = GetEditTextEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKEditText(ptr) : null;
    }

    public HBKButton createButtonWithGroupName(String groupName) {
        long ptr = CreateButton(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKButton(ptr) : null;
    }

    public HBKButton buttonWithEntryName(String entryName) {
        long ptr = GetButtonEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKButton(ptr) : null;
    }

    public HBKAnimationView createAnimationViewWithGroupName(String groupName) {
        long ptr = CreateAnimationView(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKAnimationView(ptr) : null;
    }

    public HBKAnimationView animationViewWithEntryName(String entryName) {
        long ptr = GetAnimationViewEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKAnimationView(ptr) : null;
    }

    public HBK2DUIModule createBK2DUIModuleWithGroupName(String groupName) {
        long ptr = CreateBK2DUIModule(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBK2DUIModule(ptr) : null;
    }

    public HBK2DUIModule bK2DUIModuleWithEntryName(String entryName) {
        long ptr = GetBK2DUIModuleEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBK2DUIModule(ptr) : null;
    }

    public HBKBodyWarpEffect createBodyWarpEffectWithGroupName(String groupName) {
        long ptr = CreateBodyWarpEffect(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKBodyWarpEffect(ptr) : null;
    }

    public HBKBodyWarpEffect bodyWarpEffectWithEntryName(String entryName) {
        long ptr = GetBodyWarpEffectEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKBodyWarpEffect(ptr) : null;
    }

    public HBKCanvasEffect createCanvasEffectWithGroupName(String groupName) {
        long ptr = CreateCanvasEffect(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKCanvasEffect(ptr) : null;
    }

    public HBKCanvasEffect canvasEffectWithEntryName(String entryName) {
        long ptr = GetCanvasEffectEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKCanvasEffect(ptr) : null;
    }

    public HBKColorFilterAdjustEffect createColorFilterAdjustEffectWithGroupName(String groupName) {
        long ptr = CreateColorFilterAdjustEffect(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKColorFilterAdjustEffect(ptr) : null;
    }

    public HBKColorFilterAdjustEffect colorFilterAdjustEffectWithEntryName(String entryName) {
        long ptr = GetColorFilterAdjustEffectEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKColorFilterAdjustEffect(ptr) : null;
    }

    public HBKCommonDrawCell createCommonDrawCellWithGroupName(String groupName) {
        long ptr = CreateCommonDrawCell(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKCommonDrawCell(ptr) : null;
    }

    public HBKCommonDrawCell commonDrawCellWithEntryName(String entryName) {
        long ptr = GetCommonDrawCellEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKCommonDrawCell(ptr) : null;
    }

    public HBKCommonFilterEffect createCommonFilterEffectWithGroupName(String groupName) {
        long ptr = CreateCommonFilterEffect(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKCommonFilterEffect(ptr) : null;
    }

    public HBKCommonFilterEffect commonFilterEffectWithEntryName(String entryName) {
        long ptr = GetCommonFilterEffectEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKCommonFilterEffect(ptr) : null;
    }

    public HBKCustomCollectionEffect createCustomCollectionEffectWithGroupName(String groupName) {
        long ptr = CreateCustomCollectionEffect(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKCustomCollectionEffect(ptr) : null;
    }

    public HBKCustomCollectionEffect customCollectionEffectWithEntryName(String entryName) {
        long ptr = GetCustomCollectionEffectEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKCustomCollectionEffect(ptr) : null;
    }

    public HBKCutFaceFeatureEffect createCutFaceFeatureEffectWithGroupName(String groupName) {
        long ptr = CreateCutFaceFeatureEffect(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKCutFaceFeatureEffect(ptr) : null;
    }

    public HBKCutFaceFeatureEffect cutFaceFeatureEffectWithEntryName(String entryName) {
        long ptr = GetCutFaceFeatureEffectEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKCutFaceFeatureEffect(ptr) : null;
    }

    public HBKDrumBeatEffect createDrumBeatEffectWithGroupName(String groupName) {
        long ptr = CreateDrumBeatEffect(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKDrumBeatEffect(ptr) : null;
    }

    public HBKDrumBeatEffect drumBeatEffectWithEntryName(String entryName) {
        long ptr = GetDrumBeatEffectEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKDrumBeatEffect(ptr) : null;
    }

    public HBKEffekseerRenderer createEffekseerRendererWithGroupName(String groupName) {
        long ptr = CreateEffekseerRenderer(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKEffekseerRenderer(ptr) : null;
    }

    public HBKEffekseerRenderer effekseerRendererWithEntryName(String entryName) {
        long ptr = GetEffekseerRendererEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKEffekseerRenderer(ptr) : null;
    }

    public HBKExaggeratedWarpEffect createExaggeratedWarpEffectWithGroupName(String groupName) {
        long ptr = CreateExaggeratedWarpEffect(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKExaggeratedWarpEffect(ptr) : null;
    }

    public HBKExaggeratedWarpEffect exaggeratedWarpEffectWithEntryName(String entryName) {
        long ptr = GetExaggeratedWarpEffectEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKExaggeratedWarpEffect(ptr) : null;
    }

    public HBKFaceBeautifyWrapEffect createFaceBeautifyWrapEffectWithGroupName(String groupName) {
        long ptr = CreateFaceBeautifyWrapEffect(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKFaceBeautifyWrapEffect(ptr) : null;
    }

    public HBKFaceBeautifyWrapEffect faceBeautifyWrapEffectWithEntryName(String entryName) {
        long ptr = GetFaceBeautifyWrapEffectEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKFaceBeautifyWrapEffect(ptr) : null;
    }

    public HBKFaceBlendingEffect createFaceBlendingEffectWithGroupName(String groupName) {
        long ptr = CreateFaceBlendingEffect(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKFaceBlendingEffect(ptr) : null;
    }

    public HBKFaceBlendingEffect faceBlendingEffectWithEntryName(String entryName) {
        long ptr = GetFaceBlendingEffectEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKFaceBlendingEffect(ptr) : null;
    }

    public HBKFaceMeshEffect createFaceMeshEffectWithGroupName(String groupName) {
        long ptr = CreateFaceMeshEffect(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKFaceMeshEffect(ptr) : null;
    }

    public HBKFaceMeshEffect faceMeshEffectWithEntryName(String entryName) {
        long ptr = GetFaceMeshEffectEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKFaceMeshEffect(ptr) : null;
    }

    public HBKFaceStickerWrapper createFaceStickerWrapperWithGroupName(String groupName) {
        long ptr = CreateFaceStickerWrapper(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKFaceStickerWrapper(ptr) : null;
    }

    public HBKFaceStickerWrapper faceStickerWrapperWithEntryName(String entryName) {
        long ptr = GetFaceStickerWrapperEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKFaceStickerWrapper(ptr) : null;
    }

    public HBKFaceWarpEffect createFaceWarpEffectWithGroupName(String groupName) {
        long ptr = CreateFaceWarpEffect(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKFaceWarpEffect(ptr) : null;
    }

    public HBKFaceWarpEffect faceWarpEffectWithEntryName(String entryName) {
        long ptr = GetFaceWarpEffectEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKFaceWarpEffect(ptr) : null;
    }

    public HBKFreeMoveableStickerEffect createFreeMoveableStickerEffectWithGroupName(String groupName) {
        long ptr = CreateFreeMoveableStickerEffect(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKFreeMoveableStickerEffect(ptr) : null;
    }

    public HBKFreeMoveableStickerEffect freeMoveableStickerEffectWithEntryName(String entryName) {
        long ptr = GetFreeMoveableStickerEffectEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKFreeMoveableStickerEffect(ptr) : null;
    }

    public HBKGameObjects createGameObjectsWithGroupName(String groupName) {
        long ptr = CreateGameObjects(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKGameObjects(ptr) : null;
    }

    public HBKGameObjects gameObjectsWithEntryName(String entryName) {
        long ptr = GetGameObjectsEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKGameObjects(ptr) : null;
    }

    public HBKGreenScreenEffect createGreenScreenEffectWithGroupName(String groupName) {
        long ptr = CreateGreenScreenEffect(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKGreenScreenEffect(ptr) : null;
    }

    public HBKGreenScreenEffect greenScreenEffectWithEntryName(String entryName) {
        long ptr = GetGreenScreenEffectEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKGreenScreenEffect(ptr) : null;
    }

    public HBKKeyFrameAnimationEffect createKeyFrameAnimationEffectWithGroupName(String groupName) {
        long ptr = CreateKeyFrameAnimationEffect(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKKeyFrameAnimationEffect(ptr) : null;
    }

    public HBKKeyFrameAnimationEffect keyFrameAnimationEffectWithEntryName(String entryName) {
        long ptr = GetKeyFrameAnimationEffectEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKKeyFrameAnimationEffect(ptr) : null;
    }

    /**
     * HLive2dRendererNode and HBKLive2dRenderer are separate wrapper types with separate native
     * entry points, even though their names are close.
     */
    public HLive2dRendererNode createLive2dRendererNodeWithGroupName(String groupName) {
        long ptr = CreateLive2dRendererNode(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HLive2dRendererNode(ptr) : null;
    }

    public HLive2dRendererNode live2dRendererNodeWithEntryName(String entryName) {
        long ptr = GetLive2dRendererNodeEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HLive2dRendererNode(ptr) : null;
    }

    public HBKLive2dRenderer createLive2dRendererWithGroupName(String groupName) {
        long ptr = CreateLive2dRenderer(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKLive2dRenderer(ptr) : null;
    }

    public HBKLive2dRenderer live2dRendererWithEntryName(String entryName) {
        long ptr = GetLive2dRendererEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKLive2dRenderer(ptr) : null;
    }

    public HBKMakeupEffect createMakeupEffectWithGroupName(String groupName) {
        long ptr = CreateMakeupEffect(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKMakeupEffect(ptr) : null;
    }

    public HBKMakeupEffect makeupEffectWithEntryName(String entryName) {
        long ptr = GetMakeupEffectEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKMakeupEffect(ptr) : null;
    }

    public HBKOthersFilterEffect createOthersFilterEffectWithGroupName(String groupName) {
        long ptr = CreateOthersFilterEffect(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKOthersFilterEffect(ptr) : null;
    }

    public HBKOthersFilterEffect othersFilterEffectWithEntryName(String entryName) {
        long ptr = GetOthersFilterEffectEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKOthersFilterEffect(ptr) : null;
    }

    public HBKOverlaySystem createOverlaySystemWithGroupName(String groupName) {
        long ptr = CreateOverlaySystem(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKOverlaySystem(ptr) : null;
    }

    public HBKOverlaySystem overlaySystemWithEntryName(String entryName) {
        long ptr = GetOverlaySystemEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKOverlaySystem(ptr) : null;
    }

    public HBKParticleSystemEffect createParticleSystemEffectWithGroupName(String groupName) {
        long ptr = CreateParticleSystemEffect(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKParticleSystemEffect(ptr) : null;
    }

    public HBKParticleSystemEffect particleSystemEffectWithEntryName(String entryName) {
        long ptr = GetParticleSystemEffectEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKParticleSystemEffect(ptr) : null;
    }

    public HBKRhythmEffectFilter createRhythmEffectFilterWithGroupName(String groupName) {
        long ptr = CreateRhythmEffectFilter(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKRhythmEffectFilter(ptr) : null;
    }

    public HBKRhythmEffectFilter rhythmEffectFilterWithEntryName(String entryName) {
        long ptr = GetRhythmEffectFilterEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKRhythmEffectFilter(ptr) : null;
    }

    public HBKSVGAPlayerWrapper createSVGAPlayerWrapperWithGroupName(String groupName) {
        long ptr = CreateSVGAPlayerWrapper(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKSVGAPlayerWrapper(ptr) : null;
    }

    public HBKSVGAPlayerWrapper sVGAPlayerWrapperWithEntryName(String entryName) {
        long ptr = GetSVGAPlayerWrapperEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKSVGAPlayerWrapper(ptr) : null;
    }

    public HBKSceneNode createSceneNodeWithGroupName(String groupName) {
        long ptr = CreateSceneNode(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKSceneNode(ptr) : null;
    }

    public HBKSceneNode sceneNodeWithEntryName(String entryName) {
        long ptr = GetSceneNodeEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKSceneNode(ptr) : null;
    }

    /**
     * Node creation and lookup follow the same group-name and entry-name split as every other
     * factory pair.
     */
    public HBKNode createNodeWithGroupName(String groupName) {
        long ptr = CreateNode(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKNode(ptr) : null;
    }

    public HBKNode nodeWithEntryName(String entryName) {
        long ptr = GetNodeEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKNode(ptr) : null;
    }

    public HBKSceneAREffect createSceneAREffectWithGroupName(String groupName) {
        long ptr = CreateSceneAREffect(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKSceneAREffect(ptr) : null;
    }

    public HBKSceneAREffect sceneAREffectWithEntryName(String entryName) {
        long ptr = GetSceneAREffectEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKSceneAREffect(ptr) : null;
    }

    public HBKSegmentEffect createSegmentEffectWithGroupName(String groupName) {
        long ptr = CreateSegmentEffect(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKSegmentEffect(ptr) : null;
    }

    public HBKSegmentEffect segmentEffectWithEntryName(String entryName) {
        long ptr = GetSegmentEffectEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKSegmentEffect(ptr) : null;
    }

    public HBKSimpleGameEffect createSimpleGameEffectWithGroupName(String groupName) {
        long ptr = CreateSimpleGameEffect(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKSimpleGameEffect(ptr) : null;
    }

    public HBKSimpleGameEffect simpleGameEffectWithEntryName(String entryName) {
        long ptr = GetSimpleGameEffectEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKSimpleGameEffect(ptr) : null;
    }

    public HBKSkinGrindRenderEffect createSkinGrindRenderEffectWithGroupName(String groupName) {
        long ptr = CreateSkinGrindRenderEffect(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKSkinGrindRenderEffect(ptr) : null;
    }

    public HBKSkinGrindRenderEffect skinGrindRenderEffectWithEntryName(String entryName) {
        long ptr = GetSkinGrindRenderEffectEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKSkinGrindRenderEffect(ptr) : null;
    }

    public HBKSkinWhiteWrapEffect createSkinWhiteWrapEffectWithGroupName(String groupName) {
        long ptr = CreateSkinWhiteWrapEffect(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKSkinWhiteWrapEffect(ptr) : null;
    }

    public HBKSkinWhiteWrapEffect skinWhiteWrapEffectWithEntryName(String entryName) {
        long ptr = GetSkinWhiteWrapEffectEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKSkinWhiteWrapEffect(ptr) : null;
    }

    public HBKSpecialFilterEffect createSpecialFilterEffectWithGroupName(String groupName) {
        long ptr = CreateSpecialFilterEffect(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKSpecialFilterEffect(ptr) : null;
    }

    public HBKSpecialFilterEffect specialFilterEffectWithEntryName(String entryName) {
        long ptr = GetSpecialFilterEffectEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKSpecialFilterEffect(ptr) : null;
    }

    public HBKSplitScreenEffect createSplitScreenEffectWithGroupName(String groupName) {
        long ptr = CreateSplitScreenEffect(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKSplitScreenEffect(ptr) : null;
    }

    public HBKSplitScreenEffect splitScreenEffectWithEntryName(String entryName) {
        long ptr = GetSplitScreenEffectEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKSplitScreenEffect(ptr) : null;
    }

    public HBKVapPlayerEffect createVapPlayerEffectWithGroupName(String groupName) {
        long ptr = CreateVapPlayerEffect(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HBKVapPlayerEffect(ptr) : null;
    }

    public HBKVapPlayerEffect vapPlayerEffectWithEntryName(String entryName) {
        long ptr = GetVapPlayerEffectEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HBKVapPlayerEffect(ptr) : null;
    }

    public HNodeCanvas createNodeCanvasWithGroupName(String groupName) {
        long ptr = CreateNodeCanvas(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HNodeCanvas(ptr) : null;
    }

    public HNodeCanvas nodeCanvasWithEntryName(String entryName) {
        long ptr = GetNodeCanvasEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HNodeCanvas(ptr) : null;
    }
    /**
     * The camera and timer factories come last and use the same pointer-to-wrapper pattern.
     */
    public HCamera createCameraWithGroupName(String groupName) {
        long ptr = CreateCamera(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HCamera(ptr) : null;
    }

    public HCamera cameraWithEntryName(String entryName) {
        long ptr = GetCameraEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HCamera(ptr) : null;
    }
    public HTimer createTimerWithGroupName(String groupName) {
        long ptr = CreateTimer(mNativeObjectPtr, groupName);
        return ptr != 0 ? new HTimer(ptr) : null;
    }

    public HTimer timerWithEntryName(String entryName) {
        long ptr = GetTimerEntryByName(mNativeObjectPtr, entryName);
        return ptr != 0 ? new HTimer(ptr) : null;
    }

    /**
     * Only forwards the request. Rendering itself and any threading it needs are left to native
     * code.
     */
    public void requestRender() {
        RequestRender(mNativeObjectPtr);
    }

    /**
     * The flag is forwarded each time, and no Java-side copy is kept.
     */
    public void setProfilerEnable(boolean enable) {
        SetProfilerEnable(mNativeObjectPtr, enable);
    }

    /**
     * Releases the native object and then the asset manager, and resets the handle to 0, so a
     * second call does nothing. Wrappers obtained from the factories are not touched here. After
     * this call, instance methods other than init(width, height) forward a handle of 0.
     */
    public void uninit() {
        if (mNativeObjectPtr != 0) {
            Uninit(mNativeObjectPtr);
            ReleaseAssetsManager();
            mNativeObjectPtr = 0;
        }
    }

    /**
     * Coordinates go through unscaled. The native declarations name them percentX and percentY,
     * and id identifies the touch, so the begin, move and end calls for one finger should share an
     * id.
     */
    public void onTouchBegin(float x, float y, int id) {
        OnTouchBegin(mNativeObjectPtr, x, y, id);
    }

    public void onTouchMove(float x, float y, int id) {
        OnTouchMove(mNativeObjectPtr, x, y, id);
    }

    public void onTouchEnd(float x, float y, int id) {
        OnTouchEnd(mNativeObjectPtr, x, y, id);
    }

    /**
     * getVersionCode and getSDKVersionName call native code that takes no handle, so they work
     * even after uninit.
     */
    public long getVersionCode() {
        return GetVersionCode();
    }

    public String getSDKVersionName() {
        return GetVersionName();
    }

    /**
     * Returns the handle stored in mNativeObjectPtr. The Java side treats 0 as "no object".
     */
    private native long Init();

    private native void SetTextureSize(long ptr, int width, int height);

    private native void SetDisPlayRect(long ptr, int x, int y, int width, int height);

    private native void EnableSilentRenderMode(long ptr);

    private native void DisableSilentRenderMode(long ptr);

    private native void SetRenderEngine(long ptr, long renderPtr);

    /**
     * Receives the application context's AssetManager from the constructor, immediately after
     * Init.
     */
    private native void SetAssetManager(long ptr, AssetManager assetManager);

    private native void SetCacheDirPath(long ptr, String cachePath);

    private native void SetResourcesPath(long ptr, String basePath);

    private native void SetAudioPlayer(long ptr, long audioPtr);

    private native void SetAudioCommandCallback(long ptr, HBKAudioCommandCallback audioCommandCallback);

    /**
     * Receives the flattened face buffers with the strides set up by setFaces, plus the contour
     * point count as eyeBallCount.
     */
    private native void SetFaceInfo(long ptr, int count, float[] points, int[] rects, float[] yaw, float[] pitch, float[] roll, int[] faceIDs,
                                    float[] eyeDistances, boolean[] has134Points, float[] extraFacePoints,boolean[] hasEyeballPoints, float[] eyeballCenterPoints2,
                                    float[] eyeballContourPoints38, int eyeBallCount, float[] score,boolean[] hasVisibilityPoints, float[] visibilityPoints);

    /**
     * keyPoints3D may be null, in which case keyPoints3DCount is 0.
     */
    private native void SetHandInfo(long ptr, int handCount, float[] hand_Positions, float[] hand_Rects, int[] hand_Gestures, float[] gesture_Positions,
                                    int keyPoints3DCount, float[] keyPoints3D, float[] palmCenter, float[] palmOrientation);

    /**
     * keyPointsCount is the per-body point count shared by every body in keyPoints.
     */
    private native void SetBodyInfo(long ptr, int bodyCount, float[] keyPoints, int keyPointsCount, float[] roiRects, int[] bodyIds);


    /**
     * The mode selects between the string form and the float array form of the animation data, as
     * set3DFace uses them.
     */
    private native void SetFaceAnimation(long ptr, int mode, String faceAnim, float[] blendshapes,int blendshapeCount);

    /**
     * Counts are passed separately from the arrays, because the arrays are sized for
     * MAX_FACE_COUNT faces and may be longer than the data for the active faces.
     */
    private native void Set3DFaceMesh(long ptr, int count, float[] vertexs, int vertexCount,
                                      float[] textureCoords, short[] triangleIndices, int triangleCount, float[] projMs, float[] viewMs, float[] faceTranformMs);

    /**
     * The five segmentation natives share this signature: image bytes, size, pixel format, ROI as
     * four floats, and corner data.
     */
    private native void SetBodySegmentInfo(long ptr, byte[] imageData, int width, int height, int pixelFormat, float x, float y, float w, float h, HBKCorners corners);

    private native void SetMicroPhoneSegmentInfo(long ptr, byte[] imageData, int width, int height, int pixelFormat, float x, float y, float w, float h, HBKCorners corners);

    private native void SetHairSegmentInfo(long ptr, byte[] imageData, int width, int height, int pixelFormat, float x, float y, float w, float h, HBKCorners corners);

    private native void SetFaceOcclusionSegmentInfo(long ptr, byte[] imageData, int width, int height, int pixelFormat, float x, float y, float w, float h, HBKCorners corners);

    private native void SetHandSegmentInfo(long ptr, byte[] imageData, int width, int height, int pixelFormat, float x, float y, float w, float h, HBKCorners corners);

    private native void SetAmbientVolume(long ptr, float volume);

    private native void SetDrumBeatStrengths(long ptr, float[] strengths);

    private native void SetInputTextureTransform(long ptr, float[] transform);

    private native void SetStickerTransform(long ptr, String transform);

    /**
     * May return null. The Java wrapper hands the result back to the caller unchanged.
     */
    private native int[] ResolveEffectListInPackage(long ptr, String packagePath);

    /**
     * Returns a comma-separated list of instance names, or null or empty when there are none,
     * which applyEffect turns into a list.
     */
    private native String ApplyEffect(long ptr, String packagePath, String effectCode);
    private native String ApplyEffectWithRenderGroup(long ptr, String packagePath, String effectCode, int flags);

    private native void ClearEffectGroup(long ptr, String packagePath);
    private native void DestroyEffectEntryByName(long ptr, String name);

    /**
     * Every Create/Get native below returns a raw pointer, with 0 meaning none, and the public
     * factory methods wrap that pointer.
     */
    private native long CreateWidget(long ptr,String name);
    private native long GetWidgetEntryByName(long ptr,String name);

    private native long CreateVBox(long ptr,String name);
    private native long GetVBoxEntryByName(long ptr,String name);

    private native long CreateText(long ptr,String name);
    private native long GetTextEntryByName(long ptr,String name);

    private native long CreateSlider(long ptr,String name);
    private native long GetSliderEntryByName(long ptr,String name);

    private native long CreateScrollViewBar(long ptr,String name);
    private native long GetScrollViewBarEntryByName(long ptr,String name);

    private native long CreateRelativeBox(long ptr,String name);
    private native long GetRelativeBoxEntryByName(long ptr,String name);

    private native long CreateRecyclerViewDataSource(long ptr,String name);
    private native long GetRecyclerViewDataSourceEntryByName(long ptr,String name);

    private native long CreateRecyclerViewCell(long ptr,String name);
    private native long GetRecyclerViewCellEntryByName(long ptr,String name);

    private native long CreateRecyclerView(long ptr,String name);
    private native long GetRecyclerViewEntryByName(long ptr,String name);

    private native long CreateRadioButtonGroup(long ptr,String name);
    private native long GetRadioButtonGroupEntryByName(long ptr,String name);

    private native long CreateRadioButton(long ptr,String name);
    private native long GetRadioButtonEntryByName(long ptr,String name);

    private native long CreateLoadingBar(long ptr,String name);
    private native long GetLoadingBarEntryByName(long ptr,String name);

    private native long CreateListView(long ptr,String name);
    private native long GetListViewEntryByName(long ptr,String name);

    private native long CreateUILayout(long ptr,String name);
    private native long GetUILayoutEntryByName(long ptr,String name);

    private native long CreateHBox(long ptr,String name);
    private native long GetHBoxEntryByName(long ptr,String name);

    private native long CreateCheckBox(long ptr,String name);
    private native long GetCheckBoxEntryByName(long ptr,String name);

    private native long CreateAbstractCheckButton(long ptr,String name);
    private native long GetAbstractCheckButtonEntryByName(long ptr,String name);

    private native long CreateSkeletonSprite(long ptr,String name);
    private native long GetSkeletonSpriteEntryByName(long ptr,String name);

    private native long CreateSkeleton(long ptr,String name);
    private native long GetSkeletonEntryByName(long ptr,String name);

    private native long CreateBone(long ptr,String name);
    private native long GetBoneEntryByName(long ptr,String name);

    private native long CreateSpriteBatchNode(long ptr,String name);
    private native long GetSpriteBatchNodeEntryByName(long ptr,String name);

    private native long CreateSprite(long ptr,String name);
    private native long GetSpriteEntryByName(long ptr,String name);

    private native long CreateSequenceFrameAnimationPlayer(long ptr,String name);
    private native long GetSequenceFrameAnimationPlayerEntryByName(long ptr,String name);

    private native long CreateScene(long ptr,String name);
    private native long GetSceneEntryByName(long ptr,String name);

    private native long CreateScale9Sprite(long ptr,String name);
    private native long GetScale9SpriteEntryByName(long ptr,String name);

    private native long CreateRenderTargetNode(long ptr,String name);
    private native long GetRenderTargetNodeEntryByName(long ptr,String name);

    private native long CreateProgressTimer(long ptr,String name);
    private native long GetProgressTimerEntryByName(long ptr,String name);

    private native long CreateLayerRadialGradient(long ptr,String name);
    private native long GetLayerRadialGradientEntryByName(long ptr,String name);

    private native long CreateLayerGradient(long ptr,String name);
    private native long GetLayerGradientEntryByName(long ptr,String name);

    private native long CreateLayerColor(long ptr,String name);
    private native long GetLayerColorEntryByName(long ptr,String name);

    private native long CreateLayer(long ptr,String name);
    private native long GetLayerEntryByName(long ptr,String name);

    private native long CreateLabel(long ptr,String name);
    private native long GetLabelEntryByName(long ptr,String name);

    private native long CreateDrawNode(long ptr,String name);
    private native long GetDrawNodeEntryByName(long ptr,String name);

    private native long CreateDirector(long ptr,String name);
    private native long GetDirectorEntryByName(long ptr,String name);

    private native long CreateBK2DGameModule(long ptr,String name);
    private native long GetBK2DGameModuleEntryByName(long ptr,String name);

    private native long CreateTextBox(long ptr,String name);
    private native long GetTextBoxEntryByName(long ptr,String name);

    private native long CreateScrollView(long ptr,String name);
    private native long GetScrollViewEntryByName(long ptr,String name);

    private native long CreatePanel(long ptr,String name);
    private native long GetPanelEntryByName(long ptr,String name);

    private native long CreateImageView(long ptr,String name);
    private native long GetImageViewEntryByName(long ptr,String name);

    private native long CreateEditText(long ptr,String name);
    private native long GetEditTextEntryByName(long ptr,String name);

    private native long CreateButton(long ptr,String name);
    private native long GetButtonEntryByName(long ptr,String name);

    private native long CreateAnimationView(long ptr,String name);
    private native long GetAnimationViewEntryByName(long ptr,String name);

    private native long CreateBK2DUIModule(long ptr,String name);
    private native long GetBK2DUIModuleEntryByName(long ptr,String name);

    private native long CreateBodyWarpEffect(long ptr,String name);
    private native long GetBodyWarpEffectEntryByName(long ptr,String name);

    private native long CreateCanvasEffect(long ptr,String name);
    private native long GetCanvasEffectEntryByName(long ptr,String name);

    private native long CreateColorFilterAdjustEffect(long ptr,String name);
    private native long GetColorFilterAdjustEffectEntryByName(long ptr,String name);

    private native long CreateCommonDrawCell(long ptr,String name);
    private native long GetCommonDrawCellEntryByName(long ptr,String name);

    private native long CreateCommonFilterEffect(long ptr,String name);
    private native long GetCommonFilterEffectEntryByName(long ptr,String name);

    private native long CreateCustomCollectionEffect(long ptr,String name);
    private native long GetCustomCollectionEffectEntryByName(long ptr,String name);

    private native long CreateCutFaceFeatureEffect(long ptr,String name);
    private native long GetCutFaceFeatureEffectEntryByName(long ptr,String name);

    private native long CreateDrumBeatEffect(long ptr,String name);
    private native long GetDrumBeatEffectEntryByName(long ptr,String name);

    private native long CreateEffekseerRenderer(long ptr,String name);
    private native long GetEffekseerRendererEntryByName(long ptr,String name);

    private native long CreateExaggeratedWarpEffect(long ptr,String name);
    private native long GetExaggeratedWarpEffectEntryByName(long ptr,String name);

    private native long CreateFaceBeautifyWrapEffect(long ptr,String name);
    private native long GetFaceBeautifyWrapEffectEntryByName(long ptr,String name);

    private native long CreateFaceBlendingEffect(long ptr,String name);
    private native long GetFaceBlendingEffectEntryByName(long ptr,String name);

    private native long CreateFaceMeshEffect(long ptr,String name);
    private native long GetFaceMeshEffectEntryByName(long ptr,String name);

    private native long CreateFaceStickerWrapper(long ptr,String name);
    private native long GetFaceStickerWrapperEntryByName(long ptr,String name);

    private native long CreateFaceWarpEffect(long ptr,String name);
    private native long GetFaceWarpEffectEntryByName(long ptr,String name);

    private native long CreateFreeMoveableStickerEffect(long ptr,String name);
    private native long GetFreeMoveableStickerEffectEntryByName(long ptr,String name);

    private native long CreateGameObjects(long ptr,String name);
    private native long GetGameObjectsEntryByName(long ptr,String name);

    private native long CreateGreenScreenEffect(long ptr,String name);
    private native long GetGreenScreenEffectEntryByName(long ptr,String name);

    private native long CreateKeyFrameAnimationEffect(long ptr,String name);
    private native long GetKeyFrameAnimationEffectEntryByName(long ptr,String name);

    private native long CreateLive2dRenderer(long ptr,String name);
    private native long GetLive2dRendererEntryByName(long ptr,String name);

    private native long CreateLive2dRendererNode(long ptr,String name);
    private native long GetLive2dRendererNodeEntryByName(long ptr,String name);

    private native long CreateMakeupEffect(long ptr,String name);
    private native long GetMakeupEffectEntryByName(long ptr,String name);

    private native long CreateOthersFilterEffect(long ptr,String name);
    private native long GetOthersFilterEffectEntryByName(long ptr,String name);

    private native long CreateOverlaySystem(long ptr,String name);
    private native long GetOverlaySystemEntryByName(long ptr,String name);

    private native long CreateParticleSystemEffect(long ptr,String name);
    private native long GetParticleSystemEffectEntryByName(long ptr,String name);

    private native long CreateRhythmEffectFilter(long ptr,String name);
    private native long GetRhythmEffectFilterEntryByName(long ptr,String name);

    private native long CreateSVGAPlayerWrapper(long ptr,String name);
    private native long GetSVGAPlayerWrapperEntryByName(long ptr,String name);

    private native long CreateSceneNode(long ptr,String name);
    private native long GetSceneNodeEntryByName(long ptr,String name);

    private native long CreateNode(long ptr,String name);
    private native long GetNodeEntryByName(long ptr,String name);

    private native long CreateSceneAREffect(long ptr,String name);
    private native long GetSceneAREffectEntryByName(long ptr,String name);

    private native long CreateSegmentEffect(long ptr,String name);
    private native long GetSegmentEffectEntryByName(long ptr,String name);

    private native long CreateSimpleGameEffect(long ptr,String name);
    private native long GetSimpleGameEffectEntryByName(long ptr,String name);

    private native long CreateSkinGrindRenderEffect(long ptr,String name);
    private native long GetSkinGrindRenderEffectEntryByName(long ptr,String name);

    private native long CreateSkinWhiteWrapEffect(long ptr,String name);
    private native long GetSkinWhiteWrapEffectEntryByName(long ptr,String name);

    private native long CreateSpecialFilterEffect(long ptr,String name);
    private native long GetSpecialFilterEffectEntryByName(long ptr,String name);

    private native long CreateSplitScreenEffect(long ptr,String name);
    private native long GetSplitScreenEffectEntryByName(long ptr,String name);

    private native long CreateVapPlayerEffect(long ptr,String name);
    private native long GetVapPlayerEffectEntryByName(long ptr,String name);

    private native long CreateNodeCanvas(long ptr,String name);
    private native long GetNodeCanvasEntryByName(long ptr,String name);

    private native long CreateCamera(long ptr,String name);
    private native long GetCameraEntryByName(long ptr,String name);

    private native long CreateTimer(long ptr,String name);
    private native long GetTimerEntryByName(long ptr,String name);

    private native void RequestRender(long ptr);

    private native void SetProfilerEnable(long ptr, boolean enable);

    /**
     * Takes no handle. uninit calls it only after Uninit has released the native object.
     */
    private native void ReleaseAssetsManager();

    /**
     * The handle passed in is invalid afterwards, which is why uninit zeroes the field immediately
     * after these calls.
     */
    private native void Uninit(long ptr);

    /**
     * OnTouchBegin, OnTouchMove and OnTouchEnd share one argument shape: handle, two coordinates
     * and a touch id.
     */
    private native void OnTouchBegin(long ptr, float percentX, float percentY, int id);

    private native void OnTouchMove(long ptr, float percentX, float percentY, int id);

    private native void OnTouchEnd(long ptr, float percentX, float percentY, int id);

    private native long GetVersionCode();

    private native String GetVersionName();

    /**
     * The log natives are static and take no handle, so they work before any renderer is
     * constructed.
     */
    private static native void RemoveLogCallback();

    private static native void SetLogCallback(HBKCallback1 callback);

    private static native void SetLogLevel(int level);

    /**
     * Returns the layout decoded by resolveEffectPackageInfo: a count, that many codes, then six
     * trailing ints.
     */
    private static native int[] ResolveEffectPackageInfo(String packagePath);

    /**
     * Public and static with no Java wrapper, so it can be called without creating a renderer. The
     * library is already loaded by the static block when the class initializes.
     */
    public static native boolean checkLicense(Context context, String license);
}
