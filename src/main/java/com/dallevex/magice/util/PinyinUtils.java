/*
 * Converts Chinese text to toneless lowercase pinyin, either as full syllables or as initial
 * letters only, using pinyin4j. For characters with several readings, both methods take the first
 * one pinyin4j returns.
 */
package com.dallevex.magice.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Description : 拼音的转化辅助类
 */

public class PinyinUtils {

    /**
     * 获得给定字符串的拼音
     */
    public static String getPinYin(String str) {
        // 创建一个拼音对象
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        // 设置hanyuPinyinOutputFormat属性
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        // Tones are dropped and ü is written as v, so a character such as 绿 gives lv.
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        // 对输入字符串去空
        str = str.trim();
        // Built by string concatenation, one piece per character.
        String outStr = "";
        // 对输入字符串进行按单个字符处理
        char[] str_array = str.toCharArray();
        // The try is around the whole loop, so a format exception stops the conversion and the
        // text converted so far is returned.
        try {
            // 遍历每一个字符，若该字符是中文，则转化为拼音
            for (char c : str_array) {
                // 判断字符是否为中文，只能判断汉字，不能判断中文符号
                if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {
                    // 从字符转化为拼音
                    outStr += PinyinHelper.toHanyuPinyinStringArray(c, format)[0];
                    // Only CJK ideographs U+4E00 to U+9FA5 are converted. For example " 中A " is
                    // trimmed and becomes "zhongA"; Chinese punctuation is copied as is.
                    continue;
                }
                    // 如果不是中文就保留原样
                    outStr += Character.toString(c);
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return outStr;
    }

    /**
     * 获得输入名字的首字母
     */
    public static String getFirstSpell(String str) {
        // Collects the first pinyin letter of each non-ASCII character that has a reading, plus
        // every ASCII character unchanged.
        StringBuffer pybf = new StringBuffer();
        char[] arr = str.toCharArray();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char i : arr) {
            // Characters above 128 are looked up. pinyin4j returns null for those that are not
            // Chinese characters, and they are dropped.
            if (i > 128) {
                try {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(i, format);
                    if (temp != null) {
                        pybf.append(temp[0].charAt(0));
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                pybf.append(i);
            }
        }
        // Removes everything that is not a letter, digit or underscore. For example "张 三a!" gives
        // "z sa!" before this step and "zsa" after it.
        String pinyin = pybf.toString().replaceAll("\\W", "").trim();
        return pinyin;
    }

}
