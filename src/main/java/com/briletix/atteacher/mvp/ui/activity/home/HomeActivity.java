/*
 * Hosts the five-tab home screen: a bottom tab bar drives a ViewPager, except the middle tab,
 * which opens a popup menu and then reselects the tab that was active before it. initData wires
 * callbacks into the video, comment, rich-text, routing and room singletons, so their events
 * become EventBus posts, activity launches or timer calls. It also binds push for the current user
 * at most once per stored date, checks for updates and honours a "jumpPage" intent extra. The
 * public static pager and tab controller let other classes reach the current instance's
 * navigation.
 */
package com.briletix.atteacher.mvp.ui.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.SPUtils;
import com.company.business.room.api.RoomManager;
import com.company.business.video.api.UIVideoAgent;
import com.company.business.video.api.VideoSourceData;
import com.company.business.video.api.data.VideoUserImpl;
import com.company.business.video.api.view.OnVideoListener;
import com.company.common.retrofit.api.RouteClientAgent;
import com.company.component.article.RichTextClient;
import com.company.component.article.RichTextImpl;
import com.company.component.comment.api.CommentsUserImpl;
import com.company.component.comment.api.UICommentsAgent;
import com.company.component.comment.ui.model.CommentReportData;
import com.company.component.supplier.rxhttp.RxHttp;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.update.UpdateManager;
import com.briletix.atteacher.app.utils.AtTeacherLiveTimeUtil;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.DateHelper;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.StatusBarUtils;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.SpecialTab;
import com.briletix.atteacher.app.widget.SpecialTabRound;
import com.briletix.atteacher.di.component.DaggerHomeComponent;
import com.briletix.atteacher.mvp.contract.home.HomeContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqNoticeSubmit;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.event.EventHome;
import com.briletix.atteacher.mvp.model.event.EventOneToOne;
import com.briletix.atteacher.mvp.model.event.EventVideoAction;
import com.briletix.atteacher.mvp.presenter.home.HomePresenter;
import com.briletix.atteacher.mvp.ui.activity.album.AlbumActivity;
import com.briletix.atteacher.mvp.ui.activity.login.RegistActivity;
import com.briletix.atteacher.mvp.ui.activity.one2one.OneToOneEvaluateActivity;
import com.briletix.atteacher.mvp.ui.adapter.HomeViewPagerAdapter;
import com.briletix.atteacher.mvp.ui.dialog.CertificationDialog;
import com.briletix.atteacher.mvp.ui.dialog.ReportDialog;
import com.briletix.faqs.student.R;

import java.util.Map;

import javax.inject.Inject;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */

public class HomeActivity extends BaseActivity<HomePresenter> implements HomeContract.View {
    /**
     * Shown in the popup's beforeShow callback and hidden in beforeDismiss, so it is visible only
     * while the center menu is open.
     */
    @BindView(R.id.add_view)
    View addView;

    @Inject
    RxPermissions mRxPermissions;

    private HomeViewPagerAdapter adapter;
    /**
     * Static and reassigned in each initData, so it always refers to the pager of the most
     * recently initialised HomeActivity.
     */
    public static ViewPager viewPager;
    PageNavigationView tab;
    public static NavigationController navigationController;
    AppUser user;
    /**
     * Tab index that was selected before the middle tab was tapped; the popup's onDismiss
     * reselects it so the middle tab does not stay highlighted.
     */
    int lastPos = 0;
    private BasePopupView centerPopupView;
    /**
     * Read from the "jumpPage" extra; only values above 0 trigger HomePageJump, so a missing extra
     * leaves tab 0 showing.
     */
    int jumpPage = 0;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
     * the first press always show the hint, because the elapsed time is then far above 2000.
     */
    private long lastClick = 0;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Gives the Dagger component the app-wide component and this view, then injects the
        // presenter and mRxPermissions through HomeActivity_MembersInjector.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_home;
    }

    /**
     * 常规tab项
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        SpecialTab mainTab = new SpecialTab(HomeActivity.this);
        mainTab.initialize(drawable, checkedDrawable, text);
        return mainTab;
    }

    /**
     * 圆形tab项
     */
    private BaseTabItem newRoundItem(int drawable, int checkedDrawable, String text) {
        // Used only for the middle "其他" tab, which opens the popup instead of a page.
        SpecialTabRound mainTab = new SpecialTabRound(HomeActivity.this);
        mainTab.initialize(drawable, checkedDrawable, text);
        return mainTab;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Snapshot of the global user taken once at init; later changes to XswApplication.APP.user
        // are not reflected in this field.
        user = XswApplication.APP.user;

        registFindModule();
        bindAliPush();

        tab = (PageNavigationView) findViewById(R.id.tab);

        // The insertion order fixes the indices 0 to 4; the tab listener and HomePageJump rely on
        // index 0 getting the primary status bar colour and index 2 being the popup tab.
        navigationController = tab.custom()
                .addItem(newItem(R.drawable.sy, R.drawable.sy_a, "首页"))
                .addItem(newItem(R.drawable.czjl, R.drawable.czjl_a, "专辑"))
                .addItem(newRoundItem(R.drawable.home_no_gengduo, R.drawable.home_gengduo, "其他"))
                .addItem(newItem(R.drawable.fx, R.drawable.fx_a, "发现"))
                .addItem(newItem(R.drawable.wd, R.drawable.wd_a, "我的"))
                .build();
        // The page count equals the tab count of 5, so each tab index maps to the page with the
        // same index.
        adapter = new HomeViewPagerAdapter(getSupportFragmentManager(), navigationController.getItemCount());
        viewPager = (ViewPager) findViewById(io.agora.base.R.id.viewPager);
        viewPager.setAdapter(adapter);
        // A limit of 4 with 5 pages keeps every page within reach of any other, so once created no
        // page is torn down when tabs switch.
        viewPager.setOffscreenPageLimit(4);

        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // For the middle tab, the pager does not move; the status bar takes the colour of
                // the page left behind. Example: leaving tab 3 sets lastPos to 3, paints the bar
                // white and opens the popup, and onDismiss reselects tab 3.
                if (index == 2) {
                    lastPos = old;
                    if (old == 0) {
                        StatusBarUtils.setStatusBarColor(getWindow(), Constants.PRIMARY_COLOR, true);
                    } else {
                        StatusBarUtils.setStatusBarColor(getWindow(), Color.WHITE, true);
                    }
                    popCenterDialog();
                } else {
                    if (index == 0) {
                        StatusBarUtils.setStatusBarColor(getWindow(), Constants.PRIMARY_COLOR, true);
                    } else {
                        StatusBarUtils.setStatusBarColor(getWindow(), Color.WHITE, true);
                    }
                    // Passing false switches pages without the scroll animation.
                    viewPager.setCurrentItem(index, false);
                }
            }

            @Override
            public void onRepeat(int index) {

            }
        });
        UpdateManager.checkVersion(HomeActivity.this, HomeActivity.this,"mobile");

        // A positive extra such as 4 recolours the status bar white and moves both tab bar and
        // pager to the "我的" page.
        jumpPage = getIntent().getIntExtra("jumpPage", 0);
        if(jumpPage>0) HomePageJump(jumpPage);

        AtTeacherLiveTimeUtil.getInstance().checkToSubmit();
    }

    /**
     * Builds a new popup each time it is called, anchored to the tab bar with a shadow background;
     * the callbacks toggle addView and restore lastPos.
     */
    private void popCenterDialog() {
        HomeCenterPopupView dialog = new HomeCenterPopupView(this);
        centerPopupView = new XPopup.Builder(this)
                .atView(tab)
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .hasShadowBg(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void beforeShow() {
                        addView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {
                        // Reselecting lastPos moves the highlight off the middle tab once the menu
                        // is gone.
                        navigationController.setSelect(lastPos);
                    }

                    @Override
                    public void beforeDismiss() {
                        addView.setVisibility(View.GONE);
                    }
                })
                .asCustom(dialog)
                .show();
    }


    /**
     * 视频、评论、富文本模块初始化
     */
    private void registFindModule() {
        // The delegate lets other modules ask this app for login and certification checks, report
        // dialogs and author pages.
        RouteClientAgent.getInstance().registerDialogImpl(new DialogDelegate());

        //富文本模块
        RichTextClient.getInstance().registerVideoUser(new UserInfo());
        //评论模块
        UICommentsAgent.getInstance().registerVideoUser(new UserInfo());
        //视频模块
        UIVideoAgent.getInstance().registerVideoUser(new UserInfo());

        // Turns video module events into navigation or EventBus posts; share and collect events
        // are ignored.
        UIVideoAgent.getInstance().registerVideoListener(new OnVideoListener() {
            @Override
            public void onVideoShare(int position, VideoSourceData data) {

            }

            @Override
            public void gotoPersonPage(int position, VideoSourceData data) {
                // Falls back to 0 when stuId is not numeric; the person page is still opened, with
                // id 0.
                int userId = 0;
                try {
                    userId = Integer.parseInt(data.getStuId());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                new AllRoleHomePageActivity.Builder(userId)
                        .startActivity(HomeActivity.this);
            }

            @Override
            public void gotoAlbum(int position, VideoSourceData data) {
                AlbumActivity.gotoAlbumDetail(XswApplication.APP, data.getAlbumId());
            }

            @Override
            public void onVideoLikeChanged(String videoLocalId, boolean isLiked) {
                // Unlike gotoPersonPage, a non-numeric id is not caught here, so
                // NumberFormatException reaches the caller and nothing is posted.
                EventBus.getDefault().post(new EventVideoAction(Integer.parseInt(videoLocalId),EventVideoAction.ACTION_LIKE,isLiked));
            }

            @Override
            public void onVideoCollectChanged(String id, boolean isCollected) {

            }

            @Override
            public void onVideoFollowChanged(String stuId, boolean isFollow) {
                EventBus.getDefault().post(new EventVideoAction(Integer.parseInt(stuId),EventVideoAction.ACTION_FOLLOW,isFollow));
            }

            @Override
            public void onVideoDel(VideoSourceData item) {
                // Uses the item's int id directly, so no parsing step is involved for deletions.
                EventBus.getDefault().post(new EventVideoAction(item.getId(),EventVideoAction.ACTION_DEL));
            }
        });

        //1对1结课后的事件处理
        RoomManager.getInstance().registerRoomEventListener(new RoomManager.RoomEventListener() {
            @Override
            public void onFinishClass(Context context, int roomType, String questId, int role) {
                if (role != 102) {//学生不弹评价页面
                    // questId must be numeric; it is parsed here and passed with the fixed value 1
                    // to the evaluation screen.
                    OneToOneEvaluateActivity.goOneToOneEvaluateActivity(context, 1, Integer.parseInt(questId));
                }

                //发出提问/回答状态变化的通知
                EventBus.getDefault().post(EventOneToOne.newRefreshEvent());
            }

            @Override
            public void onStartTimer(int roomType, String questId) {
                // Start and stop both key the timer by the same parsed questId, so a matching pair
                // for one question hits the same entry.
                AtTeacherLiveTimeUtil.getInstance().startTimer(Integer.parseInt(questId));
            }

            @Override
            public void onStopTimer(int roomType, String questId, boolean isClassOver) {
                AtTeacherLiveTimeUtil.getInstance().stopTimer(Integer.parseInt(questId), isClassOver);
            }

        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    @Override
    public void showMessage(String message) {
        // A null message fails fast in checkNotNull before any snackbar is attempted.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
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

    @Override
    public void onBackPressed() {
        // Two presses less than 2000 ms apart exit the app. Example: a press at 10000 stores
        // 10000; the next at 11500 differs by 1500 and exits, while one at 12500 differs by 2500
        // and only restarts the window.
        if ((System.currentTimeMillis() - lastClick) < 2000) {
            ArmsUtils.exitApp();
        } else {
            lastClick = System.currentTimeMillis();
            ToastUtils.showShortText("再次点击退出应用");
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the injected permissions helper once the activity is destroyed.
        this.mRxPermissions = null;
    }

    /**
     * Accepts indices 0 to 4. Page 0 gets the primary status bar colour and every other page gets
     * white, matching the tab listener's rule that only page 0 is primary.
     * setSelect(itemNo, false) selects the tab without notifying the listener, so the pager is
     * moved here directly.
     */
    public void HomePageJump(int itemNo){
        switch (itemNo) {
            case 0:
                StatusBarUtils.setStatusBarColor(getWindow(), Constants.PRIMARY_COLOR, true);
                break;
            default:
                StatusBarUtils.setStatusBarColor(getWindow(), Color.WHITE, true);
                break;
        }
        navigationController.setSelect(itemNo,false);
        viewPager.setCurrentItem(itemNo, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 阿里推送绑定用户
     */
    private void bindAliPush(){
        //如果没有uid，则阿里推送和发布记录都不处理
        int userId = (XswApplication.APP.user == null) ? 0 : XswApplication.APP.user.getId();
        // With no global user or a non-positive id nothing is bound and no timestamp is stored.
        if(userId <= 0) return;

        // The key includes the user id, so each account keeps its own last-bind value, e.g. user
        // 42 uses "SP_KEY_SYNC_ALI_PUSH_BIND42".
        String date = SPUtils.getInstance().getString("SP_KEY_SYNC_ALI_PUSH_BIND"+userId);
        if(date != null){
            String nowDate = DateHelper.CurrentTime();
            // This is a lexicographic string comparison between CurrentTime() and the stored
            // CurrentDateTime() value; binding is skipped while the current string does not sort
            // after the stored one.
            if (nowDate.compareTo(date) <= 0) {
                LogUtil.d("", "今天已绑定推送，不再绑定");
                return;
            }
        }

        //以uid作为账号绑定推送
        PushServiceFactory.getCloudPushService().bindAccount(""+userId, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtil.d("bindAccount", "绑定成功");

                String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
                // The device id is sent to the server with the user id only after a successful
                // bind and only when the id is non-empty.
                if(!TextUtils.isEmpty(deviceId)){
                    ReqNoticeSubmit req = new ReqNoticeSubmit(userId,deviceId);
                    mPresenter.submitUser(req);
                }
            }

            @Override
            public void onFailed(String s, String s1) {
                LogUtil.d("bindAccount","绑定失败:"+s + " ---> "+ s1);
            }
        });

        // Written as soon as the bind request is issued, whether or not the callback later reports
        // success.
        SPUtils.getInstance().put("SP_KEY_SYNC_ALI_PUSH_BIND"+userId, DateHelper.CurrentDateTime());
    }

    /**
     * 认证成功后刷新UI显示
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventHome event) {
        // Only approve-refresh events act; the presenter refetches the user by mobile number so
        // the certification state is refreshed.
        if (event.isApproveRefreshEvent()) {
            AppUser appUser = XswApplication.APP.user;
            if (appUser != null) {
                //刷新用户认证状态
                mPresenter.getAppUser(appUser.getMobile());
            }
        }
    }

    /**
     * One type serves the video, comment and rich-text modules; it reads the global user on every
     * call, returning "0" when none is logged in, so logins after registration are seen.
     */
    public class UserInfo implements VideoUserImpl, CommentsUserImpl, RichTextImpl {
        @Override
        public String getUserId() {
            return XswApplication.APP.user == null ? "0" : ""+ XswApplication.APP.user.getId();
        }
    }

    public class DialogDelegate implements RouteClientAgent.RouteImpl {

        /**
         * Holds the most recently shown report popup; a successful submit dismisses it if it is
         * still showing.
         */
        private BasePopupView popupReportView;

        @Override
        public boolean showCertificationDialog(Context context, int certifyType) {

            // Returns true when it intercepted the action by opening registration or a
            // certification dialog. Type 0 checks login, 1 user certification and 2 teacher
            // certification; a satisfied requirement or any other type returns false.
            if (certifyType == 0 && !XswApplication.isUserLogined()) {
                ArmsUtils.startActivity(RegistActivity.class);
                return true;
            }

            if (certifyType == 1) {
                if (!XswApplication.isUserCertification()) {
                    CertificationDialog cd = new CertificationDialog(context, 1);
                    // The dialog can be closed neither by an outside touch nor by back, so the
                    // user must act on it.
                    cd.setCanceledOnTouchOutside(false);
                    cd.setCancelable(false);
                    cd.show();
                    return true;
                }
            }
            if (certifyType == 2) {
                if (!XswApplication.isTeacherCertification()) {
                    CertificationDialog cd = new CertificationDialog(context, 2);
                    cd.setCanceledOnTouchOutside(false);
                    cd.setCancelable(false);
                    cd.show();
                    return true;
                }
            }
            return false;
        }

        @Override
        public void showReportDialog(Context context, Map<String, String> reportParam, String authorAvatar, String authorName) {

            ReportDialog dialog = new ReportDialog(context, authorAvatar, authorName);
            // The entered text is stored under "des" in the caller's map itself, and the
            // application context is passed on and used for the success toast.
            dialog.initListener(info -> {
                reportParam.put("des", info);
                submitReport(context.getApplicationContext(), reportParam);
            });

            popupReportView = new XPopup.Builder(context)
                    .dismissOnTouchOutside(true)
                    .asCustom(dialog)
                    .show();
        }

        @Override
        public void gotoAuthorPage(Context context, int authorId, String userName) {
            new AllRoleHomePageActivity.Builder(authorId)
                    .startActivity(context);
        }

        private void submitReport(Context context, Map<String, String> data) {
            // Posts every entry of the map as a parameter; only the success callback is handled,
            // showing a toast and closing the report popup if it is open.
            RxHttp.post("app3/comment/submitReport")
                    .addAllParams(data)
                    .execute(CommentReportData.class, new ResponseDataCallback<CommentReportData>() {
                        @Override
                        public void onSuccess(CommentReportData data) {
                            Toast.makeText(context, "举报成功", Toast.LENGTH_LONG).show();
                            if (popupReportView != null) {
                                if (popupReportView.isShow()) {
                                    popupReportView.dismiss();
                                }
                            }
                        }
                    });
        }
    }
}
