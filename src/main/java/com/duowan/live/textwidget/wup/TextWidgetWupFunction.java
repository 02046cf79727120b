/*
 * Holds string constants for a servant name and a function name, nested in interfaces so they are
 * implicitly public static final.
 */
package com.duowan.live.textwidget.wup;

public interface TextWidgetWupFunction{
    public interface ServantName {
        public static final String PRESENTER_SERVER_NAME = "presenterui";
    }

    public interface FuncName {
        public static final String CHECK_LIVE_WORD_LEGAL = "zhixuAudit";
    }
}
