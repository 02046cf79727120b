/*
 * Renders one assistant element through the beauty kit. init builds a render wrapper and an OpenGL
 * ES engine sized to the output. applyEffect then picks one of these paths from the data: a VAP
 * video player, an AR 3D scene with a script effect, or a plain script effect, which may be given
 * a default animation or replaced by a VAP from the resource table. draw advances whichever helper
 * exists, renders over the input texture and stores the output texture in the data. clearEffect
 * resets these handles so that applyEffect can run again.
 */
package com.dallevex.mint.filter.beauty.smartassistant;

import com.dallevex.beautykit.BKRenderWrapper;
import com.dallevex.beautykit.HBKCustomCollectionEffect;
import com.dallevex.beautykit.HBKOpenglesRenderEngine;
import com.dallevex.beautykit.HBKVapPlayerEffect;
import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.filter.api.beatuty.bean.SmartAssistantDrawData;
import com.dallevex.mint.filter.api.beatuty.smartassitant.ISmartAssistantDraw;
import com.dallevex.mint.filter.api.beatuty.smartassitant.ResourceConfig;
import com.dallevex.mint.filter.beauty.BKRenderWrapperProxy;
import com.dallevex.mint.filter.beauty.HBKEffectHelper;

public class BkDrawItem implements ISmartAssistantDraw {

    /**
     * Used both to create script effects and to clear them in clearEffect.
     */
    protected static final String EffectGroupName = "SmartAssistant";
    /**
     * Resource-table key whose row picks the initial animation in the non-3D path.
     */
    public static final String DefaultAnimationKey = "default";

    protected SmartAssistantDrawData mData;
    protected int mWidth;
    protected int mHeight;
    protected BKRenderWrapper mRenderWrapper;
    protected HBKOpenglesRenderEngine mGLRenderEngine;

    protected VapHelper mVapHelper;
    protected ARScene3DHelper mARScene3DHelper;
    protected HBKCustomCollectionEffect mRenderEffect;

    @Override
    public void init(int index, int w, int h, SmartAssistantDrawData data) {
        mData = data;
        mWidth = w;
        mHeight = h;
        // Each item owns its own wrapper and engine, and release must uninit and free both.
        mRenderWrapper = new BKRenderWrapperProxy(MintConfig.getInstance().getAppContext());
        mGLRenderEngine = new HBKOpenglesRenderEngine();
        mRenderWrapper.setRenderEngine(mGLRenderEngine);
        mRenderWrapper.setTextureSize(mWidth, mHeight);

        mRenderWrapper.setInputTextureTransform(HBKEffectHelper.FacesTextureTransform);
        applyEffect();
    }

    protected void applyEffect(){
        boolean is3D = false;
        if(mData.effectPath != null){
            // A ".mp4" path without a resource table is played directly as VAP under node "def",
            // giving input texture "vap_input_def".
            if(mData.resourceConfigs == null && mData.effectPath.contains(".mp4")) {//VAP 资源
                String nodeName = "def";
                createVapEffect(mData.effectPath,nodeName);
            }else{
                // Any resource row with a non-empty nodeName selects the 3D path.
                is3D = ResourceConfigHelper.isAR3D(mData.resourceConfigs);
                if(is3D){
                    mARScene3DHelper = new ARScene3DHelper();
                    mARScene3DHelper.init(mData.resourceConfigs,mRenderWrapper);
                    mRenderEffect = mRenderWrapper.createCustomCollectionEffectWithGroupName(EffectGroupName);
                    mRenderEffect.loadEffectConfig(mData.effectPath);
                }else{
                    ResourceConfig config = ResourceConfigHelper.findConfigByKey(DefaultAnimationKey,mData.resourceConfigs);
                    // A "vap" default row replaces the script effect with a VAP player. Its
                    // animationResName is already resolved against the root by
                    // ResourceConfigHelper.
                    if(config != null && "vap".equalsIgnoreCase(config.resourceType)){
                        createVapEffect(config.animationResName,config.nodeName);
                    }else{
                        mRenderEffect = mRenderWrapper.createCustomCollectionEffectWithGroupName(EffectGroupName);
                        mRenderEffect.loadEffectConfig(mData.effectPath);
                        if(config != null){
                            // The script receives the default animation's resource name at load
                            // time.
                            mRenderEffect.setScriptInitialStringParam(LuaParamName.defaultAnimation,config.animationResName);
                        }
                    }

                }
            }
        }
        MintLog.info("SmartAssistantMgr","applyEffect: "+mData.effectPath+",isAR3D="+is3D+",w="+mWidth+",h="+mHeight);
    }

    private void createVapEffect(String effectPath ,String nodeName){
        HBKVapPlayerEffect vapEffect = mRenderWrapper.createVapPlayerEffectWithGroupName("vap");
        mVapHelper = new VapHelper();
        vapEffect.setMainRenderTargetEnable(true);
        // The node name forms the input texture name, e.g. node "def" gives "vap_input_def".
        vapEffect.setInputTextureName("vap_input_"+nodeName);
        mVapHelper.init(effectPath,vapEffect);
    }

    protected void clearEffect(){
        // Only the reference is dropped here; the effect itself is removed by clearEffectGroup
        // below.
        mRenderEffect = null;
        if(mVapHelper != null){
            mVapHelper.release();
            mVapHelper = null;
        }
        if(mARScene3DHelper != null){
            mARScene3DHelper.release();
            mARScene3DHelper = null;
        }
        if(mRenderWrapper != null){
            mRenderWrapper.clearEffectGroup(EffectGroupName);
        }
    }

    @Override
    public void release() {
        clearEffect();
        if(mRenderWrapper != null){
            mRenderWrapper.uninit();
            mRenderWrapper = null;
        }
        if(mGLRenderEngine != null){
            mGLRenderEngine.release();
            mGLRenderEngine = null;
        }

        // -1 tells readers there is no output texture after release.
        mData.resultTextureId = -1;
        MintLog.info("SmartAssistantMgr","release item: "+mData.drawType);
    }

    @Override
    public void update(SmartAssistantDrawData data) {
        boolean newEffect = data.effectPath != null && !data.effectPath.equals(mData.effectPath);
        mData = data;
        if(newEffect){
            clearEffect();
            applyEffect();
        }
    }

    @Override
    public void setAnimation(String key) {
        // An unknown key or a missing table changes nothing; only the log line runs.
        ResourceConfig config = ResourceConfigHelper.findConfigByKey(key,mData.resourceConfigs);
        if(config != null){
            if(mRenderEffect != null){
                // The 3D path passes the key itself to the script, while the 2D path passes the
                // resource name and loop count.
                if(mARScene3DHelper != null){
                    mARScene3DHelper.setAnimation(key,mData.resourceConfigs,mRenderWrapper);
                    mRenderEffect.setScriptCustomStringAttribute(LuaParamName.animationName,key);
                }else{
                    mRenderEffect.setScriptCustomStringAttribute(LuaParamName.animationName,config.animationResName);
                    mRenderEffect.setScriptCustomIntAttribute(LuaParamName.animationLoopCount,config.loopCount);
                }
            }else if(mVapHelper != null){
                mVapHelper.updateResource(config.animationResName,config.loopCount);
            }
        }
        MintLog.info("SmartAssistantMgr","setAnimation key="+key+",name="+(config != null? config.animationResName : null));

    }

    @Override
    public SmartAssistantDrawData getData() {
        return mData;
    }

    @Override
    public int draw(int inputTextureId) {
        // Helpers advance their frame before the render request, so that frame is in this render.
        if(mVapHelper != null){
            mVapHelper.draw(mGLRenderEngine);
        }else if(mARScene3DHelper != null){
            mARScene3DHelper.draw(mGLRenderEngine);
        }

        if(mRenderWrapper != null){
            // mGLRenderEngine is set and cleared together with mRenderWrapper in init and release,
            // so it is non-null here.
            mGLRenderEngine.setInputTextureName(inputTextureId);
            mRenderWrapper.requestRender();
            mData.resultTextureId = mGLRenderEngine.getOutputTextureName();
        }

        // Returns the last stored value when no wrapper exists, which is -1 after release.
        return mData.resultTextureId;
    }
}
