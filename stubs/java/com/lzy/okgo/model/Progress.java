/*
 * Stand-in for OkGo's download progress: the task's tag, url, target file, bytes so far, total,
 * the fraction done, its state and the caller's extras.
 */
package com.lzy.okgo.model;

public class Progress {

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    public long currentSize;
    public long totalSize = -1;
    public float fraction;
    public int status;
    public int priority;
    public Throwable exception;
    public Object extra1;
    public Object extra2;
    public Object extra3;
}
