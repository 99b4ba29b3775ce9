/*
 * Checks an 18-character ID step by step: length, then 17 leading digits, then a real birth date
 * from 1900 up to today, then the weighted check character. It returns the first failure message
 * or VALIDITY.
 */
package com.briletix.atteacher.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 18 位居民身份证号校验（出生日期与末位校验码）。
 */
public class IdCardVerification {
    public static final String VALIDITY = "该身份证有效！";
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * @return 有效时为 {@link #VALIDITY}，否则为错误原因
     */
    public static String IDCardValidate(String idCard) {
        if (idCard == null || idCard.length() != 18) return "身份证号码长度应该为18位。";
        // Upper-casing lets a lowercase x match the 'X' check code.
        String id = idCard.toUpperCase();
        if (!id.substring(0, 17).matches("\\d{17}")) return "身份证号码除最后一位外都应为数字。";
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects dates such as month 13 or February 30 instead of rolling
        // them over.
        format.setLenient(false);
        try {
            Date birth = format.parse(id.substring(6, 14));
            if (birth.after(new Date()) || Integer.parseInt(id.substring(6, 10)) < 1900) {
                return "身份证生日不在有效范围。";
            }
        } catch (ParseException e) {
            return "身份证生日无效。";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * WEIGHTS[i];
        // The sum of digit times weight, mod 11, indexes CHECK_CODES. For example, a remainder of
        // 2 requires 'X' as the last character.
        if (CHECK_CODES.charAt(sum % 11) != id.charAt(17)) return "身份证无效，不是合法的身份证号码";
        return VALIDITY;
    }
}
