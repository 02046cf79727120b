/*
 * Holds a target and its class. get and set find the field by walking from that class up through
 * its super classes, make it accessible, then read or write it on the target, which is null after
 * on(Class).
 */
package com.dallevex.mtp.utils;

import java.lang.reflect.Field;

/**
 * Reads and writes fields by name, also private ones and those of super classes. on(Class) works
 * on static fields.
 */
public class Reflect {

    private final Object mObject;
    private final Class<?> mClass;

    private Reflect(Object object, Class<?> clazz) {
        mObject = object;
        mClass = clazz;
    }

    public static Reflect on(Class<?> clazz) {
        return new Reflect(null, clazz);
    }

    public static Reflect on(Object object) {
        return new Reflect(object, object.getClass());
    }

    /**
     * The cast is unchecked, so a wrong T fails only where the caller uses the value, with a
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String name) {
        try {
            return (T) field(name).get(mObject);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public Reflect set(String name, Object value) {
        try {
            field(name).set(mObject, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return this;
    }

    /**
     * The first match wins, so a field hidden by a subclass field of the same name resolves to the
     * subclass's. A name found nowhere gives a RuntimeException wrapping NoSuchFieldException.
     */
    private Field field(String name) {
        for (Class<?> c = mClass; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the super class
            }
        }
        throw new RuntimeException(new NoSuchFieldException(name));
    }
}
