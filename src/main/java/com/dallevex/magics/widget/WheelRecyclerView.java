/*
 * Vertical RecyclerView that behaves like a picker wheel: it sizes itself to a fixed number of
 * item rows and pads top and bottom by half that many rows, so any item, including the first and
 * last, can scroll into the middle band. When a scroll settles, it finds the child under the
 * vertical center and smooth-scrolls it into the band. On the idle state that follows, with no
 * distance left, it reports a position to the select listener. After the children draw, optional
 * gradient shades at both edges and two lines around the band are painted with one shared Paint.
 */
package com.dallevex.magics.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 模拟滚轮效果的RecyclerView。核心要点：
 * 1.宽度按权重占父布局宽度的一部分，高度为可见Item的总高度
 * 2.动态计算padding，让第一个Item和最后一个项出现在中间透明格
 * 3.监听滚动停止时，判断中间透明格的Item项，通过平滑滚动使该Item项处于中间透明格，然后回调该Item项的位置给用户
 */
public class WheelRecyclerView extends RecyclerView {


    /**
     * Height of one row in pixels; with mVisibleCount it sets the padding, the band lines, the
     * measured height and the centering offset.
     */
    private int mItemHeight;
    /**
     * Number of rows shown; integer halving means 5 gives 2 rows of padding on each side.
     */
    private int mVisibleCount;

    /**
     * Numerator in onMeasure; the denominator there is the parent's actual child count.
     */
    private int mWheelWidthWeight;//设置滚轮所在的占Parent总控件的权重: 1/wheelNum


    private Paint mPaint;
    private int mFirstLineY;                	//最上面对应线的y坐标
    private int mSecondLineY;               	//最下面对应线的y坐标

    private int mLineHeight;               		//设置线宽
    private int mLineColor;						//线的颜色

    private int mShadowHeight;                	//阴影的高度，即渐变区域的高度
    private int mShadowStartColor;            	//开始阴影的颜色
    private int mShadowEndColor;              	//结束阴影的颜色

    private Rect mShadowTopRect;
    private Rect mShadowBottomRect;

    private LinearLayoutManager mLayoutManager;
    private OnScrollSelectListener mScrollSelectedListener;
    private OnScrollStateListener mScrollStateListener;

    /**
     * Offset last passed to smoothScrollBy; onScrollStateChanged notifies the select listener only
     * when this is 0.
     */
    private int mDistance; // 平滑到居中需要滚动的距离

    public WheelRecyclerView(Context context) {
        this(context, null);
    }

    public WheelRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without attributes, only visible count, item height and weight get defaults; line and
        // shadow settings stay 0, so drawLine and drawShadow draw nothing.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.WheelRecyclerView);
            //Item可见的最大数量
            mVisibleCount = typedArray.getInteger(R.styleable.WheelRecyclerView_visibleCount, 5);

            mItemHeight = typedArray.getDimensionPixelOffset(R.styleable.WheelRecyclerView_itemHeight,
                    getResources().getDimensionPixelSize(R.dimen.wheel_recycler_view_item_height));

            mWheelWidthWeight = typedArray.getInteger(R.styleable.WheelRecyclerView_wheelWidthWeight, 1);

            mLineHeight = typedArray.getDimensionPixelSize(R.styleable.WheelRecyclerView_lineHeight, 0);
            mLineColor = typedArray.getColor(R.styleable.WheelRecyclerView_lineColor, 0);

            mShadowStartColor = typedArray.getColor(R.styleable.WheelRecyclerView_shadowStartColor, 0);
            mShadowEndColor = typedArray.getColor(R.styleable.WheelRecyclerView_shadowEndColor, 0);
            mShadowHeight = typedArray.getDimensionPixelSize(R.styleable.WheelRecyclerView_shadowHeight, 0);

            typedArray.recycle();
        } else {
            mVisibleCount = 5;
            mItemHeight = getResources().getDimensionPixelSize(R.dimen.wheel_recycler_view_item_height);
            mWheelWidthWeight = 1;
        }
        // Must run after the fields above are set, because padding and line positions are computed
        // once, here, from mVisibleCount and mItemHeight.
        init();
    }


    private void init() {
        // Letting children draw into the padding keeps the rows above and below the band visible
        // while the first or last item sits in the center.
        setClipToPadding(false);
        setClipChildren(false);
        mPaint = new Paint();
        // 设置动态padding
        setPadding(0, mVisibleCount / 2 * mItemHeight, 0, mVisibleCount / 2 * mItemHeight);
        // With 5 rows of 100 px the padding is 2 * 100 = 200 on each side, and the band lines sit
        // at y=200 and y=300, around the center y=250 of the 500 px view.
        mFirstLineY = (mVisibleCount / 2) * mItemHeight;
        mSecondLineY = (mVisibleCount / 2 + 1) * mItemHeight;

        // 初始化阴影
        mShadowTopRect = new Rect();
        mShadowBottomRect = new Rect();

        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        setLayoutManager(mLayoutManager);
    }

    /**
     * 滚动停止后平滑地滚动到居中地方
     */
    @Override
    public void onScrollStateChanged(int state) {
        // Each settle re-centers: a nonzero offset starts a smooth scroll, whose own settle
        // arrives here again with offset 0, and only then does the listener fire.
        if (state == SCROLL_STATE_IDLE) {
            View centerView = findViewAtCenter();
            smoothScrollToView(centerView);

            if (mScrollSelectedListener != null && mDistance == 0) {
                // Reports the first visible adapter position from the layout manager as the
                // selection.
                mScrollSelectedListener.OnScrollSelected(mLayoutManager.findFirstVisibleItemPosition());
            }
        }
        // Receives every state, including idle states that start another centering scroll.
        if (mScrollStateListener != null) {
            mScrollStateListener.onScrollStateChanged(state);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Shadow and lines are drawn after the children so they cover the items; the shadow goes
        // first so the lines stay on top of it.
        super.dispatchDraw(canvas);
        drawShadow(canvas);
        drawLine(canvas);
    }

    private void drawLine(Canvas canvas) {
        if (mLineHeight > 0 && mLineColor != 0) {
            // Clears the gradient that drawShadow leaves on the shared Paint; otherwise the lines
            // would be painted with it.
            mPaint.setShader(null);
            mPaint.setColor(mLineColor);
            mPaint.setStrokeWidth(mLineHeight);
            canvas.drawLine(0, mFirstLineY, getWidth(), mFirstLineY, mPaint);
            canvas.drawLine(0, mSecondLineY, getWidth(), mSecondLineY, mPaint);
        }
    }

    /**
     * 绘制上下阴影
     */
    private void drawShadow(Canvas canvas) {
        if (mShadowHeight > 0) {
            // 绘制顶部
            mShadowTopRect.set(0, 0, getWidth(), mShadowHeight);
            mShadowBottomRect.set(0, getHeight() - mShadowHeight, getWidth(), getHeight());
            // Top band runs from the start color at the edge to the end color inward; the bottom
            // band reverses them so both outer edges use the start color. Gradients are rebuilt on
            // each draw because they depend on the current height.
            LinearGradient topGradient = new LinearGradient(0, 0, 0, mShadowHeight,
                    mShadowStartColor, mShadowEndColor, Shader.TileMode.CLAMP);
            mPaint.setShader(topGradient);
            canvas.drawRect(mShadowTopRect, mPaint);

            // 绘制尾部
            LinearGradient bottomGradient = new LinearGradient(0, getHeight() - mShadowHeight, 0, getHeight(),
                    mShadowEndColor, mShadowStartColor, Shader.TileMode.CLAMP);
            mPaint.setShader(bottomGradient);
            canvas.drawRect(mShadowBottomRect, mPaint);
        }


    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Width is the parent's measured width times weight over the parent's child count, in
        // float: weight 1, 3 children and a 900 px parent give 300 px. Height ignores the spec and
        // is always mItemHeight * mVisibleCount.
        ViewGroup parentView = (ViewGroup)getParent();
        int numbers = parentView.getChildCount();
        int parentWideth = parentView.getMeasuredWidth();

        setMeasuredDimension((int)((float)mWheelWidthWeight/numbers * parentWideth), mItemHeight * mVisibleCount);
    }

    public void setOnScrollSelectedListener(OnScrollSelectListener listener){
        mScrollSelectedListener = listener;
    }

    public void setScrollStateListener(OnScrollStateListener listener) {
        mScrollStateListener = listener;
    }

    public void moveToPosition(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        // Jumps without animation; it neither updates mDistance nor calls the select listener.
        layoutManager.scrollToPosition(position);
    }

    private void smoothScrollToView(View view) {
        if (view == null) {
            return;
        }
        // Difference between the child's center and the view's center: with a 500 px view and 100
        // px rows, a child whose top is 180 gives 180 + 50 - 250 = -20, moving it down 20 px so
        // its top lands at 200.
        mDistance = view.getTop() + mItemHeight / 2 - getHeight() / 2;
        smoothScrollBy(0, mDistance);
    }

    private View findViewAt(int y) {
        for (int i = 0, count = getChildCount(); i < count; i++) {
            View child = getChildAt(i);
            int topY = child.getTop();
            int bottomY = child.getHeight() + topY;
            // Both bounds are inclusive, so a y on the shared edge of two rows matches whichever
            // comes first in child order; null when no child covers y.
            if (y >= topY && y <= bottomY) {
                return child;
            }
        }
        return null;
    }

    private View findViewAtCenter() {
        int centerY = getHeight() / 2;
        return findViewAt(centerY);
    }

    public interface OnScrollSelectListener {
        void OnScrollSelected(int position);
    }

    public interface OnScrollStateListener {
        void onScrollStateChanged(int newState);
    }
}
