/*
 * Shows the live-course tab: a horizontal strip of the student's live sessions above a filterable,
 * paged course list. It takes the logged-in user from the application, then sets up the list, the
 * three dropdown filters and the strip, and asks the presenter for page one of courses and for the
 * live outline. The presenter answers through cbList and cbGetLiveOutline, which fill the adapters
 * and update the refresh and status views. The gradeId, subjectId and typeId fields hold the
 * current filters, and every course request is built from all three, so filters combine.
 */
package com.briletix.atteacher.mvp.ui.fragment.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.company.business.room.api.RoomManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.param.req.ReqCourseList;
import com.briletix.atteacher.mvp.model.api.param.req.ReqOutlineList;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.FaqsGradeBean;
import com.briletix.atteacher.mvp.model.entity.ItemLiveOutline;
import com.briletix.atteacher.mvp.model.entity.ItemMyCourse;
import com.briletix.atteacher.mvp.ui.activity.course.CourseDetailActivity;
import com.briletix.atteacher.mvp.ui.activity.course.LiveMoreActivity;
import com.briletix.atteacher.mvp.ui.activity.course.LiveSearchActivity;
import com.briletix.atteacher.mvp.ui.adapter.LiveAdapter;
import com.briletix.atteacher.mvp.ui.adapter.NowLiveAdapter;
import com.briletix.atteacher.mvp.ui.base.DSBaseFragment;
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

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 直播
 */
public class LivePagerFragment extends DSBaseFragment<ILiveView, LivePresenter> implements ILiveView {
    //年级，科目，类型
    @BindView(R.id.btn_grade)
    @ViewInject(R.id.btn_grade)
    DropdownButton btn_grade;
    @BindView(R.id.btn_subject)
    @ViewInject(R.id.btn_subject)
    DropdownButton btn_subject;
    @BindView(R.id.btn_type)
    @ViewInject(R.id.btn_type)
    DropdownButton btn_type;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.msvStatus)
    MultipleStatusView msvStatus;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.mask)
    View mask;
    @BindView(R.id.lv_grade)
    @ViewInject(R.id.lv_grade)
    DropdownColumnView lv_grade;
    @BindView(R.id.lv_subject)
    @ViewInject(R.id.lv_subject)
    DropdownColumnView lv_subject;
    @BindView(R.id.lv_type)
    @ViewInject(R.id.lv_type)
    DropdownColumnView lv_type;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.hrecyclerView)
    RecyclerView hrecyclerView;
    @BindView(R.id.sv_pic)
    HorizontalScrollView svPic;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.view_live)
    View viewLive;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    //年级
    int gradeId = -1;
    //科目
    int subjectId = -1;
    //种类
    int typeId = -1;
    //归属年级
    int stuGradeId = 0;
    /**
     * Stays 0 when no user is logged in; it is sent to the outline request and, as a string, to
     * the live room.
     */
    int stuId = 0;
    String stuName = "新生入学";
    String stuHeadPic = null;
    NowLiveAdapter liveAdapter;
    LiveAdapter adapter;
    int postion;

    /**
     * The position goes straight onto the instance field; the arguments Bundle is left empty.
     */
    public static LivePagerFragment newInstance(int postion) {
        Bundle args = new Bundle();
        LivePagerFragment fragment = new LivePagerFragment();
        fragment.setArguments(args);
        fragment.postion = postion;
        return fragment;
    }

    /**
     * Both text views route here; FastClickUtil drops a second tap that comes too soon, so a quick
     * double tap opens only one screen.
     */
    @OnClick({R.id.tv_more, R.id.tv_search})
    public void allClick(View view) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_more:
                ArmsUtils.startActivity(LiveMoreActivity.class);
                break;
            case R.id.tv_search:
                ArmsUtils.startActivity(LiveSearchActivity.class);
                break;
            default:
        }
    }

    @Override
    public void initView(View rootView) {
        //横向滑动
        OverScrollDecoratorHelper.setUpOverScroll(svPic);
    }

    @Override
    protected LivePresenter createPresenter() {
        return new LivePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_paper_live_home;
    }

    /**
     * Order matters: the user fields must be read before initLive, which sends stuGradeId and
     * stuId, and initRefreshLayout must create the list adapter before the first list request,
     * whose callback reads that adapter.
     */
    @Override
    public void initData() {
        super.initData();
        AppUser user = XswApplication.APP.user;
        if (user != null) {
            stuId = user.getId();
            stuGradeId = user.getGradeId();
            stuName = user.getNickName();
            stuHeadPic = user.getPhoto();
        }
        initRefreshLayout();
        // The dropdown library is wired to ll_all and the mask before initGradeSubject attaches
        // rows to the column views.
        DropdownUtils.initFragment(getActivity(), this, ll_all, mask);
        ViewUtils.injectFragmentViews(LivePagerFragment.this, ll_all, mask);
        initGradeSubject();
        initLive();
        // The initial filters are all -1, which matches the heading entry that getType puts first
        // in each dropdown.
        mPresenter.list(true, new ReqCourseList(gradeId, subjectId, typeId, ""));
    }

    /**
     * The adapter is created only once, so a second call reuses it and keeps its data.
     */
    private void initLive() {
        if (liveAdapter == null) {
            liveAdapter = new NowLiveAdapter();
        }
        ((LinearLayoutManager) hrecyclerView.getLayoutManager()).setOrientation(LinearLayoutManager.HORIZONTAL);
        hrecyclerView.setAdapter(liveAdapter);
        liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                ItemLiveOutline item = (ItemLiveOutline) adapter.getItem(position);
                int isBuy = item.getOrderId();
                String state = item.getState();
                // A live room opens only when the item has an order id above 0 and its state
                // equals the exact text "正在直播"; every other case, such as orderId 0 or another
                // state, opens the course detail instead.
                if (isBuy > 0 && "正在直播".equals(state)) {
                    //跳转观看直播
                    RoomManager.getInstance().gotoLiveRoom(context, item.getRoomId(), stuId + "", stuName, stuHeadPic, true, null);
                } else {
                    //跳转课程详情
                    Intent intent = new Intent(context, CourseDetailActivity.class);
                    intent.putExtra("courseId", item.getCourseId());
                    ArmsUtils.startActivity(intent);
                }
            }
        });
        mPresenter.getLiveOutline(new ReqOutlineList(stuGradeId, stuId));
    }

    /**
     * Each column's listener stores the picked id and reloads page one with all three current
     * filters, so choosing subject 10188 while grade 10181 is set asks for that grade and subject
     * together.
     */
    public void initGradeSubject() {

        lv_grade.setSingleRow(new DropdownI.SingleRow() {
            @Override
            public void onSingleChanged(DropdownItemObject dropdownItemObject) {
                gradeId = dropdownItemObject.getId();
                mPresenter.list(true, new ReqCourseList(gradeId, subjectId, typeId, ""));
            }
        }).setSingleRowList(getType(DROPDOWN_TYPE_GRADE), gradeId).setButton(btn_grade).show();


        lv_subject.setSingleRow(new DropdownI.SingleRow() {
            @Override
            public void onSingleChanged(DropdownItemObject dropdownItemObject) {
                subjectId = dropdownItemObject.getId();
                mPresenter.list(true, new ReqCourseList(gradeId, subjectId, typeId, ""));
            }
        }).setSingleRowList(getType(DROPDOWN_TYPE_SUBJECT), subjectId).setButton(btn_subject).show();

        lv_type.setSingleRow(new DropdownI.SingleRow() {
            @Override
            public void onSingleChanged(DropdownItemObject dropdownItemObject) {
                typeId = dropdownItemObject.getId();
                mPresenter.list(true, new ReqCourseList(gradeId, subjectId, typeId, ""));
            }
        }).setSingleRowList(getType(DROPDOWN_TYPE_TYPE), typeId).setButton(btn_type).show();
    }

    /**
     * Pull-to-refresh reloads page one and the live strip; load-more asks the presenter for the
     * next page, marked by false, with the same filters.
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.list(true, new ReqCourseList(gradeId, subjectId, typeId, ""));
                mPresenter.getLiveOutline(new ReqOutlineList(stuGradeId, stuId));
            }
        });//下拉刷新
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPresenter.list(false, new ReqCourseList(gradeId, subjectId, typeId, ""));
            }
        });//上拉加载更多

        //数据
        adapter = new LiveAdapter();
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                AppUser user = XswApplication.APP.user;
                // Opening a course needs a logged-in user with a non-zero id; otherwise a toast is
                // shown and nothing opens.
                if (user == null || user.getId() == 0) {
                    ToastUtils.showShortText("请先登录");
                    return;
                }
                ItemMyCourse item = (ItemMyCourse) adapter.getItem(position);
                LogUtil.info("ItemMyCourse",new Gson().toJson(item));
                int courseId = item.getId();
                Intent intent = new Intent(context, CourseDetailActivity.class);
                intent.putExtra("courseId", courseId);
                // The extra from=1 is added only on this path, not on the live strip's course
                // detail path.
                intent.putExtra("from", 1);
                ArmsUtils.startActivity(intent);
            }
        });
    }

    /**
     * Handles both first-page and next-page results; isRefresh says whether the list is replaced
     * or appended to.
     */
    @Override
    public void cbList(boolean success, boolean isRefresh, List<ItemMyCourse> list) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        }
        // A full page of 10 or more items keeps load-more on; a shorter page, for example 7 items,
        // marks the end so no further page is asked for.
        if (!success) {
            refreshLayout.finishLoadMore(false);
        } else if (list != null && list.size() >= 10) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (!success) {
            // On failure the error view appears only when nothing is loaded, so items already
            // shown stay visible.
            if (adapter.getItemCount() == 0) {
                msvStatus.showError();
            }
        } else {
            if (isRefresh) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            // The status is judged on the adapter's total, so an empty next page after earlier
            // pages still shows content.
            if (adapter.getItemCount() == 0) {
                msvStatus.showEmpty("暂无课程");
            } else {
                msvStatus.showContent();
            }
        }
    }

    public static final int DROPDOWN_TYPE_GRADE = 1;
    public static final int DROPDOWN_TYPE_SUBJECT = 2;
    public static final int DROPDOWN_TYPE_TYPE = 3;

    private int DROPDOWN_TYPE_CURRENT = 0;

    /**
     * Builds dropdown entries from fixed JSON: first a heading entry with id -1, then one entry
     * per parsed item, its id given both as an int and as a string. The grade list gives 12
     * entries plus the heading, subject 9, and type 2; any other type returns an empty list.
     */
    public static List<DropdownItemObject> getType(int type) {
        List<DropdownItemObject> itemType = new ArrayList<>();
        if (type == DROPDOWN_TYPE_GRADE) {
            String gradeJsonStr = "[{\"id\":10181,\"name\":\"高三\"},{\"id\":10180,\"name\":\"高二\"},{\"id\":10179,\"name\":\"高一\"},{\"id\":10185,\"name\":\"初三\"},{\"id\":10184,\"name\":\"初二\"},{\"id\":10183,\"name\":\"初一\"},{\"id\":10238,\"name\":\"六年级\"},{\"id\":10237,\"name\":\"五年级\"},{\"id\":10236,\"name\":\"四年级\"},{\"id\":10235,\"name\":\"三年级\"},{\"id\":10234,\"name\":\"二年级\"},{\"id\":10233,\"name\":\"一年级\"}]";
            List<FaqsGradeBean> list = new Gson().fromJson(gradeJsonStr, new TypeToken<List<FaqsGradeBean>>() {
            }.getType());
            DropdownItemObject typeObj = new DropdownItemObject(-1, "年级", "-1");
            itemType.add(typeObj);
            for (FaqsGradeBean grade : list) {
                typeObj = new DropdownItemObject(grade.getId(), grade.getName(), "" + grade.getId());
                itemType.add(typeObj);
            }
        } else if (type == DROPDOWN_TYPE_SUBJECT) {
            String gradeJsonStr = "[{\"id\":10187,\"name\":\"语文\"},{\"id\":10188,\"name\":\"数学\"},{\"id\":10189,\"name\":\"英语\"},{\"id\":10191,\"name\":\"物理\"},{\"id\":10192,\"name\":\"化学\"},{\"id\":10190,\"name\":\"生物\"},{\"id\":10194,\"name\":\"地理\"},{\"id\":10193,\"name\":\"历史\"},{\"id\":10223,\"name\":\"政治\"}]";
            List<FaqsGradeBean> list = new Gson().fromJson(gradeJsonStr, new TypeToken<List<FaqsGradeBean>>() {
            }.getType());
            DropdownItemObject typeObj = new DropdownItemObject(-1, "科目", "-1");
            itemType.add(typeObj);
            for (FaqsGradeBean grade : list) {
                typeObj = new DropdownItemObject(grade.getId(), grade.getName(), "" + grade.getId());
                itemType.add(typeObj);
            }
        } else if (type == DROPDOWN_TYPE_TYPE) {
            // The type ids start at 0, so the heading's -1 is the only value that matches no type.
            String gradeJsonStr = "[{\"id\":0,\"name\":\"直播\"},{\"id\":1,\"name\":\"微课\"}]";
            List<FaqsGradeBean> list = new Gson().fromJson(gradeJsonStr, new TypeToken<List<FaqsGradeBean>>() {
            }.getType());
            DropdownItemObject typeObj = new DropdownItemObject(-1, "类型", "-1");
            itemType.add(typeObj);
            for (FaqsGradeBean grade : list) {
                typeObj = new DropdownItemObject(grade.getId(), grade.getName(), "" + grade.getId());
                itemType.add(typeObj);
            }
        }
        return itemType;
    }

    /**
     * The success flag is not read; a failed request with a null list hides the strip just as an
     * empty one does.
     */
    @Override
    public void cbGetLiveOutline(boolean success, List<ItemLiveOutline> list) {
        if (list != null && list.size() > 0) {
            // Each view changes only between GONE and VISIBLE; a view in the INVISIBLE state is
            // left unchanged.
            if (llLive.getVisibility() == View.GONE) {
                llLive.setVisibility(View.VISIBLE);
            }
            if (viewLive.getVisibility() == View.GONE) {
                viewLive.setVisibility(View.VISIBLE);
            }
            if (svPic.getVisibility() == View.GONE) {
                svPic.setVisibility(View.VISIBLE);
            }
            // New data replaces the strip's contents instead of adding to them.
            liveAdapter.setNewData(list);
        } else {
            if (llLive.getVisibility() == View.VISIBLE) {
                llLive.setVisibility(View.GONE);
            }
            if (viewLive.getVisibility() == View.VISIBLE) {
                viewLive.setVisibility(View.GONE);
            }
            if (svPic.getVisibility() == View.VISIBLE) {
                svPic.setVisibility(View.GONE);
            }
        }
    }
}
