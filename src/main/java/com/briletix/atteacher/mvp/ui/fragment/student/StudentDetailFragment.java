/*
 * Shows one student's profile: avatar, display name, grade, a grid of per-subject counts and a
 * list of comments. initData sets up both adapters and starts in an empty state. setData receives
 * a Message with the student id, and loadData fetches the detail from the server. A successful
 * response is stored in detail, and refreshView then copies it into the views. When the student
 * has no comments, a single welcome entry fills the list instead. The detail request is disposed
 * in onDestroyView.
 */
package com.briletix.atteacher.mvp.ui.fragment.student;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.classic.common.MultipleStatusView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.lxj.xpopupext.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.DateHelper;
import com.briletix.atteacher.app.utils.Events;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqStudentDetail;
import com.briletix.atteacher.mvp.model.entity.ItemStuDetailComment;
import com.briletix.atteacher.mvp.model.entity.ItemSubjectNum;
import com.briletix.atteacher.mvp.model.entity.StudentDetail;
import com.briletix.atteacher.mvp.ui.adapter.MyCommentAdapter;
import com.briletix.atteacher.mvp.ui.adapter.SubjectGradeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StudentDetailFragment extends BaseFragment {
    /**
     * Assigned directly by newInstance rather than read from the arguments bundle.
     */
    int postion;

    public static StudentDetailFragment newInstance(int postion) {
        Bundle args = new Bundle();
        StudentDetailFragment fragment = new StudentDetailFragment();
        fragment.setArguments(args);
        fragment.postion = postion;
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.briletix.faqs.student.R.layout.activity_student_detail, container, false);
    }


    @BindView(com.briletix.faqs.student.R.id.riv_head)
    RoundedImageView riv_head;
    @BindView(com.briletix.faqs.student.R.id.tv_name)
    TextView tv_name;
    @BindView(com.briletix.faqs.student.R.id.tv_loc)
    TextView tv_loc;
    @BindView(com.briletix.faqs.student.R.id.tv_grade_subject)
    TextView tv_grade_subject;
    @BindView(com.briletix.faqs.student.R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(com.briletix.faqs.student.R.id.rv_subject)
    RecyclerView rv_subject;
    //评论列表
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.briletix.faqs.student.R.id.tv_comment)
    TextView tv_comment;
    @BindView(com.briletix.faqs.student.R.id.rl_activity_all)
    RelativeLayout rl_activity_all;
    @BindView(com.briletix.faqs.student.R.id.msvStatus)
    MultipleStatusView msvStatus;

    MyCommentAdapter myCommentAdapter;
    SubjectGradeAdapter sbGradeAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Before any data arrives, the content layout is hidden and the status view shows an empty
        // message.
        rl_activity_all.setVisibility(View.GONE);
        msvStatus.showEmpty("暂无学生数据");
        myCommentAdapter = new MyCommentAdapter(com.briletix.faqs.student.R.layout.item_question_comment);
        mRecyclerView.setAdapter(myCommentAdapter);

        sbGradeAdapter = new SubjectGradeAdapter(com.briletix.faqs.student.R.layout.item_subject);
        rv_subject.setAdapter(sbGradeAdapter);

        // Four columns, so subject items fill rows of four. For example, six subjects take two
        // rows: four in the first and two in the second.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        rv_subject.setLayoutManager(gridLayoutManager);

    }

    /**
     * Last detail returned by the server. It is null until a load succeeds and is read only by
     * refreshView.
     */
    StudentDetail detail;

    /**
     * Subscription of the detail request started by loadData, disposed in onDestroyView.
     */
    private Disposable mDetailDisposable;

    @Override
    public void setData(Object data) {

        if (data != null && data instanceof Message) {
            if (((Message) data).what == Events.EVENT_LOAD_STUDENT_DETAIL) {

                int stuId = ((Message) data).arg1;
                // A positive id always triggers a load. With an id of 0 or less, loadData is only
                // called while detail is null, and it does nothing for such ids. Example: arg1 of
                // 7 loads student 7, while arg1 of 0 starts no request.
                if (stuId > 0 || detail == null) {
                    loadData(stuId);
                }

            }
        }
    }

    private void refreshView() {
        if (detail != null) {
            // Placeholder and error drawables are the same, so the default person image shows
            // while loading and when the image fails.
            RequestOptions options = new RequestOptions();
            options.placeholder(com.briletix.faqs.student.R.drawable.person);
            options.error(com.briletix.faqs.student.R.drawable.person);
            String imgUrl = detail.getPhoto();
            if (!TextUtils.isEmpty(imgUrl)) {
                // Addresses starting with http are loaded as given, and other paths go through
                // Constants.addPrexUrl first. An empty photo skips loading, so riv_head keeps
                // whatever it already shows.
                if (imgUrl.startsWith("http") || imgUrl.startsWith("https")) {
                    Glide.with(mContext).load(imgUrl).apply(options).into(riv_head);
                } else {
                    imgUrl = Constants.addPrexUrl(imgUrl);

                    Glide.with(mContext).load(imgUrl).apply(options).into(riv_head);
                }
            }
            // The name falls back from the nickname to the student name, then to a fixed default
            // text when both are empty.
            if (!TextUtils.isEmpty(detail.getNickName())) {
                tv_name.setText(detail.getNickName());
            } else if (!TextUtils.isEmpty(detail.getStudentName())) {
                tv_name.setText(detail.getStudentName());
            } else {
                tv_name.setText("新生入学");
            }

            // An empty grade leaves the current text of tv_grade_subject in place.
            if (!TextUtils.isEmpty(detail.getGrade())) {
                tv_grade_subject.setText(detail.getGrade());
            }

            List<ItemSubjectNum> subjectNums = detail.getQueses();
            // The grid is replaced only when the subject list has entries; otherwise its current
            // rows stay.
            if (subjectNums != null && subjectNums.size() > 0) {
                sbGradeAdapter.setNewData(subjectNums);
                sbGradeAdapter.notifyDataSetChanged();
            }

            List<ItemStuDetailComment> list = detail.getScores();
            // With comments present, the status view switches to content and the list is replaced.
            if (list != null && list.size() > 0) {
                msvStatus.showContent();
                myCommentAdapter.setNewData(list);
                myCommentAdapter.notifyDataSetChanged();
            } else {
                //如果没有留言数据 默认显示一条欢迎留言
                myCommentAdapter.setNewData(null);
                // setNewData(null) leaves the adapter with no rows, so this check holds and one
                // welcome comment is added, stamped with DateHelper.CurrentTime.
                if (myCommentAdapter.getData().size() <= 0) {
                    ItemStuDetailComment itemStuDetailComment = new ItemStuDetailComment();
                    itemStuDetailComment.setComment("欢迎来到@老师APP");
                    itemStuDetailComment.setCreateTime(DateHelper.CurrentTime());
                    itemStuDetailComment.setTeaName("示例学堂");
                    itemStuDetailComment.setTags("管理员");
                    myCommentAdapter.addData(itemStuDetailComment);
                    myCommentAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    private void loadData(int stuId) {
        // Ids of 0 or less do nothing: no loading view is shown and no request is made.
        if (stuId > 0) {
            ReqStudentDetail req = new ReqStudentDetail(stuId);
            // The loading view stays until a response arrives. Success replaces it with the
            // content, and both a failed response and a network error replace it with the empty
            // view.
            msvStatus.showLoading();
            mDetailDisposable = RetrofitManager.getInstance().mApis.getStuDetail(req.getMaps()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(respons -> {
                if (respons.getSuccess()) {
                    // detail is stored before refreshView so the views read the new data.
                    // showContent runs after refreshView, so it applies even when the student has
                    // no comments.
                    detail = respons.getResult();
                    refreshView();
                    msvStatus.showContent();

                } else {
                    ToastUtils.showShortText(respons.getMessage());
                    LogUtil.d("getStuDetail", "获取学生详细信息失败 " + respons.getMessage());
                    msvStatus.showEmpty();
                }
            }, err -> {
                msvStatus.showEmpty();
                ToastUtils.showShortText(err.getLocalizedMessage());
                LogUtil.d("getStuDetail", "获取学生详细信息失败 " + err.getLocalizedMessage());

            });
        }
    }

    @Override
    public void onDestroyView() {
        // Disposing stops the callbacks from touching views that are being destroyed.
        if (mDetailDisposable != null) {
            mDetailDisposable.dispose();
        }
        super.onDestroyView();
    }
}
