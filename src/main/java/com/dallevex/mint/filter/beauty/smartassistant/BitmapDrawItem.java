/*
 * Decodes the image file named by the draw data's effectPath into an OpenGL texture and builds a
 * center-crop texture-coordinate buffer for the output size. It writes the texture id and the
 * buffer back into the shared SmartAssistantDrawData, where other code reads them. init must run
 * first because it stores the size and data that creteTexture reads. update rebuilds the texture
 * only for a new, non-null effect path. draw does no rendering and just hands back the stored
 * texture.
 */
package com.dallevex.mint.filter.beauty.smartassistant;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;

import com.dallevex.mint.common.gpuImage.OpenGlUtils;
import com.dallevex.mint.common.gpuImage.util.GlHelper;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.filter.api.beatuty.bean.SmartAssistantDrawData;
import com.dallevex.mint.filter.api.beatuty.smartassitant.ISmartAssistantDraw;

import java.nio.FloatBuffer;

public class BitmapDrawItem implements ISmartAssistantDraw {
    private SmartAssistantDrawData mData;

    private int mWidth;
    private int mHeight;

    private Bitmap mBitmap;
    /**
     * Starts at -1 and stays there when decoding fails; that value is still published as
     * resultTextureId.
     */
    private int mTextureId = -1;
    public FloatBuffer mTextureBuffer;


    @Override
    public void init(int index, int w, int h, SmartAssistantDrawData data) {
        mWidth = w;
        mHeight = h;
        mData = data;
        creteTexture();
    }

    private void creteTexture(){
        // BitmapFactory.decodeFile returns null for a missing or undecodable file, which skips
        // texture and crop creation.
        mBitmap = BitmapFactory.decodeFile(mData.effectPath);
        if(mBitmap != null) {
            mTextureId = OpenGlUtils.loadTexture(mBitmap, -1, false);

            RectF range = GlHelper.centerScaleCropRectRatio(mWidth,mHeight,mBitmap.getWidth(),mBitmap.getHeight());

            if(range != null){
                mTextureBuffer = GlHelper.textureBuffer4BottomLeft(range.left,range.top,range.right,range.bottom);
                mData.clipTextureBuffer = mTextureBuffer;
            }
        }
        // Written even when decoding failed, so the data always carries this item's current
        // texture value.
        mData.resultTextureId = mTextureId;
        MintLog.info("SmartAssistantMgr","creteTexture: "+mBitmap);
    }

    private void deleteTexture(){
        mTextureId = GlHelper.deleteTexture(mTextureId);
        mData.resultTextureId = mTextureId;
        mBitmap = null;
        mTextureBuffer = null;
    }

    @Override
    public void release() {
        deleteTexture();
        MintLog.info("SmartAssistantMgr","release item: "+mData.drawType);
    }

    @Override
    public void update(SmartAssistantDrawData data) {
        // A null path or the same path keeps the current texture, so an unchanged file is not
        // decoded again.
        boolean newEffect = data.effectPath != null && !data.effectPath.equals(mData.effectPath);
        mData = data;
        if(newEffect){
            deleteTexture();
            creteTexture();
        }else{
            // The incoming data is a new object, so the existing texture and crop buffer are
            // copied onto it.
            mData.resultTextureId = mTextureId;
            mData.clipTextureBuffer = mTextureBuffer;
        }
    }

    @Override
    public void setAnimation(String key) {

    }

    @Override
    public SmartAssistantDrawData getData() {
        return mData;
    }

    @Override
    public int draw(int inputTextureId) {
        // The input texture is ignored.
        return mTextureId;
    }
}
