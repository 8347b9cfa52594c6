/*
 * Converts Chinese text to toneless pinyin with pinyin4j: getStringPinYin walks the string and
 * asks getCharPinYin for each char, copying any char that has no reading unchanged. One output
 * format is built in the constructor and reused for every lookup, and the last lookup result is
 * held in a field shared by all calls on the instance.
 */
package com.quararix.mk.manage.module.choosecity;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinYinUtils {
    private HanyuPinyinOutputFormat format = null;
    private String[] pinyin;

    public PinYinUtils() {
        format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        pinyin = null;
    }

    // 获取单个字符的拼音
    public String getCharPinYin(char c) {
        try {
            pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        if (pinyin == null)
            return null;
        // A character with several readings yields several entries; only the first is used.
        return pinyin[0];
    }

    // 获取整个字符串拼音
    public String getStringPinYin(String str) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            String tempPinyin = getCharPinYin(str.charAt(i));
            // Example: "北京1" gives "beijing1", because the digit has no reading and is copied as
            // is.
            if (tempPinyin == null)
                sb.append(str.charAt(i));
            else
                sb.append(tempPinyin);
        }
        return sb.toString();
    }
}
