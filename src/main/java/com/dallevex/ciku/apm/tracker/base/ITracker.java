/*
 * Gives each tracker a tag; both trackers here return their log tag.
 */
package com.dallevex.ciku.apm.tracker.base;

public interface ITracker {
    String getTag();
}
