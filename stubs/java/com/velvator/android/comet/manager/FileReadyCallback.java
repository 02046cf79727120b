// Stand-in for the comet resource SDK (downloads and caches files by md5), which is not served.
package com.velvator.android.comet.manager;

public interface FileReadyCallback {
    void onCompleted();

    void onFailure();
}
