/*
 * A ReplacementSpan that draws its characters in its own size and colour over a rounded
 * background, with horizontal padding and extra space after. getSize reserves text width plus two
 * paddings plus marginRight, while draw fills only text width plus two paddings, so the margin
 * stays blank. getWidth repeats getSize's sum with a fresh Paint for measuring outside layout.
 */
package com.dallevex.magics.live.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundBackgroundColorSpan extends ReplacementSpan {

  /**
   * 文字的背景颜色
   */
  private int bgColor;

  /**
   * 文字的颜色
   */
  private int textColor;

  /**
   * 文字大小
   */
  private float textSize;

  /**
   * 文字背景的水平padding
   */
  private int paddingHorizontal;

  /**
   * 文字背景的圆角半径
   */
  private int bgRadius;

  /**
   * 右边距
   */
  private int marginRight;

  public RoundBackgroundColorSpan(int bgColor, int textColor, float textSize, int paddingHorizontal, int bgRadius, int marginRight) {
    this.bgColor = bgColor;
    this.textColor = textColor;
    this.textSize = textSize;
    this.paddingHorizontal = paddingHorizontal;
    this.bgRadius = bgRadius;
    this.marginRight = marginRight;
  }

  @Override
  public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
    // For example, a text width of 40 with padding 6 and margin 8 reserves 40 + 12 + 8 = 60.
    paint.setTextSize(textSize);
    //span的宽度是文字的宽度+文字边框的宽度+右边距
    return (int) paint.measureText(charSequence, start, end) + paddingHorizontal * 2 + marginRight;
  }

  @Override
  public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    // Restored at the end so text after the span keeps its original colour.
    int oldColor = paint.getColor();
    //1. canvas画出文字的圆角背景框
    {
      paint.setColor(bgColor);
      paint.setTextSize(textSize);
      int bgWidth = (int) paint.measureText(charSequence, start, end) + paddingHorizontal * 2;
      // The box spans the line's full top-to-bottom height.
      RectF bgRectF = new RectF(x, top, bgWidth + x, bottom);
      canvas.drawRoundRect(bgRectF, bgRadius, bgRadius, paint);
    }

    //2. 在边框上画出文字
    {
      paint.setColor(textColor);
      // Shifted right by the padding so the text sits centred inside the box; y is the baseline.
      canvas.drawText(charSequence, start, end, x + paddingHorizontal, y, paint);
    }
    paint.setColor(oldColor);
  }

  public float getWidth(CharSequence charSequence) {
    // Returns a float with no int truncation, unlike getSize.
    Paint paint = new Paint();
    paint.setTextSize(textSize);
    //span的宽度是文字的宽度+文字边框的宽度+右边距
    return paint.measureText(charSequence, 0, charSequence.length()) + paddingHorizontal * 2 + marginRight;
  }
}
