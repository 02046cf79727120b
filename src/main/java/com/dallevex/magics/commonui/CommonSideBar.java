/*
 * A vertical letter index that draws a column of labels (from the sideTextArray attribute, or "+"
 * and A to Z by default) and maps each touch's y position to one label. Touches set mChoose and
 * redraw, so the chosen label is drawn bold in the select color. The letter listener is notified
 * only when the chosen index changes, while the touching listener gets the touch state after every
 * down, move, up or cancel. An mChoose of -1 means nothing is chosen, and up or cancel resets it
 * to that.
 */
package com.dallevex.magics.commonui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.dallevex.mtp.logwrapper.KLog;

public class CommonSideBar extends View {
	
    /**
     * Fallback labels, 27 entries, used when the layout gives no sideTextArray or an empty one.
     */
    private static final String[] defaultList = {"+", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

    // 触摸事件
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    // 显示的文字集合
    private CharSequence[] mStringArray;
    // 选中
    private int mChoose = -1;
    // 画笔
    private Paint mSideTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 画笔选中
    private Paint mSideSelectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 文字颜色
    private int mSideTextColor;
    // 文字选中颜色
    private int mSideTextSelectColor;
    // 文字大小
    private float mSideTextSize;
    //背景色
    private Drawable mSideBackground;
    //触摸位置
    private int mTouchY = 0;
    private Context mContext;
    /**
     * Receives the touch position and chosen label after each handled event, unlike the letter
     * listener, which fires only on a change of label.
     */
    private OnTouchingListener mOnTouchingListener;

    public CommonSideBar(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        initData(null);
    }

    public CommonSideBar(Context mContext, @Nullable AttributeSet attrs) {
        super(mContext, attrs);
        this.mContext = mContext;
        initData(attrs);
    }

    public CommonSideBar(Context mContext, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        this.mContext = mContext;
        initData(attrs);
    }

    /**
     * Each attribute falls back to a default_side_* resource: color, select color and text size
     * through the getColor and getDimension defaults, and the background and an empty label array
     * through the null checks. With null attrs every attribute reads as unset, so all defaults
     * apply. The TypedArray is recycled at the end, so nothing may read from it afterwards.
     */
    private void initData(@Nullable AttributeSet attrs) {
        Resources resources = getResources();
        final int sideTextColor = resources.getColor(R.color.default_side_text_color);
        final int sideTextSelectColor = resources.getColor(R.color.default_side_text_select_color);
        final float sideTextSize = resources.getDimension(R.dimen.default_side_text_size);
        final Drawable sideBackground = resources.getDrawable(R.drawable.default_side_background);

        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.CommonSideBar);
        mStringArray = typedArray.getTextArray(R.styleable.CommonSideBar_sideTextArray);
        if (mStringArray == null || mStringArray.length <= 0) {
            mStringArray = defaultList;
        }
        mSideTextColor = typedArray.getColor(R.styleable.CommonSideBar_sideTextColor, sideTextColor);
        mSideTextSelectColor = typedArray.getColor(R.styleable.CommonSideBar_sideTextSelectColor, sideTextSelectColor);
        mSideTextSize = typedArray.getDimension(R.styleable.CommonSideBar_sideTextSize, sideTextSize);
        mSideBackground = typedArray.getDrawable(R.styleable.CommonSideBar_sideBackground);
        if (mSideBackground == null) {
            mSideBackground = sideBackground;
        }
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();// 获取对应高度
        int width = getWidth(); // 获取对应宽度
        // Integer division gives each label an equal slot. For example, a 550 px view with 27
        // labels gives 20 px slots, and the 10 px remainder is left empty at the bottom.
        int singleHeight = height / mStringArray.length;// 获取每一个字母的高度

        mSideTextPaint.setColor(mSideTextColor);
        mSideTextPaint.setTextSize(mSideTextSize);
        mSideTextPaint.setTypeface(Typeface.DEFAULT);

        mSideSelectTextPaint.setColor(mSideTextSelectColor);
        mSideSelectTextPaint.setTextSize(mSideTextSize);
        mSideSelectTextPaint.setTypeface(Typeface.DEFAULT);
        mSideSelectTextPaint.setFakeBoldText(true);

        for (int i = 0; i < mStringArray.length; i++) {
            String text = mStringArray[i].toString();
            if (i == mChoose) {
                // The baseline sits at the bottom of slot i, and x centers the measured text. With
                // 20 px slots, label 0 has its baseline at y 20 and label 5 at y 120.
                canvas.drawText(text, width / 2.0F - mSideSelectTextPaint.measureText(text) / 2.0F, singleHeight * i + singleHeight, mSideSelectTextPaint);
            } else {
                canvas.drawText(text, width / 2.0F - mSideTextPaint.measureText(text) / 2.0F, singleHeight * i + singleHeight, mSideTextPaint);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();// 点击y坐标
        final int oldChoose = mChoose;
        final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        // This is the same slot mapping as onDraw, but in float. With y 105 on a 540 px view and
        // 27 labels, 105/540*27 = 5.25, which truncates to 5 ("E" in the default list). The cast
        // truncates toward zero, so a y less than one slot above the top still maps to 0; other
        // out-of-range values are filtered below.
        final int c = (int) (y / getHeight() * mStringArray.length);// 点击y轴位置到总高度的比例乘以文字个数，得出当前处于第几个文字

        KLog.info("CommonSideBar", "action:" + action + ", y:" + y + ", top:" + getTop() + ", bottom:" + getBottom());

        switch (action) {
            case MotionEvent.ACTION_UP:
                mChoose = -1;// 手指抬起后 颜色重置且无选中。
                invalidate();// onDraw
                updateTouchStatus();
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                mTouchY = (int) y;
                // The listener fires only when the index differs from the last one, so moving
                // within one slot does not repeat it. An out-of-range index leaves the previous
                // choice in place.
                if (oldChoose != c) {
                    if (c >= 0 && c < mStringArray.length) {
                        if (listener != null) {
                            listener.onTouchingLetterChanged(mStringArray[c].toString());//按下或移动时 活动监听器
                        }
                        mChoose = c;//按下或移动时 记录当前选中的位置
                        invalidate();//onDraw
                    }
                }
                updateTouchStatus();
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;// 触摸取消后 颜色重置且无选中。
                invalidate();// onDraw
                updateTouchStatus();
            case MotionEvent.ACTION_OUTSIDE:
                break;

        }
        // Returning true consumes every event, so the whole gesture keeps coming to this view,
        // including moves that leave its bounds.
        return true;
    }

    private void updateTouchStatus(){
        if (mOnTouchingListener != null) {
            // isChoose is true only when a label is chosen and the last down or move y lies within
            // 0..height. After up or cancel mChoose is -1, so it reports false with an empty label
            // while touchY keeps the last recorded position.
            boolean isYInRect = (mTouchY >= 0 && mTouchY <= getHeight());
            mOnTouchingListener.onTouchChange(mChoose >= 0 && isYInRect, mTouchY, mChoose >= 0 ? mStringArray[mChoose].toString() : "");
        }
    }

    /**
     * 设置点击事件监听器
     *
     * @param onTouchingLetterChangedListener
     */
    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public void setOnTouchingListener(OnTouchingListener onTouchingListener) {
        mOnTouchingListener = onTouchingListener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public interface OnTouchingListener {
        void onTouchChange(boolean isChoose, int touchY, String s);
    }
}
