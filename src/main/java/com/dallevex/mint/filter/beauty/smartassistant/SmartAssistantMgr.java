/*
 * Manages up to two overlay items, an assistant image under key IMAGE and a speech bubble under
 * key BUBBLE, each drawn by an ISmartAssistantDraw chosen from the item data's drawType. Callers
 * create the offscreen target with init, then feed items through updateItem. On each frame, onDraw
 * lets every item draw from the input texture, pins the bubble above the image, and composites
 * each item's result into one transparent texture placed by its normalized putRect. Touch events
 * drag the image's putRect, and the bubble follows on the next frame.
 */
package com.dallevex.mint.filter.beauty.smartassistant;

import android.graphics.RectF;
import android.opengl.GLES20;
import android.util.SparseArray;
import android.view.MotionEvent;

import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.gles.GlUtil;
import com.dallevex.mint.common.gpuImage.util.GlHelper;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.filter.api.beatuty.bean.SmartAssistantDrawData;
import com.dallevex.mint.filter.api.beatuty.smartassitant.ISmartAssistantDraw;
import com.dallevex.mint.filter.api.beatuty.smartassitant.ISmartAssistantMgr;

import java.util.ArrayList;
import java.util.List;

public class SmartAssistantMgr implements ISmartAssistantMgr
{
    public final static String ResPath = "/res";
    public final static String ResConfigName = "res_config.csv";

    public final static String TAG = "SmartAssistantMgr";

    /**
     * 图片
     */
    public static final int IMAGE = 0;
    /**
     * 气泡
     */
    public static final int BUBBLE = 1;

    /**
     * Output size in pixels, set by init; addItem and onDraw scale normalized rects by it, so init
     * must run before any item is added.
     */
    private int mWidth;
    private int mHeight;
    private boolean mEnable = true;

    /**
     * Offscreen texture and framebuffer that onDraw composites into and returns; created in init
     * and deleted in release.
     */
    private int m2DTextureId = -1;
    private int m2DFrameBufferId = -1;

    /**
     * Last touch point, so each ACTION_MOVE becomes a delta.
     */
    private float mLastX;
    private float mLastY;

    /**
     * Items keyed by IMAGE or BUBBLE; stays null until the first addItem.
     */
    private SparseArray<ISmartAssistantDraw> mItemArray;

    private List<SmartAssistantDrawData> mItemDataList;
    /**
     * Set whenever an item is added, replaced, updated or removed, so getDrawItemData knows to
     * rebuild its cached list.
     */
    private boolean mDataChange;
    /**
     * Image data picked on ACTION_DOWN; moves shift its putRect in place, which is the object
     * returned by the image item's getData.
     */
    private SmartAssistantDrawData mCurSelectData;

    @Override
    public void init(int width, int height)
    {
        mWidth = width;
        mHeight = height;
        // Needs a current GL context; the full-size texture becomes the framebuffer's color
        // target.
        m2DTextureId = GlHelper.createTexture(GLES20.GL_TEXTURE_2D, mWidth, mHeight);
        m2DFrameBufferId = GlHelper.createFrameBuffer();
        GlHelper.bindFrameBufferWidthTexture(GLES20.GL_FRAMEBUFFER, m2DFrameBufferId, GLES20.GL_TEXTURE_2D, m2DTextureId);
    }

    @Override
    public void setEnable(boolean enable)
    {
        mEnable = enable;
    }

    @Override
    public int onDraw(FullFrameRect drawExt, int tex, boolean youmengbeauty)
    {
        if(!mEnable)
        {
            return -1;
        }
        if(mItemArray == null || mItemArray.size() == 0)
        {
            return -1;
        }

        // First pass: each item draws with the input texture; the second pass below reads each
        // item's resultTextureId.
        for(int i = 0; i < mItemArray.size(); i++)
        {
            ISmartAssistantDraw p = mItemArray.get(mItemArray.keyAt(i));
            if(p != null)
            {
                p.draw(tex);
            }
        }
        //更新bubble位置
        ISmartAssistantDraw drawImage = mItemArray.get(IMAGE);
        ISmartAssistantDraw drawBubble = mItemArray.get(BUBBLE);
        if(drawBubble != null && drawImage != null)
        {
            if(drawImage.getData().putRect != null)
            {
                SmartAssistantDrawData dataImage = drawImage.getData();
                SmartAssistantDrawData dataBubble = drawBubble.getData();
                if(dataBubble.putRect != null)
                {
                    // Centers the bubble horizontally on the image and puts its bottom edge
                    // marginToBubble below the image top, keeping its size. Example: image centerX
                    // 0.5 and top 0.4, margin 0.05, bubble 0.2 by 0.1 gives left 0.4, right 0.6,
                    // bottom 0.45, top 0.35.
                    float centerX = dataImage.putRect.centerX();
                    float left1 = centerX - dataBubble.putRect.width() * 0.5f;
                    float right1 = left1 + dataBubble.putRect.width();
                    float bottom1 = dataImage.putRect.top + dataImage.marginToBubble;
                    float top1 = bottom1 - dataBubble.putRect.height();
                    dataBubble.putRect.set(left1, top1, right1, bottom1);
                }
                if(dataImage.preViewPutRect != null)
                {
                    float centerX = dataImage.preViewPutRect.centerX();
                    // The bubble's preview rect starts as a copy of its putRect, then gets the
                    // same placement against the image's preview rect.
                    if(dataBubble.preViewPutRect == null)
                    {
                        dataBubble.preViewPutRect = new RectF(dataBubble.putRect);
                    }
                    float left1 = centerX - dataBubble.preViewPutRect.width() * 0.5f;
                    float right1 = left1 + dataBubble.preViewPutRect.width();
                    float bottom1 = dataImage.preViewPutRect.top + dataImage.marginToBubble;
                    float top1 = bottom1 - dataBubble.preViewPutRect.height();
                    dataBubble.preViewPutRect.set(left1, top1, right1, bottom1);
                }
            }
        }

        // With youmengbeauty set, the items have drawn and the bubble is placed, but no composite
        // is made.
        if(youmengbeauty)
        {
            return -1;
        }
        // Clearing to transparent black keeps every pixel outside the item rects fully
        // transparent.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, m2DFrameBufferId);
        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        for(int i = 0; i < mItemArray.size(); i++)
        {
            ISmartAssistantDraw p = mItemArray.get(mItemArray.keyAt(i));
            if(p != null)
            {
                SmartAssistantDrawData data = p.getData();
                if(data.resultTextureId != -1)
                {
                    RectF rectF = data.putRect;
                    // putRect uses a top-left origin while GL viewports start at the bottom left,
                    // hence the y flip. Example with 720x1280 output and rect (0.25, 0.5, 0.75,
                    // 0.75): x 180, y 1280-960=320, w 360, h 320.
                    int x = (int) (mWidth * rectF.left);
                    int y = (int) (mHeight - mHeight * rectF.bottom);
                    int w = (int) (mWidth * rectF.width());
                    int h = (int) (mHeight * rectF.height());
                    GLES20.glViewport(x, y, w, h);
                    drawExt.drawFrame(p.getData().resultTextureId, p.getData().clipTextureBuffer, GlUtil.IDENTITY_MATRIX, -1);
                }
            }
        }
        // The framebuffer stays bound and the viewport stays at the last item's rect after this
        // returns.
        return m2DTextureId;
    }

    @Override
    public void updateItem(int key, SmartAssistantDrawData data)
    {
        if(key != IMAGE && key != BUBBLE)
        {
            MintLog.warn(TAG, "no support");
            return;
        }

        // Null data deletes the item under this key.
        if(data == null)
        {
            removeItem(key);
        }
        else
        {
            if(mItemArray == null || mItemArray.get(key) == null)
            {
                //创建新的item
                addItem(key, data);
            }
            else
            {
                //更新item
                ISmartAssistantDraw drawItem = mItemArray.get(key);
                // A different drawType needs a different draw class, so the item is rebuilt
                // instead of updated in place.
                if(drawItem.getData().drawType != data.drawType)
                {
                    removeItem(key);
                    addItem(key, data);
                }
                else
                {
                    drawItem.update(data);
                }
                mDataChange = true;
            }
        }
    }

    @Override
    public List<SmartAssistantDrawData> getDrawItemData()
    {
        // The same list instance is reused: cleared and refilled only after a change. It stays
        // null until a rebuild finds items, and becomes empty, not null, once all items are
        // removed.
        if(mDataChange)
        {
            mDataChange = false;
            if(mItemDataList != null)
            {
                mItemDataList.clear();
            }
            if(mItemArray != null && mItemArray.size() > 0)
            {
                if(mItemDataList == null)
                {
                    mItemDataList = new ArrayList<>(mItemArray.size());
                }
                for(int i = 0; i < mItemArray.size(); i++)
                {
                    ISmartAssistantDraw p = mItemArray.get(mItemArray.keyAt(i));
                    if(p != null)
                    {
                        SmartAssistantDrawData data = p.getData();
                        mItemDataList.add(data);
                    }
                }
            }
        }
        return mItemDataList;
    }

    /**
     * key + type
     * @param key 0: 形象 1：气泡
     * @param data
     */
    private void addItem(int key, SmartAssistantDrawData data)
    {
        if(mItemArray == null)
        {
            mItemArray = new SparseArray<>(2);
        }
        // A missing or zero-size rect stores nothing and leaves mDataChange alone, so a rejected
        // replacement leaves the key empty.
        if(data.putRect == null || data.putRect.width() == 0 || data.putRect.height() == 0)
        {
            MintLog.info(TAG, "addItem error: key=" + key);
            return;
        }
        ISmartAssistantDraw p;
        // drawType 1 picks BitmapDrawItem for either key; any other type picks BkBubbleItem for
        // BUBBLE and BkDrawItem otherwise.
        if(data.drawType == 1)
        {
            p = new BitmapDrawItem();
        }
        else
        {
            if(key == BUBBLE)
            {
                p = new BkBubbleItem();
            }
            else
            {
                p = new BkDrawItem();
            }
        }
        // Item pixel size from the normalized rect: width 0.5 of 720 gives 360, and the cast
        // truncates.
        int width = (int) (mWidth * data.putRect.width());
        int height = (int) (mHeight * data.putRect.height());
        p.init(key, width, height, data);
        mItemArray.put(key, p);
        mDataChange = true;
    }

    private void removeItem(int key)
    {
        if(mItemArray != null)
        {
            ISmartAssistantDraw p = mItemArray.get(key);
            if(p != null)
            {
                mDataChange = true;
                // Removed from the array before release, so no later pass reaches a released item.
                mItemArray.remove(key);
                p.release();
            }
        }
    }

    @Override
    public void onTouch(int action, float x, float y, int tag)
    {
        switch(action)
        {
            // Only the image item is hit-tested, so the bubble is never dragged directly.
            case MotionEvent.ACTION_DOWN:
                //找到点击的区域
                mCurSelectData = findDataByClick(x, y);
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Touch coordinates must be in putRect's normalized units, since both the hit test
                // and the offset use them unconverted.
                float offsetX = x - mLastX;
                float offsetY = y - mLastY;
                if(mCurSelectData != null && mCurSelectData.putRect != null)
                {
                    mCurSelectData.putRect.offset(offsetX, offsetY);
                }
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the drag; moves before the next ACTION_DOWN change nothing.
                mCurSelectData = null;
                break;
        }
    }

    private SmartAssistantDrawData findDataByClick(float x, float y)
    {
        if(mItemArray != null)
        {
            ISmartAssistantDraw drawItem = mItemArray.get(IMAGE);
            if(drawItem != null && drawItem.getData() != null && drawItem.getData().putRect != null)
            {
                // RectF.contains counts left and top edges as inside and right and bottom edges as
                // outside.
                if(drawItem.getData().putRect.contains(x, y))
                {
                    return drawItem.getData();
                }
            }
        }

        return null;
    }

    @Override
    public void release()
    {
        // With no items, only the GL objects need freeing.
        if(mItemArray == null || mItemArray.size() == 0)
        {
            m2DTextureId = GlHelper.deleteTexture(m2DTextureId);
            m2DFrameBufferId = GlHelper.deleteFrameBuffer(m2DFrameBufferId);
            return;
        }
        for(int i = 0; i < mItemArray.size(); i++)
        {
            ISmartAssistantDraw p = mItemArray.get(mItemArray.keyAt(i));
            if(p != null)
            {
                p.release();
            }
        }
        // The composite texture and framebuffer are gone after this until init runs again.
        mItemArray.clear();
        m2DTextureId = GlHelper.deleteTexture(m2DTextureId);
        m2DFrameBufferId = GlHelper.deleteFrameBuffer(m2DFrameBufferId);

        MintLog.info(TAG, "release");
    }

    @Override
    public void setSmartAssistantAnimation(int type, String animation)
    {
        // type is used directly as the item key; a null animation or a missing item is ignored.
        if(animation == null)
        {
            return;
        }
        if(mItemArray != null&&mItemArray.size() > 0)
        {
            ISmartAssistantDraw drawItem = mItemArray.get(type);
            if(drawItem != null)
            {
                drawItem.setAnimation(animation);
            }
        }
    }
}
