/*
 * Composites dual-camera frames on the GL thread into an offscreen texture sized to the encode
 * dimensions. start allocates the texture and framebuffer, and stop frees them. put must be called
 * between the two, on a thread with a current GL context. Frames not in dual-camera mode go
 * straight to the listener, and extra frames are only stored. Each main frame is drawn full-size
 * with the latest stored extra frame inset over it, then the frame is rewritten to point at the
 * composite and passed on.
 */
package com.dallevex.mint.client.base.video.dualcamera;

import android.graphics.RectF;
import android.opengl.GLES20;

import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.gles.GlUtil;
import com.dallevex.mint.common.gpuImage.util.GlHelper;
import com.dallevex.mint.common.logutils.MintLog;

public class DualCameraImageManager {

    private final static String TAG = "DualCameraImageManager" ;

    private DualCameraManagerConfig mConfig ;

    /**
     * -1 means not yet created; initFrameBuffer allocates only while both ids are still -1.
     */
    private int mTextureId = -1;
    private int mFrameBufferId = -1;

    protected Listener mListener ;

    public interface Listener {
        void onDualCameraResult(FrameData frameData);
    }

    public void setListener(Listener listener) {
        this.mListener = listener;
    }

    public void start(DualCameraManagerConfig config){
        this.mConfig = config ;
        initFrameBuffer();
    }

    public void stop(){
        destroyFrameBuffer();
        mConfig = null ;
    }

    /**
     * Latest extra-camera frame, reused under every main frame until put or setExtraFrameData
     * replaces it.
     */
    private FrameData mExtraFrameData ;

    public void put(FrameData frameData){
        if(!frameData.isDualCameraMode){
            if( mListener != null){
                mListener.onDualCameraResult(frameData);
            }
            return ;
        }

        if(frameData.isExtra){
            mExtraFrameData = frameData ;
            return ;
        }

        if(mConfig == null){
            MintLog.error(TAG , "mConfig == null") ;
            return ;
        }

        FullFrameRect drawer = frameData.drawer(mConfig.drawExt, mConfig.draw2d);
        if(drawer == null){
            MintLog.error(TAG, "onResult drawer == null");
            return ;
        }

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferId);
        GlUtil.checkGlError("glBindFramebuffer mFrameBufferId");

        GLES20.glViewport(0,0,mConfig.encodeWidth,mConfig.encodeHeight) ;
        GlUtil.checkGlError("glViewport");

        drawer.drawFrame(frameData.textureId,frameData.transform, -1);
        GlUtil.checkGlError("drawFrame resultTextureId");

        // 绘制 mExtraFrameData
        if(mExtraFrameData != null && mExtraRectF != null){
            final FullFrameRect extraDrawer = mExtraFrameData.drawer(mConfig.drawExt, mConfig.draw2d);
            if(extraDrawer != null){

                // Converts the normalized inset rect to viewport pixels, flipping y because the GL
                // viewport origin is bottom-left while the rect's top is 0. For example, encode
                // 1280x720 with rect (0.75, 0.25, 1.0, 0.5) gives x=960, y=0.5*720=360, width=320
                // and height=180.
                final int x = (int)(mExtraRectF.left * mConfig.encodeWidth);
                final int y = (int)((1f - mExtraRectF.bottom) * mConfig.encodeHeight);
                final int width = (int)(mExtraRectF.width() * mConfig.encodeWidth);
                final int height = (int)(mExtraRectF.height() * mConfig.encodeHeight);
                GLES20.glViewport(x, y, width, height);
                GlUtil.checkGlError("mExtraFrameData, glViewport");

                extraDrawer.drawFrame(mExtraFrameData.textureId,mExtraFrameData.transform,-1);
                GlUtil.checkGlError("mExtraFrameData, drawFrame resultTextureId");
            }
        }

        GlUtil.checkGlError("draw end");
        // Unbinds so that later drawing on this context goes to the default framebuffer again.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        // The frame object is changed in place so consumers read the composite texture. Its
        // transform becomes identity because the source transforms were already applied while
        // drawing.
        frameData.textureId = mTextureId;
        frameData.frameBufferId = mFrameBufferId;
        frameData.textureTarget = GLES20.GL_TEXTURE_2D;

        frameData.width = mConfig.encodeWidth;
        frameData.height = mConfig.encodeHeight;
        float identityMat[] = GlUtil.IDENTITY_MATRIX;
        frameData.transform = identityMat;

        if( mListener != null){
            mListener.onDualCameraResult(frameData);
        }
    }


    /**
     * Normalized placement of the inset with a top-left origin; while it is null, no inset is
     * drawn.
     */
    private RectF mExtraRectF ;

    public void setExtraFrameData(FrameData frameData){
        mExtraFrameData = frameData ;
    }

    public void setExtraRectF(RectF rectF){
        mExtraRectF = rectF ;
    }


    private void initFrameBuffer(){
        // The guard keeps a repeated start from allocating a second texture and framebuffer.
        if(mTextureId == -1 && mFrameBufferId == -1){
            mTextureId = GlHelper.createTexture(GLES20.GL_TEXTURE_2D,mConfig.encodeWidth,mConfig.encodeHeight);
            mFrameBufferId = GlHelper.createFrameBuffer();
            GlHelper.bindFrameBufferWidthTexture(GLES20.GL_FRAMEBUFFER,mFrameBufferId,
                    GLES20.GL_TEXTURE_2D,mTextureId);
        }
    }

    private void destroyFrameBuffer(){
        mTextureId = GlHelper.deleteTexture(mTextureId) ;
        mFrameBufferId = GlHelper.deleteFrameBuffer(mFrameBufferId) ;
    }
}
