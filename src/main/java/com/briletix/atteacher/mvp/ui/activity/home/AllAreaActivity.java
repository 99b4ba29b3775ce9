/*
 * Shows one content zone as a paged, pull-to-refresh list of recommendations and sends taps on its
 * rows to the matching screen. The zone code comes in as the "type" Intent extra. It picks the
 * header title and goes into every list request along with the logged-in user's id. initData shows
 * the loading state and asks for page 1. reqListRecommend fetches a page off the main thread and
 * passes the result to cbReqListRecommend, which sets or appends adapter data, switches the status
 * view and settles the refresh footer, while the shared page counter tracks the next page to ask
 * for. Tapping a row opens a detail screen or a short-video player; tapping its avatar or more
 * button opens a profile or a popup whose favourite action posts a collect request.
 */
package com.briletix.atteacher.mvp.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.company.business.video.api.UIVideoAgent;
import com.company.business.video.api.VideoSourceData;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqHomeRecommendList;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitCollect;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemHomeRecommendList;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.complain.ComplainDetailActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextArticleActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextAudioActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextNestedActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextVideoActivity;
import com.briletix.atteacher.mvp.ui.adapter.RecommendMultiAdapter;
import com.briletix.atteacher.mvp.ui.dialog.FollowMoreDialog;
import com.briletix.faqs.student.R;

import ezy.boost.update.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AllAreaActivity extends XswBaseActivity {
	@BindView (R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@BindView (R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView (R.id.msvStatus)
	MultipleStatusView msvStatus;
	
	int type = 0;//84文章 85短视频 86视频
	/**
	 * Stays 0 when no user is logged in, and the child-click listener treats 0 as logged out.
	 */
	int stuId = 0;
	
	/**
	 * Next page to request: a refresh resets it to 1, and only a successful response advances it,
	 * so a failed load-more asks for the same page again.
	 */
	int page = 1;
	
	RecommendMultiAdapter recommendMultiAdapter;
	
	/**
	 * initData reads the type back with a default of 0, and 0 falls through to the generic title.
	 */
	public static void goAllAreaActivity (Context ctx, int type) {
		Intent itt = new Intent(ctx, AllAreaActivity.class);
		itt.putExtra("type", type);
		ctx.startActivity(itt);
	}
	
	@Override
	public void setupActivityComponent (@NonNull AppComponent appComponent){}

	@Override
	public int initView (Bundle savedInstanceState) {
		return R.layout.activity_all_area;
	}
	
	@Override
	public void initData(Bundle savedInstanceState) {
		// The user is read only here, so stuId keeps this value for the life of the screen.
		AppUser appUser = XswApplication.APP.user;
		if (appUser != null) {
			stuId = appUser.getId();
		}
		
		type = getIntent().getIntExtra("type", 0);
		if (type == 84) {
			initHeadTitle("文章专区");
		}
		else if (type == 85) {
			initHeadTitle("短视频专区");
		}
		else if (type == 86) {
			initHeadTitle("视频专区");
		}
		else {
			initHeadTitle("专区");
		}

		// The adapter and refresh layout must exist before the first request, because its callback
		// writes to both.
		setView();
		msvStatus.showLoading();
		reqListRecommend(true, new ReqHomeRecommendList(""+type, null, stuId));
	}
	
	private void setView(){
		initRecyclerview();
		initRefreshLayout();
	}
	
	private void initRecyclerview(){
		recommendMultiAdapter = new RecommendMultiAdapter(null);
		ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
		recyclerView.setAdapter(recommendMultiAdapter);
		recommendMultiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
				// Drops taps that come too soon after the previous one, so one tap cannot open the
				// same screen twice.
				if (FastClickUtil.isFastClick()) {
					return;
				}
				// Only the avatar and more-button taps need a login; a plain row tap in the item
				// listener below does not check stuId.
				if (stuId == 0) {
					ToastUtils.showShortText("请先注册登录");
					return;
				}
				switch (view.getId()){
					case R.id.rivHead:
						ItemHomeRecommendList item = (ItemHomeRecommendList) adapter.getItem(position);
						new AllRoleHomePageActivity.Builder(item.getStuId())
								.startActivity(context);
						break;
					case R.id.ivMore:
						openItemMoreDialog((ItemHomeRecommendList) adapter.getItem(position));
						break;
				}
			}
		});
		recommendMultiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
				if (FastClickUtil.isFastClick()) {
					return;
				}
				gotoRecommendAction(adapter, position);
			}
		});
	}
	
	private void initRefreshLayout(){
		refreshLayout.setEnableAutoLoadMore(true);
		// Both listeners build the same request; the isRefresh flag alone decides whether page
		// goes back to 1.
		refreshLayout.setOnRefreshListener(refreshlayout -> {
			reqListRecommend(true, new ReqHomeRecommendList(""+type, null, stuId));
		});
		refreshLayout.setOnLoadMoreListener(refreshlayout -> {
			reqListRecommend(false, new ReqHomeRecommendList(""+type, null, stuId));
		});
	}
	
	public void reqListRecommend(boolean isRefresh, ReqHomeRecommendList req) {
		if (isRefresh) {
			page = 1;
		}
		req.setPage(page);
		// The request bean becomes a parameter map, and the subscription is tied to this
		// activity's lifecycle so its callbacks follow the screen's life.
		RetrofitManager.getInstance().mApis.listRecommend(JsonHelper.beanToMap(req, true))
				.compose(RxScheduler.Obs_io_main())
				.compose(RxLifecycleUtils.bindToLifecycle(this))
				.subscribe(res -> {
					if (res.getSuccess()) {
						cbReqListRecommend(true, isRefresh, res.getResult().list);
						// Example: a refresh sends page 1 and leaves page at 2; the next load-more
						// sends page 2 and, on success, leaves 3.
						page++;
					}
					else {
						cbReqListRecommend(isRefresh, isRefresh, null);
					}
				}, err -> {
					// A network or parsing error counts as a failure, with no list.
					cbReqListRecommend(false, isRefresh, null);
				});
	}
	
	public void cbReqListRecommend(boolean success, boolean isRefresh, List<ItemHomeRecommendList> list) {
		if (isRefresh) {
			// Only a refresh started the header animation, so only a refresh has to stop it.
			refreshLayout.finishRefresh();
		}
		// A successful page short of 10 items, or a null list, turns off load-more. A failed
		// request leaves load-more on, so the same page can be asked again.
		if (!success || list != null && list.size() >= 10) {
			refreshLayout.finishLoadMore();
		}
		else {
			refreshLayout.finishLoadMoreWithNoMoreData();
		}
		if (success) {
			if (isRefresh) {
				// A refresh replaces all rows; a load-more appends the new page after the rows
				// already shown.
				recommendMultiAdapter.setNewData(list);
			}
			else {
				recommendMultiAdapter.addData(list);
			}
			// The status view is chosen from the adapter's total count after the change, not from
			// the size of this page.
			if (recommendMultiAdapter.getItemCount() == 0) {
				msvStatus.showEmpty();
			}
			else {
				msvStatus.showContent();
				recommendMultiAdapter.notifyDataSetChanged();
			}
		}
		else {
			// A failure while rows are already shown leaves them visible; the error view appears
			// only over an empty list.
			if (recommendMultiAdapter.getItemCount() == 0) {
				msvStatus.showError();
			}
		}
	}
	
	//关注/更多/订阅
	BasePopupView morePopup;
	/**
	 * Each callback captures the tapped item. The popup is kept in morePopup so the collect
	 * callback can close it later.
	 */
	private void openItemMoreDialog(ItemHomeRecommendList item){
		FollowMoreDialog dia = new FollowMoreDialog(context, new FollowMoreDialog.FollowMoreInterface() {
			@Override
			public void addToFavorites() {
				// The collect request names the item by its relate id and module id, its author by
				// stuId, and the current user as the one collecting.
				ReqSubmitCollect req = new ReqSubmitCollect();
				req.setId(item.getRelateId());
				req.setModule(""+item.getModuleId());
				req.setAuthorId(""+item.getStuId());
				req.setStuId(stuId);
				req.setLike(1);
				reqSubmitCollect(req);
			}
			@Override
			public void cancelFollow() {}
			@Override
			public void submitFeedback() {
				new ComplainDetailActivity.Builder()
						.replyData(item)
						.startActivity(context);
			}
		});
		dia.setType(1);
		// A touch outside does not close the popup; it stays until the dialog closes it or a
		// successful collect does.
		morePopup = new XPopup.Builder(context)
				.dismissOnTouchOutside(false)
				.asCustom(dia);
		morePopup.show();
	}
	
	public void reqSubmitCollect(ReqSubmitCollect req){
		// The loading indicator is hidden on both the success and error paths, so it never stays
		// on screen.
		showLoading();
		RetrofitManager.getInstance().mApis.submitCollect(JsonHelper.beanToMap(req, true))
				.compose(RxScheduler.Obs_io_main())
				.compose(RxLifecycleUtils.bindToLifecycle(this))
				.subscribe(res -> {
					hideLoading();
					if (res.getSuccess()) {
						ToastUtils.showShortText("收藏成功");
						// Only success closes the popup; on failure it stays open with the
						// server's or the error's message shown.
						cbReqSubmitCollect();
					}
					else {
						ToastUtils.showShortText(res.getMessage());
						Timber.d(res.getMessage());
					}
				}, err -> {
					hideLoading();
					ToastUtils.showShortText(err.getMessage());
					Timber.d(err.getMessage());
				});
	}
	public void cbReqSubmitCollect(){
		if (morePopup.isShow()) {
			morePopup.dismiss();
		}
	}
	public void cbReqSubmitFeedback(){
		if (morePopup.isShow()) {
			morePopup.dismiss();
		}
	}
	
	private void gotoRecommendAction(BaseQuickAdapter adapter, int position){
		// The item type stored on the row picks the target screen.
		ItemHomeRecommendList item = (ItemHomeRecommendList) adapter.getItem(position);
		switch (item.getItemType()) {
			// The article screen also gets the item's last update time as an extra, which the
			// video screen below does not get.
			case 84:
				new RichTextNestedActivity.Builder()
						.setModuleId(String.valueOf(item.getModuleId()))
						.setRelateId(String.valueOf(item.getRelateId()))
						.setAuthorId(String.valueOf(item.getStuId()))
						.setAuthorName(item.getNickName())
						.setAuthorAvatar(item.getPhoto())
						.setTitle(item.getTitle())
						.setUpdateTime(item.getCreateTime())
						.putExtra("LAST_UPDATE_TIME", item.getLastUpdateTime())
						.startActivity(context, RichTextArticleActivity.class);
				break;
			case 86:
				// The video screen is the only one here that gets the item id and the summary as
				// content.
				new RichTextNestedActivity.Builder()
						.setId(String.valueOf(item.getId()))
						.setModuleId(String.valueOf(item.getModuleId()))
						.setRelateId(String.valueOf(item.getRelateId()))
						.setAuthorId(String.valueOf(item.getStuId()))
						.setAuthorName(item.getNickName())
						.setAuthorAvatar(item.getPhoto())
						.setTitle(item.getTitle())
						.setContent(item.getSummary())
						.setUpdateTime(item.getCreateTime())
						.startActivity(context, RichTextVideoActivity.class);
				break;
			case 85:
				// 收集列表中全部短视频，从被点击的那一条开始播放
				List<ItemHomeRecommendList> recommendList = adapter.getData();
				// Stays 0 if no collected entry matches the tapped item's id.
				int startPlayerIndex = 0;
				ArrayList<VideoSourceData> videos = new ArrayList<>();
				for (int i = 0; i < recommendList.size(); i++) {
					ItemHomeRecommendList data = recommendList.get(i);
						if (data.getItemType() == 85) {
							if(data.getId() == item.getId()){
								// The index is taken before the add, so it counts only short
								// videos. Example: rows typed 84, 85, 86, 85 with the last one
								// tapped give two videos and index 1.
								startPlayerIndex = videos.size();
							}
							videos.add(new VideoSourceData()
									.setId(data.getRelateId())
									.setVideoId(data.getVideoId())
									.setTitle(data.getTitle())
									.setCover(data.getCover())
									.setFirstFrame(data.getFirstFrame())
									.setDescription(data.getSummary())
									.setCreateTime(data.getCreateTime())
									.setStuId(data.getStuId())
									.setPhoto(data.getPhoto())
									.setNickName(data.getNickName())
									.setDomain(data.getDomain())
									.setFocus("1".equals(data.getFan()))
									.setLiked(data.getLiked())
									.setLikes(data.getLikes())
									.setComments(data.getComment())
									.setCollected(data.getCollected())
									.setCollect(data.getCollect())
									.setWatch(data.getWatch())
							);
						}
				}
				
				// The player gets the filtered short-video list and starts at the tapped entry.
				UIVideoAgent.getInstance().startPlayer(context, 4, 11, startPlayerIndex, videos);
				break;
			case 90:
				// The audio screen gets the same fields as the article screen, minus the last
				// update time.
				new RichTextNestedActivity.Builder()
						.setModuleId(String.valueOf(item.getModuleId()))
						.setRelateId(String.valueOf(item.getRelateId()))
						.setAuthorId(String.valueOf(item.getStuId()))
						.setAuthorName(item.getNickName())
						.setAuthorAvatar(item.getPhoto())
						.setTitle(item.getTitle())
						.setUpdateTime(item.getCreateTime())
						.startActivity(context, RichTextAudioActivity.class);
				break;
			default:
				// Any other item type ignores the tap.
				break;
		}
	}
}
