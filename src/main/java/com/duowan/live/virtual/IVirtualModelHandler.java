package com.duowan.live.virtual;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

/**
 * The live screen's handler of the virtual avatar: loading views, start errors and the switch
 * back to the camera.
 */
public interface IVirtualModelHandler {
    void onCreate();

    void loadingImage(Context context, ImageView loadingView);

    void setApplication(Application application);

    void onDestroy();

    void onResume();

    void onStop();

    void stopVirtualLoading();

    void change2CameraMode();
}
