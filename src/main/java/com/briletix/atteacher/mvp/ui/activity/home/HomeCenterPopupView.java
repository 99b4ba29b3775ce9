/*
 * Shows the menu that opens from the home screen's middle tab. On creation it takes the global
 * user and binds views; on each show it hides the first four children of the learner and creator
 * rows and slides them in one after another. A click first requires a logged-in user with a
 * positive id, otherwise it opens registration and leaves the menu open. Handled buttons dismiss
 * the menu and open the area screen with a fixed id or the one-to-one teaching screen.
 */
package com.briletix.atteacher.mvp.ui.activity.home;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.business.video.widget.BottomShareAnimator;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.login.RegistActivity;
import com.briletix.atteacher.mvp.ui.activity.one2one.TeachOne2OneActivity;
import com.briletix.atteacher.mvp.ui.dialog.GoWriteDialog;
import com.briletix.atteacher.mvp.ui.dialog.OperateHintDialog;
import com.briletix.faqs.student.R;

/**
 * 功能：首页中间tab弹出的菜单
 */
public class HomeCenterPopupView extends PartShadowPopupView {
    @BindView(R.id.ll_learner)
    LinearLayout llLearner;
    @BindView(R.id.ll_creator)
    LinearLayout llCreator;
    @BindView(R.id.ll_ask)
    LinearLayout llAsk;
    @BindView(R.id.tvLit)
    TextView tvLit;
    @BindView(R.id.tvLive)
    TextView tvLive;
    @BindView(R.id.tvArt)
    TextView tvArt;
    @BindView(R.id.tvWk)
    TextView tvWk;

    /**
     * Bound to the looper of the thread that constructs the popup, where the staggered animation
     * runnables then run.
     */
    private Handler mHandler = new Handler();
    AppUser user;
    Context mContext;

    @BindView(R.id.tvGreat)
    TextView tvGreat;
    @BindView(R.id.tvOne)
    TextView tvOne;
    @BindView(R.id.tvVideo)
    TextView tvVideo;
    @BindView(R.id.tvShort)
    TextView tvShort;

    public HomeCenterPopupView(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_home_center_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Read at each creation and used by onClick for the login check.
        this.user = XswApplication.APP.user;
        ButterKnife.bind(this);
    }

    @Override
    protected void onShow() {
        super.onShow();
        showAnimation();
    }

    @OnClick({R.id.tvArt,R.id.tvGreat,R.id.tvShort,R.id.tvVideo,R.id.tvLive,R.id.tvLit,R.id.tvOne,R.id.tvWk})
    public void onClick(View v) {
       // Without a user, or with an id of 0 or less, the menu stays open while registration is
       // launched.
       if (user == null||user.getId()<=0){
            ArmsUtils.startActivity(RegistActivity.class);
            return;
        }
        user.getCertify();
        switch (v.getId()) {
            case R.id.tvArt:
                // Each handled case dismisses the menu before starting the next screen.
                dismiss();
                AllAreaActivity.goAllAreaActivity(getContext(), 84);
                break;
            case R.id.tvOne:
                dismiss();
                ArmsUtils.startActivity(TeachOne2OneActivity.class);
                break;
            case R.id.tvShort:
                dismiss();
                AllAreaActivity.goAllAreaActivity(getContext(), 85);
                break;
            case R.id.tvVideo:
                dismiss();
                AllAreaActivity.goAllAreaActivity(getContext(), 86);
                break;
        }

    }

    private void showApproveDialog(int tag) {
        OperateHintDialog hintDialog = new OperateHintDialog(mContext,tag);
        new XPopup.Builder(mContext)
                .asCustom(hintDialog)
                .show();
    }

    private void showGoWriteDialog() {
        GoWriteDialog hintDialog = new GoWriteDialog(mContext);
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .asCustom(hintDialog)
                .show();
    }

    private void showAnimation() {
        try {
            // Assumes each row has at least four children; fewer make getChildAt return null, and
            // the resulting exception is caught below, stopping the remaining items.
            int viewNum = 4;
            llLearner.setVisibility(View.VISIBLE);
            llCreator.setVisibility(View.VISIBLE);

            for (int i = 0; i < viewNum; i++) {
                final View stuView = llLearner.getChildAt(i);
                final View creView = llCreator.getChildAt(i);

                // All eight views start hidden so that only those the runnable shows appear.
                stuView.setVisibility(View.INVISIBLE);
                creView.setVisibility(View.INVISIBLE);

                // Delays of i * 50 start the items at 0, 50, 100 and 150 ms, giving the staggered
                // entry.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // In the learner row every child except tvGreat becomes visible; in the
                        // creator row only tvOne does, while the others animate unseen.
                        if(stuView.getId() != R.id.tvGreat)
                            stuView.setVisibility(View.VISIBLE);
                        if(creView.getId() == R.id.tvOne)
                            creView.setVisibility(View.VISIBLE);

                        // Each view slides from 300 pixels below its place up to 0 over 300 ms.
                        ValueAnimator stuFadeAnim = ObjectAnimator.ofFloat(stuView, "translationY", 300, 0);
                        ValueAnimator creFadeAnim = ObjectAnimator.ofFloat(creView, "translationY", 300, 0);
                        stuFadeAnim.setDuration(300);
                        creFadeAnim.setDuration(300);
                        //使用自定义的BottomShareAnimator作为估值器
                        BottomShareAnimator kickAnimator = new BottomShareAnimator();
                        kickAnimator.setDuration(150);
                        stuFadeAnim.setEvaluator(kickAnimator);
                        stuFadeAnim.start();
                        creFadeAnim.setEvaluator(kickAnimator);
                        creFadeAnim.start();
                    }
                }, i * 50);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
