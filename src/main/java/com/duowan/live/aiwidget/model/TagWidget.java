package com.duowan.live.aiwidget.model;

import com.dallevex.live.beauty.aiwidget.bean.AiWidget;

import java.util.List;

/**
 * One tab of the effect panel: its id, name and weight, and the effects under it.
 */
public class TagWidget {
    public int tabId;
    public String tagName;
    public int weight;
    public List<AiWidget> aiWidgets;
}
