/*
 * Builds and drives a two-layer render scene with the beauty-kit wrapper: a background image view
 * and a Live2D model renderer, both in the "Virtual2DRender" group. start() creates the scene once
 * on its calling thread and loads the background, model and part textures. changeMode, changeBkg,
 * loadTexArray and setMatrix then change that live scene and keep mConfig in step with what is
 * loaded. Each frame, requestRender feeds an input texture through the GL engine and returns the
 * output texture. stop() tears the pieces down in reverse order.
 */
package com.dallevex.magics.live.virtual.virtual2d;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.duowan.auk.NoProguard;
import com.duowan.auk.util.L;
import com.duowan.live.virtual.capture.Virtual2DConfigBk;
import com.duowan.live.virtual.capture.Virtual2DPathAdapter;
import com.duowan.live.virtual.capture.Virtual2DRenderDriver;
import com.duowan.live.virtual.capture.VirtualDriverBean;
import com.dallevex.beautykit.BKRenderWrapper;
import com.dallevex.beautykit.HBKImageView;
import com.dallevex.beautykit.HBKLive2dRenderer;
import com.dallevex.beautykit.HBKOpenglesRenderEngine;
import com.dallevex.magics.live.virtual.virtual2d.impl.VirtualLive2DDriverImplWrapper;
import com.dallevex.mtp.utils.json.JsonUtils;

public class Virtual2DRender implements NoProguard {

    private static final String TAG = "Virtual2DRender";
    /**
     * Six-value transform handed to the wrapper as its input texture transform at the end of
     * start().
     */
    private static final float[] FacesTextureTransform = new float[]{
            1f, 0f, 0f,
            -1f, 0f, 0f,
    };

    private BKRenderWrapper mRenderWrapper;

    private HBKImageView mHbkImageView;
    private HBKLive2dRenderer mHbkLive2dRenderer;
    private HBKOpenglesRenderEngine mGLRenderEngine;

    /**
     * Record of what the scene has loaded: bkgPath, model dir and name, texture array. changeMode,
     * changeBkg and loadTexArray update it, and loadTexArray compares against it. It is only set
     * by start(), so those methods expect start() to have run first.
     */
    Virtual2DConfigBk mConfig;

    /**
     * May be null. When present, it maps a background path before the image view loads it, in both
     * start() and changeBkg().
     */
    private Virtual2DPathAdapter virtual2DPathAdapter;

    /**
     * Built in start() around the Live2D renderer. It is asked to apply its current driver model
     * before every frame in requestRender.
     */
    private Virtual2DRenderDriver renderDriver;

    public Virtual2DRender(Virtual2DPathAdapter virtual2DPathAdapter) {
        this.virtual2DPathAdapter = virtual2DPathAdapter;
    }

    /**
     * Scene setup runs only while mRenderWrapper is null, so a repeat call before stop() just
     * replaces mConfig and builds nothing. The model loads only when both modelHomeDir and
     * modelName are non-empty. Its part textures are applied right after loadAssets, so they index
     * into that model.
     */
    public void start(Context context, int width, int height, Virtual2DConfigBk config) {
        final long threadId = Thread.currentThread().getId();
        L.info(TAG, "start ing threadId=" + threadId + "-width=" + width + "-height=" + height);
        mConfig = config;
        if (mRenderWrapper == null) {
            L.info(TAG, TAGBK + "start");
            // Create Render Wrapper
            // 创建渲染器
            mRenderWrapper = new BKRenderWrapper(context);

            // Set OpenGL ES render engine
            // 设置 OpenGL ES 渲染引擎
            mGLRenderEngine = new HBKOpenglesRenderEngine();
            mRenderWrapper.setRenderEngine(mGLRenderEngine);

            // set video image size
            // 设置视频采集大小
            mRenderWrapper.setTextureSize(width, height);

            // Create image view and bind the group "Virtual2DRender"
            // 创建图片显示层 并绑定组名
            mHbkImageView = mRenderWrapper.createImageViewWithGroupName("Virtual2DRender");
            // The background view takes render group 0 and the model takes group 100, which gives
            // the two layers distinct groups within the shared group name.
            mHbkImageView.setRenderGroup(0);

            // Load background image
            // 加载背景图片素材
            String bkgPath = config.getBkgPath();
            String modelHomeDir = config.getModelHomeDir();
            String modelName = config.getModelName();
            L.info(TAG, "start-modelName=%s, bkgPath=%s modelHomeDir=%s", modelName, bkgPath, modelHomeDir);
            logConfig(config, "start");
            // Only the path passed to the image view goes through the adapter. The config keeps
            // the raw path.
            if (!TextUtils.isEmpty(bkgPath)) {
                if (virtual2DPathAdapter != null) {
                    bkgPath = virtual2DPathAdapter.setSrcSync(bkgPath);
                }
                L.info(TAG, TAGBK + "loadBkgImpl bkgPath=%s", bkgPath);
                mHbkImageView.setSrcSync(bkgPath);
            }

            // Create Live2D renderer and bind the group "Virtual2DRender"
            // 创建模型显示层 并绑定组名
            mHbkLive2dRenderer = mRenderWrapper.createLive2dRendererWithGroupName("Virtual2DRender");
            //create and set depth group
            mHbkLive2dRenderer.setRenderGroup(100);

            // Wraps the freshly created Live2D renderer, so the driver always targets the current
            // renderer instance.
            renderDriver = new Virtual2DRenderDriver(new VirtualLive2DDriverImplWrapper(mHbkLive2dRenderer));

            // Load live2d assets
            // 加载模型素材
            if (!TextUtils.isEmpty(modelHomeDir) && !TextUtils.isEmpty(modelName)) {
                // For example, modelName "girl" becomes "girl.model3.json", the file name
                // loadAssets is given.
                String bkModelName = getBkModelName(modelName);
                L.info(TAG, TAGBK + " threadId=" + threadId);
                L.info(TAG, TAGBK + "start loadAssets-modelName=%s, bkModelName=%s, modelHomeDir=%s",
                        modelName, bkModelName, modelHomeDir);
                mHbkLive2dRenderer.loadAssets(modelHomeDir, bkModelName);
                // Uses the whole array without comparing it to anything, because nothing is loaded
                // yet on the new model.
                String[] virtualTextureArray = mConfig.getVirtualTextureArray();
                if (virtualTextureArray != null) {
                    loadTexArrayDirect(virtualTextureArray);
                }
            }

            mRenderWrapper.setInputTextureTransform(FacesTextureTransform);
        }
        L.info(TAG, "start end");
    }

    private void logConfig(Virtual2DConfigBk config, String tag) {
        String bkgPath = config.getBkgPath();
        String modelHomeDir = config.getModelHomeDir();
        String modelName = config.getModelName();
        String[] virtualTextureArray = config.getVirtualTextureArray();
        L.info(TAG, tag + "-modelName %s  bkgPath %s  modelHomeDir %s", modelName, bkgPath, modelHomeDir);
        L.info(TAG, tag + "-virtualTextureArray=" + JsonUtils.toJson(virtualTextureArray));
    }

    /**
     * Reloads the model on the existing renderer. It does nothing before start() or after stop(),
     * because the renderer is null then.
     */
    public void changeMode(Virtual2DConfigBk config) {
        logConfig(config, "changeMode");
        if (mHbkLive2dRenderer != null) {
            String modelHomeDir = config.getModelHomeDir();
            String modelName = config.getModelName();
            String bkModelName = getBkModelName(modelName);
            L.info(TAG, TAGBK + "changeMode loadAssets-modelName=%s, bkModelName=%s, modelHomeDir=%s",
                    modelName, bkModelName, modelHomeDir);
            String[] virtualTextureArray = config.getVirtualTextureArray();
            L.info(TAG, TAGBK + "changeMode virtualTextureArray is empty=" + (null == virtualTextureArray));
            // The config is updated before loading, so later loadTexArray calls compare against
            // the new model's texture array.
            mConfig.setModelHomeDir(modelHomeDir);
            mConfig.setModelName(config.getModelName());
            mConfig.setVirtualTextureArray(virtualTextureArray);
            mHbkLive2dRenderer.loadAssets(modelHomeDir, bkModelName);

            // mScale starts at INVALID (-100) and the check is a strict greater-than. So the last
            // setMatrix values are applied to the reloaded model only after setMatrix has been
            // called with a scale above -100.
            if (mScale > INVALID && mOffsetX > INVALID && mOffsetY > INVALID) {
                if (mHbkLive2dRenderer != null) {
                    mHbkLive2dRenderer.setScale(mScale);
                    mHbkLive2dRenderer.setTranslationRelative(mOffsetX, mOffsetY);
                }
            }

            // Textures are applied after loadAssets and after the matrix, so they bind to the
            // newly loaded model.
            if (virtualTextureArray != null) {
                loadTexArrayDirect(virtualTextureArray);
            }
        }
    }

    /**
     * Ignores null or empty paths and does nothing to the view before start(). It saves the
     * unmapped path into mConfig, then loads the adapter-mapped path.
     */
    public void changeBkg(String newBkgPath) {
        if (mHbkImageView != null && !TextUtils.isEmpty(newBkgPath)) {
            L.info(TAG, TAGBK + "changeBkg bkgPath=%s", newBkgPath);

            //保存新的资源路径
            mConfig.setBkgPath(newBkgPath);
            if (virtual2DPathAdapter != null) {
                newBkgPath = virtual2DPathAdapter.setSrcSync(newBkgPath);
            }
            L.info(TAG, TAGBK + "changeBkgImpl bkgPath=%s", newBkgPath);
            mHbkImageView.setSrcSync(newBkgPath);
        }
        if (mConfig != null) {
            logConfig(mConfig, "changeBkg");
        }
    }

    private void useCurDriverModel() {
        if (renderDriver != null) {
            renderDriver.useCurDriverModel();
        }
    }

    /**
     * A null driver model is ignored. The driver applies it on the next requestRender through
     * useCurDriverModel.
     */
    public void setDriverModel(VirtualDriverBean curDriverModel) {
        if (renderDriver != null && curDriverModel != null) {
            renderDriver.setDriverModel(curDriverModel);
        }
    }

    /**
     * INVALID is the "no matrix yet" marker for mScale that changeMode checks before reapplying a
     * transform.
     */
    private float INVALID = -100f;
    private float mScale = INVALID;
    private float mOffsetX = -INVALID;
    private float mOffsetY = -INVALID;

    /**
     * The values are stored only when the renderer exists, so a call before start() is lost and
     * changeMode will not reapply it later.
     */
    public void setMatrix(float scale, float offsetX, float offsetY) {
        if (mHbkLive2dRenderer != null) {
            mHbkLive2dRenderer.setScale(scale);
            mHbkLive2dRenderer.setTranslationRelative(offsetX, offsetY);
            mScale = scale;
            mOffsetX = offsetX;
            mOffsetY = offsetY;
            L.info(TAG, TAGBK + "setMatrix-scale=%s - offsetX=%s - offsetY=%s", scale, offsetX, offsetY);
        }
    }

    public void playMotion(String motionKey, HBKLive2dRenderer.HMotionPriority type) {
        L.info(TAG, TAGBK + "playMotion motionKey %s", motionKey);
        if (mHbkLive2dRenderer != null && !TextUtils.isEmpty(motionKey)) {
            // Starts the motion at index 0 of the group named by motionKey, with the given
            // priority.
            mHbkLive2dRenderer.startMotion(motionKey, 0, type);
        }
    }

    private static String TAGBK = "bkrender-";

    /**
     * Binds entry i to texture slot i. Null or empty entries are skipped, so the slot keeps its
     * current texture while later indices still line up.
     */
    private void loadTexArrayDirect(String[] paramNames) {
        if (paramNames != null && paramNames.length > 0) {
            String item;
            for (int i = 0; i < paramNames.length; i++) {
                item = paramNames[i];
                if (!TextUtils.isEmpty(item)) {
                    mHbkLive2dRenderer.setTextureNameByIndex(item, i);
                    L.info(TAG, TAGBK + "loadTexArrayDirect: paramName=" + item);
                }
            }
        } else {
            L.info(TAG, "loadTexArrayDirect: empty");
        }
    }

    /**
     * Changes part textures incrementally and then makes paramNames the stored array. A null
     * array, or a call before start(), only logs "loadTexArray error".
     */
    public void loadTexArray(String[] paramNames) {
        L.info(TAG, "loadTexArray virtualTextureArray empty=" + (null == paramNames));
        if (mHbkLive2dRenderer != null && paramNames != null) {
            // 设置模型部件资源
            String item;
            String[] virtualTextureArray = mConfig.getVirtualTextureArray();
            for (int i = 0; i < paramNames.length; i++) {
                // Only changed slots are reloaded. With stored ["a","b"] and new ["a","c","d"],
                // slot 0 is skipped, slot 1 gets "c" and slot 2 gets "d", because index 2 is past
                // the stored length.
                if (virtualTextureArray == null || i >= virtualTextureArray.length ||
                        TextUtils.isEmpty(virtualTextureArray[i]) || !virtualTextureArray[i].equals(paramNames[i])) {
                    item = paramNames[i];
                    mHbkLive2dRenderer.setTextureNameByIndex(item, i);
                    L.info(TAG, TAGBK + "loadTexArray: paramName=" + item);
                }
            }
            // The stored array is replaced wholesale, so the next call compares against this one.
            mConfig.setVirtualTextureArray(paramNames);
            logConfig(mConfig, "loadTexArray");
        } else {
            L.info(TAG, "loadTexArray error");
        }
    }

    /**
     * Releases the pieces in order: model renderer, then wrapper, then GL engine. Nulling
     * mRenderWrapper lets a later start() rebuild everything.
     */
    public void stop() {
        L.info(TAG, "stop start threadId=" + Thread.currentThread().getId());
        if (mHbkLive2dRenderer != null) {
            L.info(TAG, TAGBK + "stop");

            // reset() runs before destroy() on the same instance, and the field is then cleared so
            // no other method reaches a destroyed renderer.
            mHbkLive2dRenderer.reset();
            mHbkLive2dRenderer.destroy();
            mHbkLive2dRenderer = null;
        }

        if (mRenderWrapper != null) {
            mRenderWrapper.uninit();
            mRenderWrapper = null;
            mHbkImageView = null;
        }

        if (mGLRenderEngine != null) {
            mGLRenderEngine.release();
            mGLRenderEngine = null;
        }
        L.info(TAG, "stop end");
    }

    /**
     * Returns the engine's output texture name, or -1 when start() has not run or stop() has.
     * Callers should treat -1 as no frame.
     */
    public int requestRender(int inputTextureName) {
        // Runs before the null check, so the driver model is applied even while the scene is not
        // started.
        useCurDriverModel();
        if (isDebugBkRender()) {
            Log.i(TAG, "requestRender: threadId=" + Thread.currentThread().getId());
        }
        if (mRenderWrapper != null) {
            mGLRenderEngine.setInputTextureName(inputTextureName);
            mRenderWrapper.requestRender();
            return mGLRenderEngine.getOutputTextureName();
        } else {
            return -1;
        }
    }

    /**
     * Protected so a subclass can map model names to different file names. The default appends
     * ".model3.json".
     */
    protected String getBkModelName(String modelName) {
        return modelName + ".model3.json";
    }

    public BKRenderWrapper getRenderWrapper() {
        return mRenderWrapper;
    }

    private boolean isDebugBkRender() {
        return false;
    }

}
