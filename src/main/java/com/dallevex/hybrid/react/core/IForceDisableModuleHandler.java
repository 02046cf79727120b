package com.dallevex.hybrid.react.core;

/**
 * Host hook that may disable React modules; the host registers it through the config.
 */
public interface IForceDisableModuleHandler {
}
