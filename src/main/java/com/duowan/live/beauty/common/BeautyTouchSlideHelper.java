/*
 * Turns a stream of touch events into panel gestures. A move past thresholdSlideDistance along the
 * chosen axis gives EVENT_NEXT for a positive distance or EVENT_PRE for a negative one. A release
 * gives EVENT_DISMISS if it comes straight after the press, or if it stays within touchSlop of the
 * press point; every other event gives EVENT_NOT. The caller must pass every event, starting with
 * ACTION_DOWN, because that is where the start and origin points are set.
 */
package com.duowan.live.beauty.common;

import android.view.MotionEvent;

public class BeautyTouchSlideHelper {

    public static final int EVENT_DISMISS = 1;
    public static final int EVENT_NEXT = 2;
    public static final int EVENT_PRE = 3;
    public static final int EVENT_NOT = 4;
    private static final String TAG = "BeautyTouchSlideHelper";
    private int lastMotionEvent = -1;
    private float startX = -1, startY = -1;
    private float originX = -1, originY = -1;
    private int thresholdSlideDistance;
    private int touchSlop;
    private int eventId = EVENT_NOT;

    //滑动事件只保留下，下一个，上一个
    public BeautyTouchSlideHelper(int slideDistance, int touchSlop) {
        this.thresholdSlideDistance = slideDistance;
        this.touchSlop = touchSlop;
    }

    /**
     * @return 事件
     */
    public int onTouchEvent(MotionEvent event, boolean isVertical) {
        // Resetting on each call means a gesture is reported only for the single event that
        // triggered it.
        eventId = EVENT_NOT;
        int action = event.getAction();
        float currentX = event.getRawX();
        float currentY = event.getRawY();
        if (action == MotionEvent.ACTION_DOWN) {
            startX = currentX;
            startY = currentY;

            originX = currentX;
            originY = currentY;
        } else if (action == MotionEvent.ACTION_MOVE) {
            float dis;
            if (isVertical) {
                dis = currentY - startY;
            } else {
                dis = currentX - startX;
            }
            if (Math.abs(dis) > thresholdSlideDistance) {
                if (dis > 0) {
                    //下
                    eventId = EVENT_NEXT;
                } else {
                    //上
                    eventId = EVENT_PRE;
                }
                // Moving the start point after each step gives one event per threshold distance;
                // for example, with a threshold of 100, a steady 250 px drag yields two EVENT_NEXT
                // results.
                startX = currentX;
                startY = currentY;
            }
        } else if (action == MotionEvent.ACTION_UP) {
            if (lastMotionEvent == MotionEvent.ACTION_DOWN) {
                //点击事件
                eventId = EVENT_DISMISS;
            }
            // The distance is measured from the press point, not from the moved start point, so an
            // earlier drag is not hidden; for example, with a touchSlop of 8, a release 5 px from
            // the press gives a dismiss.
            if (eventId == EVENT_NOT &&
                    (isVertical ? Math.abs(currentY - originY) < touchSlop : Math.abs(currentX - originX) < touchSlop)) {
                //小于滑动事件，认为是点击
                eventId = EVENT_DISMISS;
            }
        }
        lastMotionEvent = action;
        return eventId;
    }
}
