/*
 * Sets up an audio submission form with two radio groups, a declaration choice and a limit choice,
 * and shows or hides the limit section and its caption text depending on the declaration picked.
 */
package com.briletix.atteacher.mvp.ui.activity.audio;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.faqs.student.R;

public class WriteAudioActivity extends XswBaseActivity {

    @BindView(R.id.rbOriginal)
    RadioButton rbOriginal;
    @BindView(R.id.rbReship)
    RadioButton rbReship;
    @BindView(R.id.rgDeclare)
    RadioGroup rgDeclare;
    @BindView(R.id.rbForbid)
    RadioButton rbForbid;
    @BindView(R.id.rbOkMark)
    RadioButton rbOkMark;
    @BindView(R.id.rbOkAuthorize)
    RadioButton rbOkAuthorize;
    @BindView(R.id.rgLimit)
    RadioGroup rgLimit;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tvTemp)
    TextView tvTemp;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_write_audio;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setView();
    }


    private void setView() {
        initWhiteHeadTitle("音频投稿");
        // Defaults are checked before the listener is registered, so these checks trigger no
        // visibility change and the limit section keeps the visibility it has in the layout.
        rgDeclare.check(R.id.rbOriginal);
        rgLimit.check(R.id.rbForbid);
        rgDeclare.setOnCheckedChangeListener((group, checkedId) -> {
            // Picking the reship option hides the limit section; any other id, including -1 when
            // the group is cleared, shows it again.
            if (checkedId == R.id.rbReship) {
                tvTemp.setVisibility(View.GONE);
                rgLimit.setVisibility(View.GONE);
            } else {
                tvTemp.setVisibility(View.VISIBLE);
                rgLimit.setVisibility(View.VISIBLE);
            }
        });
    }

}
