/*
 * Sets up the app process. A static block registers default pull-to-refresh header and footer
 * builders. onCreate configures screen adaptation, networking, the GreenDao database, the Dagger
 * component, update checks and push, and starts the consent-gated SDKs only when the stored
 * privacy flag is 1. The instance is kept in the static APP so static helpers can save, restore
 * and inspect the logged-in user, who is stored AES-encrypted as Base64 in SharedPreferences under
 * "user".
 */
package com.briletix.atteacher.app;

import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.company.business.room.api.RoomManager;
import com.company.business.video.api.UIVideoAgent;
import com.company.common.retrofit.RetrofitManager;
import com.company.common.retrofit.uitls.BaseParams;
import com.company.component.article.RichTextClient;
import com.company.component.supplier.rxhttp.RxHttp;
import com.google.gson.Gson;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PicturePreviewActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.mob.MobSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.briletix.atteacher.app.dao.greendao.DaoMaster;
import com.briletix.atteacher.app.dao.greendao.DaoSession;
import com.briletix.atteacher.app.update.OKHttpUpdateHttpService;
import com.briletix.atteacher.app.utils.ThirdPartyUtils;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.utils.glide.GlideEngine;
import com.briletix.atteacher.di.component.ApplicationComponent;
import com.briletix.atteacher.di.component.DaggerApplicationComponent;
import com.briletix.atteacher.di.module.ApplicationModule;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.web.FeedbackWebActivity;
import com.briletix.faqs.student.R;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.utils.UpdateUtils;
import com.yalantis.ucrop.PictureMultiCuttingActivity;

import ezy.boost.update.UpdateManager;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.external.ExternalAdaptManager;

public class XswApplication extends BaseApplication {
    /**
     * Set at the start of onCreate. saveUser, readUser and goHome assume onCreate has already run,
     * while isUserLogined and the certification checks return false while it is null.
     */
    public static XswApplication APP;
    private final static String TAG = "XswApplication";

    static {//静态代码块写法
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.color_f8f8f8, android.R.color.black);//全局设置主题颜色
                // The header height is 60 dp and refresh triggers at 0.8 of it, so a pull of 48 dp
                // starts a refresh.
                layout.setHeaderHeight(60);
                layout.setHeaderTriggerRate(0.8f);
                ClassicsHeader header = new ClassicsHeader(context);
                header.setTextSizeTitle(14);
                header.setTextSizeTime(12);
                header.setTextTimeMarginTop(3);
                header.setDrawableSize(14);
                header.setDrawableMarginRight(10);
                return header;
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                layout.setFooterTriggerRate(0.3f);
                ClassicsFooter footer = new ClassicsFooter(context);
                footer.setTextSizeTitle(14);
                footer.setDrawableSize(14);
                footer.setDrawableMarginRight(10);
                return footer;
            }
        });
    }


    /**
     * 当前登录用户
     */
    public AppUser user;

    private DaoSession mDaoSession;
    private DaoMaster.DevOpenHelper mHelper;
    private ApplicationComponent mApplicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        APP = this;

        // Runs first so AutoSize's dp and sp units and its excluded activities are in place before
        // any screen opens.
        configUnits();

        BaseParams.init(this);

        //初始化数据库
        initDatabase();

        // Retrofit takes its base URL from UpdateManager, while RxHttp below is given its own
        // fixed host.
        RetrofitManager.init(UpdateManager.APIS_BASE_URL);

        RxHttp.getInstance().init(getApplicationContext(), "http://atteacher.example/", false, null);

        //初始化RoomManager
        RoomManager.getInstance().init(this);

        // getApplicationComponent returns null until this has run.
        initApplicationComponent();

        this.initUpdate();

        // 初始化阿里云推送
        PushServiceFactory.init(this);

        // The pre-init runs regardless of consent; the full initUmeng waits for the consent check
        // below.
        ThirdPartyUtils.preinitUmeng(this);
        //用户同意隐私条款后才初始化第三方SDK
        boolean isAgreeProtocol = (1 == SPUtils.getInstance().getInt("SP_KEY_SYNC_PROTOCOL", 0));
        // The flag is read as an int and only the value 1 counts as consent. A missing key
        // defaults to 0, so on a fresh install this branch skips all of these SDKs.
        if (isAgreeProtocol) {
            ThirdPartyUtils.initUmeng(this);
            ThirdPartyUtils.registerPush();
            MobSDK.submitPolicyGrantResult(true, null);
            UIVideoAgent.getInstance().init(this, "");
            RichTextClient.getInstance().init(this);
            RichTextClient.getInstance().setGlideEngine(GlideEngine.createGlideEngine());
        }
    }

    /**
     * Configures XUpdate for manual GET checks on any network, sending versionCode and the package
     * name as appKey with each request. OKHttpUpdateHttpService performs the HTTP calls.
     */
    private void initUpdate() {
        XUpdate.get()
                .debug(true)
                .isWifiOnly(false)               //不限于在wifi下检查版本更新
                .isGet(true)                      //默认设置使用get请求检查版本
                .isAutoMode(false)                //默认设置非自动模式，可根据具体使用配置
                .param("versionCode", UpdateUtils.getVersionCode(this))//设置默认公共请求参数

                .param("appKey", getPackageName())
                .setOnUpdateFailureListener(new OnUpdateFailureListener() { //设置版本更新出错的监听
                    @Override
                    public void onFailure(UpdateError error) {
                        // Errors with codes 2007 and 2004 are dropped silently; any other failure
                        // is shown as a short toast of the error text.
                        if (error.getCode() != 2007 && error.getCode() != 2004) {          //对不同错误进行处理
                            ToastUtils.showShortText(error.toString());
                        }
                    }
                })
                .supportSilentInstall(false)      //设置是否支持静默安装
                .setIUpdateHttpService(new OKHttpUpdateHttpService())           //这个必须设置！实现网络请求功能。
                .init(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can be
        // loaded by the setup code in onCreate.
        MultiDex.install(this);
    }

    /**
     * 适配 AutoSize
     */
    private void configUnits() {
        // Turns on dp and sp units in AutoSize, then excludes the listed picture-picker, crop and
        // feedback activities from adaptation.
        AutoSizeConfig.getInstance().getUnitsManager()
                .setSupportDP(true)
                .setSupportSP(true);
        customAdaptForExternal();
    }

    /**
     * 给外部的三方库 Activity 自定义适配参数
     */
    private void customAdaptForExternal() {
        ExternalAdaptManager externalAdaptManager = AutoSizeConfig.getInstance().getExternalAdaptManager();
        // Activities added here are not adapted by AutoSize and keep the system's own density.
        externalAdaptManager
                // 加入哪些 Activity 不需要自定义适配参数
                .addCancelAdaptOfActivity(PictureSelectorActivity.class)
                .addCancelAdaptOfActivity(PicturePreviewActivity.class)
                .addCancelAdaptOfActivity(PictureExternalPreviewActivity.class)
                .addCancelAdaptOfActivity(PictureMultiCuttingActivity.class)
                .addCancelAdaptOfActivity(FeedbackWebActivity.class);
    }

    /**
     * Serialises APP.user to JSON with Gson, encrypts it with AES/CBC/PKCS5Padding using the fixed
     * key and IV, and stores the Base64 text under "user". Any failure is only printed, and
     * because the write comes last, the earlier stored value stays in place.
     */
    public static void saveUser() {
        try {
            byte[] keyBytes = "YOUR_SECRET_KEY_".getBytes("utf-8");
            // The IV has 16 bytes, as AES needs. readUser repeats the same bytes, and the two must
            // match or decryption fails.
            byte[] ivBytes = {0x30, 0x31, 0x30, 0x32, 0x30, 0x33, 0x30, 0x34, 0x30, 0x35, 0x30, 0x36, 0x30, 0x37, 0x30, 0x38};
            byte[] cipher = EncryptUtils.encryptAES2Base64(new Gson().toJson(APP.user).getBytes("utf-8"), keyBytes, "AES/CBC/PKCS5Padding", ivBytes);
            SPUtils.getInstance().put("user", new String(cipher, "utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverses saveUser: it Base64-decodes and decrypts the stored text with the same key, IV and
     * mode, then parses it into APP.user. With nothing stored, APP.user is left unchanged, and a
     * decrypt or parse failure is only printed.
     */
    public static void readUser() {
        byte[] ivBytes = {0x30, 0x31, 0x30, 0x32, 0x30, 0x33, 0x30, 0x34, 0x30, 0x35, 0x30, 0x36, 0x30, 0x37, 0x30, 0x38};
        String userSave = SPUtils.getInstance().getString("user");
        if (!TextUtils.isEmpty(userSave)) {
            try {
                byte[] keyBytes = "YOUR_SECRET_KEY_".getBytes("utf-8");
                byte[] cipherBytes = userSave.getBytes("utf-8");
                byte[] clearBytes = EncryptUtils.decryptBase64AES(cipherBytes, keyBytes, "AES/CBC/PKCS5Padding", ivBytes);
                userSave = new String(clearBytes, "utf-8");
                APP.user = new Gson().fromJson(userSave, AppUser.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With a user, it stamps the current time in milliseconds as the last login, makes that user
     * current and persists it before opening HomeActivity. With null, it only opens HomeActivity
     * and keeps whatever user was already set.
     */
    public static void goHome(AppUser user) {
        //登录后更新用户信息
        if (user != null) {
            APP.user = user;
            APP.user.setLastLogin(System.currentTimeMillis());
            saveUser();
        }
        ArmsUtils.startActivity(HomeActivity.class);
    }

    public static boolean isUserLogined() {
        // Requires a positive id, so a restored user whose id is 0 counts as logged out.
        if (APP != null && APP.user != null && APP.user.getId() > 0) return true;
        return false;
    }

    /**
     * 判断用户是否认证过学员/管理员
     *
     * @return
     */
    public static boolean isUserCertification() {
        // A positive stuId in the certify record is the only test; a missing certify object means
        // not certified.
        if (APP != null && APP.user != null && APP.user.getCertify() != null && APP.user.getCertify().getStuId() > 0) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否是认证过的老师
     *
     * @return
     */
    public static boolean isTeacherCertification() {
        // Needs a stuId and also a teaId or an expId. For example, stuId 5, teaId 0 and expId 3
        // passes, but stuId 0 with teaId 7 fails.
        if (APP != null && APP.user != null && APP.user.getCertify() != null && APP.user.getCertify().getStuId() > 0
                && (APP.user.getCertify().getTeaId() > 0 || APP.user.getCertify().getExpId() > 0)) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否是认证过的管理员，管理员既是老师，又是管理员
     *
     * @return
     */
    public static boolean isOrgCertification() {
        // Only orgId is checked here, unlike the student and teacher checks, which also require a
        // stuId.
        if (APP != null && APP.user != null && APP.user.getCertify() != null && APP.user.getCertify().getOrgId() > 0) {
            return true;
        }
        return false;
    }

    //for GreenDao
    public void initDatabase() {
        // greenDAO's DevOpenHelper opens or creates atteacher.db and drops and recreates all
        // tables when the schema version rises. The session built from its writable database is
        // what getDaoSession returns, so that returns null until onCreate reaches this point.
        mHelper = new DaoMaster.DevOpenHelper(this, "atteacher.db", null);
        DaoMaster daoMaster = new DaoMaster(mHelper.getWritableDatabase());  //获取可写数据库
        mDaoSession = daoMaster.newSession();   //获取Dao对象管理者
    }

    //for GreenDao
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    private void initApplicationComponent() {
        // Builds the Dagger graph with an ApplicationModule bound to this application;
        // getApplicationComponent hands it out.
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }
}
