package com.dallevex.magics.commonui.adapter;

/**
 * Describe the item type of entity
 */
public interface MultiItemEntity {
	/**
	 * Returns the view type of this item; items with equal values share one layout.
	 */
	int getItemType();
}
