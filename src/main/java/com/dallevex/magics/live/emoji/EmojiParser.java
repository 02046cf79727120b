/*
 * Finds emoji identification strings in text and turns them into image spans or into their display
 * names. A single instance, made on first getInstance, needs init with a Context before any other
 * method, since init loads three index-aligned resource arrays (identifications, names, drawables)
 * and builds from them the lookup map, the entity list and two regex alternations. Each method
 * scans text with the identification pattern, looks each match up in the map, and either puts an
 * EmojiSpan over the matched range or replaces the match with its name while tracking how far
 * later offsets have shifted.
 */
package com.dallevex.magics.live.emoji;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.dallevex.live.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情文本解析器<br/>
 */
public class EmojiParser {
    private static final int DEFAULT_SMILEY_TEXTS = R.array.emoji_identification;
    private Pattern mPattern;
    private Pattern mNamePattern;
    private HashMap<String, EmojiEntity> mSmileyToRes;
    private Context mContext;
    private String[] arrText;
    private int[] emojiRerouces;
    private String[] nameArray;
    private List<EmojiEntity> mEmojiEntityList;

    private static class InstanceHolder {
        /**
         * The holder class is loaded on first getInstance, so the instance is created lazily and
         * exactly once by class initialization.
         */
        private static EmojiParser sInstance = new EmojiParser();
    }

    public static EmojiParser getInstance() {
        return InstanceHolder.sInstance;
    }

    /**
     * A second call reloads every array and rebuilds map, list and patterns; the Context is kept
     * for all later drawable and dimension lookups.
     */
    public void init(Context context) {
        mContext = context;
        arrText = mContext.getResources().getStringArray(DEFAULT_SMILEY_TEXTS);
        nameArray = mContext.getResources().getStringArray(R.array.emoji_name);
        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.emoji_resource);
        emojiRerouces = new int[typedArray.length()];
        initDrawableArray(emojiRerouces, typedArray);
        typedArray.recycle();
        mSmileyToRes = buildSmileyToRes();
        mPattern = buildPattern(arrText);
        mNamePattern = buildPattern(nameArray);
    }

    private void initDrawableArray(int[] mDrawableArr, TypedArray arr) {
        for (int i = 0; i < mDrawableArr.length; i++) {
            // getResourceId returns 0 for an entry that is not a resource reference.
            mDrawableArr[i] = arr.getResourceId(i, 0);
        }
    }


    private HashMap<String, EmojiEntity> buildSmileyToRes() {
        // Only the drawable count is checked; names are read with the same index, so a shorter
        // name array throws ArrayIndexOutOfBoundsException. A duplicate identification keeps the
        // last entity in the map but both in the list.
        if (emojiRerouces.length != arrText.length) {
            throw new IllegalStateException("ID和图片不匹配");
        }
        HashMap<String, EmojiEntity> smileyToRes = new HashMap<String, EmojiEntity>(arrText.length);
        mEmojiEntityList = new ArrayList<>();
        for (int i = 0; i < arrText.length; i++) {
            EmojiEntity entity = new EmojiEntity(arrText[i], nameArray[i], emojiRerouces[i]);
            smileyToRes.put(arrText[i], entity);
            mEmojiEntityList.add(entity);
        }
        return smileyToRes;
    }

    private Pattern buildPattern(String[] mTexts) {
        // Builds (q1|q2|...) with each string passed through Pattern.quote so regex characters
        // match literally, e.g. [a, b] gives (\Qa\E|\Qb\E). Alternatives are tried left to right,
        // so when one identification is a prefix of a later one, the earlier wins at the same
        // start. An empty array leaves a lone ')' and compile throws.
        StringBuilder patternString = new StringBuilder(mTexts.length * 3);
        patternString.append('(');
        for (String s : mTexts) {
            patternString.append(Pattern.quote(s));
            patternString.append('|');
        }
        patternString.replace(patternString.length() - 1, patternString.length(), ")");
        return Pattern.compile(patternString.toString());
    }


    private ImageSpan getImageSpan(EmojiEntity emojiEntity) {
        // Default emoji size is the sw_20dp dimension in pixels.
        return getImageSpan(emojiEntity, mContext.getResources().getDimensionPixelSize(R.dimen.sw_20dp));
    }

    private ImageSpan getImageSpan(EmojiEntity emojiEntity, int size) {
        Drawable drawable = mContext.getResources().getDrawable(emojiEntity.getResourceID());
        // The square bounds become the span's width and height in EmojiSpan; line space is 0.
        drawable.setBounds(0, 0, size, size);//这里设置图片的大小
        return new EmojiSpan(drawable, 0);
    }

    /**
     * 在文本中添加表情
     *
     * @param text
     * @return
     */
    public SpannableStringBuilder addEmojiSpans(CharSequence text) {
        // The characters stay intact under each span, so copying or saving the text gives back
        // identification strings; EXCLUSIVE_EXCLUSIVE keeps a span from spreading over text typed
        // at its edges.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = mPattern.matcher(text);
        while (matcher.find()) {
            ImageSpan imageSpan = getImageSpan(mSmileyToRes.get(matcher.group()));
            builder.setSpan(imageSpan, matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 在文本中添加表情的同时也添加表情对应的名字
     *
     * @param text
     * @return
     */
    public SpannableStringBuilder addEmojiSpansAndName(CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = mPattern.matcher(text);
        // The matcher walks the original text while the builder changes length, so delt holds the
        // total shift so far: a 4-char identification at 10 replaced by a 2-char name covers
        // 10..12, delt becomes 2, and a next match at 20 lands at 18. A name longer than its
        // identification makes delt negative.
        int delt = 0;
        while (matcher.find()) {
            EmojiEntity entity = mSmileyToRes.get(matcher.group());
            builder.replace(matcher.start() - delt, matcher.end() - delt, entity.getName());
            ImageSpan imageSpan = getImageSpan(entity);
            builder.setSpan(imageSpan, matcher.start() - delt, matcher.start() - delt + entity.getName().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            delt = delt + (entity.getIdentification().length() - entity.getName().length());
        }
        return builder;
    }

    /**
     * 添加表情IdentifyString对应的名
     *
     * @param text
     * @return
     */
    public String addEmojiName(CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = mPattern.matcher(text);
        // Same offset tracking as addEmojiSpansAndName, without spans, returning a plain string.
        int delt = 0;
        while (matcher.find()) {
            EmojiEntity entity = mSmileyToRes.get(matcher.group());
            int len = matcher.end() - matcher.start();
            builder.replace(matcher.start() - delt, matcher.end() - delt, entity.getName());
            delt += len - entity.getName().length();
        }
        return builder.toString();
    }

    /**
     * 获取最大但不会截断表情的字符串
     *
     * @param text
     * @param maxLimit
     * @return
     */
    public CharSequence getMaxLimitTextAvoidCutOffEmoji(CharSequence text, int maxLimit) {
        // maxLimit is an inclusive index counted on the name form of the text, so each emoji
        // counts as its name's length; the result is in identification form and never ends inside
        // an emoji. Example: "ab"+XXXX+"cd" with name NN gives "abNNcd"; maxLimit 2 falls inside
        // NN, so "ab" is returned; maxLimit 3 ends on NN, so "abXXXX" is returned. With no emoji,
        // maxLimit must be below the text length.
        String highlightText = addEmojiName(text);
        Matcher nameMatcher = mNamePattern.matcher(highlightText);
        boolean find = false;
        int nameCount = 0;
        while (nameMatcher.find()) {
            find = true;
            // Inside a name but not on its last character: cut just before that name. A name
            // starting past the limit: keep only the emoji before it.
            if (maxLimit >= nameMatcher.start() && maxLimit < nameMatcher.end() - 1) {
                return getMaxLimitTextByMaxContainsEmojiIndex(text, nameCount, nameMatcher.start() - 1, highlightText);
            } else if (nameMatcher.start() > maxLimit) {
                return getMaxLimitTextByMaxContainsEmojiIndex(text, nameCount, maxLimit, highlightText);
            }
            nameCount++;
        }
        if (!find) {
            return text.subSequence(0, maxLimit + 1);
        }
        return getMaxLimitTextByMaxContainsEmojiIndex(text, nameCount, maxLimit, highlightText);
    }

    private String getMaxLimitTextByMaxContainsEmojiIndex(CharSequence text, int nameCount, int maxLimit, String highlightText) {
        int index = 0;
        String textWithEmoji = null;
        Matcher matcher = mPattern.matcher(text);
        int textIndex = 0;
        int delt = 0;
        // Walks the first nameCount emoji: textIndex ends at the last one in the original text and
        // textIndex - delt is the same place in highlightText.
        while (matcher.find() && index++ != nameCount) {
            textIndex = matcher.end();
            EmojiEntity entity = mSmileyToRes.get(matcher.group());
            delt += entity.getIdentification().length() - entity.getName().length();
        }
        // If the limit reaches past that emoji, the plain text between it and the limit is taken
        // from highlightText, which matches the original there; otherwise the text stops right
        // after the emoji.
        if (textIndex - delt != maxLimit + 1 && maxLimit >= textIndex - delt) {
            textWithEmoji = text.subSequence(0, textIndex).toString();
            textWithEmoji += highlightText.subSequence(textIndex - delt, maxLimit + 1);
        } else {
            textWithEmoji = text.subSequence(0, textIndex).toString();
        }
        return textWithEmoji;
    }

    /**
     * 判断是否包含了表情
     *
     * @param text
     * @return
     */
    public boolean isContainsEmoji(String text) {
        return mPattern.matcher(text).find();
    }

    /**
     * 判断是否全部为表情
     *
     * @param text
     * @return
     */
    public boolean isOnlyContainsEmoji(CharSequence text) {
        // okCount is the end of the last match; any gap before the next match means other text.
        // Empty text returns true.
        int okCount = 0;
        Matcher matcher = mPattern.matcher(text);
        while (matcher.find()) {
            if (okCount != matcher.start()) return false;
            okCount = matcher.end();
        }
        if (okCount != text.length()) return false;
        return true;
    }

    public SpannableStringBuilder getEmojiStringBuilder(EmojiEntity entity) {
        // A single emoji as its identification text covered by its span, ready to insert into an
        // editable.
        SpannableStringBuilder builder = new SpannableStringBuilder(entity.getIdentification());
        ImageSpan imageSpan = getImageSpan(entity);
        builder.setSpan(imageSpan, 0, entity.getIdentification().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public List<EmojiEntity> getEmojiEntityList() {
        // Returns the list built by init itself, in resource order, and null before init; changing
        // it changes the parser's list.
        return mEmojiEntityList;
    }

    public SpannableStringBuilder matchText(Context context, String value, int emojiSize,SpannableString spannableString) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
        // Null or empty input gives a new empty builder; otherwise spans use emojiSize pixels.
        if (TextUtils.isEmpty(value)) {
            return spannableStringBuilder;
        }

        return addEmojiSpansByBitmap(value, emojiSize,spannableString);
    }

    private SpannableStringBuilder addEmojiSpansByBitmap(CharSequence text, int emojiSize, SpannableString spannableString) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Spans already on spannableString are copied first, clipped to the shorter length, so
        // existing styling survives and the emoji spans go on top.
        if (spannableString != null) {
            TextUtils.copySpansFrom(spannableString, 0, Math.min(spannableString.length(), text.length()),
                    Object.class, builder, 0);
        }

        Matcher matcher = mPattern.matcher(text);
        while (matcher.find()) {
            ImageSpan imageSpan = getImageSpan(mSmileyToRes.get(matcher.group()), emojiSize);
            builder.setSpan(imageSpan, matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
