/*
 * Shows one teacher's profile. initData reads the teacher id from the launching intent, creates
 * the experience adapter and asks the presenter for details. The presenter answers through
 * netResult, which fills the avatar, name, grade-subject line, tags, signature and experience
 * rows. It relies on mPresenter and the bound views being set before initData runs. Tags come from
 * a comma-separated string, and experience rows come from a string split on '|' and '$'.
 */
package com.briletix.atteacher.mvp.ui.activity.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.classic.common.MultipleStatusView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopupext.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerTeacherDetailComponent;
import com.briletix.atteacher.mvp.contract.TeacherDetailContract;
import com.briletix.atteacher.mvp.model.entity.TeacherDetail;
import com.briletix.atteacher.mvp.model.entity.TeachingExperience;
import com.briletix.atteacher.mvp.presenter.TeacherDetailPresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.adapter.TeachExperienceAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师详情界面
 * <p>
 */

public class TeacherDetailActivity extends XswBaseActivity<TeacherDetailPresenter> implements TeacherDetailContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(com.briletix.faqs.student.R.id.riv_head)
    RoundedImageView riv_head;

    @BindView(com.briletix.faqs.student.R.id.msvStatus)
    MultipleStatusView msvStatus;

    @BindView(com.briletix.faqs.student.R.id.tv_name)
    TextView tv_name;

    @BindView(com.briletix.faqs.student.R.id.tv_grade_subject)
    TextView tv_grade_subject;

    @BindView(com.briletix.faqs.student.R.id.tv_sign)
    TextView tv_sign;

    @BindView(com.briletix.faqs.student.R.id.tv_num)
    TextView tv_num;

    @BindView(com.briletix.faqs.student.R.id.tag_flowlayout)
    TagFlowLayout tag_flowlayout;


    TagAdapter tagAdapter;
    /**
     * Backing list for tagAdapter. initTag appends to it and nothing here clears it, so a second
     * call with tags adds to the earlier ones.
     */
    List<String> tags = new ArrayList<>();

    TeachExperienceAdapter teachAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTeacherDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return com.briletix.faqs.student.R.layout.activity_teacher_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initHeadTitle("老师详情");
        changeStatusBarColorToWhite();
        Intent intent = getIntent();
        // A missing extra yields 0, which is still sent to the presenter.
        int teaId = intent.getIntExtra("teacherId", 0);
        // This adapter must exist before the request below, because the callback fills it through
        // parseIntroduction.
        teachAdapter = new TeachExperienceAdapter(com.briletix.faqs.student.R.layout.item_teach_experience);
        mRecyclerView.setAdapter(teachAdapter);
        mPresenter.getNetData(teaId);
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
        // Throws on a null message before any toast is shown.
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
    public void netResult(TeacherDetail teacherDetail) {
        // A null result leaves every view as the layout set it.
        if(teacherDetail != null){
            // The same default drawable serves as placeholder and error image, so a slow or failed
            // load still shows the person icon.
            RequestOptions options = new RequestOptions();
            options.placeholder(com.briletix.faqs.student.R.drawable.person);
            options.error(com.briletix.faqs.student.R.drawable.person);
            String imgUrl = teacherDetail.getPhoto();
            // With no photo URL Glide is not called, and riv_head keeps its layout image.
            if(!TextUtils.isEmpty(imgUrl)){
                // Values starting with "http" load unchanged. Anything else is treated as a
                // relative path and passed through Constants.addPrexUrl first.
                if(imgUrl.startsWith("http") || imgUrl.startsWith("https")){
                    Glide.with(context).load(imgUrl).apply(options).into(riv_head);
                }else {
                    Glide.with(context).load(Constants.addPrexUrl(imgUrl)).apply(options).into(riv_head);
                }
            }
            tv_name.setText(teacherDetail.getNickName());
            // Joins grades and subjects with one space, e.g. "A" and "B" give "A B". With only
            // subjects the text starts with a space, as in " B".
            StringBuffer sb = new StringBuffer();
            if(!TextUtils.isEmpty(teacherDetail.getGrades())){
                sb.append(teacherDetail.getGrades());
            }
            if(!TextUtils.isEmpty(teacherDetail.getSubjects())){
                sb.append(" "+teacherDetail.getSubjects());
            }
            // Both parts empty leave the buffer empty, so the fixed placeholder text is shown
            // instead.
            if(sb.length()>0){
                tv_grade_subject.setText(sb.toString());
            }else {
                tv_grade_subject.setText("年级科目暂无");
            }
            initTag(teacherDetail.getTags());
            tv_sign.setText(teacherDetail.getOneWord());

            // A null introduction is treated as empty, leaving the experience list with no rows.
            String selfIntroduction = teacherDetail.getSelfIntroduction();
            parseIntroduction(selfIntroduction);
        }
    }

    /**
     * The text is split on '|' into entries and each entry on '$'; both are escaped because they
     * are regex metacharacters. An entry with at least two parts becomes a TeachingExperience of
     * its first two parts, and extra parts are dropped. Example: "a$b|c$d|e" gives rows (a,b) and
     * (c,d), and "e" is skipped. Since split drops trailing empty strings, an entry like "a$" has
     * one part and is skipped too.
     */
    private void parseIntroduction(String selfIntroduction) {
        List<TeachingExperience> data = new ArrayList<>();
        String[] items = selfIntroduction == null ? new String[0] : selfIntroduction.split("\\|");
        for (String s : items) {
            String[] oneData = s.split("\\$");
            if(oneData != null && oneData.length>=2){
                data.add(new TeachingExperience(oneData[0],oneData[1]));
            }
        }
        // Replaces any earlier rows rather than appending to them.
        teachAdapter.setNewData(data);
        teachAdapter.notifyDataSetChanged();
    }

    /***
     * 初始化Tag
     */
    private void initTag(String stag) {
        // Null or empty input leaves the flow layout without an adapter and adds nothing to tags.
        if(!TextUtils.isEmpty(stag)){
            // Parts are not trimmed, so "a, b" gives the tags "a" and " b".
            String[] selectTags = stag.split(",");
            for (String tag : selectTags) {
                tags.add(tag);
            }
            tagAdapter = new TagAdapter<String>(tags) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Inflated against tag_flowlayout without attaching, so the view gets layout
                    // params from that parent while the flow layout adds it itself.
                    TextView tv = (TextView) getLayoutInflater().inflate(com.briletix.faqs.student.R.layout.item_tea_detail_tag, tag_flowlayout, false);
                    tv.setText(s);
                    return tv;
                }
            };
            tag_flowlayout.setAdapter(tagAdapter);
        }
    }

}
