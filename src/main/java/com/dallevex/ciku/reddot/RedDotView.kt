/*
 * Draws the red dot itself on a fixed 28x18 dp canvas: either an 8 dp circle or a 28x14 dp pill
 * with "new" text. updateUI turns visibility on or off and, when showing, initState sets the
 * geometry, colors and text metrics that onDraw later reads. onDraw consults redDotData and
 * forceShow from the base layout to decide whether to draw and which shape to use.
 */
package com.dallevex.ciku.reddot

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.duowan.auk.util.L
import com.dallevex.ciku.reddot.dao.RedDotData

class RedDotView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsRedDotLayout(context, attrs, defStyleAttr) {
    /**
     * Offset of the shape inside the view. onDraw translates the canvas by its left and top.
     */
    private val drawRect = RectF()
    /**
     * Size of the shape at the origin, so it is drawn in local coordinates after the translate.
     */
    private val bgRect = RectF()
    private val paint = Paint()
    private var bgColor = Color.RED
    private var textColor = Color.WHITE
    private var textWidth = 0F
    private var fontMetrics: Paint.FontMetrics? = null
    /**
     * Built once in init, so every measure pass yields the same size.
     */
    private val forceWidthSpec: Int
    private val forceHeightSpec: Int

    init {
        setWillNotDraw(false)
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        // At density 3, WIDTH 28 gives exactly 84 px and HEIGHT 18 gives exactly 54 px.
        forceWidthSpec = MeasureSpec.makeMeasureSpec(dp2px(WIDTH).toInt(), MeasureSpec.EXACTLY)
        forceHeightSpec = MeasureSpec.makeMeasureSpec(dp2px(HEIGHT).toInt(), MeasureSpec.EXACTLY)
    }

    private fun dp2px(dp: Int): Float {
        return dp * resources.displayMetrics.density
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's specs are discarded, so layout params cannot resize this view.
        super.onMeasure(forceWidthSpec, forceHeightSpec)
    }

    override fun updateUI(isShow: Boolean, type: Int) {
        if (isShow) {
            visibility = View.VISIBLE
            initState(type)
            invalidate()
        } else {
            visibility = View.GONE
        }
    }


    /**
     * An unsupported type hides the view and leaves the previous geometry in place.
     */
    private fun initState(type: Int) {
        if (type == RedDotData.TYPE_DOT) {
            // 普通小红点，宽高8dp，距左侧14dp
            bgRect.set(
                0F,
                0F,
                dp2px(DOT_WIDTH),
                dp2px(DOT_HEIGHT)
            )
            // Places the circle at x 14..22 dp and y 0..8 dp, which is the top right of the 28 dp
            // wide box.
            drawRect.set(
                dp2px(DOT_PADDING_LEFT),
                dp2px(DOT_PADDING_TOP),
                dp2px(DOT_PADDING_LEFT + DOT_WIDTH),
                dp2px(DOT_PADDING_TOP + DOT_HEIGHT)
            )
            bgColor = Color.parseColor(DOT_BG_COLOR)
        } else if (type == RedDotData.TYPE_NEW) {
            // 带“new”的红点，宽28dp、高14dp，距顶部4dp，字号10dp
            bgRect.set(
                0F,
                0F,
                dp2px(NEW_WIDTH),
                dp2px(NEW_HEIGHT)
            )
            // Offset 4 dp down, so the 14 dp pill fills y 4..18 dp, the bottom of the 18 dp tall
            // view.
            drawRect.set(
                dp2px(NEW_PADDING_LEFT),
                dp2px(NEW_PADDING_TOP),
                dp2px(NEW_PADDING_LEFT + NEW_WIDTH),
                dp2px(NEW_PADDING_TOP + NEW_HEIGHT)
            )
            bgColor = Color.parseColor(NEW_BG_COLOR)
            textColor = Color.parseColor(NEW_TEXT_COLOR)
            paint.textSize = dp2px(NEW_TEXT_SIZE)
            // Width and metrics are measured after the text size is set, because onDraw centers
            // the text with them.
            textWidth = paint.measureText(NEW_TIPS)
            fontMetrics = paint.fontMetrics
        } else {
            visibility = View.GONE
            L.error(
                TAG,
                "updateUI: not support type, type = $type"
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        val data = redDotData
        // Draws nothing unless the base layout forces display or the data is valid and unconsumed.
        if (!forceShow && (data == null || !data.valid || data.consume)) {
            return
        }
        // With forceShow and no data, the shape defaults to a plain dot.
        val type = data?.type ?: RedDotData.TYPE_DOT
        canvas.save()
        canvas.translate(
            drawRect.left,
            drawRect.top
        )
        if (type == RedDotData.TYPE_DOT) {
            paint.color = bgColor
            // Center and radius come from bgRect, giving a radius of 4 dp for the 8x8 dp dot.
            canvas.drawCircle(
                bgRect.width() / 2,
                bgRect.height() / 2,
                bgRect.width() / 2, paint
            )
        } else if (type == RedDotData.TYPE_NEW) {
            paint.color = bgColor
            // The 14 dp radius is at least half the 14 dp height, so the short ends come out fully
            // rounded.
            canvas.drawRoundRect(
                bgRect,
                dp2px(NEW_HEIGHT),
                dp2px(NEW_HEIGHT),
                paint
            )
            // fontMetrics is null until a TYPE_NEW state is initialized, so the text is skipped
            // rather than placed with missing metrics.
            val fontMetrics = fontMetrics
            if (fontMetrics != null) {
                paint.color = textColor
                // 文字水平、垂直居中
                canvas.drawText(
                    NEW_TIPS,
                    (drawRect.width() - textWidth) / 2,
                    (drawRect.height() - (fontMetrics.descent + fontMetrics.ascent)) / 2,
                    paint
                )
            }
        }
        canvas.restore()
    }

    companion object {
        private const val TAG = "RedDotView"
        private const val NEW_TIPS = "new"
        private const val WIDTH = 28
        private const val HEIGHT = 18
        private const val DOT_WIDTH = 8
        private const val DOT_HEIGHT = 8
        private const val DOT_PADDING_LEFT = 14
        private const val DOT_PADDING_TOP = 0
        private const val NEW_WIDTH = 28
        private const val NEW_HEIGHT = 14
        private const val NEW_PADDING_LEFT = 0
        private const val NEW_PADDING_TOP = 4
        private const val NEW_TEXT_SIZE = 10
        private const val DOT_BG_COLOR = "#FA5151"
        private const val NEW_BG_COLOR = "#FF4C66"
        private const val NEW_TEXT_COLOR = "#FFFFFF"
    }
}
