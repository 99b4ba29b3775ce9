/*
 * Shows the home page of a user or organization. initData reads a serialized Builder from the
 * launching Intent to get the author id and compares it with the signed-in user's id to decide
 * whether follow and message controls appear. It then builds the member strip, two tabbed pagers
 * and a fading title, and asks the presenter for the profile and the member list. The presenter's
 * cb* callbacks fill the header, certification badge and team card and toggle buttons. picUrl,
 * authorName, resInfo and isOrg are set by the profile callback and read later by clicks and
 * dialogs, so they keep their defaults until that reply arrives.
 */
package com.briletix.atteacher.mvp.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.di.component.DaggerAllRoleHomePageComponent;
import com.briletix.atteacher.mvp.contract.AllRoleHomePageContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqFocusOrCancel;
import com.briletix.atteacher.mvp.model.api.param.req.ReqGetUserInfo;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitReport;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemTeamPer;
import com.briletix.atteacher.mvp.model.entity.MyHomepageUserInfo;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.presenter.AllRoleHomePagePresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextArticleActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextNestedActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.dialog.HomePageShareDialog;
import com.briletix.atteacher.mvp.ui.activity.exchange.PrivMessActivity;
import com.briletix.atteacher.mvp.ui.adapter.TeamMemberAdapter;
import com.briletix.atteacher.mvp.ui.dialog.MyHomepageMoreDialog;
import com.briletix.atteacher.mvp.ui.dialog.ReportDialog;
import com.briletix.atteacher.mvp.ui.fragment.mine.TabAllRoleHomePageFragment;
import com.briletix.atteacher.mvp.ui.fragment.team.TabTeamStaticFragment;
import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.faqs.student.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * Acts as the contract's View; mPresenter is set by the Dagger injection in
 * setupActivityComponent, and the presenter answers through the cb* methods below.
 */
public class AllRoleHomePageActivity extends XswBaseActivity<AllRoleHomePagePresenter> implements AllRoleHomePageContract.View {

    @BindView(R.id.sv_pic)
    HorizontalScrollView sv_pic;

    @BindView(R.id.tvFocus)
    TextView tvFocus;

    @BindView(R.id.tvPrivateMessage)
    TextView tvPrivateMessage;

    @BindView(R.id.rivHead)
    RoundedImageView rivHead;

    @BindView(R.id.ivDown)
    ImageView ivDown;
    
    @BindView(R.id.tvUid)
    TextView tvUid;
    
    @BindView(R.id.tvName)
    TextView tvName;
    
    @BindView(R.id.tvDes)
    TextView tvDes;
    
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    
    @BindView(R.id.ivHorn)
    ImageView ivHorn;

    @BindView(R.id.tvTip)
    TextView tvTip;
    
    @BindView(R.id.rlLoc)
    RelativeLayout rlLoc;
    
    @BindView(R.id.tvLoc)
    TextView tvLoc;
    
    @BindView(R.id.llTeam)
    LinearLayout llTeam;
    @BindView(R.id.tvCancelFocus)
    TextView tvCancelFocus;

    @BindView(R.id.ivTeamLogo)
    ImageView ivTeamLogo;
    
    @BindView(R.id.tvTeamName)
    TextView tvTeamName;

    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Stays null until cbReqGetUserInfo runs; the message, report and image-viewer actions pass
     * whatever value it holds at click time.
     */
    String picUrl=null;
    /**
     * Viewer's id, left at 0 when XswApplication has no user; in that case the default Builder(0)
     * matches it and the page is treated as the viewer's own.
     */
    int userId=0;
    String authorName;

    AppUser user;
    /**
     * Overwritten in initData by comparing the author id with userId; the default only matters
     * before that runs.
     */
    boolean isMe=true;
    /**
     * Set to true only when the certification has a positive org id; it picks the share type code
     * "1005" over "1004".
     */
    boolean isOrg=false;
    
    MyHomepageUserInfo resInfo;//用户信息
    
    MyHomepageUserInfo.CertifyBean certifyBean;//用户 认证
    
    @BindView(R.id.cdLayout)
    CoordinatorLayout cdLayout;
    
    @BindView(R.id.ivMore)
     ImageView ivMore;
    
    @BindView(R.id.vSpace)
    View vSpace;
    
    /**
     * Extras key shared by Builder.startActivity, which writes the Builder, and initData, which
     * reads it back.
     */
    protected static final String TEXT_DATA = "text_data";
    //绑定数据实体
    protected Builder mBuilder;

    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    @BindView(R.id.vpTabContent)
    ViewPager viewPager;

    @BindView(R.id.stlTab0)
    AutoSlidingTabLayout stlTab0;
    @BindView(R.id.vpTabContent0)
    ViewPager viewPager0;

    /**
     * Page 0 of this adapter is cast to TabTeamStaticFragment in cbReqGetUserInfo, so the first
     * static tab must keep creating that fragment type.
     */
    private BasePagerAdapter<TabCommon, Fragment> staticAdapter;
    private List<TabCommon> staticList = new ArrayList<>();

    private BasePagerAdapter<TabCommon, Fragment> itemAdapter;
    private List<TabCommon> dataList = new ArrayList<>();

    @BindView(com.lxj.xpopupext.R.id.recyclerView)
    RecyclerView recyclerView;

    private TeamMemberAdapter teamAdapter;
    /**
     * All later reads of the author id go through mBuilder, so this must run before any of them.
     */
    private void initTextExtras(Builder builder) {
        mBuilder = builder;
    }
    /**
     * Builds the component with this activity as the view and injects it, which fills mPresenter;
     * initData calls the presenter and relies on this injection having happened.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAllRoleHomePageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_all_role_homepage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        user= XswApplication.APP.user;
        if (user!=null){
            userId=user.getId();
        }
        // A Builder in the extras selects whose page to show; without one the page falls back to
        // the viewer's own id.
        if(getIntent()!= null && getIntent().getExtras()!= null && getIntent().getExtras().get(TEXT_DATA) != null){
            initTextExtras((Builder) getIntent().getExtras().getSerializable(TEXT_DATA));
        }else {
            initTextExtras(new Builder(userId));//没数据也给个默认的
        }
        // On one's own page the follow, unfollow and message buttons are hidden; for other authors
        // the follow pair is set later from the profile's focus flag.
        if (mBuilder.authorId==userId){
            isMe=true;
            tvFocus.setVisibility(View.GONE);
            tvCancelFocus.setVisibility(View.GONE);
            tvPrivateMessage.setVisibility(View.GONE);
        }else {
            isMe=false;
        }
        // Unselected means the description is collapsed; changeDesState flips this state.
        ivDown.setSelected(false);
        setView();

        // Both requests carry the author id and the viewer id; their results arrive in
        // cbReqGetUserInfo and cbListMember.
        mPresenter.reqGetUserInfo(new ReqGetUserInfo(mBuilder.authorId,userId));
        //列出成员
        mPresenter.listMember(mBuilder.authorId,userId);
    }


    /**
     * The pager adapters must exist before the profile reply, because cbReqGetUserInfo pushes
     * certification data into staticAdapter's first fragment.
     */
    private void setView() {
        OverScrollDecoratorHelper.setUpOverScroll(sv_pic);

        initTeamCard();
        initViewPagerNum();
        initViewPager();
        initAppBar();
    }


    /**
     * Kept so cbSubmitBlack can close the "more" popup after a successful block.
     */
    BasePopupView  popupMoreView;

    /**
     * The base handler runs first, then the action is chosen by the clicked view's id.
     */
    @OnClick({R.id.tvFocus,R.id.tvCancelFocus,R.id.tvPrivateMessage,
            R.id.rivHead,R.id.ivDown,R.id.ivHorn,R.id.tvShare,R.id.ivMore,R.id.llTeam})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tvFocus:
                changeFocus(true);
                break;
            case R.id.tvCancelFocus:
                changeFocus(false);
                break;
            case R.id.tvPrivateMessage:
                PrivMessActivity.gotoPrivateMessageDetail(context,authorName,mBuilder.authorId,picUrl,false);
                break;
            case R.id.rivHead:
                opendHead();
                break;
                
            case R.id.ivDown:
                changeDesState();
                break;

            case R.id.ivHorn:
                //喇叭权限
                  mPresenter.hasInfo(userId,"1031",""+mBuilder.authorId);
                break;

            case R.id.ivMore:
                openMoreDialog();
                break;

            case R.id.tvShare:
                // Arguments are the share type chosen by isOrg, the subject id (the viewer's id on
                // one's own page, otherwise the author's), the author id and the viewer id.
                HomePageShareDialog dialog = new HomePageShareDialog(
                        context,
                        isOrg?"1005":"1004",//这里判断是不是有认证
                        isMe?userId+"":mBuilder.authorId+"",
                        mBuilder.authorId+"",userId+"");
                dialog.show();
                break;

            case R.id.llTeam:
                //进入机构主页
                if (resInfo!=null){
                    new Builder(resInfo.getOrgId()).startActivity(this);
                }
                break;
        }
    }

    private void openMoreDialog() {
        // Mode 1 is passed on one's own page and 0 otherwise; the share action below builds the
        // same dialog as the tvShare click.
        MyHomepageMoreDialog dialog = new MyHomepageMoreDialog(context,isMe?1:0);
        dialog.setBlackListener(new MyHomepageMoreDialog.OnBlacklistener() {
            @Override
            public void onBlack() {
                // Sends viewer id, author id and the fixed value 1; cbSubmitBlack receives the
                // result.
                mPresenter.submitBlack(userId,mBuilder.authorId,1);
            }

            @Override
            public void onReport() {
                openReprtDialog();
            }

            @Override
            public void onShare() {
                HomePageShareDialog dialog = new HomePageShareDialog(
                        context,
                        isOrg?"1005":"1004",//这里判断是不是有认证
                        isMe?userId+"":mBuilder.authorId+"",
                        mBuilder.authorId+"",userId+"");
                dialog.show();
            }
        });
        // Dragging is disabled, and the handle is stored so the popup can be dismissed from a
        // callback.
        popupMoreView = new XPopup.Builder(context)
                .enableDrag(false)
                .asCustom(dialog).show();

    }

    BasePopupView popupReportView;

    /**
     * Shows the author's avatar and name; on submit the reason is sent with the author and viewer
     * ids, and cbReqSubmitReport closes the popup.
     */
    private void openReprtDialog() {
        ReportDialog dialog = new ReportDialog(context,picUrl,authorName);
        dialog.initListener(new ReportDialog.OnSubmitListener() {
            @Override
            public void onSubmit(String reason) {
                ReqSubmitReport req = new ReqSubmitReport("0","0",mBuilder.authorId+"",userId+"",reason);
                mPresenter.reqSubmitReport(req);
            }
        });
        popupReportView = new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .asCustom(dialog)
                .show();
    }

    @Override
    public void cbReqSubmitReport() {
        // Dismisses only a popup that exists and is still showing, so a reply after the user
        // closed it does nothing.
        if (popupReportView!=null&&popupReportView.isShow()){
            popupReportView.dismiss();
        }
    }

    @Override
    public void cbHasInfo(boolean res) {
        if (res){
            new RichTextNestedActivity.Builder()
                    .setModuleId("1031")
                    .setId(mBuilder.authorId+"")
                    .setRelateId("")
                    .setAuthorName(authorName)
                    .setAuthorAvatar(picUrl)
                    .startActivity(context, RichTextArticleActivity.class);
        }
    }

    @Override
    public void cbSubmitBlack(boolean success) {
        if (success){
            if (popupMoreView.isShow()){
                popupMoreView.dismiss();
            }
        }
    }

    private void opendHead() {
        MyUtils.showOnePic(context,rivHead,picUrl);
    }

    /**
     * true sends action 1 (follow) and false sends 0; the button pair is updated only when
     * cbReqFocusOrCancel reports back.
     */
    private void changeFocus(boolean isFollow) {
        mPresenter.reqFocusOrCancel(isFollow,
                new ReqFocusOrCancel(mBuilder.authorId+"",
                        isFollow?1:0,userId));
    }

    /**
     * Selected means expanded: from the collapsed state res is true, the text gets 99 lines and
     * the arrow becomes selected; the next tap sets it back to 1 line.
     */
    private void changeDesState(){
        boolean res=!ivDown.isSelected();
        tvDes.setMaxLines(res?99:1);
        ivDown.setSelected(res);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortText(message);
    }

    /**
     * Serializable launch parameters; the whole object is written to the Intent extras, so every
     * field added here must be serializable too.
     */
    public static class Builder implements Serializable {

        private int authorId;
        private boolean isFollow;

        public Builder(int authorId) {
            this.authorId = authorId;
        }
        
        public Builder setFollow(boolean follow) {
            isFollow = follow;
            return this;
        }


        /**
         * Stores itself under TEXT_DATA and starts a new AllRoleHomePageActivity with the given
         * context.
         */
        public void startActivity(Context context){
            Bundle bundle=new Bundle();
            //必须实现序列化
            bundle.putSerializable(TEXT_DATA,this);
            Intent intent = new Intent(context, AllRoleHomePageActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
        
        

    }

    @Override
    public void cbReqGetUserInfo(MyHomepageUserInfo res) {
        if (res!=null){
            resInfo=res;
            // Keeps the resolved photo URL for the message, report and full-image actions.
            picUrl= MyUtils.getImg(res.getPhoto());
            MyUtils.loadImg(context,res.getPhoto(),R.drawable.record_tx,rivHead);
            tvUid.setText(res.getCode());
            tvName.setText(res.getNickName());
            tvTitle.setText(res.getNickName());
            authorName=res.getNickName();
            
            tvDes.setText(res.getMemo());
            //重新设置状态
            if (tvDes.getLineCount()>1){
                tvDes.setMaxLines(1);
                ivDown.setVisibility(View.VISIBLE);
            }else {
                ivDown.setVisibility(View.GONE);
            }

            //非本人时显示关注状态
            if (!isMe){
                if (res.getFocus()==0){
                    tvFocus.setVisibility(View.VISIBLE);
                    tvCancelFocus.setVisibility(View.GONE);
                }else {
                    tvFocus.setVisibility(View.GONE);
                    tvCancelFocus.setVisibility(View.VISIBLE);
                }
            }

            certifyBean = res.getCertify();
            // Defaults used when no certification applies: the "no certification" label and
            // resource id 0.
            String content="暂无认证";
            int resID=0;
            if (certifyBean==null){
                ivLogo.setVisibility(View.GONE);
                tvTip.setText(content);
            }else {
                //刷新
                ((TabTeamStaticFragment)staticAdapter.getFragment(0)).setData(certifyBean);
                int orgId = certifyBean.getOrgId();
                int orgType = certifyBean.getOrgType();
                int teaId = certifyBean.getTeaId();
                int makId = certifyBean.getMakId();
                isOrg=false;
                // Checked in order org, teacher, real-name, and the first positive id wins: orgId
                // 0, teaId 5, makId 3 gives the teacher label. An org type outside the three
                // listed cases keeps the default label and resource 0.
                if (orgId>0){
                    isOrg=true;
                    ivHorn.setVisibility(View.VISIBLE);
                    //这是 机构
                    switch (orgType){
                        case 2188:
                            content="学校认证";
                            resID=R.drawable.xuexiao;
                            break;
                        case 2189:
                            content="机构认证";
                            resID=R.drawable.jigou;
                            break;
                        case 2190:
                            content="机关认证";
                            resID=R.drawable.jiguan;
                            break;
                    }
                }else if (teaId>0){
                    //老师认证
                    content="教师认证";
                    resID=R.drawable.laoshi;
                }else if (makId>0){
                    content="实名认证";
                    resID=R.drawable.shiming;
                }else {
                    ivLogo.setVisibility(View.GONE);
                }
                ivLogo.setImageResource(resID);
                tvTip.setText(content);

                // Organizations show their city when it is non-empty; everyone else gets the team
                // card, shown only when the profile carries an org name.
                if (orgId>0){
                    if (!TextUtils.isEmpty(certifyBean.getOrgCity())){
                        rlLoc.setVisibility(View.VISIBLE);
                        tvLoc.setText(certifyBean.getOrgCity());
                    }
                }else {
                    //设置团队
                    int teamOrgType = res.getOrgType();

                    String teamOrgName = res.getOrgName();
                    if (!TextUtils.isEmpty(teamOrgName)){
                        llTeam.setVisibility(View.VISIBLE);

                        //设置图标
                        int rc = MyUtils.getUserIdentity(teamOrgType);
                        // The icon is set only when the lookup returns a positive resource id.
                        if (rc>0){
                            ivTeamLogo.setImageResource(rc);
                        }

                        //设置团队名称
                        tvTeamName.setText(teamOrgName);
                    }

                }


            }

            
        }
        
    }

    @Override
    public void cbReqFocusOrCancel(boolean isFollow) {
        if (isFollow){
            tvFocus.setVisibility(View.GONE);
            tvCancelFocus.setVisibility(View.VISIBLE);
        }else {
            tvFocus.setVisibility(View.VISIBLE);
            tvCancelFocus.setVisibility(View.GONE);
        }
    }

    public int getAuthorId() {
        // Returns 0 before initData has set mBuilder.
        return mBuilder!=null?mBuilder.authorId:0;
    }

    public String getPicUrl() {
        return picUrl;
    }

    /**
     * Reuses an existing adapter; tapping a member opens that member's home page, and rapid repeat
     * taps are dropped by FastClickUtil.
     */
    private void initTeamCard() {
        if (teamAdapter == null) {
            teamAdapter = new TeamMemberAdapter();
        }

        // 横向滚动
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(teamAdapter);
        teamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(FastClickUtil.isFastClick()) return;
               //主页
                ItemTeamPer item = (ItemTeamPer) adapter.getItem(position);
                new AllRoleHomePageActivity.Builder(item.getAnchorId()).startActivity(AllRoleHomePageActivity.this.context);
            }
        });
    }

    @Override
    public void cbListMember(List<ItemTeamPer> res) {
        // The strip and spacer become visible only for a non-empty list; a null or empty list
        // leaves them as the layout set them.
        if (res != null && res.size() > 0) {
            teamAdapter.setNewData(res);
            sv_pic.setVisibility(View.VISIBLE);
            vSpace.setVisibility(View.VISIBLE);
        }
    }

    private void initViewPagerNum() {
        staticList.add(new TabCommon(1, "互动"));
        staticList.add(new TabCommon(2, "稿件"));
        staticList.add(new TabCommon(3, "直播"));
        staticList.add(new TabCommon(6, "一对一"));

        // With four tabs the limit is 3, so once created every page stays retained while switching
        // tabs.
        viewPager0.setOffscreenPageLimit(staticList.size()-1);
        // 创建Adapter，使用ViewPager+Fragment需以该种方式创建Adapter
         staticAdapter = new BasePagerAdapter<>(getSupportFragmentManager(), new BasePagerAdapter.PagerFragCreator<TabCommon, Fragment>() {
            @Override
            public Fragment createFragment(TabCommon data, int position) {
                return TabTeamStaticFragment.create(data, position);
            }

            @Override
            public String createTitle(TabCommon data) {
                return data.getName();
            }
        });
        viewPager0.setAdapter(staticAdapter);
        staticAdapter.setData(staticList);
        stlTab0.setViewPager(viewPager0);
        OverScrollDecoratorHelper.setUpOverScroll(viewPager0);
        OverScrollDecoratorHelper.setUpOverScroll(stlTab0);
    }

    private void initViewPager() {
        dataList.add(new TabCommon(91, "动态"));
        dataList.add(new TabCommon(84, "文章"));
        dataList.add(new TabCommon(85, "短视频"));
        dataList.add(new TabCommon(86, "视频"));
        dataList.add(new TabCommon(89, "专辑"));
         // With five tabs the limit is 4; index 4 is the album tab that scrollToTopByType selects.
         viewPager.setOffscreenPageLimit(dataList.size()-1);
        // 创建Adapter，使用ViewPager+Fragment需以该种方式创建Adapter
         itemAdapter = new BasePagerAdapter<>(getSupportFragmentManager(), new BasePagerAdapter.PagerFragCreator<TabCommon, Fragment>() {
            @Override
            public Fragment createFragment(TabCommon data, int position) {
                return TabAllRoleHomePageFragment.create(data, position);
            }

            @Override
            public String createTitle(TabCommon data) {
                return data.getName();
            }
        });
        viewPager.setAdapter(itemAdapter);
        itemAdapter.setData(dataList);
        stlTab.setViewPager(viewPager);
        OverScrollDecoratorHelper.setUpOverScroll(viewPager);
        OverScrollDecoratorHelper.setUpOverScroll(stlTab);
    }

    private void initAppBar() {
        mAppBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // Alpha grows with collapse: with a scroll range of 400 and an offset of -200, alpha
            // is 200*255/400 = 127; fully collapsed gives 255, an opaque white title.
            int mAlpha = (int) (Float.valueOf(Math.abs(verticalOffset)) * 255 / Float.valueOf(appBarLayout.getTotalScrollRange()));
            tvTitle.setTextColor(Color.argb(mAlpha, 255, 255, 255));
        });
    }


    /**
     * Moves the app bar up by its height minus the tab strip's height, collapsing the header but
     * leaving the tabs visible: 900 and 120 give an offset of -780. Nothing happens unless the
     * behavior is an AppBarLayout.Behavior.
     */
    public void scrollToTop() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();

        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int hight = mAppBarLayout.getHeight() - stlTab.getHeight();
            appBarLayoutBehavior.setTopAndBottomOffset(-hight);
        }
    }


    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * Null until the profile arrives, and also when the profile has no certification.
     */
    public MyHomepageUserInfo.CertifyBean getCertifyBean() {
        return certifyBean;
    }

    public void scrollToTopByType(int type) {


        scrollToTop();

        // Type 2 also switches the content tabs to index 4, the fifth entry in dataList.
        if (type == 2) {
            stlTab.setCurrentTab(4);

        }
    }
    

    public String getAuthorName() {
        return authorName;
    }
}
