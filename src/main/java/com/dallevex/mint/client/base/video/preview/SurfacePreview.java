/*
 * Draws processed video frames onto an Android Surface through an EGL window surface, scaling them
 * into a viewport computed from the window size and the draw data's output size. start must run
 * first: it stores the config, applies its background and alpha, and creates the window surface.
 * Before that, put, setRenderBg, setRenderAlpha and updateDrawData do nothing. put either draws
 * the frame straight into the window, or composes it into an offscreen texture, passes that
 * texture to the listener, and then draws the texture into the window. The background colour or
 * bitmap, the alpha, the scale type and the viewport are fields shared by every put call.
 */
package com.dallevex.mint.client.base.video.preview;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.os.SystemClock;
import android.view.Surface;

import com.dallevex.mint.common.apm.ApmTrackerCore;
import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.common.draw.BitmapDraw;
import com.dallevex.mint.common.draw.DrawData;
import com.dallevex.mint.common.draw.DrawUtil;
import com.dallevex.mint.common.draw.IDraw;
import com.dallevex.mint.common.draw.SelfTextureDraw;
import com.dallevex.mint.common.draw.aibeauty.AIBeautyHardDraw;
import com.dallevex.mint.common.draw.aibeauty.AIBeautySoftDraw;
import com.dallevex.mint.common.draw.link.LinkHardDraw;
import com.dallevex.mint.common.draw.link.LinkSoftDraw;
import com.dallevex.mint.common.gles.EglCore;
import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.gles.GlUtil;
import com.dallevex.mint.common.gles.WindowSurface;
import com.dallevex.mint.common.gpuImage.util.GlHelper;
import com.dallevex.mint.common.logutils.MintLog;

public class SurfacePreview extends IPreview {
    private static final String TAG = "SurfacePreview";

    private final EglCore mEglCore;
    private final Surface mSurface;

    private PreviewConfig mConfig;

    private WindowSurface mWindowSurface;

    /**
     * Alpha passed to drawFrame or drawFrameWithBlend when the offscreen texture is drawn to the
     * window; 1 draws it opaque.
     */
    private float mRenderAlpha = 1f;

    /**
     * Clear colour components scaled to 0..1 from bgColor; all zero when a background bitmap is
     * set, so the clear leaves transparent black beneath the bitmap.
     */
    private float mBgRed;
    private float mBgGreen;
    private float mBgBlue;
    private float mBgAlpha;

    /**
     * Scale mode handed to DrawUtil.calculateViewport; overwritten by drawData.scaleType whenever
     * draw data is supplied.
     */
    private int mScaleType = 6;

    private Rect mPutRect;

    /**
     * Window-pixel region the frame is drawn into; stays empty until updateSizeImpl computes it.
     */
    private Rect mViewportRect = new Rect();

    /**
     * Last window size received; zero until a size arrives, and updateBgDraw does nothing while
     * either is zero.
     */
    private int mWindowWidth = 0;
    private int mWindowHeight = 0;

    private BitmapDraw mBgDraw;

    //用来美颜帧数据的离屏frameBuffer
    private int mTextureId = -1;
    /**
     * Both ids at -1 mean no offscreen target exists; initFrameBuffer tests exactly that pair.
     */
    private int mFrameBufferId = -1;
    /**
     * Size the offscreen texture was allocated at, compared with the output size to decide when to
     * rebuild it.
     */
    private int mTextureWidth = 0;
    private int mTextureHeight = 0;

    private PreviewListener mListener;
    /**
     * One FrameData reused for every frame and overwritten each time, so a listener holding it
     * sees the next frame's values.
     */
    private FrameData mFrameData;

    public SurfacePreview(EglCore eglCore, Surface surface) {
        mEglCore = eglCore;
        mSurface = surface;
    }

    public void setListener(PreviewListener listener) {
        mListener = listener;
    }

    @Override
    public void start(final PreviewConfig config) {
        // Exceptions are only logged, so a failed surface creation leaves mWindowSurface null, and
        // put then skips makeCurrent and swapBuffers.
        try {
            mConfig = config;
            if (mConfig != null) {
                // mConfig is assigned just above, so the null checks inside setRenderBg and
                // setRenderAlpha pass and they write back into the same config.
                setRenderBg(config.bgColor, config.bgBitmap);
                setRenderAlpha(config.alpha);

                if(config.drawData != null){
                    mScaleType = config.drawData.scaleType;
                    mPutRect = config.drawData.putRect;
                }
            }
            GlUtil.checkGlError("draw start5");
            mWindowSurface = new WindowSurface(mEglCore, mSurface, false);
            GlUtil.checkGlError("draw start6");
        } catch (Exception e) {
            MintLog.error(TAG, e);
        }
    }

    @Override
    public void updateDrawData(DrawData drawData) {
        MintLog.info(TAG, "updateDrawData");
        if (mConfig != null) {
            mConfig.drawData = drawData;

            if(drawData != null){
                mScaleType = drawData.scaleType;
                mPutRect = drawData.putRect;
            }

            updateSizeImpl(mWindowWidth, mWindowHeight);
        }
    }

    @Override
    public DrawData drawData() {
        if (mConfig != null) {
            return mConfig.drawData;
        }

        return null;
    }


    @Override
    public void stop() {
        mListener = null;

        if (mWindowSurface != null) {
            mWindowSurface.release();
            mWindowSurface = null;
        }

        destroyFrameBuffer();
        destroyBgDraw();
        mConfig = null;
    }

    /**
     * Makes the window current, clears it with the background colour and draws the background
     * bitmap; the viewport is set last so the frame drawn afterwards lands in mViewportRect.
     */
    private void switchToSurface() {
        if (mWindowSurface != null) {
            try {
                mWindowSurface.makeCurrent();
            } catch (Exception e) {
                MintLog.error(TAG, "switchToSurface, e=%s", e);
            }
        }

        glClearColor();

        if (hasBgDraw()) {
            mBgDraw.draw(mConfig.drawExt, mConfig.draw2d, GlUtil.IDENTITY_MATRIX);
        }

        GLES20.glViewport(mViewportRect.left, mViewportRect.top, mViewportRect.width(), mViewportRect.height());
    }

    @Override
    public void put(FrameData data) {
        if(mConfig == null || mConfig.drawData == null){
            MintLog.error(TAG, "put mConfig or mDrawData is null");
            return;
        }

        FullFrameRect fullFrameRect = data.drawer(mConfig.drawExt, mConfig.draw2d);

        if(fullFrameRect == null){
            MintLog.error(TAG, "put drawer == null");
            return;
        }

        long start = SystemClock.uptimeMillis();

        // In this mode the offscreen buffer is freed on every call and the camera texture is drawn
        // directly into the window viewport.
        if(mConfig.drawData.onlySelf()){
            destroyFrameBuffer();
            switchToSurface();
            mConfig.drawData.setOnlySelfTexture(data.textureId,
                    data.textureTarget);
            mConfig.drawData.draw(mConfig.drawExt, mConfig.draw2d, data.transform);
        }else{
            // initFrameBuffer allocates the texture at the output size, or rebuilds it when the
            // output size changed since the last frame.
            initFrameBuffer();
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferId);
            // Clears the offscreen texture with the background colour, which is transparent when a
            // background bitmap is set.
            glClearColor();

            mConfig.drawData.setSelfTexture(data.textureId, data.textureTarget, data.width, data.height);
            mConfig.drawData.draw(mConfig.drawExt, mConfig.draw2d, data.transform);

            if(mListener != null){
                if(mFrameData == null){
                    mFrameData = new FrameData();
                }
                mFrameData.width = mTextureWidth;
                mFrameData.height = mTextureHeight;
                mFrameData.frameBufferId = mFrameBufferId;
                mFrameData.textureId = mTextureId;
                mFrameData.detectResultInfoWrapper = data.detectResultInfoWrapper;

                Rect selfRect = null;
                RectF selfCrop = null;
                RectF linkCrop = null;

                // Scans every draw; if several match one kind, the last one wins, and each rect
                // stays null when no draw of that kind exists.
                for(IDraw draw: mConfig.drawData.drawList){
                    if((draw instanceof SelfTextureDraw) ||
                            (draw instanceof AIBeautyHardDraw) || (draw instanceof AIBeautySoftDraw)){
                        selfRect = draw.putRect();
                        selfCrop = draw.cropRect();
                    }else if((draw instanceof LinkSoftDraw) || (draw instanceof LinkHardDraw)){
                        linkCrop = draw.cropRect();
                    }
                }

                // Called while the offscreen framebuffer is still bound, before unbinding and
                // drawing to the window.
                mListener.onAfterProcess(mFrameData, selfRect, selfCrop, linkCrop);
            }

            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);


            switchToSurface();

            // Blending lets the composed texture sit over the background bitmap drawn in
            // switchToSurface instead of covering it.
            if (hasBgDraw()) {
                fullFrameRect.drawFrameWithBlend(mTextureId, mRenderAlpha);
            } else {
                fullFrameRect.drawFrame(mTextureId, mRenderAlpha);
            }
        }

        if (mWindowSurface != null) {
            mWindowSurface.swapBuffers();
        }

        // previewCost is this call's render time; previewDelay runs from capture, e.g. a frame
        // captured at 1000 ms and shown at 1033 ms records 33.
        long end = SystemClock.uptimeMillis();
        ApmTrackerCore.getInstance().getMediaProcessStatistics().collectCost("previewCost", end - start);
        if (data.videoCollect != null) {
            ApmTrackerCore.getInstance().getMediaProcessStatistics().collectCost("previewDelay", end - data.videoCollect.captureTs);
        }
    }

    /**
     * Clears colour and depth of whichever framebuffer is bound, offscreen or window.
     */
    private void glClearColor(){
        GLES20.glClearColor(mBgRed, mBgGreen, mBgBlue, mBgAlpha);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    }

    @Override
    public void updateSize(int width, int height) {
        if(mConfig.drawData == null){
            MintLog.error(TAG, "mDrawData == null");
            return;
        }

        if(mWindowWidth == width && mWindowHeight == height){
            return;
        }

        updateSizeImpl(width, height);
    }

    @Override
    public void setRenderBg(final int bgColor, final Bitmap bitmap) {
        if (mConfig != null) {
            mConfig.bgColor = bgColor;
            mConfig.bgBitmap = bitmap;

            if (bitmap != null) {
                mBgRed = 0;
                mBgGreen = 0;
                mBgBlue = 0;
                mBgAlpha = 0;
            } else {
                mBgRed = (float) Color.red(bgColor) * 1.f / 255;
                mBgGreen = (float) Color.green(bgColor) * 1.f / 255;
                mBgBlue = (float) Color.blue(bgColor) * 1.f / 255;
                mBgAlpha = (float) Color.alpha(bgColor) * 1.f / 255;
            }

            // Rebuilds or removes the background draw for the new bitmap; does nothing until a
            // window size is known.
            updateBgDraw();
        }
    }

    @Override
    public void setRenderAlpha(float alpha) {
        if (mConfig != null) {
            mConfig.alpha = alpha;
            mRenderAlpha = alpha;
        }
    }

    /**
     * The window size is stored before the checks, so a later updateDrawData can retry the
     * computation with it.
     */
    private void updateSizeImpl(int width, int height) {
        mWindowWidth = width;
        mWindowHeight = height;

        if (mConfig == null || mConfig.drawData == null) {
            MintLog.error(TAG, "updateSizeImpl outputSize is null");
            return;
        }

        int outputWidth = mConfig.drawData.outputWidth;
        int outputHeight = mConfig.drawData.outputHeight;

        // scale type 0 is DrawScaleType.FIT_RECT, which needs a put rect
        if(mScaleType == 0 && mPutRect == null){
            MintLog.error(TAG, "mast set putRect in DrawScaleType.FIT_RECT mode");
            return;
        }

        //计算 viewport的大小和偏移位置, 因为要把视频按比例绘制在窗口上
        mViewportRect = DrawUtil.calculateViewport(width, height, outputWidth, outputHeight, mScaleType, mPutRect);

        // The background covers the whole window, so it is refreshed with every size change.
        updateBgDraw();
        MintLog.info(TAG, "glViewport viewportWidth=%d, viewportHeight=%d, deltaX=%d, deltaY=%d",
                mViewportRect.width(), mViewportRect.height(), mViewportRect.left, mViewportRect.top);
    }

    /**
     * Allocates a 2D texture at the output size and attaches it to a new framebuffer; the recorded
     * size is also reported to the listener in FrameData.
     */
    private void createFrameBuffer(){
        mTextureWidth = mConfig.drawData.outputWidth;
        mTextureHeight = mConfig.drawData.outputHeight;

        mTextureId = GlHelper.createTexture(GLES20.GL_TEXTURE_2D, mConfig.drawData.outputWidth,
                mConfig.drawData.outputHeight);
        mFrameBufferId = GlHelper.createFrameBuffer();
        GlHelper.bindFrameBufferWidthTexture(GLES20.GL_FRAMEBUFFER, mFrameBufferId, GLES20.GL_TEXTURE_2D, mTextureId);
    }

    private void initFrameBuffer(){
        if(mTextureId == -1 && mFrameBufferId == -1){
            createFrameBuffer();
        }else{
            if(mTextureWidth != mConfig.drawData.outputWidth || mTextureHeight != mConfig.drawData.outputHeight){
                destroyFrameBuffer();
                createFrameBuffer();
            }
        }
    }

    private void destroyFrameBuffer(){
        // The return values are stored back into the id fields, which initFrameBuffer later tests
        // for -1.
        mTextureId = GlHelper.deleteTexture(mTextureId);
        mFrameBufferId = GlHelper.deleteFrameBuffer(mFrameBufferId);
    }

    /**
     * Reuses the existing BitmapDraw through updateData instead of recreating it, and sets the
     * bitmap again on every update.
     */
    private void updateBgDraw() {
        if (mWindowWidth == 0 || mWindowHeight == 0) {
            return;
        }

        Bitmap bitmap = null;
        if (mConfig != null) {
            bitmap = mConfig.bgBitmap;
        }

        if (bitmap != null) {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();

            //put rect 内部全部填充 bitmap, 居中裁剪
            Rect bgPutRect = new Rect(0, 0, mWindowWidth, mWindowHeight);
            // The crop rect picks the part of the bitmap whose aspect ratio matches the window, so
            // the bitmap fills the window without distortion.
            RectF bgCropRect = GlHelper.centerScaleCropRectRatio(mWindowWidth, mWindowHeight, bitmapWidth, bitmapHeight);

            if (mBgDraw == null) {
                mBgDraw = new BitmapDraw(mWindowWidth, mWindowHeight, bgPutRect, bgCropRect);
            } else {
                mBgDraw.updateData(mWindowWidth, mWindowHeight, bgPutRect, bgCropRect);
            }
            mBgDraw.setBitmap(bitmap);
        } else {
            destroyBgDraw();
        }
    }

    private boolean hasBgDraw() {
        return mBgDraw != null;
    }

    private void destroyBgDraw() {
        // Stopping and nulling mBgDraw turns hasBgDraw false, so put then draws the frame without
        // blending.
        if (mBgDraw != null) {
            mBgDraw.stop();
            mBgDraw = null;
        }
    }
}
