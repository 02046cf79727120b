/*
 * Looks up fields and methods by name by walking from the instance's runtime class up through each
 * superclass, so private members declared on a parent are found too. The first class in the chain
 * that declares the name wins. expandFieldArray builds on findField to prepend elements to an
 * array held in a field.
 */
package com.dallevex.dynamicres.impl.utils;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection on an instance's class and its superclasses; members found are made accessible.
 */
public final class ReflectUtil {

    private ReflectUtil() {
    }

    public static Field findField(Object instance, String name) throws NoSuchFieldException {
        // getDeclaredField sees private members but only of one class, hence the climb up to
        // Object.
        for (Class<?> c = instance.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        // Reached only when no class in the chain declares the name.
        throw new NoSuchFieldException(name + " not found in " + instance.getClass());
    }

    public static Method findMethod(Object instance, String name, Class<?>... parameterTypes)
            throws NoSuchMethodException {
        for (Class<?> c = instance.getClass(); c != null; c = c.getSuperclass()) {
            try {
                // parameterTypes must match the declared types exactly; a method declared with a
                // supertype parameter is not found.
                Method method = c.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
            }
        }
        throw new NoSuchMethodException(name + " not found in " + instance.getClass());
    }

    /**
     * Replaces the array in the field with one that holds extraElements first, then the old ones.
     */
    public static void expandFieldArray(Object instance, String fieldName, Object[] extraElements)
            throws NoSuchFieldException, IllegalAccessException {
        Field field = findField(instance, fieldName);
        Object[] original = (Object[]) field.get(instance);
        // The new array takes the component type of the existing array, not of extraElements, so
        // an element of an incompatible type fails in arraycopy with ArrayStoreException; e.g. an
        // original of length 2 plus 1 extra gives length 3 with the extra at index 0.
        Object[] combined = (Object[]) Array.newInstance(original.getClass().getComponentType(),
                original.length + extraElements.length);
        System.arraycopy(extraElements, 0, combined, 0, extraElements.length);
        System.arraycopy(original, 0, combined, extraElements.length, original.length);
        field.set(instance, combined);
    }
}
