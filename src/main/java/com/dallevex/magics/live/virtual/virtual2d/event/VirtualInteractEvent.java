/*
 * Two UI event payloads for the virtual feature: one carries a show or hide flag, and the other
 * carries a FragmentManager for a click.
 */
package com.dallevex.magics.live.virtual.virtual2d.event;

import androidx.fragment.app.FragmentManager;

public class VirtualInteractEvent {

    public static class VisiableEvent {
        public boolean isShow;

        public VisiableEvent(boolean isShow) {
            this.isShow = isShow;
        }
    }

    public static class ClickEvent {
        public FragmentManager manager;

        public ClickEvent(FragmentManager manager) {
            this.manager = manager;
        }
    }

}
