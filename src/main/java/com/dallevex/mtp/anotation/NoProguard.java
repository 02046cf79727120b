package com.dallevex.mtp.anotation;

/**
 * Marker for classes that are looked up by name and so keep their names.
 */
public interface NoProguard {
}
