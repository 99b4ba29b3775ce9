/*
 * Shows a question's details as a vertical list of three sample entries with view types 1, 2 and
 * 3, drawn by SubjectDetailMultiAdapter. initView supplies the layout. initData sets the title,
 * copies the current user from the application object and builds the list. allClick's @OnClick
 * lists no ids, so no view is wired to it.
 */
package com.briletix.atteacher.mvp.ui.activity.sea;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopupext.R;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.MultiItemSubjectDetailAnswer;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.adapter.SubjectDetailMultiAdapter;

import java.util.ArrayList;
import java.util.List;

public class SubjectDetailActivity extends XswBaseActivity {
    int userId = 0;
    AppUser user;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    SubjectDetailMultiAdapter subjectDetailMultiAdapter;

    @OnClick({})
    public void allClick(View v) {
        // Same order as in SeaLearnActivity: with no user a toast is shown before the fast-click
        // check runs.
        if (user==null){
            ToastUtils.showShortText("请先登录");
            return;
        }
        if (FastClickUtil.isFastClick()) {
            return;
        }
        super.onClick(v);
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return com.briletix.faqs.student.R.layout.activity_publish_ques;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("题目详情");
        user= XswApplication.APP.user;
        setView();
    }

    private void setView() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        List<MultiItemSubjectDetailAnswer> list = new ArrayList<>();
        // Entries with view types 1, 2 and 3, in that order. The adapter chooses each row's layout
        // from its type.
        list.add(new MultiItemSubjectDetailAnswer(1));
        list.add(new MultiItemSubjectDetailAnswer(2));
        list.add(new MultiItemSubjectDetailAnswer(3));
        // The adapter is built only on the first call. A later call would keep the first list and
        // drop the new one.
        if (subjectDetailMultiAdapter == null) {
            subjectDetailMultiAdapter = new SubjectDetailMultiAdapter(list);
        }
        // ArmsUtils.configRecyclerView installs a vertical, non-reversed LinearLayoutManager
        // before the adapter is attached.
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(subjectDetailMultiAdapter);
    }
}
