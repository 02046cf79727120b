/*
 * A TextView that paints its own background as a PaintDrawable with per-corner radii and either a
 * solid color or a linear gradient, set from XML attributes or from chained setters. The setters
 * and init only store values in fields, and build() turns them into the drawable. build() needs
 * the view's size, so it runs from onSizeChanged and does nothing while width or height is zero;
 * once the view is laid out, setter changes take effect only after build() is called again.
 * drawableStateChanged switches the paint among the disabled color, the pressed colors and the
 * normal colors as the view's state changes.
 */
package com.dallevex.live.virtual3d.virtualimage.edit.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.PaintDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.dallevex.live.virtual3d.R;

public class SaveTextView extends TextView {
    private static final String TAG = SaveTextView.class.getSimpleName();
    /**
     * Separator for XML list attributes such as "#ff0000,#00ff00" or "0,1".
     */
    private static final String SplitTag = ",";
    private int mWidth;
    private int mHeight;
    /**
     * One entry means a solid pressed color; more than one means a pressed gradient.
     */
    private int[] mBgPressColors;
    /**
     * Gradient direction in degrees; createLinearGradient normalizes it into 0..359.
     */
    private int mBgColorAngle;
    /**
     * Normal gradient built by build() and reapplied by drawableStateChanged whenever the view is
     * neither disabled nor pressed.
     */
    private LinearGradient mLinearGradient;
    /**
     * Built lazily on the first press and cleared by build(), so the next press rebuilds it with
     * the current size and colors.
     */
    private LinearGradient mLinearGradientPress;
    private PaintDrawable mPaintDrawable;

    /**
     * Eight values, an x and a y radius for each corner, in PaintDrawable order: top-left,
     * top-right, bottom-right, bottom-left.
     */
    private float[] mBgRadius;
    /**
     * Gradient stop positions; when null, LinearGradient spaces the colors evenly.
     */
    private float[] mBgColorsPercent;
    private int[] mBgColors;
    /**
     * A value of 0 turns the disabled tint off, because drawableStateChanged checks for non-zero,
     * so Color.TRANSPARENT cannot serve as the disabled color.
     */
    private int mUnEnableColor = Color.LTGRAY;

    public SaveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SaveTextView(Context context) {
        this(context, null);
    }

    public void build() {
        // Gradient end points depend on the size, so nothing is built until onSizeChanged has
        // stored a non-zero width and height.
        if (mWidth == 0 || mHeight == 0) {
            return;
        }
        // Drops the cached pressed gradient so that it is rebuilt from the current size and
        // colors.
        mLinearGradientPress = null;
        if (mBgRadius == null && mBgColors == null) {
            return;
        }

        // The first build creates the drawable and installs it as the background; later builds
        // change the same drawable and only invalidate it.
        boolean needInit = mPaintDrawable == null;
        if (needInit) {
            mPaintDrawable = new PaintDrawable();
        }
        if (mBgRadius != null) {
            mPaintDrawable.setCornerRadii(mBgRadius);
        }
        Paint paint = mPaintDrawable.getPaint();
        if (paint != null && mBgColors != null) {
            // A single color uses the paint color and clears the shader, because a shader would
            // override the paint color.
            if (mBgColors.length == 1) {
                paint.setColor(mBgColors[0]);
                paint.setShader(null);
            } else {
                // createLinearGradient returns null for an angle that is not a multiple of 45,
                // which leaves only the paint's current color.
                mLinearGradient = createLinearGradient(false);
                paint.setShader(mLinearGradient);
            }
        }

        if (needInit) {
            setBackground(mPaintDrawable);
        } else {
            mPaintDrawable.invalidateSelf();
        }
        // The steps above painted the normal look, so a disabled or pressed view has its state
        // look applied again.
        if (!isEnabled() || isPressed()) {
            drawableStateChanged();
        }
    }

    /**
     * set unable color
     *
     * @param color 颜色
     * @return 返回当前对象 可继续设置其他属性
     */
    public SaveTextView setUnEnableColor(int color) {
        mUnEnableColor = color;
        return this;
    }

    /**
     * 设置圆角半径 一个参数 上下左右四个角都是一样的半径
     * 8个参数 分别是 [top left] [top right] [bottom right] [bottom left]
     *
     * @param radius 圆角半径
     * @return 返回当前对象 可继续设置其他属性
     */
    public SaveTextView setBgRadius(float... radius) {
        if (mBgRadius == null) {
            mBgRadius = new float[8];
        }
        // For example setBgRadius(10f) sets all eight values to 10; lengths other than 1 or 8 are
        // ignored and keep the earlier values, or zeros.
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
     * 设置渐变颜色
     *
     * @param bgColors 渐变颜色，每个值都是一种颜色
     * @return 返回当前对象 可继续设置其他属性
     */
    public SaveTextView setBgColors(int... bgColors) {
        // Copies the argument, so later changes to the caller's array do not reach the view.
        mBgColors = new int[bgColors.length];
        System.arraycopy(bgColors, 0, mBgColors, 0, bgColors.length);
        return this;
    }

    /**
     * 设置渐变颜色 按下时的
     *
     * @param bgPressColors 渐变颜色，每个值都是一种颜色
     * @return 返回当前对象 可继续设置其他属性
     */
    public SaveTextView setBgPressColors(int... bgPressColors) {
        mBgPressColors = new int[bgPressColors.length];
        System.arraycopy(bgPressColors, 0, mBgPressColors, 0, bgPressColors.length);
        return this;
    }

    /**
     * 设置渐变颜色的百分比显示 值 0f ~ 1.0f
     *
     * @param colorsPercent 渐变颜色的百分比显示
     * @return 返回当前对象 可继续设置其他属性
     */
    public SaveTextView setBgColorsPercent(float... colorsPercent) {
        mBgColorsPercent = new float[colorsPercent.length];
        System.arraycopy(colorsPercent, 0, mBgColorsPercent, 0, colorsPercent.length);
        return this;
    }

    /**
     * 设置渐变颜色的角度，0表示从左至右,必须是45的整倍数
     *
     * @param bgColorAngle 渐变颜色的角度，0表示从左至右,必须是45的整倍数
     * @return 返回当前对象 可继续设置其他属性
     */
    public SaveTextView setBgColorAngle(int bgColorAngle) {
        mBgColorAngle = bgColorAngle;
        return this;
    }

    private LinearGradient createLinearGradient(boolean isPress) {
        // Negative angles are normalized into 0..359, so -90 is treated as 270.
        mBgColorAngle = ((mBgColorAngle % 360) + 360) % 360;
        // Angles become 0..359 first, for example 450 becomes 90, and then only the eight
        // multiples of 45 pass this check.
        if (mBgColorAngle % 45 != 0) {
            Log.e(TAG, "<gradient> tag requires 'angle' attribute to " +
                    "be a multiple of 45");
            return null;
        }
        if (mBgColorsPercent != null && mBgColors != null) {
            // A length mismatch is only logged here; building continues with both arrays as they
            // are.
            if (mBgColors.length != mBgColorsPercent.length) {
                Log.e(TAG, "color and colorPercent arrays must be of " +
                        "equal length");
            }
        }
        float x0 = 0;
        float y0 = 0;
        float x1 = 0;
        float y1 = 0;
        // Picks the start point (x0, y0) and end point (x1, y1) with y growing downward, so 90
        // runs from bottom to top and 270 from top to bottom; for a 200x80 view, 45 runs from
        // (0,80) to (200,0).
        switch (mBgColorAngle) {
            case 0:
                x1 = mWidth;
                break;
            case 45:
                y0 = mHeight;
                x1 = mWidth;
                break;
            case 90:
                y0 = mHeight;
                break;
            case 135:
                x0 = mWidth;
                y0 = mHeight;
                break;
            case 180:
                x0 = mWidth;
                break;
            case 225:
                x0 = mWidth;
                y1 = mHeight;
                break;
            case 270:
                y1 = mHeight;
                break;
            case 315:
                x1 = mWidth;
                y1 = mHeight;
                break;
        }
        // The pressed gradient reuses the normal stop positions and angle, with only the colors
        // swapped.
        if (isPress) {
            return new LinearGradient(x0, y0, x1, y1, mBgPressColors, mBgColorsPercent, Shader.TileMode.CLAMP);
        } else {
            return new LinearGradient(x0, y0, x1, y1, mBgColors, mBgColorsPercent, Shader.TileMode.CLAMP);
        }
    }


    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SaveTextView);
            if (typedArray != null) {
                // A single radius attribute takes precedence over the four per-corner attributes.
                if (typedArray.hasValue(R.styleable.SaveTextView_radius)) {
                    setBgRadius(typedArray.getDimensionPixelSize(R.styleable.SaveTextView_radius, 0));
                } else {
                    float[] rects = new float[8];
                    boolean needInit = false;
                    if (typedArray.hasValue(R.styleable.SaveTextView_topLeftRadius)) {
                        // Each corner attribute sets both the x and the y radius of that corner;
                        // corners without an attribute stay 0.
                        rects[0] = rects[1] = typedArray.getDimensionPixelSize(R.styleable.SaveTextView_topLeftRadius, 0);
                        needInit = true;
                    }
                    if (typedArray.hasValue(R.styleable.SaveTextView_topRightRadius)) {
                        rects[2] = rects[3] = typedArray.getDimensionPixelSize(R.styleable.SaveTextView_topRightRadius, 0);
                        needInit = true;
                    }
                    if (typedArray.hasValue(R.styleable.SaveTextView_bottomRightRadius)) {
                        rects[4] = rects[5] = typedArray.getDimensionPixelSize(R.styleable.SaveTextView_bottomRightRadius, 0);
                        needInit = true;
                    }
                    if (typedArray.hasValue(R.styleable.SaveTextView_bottomLeftRadius)) {
                        rects[6] = rects[7] = typedArray.getDimensionPixelSize(R.styleable.SaveTextView_bottomLeftRadius, 0);
                        needInit = true;
                    }
                    if (needInit) {
                        setBgRadius(rects);
                    }
                }

                if (typedArray.hasValue(R.styleable.SaveTextView_bgColors)) {
                    String bgColorStr = typedArray.getString(R.styleable.SaveTextView_bgColors);
                    if (bgColorStr != null) {
                        // Each piece goes straight to Color.parseColor without trimming, so
                        // entries must be in a form it accepts, such as "#RRGGBB", with no spaces
                        // around the commas.
                        String[] bgColorArr = bgColorStr.split(SplitTag);
                        if (bgColorArr.length > 0) {
                            mBgColors = new int[bgColorArr.length];
                            for (int i = 0; i < bgColorArr.length; i++) {
                                mBgColors[i] = Color.parseColor(bgColorArr[i]);
                            }
                        }
                    }
                }

                if (typedArray.hasValue(R.styleable.SaveTextView_bgPressColors)) {
                    String bgPressColorStr = typedArray.getString(R.styleable.SaveTextView_bgPressColors);
                    if (bgPressColorStr != null) {
                        String[] bgPressColorArr = bgPressColorStr.split(SplitTag);
                        if (bgPressColorArr.length > 0) {
                            mBgPressColors = new int[bgPressColorArr.length];
                            for (int i = 0; i < bgPressColorArr.length; i++) {
                                mBgPressColors[i] = Color.parseColor(bgPressColorArr[i]);
                            }
                        }
                    }
                }

                if (typedArray.hasValue(R.styleable.SaveTextView_bgColorsPercent)) {
                    String bgColorsPercentStr = typedArray.getString(R.styleable.SaveTextView_bgColorsPercent);
                    if (bgColorsPercentStr != null) {
                        String[] bgColorsPercentArr = bgColorsPercentStr.split(SplitTag);
                        if (bgColorsPercentArr.length > 0) {
                            mBgColorsPercent = new float[bgColorsPercentArr.length];
                            for (int i = 0; i < bgColorsPercentArr.length; i++) {
                                // Stop positions are written like "0,0.4,1", one per color.
                                mBgColorsPercent[i] = Float.parseFloat(bgColorsPercentArr[i]);
                            }
                        }
                    }
                }

                if (typedArray.hasValue(R.styleable.SaveTextView_bgColorAngle)) {
                    mBgColorAngle = typedArray.getInt(R.styleable.SaveTextView_bgColorAngle, 0);
                }

                // The TypedArray must be recycled once all attributes are read, and it must not be
                // used after this call.
                typedArray.recycle();
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // createLinearGradient uses these sizes for the gradient end points, so every size change
        // rebuilds the gradients through build().
        mWidth = w;
        mHeight = h;
        build();
        // A disabled view has its disabled color reapplied.
        if (!isEnabled()) {
            drawableStateChanged();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Nothing can be updated before build() has created the drawable.
        if (mPaintDrawable == null) {
            return;
        }
        Paint paint = mPaintDrawable.getPaint();
        // The disabled look takes precedence over the pressed look and replaces any gradient with
        // the single disabled color.
        if (!isEnabled() && mUnEnableColor != 0) {
            paint.setColor(mUnEnableColor);
            paint.setShader(null);
            mPaintDrawable.invalidateSelf();
            return;
        }
        if (isPressed() && mBgPressColors != null) {
            if (mBgPressColors.length == 1) {
                paint.setColor(mBgPressColors[0]);
                paint.setShader(null);
            } else {
                // Created once per build on the first press and reused on later presses until
                // build() clears it.
                if (mLinearGradientPress == null) {
                    mLinearGradientPress = createLinearGradient(true);
                }
                paint.setShader(mLinearGradientPress);
            }
        } else {
            // When normal colors were never set, mLinearGradient is null and the shader is
            // cleared.
            if (mBgColors != null && mBgColors.length == 1) {
                paint.setColor(mBgColors[0]);
                paint.setShader(null);
            } else {
                paint.setShader(mLinearGradient);
            }
        }
        // The paint is changed in place, so the drawable must be invalidated for the new look to
        // be drawn.
        mPaintDrawable.invalidateSelf();
    }
}
