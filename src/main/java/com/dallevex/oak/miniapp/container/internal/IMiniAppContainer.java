/*
 * Declares the display-side container operations: size, position and alpha changes that can be
 * animated over a duration, visibility, and switching between the loading, content and error
 * views.
 */
package com.dallevex.oak.miniapp.container.internal;

/**
 * 展示端的 Container
 */
public interface IMiniAppContainer {

    int getScreenWidth();

    int getScreenHeight();

    void setSize(int width, int height);

    void setAlpha(double alpha, boolean animated, long duration);

    void setPosition(int x, int y, boolean animated, long duration);

    int[] getPosition();

    void showError(String msg);

    void setAppContainerVisible(boolean visible);

    @Deprecated
    void setVisible(boolean visible);

    void showContent();

    void showLoading();
}
