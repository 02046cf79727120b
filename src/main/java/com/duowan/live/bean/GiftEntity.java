package com.duowan.live.bean;

import android.graphics.drawable.Drawable;

/**
 * A gift as the live tools list it: id, name, price in gold, and its icon (a local drawable, or
 * remote).
 */
public class GiftEntity {
    public int id;
    public String name;
    public int gold;
    public boolean remote;
    public Drawable drawable;
}
