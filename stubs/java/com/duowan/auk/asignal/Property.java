/*
 * Stand-in for the Ark framework (com.duowan.auk): a value with a default, which reset restores.
 */
package com.duowan.auk.asignal;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.asignal.notify.PropertySet;

public class Property<T> {

    private final T mDefault;
    private final String mName;
    private volatile T mValue;

    public Property(T defaultValue) {
        this(defaultValue, null);
    }

    /**
     * A named property sends a PropertySet with its name as the mark whenever its value changes.
     */
    public Property(T defaultValue, String name) {
        mDefault = defaultValue;
        mValue = defaultValue;
        mName = name;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        T old = mValue;
        mValue = value;
        if (mName != null && (old == null ? value != null : !old.equals(value))) {
            ArkUtils.send(new PropertySet<>(mName, value));
        }
    }

    public void reset() {
        mValue = mDefault;
    }
}
