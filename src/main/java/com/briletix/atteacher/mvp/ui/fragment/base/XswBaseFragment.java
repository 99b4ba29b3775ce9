/*
 * Base fragment that inflates the layout a subclass names and offers shared helpers for a loading
 * popup, an alert popup and toasts. One loading popup is kept in a field that both showLoading
 * variants build or reuse and that hideLoading dismisses. onDestroyView dismisses it and clears
 * the field, so the next view builds a fresh popup with the current context.
 */
package com.briletix.atteacher.mvp.ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.ui.dialog.AlertDialog;
import com.briletix.atteacher.mvp.ui.dialog.LoadingDialog;

//共有方法基类
public abstract class XswBaseFragment<P extends IPresenter> extends BaseFragment<P> {

    /**
     * One loading popup is built lazily and reused; showLoading(String) rebuilds it with the new
     * text whenever it is not showing.
     */
    private BasePopupView popupView;

    /**
     * Inflates without attaching, so the container is used only to resolve the root's layout
     * params and the fragment framework adds the view itself.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getImplLayoutId(), container, false);
    }

    protected abstract int getImplLayoutId();

    /**
     * Reuses whatever popup already exists, so after showLoading("Saving") this call shows
     * "Saving" again rather than the default text; it calls show() even if the popup is already
     * showing.
     */
    protected void showLoading() {
        if (popupView == null) {
            popupView = new XPopup.Builder(mContext)
                    .hasShadowBg(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new LoadingDialog(mContext, "加载中..."));
        }
        popupView.show();
    }

    protected void showLoading(String mess) {
        // A new popup is built only when none is showing, so a call made while a popup is visible
        // keeps the old text instead of switching to mess.
        if (popupView == null || !popupView.isShow()) {
            popupView = new XPopup.Builder(mContext)
                    .hasShadowBg(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new LoadingDialog(mContext, mess));
        }
        if (!popupView.isShow()) {
            popupView.show();
        }
    }

    protected void hideLoading() {
        if (popupView != null && popupView.isShow()) {
            popupView.dismiss();
        }
    }

    /**
     * Each call builds and shows a separate alert that is not stored in a field, so hideLoading
     * and onDestroyView never dismiss it.
     */
    public void showHintInfo(String info) {
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .dismissOnTouchOutside(false)
                .asCustom(new AlertDialog(mContext, info))
                .show();
    }

    protected void showShortToast(String message) {
        ToastUtils.showShortText(message);
    }

    protected void showLongToast(String message) {
        ToastUtils.showLongText(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses before dropping the reference so a visible popup is not left on screen after
        // the view is gone.
        if (popupView != null && popupView.isShow()) {
            popupView.dismiss();
        }
        popupView = null;
    }
}
