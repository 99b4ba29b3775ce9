/*
 * Bottom sheet that loads a course's catalog page by page and opens a replay or live room when a
 * live entry is tapped. The constructor takes the course id, the teacher flag and the purchase
 * requirement, and reads the signed-in user to fill either a teacher id or a student id. onCreate
 * binds the views, sets up the list and load-more, shows the loading state and fetches page 1.
 * Each response goes through setData, which updates the adapter, the status view and the load-more
 * state. The page counter is shared by getData and its callbacks.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.company.business.room.api.RoomManager;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.DateHelper;
import com.briletix.atteacher.app.utils.EncryMobUtil;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.ApiRetrofit;
import com.briletix.atteacher.mvp.model.api.param.req.ReqCatalogList;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemCourseOutline;
import com.briletix.atteacher.mvp.ui.adapter.CourseDetailAdapter;
import com.briletix.faqs.student.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 直播大纲弹窗
 */
public class LiveOutlineDialog extends BottomPopupView {

    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    @BindView(R.id.msvStatus)
    MultipleStatusView msvStatus;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    int courseId = 0;

    /**
     * The next page to request. It is reset to 1 on refresh and advanced only after a successful
     * response.
     */
    private int page = 1;

    /**
     * A value of 1 marks the teacher side. It decides which user id is filled and stops the tap
     * handler from entering a live room.
     */
    int isTea = 0;
    int teaId = 0;
    int stuId = 0;
    /**
     * When true, tapping any live entry only shows the buy prompt, and neither replay nor live
     * room is opened.
     */
    boolean isNeedBuy;
    AppUser user;

    public LiveOutlineDialog(Context context, int courseId, int isTea, boolean isNeedBuy) {
        super(context);
        this.courseId = courseId;
        this.isTea = isTea;
        this.isNeedBuy = isNeedBuy;
        user = XswApplication.APP.user;
        // With no signed-in user, both ids stay 0, and the tap handler later falls back to the
        // default nickname and a null photo.
        if (user != null) {
            if (isTea == 1) {
                teaId = user.getTeacherId();
            } else {
                stuId = user.getId();
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_live_outline;
    }

    @OnClick(R.id.btn_close)
    public void allClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ButterKnife.bind(this);

        initView();

        msvStatus.showLoading();
        // The status view stays in the loading state until setData switches it to content, empty
        // or error.
        getData(true);

    }

    private void getData(final boolean isRefresh) {
        if (isRefresh) page = 1;
        ReqCatalogList req = new ReqCatalogList(courseId);
        req.setPage(page);
        // The page is set on req before it goes to EncryMobUtil.encrypt and is sent, so the page
        // must be set first.
        EncryMobUtil.encrypt(req);
        ApiRetrofit.getInstance().api
                .listCatalog(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    if (respons.success()) {
                        setData(true, isRefresh, respons.getData().getRows());
                        // page advances only on success, so after a failure the next load-more
                        // asks for the same page again.
                        page++;
                    } else {
                        setData(false, isRefresh, null);
                        Log.d("Allen1", String.valueOf(respons.getMsg()));
                    }
                }, throwable -> {
                    setData(false, isRefresh, null);
                    Log.d("Allen2", String.valueOf(throwable.getLocalizedMessage()));
                });

    }

    private void setData(boolean success, boolean isRefresh, List<ItemCourseOutline.CatalogsBean> list) {
        // Refresh is disabled in initRefreshLayout, so the only refresh call is the first load
        // from onCreate.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        }
        // A page with fewer than 10 rows ends load-more. A full page of 10, or a failure, keeps it
        // enabled.
        if (!success) {
            refreshLayout.finishLoadMore(false);
        } else if (list != null && list.size() >= 10) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // On failure the list keeps what it already had, and the error view replaces it only when
        // nothing has been loaded yet.
        if (!success) {
            if (adapter.getItemCount() == 0) {
                msvStatus.showError();
            }
        } else {
            if (isRefresh) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            // Emptiness is judged on the whole adapter, so an empty later page that follows
            // earlier rows still shows content.
            if (adapter.getItemCount() == 0) {
                msvStatus.showEmpty("暂无大纲");
            } else {
                msvStatus.showContent();
            }
        }
    }

    /**
     * Created in initRefreshLayout, so setData can only run after onCreate has built it.
     */
    CourseDetailAdapter adapter;

    private void initView() {

        initRefreshLayout();
    }

    private void initRefreshLayout() {
        // Auto load-more fires onLoadMore when the list reaches its end, and that calls
        // getData(false) to append the next page.
        refreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData(false);
            }
        });

        adapter = new CourseDetailAdapter();
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeated taps are dropped so that a room is not opened twice.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                ItemCourseOutline.CatalogsBean bean = (ItemCourseOutline.CatalogsBean) adapter.getItem(position);
                // Only entries with platType 2 are opened here, and every other entry shows the
                // not-supported toast.
                if (bean.getPlatType() == 2) {//直播
                    if (isNeedBuy) {
                        ToastUtils.showShortText("请先购买");
                        return;
                    }
                    // goClassDate, a space, the clock time and ":00" are joined, so a time of
                    // "19:30" becomes "19:30:00" after the date. endTime is built the same way.
                    String startTime = bean.getGoClassDate() + " " + bean.getGoClassTime() + ":00";
                    String endTime = bean.getGoClassDate() + " " + bean.getEndTime() + ":00";
                    String nowTime = DateHelper.CurrentDateTime();

                    String nickName = "学生";
                    String headImg = null;
                    if (user != null) {
                        nickName = user.getNickName();
                        headImg = user.getPhoto();
                    }
                    // A photo value that does not start with "http" gets the prefix from
                    // Constants.addPrexUrl. Values that start with "https" also start with "http",
                    // so they are kept as they are.
                    if (!TextUtils.isEmpty(headImg)) {
                        if (!headImg.startsWith("http") && !headImg.startsWith("https")) {
                            headImg = Constants.addPrexUrl(headImg);
                        }
                    }
                    // A valid end time for which getTwoSecond(nowTime, endTime) is zero or more
                    // opens the replay. This test comes before the teacher check, so teachers can
                    // open replays too. An invalid end time always goes to the live branch.
                    if (DateHelper.isValidDate(endTime) && DateHelper.getTwoSecond(nowTime, endTime) >= 0) {
                        //回放
                        RoomManager.getInstance().gotoReplay(
                                MyUtils.getCurrentActivity(),
                                bean.getLocalId(),
                                bean.getRoomId(),
                                stuId + "",
                                nickName,
                                headImg
                        );
                    } else {
                        if (isTea == 1) {//教师端的时候不能直播
                            ToastUtils.showShortText("请使用pad或电脑进行直播");
                        } else {
                            // A valid start time with getTwoSecond(startTime, nowTime) at 1200 or
                            // more shows the not-started toast. An invalid start time lets the
                            // student enter at once.
                            if (DateHelper.isValidDate(startTime) && DateHelper.getTwoSecond(startTime, nowTime) >= 1200) {
                                ToastUtils.showShortText("课程还未开始");
                                return;
                            }
                            RoomManager.getInstance().gotoLiveRoom(
                                    MyUtils.getCurrentActivity(),
                                    bean.getRoomId(),
                                    stuId + "",
                                    nickName,
                                    headImg,
                                    true,
                                    null
                            );
                        }
                    }

                } else {
                    ToastUtils.showShortText("该课暂不支持移动端观看");
                }
            }
        });
    }

}
