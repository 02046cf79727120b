/*
 * Stand-in for the Ark framework (com.duowan.auk): the event sent when a named Property changes;
 * it reaches the slots whose IASlot mark is the property's name.
 */
package com.duowan.auk.asignal.notify;

public class PropertySet<T> {

    public final String mark;
    public final T value;

    public PropertySet(String mark, T value) {
        this.mark = mark;
        this.value = value;
    }
}
