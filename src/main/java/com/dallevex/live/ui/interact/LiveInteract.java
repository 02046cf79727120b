/*
 * Describes one entry of the interact widget, chosen by constructor: an extension with a uid and
 * icon URL (REACT_PROGRAM), or an already built View (INTERACT). The widget orders entries by the
 * weight in heavy and finds duplicates through equals, so heavy must be set before an entry is
 * added.
 */
package com.dallevex.live.ui.interact;

import android.view.View;

public class LiveInteract {
    private Type type;
    private String name;

    public enum Type {
        REACT_PROGRAM,
        INTERACT
    }

    public LiveInteract(String extUid, String logoUrl) {
        this.type = Type.REACT_PROGRAM;
        this.extUid = extUid;
        this.iconUrl = logoUrl;
    }

    public LiveInteract(View view) {
        this.type = Type.INTERACT;
        this.view = view;
    }

    private String extUid;

    private String iconUrl;

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getExtUid() {
        return extUid;
    }


    private View view;

    /**
     * Ordering weight, -1 unless set; it is read only when the entry is inserted, so changing it
     * later does not move the entry.
     */
    private int heavy = -1;

    public int getHeavy() {
        return heavy;
    }

    public void setHeavy(int heavy) {
        this.heavy = heavy;
    }


    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LiveInteract))
            return false;
        LiveInteract interact = (LiveInteract) obj;
        // A shared uid decides equality even when the views differ; otherwise two entries match
        // only when they hold the same View instance.
        if (extUid != null && interact.extUid != null)
            return interact.extUid.equals(extUid);
        if (view != null && interact.view != null)
            return view == interact.view;
        return false;
    }
}
