/*
 * Wraps a native human-action detector, and the static block loads MNN, tensorflowlite and
 * huya_face before any native method binds. A caller creates the instance with a backend flag, may
 * add sub-models from files or assets and tune it through setParam, then calls humanActionDetect
 * per frame to get an HYHumanAction. destroyInstance ends it, and createInstance must run again
 * before reuse.
 */
package com.dallevex.ai;

import android.content.Context;
import android.content.res.AssetManager;

import com.dallevex.ai.model.HYHumanAction;

public class HYHumanActionNative {

    static {
        // If any library fails to load, class initialisation throws UnsatisfiedLinkError and
        // nothing in this class can be used.
        System.loadLibrary("MNN");
        System.loadLibrary("tensorflowlite");
        System.loadLibrary("huya_face");
    }

    ///< CPU模式
    public static final int HY_MOBILE_BACKEND_CPU = 0x01;
    ///< GPU模式(OpenCL、OpenGL、Vulkan)
    public static final int HY_MOBILE_BACKEND_GPU = 0x02;

    // 模式
    public static final int HY_MOBILE_DETECT_MODE_VIDEO = 0x00020000; ///< 视频用于跟踪
    /**
     * Mode bits sit above the low feature bits, so the default video config is 0x00020000 | 0x1 =
     * 0x00020001. Its int cast loses nothing because the flag fits in 32 bits.
     */
    public static final int HY_MOBILE_DETECT_MODE_IMAGE = 0x00040000; ///< 图片仅检测

    public static final long HY_MOBILE_FACE_DETECT                = 0x00000001; ///< 检测人脸代理(能力开关)
    public static final long HY_MOBILE_FACE_BOX_DETECT_ONLY       = 0x00000002; ///< 只检测人脸框(影响detectFace行为)
    public static final int HY_MOBILE_DETECT_3D_FACE_POINTS           = (0x00000008); ///< 检测人脸3D关键点。
    public static final int HY_MOBILE_DETECT_SRC_FACE_POINTS          = (0x00000010); ///< 检测人脸2D关键点。
    public static final int HY_MOBILE_DETECT_FACE_ACTION              = (0x00000020); ///< 检测人脸动作。
    public static final int HY_MOBILE_DETECT_FACE_GAZE                = (0x00000040); ///< 检测人脸视线。
    public static final long HY_MOBILE_DETECT_EXTRA_FACE_POINTS       = (1l<<24);     ///< 检测人脸额外点
    public static final int HY_MOBILE_DETECT_TONGUE                   = (1<<21);      ///< 检测舌头

    ///< 人脸最大数量
    public static final int HY_MOBILE_HUMAN_ACTION_MAX_FACE_COUNT = 5;

    /**
     * ENABLE_ values reuse bits of DETECT_ values: 0x10 is both ENABLE_FACE_3D_LMK and
     * DETECT_SRC_FACE_POINTS. The two families must therefore stay in separate masks.
     */
    public static final int HY_MOBILE_ENABLE_FACE_3D_LMK = (0x00000010);

    public static final int HY_MOBILE_ENABLE_FACE_DETECT_FAST = (0x00000020);
    public static final int HY_MOBILE_ENABLE_FACE_DETECT      = (0x00000040);
    public static final int HY_MOBILE_ENABLE_GAZE             = (0x00000004); ///< 检测人脸视线。
    public static final long HY_MOBILE_BODY_KEYPOINTS         = (1l << 27);   ///< 是否启动实时人体关键点检测
    public static final int HY_MOBILE_ENABLE_BODY_KEYPOINTS   = (1<<12);      ///< 是否启动实时人体关键点检测
    ///< 是否拓展人脸点位,添加了3D 和 耳朵上的一些点
    public static final int HY_MOBILE_ENABLE_FACE_EXTRA_DETECT = (1<<9);
    public static final int HY_MOBILE_ENABLE_TONGUE           = (1<<21);      ///< 检测舌头
    public static final int HY_MOBILE_ENABLE_DEBUG_LOG        = (1<<28);

    ///< 默认跟踪模式
    public static final int HY_MOBILE_HUMAN_ACTION_DEFAULT_CONFIG_VIDEO = HY_MOBILE_DETECT_MODE_VIDEO | (int) HY_MOBILE_FACE_DETECT;

    /**
     * Java code here never reads or writes this field, so only native code does.
     */
    private long mNativeHandle = 0;

    /**
     * 创建实例
     * @param context
     * @param config 配置，可选HY_MOBILE_BACKEND_CPU和HY_MOBILE_BACKEND_GPU
     * @return 成功true，失败false
     */
    public native boolean createInstance(Context context, int config);

    /**
     * 销毁实例, 销毁后如果要再使用，需要重新调用createInstance函数
     */
    public native void destroyInstance();

    public native int reset();
    /**
     * 通用参数设置接口
     * @param type 配置类型
     * @param value 配置的值
     * @return 0表示成功，其他值表示失败
     */
    public native int setParam(int type, float value);

    public native int addSubModel(String model);

    public native int addSubModelFromAssetFile(String path, AssetManager assetManager);

    public native HYHumanAction humanActionDetect(byte[] data, int format, long detect_config, int imageWidth, int imageHeight, int orientation, int hy_humanaction_mobile_config);

}
