/*
 * Lets the signed-in user edit a personal signature of at most 60 characters and send it to the
 * server. initData reads the global user and the incoming "sign" extra, then setView attaches a
 * length watcher and opens the soft keyboard. Tapping the title-bar save action checks the login,
 * trims and validates the text, builds a ReqSubmitUpdStu and posts it. On success the user object
 * returned by the server replaces the global user and is persisted, and the screen closes.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitUpdStu;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.faqs.student.R;

import java.util.Map;

import ezy.boost.update.JsonHelper;

/**
 * 个性签名
 */
public class MySignActivity extends XswBaseActivity {

    @BindView(R.id.etSign)
    EditText etSign;
    @BindView(R.id.tv_activity_title_save)
    TextView tvActivityTitleSave;
    @BindView(R.id.tvNum)
    TextView tvNum;

    AppUser user = null;
    /**
     * Stays 0 when no user is logged in; the null check on user in onViewClicked stops saving in
     * that case.
     */
    int stuId = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mysign;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initHeadTitle("个性签名");
        changeStatusBarColorToWhite();
        tvActivityTitleSave.setVisibility(View.VISIBLE);

        user = XswApplication.APP.user;
       if(user != null){
           stuId = user.getId();
       }
        // The prefilled text is set before setView attaches the watcher, so the counter has to be
        // filled in here by hand; a missing or empty extra leaves both views at their layout
        // defaults.
        String sign = getIntent().getStringExtra("sign");
        if (!TextUtils.isEmpty(sign)) {
            etSign.setText(sign);
            tvNum.setText(sign.length() + "/60");
        }

        setView();
    }

    private void setView() {
        etSign.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                int len = content.length();
                // Deleting the excess fires afterTextChanged again with exactly 60 characters,
                // which takes the else branch and updates the counter; pasting up to 65 characters
                // removes indices 60 to 64, and the second pass shows "60/60".
                if (len > 60) {
                    s.delete(60, content.length());
                } else {
                    tvNum.setText(len + "/60");
                }
            }
        });
        MyUtils.showSoftInputFromWindow(this, etSign);
    }

    @OnClick({R.id.tv_activity_title_save})
    public void onViewClicked(View view) {
        // This check runs before the view id is looked at, so with no logged-in user nothing is
        // submitted.
        if(user == null){
            ToastUtils.showShortText("请先登录");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_activity_title_save:
                saveInfo();
                break;
        }
    }


    private void saveInfo() {
        // Trimming makes a signature of only spaces count as empty so it is rejected, and
        // surrounding whitespace is not sent.
        String content = etSign.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortText("签名不能为空");
            return;
        }
        ReqSubmitUpdStu req = new ReqSubmitUpdStu();
        req.setId(stuId);
        req.setMemo(content);
        saveInfo(req);
    }

    public void saveInfo(ReqSubmitUpdStu req) {
        showLoading();
        Map<String, String> body = JsonHelper.beanToMap(req, true);
        // The response is bound to this activity's lifecycle, so the stream ends when the screen
        // is destroyed and the callbacks below no longer run.
        RetrofitManager.getInstance().mApis.submitUpdStu(body)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(respons -> {
                    hideLoading();
                    if (respons.getSuccess()) {
                        ToastUtils.showShortText("信息保存成功!");
                        // Replacing and saving the global user keeps other screens that read
                        // XswApplication.APP.user in step with the new signature; lastLogin is set
                        // to the current time before it is persisted.
                        XswApplication.APP.user = respons.getResult();//后台接口直接返回用户对象
                        XswApplication.APP.user.setLastLogin(System.currentTimeMillis());
                        XswApplication.saveUser();
                        finish();
                    } else {
                        LogUtil.d("Robin", "信息保存失败：" + respons.getMessage());
                        ToastUtils.showShortText(respons.getMessage());
                    }
                }, err -> {
                    // hideLoading is called on both paths; otherwise the loading indicator would
                    // stay up after a network error.
                    hideLoading();
                    ToastUtils.showShortText(err.getLocalizedMessage());
                    LogUtil.d("Robin", "信息保存失败：" + err.getLocalizedMessage());
                });
    }
}
