/*
 * Shows short toasts by handing the work to RoomManager's post. Plain toasts use the caller's
 * context. Error toasts use RoomManager's context and a large colored TextView. init must run
 * before showErrorShort(int, int), because that method resolves its string through the stored
 * Application.
 */
package com.company.business.room.util;

import android.app.Application;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.company.business.room.api.RoomManager;

public class ToastUtils {

    private static Application context;

    public static void init(Application context) {
        ToastUtils.context = context;
    }

    public static void showShort(Context context, int resId) {
        showShort(context, context.getString(resId));
    }

    public static void showShort(Context context, final String msg) {
        RoomManager.getInstance().post(() -> {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        });
    }

    public static void showErrorShort(int resId, int resColor) {
        showErrorShort(context.getResources().getString(resId), resColor);
    }

    /**
     * The custom view replaces the toast's default layout so that the text color and the 23sp size
     * apply. resColor is a color resource id, not a packed color value.
     */
    public static void showErrorShort(final String msg, int resColor) {
        RoomManager.getInstance().post(() -> {
            Context context = RoomManager.getContext() ;
            Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            TextView textView = new TextView(context);
            textView.setTextColor(context.getResources().getColor(resColor));
            textView.setTextSize(23f);
            textView.setText(msg);
            toast.setView(textView);
            toast.show();
        });
    }
}
