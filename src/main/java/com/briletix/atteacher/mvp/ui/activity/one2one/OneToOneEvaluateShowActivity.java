/*
 * Shows the saved rating of one one-to-one appointment. initData reads the signed-in user's id,
 * plus the appointment id and role from the launching intent, then calls getAppointDetail. On a
 * successful response, initBaseData fills the photo, name, comment, time, code, price, star bar
 * and score text from the returned CommentDetail. An unsuccessful response or an error shows its
 * message as a toast and logs it.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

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
import com.briletix.atteacher.mvp.model.entity.CommentDetail;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.faqs.student.R;

import java.util.Map;

import timber.log.Timber;

/**
 * 查看评价
 */
public class OneToOneEvaluateShowActivity extends XswBaseActivity {

    @BindView(R.id.ivHead)
    RoundedImageView ivHead;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.starbar)
    StarBarView starbar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.tvCoin)
    TextView tvCoin;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvTime)
    TextView tvTime;

    AppUser user;
    int star = 5;
    /**
     * Stays 0 when no user is signed in, and is then sent as "0" in the request.
     */
    int stuId = 0;
    /**
     * Appointment id read from the "aid" extra; it is 0 when the extra is absent.
     */
    int aid = 0;
    /**
     * A value of 1, which is the default when the extra is missing, shows the teacher's photo and
     * name; any other value shows the student's.
     */
    int role;

    /**
     * Puts the id under the "aid" key that initData reads back, so the two keys must be kept the
     * same.
     */
    public static void goOneToOneEvaluateShowActivity(Context context, int id, int role) {
        Intent intent = new Intent(context, OneToOneEvaluateShowActivity.class);
        intent.putExtra("aid", id);
        intent.putExtra("role", role);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_one_to_one_evaluate_show;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("评价");
        user = XswApplication.APP.user;
        if (user != null) {
            stuId = user.getId();
        }
        Intent intent = getIntent();
        aid = intent.getIntExtra("aid", 0);
        role = intent.getIntExtra("role", 1);
        getAppointDetail(aid);

    }

    /**
     * Sends the shared base parameters plus the appointment id and user id, and shows the loader.
     * Results are delivered on the main thread and tied to this activity's lifecycle. Both the
     * success branch and the error branch hide the loader first, so neither outcome leaves it
     * showing.
     */
    private void getAppointDetail(int id) {
        Map<String, String> map = BaseParams.createParams();
        map.put("id", id + "");
        map.put("stuId", stuId + "");
        showLoading();
        RetrofitManager.getInstance().mApis.getScore(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))  //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(res->{
                    hideLoading();
                    if (res.getSuccess()) {
                        CommentDetail result = res.getResult();
                        initBaseData(result);
                    } else {
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                },err->{
                    hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }


    private void initBaseData(CommentDetail res) {
        // All three objects must be present; otherwise every view keeps its layout default and no
        // message is shown.
        if (res != null && res.getScore() != null && res.getAppoint() != null) {
            if (role == 1) {
                MyUtils.loadImg(this, res.getScore().getTeaPhoto(), R.drawable.record_tx, ivHead);
                tvName.setText(res.getScore().getTeaName());
            } else {
                MyUtils.loadImg(this, res.getScore().getStuPhoto(), R.drawable.record_tx, ivHead);
                tvName.setText(res.getScore().getStuName());
            }

            // A null or empty comment shows the placeholder "暂无" instead of a blank.
            if (TextUtils.isEmpty(res.getScore().getComment())) {
                tvContent.setText("暂无");
            } else {
                tvContent.setText(res.getScore().getComment());
            }
            String sTime = res.getAppoint().getPreStartTime();
            String eTime = res.getAppoint().getPreEndTime();
            if (!TextUtils.isEmpty(sTime) && !TextUtils.isEmpty(eTime)) {
                // Keeps the first 16 characters of the start and characters 11 to 15 of the end.
                // With values laid out as yyyy-MM-dd HH:mm:ss, the line reads "预约yyyy-MM-dd
                // HH:mm~HH:mm". If either value is empty, the time view is left unchanged.
                tvTime.setText("预约" + sTime.substring(0, 16) + "~" + eTime.substring(11, 16));
            }
            tvId.setText("预约编号：" + res.getAppoint().getCode());
            // The price arrives as a string and is shown with one decimal place, so "12" becomes
            // "12.0".
            tvCoin.setText(String.format("%.1f", Double.parseDouble(res.getAppoint().getCurPrice())));

            int score = res.getScore().getScore();
            // Score is out of 10 and the bar shows half of it, so 9 shows 4.5 stars while the
            // text shows "9分".
            starbar.setStarRating(score / 2f);
            tvScore.setText(score  + "分");
        }

    }

    private void goMark() {
        star = Math.round(starbar.getStarRating());
        tvScore.setText(star * 2 + "分");
    }
}
