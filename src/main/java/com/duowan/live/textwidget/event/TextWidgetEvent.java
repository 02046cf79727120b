/*
 * Groups two empty marker event classes; subscribers react to the type alone.
 */
package com.duowan.live.textwidget.event;

public interface TextWidgetEvent {

    class OnUpdateTextWidgetEvent {}
    class OnClearGiftCount {}

}
