/*
 * Shows a centered loading dialog that does not dim the screen behind it, with an optional tip
 * text. It implements the RequestLoading show, hide and query calls by passing them to Dialog's
 * show, dismiss and isShowing. Instances come only from the static factories, and those return
 * null for any Context that is not an Activity, so callers must check the result for null.
 */
package com.company.component.supplier.rxhttp.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.company.component.base.https.RequestLoading;
import com.company.component.supplier.R;

/**
 * Dialog形式的加载进度条
 */
public class RequestLoadingDialog extends Dialog implements RequestLoading {

    private RequestLoadingDialog(Context context,String loadingTips) {
        super(context,R.style.abc_dialog_loading_style);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setDimAmount(0.0f);
        setContentView(R.layout.ui_dialog_loading);
        setCanceledOnTouchOutside(false);
        // With a null tip the layout's own text stays as it is, and a layout without
        // tv_loading_tips is skipped the same way.
        if (loadingTips != null) {
            TextView tvLoadingTips = findViewById(R.id.tv_loading_tips);
            if (tvLoadingTips != null) {
                tvLoadingTips.setText(loadingTips);
            }
        }
    }
    
    public static RequestLoadingDialog create(Context context) {
        return create(context, null);
    }

    public static RequestLoadingDialog create(Context context,String loadingTips) {
        // Both factories end here, so create(context) also gives null for an application or
        // service Context.
        if (context instanceof Activity) return new RequestLoadingDialog(context,loadingTips);
        return null;
    }

    @Override
    public void showRequestLoading() {
        super.show();
    }

    @Override
    public void hideRequestLoading() {
        super.dismiss();
    }

    @Override
    public boolean isRequestLoading() {
        return super.isShowing();
    }

}
