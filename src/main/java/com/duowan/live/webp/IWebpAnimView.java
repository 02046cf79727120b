package com.duowan.live.webp;

/**
 * A view that plays a webp animation (WebpAnimSurfaceView, WebpAnimImageView), as WebpPlayer
 * drives it.
 */
public interface IWebpAnimView {
    void setListener(Listener listener);

    void setGravity(int gravity);

    void setPlayLoop(boolean loop);

    boolean playLoop();

    void startAnimation(String filePath);

    void restart();

    void stopAnimation();

    void onPause();

    void onResume();
}
