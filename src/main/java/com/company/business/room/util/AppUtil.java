package com.company.business.room.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

public class AppUtil {

    /**
     * The design width in dp that screens are adapted to: the manifest's "design_width_in_dp"
     * meta-data, or else the screen's width in dp.
     */
    public static float getDesignWidth(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.containsKey("design_width_in_dp")) {
                return info.metaData.getInt("design_width_in_dp");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }
}
