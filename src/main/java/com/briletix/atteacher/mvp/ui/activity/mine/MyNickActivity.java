/*
 * Edits the logged-in user's nickname. The field starts with the nick passed in the intent, input
 * is held to 10 characters with a live count, and the save button sends the trimmed text to the
 * server. A successful reply replaces the user object held by the application, stamps it with the
 * current time as last login, saves it and closes the screen. The request runs on an IO thread and
 * delivers its result on the main thread. Its subscription is disposed in onDestroy so that no
 * callback reaches a destroyed activity.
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
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitUpdStu;
import com.briletix.atteacher.mvp.model.api.param.res.WebReturnResult;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.faqs.student.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 昵称
 */
public class MyNickActivity extends XswBaseActivity {
    @BindView(R.id.etSign)
    EditText etSign;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tv_activity_title_save)
    TextView tvActivityTitleSave;
    AppUser user=null;
    /**
     * stuId stays 0 when no user is logged in, and the save click is refused in that case.
     */
    int stuId=0;
    private Disposable saveDisposable;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mynick;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initHeadTitle("昵称");
        changeStatusBarColorToWhite();
        tvActivityTitleSave.setVisibility(View.VISIBLE);
        user = XswApplication.APP.user;
        if(user!=null){
            stuId=user.getId();
        }
        String nick=getIntent().getStringExtra("nick");
        if(!TextUtils.isEmpty(nick)){
            // The text is set before setView adds the watcher, so the counter is filled in by hand
            // on the next line.
            etSign.setText(nick);
            tvNum.setText(nick.length()+"/10");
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
                // Deleting the overflow edits s again and runs this method a second time. For
                // example, pasting 12 characters cuts the text to 10, and the second pass shows
                // 10/10.
                if (len > 10) {
                    s.delete(10, content.length());
                } else {
                    tvNum.setText(len + "/10");
                }
            }
        });
        MyUtils.showSoftInputFromWindow(this, etSign);
    }

    @OnClick({R.id.tv_activity_title_save})
    public void onViewClicked(View view) {
        if(user==null){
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
        // The text is trimmed first, so input of only spaces counts as empty and is refused.
        String nick = etSign.getText().toString().trim();
        if (TextUtils.isEmpty(nick)) {
            ToastUtils.showShortText("昵称不能为空");
            return;
        }
        ReqSubmitUpdStu req = new ReqSubmitUpdStu();
        req.setId(stuId);
        req.setNickName(nick);

        saveInfo(req);
    }

    public void saveInfo(ReqSubmitUpdStu req) {
        showLoading();
        //保存信息网络请求
        Observable<WebReturnResult<AppUser>> webReturnResultObservable = RetrofitManager.getInstance().mApis.submitUpdStu(req.getMaps());
        // The subscription is kept so onDestroy can cancel the request if the screen closes before
        // the reply arrives.
        saveDisposable = webReturnResultObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideLoading();
                    if (response.getSuccess()) {
                        ToastUtils.showShortText("信息保存成功!");
                        // The app's user becomes the object from the reply, then gets the current
                        // time as last login before saveUser stores it.
                        XswApplication.APP.user = response.getResult();//后台接口直接返回用户对象
                        XswApplication.APP.user.setLastLogin(System.currentTimeMillis());
                        XswApplication.saveUser();
                        finish();
                    } else {
                        LogUtil.d("Robin", "信息保存失败：" + response.getMessage());

                        ToastUtils.showShortText(response.getMessage());
                    }
                }, error -> {
                    hideLoading();
                    // A failed request ends here: the loading state is cleared and the error text
                    // is shown, and the screen stays open so the user can try again.
                    ToastUtils.showShortText(error.getLocalizedMessage());
                    LogUtil.d("Robin", "信息保存失败：" + error.getLocalizedMessage());
                });
    }

    @Override
    protected void onDestroy() {
        if (saveDisposable != null) {
            saveDisposable.dispose();
        }
        super.onDestroy();
    }
}
