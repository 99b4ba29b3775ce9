/*
 * Common base for the app's activities. It keeps a FragmentActivity reference to itself, routes
 * the header back button to onBackPressed, and sets the header title. It also offers loading, hint
 * and toast helpers. The loading helpers share one popup field, so a subclass's showLoading and
 * hideLoading calls act on the same popup.
 */
package com.briletix.atteacher.mvp.ui.activity.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.briletix.atteacher.app.utils.StatusBarUtils;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.ui.dialog.AlertDialog;
import com.briletix.atteacher.mvp.ui.dialog.LoadingDialog;
import com.briletix.faqs.student.R;

/**
 * 项目中基类
 */
public abstract class XswBaseActivity<P extends IPresenter> extends BaseActivity<P> {
    /**
     * Set to this activity in onCreate; subclasses pass it to view and popup builders.
     */
    protected FragmentActivity context;
    @BindView(R.id.tv_activity_title)
    public TextView tv_activity_title;

    /**
     * One loading popup per activity, built on first use and reused; showLoading(String) builds
     * it again with its text whenever it is not showing.
     */
    private BasePopupView popupView;

    @OnClick(R.id.btn_activity_back)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_activity_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    protected void initHeadTitle(String title) {
        if (tv_activity_title != null) {
            tv_activity_title.setVisibility(View.VISIBLE);
            tv_activity_title.setText(title);
        }
    }

    /**
     * Like initHeadTitle, this skips the text when tv_activity_title is null, but it still turns
     * the status bar white.
     */
    protected void initWhiteHeadTitle(String title) {
        if (tv_activity_title != null) {
            tv_activity_title.setVisibility(View.VISIBLE);
            tv_activity_title.setText(title);
        }
        changeStatusBarColorToWhite();
    }

    protected void showLoading() {
        // The no-text version builds a popup only when none exists, so after showLoading(String)
        // it reuses that popup and keeps its message.
        if (popupView == null) {
            popupView = new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new LoadingDialog(this, "加载中..."));
        }
        // Checking isShow first means a repeated call while the popup is up does nothing.
        if (!popupView.isShow())
            popupView.show();
    }

    /**
     * The popup is built again with the message whenever it is not showing.
     */
    protected void showLoading(String mess) {
        // A popup that is already on screen is kept, so its message is not replaced until it has
        // been dismissed.
        if (popupView == null || !popupView.isShow()) {
            popupView = new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new LoadingDialog(this, mess));
        }
        if (!popupView.isShow())
            popupView.show();
    }

    protected void hideLoading() {
        // Before any showLoading call the field is null and this does nothing.
        if (popupView != null) {
            if (popupView.isShow())
                popupView.dismiss();
        }
    }

    public void showHintInfo(String info) {
        // Each call builds a new popup with a shadowed background that a touch outside it does not
        // dismiss.
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .dismissOnTouchOutside(false)
                .asCustom(new AlertDialog(this, info))
                .show();
    }

    protected void showShortToast(String message) {
        ToastUtils.showShortText(message);
    }

    protected void showLongToast(String message) {
        ToastUtils.showLongText(message);
    }

    /**
     * 修改状态栏颜色
     */
    protected void changeStatusBarColorToWhite() {
        StatusBarUtils.setStatusBarColor(getWindow(), Color.WHITE, true);
    }
}
