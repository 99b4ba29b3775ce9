/*
 * Creates its single container in code and, only on first creation, adds one fragment chosen by
 * the launch intent.
 */
package com.briletix.atteacher.mvp.ui.activity.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.mvp.ui.fragment.find.FindFanAndFocusListFragment;
import com.briletix.atteacher.mvp.ui.fragment.login.ScanCodeLoginFragment;

/**
 * 承载单个页面的容器：key_fragment 为 2 时是扫码登录（扫码内容在 INTENT_KEY_SLUG），
 * 否则是粉丝/关注列表（INTENT_KEY_EXTRA：0 粉丝，1 关注）
 */
public class ContentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        // A generated id is needed so the fragment transaction can target this container and the
        // fragment manager can restore into it.
        content.setId(View.generateViewId());
        setContentView(content);
        // After recreation the fragment manager restores the earlier fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState != null) return;
        Fragment fragment;
        // A missing key_fragment extra defaults to 0 and so opens the fan/follow list.
        if (getIntent().getIntExtra("key_fragment", 0) == Constants.FRAGMENT_SACN_CODE_LOGIN) {
            fragment = ScanCodeLoginFragment.newInstance(getIntent().getStringExtra(Constants.INTENT_KEY_SLUG));
        } else {
            fragment = FindFanAndFocusListFragment.newInstance(getIntent().getIntExtra(Constants.INTENT_KEY_EXTRA, 0));
        }
        getSupportFragmentManager().beginTransaction().add(content.getId(), fragment).commit();
    }
}
