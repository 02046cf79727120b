/*
 * A single process-wide holder of one delegate: setImpl replaces it and getImpl returns it.
 * getImpl gives null until a delegate has been set.
 */
package com.duowan.live.virtual.dress.delegate;

/**
 * Holds the model item delegate that the live module registers.
 */
public class VirtualModelItemDelegateManager {

    private static final VirtualModelItemDelegateManager INSTANCE = new VirtualModelItemDelegateManager();

    private IVirtualModelItemDelegate mImpl;

    public static VirtualModelItemDelegateManager getInstance() {
        return INSTANCE;
    }

    public void setImpl(IVirtualModelItemDelegate impl) {
        mImpl = impl;
    }

    public IVirtualModelItemDelegate getImpl() {
        return mImpl;
    }
}
