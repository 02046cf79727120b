/*
 * A speech-bubble variant of BkDrawItem. It keeps a typed SmartAssistantBubbleData and overrides
 * applyEffect to load a script effect with message text, text size and placement rectangles as
 * initial parameters. update handles two cases separately: a changed effect path clears and
 * reapplies the whole effect, while a changed message only is pushed into the running effect.
 */
package com.dallevex.mint.filter.beauty.smartassistant;

import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.filter.api.beatuty.bean.SmartAssistantBubbleData;
import com.dallevex.mint.filter.api.beatuty.bean.SmartAssistantDrawData;

/**
 * 自定义的气泡
 */
public class BkBubbleItem extends BkDrawItem{
    public SmartAssistantBubbleData mData;

    @Override
    public void init(int index, int w, int h, SmartAssistantDrawData data) {
        // Must be set before super.init, because super.init calls the overridden applyEffect,
        // which reads this field.
        mData = (SmartAssistantBubbleData)data;
        super.init(index, w, h, data);
    }

    @Override
    protected void applyEffect(){
        if(mData.effectPath != null) {
            mRenderEffect = mRenderWrapper.createCustomCollectionEffectWithGroupName(EffectGroupName);
            mRenderEffect.loadEffectConfig(mData.effectPath);
            // Text size is a fraction of the output width, e.g. 0.05 × 720 px = 36.
            if(mData.textSize > 0)
                mRenderEffect.setScriptInitialFloatParam(LuaParamName.TextSize, mData.textSize*mWidth);
            if(mData.msg != null)
                mRenderEffect.setScriptInitialStringParam(LuaParamName.Msg, mData.msg);
            // The background always fills the whole normalized area.
            mRenderEffect.setScriptInitialStringParam(LuaParamName.BgPutRect,"0,0,1,1");
            String rectStr = null;
            if(mData.textPutRect != null){
                // Serialized as "left,top,right,bottom", e.g. "0.1,0.2,0.9,0.8". Without a
                // rectangle, the full area "0,0,1,1" is used.
                rectStr = mData.textPutRect.left +","+mData.textPutRect.top+","+mData.textPutRect.right+","+mData.textPutRect.bottom;
            }
            if(rectStr == null){
                rectStr = "0,0,1,1";
            }
            mRenderEffect.setScriptInitialStringParam(LuaParamName.TextPutRect,rectStr);
        }

        MintLog.info("SmartAssistantMgr","applyEffect UI: "+mData.effectPath+",w="+mWidth+",h="+mHeight+",textSize="+mData.textSize+",textPutRect="+(mData.textPutRect != null?mData.textPutRect.toShortString():"null"));
    }

    @Override
    public void update(SmartAssistantDrawData data) {
        SmartAssistantBubbleData bubbleData = (SmartAssistantBubbleData)data;
        boolean newEffect = data.effectPath != null && !data.effectPath.equals(mData.effectPath);
        // A null message is never treated as a change.
        boolean newMsg = bubbleData.msg != null && !bubbleData.msg.equals(mData.msg);

        mData = bubbleData;
        if(newEffect){
            clearEffect();
            applyEffect();
        }else if(newMsg && mRenderEffect != null){
            mRenderEffect.setScriptCustomStringAttribute(LuaParamName.Msg,bubbleData.msg);
        }
    }

}
