/*
 * Shows the logged-in student's profile and lets them edit the avatar, gender, birthday and
 * address in place, while other rows open separate settings screens or log out. Each editor builds
 * a ReqSubmitUpdStu carrying the student id plus only the changed field, and passes it to
 * saveInfo. saveInfo swaps the global user for the one the server returns, persists it and redraws
 * the views. An avatar goes from the picker result through onActivityResult, fillAdapter and
 * uploadPic, and only then reaches saveInfo. The isChangePhoto flag tells saveInfo to broadcast a
 * student-info update event.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.makeramen.roundedimageview.RoundedImageView;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.utils.glide.GlideEngine;
import com.briletix.atteacher.mvp.model.api.Apis;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitUpdStu;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.PhotoUploadBean;
import com.briletix.atteacher.mvp.model.entity.ResultUploadBean;
import com.briletix.atteacher.mvp.model.event.EventHome;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.dialog.BirthdayPickerDialog;
import com.briletix.atteacher.mvp.ui.dialog.GenderPickerDialog;
import com.briletix.atteacher.mvp.ui.dialog.HeadPicPickDialog;
import com.briletix.faqs.student.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人信息
 */
public class SettingActivity extends XswBaseActivity {


    /**
     * Views bound by ButterKnife; initBaseInfo fills them from the current user whenever the
     * screen resumes or a save succeeds.
     */
    @BindView(R.id.rivHead)
    RoundedImageView rivHead;
    @BindView(R.id.tvNick)
    TextView tvNick;
    @BindView(R.id.tvUID)
    TextView tvUID;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvBirthDay)
    TextView tvBirthDay;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.tvGeneral)
    TextView tvGeneral;
    @BindView(R.id.tvSafe)
    TextView tvSafe;
    @BindView(R.id.tvPower)
    TextView tvPower;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.tvPolicy)
    TextView tvPolicy;
    @BindView(R.id.tvProtocol)
    TextView tvProtocol;
    /**
     * Holds the last PhotoUploadBean built in fillAdapter; each selected image overwrites it.
     */
    PhotoUploadBean bean;
    /**
     * Set only when an avatar upload succeeds, so saveInfo can tell a photo change from other
     * edits; saveInfo clears it on every outcome.
     */
    boolean isChangePhoto;

    /**
     * Nothing is injected for this screen.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    /**
     * stuId stays 0 if no user exists when initData runs, and isOrg is computed only there, so
     * neither changes on resume.
     */
    AppUser user = null;
    int stuId = 0;
    String mobile = null;
    boolean isOrg = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        initHeadTitle("设置");
        changeStatusBarColorToWhite();
        // Takes a snapshot of the global user; onResume and saveInfo refresh it later.
        user = XswApplication.APP.user;
        if (user != null) {
            stuId = user.getId();
            mobile = user.getMobile();
            //有认证信息且有组织号
            if (user.getCertify() != null && user.getCertify().getOrgId() > 0) {
                isOrg = true;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the global user so that a user object replaced while this screen was hidden
        // shows up here.
        user = XswApplication.APP.user;
        initBaseInfo();
    }

    //基本情况展示
    private void initBaseInfo() {
        // With no user, the views keep whatever the layout or an earlier call put in them.
        if (user == null) {
            return;
        }
        MyUtils.loadImg(context, user.getPhoto(), R.drawable.record_tx, rivHead);
        tvNick.setText(user.getNickName());
        // Concatenating with an empty string produces a string, so setText never treats the code
        // as a resource id.
        tvUID.setText(user.getCode() + "");
        // Only the value "1" shows 男; any other value, including null, shows 女. dealGender writes
        // back "1" or "0" to match this.
        tvSex.setText("1".equals(user.getSex()) ? "男" : "女");
        tvBirthDay.setText(user.getBirthDay());

        // Only the non-empty parts are joined, each followed by a space except the area. For
        // example, province "A", an empty city and area "C" give "A C", while an empty area leaves
        // a trailing space, as in "A B ".
        StringBuffer sb = new StringBuffer();
        String province = user.getProvince();
        String city = user.getCity();
        String area = user.getArea();
        if (!TextUtils.isEmpty(province)) {
            sb.append(province + " ");
        }
        if (!TextUtils.isEmpty(city)) {
            sb.append(city + " ");
        }
        if (!TextUtils.isEmpty(area)) {
            sb.append(area);
        }
        // When all three parts are empty, the label keeps its previous text rather than being
        // cleared.
        if (sb.length() > 0) {
            tvAddress.setText(sb.toString());
        }
        tvSign.setText(user.getMemo());

    }

    /**
     * Every listed row is routed here. rlPolicy, rlUID and rlProtocol have no case below, so a
     * click on them only runs the login check.
     */
    @OnClick({R.id.rlPolicy, R.id.rlHead, R.id.rlNick, R.id.rlSex, R.id.rlBirthDay, R.id.rlSign, R.id.rlUID,
            R.id.rlAddress, R.id.rlSafe, R.id.rlMessage, R.id.rlPower, R.id.rlGeneral, R.id.tvExit, R.id.rlProtocol,
            R.id.rlProList, R.id.rlPerSet})
    public void onViewClicked(View view) {
        // Every row, including logout, needs a user, because the handlers below read user or
        // stuId.
        if (user == null) {
            ToastUtils.showShortText("请先登录");
            return;
        }
        switch (view.getId()) {
            case R.id.rlHead://更换头像
                dealHead();
                break;
            case R.id.rlNick://昵称
                // Certified organisation accounts cannot rename; the toast returns before
                // MyNickActivity is opened.
                if (isOrg) {
                    ToastUtils.showShortText("认证组织号后昵称不可更改");
                    return;
                }
                Intent name = new Intent(SettingActivity.this, MyNickActivity.class);
                String nickName = null;
                if (user != null) nickName = user.getNickName();

                name.putExtra("nick", nickName);
                ArmsUtils.startActivity(name);
                break;
            case R.id.rlSex://性别
                dealGender();
                break;
            case R.id.rlBirthDay://生日
                dealBirthdayPick();
                break;
            case R.id.rlAddress://所在地
                if (isOrg) {
                    ToastUtils.showShortText("认证组织号后地址不可更改");
                    return;
                }
                dealLoc();
                break;
            case R.id.rlSign://个性签名
                Intent sign = new Intent(SettingActivity.this, MySignActivity.class);
                // Passes the signature as currently displayed, which initBaseInfo took from the
                // user's memo.
                sign.putExtra("sign", tvSign.getText().toString());
                ArmsUtils.startActivity(sign);
                break;
            case R.id.rlGeneral://通用设置
                ArmsUtils.startActivity(GeneralActivity.class);
                break;
            case R.id.rlSafe://安全中心
                ArmsUtils.startActivity(SecurityCenterActivity.class);
                break;
            case R.id.rlPerSet://隐私设置
                ArmsUtils.startActivity(PerSetActivity.class);
                break;
            case R.id.rlPower://特权服务
                ArmsUtils.startActivity(PrivilegeActivity.class);
                break;
            case R.id.rlMessage://消息提醒
                ArmsUtils.startActivity(MessageSettingActivity.class);
                break;
            case R.id.rlProList://协议与规则
                ArmsUtils.startActivity(ProListActivity.class);
                break;
            case R.id.tvExit://退出登录
                exitLogin();
                break;

        }
    }


    //选取头像
    private void dealHead() {
        // The dialog reports 1 for the camera and 2 for the gallery, and any other value does
        // nothing. Both branches use CHOOSE_REQUEST, so onActivityResult handles a photo and a
        // picked image the same way, with cropping and compression enabled.
        HeadPicPickDialog headPicDialog = new HeadPicPickDialog(context);
        headPicDialog.initListener((selectType -> {
            if (selectType == 1) {//拍照
                PictureSelector.create(SettingActivity.this).openCamera(PictureMimeType.ofImage()).setOutputCameraPath("/XswApp/temp").isEnableCrop(true)
                        .minimumCompressSize(100)
                        .isCompress(true).freeStyleCropEnabled(true)
                        .hideBottomControls(false).minimumCompressSize(100)
                        .isDragFrame(true).forResult(PictureConfig.CHOOSE_REQUEST);
            } else if (selectType == 2) {//选取图片

                PictureSelector.create(SettingActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCamera(false)
                        .isCompress(true)
                        .minimumCompressSize(100)
                        .isEnableCrop(true)
                        .hideBottomControls(false)
                        .freeStyleCropEnabled(true)
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .selectionMode(PictureConfig.SINGLE)
                        .isPreviewImage(true)
                        .setOutputCameraPath("/XswApp/temp")
                        .isCompress(true)
                        .minimumCompressSize(100)
                        .isDragFrame(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);

            }
        }));
        // Dragging is disabled, so the dialog closes only through its own controls or the usual
        // dismiss paths.
        new XPopup.Builder(context).enableDrag(false).asCustom(headPicDialog).show();


    }

    /**
     * Replaced by each picker result; only fillAdapter reads it.
     */
    List<LocalMedia> selectList = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker gives a result code other than RESULT_OK and is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://选择图片
                    selectList = PictureSelector.obtainMultipleResult(data);
                    fillAdapter();
                    break;

            }
        }
    }

    /**
     * The original path is used unless the image was compressed, and a crop path wins over both.
     * For example, an image that was compressed and then cropped uploads the crop file. Each item
     * is uploaded on its own, and the gallery is limited to one selection.
     */
    private void fillAdapter() {
        if (selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia localMedia = selectList.get(i);
                bean = new PhotoUploadBean();
                String path = localMedia.getPath();
                if (localMedia.isCompressed()) {
                    path = localMedia.getCompressPath();
                }
                if (localMedia.isCut()) {
                    path = localMedia.getCutPath();
                }
                bean.setWidth(localMedia.getWidth());
                bean.setHeight(localMedia.getHeight());
                bean.setLocalPath(path);
                // The local and original paths are the same file, and the bean has no remote path
                // yet, which uploadPic requires.
                bean.setOriginalLocalPath(path);
                uploadPic(bean);
            }
        }
    }


    private void dealLoc() {
        //城市选择器
        JDCityPicker cityPicker = new JDCityPicker();
        // The picker asks for province, city and district in turn.
        JDCityConfig jdCityConfig = new JDCityConfig.Builder()
                .build();
        jdCityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
        cityPicker.init(this);
        cityPicker.setConfig(jdCityConfig);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The label changes at once. When the save succeeds, saveInfo redraws it from the
                // user the server returns.
                tvAddress.setText(province.getName() + " " + city.getName() + " " + district.getName());
                ReqSubmitUpdStu stu = new ReqSubmitUpdStu();
                stu.setId(stuId);
                stu.setProvince(province.getName());
                stu.setCity(city.getName());
                stu.setArea(district.getName());
                saveInfo(stu);
            }

            @Override
            public void onCancel() {

            }
        });
        cityPicker.showCityPicker();


    }


    private void dealBirthdayPick() {
        BirthdayPickerDialog birthdayPickerDialog = new BirthdayPickerDialog(context);

        new XPopup.Builder(context).dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        // A null date means the dialog closed without a choice, so nothing is
                        // sent.
                        if (birthdayPickerDialog.date == null) {
                            return;
                        }
                        // The birthday is sent and shown as a year-month-day string.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String day = sdf.format(birthdayPickerDialog.date.getTime());
                        tvBirthDay.setText(day);
                        ReqSubmitUpdStu stu = new ReqSubmitUpdStu();
                        stu.setId(stuId);
                        stu.setBirthDay(day);
                        saveInfo(stu);
                    }
                })
                .asCustom(birthdayPickerDialog)
                .show();
    }

    private void dealGender() {
        GenderPickerDialog dialog = new GenderPickerDialog(context);

        new XPopup.Builder(context).dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        String gender = dialog.gender;
                        // An empty result means no choice, and picking the value already shown
                        // sends no request.
                        if (TextUtils.isEmpty(gender)) return;
                        String sex = tvSex.getText().toString();
                        if (gender.equals(sex)) {
                            return;
                        }

                        tvSex.setText(gender);
                        ReqSubmitUpdStu stu = new ReqSubmitUpdStu();
                        // 男 maps to "1" and anything else to "0", matching how initBaseInfo reads
                        // sex.
                        if ("男".equals(gender)) {
                            stu.setSex("1");
                        } else {
                            stu.setSex("0");
                        }
                        stu.setId(stuId);
                        saveInfo(stu);
                    }
                })
                .asCustom(dialog)
                .show();
    }

    //退出登录
    private void exitLogin() {
        // Clears the persisted user and the sync markers. The push-bind key includes the user id,
        // so it must be removed before the global user is set to null below.
        SPUtils.getInstance().remove("user");

        SPUtils.getInstance().remove("SYNC_DATA_TIME");
        SPUtils.getInstance().remove("SP_KEY_SYNC_ACTIVITY_TIME");
        SPUtils.getInstance().remove("SP_KEY_SYNC_ALI_PUSH_BIND" + user.getId());
        SPUtils.getInstance().remove("SP_KEY_SYNC_LAST_SUBJECTID");
        SPUtils.getInstance().remove("tag");

        // The push account is unbound asynchronously and the result is only logged, so logout goes
        // on whether or not it succeeds.
        PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtil.d("Allen", "阿里推送解绑成功");
            }

            @Override
            public void onFailed(String s, String s1) {
                LogUtil.d("Allen", "阿里推送解绑失败");
            }
        });
        // Clears the in-memory user, then opens the home screen and closes this one.
        XswApplication.APP.user = null;
        ArmsUtils.startActivity(this, HomeActivity.class);
        finish();
    }


    public void uploadPic(PhotoUploadBean bean) {

        if (bean != null) {
            String localPath = bean.getLocalPath();
            // Uploads only when there is a local file and no remote path yet; otherwise nothing
            // happens and no message appears.
            if (!TextUtils.isEmpty(localPath) && TextUtils.isEmpty(bean.getPath())) {//如果本地图片还没上传
                // Tags the request with this activity, which OkGo uses to group requests for
                // cancellation by tag.
                PostRequest postRequest = OkGo.<String>post(Apis.URL_UPLOAD_PHOTO).tag(this);
                File file = new File(bean.getLocalPath());
                // Multipart fields: the file, its name, and the server folder it is stored under.
                postRequest.params("uploadify", file);
                postRequest.params("uploadifyName", file.getName());
                postRequest.params("savePath", "/upload/question");
                postRequest.execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        ResultUploadBean res = null;
                        // A body that is not valid JSON leaves res null and ends up in the failure
                        // toast below.
                        try {
                            res = new Gson().fromJson(result, new TypeToken<ResultUploadBean>() {
                            }.getType());
                        } catch (JsonParseException ignored) {
                        }
                        if (res != null && "success".equalsIgnoreCase(res.getResult())) {
                            // Set before saveInfo so that its success branch posts the update
                            // event for this avatar change.
                            isChangePhoto = true;
                            ReqSubmitUpdStu stu = new ReqSubmitUpdStu();
                            stu.setId(stuId);
                            stu.setPhoto(res.getUrl());
                            saveInfo(stu);

                        } else {
                            // A reply that parsed but did not report success, or a body that could
                            // not be parsed, ends here; onError covers transport failures.
                            ToastUtils.showShortText("1图片上传失败，请重试");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtils.showShortText("2图片上传失败，请重试");
                        super.onError(response);
                    }
                });
            }
        }
    }


    //修改学生信息
    public void saveInfo(ReqSubmitUpdStu stu) {
        // The loading indicator is hidden in both the success and the error callback.
        showLoading();
        // The request runs on the io scheduler, and the result is delivered on the main thread
        // because the callbacks touch views.
        RetrofitManager.getInstance().mApis.submitUpdStu(stu.getMaps())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((respons -> {
                    hideLoading();
                    if (respons.getSuccess()) {
                        ToastUtils.showShortText("信息保存成功!");
                        // The server returns the full updated user, which replaces the global one.
                        // The last-login time is set to now, saveUser persists it, and the local
                        // copy and views are refreshed from it.
                        XswApplication.APP.user = respons.getResult();//后台接口直接返回用户对象
                        XswApplication.APP.user.setLastLogin(System.currentTimeMillis());
                        XswApplication.saveUser();
                        user = XswApplication.APP.user;
                        initBaseInfo();
                        // Only an avatar change broadcasts EventHome's student-info event; the
                        // flag is cleared so that later edits do not repeat it.
                        if (isChangePhoto) {
                            isChangePhoto = false;
                            EventBus.getDefault().post(EventHome.newUpdateStuInfoEvent());
                        }

                    } else {
                        LogUtil.d("Allen", "信息保存失败：" + respons.getMessage());
                        ToastUtils.showShortText(respons.getMessage());
                        // A rejected save also clears the flag, so an unrelated later save will
                        // not post the avatar event.
                        isChangePhoto = false;
                    }
                }), (err -> {
                    hideLoading();
                    // Network or parse errors show their message and clear the flag, the same as a
                    // rejected save.
                    ToastUtils.showShortText(err.getLocalizedMessage());
                    isChangePhoto = false;
                    LogUtil.d("Allen", "信息保存失败：" + err.getLocalizedMessage());
                }));


    }


}
