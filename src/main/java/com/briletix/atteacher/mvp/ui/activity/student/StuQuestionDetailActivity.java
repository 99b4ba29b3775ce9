/*
 * Shows one question's detail to a student and routes it to three pager pages: question state,
 * teacher detail and remarks. initData reads questionId and from out of the intent, wires the tab
 * strip to the ViewPager, and then asks the presenter for the detail. The presenter answers
 * through setQuesDetail, which stores the detail and the teacher id, signals the first page, and
 * builds the thumbnail strip and the large preview. Selecting a page drives the other two
 * fragments with Message objects, and a remark is sent through the presenter with the logged-in
 * user's id. Back navigation depends on the from extra.
 */
package com.briletix.atteacher.mvp.ui.activity.student;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.Events;
import com.briletix.atteacher.app.utils.ImageLoader;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.TabData;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.di.component.DaggerTeacherResultComponent;
import com.briletix.atteacher.mvp.contract.StuTeaQuesDetailContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqRemark;
import com.briletix.atteacher.mvp.model.api.param.res.ResImgsBean;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.Images;
import com.briletix.atteacher.mvp.model.entity.StuQuestionDetail;
import com.briletix.atteacher.mvp.model.entity.TeaQuestionDetail;
import com.briletix.atteacher.mvp.presenter.StuTeaQuesDetailPresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.adapter.ImageAdapter;
import com.briletix.atteacher.mvp.ui.adapter.StuQuesDetailPagerAdapter;
import com.briletix.atteacher.mvp.ui.fragment.student.QuestionCommentPagerFragment;
import com.briletix.atteacher.mvp.ui.fragment.student.StudentQuestionStatePagerFragment;
import com.briletix.atteacher.mvp.ui.fragment.teacher.TeacherDetailFragment;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class StuQuestionDetailActivity extends XswBaseActivity<StuTeaQuesDetailPresenter> implements StuTeaQuesDetailContract.View {

    /**
     * Page indices, each one more than the last. getFragment results are cast to a fixed fragment
     * type per index, so these must follow the tab order the adapter builds from
     * TabData.STU_QUES_DETAIL, or the casts throw ClassCastException.
     */
    private static final int POSITION_0_CLASS_STATE = 0;
    private static final int POSITION_1_TEADETAIL = POSITION_0_CLASS_STATE + 1;
    private static final int POSITION_2_REMARK = POSITION_1_TEADETAIL + 1;

    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    @BindView(R.id.vpTabContent)
    ViewPager vpTabContent;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sv_pic)
    HorizontalScrollView sv_pic;
    @BindView(R.id.ll_bottom_remark)
    LinearLayout ll_bottom_remark;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.iv_submit)
    ImageView iv_submit;
    @BindView(R.id.iv_show)
    ImageView iv_show;
    @BindView(R.id.tv_appoint)
    TextView tvAppoint;
    /**
     * The base class handles the click first. Then the submit icon goes to dealRemark and the
     * large preview opens the image viewer.
     */
    @Override
    @OnClick({R.id.iv_show, R.id.iv_submit})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_submit:
                dealRemark();
                break;
            case R.id.iv_show:
                showImgs();
                break;
        }
    }

    /**
     * The logged-in check comes before the empty check, so a logged-out user sees the login toast
     * even with text typed. Trimming means input of only spaces counts as empty and is rejected.
     * The request carries the user id, the text, the current questionId and a fixed 100.
     */
    private void dealRemark() {
        String rem = et_remark.getText().toString().trim();
        if (user != null && user.getId() > 0) {
            if (TextUtils.isEmpty(rem)) {
                ToastUtils.showShortText("评论不能为空");
                return;
            }
            mPresenter.submitMsg(new ReqRemark(user.getId(), rem, questionId, 100));
        } else {
            ToastUtils.showShortText("请先登录");
        }
    }

    /**
     * The viewer opens over iv_show at the index that initAllImages or a thumbnail click stored in
     * its tag, and questImages supplies the URLs. picUrls is set only once a non-empty image list
     * has arrived, so before that a click does nothing.
     */
    private void showImgs() {
        if (picUrls != null) {
            new XPopup.Builder(context)
                    .asImageViewer(iv_show, (int) iv_show.getTag(R.id.tag_pic_show), questImages, true, false, -1, -1, -1, true,
                            new OnSrcViewUpdateListener() {
                                @Override
                                public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                }
                            }, new ImageLoader())
                    .show();
        }
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects
        // mPresenter. initData calls mPresenter, so it depends on this injection.
        DaggerTeacherResultComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_stu_question_detail;
    }

    /**
     * Taken once in initData from the application object. dealRemark reads this field, so a login
     * made after the screen opened is not seen here.
     */
    AppUser user;
    /**
     * Defaults to 0 when the intent has no questionId extra.
     */
    int questionId;

    @Override
    public void initData(Bundle savedInstanceState) {
        initBase();
        user = XswApplication.APP.user;
        Intent intent = getIntent();
        questionId = intent.getIntExtra("questionId", 0);
        from = intent.getIntExtra("from", 0);
        adapter = new StuQuesDetailPagerAdapter(getSupportFragmentManager(), TabData.STU_QUES_DETAIL);
        vpTabContent.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page's fragment alive once created instead of
        // destroying it on swipe.
        vpTabContent.setOffscreenPageLimit(2);
        stlTab.setViewPager(vpTabContent);
        vpTabContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the remark page shows the input bar. Each time it is selected, the comments
                // reload with REFRESH_NORMAL.
                if (position == POSITION_2_REMARK) {
                    ll_bottom_remark.setVisibility(View.VISIBLE);
                    refreshRemark(Constants.REFRESH_NORMAL);
                } else {
                    ll_bottom_remark.setVisibility(View.GONE);
                }
                // The teacher detail is requested again every time its page is selected, not only
                // the first time.
                if (position == POSITION_1_TEADETAIL) {
                    getTeaDetail();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The layout must already give the RecyclerView a LinearLayoutManager, otherwise this cast
        // or call fails. Horizontal orientation makes it the thumbnail strip.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // The request comes last because its result handler, setQuesDetail, uses the pager adapter
        // and the image views set up above.
        mPresenter.getQuesDetail(questionId);
    }

    /**
     * 刷新评论页
     *
     * @param force 刷新来源
     */
    public void refreshRemark(int force) {
        // Clears the input box before reloading. arg1 carries the question id and arg2 the refresh
        // source passed in.
        et_remark.setText("");
        // If the remark page's fragment has not been created yet, getFragment gives null and
        // nothing is loaded.
        QuestionCommentPagerFragment fragment = (QuestionCommentPagerFragment) adapter.getFragment(POSITION_2_REMARK);
        if (fragment != null) {
            Message msg = new Message();
            msg.what = Events.EVENT_LOAD_QUESTION_MESSAGE;
            msg.arg1 = questionId;
            msg.arg2 = force;
            fragment.setData(msg);
        }
    }

    /**
     * Stays 0 until setQuesDetail runs. While it is not positive, getTeaDetail sends nothing.
     */
    int teacherId;

    private void getTeaDetail() {
        if (teacherId > 0) {
            TeacherDetailFragment fragment = (TeacherDetailFragment) adapter.getFragment(POSITION_1_TEADETAIL);
            if (fragment != null) {
                Message msg = new Message();
                msg.what = Events.EVENT_LOAD_TEACHER_DETAIL;
                msg.arg1 = teacherId;
                fragment.setData(msg);
            }
        }
    }

    /**
     * 需要初始化给第一个fragment设置数据
     */
    public void initFirstFragment() {
        // The message carries only its event code. It is sent only when questionDetail is set,
        // which setQuesDetail does before calling this.
        StudentQuestionStatePagerFragment fragment = (StudentQuestionStatePagerFragment) adapter.getFragment(POSITION_0_CLASS_STATE);
        if (fragment != null && questionDetail != null) {
            Message msg = new Message();
            msg.what = Events.EVENT_LOAD_QUESTION_STATE;
            fragment.setData(msg);
        }
    }

    private void initBase() {
        initHeadTitle("问题详情");
        changeStatusBarColorToWhite();
        OverScrollDecoratorHelper.setUpOverScroll(sv_pic);
        OverScrollDecoratorHelper.setUpOverScroll(vpTabContent);
    }

    /**
     * Read from the intent, 0 when absent, and used only by onBackPressed.
     */
    int from;

    StuQuesDetailPagerAdapter adapter;
    ImageAdapter imageAdapter;
    /**
     * Null until the first non-null result, and exposed through getQuestionDetail.
     */
    StuQuestionDetail questionDetail;

    @Override
    public void setQuesDetail(StuQuestionDetail quesDetail) {
        // A null result leaves the screen and all fields unchanged.
        if (quesDetail != null) {
            questionDetail = quesDetail;
            // Shows the appointment label only for a positive appointed-teacher id. Nothing here
            // hides it again.
            if (quesDetail.getAppointTeaId() > 0) {
                tvAppoint.setVisibility(View.VISIBLE);
            }
            // Set before initFirstFragment and initAllImages, so a later selection of the teacher
            // page can use it.
            teacherId = quesDetail.getTeaId();
            initFirstFragment();
            initAllImages(quesDetail.getImgs());
        }
    }

    List<String> picUrls;

    /**
     * Source list handed to the image viewer. Entries are added in the same order as picUrls, so
     * viewer indices match thumbnail indices.
     */
    ArrayList<Object> questImages = new ArrayList<>();

    /**
     * For each image, a URL that does not start with http is passed through Constants.addPrexUrl,
     * and absolute URLs are kept as they are. For example, a relative path such as img/1.jpg gets
     * the prefix. A null or empty list changes nothing.
     */
    private void initAllImages(List<ResImgsBean> list) {
        if (list != null && !list.isEmpty()) {
            List<Images> il = new ArrayList<>();
            picUrls = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                String urlTemp = list.get(i).getUrl();
                if (!urlTemp.startsWith("http") && !urlTemp.startsWith("https")) {
                    urlTemp = Constants.addPrexUrl(urlTemp);
                }
                picUrls.add(i, urlTemp);
                il.add(new Images(urlTemp, false));
                questImages.add(urlTemp);
            }
            // The first image starts selected and is shown large. Tag 0 makes the viewer open on
            // it.
            il.get(0).setState(true);
            Glide.with(this).load(il.get(0).getSrc()).into(iv_show);
            iv_show.setTag(R.id.tag_pic_show, 0);
            LogUtil.d("Taylor", "图片大小: " + il.size());
            imageAdapter = new ImageAdapter(R.layout.item_image, il);
            recyclerView.setAdapter(imageAdapter);
            imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Marks only the tapped item as selected, loads it into the preview and
                    // records its index in the tag. Then it redraws every row so the old highlight
                    // clears.
                    for (int i = 0; i < il.size(); i++) {
                        if (i == position) {
                            il.get(i).setState(true);
                            Glide.with(StuQuestionDetailActivity.this).load(il.get(i).getSrc()).into(iv_show);
                            iv_show.setTag(R.id.tag_pic_show, i);
                        } else {
                            il.get(i).setState(false);
                        }
                    }
                    imageAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Required by the shared contract and left empty, so a teacher-type detail result is ignored
     * on this screen.
     */
    @Override
    public void setTeaQuesDetail(TeaQuestionDetail quesDetail) {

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
    public void showMessage(String message) {
        // A null message throws before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtils.showShortText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // A null intent throws instead of starting anything.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    public StuQuestionDetail getQuestionDetail() {
        return questionDetail;
    }

    @Override
    public void onBackPressed() {
        // A from value of 2 opens HomeActivity and closes this screen, and 8 uses normal back. Any
        // other value, including 0 when the extra is absent, opens HomeActivity with jumpPage 1
        // and then finishes.
        switch (from) {
            case 2:
                ArmsUtils.startActivity(HomeActivity.class);
                finish();
                break;
            case 8:
                super.onBackPressed();
                break;
            default:
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("jumpPage", 1);
                ArmsUtils.startActivity(intent);
                finish();
                break;
        }
    }
}
