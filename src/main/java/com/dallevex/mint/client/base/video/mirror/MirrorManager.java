/*
 * Draws each incoming camera frame twice per call, into a preview framebuffer and an encode
 * framebuffer it owns, each with its own mirror choice taken from the current config. start must
 * run first; it stores the config and allocates the GL targets, and put does nothing until then.
 * Within put, an optional listener supplies overlay textures and cover drawing, may take over the
 * base encode draw, and finally receives the same FrameData object pointed at each output texture.
 * stop releases every GL object, including the lazily created overlay source texture.
 */
package com.dallevex.mint.client.base.video.mirror;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.gles.GlUtil;
import com.dallevex.mint.common.gpuImage.util.GlHelper;
import com.dallevex.mint.common.logutils.MintLog;

/**
 * Renders each frame into a preview and an encode framebuffer, applying the
 * anchor / audience mirror transform respectively.
 */
public class MirrorManager {
    private static final String TAG = "MirrorManager";

    private static final float[] NORMAL_TRANSFORM = GlUtil.IDENTITY_MATRIX;

    private static final float[] MIRROR_TRANSFORM = GlHelper.X_FLIP_TRANSFORM;

    /**
     * Set only by start and read on every put; null means put logs and returns early.
     */
    private MirrorConfig mConfig;
    private final boolean mHasPreview;
    private Listener mListener;

    private int mPreviewTextureId = -1;
    private int mPreviewFrameBufferId = -1;

    private int mEncodeTextureId = -1;
    private int mEncodeFrameBufferId = -1;
    /**
     * Transparent texture created on the first put that has a listener and passed to both overlay
     * callbacks. It keeps the size from that first creation until stop deletes it.
     */
    private int mBeautyUISrcTextureId = -1;

    /**
     * Reused output buffers for the combined transforms, so put needs no per-frame allocation; the
     * identity set in the constructor is overwritten on each put.
     */
    private float[] mPreviewTransform = new float[16];
    private float[] mEncodeTransform = new float[16];

    /**
     * Public switch that forces preview drawing and preview dispatch even when the instance was
     * built without preview.
     */
    public boolean mCallPreView = false;

    public MirrorManager(boolean hasPreview) {
        mHasPreview = hasPreview;
        Matrix.setIdentityM(mPreviewTransform, 0);
        Matrix.setIdentityM(mEncodeTransform, 0);
    }

    /**
     * Before start there is no config, so the call is dropped. After start, the new type applies
     * from the next put.
     */
    public void updateMirrorType(int mirrorType) {
        if (mConfig != null) {
            mConfig.mirrorType = mirrorType;
        }
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void start(MirrorConfig config) {
        mConfig = config;

        if (mHasPreview && mPreviewTextureId == -1 && mPreviewFrameBufferId == -1) {
            mPreviewTextureId = GlHelper.createTexture(GLES20.GL_TEXTURE_2D, mConfig.width, mConfig.height);
            mPreviewFrameBufferId = GlHelper.createFrameBuffer();
            GlHelper.bindFrameBufferWidthTexture(GLES20.GL_FRAMEBUFFER, mPreviewFrameBufferId, GLES20.GL_TEXTURE_2D, mPreviewTextureId);
        }

        // Not guarded by mHasPreview, so the preview framebuffer exists after start even without
        // preview, which lets mCallPreView turn preview on later. When the block above already
        // ran, both ids are set and this block is skipped.
        if (mPreviewTextureId == -1 && mPreviewFrameBufferId == -1) {
            mPreviewTextureId = GlHelper.createTexture(GLES20.GL_TEXTURE_2D, mConfig.width, mConfig.height);
            mPreviewFrameBufferId = GlHelper.createFrameBuffer();
            GlHelper.bindFrameBufferWidthTexture(GLES20.GL_FRAMEBUFFER, mPreviewFrameBufferId, GLES20.GL_TEXTURE_2D, mPreviewTextureId);
        }

        // Each pair is created only when both of its ids read -1, so calling start again with a
        // new config keeps the existing textures and their old size.
        if (mEncodeTextureId == -1 && mEncodeFrameBufferId == -1) {
            mEncodeTextureId = GlHelper.createTexture(GLES20.GL_TEXTURE_2D, mConfig.width, mConfig.height);
            mEncodeFrameBufferId = GlHelper.createFrameBuffer();
            GlHelper.bindFrameBufferWidthTexture(GLES20.GL_FRAMEBUFFER, mEncodeFrameBufferId, GLES20.GL_TEXTURE_2D, mEncodeTextureId);
        }
    }

    public void stop() {
        // start recreates a pair only when both ids read -1, so the values these delete helpers
        // return decide whether a later start allocates again.
        mPreviewTextureId = GlHelper.deleteTexture(mPreviewTextureId);
        mPreviewFrameBufferId = GlHelper.deleteFrameBuffer(mPreviewFrameBufferId);

        mEncodeTextureId = GlHelper.deleteTexture(mEncodeTextureId);
        mEncodeFrameBufferId = GlHelper.deleteFrameBuffer(mEncodeFrameBufferId);

        mBeautyUISrcTextureId = GlHelper.deleteTexture(mBeautyUISrcTextureId);
    }

    public void put(FrameData data) {
        if (mConfig == null) {
            MintLog.error(TAG, "put, mConfig == null");
            return;
        }
        // The drawer is picked by the frame from the two configured drawers; without one, nothing
        // is drawn or dispatched.
        FullFrameRect drawer = data.drawer(mConfig.drawExt, mConfig.draw2d);
        if (drawer == null) {
            MintLog.error(TAG, "put drawer == null");
            return;
        }

        int srcTextureId = data.textureId;
        int beautyTiedTextureId = -1;
        int decodeTextureId = -1;

        if (mListener != null) {
            if (mBeautyUISrcTextureId == -1) {
                mBeautyUISrcTextureId = GlHelper.createTransparentTexture(GLES20.GL_TEXTURE_2D, mConfig.width, mConfig.height);
            }

            // Both overlay callbacks get the same transparent source. A returned id of -1 means
            // that overlay is skipped in both outputs.
            beautyTiedTextureId = mListener.onDrawBeautyUI(mBeautyUISrcTextureId);

            decodeTextureId = mListener.onDrawSmartAssistant(mConfig.draw2d, mBeautyUISrcTextureId);
        }

        //预览画面
        if (mHasPreview || mCallPreView) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mPreviewFrameBufferId);
            int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
            // A bad status is only logged; drawing continues into whatever is bound.
            if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
                MintLog.error(TAG, "put mPreviewFrameBufferId status=%d", status);
            }

            // The mirror matrix multiplies the frame's own transform from the left, so the mirror
            // is applied on top of the frame's orientation. For example, if the mirror type asks
            // for an anchor mirror but not an audience mirror, only the preview is drawn through
            // MIRROR_TRANSFORM.
            float[] previewTrainform = MirrorType.anchorMirror(mConfig.mirrorType) ? MIRROR_TRANSFORM : NORMAL_TRANSFORM;
            Matrix.multiplyMM(mPreviewTransform, 0, previewTrainform, 0, data.transform, 0);
            GLES20.glViewport(0, 0, mConfig.width, mConfig.height);
            drawer.drawFrame(srcTextureId, mPreviewTransform, -1);
            //美颜
            if (beautyTiedTextureId != -1) {
                // Overlays are blended over the base frame with identity transforms, so they are
                // never mirrored with the frame.
                mConfig.draw2d.drawFrameWithBlend(beautyTiedTextureId, NORMAL_TRANSFORM, -1);
            }

            //智能助手
            if (decodeTextureId != -1) {
                mConfig.draw2d.drawFrameWithBlendSrcAlpha(decodeTextureId, null);
            }

            if (mListener != null) {
                // Runs last while the preview framebuffer is bound, so anything it draws lands on
                // top of the overlays.
                mListener.onSelfPreviewCover(mConfig.draw2d, mConfig.drawExt, mConfig.width, mConfig.height);
            }
        }

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mEncodeFrameBufferId);
        int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            MintLog.error(TAG, "put mEncodeFrameBufferId status=%d", status);
        }

        float[] encodeTrainform = MirrorType.audienceMirror(mConfig.mirrorType) ? MIRROR_TRANSFORM : NORMAL_TRANSFORM;
        Matrix.multiplyMM(mEncodeTransform, 0, encodeTrainform, 0, data.transform, 0);

        //推流编码画面，返回 true 时由监听者绘制
        boolean coverDraw = false;
        if (mListener != null) {
            // When the listener returns true, only the base encode draw is skipped; the overlays
            // and the cover callback below still draw into the encode framebuffer.
            coverDraw = mListener.onDrawEncode(srcTextureId);
        }

        GLES20.glViewport(0, 0, mConfig.width, mConfig.height);
        if (!coverDraw) {
            drawer.drawFrame(srcTextureId, mEncodeTransform, -1);
        }
        //美颜
        if (beautyTiedTextureId != -1) {
            mConfig.draw2d.drawFrameWithBlend(beautyTiedTextureId, NORMAL_TRANSFORM, -1);
        }

        //智能助手
        if (decodeTextureId != -1) {
            mConfig.draw2d.drawFrameWithBlendSrcAlpha(decodeTextureId, null);
        }

        if (mListener != null) {
            mListener.onSelfEncodeCover(mConfig.draw2d, mConfig.drawExt, mConfig.width, mConfig.height);
        }

        // Unbinds before dispatch so listener code does not draw into the encode target by
        // accident.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        //分发帧数据
        if (mListener == null) {
            // With no listener the frames are rendered but never handed on, and data keeps its
            // original fields.
            return;
        }

        // The preview texture was drawn above under the same condition.
        if (mHasPreview || mCallPreView) {
            data.textureId = mPreviewTextureId;
            data.textureTarget = GLES20.GL_TEXTURE_2D;
            data.frameBufferId = mPreviewFrameBufferId;
            data.transform = GlUtil.IDENTITY_MATRIX;
            mListener.onMirrorPreview(data);
        }

        // The same FrameData object is rewritten here, so any fields read in onMirrorPreview have
        // changed by the time onMirrorEncode runs.
        data.textureId = mEncodeTextureId;
        data.textureTarget = GLES20.GL_TEXTURE_2D;
        data.frameBufferId = mEncodeFrameBufferId;
        data.transform = GlUtil.IDENTITY_MATRIX;
        mListener.onMirrorEncode(data);
    }

    /**
     * Per frame, put calls these in this order: beauty UI, smart assistant, preview cover (only
     * when previewing), encode draw, encode cover, preview output (only when previewing), encode
     * output.
     */
    public interface Listener {
        //绘制美颜画面
        int onDrawBeautyUI(int srcTextureId);

        //绘制智能助手画面
        int onDrawSmartAssistant(FullFrameRect drawer, int srcTextureId);

        //绘制推流画面，返回是否已绘制
        boolean onDrawEncode(int srcTextureId);

        //绘制本地预览
        void onSelfPreviewCover(FullFrameRect drawer, FullFrameRect ext, int width, int height);

        //绘制本地推流
        void onSelfEncodeCover(FullFrameRect drawer, FullFrameRect ext, int width, int height);

        //输出下游预览画面
        void onMirrorPreview(FrameData frameData);

        //输出下游推流画面
        void onMirrorEncode(FrameData frameData);
    }

}
