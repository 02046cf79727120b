/*
 * Collects the integer codes passed between Java and the native face library: result codes,
 * pixel-format ids, clockwise-rotation ids, face action bit flags and body action codes. Only the
 * numbers cross to native code, so renumbering one changes what native code receives.
 */
package com.dallevex.ai;

public class HYCommonNative {

  /**
   * Zero is success and every error is negative. The values -3, -5 and -9 are unused, and the enum
   * is package-private.
   */
  enum ResultCode {
    HY_OK(0),                   ///< 成功
    HY_E_INVALIDARG(-1),        ///< 无效参数
    HY_E_HANDLE(-2),            ///< 无效句柄
    HY_E_FAIL(-4),              ///< 未知错误
    HY_E_INVALID_PIXEL_FORMAT(-6), ///< 像素格式错误，SDK仅支持RGBA、YUV
    HY_E_FILE_NOT_FOUND(-7),       ///< 模型或输入文件不存在
    HY_E_INVALID_FILE_FORMAT(-8),  ///< 模型文件格式错误
    HY_E_FACE_DETECTOR_INIT(-10),        //!< 人脸检测器

    HY_E_STATE_CONFILICT(-11), ///< 状态冲突
    HY_E_DETECT_CONFIG_PARAM(-12), ///< 配置参数错误

    ;
    private final int resultCode;

     ResultCode(int code){
      resultCode = code;
    }

    public int getResultCode() {
      return resultCode;
    }

  }

  /**
   * Format ids skip 4 and 6. Buffer sizes follow the notes below: a 640x480 NV21 frame takes
   * 640*480 + 640*480/2 = 460800 bytes.
   */
  public static final int HYPixelFormatRGBA = 0;
  public static final int HYPixelFormatBGRA = 1;
  public static final int HYPixelFormatNV21 = 2;
  public static final int HYPixelFormatNV12 = 3;
  public static final int HYPixelFormatRGB = 5;
  public static final int HYPixelFormatBGR = 7;
  ///< RGBA/BGRA格式: 单个像素占4个字节，width * height * 4
  ///< NV21/NV12格式: Y分量为width * height个字节，UV分量为width * height / 2个字节，format
  ///< RGB/BGR格式: 单个像素占3个字节，width * height * 3

  public static final int HYPixelFormatYUV420P = 8;
  public static final int HYPixelFormatGRAY8 = 9;


  /**
   * Ids count quarter turns, so degrees = id * 90.
   */
  public static final int HY_CLOCKWISE_ROTATE_0    = 0;
  public static final int HY_CLOCKWISE_ROTATE_90   = 1;
  public static final int HY_CLOCKWISE_ROTATE_180  = 2;
  public static final int HY_CLOCKWISE_ROTATE_270  = 3;


  /**
   * Each face action is a single bit, so one mask can hold several: a blink plus an open mouth is
   * 0x20 | 0x40 = 0x60, tested with &.
   */
  public static final int HY_FACE_ACTION_HEAD_YAW_LEFT = 0x01;    //yaw角向左
  public static final int HY_FACE_ACTION_HEAD_YAW_RIGHT = 0x02;   //yaw角向右
  public static final int HY_FACE_ACTION_MOUTH_POUT = 0x04;       //嘟嘴
  public static final int HY_FACE_ACTION_EYE_CLOSE_LEFT = 0x08;   //左眼闭
  public static final int HY_FACE_ACTION_EYE_CLOSE_RIGHT = 0x10;  //右眼闭
  public static final int HY_FACE_ACTION_EYE_BLINK = 0x20;        //眨眼

  public static final int HY_FACE_ACTION_MOUTH_AH = 0x40;         //张嘴
  public static final int HY_FACE_ACTION_HEAD_YAW = 0x80;         //yaw, 左右摆头
  public static final int HY_FACE_ACTION_HEAD_PITCH = 0x100;       //pitch，抬头
  public static final int HY_FACE_ACTION_BROW_JUMP = 0x200;       //挑眉


  /**
   * Body actions are not distinct bits, because 0x03 equals 0x01 | 0x02, so compare them with ==
   * rather than &.
   */
  public static final int HYBodyAction_Crosshand = 0x01; //交叉手
  public static final int HYBodyAction_Upwardhand = 0x02; // 托手
  public static final int HYBodyAction_Uphand = 0x03; // 上举手

}
