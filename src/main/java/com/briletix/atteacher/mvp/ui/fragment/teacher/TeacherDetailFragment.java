/*
 * Shows one teacher's profile: photo, name, grades and subjects, tags, a one-line sign and a list
 * of teaching-experience entries. The screen starts with the profile block hidden and an empty
 * state. Loading begins only when setData receives a Message with EVENT_LOAD_TEACHER_DETAIL, whose
 * arg1 holds the teacher id. loadData fetches the detail through Retrofit on an IO thread,
 * receives it on the main thread, stores it in detail and calls refreshView to fill the views.
 * onDestroyView disposes the pending request.
 */
package com.briletix.atteacher.mvp.ui.fragment.teacher;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.classic.common.MultipleStatusView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.lxj.xpopupext.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.Events;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqTeacherDetail;
import com.briletix.atteacher.mvp.model.entity.TeacherDetail;
import com.briletix.atteacher.mvp.model.entity.TeachingExperience;
import com.briletix.atteacher.mvp.ui.adapter.TeachExperienceAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TeacherDetailFragment extends BaseFragment {

    @BindView(com.briletix.faqs.student.R.id.riv_head)
    RoundedImageView riv_head;
    @BindView(com.briletix.faqs.student.R.id.tv_name)
    TextView tv_name;
    @BindView(com.briletix.faqs.student.R.id.tv_grade_subject)
    TextView tv_grade_subject;
    @BindView(com.briletix.faqs.student.R.id.tv_num)
    TextView tv_num;
    @BindView(com.briletix.faqs.student.R.id.tag_flowlayout)
    TagFlowLayout tag_flowlayout;
    @BindView(com.briletix.faqs.student.R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.briletix.faqs.student.R.id.rl_activity_all)
    RelativeLayout rl_activity_all;

    TeachExperienceAdapter teachAdapter;
    TagAdapter tagAdapter;
    @BindView(com.briletix.faqs.student.R.id.msvStatus)
    MultipleStatusView msvStatus;

    List<String> tags = new ArrayList<>();
    int postion;
    TeacherDetail detail;
    private Disposable detailDisposable;

    /**
     * The position is stored directly in a field; the arguments Bundle is left empty.
     */
    public static TeacherDetailFragment newInstance(int postion) {
        Bundle args = new Bundle();
        TeacherDetailFragment fragment = new TeacherDetailFragment();
        fragment.setArguments(args);
        fragment.postion = postion;
        return fragment;
    }
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.briletix.faqs.student.R.layout.activity_teacher_detail, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Until a teacher is loaded, the profile block is hidden and the status view shows an
        // empty state with a message.
        rl_activity_all.setVisibility(View.GONE);
        msvStatus.showEmpty("暂无老师信息");
        //seting adapter
        teachAdapter = new TeachExperienceAdapter(com.briletix.faqs.student.R.layout.item_teach_experience);

        mRecyclerView.setAdapter(teachAdapter);

    }

    @Override
    public void onDestroyView() {
        // Disposing the subscription stops a late response from calling refreshView or msvStatus
        // after the views are torn down.
        if (detailDisposable != null) {
            detailDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void setData(Object data) {
        if( data != null && data instanceof Message) {
            if( ((Message) data).what == Events.EVENT_LOAD_TEACHER_DETAIL) {
                int teaId = ((Message) data).arg1;
                // A load runs when the id is positive, or when nothing has been loaded yet. For
                // example, a first event with arg1 = 0 still loads with id 0, while a later event
                // with arg1 = 0 is ignored and the teacher already shown stays.
                if( teaId > 0 || detail == null) {
                    loadData(teaId);
                }
            }
        }
    }

    private void refreshView(){
        if(detail != null) {
            RequestOptions options = new RequestOptions();
            options.placeholder(com.briletix.faqs.student.R.drawable.person);
            options.error(com.briletix.faqs.student.R.drawable.person);
            String imgUrl = detail.getPhoto();
            if( !TextUtils.isEmpty(imgUrl)) {
                // Values that start with "http" are loaded as they are, and other values get the
                // prefix from Constants.addPrexUrl. An empty photo leaves the image view
                // untouched, and the person drawable serves as both placeholder and error image.
                if( imgUrl.startsWith("http") || imgUrl.startsWith("https")) {
                    Glide.with(mContext).load(imgUrl).apply(options).into(riv_head);
                } else {
                    Glide.with(mContext).load(Constants.addPrexUrl(imgUrl)).apply(options).into(riv_head);
                }
            }

            tv_name.setText(detail.getNickName());
            // Grades and subjects are joined with a single space, as returned by the detail.
            tv_grade_subject.setText(detail.getGrades() + " " + detail.getSubjects());
            initTag(detail.getTags());
            tv_sign.setText(detail.getOneWord());

            String selfIntroduction = detail.getSelfIntroduction();
            parseIntroduction(selfIntroduction);
        }
    }

    // entries are separated by '|', each entry holds two fields separated by '$'
    private void parseIntroduction(String selfIntroduction) {
        List<TeachingExperience> data = new ArrayList<>();
        if (!TextUtils.isEmpty(selfIntroduction)) {
            // For example, "A$B|C$D" gives two entries, (A, B) and (C, D). A piece with no '$',
            // such as "X", is skipped, and any fields after the second are ignored. An empty or
            // null string yields an empty list, which clears the adapter.
            String[] items = selfIntroduction.split("\\|");
            for (String s : items) {
                String[] oneData = s.split("\\$");
                if (oneData != null && oneData.length >= 2) {
                    data.add(new TeachingExperience(oneData[0], oneData[1]));
                }
            }
        }
        teachAdapter.setNewData(data);
        teachAdapter.notifyDataSetChanged();
    }

    private void initTag(String selectTagString) {
        // An empty tag string clears the previous tags from the screen.
        if( !TextUtils.isEmpty(selectTagString)) {
            // The tag string is split on commas, so "a,b" gives two tags. A new TagAdapter is
            // built over the shared tags list on each call.
            tags.clear();
            String[] selectTags = selectTagString.split(",");
            for (String tag : selectTags) {
                tags.add(tag);
            }
            tagAdapter = new TagAdapter<String>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Each tag is shown as a TextView inflated from the tag item layout, using
                    // tag_flowlayout as its parent for layout params but not attached to it.
                    TextView tv = (TextView) getLayoutInflater().inflate(com.briletix.faqs.student.R.layout.item_tea_detail_tag, tag_flowlayout, false);
                    tv.setText(s);
                    return tv;
                }
            };
            tag_flowlayout.setAdapter(tagAdapter);
        } else {
            tags.clear();
            // notifyDataChanged is needed because the existing adapter holds the same tags list
            // that was just cleared; if no adapter was ever set, there is nothing to update.
            if (tagAdapter != null) {
                tagAdapter.notifyDataChanged();
            }
        }
    }

    private void loadData(int teaId) {
        ReqTeacherDetail req = new ReqTeacherDetail(teaId);
        // Loading is shown before the request. Because the result is observed on the main thread,
        // the callbacks can touch views directly.
        msvStatus.showLoading();
        detailDisposable = RetrofitManager.getInstance().mApis.getTeaDetail(req.getMaps()).subscribeOn(Schedulers.io()) //发布事件的线程
                .observeOn(AndroidSchedulers.mainThread()) //消费事件的线程
                .subscribe(respons ->{
                    // On success the detail is stored and drawn before the content view is shown.
                    // An unsuccessful response or a thrown error is logged and leads to the empty
                    // state.
                    if( respons.getSuccess()) {
                        detail = respons.getResult();
                        refreshView();
                        msvStatus.showContent();
                    } else {
                        LogUtil.d("getTeaDetail", "获取老师详细信息失败 " + respons.getMessage());
                        msvStatus.showEmpty();
                    }
                },
                        err ->{
                            LogUtil.d("getTeaDetail", "获取老师详细信息失败 " + err.getLocalizedMessage());
                            msvStatus.showEmpty();
                        });
    }
}
