/*
 * A single shared instance that answers device and app questions. Brand, model and OS release come
 * from Build, the package and version name from the given Context, and the Android ID from secure
 * settings. The GUID is a random UUID created lazily, and paths that check for a null Context, or
 * catch the failure, return an empty string instead.
 */
package com.company.component.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

/**
 * The device and app facts sent with each request. The GUID is made once and kept in the app's
 * preferences; IMEI, MAC and OAID are not readable by apps and go out empty.
 */
public class MobDeviceAgent {
    private static final MobDeviceAgent INSTANCE = new MobDeviceAgent();
    private String guid;

    public static MobDeviceAgent getInstance() {
        return INSTANCE;
    }

    /**
     * The method is synchronized so that two threads can't each create a different GUID. It reads
     * the mob_device preferences first and saves a new UUID there, so later launches get the same
     * value. With a null Context the UUID is still made, but it lives only in memory for this
     * process.
     */
    public synchronized String getGUID(Context context) {
        if (guid == null) {
            SharedPreferences sp = context == null ? null
                    : context.getSharedPreferences("mob_device", Context.MODE_PRIVATE);
            guid = sp == null ? null : sp.getString("guid", null);
            if (guid == null) {
                guid = UUID.randomUUID().toString();
                if (sp != null) sp.edit().putString("guid", guid).apply();
            }
        }
        return guid;
    }

    public String getAppPackage(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    public String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public String getDeviceBrand() {
        return Build.BRAND;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getDeviceVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getOAID() {
        return "";
    }

    public String getIMEI(Context context) {
        return "";
    }

    public String getAndroidId(Context context) {
        String id = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public String getMacAddress(Context context) {
        return "";
    }
}
