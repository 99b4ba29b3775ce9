/*
 * Shows one question to a teacher as a tabbed pager (question state, student details, remarks),
 * with a strip of question images and a box for posting a remark. initData reads questionId and
 * from out of the intent, sets up the pager and asks the presenter for the detail.
 * setTeaQuesDetail receives the detail, stores it and the student id, primes the first tab and
 * builds the image lists. Tabs are fed by handing each fragment a Message through setData. The
 * adapter may return null for a fragment that does not exist yet, and each feed is skipped then.
 */
package com.briletix.atteacher.mvp.ui.activity.teacher;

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
import com.company.component.whiteboard.manager.InsertImageImpl;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.AtTeacherLiveTimeUtil;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.Events;
import com.briletix.atteacher.app.utils.ImageLoader;
import com.briletix.atteacher.app.utils.TabData;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.di.component.DaggerTeaQuesDetailComponent;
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
import com.briletix.atteacher.mvp.ui.adapter.TeaQuesDetailPagerAdapter;
import com.briletix.atteacher.mvp.ui.fragment.student.QuestionCommentPagerFragment;
import com.briletix.atteacher.mvp.ui.fragment.student.StudentDetailFragment;
import com.briletix.atteacher.mvp.ui.fragment.teacher.TeacherQuestionStatePagerFragment;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 老师端问题详情
 */
public class TeaQuestionDetailActivity extends XswBaseActivity<StuTeaQuesDetailPresenter> implements StuTeaQuesDetailContract.View {

    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    @BindView(R.id.vpTabContent)
    ViewPager vpTabContent;
    int questionId;//问题id
    TeaQuestionDetail questionDetail;
    /**
     * Image URLs for the full-screen viewer, appended in initAllImages in the same order as
     * picUrls and whiteBoardPics.
     */
    ArrayList<Object> questImages = new ArrayList<>();
    /**
     * The same URLs with each image's width and height, exposed through getWhiteBoardPics.
     */
    ArrayList<InsertImageImpl> whiteBoardPics = new ArrayList<>();

    @BindView(com.lxj.xpopupext.R.id.recyclerView)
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
     * Taken from the application in initData; dealRemark checks it for login and teacher status.
     */
    AppUser user;
    /**
     * 评论页
     */
    private static final int POSITION_2_REMARK = 2;
    /**
     * Pager positions; getFragment results are cast to a fixed fragment type per position, so
     * these must match the tab order in TabData.TEA_QUES_DETAIL.
     */
    private static final int POSITION_1_STUDETAIL = 1;
    private static final int POSITION_0_CLASS_STATE = 0;
    TeaQuesDetailPagerAdapter adapter;
    ImageAdapter imageAdapter;
    /**
     * Non-null only after a detail arrives with at least one image; showImgs uses it as the gate
     * for opening the viewer.
     */
    List<String> picUrls;
    /**
     * From the intent extra, 0 when absent; onBackPressed branches on it.
     */
    int from;
    /**
     * Zero until the detail arrives, so getStuDetail does nothing before then.
     */
    int studentId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Fills mPresenter, which initData calls at its end.
        DaggerTeaQuesDetailComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {

        return R.layout.activity_tea_question_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initBase();
        user = XswApplication.APP.user;

        Intent intent = getIntent();
        // 0 when the extra is absent; the value goes to the presenter as is.
        questionId = intent.getIntExtra("questionId", 0);
        from = intent.getIntExtra("from", 0);

        adapter = new TeaQuesDetailPagerAdapter(getSupportFragmentManager(), TabData.TEA_QUES_DETAIL);
        vpTabContent.setAdapter(adapter);
        // A limit of 2 keeps both neighbours of any page alive, so all three tab fragments can
        // stay created together.
        vpTabContent.setOffscreenPageLimit(2); //滑动的页面保存的个数
        stlTab.setViewPager(vpTabContent);

        vpTabContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {

                // The remarks tab shows the input bar and reloads the remarks; every other tab
                // hides the bar.
                if (position == POSITION_2_REMARK) {
                    ll_bottom_remark.setVisibility(View.VISIBLE);
                    refreshRemark(Constants.REFRESH_NORMAL);
                } else {
                    ll_bottom_remark.setVisibility(View.GONE);
                }
                // Student details load only when this tab is selected, and only once studentId is
                // known.
                if (position == POSITION_1_STUDETAIL) { //转到了学生信息
                    getStuDetail();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Relies on the layout giving this RecyclerView a LinearLayoutManager; any other manager
        // makes the cast throw.
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        lm.setOrientation(RecyclerView.HORIZONTAL);

        // setTeaQuesDetail is the view method that receives a teacher question detail.
        mPresenter.getTeaQuesDetail(questionId);
    }


    @Override
    public void refreshRemark(int force) {
        et_remark.setText("");
        QuestionCommentPagerFragment fragment = (QuestionCommentPagerFragment) adapter.getFragment(POSITION_2_REMARK);

        if (fragment != null) {
            Message m = new Message();
            m.what = Events.EVENT_LOAD_QUESTION_MESSAGE;
            m.arg1 = questionId;
            m.arg2 = force;
            fragment.setData(m);
        }
    }

    private void getStuDetail() {
        if (studentId > 0) {
            StudentDetailFragment fragment = (StudentDetailFragment) adapter.getFragment(POSITION_1_STUDETAIL);
            if (fragment != null) {
                Message m = new Message();
                m.what = Events.EVENT_LOAD_STUDENT_DETAIL;
                m.arg1 = studentId;
                fragment.setData(m);
            }
        }
    }

    /**
     * The message carries no ids and is sent only once questionDetail is set, which
     * getQuestionDetail exposes.
     */
    public void initFirstFragment() {
        TeacherQuestionStatePagerFragment fragment = (TeacherQuestionStatePagerFragment) adapter.getFragment(POSITION_0_CLASS_STATE);
        if (fragment != null && questionDetail != null) {
            Message m = new Message();
            m.what = Events.EVENT_LOAD_QUESTION_STATE;
            fragment.setData(m);
        }
    }

    private void initBase() {
        initHeadTitle("问题详情");
        changeStatusBarColorToWhite();

        OverScrollDecoratorHelper.setUpOverScroll(sv_pic);
        OverScrollDecoratorHelper.setUpOverScroll(vpTabContent);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.iv_submit, R.id.iv_show})
    @Override
    public void onClick(View view) {
        // Lets the base activity handle its own views first.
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
     * Checks run in order: logged in (id > 0), then a verified teacher (teacherId > 0), then a
     * remark that is not blank after trimming. Only then is the remark sent, with the teacher id,
     * the question id and the fixed value 102.
     */
    private void dealRemark() {
        String remark = et_remark.getText().toString().trim();

        if (user != null && user.getId() > 0) {//已经登录
            if (user.getTeacherId() <= 0) {
                ToastUtils.showShortText("请先认证老师");
            } else if (TextUtils.isEmpty(remark)) {
                ToastUtils.showShortText("评论不能为空");
            } else {
                mPresenter.submitMsg(new ReqRemark(user.getTeacherId(), remark, questionId, 102));
            }
        } else {
            ToastUtils.showShortText("请先登录");
        }

    }

    private void showImgs() {
        if (picUrls != null) {
            // The start index comes from the tag on iv_show, which tracks the selected thumbnail.
            // A non-null picUrls means initAllImages ran, so the tag has been set.
            new XPopup.Builder(context)
                    .asImageViewer(iv_show, ((Integer) iv_show.getTag(R.id.tag_pic_show)).intValue(), questImages, true, false, -1, -1, -1, true,
                            new OnSrcViewUpdateListener() {
                                @Override
                                public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {

                                }
                            }, new ImageLoader())
                    .show();
        }
    }


    @Override
    public void setQuesDetail(StuQuestionDetail quesDetail) {
    }

    @Override
    public void setTeaQuesDetail(TeaQuestionDetail quesDetail) {
        // A null detail is ignored, and the screen stays as it was.
        if (quesDetail != null) {
            this.questionDetail = quesDetail;
            AtTeacherLiveTimeUtil.getInstance().saveQues(quesDetail);

            // The appoint label is shown here and never hidden again.
            if (quesDetail.getAppointTeaId() > 0) {
                tvAppoint.setVisibility(View.VISIBLE);
            }

            studentId = quesDetail.getStuId();

            // Must run after the detail is stored, because initFirstFragment skips while
            // questionDetail is null.
            initFirstFragment();
            initAllImages(quesDetail.getImgs());
        }

    }

    /**
     * Builds the thumbnail, viewer and whiteboard lists from the server images. A url not starting
     * with http goes through Constants.addPrexUrl, while a full https url is kept as is. A null or
     * empty list leaves picUrls null, so the viewer stays off.
     */
    private void initAllImages(List<ResImgsBean> list) {
        if (list != null && !list.isEmpty()) {
            List<Images> images = new ArrayList<>();

            picUrls = new ArrayList<>(); //查看图片大图

            for (int i = 0; i < list.size(); i++) {
                String urlTemp = list.get(i).getUrl();
                if (!urlTemp.startsWith("http") && !urlTemp.startsWith("https")) {
                    urlTemp = Constants.addPrexUrl(urlTemp);
                }

                picUrls.add(i, urlTemp);
                images.add(new Images(urlTemp, false));
                questImages.add(urlTemp);
                whiteBoardPics.add(new InsertImageImpl(urlTemp, list.get(i).getWidth(), list.get(i).getHeight()));
            }

            // The list is known to be non-empty here; the first image starts out selected and shown.
            images.get(0).setState(true);
            Glide.with(this).load(images.get(0).getSrc()).into(iv_show);
            // The tag holds the selected index as an Integer, which showImgs unboxes for the
            // viewer's start position.
            iv_show.setTag(R.id.tag_pic_show, 0);

            imageAdapter = new ImageAdapter(R.layout.item_image, images);
            recyclerView.setAdapter(imageAdapter);

            imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Selecting one thumbnail clears all the others, so exactly one image is
                    // marked. For example, tapping position 2 of 4 marks only image 2, loads it
                    // into iv_show and stores 2 in the tag.
                    for (int i = 0; i < images.size(); i++) {
                        if (i == position) {
                            images.get(i).setState(true);
                            Glide.with(TeaQuestionDetailActivity.this).load(images.get(i).getSrc()).into(iv_show);
                            iv_show.setTag(R.id.tag_pic_show, i);
                        } else {
                            images.get(i).setState(false);
                        }
                    }
                    // The whole list is redrawn because two items change state at once.
                    imageAdapter.notifyDataSetChanged();
                }
            });
        }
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
        // Throws on a null message rather than showing an empty toast.
        Preconditions.checkNotNull(message);
        ToastUtils.showShortText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    public TeaQuestionDetail getQuestionDetail() {
        return questionDetail;
    }


    /**
     * from == 2 opens the home screen without finishing this one, and from == 8 goes back
     * normally. Any other value, including the default 0, opens home with jumpPage 1 and finishes.
     */
    @Override
    public void onBackPressed() {
        if (from == 2) { //返回主界面
            ArmsUtils.startActivity(HomeActivity.class);
        } else if (from == 8) {
            super.onBackPressed();
        } else {
            //进入主页
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("jumpPage", 1);
            ArmsUtils.startActivity(intent);
            finish();
        }
    }

    public ArrayList<InsertImageImpl> getWhiteBoardPics() {
        return whiteBoardPics;
    }
}
