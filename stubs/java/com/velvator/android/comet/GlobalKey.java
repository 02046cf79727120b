// Stand-in for the comet resource SDK (downloads and caches files by md5), which is not served.
package com.velvator.android.comet;

/** Names one cache; equal keys share one sandbox directory. */
public interface GlobalKey<T> {
    String getSandboxDirectory();
}
