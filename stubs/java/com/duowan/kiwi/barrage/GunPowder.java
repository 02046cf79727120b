/*
 * Stand-in for the barrage renderer's bullet: a text (or a picture of it), its colour and how
 * long it crosses the screen.
 */
package com.duowan.kiwi.barrage;

import android.graphics.Bitmap;

public class GunPowder {

    public String mPowder;
    public Bitmap mBitmap;
    public int mType;
    public int mColor;
    public int mFrom;
    public int mDuration;
    public boolean mIsOwnBarrage;

    public GunPowder(String powder, int type, int color, int from, int duration) {
        mPowder = powder;
        mType = type;
        mColor = color;
        mFrom = from;
        mDuration = duration;
    }

    public GunPowder(GunPowder source, Bitmap bitmap, int type, int duration) {
        this(source.mPowder, type, source.mColor, source.mFrom, duration);
        mBitmap = bitmap;
        mIsOwnBarrage = source.mIsOwnBarrage;
    }
}
