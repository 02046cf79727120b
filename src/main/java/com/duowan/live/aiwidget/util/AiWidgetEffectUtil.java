/*
 * Reports the currently applied AI widget effect and clears it, using the widget held by
 * AIWidgetContext and its chosen extension stored in AiwidgetConfig under the widget id. Every
 * getter returns "" when no widget is applied. Otherwise it returns the extension's value when the
 * extension has a non-empty file path, and the widget's own value when it does not.
 */
package com.duowan.live.aiwidget.util;

import android.text.TextUtils;

import com.duowan.auk.ArkUtils;
import com.duowan.live.aiwidget.AIWidgetContext;
import com.duowan.live.aiwidget.config.AiwidgetConfig;
import com.dallevex.live.beauty.aiwidget.bean.AIWidgetEvent;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtensionBean;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtraBean;
import com.dallevex.live.beauty.api.IFaceService;
import com.dallevex.live.service.ServiceCenter;

public class AiWidgetEffectUtil {

    public static String getAiWidgetEffect() {
        AiWidget useAIWidget = AIWidgetContext.getInstance().getUseAIWidget();
        if (useAIWidget == null) {
            return "";
        }
        // For example, a widget with id 12 whose stored extension has an empty path returns the
        // widget's own filePath.
        AiWidgetExtensionBean aiWidgetExtensionBean = AiwidgetConfig.getAiWidgetExtensionBean(String.valueOf(useAIWidget.id));
        return TextUtils.isEmpty(aiWidgetExtensionBean.getFilePath()) ? useAIWidget.filePath : aiWidgetExtensionBean.getFilePath();
    }

    public static String getAiWidgetEffectId() {
        AiWidget useAIWidget = AIWidgetContext.getInstance().getUseAIWidget();
        if (useAIWidget == null) {
            return "";
        }
        AiWidgetExtensionBean aiWidgetExtensionBean = AiwidgetConfig.getAiWidgetExtensionBean(String.valueOf(useAIWidget.id));
        // The id switches together with the path: either the widget id as text or the extension's
        // own id.
        return TextUtils.isEmpty(aiWidgetExtensionBean.getFilePath()) ? String.valueOf(useAIWidget.id) : aiWidgetExtensionBean.id;
    }

    public static String getAiWidgetEffectName() {
        AiWidget useAIWidget = AIWidgetContext.getInstance().getUseAIWidget();
        if (useAIWidget == null) {
            return "";
        }
        AiWidgetExtensionBean aiWidgetExtensionBean = AiwidgetConfig.getAiWidgetExtensionBean(String.valueOf(useAIWidget.id));
        // String.valueOf turns a null pasterName into the text "null" rather than returning null.
        return TextUtils.isEmpty(aiWidgetExtensionBean.getFilePath()) ? String.valueOf(useAIWidget.pasterName) : aiWidgetExtensionBean.getExtFileName();
    }

    public static String getAiWidgetEffectDesc() {
        AiWidget useAIWidget = AIWidgetContext.getInstance().getUseAIWidget();
        if (useAIWidget == null) {
            return "";
        }
        AiWidgetExtensionBean aiWidgetExtensionBean = AiwidgetConfig.getAiWidgetExtensionBean(String.valueOf(useAIWidget.id));
        return TextUtils.isEmpty(aiWidgetExtensionBean.getFilePath()) ? String.valueOf(useAIWidget.desc) : aiWidgetExtensionBean.getExtFileName();
    }

    /**
     * Order matters here: the extension choice is dropped first, then an event with empty path and
     * id announces the removal with the old name and description. Only after that is the context
     * cleared and the last filter and beauty makeup restored.
     */
    public static void clearAiWidgetEffect() {
        AiWidget useAIWidget = AIWidgetContext.getInstance().getUseAIWidget();

        if (useAIWidget != null) {
            AiwidgetConfig.setAiWidgetExtensionBean(String.valueOf(useAIWidget.id), null);
        }

        // With no widget applied, the event is still sent, carrying empty name and description.
        String pasterName = useAIWidget == null ? "" : useAIWidget.pasterName;
        String desc = useAIWidget == null ? "" : useAIWidget.desc;

        ArkUtils.send(new AIWidgetEvent.SetAIWidget("", "", new AiWidgetExtraBean(pasterName, desc)));

        // 恢复美颜
        AIWidgetContext.getInstance().setUseAIWidget(null);
        IFaceService faceService = ServiceCenter.instance().getService(IFaceService.class);
        // Restoring is skipped when no IFaceService is registered.
        if (faceService != null) {
            faceService.setLastFilter();
            faceService.restoreBeautyMakeup();
        }
    }
}
