/*
 * Lets a logged-in student rate a one-to-one appointment. It is started with an appointment id and
 * a video type, fetches the appointment detail, and fills in the teacher photo, name, time range,
 * booking code and price. Tapping the star bar stores a rounded star count and shows it doubled as
 * a score. Submitting needs the loaded detail and a non-blank comment of at most 100 characters.
 * It then posts the score, and on success it sends a refresh event, opens the evaluation list for
 * the teacher and finishes.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.StarBarView;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.AppointDetail;
import com.briletix.atteacher.mvp.model.event.EventOneToOne;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.faqs.student.R;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * <p>评价</p>
 */
public class OneToOneEvaluateActivity extends XswBaseActivity {

    @BindView(R.id.ivHead)
    RoundedImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.tvCoin)
    TextView tvCoin;
    @BindView(R.id.starbar)
    StarBarView starbar;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.tvNum)
    TextView tvNum;
    AppUser user;
    AppointDetail item;
    int star = 5;//评价星级, 提交时乘以2作为分数
    /**
     * This value is replaced from the intent in initData, which uses the same default of 2 when
     * the extra is absent.
     */
    int videoType = 2;
    int stuId = 0;//学生id  提交评价时使用
    int aid = 0;//预约ID

    /**
     * The context is used only to build the Intent; ArmsUtils.startActivity starts it.
     */
    public static void goOneToOneEvaluateActivity(Context context, int videoType, int appointId) {
        Intent in = new Intent(context, OneToOneEvaluateActivity.class);
        in.putExtra("aid", appointId);
        in.putExtra("videoType", videoType);
        ArmsUtils.startActivity(in);
    }

    @OnClick({R.id.btnSubmit, R.id.starbar})
    @Override
    public void onClick(View view) {
        // Without a logged-in user neither submitting nor rating goes ahead.
        if (user == null) {
            ToastUtils.showShortText("请先登录");
            return;
        }
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btnSubmit://提交评价
                submit();
                break;
            case R.id.starbar:
                goMark();
                break;
        }
    }

    private void submit() {
        // The comment is trimmed, so a comment of only spaces counts as empty and is rejected
        // below.
        String remark = etContent.getText().toString().trim();
        // item stays null until getAppointDetail succeeds, so a submit before the load finishes,
        // or after it failed, stops here.
        if (item == null) {
            ToastUtils.showShortText("参数有问题, 请返回重试");
            return;
        }

        if (TextUtils.isEmpty(remark)) {
            ToastUtils.showShortText("评价不能为空");
            return;
        }
        Map<String, String> map = BaseParams.createParams();
        // The appointment id sent is the one in the loaded detail, not the aid extra.
        map.put("quesId", "" + item.getId());//预约ID
        map.put("stuId", "" + stuId);//学生id
        // The server gets the star count doubled, so 4 stars is sent as "8".
        map.put("score", "" + star * 2);//评分
        map.put("comment", remark);//文字评论
        map.put("videoType", "" + videoType);
        map.put("anchorId", "" + item.getAnchorId());//老师ID
        map.put("tags", "简单易懂");//标签
        showLoading();
        // The request runs on an IO thread with results delivered on the main thread, and it is
        // bound to the activity lifecycle so results are not handled after the screen is gone.
        RetrofitManager.getInstance().mApis.submitStuToTeaScore(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                    hideLoading();
                    if (res.getSuccess()) {
                        ToastUtils.showShortText("评价成功");
                        EventBus.getDefault().post(EventOneToOne.newRefreshEvent());
                        // The teacher's anchorId is passed as the author id with no name, so the
                        // list screen chooses its view from the current user's role.
                        OneToOneEvaluateListActivity.gotoOneToOneEvaluateListActivity(this, item.getAnchorId(), null);
                        finish();

                    } else {
                        ToastUtils.showShortText(res.getMessage());
                    }
                }, err -> {
                    hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                });
    }


    private void goMark() {
        // 评分
        star = Math.round(starbar.getStarRating());
        tvScore.setText((star * 2) + "分");
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_one_to_one_evaluate;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("评价");
        user = XswApplication.APP.user;
        // If no one is logged in, stuId stays 0, but clicks are blocked anyway by the check in
        // onClick.
        if (user != null) {
            stuId = user.getId();
        }
        Intent in = getIntent();
        videoType = in.getIntExtra("videoType", 2);
        // A missing aid extra gives 0, and the detail request is still sent with id 0.
        aid = in.getIntExtra("aid", 0);

        setView();
        getAppointDetail(aid);
    }

    private void getAppointDetail(int aid) {
        Map<String, String> map = BaseParams.createParams();
        map.put("id", "" + aid);
        showLoading();
        RetrofitManager.getInstance().mApis.getAppointDetail(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                    hideLoading();
                    if (res.getSuccess()) {
                        // Storing the result here is what allows submit to run.
                        item = res.getResult();
                        initBaseData();
                    } else {
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }

    private void initBaseData() {
        if (item != null) {
            MyUtils.loadImg(this, item.getTeaPhoto(), R.drawable.record_tx, ivHead);
            tvName.setText(item.getTeaName());
            String sTime = item.getPreStartTime();
            String eTime = item.getPreEndTime();
            if (!TextUtils.isEmpty(sTime) && !TextUtils.isEmpty(eTime)) {
                // Both times are expected in a "yyyy-MM-dd HH:mm..." form: the first 16 characters
                // give the start date and minute, and characters 11 to 16 give only the end's
                // HH:mm. A string shorter than 16 characters makes substring throw.
                tvTime.setText("预约" + sTime.substring(0, 16) + '~' + eTime.substring(11, 16));
            }
            tvId.setText("预约编号：" + item.getCode());
            // parseDouble throws when the price is null or not numeric. %.1f rounds to one
            // decimal, so "12.34" is shown as "12.3".
            double dPrice = Double.parseDouble(item.getCurPrice());
            String price = String.format("%.1f", dPrice);
            tvCoin.setText(price);
        }
    }

    private void setView() {
        //监听输入
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                int content_length = content.length();
                // Text over 100 characters is cut back to 100. The deletion runs this callback
                // again with length 100, and that second call updates the counter, so pasting 120
                // characters ends at "100/100".
                if (content_length > 100) {
                    s.delete(100, content.length());
                } else {

                    tvNum.setText(content_length + "/100");
                }
            }
        });
    }


}
