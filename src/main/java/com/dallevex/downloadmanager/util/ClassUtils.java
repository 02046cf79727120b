package com.dallevex.downloadmanager.util;

/**
 * Creates the component classes that DownloadConfiguration names by canonical name.
 */
public final class ClassUtils {
    private static final String TAG = "ClassUtils";

    private ClassUtils() {
    }

    /**
     * Returns a new instance of className through its no-argument constructor, or defaultImpl when
     * no name is given or the class can't be created.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getImpl(String className, T defaultImpl) {
        if (StringUtils.isEmpty(className)) {
            return defaultImpl;
        }
        try {
            return (T) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            L.e(TAG, "can't create %s: %s", className, e);
            return defaultImpl;
        }
    }
}
