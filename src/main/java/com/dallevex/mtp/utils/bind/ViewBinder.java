package com.dallevex.mtp.utils.bind;

/**
 * Shows a property's value on a view (or any owner); called on the main thread.
 */
public abstract class ViewBinder<V, Data> {

    public abstract boolean bindView(V view, Data data);
}
