/*
 * Startup gate screen that obtains protocol consent, initialises third-party SDKs and routes the
 * user onward. initData loads the stored user and shows the protocol dialog unless consent was
 * recorded earlier. Agreeing saves the consent, starts the push, sharing, video and rich-text
 * SDKs, and then creates a GatePresenter that syncs data and judges the account state. Declining
 * exits the app. skipHome, part of the view contract, opens home and finishes this screen. Before
 * finishing, it schedules routing of any incoming link with the expected scheme by its path to an
 * album, article, video or author page.
 */
package com.briletix.atteacher.mvp.ui.activity.login;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.company.business.video.api.UIVideoAgent;
import com.company.component.article.RichTextClient;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.mob.MobSDK;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ThirdPartyUtils;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.utils.glide.GlideEngine;
import com.briletix.atteacher.mvp.contract.GateContract;
import com.briletix.atteacher.mvp.presenter.GatePresenter;
import com.briletix.atteacher.mvp.ui.activity.album.AlbumActivity;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextArticleActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextNestedActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextVideoActivity;
import com.briletix.atteacher.mvp.ui.activity.home.AllRoleHomePageActivity;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.dialog.ProtocolDialog;
import com.briletix.atteacher.mvp.ui.web.WebProtocolsActivity;
import com.briletix.faqs.student.R;

/**
 * 引导页面
 */
public class GateActivity extends XswBaseActivity implements GateContract.view {

    /**
     * Both fields are looked up with findViewById in initData, so they are null before that call.
     */
    ImageView ivMain;
    TextView tvCount;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_gate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * This field is not injected, because setupActivityComponent does nothing. It is assigned only
     * in protocolAgreeLaster, so it stays null until the protocol has been agreed.
     */
    private GatePresenter mPresenter;

    /**
     * 显示协议，说明，权限开启
     */
    private void showProtocolDialog() {
        // If getRule reports that agreement was already given, the dialog is skipped and startup
        // continues at once. Otherwise a listener is attached and the dialog is shown.
        ProtocolDialog dialog = new ProtocolDialog(this);
        if (!dialog.getRule()) {
            dialog.addActionListener(new ProtocolDialog.OnRuleListener() {
                @Override
                public void rule(boolean agree) {
                    // The agreement is saved before any of the SDKs below are initialised. None of
                    // them start unless the user agrees, and refusal exits the app without
                    // starting them.
                    if (agree) {
                        dialog.saveRule();
                        Context context = getApplicationContext();

                        // 友盟，分享，推送
                        ThirdPartyUtils.initUmeng(context);
                        ThirdPartyUtils.registerPush();
                        MobSDK.submitPolicyGrantResult(true, null);// 分享

                        // 视频初始化
                        UIVideoAgent.getInstance().init((Application) getApplicationContext(), "");
                        // 富文本
                        RichTextClient.getInstance().init(getApplicationContext());
                        RichTextClient.getInstance().setGlideEngine(GlideEngine.createGlideEngine());
                        // Startup continues only after every SDK call above has returned.
                        protocolAgreeLaster();
                    } else {
                        // 点击的不同意，退出app
                        ArmsUtils.exitApp();
                    }
                }

                @Override
                public void oneClick() {
                    // The two links open WebProtocolsActivity with different codes and do not
                    // answer the agree or decline question.
                    WebProtocolsActivity.goWebview(GateActivity.this, 6001);
                }

                @Override
                public void twoClick() {
                    WebProtocolsActivity.goWebview(GateActivity.this, 6000);
                }
            });
            // Touching outside cannot dismiss the dialog, so the user has to choose agree or
            // decline to get past it.
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)// 设置触摸对话框外面是否让对话框消失，默认为true。
                    .asCustom(dialog).show();
        } else {
            // 已经同意了协议，走之前流程
            protocolAgreeLaster();
        }
    }


    private void protocolAgreeLaster() {
        // This is the only place mPresenter is assigned. syncData, syncActivity and judge follow
        // in that order, so judge is always called after both sync calls have been made.
        mPresenter = new GatePresenter(this);
        // 首先同步账户或游客信息
        mPresenter.syncData(false);

        // 同步活动信息
        GatePresenter.syncActivity();

        // 然后判断账户状态
        mPresenter.judge();

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The stored user is read before the protocol dialog, whether or not consent has been
        // given.
        XswApplication.APP.readUser();
        ArmsUtils.statuInScreen(this);
        ivMain = findViewById(R.id.ivMain);
        tvCount = findViewById(R.id.tvCount);

        // What happens next depends entirely on the protocol choice: agreement leads to
        // protocolAgreeLaster, refusal exits the app.
        showProtocolDialog();
    }

    // 跳转首页，并处理外部唤起的链接
    @Override
    public void skipHome() {
        // Home is started before any deep link is followed and before this screen finishes.
        ArmsUtils.startActivity(this, HomeActivity.class);

        // app内，外部唤起
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            // Link handling is deferred by 2000 ms on a Handler bound to the current thread. By
            // the time it runs, killMyself below has already been called, and the runnable keeps
            // this activity as the context for its launches.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // getScheme returns null for a relative URI, and the equals call below treats
                    // that as no match instead of throwing.
                    String schemes = uri.getScheme(); // xswteacher
                    // Only links with scheme "xswteacher" and a path (hierarchical) are handled;
                    // others just open the home screen.
                    if ("xswteacher".equals(schemes) && uri.isHierarchical()) {
                        // Each query parameter is null when absent. Each path case below uses a
                        // different subset of them.
                        String id = uri.getQueryParameter("id");
                        String moduleId = uri.getQueryParameter("moduleId");
                        String relateId = uri.getQueryParameter("relateId");
                        String authorId = uri.getQueryParameter("authorId");// 作者id
                        String albumId = uri.getQueryParameter("albumId");
                        String authorName = uri.getQueryParameter("authorName");// 作者名，
                        String path = uri.getPath();
                        switch (path) {
                            case "/goHome":
                                break;
                            case "/albumDetail":
                                // The album is opened only for a non-empty, numeric albumId. A
                                // non-numeric value is logged and the link is ignored.
                                if (!TextUtils.isEmpty(albumId)) {
                                    // 进入专辑详情
                                    try {
                                        AlbumActivity.gotoAlbumDetail(GateActivity.this, Integer.parseInt(albumId));
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                            case "/articleDetail":
                                new RichTextNestedActivity.Builder()
                                        .setModuleId(moduleId)
                                        .setRelateId(relateId)
                                        .setAuthorId(authorId)
                                        .startActivity(GateActivity.this, RichTextArticleActivity.class);
                                break;
                            case "/shortVideoDetail":
                                try {
                                    // Any missing or non-numeric moduleId, relateId or authorId
                                    // makes parseInt throw, and the broad catch then skips the
                                    // player. For example, "12", "34" and "56" parse to ints,
                                    // while id is passed through as a string.
                                    UIVideoAgent.getInstance().startPlayer(GateActivity.this, Integer.parseInt(moduleId), Integer.parseInt(relateId), id, Integer.parseInt(authorId));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case "/longVideoDetail":
                                new RichTextNestedActivity.Builder()
                                        .setId(id)
                                        .setModuleId(moduleId)
                                        .setRelateId(relateId)
                                        .setAuthorId(authorId)
                                        .startActivity(GateActivity.this, RichTextVideoActivity.class);
                                break;
                            case "/homePage":
                                // The author page needs a non-empty, numeric authorId. Any other
                                // value is logged or skipped, and nothing opens.
                                if (!TextUtils.isEmpty(authorId)) {
                                    try {
                                        new AllRoleHomePageActivity
                                                .Builder(Integer.parseInt(authorId))
                                                .startActivity(GateActivity.this);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }

                                }
                                break;
                            // /goHome and unknown paths open nothing beyond the home screen that
                            // was already started.
                            default:
                                break;
                        }
                    }
                }
            }, 2000);

        }
        // Finishes the gate screen right away, and the zoom animations are applied to this
        // transition.
        killMyself();
        overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
    }


    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showShortText(message);
    }


    CountDownTimerUtils mCountDownTimerUtils;


    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish callbacks after this screen is destroyed.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    /**
     * Counts down into a TextView, showing the whole seconds left followed by the skip label, and
     * asks the presenter to judge when time runs out. As a non-static inner class it reads the
     * activity's mPresenter.
     */
    public class CountDownTimerUtils extends CountDownTimer {
        private TextView mTextView;

        /**
         * @param textView          The TextView
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            mTextView = textView;
        }


        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 2999 ms left is shown as "2 跳过".
            mTextView.setText((millisUntilFinished / 1000) + " 跳过");
        }

        @Override
        public void onFinish() {
            // This uses the activity's mPresenter, which is assigned only in protocolAgreeLaster.
            mPresenter.judge();
        }
    }


}
