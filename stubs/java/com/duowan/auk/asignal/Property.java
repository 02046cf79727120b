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

    /**
     * The name only labels the property; the value is kept as with the plain constructor.
     */
    public Property(T defaultValue, String name) {
        this(defaultValue);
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
