/*
 * Stand-in for the Ark framework (com.duowan.auk): a value with a default, which reset restores.
 */
package com.duowan.auk.asignal;

public class Property<T> {

    private final T mDefault;
    private volatile T mValue;

    public Property(T defaultValue) {
        mDefault = defaultValue;
        mValue = defaultValue;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        mValue = value;
    }

    public void reset() {
        mValue = mDefault;
    }
}
