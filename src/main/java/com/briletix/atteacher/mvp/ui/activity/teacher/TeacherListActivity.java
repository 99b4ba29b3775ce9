/*
 * Lists teachers filtered by grade and subject, with pull-to-refresh and paging. initData reads
 * the launch mode and starting filters from the intent, sets up two dropdown columns and the
 * refresh layout, then requests the first page. Every dropdown change, refresh and load-more calls
 * the presenter's list with the current gradeId and subjectId, and results come back through
 * addList. A filter id of -1 means no filter. A tap on a teacher is routed by from in pageRoute.
 */
package com.briletix.atteacher.mvp.ui.activity.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerTeacherListComponent;
import com.briletix.atteacher.mvp.contract.TeacherListContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqTeacherListParams;
import com.briletix.atteacher.mvp.model.entity.FaqsGradeBean;
import com.briletix.atteacher.mvp.model.entity.Teacher;
import com.briletix.atteacher.mvp.model.event.EventContactTeacher;
import com.briletix.atteacher.mvp.model.event.EventPickTea;
import com.briletix.atteacher.mvp.presenter.TeacherListPresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.adapter.TeacherListAdapter;
import com.briletix.faqs.student.R;

import fj.dropdownmenu.lib.concat.DropdownI;
import fj.dropdownmenu.lib.ion.ViewInject;
import fj.dropdownmenu.lib.ion.ViewUtils;
import fj.dropdownmenu.lib.pojo.DropdownItemObject;
import fj.dropdownmenu.lib.utils.DropdownUtils;
import fj.dropdownmenu.lib.view.DropdownButton;
import fj.dropdownmenu.lib.view.DropdownColumnView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 老师列表界面
 * <p>
 */

public class TeacherListActivity extends XswBaseActivity<TeacherListPresenter> implements TeacherListContract.View {


    /**
     * Overlay view handed to the dropdown library in initData.
     */
    @BindView(R.id.mask)
    View mask;
    @BindView(R.id.msvStatus)
    MultipleStatusView msvStatus;

    /**
     * Carries both ButterKnife's annotation and the dropdown library's; ViewUtils.injectViews in
     * initData handles the latter.
     */
    @BindView(R.id.btn_grade)
    @ViewInject(R.id.btn_grade)
    DropdownButton btn_grade;

    @BindView(R.id.btn_subject)
    @ViewInject(R.id.btn_subject)
    DropdownButton btn_subject;

    @BindView(R.id.lv_grade)
    @ViewInject(R.id.lv_grade)
    DropdownColumnView lv_grade;

    @BindView(R.id.lv_subject)
    @ViewInject(R.id.lv_subject)
    DropdownColumnView lv_subject;


    @BindView(R.id.rv_teacher_list)
    RecyclerView rv_teacher_list;
    TeacherListAdapter teacherListAdapter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * -1 selects nothing and matches the id of the header row that getType puts first in each
     * column.
     */
    int gradeId = -1;
    int subjectId = -1;

    /**
     * Launch mode read from the intent and used by pageRoute on each tap; it is not changed
     * afterwards.
     */
    int from = 0;
    public static final int DROPDOWN_TYPE_GRADE = 1;
    public static final int DROPDOWN_TYPE_SUBJECT = 2;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTeacherListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    /**
     * Builds one dropdown column. The first row is a header with id -1 and value "-1". Then comes
     * one row per id/name pair parsed with Gson from a fixed JSON array, with the id doubling as
     * the row's string value. DROPDOWN_TYPE_GRADE gives 12 pairs plus the header, 13 rows. Any
     * other type gives the subject list, 9 pairs plus the header, 10 rows. The JSON is parsed
     * again on each call.
     */
    public static List<DropdownItemObject> getType(int type){
        List<DropdownItemObject> itemType = new ArrayList<>();
        if(type == DROPDOWN_TYPE_GRADE){
            String gradeJsonStr = "[{\"id\":10181,\"name\":\"高三\"},{\"id\":10180,\"name\":\"高二\"},{\"id\":10179,\"name\":\"高一\"},{\"id\":10185,\"name\":\"初三\"},{\"id\":10184,\"name\":\"初二\"},{\"id\":10183,\"name\":\"初一\"},{\"id\":10238,\"name\":\"六年级\"},{\"id\":10237,\"name\":\"五年级\"},{\"id\":10236,\"name\":\"四年级\"},{\"id\":10235,\"name\":\"三年级\"},{\"id\":10234,\"name\":\"二年级\"},{\"id\":10233,\"name\":\"一年级\"}]";
            List<FaqsGradeBean> list = new Gson().fromJson(gradeJsonStr, new TypeToken<List<FaqsGradeBean>>() {
            }.getType());
            DropdownItemObject typeObj = new DropdownItemObject(-1,"年级",-1+"");
            itemType.add(typeObj);
            for (FaqsGradeBean grade : list) {
                typeObj = new DropdownItemObject(grade.getId(),grade.getName(),grade.getId()+"");
                itemType.add(typeObj);
            }

        }else {
            String gradeJsonStr = "[{\"id\":10187,\"name\":\"语文\"},{\"id\":10188,\"name\":\"数学\"},{\"id\":10189,\"name\":\"英语\"},{\"id\":10191,\"name\":\"物理\"},{\"id\":10192,\"name\":\"化学\"},{\"id\":10190,\"name\":\"生物\"},{\"id\":10194,\"name\":\"地理\"},{\"id\":10193,\"name\":\"历史\"},{\"id\":10223,\"name\":\"政治\"}]";
            List<FaqsGradeBean> list = new Gson().fromJson(gradeJsonStr, new TypeToken<List<FaqsGradeBean>>() {
            }.getType());
            DropdownItemObject typeObj = new DropdownItemObject(-1,"科目",-1+"");
            itemType.add(typeObj);
            for (FaqsGradeBean grade : list) {
                typeObj = new DropdownItemObject(grade.getId(),grade.getName(),grade.getId()+"");
                itemType.add(typeObj);
            }
        }
        return itemType;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_teacher_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initHeadTitle("老师列表");
        changeStatusBarColorToWhite();
        // The dropdown library gets the activity and the mask before initGradeSubject configures
        // its columns.
        DropdownUtils.init(this, mask);
        ViewUtils.injectViews(this, mask);

        Intent intent = getIntent();
        // No extra means 0, the detail-opening mode, and both filters then stay at -1.
        from = intent.getIntExtra("from", 0);

        if(from == 1){
            subjectId = intent.getIntExtra("subjectId", -1);
            gradeId = intent.getIntExtra("gradeId", -1);
        }else if(from == 2){
            subjectId = intent.getIntExtra("subjectId", -1);
            gradeId = intent.getIntExtra("gradeId", -1);
        }

        // A caller's id of 0 is treated as no filter, so the request is unfiltered and the header
        // row is selected.
        if(gradeId == 0){
            gradeId = -1;
        }
        if(subjectId == 0){
            subjectId = -1;
        }
        initGradeSubject();
        initRefreshLayout();
        // The status view shows loading until addList switches it to content, empty or error.
        msvStatus.showLoading();
        // true asks for a refresh, that is, the first page.
        mPresenter.list(true,new ReqTeacherListParams(gradeId,subjectId));
    }


    public void initRefreshLayout() {
        refreshLayout.setEnableAutoLoadMore(true);
        // A very low trigger rate makes load-more start after a slight pull on the footer.
        refreshLayout.setFooterTriggerRate(0.01f);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down reloads from the first page with the current filters. Load-more
                // below passes false to extend the list instead.
                mPresenter.list(true,new ReqTeacherListParams(gradeId,subjectId));
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPresenter.list(false,new ReqTeacherListParams(gradeId,subjectId));
            }
        });
        teacherListAdapter = new TeacherListAdapter();
        rv_teacher_list.setAdapter(teacherListAdapter);
        teacherListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Teacher teacher= (Teacher) adapter.getItem(position);
                pageRoute(teacher);
            }
        });
    }

    /**
     * Mode 0 opens the detail screen with the teacher id. Modes 1 and 2 post an EventBus event and
     * finish this screen: mode 1 sends the nickname and id, and mode 2 sends only the id. Any
     * other mode makes taps do nothing.
     */
    private void pageRoute(Teacher item) {
        switch (from){
            case 0:
                Intent intent = new Intent(TeacherListActivity.this, TeacherDetailActivity.class);
                intent.putExtra("teacherId",item.getTeacherId());
                ArmsUtils.startActivity(intent);
                break;
            case 1:
                EventBus.getDefault().post(EventPickTea.newPickTeaEvent(item.getNickName(),item.getTeacherId()));
                finish();
                break;
            case 2:
                EventBus.getDefault().post(EventContactTeacher.newPickEvent(item.getTeacherId()));
                finish();
                break;
        }
    }

    /**
     * Each column's listener stores the picked id and requests the first page again, keeping the
     * other filter. setSingleRowList preselects the row whose id equals the current filter.
     * Example: with gradeId 10181 from the intent, the grade column opens on that row. Picking its
     * header row later sets gradeId back to -1.
     */
    public void initGradeSubject() {
        lv_grade.setSingleRow(new DropdownI.SingleRow() {
            @Override
            public void onSingleChanged(DropdownItemObject dropdownItemObject) {
                gradeId = dropdownItemObject.getId();
                mPresenter.list(true,new ReqTeacherListParams(gradeId,subjectId));
            }
        }).setSingleRowList(getType(DROPDOWN_TYPE_GRADE), gradeId).setButton(btn_grade).show();


        lv_subject.setSingleRow(new DropdownI.SingleRow() {
            @Override
            public void onSingleChanged(DropdownItemObject dropdownItemObject) {
                subjectId = dropdownItemObject.getId();
                mPresenter.list(true,new ReqTeacherListParams(gradeId,subjectId));
            }
        }).setSingleRowList(getType(DROPDOWN_TYPE_SUBJECT), subjectId).setButton(btn_subject).show();

    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Left empty; this screen shows loading through msvStatus instead.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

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

    /**
     * Ends the refresh indicator on a refresh, sets the footer state, then shows the results. On
     * error nothing is added and the footer stays open, so another pull retries; a failed
     * load-more keeps the rows already shown. On success a refresh replaces the rows and a
     * load-more appends them, e.g. 10 results leave paging open and 4 close it. The status view
     * then shows empty or content based on the adapter's total count.
     */
    @Override
    public void addList(List<Teacher> list, int page, boolean refresh, boolean isErr) {
        if(refresh){
            refreshLayout.finishRefresh();
        }
        // fewer than a full page of 10 means there is nothing more to load
        if(isErr || (list != null && list.size()>=10)){
            refreshLayout.finishLoadMore();
        }else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if(isErr){
            // The error view appears only when no rows exist; otherwise the earlier rows stay
            // visible.
            if(teacherListAdapter.getItemCount() == 0){
                msvStatus.showError();
            }
        }else {
            if(refresh){
                teacherListAdapter.setNewData(list);
            }else {
                teacherListAdapter.addData(list);
            }
            if(teacherListAdapter.getItemCount() == 0){
                msvStatus.showEmpty("暂无老师");
            }else {
                msvStatus.showContent();
            }
        }
    }
}
