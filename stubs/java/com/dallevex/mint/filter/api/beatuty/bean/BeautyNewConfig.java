/*
 * Stand-in for the media engine's detailed face shaping and colour settings.
 */
package com.dallevex.mint.filter.api.beatuty.bean;

public class BeautyNewConfig {
    public float faceRadius, faceRang, faceStrength, leftFace, rightFace;
    public float chinRadius, chinRang, chinStrength, leftChin, rightChin;
    public float middlechinRadius, middlechinRang, middlechinStrength;
    public float boneRadius, boneRang, boneStrength, leftBone, rightBone;
    public float eyeLength, eyeRadius, nose;
    public boolean enableColorEffect;
    public float contrast, hue, saturation, balance, temperature;
}
