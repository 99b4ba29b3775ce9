/*
 * Gives login and sign-up screens a shake-and-toast error display, a letters-plus-digits password
 * check and a masked phone text.
 */
package com.briletix.atteacher.app.utils;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 登录注册的输入校验与提示。
 */
public class CommonUtils {

    /**
     * 输入有误：左右抖动出错的输入部分，有提示文字时再弹出提示。
     */
    public static void showErrMessage(View view, String message) {
        if (view != null) {
            // The offset target is 10 px on x. CycleInterpolator(5) turns it into five swings
            // between -10 and 10 px over the 500 ms.
            TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
            shake.setDuration(500);
            shake.setInterpolator(new CycleInterpolator(5));
            view.startAnimation(shake);
        }
        if (!TextUtils.isEmpty(message)) ToastUtils.showShortText(message);
    }

    /**
     * 密码须同时包含字母和数字。
     */
    public static boolean checkPasswordRule(String password) {
        return password != null && password.matches(".*[A-Za-z].*") && password.matches(".*\\d.*");
    }

    /**
     * 手机号中间四位显示为 *，如 138****5678；不足 11 位原样返回。
     */
    public static String replacePhone(String mobile) {
        // A null mobile gives "", and text shorter than 11 is returned unchanged. Otherwise
        // everything from index 7 is kept, e.g. 13812345678 becomes 138****5678.
        if (mobile == null || mobile.length() < 11) return mobile == null ? "" : mobile;
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
