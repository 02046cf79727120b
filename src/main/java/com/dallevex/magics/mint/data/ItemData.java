/*
 * Holds one item's icon id and text id plus display state: a dot flag, an unread count, a size and
 * an enabled flag. Each constructor fills only some of these, and the rest keep their defaults of
 * false, 0, size -1 and enable true.
 */
package com.dallevex.magics.mint.data;

public class ItemData {
    public ItemData(int iconId, int textId) {
        this.iconId = iconId;
        this.textId = textId;
    }

    public ItemData(int iconId, int textId, int unreadNumber) {
        this.iconId = iconId;
        this.textId = textId;
        this.isDotVisible = false;
        this.unreadNumber = unreadNumber;
    }

    public ItemData(int iconId, int textId, boolean isDotVisible) {
        this.iconId = iconId;
        this.textId = textId;
        this.isDotVisible = isDotVisible;
    }

    public ItemData(int iconId, int textId, int size, boolean isDotVisible) {
        this.iconId = iconId;
        this.textId = textId;
        this.size = size;
        this.isDotVisible = isDotVisible;
    }

    public int iconId;
    public int textId;
    public boolean isDotVisible;
    public int unreadNumber;
    /**
     * Stays -1 unless the four-argument constructor supplies a size.
     */
    public int size = -1;
    public boolean enable = true;
}
