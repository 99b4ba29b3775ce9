/*
 * Lets the user correct essay text passed in under the content extra: it is cleaned and put in the
 * edit box, and submit cleans the edited text again, rejects it when empty, and otherwise opens
 * EnglishResultActivity with it under the same key before closing this page.
 */
package com.briletix.atteacher.mvp.ui.activity.english;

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
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.faqs.student.R;

/**
 * 修改识别出的作文原文：拍照识别的文字可能有错，改好后再交给ECC批改
 */
public class EnglishChangeActivity extends XswBaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_english_change;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initWhiteHeadTitle("核对原文");
        String content = getIntent().getStringExtra("content");
        // Skips a null or empty extra; filterSpace calls replaceAll on its argument, so null would
        // throw there.
        if (!TextUtils.isEmpty(content)) {
            etContent.setText(filterSpace(content));
        }
    }

    @OnClick(R.id.tv_submit)
    public void submit(View view) {
        String content = filterSpace(etContent.getText().toString());
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortText("请输入作文内容");
            return;
        }
        Intent intent = new Intent(this, EnglishResultActivity.class);
        intent.putExtra("content", content);
        ArmsUtils.startActivity(intent);
        finish();
    }

    /**
     * 连续的空格、制表符合并为一个空格，去掉每行首尾的空白
     */
    public static String filterSpace(String content) {
        // Example: " a \t b \n  c " becomes " a b \n c " after the first pattern, then " a b\nc "
        // after the second, then "a b\nc" after trim; collapsing first leaves at most one space
        // beside each newline, which is all the second pattern removes.
        return content.replaceAll("[ \\t]+", " ").replaceAll(" ?\n ?", "\n").trim();
    }
}
