/*
 * Subclasses supply a layout id, an injection step and view setup, and onCreate runs them in a
 * fixed order around ButterKnife binding and Dagger component creation. The class also offers a
 * title setter, a white status bar, and one reusable loading popup that showLoading shows and
 * hideLoading dismisses.
 */
package com.briletix.atteacher.viewPager.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.briletix.atteacher.mvp.ui.dialog.LoadingDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.StatusBarUtils;
import com.briletix.atteacher.di.component.ActivityComponent;
import com.briletix.atteacher.di.component.DaggerActivityComponent;
import com.briletix.atteacher.di.module.ActivityModule;
import com.briletix.faqs.student.R;

/**
 * Base of the plain (non-MVPArms) screens: shows getLayoutId, binds its views, builds the activity
 * component for initInjector, then calls initViews. The layout's back button closes the screen.
 */
public abstract class AllenBaseActivity extends AppCompatActivity {
    protected ActivityComponent mActivityComponent;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initInjector();

    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding right after setContentView fills @BindView fields before initInjector and
        // initViews run; subclasses such as FeedbackWebActivity rely on this to use webView.
        unbinder = ButterKnife.bind(this);
        View back = findViewById(R.id.btn_activity_back);
        // Layouts without a back button skip this step, because findViewById returns null for
        // them.
        if (back != null) back.setOnClickListener(v -> onBackPressed());
        mActivityComponent = DaggerActivityComponent.builder()
                .applicationComponent(XswApplication.APP.getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build();
        // initInjector needs the mActivityComponent built just above, so these calls must stay
        // after the builder.
        initInjector();
        initViews();
    }

    /** Shows the title in the layout's title bar, when it has one. */
    protected void initHeadTitle(String title) {
        TextView tv = findViewById(R.id.tv_activity_title);
        if (tv != null) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(title);
        }
    }

    protected void changeStatusBarColorToWhite() {
        StatusBarUtils.setStatusBarColor(getWindow(), Color.WHITE, true);
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    private BasePopupView popupView;

    protected void showLoading(String mess) {
        // A new popup is built only when none exists or the old one is hidden, so a visible popup
        // keeps its message. For example, calling showLoading("B") while "A" is showing keeps "A".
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
        if (popupView != null && popupView.isShow())
            popupView.dismiss();
    }
}
