package com.duowan.live.aiwidget.repository;

import com.duowan.live.aiwidget.model.TagWidget;

import java.util.Comparator;

/**
 * Orders tabs by weight, the heaviest first.
 */
public class TagWeightComparable implements Comparator<TagWidget> {

    @Override
    public int compare(TagWidget o1, TagWidget o2) {
        return Integer.compare(o2.weight, o1.weight);
    }
}
