/*
 * Input filter capping text at mMax, measuring dest, and whole-source input, with GiftEmoji's
 * gift-text length, and measuring partial source by chars.
 */
package com.duowan.live.textwidget.giftemoji;

import android.text.InputFilter;
import android.text.Spanned;

public class GEmojiLengthFilter implements InputFilter {
    private final int mMax;
    // 要限制输入字数个数
    public GEmojiLengthFilter(int max) {
        mMax = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room left after removing the replaced range; e.g. max 10, dest measuring 8, replacing 2
        // chars gives keep = 4.
        int keep = mMax - (GiftEmoji.INSTANCE.getGiftTextLength(dest) - (dend - dstart));
        int sourceLen = 0;
        boolean splitEmoji = false;
        // source 为完整输入时，按表情计算长度
        if (source != null && start == 0 && source.length() == end) {
            sourceLen = GiftEmoji.INSTANCE.getGiftTextLength(source);
            // A differing length means source holds gift emoji, whose char span cannot be cut, so
            // a too-long input is rejected whole below.
            if (sourceLen != source.length()) {
                splitEmoji = true;
            }
        } else {
            sourceLen = end - start;
        }
        if (keep <= 0) {
            return "";
        } else if (keep >= sourceLen) {
            return null; // keep original
        } else if (splitEmoji) {
            // substring没法做截取
            return "";
        } else {
            keep += start;
            // Backs off one char so a surrogate pair is not split; if nothing is left, nothing is
            // inserted.
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                --keep;
                if (keep == start) {
                    return "";
                }
            }
            return source.subSequence(start, keep);
        }
    }

    /**
     * @return the maximum length enforced by this input filter
     */
    public int getMax() {
        return mMax;
    }
}
