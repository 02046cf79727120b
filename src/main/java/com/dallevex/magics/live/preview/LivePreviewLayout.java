/*
 * Holds the camera video TextureView inside a layout that extends the SDK's HYCameraPreViewLayout;
 * addVideoView replaces whatever children the layout held before.
 */
package com.dallevex.magics.live.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.dallevex.sdk.api.HYCameraPreViewLayout;

public class LivePreviewLayout extends HYCameraPreViewLayout {
    public LivePreviewLayout(Context context){
        super(context);
    }
    public LivePreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LivePreviewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addVideoView(TextureView mTextureView){
        removeAllViews();
        // -1 is MATCH_PARENT for both width and height, so the texture view always fills the whole
        // preview layout.
        addView(mTextureView,new FrameLayout.LayoutParams(-1, -1));
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
