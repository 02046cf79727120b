/*
 * A plain data holder for one widget entry: remote URLs, local paths, a name and description, an
 * id, a weight and a percent, and a list of extension beans. It implements NoProguard and has no
 * behaviour of its own.
 */
package com.dallevex.live.beauty.aiwidget.bean;

import com.duowan.auk.NoProguard;

import java.util.List;

public class AiWidget implements NoProguard {
    public List<AiWidgetExtensionBean> aiWidgetExtensionBeans;
    public String                      fileUrl;
    public String                      iconUrl;
    public String                      filePath;
    public String                      iconPath;
    public String                      pasterName;
    public String                      desc;
    public int                         id;
    public int                         weight;
    public int                         percent;
}
