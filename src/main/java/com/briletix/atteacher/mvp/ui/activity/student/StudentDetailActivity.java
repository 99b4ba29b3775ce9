/*
 * Student profile screen. initData reads studentId, sets up a comment list and a four-column
 * subject grid, then asks the presenter for data. The presenter returns the result through
 * netResult, which fills the avatar, name, grade, subject counts and comments, or shows an empty
 * state when there are no comments.
 */
package com.briletix.atteacher.mvp.ui.activity.student;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.classic.common.MultipleStatusView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerStudentDetailComponent;
import com.briletix.atteacher.mvp.contract.StudentDetailContract;
import com.briletix.atteacher.mvp.model.entity.ItemStuDetailComment;
import com.briletix.atteacher.mvp.model.entity.ItemSubjectNum;
import com.briletix.atteacher.mvp.model.entity.StudentDetail;
import com.briletix.atteacher.mvp.presenter.StudentDetailPresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.adapter.MyCommentAdapter;
import com.briletix.atteacher.mvp.ui.adapter.SubjectGradeAdapter;
import com.briletix.faqs.student.R;

import java.util.List;

public class StudentDetailActivity extends XswBaseActivity<StudentDetailPresenter> implements StudentDetailContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    MyCommentAdapter myCommentAdapter;
    SubjectGradeAdapter sbGradeAdapter;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.msvStatus)
    MultipleStatusView msvStatus;
    @BindView(R.id.riv_head)
    RoundedImageView riv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_grade_subject)
    TextView tv_grade_subject;
    @BindView(R.id.tv_loc)
    TextView tv_loc;
    @BindView(R.id.rv_subject)
    RecyclerView rv_subject;
    @BindView(R.id.tv_comment)
    TextView tv_comment;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerStudentDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_student_detail;
    }

    int studentId;

    @Override
    public void initData(Bundle savedInstanceState) {
        initHeadTitle("学生详情");
        changeStatusBarColorToWhite();
        // Defaults to 0 when the intent has no studentId extra, and that 0 is still sent to the
        // presenter.
        studentId = getIntent().getIntExtra("studentId", 0);
        myCommentAdapter = new MyCommentAdapter(R.layout.item_question_comment);
        mRecyclerView.setAdapter(myCommentAdapter);
        sbGradeAdapter = new SubjectGradeAdapter(R.layout.item_subject);
        rv_subject.setAdapter(sbGradeAdapter);
        // Four columns laid out vertically, so for example 6 subjects fill two rows of 4 and 2.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_subject.setLayoutManager(layoutManager);

        // The request comes last, after both adapters exist, because netResult writes into them.
        mPresenter.getNetData(studentId);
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

    @Override
    public void netResult(StudentDetail studentDetail) {
        // A null result leaves the screen as it is, including the status view.
        if (studentDetail != null) {
            // The same person drawable serves as both placeholder and error image. When the photo
            // is empty, no load happens and the layout's own image stays.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.person);
            requestOptions.error(R.drawable.person);

            String imgUrl = studentDetail.getPhoto();
            if (!TextUtils.isEmpty(imgUrl)) {
                // A URL that does not start with http gets the prefix from Constants.addPrexUrl,
                // while absolute URLs are loaded unchanged.
                if (!imgUrl.startsWith("http") && !imgUrl.startsWith("https")) {
                    Glide.with(context).load(Constants.addPrexUrl(imgUrl)).apply(requestOptions).into(riv_head);
                } else {
                    Glide.with(context).load(imgUrl).apply(requestOptions).into(riv_head);
                }
            }

            // The name falls back from nickname to student name, then to a fixed text when both
            // are empty.
            if (!TextUtils.isEmpty(studentDetail.getNickName())) {
                tv_name.setText(studentDetail.getNickName());
            } else if (!TextUtils.isEmpty(studentDetail.getStudentName())) {
                tv_name.setText(studentDetail.getStudentName());
            } else {
                tv_name.setText("新生入学");
            }

            // The grade is written only when non-empty, otherwise the layout's text stays.
            if (!TextUtils.isEmpty(studentDetail.getGrade())) {
                tv_grade_subject.setText(studentDetail.getGrade());
            }

            List<ItemSubjectNum> subjectNums = studentDetail.getQueses();
            // Subjects are replaced only by a non-empty list, so an empty or null list keeps
            // whatever the grid held.
            if (subjectNums != null && subjectNums.size() > 0) {
                sbGradeAdapter.setNewData(subjectNums);
                sbGradeAdapter.notifyDataSetChanged();
            }
            List<ItemStuDetailComment> stuDetailComments = studentDetail.getScores();
            // A non-empty list shows the content and the comments. A null or empty list switches
            // to the empty state with a message.
            if (stuDetailComments!=null&&stuDetailComments.size()>0){
                msvStatus.showContent();
                myCommentAdapter.setNewData(stuDetailComments);
                myCommentAdapter.notifyDataSetChanged();
            }else{
                msvStatus.showEmpty("暂无学生评价");
            }
        }
    }
}
