package com.dallevex.magics.widget;

/**
 * What a CornerMarkView shows: an icon url, a text with its colour ("#RRGGBB") and a background
 * image url, in corner iPos (1 to 4).
 */
public class CornerMark {
    public String sIcon = "";
    public String sText = "";
    public String sTextColor = "";
    public String iBackImage = "";
    public int iPos = 0;
}
