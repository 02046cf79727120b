/*
 * Handles pinch-to-zoom and the zoom slider for the live camera. onCameraStart, received over the
 * event bus, supplies the zoom range and enables zooming. Touch events go to ZoomHandler, which
 * steps mCurZoom on each two-finger move, and the slider can also set it directly. Every change
 * goes through realSetZoom, which converts the optical ratio with opticalToDigital and passes it
 * to the Callback. The slider is shown while pinching and hidden 5 s after the gesture or drag
 * ends, through one pending mHideRunnable.
 */
package com.dallevex.magics.mint.manager;

import android.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;

import com.duowan.auk.util.L;
import com.dallevex.live.service.IManager;
import com.dallevex.live.utils.collections.ArrayEx;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magics.live.widget.ZoomSeekBar;
import com.dallevex.magics.mint.event.CameraStartEvent;
import com.dallevex.magics.mint.event.SwitchCameraEvent;
import com.dallevex.mint.capture.api.video.camera.CameraParam;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class CameraLiveApiImpl extends IManager implements ICameraLiveApi {
    private static final String TAG = "CameraLiveManager";

    /**
     * Delay in milliseconds before the slider hides after a pinch or drag ends.
     */
    private static final int ZOOM_SEEK_BAR_SHOW_TIME = 5000;

    /**
     * Reassigned in handleZoom before every use, so this starting value is never read.
     */
    private float mZoomFactor = 0.01f; // 缩放系数
    private float[] mZoomRange; // 缩放范围，0:最小值，1:最大值

    private float mPreZoom = 1.0f; // 切换前摄像头的缩放比
    private float mCurZoom = 1.0f; // 当前摄像头的缩放比

    private boolean isSupportWideAngle = false;

    private Callback mCallback;
    private CameraOption mOption;
    private FragmentManager mFragmentManager;

    private boolean isSupportZoom = false;
    private Runnable mHideRunnable;

    public CameraLiveApiImpl(CameraOption option, FragmentManager fragmentManager) {
        mOption = option;
        mFragmentManager = fragmentManager;
        init();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the stored zoom on resume; this does nothing until a start event has set
        // mZoomRange.
        realSetZoom(mCurZoom);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the callback gone, touches return false and realSetZoom stops forwarding.
        mCallback = null;
        EventBusManager.unRegister(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mZoomHandler.onTouchEvent(event);
    }

    private void init() {
        EventBusManager.register(this);
        if (mOption.mZoomSeekBar.get() != null) {
            mOption.mZoomSeekBar.get().setVisibility(View.GONE);
            mOption.mZoomSeekBar.get().setZoomChangeListener(new ZoomSeekBar.OnZoomChangeListener() {
                @Override
                public void onZoomChange(float zoom, boolean isFromUser) {
                    if (!isFromUser) {
                        return;
                    }

                    // 拖动seekBar 后保存。
                    mCurZoom = zoom;
                    realSetZoom(mCurZoom);
                    // Dragging cancels a pending hide so the slider stays up; onZoomStop schedules
                    // a new one.
                    if (mHideRunnable != null) {
                        removeRunnable(mHideRunnable);
                        mHideRunnable = null;
                    }
                }

                @Override
                public void onZoomStop() {
                    hideZoomSeekBarDelay();
                }

            });
        }
    }

    private boolean isFirstRequestParams = true;

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCameraStart(CameraStartEvent event) {
        CameraParam param = event.cameraParam;
        // Zoom is unsupported with no range, fewer than two values, or equal min and max. The
        // early return leaves mZoomRange and the slider as they were, and with isSupportZoom
        // false, pinches pass through.
        if (param.zoomRange == null || param.zoomRange.length < 2 || param.zoomRange[0] == param.zoomRange[1]) {
            isSupportZoom = false;
            L.error(TAG, "zoom not support: " + event.toString());
            return;
        }

        L.info(TAG, param.toString());

        isSupportZoom = true;
        mZoomRange = param.zoomRange;
        isSupportWideAngle = param.isSupportWideAngle;

        // Only the first start picks the initial zoom: the camera's reported zoom with wide angle,
        // or 1.0 without. Later starts keep the user's value.
        if (isFirstRequestParams) {
            isFirstRequestParams = false;
            mCurZoom = isSupportWideAngle ? param.zoom : 1.0f;
        }

        realSetZoom(mCurZoom);

        // 不支持广角时使用固定的缩放范围
        if (!isSupportWideAngle) {
            // Slider and pinch then clamp to 1.0 to 10.0 whatever the camera reported, which
            // opticalToDigital maps to 0 to 90.
            ArrayEx.set(mZoomRange, 0, 1.0f);
            ArrayEx.set(mZoomRange, 1, 10.0f);
        }

        if (mOption.mZoomSeekBar.get() != null && mZoomRange != null) {
            mOption.mZoomSeekBar.get().setZoomMax(mZoomRange[1]);
            mOption.mZoomSeekBar.get().setZoomMin(mZoomRange[0]);
            mOption.mZoomSeekBar.get().setProgress(mCurZoom);
            mOption.mZoomSeekBar.get().setSupportWideAngle(isSupportWideAngle);
        }
    }

    private void hideZoomSeekBarDelay() {
        // At most one hide is pending; a second call while one waits keeps the original deadline.
        if (mHideRunnable != null) {
            return;
        }
        mHideRunnable = getHideRunnable();
        runOnMainThreadDelay(mHideRunnable, ZOOM_SEEK_BAR_SHOW_TIME);
    }


    private Runnable getHideRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                if (mOption.mZoomSeekBar.get() != null) {
                    mOption.mZoomSeekBar.get().setVisibility(View.GONE);
                    mHideRunnable = null;
                }
            }
        };
    }

    private void realSetZoom(float zoom) {
        // No range means no start event has enabled zoom yet, so nothing is sent.
        if (mZoomRange == null) {
            return;
        }
        L.debug(TAG, "realSetZoom: " + zoom);
        if (mCallback != null) {
            mCallback.setZoom(opticalToDigital(zoom));
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSwitchCamera(SwitchCameraEvent event) {
        // Swaps the two ratios so each camera gets back its own last zoom. The swapped value is
        // not applied here, only by a later realSetZoom caller such as onCameraStart or onResume.
        hideZoomSeekBar();
        float temp = mCurZoom;
        mCurZoom = mPreZoom;
        mPreZoom = temp;
    }

    private final class ZoomHandler {
        private float mDist;

        public boolean onTouchEvent(MotionEvent event) {
            if (mCallback == null) {
                return false;
            }
            if (!isSupportZoom || !mCallback.enableZoom()) {
                return false;
            }
            int action = event.getActionMasked();
            // Lifting the last finger after a pinch schedules the hide. This runs before the
            // pointer count test because an up event has only one pointer left.
            if (action == MotionEvent.ACTION_UP && isAfterPointerDown) {
                isAfterPointerDown = false;
                hideZoomSeekBarDelay();
            }

            // Single-finger events are not consumed, so taps and drags reach other handlers.
            if (event.getPointerCount() > 1) {
                isAfterPointerDown = true;
            } else {
                return false;
            }

            // The pinch distance is taken when the second finger lands and compared on each move.
            if (action == MotionEvent.ACTION_POINTER_DOWN) {
                mDist = spacing(event);
            } else if (action == MotionEvent.ACTION_MOVE) {
                handleZoom(event);
            } else if (action == MotionEvent.ACTION_UP) {
                return false;
            }
            return true;
        }

        private void handleZoom(MotionEvent event) {
            if (mOption.mZoomSeekBar.get() == null || mZoomRange == null) {
                return;
            }
            if (mOption.mZoomSeekBar.get().getVisibility() == View.GONE) {
                mOption.mZoomSeekBar.get().setVisibility(View.VISIBLE);
            }

            // Step size grows with zoom: 0.02 at or below 1.5 and 0.1 above it. Each move event
            // takes one step whatever the distance change, so about 25 spreading moves take 1.0 to
            // 1.5.
            if (mCurZoom > 1.5f) {
                mZoomFactor = 0.1f;
            } else {
                mZoomFactor = 0.02f;
            }

            float newDist = spacing(event);
            // Pinching in clamps at the minimum. Spreading
            // clamps at the maximum, for example max 10 and cur 9.95 gives 10.
            if (newDist < mDist) {
                if (mCurZoom - mZoomFactor < mZoomRange[0]) {
                    mCurZoom = mZoomRange[0];
                } else {
                    mCurZoom -= mZoomFactor;
                }
            } else if (newDist > mDist) {
                if (mCurZoom + mZoomFactor > mZoomRange[1]) {
                    mCurZoom = mZoomRange[1];
                } else {
                    mCurZoom += mZoomFactor;
                }
            }
            // Saving the new distance makes each move compare against the previous move, not the
            // start of the gesture.
            mDist = newDist;
            L.debug(TAG, "zoom:" + mCurZoom);
            mOption.mZoomSeekBar.get().setProgress(mCurZoom);

            realSetZoom(mCurZoom);

        }

        private float spacing(MotionEvent event) {
            // Distance between the first two pointers, e.g. (0,0) and (3,4) gives 5.
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return (float) Math.sqrt(x * x + y * y);
        }
    }

    private ZoomHandler mZoomHandler = new ZoomHandler();

    /**
     * Set once two fingers are down; the next ACTION_UP clears it and schedules the hide.
     */
    private boolean isAfterPointerDown = false;

    @Override
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public void hideZoomSeekBar() {
        if (mHideRunnable != null) {
            removeRunnable(mHideRunnable);
            mHideRunnable = null;
        }
        if (mOption.mZoomSeekBar.get() != null) {
            mOption.mZoomSeekBar.get().setVisibility(View.GONE);
        }
    }

    @Override
    public void showZoomTipDialog() {

    }

    /**
     * Maps the optical ratio to the callback's scale: 1.0 gives 0, 2.5 gives 15 and 10.0 gives 90.
     * A wide-angle ratio below 1 goes negative, so 0.5 gives -5.
     */
    public float opticalToDigital(float oldValue) {
        return 10 * (oldValue - 1.0f);
    }

}
