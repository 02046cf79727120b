package com.duowan.live.livevirtual;

import com.duowan.live.virtual.dress.delegate.IVirtualModelItemDelegate;

/**
 * The live module's model item delegate.
 */
public class IVirtualModelItemDelegateImpl implements IVirtualModelItemDelegate {
}
