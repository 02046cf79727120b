package com.tencent.youtu;

/**
 * 图像数据信息
 * <p>
 * Description: 图像数据信息
 */
public class YTImage {

    /**
     * 8位无符号的单通道
     */
    public static final int CV_8UC1 = 0;

    /**
     * 16位无符号的单通道
     */
    public static final int CV_16UC1 = 2;

    /**
     * 8位无符号的双通道
     */
    public static final int CV_8UC2 = 8;

    /**
     * 16位无符号的双通道
     */
    public static final int CV_16UC2 = (2 + 8);

    /**
     * 8位无符号的3通道
     */
    public static final int CV_8UC3 = 16;

    /**
     * 16位无符号的3通道
     */
    public static final int CV_16UC3 = (2 + 16);

    /**
     * 8位无符号的4通道
     */
    public static final int CV_8UC4 = (16 + 8);

    /**
     * 16位无符号的4通道
     */
    public static final int CV_16UC4 = (16 + 8 + 2);

    /**
     * 图像的数据
     */
    public byte[] data;

    /**
     * 图像的宽度
     */
    public int width;

    /**
     * 图像的高度
     */
    public int height;

    /**
     * 图像的通道信息，可使用YTImage.CV_xxx宏指定通道信息
     */
    public int type;

    /**
     * 图像数据构造函数
     * <p>
     *
     * @param data   图片数据
     * @param width  宽度
     * @param height 高度
     * @param type   YTImage.CV_xxx宏,用于制定图片通道信息
     */
    public YTImage(byte[] data, int width, int height, int type) {
        // Arguments are stored unchecked, and data is kept by reference, so later writes to the
        // array show through. type should be one of the CV_ constants, matching data's length to
        // width and height.
        this.data = data;
        this.width = width;
        this.height = height;
        this.type = type;
    }
}
