/*
 * Shows one user's profile header and a three-column grid of that user's videos, with a
 * follow/unfollow button when the profile is not the viewer's own. initData reads the profile id
 * and a list position from the intent, compares the id with the logged-in user to set isMe, and
 * then asks the presenter for the profile and the first page of videos. The presenter answers
 * through cbGetUser, which fills the header, and cbListMy, which appends each page to the adapter.
 * The fans counter and follow flags are shared between cbGetUser, cbSubmitFocus and onBackPressed,
 * so the caller only gets a result when the follow state really changed.
 */
package com.briletix.atteacher.mvp.ui.activity.find;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.company.business.video.api.UIVideoAgent;
import com.company.business.video.api.VideoSourceData;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerMyVideoComponent;
import com.briletix.atteacher.mvp.contract.MyVideoContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqGetUser;
import com.briletix.atteacher.mvp.model.api.param.req.ReqListMy;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitFocus;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.FindUserInfo;
import com.briletix.atteacher.mvp.model.entity.ItemVodList;
import com.briletix.atteacher.mvp.presenter.MyVideoPresenter;
import com.briletix.atteacher.mvp.ui.activity.base.ContentActivity;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.adapter.FindPersonalDetailAdapter;
import com.briletix.atteacher.mvp.ui.dialog.CommonDialog;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * Description:<我的视频><br>
 */
public class MyVideoActivity extends XswBaseActivity<MyVideoPresenter> implements MyVideoContract.View {

    /**
     * Each bound view is assigned by MyVideoActivity_ViewBinding from the layout and set back to
     * null by its unbind.
     */
    @BindView(R.id.iv_bj)
    ImageView ivBj;
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_video_num)
    TextView tvVideoNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.appBar)
    AppBarLayout appBar;

    /**
     * Assigned by MyVideoActivity_MembersInjector during the inject call in
     * setupActivityComponent; initRecyclerView needs it already set.
     */
    @Inject
    FindPersonalDetailAdapter adapter;

    /**
     * id is the profile owner's id from the intent (0 when absent), position is returned unchanged
     * in the back result, and fans mirrors the number shown in tvFans.
     */
    int fans, id, position;
    /**
     * isFollow is the current follow state; isFollowOld is its value when the profile loaded, and
     * onBackPressed compares the two.
     */
    boolean isFollow, isFollowOld;
    /**
     * Starts true, so with no logged-in user the profile is treated as the viewer's own and the
     * follow button is hidden.
     */
    boolean isMe = true;
    FindUserInfo currentUser;
    AppUser user;

    @OnClick({R.id.iv_select, R.id.ll_fans, R.id.ll_focus})
    public void allClick(View v) {
        // Rapid repeat taps are dropped here, in addition to the debounce in the binding's
        // listeners.
        if (FastClickUtil.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.iv_select:
                // Unfollowing asks for confirmation first and then sends 0, while following sends
                // 1 at once.
                if (isFollow) {
                    openFollowDialog();
                } else {
                    getSubmitFocus(1);
                }
                break;
            case R.id.ll_focus:
            case R.id.ll_fans:
                FindUserInfo userInfo = null;
                // For the viewer's own profile the list screen gets a FindUserInfo built from the
                // logged-in user; this reads user directly, so it is used only while user is
                // non-null.
                if (isMe && user != null) {
                    userInfo = new FindUserInfo();
                    userInfo.setStuId(user.getId());
                    userInfo.setTeaId(user.getTeacherId());
                    userInfo.setNickName(user.getNickName());
                } else {
                    userInfo = currentUser;
                }
                // The extra is 0 for the fans list and 1 for the follow list; when the profile is
                // someone else's, userInfo stays null until cbGetUser has stored a non-null
                // result.
                startActivity(new Intent(context, ContentActivity.class)
                        .putExtra(Constants.INTENT_KEY_SLUG, userInfo)
                        .putExtra(Constants.INTENT_KEY_EXTRA, v.getId() == R.id.ll_fans ? 0 : 1)
                );

                break;
        }
    }

    private void openFollowDialog() {
        CommonDialog dialog = new CommonDialog(context, "", "是否取消关注?", "否", "是");
        // The dialog cannot be dismissed by touching outside, so it closes only through a button.
        // Its isSubmit flag is read on dismiss, and the unfollow request goes out only when the
        // confirm button was chosen.
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        if (dialog.isSubmit) {
                            getSubmitFocus(0);
                        }
                    }
                })
                .asCustom(dialog)
                .show();
    }

    private void getSubmitFocus(int like) {
        // The viewer id is 0 when no user is logged in.
        ReqSubmitFocus req = new ReqSubmitFocus(id, user != null ? user.getId() : 0,like);
        mPresenter.submitFocus(req);
    }

    @Override
    public void cbSubmitFocus(boolean isSucc) {
        // Only a successful reply changes anything, and it flips whatever isFollow currently
        // holds. Example: fans 3 while following, then a successful unfollow gives 2. The fans > 0
        // check keeps the count from dropping below 0.
        if (isSucc) {
            if (isFollow) {
                isFollow = false;
                ivSelect.setImageResource(R.drawable.find_btngz);
                ToastUtils.showShortText("取消成功");
                if (fans > 0) {
                    fans = fans - 1;
                    tvFans.setText(fans + "");
                }
            } else {
                isFollow = true;
                ivSelect.setImageResource(R.drawable.find_qxgz);
                ToastUtils.showShortText("关注成功");
                fans = fans + 1;
                tvFans.setText(fans + "");
            }
        }
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component for this view and injects the presenter and adapter through
        // MyVideoActivity_MembersInjector.
        DaggerMyVideoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_video;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        position = intent.getIntExtra("VIDEO_FOLLOW_CHANGED_POSITION", 0);
        user = XswApplication.APP.user;
        if (user != null) {
            // Example: logged-in id 42 and intent id 42 make isMe true, and cbGetUser later hides
            // the follow button.
            isMe = user.getId() == id ? true : false;
        }
        // The window, refresh layout and grid are set up before either request, so the callbacks
        // always find the adapter attached.
        initWindow();
        initSmartRefreshLayout();
        initRecyclerView();
        ReqGetUser req = new ReqGetUser(id, user != null ? user.getId() : 0);
        mPresenter.getUser(req);
        ReqListMy reqVideo = new ReqListMy(id);
        mPresenter.listMy(false,reqVideo);
    }

    private void initRecyclerView() {
        recyclerView.setAdapter(adapter);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // position % 3 gives the column. Example: position 4 is column 1 and gets a 5dp
                // top margin plus 5dp side margins. Bottom is always 0.
                outRect.top = convertDpToPixel(5);
                outRect.bottom = 0;
                int index = parent.getChildLayoutPosition(view) % 3;
                switch (index) {
                    case 0:
                        outRect.left = convertDpToPixel(5);
                        break;
                    case 1:
                        outRect.left = convertDpToPixel(5);
                        outRect.right = convertDpToPixel(5);
                    case 2:
                        outRect.right = convertDpToPixel(5);
                        break;
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                List<ItemVodList> datas = adapter.getData();
                // The loaded items are turned into the player's VideoSourceData list by a Gson
                // JSON round trip, so only fields with matching JSON names carry over. The clicked
                // position becomes the start index.
                String json = new Gson().toJson(datas);
                ArrayList<VideoSourceData> videos = new Gson().fromJson(json, new TypeToken<List<VideoSourceData>>() {
                }.getType());
                UIVideoAgent.getInstance().startPlayer(context,
                        1,
                        -1,
                        position,
                        videos);
            }
        });
    }


    private void initSmartRefreshLayout() {
        // Pull-to-refresh is off, so the list only grows through load-more.
        refresh.setEnableRefresh(false);

        refresh.setEnableAutoLoadMore(true);

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Each load-more sends the same ReqListMy(id). The true flag is what marks it as a
                // follow-up page, unlike the false flag of the first load in initData.
                ReqListMy reqVideo = new ReqListMy(id);
                mPresenter.listMy(true,reqVideo);
            }
        });

    }

    private void initWindow() {
        // On API 21 and above the layout extends under transparent status and navigation bars, so
        // the header image reaches the top edge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }


    /**
     * No loading indicator is shown for requests.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ToastUtils.showShortText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    private int convertDpToPixel(int dp) {
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        // The result is truncated. Example: density 2.75 and 5dp give 13.75, which becomes 13
        // pixels.
        return (int) (dp * metrics.density);
    }

    @Override
    public void cbGetUser(FindUserInfo result) {
        // A null result leaves the header unchanged and currentUser null.
        if (result != null) {
            currentUser = result;
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.record_tx);
            options.error(R.drawable.record_tx);
            String url = result.getPhoto();
            if (!TextUtils.isEmpty(url)) {
                // A path beginning with "http", which also covers https, is loaded as is. Other
                // paths get the prefix from Constants.addPrexUrl. An empty photo keeps whatever
                // rivHead already shows.
                if(url.startsWith("http")){
                    Glide.with(context)
                            .load(url)
                            .apply(options)
                            .into(rivHead);
                }else{
                    Glide.with(context)
                            .load(Constants.addPrexUrl(url))
                            .apply(options)
                            .into(rivHead);
                }

            }

            String url1 = result.getWallpaper();
            if (!TextUtils.isEmpty(url1)) {
                if(!url1.startsWith("http")){
                    url1 = Constants.addPrexUrl(url1);
                }

                // The wallpaper is loaded into a SimpleTarget with no placeholder, so ivBj keeps
                // its current image until the drawable arrives.
                Glide.with(context)
                        .asDrawable()
                        .load(url1)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                ivBj.setImageDrawable(resource);

                            }
                        });
            }

            // Stored so cbSubmitFocus can adjust the count from the server's value.
            fans = result.getFans();
            tvFans.setText(fans + "");
            tvFollow.setText(result.getLikes() + "");
            String nickName = result.getNickName();
            // An empty nick name leaves both tvNickName and the title unchanged.
            if (!TextUtils.isEmpty(nickName)) {
                tvNickName.setText(nickName);
                initHeadTitle(nickName);
            }
            tvContent.setText(result.getOneWord());
            String sex = result.getSex();
            // Only an exact match with the literal picks find_nan; any other value, including
            // null, shows find_nv.
            if ("男".equals(sex)) {
                ivSex.setImageResource(R.drawable.find_nan);
            } else {
                ivSex.setImageResource(R.drawable.find_nv);
            }

            if (isMe) {
                // On the viewer's own profile both follow flags stay false, so onBackPressed never
                // sets a result.
                ivSelect.setVisibility(View.GONE);
            } else {
                if (result.getFocus() == 0) {
                    isFollow = false;
                    ivSelect.setImageResource(R.drawable.find_btngz);
                } else {
                    isFollow = true;
                    ivSelect.setImageResource(R.drawable.find_qxgz);
                }
                isFollowOld = isFollow;
            }

            // The app bar gets new layout params with AppbarZoomBehavior only after a profile has
            // loaded.
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setBehavior(new AppbarZoomBehavior());
            appBar.setLayoutParams(params);
        }
    }

    @Override
    public void cbListMy(List<ItemVodList> result) {
        // A page of 10 or more items is taken to mean more may follow. Example: 7 items or a null
        // list end paging with finishLoadMoreWithNoMoreData, which stops further load-more calls.
        if(result != null && result.size() >= 10){
            refresh.finishLoadMore();
        }else{
            refresh.finishLoadMoreWithNoMoreData();
        }
        if (result != null) {
            adapter.addData(result);
        }
        // The count is the number of items loaded so far, not a server total.
        tvVideoNum.setText("作品 "+adapter.getData().size());
    }

    @Override
    public void onBackPressed() {
        // Following and then unfollowing returns the state to its loaded value, so no result is
        // set. A real change sends back the position and the new state with RESULT_OK.
        if(isFollowOld != isFollow){
            Intent intent = new Intent();
            intent.putExtra("VIDEO_FOLLOW_CHANGED_POSITION", position);
            intent.putExtra("VIDEO_FOLLOW_CHANGED_VALUE", isFollow);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }
}
