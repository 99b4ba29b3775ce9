/*
 * Lets the user type English text and, on tapping start, shows a read-aloud page for it in the
 * fl_content container. The presenter does no work here. The only flow is the tap bound to
 * startRepeat, which wraps the text in an ItemVoice and places a new EnglishRepeatFragment.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.entity.ItemVoice;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.voice.di.component.DaggerEnglishCustomComponent;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.contract.EnglishCustomContract;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.presenter.EnglishCustomPresenter;
import com.briletix.atteacher.mvp.ui.fragment.voice.EnglishRepeatFragment;
import com.briletix.faqs.student.R;

/**
 * 自定义跟读：用户输入一段英文，在下方的跟读页里录音测评
 */
public class EnglishCustomActivity extends XswBaseActivity<EnglishCustomPresenter> implements EnglishCustomContract.View {

    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component and injects the presenter, even though this screen never
        // calls it.
        DaggerEnglishCustomComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_english_custom;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initHeadTitle("自定义跟读");
        changeStatusBarColorToWhite();
    }

    /**
     * Each confirmed text gets a fresh read-aloud page; an empty text is refused.
     */
    @OnClick(R.id.tv_start)
    public void startRepeat(View view) {
        // Trimming first means text made only of spaces counts as empty and is refused.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortText("请输入要跟读的英文");
            return;
        }
        // Only the content is set on the new item; every other field keeps its default.
        ItemVoice item = new ItemVoice();
        item.setContent(content);
        // replace removes any previous page, so the container holds one at a time. The index and
        // the paper argument are both 0. commitAllowingStateLoss does not throw when the tap comes
        // after state was saved, but then the change can be lost if the activity is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, EnglishRepeatFragment.newInstance(0, item, 0))
                .commitAllowingStateLoss();
    }

    /**
     * Both loading overrides are empty, so no indicator is ever shown here.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws NullPointerException before any toast.
        Preconditions.checkNotNull(message);
        ToastUtils.showShortText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Finishes this activity, closing the screen.
        finish();
    }
}
