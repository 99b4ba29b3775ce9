/*
 * Shows one course's details and its lesson list, fetched once in initViews from the course and
 * user ids passed in, and decides per lesson whether tapping it opens a replay, a live room or
 * only a toast. initViews picks the requesting id, getDetail sends the request and hands a
 * successful result to setData, and setData fills the header, builds the lesson adapter and
 * decides whether buying is required. The isNeedBuy, user, isTea and stuId fields set along this
 * path are read later by the click handlers, so those handlers act on whatever the latest load
 * left in them.
 */
package com.briletix.atteacher.mvp.ui.activity.course;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.company.business.room.api.RoomManager;
import com.google.gson.Gson;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.DateHelper;
import com.briletix.atteacher.app.utils.EncryMobUtil;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.ApiRetrofit;
import com.briletix.atteacher.mvp.model.api.param.req.ReqCourseDetail;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemCourseOutline;
import com.briletix.atteacher.mvp.ui.adapter.CourseDetailAdapter;
import com.briletix.atteacher.mvp.ui.dialog.LiveOutlineDialog;
import com.briletix.atteacher.viewPager.base.AllenBaseActivity;
import com.briletix.faqs.student.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 课程大纲
 */
public class CourseDetailActivity extends AllenBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.svScroll)
    NestedScrollView svScroll;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_plat)
    TextView tvPlat;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.ll_bottom_buy)
    LinearLayout llBottomBuy;

    /**
     * Read from the launching Intent in initViews; 0 when the extra is absent. isTea equal to 1
     * switches the request to the teacher id and blocks entering a live room from a lesson.
     */
    int courseId = 0;
    int isTea = 0;
    /**
     * Taken from the logged-in user, or both 0 when there is none; teaId is also compared against
     * the course's teacher in setData.
     */
    int stuId, teaId;
    String name;
    @Override
    public int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @OnClick({R.id.ll_more, R.id.btn_buy})
    public void allClick(View v){
        // Drops taps that FastClickUtil judges too close to the previous one, so a double tap
        // cannot open two dialogs or two order screens.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()){
            case R.id.ll_more:
                // isNeedBuy is passed as it stands at tap time, so it is false until setData has
                // marked the course as needing purchase.
                LiveOutlineDialog dialog = new LiveOutlineDialog(this, courseId, isTea, isNeedBuy);
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(true)
                        .enableDrag(false)
                        .hasNavigationBar(false)
                        .asCustom(dialog)
                        .show();
                break;
            case R.id.btn_buy:
                Intent intent = new Intent(CourseDetailActivity.this, ConfirmOrderActivity.class);
                intent.putExtra("courseId", courseId);
                ArmsUtils.startActivity(intent);
                // The detail screen closes once the order screen is launched, so going back from
                // the order does not return here.
                finish();
                break;
        }
    }

    @Override
    public void initViews() {
        initHeadTitle("课程详情");
        changeStatusBarColorToWhite();
        courseId = getIntent().getIntExtra("courseId", 0);
        isTea = getIntent().getIntExtra("isTea", 0);
        user = XswApplication.APP.user;
        if(user == null){
            stuId = 0;
            teaId = 0;
        }else{
            stuId = user.getId();
            teaId = user.getTeacherId();
        }
        ReqCourseDetail req;
        // Teachers request with their teacher id and the isTea flag; everyone else, including a
        // missing user, requests with the student id.
        if(isTea == 1){
            req = new ReqCourseDetail(courseId, teaId);
            req.setIsTea(1);
        }else {
            req = new ReqCourseDetail(courseId, stuId);
        }
        getDetail(req);
    }

    private void getDetail(ReqCourseDetail params){
        // The request parameters go through EncryMobUtil before the call is made; the network work
        // runs on the IO scheduler and results arrive on the main thread.
        EncryMobUtil.encrypt(params);
        ApiRetrofit.getInstance().api.getCourse(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    if(respons.success()){
                        LogUtil.info("Allen0",  new Gson().toJson(respons));
                        ItemCourseOutline data = respons.getData();
                        setData(data);
                    }else {
                        Log.d("Allen1", String.valueOf(respons.getMsg()));
                        // Falls back to a fixed failure text when the server message is empty, so
                        // the user always sees a toast on failure.
                        ToastUtils.showShortText(TextUtils.isEmpty(respons.getMsg()) ? "课程详情加载失败" : respons.getMsg());
                    }
                }, err -> {
                    Log.d("Allen2", String.valueOf(err));
                    ToastUtils.showShortText("课程详情加载失败");
                });
    }

    private void setData(ItemCourseOutline mdata) {
        // A successful response without data leaves the screen as laid out.
        if(mdata == null) return;
        tvTitle.setText(mdata.getTitle());
        tvTip.setText(mdata.getSummary());
        tvName.setText(mdata.getTeacherName());
        tvNum.setText(""+mdata.getStudentNum());
        tvHour.setText(""+mdata.getClassHour());
        tvTime.setText(mdata.getFromDate()+" 至 "+mdata.getToDate());

        // A fresh adapter and click listener are created for each load; the listener reads
        // isNeedBuy, user and isTea from the activity when tapped rather than copying them now.
        adapter = new CourseDetailAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                ItemCourseOutline.CatalogsBean bean = (ItemCourseOutline.CatalogsBean) adapter.getItem(position);
                // Only lessons with platType 2 can be opened here; all others get the
                // unsupported-on-mobile toast.
                if(bean.getPlatType() == 2){
                    if(isNeedBuy){
                        ToastUtils.showShortText("请先购买");
                        return;
                    }
                    // Start and end timestamps are built from the lesson date plus its class time
                    // with ":00" appended for seconds, then compared against the current time from
                    // DateHelper.
                    String startTime = bean.getGoClassDate() + " " + bean.getGoClassTime() + ":00";
                    String endTime = bean.getGoClassDate() + " " + bean.getEndTime() + ":00";
                    String nowTime = DateHelper.CurrentDateTime();
                    String myName;
                    String myHead;
                    if(user != null){
                        myName = user.getNickName();
                        myHead = user.getPhoto();
                    }else{
                        myName = "学生";
                        myHead = null;
                    }
                    if (!TextUtils.isEmpty(myHead)) {
                        // Relative avatar paths get the prefix from Constants.addPrexUrl; values
                        // already starting with http are kept.
                        if (!myHead.startsWith("http") && !myHead.startsWith("https")) {
                            myHead = Constants.addPrexUrl(myHead);
                        }
                    }
                    // 课程已结束则进入回放
                    if (DateHelper.isValidDate(endTime) && DateHelper.getTwoSecond(nowTime, endTime) >= 0) {
                        RoomManager.getInstance().gotoReplay(CourseDetailActivity.this, bean.getLocalId(), bean.getRoomId(), ""+stuId, myName, myHead);
                        return;
                    }
                    if(isTea == 1){
                        ToastUtils.showShortText("请使用pad或电脑进行直播");
                        return;
                    }
                    // 开课前20分钟内才可进入直播间
                    if (DateHelper.isValidDate(startTime) && DateHelper.getTwoSecond(startTime, nowTime) >= 20 * 60) {
                        ToastUtils.showShortText("课程还未开始");
                        return;
                    }
                    Log.d("Allen", "房间id: "+bean.getRoomId());
                    RoomManager.getInstance().gotoLiveRoom(CourseDetailActivity.this, bean.getRoomId(), ""+stuId, myName, myHead, true, null);
                }else{
                    ToastUtils.showShortText("该课暂不支持移动端观看");
                }
            }
        });
        rvContent.setAdapter(adapter);
        adapter.setNewData(mdata.getCatalogs());
        tvPrice.setText(mdata.getCurPrice());
        // The buy bar appears and isNeedBuy becomes true only when the course is unbought and its
        // teacher is not the current user; with no user teaId is 0. Nothing here sets isNeedBuy
        // back to false.
        if(!mdata.isIsBuy() && mdata.getTeacherId() != teaId){
            llBottomBuy.setVisibility(View.VISIBLE);
            isNeedBuy = true;
        }
    }

    /**
     * The logged-in user read in initViews; null when nobody is signed in, which the lesson click
     * falls back from with a default name and no avatar.
     */
    AppUser user;
    CourseDetailAdapter adapter;
    /**
     * Gates lesson entry and is passed to the outline dialog; starts false until setData decides
     * otherwise.
     */
    boolean isNeedBuy = false;
}
