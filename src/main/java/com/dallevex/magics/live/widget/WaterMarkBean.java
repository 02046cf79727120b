package com.dallevex.magics.live.widget;

import android.graphics.RectF;

/**
 * Where the moving watermark text is: its box (left, top, right, bottom), the point it is drawn
 * from, its text baseline and how far it moves per tick on each axis.
 */
public class WaterMarkBean extends RectF {
    public float baseLine;
    private float x;
    private float y;
    private float speedX;
    private float speedY;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getSpeedX() {
        return speedX;
    }

    public void setSpeedX(float speedX) {
        this.speedX = speedX;
    }

    public float getSpeedY() {
        return speedY;
    }

    public void setSpeedY(float speedY) {
        this.speedY = speedY;
    }
}
