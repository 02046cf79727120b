/*
 * Runs script-driven sticker effects on a GL texture through the beauty kit render wrapper. init
 * builds the wrapper and a GLES render engine and sets the texture size. setSticker loads one
 * effect per name into mStickerEffectArray, and updateSticker, pushCommand and removeSticker act
 * on that map by the same name. requestRender renders only while the map holds at least one
 * sticker. onTouch turns normalised touch points into pixels of the current size before passing
 * them on. Kit events from a sticker reach the BeautyUIListener with the effect's current center
 * added.
 */
package com.dallevex.mint.filter.beauty;

import android.text.TextUtils;
import android.view.MotionEvent;

import com.dallevex.beautykit.BKRenderWrapper;
import com.dallevex.beautykit.HBKCallback2;
import com.dallevex.beautykit.HBKCustomCollectionEffect;
import com.dallevex.beautykit.HBKOpenglesRenderEngine;
import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.filter.api.beatuty.BeautyUIListener;
import com.dallevex.mint.filter.api.beatuty.IBeautyUI;

import java.util.HashMap;
import java.util.Map;

public class BeautyUIWrapper implements IBeautyUI {
    private static final String TAG = "BeautyUIWrapper";

    private static final String STICKER = "sticker";
    /**
     * Effects keyed by the name given to setSticker, which is also the config path loaded into the
     * effect; an empty map makes requestRender skip rendering.
     */
    private Map<String, HBKCustomCollectionEffect> mStickerEffectArray = new HashMap<>();
    private BKRenderWrapper mRenderWrapper;
    private HBKOpenglesRenderEngine mGLRenderEngine;
    /**
     * Texture size in pixels, used both by the wrapper and to scale onTouch coordinates;
     * updateTextureSize keeps the two in step.
     */
    private int mWidth;
    private int mHeight;
    private BeautyUIListener mListener;

    @Override
    public void init(int width, int height) {
        mWidth = width;
        mHeight = height;
        // The proxy subclass runs BKLogInit.init on construction, so the log bridge is set up with
        // the first wrapper.
        mRenderWrapper = new BKRenderWrapperProxy(MintConfig.getInstance().getAppContext());
        mGLRenderEngine = new HBKOpenglesRenderEngine();
        mRenderWrapper.setRenderEngine(mGLRenderEngine);
        mRenderWrapper.setTextureSize(this.mWidth,this.mHeight);
        mRenderWrapper.setInputTextureTransform(HBKEffectHelper.FacesTextureTransform);
    }

    @Override
    public void setListener(BeautyUIListener listener) {
        mListener = listener;
    }

    @Override
    public void release() {
        // Clearing the map first makes requestRender return -1 from now on; nulling the wrapper
        // and engine makes a second release a no-op.
        mStickerEffectArray.clear();
        if (mRenderWrapper != null) {
            mRenderWrapper.uninit();
            mRenderWrapper = null;
        }

        if (mGLRenderEngine != null) {
            mGLRenderEngine.release();
            mGLRenderEngine = null;
        }
    }

    @Override
    public int requestRender(int textureName) {
        // -1 means no output; it is returned when no sticker is loaded or after release.
        if (mStickerEffectArray.size() == 0) {
            return -1;
        }
        if (mRenderWrapper != null) {
            // The engine carries textures in and out: the input name is set before requestRender
            // and the output name is read after it.
            mGLRenderEngine.setInputTextureName(textureName);
            mRenderWrapper.requestRender();
            return mGLRenderEngine.getOutputTextureName();
        } else {
            return -1;
        }
    }

    @Override
    public void onTouch(int actionEvent, float x, float y, int orientation) {
        if (mRenderWrapper == null) {
            MintLog.error(TAG, "RenderWrapper==null");
            return;
        }
        // x and y arrive normalised; for example, x 0.5 on a 720-wide texture becomes 360 pixels
        // before reaching the wrapper.
        x = x * mWidth;
        y = y * mHeight;
        if (MintConfig.getInstance().isTestMode()) {
            MintLog.info(TAG,"onTouch: pointerId=%d,x=%s,y=%s", orientation, x, y);
        }
        // Only down, move, up and cancel are forwarded; other actions, such as secondary pointer
        // events, fall through unhandled.
        switch (actionEvent){
            case MotionEvent.ACTION_DOWN: {
                mRenderWrapper.onTouchBegin(x, y, orientation);
                break;
            }

            case MotionEvent.ACTION_UP:
            // Cancel ends the touch just as up does.
            case MotionEvent.ACTION_CANCEL:{
                mRenderWrapper.onTouchEnd(x, y, orientation);
                break;
            }

            case MotionEvent.ACTION_MOVE:{
                mRenderWrapper.onTouchMove(x, y, orientation);
                break;
            }
        }
    }

    @Override
    public void updateSticker(String name, Map<String, Object> arg) {
        // Only names already set through setSticker are updated; unknown names return quietly.
        HBKCustomCollectionEffect effect = mStickerEffectArray.get(name);
        if (effect == null) {
            return;
        }
        // arg is read without a null check. Values must be Integer, Float, String or Boolean;
        // anything else, such as a Double 1.0, is skipped without error.
        for (String key : arg.keySet()) {
            Object val = arg.get(key);
            if (val instanceof Integer) {
                effect.setScriptCustomIntAttribute(key, (Integer) val);
            } else if (val instanceof Float) {
                effect.setScriptCustomFloatAttribute(key, (Float) val);
            }else if (val instanceof String) {
                effect.setScriptCustomStringAttribute(key, (String) val);
            } else if (val instanceof Boolean) {
                effect.setScriptCustomBoolAttribute(key, (Boolean) val);
            }
        }
    }

    @Override
    public void setSticker(String name, Map<String, Object> arg) {
        MintLog.info(TAG,"setSticker path="+name);
        // Null or empty names do nothing. A name already in the map reuses its effect, so calling
        // again reloads the config into the same effect instead of creating a second one.
        if (!TextUtils.isEmpty(name)) {
            HBKCustomCollectionEffect effect = mStickerEffectArray.get(name);
            if(effect == null) {
                // A new effect is created in the sticker group; if the kit returns null, nothing
                // is stored and the call stops.
                effect = mRenderWrapper.createCustomCollectionEffectWithGroupName(STICKER);
                if (effect == null) {
                    MintLog.error(TAG,"create effect is null");
                    return;
                }
                mStickerEffectArray.put(name, effect);
            }

            effect.loadEffectConfig(name);
            HBKCustomCollectionEffect finalEffect = effect;
            effect.setEventListener(name, new HBKCallback2() {
                @Override
                public void hbkcallback(String name1, String datas, int group) {
                    if(mListener != null && finalEffect != null)
                    {
                        Map<String,String> params = new HashMap<>();
                        // Center values fall back to 0.0 when unset and are sent as strings, for
                        // example "0.5", alongside the kit's event name, data and group.
                        String centerX = String.valueOf(finalEffect.getScriptCustomFloatAttribute(
                                "_currentCenterX", 0.0f));
                        String centerY = String.valueOf(finalEffect.getScriptCustomFloatAttribute(
                                "_currentCenterY", 0.0f));
                        params.put("_currentCenterX", centerX);
                        params.put("_currentCenterY", centerY);
                        mListener.onStickerEventCallback(name1, datas, group, params);
                    }
                }
            });

            // These are initial script params, applied after the config load, unlike
            // updateSticker, which sets custom attributes on a running effect; the same four value
            // types are accepted.
            if (arg != null) {
                for (String key : arg.keySet()) {
                    Object val = arg.get(key);
                    if (val instanceof Integer) {
                        effect.setScriptInitialIntParam(key, (Integer) val);
                    } else if (val instanceof Float) {
                        effect.setScriptInitialFloatParam(key, (Float) val);
                    }else if (val instanceof String) {
                        effect.setScriptInitialStringParam(key, (String) val);
                    } else if (val instanceof Boolean) {
                        effect.setScriptInitialBoolParam(key, (Boolean) val);
                    }
                }
            }
        }
    }

    @Override
    public void removeSticker(String name) {
        MintLog.info(TAG,"removeSticker path="+name);
        // Removing from the map first means updateSticker, pushCommand and requestRender stop
        // seeing this sticker before it is destroyed.
        HBKCustomCollectionEffect effect = mStickerEffectArray.remove(name);
        if (effect != null) {
            effect.setEventListener(STICKER, null);
            effect.destroy();
        }
    }

    @Override
    public void pushCommand(String name, String op) {
        // Commands for an unknown name are dropped.
        HBKCustomCollectionEffect effect = mStickerEffectArray.get(name);
        if (effect == null) {
            return;
        }
        effect.pushCommand(op);
    }

    @Override
    public void updateTextureSize(int width, int height) {
        // Ignored before init or after release, so the stored size only changes while a wrapper
        // exists.
        if(mRenderWrapper == null){
            return;
        }

        mWidth = width;
        mHeight = height;
        mRenderWrapper.setTextureSize(mWidth,mHeight);
    }

}
