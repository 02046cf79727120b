/*
 * Declares a theme lifecycle: start at a video size, draw textures, update, release.
 */
package com.dallevex.mint.client.base.video.theme;

public interface IThemeTemplateManager {
    void start(int videoWidth, int videoHeight);

    boolean onDraw(int texture);

    void updateTheme(Object themeObj);

    void release();
}
