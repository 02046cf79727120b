/*
 * Text view that paints its own rounded, solid or linear-gradient background from XML attributes
 * or chained setters. The background is a single PaintDrawable built once the view has a size;
 * later builds reuse it and only refresh its paint. Drawable state changes then switch that paint
 * between the normal colours, the pressed colours and a flat colour for the disabled state.
 * Setters only store values, so after changing them on a view that already has a size, build must
 * be called for the change to show.
 */
package com.dallevex.live.base.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.PaintDrawable;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import com.dallevex.component.base.ui.R;

public class LiveTextView extends AppCompatTextView {

    private static final String TAG = LiveTextView.class.getSimpleName();

    private static final String SplitTag = ",";

    //尺寸
    private int mWidth;
    /**
     * Set from onSizeChanged. build does nothing while either is zero, and the gradient end points
     * are taken from them.
     */
    private int mHeight;

    //背景渐变
    private LinearGradient mLinearGradient;
    /**
     * Created lazily in drawableStateChanged and cleared by every build, so it is rebuilt with the
     * current size.
     */
    private LinearGradient mLinearGradientPress;
    private PaintDrawable mPaintDrawable;

    //背景四个圆角
    private float[] mBgRadius;

    //渐变色
    private int[] mBgColors;
    /**
     * Stop positions shared by the normal and pressed gradients; they are dropped when their count
     * differs from the colour count.
     */
    private float[] mBgColorsPercent;
    //按压的渐变色
    private int[] mBgPressColors;
    //渐变色方向
    private int mBgColorAngle;

    //不可用的颜色
    private int mUnEnableColor = Color.LTGRAY;

    public LiveTextView(Context context) {
        this(context, null);
    }

    public LiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * 创建背景
     */
    public void build() {
        // A gradient needs a size to span, so onSizeChanged calls this again once the view has
        // one.
        if (mWidth == 0 || mHeight == 0) {
            return;
        }
        // Cleared so the pressed gradient picks up the current size and colours the next time the
        // view is pressed.
        mLinearGradientPress = null;
        boolean isCreate = false;
        // With neither radii nor colours set, the view keeps whatever background it already had.
        if (mBgRadius != null || mBgColors != null) {
            if (mPaintDrawable == null) {
                isCreate = true;
            }
            if (isCreate) {
                mPaintDrawable = new PaintDrawable();
            }

            if (mBgRadius != null) {
                mPaintDrawable.setCornerRadii(mBgRadius);
            }

            Paint paint = mPaintDrawable.getPaint();
            if (paint != null && mBgColors != null) {
                // One colour gives a flat fill and removes any earlier shader. Two or more give a
                // linear gradient; createLinearGradient returns null for an angle that is not a
                // multiple of 45, which leaves no shader.
                if (mBgColors.length == 1) {
                    paint.setColor(mBgColors[0]);
                    paint.setShader(null);
                } else {
                    mLinearGradient = createLinearGradient(false);
                    paint.setShader(mLinearGradient);
                }
            }
            // The drawable is attached as the background only when first created; after that,
            // changing its paint and invalidating it is enough.
            if (isCreate) {
                setBackground(mPaintDrawable);
            } else {
                mPaintDrawable.invalidateSelf();
            }

        }
    }

    /**
     * button不可用时的颜色，和xml的selector不冲突
     */
    public LiveTextView setUnEnableColor(int color) {
        // A value of 0 turns the disabled override off, because drawableStateChanged skips it
        // then.
        this.mUnEnableColor = color;
        return this;
    }

    /**
     * 设置背景的圆角半径
     */
    public LiveTextView setBgRadius(float... radius) {
        if (mBgRadius == null) {
            mBgRadius = new float[8];
        }
        // One value fills all eight entries. Eight values are copied as x/y pairs for top-left,
        // top-right, bottom-right and bottom-left. Any other count leaves the array unchanged, all
        // zeros if it was just created.
        if (radius.length == 1) {
            for (int i = 0; i < 8; i++) {
                mBgRadius[i] = radius[0];
            }
        } else if (radius.length == 8) {
            System.arraycopy(radius, 0, mBgRadius, 0, radius.length);
        }
        return this;
    }

    /**
     * 设置背景的颜色
     *
     * @param colors 1个为默认填充色，多个为渐变色，color的项数与percent的项数要相等(percent可以不设置)
     */
    public LiveTextView setBgColors(int... colors) {
        // The values are copied, so later changes to the caller's array have no effect.
        mBgColors = new int[colors.length];
        System.arraycopy(colors, 0, mBgColors, 0, colors.length);
        return this;
    }

    /**
     * 按压状态的色彩填充
     */
    public LiveTextView setBgPressColors(int... colors) {
        mBgPressColors = new int[colors.length];
        System.arraycopy(colors, 0, mBgPressColors, 0, colors.length);
        return this;
    }

    /**
     * 渐变色所占的范围
     *
     * @param percents 各个颜色可能占比
     */
    public LiveTextView setBgColorsPercent(float... percents) {
        mBgColorsPercent = new float[percents.length];
        System.arraycopy(percents, 0, mBgColorsPercent, 0, percents.length);
        return this;
    }

    /**
     * 渐变色角度
     */
    public LiveTextView setBgColorAngle(int angle) {
        mBgColorAngle = angle;
        return this;
    }

    /**
     * 生成渐变色
     */
    private LinearGradient createLinearGradient(boolean isPress) {
        // The angle is reduced modulo 360 and stored back, so 405 becomes 45. After that it must
        // be a multiple of 45, or no gradient is made.
        mBgColorAngle = mBgColorAngle % 360;
        float x0 = 0, y0 = 0, x1 = 0, y1 = 0;
        if (mBgColorAngle % 45 != 0) {
            Log.e(TAG, "<gradient> tag requires 'angle' attribute to be a multiple of 45");
            return null;
        }

        // A length mismatch is logged and the percents are dropped, so the colours are spread evenly.
        int[] colors = isPress ? mBgPressColors : mBgColors;
        float[] percents = mBgColorsPercent;
        if (percents != null && colors.length != percents.length) {
            Log.e(TAG, "color and colorPercent arrays must be of equal length");
            percents = null;
        }

        // 0 runs left to right, 90 bottom to top, 180 right to left and 270 top to bottom, and the
        // multiples of 45 in between run corner to corner. For example, 45 on a 200 by 80 view
        // goes from (0, 80) to (200, 0).
        switch (mBgColorAngle) {
            case 0: {
                x0 = 0;
                y0 = 0;
                x1 = mWidth;
                y1 = 0;
                break;
            }
            case 45: {
                x0 = 0;
                y0 = mHeight;
                x1 = mWidth;
                y1 = 0;
                break;
            }
            case 90: {
                x0 = 0;
                y0 = mHeight;
                x1 = 0;
                y1 = 0;
                break;
            }
            case 135: {
                x0 = mWidth;
                y0 = mHeight;
                x1 = 0;
                y1 = 0;
                break;
            }
            case 180: {
                x0 = mWidth;
                y0 = 0;
                x1 = 0;
                y1 = 0;
                break;
            }
            case 225: {
                x0 = mWidth;
                y0 = 0;
                x1 = 0;
                y1 = mHeight;
                break;
            }
            case 270: {
                x0 = 0;
                y0 = 0;
                x1 = 0;
                y1 = mHeight;
                break;
            }
            case 315: {
                x0 = 0;
                y0 = 0;
                x1 = mWidth;
                y1 = mHeight;
                break;
            }
        }
        // Null percents spread the colours evenly, and CLAMP extends the end colours beyond the
        // end points.
        return new LinearGradient(x0, y0, x1, y1, colors, percents, Shader.TileMode.CLAMP);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            // Attributes missing from the XML keep the field defaults, so a view with none of them
            // gets no custom background unless setters supply values.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HyzsLiveTextView);
            if (typedArray != null) {
                // A single radius attribute takes priority over the four per-corner ones. Each
                // per-corner value fills both entries of its x/y pair, and corners that are left
                // out stay 0.
                if (typedArray.hasValue(R.styleable.HyzsLiveTextView_radius)) {
                    int radius = typedArray.getDimensionPixelSize(R.styleable.HyzsLiveTextView_radius, 0);
                    setBgRadius(radius);
                } else {
                    float[] radius = new float[8];
                    boolean needUpdate = false;
                    if (typedArray.hasValue(R.styleable.HyzsLiveTextView_topLeftRadius)) {
                        radius[0] = typedArray.getDimensionPixelSize(R.styleable.HyzsLiveTextView_topLeftRadius, 0);
                        radius[1] = radius[0];
                        needUpdate = true;
                    }

                    if (typedArray.hasValue(R.styleable.HyzsLiveTextView_topRightRadius)) {
                        radius[2] = typedArray.getDimensionPixelSize(R.styleable.HyzsLiveTextView_topRightRadius, 0);
                        radius[3] = radius[2];
                        needUpdate = true;
                    }

                    if (typedArray.hasValue(R.styleable.HyzsLiveTextView_bottomRightRadius)) {
                        radius[4] = typedArray.getDimensionPixelSize(R.styleable.HyzsLiveTextView_bottomRightRadius, 0);
                        radius[5] = radius[4];
                        needUpdate = true;
                    }

                    if (typedArray.hasValue(R.styleable.HyzsLiveTextView_bottomLeftRadius)) {
                        radius[6] = typedArray.getDimensionPixelSize(R.styleable.HyzsLiveTextView_bottomLeftRadius, 0);
                        radius[7] = radius[6];
                        needUpdate = true;
                    }
                    if (needUpdate) {
                        setBgRadius(radius);
                    }
                }

                if (typedArray.hasValue(R.styleable.HyzsLiveTextView_bgColors)) {
                    // The value is a comma-separated list parsed by Color.parseColor;
                    // "#FF0000,#0000FF" gives a two-colour gradient. Items are not trimmed, and an
                    // item that cannot be parsed throws IllegalArgumentException.
                    String color = typedArray.getString(R.styleable.HyzsLiveTextView_bgColors);
                    if (color != null) {
                        String[] items = color.split(SplitTag);
                        if (items.length > 0) {
                            mBgColors = new int[items.length];
                            for (int i = 0; i < items.length; i++) {
                                mBgColors[i] = Color.parseColor(items[i]);
                            }
                        }
                    }
                }

                if (typedArray.hasValue(R.styleable.HyzsLiveTextView_bgPressColors)) {
                    String color = typedArray.getString(R.styleable.HyzsLiveTextView_bgPressColors);
                    if (color != null) {
                        String[] items = color.split(SplitTag);
                        if (items.length > 0) {
                            mBgPressColors = new int[items.length];
                            for (int i = 0; i < items.length; i++) {
                                mBgPressColors[i] = Color.parseColor(items[i]);
                            }
                        }
                    }
                }

                if (typedArray.hasValue(R.styleable.HyzsLiveTextView_bgColorsPercent)) {
                    String percent = typedArray.getString(R.styleable.HyzsLiveTextView_bgColorsPercent);
                    if (percent != null) {
                        // Percents use the same comma-separated form, each item parsed as a float,
                        // for example "0,0.5,1".
                        String[] items = percent.split(SplitTag);
                        if (items.length > 0) {
                            mBgColorsPercent = new float[items.length];
                            for (int i = 0; i < items.length; i++) {
                                mBgColorsPercent[i] = Float.parseFloat(items[i]);
                            }
                        }
                    }
                }

                if (typedArray.hasValue(R.styleable.HyzsLiveTextView_bgColorAngle)) {
                    // Stored as a raw integer; createLinearGradient reduces it modulo 360 later.
                    mBgColorAngle = typedArray.getInt(R.styleable.HyzsLiveTextView_bgColorAngle, 0);
                }

                typedArray.recycle();
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.mWidth = w;
        this.mHeight = h;
        // Rebuilding here is what first creates the background, because build needs a non-zero
        // size.
        build();
        // A disabled view gets the disabled colour at once, because build has just set the paint
        // to the normal colours.
        if (!isEnabled()) {
            drawableStateChanged();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Until build has created the drawable, state changes leave the background alone.
        if (mPaintDrawable == null) {
            return;
        }

        Paint paint = mPaintDrawable.getPaint();
        // Disabled takes precedence over pressed: the flat disabled colour replaces any gradient.
        if (!isEnabled() && mUnEnableColor != 0) {
            paint.setColor(mUnEnableColor);
            paint.setShader(null);
            mPaintDrawable.invalidateSelf();
            return;
        }
        // Pressed colours apply only while the view is pressed and they are set. One pressed
        // colour gives a flat fill; more give a gradient that is cached until the next build.
        if (isPressed() && mBgPressColors != null) {
            if (mBgPressColors.length == 1) {
                paint.setColor(mBgPressColors[0]);
                paint.setShader(null);
            } else {
                if (mLinearGradientPress == null) {
                    mLinearGradientPress = createLinearGradient(true);
                }
                paint.setShader(mLinearGradientPress);
            }
        } else {
            // In the normal state a single colour is restored; otherwise the normal gradient
            // cached by build is put back. When no colours are set that gradient is null and the
            // paint keeps its last colour.
            if (mBgColors != null && mBgColors.length == 1) {
                paint.setColor(mBgColors[0]);
                paint.setShader(null);
            } else {
                paint.setShader(mLinearGradient);
            }
        }
        mPaintDrawable.invalidateSelf();
    }

}
