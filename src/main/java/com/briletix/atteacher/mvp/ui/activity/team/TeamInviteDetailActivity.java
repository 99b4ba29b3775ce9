/*
 * Shows a cooperation agreement with a code, a nickname, two percentage shares and a three-column
 * grid of photos. It is started by one of two launchers: one takes an organisation and a member,
 * the other a positive updateId for a change request. initData reads these extras, changes the
 * layout for some orgType values, builds the grid and then requests the agreement. getAgree uses
 * the history endpoint when updateId is positive and the regular endpoint otherwise, and both send
 * their result to fillData. The picList field set by fillData is shared with the grid's click
 * handler, which opens a full-screen image viewer.
 */
package com.briletix.atteacher.mvp.ui.activity.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ImageLoader;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.TeamProtocolDetail;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class TeamInviteDetailActivity extends XswBaseActivity {


  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.tvUID)
  TextView tvUID;
  @BindView(R.id.tvName)
  TextView tvName;
  @BindView(R.id.tvTeamPer)
  TextView tvTeamPer;
  @BindView(R.id.tvCreatorPer)
  TextView tvCreatorPer;
  @BindView(com.lxj.xpopupext.R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.tvContent)
  TextView tvContent;
  @BindView(R.id.llPer)
  LinearLayout llPer;

  /**
   * Zero stands for "absent": userId stays 0 when no user is logged in, and each id stays 0 when
   * its extra was not passed.
   */
  int userId = 0;
  int orgId = 0;
  int memberId = 0;
  int orgType = 0;
  int updateId = 0;

  /**
   * updateId is not passed and stays 0, so getAgree queries by orgId and memberId.
   */
  public static void goTeamInviteDetailActivity(Context context, int orgId, int memberId, int orgType) {
    Intent it = new Intent(context, TeamInviteDetailActivity.class);
    it.putExtra("orgId", orgId);
    it.putExtra("memberId", memberId);
    it.putExtra("orgType", orgType);
    ArmsUtils.startActivity(it);
  }

  /**
   * A positive updateId changes the title to "协议变更" and sends getAgree to the history endpoint.
   */
  public static void goTeamInviteDetailActivity(Context context, int updateId, int orgType) {
    Intent it = new Intent(context, TeamInviteDetailActivity.class);
    it.putExtra("updateId", updateId);
    it.putExtra("orgType", orgType);
    ArmsUtils.startActivity(it);
  }

  @Override
  public void setupActivityComponent(AppComponent appComponent) {

  }

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.activity_team_invite_detail;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // This title is replaced below whenever updateId is positive.
    initHeadTitle("合作协议");
    AppUser user = XswApplication.APP.user;
    if (user != null)
      userId = user.getId();
    Intent it = getIntent();
    if (it != null) {
      orgId = it.getIntExtra("orgId", 0);
      memberId = it.getIntExtra("memberId", 0);
      orgType = it.getIntExtra("orgType", 0);
      updateId = it.getIntExtra("updateId", 0);
    }

    // For 2188 the percentage row is hidden and the photo section gets new labels; for 2190 only
    // the row is hidden; any other value keeps the layout as it is.
    if (orgType == 2188) {
      llPer.setVisibility(View.GONE);
      tvTitle.setText("在职证明+教师资格证");
      tvContent.setText("请上传完整的在职证明照片，及邀请者的教师资格证照片");
    } else if (orgType == 2190) {
      llPer.setVisibility(View.GONE);
    }

    if (updateId > 0) {
      initHeadTitle("协议变更");
    }
    // The adapter must exist before getAgree runs, because fillData calls adapter.setNewData on
    // it.
    setView();
    getAgree();
  }

  private void setView() {
    initRecyclerView();
  }

  BaseQuickAdapter adapter;

  private void initRecyclerView() {
    // A vertical grid with three columns, one cell per picture URL.
    ArmsUtils.configRecyclerView(recyclerView, new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
    adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pic_upload_detail) {
      @Override
      protected void convert(BaseViewHolder holer, String pic) {
        MyUtils.loadImg(mContext, pic, R.drawable.defaultcoverrec,
            holer.getView(R.id.ivPic)
        );

      }
    };
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Builds the viewer list in the same order as picList, so the clicked position points to
        // the same image in both.
        List<Object> temps = new ArrayList<>();
        for (String url : picList
        ) {
          temps.add(MyUtils.getImg(url));
        }
        new XPopup.Builder(context)
            .asImageViewer((ImageView) view, position, temps, new OnSrcViewUpdateListener() {
              @Override
              public void onSrcViewUpdate(ImageViewerPopupView popupView, int pos) {
                // findViewByPosition maps the adapter position to its view, or null when that
                // item is not attached.
                popupView.updateSrcView((ImageView) recyclerView.getLayoutManager().findViewByPosition(pos));
              }
            }, new ImageLoader())
            .show();

      }
    });
    recyclerView.setAdapter(adapter);
  }

  /**
   * Null until fillData finds pictures; Arrays.asList makes a fixed-size list backed by the split
   * array.
   */
  List<String> picList;

  private void getAgree() {
    Map<String, String> params = BaseParams.createParams();
    // stuId is sent on both paths; with no logged-in user it becomes "0".
    params.put("stuId", "" + userId);
    if (updateId > 0) {
      params.put("updateId", "" + updateId);
      // The lifecycle binding ties the request to this activity's lifecycle, so the result is not
      // delivered to views that are gone.
      RetrofitManager.getInstance().mApis.getAgreeHistory(params)
          .compose(RxScheduler.Obs_io_main())
          .compose(RxLifecycleUtils.bindToLifecycle(this))
          .subscribe(res -> {
            if (res.getSuccess()) {
              TeamProtocolDetail info = res.getResult();
              fillData(info);
            } else
              Timber.d(res.getMessage());
          }, err -> Timber.d(err.getMessage()));
    } else {
      params.put("memberId", "" + memberId);
      params.put("orgId", "" + orgId);
      RetrofitManager.getInstance().mApis.getAgree(params)
          .compose(RxScheduler.Obs_io_main())
          .compose(RxLifecycleUtils.bindToLifecycle(this))
          .subscribe(res -> {
            if (res.getSuccess()) {
              TeamProtocolDetail info = res.getResult();
              fillData(info);
            } else
              Timber.d(res.getMessage());
          }, err -> Timber.d(err.getMessage()));
    }
  }

  private void fillData(TeamProtocolDetail res) {
    // A null result leaves every view unchanged.
    if (res != null){
      tvUID.setText(res.getCode());
      tvName.setText(res.getNickName());
      // A non-empty picToUpdate marks a pending change, so the proposed percentages and pictures
      // are shown instead of the current ones.
      if (!TextUtils.isEmpty(res.getPicToUpdate())) {
        tvTeamPer.setText(res.getPercentOrgToUpdate()+"");
        tvCreatorPer.setText(""+res.getPercentAnchorToUpdate());
        String pics = res.getPicToUpdate();
        if (!TextUtils.isEmpty(pics)) {
          // For example, "a.jpg,b.jpg" gives two cells; trailing empty pieces such as those from
          // "a.jpg,," are dropped by String.split.
          String[] ptemp = pics.split(",");
          picList = Arrays.asList(ptemp);
          adapter.setNewData(picList);
        }
      } else {
        // When pic is empty, picList and the grid keep whatever they held before.
        tvTeamPer.setText(""+res.getPercentOrg());
        tvCreatorPer.setText(""+res.getPercentAnchor());
        String pics = res.getPic();
        if (!TextUtils.isEmpty(pics)) {
          String[] ptemp = pics.split(",");
          picList = Arrays.asList(ptemp);
          adapter.setNewData(picList);
        }
      }
    }
  }
}
