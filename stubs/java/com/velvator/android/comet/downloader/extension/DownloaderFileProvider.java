// Stand-in for the comet resource SDK (downloads and caches files by md5), which is not served.
package com.velvator.android.comet.downloader.extension;

/** Where downloads are written before they move into a cache. */
public final class DownloaderFileProvider {
    private static volatile String sCacheDir;

    public static void setCacheDir(String cacheDir) {
        sCacheDir = cacheDir;
    }

    public static String getCacheDir() {
        return sCacheDir != null ? sCacheDir : System.getProperty("java.io.tmpdir");
    }
}
