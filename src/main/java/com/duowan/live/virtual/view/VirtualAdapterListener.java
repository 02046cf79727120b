package com.duowan.live.virtual.view;

import com.duowan.live.virtual.model.ModelItem;

/**
 * What a model or background list does when an item is clicked, long-clicked or deleted.
 */
public abstract class VirtualAdapterListener {

    public abstract void onClick(ModelItem item, int position);

    public abstract void onLongClick(ModelItem item, int position);

    public abstract void onClickDelete(ModelItem item, int position);
}
