package com.tencent.youtu;

import android.graphics.Rect;

/**
 * 图像工具类
 * <p>
 * Description: 图像工具类
 */
public class YTUtils {

    /**
     * 以原始图像读取图片
     */
    public static final int READ_IMAGE_FLAG_UNCHANGED = -1;

    /**
     * 以灰度图的方式读取图片
     */
    public static final int READ_IMAGE_FLAG_GRAYSCALE = 0;

    /**
     * 以彩色的方式读取图片，图像的通道数是BGR
     */
    public static final int READ_IMAGE_FLAG_COLOR = 1;

    /**
     * 以图像原来的深度读取图片
     */
    public static final int READ_IMAGE_FLAG_ANYDEPTH = 2;

    /**
     * 以彩色方式，图像的通道数以图像本身的通道数为准
     */
    public static final int READ_IMAGE_FLAG_ANYCOLOR = 4;

    /**
     * READ_IMAGE_FLAG_COLOR的别称
     */
    public static final int READ_IMAGE_FLAG_COLOR_BGR = READ_IMAGE_FLAG_COLOR;

    /**
     * RGB读图宏，在读图时进行RGB转换
     */
    public static final int READ_IMAGE_FLAG_COLOR_RGB = 3;

    /**
     * 将RGB图像转化为BGR图像
     */
    public static final int CVT_COLOR_RGB2BGR = 4;

    /**
     * 将RGB图像转化为灰度图像
     */
    public static final int CVT_COLOR_RGB2GRAY = 7;

    /**
     * 将BGR图像转化为RGB图像
     */
    public static final int CVT_COLOR_BGR2RGB = 4;

    /**
     * 将BGR图像转化为灰度图像
     */
    public static final int CVT_COLOR_BGR2GRAY = 6;

    /**
     * 将灰度图像转化为BGR图像,因为其中R==B,所以RGB方式同样适用
     */
    public static final int CVT_COLOR_GRAY2BGR = 8;

    /**
     * 将灰度图像转化为RGB图像,其中R==B,所以CVT_COLOR_GRAY2BGR适用
     */
    public static final int CVT_COLOR_GRAY2RGB = 8;

    /**
     * 写图像为JPEG，图像的通道数是RGB
     */
    public static final int WRITE_IMAGE_FLAG_JPEG_RGB = -1;

    /**
     * 写图像为JPEG，图像的通道数是BGR
     */
    public static final int WRITE_IMAGE_FLAG_JPEG_BGR = READ_IMAGE_FLAG_COLOR_BGR;

    /**
     * 写图像为PNG，图像的通道数是RGB
     */
    public static final int WRITE_IMAGE_FLAG_PNG_RGB = -16;

    /**
     * 写图像为PNG，图像的通道数是BGR
     */
    public static final int WRITE_IMAGE_FLAG_PNG_BGR = 16;

    /**
     * WRITE_IMAGE_FLAG_JPEG_BGR的别称
     */
    public static final int WRITE_IMAGE_FLAG_JPEG = WRITE_IMAGE_FLAG_JPEG_BGR;

    /**
     * WRITE_IMAGE_FLAG_PNG_BGR的别称
     */
    public static final int WRITE_IMAGE_FLAG_PNG = WRITE_IMAGE_FLAG_PNG_BGR;

    /**
     * 获取SDK版本号
     * <p>
     *
     * @return 版本号
     */
    public static native String getVersion();

    /**
     * 根据指定的图像路径，获取YTImage类型的图像数据
     * <p>
     *
     * @param src  图像文件路径
     * @param type 指定读取出的图像格式，YTUtils.READ_IMAGE_FLAG_xxx
     * @return 图像对象
     */
    public static native YTImage readImage(String src, int type);

    /**
     * 将图像文件保存到到指定路径
     * <p>
     *
     * @param image          图像对象
     * @param writeImageFlag 指定写出的图像类型，YTUtils.WRITE_IMAGE_FLAG_xxx宏
     * @param quality        如果指定格式为JPG，以此来设定图像的质量
     * @param dst            输出图像的路径
     * @return 是否执行成功
     */
    public static native boolean writeImage(YTImage image, int writeImageFlag, int quality, String dst);

    /**
     * 从指定路径中读出16位的图像数据
     * <p>
     *
     * @param src 输入图像的文件路径
     * @return 读出的图像
     */
    public static native YTImage readDepthImage(String src);

    /**
     * 将yuv420sp格式数据转化为RGB图像
     * <p>
     *
     * @param data 图像数据
     * @param srcW 图像宽度
     * @param srcH 图像高度
     * @return RGB图像
     */
    public static native YTImage yuv420spToRGB888(byte[] data, int srcW, int srcH);

    /**
     * 将RGB图像转化为JPG数据流
     * <p>
     *
     * @param data    图像数据
     * @param srcW    图像宽度
     * @param srcH    图像高度
     * @param quality 图像质量参数
     * @return JPG格式的数据流
     */
    public static native byte[] getJpgByteArrayRGB888(byte[] data, int srcW, int srcH, int quality);

    /**
     * 将RGB图像写入JPG文件
     * <p>
     *
     * @param data     图像数据
     * @param srcW     图像宽度
     * @param srcH     图像高度
     * @param quality  图像质量参数
     * @param filePath JPG文件路径
     * @return 是否成功写入jpg文件
     */
    public static native boolean writeRGB888toJPGFile(byte[] data, int srcW, int srcH, int quality, String filePath);

    /**
     * 将RGB图像写入PNG文件
     * <p>
     *
     * @param data     图像数据
     * @param srcW     图像宽度
     * @param srcH     图像高度
     * @param quality  图像压缩参数
     * @param filePath PNG文件路径
     * @return 是否成功写入png文件
     */
    public static native boolean writeRGB888toPNGFile(byte[] data, int srcW, int srcH, int quality, String filePath);

    /**
     * 将16位图像转化为RGB
     * <p>
     *
     * @param data       图像数据
     * @param srcW       图像宽度
     * @param srcH       图像高度
     * @param scale_alpha 缩放比例
     * @return RGB数据流
     */
    public static native byte[] convert16bit2RGB888(byte[] data, int srcW, int srcH, float scale_alpha);

    /**
     * 将16位图像数据写入PNG文件
     * <p>
     *
     * @param data     原始图像
     * @param srcW     图像宽度
     * @param srcH     图像高度
     * @param channels 图像通道数
     * @param filePath png文件路径
     * @return 是否成功写入png文件
     */
    public static native boolean write16BitsDatatoPNGFile(byte[] data, int srcW, int srcH, int channels, String filePath);

    /**
     * 将RGB图像旋转
     * <p>
     *
     * @param data 数据流
     * @param srcW 图像宽度
     * @param srcH 图像高度
     * @param rot  旋转度数
     * @return 旋转后的图像
     */
    public static native YTImage rotateRGB888(byte[] data, int srcW, int srcH, int rot);

    /**
     * 将RGB图像裁剪
     * <p>
     *
     * @param data       数据流
     * @param srcW       图像宽度
     * @param srcH       图像高度
     * @param rectBounds 裁剪区域
     * @return 裁剪后的图像
     */
    public static native YTImage cropRGB888(byte[] data, int srcW, int srcH, Rect rectBounds);


    /**
     * 将YTImage格式图像数据旋转
     * <p>
     *
     * @param ytImage YTImage图像数据
     * @param rot     旋转度数
     * @return 旋转后的YTImage图像数据
     */
    public static native YTImage rotate(YTImage ytImage, int rot);

    /**
     * 将YTImage格式图像数据裁剪
     * <p>
     *
     * @param ytImage    YTImage图像数据
     * @param rectBounds 裁剪区域
     * @return 裁剪后的YTImage图像数据
     */
    public static native YTImage crop(YTImage ytImage, Rect rectBounds);

    /**
     * 按CVT_COLOR_xxx宏将YTImage类对象转换为另一YTImage。
     * <p>
     * @param ytImage_src YTImage类对象，记录了读出的图像信息
     * @param cvt_CODE    见CVT_COLOR_xxx_xxx系列宏
     * @return            转换后的图像
     */
    public static native YTImage cvtColor(YTImage ytImage_src, int cvt_CODE);

    /**
     * YTImage类对象到另一YTImage的转换。
     * <p>
     *
     * @param ytImage_src YTImage类对象，记录了读出的图像信息
     * @param data_type   见YTImage.CV_xxx宏
     * @param alpha       比例因子(data_pixels = alpha * (src_pixels) + beta)
     * @param beta        比例因子(data_pixels = alpha * (src_pixels) + beta)
     * @return 转换后的YTImage类对象
     */
    public static native YTImage convertV2(YTImage ytImage_src, int data_type, float alpha, float beta);

    /**
     * 按指定的转换宏转换YTImage类对象。
     *
     * @param ytImage_src 需要进行转换的YTImage类源对象
     * @param convert     转换宏key can be one of the CVT_COLOR_xxx_xxx
     * @param alpha       比例因子(data_pixels = alpha * (src_pixels))
     * @return 转换后的YTImage类图像
     */
    public static native YTImage convert(YTImage ytImage_src, int convert, float alpha);
}
