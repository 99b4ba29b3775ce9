/*
 * A side drawer that shows the signed-in user's avatar and nickname, with rows that open the
 * order, wallet, teacher list and guardian management screens. onCreate reads the user from
 * XswApplication.APP.user, binds the views, and then fills them in initView; with no user, the
 * drawer keeps the layout's defaults. onShow and onDismiss both set the status bar colour on the
 * host Activity's window.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.core.DrawerPopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.StatusBarUtils;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.home.ParentManageActivity;
import com.briletix.atteacher.mvp.ui.activity.pay.RechargeActivity;
import com.briletix.atteacher.mvp.ui.activity.teacher.TeacherListActivity;
import com.briletix.atteacher.viewPager.question.QuesOrderActivity;
import com.briletix.faqs.student.R;

/**
 * 侧滑菜单
 */
public class PagerDrawerPopup extends DrawerPopupView {

    @BindView(R.id.riv_head)
    RoundedImageView riv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * The user is taken once in onCreate, and the avatar and name are filled only at that time.
     */
    AppUser user;

    @OnClick({R.id.ll_order,R.id.ll_money,R.id.ll_star_teacher,R.id.tv_law,R.id.ll_supervise})
    public void allClick(View v){
        // Each row starts its screen without closing the drawer.
        switch (v.getId()){
            case R.id.ll_order: // 我的订单
                ArmsUtils.startActivity(QuesOrderActivity.class);
                break;
            case R.id.ll_money://  钱袋
                ArmsUtils.startActivity(RechargeActivity.class);
                break;
            case R.id.ll_star_teacher: // 名师大道
                ArmsUtils.startActivity(TeacherListActivity.class);
                break;
            case R.id.tv_law://  法律义务
                break;
            case R.id.ll_supervise: // 监护人管理
                ArmsUtils.startActivity(ParentManageActivity.class);
                break;
        }
    }
    public PagerDrawerPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.drawer_info;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The user is read before binding, but initView uses it only after ButterKnife.bind, so
        // the bound views exist by then.
        user = XswApplication.APP.user;
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        if (user==null){
            return;
        }
        //替换头像
        RequestOptions options = new RequestOptions();
        // The same fallback image shows while loading and when loading fails. An empty photo value
        // skips loading and leaves whatever the layout sets.
        options.placeholder(R.drawable.record_tx);
        options.error(R.drawable.record_tx);
        String imgUrl = user.getPhoto();
        if (!TextUtils.isEmpty(imgUrl)) {
            // 如果链接已带http 直接加载，否则把地址改为基础的链接
            if (imgUrl.startsWith("http") || imgUrl.startsWith("https")) {
                Glide.with(getContext()).load(imgUrl).apply(options).into(riv_head);
            } else {
                // A photo value such as "img/a.png" does not start with "http", so it goes through
                // Constants.addPrexUrl before loading.
                Glide.with(getContext()).load(Constants.addPrexUrl(imgUrl)).apply(options).into(riv_head);
            }
        }
        // The nickname is set even when the photo value is empty.
        tv_name.setText(user.getNickName());
    }

    @Override
    protected void onShow() {
        //沉浸式状态栏
        StatusBarUtils.setStatusBarColor(((Activity)getContext()).getWindow(), Color.parseColor("#51BAB7"), false);
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        // The cast throws ClassCastException unless the popup was built with an Activity context;
        // the same cast is made in onShow.
        StatusBarUtils.setStatusBarColor(((Activity)getContext()).getWindow(), Color.parseColor("#51BAB7"), false);
        super.onDismiss();
    }
}
