/*
 * Contract for a camera live view that handles touches and the zoom UI and applies zoom through a
 * Callback; Presenter holds the flashlight, camera and mirror toggles.
 */
package com.dallevex.magics.mint.manager;

import android.view.MotionEvent;

public interface ICameraLiveApi {

    void setCallback(ICameraLiveApi.Callback callback);

    boolean onTouchEvent(MotionEvent event);

    void hideZoomSeekBar();

    void showZoomTipDialog();

    interface Presenter {

        void onSwitchFlashlight();

        void onSwitchCamera();

        void onSwitchMirror();
    }
    interface Callback {
        void setZoom(float scale);

        boolean enableZoom();
    }

}
