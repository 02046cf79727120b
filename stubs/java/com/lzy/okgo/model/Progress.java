/*
 * Stand-in for OkGo's download progress: bytes so far, total and the fraction done.
 */
package com.lzy.okgo.model;

public class Progress {

    public String url;
    public long currentSize;
    public long totalSize = -1;
    public float fraction;
}
