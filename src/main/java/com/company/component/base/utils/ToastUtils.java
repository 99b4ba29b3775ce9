/*
 * Shows a message as a long-duration Android toast in the given context.
 */
package com.company.component.base.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, String errMsg) {
        Toast.makeText(context, errMsg, Toast.LENGTH_LONG).show();
    }

}
