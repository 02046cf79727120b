/*
 * Places child views around a circle and animates them flying out from the centre. Children whose
 * layout params mark them as centred sit in the middle of the view. Every other visible child
 * takes the next angle on the ring, starting at mStartAngle and stepping by mAngleOffset, at
 * distance mRadius from the centre. onMeasure sizes the view to the largest child plus the radius
 * on each side. onLayout places the children and adds one translate animation per ring child to a
 * shared AnimationSet, which playAnimation replays. The setters change angles or radius and
 * request a new layout, and the reset methods restore the values read from XML.
 */
package com.duowan.live.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;

import com.dallevex.component.base.ui.R;

public class CircleLayout extends ViewGroup {
    public final String TAG = "CircleLayout";

    /**
     * Multiplier applied by setRadius; nothing in this class changes it from 1.0.
     */
    private float mScale = 1.0F;
    private int mRadius;
    private boolean mLayoutByCentre;
    private float mAngleRange;
    private float mAngleOffset;
    private float mStartAngle;

    /**
     * Values read from XML in the two-argument constructor and kept so the reset methods can
     * restore them; the other constructors leave them at zero.
     */
    private int mRawRadius;
    private float mRawStartAngle;
    private float mRawAngleOffset;
    private float mRawAngleRange;

    /**
     * Top-left corner of the centred child from the last layout pass; ring animations start from
     * this point.
     */
    private int mMiddleLeft = 0, mMiddleTop = 0;

    /**
     * Built with shareInterpolator false, so each child animation keeps its own bounce
     * interpolator.
     */
    private AnimationSet mAnimationSet = new AnimationSet(false);
    private int ANIMATION_DURATION = 390;

    public CircleLayout(Context context) {
        super(context);
    }

    public CircleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.HyzsCircleLayout, 0, 0);
        try {
            // Defaults when an attribute is absent: radius 10 px, a full 360 degree range, a 45
            // degree step, and a start at 0 degrees, which points to the right.
            mRadius = a.getDimensionPixelSize(R.styleable.HyzsCircleLayout_radius, 10);
            mAngleRange = a.getFloat(R.styleable.HyzsCircleLayout_angleRange, 360f);
            mAngleOffset = a.getFloat(R.styleable.HyzsCircleLayout_angleOffset, 45f);
            mStartAngle = a.getFloat(R.styleable.HyzsCircleLayout_startAngle, 0);
            mLayoutByCentre = a.getBoolean(R.styleable.HyzsCircleLayout_layout_alignByCentre, false);
        } finally {
            a.recycle();
        }

        mRawStartAngle = mStartAngle;
        mRawAngleOffset = mAngleOffset;
        mRawRadius = mRadius;
    }

    public void resetStartAngle() {
        setStartAngle(mRawStartAngle);
    }

    public void resetOffsetAngle() {
        setOffsetAngle(mRawAngleOffset);
    }

    /**
     * Goes through setRadius, so the stored raw radius is multiplied by mScale again.
     */
    public void resetRadius() {
        setRadius(mRawRadius);
    }

    public CircleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public float getStartAngle() {
        return mStartAngle;
    }

    public void setStartAngle(float startAngle) {
        mStartAngle = startAngle;
        requestLayout();
        invalidate();
    }

    public float getOffsetAngle() {
        return mAngleOffset;
    }

    public void setOffsetAngle(float offsetAngle) {
        mAngleOffset = offsetAngle;
        requestLayout();
        invalidate();
    }

    /**
     * The stored radius is radius times mScale, truncated to int. requestLayout is needed because
     * the radius changes both the measured size and the child positions.
     */
    public void setRadius(int radius) {
        mRadius = (int) (radius * mScale);
        requestLayout();
        invalidate();
    }

    public int getRadius() {
        return mRadius;
    }

    /**
     * Scales only the drawing and pivots on the top-left corner, so the view grows right and down.
     * The measured size, the radius and mScale are left untouched.
     */
    public void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
        setPivotX(0);
        setPivotY(0);
    }

    private LayoutParams layoutParams(View view) {
        return ((LayoutParams) view.getLayoutParams());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each side needs room for the radius plus half a child, so the width is the widest child
        // plus twice the radius; for example, a 40 px widest child with radius 10 gives 60 px.
        int count = getChildCount();
        int maxHeight = 0;
        int maxWidth = 0;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
            }
        }

        //如果不setMeasuredDimension 会崩溃
        setMeasuredDimension(maxWidth + mRadius * 2, maxHeight + mRadius * 2);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();

        // Uses this view's own size rather than l and t, because the positions passed to
        // child.layout are relative to this view.
        int parentLeft = getWidth();
        int parentTop = getHeight();

        int angleIndex = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            if (child.getVisibility() != GONE) {
                int width = child.getMeasuredWidth();
                int height = child.getMeasuredHeight();

                int childLeft, childTop;

                if (layoutParams(child).isInCenter) {
                    childLeft = parentLeft / 2 - width / 2;
                    childTop = parentTop / 2 - height / 2;
                    mMiddleLeft = childLeft;
                    mMiddleTop = childTop;
                } else {
                    // The ring angle counts only non-centred children. Example: with radius 100,
                    // start 0 and step 45, the second ring child gets angle 45, and offsetX =
                    // offsetY = (int)(100*0.707) = 70, so it sits 70 px right of and above the
                    // centre. y is subtracted because screen y grows downward, which makes larger
                    // angles turn counter-clockwise.
                    double childAngle = mStartAngle + angleIndex * mAngleOffset;
                    int offsetX = (int) (mRadius * Math.cos(Math.toRadians(childAngle)));
                    int offsetY = (int) (mRadius * Math.sin(Math.toRadians(childAngle)));
                    childLeft = parentLeft / 2 + offsetX - width / 2;
                    childTop = parentTop / 2 - offsetY - height / 2;
                    angleIndex++;
                }
                child.layout(childLeft, childTop, childLeft + width, childTop + height);
            }
        }

        //非中心的icon是从中间飞出来的
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            // This loop runs after every child is placed, so the centre position is known whatever
            // the child order. With no centred child, the centre keeps its previous value, which
            // is 0 at first. Unlike the first loop, this one does not skip GONE children.
            if (!layoutParams(view).isInCenter) {
                // The start offset is the centre child's position relative to this child's final
                // place, and the end offset is 0, so the child moves from the centre out to its
                // slot.
                int startX = mMiddleLeft - view.getLeft();
                int startY = mMiddleTop - view.getTop();
                int endX = 0;
                int endY = 0;

                TranslateAnimation animation = new TranslateAnimation(startX, endX, startY, endY);
                animation.setDuration(ANIMATION_DURATION);
                animation.setInterpolator(new BounceInterpolator());
                view.setAnimation(animation);
                mAnimationSet.addAnimation(animation);
            }
        }

    }

    /**
     * Cancelling first makes the set restart from the beginning even while a run is in progress.
     */
    public void playAnimation() {
        mAnimationSet.cancel();
        mAnimationSet.start();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * The cast in layoutParams relies on every child carrying this class's params.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /**
     * Per-child option layout_isInCenter, false by default, which puts the child at the centre
     * instead of on the ring.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        private boolean isInCenter = false;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.HyzsCircleLayout_LayoutParams, 0, 0);
            try {
                isInCenter = a.getBoolean(R.styleable.HyzsCircleLayout_LayoutParams_layout_isInCenter, false);
            } finally {
                a.recycle();
            }
        }
    }

}
