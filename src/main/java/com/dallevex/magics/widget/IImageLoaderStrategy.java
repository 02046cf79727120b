/*
 * Declares an image-loading contract built on Fresco types: showing a URL, or a low-res and
 * high-res pair, in a SimpleDraweeView, fetching Bitmaps asynchronously or synchronously,
 * prefetching, checking and clearing caches, and pausing or resuming work. Each request is
 * described by an ImageDisplayConfig that ImageDisplayConfigBuilder creates: the builder seeds
 * defaults in its constructor, gathers values through chained setters and passes every one to the
 * package-private constructor in build(). Results come back through the nested listener
 * interfaces, and SimpleImageLoadListener provides empty bodies for them. Most config fields are
 * final, but four have setters, so a shared config changed in place is seen by every holder unless
 * it is first copied with clone().
 */
package com.dallevex.magics.widget;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.Postprocessor;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 图片加载接口
 */
public interface IImageLoaderStrategy {

    /**
     * Plain string keys held as interface constants, so every implementation sees the same values;
     * nothing in this interface reads them.
     */
    String KEY_ENABLE_GLIDE_SYNC_LOAD = "key_enable_glide_sync_load";

    /**
     * 配置参数
     */
    String KEY_FRESCO_ENABLE_OKHTTP = "fresco_imageloader_enable_okHttp";

    String KEY_FRESCO_MAX_BITMAP_SIZE_COEFFICIENT = "key_fresco_max_bitmap_size_coefficient";

    /**
     * 图片ScaleType
     */
    enum ScaleType {
        FIT_XY,
        FIT_START,
        FIT_CENTER,
        FIT_END,
        CENTER,
        CENTER_INSIDE,
        CENTER_CROP,
        FOCUS_CROP,
        NONE
    }


    /**
     * 图片加载配置
     *
     */
    class ImageDisplayConfig implements Cloneable {

        // process
        private final Postprocessor postprocessor;

        // data source
        private final ImageRequest.CacheChoice cacheChoice;

        // image mImageDecodeOptions
        private final ImageDecodeOptions mImageDecodeOptions;

        // request
        private ResizeOptions mResizeOptions;
        private ResizeOptions mResizeOption;


        /**
         * Unlike most fields these two are not final, because setRequestPriority and
         * setRequestLevel can replace them after build().
         */
        private Priority mRequestPriority;
        private ImageRequest.RequestLevel mRequestLevel;

        /**
         * Copied from the builder unchanged, so it stays -1 unless setFadeDuration was called.
         */
        private final int mFadeDuration;
        // view
        private final int mPlaceHolderImgRes;
        private final int mFailureImgRes;
        private final int mRetryImgRes;
        private final int mProgressBarImgRes;
        private final int mBackgroundImgRes;
        private final int mOverlayImgRes; // 顶层Overlay
        private final int mPressedStateOverlayImage; // touch时Overlay

        /**
         * One scale type per drawee layer (real image, placeholder, failure, retry, progress bar),
         * each NONE unless the builder was given another value.
         */
        private final ScaleType mRealImgScaleType;
        private final ScaleType mPlaceHolderScaleType;
        private final ScaleType mFailureImageScaleType;
        private final ScaleType mRetryImageScaleType;
        private final ScaleType mProgressBarImageScaleType;

        // round
        private final boolean mRoundAsCircle;
        /**
         * Per-corner radii kept separate from mRoundAsCircle; the builder starts each at -1, and
         * nothing here checks them against each other or against the circle flag.
         */
        private final float mRoundTopLeft;
        private final float mRoundTopRight;
        private final float mRoundBottomLeft;
        private final float mRoundBottomRight;
        private final int mRoundWithOverlayColor;
        private final float mRoundingBorderWidth;
        private final int mRoundingBorderColor;

        /**
         * True by default because the builder constructor sets mDiscCacheEnable to true.
         */
        private final boolean mDiscCacheEnable;

        private final RotationOptions mRotationOption;
        /**
         * Not final, since setProgressiveRenderingEnabled can change it after build().
         */
        private boolean mProgressiveRenderingEnabled;

        private boolean mNeedSetAspectRatioWithRealWidthAndHeight;

        /**
         * Only ImageDisplayConfigBuilder.build() in this interface calls this constructor, and it
         * passes arguments in exactly this order; adding a field means changing both lists
         * together. The Boolean parameter is unboxed into a boolean field, so it must not be null;
         * build() always passes a boxed primitive.
         */
        ImageDisplayConfig(Postprocessor postprocessor, ImageRequest.CacheChoice cacheChoice, ResizeOptions resizeOptions, ImageDecodeOptions	imageDecodeOptions,
                           Priority priority,ImageRequest.RequestLevel requestLevel, int fadeDuration,
                           int placeHolderImgRes,
                           int failureImgRes,int retryImgRes, int progressBarImgRes, int backgroundImgRes, int overlayImgRes, int pressedStateOverlayImage,
                           ScaleType realImgScaleType,ScaleType placeHolderScaleType, ScaleType failureImageScaleType, ScaleType retryImageScaleType, ScaleType progressBarImageScaleType,
                           boolean roundAsCircle, float roundTopLeft, float roundTopRight, float roundBottomLeft, float roundBottomRight, int roundWithOverlayColor, float roundingBorderWidth, int roundingBorderColor,
                           boolean discacheEnable, RotationOptions rotationOption, Boolean progressiveRenderingEnabled, boolean needSetAspectRatioWithRealWidthAndHeight) {

            this.postprocessor = postprocessor;
            this.cacheChoice = cacheChoice;
            this.mImageDecodeOptions = imageDecodeOptions;
            this.mRequestPriority = priority;
            this.mResizeOptions = resizeOptions;
            this.mRequestLevel = requestLevel;
            this.mFadeDuration = fadeDuration;

            this.mPlaceHolderImgRes = placeHolderImgRes;
            this.mFailureImgRes = failureImgRes;
            this.mRetryImgRes = retryImgRes;
            this.mProgressBarImgRes = progressBarImgRes;
            this.mBackgroundImgRes = backgroundImgRes;
            this.mOverlayImgRes = overlayImgRes;
            this.mPressedStateOverlayImage = pressedStateOverlayImage;

            this.mRealImgScaleType = realImgScaleType;
            this.mPlaceHolderScaleType = placeHolderScaleType;
            this.mFailureImageScaleType = failureImageScaleType;
            this.mRetryImageScaleType = retryImageScaleType;
            this.mProgressBarImageScaleType = progressBarImageScaleType;

            this.mRoundAsCircle = roundAsCircle;
            this.mRoundTopLeft = roundTopLeft;
            this.mRoundTopRight = roundTopRight;
            this.mRoundBottomLeft = roundBottomLeft;
            this.mRoundBottomRight = roundBottomRight;
            this.mRoundWithOverlayColor = roundWithOverlayColor;
            this.mRoundingBorderWidth = roundingBorderWidth;
            this.mRoundingBorderColor = roundingBorderColor;

            this.mDiscCacheEnable = discacheEnable;
            this.mRotationOption = rotationOption;
            this.mProgressiveRenderingEnabled = progressiveRenderingEnabled;
            this.mNeedSetAspectRatioWithRealWidthAndHeight = needSetAspectRatioWithRealWidthAndHeight;
        }

        /**
         * Plain getters; the int resource values come straight from the builder, where -1 is the
         * default for each.
         */
        public int getPlaceHolderImgRes() {
            return mPlaceHolderImgRes;
        }

        public int getFailureImgRes() {
            return mFailureImgRes;
        }

        public int getRetryImgRes() {
            return mRetryImgRes;
        }

        public int getProgressBarImgRes() {
            return mProgressBarImgRes;
        }

        public int getBackgroundImgRes() {
            return mBackgroundImgRes;
        }

        public int getOverlayImgRes() {
            return mOverlayImgRes;
        }

        public int getFadeDuration() {
            return mFadeDuration;
        }

        public int getPressedStateOverlayImage() {
            return mPressedStateOverlayImage;
        }

        public ScaleType getRealImgScaleType() {
            return mRealImgScaleType;
        }

        public ScaleType getPlaceHolderScaleType() {
            return mPlaceHolderScaleType;
        }

        public ScaleType getFailureImageScaleType() {
            return mFailureImageScaleType;
        }

        public ScaleType getRetryImageScaleType() {
            return mRetryImageScaleType;
        }

        public ScaleType getProgressBarImageScaleType() {
            return mProgressBarImageScaleType;
        }

        public boolean isRoundAsCircle() {
            return mRoundAsCircle;
        }

        /**
         * Despite the is prefix these four return the float radius, not a boolean.
         */
        public float isRoundTopLeft() {
            return mRoundTopLeft;
        }

        public float isRoundTopRight() {
            return mRoundTopRight;
        }

        public float isRoundBottomLeft() {
            return mRoundBottomLeft;
        }

        public float isRoundBottomRight() {
            return mRoundBottomRight;
        }

        public int getRoundWithOverlayColor() {
            return mRoundWithOverlayColor;
        }

        public float getRoundingBorderWidth() {
            return mRoundingBorderWidth;
        }

        public int getRoundingBorderColor() {
            return mRoundingBorderColor;
        }

        public Postprocessor getPostprocessor() {
            return postprocessor;
        }

        public ImageRequest.CacheChoice getCacheChoice() {
            return cacheChoice;
        }

        public ResizeOptions getResizeOptions() {
            return mResizeOptions;
        }

        public ImageDecodeOptions getImageDecodeOptions() {
            return mImageDecodeOptions;
        }

        public Priority getRequestPriority() {
            return mRequestPriority;
        }

        /**
         * Changes this instance in place, so any caller holding the same config also sees the new
         * priority; clone first to change one request only.
         */
        public void setRequestPriority(Priority requestPriority){
            this.mRequestPriority = requestPriority;
        }

        public ImageRequest.RequestLevel getRequestLevel() {
            return mRequestLevel;
        }

        public void setRequestLevel(ImageRequest.RequestLevel requestLevel){
            this.mRequestLevel = requestLevel;
        }

        public boolean isDiscacheEnable() {
            return mDiscCacheEnable;
        }

        public RotationOptions getRotationOption() {
            return mRotationOption;
        }

        /**
         * Reads the same flag that setProgressRendingEnable set on the builder.
         */
        public boolean getProgressRendingEnable() {return mProgressiveRenderingEnabled; }

        public void setProgressiveRenderingEnabled(boolean progressiveRenderingEnabled){
            mProgressiveRenderingEnabled = progressiveRenderingEnabled;
        }

        /**
         * Both this and setResizeOption assign mResizeOptions, so either name has the same effect.
         */
        public void setResizeOptions(ResizeOptions resizeOptions) {
            this.mResizeOptions = resizeOptions;
        }

        public boolean isNeedSetAspectRatioWithRealWidthAndHeight(){
            return mNeedSetAspectRatioWithRealWidthAndHeight;
        }

        /**
         * Returns a shallow copy from Object.clone: primitives are copied, while references such
         * as the Postprocessor, ImageDecodeOptions and RotationOptions are shared with the
         * original. Setting a new priority, level, resize options or progressive flag on the copy
         * leaves the original unchanged.
         */
        @Override
        public Object clone() {
            ImageDisplayConfig config = null;
            try {
                // Because this class implements Cloneable, super.clone() succeeds, so the catch
                // branch is not reached in practice and config is not null here.
                config = (ImageDisplayConfig) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            // Returns null only if the catch branch ran.
            return config;
        }

        /**
         * Same effect as setResizeOptions, which writes the same field.
         */
        public void setResizeOption(ResizeOptions resizeOption) {
            this.mResizeOptions = resizeOption;
        }
    }


    /**
     * 图片配置Builder
     */
    class ImageDisplayConfigBuilder {
        // process
        private Postprocessor postprocessor;
        /**
         * Holds every value until build(); fields not set in the constructor keep the Java
         * defaults, so postprocessor, resizeOptions and mRotationOption start null and the
         * progressive and aspect-ratio flags start false.
         */
        private ImageRequest.CacheChoice cacheChoice;

        private ImageDecodeOptions imageDecodeOptions;
        private ResizeOptions resizeOptions;
        private Priority priority;
        private ImageRequest.RequestLevel requestLevel;

        private int mFadeDuration;
        // view
        private int mPlaceHolderImgRes;
        private int mFailureImgRes;
        private int retryImgRes;
        private int mProgressBarImgRes;
        private int mBackgroundImgRes;
        private int mOverlayImgRes; // 顶层Overlay
        private int mPressedStateOverlayImage; // touch时Overlay

        private ScaleType realImgScaleType;
        private ScaleType mPlaceHolderScaleType;
        private ScaleType mFailureImageScaleType;
        private ScaleType retryImageScaleType;
        private ScaleType mProgressBarImageScaleType;

        private boolean roundAsCircle;
        private float roundTopLeft;
        private float roundTopRight;
        private float roundBottomLeft;
        private float roundBottomRight;
        private int roundWithOverlayColor;
        private float roundingBorderWidth;
        private int roundingBorderColor;

        private boolean mDiscCacheEnable;

        private RotationOptions mRotationOption;
        private boolean mProgressiveRenderingEnabled;

        private boolean mNeedSetAspectRatioWithRealWidthAndHeight;

        /**
         * Seeds the defaults a config gets when a setter is never called: DEFAULT cache choice, -1
         * for every resource id, radius, overlay colour, border width, border colour and fade
         * duration, NONE for each scale type, no circle rounding, default decode options, HIGH
         * priority, FULL_FETCH level and disc caching on.
         */
        public ImageDisplayConfigBuilder() {
            cacheChoice = ImageRequest.CacheChoice.DEFAULT;
            mPlaceHolderImgRes = -1;
            mFailureImgRes = -1;
            retryImgRes = -1;
            mProgressBarImgRes = -1;
            mBackgroundImgRes = -1;
            mOverlayImgRes = -1;
            mPressedStateOverlayImage = -1;
            realImgScaleType = ScaleType.NONE;
            mPlaceHolderScaleType = ScaleType.NONE;
            mFailureImageScaleType = ScaleType.NONE;
            retryImageScaleType = ScaleType.NONE;
            mProgressBarImageScaleType = ScaleType.NONE;
            roundAsCircle = false;
            roundTopLeft = -1;
            roundTopRight = -1;
            roundBottomLeft = -1;
            roundBottomRight = -1;
            roundWithOverlayColor = -1;
            roundingBorderWidth = -1;
            roundingBorderColor = -1;
            // Non-null default, so a config built without setDecodeOption still carries decode
            // options.
            imageDecodeOptions = ImageDecodeOptions.defaults();
            priority = Priority.HIGH;
            requestLevel = ImageRequest.RequestLevel.FULL_FETCH;
            mFadeDuration = -1;
            mDiscCacheEnable = true;
        }

        /**
         * Each setter stores its argument and returns this, so calls can be chained, for example
         * new ImageDisplayConfigBuilder().setPlaceHolderImgRes(id).setRoundAsCircle(true).build().
         */
        public ImageDisplayConfigBuilder setPlaceHolderImgRes(int val) {
            mPlaceHolderImgRes = val;
            return this;
        }

        public ImageDisplayConfigBuilder setFadeDuration(int fadeDuration){
            mFadeDuration = fadeDuration;
            return this;
        }

        public ImageDisplayConfigBuilder setFailureImgRes(int val) {
            mFailureImgRes = val;
            return this;
        }

        public ImageDisplayConfigBuilder setRetryImgRes(int val) {
            retryImgRes = val;
            return this;
        }

        public ImageDisplayConfigBuilder setProgressBarImgRes(int val) {
            mProgressBarImgRes = val;
            return this;
        }

        public ImageDisplayConfigBuilder setBackgroundImgRes(int val) {
            mBackgroundImgRes = val;
            return this;
        }

        public ImageDisplayConfigBuilder setOverlayImgRes(int val) {
            mOverlayImgRes = val;
            return this;
        }

        public ImageDisplayConfigBuilder setPressedStateOverlayImage(int val) {
            mPressedStateOverlayImage = val;
            return this;
        }

        public ImageDisplayConfigBuilder setRealImgScaleType(ScaleType val) {
            realImgScaleType = val;
            return this;
        }

        public ImageDisplayConfigBuilder setPlaceHolderScaleType(ScaleType val) {
            mPlaceHolderScaleType = val;
            return this;
        }

        public ImageDisplayConfigBuilder setFailureImageScaleType(ScaleType val) {
            mFailureImageScaleType = val;
            return this;
        }

        public ImageDisplayConfigBuilder setRetryImageScaleType(ScaleType val) {
            retryImageScaleType = val;
            return this;
        }

        public ImageDisplayConfigBuilder setProgressBarImageScaleType(ScaleType val) {
            mProgressBarImageScaleType = val;
            return this;
        }

        public ImageDisplayConfigBuilder setRoundAsCircle(boolean val) {
            roundAsCircle = val;
            return this;
        }

        public ImageDisplayConfigBuilder setRoundTopLeft(float val) {
            roundTopLeft = val;
            return this;
        }

        public ImageDisplayConfigBuilder setRoundTopRight(float val) {
            roundTopRight = val;
            return this;
        }

        public ImageDisplayConfigBuilder setRoundBottomLeft(float val) {
            roundBottomLeft = val;
            return this;
        }

        public ImageDisplayConfigBuilder setRoundBottomRight(float val) {
            roundBottomRight = val;
            return this;
        }

        public ImageDisplayConfigBuilder setRoundWithOverlayColor(int val) {
            roundWithOverlayColor = val;
            return this;
        }

        public ImageDisplayConfigBuilder setRoundingBorderWidth(float val) {
            roundingBorderWidth = val;
            return this;
        }

        public ImageDisplayConfigBuilder setRoundingBorderColor(int val) {
            roundingBorderColor = val;
            return this;
        }

        public ImageDisplayConfigBuilder setPostprocessor(Postprocessor val) {
            postprocessor = val;
            return this;
        }

        /**
         * Accepts null without a check, which replaces the DEFAULT seeded by the constructor.
         */
        public ImageDisplayConfigBuilder setCacheChoice(ImageRequest.CacheChoice cacheChoice) {
            this.cacheChoice = cacheChoice;
            return this;
        }

        /**
         * Feeds the resizeOptions argument of build(); the builder itself has no default, so it
         * stays null unless this is called.
         */
        public ImageDisplayConfigBuilder setResizeOption(ResizeOptions resizeOptions) {
            this.resizeOptions = resizeOptions;
            return this;
        }

        public ImageDisplayConfigBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        /**
         * Replaces the ImageDecodeOptions.defaults() value from the constructor, including with
         * null, since nothing here checks the argument.
         */
        public ImageDisplayConfigBuilder setDecodeOption(ImageDecodeOptions decodeOption) {
            this.imageDecodeOptions = decodeOption;
            return this;
        }

        public ImageDisplayConfigBuilder setDiscCacheEnable(boolean val) {
            mDiscCacheEnable = val;
            return this;
        }

        public ImageDisplayConfigBuilder setRotationOption(RotationOptions rotationOption) {
            this.mRotationOption = rotationOption;
            return this;
        }

        public ImageDisplayConfigBuilder setProgressRendingEnable(boolean enable) {
            this.mProgressiveRenderingEnabled = enable;
            return this;
        }

        /**
         * The method name says Ration but it sets the aspect-ratio flag read by
         * isNeedSetAspectRatioWithRealWidthAndHeight.
         */
        public ImageDisplayConfigBuilder setNeedSetAspectRationWithRealWidthAndHeight(boolean needSetAspectRatioWithRealWidthAndHeight) {
            this.mNeedSetAspectRatioWithRealWidthAndHeight = needSetAspectRatioWithRealWidthAndHeight;
            return this;
        }

        public ImageDisplayConfigBuilder setRequestLevel(ImageRequest.RequestLevel requestLevel) {
            this.requestLevel = requestLevel;
            return this;
        }

        /**
         * Creates a new config from the current builder values on each call, so one builder can
         * produce several configs, and later setter calls do not change configs already built.
         */
        public ImageDisplayConfig build() {
            return new ImageDisplayConfig(postprocessor, cacheChoice, resizeOptions, imageDecodeOptions, priority, requestLevel,
                    mFadeDuration, mPlaceHolderImgRes, mFailureImgRes, retryImgRes, mProgressBarImgRes, mBackgroundImgRes, mOverlayImgRes, mPressedStateOverlayImage,
                    realImgScaleType, mPlaceHolderScaleType, mFailureImageScaleType, retryImageScaleType, mProgressBarImageScaleType,
                    roundAsCircle, roundTopLeft, roundTopRight, roundBottomLeft, roundBottomRight, roundWithOverlayColor, roundingBorderWidth, roundingBorderColor,
                    mDiscCacheEnable, mRotationOption, mProgressiveRenderingEnabled, mNeedSetAspectRatioWithRealWidthAndHeight);
        }

    }

    /**
     * 图片加载监听器
     */
    interface ImageLoadListener {

        /**
         * The view is passed as a WeakReference, so a listener must check get() for null because
         * the view may already have been collected.
         */
        void onLoadingStarted(String url, WeakReference<View> viewWeakReference, boolean useCallbackDefault);

        void onLoadingFailed(String url, WeakReference<View> viewWeakReference, Throwable failReason, boolean useCallbackDefault);

        void onLoadingComplete(String url, WeakReference<View> viewWeakReference, boolean useCallbackDefault);

        /**
         * Unlike the other three callbacks, cancellation carries no useCallbackDefault flag.
         */
        void onLoadingCancelled(String url, WeakReference<View> viewWeakReference);

    }

    /**
     * 图片加载监听器简易实现
     *
     */
    class SimpleImageLoadListener implements ImageLoadListener {

        /**
         * Every method body is empty, so a subclass overrides only the callbacks it needs and the
         * rest do nothing.
         */
        @Override
        public void onLoadingStarted(String url, WeakReference<View> viewWeakReference, boolean useCallbackDefault) {

        }

        @Override
        public void onLoadingFailed(String url, WeakReference<View> viewWeakReference, Throwable failReason, boolean useCallbackDefault) {

        }

        @Override
        public void onLoadingComplete(String url, WeakReference<View> viewWeakReference, boolean useCallbackDefault) {

        }

        @Override
        public void onLoadingCancelled(String url, WeakReference<View> viewWeakReference) {

        }

    }

    /**
     * Callback for the loaderImage overloads that deliver a Bitmap, with failure reported as a
     * message string.
     */
    interface  BitmapLoadListener{
        void onLoadingFail(String msg);
        void onLoadingComplete(Bitmap bitmap);
    }

    /**
     * Like BitmapLoadListener but both callbacks also receive the URL, so a listener can match the
     * result to the request it made.
     */
    interface  BitmapLoadCheckUrlListener{
        void onLoadingFail(String url, String msg);
        void onLoadingComplete(Bitmap bitmap, String url);
    }

    /**
     * Single callback that receives the resulting Drawable; no method of this interface takes it
     * as a parameter.
     */
    interface DrawableLoadListener{
        void onResult(Drawable drawable);
    }

    /**
     * 展示图片
     */
    void displayImage(String url, SimpleDraweeView view);

    /**
     * Overloads add, in turn, a listener, a config, a low-res and high-res URL pair, or both
     * config and listener; the longest one also takes setMemCacheAfterLoadHighRes.
     */
    void displayImage(String url, SimpleDraweeView view, ImageLoadListener listener);

    void displayImage(String url, SimpleDraweeView view, ImageDisplayConfig config);

    void displayImage(String lowResUrl, String highResUrl, SimpleDraweeView view, ImageDisplayConfig config);

    void displayImage(String url, SimpleDraweeView view, ImageDisplayConfig config, ImageLoadListener listener);

    void displayImage(String lowResUrl, String highResUrl, SimpleDraweeView view, ImageDisplayConfig config, ImageLoadListener listener, boolean setMemCacheAfterLoadHighRes);

    /**
     * 图片是否在缓存中
     */
    boolean isInCache(String url, ImageDisplayConfig config);

    /**
     * 加载图片
     *
     */
    void loaderImage(String url, ImageDisplayConfig config, BitmapLoadListener listener);

    /**
     * 本地同步读取图片
     *
     */
    Bitmap loadImageLocalSync(Context context, String uri, ImageDisplayConfig config);

    /**
     * Overloads of the synchronous load that differ only in whether a config and a low-res and
     * high-res URI pair are supplied; each returns a Bitmap directly.
     */
    Bitmap loadImageLocalSync(Context context, String uri);

    Bitmap loadImageLocalSync(Context context, String lowResUri, String highResUri);

    Bitmap loadImageLocalSync(Context context,String lowResUri, String highResUri, ImageDisplayConfig config);

    /**
     * 本地同步读取多张图片
     *
     */
    List<Bitmap> loadImageLocalSync(Context context, List<String> uris, ImageDisplayConfig config);

    /**
     * 加载图片
     *
     */
    void loaderImage(View view, String url, ImageDisplayConfig config, BitmapLoadListener listener);

    /**
     * Same as the View overload but takes an android.app.Fragment as its first argument.
     */
    void loaderImage(Fragment context, String url, ImageDisplayConfig config, BitmapLoadListener listener);

    /**
     * Reports through BitmapLoadCheckUrlListener, so callbacks carry the URL alongside the result.
     */
    void loaderCheckImage(Context context, String url, ImageDisplayConfig config, BitmapLoadCheckUrlListener listener);

    /**
     * Takes no listener, so the caller gets no completion or failure signal from this method.
     */
    void loaderImageToLocalCache(String url, ImageDisplayConfig config);

    /**
     * 图片预加载
     *
     */
    void prefetchBitmap(String url, ImageDisplayConfig config);

    /**
     * pause and resume are a pair of calls with no arguments; the interface declares nothing about
     * nesting them.
     */
    void pause();

    void resume();

    void clearMemoryCache();

    /**
     * 清除指定组件tag
     *
     */
    void clearImageTag(SimpleDraweeView imageView);

    /**
     * Separate from clearMemoryCache, which clears only the memory cache by its name.
     */
    void clearAllCache();

    /**
     * Returns the Bitmap directly from a low-res and high-res URL pair plus a config.
     */
    Bitmap loadImageForMemoryCacheFetchFromNetInBGThread(Context context, String lowImageUrl, String highImageUrl, ImageDisplayConfig config);

    /**
     * Takes a boolean to turn debug logging on or off for an implementation.
     */
    void debugLog(boolean isDebug);
}
