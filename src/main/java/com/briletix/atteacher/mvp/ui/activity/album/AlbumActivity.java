/*
 * Shows one album: the activity is opened with an album id, asks its presenter for the album
 * detail, and fills the header views, collect state, price and ownership flags in the detail
 * callback. Three fixed tabs in a ViewPager hold the intro, list and related fragments. After the
 * detail arrives, the activity refreshes the first two tabs and records one view through the
 * presenter. All bound clicks go through one handler that needs a logged-in user. The handlers
 * read isMe, isFree, collected, authorId and stuId, which only cbGetDetail writes, so their
 * defaults apply until that callback runs.
 */
package com.briletix.atteacher.mvp.ui.activity.album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.di.component.DaggerAlbumComponent;
import com.briletix.atteacher.mvp.contract.AlbumContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqAlbumDetail;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitCollect;
import com.briletix.atteacher.mvp.model.entity.AlbumDetail;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.presenter.AlbumPresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.dialog.HomePageShareDialog;
import com.briletix.atteacher.mvp.ui.dialog.AlbumMoreDialog;
import com.briletix.atteacher.mvp.ui.fragment.album.TabAlbumDetailFragment;
import com.briletix.atteacher.mvp.ui.fragment.album.TabAlbumListFragment;
import com.briletix.atteacher.mvp.ui.fragment.album.TabAlbumRelateFragment;
import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * ================================================
 * Describe： 专辑页面
 */
public class AlbumActivity extends XswBaseActivity<AlbumPresenter> implements AlbumContract.View {
    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;//选项卡
    @BindView(R.id.vpTabContent)
    ViewPager viewPager;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.rivCover)
    RoundedImageView rivCover;
    @BindView(R.id.tvAlbumName)
    TextView tvAlbumName;
    @BindView(R.id.rivHead)
    RoundedImageView rivHead;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvCounts)
    TextView tvCounts;
    @BindView(R.id.tvCollectTips)
    TextView tvCollectTips;
    @BindView(R.id.ivCollect)
    ImageView ivCollect;
    @BindView(R.id.llShop)
    LinearLayout llShop;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.tvDomain)
    TextView tvDomain;
    @BindView(R.id.tvCoin)
    TextView tvCoin;
    /**
     * Tab descriptors, filled once in initViewPager; the page position, not the tab id, decides
     * which fragment class is built.
     */
    private List<TabCommon> dataList = new ArrayList<>();
    /**
     * Built in initViewPager; cbGetDetail uses it to reach pages 0 and 1 by position.
     */
    private BasePagerAdapter<TabCommon, Fragment> adapter;
    AppUser user;//用户登陆信息
    /**
     * Stays 0 when no user is logged in, because initData copies the id only from a non-null user.
     */
    int stuId = 0; //自己的id
    /**
     * Album owner, taken from the detail's stuId in cbGetDetail; stays 0 until then.
     */
    int authorId = 0;
    int albumId = 0;
    /**
     * Defaults to true, so until the detail callback clears it, goCollect returns at once and
     * goShopCart shows the own-album message; neither reaches the presenter.
     */
    boolean isMe = true;//是否本人
    /**
     * Holds the prefixed URL from Constants.addPrexUrl, not the raw path; stays null for an album
     * without a cover, and then opendCover does nothing.
     */
    String cover = null;//封面
    String intro = null;//简介
    boolean isFree = true;//专辑是否免费
    /**
     * 1 means collected and any other value means not collected; it is written only through
     * changeCollectState.
     */
    int collected = 0;//专辑是否被收藏

    /**
     * The extra key must match the one initData reads back; if the extra is missing, albumId
     * becomes 0.
     */
    public static void gotoAlbumDetail(Context context, int albumId) {
        Intent intent = new Intent(context, AlbumActivity.class);
        intent.putExtra("albumId", albumId);
        ArmsUtils.startActivity(intent);
    }

    @OnClick({R.id.ivMore, R.id.rivCover, R.id.llShop, R.id.llCollectAlbum, R.id.llShareAlbum,
            R.id.tvAlbumFilter})
    public void allClick(View v) {
        // The login check runs before the base onClick and the fast-click guard, so a logged-out
        // tap only shows the login toast.
        if (user == null) {
            ToastUtils.showShortText("请先登录");
            return;
        }
        super.onClick(v);
        // Drops a tap that follows the previous one too closely, so dialogs and collect requests
        // are not fired twice.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivMore:
                openMoreDialog();
                break;
            case R.id.llShareAlbum:
                //分享链接
                HomePageShareDialog dialog1 = new HomePageShareDialog(context, "89", albumId + "", authorId + "", stuId + "");
                dialog1.show();
                break;
            case R.id.llCollectAlbum:
                goCollect();
                break;
            case R.id.llShop:
                goShopCart();
                break;
            case R.id.rivCover:
                opendCover();
                break;
        }
    }

    /**
     * 查看封面大图
     */
    private void opendCover() {
        // A cover of null or "" means no preview opens.
        if (!TextUtils.isEmpty(cover)) {
            MyUtils.showOnePic(context, rivCover, cover);
        }
    }

    /**
     * 加入购物车
     */
    private void goShopCart() {
        // The owner check comes before the price check, so the owner of a paid album sees the
        // own-album message; only a non-owner of an album with a positive price reaches the
        // presenter.
        if (isMe) {
            showMessage("自己的专辑不需要购买");
            return;
        }
        if (isFree) {
            showMessage("已添加0个稿件到购物车");
            return;
        }
        mPresenter.addAllToChart(stuId, albumId);
    }

    /**
     * 收藏专辑或者取消收藏
     */
    private void goCollect() {
        // Owners cannot collect their own album; this also blocks the request before the detail
        // arrives, since isMe starts as true.
        if (isMe) {
            return;
        }
        ReqSubmitCollect req = new ReqSubmitCollect();
        req.setId(albumId);
        req.setModule("89");
        req.setAuthorId(authorId + "");
        req.setStuId(stuId);
        // The request asks for the opposite of the current state: collected 1 sends like 0 and
        // anything else sends like 1. The UI is flipped only later, in cbReqCollectAlbum, and only
        // after the request succeeds.
        if (collected == 1) {//返回值为1表示收藏的
            req.setLike(0);
        } else {
            req.setLike(1);
        }
        mPresenter.reqCollectAlbum(req);
    }

    /**
     * Stores the state and sets the icon and label. It is called with the server value in
     * cbGetDetail and with the flipped value after a successful collect request.
     */
    private void changeCollectState(int resState) {
        collected = resState;
        if (resState == 1) {
            ivCollect.setImageResource(R.drawable.shoucang_a);
            tvCollectTips.setText("已收藏");
        } else {
            ivCollect.setImageResource(R.drawable.shoucang1);
            tvCollectTips.setText("收藏专辑");
        }
    }

    /**
     * 更多操作
     */
    private void openMoreDialog() {
        // The dialog offers adding a script to this album by opening DraftAddActivity with
        // albumId; cbGetDetail makes ivMore visible for the owner.
        AlbumMoreDialog isMeDialog = new AlbumMoreDialog(context);
        isMeDialog.initListener(new AlbumMoreDialog.AllListener() {
            @Override
            public void addScript() {
                DraftAddActivity.gotoDraftAdd(context, albumId);
            }
        });
        // Drag-to-dismiss is turned off for this popup.
        new XPopup.Builder(context)
                .enableDrag(false)
                .asCustom(isMeDialog)
                .show();
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects, which sets the
        // mPresenter that initData calls.
        DaggerAlbumComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_album;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("专辑页");
        // Read once per creation; a later login is not seen by this screen until it is opened
        // again.
        user = XswApplication.APP.user;
        if (user != null) {
            stuId = user.getId();
        }
        // The tabs are built before the request, so their fragments exist by the time cbGetDetail
        // looks them up.
        setView();
        albumId = getIntent().getIntExtra("albumId", 0);
        // The request sends stuId as 0 when nobody is logged in.
        mPresenter.reqAlbumDetail(new ReqAlbumDetail(albumId, stuId));
    }

    private void setView() {
        initViewPager();
    }

    /**
     * 初始化ViewPager，写死的
     */
    private void initViewPager() {
        // The tab ids 1 to 3 only carry the titles and are handed to the fragments; fragment
        // choice goes by position.
        dataList.add(new TabCommon(1, "简介"));
        dataList.add(new TabCommon(2, "列表"));
        dataList.add(new TabCommon(3, "相关"));
        // With 3 tabs the limit is 2, so every page within two places of the current one is kept;
        // starting on page 1, this keeps pages 0 and 2 alive as well.
        viewPager.setOffscreenPageLimit(dataList.size() - 1);
        adapter = new BasePagerAdapter<>(getSupportFragmentManager(), new BasePagerAdapter.PagerFragCreator<TabCommon, Fragment>() {
            @Override
            public Fragment createFragment(TabCommon data, int position) {
                // Position 0 gets the intro page, 1 the list page, and every other position (only
                // 2 here) the related page.
                if (position == 0) {
                    return TabAlbumDetailFragment.create(data, position);
                } else if (position == 1) {
                    return TabAlbumListFragment.create(data, position);
                } else {
                    return TabAlbumRelateFragment.create(data, position);
                }
            }

            @Override
            public String createTitle(TabCommon data) {
                return data.getName();
            }
        });
        viewPager.setAdapter(adapter);
        // The data goes in after the adapter is attached. The tab strip is bound only after that,
        // so it reads the three titles.
        adapter.setData(dataList);
        stlTab.setViewPager(viewPager);
        // Opens on the list tab rather than the intro.
        viewPager.setCurrentItem(1);//默认第二个
        OverScrollDecoratorHelper.setUpOverScroll(viewPager);//实现过度拉动效果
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
        // Each message shows as a short toast; goShopCart also calls this directly.
        ToastUtils.showShortText(message);
    }

    @Override
    public void cbGetDetail(AlbumDetail res) {
        // A null detail changes nothing, so every flag keeps its default, including isMe true.
        if (res != null) {
            changeCollectState(res.getCollected());
            String coin = res.getPrice();
            // An empty price or one of 0 or less counts as free, and tvCoin is left unchanged. For
            // example, "12.34" parses to 12.34 > 0, so isFree becomes false and %.1f shows 12.3 in
            // the coin text.
            if (!TextUtils.isEmpty(coin)) {
                if (Double.parseDouble(coin) > 0) {
                    isFree = false;
                    tvCoin.setText("共计" + String.format("%.1f", Double.parseDouble(coin)) + "学币");
                } else {
                    isFree = true;
                }
            } else {
                isFree = true;//免费显示
            }

            authorId = res.getStuId();
            // The owner branch runs after changeCollectState and overwrites its icon and label, so
            // this order must stay; collected still keeps the server value.
            if (authorId == stuId) {//是本人
                isMe = true;
                ivMore.setVisibility(View.VISIBLE);//显示更多按钮
                tvCollectTips.setText("自己专辑");//显示自己专辑
                ivCollect.setImageResource(R.drawable.shoucang_a);//收藏显示亮色，不能点击
                llShop.setVisibility(View.GONE);//购物车不显示
            } else {
                isMe = false;
            }

            // The thumbnail loads from the raw path with a placeholder, while cover keeps the
            // prefixed URL for the full-size preview.
            MyUtils.loadImg(context, res.getCover(), R.drawable.defaultzhuanji, rivCover);
            if (!TextUtils.isEmpty(res.getCover())) {
                cover = Constants.addPrexUrl(res.getCover());
            }
            tvDomain.setText(res.getDomain());
            tvAlbumName.setText(res.getTitle());
            tvUserName.setText(res.getNickName());
            MyUtils.loadImg(context, res.getPhoto(), R.drawable.record_tx, rivHead);
            tvCounts.setText(res.getWatch());
            tvCode.setText(res.getCode());
            intro = res.getSummary();
            // The intro page is refreshed only when the summary is non-empty.
            if (!TextUtils.isEmpty(intro) && adapter != null) {
                TabAlbumDetailFragment fragment = (TabAlbumDetailFragment) adapter.getFragment(0);
                if (fragment != null) {
                    fragment.setData(null);
                }
            }
            //添加一次点击量
            mPresenter.addOneClickNum(res.getId(), authorId, stuId);
            // The list page is refreshed on every successful load, once albumId and authorId are
            // known.
            TabAlbumListFragment fragment = (TabAlbumListFragment) adapter.getFragment(1);
            fragment.setData(null);//刷新列表页
        }
    }

    @Override
    public void cbReqCollectAlbum(boolean success) {
        // On failure nothing changes. On success the state flips from its current value: 1 becomes
        // 0 with the cancel message, and any other value becomes 1.
        if (success) {
            if (collected == 1) {//返回值为1表示收藏的
                changeCollectState(0);
                showMessage("已取消收藏");
            } else {
                changeCollectState(1);
                showMessage("收藏成功");
            }
        }
    }

    /**
     * Returns the id from the launching intent, or 0 if the extra was absent.
     */
    public int getAlbumId() {
        return albumId;
    }

    /**
     * Before the detail arrives, isMe is still true, so this returns the viewer's stuId. After it
     * arrives, it returns the author's id. For the owner both ids are equal.
     */
    public int getOwnerId() {
        int ownerId;
        if (isMe) {
            ownerId = stuId;
        } else {
            ownerId = authorId;
        }
        return ownerId;
    }

    /**
     * Null until the detail arrives; after that it holds the summary, which may be empty.
     */
    public String getIntro() {
        return intro;
    }
}
