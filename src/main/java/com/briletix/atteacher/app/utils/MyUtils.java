package com.briletix.atteacher.app.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.Certify;
import com.briletix.atteacher.mvp.model.entity.MyHomepageUserInfo;
import com.briletix.faqs.student.R;
import com.lxj.xpopup.XPopup;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Small helpers the screens share: images, coins, identity badges, the soft keyboard.
 */
public class MyUtils {

    /** A full url for a server path: http(s) urls as they are, others joined to the resource host. */
    public static String getImg(String url) {
        if (url == null || url.isEmpty() || url.startsWith("http")) return url;
        return Constants.addPrexUrl(url.startsWith("/") ? url : "/" + url);
    }

    /** Loads a server image; placeholder while loading and when it fails or is empty. */
    public static void loadImg(Context context, String url, int placeholder, ImageView view) {
        Glide.with(context).load(getImg(url))
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(view);
    }

    /** Loads a local file. */
    public static void loadLocalImg(Context context, String path, int placeholder, ImageView view) {
        Glide.with(context).load(path)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(view);
    }

    /** Shows one image full screen from its view. */
    public static void showOnePic(Context context, ImageView view, String url) {
        new XPopup.Builder(context).asImageViewer(view, getImg(url), new ImageLoader()).show();
    }

    /** A coin (or any) amount as text with at most two decimals; "0" when it is not a number. */
    public static String convertCoin(String coin) {
        try {
            BigDecimal d = new BigDecimal(coin.trim()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
            return d.compareTo(BigDecimal.ZERO) == 0 ? "0" : d.toPlainString();
        } catch (RuntimeException e) {
            return "0";
        }
    }

    /** a / b rounded to scale decimals; 0 when b is 0. */
    public static double div(double a, double b, int scale) {
        if (b == 0) return 0;
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static int strToInt(String s) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static Activity getCurrentActivity() {
        return ActivityUtils.getTopActivity();
    }

    /** Badge of an organisation type: school 2188, institution 2189, authority 2190; else 0. */
    public static int getUserIdentity(int orgType) {
        switch (orgType) {
            case 2188:
                return R.drawable.xuexiao;
            case 2189:
                return R.drawable.jigou;
            case 2190:
                return R.drawable.jiguan;
            default:
                return 0;
        }
    }

    /** Badge of a certification: organisation first, then teacher, then real name; else 0. */
    public static int getUserIdentity(Certify certify) {
        if (certify == null) return 0;
        if (certify.getOrgId() > 0) return getUserIdentity(certify.getOrgType());
        if (certify.getTeaId() > 0) return R.drawable.laoshi;
        if (certify.getMakId() > 0) return R.drawable.shiming;
        return 0;
    }

    public static int getUserIdentity(MyHomepageUserInfo.CertifyBean certify) {
        if (certify == null) return 0;
        if (certify.getOrgId() > 0) return getUserIdentity(certify.getOrgType());
        if (certify.getTeaId() > 0) return R.drawable.laoshi;
        if (certify.getMakId() > 0) return R.drawable.shiming;
        return 0;
    }

    public static int getUserIdentity(AppUser user) {
        return user == null ? 0 : getUserIdentity(user.getCertify());
    }

    /** Name of the user's certification, or "" when there is none. */
    public static String getUserIdentityName(AppUser user) {
        Certify c = user == null ? null : user.getCertify();
        if (c == null) return "";
        if (c.getOrgId() > 0) {
            switch (c.getOrgType()) {
                case 2188:
                    return "学校认证";
                case 2189:
                    return "机构认证";
                case 2190:
                    return "机关认证";
            }
        }
        if (c.getTeaId() > 0) return "教师认证";
        if (c.getMakId() > 0) return "实名认证";
        return "";
    }

    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInputFromWindow(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
