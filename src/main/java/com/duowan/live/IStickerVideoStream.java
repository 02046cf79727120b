package com.duowan.live;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.dallevex.live.view.DeleteAreaView;

import java.util.List;

/**
 * 视频流贴纸控制类
 */
public interface IStickerVideoStream {
    /**
     * 更新贴纸，需要手动下架
     *
     * @param stickerid 贴纸id
     * @param rectF     贴纸位置
     * @param canvas    绘制内容
     */
    void updateCanvasSticker(int stickerid, RectF rectF, int encodeWidth, int encodeHeight, int source, List<? extends IDrawer> canvas, float aspectRatio);

    /**
     * 下架canvas贴纸
     *
     * @param stickerid 贴纸id，和上架一致，不然下次无法下架
     */
    void updateCanvasStickerNull(int stickerid);

    /**
     * 更新贴纸，需要手动下架
     *
     * @param stickerid  贴纸id
     * @param rectF      贴纸位置
     * @param bitmapNull 绘制内容
     */
    void updateBitmapCover(int stickerid, RectF rectF, int encodeWidth, Bitmap bitmapNull);

    /**
     * 下架bitmapcover
     *
     * @param stickerid 贴纸id，和上架一致，不然下次无法下架
     */
    void updateBitmapCoverNull(int stickerid);


    /**
     * 更新删除提示贴纸，需要手动下架
     *
     * @param stickerid 贴纸id
     * @param rectF     贴纸位置
     * @param canvas    绘制内容
     */
    void updateStcikerDeleteArea(int stickerid, RectF rectF, int encodeWidth, int encodeHeight, int source, DeleteAreaView canvas, float aspectRatio);

    /**
     * 下架删除区域贴纸
     *
     * @param stickerid 贴纸id，和上架一致，不然下次无法下架
     */
    void updateStcikerDeleteAreaNull(int stickerid);
}
