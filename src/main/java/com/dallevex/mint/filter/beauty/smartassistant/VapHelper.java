/*
 * Plays a VAP video resource into an HBKVapPlayerEffect. The file's "vapc" box supplies the
 * effect's config and the frame rate, a VideoDecoder decodes onto a Surface backed by a
 * SurfaceTexture, onFrameAvailable latches frames into an OES texture, and draw copies that into a
 * 2D texture handed to the render engine as the effect's input. updateResource switches to another
 * file for a loop count; when such a run reports its end, the next draw returns to the default
 * resource with loop count -1. init needs a current GL context.
 */
package com.dallevex.mint.filter.beauty.smartassistant;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.text.TextUtils;
import android.view.Surface;

import com.dallevex.beautykit.HBKOpenglesRenderEngine;
import com.dallevex.beautykit.HBKVapPlayerEffect;
import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.gles.GlUtil;
import com.dallevex.mint.common.gles.Texture2dProgram;
import com.dallevex.mint.common.gpuImage.OpenGlUtils;
import com.dallevex.mint.common.gpuImage.util.GlHelper;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.decode.api.DecodeCallback;
import com.dallevex.mint.decode.hard.SpeedControlCallback;
import com.dallevex.mint.decode.hard.VideoDecoder;
import com.dallevex.mint.decode.vap.BoxHelper;

import java.io.File;
import java.io.IOException;
import java.nio.FloatBuffer;

import org.json.JSONException;
import org.json.JSONObject;

public class VapHelper implements SurfaceTexture.OnFrameAvailableListener, DecodeCallback
{
    public static final String BOX_TYPE_VAP = "vapc";
    public static final String VAP_INPUT_TEXTURE_FLG = "vap_input_";
    public static final String VAP_OUTPUT_TEXTURE_FLG = "vap_output_";

    private VideoDecoder mVideoDecoder;

    private HBKVapPlayerEffect mVapPlayerEffect;

    public SurfaceTexture mSurfaceTexture;
    /**
     * External OES texture that the SurfaceTexture fills with decoded frames; it is sampled
     * through the TEXTURE_EXT program.
     */
    private int mOESTextureId;
    //OES帧绘制后的2D纹理，作为vap输入
    private int m2DTextureId = -1;
    private int m2DFrameBufferId = -1;

    private FullFrameRect mDrawExt;
    /**
     * Latest SurfaceTexture transform, applied when copying the OES frame.
     */
    private float[] mTransform;

    private FloatBuffer mTextureBuffer;

    /**
     * Resource given to init, restored after a counted run ends.
     */
    private String mDefaultResPath;
    private String mCurResPath;

    // true 判断vap解码结束则恢复默认动画
    private volatile boolean mRestoreDefaultAnimation;

    public void init(String resourcePath, HBKVapPlayerEffect playerEffect)
    {
        // An empty path returns before the effect is stored, so later startVapDecode and
        // updateResource calls do nothing.
        if(TextUtils.isEmpty(resourcePath))
        {
            MintLog.warn(SmartAssistantMgr.TAG, "resourcePath is null");
            return;
        }
        mDefaultResPath = resourcePath;
        mVapPlayerEffect = playerEffect;

        mDrawExt = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
        mOESTextureId = OpenGlUtils.createOESTextureId();


        mSurfaceTexture  = new SurfaceTexture(mOESTextureId);
        mSurfaceTexture.setOnFrameAvailableListener(this);
        // Sized as a 4x4 matrix, as getTransformMatrix writes one.
        mTransform = new float[GlUtil.IDENTITY_MATRIX.length];
        mTextureBuffer = GlHelper.textureBuffer4TopLeft(0, 1, 1, 0);

        // The default resource uses loop count -1, which registers no end callback.
        startVapDecode(resourcePath, -1);
    }

    public String getVapPath()
    {
        return mCurResPath;
    }

    private void startVapDecode(String resPath, int loopCount)
    {
        if(mVapPlayerEffect == null)
        {
            return;
        }
        MintLog.info(SmartAssistantMgr.TAG, "startVapDecode=" + resPath);
        File f = new File(resPath);
        // Set before decoding starts, so getVapPath reports it even if opening the decoder fails.
        mCurResPath = resPath;
        VideoDecoder srcDecoder = null;
        try
        {
            String videoConfigString = BoxHelper.parseBoxData(f, BOX_TYPE_VAP);
            mVapPlayerEffect.setVapConfigString(videoConfigString);

            SpeedControlCallback vapCallback = null;
            try
            {
                // A missing "info" object or "fps" field throws, which is caught, and the decoder
                // then gets the default speed callback.
                JSONObject infoJson = new JSONObject(videoConfigString).getJSONObject("info");
                if(infoJson != null)
                {
                    int frameRate = infoJson.getInt("fps");
                    vapCallback = new SpeedControlCallback(frameRate);
                }
            }
            catch(JSONException ignore)
            {
                ignore.printStackTrace();
            }
            if(null == vapCallback)
            {
                vapCallback = new SpeedControlCallback();
            }

            // Only counted runs pass this object as the decode callback, so only they can trigger
            // a return to the default animation.
            srcDecoder = new VideoDecoder(f, new Surface(mSurfaceTexture), vapCallback, loopCount == -1 ? null : this);
        }
        catch (IOException e1)
        {
            MintLog.error(SmartAssistantMgr.TAG, "start VideoDecoder, e=%s", e1);
        }
        // After an IOException no decoder is kept, and draw skips until another resource opens.
        if(srcDecoder != null)
        {
            // The copy target matches the video size and is recreated for every resource, because
            // stopVapDecode deletes it.
            m2DTextureId = GlHelper.createTexture(GLES20.GL_TEXTURE_2D, srcDecoder.getVideoWidth(), srcDecoder.getVideoHeight());
            m2DFrameBufferId = GlHelper.createFrameBuffer();
            GlHelper.bindFrameBufferWidthTexture(GLES20.GL_FRAMEBUFFER, m2DFrameBufferId, GLES20.GL_TEXTURE_2D, m2DTextureId);
            srcDecoder.setLoopCount(loopCount);
            srcDecoder.start();
            mVideoDecoder = srcDecoder;
        }
    }

    private void stopVapDecode()
    {
        if(mVideoDecoder != null)
        {
            MintLog.info(SmartAssistantMgr.TAG, "stopVapDecode");
            mVideoDecoder.stop();
            mVideoDecoder = null;
        }
        m2DTextureId = GlHelper.deleteTexture(m2DTextureId);
        m2DFrameBufferId = GlHelper.deleteFrameBuffer(m2DFrameBufferId);
    }

    public void updateResource(String resourcePath, int count)
    {
        // Cleared first so an end reported by the old run cannot replace the new resource with the
        // default on the next draw.
        mRestoreDefaultAnimation = false;
        if(mVapPlayerEffect != null && resourcePath != null)
        {
            stopVapDecode();
            startVapDecode(resourcePath, count);
        }
    }

    public void draw(HBKOpenglesRenderEngine engine)
    {
        // The switch back runs here on the draw path, which also recreates the GL copy target.
        if(mRestoreDefaultAnimation)
        {
            updateResource(mDefaultResPath, -1);
        }
        VideoDecoder srcDecoder = mVideoDecoder;
        if(srcDecoder != null)
        {
            // Copies the latest OES frame into the 2D texture at video size, then passes it to the
            // engine under the effect's input texture name; that framebuffer stays bound.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, m2DFrameBufferId);
            GLES20.glViewport(0, 0, srcDecoder.getVideoWidth(), srcDecoder.getVideoHeight());
            mDrawExt.drawFrame(mOESTextureId, mTextureBuffer, mTransform, -1);

            engine.putExternalTexture(m2DTextureId, mVapPlayerEffect.getInputTextureName(), srcDecoder.getVideoWidth(), srcDecoder.getVideoHeight(), 2);
        }
    }

    public void release()
    {
        // The decoder is stopped before its output SurfaceTexture is released.
        stopVapDecode();
        if(mSurfaceTexture != null)
        {
            mSurfaceTexture.detachFromGLContext();
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        if(mDrawExt != null)
        {
            mDrawExt.release(false);
            mDrawExt = null;
        }
        if(mVapPlayerEffect != null)
        {
            mVapPlayerEffect.reset();
            mVapPlayerEffect = null;
        }
        mOESTextureId = GlHelper.deleteTexture(mOESTextureId);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture)
    {
        try
        {
            if(mSurfaceTexture != null)
            {
                // updateTexImage latches the newest frame into the OES texture and needs that
                // texture's GL context current on the calling thread; any exception is logged, not
                // thrown.
                mSurfaceTexture.updateTexImage();
                mSurfaceTexture.getTransformMatrix(mTransform);
            }
        }
        catch (Exception e)
        {
            MintLog.error(SmartAssistantMgr.TAG, e);
        }
    }

    @Override
    public void onDecodeEnd()
    {
        // Only counted runs reach this; draw acts on the flag.
        mRestoreDefaultAnimation = true;
    }
}
