/*
 * Supplies DiffUtil with two lists of online users; a null list counts as empty, so a change from
 * null to a list shows up as pure insertions.
 */
package com.dallevex.magics.live;

import androidx.recyclerview.widget.DiffUtil;

import com.duowan.Thor.UserOnline;

import java.util.Collections;
import java.util.List;

/**
 * Compares two audience lists: an entry is the same user by uid, unchanged when all its fields are equal.
 */
public class DiffCallback extends DiffUtil.Callback {
    private final List<UserOnline> mOldList;
    private final List<UserOnline> mNewList;

    public DiffCallback(List<UserOnline> oldList, List<UserOnline> newList) {
        mOldList = oldList == null ? Collections.emptyList() : oldList;
        mNewList = newList == null ? Collections.emptyList() : newList;
    }

    @Override
    public int getOldListSize() {
        return mOldList.size();
    }

    @Override
    public int getNewListSize() {
        return mNewList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity rests on the uid alone, so the same user with a changed field is reported as
        // changed in place rather than removed and re-added; for example, old [uid 1, uid 2]
        // against new [uid 2] yields one removal at position 0.
        return mOldList.get(oldItemPosition).lUid == mNewList.get(newItemPosition).lUid;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return mOldList.get(oldItemPosition).equals(mNewList.get(newItemPosition));
    }
}
