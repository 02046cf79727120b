package com.dallevex.hybrid.react.event;

/**
 * Posted when the publish platform answered for a module: success when its bundles are local.
 */
public class FetchModuleEvent {
    public final boolean success;
    public final String moduleName;
    public final String entry;

    public FetchModuleEvent(boolean success, String moduleName, String entry) {
        this.success = success;
        this.moduleName = moduleName;
        this.entry = entry;
    }

    @Override
    public String toString() {
        return "FetchModuleEvent{success=" + success + ", moduleName=" + moduleName + ", entry=" + entry + '}';
    }
}
