package com.briletix.atteacher.app.update;

import android.app.Activity;
import android.content.Context;

/**
 * Version check of the app screens; the check itself is the update module's.
 */
public class UpdateManager {

    public static void checkVersion(Context context, Activity activity, String channel) {
        ezy.boost.update.UpdateManager.checkVersion(context, activity, channel);
    }

    public static void checkVersionManu(Context context, Activity activity, String channel) {
        ezy.boost.update.UpdateManager.checkVersionManu(context, activity, channel);
    }
}
