/*
 * Carries an orientation switch; the constructor sets only changeToPortrait, so isReverseLandscape
 * stays false until assigned.
 */
package com.dallevex.magics.live.event;

public class ChangeOrientationEvent {
    //true表示转为竖屏模式；false表示转为横屏模式
    public boolean changeToPortrait;
    /**是否为反向横屏*/
    public boolean isReverseLandscape ;
    public ChangeOrientationEvent(boolean changeToPortrait) {
        this.changeToPortrait = changeToPortrait;
    }
}
