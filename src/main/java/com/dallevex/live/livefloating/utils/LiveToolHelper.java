/*
 * Static geometry helpers for a floating tool window held in the WindowManager: fixed dp sizes for
 * its collapsed and expanded states, rectangles for the tool menu plus message area, and clamping
 * of window positions to the screen. moveContainer adds a drag offset to the window's
 * WindowManager.LayoutParams, passes the result through adjustToolMenuContainerPoint and applies
 * it with updateViewLayout. halfHideTool and initToolButton switch a button between a half-shifted
 * and a zero margin, the isLeftMost checks test for x 0, and the last two methods convert rotation
 * and interpolate animation values.
 */
package com.dallevex.live.livefloating.utils;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.duowan.auk.util.L;
import com.duowan.live.one.util.UiUtil;

public class LiveToolHelper {

    private static final String TAG = "LiveToolHelper";

    /**
     * view的宽、高
     */
    public static final int VIEW_HEIGHT_EXPAND = UiUtil.dpToPx(225);//展开高度
    public static final int VIEW_HEIGHT_MINI = UiUtil.dpToPx(54);
    /**
     * Height of the combined tool and message rectangle when not expanded.
     */
    public static final int VIEW_HEIGHT_MINI_UNEXPAND = UiUtil.dpToPx(53 + 20);
    public static final int VIEW_WIDTH = UiUtil.dpToPx(287);
    public static final int VIEW_WIDTH_LANDSCAPE = UiUtil.dpToPx(287);

    /**
     * Mutable width read by calcToolMenuAndMsgContainerRect; it is public and non-final, so
     * reassigning it changes every later rectangle.
     */
    public static int NOW_VIEW_WIDTH = VIEW_WIDTH;

    /**
     * Both branches give the same rect: the left margin is half the tool view's measured width
     * minus 2dp and the other sides are 0, so a 100px view with 2dp equal to 4px gives 46. A null
     * view yields an empty Rect.
     */
    public static Rect getMsgContainerMarginsByToolMenu(View toolView, boolean expand) {
        Rect rect = new Rect();
        if (toolView == null) return rect;
        int leftMinusDis = toolView.getMeasuredWidth() / 2 - UiUtil.dpToPx(2);
        if (expand) {
            rect.left = leftMinusDis;
            rect.top = 0;
            rect.right = 0;
            rect.bottom = 0;
        } else {
            rect.left = leftMinusDis;
            rect.top = 0;
            rect.bottom = 0;
            rect.right = 0;
        }
        return rect;
    }


    /**
     * A zero margin returns 0; otherwise the result is the collapsed height minus the margin plus
     * 2.5dp.
     */
    public static int getRightLowerButtonTop(int rightButtonMarginTop) {
        if (rightButtonMarginTop == 0)
            return 0;
        else {
            return VIEW_HEIGHT_MINI - rightButtonMarginTop + UiUtil.dpToPx(2.5f);
        }
    }

    /**
     * 计算工具栏和聊天区域的Rect
     *
     * @param toolMenuView 工具栏view
     * @param isExpand     是否展开
     * @param x            左边
     * @param y            上边
     */
    public static Rect calcToolMenuAndMsgContainerRect(View toolMenuView, boolean isExpand, int x, int y) {

        // Width is half the tool view's measured width plus NOW_VIEW_WIDTH in both states; only
        // the height differs. The view must already be measured, since an unmeasured one reports
        // 0.
        Rect rect = new Rect();
        if (toolMenuView == null) {
            return rect;
        }
        if (isExpand) {
            /**left & right*/
            rect.left = x;
            rect.right = rect.left + toolMenuView.getMeasuredWidth() / 2 + NOW_VIEW_WIDTH;

            /**top & bottom*/
            rect.top = y;
            // Expanded height adds half the tool view's measured height to the expanded panel
            // height.
            rect.bottom = rect.top + VIEW_HEIGHT_EXPAND + toolMenuView.getMeasuredHeight() / 2;


        } else {
            /**left & right*/
            rect.left = x;
            rect.right = rect.left + toolMenuView.getMeasuredWidth() / 2 + NOW_VIEW_WIDTH;

            /**top & bottom*/
            rect.top = y;
            rect.bottom = rect.top + VIEW_HEIGHT_MINI_UNEXPAND;
        }

        return rect;
    }

    /**
     * 更改container位置
     */
    public static void moveContainer(int movedX, int movedY, ViewGroup container, WindowManager windowManager) {
        if (container == null) {
            return;
        }

        // The container must be attached with WindowManager.LayoutParams or this cast fails, and
        // windowManager must be non-null.
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) container.getLayoutParams();
        int x = lp.x + movedX;
        int y = lp.y + movedY;

        // Clamping keeps the whole measured container on screen before the new position is
        // applied.
        Point newPoint = adjustToolMenuContainerPoint(x, y, container);
        lp.x = newPoint.x;
        lp.y = newPoint.y;
        windowManager.updateViewLayout(container, lp);
    }

    /**
     * 更改container位置
     */
    public static int[] moveContainer(int movedX, int movedY, ViewGroup container, WindowManager windowManager , int dx , int dy) {
        // Returns the clamped x and y actually applied, or 0,0 when the container is null.
        int []location = new int[2];
        if (container == null) {
            return location;
        }

        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) container.getLayoutParams();
        int x = lp.x + movedX;
        int y = lp.y + movedY;

        // dx and dy widen the bounds checked while clamping; see the five-argument
        // adjustToolMenuContainerPoint.
        Point newPoint = adjustToolMenuContainerPoint(x, y, container , dx , dy);
        lp.x = newPoint.x;
        lp.y = newPoint.y;
        windowManager.updateViewLayout(container, lp);

        location[0] = lp.x;
        location[1] = lp.y;
        return location;
    }

    public static void halfHideTool(View toolMenuContainer, View rightButton, WindowManager windowManager) {
        if (rightButton == null)
            return;
        // Only rightButton is null-checked; the container is pinned to x 0, then the button is
        // pulled left by half its measured width.
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) toolMenuContainer.getLayoutParams();
        if (lp.x != 0) {
            lp.x = 0;
            windowManager.updateViewLayout(toolMenuContainer, lp);
        }
        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) rightButton.getLayoutParams();
        lp2.leftMargin = -rightButton.getMeasuredWidth() / 2;
        rightButton.setLayoutParams(lp2);
    }


    public static void initToolButton(View toolButton) {
        if (toolButton == null)
            return;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) toolButton.getLayoutParams();
        // Resets the left margin to 0, undoing the shift made by halfHideTool.
        layoutParams.leftMargin = 0;
        toolButton.setLayoutParams(layoutParams);

    }

    /**
     * 工具箱边界 等
     */
    public static Point adjustToolMenuContainerPoint(int xPoint, int yPoint, View toolMenuContainer) {

        Point point = new Point(xPoint, yPoint);
        if (toolMenuContainer == null) {
            return point;
        }

        // Only one side per axis is corrected, left before right and top before bottom. Example:
        // screen width 1080, x 900 and width 300 give right 1200, so x becomes 780; x -30 becomes
        // 0. A container wider than the screen ends with its left edge at 0 if it started left of
        // 0, otherwise with its right edge at the screen edge.
        Rect rect = new Rect(xPoint, yPoint, xPoint + toolMenuContainer.getMeasuredWidth(), yPoint + toolMenuContainer.getMeasuredHeight());
        Point screenPoint = UiUtil.screenSize();
        if (rect.left < 0) {
            point.x = xPoint - rect.left;

        } else if (rect.right > screenPoint.x) {
            point.x = xPoint - (rect.right - screenPoint.x);

        }
        if (rect.top < 0) {
            point.y = yPoint - rect.top;

        } else if (rect.bottom > screenPoint.y) {
            point.y = yPoint - (rect.bottom - screenPoint.y);
        }
        return point;
    }
    /**
     * @param expandX 左右
     * @param expandY 上下（ 如果小于0 就放到上面）
     */
    public static Point adjustToolMenuContainerPoint(int xPoint, int yPoint, View toolMenuContainer ,int expandX , int expandY) {

        Point point = new Point(xPoint, yPoint);
        if (toolMenuContainer == null) {
            return point;
        }
        Rect rect;
        L.info(TAG, " x " + xPoint + " view.getMeasuredWidth() " + toolMenuContainer.getMeasuredWidth() + " appendX " + expandX + " getMeasuredHeight " + toolMenuContainer.getMeasuredHeight());
        // expandX widens the right side; a positive expandY extends the bottom, while zero or
        // negative extends the top. Example: y 50 with expandY -100 puts rect.top at -50, so y
        // becomes 100, leaving room above.
        if(expandY > 0) {
            rect = new Rect(xPoint, yPoint, xPoint + toolMenuContainer.getMeasuredWidth() + expandX, yPoint + toolMenuContainer.getMeasuredHeight() + expandY);
        }else {
            rect = new Rect(xPoint, yPoint + expandY, xPoint + toolMenuContainer.getMeasuredWidth() + expandX, yPoint + toolMenuContainer.getMeasuredHeight());
        }
        Point screenPoint = UiUtil.screenSize();
        if (rect.left < 0) {
            point.x = xPoint - rect.left;

        } else if (rect.right > screenPoint.x) {
            point.x = xPoint - (rect.right - screenPoint.x);

        }
        if (rect.top < 0) {
            point.y = yPoint - rect.top;

        } else if (rect.bottom > screenPoint.y) {
            point.y = yPoint - (rect.bottom - screenPoint.y);
        }
        return point;
    }

    /**
     * 是否在最左边
     * @param view 本view  靠layoutParams的x
     */
    public static boolean isLeftMost(View view) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) view.getLayoutParams();
        // Relies only on the layout params x, so the view itself must be the window root with
        // WindowManager.LayoutParams.
        return lp.x == 0;
    }
    /**
     * 是否在最左边
     * 依据 view 的祖父容器的 layoutParams 的x
     */
    public static boolean isLeftMost2(View view) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        try {
            // Reads the grandparent's layout params; a missing ancestor or a failed cast throws
            // and is logged, and params of another type also give false.
            ViewParent viewParent = view.getParent().getParent();
            ViewGroup.LayoutParams layoutParams = ((ViewGroup)viewParent).getLayoutParams();
            if(layoutParams instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) layoutParams;
                return lp.x == 0;
            }
        }catch (Throwable e) {
            L.error(TAG, "view.getParent().getParent().getLayoutParams() is not WindowManager.LayoutParams");
        }
        return false;
    }


    public static int getDisplayRotation(WindowManager wm) {
        if (wm == null) return 0;
        // Maps the Surface rotation constant to degrees; unknown values and a null manager give 0.
        switch (wm.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    public static int getAnimatorValue(float animatedFraction, int start, int end) {
        int gap = end - start;
        // Linear interpolation truncated toward zero: start 10, end 110 and fraction 0.25 give 35.
        // A reversed range works because gap goes negative.
        return start + (int) (gap * animatedFraction);
    }
}
