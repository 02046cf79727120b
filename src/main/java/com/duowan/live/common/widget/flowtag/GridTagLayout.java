/*
 * Places children left to right and starts a new row when the next child would pass the available
 * width. onMeasure walks the visible children and adds up their widths, margins included, plus
 * gaps to find row breaks, the widest row and the total height. It uses these only where the spec
 * mode is not EXACTLY. onLayout repeats the same walk on the measured sizes to place each child
 * inside its margins. The layout-params overrides make sure every child carries
 * MarginLayoutParams. When a column count is set, onMeasure overwrites horizonSpace, so onLayout
 * relies on a measure pass having run first.
 */
package com.duowan.live.common.widget.flowtag;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式标签布局，也可以做流式的grid布局
 */
public class GridTagLayout extends ViewGroup {

    private final static String TAG = GridTagLayout.class.getSimpleName();

    /**
     * Pixel gap between rows, converted from dp by its setter.
     */
    private int verticalSpace = 0;
    /**
     * Pixel gap between children in a row; onMeasure works it out again whenever colNum is
     * positive.
     */
    private int horizonSpace = 0;
    /**
     * A value of zero or less means there is no fixed column count.
     */
    private int colNum = 0;

    public GridTagLayout(Context context) {
        super(context);
    }

    public GridTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置子view之间的垂直间距（dp）
     * @param verticalSpace
     */
    public void setVerticalSpace(int verticalSpace) {
        // Converts dp to pixels using the display density, so 8 dp becomes 24 px at density 3;
        // this setter does not request a new layout.
        this.verticalSpace = (int)TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                verticalSpace,
                getResources().getDisplayMetrics());
    }

    /**
     * 设置子view之间的水平间距（dp），当设置了col列数时，这个无效
     * @param horizonSpace
     */
    public void setHorizonSpace(int horizonSpace) {
        this.horizonSpace = (int)TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                horizonSpace,
                getResources().getDisplayMetrics());
    }

    /**
     * 设置固定列数
     * @param colNum
     */
    public void setColNum(int colNum) {
        this.colNum = colNum;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeigth = MeasureSpec.getSize(heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        //wrap_content
        int childCount = getChildCount();
        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;//最后的高度
        int maxWidth = 0;//最后的宽
        int lineNums = 0;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            // Each child is measured against the parent's full specs before its size and margins
            // are read.
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            //得到view的宽高
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();
            // Sizes that include margins drive both the fixed-column gap and the wrap test below.
            // With colNum 4, a width of 1000 and children 200 wide, the gap is (1000 - 800) / 3 -
            // 0.5, truncated to 66; with one column, the gap equals the whole width.
            int inChildWidth = childWidth + layoutParams.leftMargin + layoutParams.rightMargin;
            int inChildHeight = childHeight + layoutParams.topMargin + layoutParams.bottomMargin;

            //当固定列数时，计算视图的时候自己去计算下区间即可，为了界面的美观需要让view之间的水平间距尽量相等
            if(colNum > 0){
                //计算出横向空间
                horizonSpace = (colNum == 1) ? sizeWidth
                        : (int)((1.0f * (sizeWidth - colNum * inChildWidth))/(colNum - 1) - 0.5f);
            }

            //换行时候
            if (lineWidth + inChildWidth + ((i == 0) ? 0 : horizonSpace) > sizeWidth) {
                // New row: the closed row's height plus verticalSpace is added to the total, and
                // this child starts the next row. With a width of 300, children 100 wide and a 20
                // gap, the third child would need 340, so it wraps.
                totalHeight += lineHeight + verticalSpace;
                lineHeight = inChildHeight;
                // Width of the row just closed, not counting the child that wrapped.
                maxWidth = Math.max(maxWidth, lineWidth);
                lineWidth = inChildWidth;
                lineNums ++;
            } else {
                // The gap is skipped only for index 0, so a single row of widths 100 and 100 with
                // a 20 gap measures 220.
                lineWidth += inChildWidth + ((i == 0) ? 0 : horizonSpace);
                lineHeight = Math.max(lineHeight, inChildHeight);
            }
        }
        //最后一行也计入宽度
        maxWidth = Math.max(maxWidth, lineWidth);

        //wrap_content
        int width = (modeWidth == MeasureSpec.EXACTLY) ? sizeWidth : maxWidth;
        // With no wraps totalHeight is still zero, so both branches give the single row's height;
        // otherwise the height is the rows above, with their gaps, plus the last row.
        int height = (modeHeight == MeasureSpec.EXACTLY) ? sizeHeigth : ((lineNums == 0) ? lineHeight : totalHeight + lineHeight);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getWidth();
        int childCount = getChildCount();
        int childLineHeight = 0;
        int childTop = 0;
        int childLeft = 0;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();

            //换行
            if (layoutParams.leftMargin + childLeft + childWidth + layoutParams.rightMargin > width) {
                // Wrap when this child's margin box would pass the right edge; childLeft already
                // holds the previous child's trailing horizonSpace, so the gap before this child
                // counts in the test.
                childTop += childLineHeight + verticalSpace;
                childLineHeight = 0;
                childLeft = 0;
            }
            int left = layoutParams.leftMargin + childLeft;
            int top = layoutParams.topMargin + childTop;
            int right = layoutParams.leftMargin + childLeft + childWidth;
            int bottom = layoutParams.topMargin + childTop + childHeight;
            childView.layout(left, top, right, bottom);
            // Moves past the right margin plus the row gap, which with a fixed colNum is the value
            // onMeasure last worked out.
            childLeft += layoutParams.leftMargin + childWidth + layoutParams.rightMargin + horizonSpace;
            // Row height follows the child's measured height without margins; the next row begins
            // that far plus verticalSpace lower.
            childLineHeight = Math.max(childLineHeight, bottom - top);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet p) {
        // Params built from XML read the margin attributes, so the casts to MarginLayoutParams in
        // measure and layout succeed.
        return new MarginLayoutParams(getContext(), p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Any other params type fails this check, so the framework converts it through
        // generateLayoutParams(LayoutParams) when the child is added.
        return p instanceof MarginLayoutParams;
    }
}
