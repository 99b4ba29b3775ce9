/*
 * Drives an organization certification form: the user picks a business-license image, an approval
 * type and a region, fills in a name and certificate number, toggles agreement, then submits.
 * Every tap goes through allClick, which needs the logged-in user read once in initData. A picked
 * image is stored in localLCE by onActivityResult. submitApprove first uploads that file through
 * ImplUploadPresenter to get urlLCE, then calls itself again to check the fields and pass a
 * ReqTeamApprove to submitCertifyTeam. submitCertifyTeam posts the request and closes the screen
 * on success.
 */
package com.briletix.atteacher.mvp.ui.activity.approve;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lzy.okgo.model.Progress;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.utils.glide.GlideEngine;
import com.briletix.atteacher.app.widget.cityPick.City;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqTeamApprove;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemGradeSubject;
import com.briletix.atteacher.mvp.model.entity.ResultUploadBean;
import com.briletix.atteacher.mvp.presenter.upload.ImplUploadPresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.dialog.CityPickDialog;
import com.briletix.atteacher.mvp.ui.dialog.GradeSubjectPickerDialog;
import com.briletix.faqs.student.R;

import ezy.boost.update.JsonHelper;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

/**
 * 组织认证
 */
public class TeamApproveActivity extends XswBaseActivity {

    @BindView(R.id.ivSelect)
    ImageView ivSelect;

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etNum)
    EditText etNum;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvAddr)
    TextView tvAddr;
    @BindView(R.id.ivTeaLCE)
    ImageView ivTeaLCE;

    /**
     * Starts true, so the agreement counts as accepted until the user taps it; changeAgreeState
     * flips it and swaps the checkbox image.
     */
    private boolean isAgree = true;
    /**
     * Id of the item chosen in the type dialog; it stays 0 when nothing was chosen, but
     * submitApprove rejects that case through the placeholder check on tvType.
     */
    private int approveType = 0;

    @OnClick({R.id.ivTeaLCE, R.id.llType, R.id.llAddr, R.id.llSelect, R.id.btnSubmit})
    public void allClick(View v) {
        // user is set only in initData, so null here means nobody was logged in when the screen
        // opened; every click, submit included, is refused.
        if (user == null) {
            ToastUtils.showShortText("请先登录");
            return;
        }
        super.onClick(v);
        // Drops the click when FastClickUtil reports it came too soon after the previous one, on
        // top of the debouncing in the binding class.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivTeaLCE://选择营业执照
                // Opens a single-image gallery with camera and compression enabled; the result
                // comes back to onActivityResult with request code 1.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isMaxSelectEnabledMask(true)
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .selectionMode(PictureConfig.SINGLE)
                        .isPreviewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .setOutputCameraPath("/XswApp/temp")//自定义拍照保存路径
                        .isEnableCrop(false)// 是否裁剪
                        .isCompress(true)// 是否压缩
                        .minimumCompressSize(100)
                        .isDragFrame(true)
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(true)
                        .rotateEnabled(false)
                        .scaleEnabled(true)
                        .recordVideoSecond(300)
                        .forResult(1);
                break;
            case R.id.llType://认证类型
                openApproveTypeDialog();
                break;
            case R.id.llAddr://所属地区
                dealLoc();
                break;
            case R.id.llSelect://协议
                changeAgreeState();
                break;
            case R.id.btnSubmit://提交
                submitApprove();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick does not return RESULT_OK, so the previous image and URL are kept.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                if (selectList.size() > 0) {
                    String path = null;
                    // 只取第一张
                    Iterator<LocalMedia> iterator = selectList.iterator();
                    if (iterator.hasNext()) {
                        LocalMedia media = iterator.next();
                        // Starts from the original path, prefers the compressed copy when there is
                        // one, and prefers the cropped copy over both; e.g. a compressed,
                        // uncropped pick yields its compress path.
                        path = media.getPath();
                        if (media.isCompressed()) {
                            path = media.getCompressPath();
                        }
                        if (media.isCut()) {
                            path = media.getCutPath();
                        }
                    }
                    // Picking a new image clears urlLCE, so submitApprove uploads the new image.
                    localLCE = path;
                    urlLCE = null;
                    showImg(ivTeaLCE, localLCE);
                }
            }
        }
    }

    /**
     * Region chosen in the city dialog; submitApprove reads its id and name when building the
     * request.
     */
    City mCity;

    private void dealLoc() {
        CityPickDialog cpd = new CityPickDialog(context);
        // A null city leaves both the label and mCity as they were.
        cpd.setListener(city -> {
            if (city != null) {
                tvAddr.setText(city.getName());
                mCity = city;
            }
        });
        new XPopup.Builder(context)
                .enableDrag(false)
                .moveUpToKeyboard(false)
                .asCustom(cpd)
                .show();
    }

    private void openApproveTypeDialog() {
        GradeSubjectPickerDialog gspd = new GradeSubjectPickerDialog(context);
        // Dialog type 4 selects the approval-type list; onDismiss below only accepts an item whose
        // type is also 4.
        gspd.setDialogType(4);
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        // The choice is read when the popup closes, so closing without a selection
                        // keeps the earlier label and approveType.
                        if (gspd.currentGradeSubject != null) {
                            ItemGradeSubject itemGradeSubject = gspd.currentGradeSubject;
                            int type = itemGradeSubject.getType();
                            if (type == 4) {
                                tvType.setText(itemGradeSubject.getName());
                                approveType = itemGradeSubject.getId();
                            }
                        }
                    }
                })
                .asCustom(gspd)
                .show();
    }

    private void showImg(ImageView iv, String url) {
        // An empty path is ignored, so the view keeps whatever image it showed.
        if (!TextUtils.isEmpty(url)) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.ic_default_image);
            options.error(R.drawable.ic_default_image);
            Glide.with(context).load(url).apply(options).into(iv);
        }
    }

    private void changeAgreeState() {
        if (isAgree) {
            isAgree = false;
            ivSelect.setImageResource(R.drawable.duox);
        } else {
            isAgree = true;
            ivSelect.setImageResource(R.drawable.duox_a);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_team_approve;
    }

    /**
     * Stays 0 when no user is logged in; allClick blocks submitting in that case.
     */
    int userId = 0;
    AppUser user;

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("组织认证");
        user = XswApplication.APP.user;
        if (user != null) {
            userId = user.getId();
        }
        // The presenter is created here and used only for the license upload in submitApprove.
        mPresenter = new ImplUploadPresenter();
    }

    @Override
    public void showLoading(String mess) {
        super.showLoading(mess);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    ImplUploadPresenter mPresenter;

    private String localLCE = null;
    private String urlLCE = null;

    private void submitApprove() {
        // First pass: a picked image with no server URL is uploaded first. The callback stores the
        // URL and calls this method again, which then skips this branch and checks the form.
        if (!TextUtils.isEmpty(localLCE) && TextUtils.isEmpty(urlLCE)) {
            showLoading("正在上传图片");
            mPresenter.upload(localLCE, new File(localLCE).getName(), new ImplUploadPresenter.UploadListener() {

                @Override
                public void onResult(boolean success, ResultUploadBean rsl) {
                    // On a failed upload, or one with an empty URL, urlLCE stays null and the user
                    // is told, so tapping submit again starts another upload.
                    hideLoading();
                    // rsl is read only when success is true.
                    if (success && !StringUtils.isEmpty(rsl.getUrl())) {
                        urlLCE = rsl.getUrl();
                        // Second pass: urlLCE is now set, so this call goes straight to the
                        // checks; if a check fails the URL is kept, and the next submit does not
                        // upload again.
                        submitApprove();
                    } else {
                        ToastUtils.showShortText("营业执照上传失败，请重试");
                    }
                }

                @Override
                public void onProgress(Progress progress) {

                }
            });
            return;
        }
        String teamName = etName.getText().toString().trim();
        String typeName = tvType.getText().toString().trim();
        String num = etNum.getText().toString().trim();
        String addr = tvAddr.getText().toString().trim();

        // Checks run in this order and only the first failing one is shown; with no image picked
        // at all, localLCE is null, so no upload starts and this message appears.
        if (TextUtils.isEmpty(urlLCE)) {
            ToastUtils.showShortText("请先上传营业执照");
        } else if (TextUtils.isEmpty(teamName)) {
            ToastUtils.showShortText("组织名称不能为空");
        } else if ("请选择".equals(typeName)) {
            ToastUtils.showShortText("请选择认证类型");
        } else if (TextUtils.isEmpty(num)) {
            ToastUtils.showShortText("请输入证书编号");
        } else if ("请选择".equals(addr)) {
            ToastUtils.showShortText("请选择住所地址");
        } else if (!isAgree) {
            ToastUtils.showShortText("请先同意协议");
        } else {
            // The city id is sent as a string, e.g. id 110 becomes "110", next to the city name.
            ReqTeamApprove req = new ReqTeamApprove(userId, teamName, approveType, typeName, urlLCE,
                    num, "" + mCity.getId(), mCity.getName());
            submitCertifyTeam(req);
        }
    }

    private void submitCertifyTeam(ReqTeamApprove req) {
        showLoading("正在上传数据");
        // The request bean is flattened to a map for the API call; the work runs off the main
        // thread with results delivered on it, and the subscription is tied to this activity's
        // lifecycle.
        RetrofitManager.getInstance().mApis.submitCertifyOrg(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                    hideLoading();
                    if (res.getSuccess()) {
                        ToastUtils.showShortText("认证已提交");
                        // Success closes the screen; on failure the form stays filled so the user
                        // can retry.
                        finish();
                    } else {
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(TAG + err.getMessage());
                });
    }


}
