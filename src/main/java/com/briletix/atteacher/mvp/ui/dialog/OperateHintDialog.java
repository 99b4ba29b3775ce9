/*
 * A centred notice saying that a button is limited to one verification level, with the level's
 * name in bold. It also has a close button and a button that opens IDApproveNewActivity and then
 * closes. setView picks the message from roleType: 2 and 3 have their own text, while 1 and any
 * other value share the first message.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.briletix.atteacher.mvp.ui.activity.approve.IDApproveNewActivity;
import com.briletix.faqs.student.R;

/**
 * 限制操作 提示框
 */
public class OperateHintDialog  extends CenterPopupView {
    @BindView(R.id.tvContent)
    TextView tvContent;

    int roleType=0;// 1为 实名 2为 高级 认证 3是 默认认证
    public OperateHintDialog(Context context,int roleType) {
        super(context);
        this.roleType=roleType;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_operate_hint;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        setView();
    }

    private void setView(){
        // This default covers roleType 0 and any unlisted value, and it matches the roleType 1
        // text.
        String s="当前按钮仅 实名认证 可以操作！";
        if (roleType==1){
            s="当前按钮仅 实名认证 可以操作！";
        }else if (roleType==2){
            s="当前按钮仅 高级认证 可以操作！";
        }else if (roleType==3){
            s="当前按钮仅 认证 可以操作！";
        }

        SpannableString styledText = new SpannableString(s);
        // Bolds the role name, from char 6 up to (not including) the space that follows it.
        int end = s.indexOf(' ', 6);
        // For roleType 2 the space after the name is at index 10, so characters 6 to 9 are bold;
        // for roleType 3 the name is two characters long and end is 8. Each message must keep the
        // name at index 6 followed by a space, or indexOf returns -1 and setSpan throws.
        styledText.setSpan(new StyleSpan(Typeface.BOLD), 6, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(styledText);
    }

    @OnClick({R.id.tvClose, R.id.tvGoApprove})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvClose:
                dismiss();
                break;
            case R.id.tvGoApprove:// 去实名认证
                // The activity is started before the dialog is dismissed.
                ArmsUtils.startActivity(IDApproveNewActivity.class);
                dismiss();
                break;
        }
    }
}
