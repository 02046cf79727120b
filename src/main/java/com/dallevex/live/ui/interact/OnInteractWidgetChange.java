/*
 * Carries no data; when it arrives as a signal, the widget recounts outside widgets and rebuilds.
 */
package com.dallevex.live.ui.interact;

public class OnInteractWidgetChange {

}
