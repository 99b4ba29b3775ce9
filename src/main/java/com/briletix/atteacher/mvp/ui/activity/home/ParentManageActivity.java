/*
 * Shows seven tappable text views; a tap maps the view to a code from 1 to 7 and opens
 * PhoneShowActivity with that code as the "from" extra. initData only sets the header title and
 * the status bar colour.
 */
package com.briletix.atteacher.mvp.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.faqs.student.R;

public class ParentManageActivity extends XswBaseActivity {
    @BindView(R.id.tv_huawei)
    TextView tvHuawei;
    @BindView(R.id.tv_vivo)
    TextView tvVivo;
    @BindView(R.id.tv_oppo)
    TextView tvOppo;
    @BindView(R.id.tv_xiaomi)
    TextView tvXiaomi;
    @BindView(R.id.tv_meizu)
    TextView tvMeizu;
    @BindView(R.id.tv_samsung)
    TextView tvSamsung;
    @BindView(R.id.tv_apple)
    TextView tvApple;

    @Override
    @OnClick({R.id.tv_huawei,
            R.id.tv_vivo,
            R.id.tv_oppo,
            R.id.tv_xiaomi,
            R.id.tv_meizu,
            R.id.tv_samsung,
            R.id.tv_apple
    })
    public void onClick(View v) {
        // The parent's click handling runs first, for every tap.
        super.onClick(v);
        // 0 stands for no match; only a code above 0 starts the next screen, so an unlisted id
        // does nothing.
        int from=0;

        // Codes follow the order of the fields: the first bound view gives 1, the second 2, down
        // to 7 for the last.
        switch (v.getId()) {
            case R.id.tv_huawei:
                from=1;
                break;
            case R.id.tv_vivo:
                from=2;
                break;
            case R.id.tv_oppo:
                from=3;
                break;
            case R.id.tv_xiaomi:
                from=4;
                break;
            case R.id.tv_meizu:
                from=5;
                break;
            case R.id.tv_samsung:
                from=6;
                break;
            case R.id.tv_apple:
                from=7;
                break;
        }
        if (from>0){
            Intent intent=new Intent(this,PhoneShowActivity.class);
            intent.putExtra("from",from);
            ArmsUtils.startActivity(intent);
        }

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_parent_manage;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title is set through the parent class before the status bar colour change.
        initHeadTitle("家长监管");
        changeStatusBarColorToWhite();

    }
}
