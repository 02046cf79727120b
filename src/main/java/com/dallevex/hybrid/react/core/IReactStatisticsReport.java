/*
 * Two report kinds reach the host through the overloaded report methods. Both extend Entry, whose
 * toMap turns a report into a map of field names by reflection.
 */
package com.dallevex.hybrid.react.core;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Reports how a page opened (ReactReportEntry, times in ms since the epoch) and how a bundle
 * download went (DownloadReportEntry).
 */
public interface IReactStatisticsReport {

    /**
     * The overload is chosen at compile time from the entry's static type.
     */
    void report(ReactReportEntry entry);

    void report(DownloadReportEntry entry);

    /** The entry's own fields by name. */
    class Entry {
        public Map<String, Object> toMap() {
            Map<String, Object> map = new HashMap<>();
            // getDeclaredFields reads only the runtime class, so superclass fields are left out;
            // for both entry types that superclass is Entry, which declares none.
            for (Field field : getClass().getDeclaredFields()) {
                // Static fields are skipped so only per-report values go into the map.
                if (!Modifier.isStatic(field.getModifiers())) {
                    try {
                        // Primitive fields are boxed, e.g. errorCode 0 becomes Integer 0; unset
                        // strings go in as null, which HashMap accepts.
                        map.put(field.getName(), field.get(this));
                    } catch (IllegalAccessException ignored) {
                        // public fields only
                    }
                }
            }
            return map;
        }
    }

    class ReactReportEntry extends Entry {
        public String url;
        public String moduleName;
        /** 0 the requested version, 1 another local version, 2 an update, 3 the publish platform. */
        public int bundleLoadType = -1;
        public int errorCode;
        public int isExt;
        public int baseBundlePreload;
        public int busiBundlePreload;
        public String baseBundleVersion;
        public String busiBundleVersion;
        public long bridgeCreate;
        public long baseBundleLoad;
        public long baseBundleLoadEnd;
        public long busiBundleLoad;
        public long busiBundleLoadEnd;
        public long vcCreate;
        public long rootViewCreate;

        /**
         * Fields keep their defaults: numbers 0, strings null and bundleLoadType -1.
         */
        public ReactReportEntry() {
        }

        /**
         * Sets only the error code; every other field keeps its default.
         */
        public ReactReportEntry(int errorCode) {
            this.errorCode = errorCode;
        }

        public ReactReportEntry(String url, String moduleName, int errorCode) {
            this.url = url;
            this.moduleName = moduleName;
            this.errorCode = errorCode;
        }

        /**
         * The only setter; the other fields are written directly.
         */
        public void setUrl(String url) {
            this.url = url;
        }
    }

    class DownloadReportEntry extends Entry {
        /**
         * All fields are final, so a download entry is complete once constructed and cannot change
         * afterwards.
         */
        public final String url;
        /** 1 downloaded and checked, 0 failed. */
        public final int success;
        public final String moduleName;
        public final long costTime;
        public final int errorCode;

        /**
         * All five values are fixed here, and toMap includes each under its field name.
         */
        public DownloadReportEntry(String url, int success, String moduleName, long costTime, int errorCode) {
            this.url = url;
            this.success = success;
            this.moduleName = moduleName;
            this.costTime = costTime;
            this.errorCode = errorCode;
        }
    }
}
