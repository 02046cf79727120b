/*
 * Stand-in for the media engine's beauty effect layers, drawn in this order.
 */
package com.dallevex.mint.filter.beauty;

public enum HBKEffectLevel {
    SkinGrind, SkinWhite, FaceBeautify, FacialWarp, BodyWarp, Makeup, CommonFilter, Sticker, FACEU,
    GestureCustom, AtmosphereSound, MiniGame;

    public int getLevel() {
        return ordinal();
    }
}
