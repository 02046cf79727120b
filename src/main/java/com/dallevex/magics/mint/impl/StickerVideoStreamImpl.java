package com.dallevex.magics.mint.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.dallevex.live.view.DeleteAreaView;
import com.dallevex.mint.client.base.video.VideoStream;
import com.dallevex.mint.client.base.video.cover.BitmapCoverData;
import com.duowan.live.IDrawer;
import com.duowan.live.IStickerVideoStream;

import java.util.List;
import java.util.function.Consumer;

/**
 * Adapts IStickerVideoStream calls onto the VideoStream's self covers, one cover per sticker id.
 * Rects are fractions of the frame. Canvas stickers and the delete area are drawn here into a
 * bitmap of their size in the encoded frame, and a null cover takes a sticker down.
 * TextWidgetManager passes the cover type third, then the pixel width and height and the factor
 * from view to encode pixels.
 */
public class StickerVideoStreamImpl implements IStickerVideoStream {

    private VideoStream mVideoStream;

    public StickerVideoStreamImpl(VideoStream videoStream) {
        mVideoStream = videoStream;
    }

    @Override
    public void updateCanvasSticker(int stickerid, RectF rectF, int type, int width, int height, List<? extends IDrawer> canvas, float scale) {
        updateDrawnCover(stickerid, rectF, type, width, height, scale, drawCanvas -> {
            for (IDrawer drawer : canvas) {
                drawer.onDraw(drawCanvas);
            }
        });
    }

    @Override
    public void updateCanvasStickerNull(int stickerid) {
        mVideoStream.updateSelfCover(stickerid, null);
    }

    @Override
    public void updateBitmapCover(int stickerid, RectF rectF, int type, Bitmap bitmap) {
        // A null or recycled bitmap takes the cover down, as TextWidgetManager sends while paused.
        if (bitmap == null || bitmap.isRecycled()) {
            updateBitmapCoverNull(stickerid);
            return;
        }
        mVideoStream.updateSelfCover(stickerid, new BitmapCoverData(rectF, type, bitmap));
    }

    @Override
    public void updateBitmapCoverNull(int stickerid) {
        mVideoStream.updateSelfCover(stickerid, null);
    }

    @Override
    public void updateStcikerDeleteArea(int stickerid, RectF rectF, int type, int width, int height, DeleteAreaView canvas, float scale) {
        updateDrawnCover(stickerid, rectF, type, width, height, scale, canvas::onDraw);
    }

    @Override
    public void updateStcikerDeleteAreaNull(int stickerid) {
        mVideoStream.updateSelfCover(stickerid, null);
    }

    /**
     * Draws into a bitmap of the given size and puts it up as the sticker's cover; an empty size
     * takes the cover down. The drawing is laid out in view pixels, so the canvas is scaled into
     * encode pixels.
     */
    private void updateDrawnCover(int stickerid, RectF rectF, int type, int width, int height, float scale, Consumer<Canvas> draw) {
        if (width <= 0 || height <= 0) {
            mVideoStream.updateSelfCover(stickerid, null);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas drawCanvas = new Canvas(bitmap);
        drawCanvas.scale(scale, scale);
        draw.accept(drawCanvas);
        mVideoStream.updateSelfCover(stickerid, new BitmapCoverData(rectF, type, bitmap));
    }
}
