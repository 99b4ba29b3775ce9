/*
 * Shows one tutor's profile from the ItemFindOneToOne passed in the Intent, plus a week-by-week
 * timetable of that tutor's bookable slots, and lets the user book through an inline submit panel.
 * fetchTeachData works out a Monday–Sunday range with getIntervalTime, posts it with the user and
 * tutor ids, and hands the reply to TeachSheetView; on failure it shows an empty week instead. The
 * previous and next arrows move dataAction within -1 to 1 and fetch again. The submit fragment
 * reports back through onCancel and onSubmit. A successful submission hides the panel, shows a
 * confirmation popup and reloads the current week.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.company.component.supplier.rxhttp.RxHttp;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;
import com.jess.arms.di.component.AppComponent;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.StarBarView;
import com.briletix.atteacher.mvp.contract.FindOneToOneContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitAppoint;
import com.briletix.atteacher.mvp.model.entity.ItemFindOneToOne;
import com.briletix.atteacher.mvp.model.entity.ItemOneToOne;
import com.briletix.atteacher.mvp.presenter.FindOneToOnePresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.one2one.model.TeachAppointedData;
import com.briletix.atteacher.mvp.ui.activity.one2one.sheet.TeachSheetData;
import com.briletix.atteacher.mvp.ui.activity.one2one.sheet.TeachSheetView;
import com.briletix.atteacher.mvp.ui.activity.one2one.widget.TeachOne2OneSubmitFragment;
import com.briletix.atteacher.mvp.ui.dialog.SubscribeSuccessDialog;
import com.briletix.faqs.student.R;

import ezy.boost.update.JsonHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class TeachOne2OneDetailActivity extends XswBaseActivity<FindOneToOnePresenter> implements FindOneToOneContract.View, View.OnClickListener, TeachOne2OneSubmitFragment.TeachOne2OneSubmitCallback {

    /**
     * Week offset of the timetable being shown, relative to the current week. The arrow guards in
     * onClick keep it between -1 and 1.
     */
    int dataAction = 0;
    /**
     * Start of the shown week in epoch milliseconds. getIntervalTime sets it, and both show
     * methods read it to date each day column.
     */
    private long mSheetStartTime;
    /**
     * Read from the Intent in initData, so a screen the system recreates in a new process still
     * has its tutor.
     */
    private ItemFindOneToOne item;

    /**
     * Passes the item in the Intent, which initData reads right away.
     */
    public static void gotoDetail(Context context, ItemFindOneToOne item) {
        Intent intent = new Intent(context, TeachOne2OneDetailActivity.class);
        intent.putExtra("item", item);
        context.startActivity(intent);
    }

    private ImageView ivUserPicture;
    private TextView tvUserName;
    private TextView tvTeachCoin;
    private TextView tvTeachTips;
    private TextView tvTeachTime;
    private ImageView ivUserSex;
    private View llTeachComment;
    private ImageView ivUserLabel;
    private StarBarView starBarView;
    private TextView tvTeachScore;
    private TextView tvTeachCommentNum;
    private ImageView ivTeachSheetPre;
    private ImageView ivTeachSheetNext;
    private TextView tvTeachSummary;
    private TextView tvTeachSheetTime;
    private View tvTeachCommit;
    private TeachSheetView mTeachSheetView;
    private FrameLayout submitContainer;

    /**
     * Id of the logged-in user, or 0 when nobody is logged in. It is sent as stuId and also passed
     * to generateTeachTimeData.
     */
    private int mUserId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_teach_one_2_one_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initWhiteHeadTitle("一对一详情");
        item = (ItemFindOneToOne) getIntent().getSerializableExtra("item");
        initDataBindingView();
        fetchTeachData(0);
    }

    /**
     * getIntervalTime runs before the request is sent, so mSheetStartTime and the range label
     * already match the requested week when either callback uses them.
     */
    private void fetchTeachData(int dataAction) {
        this.dataAction = dataAction;
        mUserId = XswApplication.APP.user != null ? XswApplication.APP.user.getId() : 0;
        String[] times = getIntervalTime(dataAction);
        RxHttp.post("app3/one/getTime")
                .addParams("stuId", String.valueOf(mUserId))
                .addParams("anchorId", String.valueOf(item.getStuId()))
                .addParams("startTime", times[0])
                .addParams("endTime", times[1])
                .setLoadingView(this,"加载中...")
                .execute(TeachAppointedData.class, new ResponseDataCallback<TeachAppointedData>() {
                    @Override
                    public void onSuccess(TeachAppointedData result) {
                        showTeachAppointedData(result);
                    }

                    @Override
                    public boolean onFail(int errorCode, String errorInfo) {
                        showEmptyAppointedData();
                        return false;
                    }
                });
    }

    private void showTeachAppointedData(TeachAppointedData data) {
        try {
            // If parsing fails, the exception is only printed and the sheet keeps the data it
            // showed before.
            mTeachSheetView.setTechTimeData(data.generateTeachTimeData(mSheetStartTime, mUserId));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one blank day for each entry in TeachSheetView.WEEKS, so a failed load still shows
     * the week's dates.
     */
    private void showEmptyAppointedData() {
        List<TeachSheetData> dayDataList = new ArrayList<>();
        SimpleDateFormat monthFormat = new SimpleDateFormat("MM/dd");
        for (int i = 0; i < TeachSheetView.WEEKS.length; i++) {
            TeachSheetData sheetData = new TeachSheetData(TeachSheetView.WEEKS[i]);
            // Day i is i × 86,400,000 ms after the week start. For example, i = 2 gives the
            // Wednesday when the week starts on Monday.
            sheetData.sheetDate = monthFormat.format(new Date(mSheetStartTime + (long) i * 1000 * 60 * 60 * 24));
            dayDataList.add(sheetData);
        }
        mTeachSheetView.setTechTimeData(dayDataList);
        mTeachSheetView.invalidate();
    }

    private void initDataBindingView() {
        submitContainer = findViewById(R.id.fl_submit_container);
        ivUserPicture = findViewById(R.id.iv_teach_user_picture);
        tvUserName = findViewById(R.id.tv_teach_user_name);
        tvTeachCoin = findViewById(R.id.tv_teach_coin);
        tvTeachTips = findViewById(R.id.tv_reach_user_tip);
        tvTeachTime = findViewById(R.id.tv_teach_time);
        ivUserSex = findViewById(R.id.iv_teach_user_sex);
        llTeachComment = findViewById(R.id.ll_teach_comment);
        ivUserLabel = findViewById(R.id.iv_teach_user_label);
        starBarView = findViewById(R.id.sb_teach_grade);
        tvTeachScore = findViewById(R.id.tv_teach_score);
        tvTeachCommentNum = findViewById(R.id.tv_teach_comment_num);
        ivTeachSheetPre = findViewById(R.id.iv_teach_sheet_pre);
        ivTeachSheetNext = findViewById(R.id.iv_teach_sheet_next);
        tvTeachSummary = findViewById(R.id.tv_teach_summary);
        tvTeachSheetTime = findViewById(R.id.tv_teach_sheet_time);
        tvTeachCommit = findViewById(R.id.tv_teach_commit);
        mTeachSheetView = findViewById(R.id.v_teach_sheet_view);

        // Fills the header once from the passed item. Only the timetable is fetched from the
        // server.
        MyUtils.loadImg(this, item.getPhoto(), R.drawable.record_tx, ivUserPicture);
        tvUserName.setText(item.getNickName());
        tvTeachCoin.setText(item.getTeaPrice());
        tvTeachTips.setText(TextUtils.isEmpty(item.getTeaCert()) ? "暂无认证" : item.getTeaCert());
        // Integer division by 60, so a value of 150 shows as 2.
        tvTeachTime.setText(String.format("执教%d小时", item.getTeaDuration() / 60));
        ivUserSex.setImageResource("1".equals(item.getSex()) ? R.drawable.nan : R.drawable.nv);
        llTeachComment.setOnClickListener(this);
        // The checks run in a fixed order and the first id above zero picks the badge. If none
        // matches, the image keeps whatever the layout sets.
        if (item.getSchoolId() > 0) {
            ivUserLabel.setImageResource(R.drawable.xuexiao);
        } else if (item.getOrgId() > 0) {
            ivUserLabel.setImageResource(R.drawable.jigou);
        } else if (item.getTeaId() > 0) {
            ivUserLabel.setImageResource(R.drawable.laoshi);
        } else if (item.getExpId() > 0) {
            ivUserLabel.setImageResource(R.drawable.zhuanjia);
        } else if (item.getMakId() > 0) {
            ivUserLabel.setImageResource(R.drawable.shiming);
        }

        // The score is an average over teaScoreNum. The star bar gets half of it, so an average of
        // 7.8 shows as "7.8分" and 3.9 stars. The guard avoids dividing by zero.
        if (item.getTeaScoreNum() > 0) {
            starBarView.setStarRating(item.getTeaScore() / (float) item.getTeaScoreNum() / 2);
            tvTeachScore.setText(String.format("%.1f分", (double) item.getTeaScore() / item.getTeaScoreNum()));
        } else {
            starBarView.setStarRating(0);
            tvTeachScore.setText(String.format("0分"));
        }

        int scoreNum = item.getTeaScoreNum();
        // The count text is set only when there is at least one rating. Otherwise the layout's own
        // text stays.
        if (scoreNum > 0) {
            tvTeachCommentNum.setText("评论" + scoreNum + "条");
        }
        tvTeachSummary.setText(item.getTeaSummary() != null ? item.getTeaSummary() : "");

        tvTeachCommentNum.setOnClickListener(this);
        tvTeachCommit.setOnClickListener(this);
        ivTeachSheetPre.setOnClickListener(this);
        ivTeachSheetNext.setOnClickListener(this);
    }

    @Override
    public void onClick(@NonNull View v) {
        // A tap on an id not listed here falls through to the base class handler.
        switch (v.getId()) {
            case R.id.tv_teach_commit:
                showSubmitDialog();
                break;
            case R.id.iv_teach_sheet_pre:
                // From 0 the user can step back to -1, but not further, because -1 fails this
                // check.
                if (dataAction >= 0) {
                    fetchTeachData(dataAction - 1);
                }
                break;
            case R.id.iv_teach_sheet_next:
                // Forward stepping stops at 1, so at most the next week can be shown.
                if (dataAction < 1) {
                    fetchTeachData(dataAction + 1);
                }
                break;
            case R.id.tv_teach_comment_num:
            case R.id.ll_teach_comment:
                OneToOneEvaluateListActivity.gotoOneToOneEvaluateListActivity(this.context, item.getStuId(), item.getNickName());
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Each tap toggles the panel. The fragment is created on the first opening only and then
     * reused, so values typed into it persist while it is hidden.
     */
    private void showSubmitDialog() {
        if (submitContainer.getVisibility() == View.VISIBLE) {
            submitContainer.setVisibility(View.GONE);
        } else {
            submitContainer.setVisibility(View.VISIBLE);
            if (submitFragment == null) {
                submitFragment = TeachOne2OneSubmitFragment.obtain(item, this);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fl_submit_container, submitFragment).commitAllowingStateLoss();
            }
        }
    }

    private TeachOne2OneSubmitFragment submitFragment;
    private BasePopupView buyPopView;

    @Override
    public void cbListTeas(boolean success, boolean fullData, List<ItemFindOneToOne> data) {

    }

    @Override
    public void cbGetLiving(@Nullable ItemOneToOne itemOneToOne) {

    }

    @Override
    public void cbBuyTime(boolean result) {

        // A false result does nothing here. On success the panel closes, a popup that ignores
        // outside taps confirms the booking, and the timetable returns to the current week.
        if (result) {
            hideSubmitDialog();
            new XPopup.Builder(context).dismissOnTouchOutside(false)
                    .asCustom(new SubscribeSuccessDialog(context))
                    .show();
            fetchTeachData(0);
        }

    }


    @Override
    public void showLoading(String mess) {
        super.showLoading(mess);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShortText(message);
    }

    @Override
    public void onCancel() {
        hideSubmitDialog();
    }

    @Override
    public void onSubmit(ReqSubmitAppoint req) {
        // Sends the request as a field map and handles both outcomes on the scheduler RxScheduler
        // provides. Each path calls hideLoading. A successful reply reuses cbBuyTime(true), and an
        // unsuccessful one shows the server's message.
        RetrofitManager.getInstance().mApis.submitAppoint(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .subscribe(res -> {
                    hideLoading();
                    if (res.getSuccess()) {
                        cbBuyTime(true);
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

    @Override
    public void onBackPressed() {
        // Back first closes an open submit panel; only a second press leaves the screen.
        if (hideSubmitDialog()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Works out the Monday–Sunday range of the week that is `action` weeks from now. The result is
     * shown in tvTeachSheetTime and stored in mSheetStartTime as a side effect. DAY_OF_WEEK runs
     * Sunday=1, so Sunday is counted as 7, the week's last day, and its range ends today. For
     * example, on Wednesday dayOfWeek is 3, so the offsets are -2 and +4. Times keep the current
     * clock time, not midnight.
     */
    public String[] getIntervalTime(int action) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        int dayOfWeek = startCalendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek == 0) {
            dayOfWeek = 7;
        }
        int startOffset = 1 - dayOfWeek;
        int endOffset = 7 - dayOfWeek;
        startCalendar.add(Calendar.DATE, startOffset + action * 7);
        endCalendar.add(Calendar.DATE, endOffset + action * 7);
        String lastBeginDate = dateFormat.format(startCalendar.getTime());
        String lastEndDate = dateFormat.format(endCalendar.getTime());
        tvTeachSheetTime.setText(sdf.format(startCalendar.getTime()) + "至" + sdf.format(endCalendar.getTime()));
        mSheetStartTime = startCalendar.getTime().getTime();
        return new String[]{lastBeginDate, lastEndDate};
    }

    /**
     * Returns true only when the panel was visible and has been hidden, which lets onBackPressed
     * tell whether to consume the press.
     */
    private boolean hideSubmitDialog() {
        if (submitContainer.getVisibility() == View.VISIBLE) {
            hideSoftInput();
            submitContainer.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View view = getCurrentFocus();
            // When nothing has focus, a new unattached View supplies the window token instead.
            if (view == null) {
                view = new View(this);
            }
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
