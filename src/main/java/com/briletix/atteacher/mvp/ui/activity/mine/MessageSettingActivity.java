/*
 * Shows message notification settings. Two rows open a choice dialog whose result is written back
 * into that row's label, two rows flip an on/off flag with a matching icon, and one row opens the
 * blacklist screen. Every row goes through onViewClicked, which first requires a logged-in user
 * taken once from the application object in initData. The flags live only in this activity's
 * fields and start as true each time the screen is created.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.dialog.MessageSettingDialog;
import com.briletix.faqs.student.R;

/**
 * 消息设置
 */
public class MessageSettingActivity extends XswBaseActivity {
    @BindView(R.id.tvReplay)
    TextView tvReplay;
    @BindView(R.id.tvAtMe)
    TextView tvAtMe;
    @BindView(R.id.ivInteract)
    ImageView ivInteract;
    @BindView(R.id.ivLike)
    ImageView ivLike;
    AppUser user = null;
    boolean isInteract=true;
    boolean isLike=true;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initHeadTitle("消息设置");
        changeStatusBarColorToWhite();
        user = XswApplication.APP.user;
    }

    @OnClick({R.id.rlReplay, R.id.rlAtMe, R.id.rlInteract, R.id.rlLike, R.id.rlBlack})
    public void onViewClicked(View view) {
        // The login check covers every row, including the blacklist row.
        if(user==null){
            ToastUtils.showShortText("请先登录");
            return;
        }
        switch (view.getId()) {
            case R.id.rlReplay:
                chooseAlert(1);
                break;
            case R.id.rlAtMe:
                chooseAlert(2);
                break;
            case R.id.rlInteract:
                changeState(1);
                break;
            case R.id.rlLike:
                changeState(2);
                break;
            case R.id.rlBlack:
                ArmsUtils.startActivity(BlackListManageActivity.class);
                break;

        }
    }
    /**
     *
     * @param type 1=互动消息 2=点赞消息
     */
    private void changeState(int type){
        // Each call inverts one flag. With isInteract true, a tap sets it false and shows
        // address_wkq, and the next tap restores true and address_kq. Any type other than 1 acts
        // on the like row.
        if(type==1){
            if(isInteract){
                isInteract=false;
                ivInteract.setImageResource(R.drawable.address_wkq);
            }else{
                isInteract=true;
                ivInteract.setImageResource(R.drawable.address_kq);
            }
        }else{
            if(isLike){
                isLike=false;
                ivLike.setImageResource(R.drawable.address_wkq);
            }else{
                isLike=true;
                ivLike.setImageResource(R.drawable.address_kq);
            }
        }
    }
    /**
     * 设置选择
     * @param type 1=回复我的 2=提到我的
     */
    private void chooseAlert( int type){
        MessageSettingDialog dialog=new MessageSettingDialog(context);
        // Dragging and outside taps are turned off, so the popup closes only through the dialog
        // itself, and the choice is read back only in onDismiss.
        new  XPopup.Builder(context)
                .enableDrag(false)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        // type was captured when the dialog opened, so a reply choice changes only
                        // tvReplay, and any other type changes tvAtMe.
                        String content=dialog.getContent();
                        if(type==1){
                            tvReplay.setText(content);
                        }else{
                            tvAtMe.setText(content);
                        }
                    }
                }).asCustom(dialog) .show();
    }


}
