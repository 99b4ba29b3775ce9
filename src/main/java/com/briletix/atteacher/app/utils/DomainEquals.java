/*
 * Compares two time slots by start and end text and the seven weekday flags. The same reference
 * counts as equal; one null side counts as unequal.
 */
package com.briletix.atteacher.app.utils;

import android.text.TextUtils;

import com.briletix.atteacher.mvp.model.entity.OneTimeBean;

/**
 * 一对一时段比较：起止时间与每个星期标记都相同即视为同一时段
 */
public class DomainEquals {

    public static boolean domainEquals(OneTimeBean a, OneTimeBean b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        // TextUtils.equals treats two null times as equal, so slots that both lack a time still
        // match on that field.
        return TextUtils.equals(a.getStartTime(), b.getStartTime())
                && TextUtils.equals(a.getEndTime(), b.getEndTime())
                && a.getMon() == b.getMon() && a.getTues() == b.getTues() && a.getWedn() == b.getWedn()
                && a.getThur() == b.getThur() && a.getFri() == b.getFri()
                && a.getSatur() == b.getSatur() && a.getSun() == b.getSun();
    }
}
