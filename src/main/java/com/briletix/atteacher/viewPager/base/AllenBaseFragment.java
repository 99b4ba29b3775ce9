/*
 * Splits setup across the fragment lifecycle: onCreate builds the Dagger fragment component and
 * runs initInjector once, while onCreateView inflates the layout, binds views and calls initViews
 * each time a view is made. onDestroyView unbinds those views, onDestroy ends mPresenter, and
 * showLoading and hideLoading manage one reusable loading popup.
 */
package com.briletix.atteacher.viewPager.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.di.component.DaggerFragmentComponent;
import com.briletix.atteacher.di.component.FragmentComponent;
import com.briletix.atteacher.di.module.FragmentModule;
import com.briletix.atteacher.mvp.ui.dialog.LoadingDialog;

/**
 * Base of the plain (non-MVPArms) pages: builds the fragment component for initInjector, shows
 * getLayoutId with its views bound, then calls initViews. Its presenter is destroyed with it.
 */
public abstract class AllenBaseFragment extends Fragment {
    protected FragmentComponent mFragmentComponent;
    protected AllenBasePresenter mPresenter;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initInjector();

    public abstract void initViews(View view);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentComponent = DaggerFragmentComponent.builder()
                .applicationComponent(XswApplication.APP.getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
        // Runs in onCreate, before any view exists, so injection cannot rely on bound views.
        initInjector();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound fields are cleared each time the view is destroyed. The fragment may live on and
        // create a new view, which is rebound in onCreateView.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mPresenter is never set in this class, so a subclass must assign it for the presenter's
        // onDestroy to run.
        if (mPresenter != null) mPresenter.onDestroy();
    }

    private BasePopupView popupView;

    protected void showLoading() {
        showLoading("加载中...");
    }

    protected void showLoading(String mess) {
        if (popupView == null || !popupView.isShow()) {
            popupView = new XPopup.Builder(getContext())
                    .hasShadowBg(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new LoadingDialog(getContext(), mess));
        }
        if (!popupView.isShow())
            popupView.show();
    }

    protected void hideLoading() {
        if (popupView != null && popupView.isShow())
            popupView.dismiss();
    }
}
