/*
 * Shows the ratings list for one tab of an author, paged with pull-to-refresh. On tab 1 it also
 * shows the author's average score and review count. There is no presenter: listScore and
 * getTeacher call the API through RetrofitManager directly, deliver results on the main thread,
 * and are bound to the fragment's lifecycle. Their results go to cbListScore and initScore.
 * initData has to run before lazyLoadData because it fills authorId, tabId and stuId, which the
 * requests and the adapter read.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one.widget;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.widget.StarBarView;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemScore;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.model.entity.TeaDetail;
import com.briletix.atteacher.mvp.ui.activity.exchange.PrivMessActivity;
import com.briletix.atteacher.mvp.ui.adapter.OneToOneEvaluateListAdapter;
import com.briletix.faqs.student.R;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

@SuppressLint("ValidFragment")
public class TabOneToOneEvaluateFragment extends BaseLazyLoadFragment {
  @BindView(R.id.starbar)
  StarBarView starbar;
  @BindView(R.id.tvNum)
  TextView tvNum;
  @BindView(R.id.tvScore)
  TextView tvScore;
  @BindView(R.id.llScore)
  LinearLayout llScore;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;

  @BindView(R.id.viewState)
  MultipleStatusView viewState;
  @BindView(com.lxj.xpopupext.R.id.recyclerView)
  RecyclerView recyclerView;

  OneToOneEvaluateListAdapter oneToOneEvaluateListAdapter;

  public static TabOneToOneEvaluateFragment newInstance() {
    return new TabOneToOneEvaluateFragment();
  }

   /**
    * The author id and the tab travel in the arguments Bundle. initData reads the author id back
    * with 0 as the default.
    */
   public static TabOneToOneEvaluateFragment create(TabCommon data, int authorId) {
    TabOneToOneEvaluateFragment fragment = new TabOneToOneEvaluateFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("KEY_USER_ID", authorId);
    bundle.putParcelable("KEY_TAB_DATA", data);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_tab_one_to_one_eva, container, false);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // stuId stays 0 when no user is signed in. A missing Bundle or tab returns before any view
    // setup.
    AppUser user = XswApplication.APP.user;
    if(user!=null) stuId = user.getId();
    Bundle bundle = getArguments();
    if (bundle == null) {
      return;
    }
    TabCommon tab = bundle.getParcelable("KEY_TAB_DATA");
    if (null == tab) {
      return;
    }
    authorId = bundle.getInt("KEY_USER_ID", 0);
    this.tabId = tab.getId();
    // Tab 0 hides the score header. Only tab 1 loads the score, in lazyLoadData.
    if(tabId==0) llScore.setVisibility(View.GONE);
    initRecRecyclerview();
    initRefreshLayout();
  }

  private void  initRefreshLayout(){
    refreshLayout.setEnableAutoLoadMore(true);
    refreshLayout.setOnRefreshListener(refresh -> {
      listScore(true);
    });
    refreshLayout.setOnLoadMoreListener(load -> {
      listScore(false);
    });
  }

  /**
   * tabId and stuId are given to the adapter only when it is first built, so both must already be
   * set. initData sets them before calling here.
   */
  private void initRecRecyclerview() {
    if (oneToOneEvaluateListAdapter == null) {
      oneToOneEvaluateListAdapter = new OneToOneEvaluateListAdapter();
      oneToOneEvaluateListAdapter.setTabId(tabId);
      oneToOneEvaluateListAdapter.setStudId(stuId);
    }
    ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    recyclerView.setAdapter(oneToOneEvaluateListAdapter);

    oneToOneEvaluateListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener(){
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on any child view opens the private message screen with no row data.
        if(FastClickUtil.isFastClick()) return ;
        ArmsUtils.startActivity(PrivMessActivity.class);
      }
    });
  }

  /**
   * Empty no-argument constructor. All per-instance data travels in the arguments Bundle.
   */
  @SuppressLint("ValidFragment")
  public TabOneToOneEvaluateFragment() {
  }

  /**
   * Only stores the flag in the inherited field; nothing here loads data.
   */
  public void setVisibleToUser(boolean isVisibleToUser) {
    this.isVisibleToUser = isVisibleToUser;
  }

  /**
   * Left empty: no outside message changes this list.
   */
  @Override
  public void setData(@Nullable Object data) {
  }

  @Override
  protected void lazyLoadData() {
    // Shows the loading state and requests page 1. On tab 1 it also fetches the author's score.
    viewState.showLoading();
    listScore(true);
    if(tabId == 1)//获取评分
    getTeacher();
  }

  /**
   * Sends the author id and this student's id. An unsuccessful reply or an error is only logged,
   * and the score views are left as they were.
   */
  private void getTeacher() {
    Map<String, String> map = BaseParams.createParams();
    map.put("id", "" + authorId);
    map.put("stuId", "" + stuId);
    RetrofitManager.getInstance()
        .mApis
        .getTeacher(map)
        .compose(RxScheduler.Obs_io_main())
        .compose(RxLifecycleUtils.bindToLifecycle(this))
        .subscribe(res -> {
              if (res.getSuccess()) {
                initScore(res.getResult());
              } else {
                Timber.d(res.getMessage());
              }
            }, err -> {
              Timber.d(err.getMessage());
            }
        );
  }

  private void initScore(TeaDetail data) {
    if (data != null){
      if(oneToOneEvaluateListAdapter!=null){
        // Sets the adapter's author flag when the returned stuId equals this student's id.
        oneToOneEvaluateListAdapter.setAuthor(data.getStuId()==stuId);
      }

      int allScore = data.getTeaScore();
      int num = data.getTeaScoreNum();
      // With no reviews, the count, stars and score text are left unchanged, so no division by
      // zero takes place.
      if (num > 0) {
        tvNum.setText("共 " + num + " 条评论");
        // The stars are half the average: a total of 47 over 5 reviews gives 4.7 stars, while the
        // text shows 9.4.
        starbar.setStarRating(allScore / (float) num / 2);
        tvScore.setText(String.format("%.1f分", allScore * 1.0 / num));
      }
    }
  }

  /**
   * Next page to request. It starts at 1.
   */
  int page = 1;
  private int tabId = -1;
  /**
   * Author whose ratings are listed. It is 0 when the arguments hold no id.
   */
  int authorId = 0;
  int stuId = 0;

  private void listScore(boolean isRefresh) {
    // A refresh restarts at page 1; page goes up only after a successful reply, so a failed
    // load-more asks for the same page again.
    if (isRefresh) page = 1;
    Map<String, String> map = BaseParams.createParams();
    map.put("id", authorId + "");
    map.put("type", tabId + "");
    map.put("page", page + "");
    RetrofitManager.getInstance()
        .mApis
        .listScore(map)
        .compose(RxScheduler.Obs_io_main())
        .compose(RxLifecycleUtils.bindToLifecycle(this))
        .subscribe(res -> {
              if (res.getSuccess()) {
                cbListScore(true, isRefresh, res.getResult().list);
                page++;
              } else {
                // A reply marked unsuccessful is handled as success with no rows. A refresh clears
                // the list, paging ends, and page does not advance.
                cbListScore(true, isRefresh, null);
              }
            }, err -> {
              // A request error counts as failure, so rows already shown stay and page does not
              // advance.
              cbListScore(false, isRefresh, null);
            }
        );
  }

  private void cbListScore(boolean success, boolean isRefresh, List<ItemScore> list) {
    if (isRefresh) {
      refreshLayout.finishRefresh();
    }
    // A successful page of fewer than 10 rows ends paging, matching the other list fragment; a
    // failed request keeps it open.
    if (success && (null == list || list.size() < 10)) {
      refreshLayout.finishLoadMoreWithNoMoreData();
    } else {
      refreshLayout.finishLoadMore();
    }
    // On failure, the error view appears only when no rows are on screen.
    if (!success) {//出错
      if (oneToOneEvaluateListAdapter.getItemCount() == 0) {
        viewState.showError();
      }
      return;
    }
    // A refresh replaces every row, even with null. A load-more appends only when the list is not
    // null.
    if (isRefresh) {
      oneToOneEvaluateListAdapter.setNewData(list);
    } else if (list != null) {
      oneToOneEvaluateListAdapter.addData(list);
    }

    if (oneToOneEvaluateListAdapter.getItemCount() == 0) {
      viewState.showEmpty();
    } else {
      viewState.showContent();
    }
  }

  /**
   * Left empty: this fragment has no presenter and makes its requests itself, so there is nothing
   * to inject.
   */
  @Override
  public void setupFragmentComponent(AppComponent appComponent) {
  }
}
