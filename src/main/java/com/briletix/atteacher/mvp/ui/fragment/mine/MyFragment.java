/*
 * Shows the signed-in user's profile page: a header with avatar, name, marks and coin figures, and
 * three four-column icon grids whose entries depend on whether the user's certification belongs to
 * an organization. The user, certification and role fields are read from XswApplication.APP.user
 * by initData, then again by initBaseInfo on every onResume and on an EventHome update, which also
 * rebuilds the grid lists. Header taps go through allClick and grid taps through one listener per
 * adapter; each checks sign-in and, for most entries, certification before opening an activity or
 * popup. onResume also asks MyPresenter for balance and income, which are shown through the
 * MyContract.View callbacks. The customer-service entry leads to a call dialog that checks
 * CALL_PHONE, asking for it or opening app settings, and ends in CallPhone.
 */
package com.briletix.atteacher.mvp.ui.fragment.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.makeramen.roundedimageview.RoundedImageView;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.db.bean.AppSyncData;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.DBAllUtil;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.app.utils.TabData;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerMyComponent;
import com.briletix.atteacher.mvp.contract.MyContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqGetCurCertify;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.Balance;
import com.briletix.atteacher.mvp.model.entity.Certify;
import com.briletix.atteacher.mvp.model.entity.Income;
import com.briletix.atteacher.mvp.model.entity.ItemMy;
import com.briletix.atteacher.mvp.model.event.EventHome;
import com.briletix.atteacher.mvp.presenter.MyPresenter;
import com.briletix.atteacher.mvp.ui.activity.activity.ActivityCenterActivity;
import com.briletix.atteacher.mvp.ui.activity.album.AlbumManageActivity;
import com.briletix.atteacher.mvp.ui.activity.audio.AudioPicActivity;
import com.briletix.atteacher.mvp.ui.activity.collect.MyCollectActivity;
import com.briletix.atteacher.mvp.ui.activity.course.AlreadyBuyCourseActivity;
import com.briletix.atteacher.mvp.ui.activity.dc.DataCenterActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.download.VideoDownloadListActivity;
import com.briletix.atteacher.mvp.ui.activity.exchange.ExchangeManageActivity;
import com.briletix.atteacher.mvp.ui.activity.fans.FansManageActivity;
import com.briletix.atteacher.mvp.ui.activity.fans.MyFocusActivity;
import com.briletix.atteacher.mvp.ui.activity.feedback.UserFeedbackActivity;
import com.briletix.atteacher.mvp.ui.activity.history.HisFootActivity;
import com.briletix.atteacher.mvp.ui.activity.home.AllRoleHomePageActivity;
import com.briletix.atteacher.mvp.ui.activity.live.LiveManageActivity;
import com.briletix.atteacher.mvp.ui.activity.login.RegistActivity;
import com.briletix.atteacher.mvp.ui.activity.material.MaterialManageActivity;
import com.briletix.atteacher.mvp.ui.activity.mine.SettingActivity;
import com.briletix.atteacher.mvp.ui.activity.notice.CommuniqueActivity;
import com.briletix.atteacher.mvp.ui.activity.one2one.OneToOneSetManagerActivity;
import com.briletix.atteacher.mvp.ui.activity.one2one.TeachOne2OneActivity;
import com.briletix.atteacher.mvp.ui.activity.pay.MyIncomeActivity;
import com.briletix.atteacher.mvp.ui.activity.pay.MyWalletActivity;
import com.briletix.atteacher.mvp.ui.activity.pay.ShopCartActivity;
import com.briletix.atteacher.mvp.ui.activity.script.ScriptManageActivity;
import com.briletix.atteacher.mvp.ui.activity.sea.SeaLearnActivity;
import com.briletix.atteacher.mvp.ui.activity.sign.SignActivity;
import com.briletix.atteacher.mvp.ui.activity.team.TeamManageActivity;
import com.briletix.atteacher.mvp.ui.adapter.MyItemAdapter;
import com.briletix.atteacher.mvp.ui.dialog.CommonDialog;
import com.briletix.atteacher.mvp.ui.dialog.CommonWaitDialog;
import com.briletix.atteacher.mvp.ui.dialog.GoWriteDialog;
import com.briletix.atteacher.mvp.ui.dialog.OperateHintDialog;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment<MyPresenter> implements MyContract.View {
    /**
     * Three separately injected adapters back the three grids: adapter1 and adapter2 hold features
     * gated on certification, adapter3 holds service entries; initAdapterData refills all three
     * together.
     */
    @Inject
    MyItemAdapter adapter1;@Inject
    MyItemAdapter adapter2;@Inject
    MyItemAdapter adapter3;

    @BindView(R.id.iv_ewm)
    ImageView ivEwm;
    @BindView(R.id.iv_sz)
    ImageView ivSz;
    @BindView(R.id.riv_head)
    RoundedImageView riv_head;
    @BindView(R.id.tvHomepage)
    TextView tvHomepage;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.tvSWCoin)
    TextView tvSWCoin;
    @BindView(R.id.ivMark)
    ImageView ivMark;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.ivSex)
    ImageView ivSex;
    @BindView(R.id.tv_layer)
    TextView tvLayer;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.btn_go_write)
    Button btnGoWrite;
    @BindView(R.id.btn_go_approve)
    Button btnGoApprove;
    @BindView(R.id.btn_go_state)
    Button btnGoState;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;

    @BindView(R.id.tv_coin_num)
    TextView tv_coin_num;

    /**
     * Snapshot of XswApplication.APP.user taken in initData and initBaseInfo; null or an id of 0
     * means nobody is signed in, which every click path checks before acting.
     */
    AppUser user;
    /**
     * Copy of the user's id, passed to the homepage, focus list and certification requests; stays
     * 0 when no user is present.
     */
    int userId=0;
    /**
     * Nickname, set only by initBaseInfo and passed to MyFocusActivity.
     */
    String authorName;
    /**
     * True when the certification has an organization id above 0; it picks the organization menu
     * set in initAdapterData. initBaseInfo sets it either way, initData only ever sets it to true.
     */
    boolean isOrg=false;//是否为组织
    /**
     * The user's certification, null when there is none; when its org, teacher and mak ids are all
     * 0 the click handlers treat the user as having no role.
     */
    Certify certify;

    /**
     * One handler for the header and button taps; the sign-in check runs before the fast-click
     * check, so a signed-out user is sent to RegistActivity on every tap, and only after that are
     * rapid repeat taps dropped.
     */
    @OnClick({R.id.llHomepage,R.id.tvHomepage,R.id.tvSign, R.id.btn_go_write, R.id.btn_go_approve,
            R.id.btnGoCart,R.id.iv_sz,R.id.ll_coin,R.id.ll_coupon, R.id.iv_ewm, R.id.riv_head
    })
    public void allClick(View view){
        if (user==null || user.getId()==0){
            ArmsUtils.startActivity(RegistActivity.class);
            return;
        }
        if (FastClickUtil.isFastClick()){
            return ;
        }
        switch (view.getId()){
            case R.id.tvHomepage:
            case R.id.llHomepage:
                // Opens the homepage for userId; the same activity serves both the personal and
                // the organization label set on tvHomepage.
                AllRoleHomePageActivity.Builder builder=new AllRoleHomePageActivity.Builder(userId);
                builder.startActivity(mContext);
                break;
            case R.id.tvSign:
                ArmsUtils.startActivity(SignActivity.class);
                break;
            case R.id.btn_go_write:
                //认证写稿
                if (certify!=null){
                    // A certification whose org, teacher and mak ids are all 0 or less has no role
                    // yet, so the hint popup with type 2 is shown; a missing certification shows
                    // type 1 in the else branch.
                    if (certify.getOrgId()<=0 && certify.getTeaId()<=0 && certify.getMakId()<=0){
                        showApproveDialog(2);
                        return;
                    }
                    //未设置时从本地库读取视频时长配置
                    if (Constants.LONG_VIDEO_MIN==0){
                        // Constants.LONG_VIDEO_MIN is a static value shared app-wide where 0 means
                        // not loaded yet; it is filled from the locally stored video config row,
                        // and if the row is missing it stays 0, so the next tap reads the database
                        // again.
                        AppSyncData appSyncData= DBAllUtil.getInstance().getVideoConfig(DBAllUtil.longVideoMin);
                        if (appSyncData!=null){
                            // parseInt needs the row's description to be a decimal integer; any
                            // other text throws NumberFormatException out of this click handler.
                            Constants.LONG_VIDEO_MIN=Integer.parseInt(appSyncData.getDes());
                        }
                    }
                    // Same lazy load for the shortest article video length; each of the three
                    // limits is checked and loaded on its own, so one missing row does not stop
                    // the others.
                    if (Constants.ARTICLE_VIDEO_MIN==0){
                        AppSyncData appSyncData= DBAllUtil.getInstance().getVideoConfig(DBAllUtil.articleVideoMin);
                        if (appSyncData!=null){
                            Constants.ARTICLE_VIDEO_MIN=Integer.parseInt(appSyncData.getDes());
                        }
                    }
                    if (Constants.ARTICLE_VIDEO_MAX==0){
                        AppSyncData appSyncData= DBAllUtil.getInstance().getVideoConfig(DBAllUtil.articleVideoMax);
                        if (appSyncData!=null){
                            Constants.ARTICLE_VIDEO_MAX=Integer.parseInt(appSyncData.getDes());
                        }
                    }
                   // Reached only when the certification has at least one role id above 0, after
                   // the three video limits have had their chance to load.
                   showGoWriteDialog();
                }else {
                   showApproveDialog(1);
                }
                break;
            case R.id.btn_go_approve:
                // No local state changes here; the request carries userId and the outcome is left
                // to the presenter.
                mPresenter.getApproveState(new ReqGetCurCertify(userId));
                break;
            case R.id.iv_sz:
                ArmsUtils.startActivity(SettingActivity.class);
                break;
            case R.id.ll_coin:
                ArmsUtils.startActivity(MyWalletActivity.class);
                break;
            case R.id.btnGoCart:
                ArmsUtils.startActivity(ShopCartActivity.class);
                break;
            case R.id.ll_coupon:
                ArmsUtils.startActivity(MyIncomeActivity.class);
                break;
        }


    }

    //弹出框
    private void showApproveDialog(int roleType) {
       // roleType goes straight to OperateHintDialog: callers here pass 1 from the write button
       // without a certification and from the feedback entry, and 2 from the write button's
       // no-role case and from the first two grids.
       new XPopup.Builder(mContext)
                .asCustom(new OperateHintDialog(mContext, roleType))
                .show();
    }


    private void showGoWriteDialog() {
        // Touches outside do not close the write dialog, unlike the approve hint, which keeps
        // XPopup's default.
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .asCustom(new GoWriteDialog(mContext))
                .show();
    }

    /**
     * Takes no arguments; all state comes from XswApplication.APP.user, not from fragment
     * arguments.
     */
    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app-wide component and this view, then injects the
        // presenter and the three adapters; those fields are null until this has run.
        DaggerMyComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false so the view is returned unattached and the fragment manager
        // attaches it to the container.
        return inflater.inflate(R.layout.fragment_my_all_role, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Early read of the shared user so the homepage label and approve button are set up at
        // once; the header, name and grid contents are filled by initBaseInfo.
        user= XswApplication.APP.user;
        if (user!=null){
            userId=user.getId();
            certify=user.getCertify();
            if (certify!=null){
                // Worked case: orgId 3 makes the account an organization, relabels the homepage
                // and hides the certify button; orgId 0 with teaId 5 only hides the button; all
                // ids 0 leave the button shown.
                if (certify.getOrgId()>0){
                    isOrg=true;
                    tvHomepage.setText("组织主页");
                    btnGoApprove.setVisibility(View.GONE);
                }else {

                    if (certify.getTeaId()>0){
                        btnGoApprove.setVisibility(View.GONE);
                    }
                }
            }
        }
        // The grids are wired here once; their items come from initAdapterData, so they stay empty
        // until initBaseInfo runs.
        initRecyclerView();
    }



    private void initRecyclerView() {
        // Each RecyclerView gets its own GridLayoutManager, because one layout manager cannot be
        // attached to two RecyclerViews; 4 columns, vertical, not reversed.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getContext(),4, RecyclerView.VERTICAL,false);
        ArmsUtils.configRecyclerView(recyclerView1,gridLayoutManager);
        GridLayoutManager gridLayoutManager2=new GridLayoutManager(getContext(),4, RecyclerView.VERTICAL,false);
        ArmsUtils.configRecyclerView(recyclerView2,gridLayoutManager2);
        GridLayoutManager gridLayoutManager3=new GridLayoutManager(getContext(),4, RecyclerView.VERTICAL,false);
        ArmsUtils.configRecyclerView(recyclerView3,gridLayoutManager3);
        recyclerView1.setAdapter(adapter1);
        recyclerView2.setAdapter(adapter2);
        recyclerView3.setAdapter(adapter3);

        // First grid: unlike allClick, the fast-click check runs before the sign-in check, and
        // then a certification with some role is needed before any entry opens.
        adapter1.setOnItemClickListener((adapter, view, position) -> {
            if (FastClickUtil.isFastClick()){
                return ;
            }
            if (user==null || user.getId()==0){
                ArmsUtils.startActivity(RegistActivity.class);
                return;
            }
            // A null certification, or one whose three role ids all equal 0, counts as uncertified
            // and shows hint type 2.
            if (certify==null || (certify.getMakId()==0 && certify.getTeaId()==0 && certify.getOrgId()==0)){
                showApproveDialog(2);
                return;
            }
            // Entries are matched by their display name, so a label changed in initAdapterData
            // must be changed here too.
            ItemMy itemMy= (ItemMy) adapter.getItem(position);
            String name=itemMy.getName();
            // -1 stays for names not listed below, and the second switch then does nothing; for
            // example 我的收藏 maps to 6 and opens MyCollectActivity.
            int type=-1;
            switch (name){
                case "历史足迹":
                    type=0;
                    break;
                case "威客解答":
                    type=1;
                    break;
                case "小班课":
                    type=2;
                    break;
                case "一对一":
                    type=3;
                    break;
                case "我的关注":
                    type=4;
                    break;
                case "好友列表":
                    type=5;
                    break;
                case "我的收藏":
                    type=6;
                    break;
                case "离线缓存":
                    type=7;
                    break;
                case "荣誉殿堂":
                    type=8;
                    break;
                case "购物车":
                    type=9;
                    break;
                case "我的钱包":
                    type=10;
                    break;
                case "已购课程":
                    type=11;
                    break;
            }
            switch (type){
                case 0:
                    ArmsUtils.startActivity(HisFootActivity.class);
                    break;
                case 1:
                    ArmsUtils.startActivity(AudioPicActivity.class);
                    break;
                case 2:
                    ArmsUtils.startActivity(SeaLearnActivity.class);
                    break;
                case 3:
                    ArmsUtils.startActivity(TeachOne2OneActivity.class);
                    break;
                case 4:
                case 5:
                    // Both the focus and the friend-list labels open MyFocusActivity with the same
                    // arguments, the last being 0.
                    MyFocusActivity.gotoMyFocusActivity(getContext(),userId,authorName,0);
                    break;
                case 6:
                    ArmsUtils.startActivity(MyCollectActivity.class);
                    break;
                case 7:
                    // The result for request code 1 comes back through onActivityResult, a
                    // different callback from onRequestPermissionsResult, so it does not collide
                    // with MY_PERMISSIONS_REQUEST_CALL_PHONE, which is also 1.
                    Intent intent=new Intent(getActivity(), VideoDownloadListActivity.class);
                    startActivityForResult(intent,1);
                    break;
                case 8:
                    break;
                case 9:
                    ArmsUtils.startActivity(ShopCartActivity.class);
                    break;
                case 10:
                    ArmsUtils.startActivity(MyWalletActivity.class);
                    break;
                case 11:
                    ArmsUtils.startActivity(AlreadyBuyCourseActivity.class);
                    break;
            }
        });


        // Second grid: management features matched directly by name, behind the same fast-click,
        // sign-in and certification checks as the first grid.
        adapter2.setOnItemClickListener((adapter, view, position) -> {
            if (FastClickUtil.isFastClick()){
                return ;
            }
            if (user==null || user.getId()==0){
                ArmsUtils.startActivity(RegistActivity.class);
                return;
            }
            if (certify==null || (certify.getMakId()==0 && certify.getTeaId()==0 && certify.getOrgId()==0)){
                showApproveDialog(2);
                return;
            }
            ItemMy itemMy= (ItemMy) adapter.getItem(position);
            String name=itemMy.getName();
            switch (name){
                case "稿件管理":
                    ArmsUtils.startActivity(ScriptManageActivity.class);
                    break;
                case "一对一管理":
                    ArmsUtils.startActivity(OneToOneSetManagerActivity.class);
                    break;
                case "粉丝管理":
                    ArmsUtils.startActivity(FansManageActivity.class);
                    break;
                case "专辑管理":
                    ArmsUtils.startActivity(AlbumManageActivity.class);
                    break;
                case "组织管理":
                    ArmsUtils.startActivity(TeamManageActivity.class);
                    break;
                case "直播管理":
                    // Live management needs more than the grid's gate: a teacher or organization
                    // id above 0, so a certification with only a mak id gets the type 2 hint here.
                    if (certify.getTeaId()>0 || certify.getOrgId()>0){
                        ArmsUtils.startActivity(LiveManageActivity.class);
                    } else {
                        showApproveDialog(2);
                    }
                    break;
                case "互动管理":
                    ArmsUtils.startActivity(ExchangeManageActivity.class);
                    break;
                case "素材管理":
                    ArmsUtils.startActivity(MaterialManageActivity.class);
                    break;
                case "我的收益":
                    ArmsUtils.startActivity(MyIncomeActivity.class);
                    break;
                case "数据中心":
                    ArmsUtils.startActivity(DataCenterActivity.class);
                    break;
            }
        });

        // Third grid: service entries. After the fast-click check, the customer-service entry is
        // handled before the sign-in check, so signed-out users can still reach it.
        adapter3.setOnItemClickListener((adapter, view, position) -> {
            if (FastClickUtil.isFastClick()){
                return ;
            }
            ItemMy itemMy= (ItemMy) adapter.getItem(position);
            String name=itemMy.getName();
            if ("客服中心".equals(name)){
                //拨打电话
                openCallDialog();
                return;
            }
            if (user==null || user.getId()==0){
                ArmsUtils.startActivity(RegistActivity.class);
                return;
            }

            // Same name-to-number mapping as the first grid; unlisted names keep -1 and do
            // nothing.
            int type=-1;
            switch (name){
                case "高级账号":
                    type=0;
                    break;
                case "官方公告":
                    type=1;
                    break;
                case "公告活动":
                    type=2;
                    break;
                case "邀请有礼":
                    type=3;
                    break;
                case "反馈建议":
                    type=4;
                    break;
                case "活动中心":
                    type=5;
                    break;
                case "青少年模式":
                    type=6;
                    break;
            }
            switch (type){
                case 0:
                    break;
                case 1:
                case 2:
                    ArmsUtils.startActivity(CommuniqueActivity.class);
                    break;
                case 3:
                    break;
                case 4:
                    // Feedback is the one entry in this grid that needs a certification, and it
                    // shows hint type 1 rather than 2.
                    if (certify==null || (certify.getMakId()==0 && certify.getTeaId()==0 && certify.getOrgId()==0)){
                        showApproveDialog(1);
                        return;
                    }
                    ArmsUtils.startActivity(UserFeedbackActivity.class);
                    break;
                case 5:
                    ArmsUtils.startActivity(ActivityCenterActivity.class);
                    break;
                case 6:
                    break;
            }
        });

    }

    /**
     * 打开拨打电话的对话框
     */
    private void openCallDialog() {
        // The dialog is kept in a local variable so the dismiss callback below can read its
        // isSubmit flag after it closes.
        CommonDialog dialog = new CommonDialog(mContext, null, "0000-0000000", "取消", "拨打");
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback(){
                    @Override
                    public void onDismiss() {
                        // Acts only when isSubmit is set on the dialog; any other close does
                        // nothing.
                        if (dialog.isSubmit){
                            //判断权限
                            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                // 判断是否需要 向用户解释，为什么要申请该权限
                                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                                        Manifest.permission.CALL_PHONE)) {
                                    // When Android says a rationale should be shown, the user has
                                    // denied before, so instead of asking again the app's details
                                    // page in system settings is opened for a manual grant.
                                    ToastUtils.showShortText("请授权！");
                                    // 跳转到系统设置权限页面
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // The package-scheme URI with this app's package name selects
                                    // its own details page; getActivity() is non-null only while
                                    // the fragment is attached.
                                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                } else {
                                    // 申请授权。
                                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                                            MY_PERMISSIONS_REQUEST_CALL_PHONE);
                                }
                            }else{
                                //有调用电话的权限，直接调用跳转的拨打电话页面的代码即可
                                CallPhone();
                            }
                        }
                    }
                })
                .asCustom(dialog)
                .show();
    }

    /**
     * Request code for the CALL_PHONE request, matched in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    @Override
    public void cbGetIncome(Income data) {
        // A null result leaves the previous text in place.
        if (data!=null){
            tvSWCoin.setText(data.getCoinHistory());
        }
    }

    /**
     * Refreshes the user-dependent views from the shared user and then rebuilds the grids; it runs
     * on each onResume and on an EventHome update, so it may run many times.
     */
    private void initBaseInfo() {
        user= XswApplication.APP.user;
        if (user!=null){
            certify=user.getCertify();
            userId=user.getId();
            authorName=user.getNickName();
            MyUtils.loadImg(mContext, user.getPhoto(),R.drawable.record_tx,riv_head);
            tv_name.setText(user.getNickName());
            // gradeMap is keyed by the grade id as a string, so gradeId 3 looks up "3"; an unknown
            // grade leaves tvLayer with its previous text.
            String grade= TabData.gradeMap.get(""+user.getGradeId());
            if (!TextUtils.isEmpty(grade)){
                tvLayer.setText(grade);

            }
            tvDes.setText(user.getMemo());

            String sex=user.getSex();
            if (!TextUtils.isEmpty(sex)){
                // Sex "1" gets the nan icon; any other value, and an empty or null one, gets nv.
                if ("1".equals(sex))
                    ivSex.setImageResource(R.drawable.nan);
                else ivSex.setImageResource(R.drawable.nv);
            }else ivSex.setImageResource(R.drawable.nv);
            // Type 260 gets the guanfang mark whatever the certification; otherwise MyUtils
            // supplies a drawable id, and a result of 0 or less clears the image.
            if (user.getType() == 260) {
                ivMark.setImageResource(R.drawable.guanfang);
            } else {
                int res = MyUtils.getUserIdentity(user.getCertify());
                if(res>0) {
                    ivMark.setImageResource(res);
                }else{
                    ivMark.setImageResource(0);
                }
            }

            // Unlike initData, both branches set isOrg and the homepage label, so a certification
            // change shows in either direction on the next refresh; the approve button is only
            // ever set to GONE.
            if (certify!=null){
                if (certify.getOrgId()>0){
                    isOrg=true;
                    tvHomepage.setText("组织主页");
                    btnGoApprove.setVisibility(View.GONE);
                }else {
                    tvHomepage.setText("个人主页");
                    isOrg=false;
                    if (certify.getTeaId()>0){
                        btnGoApprove.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Runs even with no user, in which case isOrg keeps its last value and the grids are built
        // from it.
        initAdapterData();
    }

    /**
     * Builds fresh lists on each call and hands them to the adapters, replacing earlier content
     * instead of appending to it.
     */
    private void initAdapterData() {
        List<ItemMy> data1=new ArrayList<>();
        List<ItemMy> data2=new ArrayList<>();
        List<ItemMy> data3=new ArrayList<>();
        // Organization accounts get 组织管理 in the second grid, others get 一对一管理 there, and the order
        // differs; the first and third grids are the same for both.
        if (isOrg){
            data1.add(new ItemMy(R.drawable.haoyouliebiao,"好友列表"));
            data1.add(new ItemMy(R.drawable.zuji,"历史足迹"));
            data1.add(new ItemMy(R.drawable.wdshoucang,"我的收藏"));
            data1.add(new ItemMy(R.drawable.lixianhuanchun,"离线缓存"));
            data1.add(new ItemMy(R.drawable.shop,"购物车"));
            data1.add(new ItemMy(R.drawable.yigoukecheng,"已购课程"));
            data2.add(new ItemMy(R.drawable.gaojian,"稿件管理"));
            data2.add(new ItemMy(R.drawable.zbgl,"直播管理"));
            data2.add(new ItemMy(R.drawable.zhuanji,"专辑管理"));
            data2.add(new ItemMy(R.drawable.shuchai,"素材管理"));
            data2.add(new ItemMy(R.drawable.zzgl,"组织管理"));
            data2.add(new ItemMy(R.drawable.shuju,"数据中心"));
            data3.add(new ItemMy(R.drawable.gonggao,"公告活动"));
            data3.add(new ItemMy(R.drawable.fankui,"反馈建议"));
            data3.add(new ItemMy(R.drawable.kefu,"客服中心"));
        }else {
            data1.add(new ItemMy(R.drawable.haoyouliebiao,"好友列表"));
            data1.add(new ItemMy(R.drawable.zuji,"历史足迹"));
            data1.add(new ItemMy(R.drawable.wdshoucang,"我的收藏"));
            data1.add(new ItemMy(R.drawable.lixianhuanchun,"离线缓存"));
            data1.add(new ItemMy(R.drawable.shop,"购物车"));
            data1.add(new ItemMy(R.drawable.yigoukecheng,"已购课程"));
            data2.add(new ItemMy(R.drawable.gaojian,"稿件管理"));
            data2.add(new ItemMy(R.drawable.zbgl,"直播管理"));
            data2.add(new ItemMy(R.drawable.yiduiyi,"一对一管理"));
            data2.add(new ItemMy(R.drawable.zhuanji,"专辑管理"));
            data2.add(new ItemMy(R.drawable.shuchai,"素材管理"));
            data2.add(new ItemMy(R.drawable.shuju,"数据中心"));
            data3.add(new ItemMy(R.drawable.gonggao,"公告活动"));
            data3.add(new ItemMy(R.drawable.fankui,"反馈建议"));
            data3.add(new ItemMy(R.drawable.kefu,"客服中心"));
        }

        // setNewData swaps the whole list, so each refresh shows exactly the items built above: 6,
        // 6 and 3, which in 4 columns is two rows, two rows and one row.
        adapter1.setNewData(data1);
        adapter2.setNewData(data2);
        adapter3.setNewData(data3);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume picks up any change to XswApplication.APP.user before the
        // balance and income requests are sent.
        initBaseInfo();
        // With nobody signed in no requests go out, and the coin figures keep their last text.
        if (user!=null){
            mPresenter.getBalance(user.getId());
            mPresenter.getIncome(user.getId());
        }
    }

    @Override
    public void setCode(String code) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setBalance(Balance balance) {
        if (balance!=null){
            // Concatenating with an empty string passes text, whatever type getCoinOwn returns; an
            // int given to setText would be taken as a string resource id.
            tv_coin_num.setText(""+ balance.getCoinOwn());
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // checkNotNull throws on a null message before the toast is shown.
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

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventHome event) {
        // Only the student-info update flag triggers a refresh; other EventHome events are ignored
        // here, and ThreadMode.MAIN keeps the view updates on the UI thread.
        if (event.isUpdateStuInfoEvent()){
            initBaseInfo();
        }
    }

    /**
     * Part of MyContract.View: a popup saying the certification is under review, which outside
     * touches do not close.
     */
    @Override
    public void openWaitDialog() {
        //认证中
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .asCustom(new CommonWaitDialog(mContext,"认证正在审核中，请耐心等待。。。"))
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch(requestCode){
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // grantResults can be empty when the request is interrupted, so the length is
                // checked before index 0 is read; only CALL_PHONE was requested, so index 0 is
                // that permission.
                if (grantResults.length>0 && grantResults[0]== PackageManager.PERMISSION_GRANTED) {
                    //用户允许改权限，0表示允许，-1表示拒绝 PackageManager.PERMISSION_GRANTED = 0， PackageManager.PERMISSION_DENIED = -1
                    CallPhone();
                }else {
                    //permission denied
                    ToastUtils.showShortText("授权失败！");
                }
                break;
            default:break;
        }
    }

    /**
     * 拨号
     */
    private void CallPhone() {
        Intent intent = new Intent();
        // ACTION_CALL places the call directly and needs CALL_PHONE; both callers reach this only
        // once that permission is granted.
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + "00000000000");
        intent.setData(data);
        startActivity(intent);
    }
}
