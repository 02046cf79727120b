package com.duowan.live.aiwidget.model;

/**
 * The effect that reacts to gifts, kept beside the chosen effect: its id (the md5 of its file),
 * resource id, name, where it is fetched from and where it lies.
 */
public class ReactAiWidget {
    public String id;
    public String resId;
    public String pasterName;
    public String fileUrl;
    public String filePath;
}
