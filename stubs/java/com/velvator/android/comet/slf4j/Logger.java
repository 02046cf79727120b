// Stand-in for the comet resource SDK (downloads and caches files by md5), which is not served.
package com.velvator.android.comet.slf4j;

public interface Logger {
    int println(int priority, String tag, String msg, Object... args);
}
