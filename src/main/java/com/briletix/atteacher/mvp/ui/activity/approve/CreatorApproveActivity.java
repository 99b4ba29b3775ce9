/*
 * Collects a creator's real-name certification: name, ID-card number, front and back ID-card
 * photos picked from the gallery or camera, a set of teaching domains chosen in a popup, and
 * agreement to the protocol. It then posts everything to the server. Each photo keeps a local path
 * and an uploaded URL in paired fields, and picking a different photo clears that URL so the next
 * submit uploads it again. submitApprove re-enters itself after each successful upload until both
 * URLs exist, then validates the form and hands the request to submitCertifyMak, which closes the
 * screen on success. The logged-in user is read once in initData, and allClick refuses every click
 * while it is null.
 */
package com.briletix.atteacher.mvp.ui.activity.approve;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.lzy.okgo.model.Progress;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.IdCardVerification;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.utils.glide.GlideEngine;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqMakApprove;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemDomain;
import com.briletix.atteacher.mvp.model.entity.ResultUploadBean;
import com.briletix.atteacher.mvp.presenter.upload.ImplUploadPresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.dialog.AddDomainPopupDialog;
import com.briletix.faqs.student.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import ezy.boost.update.JsonHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 创作者认证
 */
@SuppressWarnings("ALL")
public class CreatorApproveActivity extends XswBaseActivity {


    @BindView(R.id.tagFlowlayout)
    TagFlowLayout tagFlowlayout;
    @BindView(R.id.ivSelect)
    ImageView ivSelect;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etNum)
    EditText etNum;
    @BindView(R.id.ivCard)
    ImageView ivCard;
    @BindView(R.id.ivCardBg)
    ImageView ivCardBg;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;


    /**
     * The login check runs before the base click handling and the fast-click guard, so a
     * logged-out user only gets the login toast. A repeated tap caught by FastClickUtil is dropped
     * only after super.onClick has already run.
     */
    @OnClick({R.id.ivCard, R.id.ivCardBg, R.id.btnSubmit, R.id.ivDomainAdd,
            R.id.llSelect, R.id.tvProtocol})
    public void allClick(View view) {
        if (user == null) {
            ToastUtils.showShortText("请先登录");
            return;
        }
        super.onClick(view);

        if (FastClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ivCard:
            case R.id.ivCardBg:
                // Opens the picker for exactly one image. The request code from getRequestCode
                // tells onActivityResult which of the two card slots the chosen image belongs to.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
                        .isMaxSelectEnabledMask(true) // 选择数到了最大阀值列表是否启用蒙层效果
                        .maxSelectNum(1)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(3)// 每行显示个数
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                        .isPreviewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .setOutputCameraPath("/XswApp/temp")// 自定义拍照保存路径
                        .isEnableCrop(false)// 是否裁剪
                        .isCompress(true)// 是否压缩
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .isDragFrame(true)// 是否可拖动裁剪框(固定)
                        .freeStyleCropEnabled(true)// 裁剪框是否可拓动
                        .circleDimmedLayer(true)// 是否圆形裁剪展示类型
                        .rotateEnabled(false) // 裁剪是否可旋转图片
                        .scaleEnabled(true)// 裁剪是否可放大缩小图片
                        .recordVideoSecond(300)// 视频录制秒数
                        .forResult(getRequestCode(view.getId()));
                break;
            case R.id.btnSubmit:
                submitApprove();
                break;
            case R.id.ivDomainAdd:
                openAddDomainDialog();
                break;
            case R.id.llSelect:
                changeAgreeState();
                break;


            default:
                break;
        }

    }

    /**
     * Maps the tapped view to its request code, and any id other than the back-card view falls
     * back to REQUEST_CODE_CARD. For example, R.id.ivCardBg gives 2 and R.id.ivCard gives 1.
     */
    private int getRequestCode(int id) {
        int result = REQUEST_CODE_CARD;
        switch (id) {
            case R.id.ivCard:
                result = REQUEST_CODE_CARD;
                break;
            case R.id.ivCardBg:
                result = REQUEST_CODE_CARDBG;
                break;
        }

        return result;
    }

    /**
     * Opens the domain picker seeded with the current selection. When the dialog reports a new
     * list, that list replaces itemDomains, and initTag rebuilds the tags, so the strings joined
     * in submitApprove follow the new selection. Outside touches and dragging are turned off, so a
     * stray tap or swipe does not dismiss the dialog.
     */
    private void openAddDomainDialog() {
        AddDomainPopupDialog mDomainPopupDialog = new AddDomainPopupDialog(context, itemDomains);
        mDomainPopupDialog.setInterfaces(selectedDemain -> {
            this.itemDomains = selectedDemain;
            initTag();
        });
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(mDomainPopupDialog)
                .show();
    }

    /**
     * Protocol agreement flag, which starts as agreed; submitApprove refuses to send while it is
     * false.
     */
    private boolean isAgree = true;


    /**
     * Flips the flag and swaps the checkbox image, showing duox while not agreed and duox_a while
     * agreed, which matches the initial true value.
     */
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
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_creator_approve;
    }

    TagAdapter tagAdapter;
    ImplUploadPresenter mPresenter;
    /**
     * The selected domains start empty and are replaced as a whole by the dialog callback rather
     * than edited in place.
     */
    List<ItemDomain> itemDomains = new ArrayList<>();
    AppUser user;
    /**
     * Stays 0 when no user was logged in at initData; it is sent as the user id in the
     * certification request.
     */
    int userId = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("实名认证");
        // The user reference is copied once here, so this screen does not see the application's
        // user field being reassigned later.
        user = XswApplication.APP.user;
        if (user != null) userId = user.getId();
        mPresenter = new ImplUploadPresenter();
        setView();
    }

    private void setView() {
        initTag();
    }


    /**
     * Builds a new adapter over the current itemDomains on every call instead of notifying the old
     * one, because the dialog callback swaps the list object itself. Each tag is inflated from
     * item_domain_tag and cast to TextView, so that layout's root must be a TextView.
     */
    private void initTag() {
        tagAdapter = new TagAdapter<ItemDomain>(itemDomains) {
            @Override
            public View getView(FlowLayout parent, int position, ItemDomain dictionary) {
                TextView tv = (TextView) getLayoutInflater()
                        .inflate(R.layout.item_domain_tag, tagFlowlayout, false);
                tv.setText(dictionary.getContent());
                return tv;
            }
        };
        tagFlowlayout.setAdapter(tagAdapter);
    }



    @Override
    public void showLoading(String message) {
        super.showLoading(message);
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
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * Device paths of the last picked front and back images; they are empty until a photo has been
     * chosen.
     */
    private String localCard;
    private String localCardBg;

    /**
     * Server URLs returned by the uploads. A non-empty local path paired with an empty URL means
     * that image still has to be uploaded.
     */
    private String urlCard;     //网络图片
    private String urlCardBg;
    /**
     * Request codes for the front (1) and back (2) card pickers; onActivityResult ignores any
     * other code.
     */
    public static final int REQUEST_CODE_CARD = 1;
    public static final int REQUEST_CODE_CARDBG = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for one of the two card requests is handled, so a cancelled
        // pick leaves the previous image and URL untouched.
        if (resultCode == RESULT_OK && (requestCode == REQUEST_CODE_CARD
                || requestCode == REQUEST_CODE_CARDBG)) {
            String path = null;
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            if (selectList.size() > 0) {
                // 只取第一张
                for (LocalMedia media : selectList) {
                    path = media.getPath();
                    if (media.isCompressed()) path = media.getCompressPath();
                    if (media.isCut()) path = media.getCutPath();
                    break;
                }

                // Picking the same path again keeps the URL already uploaded and avoids a second
                // upload. A different path clears the URL, so the next submit uploads the new
                // file.
                if (requestCode == REQUEST_CODE_CARD) {
                    if (!path.equals(localCard)) {
                        localCard = path;
                        urlCard = null;
                        showImg(ivCard, path);
                    }
                } else if (requestCode == REQUEST_CODE_CARDBG) {
                    if (!path.equals(localCardBg)) {
                        localCardBg = path;
                        urlCardBg = null;
                        showImg(ivCardBg, path);
                    }
                }
            }
        }
    }

    /**
     * An empty path loads nothing, and the view keeps whatever it showed before. The default image
     * serves as both the placeholder and the error image.
     */
    private void showImg(ImageView imageView, String path) {
        if (!TextUtils.isEmpty(path)) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.ic_default_image);
            options.error(R.drawable.ic_default_image);
            Glide.with(context).load(path).apply(options).into(imageView);
        }
    }

    /**
     * Uploads run one at a time and each success calls this method again, so the front image
     * uploads first, then the back, and only when neither needs uploading does the form get
     * validated and sent. If an upload fails or returns an empty URL the chain stops with an error
     * message, and the user has to press submit again.
     */
    private void submitApprove() {
        if (!TextUtils.isEmpty(localCard) && TextUtils.isEmpty(urlCard)) {
            // The file name sent with the upload is the last segment of the local path; for
            // example, "/storage/a/IMG_01.jpg" gives "IMG_01.jpg".
            mPresenter.upload(localCard, new File(localCard).getName(), new ImplUploadPresenter.UploadListener() {
                @Override
                public void onResult(boolean result, ResultUploadBean rsl) {
                    if (result && !StringUtils.isEmpty(rsl.getUrl())) {
                        CreatorApproveActivity.this.urlCard = rsl.getUrl();
                        submitApprove();
                    } else {
                        ToastUtils.showShortText("图片上传失败");
                    }
                }

                @Override
                public void onProgress(Progress progress) {

                }
            });
        } else if (!TextUtils.isEmpty(localCardBg) && TextUtils.isEmpty(urlCardBg)) {
            mPresenter.upload(localCardBg, new File(localCardBg).getName(), new ImplUploadPresenter.UploadListener() {
                @Override
                public void onResult(boolean result, ResultUploadBean rsl) {
                    if (result && !StringUtils.isEmpty(rsl.getUrl())) {
                        CreatorApproveActivity.this.urlCardBg = rsl.getUrl();
                        submitApprove();
                    } else {
                        ToastUtils.showShortText("图片上传失败");
                    }
                }

                @Override
                public void onProgress(Progress progress) {

                }
            });
        } else {
            String name = etName.getText().toString().trim();
            String idCardNum = etNum.getText().toString().trim();
            String check = IdCardVerification.IDCardValidate(idCardNum);

            // The domains picked in the add-domain dialog, comma-joined in matching order (e.g.
            // "初中物理,高中物理", "1,2", "2001,2002"); all three stay empty when none is picked.
            StringBuffer domain = new StringBuffer();
            StringBuffer ids = new StringBuffer();
            StringBuffer codes = new StringBuffer();
            for (ItemDomain item : itemDomains) {
                String comma = domain.length() > 0 ? "," : "";
                domain.append(comma).append(item.getContent());
                ids.append(comma).append(item.getmData().getId());
                codes.append(comma).append(item.getmData().getCode());
            }

            // From here, checks run in order: empty name or number, invalid ID number, missing
            // uploaded images, then protocol not agreed. The first check that fails shows its
            // toast and ends the call.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCardNum)) {
                ToastUtils.showShortText("输入的信息不能为空");
                return;
            }

            // IDCardValidate returns a message string. Only the exact valid-card text passes, and
            // any other text is shown to the user as the reason.
            if (!TextUtils.isEmpty(idCardNum) && !"该身份证有效！".equals(check)) {
                ToastUtils.showShortText(check);
                return;
            }

            // This check is reached without any upload when no photo was picked, because the
            // upload branches above only run for a non-empty local path.
            if (TextUtils.isEmpty(urlCard) || TextUtils.isEmpty(urlCardBg)) {
                ToastUtils.showShortText("请先上传图片");
                return;
            }

            if (!isAgree) {
                ToastUtils.showShortText("请先同意协议");
                return;
            }
            // The request carries both uploaded URLs and the three parallel comma-joined domain
            // strings built above.
            ReqMakApprove reqMakApprove = new ReqMakApprove(userId, name, idCardNum,
                    urlCard, urlCardBg,
                    domain.toString(),
                    ids.toString(),
                    codes.toString()
            );
            submitCertifyMak(reqMakApprove);
        }
    }

    /**
     * Shows a loading dialog, then sends the request bean as a map, with scheduling done by
     * RxScheduler.Obs_io_main and the subscription tied to this activity through RxLifecycleUtils.
     * Both the result path and the error path hide the loading dialog. Only a success flag from
     * the server finishes the activity; otherwise the server's message is shown and the form stays
     * open for another try.
     */
    private void submitCertifyMak(ReqMakApprove approve) {
        showLoading("正在上传数据");
        RetrofitManager.getInstance().mApis.submitCertifyMak(JsonHelper.beanToMap(approve, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                    hideLoading();

                    if (res.getSuccess()) {
                        ToastUtils.showShortText("认证已提交");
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
