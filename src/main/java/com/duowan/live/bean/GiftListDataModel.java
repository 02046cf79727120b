package com.duowan.live.bean;

/**
 * A gift in the gift list dialog, and whether it is the one selected.
 */
public class GiftListDataModel {
    public GiftEntity entity;
    public boolean selected;
}
