package com.dallevex.live.virtualbase.util;

/**
 * Marks the virtual module's classes that are reached by reflection or serialization and keep their names.
 */
public interface VirtualNoProguard {
}
