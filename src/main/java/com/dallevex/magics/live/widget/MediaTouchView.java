/*
 * Turns touches on a video surface into playback controls. Outside VR mode, a GestureDetector
 * classifies each drag once, at its first scroll, as horizontal progress seeking or as vertical
 * brightness (left half) or volume (right half). Later scrolls of the same drag then apply that
 * control. Volume and brightness are captured at finger down, so each change is relative to the
 * drag start. In VR mode, pinches and drags go to the VrModeTouchListener as scale and rotation.
 * When touch is disabled, drags are classified but not applied, and each lift reports to
 * OnTouchInterceptedListener.
 */
package com.dallevex.magics.live.widget;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import com.dallevex.magice.util.BrightnessUtils;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magics.replay.event.VolumeUnchangedEvent;

public class MediaTouchView extends FrameLayout {

    /**
     * 关闭状态
     */
    private static final int NONE = 0;

    /**
     * 滑动屏幕调节音量
     */
    private static final int VOLUME = 1;

    /**
     * 滑动屏幕调节亮度
     */
    private static final int BRIGHTNESS = 2;

    /**
     * 滑动调节视频播放进度
     */
    private static final int VIDEO_PROGRESS = 3;


    private VrModeTouchListener vrModeTouchListener;
    private boolean isVrMode;
    /**
     * Stream volume and app brightness captured at finger down by onDown; the gestures add to
     * these, not to the current values.
     */
    private int oldVolume;

    private float oldBrightness;

    /**
     * Top of the music stream's volume range, read once in the constructor.
     */
    private int maxVolume;
    private VideoProgressGestureListener videoProgressGestureListener;

    /**
     * 当前滑动的状态
     */
    private int mScrollMode = 0;

    /**
     * 水平方向上的最小有效滚动
     */
    private final int minOffsetX = 1;

    /**
     * 上下文
     */
    private Context mContext;

    /**
     * 系统音量管理
     */
    private AudioManager mAudioManager;

    private GestureDetector mGestureDetector;
    /**
     * Used only in VR mode: the scale detector sees every event, and the drag detector is fed only
     * while no pinch is in progress.
     */
    private GestureDetector mPanoramaRotateGestureListener = null;
    private ScaleGestureDetector mPanoramaScaleGestureListener = null;
    private OnTouchInterceptedListener onTouchInterceptedListener;
    /**
     * When false, drags still set mScrollMode but change nothing, and each lift calls
     * onTouchIntercepted instead of ending a progress drag.
     */
    private boolean enableTouch = true;

    public MediaTouchView(Context context) {
        this(context, null);
    }

    public MediaTouchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        initTouch();
    }

    private void initTouch() {

        GenseePlayOnGestureListener genseePlayOnGestureListener = new GenseePlayOnGestureListener();
        mGestureDetector = new GestureDetector(mContext, genseePlayOnGestureListener);
        // Long-press is off so that holding still before dragging does not stop the scroll
        // callbacks for the rest of the gesture.
        mGestureDetector.setIsLongpressEnabled(false);
        mPanoramaScaleGestureListener = new ScaleGestureDetector(mContext, new ScaleListener());
        mPanoramaRotateGestureListener = new GestureDetector(mContext, new SlideListener());
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Feeding the drag detector only outside a pinch keeps a two-finger pinch from
                // also rotating the view.
                if (isVrMode) {
                    boolean result = mPanoramaScaleGestureListener.onTouchEvent(motionEvent);
                    if (!mPanoramaScaleGestureListener.isInProgress()) {
                        result = mPanoramaRotateGestureListener.onTouchEvent(motionEvent);
                    }
                    return result;
                } else {
                    mGestureDetector.onTouchEvent(motionEvent);
                    // The end of a progress drag is reported on the lift. At that point
                    // mScrollMode still holds the mode of the drag just finished, because it is
                    // reset only on the next down.
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (enableTouch && mScrollMode == VIDEO_PROGRESS) {
                            if (videoProgressGestureListener != null) {
                                videoProgressGestureListener.onVideoProgressGestureEnd();
                            }
                        }
                        if (!enableTouch && onTouchInterceptedListener != null) {
                            onTouchInterceptedListener.onTouchIntercepted();
                        }
                    }
                }

                // Outside VR mode the event is always consumed, so the whole gesture keeps
                // arriving here.
                return true;
            }
        });

    }


    /**
     * 处理音量滑动
     *
     * @param e1 手指按下的位置
     * @param e2 手指抬起或滑动后的位置
     */
    private void onVolumeGesture(MotionEvent e1, MotionEvent e2) {
        // An upward drag gives a positive y. The drag's fraction of the view height scales the
        // full range: with maxVolume 15, height 1000 and oldVolume 5, dragging up 200 gives 5 +
        // 0.2 * 15 = 8. The result is truncated and clamped to 0..maxVolume.
        float y = e1.getY() - e2.getY();
        int volume = Math.max(0, (int) (oldVolume + (y / getHeight()) * maxVolume));
        volume = Math.min(volume, maxVolume);
        //如果没有改变
        if (volume == mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) {
            EventBusManager.post(new VolumeUnchangedEvent());

        } else {
            // Flag 0 sets the volume without showing the system volume panel.
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        }

    }


    /**
     * 处理亮度滑动
     *
     * @param e1 手指按下的位置
     * @param e2 手指抬起或滑动后的位置
     */
    private void onBrightnessGesture(MotionEvent e1, MotionEvent e2) {
        // Brightness moves by the drag's fraction of the view height on a 0..1 scale. Starting at
        // 0.4 in a 1000-pixel-high view, dragging up 300 gives 0.7; values outside 0..1 are
        // clamped.
        float y = e1.getY() - e2.getY();
        float brightness = oldBrightness + (y / getHeight());
        if (brightness < 0) {
            brightness = 0f;
        } else if (brightness > 1f) {
            brightness = 1f;
        }
        //设置亮度
        BrightnessUtils.setAppBrightness(mContext, brightness);

    }

    /**
     * Handles gestures outside VR mode; mScrollMode is reset on each down and chosen by the first
     * scroll of the drag.
     */
    public class GenseePlayOnGestureListener extends GestureDetector.SimpleOnGestureListener {


        @Override
        public boolean onDown(MotionEvent e) {
            // Resets the mode so the next scroll picks a new one, and snapshots volume and
            // brightness as the base for this drag.
            mScrollMode = NONE;
            oldVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            oldBrightness = BrightnessUtils.getAppBrightness(mContext);
            return super.onDown(e);
        }


        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return super.onDoubleTapEvent(e);
        }

        /**
         * Fires on the lift of a tap without waiting to rule out a double tap.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            EventBusManager.post(new OnSingleTapEvent());
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The first scroll only chooses the mode and applies nothing. Later scrolls measure
            // from the down event e1, so the total drag, not the last step, sets the value.
            switch (mScrollMode) {
                // 首次滑动
                case NONE: {
                    // 是否水平地滚动
                    if ((Math.abs(distanceX) - Math.abs(distanceY)) > minOffsetX) {
                        // Reached when the first step's horizontal size beats the vertical by more
                        // than minOffsetX. For example, steps of 5 and 3 pixels give 2 > 1, so the
                        // drag seeks; otherwise the side of the down point picks brightness or
                        // volume.
                        mScrollMode = VIDEO_PROGRESS;
                    } else {
                        // 触摸点在屏幕左半部分
                        if (e1.getX() < (getWidth() / 2)) {
                            mScrollMode = BRIGHTNESS;
                        }
                        // 触摸点在屏幕右半部分
                        else {
                            mScrollMode = VOLUME;
                        }
                    }

                    break;
                }
                case VOLUME: {
                    if (enableTouch) {
                        onVolumeGesture(e1, e2);
                    }
                    break;
                }
                case BRIGHTNESS: {

                    if (enableTouch) {
                        onBrightnessGesture(e1, e2);
                    }
                    break;
                }
                case VIDEO_PROGRESS: {
                    if (enableTouch) {
                        if (videoProgressGestureListener != null) {
                            // Signed horizontal drag over the view width: a 270-pixel drag right
                            // on a 1080-wide view gives 0.25, and a drag left gives a negative
                            // rate.
                            float progressRate = (e2.getX() - e1.getX()) / getWidth();
                            videoProgressGestureListener.onVideoProgressGesture(progressRate);
                        }
                    }
                    break;
                }
                default: {
                    return true;
                }
            }
            return true;
        }

    }

    /**
     * Accumulates the pinch factor within one pinch and reports only its change since the previous
     * callback. Factors 1.1 then 1.1 give 1.1 and 1.21, so scale receives about 0.1 then 0.11. The
     * factor is reset to 1 at begin and end so each pinch starts fresh.
     */
    private class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {


        private float mScaleFactor = 1f;

        public ScaleListener() {
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float tempScaleFactor = mScaleFactor;
            mScaleFactor *= detector.getScaleFactor();
            if (vrModeTouchListener != null) {
                vrModeTouchListener.scale(mScaleFactor - tempScaleFactor);
            }
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            mScaleFactor = 1.0f;
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            mScaleFactor = 1.0f;
        }
    }


    /**
     * Converts each drag step into rotation angles for VR mode.
     */
    private class SlideListener extends GestureDetector.SimpleOnGestureListener {

        private static final float DAMP_HOR = 3.f;
        private static final float DAMP_VER = 5.f;

        private float mWidth = 0f;
        private float mHeight = 0f;

        /**
         * This true becomes the touch listener's result for the down event in VR mode, which
         * claims the gesture.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }


        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            EventBusManager.post(new OnSingleTapEvent());
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float mClickX, float mClickY) {
            // The view size is read on the first scroll after layout and then cached; while no
            // measured size exists, scrolls are ignored.
            if (mWidth <= 0 || mHeight <= 0) {
                mWidth = (float) getMeasuredWidth();
                mHeight = (float) getMeasuredHeight();
                if (mWidth <= 0 || mHeight <= 0) {
                    return false;
                }
            }
            // Each scroll step is a fraction of the view size mapped to a full turn, then damped.
            // A 108-pixel step across a 1080-wide view gives 0.1 * 360 / 3 = 12 degrees of yaw.
            // The vertical damping of 5 turns the same fraction into 7.2 degrees of pitch, passed
            // negated. Roll is always 0.
            float yaw = mClickX / mWidth * 360f / DAMP_HOR;
            float roll = 0f;
            float pitch = mClickY / mHeight * 360f / DAMP_VER;
            if (vrModeTouchListener != null) {
                vrModeTouchListener.rotate(yaw, -pitch, roll);
            }
            return true;
        }
    }

    /**
     * Carries no data; posted on each single tap in both modes.
     */
    public static class OnSingleTapEvent {
    }


    /**
     * onVideoProgressGesture receives the total drag fraction on each scroll of a progress drag,
     * and onVideoProgressGestureEnd comes on the lift; both happen only while touch is enabled.
     */
    public interface VideoProgressGestureListener {

        void onVideoProgressGesture(float progressRate);

        void onVideoProgressGestureEnd();
    }

    public void setVideoProgressGestureListener(VideoProgressGestureListener
                                                        videoProgressGestureListener) {
        this.videoProgressGestureListener = videoProgressGestureListener;
    }


    public interface OnTouchInterceptedListener {
        void onTouchIntercepted();
    }

    public void setOnTouchInterceptedListener(OnTouchInterceptedListener onTouchInterceptedListener) {
        this.onTouchInterceptedListener = onTouchInterceptedListener;
    }


    public void setEnableTouch(boolean enableTouch) {
        this.enableTouch = enableTouch;
    }

    public void setVrMode(boolean vrMode) {
        isVrMode = vrMode;
    }

    public void setVrModeTouchListener(VrModeTouchListener vrModeTouchListener) {
        this.vrModeTouchListener = vrModeTouchListener;
    }

    /**
     * rotate receives angles in degrees derived from one drag step; scale receives the change in
     * the accumulated pinch factor, not the factor itself.
     */
    public interface VrModeTouchListener {
        void rotate(float yaw, float pitch, float roll);

        void scale(float scaleFactor);
    }

}
