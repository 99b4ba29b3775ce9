/*
 * Hosts a test screen of buttons. Each button opens another screen or runs one action, such as a
 * city picker, a QR scan, a sample dialog, a manual version check, logout, WeChat unbind or a
 * teacher-approval request. initData copies the logged-in AppUser from the application into user,
 * which later supplies the id for network params and for the per-user push-bind key. Network calls
 * run through RetrofitManager on the IO scheduler and report success or failure with a toast and a
 * log line on the main thread. Scan results come back in onActivityResult under
 * Constants.REQUEST_CODE_SCAN.
 */
package com.briletix.atteacher.mvp.ui.activity.demo;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.presenter.GatePresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.activity.login.LoginActivity;
import com.briletix.atteacher.mvp.ui.activity.login.RegistActivity;
import com.briletix.atteacher.mvp.ui.activity.mine.CouponActivity;
import com.briletix.atteacher.mvp.ui.activity.mine.MyAddressActivity;
import com.briletix.atteacher.mvp.ui.activity.mine.RecordActivity;
import com.briletix.atteacher.mvp.ui.activity.mine.RecordTeaActivity;
import com.briletix.atteacher.mvp.ui.activity.notice.MessageActivity;
import com.briletix.atteacher.mvp.ui.activity.order.OrderGoodsActivity;
import com.briletix.atteacher.mvp.ui.activity.order.OrderListActivity;
import com.briletix.atteacher.mvp.ui.activity.order.OrderStudentActivity;
import com.briletix.atteacher.mvp.ui.activity.order.OrderTeacherActivity;
import com.briletix.atteacher.mvp.ui.activity.other.EasyCaptureActivity;
import com.briletix.atteacher.mvp.ui.activity.student.SearchTeacherActivity;
import com.briletix.atteacher.mvp.ui.activity.student.StudentDetailActivity;
import com.briletix.atteacher.mvp.ui.activity.teacher.TeacherCommentActivity;
import com.briletix.atteacher.mvp.ui.activity.teacher.TeacherDetailActivity;
import com.briletix.faqs.student.R;

import ezy.boost.update.UpdateManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class AllPageTempActivity extends XswBaseActivity {

    /**
     * Filled by initData with the letter V followed by the app's version name; the trailing empty
     * string in the format adds nothing.
     */
    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * The click ids must match the ids tested in the switch below,
     * and a case whose id is not in this list never runs.
     */
    @OnClick({R.id.btn_xsw, R.id.btn_sync_data, R.id.btn_sync_activity, R.id.btn_approve, R.id.btn_unbind,
            R.id.btn_exit, R.id.btn_exit_app, R.id.btn_loc_pop, R.id.btn_loc, R.id.btn_scan, R.id.btn_login,
            R.id.btn_regist, R.id.btn_message, R.id.btn_pop, R.id.btn_coupon, R.id.btn_10_1, R.id.btn_10_2,
            R.id.btn_10_3, R.id.btn_13_1, R.id.btn_13_2, R.id.btn_teacher_comment, R.id.btn_teacher_detail,
            R.id.btn_student_detail, R.id.btn_order_teacher, R.id.btn_order_student, R.id.btn_order_pay,
            R.id.btn_order_goods, R.id.btn_search, R.id.ll_version})
    public void allClick(View v) {
        // Dispatch is by the clicked view's id. Most cases simply open a screen through
        // ArmsUtils.startActivity with no extras.
        switch (v.getId()) {
            case R.id.btn_13_1:
                ArmsUtils.startActivity(RecordTeaActivity.class);
                break;
            case R.id.btn_13_2:
                ArmsUtils.startActivity(RecordActivity.class);
                break;
            case R.id.btn_loc_pop:

                // A new picker is built on every click with province, city and district levels
                // (PRO_CITY_DIS). It is bound to this activity with init, then configured, given
                // its listener and shown, in that order.
                JDCityPicker cityPicker = new JDCityPicker();
                JDCityConfig jdCityConfig = new JDCityConfig.Builder().build();
                jdCityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
                cityPicker.init(this);
                cityPicker.setConfig(jdCityConfig);
                cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        // The toast lists the chosen province, city and district, each as name(id)
                        // on its own line.
                        ToastUtils.showShortText("城市选择结果：\n" + province.getName() + "(" + province.getId() + ")"
                                + "\n" + city.getName() + "(" + city.getId() + ")"
                                + "\n" + district.getName() + "(" + district.getId() + ")");
                    }

                    // Cancelling the picker does nothing.
                    @Override
                    public void onCancel() {

                    }
                });
                cityPicker.showCityPicker();
                break;
            case R.id.btn_scan:
                // The result arrives in onActivityResult, which matches it by this same request
                // code.
                startActivityForResult(new Intent(context, EasyCaptureActivity.class), Constants.REQUEST_CODE_SCAN);
                break;
            case R.id.btn_sync_activity:
                // syncActivity is a static call on GatePresenter. The toast is shown as soon as
                // that call returns, not on any completion callback.
                GatePresenter.syncActivity();
                ToastUtils.showShortText("同步了活动数据");
                break;
            case R.id.btn_unbind:
                unBind();
                break;
            case R.id.ll_version:
                // Starts a manual update check, passing context for both of the first two
                // parameters and the string "mobile" as the third.
                UpdateManager.checkVersionManu(context, context, "mobile");
                break;
            case R.id.btn_order_teacher:
                ArmsUtils.startActivity(OrderTeacherActivity.class);
                break;
            case R.id.btn_order_student:
                ArmsUtils.startActivity(OrderStudentActivity.class);
                break;
            case R.id.btn_order_goods:
                ArmsUtils.startActivity(OrderGoodsActivity.class);
                break;
            case R.id.btn_search:
                ArmsUtils.startActivity(SearchTeacherActivity.class);
                break;
            case R.id.btn_pop:
                // The dialog spans 80% of the screen width and 66% of its height, with the
                // background dimmed at 0.6. Only iv_close is registered for clicks, and it
                // dismisses the dialog.
                new TDialog.Builder(getSupportFragmentManager())
                        .setLayoutRes(R.layout.dialog_notice)
                        .setScreenWidthAspect(this, 0.8f)
                        .setScreenHeightAspect(this, 0.66f)
                        .setDimAmount(0.6f)
                        .addOnClickListener(R.id.iv_close)
                        .setOnViewClickListener(new OnViewClickListener() {
                            @Override
                            public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                switch (view.getId()) {
                                    case R.id.iv_close:
                                        tDialog.dismiss();
                                        break;
                                }
                            }
                        })
                        .create()
                        .show();
                break;
            case R.id.btn_approve:
                tempVerifyTeaReg();
                break;
            case R.id.btn_exit:
                exitLogin();
                break;
            case R.id.btn_regist:
                ArmsUtils.startActivity(RegistActivity.class);
                break;
            case R.id.btn_login:
                ArmsUtils.startActivity(LoginActivity.class);
                break;
            case R.id.btn_order_pay:
                ArmsUtils.startActivity(OrderListActivity.class);
                break;
            case R.id.btn_message:
                ArmsUtils.startActivity(MessageActivity.class);
                break;
            case R.id.btn_exit_app:
                // Exits the whole app rather than closing only this screen.
                ArmsUtils.exitApp();
                break;

            case R.id.btn_coupon:
                ArmsUtils.startActivity(CouponActivity.class);
                break;
            case R.id.btn_10_1:
                // btn_10_1, btn_10_2 and btn_10_3 all open MyAddressActivity with no extras, so
                // the three behave the same.
                ArmsUtils.startActivity(MyAddressActivity.class);
                break;
            case R.id.btn_10_2:
                ArmsUtils.startActivity(MyAddressActivity.class);
                break;
            case R.id.btn_10_3:
                ArmsUtils.startActivity(MyAddressActivity.class);
                break;

            case R.id.btn_student_detail:
                ArmsUtils.startActivity(StudentDetailActivity.class);
                break;
            case R.id.btn_teacher_detail:
                ArmsUtils.startActivity(TeacherDetailActivity.class);
                break;
            case R.id.btn_teacher_comment:
                ArmsUtils.startActivity(TeacherCommentActivity.class);
                break;

        }
    }

    /**
     * Asks the package manager for the launch intent of com.android.launcher3. If none is
     * returned, it shows a "not installed" toast and returns.
     */
    private void doStartApplicationWithPackageName() {

        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent();
        intent = packageManager.getLaunchIntentForPackage("com.android.launcher3");
        if (intent == null) {
            ToastUtils.showLongText("未安装");
            return;
        }
        startActivity(intent);
    }

    /**
     * Starts the launcher activity of the named package. It queries activities that handle
     * ACTION_MAIN with CATEGORY_LAUNCHER inside that package and uses the first match's package
     * and class names. If the package is not installed, it returns after printing the
     * NameNotFoundException.
     */
    private void doStartApplicationWithPackageName(String packagename) {

        // 通过包名获取此APP的信息
        PackageInfo packageinfo = null;
        try {
            packageinfo = getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageinfo == null) {
            return;
        }

        // 创建一个类别为CATEGORY_LAUNCHER的该包名的Intent
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(packageinfo.packageName);

        // 通过getPackageManager()的queryIntentActivities方法遍历
        List<ResolveInfo> resolveinfoList = getPackageManager()
                .queryIntentActivities(resolveIntent, 0);

        // When the package declares several launcher activities, only the first one returned is
        // used.
        ResolveInfo resolveinfo = resolveinfoList.iterator().next();
        if (resolveinfo != null) {
            // packagename = 参数packname
            String packageName = resolveinfo.activityInfo.packageName;
            // 这个就是我们要找的该APP的LAUNCHER的Activity[组织形式：packagename.mainActivityname]
            String className = resolveinfo.activityInfo.name;
            // LAUNCHER Intent
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            // 设置ComponentName参数1:packagename参数2:MainActivity路径
            ComponentName cn = new ComponentName(packageName, className);

            // An explicit ComponentName makes the intent target exactly that activity rather than
            // letting the system choose.
            intent.setComponent(cn);
            startActivity(intent);
        }


    }


    @Override
    public int initView(Bundle savedInstanceState) {
        // The returned layout must contain every id bound by @BindView and @OnClick in this class.
        return R.layout.activity_all_page_temp;
    }

    /**
     * Snapshot of XswApplication.APP.user taken in initData, and null when no one is logged in. It
     * is not refreshed afterward, so exitLogin clearing the application's user leaves this copy
     * set.
     */
    AppUser user;

    /**
     * Ends the session locally. It removes the stored user and sync keys from preferences, unbinds
     * the push account asynchronously and clears the app-wide user, then opens HomeActivity and
     * closes this screen.
     */
    private void exitLogin() {
        SPUtils.getInstance().remove("user");
        SPUtils.getInstance().remove("SYNC_DATA_TIME");

        SPUtils.getInstance().remove("SP_KEY_SYNC_ACTIVITY_TIME");
        // The push-bind flag is stored per user id, so the key is built from the id; it is
        // skipped if no one is logged in.
        if (user != null) {
            SPUtils.getInstance().remove("SP_KEY_SYNC_ALI_PUSH_BIND" + user.getId());
        }
        SPUtils.getInstance().remove("SP_KEY_SYNC_LAST_SUBJECTID");
        SPUtils.getInstance().remove("tag");

        // The unbind result is only logged; the navigation below does not wait for it.
        PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtil.d("Tester", "阿里推送解绑成功");
            }

            @Override
            public void onFailed(String s, String s1) {
                LogUtil.d("Tester", "阿里推送解绑失败");
            }
        });
        // Cleared before HomeActivity is started, so the app-wide user is already null by the time
        // that screen opens.
        XswApplication.APP.user = null;
        ArmsUtils.startActivity(this, HomeActivity.class);

        // finish removes this screen from the back stack, so Back from HomeActivity does not
        // return here.
        finish();
    }

    /**
     * Sends the unbindWx request with the base params plus the user's id. With no user, the id key
     * is absent and the request is still sent.
     */
    private void unBind() {
        Map<String, String> params = BaseParams.createParams();
        if (user != null) {
            // Concatenating with an empty string turns the id into its text form, for example 42
            // becomes "42".
            params.put("id", user.getId() + "");
        }
        RetrofitManager.getInstance()
                .mApis
                .unbindWx(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                            if (respons.getSuccess()) {
                                ToastUtils.showShortText("微信解绑成功");
                                LogUtil.d("unbindWx", "微信解绑成功 " + respons.getMessage());
                            } else {
                                ToastUtils.showShortText("微信解绑失败 " + respons.getMessage());
                                LogUtil.d("unbindWx", "微信解绑失败 " + respons.getMessage());
                            }
                        }
                        , err -> {
                            ToastUtils.showShortText("微信解绑失败 " + err.getLocalizedMessage());
                            LogUtil.d("unbindWx", "微信解绑失败 " + err.getLocalizedMessage());
                        });
    }

    /**
     * Same request pattern as unBind, sent to tempVerifyTeaReg. On a failed reply it shows only
     * the server message in a long toast.
     */
    private void tempVerifyTeaReg() {
        Map<String, String> params = BaseParams.createParams();
        if (user != null) {
            params.put("id", user.getId() + "");
        }
        RetrofitManager.getInstance()
                .mApis
                .tempVerifyTeaReg(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                            if (respons.getSuccess()) {
                                // Success is logged with the server message, while the toast shows
                                // a fixed text.
                                LogUtil.d("tempVerifyTeaReg", "老师认证信息成功 " + respons.getMessage());
                                ToastUtils.showShortText("老师认证成功");
                            } else {
                                LogUtil.d("tempVerifyTeaReg", "老师认证信息失败 " + respons.getMessage());
                                ToastUtils.showLongText(respons.getMessage());
                            }
                        }
                        , err -> {
                            LogUtil.d("tempVerifyTeaReg", "老师认证信息失败 " + err.getLocalizedMessage());
                            ToastUtils.showLongText(err.getLocalizedMessage());
                        });
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initHeadTitle("我的设置");
        changeStatusBarColorToWhite();
        // Read once here; exitLogin, unBind and tempVerifyTeaReg all use this copy.
        user = XswApplication.APP.user;
        tvVersion.setText(String.format("V%s%s", AppUtils.getAppVersionName(), ""));

    }

    /**
     * Left empty, so no injected dependencies are requested for this screen.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks are needed: a cancelled scan or one that returns no Intent is ignored,
        // and other request codes get no handling here beyond the super call above.
        if (resultCode == RESULT_OK && data != null && requestCode == Constants.REQUEST_CODE_SCAN) {

            // The scanned text is read from the SCAN_RESULT extra and shown as-is; it is null when
            // that extra is missing.
            String result = data.getStringExtra("SCAN_RESULT");
            ToastUtils.showShortText(result);
        }
    }

    @AfterPermissionGranted(Constants.RC_CAMERA)
    private void checkCameraPermissions() {
        String[] perms = {Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_camera),
                    Constants.RC_CAMERA, perms);
        }
    }
}
