package com.duowan.live.virtual.dress.delegate;

/**
 * The live module's side of the dress module's model items.
 */
public interface IVirtualModelItemDelegate {
}
