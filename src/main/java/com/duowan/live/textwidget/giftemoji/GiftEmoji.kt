/*
 * Turns gift tags written as {id/g} into images inside text, and measures, maps and draws such
 * mixed text. Each tag becomes an ImageSpan whose drawable comes from the sticker SDK by id, or is
 * a default icon sized size by size. The Scal variants enlarge the icon by textScal, capped at
 * MAX_SCAL pixels over the base size. Measuring and drawing walk the string run by run and use the
 * first ImageSpan's drawable bounds for image runs.
 */
package com.duowan.live.textwidget.giftemoji

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.text.SpannableString
import android.text.style.CharacterStyle
import android.text.style.ImageSpan

import com.duowan.auk.ArkValue
import com.duowan.auk.util.L
import com.duowan.live.textwidget.R
import com.duowan.live.textwidget.manager.StickerSdkManager

import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 礼物表情内置文本格式，例如：{5/g}
 */
object GiftEmoji {
    private const val TAG = "GiftEmoji"

    const val EMOJI_SIZE = 2

    private const val MAX_SCAL = 8

    private const val PATTERN_FORMAT = "{%d/g}"

    private const val REGEX = "\\{\\d+/g\\}"

    private const val REPLACE_REGEX = "\\{|/g\\}"

    /**
     * Shared and mutable; changing it affects every later call to the Scal methods.
     */
    var textScal: Float = 1.4f

    fun getDefaultGiftIcon(size: Int): Drawable {
        val drawable = ArkValue.gContext.resources.getDrawable(R.drawable.default_gift_icon)
        drawable.setBounds(0, 0, size, size)
        return drawable
    }

    fun matchTextScalById(id: Int, size: Int): SpannableString {
        // Example with textScal 1.4: size 20 gives 28, within the 8-pixel cap; size 30 gives 42,
        // which is capped to 38.
        val withScal = (size * textScal).toInt()
        // 放大后的尺寸最多比原尺寸大8个像素
        return matchTextById(id, if (withScal - size > MAX_SCAL) size + MAX_SCAL else withScal)
    }

    /**
     * {2/g}
     */
    fun matchTextById(id: Int, size: Int): SpannableString {
        val drawable =
            StickerSdkManager.getInstance().iStickerGift.getGiftDrawable(id, size)
                ?: getDefaultGiftIcon(size)
        return matchTextById(id, drawable)
    }

    fun matchTextById(id: Int, drawable: Drawable): SpannableString {
        // A fixed locale keeps the id in ASCII digits so REGEX can match the tag again; a negative
        // id yields a tag that REGEX does not match.
        var tag = String.format(Locale.CHINA, PATTERN_FORMAT, id)
        var spanableString = SpannableString(tag)
        val span = ImageSpan(drawable)
        spanableString.setSpan(span, 0, tag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanableString
    }

    fun tranEmojiScalToSpan(spanStr: SpannableString, size: Int): Boolean {
        val withScal = (size * textScal).toInt()
        return tranEmojiToSpan(spanStr, if (withScal - size > MAX_SCAL) size + MAX_SCAL else withScal)
    }

    /**
     * 将文本中的 {2/g} 转为图片，有礼物图标未找到时返回 false
     */
    fun tranEmojiToSpan(spanStr: SpannableString, size: Int): Boolean {
        val matcher: Matcher = Pattern.compile(REGEX).matcher(spanStr)
        // Set to false if any tag's id has no drawable; the default icon is built at most once and
        // shared by all such tags.
        var isFindDrawable = true
        var defaultDrawable: Drawable? = null
        while (matcher.find()) {
            val start: Int = matcher.start()
            val tag: String = matcher.group()
            var drawable: Drawable? = null
            try {
                // Strips the braces and /g, leaving the digits; an id too large for Int throws, is
                // logged below, and that tag stays plain text without changing the result.
                val spanableInfo: String =
                    Pattern.compile(REPLACE_REGEX).matcher(tag).replaceAll("") //替换
                drawable =
                    StickerSdkManager.getInstance().getIStickerGift()
                        .getGiftDrawable(spanableInfo.toInt(), size)
                if (null == drawable) {
                    isFindDrawable = false
                    if (defaultDrawable == null) {
                        defaultDrawable = getDefaultGiftIcon(size)
                    }
                    drawable = defaultDrawable
                }
                spanStr.setSpan(
                    ImageSpan(drawable),
                    start,
                    start + tag.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Exception) {
                L.error(
                    TAG,
                    e
                )
            }
        }
        return isFindDrawable
    }

    fun getGiftTextLength(text: CharSequence): Int {
        return getGiftTextLength(text, EMOJI_SIZE)
    }

    /**
     * Example: "ab{5/g}" has length 7; the tag's 5 characters are replaced by oneIconLen 2, giving
     * 4.
     */
    fun getGiftTextLength(text: CharSequence, oneIconLen: Int): Int {
        var len = text.length

        val matcher: Matcher = Pattern.compile(REGEX).matcher(text)
        while (matcher.find()) {
            val tag: String = matcher.group()
            len -= tag.length //字符要减去
            len += oneIconLen //图标占oneIconLen个字符
        }
        return len
    }

    /**
     * 文本是否以礼物转口令结尾
     * @param text
     * @return
     */
    fun endsWithGift(text: CharSequence): Boolean {
        return Pattern.compile(REGEX + "\$").matcher(text).find()
    }

    fun measureSpanText(spanStr: SpannableString, paint: Paint): Float {
        return measureSpanText(spanStr, paint, 0, spanStr.length)
    }

    /**
     * Each step jumps to the next CharacterStyle boundary. A run is either plain text measured by
     * the paint, or is covered by an image span and measured by its drawable's bounds, which must
     * already be set.
     */
    fun measureSpanText(
        spanStr: SpannableString,
        paint: Paint,
        beginIndex: Int,
        endIndex: Int
    ): Float {
        var totalWidth = 0f
        var cur = beginIndex
        while (cur < endIndex) {
            val next = spanStr.nextSpanTransition(cur, endIndex, CharacterStyle::class.java)
            val imageSpans = spanStr.getSpans(cur, next, ImageSpan::class.java)
            totalWidth += if (imageSpans == null || imageSpans.isEmpty()) {
                paint.measureText(spanStr, cur, next)
            } else {
                imageSpans[0].drawable.bounds.width().toFloat()
            }
            cur = next
        }
        return totalWidth
    }

    /**
     * Returns the character index reached after endIndex units, where each plain character counts
     * 1 and each image run counts 1. Example: for "ab{5/g}cd" with the tag spanned, endIndex 1
     * stops inside "ab" at 1, and endIndex 3 passes the image and returns 7.
     */
    fun mappingTextIndex(spanStr: SpannableString, endIndex: Int): Int {
        var curSpLen = 0
        var i = 0
        while (i < spanStr.length && curSpLen < endIndex) {
            var next = spanStr.nextSpanTransition(i, spanStr.length, CharacterStyle::class.java)
            val imageSpans = spanStr.getSpans(i, next, ImageSpan::class.java)
            if (imageSpans == null || imageSpans.isEmpty()) {
                curSpLen += (next - i)
                if (curSpLen > endIndex) {
                    next -= (curSpLen - endIndex)
                }
            } else {
                if (next - i < 1) {
                    return i
                }
                curSpLen += 1
            }
            i = next
        }
        return i
    }

    /**
     * Same mapping for plain text, counting each tag as EMOJI_SIZE characters. Example: for
     * "ab{5/g}cd" with endIndex 3, the tag starts at 2 and the count reaches 4, past 3, so the cut
     * falls before the tag at 2 instead of inside it.
     */
    fun mappingTextIndex(text: String, endIndex: Int): Int {
        val matcher: Matcher = Pattern.compile(REGEX).matcher(text)
        // 图标按EMOJI_SIZE个字符计算的长度
        var count = 0
        var index = 0
        while (matcher.find() && count < endIndex) {
            // A zero count marks the first tag: the characters before it are counted in one go,
            // and an endIndex that falls inside them is returned as is.
            if (count == 0) {
                count = matcher.start()
                if (count >= endIndex) {
                    return endIndex
                } else {
                    index = count
                }
            }

            count += (matcher.start() - index) + EMOJI_SIZE
            if (count > endIndex) {
                if (count - EMOJI_SIZE > endIndex) {
                    // The limit falls in the plain text before this tag, so index moves forward by
                    // the characters still allowed.
                    index += (endIndex - (count - EMOJI_SIZE - (matcher.start() - index)))
                } else {
                    index = matcher.start()
                }
                break
            } else {
                index = matcher.end()
            }
        }
        // No tag matched, so the text is plain and the index is endIndex clamped to the text
        // length.
        if (count == 0) {
            index = if (text.length > endIndex) {
                endIndex
            } else {
                text.length
            }
        } else {
            // When the tags run out below endIndex, the remaining plain characters after the last
            // tag are added, up to the end of the text.
            if (!matcher.find() && count < endIndex && index < text.length) {
                index += (endIndex - count).coerceAtMost(text.length - index)
            }
        }
        return index
    }

    fun drawSpanText(
        canvas: Canvas,
        paint: Paint,
        xStart: Float,
        yStart: Float,
        spanStr: SpannableString
    ) {
        var newXStart = xStart
        val fMetrics = paint.fontMetrics
        val length = spanStr.length
        var textStart = 0
        var next: Int
        while (textStart < length) {
            next = spanStr.nextSpanTransition(textStart, length, CharacterStyle::class.java)
            val imageSpans = spanStr.getSpans(textStart, next, ImageSpan::class.java)
            if (imageSpans == null || imageSpans.isEmpty()) {
                canvas.drawText(spanStr, textStart, next, newXStart, yStart, paint)
                newXStart += paint.measureText(spanStr, textStart, next)
            } else {
                newXStart = drawImageSpan(
                    canvas,
                    newXStart,
                    yStart + fMetrics.top,
                    yStart + fMetrics.bottom,
                    imageSpans[0].drawable
                )
            }
            textStart = next
        }
    }

    private fun drawImageSpan(
        canvas: Canvas,
        startX: Float,
        top: Float,
        bottom: Float,
        drawable: Drawable
    ): Float {
        canvas.save()
        val transX = startX
        // Centers the drawable vertically between the font's top and bottom, using bounds.bottom
        // as its height. Example: a 38-pixel line and a 20-pixel icon place it 9 pixels below top.
        val contentHeight: Float = bottom - top - drawable.bounds.bottom
        val transY = (contentHeight / 2) + top
        canvas.translate(transX, transY)
        drawable.draw(canvas)
        canvas.restore()
        return startX + drawable.bounds.width()
    }
}
