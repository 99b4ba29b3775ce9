/*
 * Collects the real-name step of the teacher approval flow: the name, the ID number and photos of
 * both sides of the ID card. Tapping either card image opens a single-image picker, and the
 * request code tells onActivityResult which side to update. Each side keeps a local path and an
 * uploaded URL, and picking a different file clears that side's URL. When the host activity sends
 * the load event, saved info fills the fields and the stored image URLs. The host then calls
 * genReqParam, which uploads one pending side per call and builds the step-2 request once no side
 * is pending.
 */
package com.briletix.atteacher.mvp.ui.fragment.approve;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Progress;
import com.briletix.atteacher.app.utils.Events;
import com.briletix.atteacher.app.utils.IdCardVerification;
import com.briletix.atteacher.app.utils.ImageUrl;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.utils.glide.GlideEngine;
import com.briletix.atteacher.mvp.model.api.param.req.ReqTeacherRegisterInfo;
import com.briletix.atteacher.mvp.model.api.param.res.ResTeacherRegisterInfo;
import com.briletix.atteacher.mvp.model.entity.ResultUploadBean;
import com.briletix.atteacher.mvp.presenter.upload.ImplUploadPresenter;
import com.briletix.atteacher.mvp.ui.activity.approve.TeaApproveActivity;
import com.briletix.faqs.student.R;

import ezy.boost.update.UpdateManager;

import java.io.File;
import java.util.List;

/**
 * 实名认证
 */
public class RealNamePagerFragment extends BaseFragment implements TeaApproveActivity.ApproveStepInterface {
    @BindView(R.id.iv_card)
    ImageView iv_card;
    @BindView(R.id.iv_card_bg)
    ImageView iv_card_bg;

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_num)
    EditText et_num;

    /**
     * The four tip views in tv_1 to tv_4 order; initData gives tv_1 one icon and the other three a
     * second icon.
     */
    @BindViews({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4})
    List<TextView> textViewList;

    //所有的子控件点击事件全这里做
    @OnClick({R.id.iv_card, R.id.iv_card_bg})
    public void allClick(View v) {
        // Returns early when FastClickUtil reports a rapid repeat tap, so a double tap does not
        // open the picker twice.
        if (FastClickUtil.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            //身份证正反面
            case R.id.iv_card:
            // Both sides share one picker setup and differ only in the request code from
            // getRequestCode, which onActivityResult uses to know which side the picked image
            // belongs to.
            case R.id.iv_card_bg:
                // Compression is on with a 100 KB floor and cropping is off, so onActivityResult
                // usually ends up with the compressed path.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())//图片或视频或音频
                        .imageEngine(GlideEngine.createGlideEngine())//图片加载引擎
                        .maxSelectNum(1)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(3)// 每行显示个数 int
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                        .isPreviewImage(true)// 是否可预览图片 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .setOutputCameraPath("/XswApp/temp")// 自定义拍照保存路径,可不填
                        .isEnableCrop(false)//是否裁剪 true or false
                        .isCompress(true)// 是否压缩 true or false
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .isDragFrame(true)//
                        .freeStyleCropEnabled(true)//设置自由裁剪显示动态图
                        .circleDimmedLayer(true)//设置显示动态图的圆背影
                        .rotateEnabled(false)//裁剪是否可旋转图片 true or false
                        .scaleEnabled(true)//裁剪是否可放大缩小图片 true or false
                        .recordVideoSecond(300)// 录制视频秒数 默认60s int
                        .forResult(getRequestCode(v.getId()));//结果回调onActivityResult code

                break;
            default:
                break;
        }
    }

    /**
     * Maps the tapped view to its result code: iv_card gives 1, iv_card_bg gives 2, and any other
     * id falls back to 1.
     */
    private int getRequestCode(int viewId) {
        int requestCode = REQUEST_CODE_CARD;
        switch (viewId) {
            case R.id.iv_card:
                requestCode = REQUEST_CODE_CARD;
                break;
            case R.id.iv_card_bg:
                requestCode = REQUEST_CODE_CARDBG;
                break;
        }
        return requestCode;
    }

    public static RealNamePagerFragment newInstance() {
        return new RealNamePagerFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_real_name, container, false);
    }

    /**
     * activity is set in initData and read by initInfoView and by the upload callbacks; mPresenter
     * performs the uploads started in genReqParam.
     */
    TeaApproveActivity activity;
    ImplUploadPresenter mPresenter;

    @Override
    public void initData(Bundle savedInstanceState) {
        activity = (TeaApproveActivity) getActivity();
        mPresenter = new ImplUploadPresenter();

        for (TextView tv : textViewList) {
            //随便约定两个大小相同的icon
            Drawable drawable = ((tv.getId() != R.id.tv_1) ? getResources().getDrawable(R.drawable.cwicon) : getResources().getDrawable(R.drawable.bzicon));
            //这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, 30, 30);
            tv.setCompoundDrawables(drawable, null, null, null);
        }
    }

    @Override
    public void setData(Object data) {
        // Only a Message carrying the load event is handled; any other data is ignored.
        if (data != null && data instanceof android.os.Message) {
            Message msg = (Message) data;
            switch (msg.what) {
                case Events.EVENT_LOAD_TEACHER_APPROVE:
                    initInfoView();
                    break;
            }
        }
    }

    private void initInfoView() {
        // When getTeaInfo returns null, the fields keep their current contents.
        ResTeacherRegisterInfo teaInfo = activity.getTeaInfo();
        if (teaInfo != null) {
            et_name.setText(teaInfo.getTeacherName());
            et_num.setText(teaInfo.getIdcard());

            String idcardImg = teaInfo.getIdcardImg();
            if (!TextUtils.isEmpty(idcardImg)) {
                // ImageUrl.genImgUrls turns the stored value into a list in which index 0 is the
                // front and index 1 the back, so a one-entry list fills only the front.
                List<String> array = ImageUrl.genImgUrls(idcardImg);

                if (array.size() > 0) {
                    // A non-empty urlCard marks the front as already uploaded, so genReqParam
                    // skips it until a newly picked file clears it.
                    urlCard = array.get(0);
                    showImg(iv_card, urlCard);
                }

                if (array.size() > 1) {
                    urlCardBg = array.get(1);
                    showImg(iv_card_bg, urlCardBg);
                }
            }
        }
    }

    /**
     * Codes 1 and 2 identify which card side a picker result belongs to.
     */
    public final static int REQUEST_CODE_CARD = 1;
    public final static int REQUEST_CODE_CARDBG = 2;
    public final static int REQUEST_CODE_CARD_CROP = 3;
    public final static int REQUEST_CODE_CARDBG_CROP = 4;

    /**
     * Each side pairs the last picked local path with its uploaded URL; a non-empty local path
     * with an empty URL means that side is still waiting to be uploaded by genReqParam.
     */
    private String localCard, urlCard;
    private String localCardBg, urlCardBg;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and any other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CARD:
                case REQUEST_CODE_CARDBG:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        String fileBase64 = null;
                        // Starts from the original path, then a compressed path replaces it and a
                        // cut path replaces that, so an image that is both compressed and cut uses
                        // the cut path.
                        for (LocalMedia media : selectList) {
                            fileBase64 = media.getPath();

                            //如果 媒体文件 压缩了,使用压缩后的文件路径
                            if (media.isCompressed()) {
                                fileBase64 = media.getCompressPath();
                            }

                            //如果 媒体文件 裁剪了,使用裁剪后的文件路径
                            if (media.isCut()) {
                                fileBase64 = media.getCutPath();
                            }
                            // 只取第一个选中的文件
                            break;
                        }

                        if (requestCode == REQUEST_CODE_CARD) {
                            // Picking the same file again keeps the existing URL and avoids a
                            // second upload; a different file clears urlCard so that genReqParam
                            // uploads the new one.
                            if (!fileBase64.equals(localCard)) {
                                localCard = fileBase64;
                                urlCard = null;
                                showImg(iv_card, localCard);
                            }
                        } else if (requestCode == REQUEST_CODE_CARDBG) {
                            if (!fileBase64.equals(localCardBg)) {
                                localCardBg = fileBase64;
                                urlCardBg = null;
                                showImg(iv_card_bg, localCardBg);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * An empty path or URL leaves the view unchanged; otherwise Glide loads it with the default
     * image as both the placeholder and the error image.
     */
    private void showImg(ImageView iv, String img) {
        if (!TextUtils.isEmpty(img)) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.ic_default_image);// 占位图
            requestOptions.error(R.drawable.ic_default_image);// 错误时显示图片
            Glide.with(mContext).load(img).apply(requestOptions).into(iv);
        }
    }

    /**
     * Runs as a chain of calls: each call uploads at most one pending side and returns null, and
     * the success callback calls activity.dealStep() to run the step again. The front uploads
     * first, then the back, and only when neither is pending is the request built. A failed upload
     * shows an error and does not call dealStep, so the step stops there and returns null.
     */
    @Override
    public ReqTeacherRegisterInfo genReqParam() {
        // The front has priority: while it has a local path but no URL, this branch runs and
        // returns null, and the back is only looked at on a later call.
        if (!TextUtils.isEmpty(localCard) && TextUtils.isEmpty(urlCard)) {
            // The upload is named after the file itself; a path ending in a.jpg sends the name
            // a.jpg.
            mPresenter.upload(localCard, new File(localCard).getName(), new ImplUploadPresenter.UploadListener() {
                @Override
                public void onProgress(Progress progress) {
                }

                @Override
                public void onResult(boolean result, ResultUploadBean rsl) {
                    // A true result with an empty URL counts as a failure, which leaves urlCard
                    // empty so the next call retries the front.
                    if (result && !StringUtils.isEmpty(rsl.getUrl())) {
                        urlCard = rsl.getUrl();
                        activity.dealStep();
                    } else {
                        ToastUtils.showShortText("图片上传失败");
                    }
                }
            });
        } else if (!TextUtils.isEmpty(localCardBg) && TextUtils.isEmpty(urlCardBg)) {
            // Reached only once the front is settled; the back follows the same upload and retry
            // rules as the front.
            mPresenter.upload(localCardBg, new File(localCardBg).getName(), new ImplUploadPresenter.UploadListener() {
                @Override
                public void onProgress(Progress progress) {
                }

                @Override
                public void onResult(boolean result, ResultUploadBean rsl) {
                    if (result && !StringUtils.isEmpty(rsl.getUrl())) {
                        urlCardBg = rsl.getUrl();
                        activity.dealStep();
                    } else {
                        ToastUtils.showShortText("图片上传失败");
                    }
                }
            });
        } else {
            // Reached only when no side is pending, meaning each side either has no local file or
            // already has a URL.
            String name = et_name.getText().toString().trim();
            String num = et_num.getText().toString().trim();

            String emsg = IdCardVerification.IDCardValidate(num);
            // An empty number skips validation, so a name with an empty number still builds a
            // request; a non-empty number must get the validator's success message, or that
            // message is shown and null is returned.
            if (!TextUtils.isEmpty(num) && !"该身份证有效！".equals(emsg)) {
                ToastUtils.showShortText(emsg);
            } else {
                ReqTeacherRegisterInfo item = new ReqTeacherRegisterInfo();
                item.setStep(2);
                item.setTeacherName(name);
                item.setIDCard(num);
                // Images are sent only when both sides have URLs, joined by a comma after the
                // UpdateManager.ResUrl prefix is removed; for example, ResUrl plus a.jpg and
                // ResUrl plus b.jpg give a.jpg,b.jpg, and with only one URL the image field stays
                // unset.
                if (!TextUtils.isEmpty(urlCard) && !TextUtils.isEmpty(urlCardBg)) {
                    item.setIDCardImg(urlCard.replace(UpdateManager.ResUrl, "") + "," + urlCardBg.replace(UpdateManager.ResUrl, ""));
                }
                return item;
            }
        }
        return null;
    }
}
