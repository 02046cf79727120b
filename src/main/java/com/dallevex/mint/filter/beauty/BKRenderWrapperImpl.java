/*
 * Wraps a beauty-kit SDK render wrapper so the app can apply skin, face-shape, filter, makeup,
 * sticker, gesture, music and mini-game effects to a GL texture. initBKBeauty must run first: it
 * creates the SDK object and GL engine and, when the config allows, the default effects and their
 * render layers. Each setter then routes a value or resource path to one SDK effect object, and
 * requestRender runs the SDK once per frame. mRenderWrapper is non-null only between initBKBeauty
 * and stopBKBeauty, so most methods return early outside that window. mCommonFilterEffect and
 * mMakeupEffect point either at the built-in defaults or at effects found inside the current AI
 * widget.
 */
package com.dallevex.mint.filter.beauty;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;

import com.dallevex.beautykit.BKRenderWrapper;
import com.dallevex.beautykit.HBKAudioPlayer;
import com.dallevex.beautykit.HBKBodyWarpEffect;
import com.dallevex.beautykit.HBKCallback1;
import com.dallevex.beautykit.HBKColorFilterAdjustEffect;
import com.dallevex.beautykit.HBKCommon;
import com.dallevex.beautykit.HBKCommonFilterEffect;
import com.dallevex.beautykit.HBKCustomCollectionEffect;
import com.dallevex.beautykit.HBKFaceBeautifyWrapEffect;
import com.dallevex.beautykit.HBKFaceBlendingEffect;
import com.dallevex.beautykit.HBKFaceStickerWrapper;
import com.dallevex.beautykit.HBKFaceWarpEffect;
import com.dallevex.beautykit.HBKMakeupEffect;
import com.dallevex.beautykit.HBKOpenglesRenderEngine;
import com.dallevex.beautykit.HBKSceneAREffect;
import com.dallevex.beautykit.HBKSkinGrindRenderEffect;
import com.dallevex.beautykit.HBKSkinWhiteWrapEffect;
import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.imagecollect.BeautyInfoProvider;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.common.utils.FileUtil;
import com.dallevex.mint.common.utils.JsonUtils;
import com.duowan.live.one.util.SystemUI;
import com.dallevex.mint.filter.api.beatuty.BeautyKitListener;
import com.dallevex.mint.filter.api.beatuty.IBKRenderWrapper;
import com.dallevex.mint.filter.api.beatuty.bean.BeautyFilterConfigBean;
import com.dallevex.mint.filter.api.beatuty.bean.BeautyMakeups;
import com.dallevex.mint.filter.api.beatuty.bean.BeautyNewConfig;
import com.dallevex.mint.filter.api.beatuty.config.BeautyFilterConfig;
import com.dallevex.mint.filter.api.beatuty.config.BeautyKey;
import com.dallevex.mint.filter.beauty.aiwidget.AiWidgetHelper;
import com.dallevex.mint.filter.beauty.game.GameControl;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 美颜 SDK 渲染封装
 */
public class BKRenderWrapperImpl implements IBKRenderWrapper {

    /**
     * Log tag shared by every MintLog and Log call in this class.
     */
    private static final String TAG = "BKRenderWrapperImpl";

    /**
     * Group names passed to the SDK create, applyEffect and clearEffectGroup calls; clearing a
     * group name drops every effect applied under it, so each feature gets its own name to be
     * cleared independently.
     */
    private final static String DEFAULT_GROUP = "default";
    private final static String AI_FACEU_GROUP = "ai_faceu_group";
    private final static String AI_MUSIC_GROUP = "ai_music_group";
    private final static String AI_WIDGET_GROUP = "ai_widget";
    private final static String AI_WIDGET_GROUP_EXTRA = "ai_widget_extra";
    private final static String FACE_SEGMENT="segmentEffect";
    private final static String GESTURE_DETECT_GROUP = "gesture_detect";
    private final static String STICKER = "sticker";

    /**
     * Null before initBKBeauty and after stopBKBeauty; its null state is the gate most public
     * methods check before touching any effect.
     */
    private BKRenderWrapper mRenderWrapper; // 美颜SDK
    private BeautyKitListener mListener; // 美颜SDK的监听

    private GameControl mGameControl;
    private HBKAudioPlayer mGamePlayer;

    /**
     * GL engine given to the SDK; requestRender feeds it the input texture and reads the processed
     * output texture back from it.
     */
    private HBKOpenglesRenderEngine mGLRenderEngine;

    /**
     * Config passed to initBKBeauty; supplies output size, feature flags and beauty parameters,
     * and records the mirror and HD-mode flags set later.
     */
    private BeautyFilterConfig mBeautyFilterConfig;
    /**
     * Last filter loaded through setFilter; switchFilter uses its path to reload it, and the info
     * provider reports its id.
     */
    private BeautyFilterConfigBean mCurrentFilter;
    /**
     * Strength last given to setFilter or setCurrentFilterValue; reapplied with the filter when
     * switchFilter turns filtering back on.
     */
    private float mCurrentFilterValue;

    // 美颜类型
    private HBKSkinWhiteWrapEffect mSkinWhiteWrapEffect; // 美白
    private HBKSkinGrindRenderEffect mSkinGrindRenderEffect; // 磨皮
    private HBKFaceWarpEffect mFaceWarpEffect; // 微整
    private HBKCommonFilterEffect mDefaultCommonFilterEffect; // 内置默认滤镜
    /**
     * Filter that every filter call goes through; it is the default filter after init and may be
     * replaced by a filter found in the current AI widget.
     */
    private HBKCommonFilterEffect mCommonFilterEffect; // 当前滤镜
    private HBKMakeupEffect mDefaultMakeupEffect; // 内置默认美妆
    /**
     * Face-blending effect found in the current AI widget, or null; while it is set, the next
     * setAIWidget clears the whole widget group instead of resetting single components.
     */
    public HBKFaceBlendingEffect mCartoonFaceEffect; // AI美妆
    private  HBKFaceBeautifyWrapEffect mFaceBeautifyWrapEffect;//组合特效
    private HBKBodyWarpEffect mBodyWarpEffect;//体型

    /**
     * Makeup effect that makeup intensity calls go through; either the default makeup or one taken
     * from the current AI widget.
     */
    private HBKMakeupEffect mMakeupEffect; // 美妆
    private HBKColorFilterAdjustEffect mColorFilterAdjustEffect; //调色

    /**
     * Face sticker slot index mapped to the sticker wrapper created for that slot by initFaceU;
     * setAiFaceUEffect looks slots up here.
     */
    private SparseArray<HBKFaceStickerWrapper> mFaceStickerEffect = new SparseArray<>();

    // AI动作
    private SparseArray<String> mGesturePath; // 手势路径列表
    /**
     * Last non-zero landmark type seen by setHandGestureInfo; it lets repeated reports of the same
     * gesture skip reloading, and 0 means none seen yet.
     */
    private int mCurrentGestureKey = 0; // 当前的手势

    /**
     * Created on the first setAiMusicEffect call and reused for later instrument effects.
     */
    private HBKFaceStickerWrapper mMusicFaceStickerWrapper; // 乐器特效


    /**
     * Sticker collection created lazily by loadSticker and destroyed when it gets an empty path.
     */
    private HBKCustomCollectionEffect mStickerEffect; // 贴纸

    private HBKCustomCollectionEffect mTextStickerEffect; // 文字贴纸
    /**
     * Path currently loaded into the text sticker, so a new text for the same path changes only
     * the string attribute without reloading.
     */
    private String mLastTextStickerPath;

    /**
     * Component names returned by the last applyEffect in setAIWidget; resetLastEffects uses them
     * to reset that widget's pieces before a new one is applied.
     */
    private List<String> mLastEffectComponents;

    private HBKCustomCollectionEffect mGameHBKEffect; // AI游戏

    /**
     * Extra widget collection created on the first non-empty setExtraAIWidget call.
     */
    private HBKCustomCollectionEffect mExtraAIWidgetEffect;

    boolean isOpenBeautyLog = false;

    /**
     * The listener is cleared by stopBKBeauty, so it must be set again after a restart to keep
     * receiving callbacks.
     */
    @Override
    public void setListener(BeautyKitListener listener) {
        this.mListener = listener;
    }


    /*******************************************************************
     *************************BKRenderWrapperImpl***********************
     *******************************************************************/

    private BeautyInfoProvider mBeautyInfoProvider = new BeautyInfoProvider() {

        // The provider reads each value back from the live SDK effect rather than from the config,
        // and returns an empty string while that effect has not been created.
        @Override
        public boolean isHdLive() {
            // Reads the config field directly, so it needs initBKBeauty to have stored a config
            // first.
            return mBeautyFilterConfig.isNewBeautyMode;
        }

        @Override
        public String getSdkVersion() {
            if(mRenderWrapper!=null) {
                // String.valueOf turns the SDK version name into text, so a null name comes back
                // as the text "null" rather than an empty string.
                return String.valueOf(mRenderWrapper.getSDKVersionName());
            }
            return "";
        }

        @Override
        public String getWhite() {
            if(mSkinWhiteWrapEffect!=null) {
                return String.valueOf(mSkinWhiteWrapEffect.getWhitenessIntensity());
            }
            return "";
        }

        @Override
        public String getGrind() {
            if(mSkinGrindRenderEffect!=null) {
                return String.valueOf(mSkinGrindRenderEffect.getOpacityValue());
            }
            return "";
        }

        @Override
        public String getFilterStyle() {
            if(mCurrentFilter!=null) {
                return mCurrentFilter.getId();
            }
            return "";
        }

        // Reports the stored strength as text, for example "0.8"; it is 0.0 until a filter
        // strength has been set.
        @Override
        public String getFilterIntensity() {
            return String.valueOf(mCurrentFilterValue);
        }

        @Override
        public String getCutFace() {
            if(mFaceWarpEffect!=null) {
                // Each face-warp getter asks the same warp effect for the intensity of one warp
                // type, so all of them depend on mFaceWarpEffect having been created by
                // initBKBeauty.
                return String.valueOf(mFaceWarpEffect.getEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeCutFace));
            }
            return "";
        }

        @Override
        public String getSmallFace() {
            if(mFaceWarpEffect!=null) {
                return String.valueOf(mFaceWarpEffect.getEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeSmallFace));
            }
            return "";
        }

        @Override
        public String getThinFace() {
            if(mFaceWarpEffect!=null) {
                return String.valueOf(mFaceWarpEffect.getEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeThinFace));
            }
            return "";
        }

        @Override
        public String getThinNose() {
            if(mFaceWarpEffect!=null) {
                return String.valueOf(mFaceWarpEffect.getEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeThinNose));
            }
            return "";
        }

        @Override
        public String getBigEye() {
            if(mFaceWarpEffect!=null) {
                return String.valueOf(mFaceWarpEffect.getEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeEnlargeEyes));
            }
            return "";
        }

        @Override
        public String getBrightEye() {
            if(mFaceWarpEffect!=null) {
                return String.valueOf(mFaceWarpEffect.getEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeBrightEye));
            }
            return "";
        }

        @Override
        public String getChin() {
            if(mFaceWarpEffect!=null) {
                return String.valueOf(mFaceWarpEffect.getEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeScaleChin));
            }
            return "";
        }

        @Override
        public String getEyeSpacing() {
            if(mFaceWarpEffect!=null) {
                return String.valueOf(mFaceWarpEffect.getEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeEyeDistance));
            }
            return "";
        }

        @Override
        public String getEyeAngle() {
            if(mFaceWarpEffect!=null) {
                return String.valueOf(mFaceWarpEffect.getEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeEyeRotation));
            }
            return "";
        }

        @Override
        public String getMouthFrame() {
            if(mFaceWarpEffect!=null) {
                return String.valueOf(mFaceWarpEffect.getEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeMouthShape));
            }
            return "";
        }

        @Override
        public String getScaleNose() {
            if(mFaceWarpEffect!=null) {
                return String.valueOf(mFaceWarpEffect.getEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeElongateNose));
            }
            return "";
        }

        @Override
        public String getScaleForehead() {
            if(mFaceWarpEffect!=null) {
                return String.valueOf(mFaceWarpEffect.getEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeForeHead));
            }
            return "";
        }

        // Serialises beautyNewConfig to a JSON string with JsonUtils and parses that into a
        // JSONObject; returns null when the config is absent or either step throws.
        @Override
        public JSONObject getSreConfig() {
            try {
                if(mBeautyFilterConfig.beautyNewConfig!=null) {
                    return new JSONObject(JsonUtils.toJson(mBeautyFilterConfig.beautyNewConfig));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    };

    /**
     * Exposes the raw SDK object for callers that need calls this class does not wrap; it is null
     * outside the init-to-stop window.
     */
    public BKRenderWrapper getBKRenderWrapper(){
        return mRenderWrapper;
    }

    @Override
    public void initBKBeauty(Context context, BeautyFilterConfig bkConfig) {
        // The config is stored even when already initialised, so a second call swaps the config
        // without recreating the SDK or its effects.
        this.mBeautyFilterConfig=bkConfig;
        if (mRenderWrapper != null) {
            return;
        }

        MintLog.info(TAG, "BKRenderWrapperImpl initBKBeauty w:%d, h:%d, openDefaultEffect:%b", bkConfig.outWidth, bkConfig.outHeight, bkConfig.isOpenDefaultEffect);

        // The SDK object is built with the application context from MintConfig; the context
        // parameter is used only below to measure the screen when it is an Activity.
        mRenderWrapper = new BKRenderWrapperProxy(MintConfig.getInstance().getAppContext());
        mGLRenderEngine = new HBKOpenglesRenderEngine();

        // 设置输入到 SDK 的纹理的信息
        mRenderWrapper.setRenderEngine(mGLRenderEngine);
        // Texture size is the output size from the config; viewports and touch coordinates
        // elsewhere use the same outWidth and outHeight.
        mRenderWrapper.setTextureSize(bkConfig.outWidth, bkConfig.outHeight);

        // Without this flag only the SDK object and GL engine exist, so methods that need the
        // default effects either return early or find their effect null.
        if (mBeautyFilterConfig.isOpenDefaultEffect) {

            mSkinWhiteWrapEffect = mRenderWrapper.createSkinWhiteWrapEffectWithGroupName(DEFAULT_GROUP);
            mSkinGrindRenderEffect = mRenderWrapper.createSkinGrindRenderEffectWithGroupName(DEFAULT_GROUP);
            mFaceWarpEffect = mRenderWrapper.createFaceWarpEffectWithGroupName(DEFAULT_GROUP);
            //描点
            if(MintConfig.getInstance().isTestMode()){
                // Landmark drawing is turned on only in test mode, from the showFacePoint flag.
                mFaceWarpEffect.setShowLandmarks(mBeautyFilterConfig.showFacePoint);
            }

            mFaceBeautifyWrapEffect = mRenderWrapper.createFaceBeautifyWrapEffectWithGroupName(DEFAULT_GROUP);
            mDefaultCommonFilterEffect = mRenderWrapper.createCommonFilterEffectWithGroupName(DEFAULT_GROUP);
            // At first the current filter and the default filter are the same object, and the same
            // holds for makeup below; setAIWidget may later point the current ones elsewhere.
            mCommonFilterEffect = mDefaultCommonFilterEffect;

            mDefaultMakeupEffect = mRenderWrapper.createMakeupEffectWithGroupName(DEFAULT_GROUP);
            mMakeupEffect = mDefaultMakeupEffect;

            mBodyWarpEffect = mRenderWrapper.createBodyWarpEffectWithGroupName(DEFAULT_GROUP);

            //初始化 FaceU 特效
            initFaceU();

            //设置美颜和滤镜的分层。
            mSkinWhiteWrapEffect.setRenderGroup(HBKEffectLevel.SkinWhite.getLevel());
            // Each effect is given a render group level from HBKEffectLevel, which fixes where it
            // sits among the layers the SDK draws.
            mSkinGrindRenderEffect.setRenderGroup(HBKEffectLevel.SkinGrind.getLevel());
            mFaceWarpEffect.setRenderGroup(HBKEffectLevel.FacialWarp.getLevel());
            mFaceBeautifyWrapEffect.setRenderGroup(HBKEffectLevel.FaceBeautify.getLevel());
            mBodyWarpEffect.setRenderGroup(HBKEffectLevel.BodyWarp.getLevel());
            mDefaultCommonFilterEffect.setRenderGroup(HBKEffectLevel.CommonFilter.getLevel());
            mCommonFilterEffect.setRenderGroup(HBKEffectLevel.CommonFilter.getLevel());
            mDefaultMakeupEffect.setRenderGroup(HBKEffectLevel.Makeup.getLevel());
            mMakeupEffect.setRenderGroup(HBKEffectLevel.Makeup.getLevel());
            //美颜参数
            if(mBeautyFilterConfig.beautyNewConfig==null) {
                // Guarantees a non-null parameter object before switchNewOldVersion hands it to
                // setConfig, which would otherwise log an error and skip the non-HD intensity
                // settings.
                mBeautyFilterConfig.beautyNewConfig = new BeautyNewConfig();
            }
            //设置美颜模式（高清||普清）
            switchNewOldVersion(mBeautyFilterConfig.isNewBeautyMode);

            // 设置纹理翻转
            mRenderWrapper.setInputTextureTransform(HBKEffectHelper.FacesTextureTransform);

            // The display rectangle is set only when the context is an Activity; any other context
            // leaves the SDK's display rectangle unchanged.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                // 设置显示画面位置
                int screenRealWidth = SystemUI.getScreenRealWidth(activity);
                int screenRealHeight = SystemUI.getScreenRealHeight(activity);

                if (screenRealWidth > 0 && screenRealHeight > 0) {
                    // Scales the screen to fit inside the output while keeping its aspect ratio,
                    // by taking the smaller of the two ratios; for an output of 720x1280 and a
                    // screen of 1440x3200 the ratios are 0.5 and 0.4, so 0.4 wins and the display
                    // size becomes 576x1280.
                    float ratio = bkConfig.outWidth / (float) screenRealWidth;

                    if (ratio >= bkConfig.outHeight / (float) screenRealHeight) {
                        ratio = bkConfig.outHeight / (float) screenRealHeight;
                    }

                    int displayWidth = (int) (screenRealWidth * ratio);
                    int displayHeight = (int) (screenRealHeight * ratio);

                    Point point = new Point(displayWidth, displayHeight);
                    // Centres the scaled rectangle in the output; in the 720x1280 example the
                    // offsets are (720-576)/2 = 72 and (1280-1280)/2 = 0.
                    int displayRectPosX = (bkConfig.outWidth - point.x) / 2;
                    int displayRectPosY = (bkConfig.outHeight - point.y) / 2;
                    mRenderWrapper.setDisPlayRect(displayRectPosX, displayRectPosY, point.x, point.y);

                    MintLog.info(TAG, "setDisPlayRect %d, %d, %d, %d",
                            displayRectPosX, displayRectPosY, point.x, point.y);
                }
            }
            /**************************图像镜像*******************************/
            setMirror(mBeautyFilterConfig.isMirror);
        }
    }

    /**
     * 初始化 FaceU 特效，每个位置一个贴纸
     */
    private void initFaceU() {
        // Emptied first so that slots from an earlier init do not stay mapped to effects of a
        // previous SDK instance.
        mFaceStickerEffect.clear();

        // One slot is created per faceUSize entry, with group names built from the index such as
        // "ai_faceu_group0", so each slot can be replaced without touching the others.
        for (int i = 0; i < mBeautyFilterConfig.faceUSize; i++) {
            HBKFaceStickerWrapper mFaceStickerWrapper = mRenderWrapper.createFaceStickerWrapperWithGroupName(AI_FACEU_GROUP + i);
            HBKCustomCollectionEffect hbkCustomCollectionEffect = mRenderWrapper.createCustomCollectionEffectWithGroupName(AI_FACEU_GROUP + i);
            // The collection viewport covers the whole output texture.
            hbkCustomCollectionEffect.setViewport(0, 0, mBeautyFilterConfig.outWidth, mBeautyFilterConfig.outHeight);
            hbkCustomCollectionEffect.setRenderGroup(HBKEffectLevel.FACEU.getLevel());
            // The sticker wrapper is nested inside the collection, while the map keeps the wrapper
            // so setAiFaceUEffect can load a path into it directly.
            hbkCustomCollectionEffect.addEffect(mFaceStickerWrapper);
            mFaceStickerEffect.put(i, mFaceStickerWrapper);
        }
    }

    @Override
    public void stopBKBeauty() {
        MintLog.info(TAG, "BKRenderWrapperImpl stopBKBeauty");

        if (mRenderWrapper != null) {
            // uninit releases the SDK instance; setting the field to null lets a later
            // initBKBeauty create a fresh one and makes the other methods return early meanwhile.
            mRenderWrapper.uninit();
            mRenderWrapper = null;
        }
        // Effects created from the old SDK instance cannot be reused after uninit.
        mMusicFaceStickerWrapper = null;
        mExtraAIWidgetEffect = null;
        mTextStickerEffect = null;
        mLastTextStickerPath = null;
        mStickerEffect = null;
        mColorFilterAdjustEffect = null;
        mGameControl = null;

        // The audio player is released and dropped so that getGameControl creates and registers a
        // new one with the next SDK instance.
        if (mGamePlayer != null) {
            mGamePlayer.release();
            mGamePlayer =  null;
        }

        // The GL engine is released here, after uninit, and recreated by the next initBKBeauty.
        if (mGLRenderEngine != null) {
            mGLRenderEngine.release();
            mGLRenderEngine = null;
        }

        // The listener is told that the kit has stopped, then dropped, so no later callback
        // reaches it until setListener is called again.
        if(mListener!=null){
            mListener.onStopBeautyKit();
        }
        mListener = null;
    }

    @Override
    public int requestRender(int inputTextureID) {
        // Before init or after stop the input texture is returned unchanged, so the caller can
        // keep rendering without effects.
        if(mRenderWrapper == null) {
            return inputTextureID;
        }

        // The input texture must be set before requestRender, and the output texture is read only
        // after the SDK has rendered this frame.
        mGLRenderEngine.setInputTextureName(inputTextureID);
        mRenderWrapper.requestRender();

        // 游戏音频处理
        if (mGamePlayer != null) {
            // Game audio is advanced once per rendered frame while a game player exists.
            mGamePlayer.process();
        }

        // 游戏的回调
        if(mListener!=null && mGameControl!=null && mGameControl.hasLoadGame()){
            mListener.onGameFrameCall();
        }

        return mGLRenderEngine.getOutputTextureName();
    }

    /**
     * 手势识别设置
     * @param landMarkType
     */
    @Override
    public void setHandGestureInfo(int landMarkType) {
        // A landmark type of 0 is ignored entirely and does not reset mCurrentGestureKey, so the
        // previous gesture effect stays on screen.
        if (mRenderWrapper == null || landMarkType == 0) {
            return;
        }

        String landmark = null;
        if (mGesturePath != null) {
            // Looks up the effect path registered for this gesture by setAiGesture; no
            // registration means no path.
            landmark = mGesturePath.get(landMarkType);
        }
        if (!TextUtils.isEmpty(landmark)) {
            // Only a change of gesture reloads the group, so the same gesture reported on every
            // frame does not apply its effect again each time.
            if (mCurrentGestureKey != landMarkType) {
                mRenderWrapper.clearEffectGroup(GESTURE_DETECT_GROUP);
                List<String> effects = mRenderWrapper.applyEffect(landmark
                        , GESTURE_DETECT_GROUP, HBKEffectLevel.GestureCustom.getLevel());
                // A failed apply is only logged; the current key is still updated below, so the
                // same gesture is not retried until another gesture is seen.
                if (effects == null || effects.size() <= 0) {
                    MintLog.error(TAG, "setHandGestureInfo effect is 0");
                }
            }
        } else {
            // A gesture with no registered path clears whatever gesture effect is showing.
            mRenderWrapper.clearEffectGroup(GESTURE_DETECT_GROUP);
        }
        mCurrentGestureKey = landMarkType;
    }

    /**
     * 设置手势对应的特效
     */
    @Override
    public void setAiGesture(int gesture, String effectPath, boolean isClear) {
        if (mRenderWrapper == null) {
            return;
        }

        // An empty path or gesture 0 clears the gesture group and forgets every registered
        // gesture.
        if (TextUtils.isEmpty(effectPath) || gesture==0) {
            MintLog.info(TAG, "setAiGesture effectPath is null");
            mRenderWrapper.clearEffectGroup(GESTURE_DETECT_GROUP);
            if (mGesturePath!=null) {
                mGesturePath.clear();
            }
        }else {
            if (mGesturePath == null) {
                mGesturePath = new SparseArray<>();
            }

            if (!isClear) {
                // When the gesture being registered is the one currently detected, its new effect
                // is applied at once instead of waiting for the gesture to change.
                if (gesture == mCurrentGestureKey) {
                    mRenderWrapper.clearEffectGroup(GESTURE_DETECT_GROUP);
                    List<String> effects = mRenderWrapper.applyEffect(effectPath,
                            GESTURE_DETECT_GROUP, HBKEffectLevel.GestureCustom.getLevel());
                    if (effects == null || effects.size() <= 0) {
                        MintLog.error(TAG, "setAiGesture effect is 0");
                    }
                }
                // Registering the same gesture again replaces its path in the map.
                mGesturePath.put(gesture,effectPath);
            }else{
                // Removing one gesture clears the group only when no gestures remain; a removed
                // gesture that is showing stays until the next setHandGestureInfo call finds no
                // path for it and clears the group.
                mGesturePath.remove(gesture);
                if (mGesturePath.size()==0) {
                    mRenderWrapper.clearEffectGroup(GESTURE_DETECT_GROUP);
                }
            }
            MintLog.info(TAG, "setAiGesture effectPath : %s,isClear: %b，gestureKey：%s", effectPath,isClear,gesture);
        }
    }

    /*******************************************************************
     ****************************美颜特效********************************
     *******************************************************************/

    @Override
    public void setAiFaceUEffect(String faceUPath, int index) {
        MintLog.info(TAG, "effectPath="+faceUPath + ",pos=" +index);
        // An index outside the slots created by initFaceU finds no wrapper, so the call is
        // ignored.
        if (mFaceStickerEffect ==null || mFaceStickerEffect.get(index)==null) {
            return;
        }
        final HBKFaceStickerWrapper hbkFaceStickerWrapper = mFaceStickerEffect.get(index);
        hbkFaceStickerWrapper.setRenderGroup(HBKEffectLevel.FACEU.getLevel());
        hbkFaceStickerWrapper.loadEffectConfig(faceUPath);
        // The slot index is passed as the animation id so the callback can parse it back into the
        // slot number, for example id "2" becomes slot 2.
        hbkFaceStickerWrapper.setAnimationListener(String.valueOf(index), new HBKCallback1() {
            @Override
            public void hbkcallback(String id, int state) {
                // Only the end-of-animation state is forwarded; every other state is dropped.
                if (state == HBKCommon.HBKSceneAnimationState.HBKAnimEnd.ordinal()) {
                    if(mListener!=null) {
                        mListener.onFaceUAnimationEnd(Integer.parseInt(id));
                    }
                }
            }
        });
    }

    @Override
    public void setMirror(boolean isMirror) {
        // The flag is stored when a config exists. Before init there is none, and initBKBeauty
        // applies the flag from the config it is given.
        if (mBeautyFilterConfig != null) {
            // The flag is saved into the config so that a later initBKBeauty with the same config
            // applies it again.
            mBeautyFilterConfig.isMirror = isMirror;
        }
        if (mRenderWrapper == null) {
            MintLog.error(TAG, "setMirror, mBKRenderWrapper == null");
            return;
        }
        // Sends the sticker transform as sixteen comma-separated numbers; the mirrored and normal
        // strings differ only in the first value, -1 versus 1.
        mRenderWrapper.setStickerTransform(isMirror ? "-1,0,0,0,0,1,0,0,0,0,1,0,0,0,0,1" : "1,0,0,0,0,1,0,0,0,0,1,0,0,0,0,1");
    }

    @Override
    public BeautyInfoProvider getBeautyInfoProvider() {
        return mBeautyInfoProvider;
    }

    //**********************************高清美颜模式**********************************

    // -------------------高清美颜-------------------
    @Override
    public void switchNewOldVersion(boolean isNewVersion) {
        // Without the default effects the warp, grind and beautify effects do not exist, so mode
        // switching does nothing.
        if(!mBeautyFilterConfig.isOpenDefaultEffect){
            return ;
        }
        mBeautyFilterConfig.isNewBeautyMode = isNewVersion;

        // HD mode activates the combined beautify effect and uses grind type 3; normal mode resets
        // the combined effect and uses grind type 1.
        if (isNewVersion) {
            mFaceBeautifyWrapEffect.activate();
            mSkinGrindRenderEffect.setType(HBKSkinGrindRenderEffect.HBKSkinGrindRenderType.HBKSkinGrindRenderType3);
        }else{
            mFaceBeautifyWrapEffect.reset();
            mSkinGrindRenderEffect.setType(HBKSkinGrindRenderEffect.HBKSkinGrindRenderType.HBKSkinGrindRenderType1);
        }

        // Chooses the HD or the normal config file path from the mode just stored, then reloads
        // the face-warp parameters for that mode.
        String path = mBeautyFilterConfig.isNewBeautyMode ? mBeautyFilterConfig.beautyHdConfigPath : mBeautyFilterConfig.beautyConfigPath;
        setConfig(mBeautyFilterConfig.beautyNewConfig, mBeautyFilterConfig.enableBeautyResearch,path,mBeautyFilterConfig.isNewBeautyMode);
    }


    /**
     * 设置美颜参数（动态配置文件存在时优先使用）
     */
    private void setConfig(BeautyNewConfig config,boolean useNetConfig,String path,boolean isHdMode) {
        // In HD mode only the face-warp config or the thin-face algorithm is loaded; the per-part
        // intensities and colour adjustment below apply only in normal mode.
        if(isHdMode) {
            MintLog.info(TAG,"HD模式 美颜参数更新动态配置");
            // The downloaded config is used only when enabled and the file exists at the path;
            // otherwise the thin-face algorithm config from the selected thin-face key is loaded.
            if(useNetConfig && FileUtil.isExists(path)) {
                //网络动态配置
                mFaceWarpEffect.loadEffectConfig(path);
                MintLog.info(TAG,"hd mode use network config");
            }else{
                setThinFaceAlgorithm(mBeautyFilterConfig.thinFaceTypeKey);
                MintLog.info(TAG,"hd mode use local config");
            }
        }else {
            MintLog.info(TAG,"非HD模式 美颜参数更新动态配置");
            if(useNetConfig && FileUtil.isExists(path)) {
                //网络动态配置
                mFaceWarpEffect.loadEffectConfig(path);
                MintLog.info(TAG,"normal mode use network config");
            }else{
                setThinFaceAlgorithm(mBeautyFilterConfig.thinFaceTypeKey);
                MintLog.info(TAG,"normal mode use local config");
            }

            // A null parameter object stops here, after the config load, so none of the
            // intensities or colour settings are applied.
            if(config==null){
                MintLog.error(TAG,"setConfig, BeautyNewConfig is null");
                return;
            }
            // Each field of the parameter object is copied into the warp effect under its matching
            // warp type, after the config load above.
            mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeBoneRadius, config.boneRadius);
            mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeBoneRang, config.boneRang);
            mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeBoneStrength, config.boneStrength);
            mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeChinRadius, config.chinRadius);
            mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeChinRang, config.chinRang);
            mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeChinStrength, config.chinStrength);
            mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeEyeLength, config.eyeLength);
            mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeEyeRadius, config.eyeRadius);
            mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeFaceRadius, config.faceRadius);
            mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeFaceRang, config.faceRang);
            mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeFaceStrength, config.faceStrength);
            mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeLeftBone, config.leftBone);
            mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeLeftChin, config.leftChin);
            mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeLeftFace, config.leftFace);
            mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeNose, config.nose);
            mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeRightBone, config.rightBone);
            mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeRightChin, config.rightChin);
            mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeRightFace, config.rightFace);
            mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeMiddleChinRang, config.middlechinRang);
            mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeMiddleChinStrength, config.middlechinStrength);
            mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeMiddleChinRadius, config.middlechinRadius);

            // The colour-adjust effect is created once in the default group and reused; when
            // enableColorEffect is false an existing adjust effect is left as it is.
            if (config.enableColorEffect) {
                if (mColorFilterAdjustEffect == null) {
                    mColorFilterAdjustEffect = mRenderWrapper.createColorFilterAdjustEffectWithGroupName(DEFAULT_GROUP);
                }
                //对比度
                mColorFilterAdjustEffect.setEffectIntensity(HBKColorFilterAdjustEffect.HBKColorAdjustType.HBKColorAdjustTypeContrast, config.contrast);
                // 色调
                mColorFilterAdjustEffect.setEffectIntensity(HBKColorFilterAdjustEffect.HBKColorAdjustType.HBKColorAdjustTypeHue, config.hue);
                // 饱和度
                mColorFilterAdjustEffect.setEffectIntensity(HBKColorFilterAdjustEffect.HBKColorAdjustType.HBKColorAdjustTypeSaturation, config.saturation);
                // 色彩平衡
                mColorFilterAdjustEffect.setEffectIntensity(HBKColorFilterAdjustEffect.HBKColorAdjustType.HBKColorAdjustTypeBalance, config.balance);
                //调节色温
                mColorFilterAdjustEffect.setEffectIntensity(HBKColorFilterAdjustEffect.HBKColorAdjustType.HBKColorAdjustTypeTemperature, config.temperature);
            }
        }
    }

    /*******************************************************************
     ***************************大开关特效********************************
     *******************************************************************/

    /**
     * 美颜效果的开关。
     * @param isOn  是否开启
     */
    @Override
    public void switchBeauty(boolean isOn) {
        // Requires both an initialised SDK and the default effects, since the four effects toggled
        // below exist only then.
        if (mRenderWrapper == null) {
            MintLog.error(TAG, "switchBeauty, mBKRenderWrapper == null");
            return;
        }

        if(!mBeautyFilterConfig.isOpenDefaultEffect){
            return;
        }

        // Only whitening, grinding, face warp and body warp are toggled; the filter, makeup and
        // combined beautify effects are left as they are.
        if (isOn) {
            mSkinWhiteWrapEffect.activate();
            mSkinGrindRenderEffect.activate();
            mFaceWarpEffect.activate();
            mBodyWarpEffect.activate();
        } else {
            mSkinWhiteWrapEffect.reset();
            mSkinGrindRenderEffect.reset();
            mFaceWarpEffect.reset();
            mBodyWarpEffect.reset();
        }
    }

    /**
     *  人脸变形。
     * @param facialAlgorithm  参数值：0，使用非纯mesh 算法； 1， 使用纯mesh 算法。
     */
    @Override
    public void setFacialAlgorithm(int facialAlgorithm) {
        if(mRenderWrapper == null || mFaceWarpEffect == null) {
            MintLog.error(TAG, "setFacialAlgorithm, mBKRenderWrapper||mFaceWarpEffect == null");
            return;
        }
        MintLog.info(TAG, "setFacialAlgorithm, facialAlgorithm=%d", facialAlgorithm);
        // The value 1 selects the pure mesh algorithm and any other value turns it off.
        mFaceWarpEffect.setUsePureMeshEffect(facialAlgorithm == 1);
    }

    /**
     * 脸型微调特效的开关
     * @param isOn  是否开启
     */
    @Override
    public void switchFaceDeform(boolean isOn) {
        // Checks only the warp effect, which is null unless initBKBeauty created the default
        // effects.
        if (mFaceWarpEffect == null) {
            return;
        }
        if (isOn) {
            mFaceWarpEffect.activate();
        } else {
            mFaceWarpEffect.reset();
        }
    }

    /**
     * 设置瘦脸效果
     * BeatKey:
     *  THIN_FACE（自然瘦脸，形匀瘦脸）,THIN_FACE_NATURAL（自然），THIN_FACE_ROUND_FACE（圆脸），THIN_FACE_LONG_FACE（长脸型），THIN_FACE_OVAL_FACE（瓜子脸）
     *
     * @param beautyKey 美颜参数BeautyKey
     */
    @Override
    public void setThinFaceAlgorithm(BeautyKey beautyKey) {
        // A key with no effect path is ignored, so the previously loaded thin-face config stays
        // active.
        if (mFaceWarpEffect == null || beautyKey == null || TextUtils.isEmpty(beautyKey.getEffectPath())) {
            MintLog.error(TAG, "setThinFaceAlgorithm, mFaceWarpEffect or key == null");
            return;
        }
        String effectPath = beautyKey.getEffectPath();
        // Loading the key's config file switches the face-warp effect to that thin-face style.
        mFaceWarpEffect.loadEffectConfig(effectPath); // 微整理
        MintLog.info(TAG, "setThinFaceAlgorithm, BeautyKey:" + beautyKey.value() + ",effectPath=" + effectPath);
    }


    @Override
    public void setThinFaceAlgorithm( BeautyKey key, Map<BeautyKey,Float>  map) {
        // The style config is loaded first, then each value in the map is applied through
        // setSingleBeautyValue.
        setThinFaceAlgorithm(key);
        setBeautyValueMap(map);
    }

    /*******************************************************************
     *****************************单个美颜设置********************************
     ******************************************************************/

    /**
     * 滤镜开关
     * @param isOn  是否开启
     */
    @Override
    public void switchFilter(boolean isOn, boolean needReapplyFilter){
        // Needs both the SDK and the current filter effect, which exists only when the default
        // effects were created.
        if (mRenderWrapper == null || mCommonFilterEffect == null) { //回调前提，需要保证相应的sdk对象被正确初始化
            MintLog.error(TAG, "switchFilter, mBKRenderWrapper || mCommonFilterEffect == null");
            return;
        }
        MintLog.info(TAG, "switchFilter, isOn=%b", isOn);
        if (isOn) {
            mCommonFilterEffect.activate();
            // With needReapplyFilter set, the last filter file and its stored strength are loaded
            // again after activation; when it is false the filter is only activated.
            if(mCurrentFilter!=null && needReapplyFilter) {
                String path = mCurrentFilter.getFilePath();
                if(!TextUtils.isEmpty(path)) {
                    directSetFilter(path, mCurrentFilterValue);
                }
            }
        }else {
            mCommonFilterEffect.reset();
        }
    }

    /**
     * 切换滤镜
     * @param bean 滤镜配置
     * @param value 滤镜值
     */
    @Override
    public void setSingleFilterValue(BeautyFilterConfigBean bean, float value) {
        // Delegates to setFilter, which changes nothing when the bean has an empty file path.
        setFilter(bean,value);
    }

    /**
     * 滤镜切换。
     * @param beautyFilterConfigBean    滤镜配置，提供滤镜资源文件路径
     * @param filterIntensity   滤镜效果强度, 直接通过调用setStrength设置滤镜强度；
     */
    private void setFilter(BeautyFilterConfigBean beautyFilterConfigBean, float filterIntensity) {

        if (mRenderWrapper == null || mCommonFilterEffect == null) {
            return;
        }

        // An empty file path leaves the current filter, its strength and the stored record
        // unchanged.
        String filterEffectPath = beautyFilterConfigBean.getFilePath();
        if (!TextUtils.isEmpty(filterEffectPath)) {
            // 1、滤镜切换。
            mCommonFilterEffect.loadEffectConfig(filterEffectPath);
            // 2、滤镜强度控制。
            mCommonFilterEffect.setStrength(filterIntensity);

            //记录当前的滤镜
            mCurrentFilter=beautyFilterConfigBean;
            mCurrentFilterValue = filterIntensity;
            MintLog.info(TAG, "setFilter BKRenderWrapper.switchEffect:" +filterEffectPath+",mCurrentFilterValue:"+mCurrentFilterValue);
        }
    }

    /**
     * 设置滤镜值
     * @param value 滤镜值
     */
    @Override
    public void setCurrentFilterValue( float value) {
        // Changes the strength of whichever filter is current, default or AI-widget, without
        // loading a new file.
        if(mCommonFilterEffect != null) {
            mCommonFilterEffect.setStrength(value);
            mCurrentFilterValue=value;
            MintLog.info(TAG, "setCurrentFilterValue=" + value);
        }
    }

    /**
     * 直接设置滤镜
     */
    private void directSetFilter(String path, float value) {

        if (mCommonFilterEffect == null) {
            MintLog.error(TAG, "directSetFilter, mCommonFilterEffect == null");
            return;
        }

        // Loads and sets strength without touching mCurrentFilter or mCurrentFilterValue, so it is
        // used for reapplying the recorded filter.
        mCommonFilterEffect.loadEffectConfig(path);
        mCommonFilterEffect.setStrength(value);
    }

    /**
     * 优化设置多个美颜参数
     */
    @Override
    public void setBeautyValueMap(Map<BeautyKey, Float> beautyValueMap) {

        if (mRenderWrapper == null) {
            MintLog.error(TAG, "setBeautyValueMap, mBKRenderWrapper == null");
            return;
        }

        // Applies every entry one by one through setSingleBeautyValue, so each key follows the
        // same routing and null checks as a single call.
        Set<BeautyKey> keySet = beautyValueMap.keySet();

        Iterator<BeautyKey> iterator = keySet.iterator();

        while (iterator.hasNext()) {
            BeautyKey key = iterator.next();
            // The Float value is unboxed here, so every key in the map needs a non-null value.
            float value = beautyValueMap.get(key);
            setSingleBeautyValue(key,value);
        }
    }

    /**
     * setSingleBeautyValue 设置单个美颜参数
     * @param mapKey 美颜参数名
     * @param value  参数值
     */
    @Override
    public void setSingleBeautyValue(BeautyKey mapKey, float value) {

        if (mRenderWrapper == null) {
            MintLog.error(TAG, "setSingleBeautyValue, mBKRenderWrapper == null");
            return;
        }
        Log.i(TAG, String.format(Locale.US, "setSingleBeautyValue, key=%s, value=%.2f", mapKey, value));

        // Each key is routed to one effect and one intensity type; a key whose effect was never
        // created is skipped silently.
        switch (mapKey) {
            case WHITE: // 美白
                if (mSkinWhiteWrapEffect != null) {
                    mSkinWhiteWrapEffect.setWhitenessIntensity(value);
                }
                break;
            case DERMADRASION: // 磨皮
                if (mSkinGrindRenderEffect != null) {
                    mSkinGrindRenderEffect.setOpacityValue(value);
                }
                break;
            case BIG_EYE: // 大眼
                if (mFaceWarpEffect != null) {
                    mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeEnlargeEyes, value);
                }
                break;
            // All five thin-face keys set the same thin-face intensity; which face style it
            // applies to depends on the config last loaded by setThinFaceAlgorithm.
            case THIN_FACE: // 瘦脸
            case THIN_FACE_NATURAL:
            case THIN_FACE_ROUND_FACE:
            case THIN_FACE_LONG_FACE:
            case THIN_FACE_OVAL_FACE:
                if (mFaceWarpEffect != null) {
                    mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeThinFace, value);
                }
                break;
            case SHAVED_FACE: // 削脸
                if (mFaceWarpEffect != null) {
                    mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeCutFace, value);
                }
                break;
            case SMALL_FACE: // 小脸
                if (mFaceWarpEffect != null) {
                    mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeSmallFace, value);
                }

                break;
            case FACE_CHIN: // 脸部下拉
                if (mFaceWarpEffect != null) {
                    mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeScaleChin, value);
                }
                break;
            case THIN_NOSE: // 瘦鼻
                if (mFaceWarpEffect != null) {
                    mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeThinNose, value);
                }
                break;
            case BRIGHT_EYE: // 亮眼
                if (mFaceWarpEffect != null) {
                    mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeBrightEye, value);
                }
                break;
            case EYE_DISTANCE: // 眼距
                if (mFaceWarpEffect != null) {
                    mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeEyeDistance, value);
                }
                break;
            case EYE_ANGLE: // 眼角
                if (mFaceWarpEffect != null) {
                    mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeEyeRotation, value);
                }
                break;
            case MONTH_FRAME: // 嘴形
                if (mFaceWarpEffect != null) {
                    mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeMouthShape, value);
                }
                break;
            case LONG_NOSE: // 长鼻
                if (mFaceWarpEffect != null) {
                    mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeElongateNose, value);
                }
                break;
            case HAIR_LINE: // 发际线
                if (mFaceWarpEffect != null) {
                    mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeForeHead, value);
                }
                break;
            case CHEEKBONE: // 颧骨
                if (mFaceWarpEffect != null) {
                    mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeCheekbone, value);
                }
                break;
            // Sharpness, dark-circle and nasolabial keys go to the combined beautify effect
            // instead of the face-warp effect.
            case SHARPNESS_INTENSITY: // （锐化）
                if (mFaceBeautifyWrapEffect != null) {
                    mFaceBeautifyWrapEffect.setEffectIntensity(HBKFaceBeautifyWrapEffect.HBKFaceBeautifyEffect.HBKFaceBeautifyEffectSharpness,value);
                }
                break;
            case BLACK_EYE: // 去黑眼圈
                if (mFaceBeautifyWrapEffect != null) {
                    mFaceBeautifyWrapEffect.setEffectIntensity(HBKFaceBeautifyWrapEffect.HBKFaceBeautifyEffect.HBKFaceBeautifyEffectDarkCircle,value);
                }
                break;
            case DECREE: // 法令纹
                if (mFaceBeautifyWrapEffect != null) {
                    mFaceBeautifyWrapEffect.setEffectIntensity(HBKFaceBeautifyWrapEffect.HBKFaceBeautifyEffect.HBKFaceBeautifyEffectNasolabialFolds,value);
                }
                break;
            case SHRINKING: // 缩嘴
                if (mFaceWarpEffect != null) {
                    mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeMoveMouth, value);
                }
                break;
            case LONG_NOSE_V2: // 长鼻
                if (mFaceWarpEffect != null) {
                    mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeMoveNose, value);
                }
                break;
            // Body thinning is the only key routed to the body-warp effect.
            case THIN_BODY://瘦身
                if (mBodyWarpEffect != null) {
                    mBodyWarpEffect.setEffectIntensity(HBKBodyWarpEffect.HBKBodyWarpType.HBKBodyWarpTypeThinBody, value);
                }
                break;
            case LOWER_JAW_BONE://下颌骨
                if (mFaceWarpEffect != null) {
                    mFaceWarpEffect.setEffectIntensity(HBKFaceWarpEffect.HBKFaceWarpType.HBKFaceWarpTypeLowerjawbone, value);
                }
                break;
            // Keys with no case here, including any added later to BeautyKey, are ignored.
            default:
                break;
        }
    }

    /*******************************************************************
     **********************设置专业美妆***********************************
     *******************************************************************/

    /**
     * 美妆。  可以对专业美妆中的多个部位分别赋值。
     * @param reset 非空时先重置美妆
     * @param makeupPath 更换美妆时，需重新加载新的美妆路径
     * @param intensity  美妆效果强度
     */
    @Override
    public void setBeautyMakeupEffect(String reset, String makeupPath, float intensity) {
        // Works on the current makeup effect, which may be the default makeup or one taken from an
        // AI widget.
        if(mRenderWrapper == null || mMakeupEffect == null) {
            return;
        }
        //进出美妆效果，需要reset
        if (!TextUtils.isEmpty(reset)) {
            // Only the emptiness of reset matters; any non-empty string resets the makeup before
            // the new one is loaded.
            mMakeupEffect.reset();
        }
        if (!TextUtils.isEmpty(makeupPath)) {
            //加载美妆并设置各部位强度,参见setSingleBeautyMakeupValue()
            mMakeupEffect.activate();
            mMakeupEffect.loadEffectConfig(makeupPath);
            for (Integer key : BeautyMakeups.getBeautyMakeupList()) {
                setSingleBeautyMakeupValue(key,intensity);
                MintLog.info(TAG, "setBeautyMakeupEffect->setSingleBeautyMakeupValue the id is : " + makeupPath + ",value=" + intensity);
            }
        } else {
            // 美妆效果重置
            mMakeupEffect.reset();
        }
    }

    @Override
    public void setBeautyMakeupValueMap( Map<Integer, Float> beautyValueMap) {
        if (mRenderWrapper == null) {
            MintLog.error(TAG, "setBeautyMakeupValueMap, mBKRenderWrapper == null");
            return;
        }

        // Each entry maps a makeup part number to its intensity and is applied through
        // setSingleBeautyMakeupValue.
        Set<Integer> keySet = beautyValueMap.keySet();
        Iterator<Integer> iterator = keySet.iterator();
        while (iterator.hasNext()) {
            Integer key = iterator.next();
            // The Float value is unboxed, so every key in the map needs a non-null value.
            float value = beautyValueMap.get(key);
            setSingleBeautyMakeupValue(key,value);
        }
    }

    /**
     * setSingleBeautyMakeupValue  设置单个美妆参数
     * @param key     美妆部位
     * @param value   参数值
     */
    @Override
    public void setSingleBeautyMakeupValue(int key, float value) {
        if (mMakeupEffect == null) {
            MintLog.error(TAG, "setSingleBeautyMakeupValue, mHBKMakeupEffect == null");
            return;
        }
        Log.i(TAG, String.format(Locale.US, "setSingleBeautyMakeupValue, key=%d, value=%.2f", key, value));

        // Part numbers run from 0 to 8 and each maps to one makeup part; any other number is
        // ignored.
        switch (key) {
            case 0: // 腮红强度
                mMakeupEffect.setIntensity(HBKMakeupEffect.HBKMakeupPart.HBKMakeupPartBlusher, value);
                break;
            case 1: // 眼影强度
                mMakeupEffect.setIntensity(HBKMakeupEffect.HBKMakeupPart.HBKMakeupPartEyeShadows, value);
                break;
            case 2: // 眼线强度
                mMakeupEffect.setIntensity(HBKMakeupEffect.HBKMakeupPart.HBKMakeupPartEyeLines, value);
                break;
            case 3: // 睫毛强度
                mMakeupEffect.setIntensity(HBKMakeupEffect.HBKMakeupPart.HBKMakeupPartEyeLashes, value);
                break;
            // Part 4 sets the HBKMakeupPartCons intensity.
            case 4:
                mMakeupEffect.setIntensity(HBKMakeupEffect.HBKMakeupPart.HBKMakeupPartCons, value);
                break;
            case 5: // 牙齿美白强度
                mMakeupEffect.setIntensity(HBKMakeupEffect.HBKMakeupPart.HBKMakeupPartWhitenTeeth, value);
                break;
            case 6: // 唇彩强度
                mMakeupEffect.setIntensity(HBKMakeupEffect.HBKMakeupPart.HBKMakeupPartColorLip, value);
                break;
            case 7: // 阴影强度
                mMakeupEffect.setIntensity(HBKMakeupEffect.HBKMakeupPart.HBKMakeupPartShadowTexture, value);
                break;
            case 8: //眉毛
                mMakeupEffect.setIntensity(HBKMakeupEffect.HBKMakeupPart.HBKMakeupPartBrow, value);
                break;
            default:
                break;
        }
    }

    /*******************************************************************
     ****************************AI音乐*********************************
     *******************************************************************/

    /**
     * 应用乐器特效
     *
     * @param musicPath 乐器特效路径
     */
    @Override
    public void setAiMusicEffect(String musicPath) {
        // The music sticker needs a live SDK to be created in its own group.
        if (mRenderWrapper == null) {
            MintLog.error(TAG, "setAiMusicEffect, mBKRenderWrapper == null");
            return;
        }
        // The wrapper is made once; on later calls it is reset first, so the previous instrument
        // effect stops before a new one loads.
        if (mMusicFaceStickerWrapper == null) {
            mMusicFaceStickerWrapper = mRenderWrapper.createFaceStickerWrapperWithGroupName(AI_MUSIC_GROUP);

        } else {
            //重置上一次的乐器特效
            mMusicFaceStickerWrapper.reset();
        }
        // An empty path leaves the wrapper reset, which turns the music effect off.
        if (!TextUtils.isEmpty(musicPath)) {
            mMusicFaceStickerWrapper.activate();
            mMusicFaceStickerWrapper.setRenderGroup(HBKEffectLevel.AtmosphereSound.getLevel());
            mMusicFaceStickerWrapper.loadEffectConfig(musicPath);
        }
    }

    /**
     * 重置上一个特效中的场景AR特效和自定义组合特效
     *
     * @param lastEffectComponents 上一个特效中的组件列表
     */
    private void resetLastEffects(List<String> lastEffectComponents) {
        if (mRenderWrapper == null) {
            MintLog.error(TAG, "resetLastEffects, mBKRenderWrapper == null");
            return;
        }
        // A null list means no widget has been applied yet, so nothing needs resetting.
        if (lastEffectComponents == null) {
            return;
        }
        // Only the scene AR and custom collection components of the last widget are reset; its
        // other components stay as they are.
        HBKEffectHelper.resetEffect(mRenderWrapper, lastEffectComponents, HBKSceneAREffect.class);
        HBKEffectHelper.resetEffect(mRenderWrapper, lastEffectComponents, HBKCustomCollectionEffect.class);
    }

    /*******************************************************************
     ***************************小游戏********************************
     *******************************************************************/
    /**
     * 获取小游戏控制器，首次调用时创建游戏音频播放器
     */
    @Override
    public GameControl getGameControl() {
        // The controller and the audio player are created lazily and kept until stopBKBeauty
        // clears them.
        if(mGameControl==null) {
            mGameControl = new GameControl(mRenderWrapper);
        }

        if(mGamePlayer==null) {
            mGamePlayer = new HBKAudioPlayer();
            // Registering the player with the SDK is what lets requestRender advance game audio on
            // each frame.
            mRenderWrapper.setAudioPlayer(mGamePlayer);

        }
        return mGameControl;
    }

    /**
     * 游戏触摸事件
     */
    @Override
    public void doGameTouch(int action, float x, float y, int index) {
        if (mRenderWrapper == null || mBeautyFilterConfig == null) {
            MintLog.error(TAG, "RenderWrapper==null or Config==null");
            return;
        }
        // Touch coordinates arrive as fractions of the view and are scaled to output pixels; x =
        // 0.5 with an outWidth of 720 gives 360.
        float realX = x * mBeautyFilterConfig.outWidth;
        float realY = y * mBeautyFilterConfig.outHeight;
        if(MintConfig.getInstance().isTestMode()){
            MintLog.info(TAG,"doGameTouch: pointerId=%d,x=%s,y=%s",index,realX,realY);
        }

        // Down, move and up/cancel map to the SDK's touch begin, move and end; other actions are
        // dropped, and index is passed through as the pointer id.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mRenderWrapper.onTouchBegin(realX, realY, index);
                break;
            case MotionEvent.ACTION_MOVE:
                mRenderWrapper.onTouchMove(realX, realY, index);
                break;
            // A cancelled gesture ends the touch the same way as a lift.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mRenderWrapper.onTouchEnd(realX, realY, index);
                break;
            default:
                break;
        }
    }

    /*******************************************************************
     ****************************调试********************************
     *******************************************************************/

    @Override
    public void setBeautyLogLevel(int level) {
        // The SDK log level is set through a static call, but only while an SDK instance exists.
        if (mRenderWrapper != null) {
            BKRenderWrapper.setLogLevel(level);
        }
    }

    /*******************************************************************
     ****************************AI模式的设置********************************
     *******************************************************************/
    /**
     * 滤镜、AI美妆设置。
     *
     * @param path              HBKAIWidget Path
     * @param renderLevel       HBKAIWidget RenderLevel
     * @param clearLastEffects  是否需要清除上一个特效
     * @param effectFilterValue 滤镜强度
     * @param effectMakeupValue 美妆强度
     */
    @Override
    public boolean setAIWidget(String path, float effectFilterValue, float effectMakeupValue, boolean clearLastEffects, int renderLevel) {
        // Returns false when the SDK or the default effects are missing; every other path returns
        // true and notifies the listener.
        if (mRenderWrapper == null) {
            MintLog.error(TAG, "setAIWidget, mBKRenderWrapper == null");
            return false;
        }
        if(!mBeautyFilterConfig.isOpenDefaultEffect){
            return false;
        }

        MintLog.info(TAG, "setAIWidget-> path:" + path+",clearLast:"+clearLastEffects+",renderLevel="+renderLevel);

        // An empty path clears the widget group and restores the default filter and makeup as the
        // current ones.
        if (TextUtils.isEmpty(path)) {
            //重置AI Widget直接reset上一场景，回到默认状态
            mRenderWrapper.clearEffectGroup(AI_WIDGET_GROUP);
            mCartoonFaceEffect = null;
            MintLog.info(TAG, "switch to default common filter and makeup.");
            mDefaultCommonFilterEffect.activate();
            mCommonFilterEffect = mDefaultCommonFilterEffect;
            mDefaultMakeupEffect.activate();
            mMakeupEffect = mDefaultMakeupEffect;
            if(mListener!=null){
                mListener.onSetAIWidgetSuccess();
            }
            return true;
        }

        // A full group clear is used when asked for, or when the previous widget carried a
        // face-blending effect; otherwise only the last widget's AR and collection components are
        // reset.
        if (clearLastEffects || mCartoonFaceEffect != null) {
            mRenderWrapper.clearEffectGroup(AI_WIDGET_GROUP);
            mCartoonFaceEffect = null;
        } else {
            resetLastEffects(mLastEffectComponents);
        }

        //应用新特效
        List<String> effects = mRenderWrapper.applyEffect(path, AI_WIDGET_GROUP, renderLevel);
        // The component list is saved even when it is empty or null, so the next call resets based
        // on this result.
        mLastEffectComponents = effects;
        if (effects == null || effects.size() <= 0) {
            MintLog.error(TAG, "setAIWidget effect is 0");
        }

        // 根据特效的名称判断，会不会用到AI美妆
        boolean isNeedCartoonDetect = AiWidgetHelper.isNeedCartoonDetect(path);
        // The face-blending effect is looked up only when AiWidgetHelper says this path needs
        // cartoon detection; otherwise the field is cleared.
        mCartoonFaceEffect = (isNeedCartoonDetect) ? HBKEffectHelper.findEffect(mRenderWrapper, effects, HBKFaceBlendingEffect.class) : null;

        // 获取当前 AIWidget 中滤镜
        // 根据特效的名称判断，会不会用到它的滤镜
        boolean isUserEffectBeautyFilter = AiWidgetHelper.isUseEffectBeautyFilter(path);
        HBKCommonFilterEffect commonFilterEffect = (isUserEffectBeautyFilter) ? HBKEffectHelper.findEffect(mRenderWrapper, effects, HBKCommonFilterEffect.class) : null;
        // A filter found in the widget replaces the default filter, is put at the CommonFilter
        // level and gets the given strength through setCurrentFilterValue, which updates
        // mCurrentFilterValue but not mCurrentFilter.
        if (commonFilterEffect != null) {
            mDefaultCommonFilterEffect.reset();
            mCommonFilterEffect = commonFilterEffect;
            commonFilterEffect.setRenderGroup(HBKEffectLevel.CommonFilter.getLevel());
            setCurrentFilterValue( effectFilterValue);
        } else {
            // 激活美颜包默认的滤镜
            mDefaultCommonFilterEffect.activate();
            mCommonFilterEffect = mDefaultCommonFilterEffect;
        }

        // 获取当前 Widget 中的美妆
        // 根据特效的名称判断，会不会用到它的美妆
        boolean isUseEffectBeautyMakeup = AiWidgetHelper.isUseEffectBeautyMakeup(path);
        HBKMakeupEffect currentWidgetMakeup = (isUseEffectBeautyMakeup) ? HBKEffectHelper.findEffect(mRenderWrapper, effects, HBKMakeupEffect.class) : null;
        // A makeup found in the widget replaces the default makeup, is put at the Makeup level and
        // gets the given intensity on every listed part.
        if (currentWidgetMakeup != null) {
            // 重置美颜包的Makeup
            mDefaultMakeupEffect.reset();
            // 保存到当前Makeup缓存中
            mMakeupEffect = currentWidgetMakeup;
            currentWidgetMakeup.setRenderGroup(HBKEffectLevel.Makeup.getLevel());

            for (Integer key : BeautyMakeups.getBeautyMakeupList()) {
                setSingleBeautyMakeupValue(key,effectMakeupValue);
            }
        } else {
            // 激活美颜包默认的美妆
            mDefaultMakeupEffect.activate();
            mMakeupEffect = mDefaultMakeupEffect;
        }
        // The listener is notified only after the filter and makeup have been switched.
        if(mListener!=null){
            mListener.onSetAIWidgetSuccess();
        }
        return true;
    }


    @Override
    public void setExtraAIWidget(String path, int renderLevel) {

        // An empty path only resets an existing extra widget; it is not destroyed and is reused by
        // the next load.
        if (TextUtils.isEmpty(path)) {
            if (mExtraAIWidgetEffect != null) {
                mExtraAIWidgetEffect.reset();
            }
            return;
        }

        // The render level is applied only when the collection is first created; later calls with
        // a different level keep the first one.
        if(mExtraAIWidgetEffect==null) {
            mExtraAIWidgetEffect = mRenderWrapper.createCustomCollectionEffectWithGroupName(AI_WIDGET_GROUP_EXTRA);
            mExtraAIWidgetEffect.setRenderGroup(renderLevel);
        }

        // The config is reloaded on every non-empty call and the viewport is reset to the full
        // output size.
        mExtraAIWidgetEffect.loadEffectConfig(path);
        mExtraAIWidgetEffect.setViewport(0, 0, mBeautyFilterConfig.outWidth, mBeautyFilterConfig.outHeight);
    }

    @Override
    public void setTextSticker(String path, String text, int renderLevel) {
        MintLog.info(TAG,"setTextSticker path="+path+",text="+text+",renderLevel="+renderLevel);

        // An empty path or a null text resets the sticker and forgets the path, so the next valid
        // call reloads the config.
        if (TextUtils.isEmpty(path) || text==null) {
            mLastTextStickerPath = null;
            if (mTextStickerEffect != null) {
                mTextStickerEffect.reset();
            }
            return;
        }

        if(mTextStickerEffect==null) {
            // The text sticker has its own group name, and its render level is set only at
            // creation.
            mTextStickerEffect = mRenderWrapper.createCustomCollectionEffectWithGroupName("ar_text_sticker");
            mTextStickerEffect.setRenderGroup(renderLevel);
        }

        // The config is reloaded only when the path differs from the last one, so changing just
        // the text keeps the loaded sticker.
        if (!path.equals(mLastTextStickerPath)) {
            mLastTextStickerPath = path;
            mTextStickerEffect.loadEffectConfig(path);
            mTextStickerEffect.setViewport(0, 0, mBeautyFilterConfig.outWidth, mBeautyFilterConfig.outHeight);
        }

        // The text is pushed to the sticker script on every valid call, under the attribute name
        // "textString".
        mTextStickerEffect.setScriptCustomStringAttribute("textString",text);
    }

    @Override
    public void loadSticker(String path,Map<String,String> map) {

        // An empty path detaches the "Sticker" event listener, destroys the collection and drops
        // it, so the next load creates a new one.
        if (TextUtils.isEmpty(path)) {
            if (mStickerEffect != null) {
                mStickerEffect.setEventListener("Sticker", null);
                mStickerEffect.destroy();
            }

            mStickerEffect = null;
            return;
        }

        // The collection is created once at the Sticker level and reused for later paths.
        if(mStickerEffect==null) {
            mStickerEffect = mRenderWrapper.createCustomCollectionEffectWithGroupName(STICKER);
            mStickerEffect.setRenderGroup(HBKEffectLevel.Sticker.getLevel());
        }

        mStickerEffect.loadEffectConfig(path);
        // Initial string parameters are set after the config loads; a null map skips them.
        if(map!=null) {
            for (String key : map.keySet()) {
                mStickerEffect.setScriptInitialStringParam(key, map.get(key));
            }
        }
    }

    @Override
    public void updateSticker(Map<String,String> map) {
        // Changes custom string attributes on the loaded sticker; it does nothing when no sticker
        // is loaded, and when a sticker is loaded the map must not be null.
        if(mStickerEffect!=null) {
            for (String key : map.keySet()) {
                mStickerEffect.setScriptCustomStringAttribute(key, map.get(key));
            }
        }
    }

}
