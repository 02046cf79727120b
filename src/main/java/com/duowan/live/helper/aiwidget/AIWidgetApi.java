/*
 * Contract for AI widgets on a beauty stream: a manager is created from a BeautyStream and an
 * AiDetectConfig, widgets are set by resource path or without arguments, shown through a
 * FragmentManager, cancelled, and the manager destroyed.
 */
package com.duowan.live.helper.aiwidget;

import androidx.fragment.app.FragmentManager;

import com.dallevex.mint.aidetect.api.AiDetectConfig;
import com.dallevex.mint.client.base.video.BeautyStream;

public interface AIWidgetApi {

    void setAIWidgetManager();

    void cancelAIWidget();

    void showAIWidget(FragmentManager fragmentManager);

    void setAIWidget();

    String getUseAIWidgetPath();

    void createAIWidgetManager(BeautyStream beautyStream, AiDetectConfig aiDetectConfig);

    void destroyAIWidgetManager();

    void setAIWidget(String resPath, String extra);
}
