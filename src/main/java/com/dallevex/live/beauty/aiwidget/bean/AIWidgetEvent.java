/*
 * Event payload classes for the AI widget flow: panel visibility, requests to apply a regular or
 * React widget, download progress and result reports, clear requests, and a success signal. Each
 * class holds public mutable fields filled by its constructors and has no behaviour.
 */
package com.dallevex.live.beauty.aiwidget.bean;

import android.app.Activity;


public class AIWidgetEvent {

    public static class OnAIWidgetFragmentVisible {
        public boolean mShow;

        public OnAIWidgetFragmentVisible(boolean show) {
            mShow = show;
        }
    }

    public static class SetAIWidget {
        public String aiWidgetPath;
        public String aiWidgetId;
        public boolean clearLast;
        /**
         * No constructor sets activity, so a sender has to assign it directly or it stays null.
         */
        public Activity activity;

        public AiWidgetExtraBean extraBean;

        public SetAIWidget(String path, String id, boolean clearLast, AiWidgetExtraBean extraBean) {
            aiWidgetPath = path;
            aiWidgetId = id;
            this.clearLast = clearLast;
            this.extraBean = extraBean;
        }

        /**
         * clearLast is fixed to true here, so the last widget is cleared unless the four-argument
         * form is used.
         */
        public SetAIWidget(String path, String id, AiWidgetExtraBean extraBean) {
            aiWidgetPath = path;
            aiWidgetId = id;
            clearLast = true;
            this.extraBean = extraBean;
        }

        /**
         * Every field keeps its Java default here: strings, activity and extraBean are null and
         * clearLast is false until a caller assigns them.
         */
        public SetAIWidget() {
        }
    }

    public static class SetReactAIWidget {
        public String aiWidgetPath;
        public String resId;
        public boolean clearLast;

        /**
         * The two-argument form defaults clearLast to true, like the three-argument SetAIWidget
         * constructor.
         */
        public SetReactAIWidget(String aiWidgetPath, String id) {
            resId = id;
            this.aiWidgetPath = aiWidgetPath;
            clearLast = true;
        }

        public SetReactAIWidget(String aiWidgetPath, String id, boolean clear) {
            resId = id;
            this.aiWidgetPath = aiWidgetPath;
            clearLast = clear;
        }

    }

    public static class SetAIWidgetDownload {
        public long res;
        public String msg;
        public String fileUrl;
        public String md5;
        /**
         * Loaded and total bytes are carried as given; nothing here computes a ratio from them.
         */
        public float bytesLoaded;
        public float bytesTotal;

        public SetAIWidgetDownload(long result, String msg, String fileUrl, String md5, float bytesLoaded, float bytesTotal) {
            this.res = result;
            this.msg = msg;
            this.fileUrl = fileUrl;
            this.md5 = md5;
            this.bytesLoaded = bytesLoaded;
            this.bytesTotal = bytesTotal;
        }
    }

    /**
     * Has no fields, so only its type carries meaning.
     */
    public static class AIWidgetDownloaded {

    }

    public static class ClearAIWidget {
        /**
         * Stores the widget as passed; it may be null.
         */
        public AiWidget mayBeCurrentAIWidget;

        public ClearAIWidget(AiWidget widget) {
            mayBeCurrentAIWidget = widget;
        }
    }

    public static class SetAIWidgetSuccess {
    }

}
