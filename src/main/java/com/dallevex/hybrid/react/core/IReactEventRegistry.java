package com.dallevex.hybrid.react.core;

/**
 * Host hook for events between the pages and the host; the host registers it through the config.
 */
public interface IReactEventRegistry {
}
