/*
 * Centered popup that shows a message and a single confirm button that closes it. The constructor
 * stores the content and an optional button label, and initView copies them into the bound views
 * once onCreate has bound them. A null or empty string leaves the layout's own text in place.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopupext.R;

public class AlertDialog extends CenterPopupView {

    /**
     * The two text views use the library's resource ids, while the button uses the app's.
     */
    @BindView(R.id.tv_content)  TextView tv_content;
    @BindView(R.id.tv_title)  TextView tv_title;
    @BindView(com.briletix.faqs.student.R.id.tv_sure) TextView tv_sure;
    private String content;
    /**
     * The two-argument constructor leaves this null, which keeps the layout's default button text.
     */
    private String confirmText;

    @OnClick({com.briletix.faqs.student.R.id.tv_sure})
    public void onClick(View v){
        switch (v.getId()){
            case com.briletix.faqs.student.R.id.tv_sure:
                dismiss();
                break;
            default:
                break;
        }
    }

    public AlertDialog(Context context,String content ,String confirmText) {
        super(context);
        this.content=content;
        this.confirmText=confirmText;
    }

    public AlertDialog(Context context, String content) {
        super(context);
        this.content=content;
    }

    @Override
    protected int getImplLayoutId() {
        return com.briletix.faqs.student.R.layout.dialog_alert;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Popup width and height both return 0, and the max-size and animator overrides below only
     * delegate to the base class.
     */
    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getMaxWidth() {
       return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    /**
     * Must run after ButterKnife.bind, since it writes into the bound views.
     */
    private void initView(){
        if(!TextUtils.isEmpty(content)){
            tv_content.setText(content);
        }
        if(!TextUtils.isEmpty(confirmText)){
            tv_sure.setText(confirmText);
        }
    }

}
