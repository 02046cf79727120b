package com.duowan.live.aiwidget.callback;

/**
 * What the "my effects" list asks of the effect panel: managing and deleting saved effects, and
 * whether an effect may be used with the current filter.
 */
public interface ISpecialEffectsManageCallback {

    void onManageClick();

    void useMyAiwidget();

    void cancelMyAiwidget();

    boolean useAIWidgetFilter(boolean refuse);

    void onDeleteItemCheck(int count);

    void onJumpToNormalTab();
}
