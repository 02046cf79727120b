/*
 * Springs a position back to a clamped target, reporting each frame through AnimUpdateListener
 * instead of moving a view directly. The spring runs an offset from its start value down to 0, and
 * setValue adds that offset to the target. The reported point therefore travels from the start
 * position to the target.
 */
package com.duowan.live.textwidget.utils;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.FloatPropertyCompat;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

/**
 * 两点之间坐标自动归位动画类
 */
public class StickerSpringAnimUtils {

    public interface AnimUpdateListener {
        void updateValues(int left, int top);
    }

    /**
     * 平滑过渡到终点坐标
     *
     * @param targetLeft        终点坐标
     * @param targetTop         终点坐标
     * @param maxLeft           最大覆盖范围，超出会自动归位
     * @param maxRight          超出会自动归位
     * @param endListener       动画结束监听
     * @param animUpdateListener 动画位置更新回调
     * @return
     */
    public static SpringAnimation animateView(View view, int targetLeft, int maxLeft, int targetTop, int maxRight, DynamicAnimation.OnAnimationEndListener endListener, AnimUpdateListener animUpdateListener) {
        // Starts from the view's current left and top. The view itself is never moved; only the
        // listener receives positions.
        return animate(view.getLeft(), view.getTop(), targetLeft, maxLeft, targetTop, maxRight, endListener, animUpdateListener);
    }

    /**
     * 平滑过渡到终点坐标
     *
     * @param left        起点坐标
     * @param top         起点坐标
     * @param defaultLeft 终点坐标
     * @param defaultTop  终点坐标
     * @param maxLeft     最大覆盖范围，超出会自动归位
     * @param maxRight    超出会自动归位
     * @param endListener 动画结束监听
     * @param animUpdateListener 动画位置更新回调
     * @return
     */
    @SuppressWarnings("UnusedReturnValue")
    public static SpringAnimation animate(int left, int top, int defaultLeft, int maxLeft, int defaultTop, int maxRight, DynamicAnimation.OnAnimationEndListener endListener, AnimUpdateListener animUpdateListener) {
        // Out-of-bound means outside 0..maxLeft horizontally or 0..maxRight vertically. These
        // flags choose which axis the spring drives.
        final boolean isXOutOfBound = left < 0 || left > maxLeft;
        final boolean isYOutOfBound = top < 0 || top > maxRight;

        // Clamp into defaultLeft..maxLeft and defaultTop..maxRight. For example, left -50 with
        // defaultLeft 0 gives target 0, and 500 with maxLeft 400 gives 400.
        final int finalTargetX = left < defaultLeft ? defaultLeft : left > maxLeft ? maxLeft : left;
        final int finalTargetY = top < defaultTop ? defaultTop : top > maxRight ? maxRight : top;

        // Slope of the line from start to target when both axes are out. With start (-40, -20) and
        // target (0, 0) it is 0.5, so y moves half as far as x.
        float pathK = isXOutOfBound && isYOutOfBound ? (float) (top - finalTargetY) / (left - finalTargetX) : 0;

        SpringAnimation springAnimation = new SpringAnimation(animUpdateListener,
                new FloatPropertyCompat<AnimUpdateListener>("StickerSpringAnim") {
                    @Override
                    public float getValue(AnimUpdateListener object) {
                        return 0;
                    }

                    @Override
                    public void setValue(AnimUpdateListener visualWindow, float value) {
                        if (isXOutOfBound && isYOutOfBound) {
                            // Both axes out: x is the target plus the offset and y follows the
                            // slope. At offset -40 this gives (-40, -20), the start, and at 0 it
                            // gives the target.
                            visualWindow.updateValues((int)(finalTargetX + value), (int)(finalTargetY + value * pathK));
                        } else if (isXOutOfBound) {
                            visualWindow.updateValues((int)(finalTargetX + value), finalTargetY);
                        } else {
                            // Also used when neither axis is out: only y is animated, and x is
                            // fixed at its clamped value.
                            visualWindow.updateValues(finalTargetX, (int)(finalTargetY + value));
                        }
                    }
                }, 0);

        springAnimation.addEndListener(endListener);
        SpringForce springForce = springAnimation.getSpring();
        // NO_BOUNCY is critical damping, so the offset settles to 0 without overshooting past the
        // target.
        springForce.setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY);
        // The start offset uses x when x is out of bound, otherwise y, matching the axis setValue
        // drives. For example, left -50 with target 0 starts at -50.
        springAnimation.setStartValue(isXOutOfBound ? left - finalTargetX : top - finalTargetY);
        springAnimation.start();

        return springAnimation;
    }
}
